/*
 * Shows keyword search results as a flat list in which each item is either a shop header or a
 * goods row, chosen by the item's type. getItemViewType turns types 1 and 2 into HEAD and ITEM,
 * onCreateDefaultViewHolder inflates the matching layout, and onBindDefaultViewHolder reads the
 * shop bean or goods bean that the item carries. Shop taps go to the OnClickHomeShopListener set
 * through setKeyOnClickListener, while goods taps open CateShopsDetailsActivity directly.
 */
package com.solrorel.shq.adapter.cate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.cate.CateSearchGoodsBean;
import com.solrorel.shq.bean.cate.CateSearchShopGoodsTypeBean;
import com.solrorel.shq.bean.cate.CateSearchShopsBean;
import com.solrorel.shq.inters.OnClickHomeShopListener;
import com.solrorel.shq.ui.activity.cate.CateShopsDetailsActivity;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.widget.StarRatingBar;

/**
 * 功能描述：外卖搜索关键字界面的adapter
 * 注意：RecyclerView第一次显示从索引0开始，在itemview排序中0在最上方显示。
 */
public class CateSearchKeywordAdapater extends BaseRecyclerAdapter<CateSearchShopGoodsTypeBean> {
    private static final int HEAD = 1;
    private static final int ITEM = 2;
    /**
     * One Intent reused by every goods tap. Each tap sets the class and all three extras again, so
     * earlier values are overwritten.
     */
    private Intent intent = new Intent();
    private OnClickHomeShopListener listener;

    public CateSearchKeywordAdapater(Context context) {
        super(context, ONLY_FOOTER);
    }

    @Override
    public int getItemViewType(int position) {
        // A null item gets type 0. That type, and any type other than 1 or 2, falls through to the
        // base adapter's own view type.
        int type = getItem(position) != null ? getItem(position).getType() : 0;
        switch (type) {
            case 1:
                return HEAD;
            case 2:
                return ITEM;
        }
        return super.getItemViewType(position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEAD:
                return new RecyclerViewHolder(mInflater.inflate(R.layout.item_cate_search_shop, parent, false));
            case ITEM:
                return new RecyclerViewHolder(mInflater.inflate(R.layout.item_cate_search_shop_goods, parent, false));
        }
        return null;
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final CateSearchShopGoodsTypeBean item, int position) {
        final RecyclerViewHolder h = (RecyclerViewHolder) holder;
        final RequestManager imageLoader = ((BaseActivity) mContext).getImageLoader();


        if (getItemViewType(position) == HEAD) {

            // Shop header: fills the name, distance, sales, event text, rating and image from the
            // item's shop bean.
            final CateSearchShopsBean goodsBean = item.getShopsBean();
            final String eventContext = goodsBean.getEventContext();
            final double distance = goodsBean.getDistance();
            final String storeName = goodsBean.getStoreName();
            StarRatingBar starStore = (StarRatingBar) h.get(R.id.starratingbar);
            ImageView tvFoodImage = h.getImageView(R.id.iv_shop_picture);
            TextView tvEventContext = h.getTextView(R.id.tv_eventContext);
            TextView delivery_time = h.getTextView(R.id.tv_delivery_time);
            String timeText = goodsBean.getDelivery();
            // An empty delivery value leaves the label visible with its text cleared. "1" keeps it
            // visible. Any other value hides it, but the text is still set.
            if (TextUtils.isEmpty(timeText)) {
                delivery_time.setVisibility(View.VISIBLE);
                delivery_time.setText("");
            } else {
                if ("1".equals(timeText)) {
                    delivery_time.setVisibility(View.VISIBLE);
                } else {
                    delivery_time.setVisibility(View.GONE);
                }
                delivery_time.setText(timeText);
            }
            // Distance is a double, so a value of 350 shows as "350.0米".
            h.setTextView(R.id.tv_shop_distance, distance + "米");
            String monthlySales = goodsBean.getMonthlySales();
            // Missing monthly sales are shown as zero orders.
            if (TextUtils.isEmpty(monthlySales)) {
                monthlySales = "0";
            }
            // The event text is cleared explicitly when empty, so a recycled row never keeps
            // another shop's text.
            if (!TextUtils.isEmpty(eventContext)) {
                tvEventContext.setText(eventContext);
            } else {
                tvEventContext.setText("");
            }

            h.setTextView(R.id.tv_monthly_sales, "月销售" + monthlySales + "单");
            h.setTextView(R.id.tv_shop_name, storeName);
            starStore.setStarMark((float) goodsBean.getServicepoint());
            starStore.setIsOnTouchEvent(true);
            ImageLoader.loadImage(imageLoader, tvFoodImage, goodsBean.getImg(), R.mipmap.no_image);

            // Reports 4 with the item's own stored position rather than the adapter position. The
            // listener must be set before a tap.
            h.get(R.id.ll_item_store).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickItemListener(4, item.getPosition());
                }
            });
        } else if (getItemViewType(position) == ITEM) {

            // Goods row: the name passes through Html.fromHtml, so markup in it is rendered, and
            // the original price is struck through next to the net price.
            final CateSearchGoodsBean goodsBean = item.getGoodsBean();
            ImageView tvFoodImage = h.getImageView(R.id.iv_food_image);
            TextView tvFoodPriceOri = h.getTextView(R.id.tv_food_price_ori);
            TextView tvFoodSalenum = h.getTextView(R.id.tv_salenum);
            h.setTextView(R.id.tv_food_name, Html.fromHtml(goodsBean.getName()));
            h.setTextView(R.id.tv_food_price, "￥" + goodsBean.getNetPrice());
            // ORs the strike-through flag into the paint's existing flags, so repeating this on a
            // recycled row changes nothing.
            tvFoodPriceOri.getPaint().setFlags(tvFoodPriceOri.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            tvFoodPriceOri.setText("￥" + goodsBean.getPrice());
            ImageLoader.loadImage(imageLoader, tvFoodImage, goodsBean.getImgUrl(), R.mipmap.no_image);
            View linearLayout = h.get(R.id.ll_item_goods);
            tvFoodSalenum.setText("月售:" + goodsBean.getSalenum());
            // Copied into finals at bind time; on a tap they become the StoreID, goodsId and
            // eventContext extras.
            final String storeId = goodsBean.getStoreId();
            final String goodsId = goodsBean.getGoodsId();
            final String eventContext = goodsBean.getEventContext();
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent.setClass(mContext, CateShopsDetailsActivity.class);
                    intent.putExtra("StoreID", storeId);
                    intent.putExtra("goodsId", goodsId);
                    intent.putExtra("eventContext", eventContext);
                    mContext.startActivity(intent);
                }
            });

        }
    }

    public void setKeyOnClickListener(OnClickHomeShopListener listener) {
        this.listener = listener;
    }

}
