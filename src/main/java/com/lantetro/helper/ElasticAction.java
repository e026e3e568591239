package com.lantetro.helper;

import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * Press effect: the view shrinks to the given scale and springs back, all within the duration.
 */
public class ElasticAction {

    public static void doAction(final View view, final int duration, float scaleX, float scaleY) {
        ViewCompat.animate(view).scaleX(scaleX).scaleY(scaleY).setDuration(duration / 2).withEndAction(new Runnable() {
            @Override
            public void run() {
                ViewCompat.animate(view).scaleX(1f).scaleY(1f).setDuration(duration / 2).start();
            }
        }).start();
    }
}
