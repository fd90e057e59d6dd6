/*
 * Screen where the user ticks extra freight requirements and returns them to the caller. initView
 * pre-ticks five checkboxes from a comma-separated code string passed in as "additionalDemand".
 * Confirming rebuilds that string in a fixed order with codes 9 to 13, together with a short
 * display text, and returns both with RESULT_OK. Back finishes without setting a result.
 */
package com.solrorel.shq.ui.activity.freight.user;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.utils.LogUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Description: 额外需求设置 选择界面
 */

public class FreightAdditionalDemandActivity extends BaseActivity {
    private String TAG = "FreightAdditionalDemandActivity";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cb_additional_demand_carry)
    CheckBox cbAdditionalDemandCarry;
    @BindView(R.id.cb_additional_demand_return_journey)
    CheckBox cbAdditionalDemandReturnJourney;
    @BindView(R.id.cb_additional_demand_photo_receipt)
    CheckBox cbAdditionalDemandPhotoReceipt;
    @BindView(R.id.cb_additional_demand_print_receipt)
    CheckBox cbAdditionalDemandPrintReceipt;
    @BindView(R.id.cb_additional_demand_small_cart)
    CheckBox cbAdditionalDemandSmallCart;
    @BindView(R.id.btn_additional_demand_determine)
    Button btnAdditionalDemandDetermine;
    /**
     * Comma-separated codes in checkbox order, for example "9,12".
     */
    private String additionalDemand = "";               //额外需求 存入数据库
    /**
     * Display text for the same selection; it can be shortened with "..." rather than listing
     * every item.
     */
    private String additionalDemandContent = "";        //额外需求显示 给用户看的

    @Override
    protected int getLayoutId() {
        return R.layout.activity_additional_demand;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("额外需求");
        additionalDemand = getIntent().getStringExtra("additionalDemand");
        // A missing extra becomes "", so setIsSelected can call contains without a null check and
        // nothing is pre-ticked.
        additionalDemand = additionalDemand == null?"":additionalDemand;
        setIsSelected();
    }

    private void setIsSelected() {
        // Each box is pre-ticked by a substring test on the raw string, so "9,11" ticks carry and
        // photo receipt.
        if (additionalDemand.contains("9")) {
            cbAdditionalDemandCarry.setChecked(true);
        }
        if (additionalDemand.contains("10")) {
            cbAdditionalDemandReturnJourney.setChecked(true);
        }
        if (additionalDemand.contains("11")) {
            cbAdditionalDemandPhotoReceipt.setChecked(true);
        }
        if (additionalDemand.contains("12")) {
            cbAdditionalDemandPrintReceipt.setChecked(true);
        }
        if (additionalDemand.contains("13")) {
            cbAdditionalDemandSmallCart.setChecked(true);
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_additional_demand_determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_additional_demand_determine: //确定
                AdditionalDemand();
                break;
        }
    }

    /**
     * 额外需求
     */
    private void AdditionalDemand() {
        // Both strings are rebuilt from the current checkbox states, so the incoming value is
        // discarded and only what is ticked now is returned.
        additionalDemand = "";
        additionalDemandContent = "";
        boolean isCbAdditionalDemandCarry = cbAdditionalDemandCarry.isChecked();                                 //搬运
        boolean isCbAdditionalDemandReturnJourney = cbAdditionalDemandReturnJourney.isChecked();                 //返程
        boolean isCbAdditionalDemandPhotoReceipt = cbAdditionalDemandPhotoReceipt.isChecked();                   //拍照回单
        boolean isCbAdditionalDemandPrintReceipt = cbAdditionalDemandPrintReceipt.isChecked();                   //纸质回单
        boolean isCbAdditionalDemandSmallCart = cbAdditionalDemandSmallCart.isChecked();              //小推车

        // Codes are appended in the order 9, 10, 11, 12, 13, and a comma is added only when a code
        // is already present.
        if (isCbAdditionalDemandCarry) {
            additionalDemand = "9";
            additionalDemandContent = additionalDemandContent + "搬运";
        }
        if (isCbAdditionalDemandReturnJourney) {
            if (!"".equals(additionalDemand)) {
                additionalDemand = additionalDemand + ",10";
                additionalDemandContent = additionalDemandContent + ",返程";
            } else {
                additionalDemand = "10";
                additionalDemandContent = additionalDemandContent + "返程";
            }
        }
        if (isCbAdditionalDemandPhotoReceipt) {
            if (!"".equals(additionalDemand)) {
                additionalDemand = additionalDemand + ",11";
                additionalDemandContent = additionalDemandContent + ",拍照回单";
            } else {
                additionalDemand = "11";
                additionalDemandContent = additionalDemandContent + "拍照回单";
            }
        }
        // Once any earlier item is selected, paper receipt and small cart add "..." to the display
        // text instead of their names. Carry plus paper receipt gives "9,12" and "搬运...". All five
        // give "9,10,11,12,13" and "搬运,返程,拍照回单......".
        if (isCbAdditionalDemandPrintReceipt) {
            if (!"".equals(additionalDemand)) {
                additionalDemandContent = additionalDemandContent + "...";
                additionalDemand = additionalDemand + ",12";
            } else {
                additionalDemand = "12";
                additionalDemandContent = additionalDemandContent + "纸质回单";
            }
        }
        if (isCbAdditionalDemandSmallCart) {
            if (!"".equals(additionalDemand)) {
                additionalDemandContent = additionalDemandContent + "...";
                additionalDemand = additionalDemand + ",13";
            } else {
                additionalDemand = "13";
                additionalDemandContent = additionalDemandContent + "小推车";
            }
        }
        LogUtils.e(TAG, "additionalDemand ===  " + additionalDemand);
        Intent intent = new Intent();
        intent.putExtra("additionalDemand", additionalDemand);
        intent.putExtra("additionalDemandContent", additionalDemandContent);
        // RESULT_OK is sent even when nothing is ticked, and both extras are then empty strings,
        // so the caller can clear a previous selection.
        setResult(RESULT_OK, intent);
        finish();
    }
}
