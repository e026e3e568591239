/*
 * Lets ButterKnife bind a RandomActivity: it constructs a RandomActivity_ViewBinding and returns
 * it as the Unbinder.
 */
package com.lantetro.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RandomActivity_ViewBinder implements ViewBinder<RandomActivity> {
  @Override
  public Unbinder bind(Finder finder, RandomActivity target, Object source) {
    return new RandomActivity_ViewBinding<RandomActivity>(target, finder, source);
  }
}
