/*
 * Shows flash-sale goods from HomeListQBuyGoodsBean items, each as a price and the first of its
 * goods images. Tapping an item opens FastShopShopDeatilsActivity with the item's goodsId and seq.
 * Unlike the other list adapters here, binding has no try/catch, and it assumes mContext is a
 * MainActivity.
 */
package com.solrorel.shq.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.home.HomeListImgBean;
import com.solrorel.shq.bean.home.HomeListQBuyGoodsBean;
import com.solrorel.shq.ui.MainActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopShopDeatilsActivity;
import com.solrorel.shq.utils.ImageLoader;

/**
 * 抢购商品
 */
public class ShqHomeListQBuyGoodsAdapter extends BaseRecyclerAdapter<HomeListQBuyGoodsBean>{


    public ShqHomeListQBuyGoodsAdapter(Context cxt) {
        super(cxt, NEITHER);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_home_list_q_buy_goods,parent,false);
        return new RecyclerViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, HomeListQBuyGoodsBean item, int position) {
        RecyclerViewHolder h = (RecyclerViewHolder) holder;
        // The plain goods price is shown after a yen sign and a space, with no promotion check.
        h.setTextView(R.id.tv_home_list_q_buy_goods,"\u00a5 "+item.getGoodsPrice());
        ImageView imageView =h.getImageView(R.id.iv_home_list_q_buy_goods);
        // The first image entry is read without a null or empty check. An item with no images
        // throws during binding, and nothing here catches it.
        HomeListImgBean homeGoodsImgBean = item.getListGoodsImg().get(0);
        String goodsImgPath = homeGoodsImgBean.getGoodsImgPath();
        ImageLoader.loadImage(((MainActivity) mContext).getImageLoader(),imageView,goodsImgPath,R.mipmap.no_image);
        // The seq and goodsId are copied when the row is bound, so a tap sends the values as they
        // were at that time.
        final String mSeq = item.getSeq();
        final  String mGoodId = item.getGoodsId();
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FastShopShopDeatilsActivity.class);
                intent.putExtra("goodsId",mGoodId);
                intent.putExtra("mSeq", mSeq);
                mContext.startActivity(intent);
            }
        });
    }

}
