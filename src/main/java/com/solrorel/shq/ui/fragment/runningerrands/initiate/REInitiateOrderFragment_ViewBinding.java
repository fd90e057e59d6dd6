/*
 * Wires REInitiateOrderFragment to its layout: the constructor looks up views under source, stores
 * them in the fragment's fields, and routes clicks on eleven views to the fragment's
 * onViewClicked(View). unbind reverses all of that and may run only once. Every lookup is
 * required, so a layout missing any id, or holding a view of the wrong type, fails while binding
 * rather than later. Each clicked view is also kept in a private field here, so unbind can detach
 * its listener even when the fragment has no field for it.
 */
package com.solrorel.shq.ui.fragment.runningerrands.initiate;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.runningerrands.SwitchButton;

public class REInitiateOrderFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null as its "already cleared" marker.
   */
  private REInitiateOrderFragment target;

  /**
   * Eleven views get click listeners, and each one is held here. Six of them, from
   * llInitiateSelectView to ivBackView, exist only in this object and have no field on the
   * fragment.
   */
  private View tvIssuanceOfTimeView;
  private View tvWeightView;
  private View tvDeliveryTimeView;
  private View tvOrderAgreementView;
  private View tvTransformView;
  private View llInitiateSelectView;
  private View llChargeSelectView;
  private View tvCommonRouteView;
  private View tvExamineOrderAmountView;
  private View tvReleaseView;
  private View ivBackView;

  /**
   * source must be the root that contains every id used below. The quoted description strings go
   * into the error raised when a lookup fails, so the message names the field or method involved.
   */
  public REInitiateOrderFragment_ViewBinding(final REInitiateOrderFragment target, View source) {
    this.target = target;

    // Reused for each view that receives a listener, holding the uncast view between the lookup
    // and the cast.
    View view;
    // Finds the view and casts it to the given type in one step; a missing id or type mismatch
    // throws at once.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInitiateAddress = Utils.findRequiredViewAsType(source, R.id.tv_re_initiateorder_initiate_address, "field 'tvInitiateAddress'", TextView.class);
    target.tvInitiateName = Utils.findRequiredViewAsType(source, R.id.tv_re_initiateorder_initiate_name, "field 'tvInitiateName'", TextView.class);
    target.tvInitiateMobile = Utils.findRequiredViewAsType(source, R.id.tv_re_initiateorder_initiate_mobile, "field 'tvInitiateMobile'", TextView.class);
    target.rlInitiateHasChosen = Utils.findRequiredViewAsType(source, R.id.rl_re_initiateorder_initiate_haschosen, "field 'rlInitiateHasChosen'", RelativeLayout.class);
    target.tvInitiateNotToChoose = Utils.findRequiredViewAsType(source, R.id.tv_re_initiateorder_initiate_nottochoose, "field 'tvInitiateNotToChoose'", TextView.class);
    target.tvChargeAddress = Utils.findRequiredViewAsType(source, R.id.tv_re_initiateorder_charge_address, "field 'tvChargeAddress'", TextView.class);
    target.tvChargeName = Utils.findRequiredViewAsType(source, R.id.tv_re_initiateorder_charge_name, "field 'tvChargeName'", TextView.class);
    target.tvChargeMobile = Utils.findRequiredViewAsType(source, R.id.tv_re_initiateorder_charge_mobile, "field 'tvChargeMobile'", TextView.class);
    target.rlChargeHasChosen = Utils.findRequiredViewAsType(source, R.id.rl_re_initiateorder_charge_haschosen, "field 'rlChargeHasChosen'", RelativeLayout.class);
    target.tvChargeNotToChoose = Utils.findRequiredViewAsType(source, R.id.tv_re_initiateorder_charge_nottochoose, "field 'tvChargeNotToChoose'", TextView.class);
    target.rlDisAndTime = Utils.findRequiredViewAsType(source, R.id.rl_re_initiateorder_disandtime, "field 'rlDisAndTime'", RelativeLayout.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_re_initiateorder_distance, "field 'tvDistance'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_re_initiateorder_time, "field 'tvTime'", TextView.class);
    // A view that is both a field and a click target is looked up once: cast into the fragment's
    // field, kept raw for unbind, then given its listener. The message mentions both uses.
    view = Utils.findRequiredView(source, R.id.tv_re_initiateorder_issuanceoftime, "field 'tvIssuanceOfTime' and method 'onViewClicked'");
    target.tvIssuanceOfTime = Utils.castView(view, R.id.tv_re_initiateorder_issuanceoftime, "field 'tvIssuanceOfTime'", TextView.class);
    tvIssuanceOfTimeView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. A second click
    // on any of these views is ignored until the main thread has re-enabled it after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_re_initiateorder_weight, "field 'tvWeight' and method 'onViewClicked'");
    target.tvWeight = Utils.castView(view, R.id.tv_re_initiateorder_weight, "field 'tvWeight'", TextView.class);
    tvWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_re_initiateorder_deliverytime, "field 'tvDeliveryTime' and method 'onViewClicked'");
    target.tvDeliveryTime = Utils.castView(view, R.id.tv_re_initiateorder_deliverytime, "field 'tvDeliveryTime'", TextView.class);
    tvDeliveryTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A SwitchButton from the app's own widgets, bound without a click listener.
    target.sbIsSendPickUpCode = Utils.findRequiredViewAsType(source, R.id.sb_re_initiateorder_issendpickupcode, "field 'sbIsSendPickUpCode'", SwitchButton.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_re_initiateorder_orderamount, "field 'tvOrderAmount'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_re_initiateorder_remark, "field 'etRemark'", EditText.class);
    // The field names keep the fragment's own spelling, so these strings must match those names
    // exactly.
    target.cb_order_transport_agreement = Utils.findRequiredViewAsType(source, R.id.cb_order_transport_agreement, "field 'cb_order_transport_agreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_order_agreement, "field 'tv_order_agreement' and method 'onViewClicked'");
    target.tv_order_agreement = Utils.castView(view, R.id.tv_order_agreement, "field 'tv_order_agreement'", TextView.class);
    tvOrderAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transform, "field 'tvTransform' and method 'onViewClicked'");
    target.tvTransform = Utils.castView(view, R.id.tv_transform, "field 'tvTransform'", TextView.class);
    tvTransformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only views: nothing is set on the fragment, so this field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.ll_re_initiateorder_initiate_select, "method 'onViewClicked'");
    llInitiateSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_re_initiateorder_charge_select, "method 'onViewClicked'");
    llChargeSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_re_initiateorder_commonroute, "method 'onViewClicked'");
    tvCommonRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_re_initiateorder_examineorderamount, "method 'onViewClicked'");
    tvExamineOrderAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_re_initiateorder_release, "method 'onViewClicked'");
    tvReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button goes to the same onViewClicked as the others, so the fragment must branch on
    // the view's id to tell them apart.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local first, so the fragment can still be cleared after the field is nulled.
    REInitiateOrderFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so any later call hits the check above.
    this.target = null;

    // After this point the fragment's view fields are null, and any fragment code that runs after
    // unbind must not use them.
    target.tvTitle = null;
    target.tvInitiateAddress = null;
    target.tvInitiateName = null;
    target.tvInitiateMobile = null;
    target.rlInitiateHasChosen = null;
    target.tvInitiateNotToChoose = null;
    target.tvChargeAddress = null;
    target.tvChargeName = null;
    target.tvChargeMobile = null;
    target.rlChargeHasChosen = null;
    target.tvChargeNotToChoose = null;
    target.rlDisAndTime = null;
    target.tvDistance = null;
    target.tvTime = null;
    target.tvIssuanceOfTime = null;
    target.tvWeight = null;
    target.tvDeliveryTime = null;
    target.sbIsSendPickUpCode = null;
    target.tvOrderAmount = null;
    target.etRemark = null;
    target.cb_order_transport_agreement = null;
    target.tv_order_agreement = null;
    target.tvTransform = null;

    // Each listener holds the fragment, so clearing listeners and fields lets the views and the
    // fragment be collected separately.
    tvIssuanceOfTimeView.setOnClickListener(null);
    tvIssuanceOfTimeView = null;
    tvWeightView.setOnClickListener(null);
    tvWeightView = null;
    tvDeliveryTimeView.setOnClickListener(null);
    tvDeliveryTimeView = null;
    tvOrderAgreementView.setOnClickListener(null);
    tvOrderAgreementView = null;
    tvTransformView.setOnClickListener(null);
    tvTransformView = null;
    llInitiateSelectView.setOnClickListener(null);
    llInitiateSelectView = null;
    llChargeSelectView.setOnClickListener(null);
    llChargeSelectView = null;
    tvCommonRouteView.setOnClickListener(null);
    tvCommonRouteView = null;
    tvExamineOrderAmountView.setOnClickListener(null);
    tvExamineOrderAmountView = null;
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
    // ivBackView is cleared last, matching the order in which the constructor set the listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
