/*
 * Connects TransparentActivity's layout to its fields and click handlers. The constructor looks up
 * each view by id, stores the four ImageViews on the target, and routes clicks through
 * DebouncingOnClickListener to the matching on...Event method. The clickable views are also held
 * here so unbind can detach their listeners. unbind clears fields, listeners and target in that
 * order, and a second call throws IllegalStateException.
 */
package com.lantetro.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zepni.lantetro.R;

public class TransparentActivity_ViewBinding<T extends TransparentActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener; the same applies to the three view fields
   * below.
   */
  private View editView;

  private View shareView;

  private View deleteView;

  private View closeView;

  public TransparentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Required lookups throw an exception quoting the description string when the id is absent or
    // the view is not of the given type.
    target.img_emoji = finder.findRequiredViewAsType(source, R.id.img_emoji, "field 'img_emoji'", ImageView.class);
    view = finder.findRequiredView(source, R.id.img_edit, "field 'img_edit' and method 'onEditClickEvent'");
    target.img_edit = finder.castView(view, R.id.img_edit, "field 'img_edit'", ImageView.class);
    editView = view;
    // The debouncing listener drops a click that arrives before an earlier one has been handled,
    // so one quick double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_share, "field 'img_share' and method 'onShareClickEvent'");
    target.img_share = finder.castView(view, R.id.img_share, "field 'img_share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_delete, "field 'img_delete' and method 'onDeleteClickEvent'");
    target.img_delete = finder.castView(view, R.id.img_delete, "field 'img_delete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClickEvent(p0);
      }
    });
    // The root view gets only a click handler and no field on the target, so only closeView keeps
    // a reference to it.
    view = finder.findRequiredView(source, R.id.root, "method 'onCloseEvent'");
    closeView = view;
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
    // A null target marks bindings already cleared, since the last line of unbind sets it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img_emoji = null;
    target.img_edit = null;
    target.img_share = null;
    target.img_delete = null;

    editView.setOnClickListener(null);
    editView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
