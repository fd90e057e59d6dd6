/*
 * Binds the views of the order details layout into fields of ReSnachtOrderDetailsActivity and
 * connects seven clickable views to the activity's onViewClicked. The constructor looks up each
 * view by resource id under a root view, checks it against its declared class, and stores it
 * directly on the activity's fields. The clickable views are also kept in this object's own
 * fields, so their listeners can be removed later. unbind reverses all of this: it clears the
 * activity's view fields and the click listeners, then drops its reference to the activity. Build
 * the binding only after the activity's content view is set, and call unbind at most once.
 */
package com.solrorel.shq.ui.activity.runningerrands.snatch;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.solrorel.shq.R;

/**
 * 跑腿订单详情
 */
public class ReSnachtOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled. It is set in the constructor and set to null by
     * unbind, which treats that null as the sign that the bindings were already cleared.
     */
    private ReSnachtOrderDetailsActivity target;

    /**
     * Each of these seven fields holds a clickable view found in the constructor. They are kept
     * only so unbind can detach each view's click listener; the activity's own field for the same
     * view is cleared separately.
     */
    private View tvReAppealView;
    private View ivBackView;
    private View ivBtnReSnachtChargephoneView;
    private View ivBtnReSnachtInitphoneView;
    private View tvReOrderdetailsDontanswerSureView;
    private View btnRunningView;
    private View tvDeleteView;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * activity window. The content view must already be set, or the first required lookup fails.
     */
    public ReSnachtOrderDetailsActivity_ViewBinding(ReSnachtOrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous click listeners below can capture it. findRequiredView
     * throws IllegalStateException, naming the field from its description string, when the id is
     * absent under source. findRequiredViewAsType also fails when the view is not of the given
     * class. One missing or mistyped view in the layout therefore stops the whole binding at that
     * point.
     */
    public ReSnachtOrderDetailsActivity_ViewBinding(final ReSnachtOrderDetailsActivity target, View source) {
        this.target = target;

        target.tvReSnatchOrderAppealStatusWhy = Utils.findRequiredViewAsType(source, R.id.tv_re_snatch_order_appealStatus_why, "field 'tvReSnatchOrderAppealStatusWhy'", TextView.class);
        target.tvReSnatchOrderAppealStatusMess = Utils.findRequiredViewAsType(source, R.id.tv_re_snatch_order_appealStatus_mess, "field 'tvReSnatchOrderAppealStatusMess'", TextView.class);
        target.rl_re_orderdetails = Utils.findRequiredViewAsType(source, R.id.rl_re_orderdetails, "field 'rl_re_orderdetails'", RelativeLayout.class);
        // Click views are bound in two steps. The untyped view is found first and kept here for
        // unbind, then castView checks it and hands the TextView to the activity's tv_re_appeal
        // field, whose name differs from the layout id.
        tvReAppealView = Utils.findRequiredView(source, R.id.tv_re_orderdetails_dontanswer_appeal, "field 'tv_re_appeal' and method 'onViewClicked'");
        target.tv_re_appeal = Utils.castView(tvReAppealView, R.id.tv_re_orderdetails_dontanswer_appeal, "field 'tv_re_appeal'", TextView.class);
        // All seven listeners forward to the same target.onViewClicked, so the activity must tell
        // the buttons apart by the clicked view's id. The debouncing base class drops further
        // clicks until the main thread has run once after the previous click.
        tvReAppealView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // recyclerviewr and the later recyclerview are separate RecyclerViews with distinct ids
        // (recyclerviewr and recyclerview), so each lookup must keep its own id.
        target.recyclerviewr = Utils.findRequiredViewAsType(source, R.id.recyclerviewr, "field 'recyclerviewr'", RecyclerView.class);
        target.rlReSnachtOrderAppealStatus = Utils.findRequiredViewAsType(source, R.id.rl_re_snacht_order_appealStatus, "field 'rlReSnachtOrderAppealStatus'", RelativeLayout.class);
        target.tvAppealStatusWhy = Utils.findRequiredViewAsType(source, R.id.tv_appealStatus_why, "field 'tvAppealStatusWhy'", TextView.class);
        target.tvReSnatchOrderResultdesc = Utils.findRequiredViewAsType(source, R.id.tv_re_snatch_order_resultdesc, "field 'tvReSnatchOrderResultdesc'", TextView.class);
        target.tvReSnatchOrderRemarks = Utils.findRequiredViewAsType(source, R.id.tv_re_snatch_order_remarks, "field 'tvReSnatchOrderRemarks'", TextView.class);
        target.llResultdesc = Utils.findRequiredViewAsType(source, R.id.ll_resultdesc, "field 'llResultdesc'", LinearLayout.class);
        // The back arrow is bound the same way and has no handler of its own; it also goes through
        // onViewClicked.
        ivBackView = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(ivBackView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvReOrderdetailsState = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_state, "field 'tvReOrderdetailsState'", TextView.class);
        target.tvReOrderdetailsInitiateAddress = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_initiate_address, "field 'tvReOrderdetailsInitiateAddress'", TextView.class);
        target.tvReOrderdetailsInitiateName = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_initiate_name, "field 'tvReOrderdetailsInitiateName'", TextView.class);
        target.tvReOrderdetailsInitiateMobile = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_initiate_mobile, "field 'tvReOrderdetailsInitiateMobile'", TextView.class);
        // Phone icon next to the initiate name and mobile fields. It and the chargephone icon
        // below both reach onViewClicked, which must check iv_btn_re_snacht_initphone against
        // iv_btn_re_snacht_chargephone to act on the right number.
        ivBtnReSnachtInitphoneView = Utils.findRequiredView(source, R.id.iv_btn_re_snacht_initphone, "field 'ivBtnReSnachtInitphone' and method 'onViewClicked'");
        target.ivBtnReSnachtInitphone = Utils.castView(ivBtnReSnachtInitphoneView, R.id.iv_btn_re_snacht_initphone, "field 'ivBtnReSnachtInitphone'", ImageView.class);
        ivBtnReSnachtInitphoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvReOrderdetailsChargeAddress = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_charge_address, "field 'tvReOrderdetailsChargeAddress'", TextView.class);
        target.tvReOrderdetailsChargeName = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_charge_name, "field 'tvReOrderdetailsChargeName'", TextView.class);
        target.tvReOrderdetailsChargeMobile = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_charge_mobile, "field 'tvReOrderdetailsChargeMobile'", TextView.class);
        ivBtnReSnachtChargephoneView = Utils.findRequiredView(source, R.id.iv_btn_re_snacht_chargephone, "field 'ivBtnReSnachtChargephone' and method 'onViewClicked'");
        target.ivBtnReSnachtChargephone = Utils.castView(ivBtnReSnachtChargephoneView, R.id.iv_btn_re_snacht_chargephone, "field 'ivBtnReSnachtChargephone'", ImageView.class);
        ivBtnReSnachtChargephoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvReOrderdetailsOrderamount = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_orderamount, "field 'tvReOrderdetailsOrderamount'", TextView.class);
        target.tvReOrderdetailsDeliverydistance = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_deliverydistance, "field 'tvReOrderdetailsDeliverydistance'", TextView.class);
        target.tvReOrderdetailsOrdercode = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_ordercode, "field 'tvReOrderdetailsOrdercode'", TextView.class);
        target.tvReOrderdetailsCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_createtime, "field 'tvReOrderdetailsCreatetime'", TextView.class);
        target.tvReOrderdetailsRemarks = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_remarks, "field 'tvReOrderdetailsRemarks'", TextView.class);
        target.tvComplaintWhy = Utils.findRequiredViewAsType(source, R.id.tv_complaint_why, "field 'tvComplaintWhy'", TextView.class);
        target.tvReSnatchOrderComplaintWhy = Utils.findRequiredViewAsType(source, R.id.tv_re_snatch_order_complaint_why, "field 'tvReSnatchOrderComplaintWhy'", TextView.class);
        target.tvReSnatchOrderComplaintMess = Utils.findRequiredViewAsType(source, R.id.tv_re_snatch_order_complaint_mess, "field 'tvReSnatchOrderComplaintMess'", TextView.class);
        target.tv_re_orderdetails_orderweight = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_orderweight, "field 'tv_re_orderdetails_orderweight'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.rlReSnachtOrderComplaint = Utils.findRequiredViewAsType(source, R.id.rl_re_snacht_order_complaint, "field 'rlReSnachtOrderComplaint'", RelativeLayout.class);
        // First of the three click views whose ids start with tv_re_orderdetails_dontanswer_ (sure
        // here; appeal above and running below). They share one handler, so a new button with that
        // prefix also needs a case in onViewClicked.
        tvReOrderdetailsDontanswerSureView = Utils.findRequiredView(source, R.id.tv_re_orderdetails_dontanswer_sure, "field 'tvReOrderdetailsDontanswerSure' and method 'onViewClicked'");
        target.tvReOrderdetailsDontanswerSure = Utils.castView(tvReOrderdetailsDontanswerSureView, R.id.tv_re_orderdetails_dontanswer_sure, "field 'tvReOrderdetailsDontanswerSure'", TextView.class);
        tvReOrderdetailsDontanswerSureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvReOrderdetailsExpecttime = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_expecttime, "field 'tvReOrderdetailsExpecttime'", TextView.class);
        target.llReOrderdetailsExpecttime = Utils.findRequiredViewAsType(source, R.id.ll_re_orderdetails_expecttime, "field 'llReOrderdetailsExpecttime'", LinearLayout.class);
        target.tvReOrderdetailsReceiptTime = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_receipttime, "field 'tvReOrderdetailsReceiptTime'", TextView.class);
        target.llReOrderdetailsReceiptTime = Utils.findRequiredViewAsType(source, R.id.ll_re_orderdetails_receipttime, "field 'llReOrderdetailsReceiptTime'", LinearLayout.class);
        // The field btn_running is bound to the id tv_re_orderdetails_dontanswer_running and typed
        // as a TextView, not a Button, so code on the activity side must treat it as one.
        btnRunningView = Utils.findRequiredView(source, R.id.tv_re_orderdetails_dontanswer_running, "field 'btn_running' and method 'onViewClicked'");
        target.btn_running = Utils.castView(btnRunningView, R.id.tv_re_orderdetails_dontanswer_running, "field 'btn_running'", TextView.class);
        btnRunningView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rlReOrderdetailsDontanswer = Utils.findRequiredViewAsType(source, R.id.rl_re_orderdetails_dontanswer, "field 'rlReOrderdetailsDontanswer'", RelativeLayout.class);
        target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
        target.ll_popu_top = Utils.findRequiredViewAsType(source, R.id.ll_popu_top, "field 'll_popu_top'", LinearLayout.class);
        // rlCancel and tvDelete use the ids rl_re_orderdetails_cancel and
        // tv_re_orderdetails_cancel_delete. The field names leave out the re_orderdetails part, so
        // search by id when tracing them in the layout.
        target.rlCancel = Utils.findRequiredViewAsType(source, R.id.rl_re_orderdetails_cancel, "field 'rlCancel'", RelativeLayout.class);
        tvDeleteView = Utils.findRequiredView(source, R.id.tv_re_orderdetails_cancel_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(tvDeleteView, R.id.tv_re_orderdetails_cancel_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvReOrderdetailsCountdown = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_countdown, "field 'tvReOrderdetailsCountdown'", TextView.class);
        // countdownview comes from the cn.iwgang countdown library rather than the platform
        // widgets and is found by the id cd_countdownview. The layout must declare that custom
        // class, or the type check throws.
        target.countdownview = Utils.findRequiredViewAsType(source, R.id.cd_countdownview, "field 'countdownview'", CountdownView.class);
        target.mTvGratuity = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_gratuity, "field 'mTvGratuity'", TextView.class);
        target.ll_yy = Utils.findRequiredViewAsType(source, R.id.ll_yy, "field 'll_yy'", LinearLayout.class);
        target.tv_Cancellation_Reasons = Utils.findRequiredViewAsType(source, R.id.tv_Cancellation_Reasons, "field 'tv_Cancellation_Reasons'", TextView.class);
        // Last lookup. A view added later needs a matching line here and a null assignment in
        // unbind; if it is clickable, it also needs a holder field and a listener removal.
        target.tv_payment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tv_payment'", TextView.class);
    }

    /**
     * Can succeed only once per binding. A second call finds target already null and throws
     * IllegalStateException instead of clearing again.
     */
    @Override
    public void unbind() {
        // The local copy keeps the activity reachable for the rest of this method after the field
        // is cleared on the next lines.
        ReSnachtOrderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears, one for one, every activity field the constructor assigned, so the activity
        // keeps no view references after unbinding. Any field left out here would keep its view
        // alive.
        target.tvReSnatchOrderAppealStatusWhy = null;
        target.tvReSnatchOrderAppealStatusMess = null;
        target.rl_re_orderdetails = null;
        target.tv_re_appeal = null;
        target.recyclerviewr = null;
        target.rlReSnachtOrderAppealStatus = null;
        target.tvAppealStatusWhy = null;
        target.tvReSnatchOrderResultdesc = null;
        target.tvReSnatchOrderRemarks = null;
        target.llResultdesc = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvReOrderdetailsState = null;
        target.tvReOrderdetailsInitiateAddress = null;
        target.tvReOrderdetailsInitiateName = null;
        target.tvReOrderdetailsInitiateMobile = null;
        target.ivBtnReSnachtInitphone = null;
        target.tvReOrderdetailsChargeAddress = null;
        target.tvReOrderdetailsChargeName = null;
        target.tvReOrderdetailsChargeMobile = null;
        target.ivBtnReSnachtChargephone = null;
        target.tvReOrderdetailsOrderamount = null;
        target.tvReOrderdetailsDeliverydistance = null;
        target.tvReOrderdetailsOrdercode = null;
        target.tvReOrderdetailsCreatetime = null;
        target.tvReOrderdetailsRemarks = null;
        target.tvComplaintWhy = null;
        target.tvReSnatchOrderComplaintWhy = null;
        target.tvReSnatchOrderComplaintMess = null;
        target.tv_re_orderdetails_orderweight = null;
        target.recyclerview = null;
        target.rlReSnachtOrderComplaint = null;
        target.tvReOrderdetailsDontanswerSure = null;
        target.tvReOrderdetailsExpecttime = null;
        target.llReOrderdetailsExpecttime = null;
        target.tvReOrderdetailsReceiptTime = null;
        target.llReOrderdetailsReceiptTime = null;
        target.btn_running = null;
        target.rlReOrderdetailsDontanswer = null;
        target.framelayout = null;
        target.ll_popu_top = null;
        target.rlCancel = null;
        target.tvDelete = null;
        target.tvReOrderdetailsCountdown = null;
        target.countdownview = null;
        target.mTvGratuity = null;
        target.ll_yy = null;
        target.tv_Cancellation_Reasons = null;
        target.tv_payment = null;

        // Each listener is removed before its holder field is nulled, because afterward there is
        // no reference left to reach the view. Removing them drops the anonymous listeners, each
        // of which captured target, so the views no longer reference the activity through them.
        tvReAppealView.setOnClickListener(null);
        tvReAppealView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivBtnReSnachtInitphoneView.setOnClickListener(null);
        ivBtnReSnachtInitphoneView = null;
        ivBtnReSnachtChargephoneView.setOnClickListener(null);
        ivBtnReSnachtChargephoneView = null;
        tvReOrderdetailsDontanswerSureView.setOnClickListener(null);
        tvReOrderdetailsDontanswerSureView = null;
        btnRunningView.setOnClickListener(null);
        btnRunningView = null;
        tvDeleteView.setOnClickListener(null);
        // Last holder cleared. A click view added to the constructor needs the same pair of lines
        // here.
        tvDeleteView = null;
    }
}
