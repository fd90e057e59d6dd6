/*
 * Shows the essential_issue_fragment layout for the freight section; both setup hooks are empty,
 * so no views are bound and no data is loaded.
 */
package com.solrorel.shq.ui.fragment.freight;

import android.view.View;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseFragment;

/**
 * 货运必备常识
 */
@Deprecated
public class Fragmentessentialissue extends BaseFragment {

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.essential_issue_fragment;

    }
}
