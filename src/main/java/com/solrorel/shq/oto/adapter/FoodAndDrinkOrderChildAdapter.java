/*
 * Lists the detail lines inside a food and drink order, each shown by a
 * FoodAndDrinkOrderChildViewHolder inflated from the child item layout. It keeps the listener from
 * setItemListener, passes it to each holder on bind and then binds the line with the adapter's
 * context. The second constructor also passes a selection type to the base adapter.
 */
package com.solrorel.shq.oto.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.solrorel.shq.R;
import com.solrorel.shq.oto.adapter.base.MyBaseRecyclerAdapter;
import com.solrorel.shq.oto.adapter.viewholder.FoodAndDrinkOrderChildViewHolder;
import com.solrorel.shq.oto.bean.OrderListBean;

/**
 * 餐饮订单适配器
 */
public class FoodAndDrinkOrderChildAdapter extends MyBaseRecyclerAdapter<OrderListBean.DataBean.ListBean.OrderDetailsBean> {

    public FoodAndDrinkOrderChildAdapter(Context context) {
        super(context);
    }

    public FoodAndDrinkOrderChildAdapter(Context context, int selectType) {
        super(context, selectType);
    }

    @Override
    public void setItemListener(SetItemListener setItemListener) {
        this.setItemListener = setItemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FoodAndDrinkOrderChildViewHolder viewHolder = new FoodAndDrinkOrderChildViewHolder(getView(R.layout.item_food_and_drink_order_child_layout, parent));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder here makes only this holder type.
        FoodAndDrinkOrderChildViewHolder viewHolder = (FoodAndDrinkOrderChildViewHolder) holder;
        viewHolder.setItemListener(setItemListener);
        // The listener is set before binding, so the holder has it when it shows the line.
        viewHolder.onBindViewHolder(mContext, mItems.get(position));
    }
}
