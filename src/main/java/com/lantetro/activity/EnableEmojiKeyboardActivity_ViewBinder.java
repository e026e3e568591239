/*
 * ButterKnife's entry point for EnableEmojiKeyboardActivity: it builds the binding that sets the
 * toolbar and click handlers, and returns it as the Unbinder that clears them.
 */
package com.lantetro.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EnableEmojiKeyboardActivity_ViewBinder implements ViewBinder<EnableEmojiKeyboardActivity> {
  @Override public Unbinder bind(Finder finder, EnableEmojiKeyboardActivity target, Object source) {
    return new EnableEmojiKeyboardActivity_ViewBinding<>(target, finder, source);
  }
}
