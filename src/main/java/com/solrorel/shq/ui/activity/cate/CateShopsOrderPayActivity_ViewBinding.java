/*
 * Binds CateShopsOrderPayActivity's order screen: the title, item list, address block, buyer name
 * and phone, invoice, shop header, shipping time, price lines, remarks input and submit control,
 * 23 fields in all. Five views get click listeners that all call the single onViewClicked(View):
 * the address row, the add-default-address button, the submit text, the shipping-time row and the
 * back icon. Three of those five are also activity fields; the shipping-time row and back icon are
 * held only here. unbind nulls every field, then detaches the five listeners; a second call
 * throws.
 */
package com.solrorel.shq.ui.activity.cate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class CateShopsOrderPayActivity_ViewBinding implements Unbinder {
  private CateShopsOrderPayActivity target;

  /**
   * One field per view that has a click listener, held so unbind can remove each listener after
   * the activity's own fields are gone.
   */
  private View rlAddressView;

  private View btnOrderEttlementAddDefaultView;

  private View tvSubmitOrderView;

  private View rlShippingTimeView;

  private View ivBackView;

  public CateShopsOrderPayActivity_ViewBinding(CateShopsOrderPayActivity target) {
    // Lookups search the window's decor view, so the content view must be set before this
    // constructor runs; any required id that is missing makes construction throw.
    this(target, target.getWindow().getDecorView());
  }

  public CateShopsOrderPayActivity_ViewBinding(final CateShopsOrderPayActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.rl_default_info = Utils.findRequiredViewAsType(source, R.id.rl_default_info, "field 'rl_default_info'", RelativeLayout.class);
    // rl_address is both a field and a click source: findRequiredView finds it once, castView
    // checks that it is a RelativeLayout, and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rl_address' and method 'onViewClicked'");
    target.rl_address = Utils.castView(view, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class passes the clicked view, so onViewClicked must branch on
        // its id to tell the five controls apart.
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsReceiptAddress = Utils.findRequiredViewAsType(source, R.id.tv_goods_receipt_address, "field 'tvGoodsReceiptAddress'", TextView.class);
    target.tvBuyUseName = Utils.findRequiredViewAsType(source, R.id.tv_buy_use_name, "field 'tvBuyUseName'", TextView.class);
    target.tvBuyPhone = Utils.findRequiredViewAsType(source, R.id.tv_buy_phone, "field 'tvBuyPhone'", TextView.class);
    // This button is bound as a field only; no listener is attached to it here.
    target.btnOrderEttlementBuyUseInfo = Utils.findRequiredViewAsType(source, R.id.btn_order_ettlement_buy_use_info, "field 'btnOrderEttlementBuyUseInfo'", Button.class);
    target.rlAddDefaultAddress = Utils.findRequiredViewAsType(source, R.id.rl_add_default_address, "field 'rlAddDefaultAddress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_order_ettlement_add_default, "field 'btnOrderEttlementAddDefault' and method 'onViewClicked'");
    target.btnOrderEttlementAddDefault = Utils.castView(view, R.id.btn_order_ettlement_add_default, "field 'btnOrderEttlementAddDefault'", Button.class);
    btnOrderEttlementAddDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInvoiceContent = Utils.findRequiredViewAsType(source, R.id.tv_invoice_content, "field 'tvInvoiceContent'", TextView.class);
    target.ivShopIconOrder = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon_order, "field 'ivShopIconOrder'", ImageView.class);
    target.tvOrderEttlementShopName = Utils.findRequiredViewAsType(source, R.id.tv_order_ettlement_shop_name, "field 'tvOrderEttlementShopName'", TextView.class);
    target.tvOrderEttlementShopNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_ettlement_shop_number, "field 'tvOrderEttlementShopNumber'", TextView.class);
    target.tvShippingTime = Utils.findRequiredViewAsType(source, R.id.tv_shipping_time, "field 'tvShippingTime'", TextView.class);
    target.tvOrderEttlementTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_ettlement_total, "field 'tvOrderEttlementTotal'", TextView.class);
    target.tvOrderEttlementDiscount = Utils.findRequiredViewAsType(source, R.id.tv_order_ettlement_discount, "field 'tvOrderEttlementDiscount'", TextView.class);
    target.tvOrderEttlementDistributionPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_ettlement_distribution_price, "field 'tvOrderEttlementDistributionPrice'", TextView.class);
    target.tvOrderDiscountBottom = Utils.findRequiredViewAsType(source, R.id.tv_order_discount_bottom, "field 'tvOrderDiscountBottom'", TextView.class);
    target.tvOrderShopTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_shop_total, "field 'tvOrderShopTotal'", TextView.class);
    target.tvGoToPayTotal = Utils.findRequiredViewAsType(source, R.id.tv_go_to_pay_total, "field 'tvGoToPayTotal'", TextView.class);
    // The submit control is a TextView that takes clicks; its debounced listener drops a second
    // tap arriving before the posted re-enable runs, so a fast double tap reaches onViewClicked
    // once.
    view = Utils.findRequiredView(source, R.id.tv_submit_order, "field 'tvSubmitOrder' and method 'onViewClicked'");
    target.tvSubmitOrder = Utils.castView(view, R.id.tv_submit_order, "field 'tvSubmitOrder'", TextView.class);
    tvSubmitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOrderRemarks = Utils.findRequiredViewAsType(source, R.id.et_order_remarks, "field 'etOrderRemarks'", EditText.class);
    // The shipping-time row and back icon are not activity fields; only rlShippingTimeView and
    // ivBackView hold them.
    view = Utils.findRequiredView(source, R.id.rl_shipping_time, "method 'onViewClicked'");
    rlShippingTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CateShopsOrderPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target before the clears makes a repeated unbind throw above instead of running
    // twice.
    this.target = null;

    target.tv_title = null;
    target.recyclerview = null;
    target.rl_default_info = null;
    target.rl_address = null;
    target.tvGoodsReceiptAddress = null;
    target.tvBuyUseName = null;
    target.tvBuyPhone = null;
    target.btnOrderEttlementBuyUseInfo = null;
    target.rlAddDefaultAddress = null;
    target.btnOrderEttlementAddDefault = null;
    target.tvInvoiceContent = null;
    target.ivShopIconOrder = null;
    target.tvOrderEttlementShopName = null;
    target.tvOrderEttlementShopNumber = null;
    target.tvShippingTime = null;
    target.tvOrderEttlementTotal = null;
    target.tvOrderEttlementDiscount = null;
    target.tvOrderEttlementDistributionPrice = null;
    target.tvOrderDiscountBottom = null;
    target.tvOrderShopTotal = null;
    target.tvGoToPayTotal = null;
    target.tvSubmitOrder = null;
    target.etOrderRemarks = null;

    // Each of the five listeners captured target; clearing them means none of these views keeps
    // the activity reachable after unbind.
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    btnOrderEttlementAddDefaultView.setOnClickListener(null);
    btnOrderEttlementAddDefaultView = null;
    tvSubmitOrderView.setOnClickListener(null);
    tvSubmitOrderView = null;
    rlShippingTimeView.setOnClickListener(null);
    rlShippingTimeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
