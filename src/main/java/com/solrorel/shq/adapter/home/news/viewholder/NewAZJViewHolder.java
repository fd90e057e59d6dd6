/*
 * Binds a single goods cell showing an image, a name, the current price and a struck-through old
 * price, with each price prefixed by ￥.
 */
package com.solrorel.shq.adapter.home.news.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.solrorel.shq.adapter.home.MyBaseNewViewHolder;
import com.solrorel.shq.bean.NewTowShqHomeModel;
import com.solrorel.shq.widget.RoundImageView;

public class NewAZJViewHolder extends MyBaseNewViewHolder {


    RoundImageView ivImgUrl;
    TextView tvGoodsName;
    TextView tvGoodsPrice;
    TextView tvGoodsOldPrice;

    public NewAZJViewHolder(View itemView) {
        super(itemView);
    }

    public void onBindViewHolder(Context context, Object object) {
        // The context is stored before the payload check. It is therefore set even when the object
        // is not a goods bean and nothing else gets bound.
        this.context = context;
        if (object instanceof NewTowShqHomeModel.ResultBean.ListBean.ListGoodsBean) {
            NewTowShqHomeModel.ResultBean.ListBean.ListGoodsBean itemBean = (NewTowShqHomeModel.ResultBean.ListBean.ListGoodsBean) object;
            showBj(ivImgUrl, itemBean.getImgUrl());
            tvGoodsName.setText(itemBean.getGoodsName());
            // The price is appended to the sign as it is, so a price of 12.5 is shown as ￥12.5.
            tvGoodsPrice.setText("￥" + itemBean.getPrice());
            // Strike-through is added to the paint flags already set, keeping the others.
            tvGoodsOldPrice.getPaint().setFlags(tvGoodsOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvGoodsOldPrice.setText("￥" + itemBean.getLinePrice());
        }
    }
}
