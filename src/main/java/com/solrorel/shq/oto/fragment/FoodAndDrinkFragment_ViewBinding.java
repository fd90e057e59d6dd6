/*
 * Wires FoodAndDrinkFragment's four view fields to views looked up by id in the inflated layout,
 * and fails at once if a view is missing or has the wrong type. unbind nulls those fields again.
 * The fragment calls unbind from onDestroyView. A second unbind throws IllegalStateException,
 * because the first one clears target.
 */
package com.solrorel.shq.oto.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FoodAndDrinkFragment_ViewBinding implements Unbinder {
  private FoodAndDrinkFragment target;

  @UiThread
  public FoodAndDrinkFragment_ViewBinding(FoodAndDrinkFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the exception raised when the view cannot be found or
    // cast.
    target.rvClassification = Utils.findRequiredViewAsType(source, R.id.rv_classification, "field 'rvClassification'", RecyclerView.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
    target.homeSmartRefresh = Utils.findRequiredViewAsType(source, R.id.home_smartRefresh, "field 'homeSmartRefresh'", SmartRefreshLayout.class);
    target.tvNotNet = Utils.findRequiredViewAsType(source, R.id.tv_NotNet, "field 'tvNotNet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodAndDrinkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClassification = null;
    target.rlList = null;
    target.homeSmartRefresh = null;
    target.tvNotNet = null;
  }
}
