/*
 * Wires the freight order detail screen's views into the activity's fields and routes three
 * clickable views to one click handler. The constructor looks up each view by its resource id in a
 * root view, stores it on the activity, and attaches debouncing listeners to the back, delete and
 * examine views. unbind() later clears the activity's view fields and detaches those listeners. It
 * must be called at most once, after construction, and a second call throws.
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

public class FreightReceiveOrderCompleteDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(), which is also how a repeated unbind() is detected.
   */
  private FreightReceiveOrderCompleteDetailActivity target;

  /**
   * Kept only so unbind() can remove the click listener from each clickable view; the activity's
   * own fields are nulled first.
   */
  private View ivBackView;
  private View tvDeleteView;
  private View tvExamineView;

  public FreightReceiveOrderCompleteDetailActivity_ViewBinding(
      FreightReceiveOrderCompleteDetailActivity target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public FreightReceiveOrderCompleteDetailActivity_ViewBinding(
      final FreightReceiveOrderCompleteDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the id is missing. The lookup
    // throws rather than returning null, so every field below is non-null after construction.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops quick repeat taps, so a double tap on back does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the final target, so the activity stays reachable from
        // the view until unbind() clears the listener.
        target.onViewClicked(v);
      }
    });
    // Each of these lookups both finds the view and checks its class, failing with the field name
    // if the layout's widget has a different type.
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
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_freigt_receive_order_detail_state, "field 'tvState'", TextView.class);
    // The delete, examine and back views all call the same onViewClicked and pass the clicked
    // view, so that method has to tell the three apart from its argument.
    view = Utils.findRequiredView(source, R.id.tv_freigt_receive_order_detail_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_freigt_receive_order_detail_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_freigt_receive_order_detail_examine, "field 'tvExamine' and method 'onViewClicked'");
    target.tvExamine = Utils.castView(view, R.id.tv_freigt_receive_order_detail_examine, "field 'tvExamine'", TextView.class);
    tvExamineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_detail_tip, "field 'tvTip'", TextView.class);
    target.tvGoodMessage = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_detail_good_message, "field 'tvGoodMessage'", TextView.class);
    // The field name tvdemand is matched exactly; renaming it in the activity requires changing
    // this line and the one in unbind().
    target.tvdemand = Utils.findRequiredViewAsType(source, R.id.tv_freight_receive_order_the_extra_demand, "field 'tvdemand'", TextView.class);
    target.tvAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time, "field 'tvAppointmentTime'", TextView.class);
    target.llAppointmentTime = Utils.findRequiredViewAsType(source, R.id.ll_appointment_time, "field 'llAppointmentTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FreightReceiveOrderCompleteDetailActivity target = this.target;
    // Guards against a double unbind, which would otherwise fail on the listener views that the
    // first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so the guard above trips even if a later step throws.
    this.target = null;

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
    target.tvState = null;
    target.tvDelete = null;
    target.tvExamine = null;
    target.tvTip = null;
    target.tvGoodMessage = null;
    target.tvdemand = null;
    target.tvAppointmentTime = null;
    target.llAppointmentTime = null;

    // Removing the listeners drops each view's reference to the captured activity, so a view that
    // lives longer does not keep it in memory.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvExamineView.setOnClickListener(null);
    tvExamineView = null;
  }
}
