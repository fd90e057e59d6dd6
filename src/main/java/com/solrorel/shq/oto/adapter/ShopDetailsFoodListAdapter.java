/*
 * Adapter for the shop page's food list, built the same way as the comment adapter. Rows are
 * ShopDetailsFoodListViewHolder instances made from item_shop_details_food_list_layout, and each
 * bind gives the holder the current item listener and the ShopDetailsFoodBean at that position.
 */
package com.solrorel.shq.oto.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.solrorel.shq.R;
import com.solrorel.shq.oto.adapter.base.MyBaseRecyclerAdapter;
import com.solrorel.shq.oto.adapter.viewholder.ShopDetailsFoodListViewHolder;
import com.solrorel.shq.oto.bean.shopdetails.ShopDetailsFoodBean;

public class ShopDetailsFoodListAdapter extends MyBaseRecyclerAdapter<ShopDetailsFoodBean>{
    public ShopDetailsFoodListAdapter(Context context) {
        super(context);
    }
    public ShopDetailsFoodListAdapter(Context context,int layoutId) {
        super(context,layoutId);
    }
    /**
     * Takes effect only for rows bound after this call, because the listener reaches holders only
     * in onBindViewHolder.
     */
    public void setItemListener(SetItemListener setItemListener){
        this.setItemListener=setItemListener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopDetailsFoodListViewHolder(getView(R.layout.item_shop_details_food_list_layout,parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Other holder types are skipped.
        if (holder instanceof ShopDetailsFoodListViewHolder){
            ShopDetailsFoodListViewHolder shopDetailsFoodListViewHolder=(ShopDetailsFoodListViewHolder)holder;
            shopDetailsFoodListViewHolder.setItemListener(setItemListener);

            // The context is passed at bind time here, not to the constructor as it is for the
            // comment holder.
            shopDetailsFoodListViewHolder.onBindViewHolder(mContext,mItems.get(position));
        }
    }
}
