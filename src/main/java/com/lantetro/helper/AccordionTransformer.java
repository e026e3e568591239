package com.lantetro.helper;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Folds pages like an accordion: a page leaving to the left shrinks towards its left edge, one
 * coming in from the right grows from its right edge.
 */
public class AccordionTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setPivotX(position < 0 ? 0 : page.getWidth());
        page.setScaleX(position < 0 ? 1f + position : 1f - position);
    }
}
