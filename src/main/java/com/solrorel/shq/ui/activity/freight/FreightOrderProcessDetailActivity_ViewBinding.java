/*
 * Connects an in-progress order detail screen to its layout. The constructor finds each required
 * view by id under a root view, assigns the typed views to the activity's fields, and wires eleven
 * views to the activity's single onViewClicked(View) handler through debouncing click listeners.
 * Those eleven views are also kept in this object's fields so unbind() can still reach them after
 * the activity's fields are cleared; two of them, the price-detail button and the abnormal row,
 * are kept only here. Binding must happen after the layout is set and before any read of the bound
 * fields, and unbind() may run only once.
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
import com.solrorel.shq.widget.StarRatingBar;
import com.solrorel.shq.widget.freight.CircleTextView;

public class FreightOrderProcessDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() uses the null value to refuse a second
     * call.
     */
    private FreightOrderProcessDetailActivity target;

    /**
     * Each entry is a view that received a listener in the constructor. unbind() clears the
     * listener and then the entry for the same eleven views.
     */
    private View ivBackClickView;
    private View ivMessageClickView;
    private View tvCancelClickView;
    private View llCallClickView;
    private View ctvStatusClickView;
    private View tvRightTextClickView;
    private View tvActionClickView;
    private View tvNumber1ClickView;
    private View tvNumber2ClickView;
    private View priceDetailClickView;
    private View rlAbnormalClickView;

    /**
     * Searches from the window's decor view, so any view in the window can be bound. If called
     * before the content view exists, the first required lookup throws.
     */
    public FreightOrderProcessDetailActivity_ViewBinding(FreightOrderProcessDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run top to bottom and abort with IllegalStateException on the first missing id or
     * wrong view class. The description string names the field and, where present, the method, so
     * the message points at the binding that failed. Fields assigned before the failure remain
     * set.
     */
    public FreightOrderProcessDetailActivity_ViewBinding(final FreightOrderProcessDetailActivity target,
                                                         View source) {
        this.target = target;
        View view;
        // Found as a View first so one reference serves three purposes: it is cast into the
        // activity field, remembered for unbind() and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
        // The listener closes over the final target parameter, so the activity stays reachable
        // from this view until unbind() removes the listener. The debouncing base class ignores a
        // click that arrives before its reset runs, so a fast double tap on back calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
        target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        ivMessageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'rlTitle'",
                RelativeLayout.class);
        // Non-clickable views are found and cast in one step and are not remembered here; unbind()
        // only nulls them in the activity.
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_freigt_order_detail_process_state,
                "field 'tvState'", TextView.class);
        // tvCancel, llCall and the other clickable views all report to the same
        // onViewClicked(View), so that handler has to tell them apart using the view it is given,
        // for example by its id.
        view = Utils.findRequiredView(source, R.id.tv_freigt_order_detail_process_cancel,
                "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view,
                R.id.tv_freigt_order_detail_process_cancel, "field 'tvCancel'", TextView.class);
        tvCancelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A LinearLayout is made clickable here, so a tap anywhere inside it that no child
        // consumes reaches onViewClicked with this layout as the view.
        view = Utils.findRequiredView(source, R.id.ll_freigt_order_detail_process_call,
                "field 'llCall' and method 'onViewClicked'");
        target.llCall = Utils.castView(view,
                R.id.ll_freigt_order_detail_process_call, "field 'llCall'", LinearLayout.class);
        llCallClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlChauffeur = Utils.findRequiredViewAsType(source, R.id.rl_freight_order_detail_chauffeur,
                "field 'rlChauffeur'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ctv_freight_order_detail_status,
                "field 'ctvStatus' and method 'onViewClicked'");
        // Cast to the app's CircleTextView; a layout element of another class makes castView throw
        // instead of storing a mistyped reference.
        target.ctvStatus = Utils.castView(view, R.id.ctv_freight_order_detail_status,
                "field 'ctvStatus'", CircleTextView.class);
        ctvStatusClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_detail_time, "field 'tvTime'",
                TextView.class);
        target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_detail_start_address,
                "field 'tvStartAddress'", TextView.class);
        target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_detail_end_address,
                "field 'tvEndAddress'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_detail_price, "field 'tvPrice'",
                TextView.class);
        target.tvChauffeur = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_detail_chauffeur,
                "field 'tvChauffeur'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_detail_phone,
                "field 'tvPhone'", TextView.class);
        target.tvCarCategory = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_detail_car_category,
                "field 'tvCarCategory'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source,
                R.id.tv_freight_order_detail_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvGoodAddress = Utils.findRequiredViewAsType(source,
                R.id.tv_freight_order_detail_good_address, "field 'tvGoodAddress'", TextView.class);
        target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_detail_pay_way,
                "field 'tvPayWay'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_detail_comment,
                "field 'tvComment'", TextView.class);
        target.tvExtraVal = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_detail_extraVal,
                "field 'tvExtraVal'", TextView.class);
        // This lookup is required like every other one here. A layout lacking tv_right_text stops
        // binding at this point with an exception, leaving later fields such as tvAction unset.
        view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
        target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
        tvRightTextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_freigt_order_detail_process_action,
                "field 'tvAction' and method 'onViewClicked'");
        target.tvAction = Utils.castView(view,
                R.id.tv_freigt_order_detail_process_action, "field 'tvAction'", TextView.class);
        tvActionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llAction = Utils.findRequiredViewAsType(source, R.id.ll_freigt_order_detail_process_action,
                "field 'llAction'", LinearLayout.class);
        // Typed lookups for the app's StarRatingBar and the library's CountdownView check the
        // class at bind time, so a mismatched layout fails here rather than at first use.
        target.srbStar = Utils.findRequiredViewAsType(source, R.id.srb_freight_order_star, "field 'srbStar'",
                StarRatingBar.class);
        target.countdownView = Utils.findRequiredViewAsType(source, R.id.cd_countdownview,
                "field 'countdownView'", CountdownView.class);
        target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_countdown,
                "field 'tvCountdown'", TextView.class);
        target.tvCounddownEnd = Utils.findRequiredViewAsType(source,
                R.id.tv_re_orderdetails_countdown_end, "field 'tvCounddownEnd'", TextView.class);
        target.llCountdownView = Utils.findRequiredViewAsType(source, R.id.ll_countdownview,
                "field 'llCountdownView'", LinearLayout.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_detail_distance,
                "field 'tvDistance'", TextView.class);
        target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_detail_car_number,
                "field 'tvCarNumber'", TextView.class);
        // tvAbnormal and ivAbnormal are bound only as fields; the click for that area is bound
        // separately on rl_abnormal near the end of the constructor.
        target.tvAbnormal = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_detail_abnormal,
                "field 'tvAbnormal'", TextView.class);
        target.ivAbnormal = Utils.findRequiredViewAsType(source, R.id.iv_freight_order_detail_abnormal,
                "field 'ivAbnormal'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_number1, "field 'tvNumber1' and method 'onViewClicked'");
        target.tvNumber1 = Utils.castView(view, R.id.tv_number1, "field 'tvNumber1'", TextView.class);
        tvNumber1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_number2, "field 'tvNumber2' and method 'onViewClicked'");
        target.tvNumber2 = Utils.castView(view, R.id.tv_number2, "field 'tvNumber2'", TextView.class);
        tvNumber2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAppointmentTime2 = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time2,
                "field 'tvAppointmentTime2'", TextView.class);
        target.llAppointmentTime2 = Utils.findRequiredViewAsType(source, R.id.ll_appointment_time2,
                "field 'llAppointmentTime2'", LinearLayout.class);
        // Click-only bindings: the description names only the method, so neither this view nor
        // rl_abnormal below is cast or assigned to the activity. Their click-view fields are the
        // only references unbind() has to them.
        view = Utils.findRequiredView(source, R.id.tv_btn_price_detail, "method 'onViewClicked'");
        priceDetailClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like every listener in this constructor, this one calls target.onViewClicked(v), here
        // with rl_abnormal's view; it is the eleventh click binding.
        view = Utils.findRequiredView(source, R.id.rl_abnormal, "method 'onViewClicked'");
        rlAbnormalClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Reverses the constructor in two passes: first the activity's view fields, then the stored
     * clickable views.
     */
    @Override
    public void unbind() {
        FreightOrderProcessDetailActivity target = this.target;
        // The local copy keeps the activity available for the clearing below while this.target is
        // nulled. The null check turns a second unbind() into an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity no longer references the bound views, and any of
        // its code that reads them sees null.
        target.ivBack = null;
        target.tvTitle = null;
        target.ivMessage = null;
        target.rlTitle = null;
        target.tvState = null;
        target.tvCancel = null;
        target.llCall = null;
        target.rlChauffeur = null;
        target.ctvStatus = null;
        target.tvTime = null;
        target.tvStartAddress = null;
        target.tvEndAddress = null;
        target.tvPrice = null;
        target.tvChauffeur = null;
        target.tvPhone = null;
        target.tvCarCategory = null;
        target.tvOrderNumber = null;
        target.tvGoodAddress = null;
        target.tvPayWay = null;
        target.tvComment = null;
        target.tvExtraVal = null;
        target.tvRightText = null;
        target.tvAction = null;
        target.llAction = null;
        target.srbStar = null;
        target.countdownView = null;
        target.tvCountdown = null;
        target.tvCounddownEnd = null;
        target.llCountdownView = null;
        target.tvDistance = null;
        target.tvCarNumber = null;
        target.tvAbnormal = null;
        target.ivAbnormal = null;
        target.tvNumber1 = null;
        target.tvNumber2 = null;
        target.tvAppointmentTime2 = null;
        target.llAppointmentTime2 = null;

        // Listeners are removed because each one captures the activity; leaving them would keep
        // the activity reachable from these views. Nulling each field afterwards drops this
        // object's own view references.
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        ivMessageClickView.setOnClickListener(null);
        ivMessageClickView = null;
        tvCancelClickView.setOnClickListener(null);
        tvCancelClickView = null;
        llCallClickView.setOnClickListener(null);
        llCallClickView = null;
        ctvStatusClickView.setOnClickListener(null);
        ctvStatusClickView = null;
        tvRightTextClickView.setOnClickListener(null);
        tvRightTextClickView = null;
        tvActionClickView.setOnClickListener(null);
        tvActionClickView = null;
        tvNumber1ClickView.setOnClickListener(null);
        tvNumber1ClickView = null;
        tvNumber2ClickView.setOnClickListener(null);
        tvNumber2ClickView = null;
        priceDetailClickView.setOnClickListener(null);
        priceDetailClickView = null;
        // rlAbnormalClickView is the last of the eleven; any click binding added to the
        // constructor needs a matching pair of lines here.
        rlAbnormalClickView.setOnClickListener(null);
        rlAbnormalClickView = null;
    }
}
