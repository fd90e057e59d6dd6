/*
 * Screen that inflates the fragment_cate_cat layout and gives its bound RecyclerView a vertical,
 * non-reversed linear layout manager. It sets no adapter and loads no data, so the list stays
 * empty.
 */
package com.solrorel.shq.ui.fragment.cate;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseFragment;

import butterknife.BindView;

@Deprecated
public class CateCatFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Override
    protected void initView(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cate_cat;
    }

    /**
     * Left empty, so nothing fills the list after the layout manager is set in initView.
     */
    @Override
    protected void initData() {

    }


}
