/*
 * Connects the order tabs fragment to its layout by storing the TabLayout and ViewPager found in
 * the given view. unbind clears both fields and the stored target, and a second call throws
 * IllegalStateException.
 */
package com.solrorel.shq.oto.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class FoodAndDrinkOrderFragment_ViewBinding implements Unbinder {
  private FoodAndDrinkOrderFragment target;

  @UiThread
  public FoodAndDrinkOrderFragment_ViewBinding(FoodAndDrinkOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type.
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layoutTab, "field 'layoutTab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodAndDrinkOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTab = null;
    target.viewPager = null;
  }
}
