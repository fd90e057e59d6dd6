/*
 * Store detail screen that sets its title text, allows swipe-back from the left edge and closes
 * when iv_back is clicked, with both views bound through ButterKnife annotations.
 */
package com.solrorel.shq.ui.activity.common;

import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseSwipeBackActivity;
import com.solrorel.shq.widget.SwipeBackLayout;

import butterknife.BindView;
import butterknife.OnClick;

public class StoreDetailActivity extends BaseSwipeBackActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_detail;
    }

    @Override
    protected void initData() {

    }

    @BindView(R.id.tv_title)
    TextView tv_title;


    @Override
    protected void initView() {
        // tv_title must already be bound when initView runs, or this call fails.
        tv_title.setText("我的店铺");
        setDragEdge(SwipeBackLayout.DragEdge.LEFT);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
