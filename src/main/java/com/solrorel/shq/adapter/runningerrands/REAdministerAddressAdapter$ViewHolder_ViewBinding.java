/*
 * Binds the eight views of one address-management row into the holder's fields and clears them
 * again. The constructor looks up each view by id in the row's root view and stores it straight
 * into the holder's package-private fields. unbind reverses that, and it may run only once per
 * binding because it drops its own reference before clearing the fields.
 */
package com.solrorel.shq.adapter.runningerrands;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class REAdministerAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, and a null value is how a second unbind call is
   * detected.
   */
  private REAdministerAddressAdapter.ViewHolder target;

  @UiThread
  public REAdministerAddressAdapter$ViewHolder_ViewBinding(REAdministerAddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated row or the view is not
    // of the given class. A layout change that drops or retypes one of these views therefore fails
    // here, when the holder is created, rather than later at setText. The quoted field name is
    // used in that error.
    target.tvInitiateAddress = Utils.findRequiredViewAsType(source, R.id.tv_re_administeraddress_initiate_address, "field 'tvInitiateAddress'", TextView.class);
    target.tvInitiateName = Utils.findRequiredViewAsType(source, R.id.tv_re_administeraddress_initiate_name, "field 'tvInitiateName'", TextView.class);
    target.tvInitiateMobile = Utils.findRequiredViewAsType(source, R.id.tv_re_administeraddress_initiate_mobile, "field 'tvInitiateMobile'", TextView.class);
    target.tvChargeAddress = Utils.findRequiredViewAsType(source, R.id.tv_re_administeraddress_charge_address, "field 'tvChargeAddress'", TextView.class);
    target.tvChargeName = Utils.findRequiredViewAsType(source, R.id.tv_re_administeraddress_charge_name, "field 'tvChargeName'", TextView.class);
    target.tvChargeMobile = Utils.findRequiredViewAsType(source, R.id.tv_re_administeraddress_charge_mobile, "field 'tvChargeMobile'", TextView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_re_administeraddress_edit, "field 'llEdit'", LinearLayout.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_re_administeraddress_delete, "field 'llDelete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    REAdministerAddressAdapter.ViewHolder target = this.target;
    // Guard against a repeated unbind: the target is nulled just below, so a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInitiateAddress = null;
    target.tvInitiateName = null;
    target.tvInitiateMobile = null;
    target.tvChargeAddress = null;
    target.tvChargeName = null;
    target.tvChargeMobile = null;
    target.llEdit = null;
    target.llDelete = null;
  }
}
