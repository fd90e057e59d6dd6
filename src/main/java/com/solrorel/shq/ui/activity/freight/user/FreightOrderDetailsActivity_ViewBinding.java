/*
 * Looks up the views of a freight order details screen from a root view and stores them in the
 * activity's fields. It routes clicks on four of them (the two number texts, the back image and
 * the grab button) to the activity's onViewClicked, passing the clicked view. The constructor does
 * all lookups and listener wiring at once. unbind reverses it by clearing every field and
 * listener, and it can succeed only once. The four clickable views are also kept here, so unbind
 * can still detach their listeners after the activity's fields are nulled.
 */
package com.solrorel.shq.ui.activity.freight.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class FreightOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private FreightOrderDetailsActivity target;

  /**
   * Kept apart from the activity's field so unbind can still reach the view to remove its click
   * listener.
   */
  private View tvNumber1View;

  private View tvNumber2View;

  private View ivBackView;

  private View btnGrabASingleView;

  /**
   * Binds against the window's decor view, so the activity's content must already be set for the
   * ids to be found.
   */
  public FreightOrderDetailsActivity_ViewBinding(FreightOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent or the view has the wrong type; the quoted
   * description names the field and method in that error message.
   */
  public FreightOrderDetailsActivity_ViewBinding(final FreightOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTravelExpensesCarModel = Utils.findRequiredViewAsType(source, R.id.tv_travel_expenses_car_model, "field 'tvTravelExpensesCarModel'", TextView.class);
    target.tvReturnExpensescarModel = Utils.findRequiredViewAsType(source, R.id.tv_return_expensescar_model, "field 'tvReturnExpensescarModel'", TextView.class);
    // Found untyped first so the same view can be cast into the field and also given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_number1, "field 'tvNumber1' and method 'onViewClicked'");
    target.tvNumber1 = Utils.castView(view, R.id.tv_number1, "field 'tvNumber1'", TextView.class);
    tvNumber1View = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a double tap reaches onViewClicked once.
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
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderDetailsType = Utils.findRequiredViewAsType(source, R.id.tv_order_details_type, "field 'tvOrderDetailsType'", TextView.class);
    target.tvOrderDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_order_details_time, "field 'tvOrderDetailsTime'", TextView.class);
    target.tvOrderDetailsDistance = Utils.findRequiredViewAsType(source, R.id.tv_order_details_distance, "field 'tvOrderDetailsDistance'", TextView.class);
    target.tvOrderDetailsStartLocation = Utils.findRequiredViewAsType(source, R.id.tv_order_details_start_location, "field 'tvOrderDetailsStartLocation'", TextView.class);
    target.tvOrderDetailsEndLocation = Utils.findRequiredViewAsType(source, R.id.tv_order_details_end_location, "field 'tvOrderDetailsEndLocation'", TextView.class);
    target.tvOrderDetailsGoodsInformation = Utils.findRequiredViewAsType(source, R.id.tv_order_details_goods_information, "field 'tvOrderDetailsGoodsInformation'", TextView.class);
    target.tvOrderDetailsRemarks = Utils.findRequiredViewAsType(source, R.id.tv_order_details_remarks, "field 'tvOrderDetailsRemarks'", TextView.class);
    target.tvOrderDetailsPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_order_details_payment_method, "field 'tvOrderDetailsPaymentMethod'", TextView.class);
    target.tvOrderDetailsPaymentPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_details_payment_price, "field 'tvOrderDetailsPaymentPrice'", TextView.class);
    target.tvOrderDetailsTravelExpenses = Utils.findRequiredViewAsType(source, R.id.tv_order_details_travel_expenses, "field 'tvOrderDetailsTravelExpenses'", TextView.class);
    target.tvOrderDetailsReturnJourney = Utils.findRequiredViewAsType(source, R.id.tv_order_details_return_journey, "field 'tvOrderDetailsReturnJourney'", TextView.class);
    target.tvOrderDetailsTip = Utils.findRequiredViewAsType(source, R.id.tv_order_details_tip, "field 'tvOrderDetailsTip'", TextView.class);
    target.tvOrderDetailsChargeStandard = Utils.findRequiredViewAsType(source, R.id.tv_order_details_charge_standard, "field 'tvOrderDetailsChargeStandard'", TextView.class);
    // The grab button uses the same onViewClicked entry as the other three, so the activity must
    // tell them apart by the view's id.
    view = Utils.findRequiredView(source, R.id.btn_grab_a_single, "field 'btnGrabASingle' and method 'onViewClicked'");
    target.btnGrabASingle = Utils.castView(view, R.id.btn_grab_a_single, "field 'btnGrabASingle'", Button.class);
    btnGrabASingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FreightOrderDetailsActivity target = this.target;
    // The first call nulls target, so any repeat call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTravelExpensesCarModel = null;
    target.tvReturnExpensescarModel = null;
    target.tvNumber1 = null;
    target.tvNumber2 = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvOrderDetailsType = null;
    target.tvOrderDetailsTime = null;
    target.tvOrderDetailsDistance = null;
    target.tvOrderDetailsStartLocation = null;
    target.tvOrderDetailsEndLocation = null;
    target.tvOrderDetailsGoodsInformation = null;
    target.tvOrderDetailsRemarks = null;
    target.tvOrderDetailsPaymentMethod = null;
    target.tvOrderDetailsPaymentPrice = null;
    target.tvOrderDetailsTravelExpenses = null;
    target.tvOrderDetailsReturnJourney = null;
    target.tvOrderDetailsTip = null;
    target.tvOrderDetailsChargeStandard = null;
    target.btnGrabASingle = null;

    // Removing the listeners matters because each anonymous listener captures target, and would
    // otherwise keep the activity reachable through its view.
    tvNumber1View.setOnClickListener(null);
    tvNumber1View = null;
    tvNumber2View.setOnClickListener(null);
    tvNumber2View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnGrabASingleView.setOnClickListener(null);
    btnGrabASingleView = null;
  }
}
