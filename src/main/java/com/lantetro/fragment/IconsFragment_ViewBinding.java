/*
 * Wires an IconsFragment's recycler view from its layout and clears the field on unbind.
 */
package com.lantetro.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zepni.lantetro.R;

/**
 * Binds the part grid of an IconsFragment.
 */
public class IconsFragment_ViewBinding<T extends IconsFragment> implements Unbinder {
  protected T target;

  public IconsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing recycler_view id or a view of another type fails the bind.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first unbind nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
