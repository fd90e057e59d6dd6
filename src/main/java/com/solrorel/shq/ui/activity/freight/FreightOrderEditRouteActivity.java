/*
 * Shows a form screen whose title bar initView restyles to a white background, a dark back arrow
 * and a dark title. Its views are filled in by the companion binding class, and only the back
 * button's click is handled, which closes the screen.
 */
package com.solrorel.shq.ui.activity.freight;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;

/**
 * 获取行程单
 */
public class FreightOrderEditRouteActivity extends BaseActivity {


    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout rlTitle;
    TextView tvMoney;
    EditText etCompany;
    EditText etDepartment;
    EditText etName;
    EditText etMailbox;
    Button tvCommit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_freight_order_edit_route;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        rlTitle.setBackgroundColor(getResources().getColor(R.color.re_white));
        ivBack.setImageResource(R.drawable.per_back_left);
        // Clears the back button's background so that only the new arrow image shows.
        ivBack.setBackground(null);
        tvTitle.setTextColor(getResources().getColor(R.color.per_title_color));
        tvTitle.setText("获取行程单");
    }

    /**
     * Ids other than iv_back fall through the switch and have no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
