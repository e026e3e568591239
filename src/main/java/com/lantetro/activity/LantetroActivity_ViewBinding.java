/*
 * Connects LantetroActivity to its layout. The constructor fills the activity's view fields: the
 * tab bar, the logo, each image layer and the container. It routes taps on delete, share, save and
 * close to the matching handlers through debouncing listeners. The clicked views are also kept
 * here so unbind can detach their listeners; unbind then nulls every field the constructor set,
 * and the binding cannot be used again.
 */
package com.lantetro.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zepni.lantetro.R;

public class LantetroActivity_ViewBinding<T extends LantetroActivity> implements Unbinder {
  protected T target;

  /**
   * The four clicked views are held so unbind can remove their listeners; btn_close has no
   * matching field on the activity.
   */
  private View ivDeleteView;

  private View ivShareView;

  private View ivSaveView;

  private View btnCloseView;

  public LantetroActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class, so a layout
    // change shows up when binding rather than later.
    target.bottomNav = finder.findRequiredViewAsType(source, R.id.bottomNavigation, "field 'bottomNav'", TabLayout.class);
    target.img_logo = finder.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    target.ivBase = finder.findRequiredViewAsType(source, R.id.iv1_base, "field 'ivBase'", ImageView.class);
    target.ivEyes = finder.findRequiredViewAsType(source, R.id.iv2_eyes, "field 'ivEyes'", ImageView.class);
    target.ivEyeBrows = finder.findRequiredViewAsType(source, R.id.iv3_eyebrows, "field 'ivEyeBrows'", ImageView.class);
    target.ivMouth = finder.findRequiredViewAsType(source, R.id.iv4_mouth, "field 'ivMouth'", ImageView.class);
    target.ivWeard = finder.findRequiredViewAsType(source, R.id.iv5_weard, "field 'ivWeard'", ImageView.class);
    target.ivHand = finder.findRequiredViewAsType(source, R.id.iv6_hand, "field 'ivHand'", ImageView.class);
    target.ivHat = finder.findRequiredViewAsType(source, R.id.iv7_hat, "field 'ivHat'", ImageView.class);
    // For views that need both a field and a handler, the view is found once and then cast, so the
    // field and the listener refer to the same view.
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onDeleteEvent'");
    target.iv_delete = finder.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    ivDeleteView = view;
    // DebouncingOnClickListener drops further clicks on any bound view until the current one has
    // been handled, so a quick double tap calls onDeleteEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onShareEvent'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_save, "field 'iv_save' and method 'onSaveEvent'");
    target.iv_save = finder.castView(view, R.id.iv_save, "field 'iv_save'", ImageView.class);
    ivSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveEvent(p0);
      }
    });
    target.emoji_lay = finder.findRequiredViewAsType(source, R.id.emoji_lay, "field 'emoji_lay'", RelativeLayout.class);
    // Bound for its click only; the activity keeps no field for this view.
    view = finder.findRequiredView(source, R.id.btn_close, "method 'onCloseEvent'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is cleared at the end, so a second unbind throws here instead of touching views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bottomNav = null;
    target.img_logo = null;
    target.ivBase = null;
    target.ivEyes = null;
    target.ivEyeBrows = null;
    target.ivMouth = null;
    target.ivWeard = null;
    target.ivHand = null;
    target.ivHat = null;
    target.iv_delete = null;
    target.iv_share = null;
    target.iv_save = null;
    target.emoji_lay = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // that point back to target.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivSaveView.setOnClickListener(null);
    ivSaveView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;

    this.target = null;
  }
}
