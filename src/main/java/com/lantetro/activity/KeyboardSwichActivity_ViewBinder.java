/*
 * Lets ButterKnife bind a KeyboardSwichActivity: it builds the matching binding and returns it as
 * the Unbinder.
 */
package com.lantetro.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KeyboardSwichActivity_ViewBinder implements ViewBinder<KeyboardSwichActivity> {
  @Override
  public Unbinder bind(Finder finder, KeyboardSwichActivity target, Object source) {
    return new KeyboardSwichActivity_ViewBinding<KeyboardSwichActivity>(target, finder, source);
  }
}
