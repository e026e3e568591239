/*
 * Fills a NavAdapter.ViewHolder's img_nav and tv_nav from the source by id and type, and clears
 * them again on unbind.
 */
package com.lantetro.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zepni.lantetro.R;

public class NavAdapter$ViewHolder_ViewBinding<T extends NavAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public NavAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.img_nav = finder.findRequiredViewAsType(source, R.id.img_nav, "field 'img_nav'", ImageView.class);
    target.tv_nav = finder.findRequiredViewAsType(source, R.id.tv_nav, "field 'tv_nav'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is null after the first; fields are cleared before
    // target is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img_nav = null;
    target.tv_nav = null;

    this.target = null;
  }
}
