/*
 * Shows the tutorial pages in a ViewPager with an accordion page transform and a circle indicator.
 * The adapter gets this activity as its click listener, so a page click advances the pager. A
 * click at position 2 also stores a tutorial count of 1 in SettingPreferences and closes the
 * activity. Back presses are ignored, so that click is the only way out.
 */
package com.lantetro.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.lantetro.adapter.TutorialAdapter;
import com.lantetro.helper.AccordionTransformer;
import com.lantetro.helper.OnItemClickListener;
import com.lantetro.helper.SettingPreferences;
import com.zepni.lantetro.R;

import java.io.File;

import me.relex.circleindicator.CircleIndicator;

public class TutorialActivity extends BaseActivity implements OnItemClickListener {
    @BindView(R.id.view_pager)
    ViewPager viewpager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        TutorialAdapter slideImageAdapter = new TutorialAdapter(getApplicationContext(), 2, this);
        viewpager.setAdapter(slideImageAdapter);
        viewpager.setPageTransformer(true, new AccordionTransformer());
        viewpager.setCurrentItem(0, true);
        indicator.setViewPager(viewpager);
    }

    /**
     * File clicks have no effect in the tutorial.
     */
    @Override
    public void onItemClick(File file, int position) {
    }

    @Override
    public void onItemClick(View view, int position) {
        // Example: position 0 moves to page 1; position 2 requests page 3, which ViewPager clamps
        // to its last page, and the block below then finishes the activity.
        if (position <= 2)
            viewpager.setCurrentItem(position + 1, true);
        if (position == 2) {
            SettingPreferences settingPreferences = new SettingPreferences(getApplicationContext());
            settingPreferences.setTutorialCount(1);
            finish();
        }

    }

    /**
     * The empty body replaces the default behaviour of finishing, so the back key does not close
     * the tutorial.
     */
    @Override
    public void onBackPressed() {
    }
}
