/*
 * Fills a cell with one shop item: its image, its name and its score followed by 分.
 */
package com.solrorel.shq.adapter.home.news.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrorel.shq.R;
import com.solrorel.shq.adapter.home.MyBaseNewViewHolder;
import com.solrorel.shq.bean.NewTowShqHomeModel;
import com.solrorel.shq.widget.RoundImageView;

public class NewByViewHolder extends MyBaseNewViewHolder {
    @BindView(R.id.ivImgUrl)
    RoundImageView ivImgUrl;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;

    public NewByViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Takes an untyped item. Unless the item is a ListShopBean, it only saves the context, so
     * other item types leave the views as a previous bind left them.
     */
    public void onBindViewHolder(Context context, Object contexts) {
        this.context = context;
        if (contexts instanceof NewTowShqHomeModel.ResultBean.ListBean.ListShopBean) {
            NewTowShqHomeModel.ResultBean.ListBean.ListShopBean dataBean = (NewTowShqHomeModel.ResultBean.ListBean.ListShopBean) contexts;
            showBj(ivImgUrl, dataBean.getImgUrl());
            tvGoodsName.setText(dataBean.getName());
            // The score is concatenated, not formatted: a score of 5 shows as 5分.
            tvGoodsPrice.setText(dataBean.getScore() + "分");
        }
    }
}
