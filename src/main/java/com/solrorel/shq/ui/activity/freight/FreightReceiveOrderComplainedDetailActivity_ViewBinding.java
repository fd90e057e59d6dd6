/*
 * Wires the complained-detail activity's layout into its fields and click handling. The
 * two-argument constructor looks up each required view by id in the given root, checks its type
 * and stores it on the target. For five of those views it also keeps a private reference and
 * attaches a debounced listener that forwards the click to the target's onViewClicked. unbind
 * reverses this exactly once: it clears every target field and detaches those five listeners. So
 * the constructor must run before unbind, and unbind may run only once.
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

import com.solrorel.shq.R;

public class FreightReceiveOrderComplainedDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the activity, and set to null there, which is how a second
   * unbind is detected.
   */
  private FreightReceiveOrderComplainedDetailActivity target;

  /**
   * References kept only for the clickable views, so unbind can remove the listeners attached
   * here; display-only views need no such copy.
   */
  private View ivBackView;
  private View rlComplainReasonView;
  private View tvStateView;
  private View tvNumber1View;
  private View tvNumber2View;

  public FreightReceiveOrderComplainedDetailActivity_ViewBinding(
      FreightReceiveOrderComplainedDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below must be present in the
    // activity's content, and binding must happen after the layout is set or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public FreightReceiveOrderComplainedDetailActivity_ViewBinding(
      final FreightReceiveOrderComplainedDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description when the id is
    // absent, so a layout missing any of these ids fails at bind time rather than later through a
    // null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView and fails with the same kind of
    // described error if the layout uses another widget type.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this one target method and pass the clicked view along,
        // so the target must tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views: findRequiredViewAsType does the lookup and the type check in one call,
    // and no listener or private reference is kept for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    target.tvComplainReason = Utils.findRequiredViewAsType(source, R.id.tv_freigt_receive_order_detail_evaluate_complain_value, "field 'tvComplainReason'", TextView.class);
    // The complaint-reason row is bound both as a field and as a click source, following the same
    // four steps as the back button above.
    view = Utils.findRequiredView(source, R.id.rl_freigt_receive_order_detail_evaluate_complain_reason, "field 'rlComplainReason' and method 'onViewClicked'");
    target.rlComplainReason = Utils.castView(view, R.id.rl_freigt_receive_order_detail_evaluate_complain_reason, "field 'rlComplainReason'", RelativeLayout.class);
    rlComplainReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_freigt_receive_order_detail_evaluate_state, "field 'tvState' and method 'onViewClicked'");
    target.tvState = Utils.castView(view, R.id.tv_freigt_receive_order_detail_evaluate_state, "field 'tvState'", TextView.class);
    tvStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvComplainKey = Utils.findRequiredViewAsType(source, R.id.tv_freigt_receive_order_detail_evaluate_complain_key, "field 'tvComplainKey'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_detail_tip, "field 'tvTip'", TextView.class);
    target.tvGoodMessage = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_detail_good_message, "field 'tvGoodMessage'", TextView.class);
    target.tvTheExtraDemand = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_the_extra_demand, "field 'tvTheExtraDemand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_number1, "field 'tvNumber1' and method 'onViewClicked'");
    target.tvNumber1 = Utils.castView(view, R.id.tv_number1, "field 'tvNumber1'", TextView.class);
    tvNumber1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number2, "field 'tvNumber2' and method 'onViewClicked'");
    target.tvNumber2 = Utils.castView(view, R.id.tv_number2, "field 'tvNumber2'", TextView.class);
    tvNumber2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time, "field 'tvAppointmentTime'", TextView.class);
    target.llAppointmentTime = Utils.findRequiredViewAsType(source, R.id.ll_appointment_time, "field 'llAppointmentTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FreightReceiveOrderComplainedDetailActivity target = this.target;
    // Guards against a second unbind, because this.target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call even if the clearing
    // below were to throw.
    this.target = null;

    // After this point any use of these fields by the activity throws a NullPointerException, so
    // the activity must not touch its views once unbound.
    target.ivBack = null;
    target.tvTitle = null;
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
    target.tvComplainReason = null;
    target.rlComplainReason = null;
    target.tvState = null;
    target.tvComplainKey = null;
    target.tvTip = null;
    target.tvGoodMessage = null;
    target.tvTheExtraDemand = null;
    target.tvNumber1 = null;
    target.tvNumber2 = null;
    target.tvAppointmentTime = null;
    target.llAppointmentTime = null;

    // Detaching the listeners drops the anonymous classes, which capture the target through the
    // final constructor parameter and would otherwise keep it reachable from the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlComplainReasonView.setOnClickListener(null);
    rlComplainReasonView = null;
    tvStateView.setOnClickListener(null);
    tvStateView = null;
    tvNumber1View.setOnClickListener(null);
    tvNumber1View = null;
    tvNumber2View.setOnClickListener(null);
    tvNumber2View = null;
  }
}
