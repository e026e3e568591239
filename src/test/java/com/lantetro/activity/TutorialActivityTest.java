/*
 * Walks the three-page tutorial by tapping the button on each page. It checks that back is
 * ignored, that the last tap records the tutorial count as 1, and that the activity then finishes.
 */
package com.lantetro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.lantetro.Device;
import com.lantetro.helper.SettingPreferences;
import com.zepni.lantetro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

    @Test
    public void nextNextDoneSetsTheCountAndCloses() {
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        ViewPager pager = tutorial.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());

        tutorial.onBackPressed();
        assertFalse(tutorial.isFinishing());

        for (int page = 0; page < 3; page++) {
            assertEquals(page, pager.getCurrentItem());
            Device.settle(pager);
            // The pager keeps neighbouring pages as children, so the button is taken from the
            // child on screen rather than by page index.
            pager.getChildAt(visiblePage(pager)).findViewById(R.id.btn_tutorial).performClick();
        }
        assertEquals(1, new SettingPreferences(tutorial).getTutorialCount());
        assertTrue(tutorial.isFinishing());
    }

    /**
     * The child of the pager that shows its current page.
     */
    private static int visiblePage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A page is on screen when its left edge equals the pager's horizontal scroll. For
            // example, the second page has left 480 and is on screen once scrollX reaches 480.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX())
                return i;
        }
        throw new AssertionError("no page in view");
    }
}
