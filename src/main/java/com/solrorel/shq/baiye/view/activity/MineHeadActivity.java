/*
 * Activity that uses the shared title layout layout_view_title and declares its back row and title
 * text for annotation-based binding; its data, result and error hooks have empty bodies.
 */
package com.solrorel.shq.baiye.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.http.exception.ApiException;

public class MineHeadActivity  extends BaseActivity {

    @BindView(R.id.rl_return_back)
    RelativeLayout rl_return_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showResult(Object data, String action) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.layout_view_title;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void init() {
    }

    @OnClick(R.id.rl_return_back)
    public void onViewClicked(View view) {
        view.getId();
    }

    @Override
    public void showError(ApiException e, String action) {

    }
}
