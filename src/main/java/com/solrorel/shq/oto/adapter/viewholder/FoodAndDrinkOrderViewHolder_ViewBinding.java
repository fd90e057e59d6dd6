/*
 * Binds the eight views of an order card, including the nested RecyclerView, to
 * FoodAndDrinkOrderViewHolder's fields, and sets them back to null on unbind. Binding happens
 * inside the holder's super() call, so these fields are ready when the holder's own constructor
 * sets up rlvOrderDetails.
 */
package com.solrorel.shq.oto.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.RoundImageView;

public class FoodAndDrinkOrderViewHolder_ViewBinding implements Unbinder {
    private FoodAndDrinkOrderViewHolder target;

    public FoodAndDrinkOrderViewHolder_ViewBinding(FoodAndDrinkOrderViewHolder target, View source) {
        this.target = target;

        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", RoundImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        // Must be a RecyclerView, because the holder's constructor sets its layout manager and
        // adapter right after binding.
        target.rlvOrderDetails = Utils.findRequiredViewAsType(source, R.id.rlv_order_details, "field 'rlvOrderDetails'", RecyclerView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
        target.tvHuise = Utils.findRequiredViewAsType(source, R.id.tv_huise, "field 'tvHuise'", TextView.class);
        target.tvButtunRight = Utils.findRequiredViewAsType(source, R.id.tv_buttun_right, "field 'tvButtunRight'", TextView.class);
    }

    @Override
    public void unbind() {
        FoodAndDrinkOrderViewHolder target = this.target;
        // Unbind works only once: target is nulled next, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPhoto = null;
        target.tvShopName = null;
        target.tvOrderStatus = null;
        target.rlvOrderDetails = null;
        target.tvTime = null;
        target.tvProductNum = null;
        target.tvHuise = null;
        target.tvButtunRight = null;
    }
}
