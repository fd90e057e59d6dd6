/*
 * Customer service page that shows two hotline numbers, opens the dialer when either is tapped,
 * starts an online chat through QiMoKeFuHelper and closes from the back button.
 */
package com.solrorel.shq.ui.activity.fastShopping;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.utils.qimokefu.QiMoKeFuHelper;

public class FastShopCustomerServiceActivity extends BaseActivity {
    @BindView(R.id.tv_currency_title)
    TextView tvCurrencyTitle;
    @BindView(R.id.iv_currency_title_back)
    ImageButton ivCurrencyTitleBack;
    @BindView(R.id.tv_onlineService)
    TextView tvOnlineService;
    @BindView(R.id.tv_renGongService)
    TextView tvRenGongService;
    @BindView(R.id.tv_number1)
    TextView tvNumber1;
    @BindView(R.id.tv_number2)
    TextView tvNumber2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service_fast_shop;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Shown as plain digits; the dial URIs in onViewClicked carry the same digits with dashes.
        tvNumber1.setText("4000000001");
        tvNumber2.setText("4000000002");

        ivCurrencyTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //在线客服
        tvOnlineService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new helper from this activity and the application, then opens
                // the chat.
                QiMoKeFuHelper qiMoKeFuHelper = new QiMoKeFuHelper(FastShopCustomerServiceActivity.this, FastShopCustomerServiceActivity.this.getApplication());
                qiMoKeFuHelper.toChat();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_number1, R.id.tv_number2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_number1:
                // ACTION_DIAL only fills in the number in the dialer, so no call permission is
                // needed and the user still has to place the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0001")));
                break;
            case R.id.tv_number2:
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0002")));
                break;
        }
    }
}
