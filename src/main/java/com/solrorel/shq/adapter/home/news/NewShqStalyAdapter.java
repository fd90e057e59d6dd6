/*
 * Lists ListShopBean items in item_new_shq_style_layout through NewShqViewHolder. Before passing
 * each holder its context and item, it hands the holder the NewTwoShqHomeAdapter listener set on
 * this adapter.
 */
package com.solrorel.shq.adapter.home.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.solrorel.shq.R;
import com.solrorel.shq.adapter.home.news.viewholder.NewShqViewHolder;
import com.solrorel.shq.base.adapters.MyBaseRecyclerAdapter;
import com.solrorel.shq.bean.NewTowShqHomeModel;

public class NewShqStalyAdapter extends MyBaseRecyclerAdapter<NewTowShqHomeModel.ResultBean.ListBean.ListShopBean> {
    /**
     * Null until setOnClickItemListener is called.
     */
    NewTwoShqHomeAdapter.OnClickItemListener onClickItemListener;

    public NewShqStalyAdapter(Context context) {
        super(context);
    }

    /**
     * Affects only rows bound after this call.
     */
    public void setOnClickItemListener(NewTwoShqHomeAdapter.OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_new_shq_style_layout, parent, false);
        return new NewShqViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NewShqViewHolder shqHolder = (NewShqViewHolder) holder;
        // Set on every bind, even when null, so a recycled holder always carries the adapter's
        // current listener.
        shqHolder.setItemListener(onClickItemListener);
        shqHolder.onBindViewHolder(mContext, mItems.get(position));
    }
}
