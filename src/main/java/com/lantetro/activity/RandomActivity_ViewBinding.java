/*
 * Connects a RandomActivity to its layout. The constructor finds seven ImageViews and one
 * RelativeLayout by id and stores them in the activity's fields. It then gives four controls click
 * listeners that forward to the activity's close, save, randomize and share handlers. unbind may
 * run once, after construction; it nulls those fields, detaches the four listeners and drops the
 * target.
 */
package com.lantetro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zepni.lantetro.R;

public class RandomActivity_ViewBinding<T extends RandomActivity> implements Unbinder {
    protected T target;
    /**
     * These four views hold no field in the activity; they are kept here only so that unbind can
     * reach them to remove their listeners.
     */
    private View closeView;
    private View saveView;
    private View randomizeView;
    private View shareView;

    public RandomActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view is not an ImageView. The quoted text
        // names the field in that error.
        target.ivBase = finder.findRequiredViewAsType(source, R.id.iv1_base, "field 'ivBase'", ImageView.class);
        target.ivEyes = finder.findRequiredViewAsType(source, R.id.iv2_eyes, "field 'ivEyes'", ImageView.class);
        target.ivEyeBrows = finder.findRequiredViewAsType(source, R.id.iv3_eyebrows, "field 'ivEyeBrows'", ImageView.class);
        target.ivMouth = finder.findRequiredViewAsType(source, R.id.iv4_mouth, "field 'ivMouth'", ImageView.class);
        target.ivWeard = finder.findRequiredViewAsType(source, R.id.iv5_weard, "field 'ivWeard'", ImageView.class);
        target.ivHand = finder.findRequiredViewAsType(source, R.id.iv6_hand, "field 'ivHand'", ImageView.class);
        target.ivHat = finder.findRequiredViewAsType(source, R.id.iv7_hat, "field 'ivHat'", ImageView.class);
        target.emoji_lay = finder.findRequiredViewAsType(source, R.id.emoji_lay, "field 'emoji_lay'", RelativeLayout.class);
        View view;
        // Click-only controls are found without a cast, since nothing stores them as a typed
        // field. The quoted text names the handler in the missing-view error.
        view =finder.findRequiredView(source, R.id.btn_close, "method 'onCloseEvent'");
        closeView= view;
        // The debouncing listener ignores a tap that comes before the previous tap's re-enable has
        // run on the main thread, so a quick double tap calls onCloseEvent once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCloseEvent(view);
            }
        });
        view = finder.findRequiredView(source, R.id.img_save, "method 'onSaveEvent'");
        saveView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSaveEvent(view);
            }
        });
        view= finder.findRequiredView(source, R.id.img_randomize, "method 'onRandomEvent'");
        randomizeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRandomEvent(view);
            }
        });
        view =finder.findRequiredView(source, R.id.img_share_, "method 'onShareEvent'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onShareEvent(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws here. Without this check it would go on to
        // dereference closeView, which the first call already nulled, and fail with a
        // NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBase = null;
        target.ivEyes = null;
        target.ivEyeBrows = null;
        target.ivMouth = null;
        target.ivWeard = null;
        target.ivHand = null;
        target.ivHat = null;
        target.emoji_lay = null;

        // The anonymous listener captures target, so removing it stops the view from keeping the
        // activity reachable.
        closeView.setOnClickListener(null);
        closeView = null;
        saveView.setOnClickListener(null);
        saveView= null;
        randomizeView.setOnClickListener(null);
        randomizeView= null;
        shareView.setOnClickListener(null);
        shareView= null;

        this.target = null;
    }
}
