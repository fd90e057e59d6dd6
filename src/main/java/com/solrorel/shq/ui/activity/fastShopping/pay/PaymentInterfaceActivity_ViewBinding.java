/*
 * Binds the payment screen of a PaymentInterfaceActivity: the title bar, the amount and balance
 * texts, the WeChat, Alipay and balance choices, the pay button and two WeChat tip links. Seven
 * views send their clicks to the single onViewClicked(View), which receives the clicked view. Each
 * clickable view is also kept in a private field here so that unbind can remove its listener. The
 * guide and video tips have no field on the activity at all.
 */
package com.solrorel.shq.ui.activity.fastShopping.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class PaymentInterfaceActivity_ViewBinding implements Unbinder {
  private PaymentInterfaceActivity target;

  /**
   * These seven fields exist so that unbind can still reach the clickable views after the
   * activity's own fields are nulled, and detach their listeners.
   */
  private View ivReturnView;

  private View ivWeChatPayView;

  private View ivAliPayView;

  private View tvPayView;

  private View ivBalancePaidView;

  private View tvTipGuideView;

  private View tvTipVideoView;

  /**
   * Searches the window's decor view, so the activity's layout must already be in place.
   */
  public PaymentInterfaceActivity_ViewBinding(PaymentInterfaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentInterfaceActivity_ViewBinding(final PaymentInterfaceActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, optionally cast into the activity's field,
    // stored here for unbind, then given a listener.
    View view;
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // Debounced listeners drop clicks on any debounced view that arrive before the main thread has
    // run the re-enable step posted by an earlier click. This stops near-simultaneous taps from
    // firing onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMonetary = Utils.findRequiredViewAsType(source, R.id.tv_monetary, "field 'tvMonetary'", TextView.class);
    // ivWeChatPay and ivAliPay are each both an ImageView field and a click source; the same View
    // instance ends up in the activity field and in the binder field.
    view = Utils.findRequiredView(source, R.id.iv_weChatPay, "field 'ivWeChatPay' and method 'onViewClicked'");
    target.ivWeChatPay = Utils.castView(view, R.id.iv_weChatPay, "field 'ivWeChatPay'", ImageView.class);
    ivWeChatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_aliPay, "field 'ivAliPay' and method 'onViewClicked'");
    target.ivAliPay = Utils.castView(view, R.id.iv_aliPay, "field 'ivAliPay'", ImageView.class);
    ivAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRemainingSum = Utils.findRequiredViewAsType(source, R.id.tv_remainingSum, "field 'tvRemainingSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBalancePaid = Utils.findRequiredViewAsType(source, R.id.rl_balance_paid, "field 'rlBalancePaid'", RelativeLayout.class);
    target.tvWeChatPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_wechat_pay_money, "field 'tvWeChatPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_balancePaid, "field 'ivBalancePaid' and method 'onViewClicked'");
    target.ivBalancePaid = Utils.castView(view, R.id.iv_balancePaid, "field 'ivBalancePaid'", ImageView.class);
    ivBalancePaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aliPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_ali_pay_money, "field 'aliPayMoney'", TextView.class);
    target.ll_wx_tip = Utils.findRequiredViewAsType(source, R.id.ll_wx_tip, "field 'll_wx_tip'", LinearLayout.class);
    // The guide and video tips are bound for clicks only; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.tv_tip_guide, "method 'onViewClicked'");
    tvTipGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tip_video, "method 'onViewClicked'");
    tvTipVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentInterfaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else so that a second unbind throws.
    this.target = null;

    target.rl_title = null;
    target.ivReturn = null;
    target.tvMonetary = null;
    target.ivWeChatPay = null;
    target.ivAliPay = null;
    target.tvRemainingSum = null;
    target.tvPay = null;
    target.rlBalancePaid = null;
    target.tvWeChatPayMoney = null;
    target.ivBalancePaid = null;
    target.aliPayMoney = null;
    target.ll_wx_tip = null;

    // Listeners are removed after the activity's fields are nulled, through the binder's own
    // references. Each listener captures the activity, so leaving one set would keep the activity
    // reachable from its view.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    ivWeChatPayView.setOnClickListener(null);
    ivWeChatPayView = null;
    ivAliPayView.setOnClickListener(null);
    ivAliPayView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    ivBalancePaidView.setOnClickListener(null);
    ivBalancePaidView = null;
    tvTipGuideView.setOnClickListener(null);
    tvTipGuideView = null;
    tvTipVideoView.setOnClickListener(null);
    tvTipVideoView = null;
  }
}
