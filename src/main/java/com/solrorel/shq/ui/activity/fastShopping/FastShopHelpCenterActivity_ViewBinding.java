/*
 * Binds the help-center screen's fourteen views into FastShopHelpCenterActivity's fields and
 * clears them on unbind. The views are the title bar's back button and title, plus an icon, a
 * header and a body for each of four sections. No listeners are set here; the activity attaches
 * its own in initView after binding. Each lookup is required, so a missing id or a view of another
 * type throws an IllegalStateException naming the field from the quoted description, rather than
 * leaving a field null for onClick to trip over.
 */
package com.solrorel.shq.ui.activity.fastShopping;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class FastShopHelpCenterActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; null means the bindings are already gone.
     */
    private FastShopHelpCenterActivity target;

    public FastShopHelpCenterActivity_ViewBinding(FastShopHelpCenterActivity target) {
        // Searching the decor view covers the whole window, so this form works only once the
        // activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public FastShopHelpCenterActivity_ViewBinding(FastShopHelpCenterActivity target, View source) {
        this.target = target;

        target.ivCurrencyTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_currency_title_back, "field 'ivCurrencyTitleBack'", ImageButton.class);
        target.tvCurrencyTitle = Utils.findRequiredViewAsType(source, R.id.tv_currency_title, "field 'tvCurrencyTitle'", TextView.class);
        // Each section contributes three views in the same order. The ImageView is the icon that
        // onClick swaps, the RelativeLayout is the header that receives clicks, and the
        // LinearLayout is the body whose visibility is toggled.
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
        FastShopHelpCenterActivity target = this.target;
        // A second unbind throws instead of quietly repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's fields are null, so any onClick that ran afterwards would find
        // null views.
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
