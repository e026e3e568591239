/*
 * Butter Knife entry point that, for an EmojiAdapter.MHolder, creates the binding that fills its
 * image views from the source.
 */
package com.lantetro.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EmojiAdapter$MHolder_ViewBinder implements ViewBinder<EmojiAdapter.MHolder> {
  @Override
  public Unbinder bind(Finder finder, EmojiAdapter.MHolder target, Object source) {
    return new EmojiAdapter$MHolder_ViewBinding(target, finder, source);
  }
}
