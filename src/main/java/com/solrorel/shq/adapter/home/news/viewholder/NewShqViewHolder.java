/*
 * Fills one shop cell with its image, name and score. A tap on the inherited view reports that
 * shop with code 4 to the inherited listener, but only when it is a
 * NewTwoShqHomeAdapter.OnClickItemListener.
 */
package com.solrorel.shq.adapter.home.news.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrorel.shq.R;
import com.solrorel.shq.adapter.home.MyBaseNewViewHolder;
import com.solrorel.shq.adapter.home.news.NewTwoShqHomeAdapter;
import com.solrorel.shq.bean.NewTowShqHomeModel;
import com.solrorel.shq.widget.RoundImageView;

public class NewShqViewHolder extends MyBaseNewViewHolder {
    @BindView(R.id.ivImgUrl)
    RoundImageView ivImgUrl;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_pingfen)
    TextView tvPingfen;
    @BindView(R.id.tv_goto_shop)
    TextView tvGotoShop;

    public NewShqViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Items that are not a ListShopBean only update the context. The views and any click listener
     * from an earlier bind stay as they were.
     */
    public void onBindViewHolder(Context context, Object contexts) {
        this.context = context;
        if (contexts instanceof NewTowShqHomeModel.ResultBean.ListBean.ListShopBean) {
            NewTowShqHomeModel.ResultBean.ListBean.ListShopBean dataBean = (NewTowShqHomeModel.ResultBean.ListBean.ListShopBean) contexts;
            showBj(ivImgUrl, dataBean.getImgUrl());
            tvShopName.setText(dataBean.getName());
            // A score of 5 is shown as 5分.
            tvPingfen.setText(dataBean.getScore() + "分");
            // Each bind sets a new listener in place of the previous one, so the tap reports the
            // latest shop.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (setItemListener instanceof NewTwoShqHomeAdapter.OnClickItemListener) {
                        ((NewTwoShqHomeAdapter.OnClickItemListener) setItemListener).onClichItenListener(dataBean, 4);
                    }
                }
            });
        }
    }
}
