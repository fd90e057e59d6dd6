/*
 * Binds a home-feed section that shows a scrolling notice line above a four-column grid of
 * entries. On each bind it starts the marquee with a string resource. Then, when the item wraps a
 * ListBean, it builds a fresh grid layout and a NewMultipleEntryAdapter, hands that adapter the
 * inherited click listener and loads the bean's banner list into it.
 */
package com.solrorel.shq.adapter.home.news.viewholder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.solrorel.shq.R;
import com.solrorel.shq.adapter.home.MyBaseNewViewHolder;
import com.solrorel.shq.adapter.home.news.NewMultipleEntryAdapter;
import com.solrorel.shq.adapter.home.news.NewTwoShqHomeAdapter;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.HomeListBean;
import com.solrorel.shq.bean.NewTowShqHomeModel;
import com.solrorel.shq.widget.MarqueeView;

public class NewMultipleEntryViewHolder extends MyBaseNewViewHolder {
    @BindView(R.id.vh_recyclerView)
    RecyclerView vhRecyclerView;
    @BindView(R.id.marqueeView1)
    MarqueeView marqueeView1;

    public NewMultipleEntryViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Replaced with a new adapter on every bind whose item carries a ListBean.
     */
    NewMultipleEntryAdapter multipleEntryAdapter;

    @Override
    public void onBindViewHolder(Context context, HomeListBean contexts) {
        super.onBindViewHolder(context, contexts);
        String gonggao = context.getResources().getString(R.string.gonggao);
        // Runs before the null check, so the notice text is shown even for a null item.
        marqueeView1.startWithText(gonggao);
        if (contexts != null) {

            if (contexts.getContexts() instanceof NewTowShqHomeModel.ResultBean.ListBean) {

                NewTowShqHomeModel.ResultBean.ListBean dataBean = (NewTowShqHomeModel.ResultBean.ListBean) contexts.getContexts();
                // Four columns, so eight entries fill two rows.
                GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 4);
                linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                vhRecyclerView.setLayoutManager(linearLayoutManager);
                multipleEntryAdapter = new NewMultipleEntryAdapter(context, BaseRecyclerAdapter.NEITHER, (NewTwoShqHomeAdapter.OnClickItemListener) setItemListener);
                vhRecyclerView.setAdapter(multipleEntryAdapter);
                multipleEntryAdapter.addAlls(dataBean.getListBanner());
            }
        }
    }
}
