/*
 * Shows the details of one card payment. initBundleData reads a URL from the launching intent and
 * hands it to VipCardPresenter.geturlcode. The presenter's reply arrives in showResult under the
 * "get_code_url" method type, where the ConsumptionBean's usedCardLog fields fill the text views.
 * Both the request step and the rendering step swallow exceptions, so a missing extra or an
 * unexpected reply leaves the layout's defaults on screen. The back area and the confirm view both
 * just finish the activity.
 */
package com.solrorel.shq.baiye.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.bean.ConsumptionBean;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.presenter.VipCardPresenter;
import com.solrorel.shq.baiye.utils.LogUtils;
import com.solrorel.shq.baiye.utils.StringTools;

public class ConsumptiondetailsActivity extends BaseActivity {

    RelativeLayout rl_return_back;

    /**
     * Built during field initialisation with this activity passed twice, so it exists before any
     * lifecycle callback uses it.
     */
    private VipCardPresenter vipCardPresenter = new VipCardPresenter(this, this);
    TextView tv_title, tv_amount, tv_user_name, tv_card_number, tv_crate_time, tv_liushuihao, tv_payChannel, tv_confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_consumption_details;
    }

    @Override
    protected void init() {

        // Sets the screen heading to a fixed "payment details" label, which needs no loaded data.
        tv_title.setText("支付详情");

    }

    @Override
    protected void initBundleData() {

        try {

            String url_code = getIntent().getStringExtra("url");
            LogUtils.d("TAG", "链接是" + url_code);

            // If the "url" extra is absent, url_code is null and getBytes throws into the catch
            // below, so no request is sent and showResult never runs.
            String code_url = new String((url_code).getBytes(), "UTF-8");

            vipCardPresenter.geturlcode(code_url);


        } catch (Exception e) {

            e.printStackTrace();

        }


    }

    @Override
    public void showResult(Object object, String methodType) {
        try {
            switch (methodType) {
                case "get_code_url":

                    // A reply of another type throws ClassCastException here, and a null
                    // methodType makes the switch itself throw; both end in the catch at the
                    // bottom.
                    ConsumptionBean consumptionBean = (ConsumptionBean) object;
                    // Only code 0 with a non-null usedCardLog updates the views; any other reply
                    // leaves them untouched.
                    if (consumptionBean.getCode() == 0) {
                        if (consumptionBean.getUsedCardLog() != null) {

                            // Concatenating with an empty string turns whatever getCardNo returns
                            // into text.
                            tv_card_number.setText("" + consumptionBean.getUsedCardLog().getCardNo());
                            // Amount, user name and order number are written only when non-empty,
                            // so an empty value keeps what the view already showed.
                            if (!TextUtils.isEmpty(consumptionBean.getUsedCardLog().getAmountStr())) {
                                tv_amount.setText(" ¥ " + consumptionBean.getUsedCardLog().getAmountStr());
                            }
                            if (!TextUtils.isEmpty(consumptionBean.getUsedCardLog().getUsername())) {
                                tv_user_name.setText(consumptionBean.getUsedCardLog().getUsername());
                            }
                            // The create time is always written, without an emptiness check, after
                            // conversion through StringTools.convertData1.
                            tv_crate_time.setText(StringTools.convertData1(consumptionBean.getUsedCardLog().getCreateTime()));
                            if (!TextUtils.isEmpty(consumptionBean.getUsedCardLog().getOrderNum())) {
                                tv_liushuihao.setText(consumptionBean.getUsedCardLog().getOrderNum());
                            }
                            // Channel codes 0 to 3 each map to a fixed label; any other value,
                            // such as 7, falls through to the generic "other" label.
                            if (consumptionBean.getUsedCardLog().getPayChannel() == 0) {

                                tv_payChannel.setText("微信支付");

                            } else if (consumptionBean.getUsedCardLog().getPayChannel() == 1) {

                                tv_payChannel.setText("支付宝支付");

                            } else if (consumptionBean.getUsedCardLog().getPayChannel() == 2) {

                                tv_payChannel.setText("刷卡支付");

                            } else if (consumptionBean.getUsedCardLog().getPayChannel() == 3) {

                                tv_payChannel.setText("现金支付");

                            } else {

                                tv_payChannel.setText("其他");

                            }
                        }
                    }
                    break;

            }

        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    @Override
    public void showError(ApiException e, String methodType) {

    }


    /**
     * Both the return area and the confirm view close the screen without setting a result.
     */
    @OnClick({R.id.rl_return_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_return_back:
                finish();
                break;
            case R.id.tv_confirm:
                finish();
                break;
        }
    }
}
