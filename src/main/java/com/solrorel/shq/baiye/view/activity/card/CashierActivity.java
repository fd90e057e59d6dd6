/*
 * Shows a checkout screen for an order passed in by intent. initBundleData reads the order text
 * and a card type, shows the order number, and picks a fixed price and fee label for that card
 * type. The confirm button sends the same order text to WebBaseActivity and closes this screen;
 * back just closes it. The network callbacks are empty because this screen makes no requests.
 */
package com.solrorel.shq.baiye.view.activity.card;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.view.activity.WebBaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

public class CashierActivity extends BaseActivity {
    @BindView(R.id.rl_return_back)
    RelativeLayout rl_return_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_card_type)
    TextView tv_card_type;
    /**
     * Order text from the "data" extra; it is shown as the order number and forwarded unchanged on
     * confirm.
     */
    private String data;
    private int card_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_cashier;
    }

    @Override
    protected void init() {
        tv_title.setText("收银台");
    }

    @Override
    protected void initBundleData() {
        data = getIntent().getStringExtra("data");
        // Defaults to -1 when the extra is missing, which matches neither branch below, so amount
        // and label keep whatever the layout sets.
        card_type = getIntent().getIntExtra("card_type", -1);
        // isEmpty covers both a missing extra (null) and an empty string, and either way the
        // layout's own order number text stays.
        if (!TextUtils.isEmpty(data)) {
            tv_order_number.setText(data);
        }


        // Only types 1 and 4 are priced here: 1 shows ¥ 365 with the one-year fee label, and 4
        // shows ¥ 99 with the one-season fee label.
        if (card_type == 1) {
            tv_amount.setText("¥ 365");
            tv_card_type.setText("百业惠盟优惠一卡通一年服务费");
        } else if (card_type == 4) {
            tv_amount.setText("¥ 99");
            tv_card_type.setText("百业惠盟优惠一卡通一季服务费");
        }
    }

    @Override
    public void showResult(Object reponse, String method) {
    }


    @Override
    public void showError(ApiException e, String method) {
    }

    @OnClick({R.id.rl_return_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_return_back:
                finish();
                break;
            case R.id.tv_confirm:
                Intent intent = new Intent(this, WebBaseActivity.class);
                intent.putExtra("action", 11);
                intent.putExtra("data", data);
                startActivity(intent);
                // Because this screen finishes right after starting the web screen, pressing back
                // there does not return to this cashier.
                finish();
                break;
            default:
                break;
        }
    }

}
