/*
 * Connects the row views of FreightPlaceAnOrderAdapter.ViewHolder to their layout: the constructor
 * finds each view by id in the inflated row and stores it in the matching holder field. unbind
 * clears those fields again and may run only once.
 */
package com.solrorel.shq.adapter.freight;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.utils.CircleImageView;

public class FreightPlaceAnOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FreightPlaceAnOrderAdapter.ViewHolder target;

  public FreightPlaceAnOrderAdapter$ViewHolder_ViewBinding(FreightPlaceAnOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted field name only feeds that error message.
    target.llOrderMinivan = Utils.findRequiredViewAsType(source, R.id.ll_order_minivan, "field 'llOrderMinivan'", LinearLayout.class);
    target.ivVehicleTypeImg = Utils.findRequiredViewAsType(source, R.id.iv_vehicle_type_img, "field 'ivVehicleTypeImg'", CircleImageView.class);
    target.tvVehicleTypeName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type_name, "field 'tvVehicleTypeName'", TextView.class);
    target.tvVehicleType5KilometrePrice = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type_5_kilometre_price, "field 'tvVehicleType5KilometrePrice'", TextView.class);
    target.tvVehicleTypeLoad = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type_load, "field 'tvVehicleTypeLoad'", TextView.class);
    target.tvVehicleTypeLenghWidthHeight = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type_lengh_width_height, "field 'tvVehicleTypeLenghWidthHeight'", TextView.class);
    target.tvVehicleTypeSuperKilometerFee = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type_super_kilometer_fee, "field 'tvVehicleTypeSuperKilometerFee'", TextView.class);
    target.tvVehicleTypeLine = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type_line, "field 'tvVehicleTypeLine'", TextView.class);
  }

  @Override
  public void unbind() {
    FreightPlaceAnOrderAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that later calls hit the guard above.
    this.target = null;

    target.llOrderMinivan = null;
    target.ivVehicleTypeImg = null;
    target.tvVehicleTypeName = null;
    target.tvVehicleType5KilometrePrice = null;
    target.tvVehicleTypeLoad = null;
    target.tvVehicleTypeLenghWidthHeight = null;
    target.tvVehicleTypeSuperKilometerFee = null;
    target.tvVehicleTypeLine = null;
  }
}
