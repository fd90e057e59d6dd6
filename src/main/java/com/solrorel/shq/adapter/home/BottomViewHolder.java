/*
 * Shows the banner list of a home row as a three-column grid inside a nested RecyclerView. Every
 * bind sets a fresh layout manager and a fresh BottomAdapter, then hands the adapter all the
 * banners. Taps reach the outer adapter's listener through the listener passed to BottomAdapter.
 */
package com.solrorel.shq.adapter.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;

import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.HomeListBean;
import com.solrorel.shq.bean.NewShqHomeModel;

public class BottomViewHolder extends MyBaseNewViewHolder {

    RecyclerView vhRecyclerView;
    /**
     * Replaced on every bind, so items never carry over from an earlier row.
     */
    BottomAdapter bottomAdapter;

    public BottomViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindViewHolder(Context context, HomeListBean homeListBean) {
        super.onBindViewHolder(context, homeListBean);


        if (homeListBean == null) {
            return;
        }
        if (!(homeListBean.getContexts() instanceof NewShqHomeModel.ResultBean.ListBean)) {
            return;
        }


        //设置vh_recyclerView的布局
        NewShqHomeModel.ResultBean.ListBean dataBean = (NewShqHomeModel.ResultBean.ListBean) homeListBean.getContexts();


        // Three columns. Seven banners, for example, lay out as three rows of 3, 3 and 1.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        vhRecyclerView.setLayoutManager(manager);

        // setItemListener is cast without a type check, so it must be null or an
        // OnClickItemListener.
        bottomAdapter = new BottomAdapter(context, BaseRecyclerAdapter.NEITHER, (NewShqHomeAdapter.OnClickItemListener) setItemListener);
        vhRecyclerView.setAdapter(bottomAdapter);

        // The log line reads getListBanner() before the adapter does, so the list has to be
        // non-null by this point.
        Log.e("测试测试", "dataBean.getListBanner()=" + dataBean.getListBanner().toString());
        bottomAdapter.addAlls(dataBean.getListBanner());
    }
}
