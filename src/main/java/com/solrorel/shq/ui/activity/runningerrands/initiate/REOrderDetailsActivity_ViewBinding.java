/*
 * Connects an order-details activity to the views of its layout and sends every tap on 21 of those
 * views to the activity's single onViewClicked method. The two-argument constructor looks up each
 * view by id inside a source view, casts it to the field's declared type and stores it on the
 * activity. For each clickable view it also keeps its own reference and attaches a
 * DebouncingOnClickListener that calls back into the activity. unbind reverses this work: it
 * clears the activity's view fields, detaches every listener and drops the binding's own
 * references. The constructor must run once the layout exists, and unbind may run only once per
 * binding.
 */
package com.solrorel.shq.ui.activity.runningerrands.initiate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.solrorel.shq.R;
import com.solrorel.shq.utils.CircleImageView;
import com.solrorel.shq.widget.StarRatingBar;

/**
 * Implements the ButterKnife Unbinder interface, so the holder of this object can release every
 * view reference with one unbind call.
 */
public class REOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; setting it to null in unbind is what marks this
     * binding as cleared, and the guard there checks for exactly that.
     */
    private REOrderDetailsActivity target;

    /**
     * The 21 View fields below keep each view that got a click listener, so unbind can detach the
     * listener later; ten of these views are also stored on the activity, and the other eleven are
     * reachable only through these fields.
     */
    private View view2131297518;
    private View view2131300237;
    private View view2131300236;
    private View view2131300219;
    private View view2131300209;
    private View view2131300225;
    private View view2131300224;
    private View view2131300241;
    private View view2131300204;
    private View view2131300242;
    private View view2131297364;
    private View view2131297577;
    private View view2131300238;
    private View view2131300220;
    private View view2131300211;
    private View view2131300210;
    private View view2131300215;
    private View view2131300213;
    private View view2131300197;
    private View view2131300222;
    private View view2131300221;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set on its window before this is called, or the required lookups below find nothing and
     * throw.
     */
    public REOrderDetailsActivity_ViewBinding(REOrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: if an id is absent from source, ButterKnife's Utils throws an
     * exception whose message includes the quoted description, such as "field 'tvTitle'", so a
     * layout that lacks any of these ids fails at bind time and not later.
     */
    public REOrderDetailsActivity_ViewBinding(final REOrderDetailsActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each view that needs both a field and a listener; its value
        // is copied into the matching view field before it is reassigned, so no reference is lost.
        View view;
        // findRequiredViewAsType does the lookup and the cast in one step; if the layout declares
        // a different widget class for this id, binding fails here with the description in the
        // message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // ivMessage is both a field and a click target, so it is looked up once as a plain View,
        // then cast for the activity field, then kept untyped in the binding field for unbind.
        view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
        target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        view2131297518 = view;
        // The debouncing listener lets only the first of several taps that arrive close together
        // through, which stops a double tap from firing the handler twice; the anonymous class
        // captures the final target parameter and not this.target, so it still reaches the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls the same onViewClicked with the tapped
                // view, so the only way that handler can tell the taps apart is through the view
                // it receives.
                target.onViewClicked(v);
            }
        });
        // The header photo is typed as the project's CircleImageView, so the layout must use that
        // exact class for this id; the next view, ivSelfhead, is only required to be an ImageView.
        target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_re_orderdetails_headportrait, "field 'ivHeadPortrait'", CircleImageView.class);
        target.ivSelfhead = Utils.findRequiredViewAsType(source, R.id.iv_re_orderdetails_selfhead, "field 'ivSelfhead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_name, "field 'tvName'", TextView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_mobile, "field 'tvMobile'", TextView.class);
        // StarRatingBar comes from the project's widget package; as with every typed lookup, a
        // different class under this id fails the cast.
        target.mStarRatingBar = Utils.findRequiredViewAsType(source, R.id.srb_re_orderdetails, "field 'mStarRatingBar'", StarRatingBar.class);
        target.llRunningErrandsMemberMessage = Utils.findRequiredViewAsType(source, R.id.ll_re_orderdetails_runningerrandsmembermessage, "field 'llRunningErrandsMemberMessage'", LinearLayout.class);
        // tvState and tvComplaintsStatus are two separate text views, and both must be present in
        // the layout even when one of them has nothing to show.
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_state, "field 'tvState'", TextView.class);
        target.tvComplaintsStatus = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_complaintsstatus, "field 'tvComplaintsStatus'", TextView.class);
        // The initiate group and the charge group that follows each bind an address, a name and a
        // mobile text view, six lookups in all, in the same order.
        target.tvInitiateAddress = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_initiate_address, "field 'tvInitiateAddress'", TextView.class);
        target.tvInitiateName = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_initiate_name, "field 'tvInitiateName'", TextView.class);
        target.tvInitiateMobile = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_initiate_mobile, "field 'tvInitiateMobile'", TextView.class);
        target.tvChargeAddress = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_charge_address, "field 'tvChargeAddress'", TextView.class);
        target.tvChargeName = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_charge_name, "field 'tvChargeName'", TextView.class);
        target.tvChargeMobile = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_charge_mobile, "field 'tvChargeMobile'", TextView.class);
        target.tvOrderWeight = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_weight, "field 'tvOrderWeight'", TextView.class);
        target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_orderamount, "field 'tvOrderAmount'", TextView.class);
        target.tvDeliveryDistance = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_deliverydistance, "field 'tvDeliveryDistance'", TextView.class);
        target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_ordercode, "field 'tvOrderCode'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_createtime, "field 'tvCreateTime'", TextView.class);
        target.tvBookingTime = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_bookingtime, "field 'tvBookingTime'", TextView.class);
        // Each of the booking-time, receipt-time and remarks entries binds both a TextView and its
        // enclosing LinearLayout, so the layout must supply both ids for each pair.
        target.llBookingTime = Utils.findRequiredViewAsType(source, R.id.ll_re_orderdetails_bookingtime, "field 'llBookingTime'", LinearLayout.class);
        target.tvReceiptTime = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_receipttime, "field 'tvReceiptTime'", TextView.class);
        target.llReceiptTime = Utils.findRequiredViewAsType(source, R.id.ll_re_orderdetails_receipttime, "field 'llReceiptTime'", LinearLayout.class);
        target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_remarks, "field 'tvRemarks'", TextView.class);
        target.llRemarks = Utils.findRequiredViewAsType(source, R.id.ll_re_orderdetails_remarks, "field 'llRemarks'", LinearLayout.class);
        target.tvVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_verifycode, "field 'tvVerifyCode'", TextView.class);
        // The eight text views from here to tvComplaintsAppraise follow the same
        // field-plus-listener pattern as ivMessage: they are stored on the activity, kept in a
        // binding field and routed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_re_orderdetails_runningerrands_cancel, "field 'tvRunningErrandsCancel' and method 'onViewClicked'");
        target.tvRunningErrandsCancel = Utils.castView(view, R.id.tv_re_orderdetails_runningerrands_cancel, "field 'tvRunningErrandsCancel'", TextView.class);
        view2131300237 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_re_orderdetails_runningerrands_appraise, "field 'tvRunningErrandsAppraise' and method 'onViewClicked'");
        target.tvRunningErrandsAppraise = Utils.castView(view, R.id.tv_re_orderdetails_runningerrands_appraise, "field 'tvRunningErrandsAppraise'", TextView.class);
        view2131300236 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_re_orderdetails_forthegoods_appraise, "field 'tvForTheGoodsAppraise' and method 'onViewClicked'");
        target.tvForTheGoodsAppraise = Utils.castView(view, R.id.tv_re_orderdetails_forthegoods_appraise, "field 'tvForTheGoodsAppraise'", TextView.class);
        view2131300219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_re_orderdetails_delivered_appraise, "field 'tvDeliveredAppraise' and method 'onViewClicked'");
        target.tvDeliveredAppraise = Utils.castView(view, R.id.tv_re_orderdetails_delivered_appraise, "field 'tvDeliveredAppraise'", TextView.class);
        view2131300209 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is the only complaints action among the eight; the other seven are cancel or
        // appraise actions, and all of them go to the same handler.
        view = Utils.findRequiredView(source, R.id.tv_re_orderdetails_havethegoods_complaints, "field 'tvHaveTheGoodsComplaints' and method 'onViewClicked'");
        target.tvHaveTheGoodsComplaints = Utils.castView(view, R.id.tv_re_orderdetails_havethegoods_complaints, "field 'tvHaveTheGoodsComplaints'", TextView.class);
        view2131300225 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_re_orderdetails_havethegoods_appraise, "field 'tvHaveTheGoodsAppraise' and method 'onViewClicked'");
        target.tvHaveTheGoodsAppraise = Utils.castView(view, R.id.tv_re_orderdetails_havethegoods_appraise, "field 'tvHaveTheGoodsAppraise'", TextView.class);
        view2131300224 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_re_orderdetails_tocomplete_appraise, "field 'tvToCompleteAppraise' and method 'onViewClicked'");
        target.tvToCompleteAppraise = Utils.castView(view, R.id.tv_re_orderdetails_tocomplete_appraise, "field 'tvToCompleteAppraise'", TextView.class);
        view2131300241 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_re_orderdetails_complaints_appraise, "field 'tvComplaintsAppraise' and method 'onViewClicked'");
        target.tvComplaintsAppraise = Utils.castView(view, R.id.tv_re_orderdetails_complaints_appraise, "field 'tvComplaintsAppraise'", TextView.class);
        view2131300204 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Nine RelativeLayout panels named after order states are bound here without listeners;
        // the taps on their buttons are wired separately, either above or in the method-only block
        // at the end.
        target.rlRunningErrands = Utils.findRequiredViewAsType(source, R.id.rl_re_orderdetails_runningerrands, "field 'rlRunningErrands'", RelativeLayout.class);
        target.rlForTheGoods = Utils.findRequiredViewAsType(source, R.id.rl_re_orderdetails_forthegoods, "field 'rlForTheGoods'", RelativeLayout.class);
        target.rlDelivered = Utils.findRequiredViewAsType(source, R.id.rl_re_orderdetails_delivered, "field 'rlDelivered'", RelativeLayout.class);
        target.rlDontAnswer = Utils.findRequiredViewAsType(source, R.id.rl_re_orderdetails_dontanswer, "field 'rlDontAnswer'", RelativeLayout.class);
        target.rlHaveTheGoods = Utils.findRequiredViewAsType(source, R.id.rl_re_orderdetails_havethegoods, "field 'rlHaveTheGoods'", RelativeLayout.class);
        target.rlToComplete = Utils.findRequiredViewAsType(source, R.id.rl_re_orderdetails_tocomplete, "field 'rlToComplete'", RelativeLayout.class);
        target.rlCancel = Utils.findRequiredViewAsType(source, R.id.rl_re_orderdetails_cancel, "field 'rlCancel'", RelativeLayout.class);
        target.rlForThePayment = Utils.findRequiredViewAsType(source, R.id.rl_re_orderdetails_forthepayment, "field 'rlForThePayment'", RelativeLayout.class);
        target.rlComplaints = Utils.findRequiredViewAsType(source, R.id.rl_re_orderdetails_complaints, "field 'rlComplaints'", RelativeLayout.class);
        // Two complaint sections each bind a RecyclerView (complaintRecyclerView and
        // theComplaintRecyclerView) along with their text and container views; the binding gives
        // them no adapter or layout manager.
        target.tvComplaintWhy = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_complaint_why, "field 'tvComplaintWhy'", TextView.class);
        target.tvComplaintLeaveMessage = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_complaint_leavemessage, "field 'tvComplaintLeaveMessage'", TextView.class);
        target.complaintRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_re_orderdetails_complaint, "field 'complaintRecyclerView'", RecyclerView.class);
        target.llComplaint = Utils.findRequiredViewAsType(source, R.id.ll_re_orderdetails_complaint, "field 'llComplaint'", LinearLayout.class);
        target.tvTheComplaintWhy = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_thecomplaint_why, "field 'tvTheComplaintWhy'", TextView.class);
        target.theComplaintRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_re_orderdetails_thecomplaint, "field 'theComplaintRecyclerView'", RecyclerView.class);
        target.llTheComplaint = Utils.findRequiredViewAsType(source, R.id.ll_re_orderdetails_thecomplaint, "field 'llTheComplaint'", LinearLayout.class);
        target.tvComplaintResultWhy = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_complaintresult_why, "field 'tvComplaintResultWhy'", TextView.class);
        target.llComplaintResult = Utils.findRequiredViewAsType(source, R.id.ll_re_orderdetails_complaintresult, "field 'llComplaintResult'", LinearLayout.class);
        // mOrderdetailsCountdown is typed as a TextView, while mCountdownview is the CountdownView
        // widget from the cn.iwgang library; the two are separate ids, and both are required.
        target.mOrderdetailsCountdown = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_countdown, "field 'mOrderdetailsCountdown'", TextView.class);
        target.mCountdownview = Utils.findRequiredViewAsType(source, R.id.cd_countdownview, "field 'mCountdownview'", CountdownView.class);
        target.mTvGratuity = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_gratuity, "field 'mTvGratuity'", TextView.class);
        // mTvTocompleteDelete is bound after the panels but uses the same field-plus-listener
        // pattern, so it is also cleared and detached in unbind.
        view = Utils.findRequiredView(source, R.id.tv_re_orderdetails_tocomplete_delete, "field 'mTvTocompleteDelete' and method 'onViewClicked'");
        target.mTvTocompleteDelete = Utils.castView(view, R.id.tv_re_orderdetails_tocomplete_delete, "field 'mTvTocompleteDelete'", TextView.class);
        view2131300242 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three views keep their names as declared on the activity; they are plain typed
        // lookups with no listeners.
        target.rl_gratuity = Utils.findRequiredViewAsType(source, R.id.rl_gratuity, "field 'rl_gratuity'", RelativeLayout.class);
        target.ll_yy = Utils.findRequiredViewAsType(source, R.id.ll_yy, "field 'll_yy'", LinearLayout.class);
        target.tv_Cancellation_Reasons = Utils.findRequiredViewAsType(source, R.id.tv_Cancellation_Reasons, "field 'tv_Cancellation_Reasons'", TextView.class);
        // From here to the end, each view is bound only for its click: its description names just
        // the method, no activity field receives it, and the binding field is the only reference
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131297364 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The call icon is one of the method-only click targets; the activity sees it only as the
        // view argument of onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_re_orderdetails_call, "method 'onViewClicked'");
        view2131297577 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The details buttons for the running-errands, for-the-goods and delivered panels are
        // three separate ids, each with its own listener and binding field.
        view = Utils.findRequiredView(source, R.id.tv_re_orderdetails_runningerrands_details, "method 'onViewClicked'");
        view2131300238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_re_orderdetails_forthegoods_details, "method 'onViewClicked'");
        view2131300220 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_re_orderdetails_delivered_details, "method 'onViewClicked'");
        view2131300211 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The delivered panel has two method-only actions, details and confirm, and both go to the
        // same handler.
        view = Utils.findRequiredView(source, R.id.tv_re_orderdetails_delivered_confirm, "method 'onViewClicked'");
        view2131300210 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The dont-answer panel binds its cancel and add-amount buttons, each as a separate
        // method-only target.
        view = Utils.findRequiredView(source, R.id.tv_re_orderdetails_dontanswer_cancel, "method 'onViewClicked'");
        view2131300215 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_re_orderdetails_dontanswer_addamount, "method 'onViewClicked'");
        view2131300213 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Re-order, from the cancel panel, is bound the same way as the other method-only targets.
        view = Utils.findRequiredView(source, R.id.tv_re_orderdetails_cancel_reorder, "method 'onViewClicked'");
        view2131300197 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Payment and cancel for the payment panel are the last two bindings; unbind detaches them
        // last, in the same order.
        view = Utils.findRequiredView(source, R.id.tv_re_orderdetails_forthepayment_payment, "method 'onViewClicked'");
        view2131300222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_re_orderdetails_forthepayment_cancel, "method 'onViewClicked'");
        view2131300221 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases everything the constructor set up; after this returns, the activity's bound fields
     * are null, and calling unbind again throws.
     */
    @Override
    public void unbind() {
        // The target is copied to a local first because this.target is cleared on the next line,
        // and the fields below are still reached through the copy.
        REOrderDetailsActivity target = this.target;
        // A second unbind finds target null and throws IllegalStateException instead of
        // dereferencing null fields, so callers must not call it twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This.target is cleared before any field is nulled, so once this line runs the binding
        // counts as cleared, as the guard above checks.
        this.target = null;

        // Every activity field set in the constructor is nulled, so the activity keeps no
        // references to the views; any later access to these fields in the activity gets null.
        target.tvTitle = null;
        target.ivMessage = null;
        target.ivHeadPortrait = null;
        target.ivSelfhead = null;
        target.tvName = null;
        target.tvMobile = null;
        target.mStarRatingBar = null;
        target.llRunningErrandsMemberMessage = null;
        target.tvState = null;
        target.tvComplaintsStatus = null;
        target.tvInitiateAddress = null;
        target.tvInitiateName = null;
        target.tvInitiateMobile = null;
        target.tvChargeAddress = null;
        target.tvChargeName = null;
        target.tvChargeMobile = null;
        target.tvOrderWeight = null;
        target.tvOrderAmount = null;
        target.tvDeliveryDistance = null;
        target.tvOrderCode = null;
        target.tvCreateTime = null;
        target.tvBookingTime = null;
        target.llBookingTime = null;
        target.tvReceiptTime = null;
        target.llReceiptTime = null;
        target.tvRemarks = null;
        target.llRemarks = null;
        target.tvVerifyCode = null;
        target.tvRunningErrandsCancel = null;
        target.tvRunningErrandsAppraise = null;
        target.tvForTheGoodsAppraise = null;
        target.tvDeliveredAppraise = null;
        target.tvHaveTheGoodsComplaints = null;
        target.tvHaveTheGoodsAppraise = null;
        target.tvToCompleteAppraise = null;
        target.tvComplaintsAppraise = null;
        target.rlRunningErrands = null;
        target.rlForTheGoods = null;
        target.rlDelivered = null;
        target.rlDontAnswer = null;
        target.rlHaveTheGoods = null;
        target.rlToComplete = null;
        target.rlCancel = null;
        target.rlForThePayment = null;
        target.rlComplaints = null;
        target.tvComplaintWhy = null;
        target.tvComplaintLeaveMessage = null;
        target.complaintRecyclerView = null;
        target.llComplaint = null;
        target.tvTheComplaintWhy = null;
        target.theComplaintRecyclerView = null;
        target.llTheComplaint = null;
        target.tvComplaintResultWhy = null;
        target.llComplaintResult = null;
        target.mOrderdetailsCountdown = null;
        target.mCountdownview = null;
        target.mTvGratuity = null;
        target.mTvTocompleteDelete = null;
        target.rl_gratuity = null;
        target.ll_yy = null;
        target.tv_Cancellation_Reasons = null;

        // Each listener holds the activity through its captured target, so leaving it attached
        // would keep the activity reachable from the view; detaching it and then nulling the
        // binding field removes both links for all 21 clickable views.
        view2131297518.setOnClickListener(null);
        view2131297518 = null;
        view2131300237.setOnClickListener(null);
        view2131300237 = null;
        view2131300236.setOnClickListener(null);
        view2131300236 = null;
        view2131300219.setOnClickListener(null);
        view2131300219 = null;
        view2131300209.setOnClickListener(null);
        view2131300209 = null;
        view2131300225.setOnClickListener(null);
        view2131300225 = null;
        view2131300224.setOnClickListener(null);
        view2131300224 = null;
        view2131300241.setOnClickListener(null);
        view2131300241 = null;
        view2131300204.setOnClickListener(null);
        view2131300204 = null;
        view2131300242.setOnClickListener(null);
        view2131300242 = null;
        view2131297364.setOnClickListener(null);
        view2131297364 = null;
        view2131297577.setOnClickListener(null);
        view2131297577 = null;
        view2131300238.setOnClickListener(null);
        view2131300238 = null;
        view2131300220.setOnClickListener(null);
        view2131300220 = null;
        view2131300211.setOnClickListener(null);
        view2131300211 = null;
        view2131300210.setOnClickListener(null);
        view2131300210 = null;
        view2131300215.setOnClickListener(null);
        view2131300215 = null;
        view2131300213.setOnClickListener(null);
        view2131300213 = null;
        view2131300197.setOnClickListener(null);
        view2131300197 = null;
        view2131300222.setOnClickListener(null);
        view2131300222 = null;
        view2131300221.setOnClickListener(null);
        view2131300221 = null;
    }
}
