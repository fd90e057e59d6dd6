/*
 * Connects the order list fragment to its layout. The constructor looks up the list, the refresh
 * layout and the no-data view, stores each in the fragment, and routes clicks on the no-data view
 * to onViewClicked. unbind reverses all of this and may run only once per binding.
 */
package com.solrorel.shq.oto.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FoodAndDrinkOrderChildFragment_ViewBinding implements Unbinder {
  private FoodAndDrinkOrderChildFragment target;

  private View view2131297942;

  @UiThread
  public FoodAndDrinkOrderChildFragment_ViewBinding(final FoodAndDrinkOrderChildFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.pagerItemRv = Utils.findRequiredViewAsType(source, R.id.pager_item_rv, "field 'pagerItemRv'", RecyclerView.class);
    target.pagerItemRefresh = Utils.findRequiredViewAsType(source, R.id.pager_item_refresh, "field 'pagerItemRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_no_data, "field 'llNoData' and method 'onViewClicked'");
    target.llNoData = Utils.castView(view, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    view2131297942 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on one already handled, so
    // one tap gives one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodAndDrinkOrderChildFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerItemRv = null;
    target.pagerItemRefresh = null;
    target.llNoData = null;

    // Removing the listener stops the view from holding the fragment.
    view2131297942.setOnClickListener(null);
    view2131297942 = null;
  }
}
