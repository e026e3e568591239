/*
 * Wires a TutorialActivity's pager and circle indicator from the layout into its fields, and
 * clears them again on unbind.
 */
package com.lantetro.activity;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zepni.lantetro.R;

import me.relex.circleindicator.CircleIndicator;

/**
 * Binds the tutorial's pager and its page indicator.
 */
public class TutorialActivity_ViewBinding<T extends TutorialActivity> implements Unbinder {
  /**
   * Null once unbind has run, so a second unbind throws.
   */
  protected T target;

  public TutorialActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup demands both the id and the view type; a missing view or a view of another type
    // fails the bind.
    target.viewpager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewpager'", ViewPager.class);
    target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpager = null;
    target.indicator = null;

    this.target = null;
  }
}
