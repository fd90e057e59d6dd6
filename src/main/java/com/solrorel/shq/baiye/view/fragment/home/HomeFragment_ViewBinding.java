/*
 * Binds HomeFragment's views from a root passed in by the caller. Five views call onViewClicked on
 * click, and three of them are also stored as fields. The recycler, refresh layout and order tip
 * row are stored only. There is no single-argument constructor, so the fragment must supply its
 * own inflated view. unbind clears the six stored fields and detaches all five listeners, and it
 * throws if called twice.
 */
package com.solrorel.shq.baiye.view.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrorel.shq.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * home_search and heat_backe are bound for clicks only, so these fields are their only
   * references here.
   */
  private View homeSearchView;

  private View llScanningView;

  private View orderPaymentView;

  private View headProvinceView;

  private View heatBackeView;

  /**
   * source must be the fragment's inflated layout root; any required id missing from it makes the
   * constructor throw.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.home_search, "method 'onViewClicked'");
    homeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scanning, "field 'll_scanning' and method 'onViewClicked'");
    target.ll_scanning = Utils.castView(view, R.id.ll_scanning, "field 'll_scanning'", LinearLayout.class);
    llScanningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_payment, "field 'order_payment' and method 'onViewClicked'");
    // order_payment must be an ImageButton in the layout, or castView throws.
    target.order_payment = Utils.castView(view, R.id.order_payment, "field 'order_payment'", ImageButton.class);
    orderPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_province, "field 'head_province' and method 'onViewClicked'");
    target.head_province = Utils.castView(view, R.id.head_province, "field 'head_province'", TextView.class);
    headProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.heat_backe, "method 'onViewClicked'");
    heatBackeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field homeRecyclerview is filled from the id home_main_recyclerview, and
    // homeSmartRefresh from home_smartRefresh.
    target.homeRecyclerview = Utils.findRequiredViewAsType(source, R.id.home_main_recyclerview, "field 'homeRecyclerview'", RecyclerView.class);
    target.homeSmartRefresh = Utils.findRequiredViewAsType(source, R.id.home_smartRefresh, "field 'homeSmartRefresh'", SmartRefreshLayout.class);
    target.order_tip_ll = Utils.findRequiredViewAsType(source, R.id.order_tip_ll, "field 'order_tip_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A null target marks a finished unbind, so a repeat call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_province = null;
    target.homeRecyclerview = null;
    target.homeSmartRefresh = null;
    target.ll_scanning = null;
    target.order_payment = null;
    target.order_tip_ll = null;

    // Each of the five click views had a listener set in the constructor and is detached here.
    homeSearchView.setOnClickListener(null);
    homeSearchView = null;
    llScanningView.setOnClickListener(null);
    llScanningView = null;
    orderPaymentView.setOnClickListener(null);
    orderPaymentView = null;
    headProvinceView.setOnClickListener(null);
    headProvinceView = null;
    heatBackeView.setOnClickListener(null);
    heatBackeView = null;
  }
}
