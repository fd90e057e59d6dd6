/*
 * Fills the fragment's four view fields from the inflated layout and clears them again on unbind.
 * The constructor looks up each view by id as a required view of the expected type, so a missing
 * id or wrong type fails at bind time, not later. unbind nulls the same fields and may run only
 * once.
 */
package com.solrorel.shq.ui.fragment.departmentstore;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

public class DepartmentStoreOrderPageFragment_ViewBinding implements Unbinder {
  private DepartmentStoreOrderPageFragment target;

  public DepartmentStoreOrderPageFragment_ViewBinding(
      DepartmentStoreOrderPageFragment target, View source) {
    this.target = target;

    target.tabLay = Utils.findRequiredViewAsType(source, R.id.tab_lay, "field 'tabLay'", TabLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.srRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'srRefresh'", RecyclerRefreshLayout.class);
    target.errorloadingview = Utils.findRequiredViewAsType(source, R.id.errorloadingview, "field 'errorloadingview'", ErrorLoadingView.class);
  }

  @Override
  public void unbind() {
    DepartmentStoreOrderPageFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLay = null;
    target.recyclerview = null;
    target.srRefresh = null;
    target.errorloadingview = null;
  }
}
