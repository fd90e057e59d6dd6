/*
 * Shows the coupon beans of a shop detail page in a RecyclerView, one DiscountCouponViewHolder per
 * item, inflated from the coupon item layout. The listener given to setItemListener is kept in the
 * base adapter's field and handed to each holder on bind, so a listener set after rows are bound
 * reaches a row only when it is bound again.
 */
package com.solrorel.shq.oto.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.solrorel.shq.R;
import com.solrorel.shq.oto.adapter.base.MyBaseRecyclerAdapter;
import com.solrorel.shq.oto.adapter.viewholder.DiscountCouponViewHolder;
import com.solrorel.shq.oto.bean.shopdetails.CateringShopDiscountCouponBean;

/**
 * 餐饮店详情优惠券适配器
 */
public class CateringShopDiscountCouponAdapter extends MyBaseRecyclerAdapter<CateringShopDiscountCouponBean> {

    public CateringShopDiscountCouponAdapter(Context context) {
        super(context);
    }

    @Override
    public void setItemListener(SetItemListener setItemListener) {
        this.setItemListener = setItemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DiscountCouponViewHolder viewHolder = new DiscountCouponViewHolder(getView(R.layout.item_discount_coupon_layout, parent), mContext);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof DiscountCouponViewHolder) {
            DiscountCouponViewHolder viewHolder = (DiscountCouponViewHolder) holder;
            viewHolder.setItemListener(setItemListener);
            // position must lie within mItems.
            viewHolder.onBindViewHolder(mItems.get(position));
        }
    }
}
