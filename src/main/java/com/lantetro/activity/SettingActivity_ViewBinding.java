/*
 * Fills SettingActivity's toolbar field and its five check-box fields from the layout by id, and
 * clears them again in unbind. No click listeners are attached here, because SettingActivity
 * attaches its own change listeners after the fields are set.
 */
package com.lantetro.activity;

import android.support.v7.widget.Toolbar;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zepni.lantetro.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  public SettingActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong view type. The quoted text names
    // the field in that error.
    target.toolbar_ = finder.findRequiredViewAsType(source, R.id.toolbar_, "field 'toolbar_'", Toolbar.class);
    target.ch_capitalization = finder.findRequiredViewAsType(source, R.id.ch_capitalization, "field 'ch_capitalization'", CheckBox.class);
    target.ch_vibrate = finder.findRequiredViewAsType(source, R.id.ch_vibrate, "field 'ch_vibrate'", CheckBox.class);
    target.ch_sound = finder.findRequiredViewAsType(source, R.id.ch_sound, "field 'ch_sound'", CheckBox.class);
    target.ch_popup = finder.findRequiredViewAsType(source, R.id.ch_popup, "field 'ch_popup'", CheckBox.class);
    target.ch_emoji = finder.findRequiredViewAsType(source, R.id.ch_emoji, "field 'ch_emoji'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call sees target already null and throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar_ = null;
    target.ch_capitalization = null;
    target.ch_vibrate = null;
    target.ch_sound = null;
    target.ch_popup = null;
    target.ch_emoji = null;

    // Nulling target last is what marks this binding as spent for the check above.
    this.target = null;
  }
}
