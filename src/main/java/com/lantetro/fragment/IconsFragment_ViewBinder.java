/*
 * ButterKnife binder for IconsFragment; bind returns a new IconsFragment_ViewBinding, which serves
 * as the Unbinder for that target.
 */
package com.lantetro.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IconsFragment_ViewBinder implements ViewBinder<IconsFragment> {
  @Override
  public Unbinder bind(Finder finder, IconsFragment target, Object source) {
    return new IconsFragment_ViewBinding<>(target, finder, source);
  }
}
