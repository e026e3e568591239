/*
 * Connects a HomeActivity to its layout: the constructor finds the drawer, two RecyclerViews and a
 * TextView by id and stores them in the activity's fields. It also attaches debouncing click
 * listeners to six views, and each listener forwards the clicked view to its own handler on the
 * activity. The six clickable views are kept in private fields so that unbind can later remove
 * their listeners. unbind then nulls both sets of references and the target, and it refuses a
 * second call.
 */
package com.lantetro.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zepni.lantetro.R;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Clickable views are kept only so that unbind can detach their listeners.
   */
  private View imessageView;

  private View settingView;

  private View collageView;

  private View normalView;

  private View randomView;

  private View shopView;

  public HomeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id in source and casts the view. The quoted text names
    // the field in the error ButterKnife raises when the view is missing or has the wrong type.
    target.drawer = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.nav_recycler = finder.findRequiredViewAsType(source, R.id.nav_recycler, "field 'nav_recycler'", RecyclerView.class);
    target.recycler_save_emoji = finder.findRequiredViewAsType(source, R.id.recycler_save_emoji, "field 'recycler_save_emoji'", RecyclerView.class);
    // img_imessage is both a field and a click target. It is fetched once as a plain View for the
    // listener, then cast to TextView for the tvKeyboard field.
    view = finder.findRequiredView(source, R.id.img_imessage, "field 'tvKeyboard' and method 'onImessageClickEvent'");
    target.tvKeyboard = finder.castView(view, R.id.img_imessage, "field 'tvKeyboard'", TextView.class);
    imessageView = view;
    // After a click is handled, the debouncing listener ignores further clicks on any debounced
    // view until the main loop has run again. The clicked view is passed to the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImessageClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_setting, "method 'onSettingClickEvent'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_collage, "method 'onCollageEvent'");
    collageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollageEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_normal, "method 'onNormalClickEvent'");
    normalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNormalClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_random, "method 'onRandomClickEvent'");
    randomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRandomClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_shop, "method 'onShopClickEvent'");
    shopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.drawer = null;
    target.nav_recycler = null;
    target.recycler_save_emoji = null;
    target.tvKeyboard = null;

    // Each listener captures target, so removing the listeners stops these views from keeping the
    // activity reachable after unbind.
    imessageView.setOnClickListener(null);
    imessageView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    collageView.setOnClickListener(null);
    collageView = null;
    normalView.setOnClickListener(null);
    normalView = null;
    randomView.setOnClickListener(null);
    randomView = null;
    shopView.setOnClickListener(null);
    shopView = null;

    this.target = null;
  }
}
