/*
 * Connects the activity's annotated view fields to the views in its layout and routes taps on the
 * back icon and the order button to onViewClicked. The constructor looks up each view by id and
 * casts it to the field's type. unbind reverses this by clearing the fields and both click
 * listeners, and may run only once per binding.
 */
package com.solrorel.shq.ui.activity.freight.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class FreightConfirmationOfTheOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private FreightConfirmationOfTheOrderActivity target;

  /**
   * Kept only so unbind can detach the listener set on this view; btnOrderView serves the same
   * purpose for the order button.
   */
  private View ivBackView;

  private View btnOrderView;

  public FreightConfirmationOfTheOrderActivity_ViewBinding(
      FreightConfirmationOfTheOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FreightConfirmationOfTheOrderActivity_ViewBinding(
      final FreightConfirmationOfTheOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description names the field
    // and method, so the error points at the binding that failed.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to onViewClicked,
    // which also limits duplicate order submissions from quick double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step, failing if the view is absent or of
    // another type. Views without click handlers need no extra reference for unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvConfirmationOfOrderCarTime = Utils.findRequiredViewAsType(source, R.id.tv_confirmation_of_order_car_time, "field 'tvConfirmationOfOrderCarTime'", TextView.class);
    target.tvConfirmationOfOrderCarModels = Utils.findRequiredViewAsType(source, R.id.tv_confirmation_of_order_car_models, "field 'tvConfirmationOfOrderCarModels'", TextView.class);
    target.tvConfirmationOfOrderOriginatingPlace = Utils.findRequiredViewAsType(source, R.id.tv_confirmation_of_order_originating_place, "field 'tvConfirmationOfOrderOriginatingPlace'", TextView.class);
    target.tvConfirmationOfOrderCarDestination = Utils.findRequiredViewAsType(source, R.id.tv_confirmation_of_order_car_destination, "field 'tvConfirmationOfOrderCarDestination'", TextView.class);
    target.tvConfirmationOfOrderContactNumber = Utils.findRequiredViewAsType(source, R.id.tv_confirmation_of_order_contact_number, "field 'tvConfirmationOfOrderContactNumber'", TextView.class);
    target.tvConfirmationOfOrderEstimatePrice = Utils.findRequiredViewAsType(source, R.id.tv_confirmation_of_order_estimate_price, "field 'tvConfirmationOfOrderEstimatePrice'", TextView.class);
    target.cbConfirmationOfOrderPayOnDelivery = Utils.findRequiredViewAsType(source, R.id.cb_confirmation_of_order_pay_on_delivery, "field 'cbConfirmationOfOrderPayOnDelivery'", CheckBox.class);
    target.cbConfirmationOfOrderPaymentForReceiptOfGoods = Utils.findRequiredViewAsType(source, R.id.cb_confirmation_of_order_payment_for_receipt_of_goods, "field 'cbConfirmationOfOrderPaymentForReceiptOfGoods'", CheckBox.class);
    // Follows the same pattern as the back icon: the view is found, cast, kept for unbind and
    // given a debounced listener.
    view = Utils.findRequiredView(source, R.id.btn_confirmation_of_order_immediately_order, "field 'btnConfirmationOfOrderImmediatelyOrder' and method 'onViewClicked'");
    target.btnConfirmationOfOrderImmediatelyOrder = Utils.castView(view, R.id.btn_confirmation_of_order_immediately_order, "field 'btnConfirmationOfOrderImmediatelyOrder'", Button.class);
    btnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FreightConfirmationOfTheOrderActivity target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivMessage = null;
    target.tvRightText = null;
    target.rlTitle = null;
    target.tvConfirmationOfOrderCarTime = null;
    target.tvConfirmationOfOrderCarModels = null;
    target.tvConfirmationOfOrderOriginatingPlace = null;
    target.tvConfirmationOfOrderCarDestination = null;
    target.tvConfirmationOfOrderContactNumber = null;
    target.tvConfirmationOfOrderEstimatePrice = null;
    target.cbConfirmationOfOrderPayOnDelivery = null;
    target.cbConfirmationOfOrderPaymentForReceiptOfGoods = null;
    target.btnConfirmationOfOrderImmediatelyOrder = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
  }
}
