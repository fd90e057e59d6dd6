/*
 * Wires the six route TextViews of FreightCommonRouteAdapter.ViewHolder to the views with the
 * matching ids in the item layout, and clears them again in unbind. Each lookup throws, with the
 * field name in its message, if the id is missing or the view has another type, so a layout
 * mismatch fails when the holder is created rather than later when a row is bound. This binding
 * runs from ButterKnife.bind in the holder's constructor.
 */
package com.solrorel.shq.adapter.freight;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class FreightCommonRouteAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the binding as already cleared.
   */
  private FreightCommonRouteAdapter.ViewHolder target;

  public FreightCommonRouteAdapter$ViewHolder_ViewBinding(FreightCommonRouteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCommonRouteStartLocation = Utils.findRequiredViewAsType(source, R.id.tv_common_route_start_location, "field 'tvCommonRouteStartLocation'", TextView.class);
    target.tvCommonRouteStartName = Utils.findRequiredViewAsType(source, R.id.tv_common_route_start_name, "field 'tvCommonRouteStartName'", TextView.class);
    target.tvCommonRouteStartPhone = Utils.findRequiredViewAsType(source, R.id.tv_common_route_start_phone, "field 'tvCommonRouteStartPhone'", TextView.class);
    target.tvCommonRouteEndLocation = Utils.findRequiredViewAsType(source, R.id.tv_common_route_end_location, "field 'tvCommonRouteEndLocation'", TextView.class);
    target.tvCommonRouteEndName = Utils.findRequiredViewAsType(source, R.id.tv_common_route_end_name, "field 'tvCommonRouteEndName'", TextView.class);
    target.tvCommonRouteEndPhone = Utils.findRequiredViewAsType(source, R.id.tv_common_route_end_phone, "field 'tvCommonRouteEndPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    FreightCommonRouteAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, and target is cleared before the fields so
    // that any later call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommonRouteStartLocation = null;
    target.tvCommonRouteStartName = null;
    target.tvCommonRouteStartPhone = null;
    target.tvCommonRouteEndLocation = null;
    target.tvCommonRouteEndName = null;
    target.tvCommonRouteEndPhone = null;
  }
}
