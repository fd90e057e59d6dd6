/*
 * Adapter for the shop page's comment list, where each row is a ShopDetailsCommentViewHolder that
 * fills itself. The adapter creates holders from the comment item layout, and on bind it hands
 * each holder the current item listener and the comment at that position.
 */
package com.solrorel.shq.oto.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.solrorel.shq.R;
import com.solrorel.shq.oto.adapter.base.MyBaseRecyclerAdapter;
import com.solrorel.shq.oto.adapter.viewholder.ShopDetailsCommentViewHolder;
import com.solrorel.shq.oto.bean.shopdetails.ShopDetailsCommentBean;

/**
 * 商家页 评论 adapter
 */
public class ShopDetailsCommentAdapter extends MyBaseRecyclerAdapter<ShopDetailsCommentBean.DataBean.MerchantCommentsBean.ListBean>{

    public ShopDetailsCommentAdapter(Context context, int mLayoutId) {
        super(context, mLayoutId);
    }
    public ShopDetailsCommentAdapter(Context context) {
        super(context);
    }

    /**
     * Stored in an inherited field and passed to holders during bind, so rows bound before this
     * call keep the older listener until they are bound again.
     */
    public void setItemListener(SetItemListener setItemListener) {
        this.setItemListener = setItemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unlike the food-list holder, this holder gets the context in its constructor.
        return new ShopDetailsCommentViewHolder(mContext,getView(R.layout.item_shop_details_comment_layout,parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof ShopDetailsCommentViewHolder){
            ShopDetailsCommentViewHolder shopDetailsCommentViewHolder=(ShopDetailsCommentViewHolder)holder;
            // The listener is pushed on every bind, so a recycled holder always carries the
            // adapter's current one.
            shopDetailsCommentViewHolder.setItemListener(setItemListener);

            // mItems is indexed directly, so position must be less than its size.
            shopDetailsCommentViewHolder.onBindViewHolder(mContext,mItems.get(position));
        }
    }
}
