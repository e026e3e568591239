/*
 * Butter Knife entry point that creates the binding which fills a NavAdapter.ViewHolder's two
 * views from the given source.
 */
package com.lantetro.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NavAdapter$ViewHolder_ViewBinder implements ViewBinder<NavAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, NavAdapter.ViewHolder target, Object source) {
    return new NavAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
