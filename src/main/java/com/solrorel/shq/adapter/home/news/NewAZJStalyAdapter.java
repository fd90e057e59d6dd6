/*
 * Lists ListGoodsBean items in a single item_new_azj_style_layout view type. Creating a holder
 * only inflates the layout. Binding casts the holder to NewAZJViewHolder and passes it the context
 * and the item at that position, and the holder does all the display work.
 */
package com.solrorel.shq.adapter.home.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.solrorel.shq.R;
import com.solrorel.shq.adapter.home.news.viewholder.NewAZJViewHolder;
import com.solrorel.shq.base.adapters.MyBaseRecyclerAdapter;
import com.solrorel.shq.bean.NewTowShqHomeModel;

public class NewAZJStalyAdapter extends MyBaseRecyclerAdapter<NewTowShqHomeModel.ResultBean.ListBean.ListGoodsBean> {

    public NewAZJStalyAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_new_azj_style_layout, parent, false);
        return new NewAZJViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NewAZJViewHolder azjViewHolder = (NewAZJViewHolder) holder;
        azjViewHolder.onBindViewHolder(mContext, mItems.get(position));
    }
}
