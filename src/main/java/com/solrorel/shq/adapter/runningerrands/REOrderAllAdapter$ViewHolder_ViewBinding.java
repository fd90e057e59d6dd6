/*
 * Connects an order-list row's view fields to the views inside its inflated layout, and later
 * detaches them. The constructor receives the holder and the row's root view. It looks up each id
 * under that root and stores the typed result in the matching holder field, so the holder is
 * usable as soon as construction returns. unbind reverses this by nulling every field it set and
 * dropping the holder, and it can succeed only once. The adapter's ViewHolder constructor starts
 * the binding through ButterKnife.bind, so the fields are filled before any bind pass reads them.
 */
package com.solrorel.shq.adapter.runningerrands;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

/**
 * Keeps the holder it filled so that unbind can clear the same fields. The reference is dropped on
 * unbind, which is how a second call is detected.
 */
public class REOrderAllAdapter$ViewHolder_ViewBinding implements Unbinder {
  private REOrderAllAdapter.ViewHolder target;

  /**
   * Called with the row root as source. Every lookup searches only beneath that view, so each id
   * must exist in the row layout itself.
   */
  public REOrderAllAdapter$ViewHolder_ViewBinding(REOrderAllAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if an id is absent under source, or the view is not of the
    // requested class, ButterKnife throws an exception whose message includes the quoted field
    // name. Construction then fails instead of leaving a null field.
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_re_order_ordercode, "field 'tvOrderCode'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_re_order_createtime, "field 'tvCreateTime'", TextView.class);
    target.tvTakeAddress = Utils.findRequiredViewAsType(source, R.id.tv_re_order_takeaddress, "field 'tvTakeAddress'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_re_order_orderamount, "field 'tvOrderAmount'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_re_order_receiveaddress, "field 'tvReceiveAddress'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_re_order_state, "field 'tvState'", TextView.class);
    target.tvRunningErrandsDetails = Utils.findRequiredViewAsType(source, R.id.tv_re_order_runningerrands_details, "field 'tvRunningErrandsDetails'", TextView.class);
    target.tvRunningErrandsCancel = Utils.findRequiredViewAsType(source, R.id.tv_re_order_runningerrands_cancel, "field 'tvRunningErrandsCancel'", TextView.class);
    target.tvRunningErrandsAppraise = Utils.findRequiredViewAsType(source, R.id.tv_re_order_runningerrands_appraise, "field 'tvRunningErrandsAppraise'", TextView.class);
    // The RelativeLayout fields are the per-status button panels that the adapter shows or hides.
    // They are looked up as RelativeLayout, so changing the container type for these ids in the
    // layout means changing the field type too.
    target.rlRunningErrands = Utils.findRequiredViewAsType(source, R.id.rl_re_order_runningerrands, "field 'rlRunningErrands'", RelativeLayout.class);
    target.tvForTheGoodsDetails = Utils.findRequiredViewAsType(source, R.id.tv_re_order_forthegoods_details, "field 'tvForTheGoodsDetails'", TextView.class);
    target.tvForTheGoodsAppraise = Utils.findRequiredViewAsType(source, R.id.tv_re_order_forthegoods_appraise, "field 'tvForTheGoodsAppraise'", TextView.class);
    target.rlForTheGoods = Utils.findRequiredViewAsType(source, R.id.rl_re_order_forthegoods, "field 'rlForTheGoods'", RelativeLayout.class);
    target.tvDeliveredDetails = Utils.findRequiredViewAsType(source, R.id.tv_re_order_delivered_details, "field 'tvDeliveredDetails'", TextView.class);
    target.tvDeliveredConfirm = Utils.findRequiredViewAsType(source, R.id.tv_re_order_delivered_confirm, "field 'tvDeliveredConfirm'", TextView.class);
    target.tvDeliveredAppraise = Utils.findRequiredViewAsType(source, R.id.tv_re_order_delivered_appraise, "field 'tvDeliveredAppraise'", TextView.class);
    target.rlDelivered = Utils.findRequiredViewAsType(source, R.id.rl_re_order_delivered, "field 'rlDelivered'", RelativeLayout.class);
    target.tvDontAnswerDetails = Utils.findRequiredViewAsType(source, R.id.tv_re_order_dontanswer_details, "field 'tvDontAnswerDetails'", TextView.class);
    target.tvDontAnswerCancel = Utils.findRequiredViewAsType(source, R.id.tv_re_order_dontanswer_cancel, "field 'tvDontAnswerCancel'", TextView.class);
    target.rlDontAnswer = Utils.findRequiredViewAsType(source, R.id.rl_re_order_dontanswer, "field 'rlDontAnswer'", RelativeLayout.class);
    target.tvHaveTheGoodsDetails = Utils.findRequiredViewAsType(source, R.id.tv_re_order_havethegoods_details, "field 'tvHaveTheGoodsDetails'", TextView.class);
    target.tvHaveTheGoodsAppraise = Utils.findRequiredViewAsType(source, R.id.tv_re_order_havethegoods_appraise, "field 'tvHaveTheGoodsAppraise'", TextView.class);
    target.tvHaveTheGoodsComplaints = Utils.findRequiredViewAsType(source, R.id.tv_re_order_havethegoods_complaints, "field 'tvHaveTheGoodsComplaints'", TextView.class);
    target.rlHaveTheGoods = Utils.findRequiredViewAsType(source, R.id.rl_re_order_havethegoods, "field 'rlHaveTheGoods'", RelativeLayout.class);
    target.tvToCompleteDetails = Utils.findRequiredViewAsType(source, R.id.tv_re_order_tocomplete_details, "field 'tvToCompleteDetails'", TextView.class);
    target.tvToCompleteDelete = Utils.findRequiredViewAsType(source, R.id.tv_re_order_tocomplete_delete, "field 'tvToCompleteDelete'", TextView.class);
    target.tvToCompleteAppraise = Utils.findRequiredViewAsType(source, R.id.tv_re_order_tocomplete_appraise, "field 'tvToCompleteAppraise'", TextView.class);
    target.rlToComplete = Utils.findRequiredViewAsType(source, R.id.rl_re_order_tocomplete, "field 'rlToComplete'", RelativeLayout.class);
    target.tvCancelDetails = Utils.findRequiredViewAsType(source, R.id.tv_re_order_cancel_details, "field 'tvCancelDetails'", TextView.class);
    target.tvCancelReorder = Utils.findRequiredViewAsType(source, R.id.tv_re_order_cancel_reorder, "field 'tvCancelReorder'", TextView.class);
    target.rlCancel = Utils.findRequiredViewAsType(source, R.id.rl_re_order_cancel, "field 'rlCancel'", RelativeLayout.class);
    target.tvComplaintsDetails = Utils.findRequiredViewAsType(source, R.id.tv_re_order_complaints_details, "field 'tvComplaintsDetails'", TextView.class);
    target.tvComplaintsAppraise = Utils.findRequiredViewAsType(source, R.id.tv_re_order_complaints_appraise, "field 'tvComplaintsAppraise'", TextView.class);
    target.rlComplaints = Utils.findRequiredViewAsType(source, R.id.rl_re_order_complaints, "field 'rlComplaints'", RelativeLayout.class);
    target.tvForThePaymentPayment = Utils.findRequiredViewAsType(source, R.id.tv_re_order_forthepayment_payment, "field 'tvForThePaymentPayment'", TextView.class);
    target.tvForThePaymentDetails = Utils.findRequiredViewAsType(source, R.id.tv_re_order_forthepayment_details, "field 'tvForThePaymentDetails'", TextView.class);
    target.tvForThePaymentCancel = Utils.findRequiredViewAsType(source, R.id.tv_re_order_forthepayment_cancel, "field 'tvForThePaymentCancel'", TextView.class);
    target.rlForThePayment = Utils.findRequiredViewAsType(source, R.id.rl_re_order_forthepayment, "field 'rlForThePayment'", RelativeLayout.class);
  }

  /**
   * Clears the holder's view references so the views can be released. It must follow construction
   * and can succeed only once.
   */
  @Override
  public void unbind() {
    REOrderAllAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that this binding no longer refers to the holder and any later call hits
    // the check above.
    this.target = null;

    // Every field assigned in the constructor is nulled here, in the same order. A field added to
    // the constructor must also be added here, or it keeps its view after unbinding.
    target.tvOrderCode = null;
    target.tvCreateTime = null;
    target.tvTakeAddress = null;
    target.tvOrderAmount = null;
    target.tvReceiveAddress = null;
    target.tvState = null;
    target.tvRunningErrandsDetails = null;
    target.tvRunningErrandsCancel = null;
    target.tvRunningErrandsAppraise = null;
    target.rlRunningErrands = null;
    target.tvForTheGoodsDetails = null;
    target.tvForTheGoodsAppraise = null;
    target.rlForTheGoods = null;
    target.tvDeliveredDetails = null;
    target.tvDeliveredConfirm = null;
    target.tvDeliveredAppraise = null;
    target.rlDelivered = null;
    target.tvDontAnswerDetails = null;
    target.tvDontAnswerCancel = null;
    target.rlDontAnswer = null;
    target.tvHaveTheGoodsDetails = null;
    target.tvHaveTheGoodsAppraise = null;
    target.tvHaveTheGoodsComplaints = null;
    target.rlHaveTheGoods = null;
    target.tvToCompleteDetails = null;
    target.tvToCompleteDelete = null;
    target.tvToCompleteAppraise = null;
    target.rlToComplete = null;
    target.tvCancelDetails = null;
    target.tvCancelReorder = null;
    target.rlCancel = null;
    target.tvComplaintsDetails = null;
    target.tvComplaintsAppraise = null;
    target.rlComplaints = null;
    target.tvForThePaymentPayment = null;
    target.tvForThePaymentDetails = null;
    target.tvForThePaymentCancel = null;
    target.rlForThePayment = null;
  }
}
