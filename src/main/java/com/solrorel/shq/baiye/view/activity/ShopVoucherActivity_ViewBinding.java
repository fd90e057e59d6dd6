/*
 * Links ShopVoucherActivity's view fields to the views in its layout and routes clicks on five
 * views to the activity's onClick. The one-argument constructor binds against the activity
 * window's decor view, and each field is looked up by id as a required view and cast to its
 * declared type. Clickable views are kept in fields so that unbind can clear their listeners.
 * unbind nulls every field, works once, and throws on any later call.
 */
package com.solrorel.shq.baiye.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.widget.ShopVoucherItem;

public class ShopVoucherActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already cleared.
   */
  private ShopVoucherActivity target;

  /**
   * Each clickable view is held here only so unbind can detach its listener.
   */
  private View view2131299276;

  private View view2131297152;

  private View view2131296381;

  private View view2131300726;

  private View view2131296806;

  public ShopVoucherActivity_ViewBinding(ShopVoucherActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ShopVoucherActivity_ViewBinding(final ShopVoucherActivity target, View source) {
    this.target = target;

    View view;
    target.tv_basetitle_title = Utils.findRequiredViewAsType(source, R.id.tv_basetitle_title, "field 'tv_basetitle_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_basetitle_ok, "field 'tv_basetitle_ok' and method 'onClick'");
    target.tv_basetitle_ok = Utils.castView(view, R.id.tv_basetitle_ok, "field 'tv_basetitle_ok'", TextView.class);
    view2131299276 = view;
    // A debouncing listener drops taps that arrive in quick succession, so a double tap on "+"
    // does not open the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_basetitle = Utils.findRequiredViewAsType(source, R.id.ll_basetitle, "field 'll_basetitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.heat_backe, "field 'heat_backe' and method 'onClick'");
    target.heat_backe = Utils.castView(view, R.id.heat_backe, "field 'heat_backe'", ImageView.class);
    view2131297152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shop_voucher_2 = Utils.findRequiredViewAsType(source, R.id.shop_voucher_2, "field 'shop_voucher_2'", ShopVoucherItem.class);
    target.shop_voucher_3 = Utils.findRequiredViewAsType(source, R.id.shop_voucher_3, "field 'shop_voucher_3'", ShopVoucherItem.class);
    target.shop_voucher_4 = Utils.findRequiredViewAsType(source, R.id.shop_voucher_4, "field 'shop_voucher_4'", ShopVoucherItem.class);
    target.shop_voucher_5 = Utils.findRequiredViewAsType(source, R.id.shop_voucher_5, "field 'shop_voucher_5'", ShopVoucherItem.class);
    target.shop_voucher_6 = Utils.findRequiredViewAsType(source, R.id.shop_voucher_6, "field 'shop_voucher_6'", ShopVoucherItem.class);
    view = Utils.findRequiredView(source, R.id.add_ll, "field 'add_ll' and method 'onClick'");
    target.add_ll = Utils.castView(view, R.id.add_ll, "field 'add_ll'", LinearLayout.class);
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voucher_modify, "field 'voucher_modify' and method 'onClick'");
    target.voucher_modify = Utils.castView(view, R.id.voucher_modify, "field 'voucher_modify'", Button.class);
    view2131300726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.voucher_coupon_ll = Utils.findRequiredViewAsType(source, R.id.voucher_coupon_ll, "field 'voucher_coupon_ll'", LinearLayout.class);
    // Only a listener is bound for coupon_type, with no field; the activity's onClick has no case
    // for this id, so its taps reach the default branch.
    view = Utils.findRequiredView(source, R.id.coupon_type, "method 'onClick'");
    view2131296806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopVoucherActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_basetitle_title = null;
    target.tv_basetitle_ok = null;
    target.ll_basetitle = null;
    target.heat_backe = null;
    target.shop_voucher_2 = null;
    target.shop_voucher_3 = null;
    target.shop_voucher_4 = null;
    target.shop_voucher_5 = null;
    target.shop_voucher_6 = null;
    target.add_ll = null;
    target.voucher_modify = null;
    target.voucher_coupon_ll = null;

    // Detaching each listener releases the anonymous classes that hold the activity, after which
    // the view fields are dropped.
    view2131299276.setOnClickListener(null);
    view2131299276 = null;
    view2131297152.setOnClickListener(null);
    view2131297152 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131300726.setOnClickListener(null);
    view2131300726 = null;
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
  }
}
