/*
 * Shows one line item of an order: product image, name, quantity as x plus the count, and price
 * prefixed with ￥. Tapping the row reports the line item to setItemListener with code 6 when a
 * listener is set.
 */
package com.solrorel.shq.oto.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solrorel.shq.oto.adapter.base.MyBaseViewHolder;
import com.solrorel.shq.oto.bean.OrderListBean;
import com.solrorel.shq.widget.RoundImageView;

public class FoodAndDrinkOrderChildViewHolder extends MyBaseViewHolder {
    RoundImageView ivPhoto;
    TextView tcComboName;
    TextView tvMoney;
    TextView tvNumber;

    public FoodAndDrinkOrderChildViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindViewHolder(Context context, Object object) {
        // Stored before ImgLoad, which picks the image loader from context.
        this.context = context;
        if (object instanceof OrderListBean.DataBean.ListBean.OrderDetailsBean) {
            final OrderListBean.DataBean.ListBean.OrderDetailsBean bean = (OrderListBean.DataBean.ListBean.OrderDetailsBean) object;
            ImgLoad(ivPhoto, bean.getPicUrl());
            tcComboName.setText(bean.getGoodsName());
            // For example, goodsNum 3 shows x3.
            tvNumber.setText("x" + bean.getGoodsNum());
            tvMoney.setText("￥" + bean.getTotalPrice());
            // Set again on every bind, so a recycled row reports the item it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (setItemListener != null) {
                        setItemListener.setItemOnListener(bean, 6);
                    }
                }
            });
        }
    }
}
