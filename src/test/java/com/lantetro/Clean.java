package com.lantetro;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.lantetro.dbHelper.DbHelper;
import com.lantetro.helper.Constants;

import java.io.File;
import java.time.Duration;

/**
 * Test helpers: an empty image store and table, and time passing on the main thread.
 */
public final class Clean {

    private Clean() {
    }

    public static void store() {
        for (String folder : new String[]{Constants.STORE_IMAGES, Constants.SHARE_IMAGES}) {
            File[] files = new File(folder).listFiles();
            if (files != null)
                for (File f : files) f.delete();
        }
        DbHelper.clearTable("emoji_image");
    }

    /**
     * Clicks a view and lets the main thread run, which re-enables ButterKnife's click debouncing
     * for the next click.
     */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Drawers and pagers slide frame by frame as they are drawn; runs the frames until they rest.
     */
    public static void settle(View view) {
        for (int frame = 0; frame < 60; frame++) {
            view.computeScroll();
            idle(16);
        }
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
