/*
 * Shows recommended goods in the food and drink section, each row pairing the goods picture, name
 * and retail price with its merchant's logo, name and score. The base adapter calls
 * onCreateDefaultViewHolder and onBindDefaultViewHolder. Binding also sets a row click that sends
 * the merchant id and goods id to the listener set through setSetMealListener.
 */
package com.solrorel.shq.oto.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.oto.bean.GoodsRecommendListBean;
import com.solrorel.shq.widget.RoundImageView;
import com.solrorel.shq.widget.UserDefinedCircleImageView;

/**
 * 餐饮 推荐商品列表适配器
 */

public class GoodsRecommendListAdapter extends BaseRecyclerAdapter<GoodsRecommendListBean.DataBean.ListBean> {
    /**
     * Null until setSetMealListener is called; taps do nothing while it is unset.
     */
    private SetMealListener mSetMealListener;

    public GoodsRecommendListAdapter(Context mContext, int mLayoutRes) {
        super(mContext, mLayoutRes);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_tc_recommendlist,parent,false);
        MyRecyclerViewHolder myRecyclerViewHolder = new MyRecyclerViewHolder(view);
        return myRecyclerViewHolder;
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder viewholder, final GoodsRecommendListBean.DataBean.ListBean item, int position) {

        MyRecyclerViewHolder myRecyclerViewHolder = (MyRecyclerViewHolder) viewholder;

        // Loads the goods picture into the circular view without a fade, caches the source on
        // disk, and falls back to no_image if loading fails.
        Glide.with(mContext).load(item.getPrimaryPicUrl()).
                dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.mipmap.no_image).into(myRecyclerViewHolder.imgShopPhoto);
        myRecyclerViewHolder.tvTradeName.setText(item.getGoodsName());

        // A retail price of 28 shows as "¥ 28", with a space after the sign.
        myRecyclerViewHolder.tvPrice.setText("¥ "+item.getRetailPrice());

        // getMerchant() must not return null, since the logo, name and score are all read from it;
        // the logo loads the same way as the goods picture.
        Glide.with(mContext).load(item.getMerchant().getLogoUrl()).
                dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.mipmap.no_image).into(myRecyclerViewHolder.ivPhoto);
        myRecyclerViewHolder.tvShopName.setText(item.getMerchant().getMerName());
        // A score of 4.5 shows as "4.5分".
        myRecyclerViewHolder.tvGrade.setText(item.getMerchant().getScore()+"分");

        // 设置点击事件
        myRecyclerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            // Replaced on every bind, so a recycled row reports the ids of the item it now shows.
            @Override
            public void onClick(View v) {
                if (mSetMealListener != null) {
                    mSetMealListener.SetMealListener(item.getMerId(),item.getGoodsId());
                }
            }
        });

    }

    public void setSetMealListener(SetMealListener mSetMealListener) {
        this.mSetMealListener = mSetMealListener;
    }
    /**
     * Receives the merchant id and goods id of a tapped recommended goods row.
     */
    public interface SetMealListener{
        void SetMealListener(int merId, int GoodsId);
    }


    public class MyRecyclerViewHolder extends RecyclerViewHolder {

        @BindView(R.id.img_shop_photo)
        UserDefinedCircleImageView imgShopPhoto;
        @BindView(R.id.tv_trade_name)
        TextView tvTradeName;
        @BindView(R.id.tv_Price)
        TextView tvPrice;
        @BindView(R.id.iv_photo)
        RoundImageView ivPhoto;
        @BindView(R.id.tv_shopName)
        TextView tvShopName;
        @BindView(R.id.tv_grade)
        TextView tvGrade;

        public MyRecyclerViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; they stay null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }

}
