/*
 * Shows a help page whose four collapsible sections behave as an accordion. Tapping a section
 * header shows its body and sets its icon to kg_shang, while hiding every other body and setting
 * those icons to kg_xia. Tapping the header again hides that body. initView binds the views and
 * makes the activity the click listener for the back button and the four headers, and onClick
 * dispatches on the view id. One boolean flag per section records whether the next tap on that
 * header should open it.
 */
package com.solrorel.shq.ui.activity.fastShopping;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;

public class FastShopHelpCenterActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_currency_title_back)
    ImageButton ivCurrencyTitleBack;
    @BindView(R.id.tv_currency_title)
    TextView tvCurrencyTitle;
    @BindView(R.id.iv_BuyProblem)
    ImageView ivBuyProblem;
    @BindView(R.id.rl_BuyProblem)
    RelativeLayout rlBuyProblem;
    @BindView(R.id.ll_BuyProblem)
    LinearLayout llBuyProblem;
    @BindView(R.id.iv_PaymentAndSettlement)
    ImageView ivPaymentAndSettlement;
    @BindView(R.id.rl_PaymentAndSettlement)
    RelativeLayout rlPaymentAndSettlement;
    @BindView(R.id.ll_PaymentAndSettlement)
    LinearLayout llPaymentAndSettlement;
    @BindView(R.id.iv_specialDiscount)
    ImageView ivSpecialDiscount;
    @BindView(R.id.rl_specialDiscount)
    RelativeLayout rlSpecialDiscount;
    @BindView(R.id.ll_specialDiscount)
    LinearLayout llSpecialDiscount;
    @BindView(R.id.iv_afterService)
    ImageView ivAfterService;
    @BindView(R.id.rl_afterService)
    RelativeLayout rlAfterService;
    @BindView(R.id.ll_afterService)
    LinearLayout llAfterService;

    /**
     * True means the next tap on the matching header opens it: isFrist for BuyProblem, isTwo for
     * payment, isThree for discounts and isFour for after-sales. Every open sets its own flag
     * false and the other three true, and every close sets its own flag true, so at most one flag
     * is false at a time. The flags record what the handler last did, not the layout's initial
     * visibility.
     */
    private boolean isFrist = true, isTwo = true, isThree = true, isFour = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_center_fast_shop;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Must come before the setOnClickListener calls, because the bound fields are null until
        // then. The binding searches the window's views, so the layout from getLayoutId has to be
        // in place already.
        ButterKnife.bind(this);

        ivCurrencyTitleBack.setOnClickListener(this);
        rlBuyProblem.setOnClickListener(this);
        rlPaymentAndSettlement.setOnClickListener(this);
        rlSpecialDiscount.setOnClickListener(this);
        rlAfterService.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any id not listed matches no case and is ignored.
        switch (view.getId()) {
            case R.id.iv_currency_title_back:
                finish();
                break;

            case R.id.rl_BuyProblem:
                // Example: tapping BuyProblem while isFrist is true opens it and sets isFrist
                // false. Tapping payment next opens payment, hides BuyProblem and resets isFrist
                // to true. A later BuyProblem tap then opens it again instead of trying to close a
                // section that is already hidden.
                if (isFrist) {
                    llBuyProblem.setVisibility(View.VISIBLE);
                    ivBuyProblem.setImageResource(R.mipmap.kg_shang);

                    llPaymentAndSettlement.setVisibility(View.GONE);
                    ivPaymentAndSettlement.setImageResource(R.mipmap.kg_xia);

                    llSpecialDiscount.setVisibility(View.GONE);
                    ivSpecialDiscount.setImageResource(R.mipmap.kg_xia);

                    llAfterService.setVisibility(View.GONE);
                    ivAfterService.setImageResource(R.mipmap.kg_xia);

                    // Reset so that each section hidden here opens on its next tap, whatever its
                    // flag was before.
                    isTwo = true;
                    isThree = true;
                    isFour = true;
                    isFrist = false;
                } else {
                    // Closing touches only this section's body, icon and flag; the other sections
                    // are left as they are.
                    llBuyProblem.setVisibility(View.GONE);
                    ivBuyProblem.setImageResource(R.mipmap.kg_xia);
                    isFrist = true;
                }
                break;

            // Same pattern as BuyProblem, with isTwo as this section's flag; the discount and
            // after-sales cases below follow it with isThree and isFour.
            case R.id.rl_PaymentAndSettlement:
                if (isTwo) {
                    llPaymentAndSettlement.setVisibility(View.VISIBLE);
                    ivPaymentAndSettlement.setImageResource(R.mipmap.kg_shang);

                    llBuyProblem.setVisibility(View.GONE);
                    ivBuyProblem.setImageResource(R.mipmap.kg_xia);

                    llSpecialDiscount.setVisibility(View.GONE);
                    ivSpecialDiscount.setImageResource(R.mipmap.kg_xia);

                    llAfterService.setVisibility(View.GONE);
                    ivAfterService.setImageResource(R.mipmap.kg_xia);

                    isTwo = false;
                    isThree = true;
                    isFour = true;
                    isFrist = true;
                } else {
                    llPaymentAndSettlement.setVisibility(View.GONE);
                    ivPaymentAndSettlement.setImageResource(R.mipmap.kg_xia);
                    isTwo = true;
                }
                break;

            case R.id.rl_specialDiscount:
                if (isThree) {
                    llSpecialDiscount.setVisibility(View.VISIBLE);
                    ivSpecialDiscount.setImageResource(R.mipmap.kg_shang);

                    llBuyProblem.setVisibility(View.GONE);
                    ivBuyProblem.setImageResource(R.mipmap.kg_xia);

                    llAfterService.setVisibility(View.GONE);
                    ivAfterService.setImageResource(R.mipmap.kg_xia);

                    llPaymentAndSettlement.setVisibility(View.GONE);
                    ivPaymentAndSettlement.setImageResource(R.mipmap.kg_xia);

                    isThree = false;
                    isTwo = true;
                    isFour = true;
                    isFrist = true;
                } else {
                    llSpecialDiscount.setVisibility(View.GONE);
                    ivSpecialDiscount.setImageResource(R.mipmap.kg_xia);
                    isThree = true;
                }
                break;

            case R.id.rl_afterService:
                if (isFour) {
                    llAfterService.setVisibility(View.VISIBLE);
                    ivAfterService.setImageResource(R.mipmap.kg_shang);

                    llBuyProblem.setVisibility(View.GONE);
                    ivBuyProblem.setImageResource(R.mipmap.kg_xia);

                    llPaymentAndSettlement.setVisibility(View.GONE);
                    ivPaymentAndSettlement.setImageResource(R.mipmap.kg_xia);

                    llSpecialDiscount.setVisibility(View.GONE);
                    ivSpecialDiscount.setImageResource(R.mipmap.kg_xia);
                    isFour = false;
                    isTwo = true;
                    isThree = true;
                    isFrist = true;
                } else {
                    llAfterService.setVisibility(View.GONE);
                    ivAfterService.setImageResource(R.mipmap.kg_xia);
                    isFour = true;
                }
                break;

        }
    }
}
