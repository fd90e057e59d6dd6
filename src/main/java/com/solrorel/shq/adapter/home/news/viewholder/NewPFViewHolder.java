/*
 * Fills one goods cell with an image, the goods name and an advert line. The advert line takes its
 * colour and size from the item and falls back to defaults when they are unset.
 */
package com.solrorel.shq.adapter.home.news.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrorel.shq.R;
import com.solrorel.shq.adapter.home.MyBaseNewViewHolder;
import com.solrorel.shq.bean.NewTowShqHomeModel;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.widget.RoundImageView;

public class NewPFViewHolder extends MyBaseNewViewHolder {
    @BindView(R.id.ivImgUrl)
    RoundImageView ivImgUrl;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;

    public NewPFViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Only a ListGoodsBean item changes the views. Any other object leaves them unchanged after
     * the context is stored.
     */
    public void onBindViewHolder(Context context, Object contexts) {
        this.context = context;
        if (contexts instanceof NewTowShqHomeModel.ResultBean.ListBean.ListGoodsBean) {
            NewTowShqHomeModel.ResultBean.ListBean.ListGoodsBean dataBean = (NewTowShqHomeModel.ResultBean.ListBean.ListGoodsBean) contexts;
            showBj(ivImgUrl, dataBean.getImgUrl());
            // Logs the three advert fields with an empty tag.
            LogUtils.e("", "Advert=" + dataBean.getAdvert() + "getAdvertFontColor=" + dataBean.getAdvertFontColor() + "bean=" + dataBean.getAdvertFontSize());
            tvGoodsName.setText(dataBean.getGoodsName());
            // A size of 0 or below falls back to 11, so 14 gives 14sp and 0 gives 11sp.
            int fontSize = dataBean.getAdvertFontSize() > 0 ? dataBean.getAdvertFontSize() : 11;
            // A null or empty colour falls back to #909090. A non-empty string that
            // Color.parseColor cannot read makes it throw IllegalArgumentException.
            String color = !TextUtils.isEmpty(dataBean.getAdvertFontColor()) ? dataBean.getAdvertFontColor() : "#909090";
            tvGoodsPrice.setTextColor(Color.parseColor(color));
            tvGoodsPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            tvGoodsPrice.setText(dataBean.getAdvert());
        }
    }
}
