/*
 * Drives the random emoji screen under Robolectric and checks what it shows and what it saves to
 * disk. Each test opens a fresh activity through open() and reads the seven layer views of
 * R.id.emoji_lay by their tags. It triggers randomize, save, share and close with taps, and swipes
 * with direct touch events. Saved images and database rows are cleared before every test, so save
 * counts start from zero. One test calls the static sampler directly instead of going through the
 * screen.
 */
package com.lantetro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.lantetro.Device;
import com.lantetro.collection.EmojiImages;
import com.lantetro.dbHelper.DbHelper;
import com.lantetro.helper.Constants;
import com.lantetro.helper.SettingPreferences;
import com.zepni.lantetro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RandomActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clears previously saved emoji so the file and row counts in
        // saveWritesTheImageAndItsIndexesOnce start from zero.
        Device.clearSavedEmoji();
    }

    private RandomActivity open() {
        RandomActivity random = Robolectric.buildActivity(RandomActivity.class).setup().get();
        // Idles 600 ms after setup so that work the activity posts while starting has run before
        // any tag is read.
        Device.idle(600);
        return random;
    }

    /**
     * Joins the tags of the first seven layers, in child order, into one space-separated string.
     * An empty layer contributes "null", so two faces compare equal only when every layer matches.
     */
    private static String face(RandomActivity random) {
        RelativeLayout lay = random.findViewById(R.id.emoji_lay);
        StringBuilder tags = new StringBuilder();
        for (int i = 0; i < 7; i++)
            tags.append(lay.getChildAt(i).getTag()).append(' ');
        return tags.toString();
    }

    /**
     * Returns one layer's tag as an Integer. The cast fails if that layer has no tag, so callers
     * use it only on layers 0 and 1, which the first test expects to be filled.
     */
    private static int layer(RandomActivity random, int index) {
        return (Integer) ((RelativeLayout) random.findViewById(R.id.emoji_lay)).getChildAt(index).getTag();
    }

    /**
     * Sends a down event at fromX and an up event 100 ms later at toX, both at y = 100, straight
     * to onTouchEvent. A fromX below toX gives a left-to-right swipe, for example 10 to 200.
     */
    private static void swipe(RandomActivity random, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        random.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        random.onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    @Test
    public void aNewFaceOnOpenOnRandomizeAndOnSwipe() {
        RandomActivity random = open();
        RelativeLayout lay = random.findViewById(R.id.emoji_lay);
        // Layers 0, 1 and 3 are expected to carry a tag on every face; the other four may be
        // empty.
        for (int always : new int[]{0, 1, 3})
            assertNotNull(lay.getChildAt(always).getTag());

        String first = face(random);
        Device.tap(random.findViewById(R.id.img_randomize));
        String second = face(random);
        assertTrue(!first.equals(second));
        // A swipe in either direction must produce a face different from the one before it.
        swipe(random, 10, 200);
        assertTrue(!second.equals(face(random)));
        String third = face(random);
        swipe(random, 200, 10);
        assertTrue(!third.equals(face(random)));
    }

    @Test
    public void saveWritesTheImageAndItsIndexesOnce() {
        RandomActivity random = open();
        Device.tap(random.findViewById(R.id.img_save));
        Device.tap(random.findViewById(R.id.img_save));

        // Two taps on save without changing the face must leave exactly one image file and one
        // row.
        assertEquals(1, new File(Constants.STORE_IMAGES).listFiles().length);
        List<EmojiImages> rows = new DbHelper().getImages();
        assertEquals(1, rows.size());
        EmojiImages row = rows.get(0);
        String[] tags = {row.iv_base, row.iv_eyes, row.iv_eyebrows, row.iv_mouth, row.iv_weard, row.iv_hand, row.iv_hat};
        String[] indexes = {row.iv_base_posi, row.iv_eyes_posi, row.iv_eyebrows_posi, row.iv_mouth_posi, row.iv_weard_posi, row.iv_hand_posi, row.iv_hat_posi};
        Integer[][] images = {Constants.baseImages, Constants.eyesImages, Constants.eyebrowImages, Constants.mouthImages,
                Constants.weardImages, Constants.handImages, Constants.hatImages};
        // A null tag must be stored with index "-1". Otherwise the stored index must point back at
        // the same drawable: an eyes tag equal to eyesImages[4] must be saved with index "4".
        for (int i = 0; i < 7; i++) {
            if (tags[i] == null)
                assertEquals("-1", indexes[i]);
            else
                assertEquals(Integer.valueOf(tags[i]), images[i][Integer.parseInt(indexes[i])]);
        }

        // A new face may be saved again.
        Device.tap(random.findViewById(R.id.img_randomize));
        Device.tap(random.findViewById(R.id.img_save));
        assertEquals(2, new DbHelper().getImages().size());
    }

    @Test
    public void shareSendsAnImageAndCloseLeaves() {
        RandomActivity random = open();
        Device.tap(random.findViewById(R.id.img_share_));
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        Device.tap(random.findViewById(R.id.btn_close));
        assertTrue(random.isFinishing());
    }

    @Test
    public void paidPacksJoinThePool() {
        List<Integer> bases = Arrays.asList(Constants.baseImages);
        List<Integer> eyes = Arrays.asList(Constants.eyesImages);
        RandomActivity free = open();
        for (int i = 0; i < 40; i++) {
            // With no packs bought, 40 randomized faces must draw bases only from the first 18
            // entries and eyes only from the first 25.
            assertTrue(bases.indexOf(layer(free, 0)) < 18);
            assertTrue(eyes.indexOf(layer(free, 1)) < 25);
            Device.tap(free.findViewById(R.id.img_randomize));
        }

        // Marking the base and eyes packs as paid and opening a new activity widens the pool. At
        // least one of 40 faces must then use a base at index 18 or above and eyes at index 25 or
        // above, so this check is probabilistic.
        SettingPreferences prefs = new SettingPreferences(app);
        prefs.setBasePaid(true);
        prefs.setEyesPaid(true);
        RandomActivity paid = open();
        boolean paidBase = false, paidEyes = false;
        for (int i = 0; i < 40; i++) {
            paidBase |= bases.indexOf(layer(paid, 0)) >= 18;
            paidEyes |= eyes.indexOf(layer(paid, 1)) >= 25;
            Device.tap(paid.findViewById(R.id.img_randomize));
        }
        assertTrue(paidBase && paidEyes);
    }

    @Test
    public void optionalLayersShowOnThreeDistinctCallsOfEachTen() {
        for (int run = 0; run < 200; run++) {
            // Expects three distinct values in increasing order, all from 0 to 8, since the check
            // on the largest excludes the upper bound 9.
            List<Integer> picked = RandomActivity.sampleRandomNumbersWithoutRepetition(0, 9, 3);
            assertEquals(3, picked.size());
            assertTrue(picked.get(0) < picked.get(1) && picked.get(1) < picked.get(2));
            assertTrue(picked.get(0) >= 0 && picked.get(2) < 9);
        }
    }
}
