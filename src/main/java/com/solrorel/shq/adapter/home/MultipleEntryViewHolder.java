/*
 * Starts a scrolling notice text, then lays out the banner list of a home row as a five-column
 * grid of entries. A fresh MultipleEntryAdapter is built on each bind and handed the item
 * listener. The notice is set before any check on the bean, so it runs even for rows that fill no
 * grid.
 */
package com.solrorel.shq.adapter.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.HomeListBean;
import com.solrorel.shq.bean.NewShqHomeModel;
import com.solrorel.shq.widget.MarqueeView;

public class MultipleEntryViewHolder extends MyBaseNewViewHolder {

    RecyclerView vhRecyclerView;

    MarqueeView marqueeView1;

    MultipleEntryAdapter multipleEntryAdapter;

    public MultipleEntryViewHolder(View itemView) {
        super(itemView);

        // This binds against the inherited view field.
        ButterKnife.bind(this, this.view);

    }

    @Override
    public void onBindViewHolder(Context context, HomeListBean homeListBean) {
        super.onBindViewHolder(context, homeListBean);

        //设置公告内容
        String completeContent = context.getResources().getString(R.string.gonggao);
        // The marquee starts before the null and type checks, so it runs even for rows that end up
        // with an empty grid.
        marqueeView1.startWithText(completeContent);


        if (homeListBean == null) {
            return;
        }
        if (!(homeListBean.getContexts() instanceof NewShqHomeModel.ResultBean.ListBean)) {
            return;
        }


        //设置vh_recyclerView的布局
        NewShqHomeModel.ResultBean.ListBean dataBean = (NewShqHomeModel.ResultBean.ListBean) homeListBean.getContexts();


        // Five columns. Ten entries, for example, fill two full rows.
        GridLayoutManager manager = new GridLayoutManager(context, 5);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        vhRecyclerView.setLayoutManager(manager);

        // A new adapter on every bind drops any earlier row's entries. setItemListener must be
        // null or an OnClickItemListener.
        multipleEntryAdapter = new MultipleEntryAdapter(context, BaseRecyclerAdapter.NEITHER, (NewShqHomeAdapter.OnClickItemListener) setItemListener);
        vhRecyclerView.setAdapter(multipleEntryAdapter);

        Log.e("测试测试", "dataBean.getListBanner()=" + dataBean.getListBanner().toString());
        // The list must be non-null, because the log line above already calls toString on it.
        multipleEntryAdapter.addAlls(dataBean.getListBanner());
    }
}
