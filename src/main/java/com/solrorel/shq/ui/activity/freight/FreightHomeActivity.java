/*
 * Provides a deprecated freight entry screen with three text buttons. The register button is
 * hidden at startup, so a user normally sees only the order and receive buttons. A click on any of
 * the three ids goes to one handler, which starts the matching activity with an explicit Intent.
 */
package com.solrorel.shq.ui.activity.freight;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.ui.activity.freight.user.FreightOrderActivity;

@Deprecated
public class FreightHomeActivity extends BaseActivity {

    @BindView(R.id.tv_freight_home_register)
    TextView tvRegister;
    @BindView(R.id.tv_freight_home_order)
    TextView tvOrder;
    @BindView(R.id.tv_freight_home_receive)
    TextView tvReceive;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_freight_home;
    }

    @Override
    protected void initView() {
        // GONE also drops the button's space from the layout, unlike INVISIBLE.
        tvRegister.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    /**
     * ButterKnife routes clicks from these three ids to this method once the activity's views are
     * bound.
     */
    @OnClick({R.id.tv_freight_home_register, R.id.tv_freight_home_order, R.id.tv_freight_home_receive})
    public void onViewClicked(View view) {
        // There is no default branch, and only the three listed ids are routed here, so every
        // click opens a screen.
        switch (view.getId()) {
            case R.id.tv_freight_home_register:
                Intent intentreg = new Intent(this, ApplyForDriver.class);
                startActivity(intentreg);
                break;
            case R.id.tv_freight_home_order:
                Intent intentorder = new Intent(this, FreightOrderActivity.class);
                startActivity(intentorder);
                break;
            case R.id.tv_freight_home_receive:
              Intent intentreceive = new Intent(this,FreightHomeReceive.class);
              startActivity(intentreceive);
                break;
        }
    }
}
