/*
 * Binds the price details screen's views into the activity's fields and wires two click targets.
 * The back image forwards to onViewClicked(View). The right-hand title text calls
 * onViewClicked(View) and then the no-argument onViewClicked, so one tap runs both handlers in
 * that order. unbind clears all fields, detaches both listeners and throws if called again.
 */
package com.solrorel.shq.ui.activity.freight.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class FreightPriceDetailsActivity_ViewBinding implements Unbinder {
  private FreightPriceDetailsActivity target;

  /**
   * Both clickable views are kept here so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View ivBackView;

  private View tvRightTextView;

  /**
   * Uses the window's decor view as the search root for every id.
   */
  public FreightPriceDetailsActivity_ViewBinding(FreightPriceDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreightPriceDetailsActivity_ViewBinding(final FreightPriceDetailsActivity target,
      View source) {
    this.target = target;

    View view;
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
    // This one view is bound to both activity methods; the description string lists both for the
    // error Butter Knife raises if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText', method 'onViewClicked', and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        // Runs after onViewClicked(View), which has no branch for this id, so this call is what
        // opens the rates screen.
        target.onViewClicked();
      }
    });
    target.tvPriceDetailsAumount = Utils.findRequiredViewAsType(source, R.id.tv_price_details_aumount, "field 'tvPriceDetailsAumount'", TextView.class);
    target.tvPriceDetailVehicle = Utils.findRequiredViewAsType(source, R.id.tv_price_detail_vehicle, "field 'tvPriceDetailVehicle'", TextView.class);
    target.tvPriceDetailExpectedToDrive = Utils.findRequiredViewAsType(source, R.id.tv_price_detail_expected_to_drive, "field 'tvPriceDetailExpectedToDrive'", TextView.class);
    target.tvPriceDetailStartingPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_detail_starting_price, "field 'tvPriceDetailStartingPrice'", TextView.class);
    target.tvPriceDetailGoBeyondPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_detail_go_beyond_price, "field 'tvPriceDetailGoBeyondPrice'", TextView.class);
    target.tvPriceDetailOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_detail_order_price, "field 'tvPriceDetailOrderPrice'", TextView.class);
    target.tvStartFreeRenge = Utils.findRequiredViewAsType(source, R.id.tv_start_free_renge, "field 'tvStartFreeRenge'", TextView.class);
    target.tvFreeRenge = Utils.findRequiredViewAsType(source, R.id.tv_free_renge, "field 'tvFreeRenge'", TextView.class);
    target.tv_detail_order_price = Utils.findRequiredViewAsType(source, R.id.tv_detail_order_price, "field 'tv_detail_order_price'", TextView.class);
    // The field name and the id differ here: tvFanchengPrice is looked up by
    // tv_price_detail_fancheng_price.
    target.tvFanchengPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_detail_fancheng_price, "field 'tvFanchengPrice'", TextView.class);
    // Container that FreightPriceDetailsActivity makes visible only when the price bean came from
    // the bundle.
    target.ll_charge_fancheng = Utils.findRequiredViewAsType(source, R.id.ll_charge_fancheng, "field 'll_charge_fancheng'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FreightPriceDetailsActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvPriceDetailsAumount = null;
    target.tvPriceDetailVehicle = null;
    target.tvPriceDetailExpectedToDrive = null;
    target.tvPriceDetailStartingPrice = null;
    target.tvPriceDetailGoBeyondPrice = null;
    target.tvPriceDetailOrderPrice = null;
    target.tvStartFreeRenge = null;
    target.tvFreeRenge = null;
    target.tv_detail_order_price = null;
    target.tvFanchengPrice = null;
    target.ll_charge_fancheng = null;

    // Detaching the listeners drops their captured reference to the activity held through these
    // views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
  }
}
