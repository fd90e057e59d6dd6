/*
 * Shows a help screen for freight users and runs an accordion of four collapsible help sections.
 * getLayoutId picks one of two layouts from the "type" intent extra. initView binds the views and
 * sends clicks from the back icon and the four section headers to onClick. Each header has a
 * boolean flag that onClick reads and flips. Opening a section collapses the other three and
 * resets their flags, while closing a section leaves the rest alone.
 */
package com.solrorel.shq.ui.activity.freight;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.utils.StatusBarUtils;

/**
 * Acts as its own click listener, so every registered view arrives in onClick and is told apart by
 * id.
 */
public class FreightHelpCenterActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_currency_title_back)
    ImageView ivCurrencyTitleBack;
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
     * Each flag is true when the next tap on its header should expand that section, and false
     * while that header has it open. After any expanding tap, exactly one flag is false and the
     * other three are true.
     */
    private boolean isFrist = true;
    private boolean isTwo = true;
    private boolean isThree = true;
    private boolean isFour = true;


    @Override
    protected int getLayoutId() {
        //判断类型，0，货主，1，司机
        int type = getIntent().getIntExtra("type", -99);
        // Only 0 selects the first layout. Any other value, including the -99 default when the
        // extra is missing, selects the driver layout. Both layouts must contain every bound id,
        // because binding fails on a missing view.
        if (type == 0) {
            return R.layout.activity_help_center_freight;
        } else {
            return R.layout.activity_help_center_freight_driver;
        }
    }

    @Override
    protected void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.umeng_socialize_ucenter_bg);
        // Binding has to come before the listener calls below, since the annotated fields stay
        // null until this runs.
        ButterKnife.bind(this);
        ivCurrencyTitleBack.setOnClickListener(this);
        rlBuyProblem.setOnClickListener(this);
        rlPaymentAndSettlement.setOnClickListener(this);
        rlSpecialDiscount.setOnClickListener(this);
        rlAfterService.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onClick(View view) {

        // Example: tapping Buy Problem twice shows and then hides its list, leaving isFrist true
        // again. Tapping Buy Problem and then Payment opens Payment, hides Buy Problem and sets
        // isFrist back to true, so the next Buy Problem tap reopens it instead of closing it.
        switch (view.getId()) {
            case R.id.iv_currency_title_back:
                finish();
                break;

            case R.id.rl_BuyProblem:
                // Expand branch: shows this list with the kg_shang icon and forces the other three
                // lists to GONE with kg_xia icons, so at most one section stays open after this
                // tap.
                if (isFrist) {
                    llBuyProblem.setVisibility(View.VISIBLE);
                    ivBuyProblem.setImageResource(R.mipmap.kg_shang);

                    llPaymentAndSettlement.setVisibility(View.GONE);
                    ivPaymentAndSettlement.setImageResource(R.mipmap.kg_xia);

                    llSpecialDiscount.setVisibility(View.GONE);
                    ivSpecialDiscount.setImageResource(R.mipmap.kg_xia);

                    llAfterService.setVisibility(View.GONE);
                    ivAfterService.setImageResource(R.mipmap.kg_xia);

                    // Clearing this flag makes the next tap on the same header take the collapse
                    // branch. Setting the others to true keeps their next tap expanding, since
                    // their lists were just hidden.
                    isFrist = false;

                    isTwo = true;
                    isThree = true;
                    isFour = true;
                } else {
                    // Collapse branch: hides only this section. The other flags are already true
                    // because an expand reset them.
                    llBuyProblem.setVisibility(View.GONE);
                    ivBuyProblem.setImageResource(R.mipmap.kg_xia);
                    isFrist = true;
                }

                break;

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
                    // Payment's list was just hidden, so its own flag is set below. The other
                    // headers are re-armed so their next tap expands.
                    isFrist = true;

                    isTwo = false;
                    isThree = true;
                    isFour = true;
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

                    isFrist = true;

                    isTwo = true;
                    isThree = false;
                    isFour = true;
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

                    isFrist = true;

                    isTwo = true;
                    isThree = true;
                    isFour = false;
                } else {
                    llAfterService.setVisibility(View.GONE);
                    ivAfterService.setImageResource(R.mipmap.kg_xia);
                    isFour = true;
                }

                break;

            // Only the five registered ids can reach this switch, so this branch does nothing in
            // practice.
            default:
                break;
        }
    }


}
