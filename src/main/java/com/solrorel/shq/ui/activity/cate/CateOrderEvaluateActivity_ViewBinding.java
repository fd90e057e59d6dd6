/*
 * Connects the order-evaluation screen's layout views to the fields of CateOrderEvaluateActivity
 * and sends clicks on three of them to the activity's onViewClicked. The constructor must run
 * after the activity's content view is set, because every lookup is required and throws if an id
 * is missing or the view has a different type. unbind reverses the work: it nulls the activity's
 * view fields and removes the three click listeners. It may be called only once.
 */
package com.solrorel.shq.ui.activity.cate;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.fastShopping.MyListView;
import com.solrorel.shq.widget.StarRatingBar;

/**
 * Keeps the target and the three clickable views so that unbind can clear the fields and detach
 * exactly the listeners it attached.
 */
public class CateOrderEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call detects that the bindings were
   * already cleared.
   */
  private CateOrderEvaluateActivity target;

  private View ivBackView;
  private View tvShopperNameView;
  private View btnMyEvaluateSubmitView;

  public CateOrderEvaluateActivity_ViewBinding(CateOrderEvaluateActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public CateOrderEvaluateActivity_ViewBinding(final CateOrderEvaluateActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a repeated click that arrives before the main thread
    // re-enables it, so a quick double tap is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back icon, shopper name and submit button all call this one handler, so the activity
        // must tell them apart by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines lookup and cast and fails on a missing id or a wrong view
    // class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shopper_name, "field 'tvShopperName' and method 'onViewClicked'");
    target.tvShopperName = Utils.castView(view, R.id.tv_shopper_name, "field 'tvShopperName'", TextView.class);
    tvShopperNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivEvaluateGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_evaluate_goods_img, "field 'ivEvaluateGoodsImg'", ImageView.class);
    target.tvEvaluateGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_goods_name, "field 'tvEvaluateGoodsName'", TextView.class);
    target.tvEvaluateGoodsCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_goods_create_time, "field 'tvEvaluateGoodsCreateTime'", TextView.class);
    target.tvEvaluateGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_goods_price, "field 'tvEvaluateGoodsPrice'", TextView.class);
    target.tvEvaluateGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_goods_num, "field 'tvEvaluateGoodsNum'", TextView.class);
    target.llEvaluateGoods = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_goods, "field 'llEvaluateGoods'", LinearLayout.class);
    target.starratingbar = Utils.findRequiredViewAsType(source, R.id.starratingbar, "field 'starratingbar'", StarRatingBar.class);
    target.starratingbar2 = Utils.findRequiredViewAsType(source, R.id.starratingbar_2, "field 'starratingbar2'", StarRatingBar.class);
    target.etMyEvalutateContent = Utils.findRequiredViewAsType(source, R.id.et_my_evalutate_content, "field 'etMyEvalutateContent'", EditText.class);
    target.tvMyOrderEvaluateTextIndex = Utils.findRequiredViewAsType(source, R.id.tv_my_order_evaluate_text_index, "field 'tvMyOrderEvaluateTextIndex'", TextView.class);
    target.tvAllNumber = Utils.findRequiredViewAsType(source, R.id.tv_all_number, "field 'tvAllNumber'", TextView.class);
    target.cbMyEvaluateAnonymousEvaluate = Utils.findRequiredViewAsType(source, R.id.cb_my_evaluate_anonymous_evaluate, "field 'cbMyEvaluateAnonymousEvaluate'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_my_evaluate_submit, "field 'btnMyEvaluateSubmit' and method 'onViewClicked'");
    target.btnMyEvaluateSubmit = Utils.castView(view, R.id.btn_my_evaluate_submit, "field 'btnMyEvaluateSubmit'", Button.class);
    btnMyEvaluateSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.llOrderDetail = Utils.findRequiredViewAsType(source, R.id.ll_order_detail, "field 'llOrderDetail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CateOrderEvaluateActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding is marked done even if a later step
    // fails.
    this.target = null;

    // Dropping the view references keeps the activity from holding its old view tree after
    // unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvShopperName = null;
    target.ivEvaluateGoodsImg = null;
    target.tvEvaluateGoodsName = null;
    target.tvEvaluateGoodsCreateTime = null;
    target.tvEvaluateGoodsPrice = null;
    target.tvEvaluateGoodsNum = null;
    target.llEvaluateGoods = null;
    target.starratingbar = null;
    target.starratingbar2 = null;
    target.etMyEvalutateContent = null;
    target.tvMyOrderEvaluateTextIndex = null;
    target.tvAllNumber = null;
    target.cbMyEvaluateAnonymousEvaluate = null;
    target.btnMyEvaluateSubmit = null;
    target.listView = null;
    target.textView2 = null;
    target.llOrderDetail = null;

    // The listeners capture the target, so they are removed before the stored view references are
    // dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvShopperNameView.setOnClickListener(null);
    tvShopperNameView = null;
    btnMyEvaluateSubmitView.setOnClickListener(null);
    btnMyEvaluateSubmitView = null;
  }
}
