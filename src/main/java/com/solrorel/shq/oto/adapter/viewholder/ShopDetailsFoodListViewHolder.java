/*
 * Shows one dish on a shop page: its image, name, retail price and crossed-out market price, plus
 * a view that hands the dish to the item listener when clicked. Each bind replaces the click
 * handler, so a click always reports the most recently bound dish.
 */
package com.solrorel.shq.oto.adapter.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrorel.shq.R;
import com.solrorel.shq.oto.adapter.base.MyBaseViewHolder;
import com.solrorel.shq.oto.bean.shopdetails.ShopDetailsFoodBean;
import com.solrorel.shq.widget.RoundImageView;

public class ShopDetailsFoodListViewHolder extends MyBaseViewHolder {

    @BindView(R.id.iv_photo)
    RoundImageView ivPhoto;
    @BindView(R.id.tv_user_number)
    TextView tvUserNumber;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_marking_price)
    TextView tvMarkingPrice;
    @BindView(R.id.tv_consumption)
    TextView tvConsumption;

    public ShopDetailsFoodListViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindViewHolder(Context context, Object data) {
        this.context = context;
        if (data instanceof ShopDetailsFoodBean) {
            final ShopDetailsFoodBean foodBean = (ShopDetailsFoodBean) data;
            ImgLoad(ivPhoto, foodBean.getListPicUrl());
            tvUserNumber.setText(foodBean.getGoodsName());
            // Both prices are shown as the getter's value prefixed with the yen sign; for example,
            // 12.5 becomes ¥12.5.
            tvPrice.setText("¥"+foodBean.getRetailPrice());
            tvMarkingPrice.setText("¥"+foodBean.getMarketPrice());
            //中划线
            tvMarkingPrice.getPaint().setFlags(tvMarkingPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
           // The dish is captured as a final local so that the handler reports this bind's item
           // even after the holder is reused.
           tvConsumption.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // Passes the dish together with the value 1 to setItemListener, a member this
                   // class uses but does not declare.
                   setItemListener.setItemOnListener(foodBean, 1);
               }
           });
        }

    }

}
