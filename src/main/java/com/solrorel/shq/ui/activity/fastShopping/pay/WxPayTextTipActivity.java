/*
 * Shows a static screen of payment usage instructions, opened from the payment screen's guide tip.
 * init makes the status bar immersive with dark text and moves the title bar below it. Tapping
 * ll_return finishes the screen, and no data is loaded, so showResult and showError do nothing.
 */
package com.solrorel.shq.ui.activity.fastShopping.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.BaseFragmentActivity;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.utils.StatusBarUtil;

import butterknife.BindView;
import butterknife.OnClick;

public class WxPayTextTipActivity extends BaseFragmentActivity {

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_wx_pay_tip;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void init() {
        StatusBarUtil.immersive(this);
        StatusBarUtil.setMargin(this, rl_title);
        StatusBarUtil.darkMode(this);//状态栏字体变黑色
    }

    @Override
    public void showResult(Object bean, String requestType) {

    }

    @Override
    public void showError(ApiException apiException, String requestType) {

    }

    @OnClick({R.id.ll_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            default:
                break;
        }
    }
}
