/*
 * Fills KeyboardSwichActivity's toolbar field and makes the finish and switch-keyboard views call
 * their handlers through debouncing click listeners. Those two views are kept so that unbind can
 * detach their listeners, clear the toolbar field and drop the target. unbind may be called only
 * once.
 */
package com.lantetro.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zepni.lantetro.R;

public class KeyboardSwichActivity_ViewBinding<T extends KeyboardSwichActivity> implements Unbinder {
  protected T target;

  private View finishView;

  private View switchKeyboardView;

  public KeyboardSwichActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws, with the quoted field name, if toolbar_ is missing or is not a Toolbar.
    target.toolbar_ = finder.findRequiredViewAsType(source, R.id.toolbar_, "field 'toolbar_'", Toolbar.class);
    view = finder.findRequiredView(source, R.id.tv_finish, "method 'onFinishEvent'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_switch_keyboard, "method 'onSwitchKeyboardEvent'");
    switchKeyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchKeyboardEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails fast because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar_ = null;

    // The listeners capture target, so clearing them releases the activity from these views.
    finishView.setOnClickListener(null);
    finishView = null;
    switchKeyboardView.setOnClickListener(null);
    switchKeyboardView = null;

    this.target = null;
  }
}
