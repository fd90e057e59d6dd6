/*
 * Shows search results in a RecyclerView and picks both the row layout and the click behaviour
 * from a type code given at construction. The base adapter calls onCreateDefaultViewHolder to
 * inflate one of three layouts for that code. It then calls onBindDefaultViewHolder, which checks
 * the item's runtime class (nearby goods, search entity or category shop) and fills the matching
 * views. Binding reads the star-rating widget into a shared field first, and later branches use
 * that field. Goods and search rows start detail activities themselves. Category-shop rows hand
 * the click to the listener set through setOnClickHomeShopListener, which must be set before those
 * rows are tapped.
 */
package com.solrorel.shq.ui.activity.search;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.SearchListEntity;
import com.solrorel.shq.bean.cate.CateHomelistShopsBean;
import com.solrorel.shq.bean.departmentstore.FastShoppingNearbyGoods;
import com.solrorel.shq.inters.OnClickHomeShopListener;
import com.solrorel.shq.ui.activity.departmentstore.FastShoppingGoodsDeatilsActivity;
import com.solrorel.shq.ui.activity.fastShopping.CommodityDetailsActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopShopDeatilsActivity;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.widget.StarRatingBar;

public class SeatchGoodsOrShopsListAdapter extends BaseRecyclerAdapter {
    private OnClickHomeShopListener clickHomeShopListener;
    /**
     * Reassigned on every bind from the holder being bound, so it always points at the current
     * row's widget during that call. It stays unset when mType is FAST_SHOP, because that layout
     * is not expected to carry a rating bar.
     */
    private StarRatingBar mStarRatingBar;
    /**
     * Compared against the SeatchGoodsOrShopsListActivity constants to choose both the inflated
     * layout and the detail screen opened on click.
     */
    private int mType;


    public SeatchGoodsOrShopsListAdapter(Context context, int type) {
        super(context, ONLY_FOOTER);
        mType = type;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // FAST_SHOPPING and HOME_PAGE share one layout; FAST_SHOP and CATE each get their own.
        if (mType == SeatchGoodsOrShopsListActivity.FAST_SHOP) {
            view = mInflater.inflate(R.layout.fast_shop_guess_you_like_item, parent, false);
            return new RecyclerViewHolder(view);
        } else if (mType == SeatchGoodsOrShopsListActivity.FAST_SHOPPING || mType == SeatchGoodsOrShopsListActivity.HOME_PAGE) {
            view = mInflater.inflate(R.layout.item_search_shops_goods, parent, false);
            return new RecyclerViewHolder(view);
        } else if (mType == SeatchGoodsOrShopsListActivity.CATE) {
            view = mInflater.inflate(R.layout.item_seatch_shopping_list_item, parent, false);
            return new RecyclerViewHolder(view);
        }
        // Any type code outside the four handled constants returns no holder.
        return null;
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final Object item, final int position) {
        final RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
        // Requires the adapter's context to be a BaseActivity, because the Glide RequestManager
        // comes from it; any other context fails this cast.
        RequestManager imageLoader = ((BaseActivity) mContext).getImageLoader();
        if (mType != SeatchGoodsOrShopsListActivity.FAST_SHOP) {
            // The lookup must run before the branches below, since the search-entity and category
            // branches call setStarMark on this field.
            mStarRatingBar = ((StarRatingBar) recyclerViewHolder.get(R.id.starratingbar));
            mStarRatingBar.setIsOnTouchEvent(true);
        }
        if (item instanceof FastShoppingNearbyGoods) {
            final FastShoppingNearbyGoods goods = (FastShoppingNearbyGoods) item;
            recyclerViewHolder.setTextView(R.id.tv_guess_you_like_goods_name, goods.goodsName);
            recyclerViewHolder.setTextView(R.id.tv_guess_you_like_shop_name, goods.shop.shopName);
            String imgUrl = "";
            // A non-null list takes its first image path, or an empty string if the list is empty;
            // only a null list falls back to the single goodsImg field.
            if (goods.listGoodsImg != null) {
                imgUrl = goods.listGoodsImg.size() > 0 ? goods.listGoodsImg.get(0).goodsImgPath : "";
            } else {
                imgUrl = goods.goodsImg;
            }
            ImageLoader.loadImage(imageLoader, recyclerViewHolder.getImageView(R.id.iv_guess_you_like), imgUrl, R.mipmap.no_image);
            // For a price of "12.50" the text is "¥12.50" (length 6), so the span covers indices 1
            // to 4, "12.", enlarged 1.3 times, while the symbol and the last two digits "50" keep
            // the normal size.
            SpannableString spannableString = new SpannableString("¥" + goods.goodsPrice);
            final int len = spannableString.length();
            //放大货币符号之后、末两位之前的价格数字
            int startSize = 1;
            int endSize = len - 2;
            spannableString.setSpan(new RelativeSizeSpan(1.3f), startSize, endSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            recyclerViewHolder.setTextView(R.id.tv_guess_you_like_price, spannableString);
            recyclerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = null;
                    // Under the FAST_SHOP code a tap opens the goods detail screen; under every
                    // other code it opens the shop detail screen. Both receive the same extras.
                    if (SeatchGoodsOrShopsListActivity.FAST_SHOP == mType) {
                        intent = new Intent(mContext, FastShoppingGoodsDeatilsActivity.class);
                    } else {
                        intent = new Intent(mContext, FastShopShopDeatilsActivity.class);
                    }
                    int mSeq = goods.seq;
                    String goodsId = goods.goodsId;
                    // The sequence number is sent as a String here, while the search-entity branch
                    // sends it as an int under a different key.
                    intent.putExtra("mSeq", "" + mSeq);
                    intent.putExtra("goodsId", goodsId);
                    intent.putExtra("fastShop", "fastShop");
                    mContext.startActivity(intent);
                }
            });
        } else if (item instanceof SearchListEntity) {
            final SearchListEntity entity = (SearchListEntity) item;
            String phone = entity.getTelephone();
            String dealType = entity.getDealName();
            recyclerViewHolder.getTextView(R.id.tv_search_shops_goods_distance).setVisibility(View.VISIBLE);
            mStarRatingBar.setStarMark(entity.getEva());
            ImageLoader.loadImage(imageLoader, recyclerViewHolder.getImageView(R.id.iv_search_shops), entity.getShopHeadImgPath(),
                    R.mipmap.no_image, R.mipmap.no_image);
            recyclerViewHolder.setTextView(R.id.tv_search_shops_goods_name, entity.getShopName());
            recyclerViewHolder.setTextView(R.id.tv_search_shops_goods_service_time, "营业时间:" + entity.getServerTime());
            recyclerViewHolder.setTextView(R.id.tv_search_shops_goods_addre, "地址:" + entity.getAdressDetail());
            // An empty or null phone still shows the label, followed by a placeholder, so the row
            // never shows a bare prefix.
            if (!TextUtils.isEmpty(phone)) {
                recyclerViewHolder.setTextView(R.id.tv_search_shops_goods_phone, "电话:" + phone);
            } else {
                recyclerViewHolder.setTextView(R.id.tv_search_shops_goods_phone, "电话:" + "无");
            }
            // An empty deal name is replaced by fixed text saying that no category has been chosen
            // yet.
            if (!TextUtils.isEmpty(dealType)) {
                recyclerViewHolder.setTextView(R.id.tv_search_shops_goods_type, dealType);
            } else {
                recyclerViewHolder.setTextView(R.id.tv_search_shops_goods_type, "还没有选择类别");
            }
            recyclerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, CommodityDetailsActivity.class);
                    int mSeq = entity.seq;
                    intent.putExtra("isFrom", "BH");
                    // The detail screen gets seq as an int extra, together with a fixed source
                    // marker.
                    intent.putExtra("seq", mSeq);
                    mContext.startActivity(intent);
                }
            });
        } else if (item instanceof CateHomelistShopsBean) {
            CateHomelistShopsBean shop = (CateHomelistShopsBean) item;
            // An exception in any of these steps is printed and swallowed, so the fields after the
            // failing one stay as the recycled view left them; the click listener below is still
            // attached.
            try {
                float overallScore = (float) shop.getOverallScore();
                // The score is rounded to the nearest whole star: 3.6 becomes 4 and 3.4 becomes 3.
                int mStarMark = Math.round(overallScore);
                mStarRatingBar.setStarMark(mStarMark);
                TextView tvNotService = recyclerViewHolder.getTextView(R.id.tv_notService);
                String mStore_mark = shop.getStore_mark();
                // Without a store mark, the row shows a fixed default cuisine tag instead.
                if (!TextUtils.isEmpty(mStore_mark)) {
                    tvNotService.setText(mStore_mark);
                } else {
                    tvNotService.setText("中餐#西餐");
                }
                ImageLoader.loadImage(imageLoader, recyclerViewHolder.getImageView(R.id.iv_shop_pic), shop.getImg(), R.mipmap.no_image);
                recyclerViewHolder.setTextView(R.id.tv_new_shop_name, shop.getStore_name());
                recyclerViewHolder.setTextView(R.id.tv_shopping_post_type, "营业时间: " + shop.getStore_starttime());
                recyclerViewHolder.setTextView(R.id.tv_shopping_sales, "电话; " + shop.getStore_tel());
                recyclerViewHolder.setTextView(R.id.tv_distance, "地址: " + shop.getStore_address());
            } catch (Exception e) {
                e.printStackTrace();
            }
            recyclerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the fixed code 3 and the adapter position are passed on; the listener
                    // has to look up the shop itself.
                    clickHomeShopListener.onClickItemListener(3, position);
                }
            });

        }
    }

    public void setOnClickHomeShopListener(OnClickHomeShopListener clickHomeShopListener) {
        this.clickHomeShopListener = clickHomeShopListener;
    }

}
