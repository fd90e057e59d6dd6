/*
 * Lists ListGoodsBean items in item_new_t_style_layout, the layout that NewByStalyAdapter also
 * uses, but binds them through NewPFViewHolder. Each bind passes the context and the item at that
 * position.
 */
package com.solrorel.shq.adapter.home.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.solrorel.shq.R;
import com.solrorel.shq.adapter.home.news.viewholder.NewPFViewHolder;
import com.solrorel.shq.base.adapters.MyBaseRecyclerAdapter;
import com.solrorel.shq.bean.NewTowShqHomeModel;

public class NewPFStalyAdapter extends MyBaseRecyclerAdapter<NewTowShqHomeModel.ResultBean.ListBean.ListGoodsBean> {
    public NewPFStalyAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_new_t_style_layout, parent, false);
        return new NewPFViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only builds NewPFViewHolder; this adapter sets
        // no listener on it.
        NewPFViewHolder pfViewHolder = (NewPFViewHolder) holder;
        pfViewHolder.onBindViewHolder(mContext, mItems.get(position));
    }
}
