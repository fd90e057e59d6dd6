/*
 * Shows comments in a vertical RecyclerView whose adapter fetches its own data and loads further
 * pages as the list is scrolled. setEcaluate stores a seq that initView passes to
 * FastShopCommentAdapter, so it takes effect only if called before the view is created. Paging
 * requests start at page 2 and stop after the adapter's getAllPage, and the adapter's button
 * callback resets both pageIndex and the scroll listener's count so paging starts over.
 */
package com.solrorel.shq.ui.fragment.FastShopping;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.solrorel.shq.R;
import com.solrorel.shq.adapter.fastshopping.FastShopCommentAdapter;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.utils.DividerItemDecoration;
import com.solrorel.shq.utils.EndlessRecyclerOnScrollListener;

/**
 * 闪购点击评价页面的fragment
 */

public class FastShopCommentFragment extends BaseFragment {

    RecyclerView recyclerview;

    private FastShopCommentAdapter mCommentAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private long mSeq;
    /**
     * Next page to request; it starts at 2 and grows by one for each load until it passes
     * getAllPage.
     */
    private int pageIndex = 2;
    private MyEndlessRecyclerOnScrollListener listener;




    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fast_shop_comment;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view) {
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(mLinearLayoutManager);
        listener = new MyEndlessRecyclerOnScrollListener(mLinearLayoutManager);
        // mSeq is read only here, so a value set by setEcaluate after initView does not reach the
        // adapter.
        mCommentAdapter = new FastShopCommentAdapter(getActivity(), mSeq);
        recyclerview.setAdapter(mCommentAdapter);
        mCommentAdapter.setBtnClickListener(new FastShopCommentAdapter.OnBtnClickListener() {
            @Override
            public void OnBtnClick() {
                pageIndex = 2;
                // The listener's previous total is cleared together with pageIndex, so paging
                // restarts from page 2.
                listener.setPreviousTotal(0);
            }
        });
        recyclerview.addItemDecoration(new DividerItemDecoration(getActivity(), 0));
        recyclerview.addOnScrollListener(listener);

    }

    class MyEndlessRecyclerOnScrollListener extends EndlessRecyclerOnScrollListener {
        public MyEndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
            super(linearLayoutManager);
        }

        @Override
        public void onLoadMore(int currentPage) {
            int allPage = mCommentAdapter.getAllPage();

            if (pageIndex <= allPage) {
                mCommentAdapter.getData(pageIndex);
                mCommentAdapter.notifyDataSetChanged();
                pageIndex++;
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Stores the seq to use later and logs it; call this before the view is created.
     */
    public void setEcaluate(long seq) {
        mSeq = seq;
        Log.e("---customTypes----", "mSeq=" + seq);
    }


}
