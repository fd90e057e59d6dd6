/*
 * Backs a RecyclerView through BaseRecyclerAdapter, in one of two modes chosen by the
 * constructor's type. Type 3 shows three fixed image tiles and passes taps to the listener given
 * through setItemsOnClickListener. Any other type binds FastShoppingNearbyGoods items, showing the
 * goods and shop names, the selling price, the struck-through original price and an image. Tapping
 * one of these rows opens FastShoppingGoodsDeatilsActivity for that goods. Binding needs mContext
 * to be a MainActivity for its image loader, and any exception while binding is caught and
 * printed.
 */
package com.solrorel.shq.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.departmentstore.FastShoppingNearbyGoods;
import com.solrorel.shq.inters.OnClickHomeShopListener;
import com.solrorel.shq.ui.MainActivity;
import com.solrorel.shq.ui.activity.departmentstore.FastShoppingGoodsDeatilsActivity;
import com.solrorel.shq.utils.ImageLoader;

/**
 * 最新上架
 */
public class ShqHomeListBeLineAdapter extends BaseRecyclerAdapter {

    private int [] images;
    private int type;
    private OnClickHomeShopListener onClickHomeShopListener;
    private String imgPath;
    public ShqHomeListBeLineAdapter(Context cxt,int type) {
        super(cxt, NEITHER);
        this.type = type;
        // The tile images exist only in type 3, which is the only mode that reads them.
        if (3 == type){
            images = new int[]{
                    R.mipmap.icon_home_shop_market,R.mipmap.icon_home_shop_clothing
                    ,R.mipmap.icon_home_shop_huosehold
            };
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // The layout depends only on the adapter's type, so a single adapter never mixes the two
        // row kinds.
        if (type == 3){
            View view = mInflater.inflate(R.layout.item_home_grid_header_t,parent,false);
            return new RecyclerViewHolder(view);
        }else {
            View view = mInflater.inflate(R.layout.item_home_list_nearby_goods, parent, false);
            return new RecyclerViewHolder(view);
        }
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, Object obj, int position) {
        try {
            final FastShoppingNearbyGoods item;
            // Type 3 ignores obj and reads images by position, so a position past 2 throws, and
            // the catch below handles it.
            if (type == 3) {
                    RecyclerViewHolder h;
                    h = (RecyclerViewHolder) holder;
                    h.getImageView(R.id.iv_home_grid_t_header).setImageResource(images[position]);
                    h.itemView.setOnClickListener(new BeLineItemClickListener(3,position));
            }else {
                item = (FastShoppingNearbyGoods) obj;
                RecyclerViewHolder h = (RecyclerViewHolder) holder;
                TextView goods_name = h.getTextView(R.id.item_home_recommend_goods_name);
                TextView shop_name = h.getTextView(R.id.item_home_recommend_shop_name);
                TextView netPrice = h.getTextView(R.id.item_home_recommend_netprice);
                TextView price = h.getTextView(R.id.item_home_recommend_price);
                ImageView imageView = h.getImageView(R.id.item_home_recommend_goods_image);
                goods_name.setText(item.goodsName);
                shop_name.setText(item.shop.shopName);
                // A promotion price of exactly 0 counts as no promotion. For example, a promotion
                // price of 0.0 and a goods price of 25.5 show 25.5.
                double promotionPrice = 0;
                if (item.promotionPrice != promotionPrice) {
                    promotionPrice = item.promotionPrice;
                } else {
                    promotionPrice = item.goodsPrice;
                }

                String s1 = "\u00a5";
                SpannableString ss = new SpannableString(s1 + promotionPrice);
                // The span starts after the yen sign and stops two characters before the end, so
                // with a single decimal only the whole part is enlarged: "¥25.5" has length 5, so
                // [1,3) enlarges "25" and ".5" stays normal.
                ss.setSpan(new RelativeSizeSpan(1.3f), 1, ss.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                netPrice.setText(ss);

/**
 * 原价
 */
                price.setText("\u00a5 " + item.goodsPrice);
                // Strike-through is added to the paint flags already set, keeping the others.
                price.getPaint().setFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                // The image comes from the first listGoodsImg entry, and goodsImg is used only
                // when the list is null or empty. imgPath is a field, not a local.
                if (item.listGoodsImg != null) {
                    if (item.listGoodsImg.size() > 0) {
                        imgPath = item.listGoodsImg.get(0).goodsImgPath;
                    } else {
                        imgPath = item.goodsImg;
                    }

                } else {
                    imgPath = item.goodsImg;
                }
                // mContext is cast to MainActivity for its image loader. If the cast fails, the
                // exception skips the click listener below, and the row has no tap handler.
                ImageLoader.loadImage(((MainActivity) mContext).getImageLoader(), imageView, imgPath, R.mipmap.no_image);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, FastShoppingGoodsDeatilsActivity.class);
                        int mSeq = item.seq;
                        String goodsId = item.goodsId;
                        // The seq is sent as a String, made by concatenating it with an empty
                        // string. A fixed "fastShop" extra is sent along with the goodsId.
                        intent.putExtra("mSeq", mSeq + "");
                        intent.putExtra("goodsId", goodsId);
                        intent.putExtra("fastShop", "fastShop");
                        mContext.startActivity(intent);
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setItemsOnClickListener(OnClickHomeShopListener onClickListener){
        this.onClickHomeShopListener = onClickListener;
    }
    private class BeLineItemClickListener implements View.OnClickListener{

        private int position;
        private int type;
        public BeLineItemClickListener(int type,int position){
            this.position = position;
            this.type = type;
        }
        @Override
        public void onClick(View v) {
            // setItemsOnClickListener must have been called before a type-3 tile is tapped.
            onClickHomeShopListener.onClickItemListener(type,position);
        }
    }

}
