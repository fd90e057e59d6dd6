/*
 * Wires the nine views of FreightCommonRouteManagerAdapter.ViewHolder to the views with the
 * matching ids in the item layout: the swipe menu container, the six route TextViews, and the edit
 * and delete TextViews. unbind clears all nine again. Each lookup throws, naming the field, when
 * the id is missing or the view has another type, so the layout must contain every one of these
 * ids. The binding is created by ButterKnife.bind inside the holder's constructor.
 */
package com.solrorel.shq.adapter.freight;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.tubb.smrv.SwipeHorizontalMenuLayout;

public class FreightCommonRouteManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the binding as cleared.
   */
  private FreightCommonRouteManagerAdapter.ViewHolder target;

  public FreightCommonRouteManagerAdapter$ViewHolder_ViewBinding(FreightCommonRouteManagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The row's horizontal swipe container, which holds the edit and delete actions.
    target.shml = Utils.findRequiredViewAsType(source, R.id.shml, "field 'shml'", SwipeHorizontalMenuLayout.class);
    target.tvCommonRouteStartLocation = Utils.findRequiredViewAsType(source, R.id.tv_common_route_start_location, "field 'tvCommonRouteStartLocation'", TextView.class);
    target.tvCommonRouteStartName = Utils.findRequiredViewAsType(source, R.id.tv_common_route_start_name, "field 'tvCommonRouteStartName'", TextView.class);
    target.tvCommonRouteStartPhone = Utils.findRequiredViewAsType(source, R.id.tv_common_route_start_phone, "field 'tvCommonRouteStartPhone'", TextView.class);
    target.tvCommonRouteEndLocation = Utils.findRequiredViewAsType(source, R.id.tv_common_route_end_location, "field 'tvCommonRouteEndLocation'", TextView.class);
    target.tvCommonRouteEndName = Utils.findRequiredViewAsType(source, R.id.tv_common_route_end_name, "field 'tvCommonRouteEndName'", TextView.class);
    target.tvCommonRouteEndPhone = Utils.findRequiredViewAsType(source, R.id.tv_common_route_end_phone, "field 'tvCommonRouteEndPhone'", TextView.class);
    target.tvReAdministeraddressEdit = Utils.findRequiredViewAsType(source, R.id.tv_re_administeraddress_edit, "field 'tvReAdministeraddressEdit'", TextView.class);
    target.tvReAdministeraddressDelete = Utils.findRequiredViewAsType(source, R.id.tv_re_administeraddress_delete, "field 'tvReAdministeraddressDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    FreightCommonRouteManagerAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, and target is cleared before the fields so the check holds from
    // then on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shml = null;
    target.tvCommonRouteStartLocation = null;
    target.tvCommonRouteStartName = null;
    target.tvCommonRouteStartPhone = null;
    target.tvCommonRouteEndLocation = null;
    target.tvCommonRouteEndName = null;
    target.tvCommonRouteEndPhone = null;
    target.tvReAdministeraddressEdit = null;
    target.tvReAdministeraddressDelete = null;
  }
}
