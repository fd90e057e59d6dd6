/*
 * Screen that can be swiped back from the left edge and closes when onViewClicked runs;
 * MenoyActivity_ViewBinding wires that method to the iv_back view.
 */
package com.solrorel.shq.ui.activity.common;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseSwipeBackActivity;
import com.solrorel.shq.widget.SwipeBackLayout;

public class MenoyActivity extends BaseSwipeBackActivity {
    @Override
    protected void initData() {

    }


    @Override
    protected void initView() {
        setDragEdge(SwipeBackLayout.DragEdge.LEFT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_menoy;
    }


    public void onViewClicked() {
        finish();
    }
}
