/*
 * Shows an order's voucher list with two row kinds chosen per item by the bean's type: 0 gets a
 * GoodsVoucherListViewHolder, 1 a NoUsableVoucherViewHolder, both over item_order_coupon.
 * onBindViewHolder hands each holder the context and the bean's payload from getContext and lets
 * the holder fill itself. A selection callback set through setListener reaches only type-0
 * holders, and only when they are bound.
 */
package com.solrorel.shq.oto.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrorel.shq.R;
import com.solrorel.shq.oto.adapter.base.MyBaseRecyclerAdapter;
import com.solrorel.shq.oto.adapter.viewholder.GoodsVoucherListViewHolder;
import com.solrorel.shq.oto.adapter.viewholder.NoUsableVoucherViewHolder;
import com.solrorel.shq.oto.bean.ConfirmOrderAdapterBean;

/**
 * @Descrip:优惠券列表
 */
public class OrderCouponAdapter extends MyBaseRecyclerAdapter<ConfirmOrderAdapterBean> {


    public GoodsVoucherListIn mGoodsVoucherList;


    public OrderCouponAdapter(Context context) {
        super(context);
    }

    @Override
    public void setItemListener(SetItemListener listener) {
    }


    @Override
    public int getItemViewType(int position) {
        // With no list the type falls back to 0; otherwise position must lie within mItems.
        return mItems != null ? mItems.get(position).getType() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same layout serves both types; only the holder class differs.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_coupon, parent, false);
                return new GoodsVoucherListViewHolder(view);
            case 1:
                View views = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_coupon, parent, false);
                return new NoUsableVoucherViewHolder(views);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof GoodsVoucherListViewHolder) {
            GoodsVoucherListViewHolder goodsVoucherListViewHolder = (GoodsVoucherListViewHolder) holder;
            if (mGoodsVoucherList != null) {
                // The callback is pushed into the holder on every bind, so a listener set later
                // reaches rows as they are rebound.
                goodsVoucherListViewHolder.setOnItem(mGoodsVoucherList);
            }

            goodsVoucherListViewHolder.onBindViewHolder(mContext, mItems.get(position).getContext());
        } else if (holder instanceof NoUsableVoucherViewHolder) {
            NoUsableVoucherViewHolder noUsableVoucherViewHolder = (NoUsableVoucherViewHolder) holder;
            noUsableVoucherViewHolder.onBindViewHolder(mContext, mItems.get(position).getContext());
        }
    }


    public void setListener(GoodsVoucherListIn goodsVoucherList) {
        mGoodsVoucherList = goodsVoucherList;
    }

    public interface GoodsVoucherListIn {
        void selection(int position, boolean select);
    }


}
