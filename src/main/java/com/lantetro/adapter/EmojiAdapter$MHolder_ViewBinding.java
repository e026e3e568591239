/*
 * Looks up the icon, iv_base and icon_lock image views in the source and assigns them to an
 * EmojiAdapter.MHolder; unbind sets those fields back to null.
 */
package com.lantetro.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zepni.lantetro.R;

public final class EmojiAdapter$MHolder_ViewBinding implements Unbinder {
  private EmojiAdapter.MHolder target;

  public EmojiAdapter$MHolder_ViewBinding(EmojiAdapter.MHolder target, Finder finder, Object source) {
    this.target = target;
    // findRequiredViewAsType fails when the id is absent from the source or the view is not an
    // ImageView.
    target.ivBase = finder.findRequiredViewAsType(source, R.id.iv_base, "field 'ivBase'", ImageView.class);
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.icon, "field 'ivIcon'", ImageView.class);
    target.icon_lock = finder.findRequiredViewAsType(source, R.id.icon_lock, "field 'icon_lock'", ImageView.class);
  }

  @Override
  public void unbind() {
    EmojiAdapter.MHolder target = this.target;
    // Guards against unbinding twice; target is dropped before the holder's fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBase = null;
    target.ivIcon = null;
    target.icon_lock = null;
  }
}
