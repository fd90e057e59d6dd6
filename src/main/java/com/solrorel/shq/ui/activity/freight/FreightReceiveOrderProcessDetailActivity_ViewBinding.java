/*
 * Connects the order detail screen's views to fields of the activity and sends their clicks to it,
 * then undoes all of that on request. The constructor looks up each view by resource id, casts it
 * to the field's type and stores it on the activity. Seven views also get a click listener that
 * calls the activity's single onViewClicked handler. Those seven views are also kept in this
 * object's own fields, so that unbind can clear the activity's fields, detach the listeners and
 * drop its own references. unbind may be called only once per binding.
 */
package com.solrorel.shq.ui.activity.freight;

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

public class FreightReceiveOrderProcessDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set to null by unbind, and that null is how a second unbind
     * call is detected.
     */
    private FreightReceiveOrderProcessDetailActivity target;

    /**
     * References to the views that received a click listener. They are kept here only so unbind
     * can remove those listeners.
     */
    private View ivBackView;
    private View tvRightTextView;
    private View rlPhoneView;
    private View tvAffirmView;
    private View tvNumber1View;
    private View tvNumber2View;
    private View rlAbnormalView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set; otherwise every required lookup fails.
     */
    public FreightReceiveOrderProcessDetailActivity_ViewBinding(FreightReceiveOrderProcessDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view. Each required lookup throws if the id is absent from the
     * hierarchy under source, and the quoted description names the field or method in that error
     * message.
     */
    public FreightReceiveOrderProcessDetailActivity_ViewBinding(final FreightReceiveOrderProcessDetailActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field cast and the listener below, so the field and the
        // listener are on the same view instance.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener ignores clicks that arrive while an earlier click is still being
        // handled, so a fast double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view in this class calls the same handler, so onViewClicked must
                // tell the views apart by the id of the View it receives.
                target.onViewClicked(v);
            }
        });
        // Finds and casts in one step; if the view exists but is not a TextView, the cast fails
        // with an error that names tvTitle.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
        target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        tvRightTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field is typed RelativeLayout, so the view with id layout_title must be a
        // RelativeLayout in the layout.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_detail_time, "field 'tvTime'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_detail_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_detail_start_address, "field 'tvStartAddress'", TextView.class);
        target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_detail_end_address, "field 'tvEndAddress'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_detail_comment, "field 'tvComment'", TextView.class);
        target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_detail_pay_way, "field 'tvPayWay'", TextView.class);
        target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_detail_charge, "field 'tvCharge'", TextView.class);
        target.tvTravellingExpenses = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_detail_travelling_expenses, "field 'tvTravellingExpenses'", TextView.class);
        target.tvReturnFee = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_detail_return_fee, "field 'tvReturnFee'", TextView.class);
        target.tvTravellingExpensesKey = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_detail_travelling_expenses_key, "field 'tvTravellingExpensesKey'", TextView.class);
        target.tvReturnFeeKey = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_detail_return_fee_key, "field 'tvReturnFeeKey'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_freigt_receive_order_detail_state, "field 'tvState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_freigt_receive_order_detail_phone, "field 'rlPhone' and method 'onViewClicked'");
        target.rlPhone = Utils.castView(view, R.id.rl_freigt_receive_order_detail_phone, "field 'rlPhone'", RelativeLayout.class);
        rlPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_freigt_receive_order_detail_affirm, "field 'tvAffirm' and method 'onViewClicked'");
        target.tvAffirm = Utils.castView(view, R.id.tv_freigt_receive_order_detail_affirm, "field 'tvAffirm'", TextView.class);
        tvAffirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_detail_tip, "field 'tvTip'", TextView.class);
        target.tvGoodMessage = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_detail_good_message, "field 'tvGoodMessage'", TextView.class);
        target.tvTheExtraDemand = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_the_extra_demand, "field 'tvTheExtraDemand'", TextView.class);
        // ivAbnormal and tvAbnormal are bound only as fields and get no listener; taps in that
        // area reach the handler through rl_abnormal below.
        target.ivAbnormal = Utils.findRequiredViewAsType(source, R.id.iv_freight_order_detail_abnormal, "field 'ivAbnormal'", ImageView.class);
        target.tvAbnormal = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_detail_abnormal, "field 'tvAbnormal'", TextView.class);
        target.tvAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time, "field 'tvAppointmentTime'", TextView.class);
        target.llAppointmentTime = Utils.findRequiredViewAsType(source, R.id.ll_appointment_time, "field 'llAppointmentTime'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_number1, "field 'tvNumber1' and method 'onViewClicked'");
        target.tvNumber1 = Utils.castView(view, R.id.tv_number1, "field 'tvNumber1'", TextView.class);
        tvNumber1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_number2, "field 'tvNumber2' and method 'onViewClicked'");
        target.tvNumber2 = Utils.castView(view, R.id.tv_number2, "field 'tvNumber2'", TextView.class);
        tvNumber2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The countdown widget comes from an external library. Its class must match the layout's
        // element exactly, or the cast fails at bind time.
        target.countdownView = Utils.findRequiredViewAsType(source, R.id.cd_countdownview, "field 'countdownView'", CountdownView.class);
        target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_countdown, "field 'tvCountdown'", TextView.class);
        target.llCountdownView = Utils.findRequiredViewAsType(source, R.id.ll_countdownview, "field 'llCountdownView'", LinearLayout.class);
        // rl_abnormal is bound only to the click method, so the activity has no field for it and
        // this binding keeps the sole reference.
        view = Utils.findRequiredView(source, R.id.rl_abnormal, "method 'onViewClicked'");
        rlAbnormalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied into a local so the activity's fields can still be cleared after
        // this.target is set to null.
        FreightReceiveOrderProcessDetailActivity target = this.target;
        // A second call finds target already null and throws, so each binding must be released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field nulling so that any later unbind call hits the check above,
        // instead of running the clearing steps again.
        this.target = null;

        // Nulling the view fields drops the activity's references to the view tree; any activity
        // code that reads these fields after unbind will get null.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRightText = null;
        target.rlTitle = null;
        target.tvTime = null;
        target.tvOrderNumber = null;
        target.tvStartAddress = null;
        target.tvEndAddress = null;
        target.tvComment = null;
        target.tvPayWay = null;
        target.tvCharge = null;
        target.tvTravellingExpenses = null;
        target.tvReturnFee = null;
        target.tvTravellingExpensesKey = null;
        target.tvReturnFeeKey = null;
        target.tvState = null;
        target.rlPhone = null;
        target.tvAffirm = null;
        target.tvTip = null;
        target.tvGoodMessage = null;
        target.tvTheExtraDemand = null;
        target.ivAbnormal = null;
        target.tvAbnormal = null;
        target.tvAppointmentTime = null;
        target.llAppointmentTime = null;
        target.tvNumber1 = null;
        target.tvNumber2 = null;
        target.countdownView = null;
        target.tvCountdown = null;
        target.llCountdownView = null;

        // Each anonymous listener captures the activity. Removing the listeners lets the views let
        // go of the activity, and the handler can no longer be called once the fields are null.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvRightTextView.setOnClickListener(null);
        tvRightTextView = null;
        rlPhoneView.setOnClickListener(null);
        rlPhoneView = null;
        tvAffirmView.setOnClickListener(null);
        tvAffirmView = null;
        tvNumber1View.setOnClickListener(null);
        tvNumber1View = null;
        tvNumber2View.setOnClickListener(null);
        tvNumber2View = null;
        // rlAbnormalView is the last listener-bearing view. After this step, neither the activity
        // nor this binding holds a reference to any of the bound views.
        rlAbnormalView.setOnClickListener(null);
        rlAbnormalView = null;
    }
}
