/*
 * Shows the cost_problem_fragment layout for the freight section and binds no views and loads no
 * data, because both setup hooks are empty.
 */
package com.solrorel.shq.ui.fragment.freight;

import android.view.View;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseFragment;

/**
 * 物流费用问题
 */
@Deprecated
public class FragmentCostproblem extends BaseFragment {

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.cost_problem_fragment;

    }
}
