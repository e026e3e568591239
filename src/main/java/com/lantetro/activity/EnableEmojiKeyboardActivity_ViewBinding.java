/*
 * Wires EnableEmojiKeyboardActivity to its layout: the constructor stores the toolbar in the
 * activity's field and attaches debouncing click listeners that forward taps to onSkipEvent and
 * onEnableKeyboardEvent. The two clicked views are kept here so unbind can detach their listeners,
 * after which the binding is spent.
 */
package com.lantetro.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zepni.lantetro.R;

public class EnableEmojiKeyboardActivity_ViewBinding<T extends EnableEmojiKeyboardActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener; the activity has no field for either clicked
   * view.
   */
  private View tvSkipView;

  private View btnEnableKeyboardView;

  public EnableEmojiKeyboardActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a Toolbar; the quoted description only
    // appears in that error.
    target.toolbar_ = finder.findRequiredViewAsType(source, R.id.toolbar_, "field 'toolbar_'", Toolbar.class);
    view = finder.findRequiredView(source, R.id.tv_skip, "method 'onSkipEvent'");
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_enable_keyboard, "method 'onEnableKeyboardEvent'");
    btnEnableKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnableKeyboardEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar_ = null;

    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    btnEnableKeyboardView.setOnClickListener(null);
    btnEnableKeyboardView = null;

    this.target = null;
  }
}
