/*
 * Lists ListShopBean items using item_new_t_style_layout with NewByViewHolder, the same layout
 * that NewPFStalyAdapter uses for goods. Binding forwards the context and the item at each
 * position to the holder.
 */
package com.solrorel.shq.adapter.home.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.solrorel.shq.R;
import com.solrorel.shq.adapter.home.news.viewholder.NewByViewHolder;
import com.solrorel.shq.base.adapters.MyBaseRecyclerAdapter;
import com.solrorel.shq.bean.NewTowShqHomeModel;
import com.solrorel.shq.widget.RoundImageView;

public class NewByStalyAdapter extends MyBaseRecyclerAdapter<NewTowShqHomeModel.ResultBean.ListBean.ListShopBean> {
    public NewByStalyAdapter(Context context) {
        super(context);
    }


    /**
     * These three view fields are filled only by NewByStalyAdapter_ViewBinding and are not read by
     * this adapter's own methods.
     */
    @BindView(R.id.ivImgUrl)
    RoundImageView ivImgUrl;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_new_t_style_layout, parent, false);
        return new NewByViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every holder here comes from onCreateViewHolder, so the cast holds.
        NewByViewHolder byViewHolder = (NewByViewHolder) holder;
        byViewHolder.onBindViewHolder(mContext, mItems.get(position));
    }
}
