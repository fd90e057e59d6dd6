/*
 * Wires the views of ReSnachtDetailsActivity's layout into its package-private fields and routes
 * its clicks, using ButterKnife helpers. The one-argument constructor binds against the window's
 * decor view, so the layout must already be set. Each required lookup throws if the id is missing
 * or the view has the wrong type, with a message naming the field. The back and confirm views get
 * debouncing listeners that forward to onViewClicked, which switches on the view id. unbind nulls
 * every bound field and detaches both listeners; a second call throws.
 */
package com.solrorel.shq.ui.activity.runningerrands.snatch;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.solrorel.shq.R;

public class ReSnachtDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the bindings as already cleared.
   */
  private ReSnachtDetailsActivity target;

  /**
   * Both clickable views are kept so unbind can remove their listeners after the target fields are
   * nulled.
   */
  private View ivBackView;

  private View btnSureView;

  public ReSnachtDetailsActivity_ViewBinding(ReSnachtDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReSnachtDetailsActivity_ViewBinding(final ReSnachtDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first because it needs both a typed field and a click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding the clicked view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReSnatchDetailsState = Utils.findRequiredViewAsType(source, R.id.tv_re_snatch_details_state, "field 'tvReSnatchDetailsState'", TextView.class);
    target.tvReCommonrouteInitiateAddress = Utils.findRequiredViewAsType(source, R.id.tv_re_commonroute_initiate_address, "field 'tvReCommonrouteInitiateAddress'", TextView.class);
    target.tvReCommonrouteInitiateName = Utils.findRequiredViewAsType(source, R.id.tv_re_commonroute_initiate_name, "field 'tvReCommonrouteInitiateName'", TextView.class);
    target.tvReCommonrouteInitiateMobile = Utils.findRequiredViewAsType(source, R.id.tv_re_commonroute_initiate_mobile, "field 'tvReCommonrouteInitiateMobile'", TextView.class);
    target.tvReCommonrouteChargeAddress = Utils.findRequiredViewAsType(source, R.id.tv_re_commonroute_charge_address, "field 'tvReCommonrouteChargeAddress'", TextView.class);
    target.tvReCommonrouteChargeName = Utils.findRequiredViewAsType(source, R.id.tv_re_commonroute_charge_name, "field 'tvReCommonrouteChargeName'", TextView.class);
    target.tvReCommonrouteChargeMobile = Utils.findRequiredViewAsType(source, R.id.tv_re_commonroute_charge_mobile, "field 'tvReCommonrouteChargeMobile'", TextView.class);
    target.tvReSnatchDetailsStart = Utils.findRequiredViewAsType(source, R.id.tv_re_snatch_details_start, "field 'tvReSnatchDetailsStart'", TextView.class);
    target.tvReSnatchDetailsEnd = Utils.findRequiredViewAsType(source, R.id.tv_re_snatch_details_end, "field 'tvReSnatchDetailsEnd'", TextView.class);
    target.tvreSnatchDetailsPrice = Utils.findRequiredViewAsType(source, R.id.tvre_snatch_details_price, "field 'tvreSnatchDetailsPrice'", TextView.class);
    target.tvReSnatchDetailsNumber = Utils.findRequiredViewAsType(source, R.id.tv_re_snatch_details_number, "field 'tvReSnatchDetailsNumber'", TextView.class);
    target.tvReSnatchDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_re_snatch_details_time, "field 'tvReSnatchDetailsTime'", TextView.class);
    target.tvReSnatchDetailsSm = Utils.findRequiredViewAsType(source, R.id.tv_re_snatch_details_sm, "field 'tvReSnatchDetailsSm'", TextView.class);
    target.tvre_snatch_details_weight = Utils.findRequiredViewAsType(source, R.id.tvre_snatch_details_weight, "field 'tvre_snatch_details_weight'", TextView.class);
    // The confirm button follows the same pattern and forwards to the same method; onViewClicked
    // tells the two apart by id.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_re_orderdetails_countdown = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_countdown, "field 'tv_re_orderdetails_countdown'", TextView.class);
    // The field name differs from the layout id; the message string names the field so a missing
    // view points at it.
    target.mCountdownView = Utils.findRequiredViewAsType(source, R.id.cd_countdownview, "field 'mCountdownView'", CountdownView.class);
    target.mTvGratuity = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_gratuity, "field 'mTvGratuity'", TextView.class);
  }

  @Override
  public void unbind() {
    ReSnachtDetailsActivity target = this.target;
    // Guards against a second unbind, which would otherwise find the target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvReSnatchDetailsState = null;
    target.tvReCommonrouteInitiateAddress = null;
    target.tvReCommonrouteInitiateName = null;
    target.tvReCommonrouteInitiateMobile = null;
    target.tvReCommonrouteChargeAddress = null;
    target.tvReCommonrouteChargeName = null;
    target.tvReCommonrouteChargeMobile = null;
    target.tvReSnatchDetailsStart = null;
    target.tvReSnatchDetailsEnd = null;
    target.tvreSnatchDetailsPrice = null;
    target.tvReSnatchDetailsNumber = null;
    target.tvReSnatchDetailsTime = null;
    target.tvReSnatchDetailsSm = null;
    target.tvre_snatch_details_weight = null;
    target.btnSure = null;
    target.tv_re_orderdetails_countdown = null;
    target.mCountdownView = null;
    target.mTvGratuity = null;

    // Removing the listeners drops their references to the activity held through the captured
    // target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
