/*
 * Menu screen for the four voucher kinds. Each row opens BussinessVoucherListActivity with a
 * "voucher_type" extra from 0 to 3, and the back row closes the screen. No requests are made here,
 * so the result and error callbacks stay empty.
 */
package com.solrorel.shq.baiye.view.activity.youhui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.http.exception.ApiException;

import butterknife.BindView;
import butterknife.OnClick;

/*
 * 设置代金券
 * */
public class SettingBussinessVoucherActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rl_return_back)
    RelativeLayout rl_return_back;

    @BindView(R.id.ll_voucher1)
    LinearLayout ll_voucher1;
    @BindView(R.id.ll_voucher2)
    LinearLayout ll_voucher2;
    @BindView(R.id.ll_voucher3)
    LinearLayout ll_voucher3;
    @BindView(R.id.ll_voucher4)
    LinearLayout ll_voucher4;

    @Override
    protected void init() {
        // The title is set in init. Nothing else needs setting up because the rows are static.
        tv_title.setText("优惠管理");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_business_discount_type;
    }

    /**
     * No extras are read; the screen looks the same however it is started.
     */
    @Override
    protected void initBundleData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void showResult(Object object, String tag) {
    }

    @Override
    public void showError(ApiException e, String tag) {
    }
    @OnClick({R.id.ll_voucher1, R.id.ll_voucher2, R.id.ll_voucher3, R.id.ll_voucher4,R.id.rl_return_back})
    public void onViewClicked(View view) {
        // Rows 1 to 4 map to types 0 to 3. This is the same numbering
        // ChangeBussinessVoucherActivity switches on for discount, discount on discount,
        // spend-and-reduce and fixed price.
        switch (view.getId()) {
            case R.id.ll_voucher1:
                Intent intent0 = new Intent(this, BussinessVoucherListActivity.class);
                intent0.putExtra("voucher_type", 0);
                startActivity(intent0);
                break;
            case R.id.ll_voucher2:
                Intent intent1 = new Intent(this, BussinessVoucherListActivity.class);
                intent1.putExtra("voucher_type", 1);
                startActivity(intent1);
                break;
            case R.id.ll_voucher3:
                Intent intent2 = new Intent(this, BussinessVoucherListActivity.class);
                intent2.putExtra("voucher_type", 2);
                startActivity(intent2);
                break;
            case R.id.ll_voucher4:
                Intent intent3 = new Intent(this, BussinessVoucherListActivity.class);
                intent3.putExtra("voucher_type", 3);
                startActivity(intent3);
                break;
            case R.id.rl_return_back://返回
                finish();
                break;
        }
    }
}
