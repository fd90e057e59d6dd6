/*
 * Wires the eight views of FreightOrderRoutePathAdapter.MyViewHolder and routes taps on the check
 * icon to MyViewHolder.onViewClicked. The taps go through ButterKnife's DebouncingOnClickListener,
 * which ignores a click that comes too soon after another. unbind clears the fields and removes
 * that click listener. Every lookup throws, naming the field, when its id is missing or the view
 * has another type.
 */
package com.solrorel.shq.adapter.freight;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class FreightOrderRoutePathAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FreightOrderRoutePathAdapter.MyViewHolder target;

  /**
   * Kept separately so that unbind can detach the click listener after the target's fields are
   * cleared.
   */
  private View ivItemView;

  public FreightOrderRoutePathAdapter$MyViewHolder_ViewBinding(final FreightOrderRoutePathAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, which is why the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.iv_freight_order_route_path, "field 'ivItem' and method 'onViewClicked'");
    target.ivItem = Utils.castView(view, R.id.iv_freight_order_route_path, "field 'ivItem'", ImageView.class);
    ivItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCatType = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_route_path_cat_type, "field 'tvCatType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_route_path_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_route_path_price, "field 'tvPrice'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_detail_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_detail_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_route_path_month, "field 'tvMonth'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.view_freight_order, "field 'lineView'");
  }

  @Override
  public void unbind() {
    FreightOrderRoutePathAdapter.MyViewHolder target = this.target;
    // A second unbind throws; target is cleared first so that the check holds from then on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItem = null;
    target.tvCatType = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.tvMonth = null;
    target.lineView = null;

    // Detaching the listener stops the icon view from keeping a reference to the holder.
    ivItemView.setOnClickListener(null);
    ivItemView = null;
  }
}
