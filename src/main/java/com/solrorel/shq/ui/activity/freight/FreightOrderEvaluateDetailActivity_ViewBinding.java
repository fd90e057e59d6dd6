/*
 * Connects an order-evaluation detail screen to its layout. The constructor looks up each required
 * view by id under a root view, stores the typed view in the activity's fields, and hooks nine of
 * those views to the activity's single onViewClicked(View) handler through debouncing click
 * listeners. The nine clickable views are also kept in this object's own fields, because unbind()
 * still needs them after it has cleared the activity's fields. The constructor must run after the
 * layout is in place and before the activity reads any bound field. unbind() may run only once;
 * afterwards the activity's view fields are null and the nine views have no click listener.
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

public class FreightOrderEvaluateDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind() can clear the activity's fields; unbind() sets it to null, which is
     * how a second unbind() is detected.
     */
    private FreightOrderEvaluateDetailActivity target;

    /**
     * Clickable views are kept here separately from the activity's fields so unbind() can still
     * detach their listeners. The price-detail view at the end of the list has no activity field
     * at all, so this object holds the only reference to it.
     */
    private View ivBackClickView;
    private View ivMessageClickView;
    private View llComplainResultClickView;
    private View tvComplainClickView;
    private View tvAppraiseClickView;
    private View ctvStatusClickView;
    private View tvNumber1ClickView;
    private View tvNumber2ClickView;
    private View priceDetailClickView;

    /**
     * Uses the window's decor view as the search root, so lookups cover the whole window. The
     * content view must already be set, otherwise the first required lookup fails with an
     * exception.
     */
    public FreightOrderEvaluateDetailActivity_ViewBinding(FreightOrderEvaluateDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Runs the lookups in a fixed order and stops at the first failure. A missing id or a view of
     * the wrong class throws IllegalStateException, and the quoted names in the description string
     * appear in that message; for example, a layout without iv_back fails naming 'ivBack' and
     * 'onViewClicked'. Fields assigned before the failure stay set on the activity.
     */
    public FreightOrderEvaluateDetailActivity_ViewBinding(final FreightOrderEvaluateDetailActivity target,
                                                          View source) {
        this.target = target;
        View view;
        // Clickable views are found once as a plain View, so the same reference can be cast into
        // the activity field, stored for unbind() and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
        // The anonymous listener captures the constructor's target parameter, not this.target, so
        // it keeps the activity reachable until unbind() removes the listener from the view.
        // DebouncingOnClickListener drops a further click that arrives before its reset runs, so a
        // quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click binding are looked up and cast in one call and are not remembered
        // here; unbind() only clears them from the activity.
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
        // The layout id layout_title differs from the field name rlTitle; the description string
        // carries the field name, and that name is what an error for a missing layout_title
        // reports.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'rlTitle'",
                RelativeLayout.class);
        target.tvComplainResult = Utils.findRequiredViewAsType(source,
                R.id.tv_freigt_order_detail_evaluate_complain_value, "field 'tvComplainResult'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_freigt_order_detail_evaluate_complain_result,
                "field 'llComplainResult' and method 'onViewClicked'");
        target.llComplainResult = Utils.castView(view,
                R.id.ll_freigt_order_detail_evaluate_complain_result, "field 'llComplainResult'",
                LinearLayout.class);
        llComplainResultClickView = view;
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
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_freigt_order_detail_evaluate_state,
                "field 'tvState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_freigt_order_detail_evaluate_complain,
                "field 'tvComplain' and method 'onViewClicked'");
        target.tvComplain = Utils.castView(view,
                R.id.tv_freigt_order_detail_evaluate_complain, "field 'tvComplain'", TextView.class);
        tvComplainClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_freigt_order_detail_evaluate_appraise,
                "field 'tvAppraise' and method 'onViewClicked'");
        target.tvAppraise = Utils.castView(view,
                R.id.tv_freigt_order_detail_evaluate_appraise, "field 'tvAppraise'", TextView.class);
        tvAppraiseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llAction = Utils.findRequiredViewAsType(source, R.id.ll_freigt_order_detail_evaluate_action,
                "field 'llAction'", LinearLayout.class);
        // Cast to the app's CircleTextView; if the element with this id is of a different class,
        // castView throws rather than storing a wrongly typed reference.
        view = Utils.findRequiredView(source, R.id.ctv_freight_order_detail_status,
                "field 'ctvStatus' and method 'onViewClicked'");
        target.ctvStatus = Utils.castView(view, R.id.ctv_freight_order_detail_status,
                "field 'ctvStatus'", CircleTextView.class);
        ctvStatusClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as the library's CountdownView class, so the layout element with this id must be
        // that class or a subclass.
        target.countdownView = Utils.findRequiredViewAsType(source, R.id.cd_countdownview,
                "field 'countdownView'", CountdownView.class);
        target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_re_orderdetails_countdown,
                "field 'tvCountdown'", TextView.class);
        target.tvCountdownEnd = Utils.findRequiredViewAsType(source,
                R.id.tv_re_orderdetails_countdown_end, "field 'tvCountdownEnd'", TextView.class);
        target.llCountdownView = Utils.findRequiredViewAsType(source, R.id.ll_countdownview,
                "field 'llCountdownView'", LinearLayout.class);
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
        // StarRatingBar is an app widget; as with every typed lookup here, a mismatch between the
        // layout element and this class fails at bind time instead of at first use.
        target.srbStar = Utils.findRequiredViewAsType(source, R.id.srb_freight_order_star, "field 'srbStar'",
                StarRatingBar.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_detail_distance,
                "field 'tvDistance'", TextView.class);
        target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_detail_car_number,
                "field 'tvCarNumber'", TextView.class);
        // Every click in this file, including those on tv_number1 and tv_number2, goes to the same
        // onViewClicked(View). The handler receives the clicked view, so it must tell the nine
        // sources apart from that view, for example by its id.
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
        // This is only a click binding: the description names a method but no field, so the view
        // is not cast and the activity never holds it.
        view = Utils.findRequiredView(source, R.id.tv_btn_price_detail, "method 'onViewClicked'");
        priceDetailClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Reverses the constructor: it first clears the activity's view fields, then detaches and
     * forgets the click listeners.
     */
    @Override
    public void unbind() {
        FreightOrderEvaluateDetailActivity target = this.target;
        // Reading the field into a local before clearing it lets this check reject a second call
        // with IllegalStateException, while the first call still has the activity to work on.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the per-field work, so a repeated unbind() is refused even if a later
        // step throws.
        this.target = null;

        // Nulling each field drops the activity's references to views of the old layout. Any
        // activity code that reads these fields after unbind() sees null.
        target.ivBack = null;
        target.tvTitle = null;
        target.ivMessage = null;
        target.rlTitle = null;
        target.tvComplainResult = null;
        target.llComplainResult = null;
        target.tvTime = null;
        target.tvStartAddress = null;
        target.tvEndAddress = null;
        target.tvPrice = null;
        target.tvState = null;
        target.tvComplain = null;
        target.tvAppraise = null;
        target.llAction = null;
        target.ctvStatus = null;
        target.countdownView = null;
        target.tvCountdown = null;
        target.tvCountdownEnd = null;
        target.llCountdownView = null;
        target.tvChauffeur = null;
        target.tvPhone = null;
        target.tvCarCategory = null;
        target.tvOrderNumber = null;
        target.tvGoodAddress = null;
        target.tvPayWay = null;
        target.tvComment = null;
        target.tvExtraVal = null;
        target.srbStar = null;
        target.tvDistance = null;
        target.tvCarNumber = null;
        target.tvNumber1 = null;
        target.tvNumber2 = null;
        target.tvAppointmentTime2 = null;
        target.llAppointmentTime2 = null;

        // Listeners are removed because each one holds the activity. Nulling the stored views
        // afterwards leaves this object with no view references.
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        ivMessageClickView.setOnClickListener(null);
        ivMessageClickView = null;
        llComplainResultClickView.setOnClickListener(null);
        llComplainResultClickView = null;
        tvComplainClickView.setOnClickListener(null);
        tvComplainClickView = null;
        tvAppraiseClickView.setOnClickListener(null);
        tvAppraiseClickView = null;
        ctvStatusClickView.setOnClickListener(null);
        ctvStatusClickView = null;
        tvNumber1ClickView.setOnClickListener(null);
        tvNumber1ClickView = null;
        tvNumber2ClickView.setOnClickListener(null);
        tvNumber2ClickView = null;
        priceDetailClickView.setOnClickListener(null);
        priceDetailClickView = null;
    }
}
