/*
 * Lists food and drink orders, one FoodAndDrinkOrderViewHolder per order, built from the order
 * item layout with the adapter's context. On each bind the stored item listener is handed to the
 * holder before the order is bound, so the holder has it while its data is shown. The second
 * constructor also passes a selection type to the base adapter.
 */
package com.solrorel.shq.oto.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.solrorel.shq.R;
import com.solrorel.shq.oto.adapter.base.MyBaseRecyclerAdapter;
import com.solrorel.shq.oto.adapter.viewholder.FoodAndDrinkOrderViewHolder;
import com.solrorel.shq.oto.bean.OrderListBean;

/**
 * 餐饮订单适配器
 */
public class FoodAndDrinkOrderAdapter extends MyBaseRecyclerAdapter<OrderListBean.DataBean.ListBean> {

    public FoodAndDrinkOrderAdapter(Context context) {
        super(context);
    }

    public FoodAndDrinkOrderAdapter(Context context, int selectType) {
        super(context, selectType);
    }

    @Override
    public void setItemListener(SetItemListener setItemListener) {
        this.setItemListener = setItemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FoodAndDrinkOrderViewHolder viewHolder = new FoodAndDrinkOrderViewHolder(mContext, getView(R.layout.item_food_and_drink_order_layout, parent));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder here makes only this holder type.
        FoodAndDrinkOrderViewHolder viewHolder = (FoodAndDrinkOrderViewHolder) holder;
        viewHolder.setItemListener(setItemListener);
        viewHolder.onBindViewHolder(mContext, mItems.get(position));
    }
}
