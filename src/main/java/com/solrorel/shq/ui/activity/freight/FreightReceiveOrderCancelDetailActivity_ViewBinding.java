/*
 * Connects FreightReceiveOrderCancelDetailActivity's annotated view fields and its onViewClicked
 * method to the views in a layout. The constructor looks up each view by id under source, casts it
 * to the field's type and assigns it to the field. Four views (back, both number views and
 * rl_abnormal) also get a debouncing click listener that forwards to onViewClicked. unbind nulls
 * every field, removes those four listeners and drops the target, and it may run only once per
 * instance.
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

public class FreightReceiveOrderCancelDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which unbind then checks to refuse a second call.
   */
  private FreightReceiveOrderCancelDetailActivity target;

  /**
   * Each of these four fields keeps one view that got a click listener, so unbind can remove the
   * listener. The rl_abnormal view has no activity field, so this is the only place it is kept.
   */
  private View view2131297364;

  private View view2131299924;

  private View view2131299925;

  private View view2131298560;

  public FreightReceiveOrderCancelDetailActivity_ViewBinding(
      FreightReceiveOrderCancelDetailActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must
    // already be set; a required id that is not found throws.
    this(target, target.getWindow().getDecorView());
  }

  public FreightReceiveOrderCancelDetailActivity_ViewBinding(
      final FreightReceiveOrderCancelDetailActivity target, View source) {
    this.target = target;

    View view;
    // The text names the field and method that need this view, and ButterKnife puts it in the
    // error when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297364 = view;
    // The debouncing listener drops a click that comes right after another one has been handled,
    // so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that need no
    // listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_detail_time, "field 'tvTime'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_detail_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_detail_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_detail_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_detail_comment, "field 'tvComment'", TextView.class);
    target.tvDemand = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_the_extra_demand, "field 'tvDemand'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_detail_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_detail_charge, "field 'tvCharge'", TextView.class);
    target.tvTravellingExpenses = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_detail_travelling_expenses, "field 'tvTravellingExpenses'", TextView.class);
    target.tvReturnFee = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_detail_return_fee, "field 'tvReturnFee'", TextView.class);
    target.tvTravellingExpensesKey = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_detail_travelling_expenses_key, "field 'tvTravellingExpensesKey'", TextView.class);
    target.tvReturnFeeKey = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_detail_return_fee_key, "field 'tvReturnFeeKey'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_freigt_receive_order_detail_state, "field 'tvState'", TextView.class);
    target.tvGoodMessage = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_detail_good_message, "field 'tvGoodMessage'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_detail_tip, "field 'tvTip'", TextView.class);
    target.ivAbnormal = Utils.findRequiredViewAsType(source, R.id.iv_freight_order_detail_abnormal, "field 'ivAbnormal'", ImageView.class);
    target.tvAbnormal = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_detail_abnormal, "field 'tvAbnormal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_number1, "field 'tvNumber1' and method 'onViewClicked'");
    target.tvNumber1 = Utils.castView(view, R.id.tv_number1, "field 'tvNumber1'", TextView.class);
    view2131299924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number2, "field 'tvNumber2' and method 'onViewClicked'");
    target.tvNumber2 = Utils.castView(view, R.id.tv_number2, "field 'tvNumber2'", TextView.class);
    view2131299925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time, "field 'tvAppointmentTime'", TextView.class);
    target.llAppointmentTime = Utils.findRequiredViewAsType(source, R.id.ll_appointment_time, "field 'llAppointmentTime'", LinearLayout.class);
    target.tvCancellationReasons = Utils.findRequiredViewAsType(source, R.id.tv_Cancellation_Reasons, "field 'tvCancellationReasons'", TextView.class);
    target.llyy = Utils.findRequiredViewAsType(source, R.id.ll_yy, "field 'llyy'", LinearLayout.class);
    target.tv_payment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tv_payment'", TextView.class);
    // rl_abnormal is bound only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.rl_abnormal, "method 'onViewClicked'");
    view2131298560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FreightReceiveOrderCancelDetailActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views even if the activity object lives on. The fields must
    // not be read after this.
    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvTime = null;
    target.tvOrderNumber = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.tvComment = null;
    target.tvDemand = null;
    target.tvPayWay = null;
    target.tvCharge = null;
    target.tvTravellingExpenses = null;
    target.tvReturnFee = null;
    target.tvTravellingExpensesKey = null;
    target.tvReturnFeeKey = null;
    target.tvState = null;
    target.tvGoodMessage = null;
    target.tvTip = null;
    target.ivAbnormal = null;
    target.tvAbnormal = null;
    target.tvNumber1 = null;
    target.tvNumber2 = null;
    target.tvAppointmentTime = null;
    target.llAppointmentTime = null;
    target.tvCancellationReasons = null;
    target.llyy = null;
    target.tv_payment = null;

    // Removing the listeners releases the anonymous classes that hold the activity, and each view
    // field is then cleared too.
    view2131297364.setOnClickListener(null);
    view2131297364 = null;
    view2131299924.setOnClickListener(null);
    view2131299924 = null;
    view2131299925.setOnClickListener(null);
    view2131299925 = null;
    view2131298560.setOnClickListener(null);
    view2131298560 = null;
  }
}
