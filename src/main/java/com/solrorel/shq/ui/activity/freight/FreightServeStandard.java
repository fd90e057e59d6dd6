/*
 * Shows a fixed text page by reusing the agreement layout, filling its title and body from string
 * resources and closing on the back key.
 */
package com.solrorel.shq.ui.activity.freight;

import android.view.View;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;

/**
 * 司机服务标准
 */
public class FreightServeStandard extends BaseActivity {

    @Override
    protected int getLayoutId() {
        // The layout is shared, so it must keep the ids tv_title, tv_agreement and iv_back that
        // initView looks up; a missing id gives null there and the call on it fails.
        return R.layout.activity_re_agreement;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.freight_serve_standard_title);
        ((TextView) findViewById(R.id.tv_agreement)).setText(R.string.freight_serve_standard_text);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }
}
