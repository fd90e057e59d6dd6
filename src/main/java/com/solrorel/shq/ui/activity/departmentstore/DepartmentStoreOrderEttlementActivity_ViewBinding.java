/*
 * Connects the fields of DepartmentStoreOrderEttlementActivity to views in its layout in the
 * Butter Knife style. The constructor looks up each required view by id in a root view, checks its
 * type, and assigns it to the matching target field. unbind releases them. A binding may be
 * unbound only once, because it drops its target reference before clearing the fields.
 */
package com.solrorel.shq.ui.activity.departmentstore;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;

public class DepartmentStoreOrderEttlementActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as spent.
   */
  private DepartmentStoreOrderEttlementActivity target;

  public DepartmentStoreOrderEttlementActivity_ViewBinding(DepartmentStoreOrderEttlementActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public DepartmentStoreOrderEttlementActivity_ViewBinding(DepartmentStoreOrderEttlementActivity target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of another class fails with an exception
    // whose text names the field, such as "field 'ibBack'", so the layout and these fields must
    // change together.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_Back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    target.btnOrderEttlementAddDefault = Utils.findRequiredViewAsType(source, R.id.btn_order_ettlement_add_default, "field 'btnOrderEttlementAddDefault'", Button.class);
    target.rlAddDefaultAddress = Utils.findRequiredViewAsType(source, R.id.rl_add_default_address, "field 'rlAddDefaultAddress'", RelativeLayout.class);
    target.tvBuyUseName = Utils.findRequiredViewAsType(source, R.id.tv_buy_use_name, "field 'tvBuyUseName'", TextView.class);
    target.tvBuyPhone = Utils.findRequiredViewAsType(source, R.id.tv_buy_phone, "field 'tvBuyPhone'", TextView.class);
    target.btnOrderEttlementBuyUseInfo = Utils.findRequiredViewAsType(source, R.id.btn_order_ettlement_buy_use_info, "field 'btnOrderEttlementBuyUseInfo'", Button.class);
    target.rlDefaultInfo = Utils.findRequiredViewAsType(source, R.id.rl_default_info, "field 'rlDefaultInfo'", RelativeLayout.class);
    target.tvGoodsReceiptAddress = Utils.findRequiredViewAsType(source, R.id.tv_goods_receipt_address, "field 'tvGoodsReceiptAddress'", TextView.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.ivRightTimeArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_time_arrow, "field 'ivRightTimeArrow'", ImageView.class);
    target.tvHeji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'tvHeji'", TextView.class);
    target.tvGoToPayTotal = Utils.findRequiredViewAsType(source, R.id.tv_go_to_pay_total, "field 'tvGoToPayTotal'", TextView.class);
    target.tvSubmitOrder = Utils.findRequiredViewAsType(source, R.id.tv_submit_order, "field 'tvSubmitOrder'", TextView.class);
    target.lvMyOrderEttlementShopList = Utils.findRequiredViewAsType(source, R.id.lv_my_order_ettlement_shop_list, "field 'lvMyOrderEttlementShopList'", ListView.class);
    // The error/loading view is a custom ErrorLoadingView type and is checked against that class
    // like the standard widgets.
    target.errorloadingview = Utils.findRequiredViewAsType(source, R.id.errorloadingview, "field 'errorloadingview'", ErrorLoadingView.class);
    target.rlContentOrder = Utils.findRequiredViewAsType(source, R.id.rl_content_order, "field 'rlContentOrder'", RelativeLayout.class);
    target.llOrderListContent = Utils.findRequiredViewAsType(source, R.id.ll_order_list_content, "field 'llOrderListContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DepartmentStoreOrderEttlementActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared; a local copy keeps the target
    // reachable for the assignments below.
    this.target = null;

    // Nulling every field releases the views from the activity. Code that touches them after
    // unbind will see null.
    target.ibBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.btnOrderEttlementAddDefault = null;
    target.rlAddDefaultAddress = null;
    target.tvBuyUseName = null;
    target.tvBuyPhone = null;
    target.btnOrderEttlementBuyUseInfo = null;
    target.rlDefaultInfo = null;
    target.tvGoodsReceiptAddress = null;
    target.ivRightArrow = null;
    target.rlAddress = null;
    target.ivRightTimeArrow = null;
    target.tvHeji = null;
    target.tvGoToPayTotal = null;
    target.tvSubmitOrder = null;
    target.lvMyOrderEttlementShopList = null;
    target.errorloadingview = null;
    target.rlContentOrder = null;
    target.llOrderListContent = null;
  }
}
