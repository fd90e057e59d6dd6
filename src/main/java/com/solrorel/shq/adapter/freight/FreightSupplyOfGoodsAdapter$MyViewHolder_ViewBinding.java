/*
 * Wires the eight TextView fields of a FreightSupplyOfGoodsAdapter row holder to views inside an
 * inflated row, and later detaches them. The constructor looks up each view by id in the source
 * view and stores it on the holder. Unbind clears the same fields and drops the holder reference,
 * so each binding object can be unbound only once.
 */
package com.solrorel.shq.adapter.freight;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class  FreightSupplyOfGoodsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null by unbind, and that null is how a second unbind
   * call is detected.
   */
  private FreightSupplyOfGoodsAdapter.MyViewHolder target;

  public FreightSupplyOfGoodsAdapter$MyViewHolder_ViewBinding(FreightSupplyOfGoodsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with a message naming the field when the id is missing from the row or the
    // view is not a TextView, so the row layout and the holder fields must stay in step.
    target.tvLowerSingleType = Utils.findRequiredViewAsType(source, R.id.tv_lower_single_type, "field 'tvLowerSingleType'", TextView.class);
    target.tvLowerSingleTime = Utils.findRequiredViewAsType(source, R.id.tv_lower_single_time, "field 'tvLowerSingleTime'", TextView.class);
    target.tvLowerSingleDeliveryPosition = Utils.findRequiredViewAsType(source, R.id.tv_lower_single_delivery_position, "field 'tvLowerSingleDeliveryPosition'", TextView.class);
    target.tvLowerSingleReceivingPosition = Utils.findRequiredViewAsType(source, R.id.tv_lower_single_receiving_position, "field 'tvLowerSingleReceivingPosition'", TextView.class);
    target.tvLowerSinglePrice = Utils.findRequiredViewAsType(source, R.id.tv_lower_single_price, "field 'tvLowerSinglePrice'", TextView.class);
    target.tvLowerSingleRemarks = Utils.findRequiredViewAsType(source, R.id.tv_lower_single_remarks, "field 'tvLowerSingleRemarks'", TextView.class);
    target.tvFreightSourceRobbingGrabASingle = Utils.findRequiredViewAsType(source, R.id.tv_freight_source_robbing_grab_a_single, "field 'tvFreightSourceRobbingGrabASingle'", TextView.class);
    target.tv_take_distance = Utils.findRequiredViewAsType(source, R.id.tv_take_distance, "field 'tv_take_distance'", TextView.class);
  }

  @Override
  public void unbind() {
    FreightSupplyOfGoodsAdapter.MyViewHolder target = this.target;
    // A repeated unbind throws instead of doing nothing, so a double release shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The references are cleared after the target is detached, so the holder no longer keeps the
    // row's views alive.
    target.tvLowerSingleType = null;
    target.tvLowerSingleTime = null;
    target.tvLowerSingleDeliveryPosition = null;
    target.tvLowerSingleReceivingPosition = null;
    target.tvLowerSinglePrice = null;
    target.tvLowerSingleRemarks = null;
    target.tvFreightSourceRobbingGrabASingle = null;
    target.tv_take_distance = null;
  }
}
