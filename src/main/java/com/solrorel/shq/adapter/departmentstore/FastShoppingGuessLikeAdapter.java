/*
 * Binds one goods card per item for two home sections, and mType, fixed at construction, says
 * which kind of item to expect: 0 reads GuessYouLikeGoods and 1 reads FastShoppingNearbyGoods.
 * Each card shows the goods name, shop name, a price with enlarged digits and the first goods
 * image. A tap reports mType and the adapter position to the listener set through
 * setItemOnClickListener. Items are held as plain Objects and cast by mode, so the list contents
 * must match mType.
 */
package com.solrorel.shq.adapter.departmentstore;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.departmentstore.FastShoppingNearbyGoods;
import com.solrorel.shq.bean.fastshopping.GuessYouLikeGoods;
import com.solrorel.shq.inters.OnClickHomeShopListener;
import com.solrorel.shq.utils.ImageLoader;

/**
 * 百货---猜你喜欢/附近商品列表
 */

public class FastShoppingGuessLikeAdapter extends BaseRecyclerAdapter {

    private OnClickHomeShopListener listener;
    private RequestManager imageLoader;
    /**
     * 0 for guess-you-like items, 1 for nearby goods; any other value binds nothing.
     */
    private int mType;

    public FastShoppingGuessLikeAdapter(Context context, int mType) {
        // NEITHER mode gives no header or footer rows, so every position is a goods card using the
        // single layout below.
        super(context, NEITHER);
        this.mType = mType;
        imageLoader = ((BaseActivity) mContext).getImageLoader();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View guessYouLikeView = mInflater.inflate(R.layout.fast_shop_guess_you_like_item, parent, false);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(guessYouLikeView);
        return recyclerViewHolder;
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, Object item, final int position) {
        RecyclerViewHolder holder2 = (RecyclerViewHolder) holder;
        String url = "";
        double price = 0.0;
        // Any exception during binding, such as a wrong item class or a null image list in mode 0,
        // is printed, and the row's click listener and image are then cleared.
        try {
            TextView good_name = holder2.getTextView(R.id.tv_guess_you_like_goods_name);
            TextView good_shopName = holder2.getTextView(R.id.tv_guess_you_like_shop_name);
            if (mType == 0) {
                GuessYouLikeGoods guessYouLikeGoods = (GuessYouLikeGoods) item;
                good_shopName.setText(guessYouLikeGoods.shopName);
                good_name.setText(guessYouLikeGoods.goodsName);
                // The span skips the ¥ and the last two characters, so how much it covers depends
                // on the text goodsPrice turns into.
                Spannable businessSpanable = new SpannableString("¥" + guessYouLikeGoods.goodsPrice);
                businessSpanable.setSpan(new RelativeSizeSpan(1.3f), 1, businessSpanable.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder2.setTextView(R.id.tv_guess_you_like_price, businessSpanable);
                // Only the first image is shown; an empty list leaves url empty, so the
                // placeholder is loaded.
                if (guessYouLikeGoods.listGoodsImg.size() > 0) {
                    url = guessYouLikeGoods.listGoodsImg.get(0).goodsImgPath;
                }
                ImageLoader.loadImage(imageLoader, holder2.getImageView(R.id.iv_guess_you_like), url, R.mipmap.no_image);
                holder2.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // State 0 tells the listener the tap came from the guess-you-like list.
                        listener.onClickItemListener(0, position);
                    }
                });
            } else if (mType == 1) {
                FastShoppingNearbyGoods nearbyGoods = null;
                nearbyGoods = (FastShoppingNearbyGoods) item;
                if (nearbyGoods != null) {
                    good_name.setText(nearbyGoods.goodsName);
                    // The shop may be null, and then the shop name view keeps its previous text.
                    if (nearbyGoods.shop != null) {
                        good_shopName.setText(nearbyGoods.shop.shopName);
                    }
                    // A non-null image list is used even when empty, leaving url empty; goodsImg
                    // is read only when the list itself is null.
                    if (nearbyGoods.listGoodsImg != null) {
                        if (nearbyGoods.listGoodsImg.size() > 0) {
                            url = nearbyGoods.listGoodsImg.get(0).goodsImgPath;
                        }
                    } else {
                        url = nearbyGoods.goodsImg;
                    }
                    // A null item leaves price at 0.0 and url empty.
                    price = nearbyGoods.goodsPrice;
                }
                ImageLoader.loadImage(imageLoader, holder2.getImageView(R.id.iv_guess_you_like), url, R.mipmap.no_image);
                // price is a double here, so 12.5 gives "¥12.5", length 5, and the span over
                // indices 1 to 2 enlarges "12".
                Spannable businessSpanable = new SpannableString("¥" + price);
                businessSpanable.setSpan(new RelativeSizeSpan(1.3f), 1, businessSpanable.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder2.setTextView(R.id.tv_guess_you_like_price, businessSpanable);
                holder2.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // State 1 marks a nearby-goods tap.
                        listener.onClickItemListener(1, position);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder2.itemView.setOnClickListener(null);
            ImageLoader.loadImage(imageLoader, holder2.getImageView(R.id.iv_guess_you_like), "", R.mipmap.no_image);
        }
    }

    /**
     * Must be set before any tap, because both click handlers call it without a null check.
     */
    public void setItemOnClickListener(OnClickHomeShopListener listener) {
        this.listener = listener;
    }

}
