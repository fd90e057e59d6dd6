/*
 * Binds the six text views of one common-route row into the holder's fields and clears them again.
 * The constructor looks each one up by id in the row view and stores it in the holder. unbind
 * nulls the same fields and may be called only once.
 */
package com.solrorel.shq.adapter.runningerrands;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class RECommonRouteAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Its null value marks the binding as already cleared.
   */
  private RECommonRouteAdapter.ViewHolder target;

  @UiThread
  public RECommonRouteAdapter$ViewHolder_ViewBinding(RECommonRouteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or names a view of another class.
    // Layout changes therefore surface as soon as the holder is created.
    target.tvInitiateAddress = Utils.findRequiredViewAsType(source, R.id.tv_re_commonroute_initiate_address, "field 'tvInitiateAddress'", TextView.class);
    target.tvInitiateName = Utils.findRequiredViewAsType(source, R.id.tv_re_commonroute_initiate_name, "field 'tvInitiateName'", TextView.class);
    target.tvInitiateMobile = Utils.findRequiredViewAsType(source, R.id.tv_re_commonroute_initiate_mobile, "field 'tvInitiateMobile'", TextView.class);
    target.tvChargeAddress = Utils.findRequiredViewAsType(source, R.id.tv_re_commonroute_charge_address, "field 'tvChargeAddress'", TextView.class);
    target.tvChargeName = Utils.findRequiredViewAsType(source, R.id.tv_re_commonroute_charge_name, "field 'tvChargeName'", TextView.class);
    target.tvChargeMobile = Utils.findRequiredViewAsType(source, R.id.tv_re_commonroute_charge_mobile, "field 'tvChargeMobile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RECommonRouteAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already nulled below and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInitiateAddress = null;
    target.tvInitiateName = null;
    target.tvInitiateMobile = null;
    target.tvChargeAddress = null;
    target.tvChargeName = null;
    target.tvChargeMobile = null;
  }
}
