/*
 * Connects ShopVoucherAddActivity's annotated fields to views in its layout and forwards clicks.
 * The constructor looks up each view by id under source and assigns it to the matching field. For
 * the back icon, type label, add button and type frame it also installs a
 * DebouncingOnClickListener that calls the activity's onClick. unbind reverses this: it clears the
 * fields and listeners, drops the activity reference, and may run only once.
 */
package com.solrorel.shq.baiye.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class ShopVoucherAddActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can null the activity's fields; set to null there, which marks the binding as
   * cleared.
   */
  private ShopVoucherAddActivity target;

  /**
   * Clickable views are kept separately so unbind can detach their listeners after the activity
   * fields are cleared.
   */
  private View heatBackeClickView;

  private View voucherTypeClickView;

  private View voucherAddClickView;

  private View couponTypeFlClickView;

  @UiThread
  public ShopVoucherAddActivity_ViewBinding(ShopVoucherAddActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopVoucherAddActivity_ViewBinding(final ShopVoucherAddActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error raised when the id is missing or the view has
    // another type.
    target.tv_basetitle_title = Utils.findRequiredViewAsType(source, R.id.tv_basetitle_title, "field 'tv_basetitle_title'", TextView.class);
    target.ll_basetitle = Utils.findRequiredViewAsType(source, R.id.ll_basetitle, "field 'll_basetitle'", LinearLayout.class);
    // Found as a plain View first so the same reference can be cast for the field and kept for the
    // listener.
    view = Utils.findRequiredView(source, R.id.heat_backe, "field 'heat_backe' and method 'onClick'");
    target.heat_backe = Utils.castView(view, R.id.heat_backe, "field 'heat_backe'", ImageView.class);
    heatBackeClickView = view;
    // The debouncing listener ignores clicks that come in before the main thread re-enables it
    // after a handled click, so rapid repeated taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voucher_type, "field 'voucher_type' and method 'onClick'");
    target.voucher_type = Utils.castView(view, R.id.voucher_type, "field 'voucher_type'", TextView.class);
    voucherTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.voucher_details = Utils.findRequiredViewAsType(source, R.id.voucher_details, "field 'voucher_details'", EditText.class);
    // Clicks on the add button reach onClick, which validates the details and submits.
    view = Utils.findRequiredView(source, R.id.voucher_add, "field 'voucher_add' and method 'onClick'");
    target.voucher_add = Utils.castView(view, R.id.voucher_add, "field 'voucher_add'", Button.class);
    voucherAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_type_fl, "field 'coupon_type_fl' and method 'onClick'");
    target.coupon_type_fl = Utils.castView(view, R.id.coupon_type_fl, "field 'coupon_type_fl'", FrameLayout.class);
    couponTypeFlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopVoucherAddActivity target = this.target;
    // A second unbind fails here rather than touching the already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_basetitle_title = null;
    target.ll_basetitle = null;
    target.heat_backe = null;
    target.voucher_type = null;
    target.voucher_details = null;
    target.voucher_add = null;
    target.coupon_type_fl = null;

    // Listeners are removed too, since each one captures target and would otherwise keep the
    // activity reachable from the views.
    heatBackeClickView.setOnClickListener(null);
    heatBackeClickView = null;
    voucherTypeClickView.setOnClickListener(null);
    voucherTypeClickView = null;
    voucherAddClickView.setOnClickListener(null);
    voucherAddClickView = null;
    couponTypeFlClickView.setOnClickListener(null);
    couponTypeFlClickView = null;
  }
}
