/*
 * Shows the order_problem_fragment layout for the freight section; both setup hooks are empty, so
 * no views are bound and no data is loaded.
 */
package com.solrorel.shq.ui.fragment.freight;

import android.view.View;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseFragment;

/**
 * 订单异常处理
 */
@Deprecated
public class FragmentOrderproblem extends BaseFragment {

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_problem_fragment;

    }

}
