/*
 * A "guess you like" list adapter built on BaseRecyclerAdapter. Each row shows goods name, price,
 * shop name, shop score, a goods image and a shop icon. The images are loaded with Glide and fall
 * back to no_image on error.
 */
package com.solrorel.shq.adapter;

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
import com.solrorel.shq.bean.GuessYouLikeGoodsBean;
import com.solrorel.shq.widget.RoundImageView;
import com.solrorel.shq.widget.UserDefinedCircleImageView;

/**
 * @描述 猜你喜欢
 */

public class GuessYouLikeItAdapter extends BaseRecyclerAdapter {
    /**
     * mode is passed straight to BaseRecyclerAdapter, which decides the header and footer
     * handling.
     */
    public GuessYouLikeItAdapter(Context context, int mode) {
        super(context, mode);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Uses the base class's mInflater, attaching to the parent only for layout params.
        View view = mInflater.inflate(R.layout.item_guess_you_like_it, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, Object item, int position) {
        // Items must be GuessYouLikeGoodsBean.DataBean, or the cast throws.
        GuessYouLikeGoodsBean.DataBean bean = (GuessYouLikeGoodsBean.DataBean) item;
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Appending "" makes a null name display as the text "null".
        myViewHolder.tvTradeName.setText(bean.getGoods().getGoodsName() + "");
        myViewHolder.tvPrice.setText("¥" + bean.getGoods().getGoodsPrice());
        myViewHolder.tvShopName.setText(bean.getShop().getShopName() + "");
        // The shop score is shown followed by "分", e.g. 4.5 becomes "4.5分".
        myViewHolder.tvGrade.setText(bean.getShop().getEva() + "分");
        //商品图片
        Glide.with(mContext).load(bean.getGoods().getGoodsImg())
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .error(R.mipmap.no_image).into(myViewHolder.imgShopPhoto);
        //店铺图标
        Glide.with(mContext).load(bean.getShop().getImgUrl())
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .error(R.mipmap.no_image).into(myViewHolder.ivPhoto);
    }

    /**
     * Field names and ids match those assigned in the generated ViewBinding class.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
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

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
