package com.lantetro.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds an LantetroActivity's views and click handlers; call unbind on the returned Unbinder to
 * release them.
 */
public final class LantetroActivity_ViewBinder implements ViewBinder<LantetroActivity> {
  @Override public Unbinder bind(Finder finder, LantetroActivity target, Object source) {
    return new LantetroActivity_ViewBinding<>(target, finder, source);
  }
}
