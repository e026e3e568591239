/*
 * Lets ButterKnife bind a TransparentActivity by creating a TransparentActivity_ViewBinding, which
 * then serves as its Unbinder.
 */
package com.lantetro.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransparentActivity_ViewBinder
    implements ViewBinder<TransparentActivity> {
  @Override
  public Unbinder bind(Finder finder, TransparentActivity target, Object source) {
    return new TransparentActivity_ViewBinding<>(target, finder, source);
  }
}
