/*
 * Wires the help-center activity's fields to views found under a root view, and clears them again
 * on unbind. Each lookup checks that the id is present and has the expected type. The
 * single-argument constructor uses the window's decor view as the root, so it only works once the
 * activity's content view has been set. The target reference is kept until unbind, which empties
 * every field and refuses a second call.
 */
package com.solrorel.shq.ui.activity.freight;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class FreightHelpCenterActivity_ViewBinding implements Unbinder {
  /**
   * A null value marks the bindings as already cleared.
   */
  private FreightHelpCenterActivity target;

  public FreightHelpCenterActivity_ViewBinding(FreightHelpCenterActivity target) {
    // Searching from the decor view covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public FreightHelpCenterActivity_ViewBinding(FreightHelpCenterActivity target, View source) {
    this.target = target;

    // The quoted field description is put into the error that findRequiredViewAsType raises when
    // the id is missing or the view has a different class. This applies to every line that
    // follows.
    target.ivCurrencyTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_currency_title_back, "field 'ivCurrencyTitleBack'", ImageView.class);
    target.tvCurrencyTitle = Utils.findRequiredViewAsType(source, R.id.tv_currency_title, "field 'tvCurrencyTitle'", TextView.class);
    target.ivBuyProblem = Utils.findRequiredViewAsType(source, R.id.iv_BuyProblem, "field 'ivBuyProblem'", ImageView.class);
    target.rlBuyProblem = Utils.findRequiredViewAsType(source, R.id.rl_BuyProblem, "field 'rlBuyProblem'", RelativeLayout.class);
    target.llBuyProblem = Utils.findRequiredViewAsType(source, R.id.ll_BuyProblem, "field 'llBuyProblem'", LinearLayout.class);
    target.ivPaymentAndSettlement = Utils.findRequiredViewAsType(source, R.id.iv_PaymentAndSettlement, "field 'ivPaymentAndSettlement'", ImageView.class);
    target.rlPaymentAndSettlement = Utils.findRequiredViewAsType(source, R.id.rl_PaymentAndSettlement, "field 'rlPaymentAndSettlement'", RelativeLayout.class);
    target.llPaymentAndSettlement = Utils.findRequiredViewAsType(source, R.id.ll_PaymentAndSettlement, "field 'llPaymentAndSettlement'", LinearLayout.class);
    target.ivSpecialDiscount = Utils.findRequiredViewAsType(source, R.id.iv_specialDiscount, "field 'ivSpecialDiscount'", ImageView.class);
    target.rlSpecialDiscount = Utils.findRequiredViewAsType(source, R.id.rl_specialDiscount, "field 'rlSpecialDiscount'", RelativeLayout.class);
    target.llSpecialDiscount = Utils.findRequiredViewAsType(source, R.id.ll_specialDiscount, "field 'llSpecialDiscount'", LinearLayout.class);
    target.ivAfterService = Utils.findRequiredViewAsType(source, R.id.iv_afterService, "field 'ivAfterService'", ImageView.class);
    target.rlAfterService = Utils.findRequiredViewAsType(source, R.id.rl_afterService, "field 'rlAfterService'", RelativeLayout.class);
    target.llAfterService = Utils.findRequiredViewAsType(source, R.id.ll_afterService, "field 'llAfterService'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FreightHelpCenterActivity target = this.target;
    // A second unbind call fails fast rather than quietly clearing fields on a stale target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a repeat call hits the check
    // above.
    this.target = null;

    // Clearing the view fields lets the activity stop holding view references after unbinding.
    target.ivCurrencyTitleBack = null;
    target.tvCurrencyTitle = null;
    target.ivBuyProblem = null;
    target.rlBuyProblem = null;
    target.llBuyProblem = null;
    target.ivPaymentAndSettlement = null;
    target.rlPaymentAndSettlement = null;
    target.llPaymentAndSettlement = null;
    target.ivSpecialDiscount = null;
    target.rlSpecialDiscount = null;
    target.llSpecialDiscount = null;
    target.ivAfterService = null;
    target.rlAfterService = null;
    target.llAfterService = null;
  }
}
