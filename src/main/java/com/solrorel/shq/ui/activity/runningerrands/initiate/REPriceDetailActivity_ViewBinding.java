/*
 * Connects REPriceDetailActivity's annotated fields to views looked up by id, either in the
 * window's decor view or in a given source view. It also wires the back button to onViewClicked
 * through a debouncing click listener. unbind undoes this by clearing every field and the click
 * listener. A second unbind throws IllegalStateException, because target is already null by then.
 */
package com.solrorel.shq.ui.activity.runningerrands.initiate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.solrorel.shq.R;

public class REPriceDetailActivity_ViewBinding implements Unbinder {
  private REPriceDetailActivity target;

  private View view7f090454;

  @UiThread
  public REPriceDetailActivity_ViewBinding(REPriceDetailActivity target) {
    // Looks up views in the decor view, so the activity's layout has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public REPriceDetailActivity_ViewBinding(final REPriceDetailActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws when the id is missing from the layout or the view has
    // the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_re_pricedetail, "field 'mRecyclerView'", RecyclerView.class);
    target.tvInitiateAddress = Utils.findRequiredViewAsType(source, R.id.tv_re_pricedetail_initiateaddress, "field 'tvInitiateAddress'", TextView.class);
    target.tvChargeAddress = Utils.findRequiredViewAsType(source, R.id.tv_re_pricedetail_chargeaddress, "field 'tvChargeAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_re_pricedetail_distance, "field 'tvDistance'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_re_pricedetail_orderamount, "field 'tvOrderAmount'", TextView.class);
    target.llMap = Utils.findRequiredViewAsType(source, R.id.ll_re_pricedetails_map, "field 'llMap'", LinearLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Kept so that unbind can remove the click listener from this same view.
    view7f090454 = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the next frame after a
    // handled click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    REPriceDetailActivity target = this.target;
    // target is nulled right after this check, which is what makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecyclerView = null;
    target.tvInitiateAddress = null;
    target.tvChargeAddress = null;
    target.tvDistance = null;
    target.tvOrderAmount = null;
    target.llMap = null;
    target.mMapView = null;

    view7f090454.setOnClickListener(null);
    view7f090454 = null;
  }
}
