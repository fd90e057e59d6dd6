/*
 * One adapter serves two lists, chosen by the mode fixed at construction. Mode 1 shows guess-like
 * goods from CateHomeGuessLikeRootBean.DataBean items, and mode 2 shows nearby shops from
 * CateHomeNearbyDataBean items. Holder creation and binding both branch on the same mode, so the
 * items added must match its bean type or the casts fail. Image loading casts the context to
 * RestaurantActivity, so the adapter only works inside that activity. Taps report 1 or 2 together
 * with the position.
 */
package com.solrorel.shq.adapter.cate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.cate.CateHomeGuessLikeRootBean;
import com.solrorel.shq.bean.cate.CateHomeNearbyDataBean;
import com.solrorel.shq.inters.OnClickHomeShopListener;
import com.solrorel.shq.ui.activity.cate.RestaurantActivity;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.TDevice;
import com.solrorel.shq.widget.StarRatingBar;

/**
 * Extends the raw base type, so items arrive as Object and are cast according to mType.
 */
public class CateHomeGNAdapter extends BaseRecyclerAdapter {
    private OnClickHomeShopListener listener;
    /**
     * Set once in the constructor. Only 1 and 2 have layouts and bindings.
     */
    private int mType;

    public CateHomeGNAdapter(Context context, int mgNType) {
        super(context, NEITHER);
        this.mType = mgNType;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        if (mType == 1) {
            View view = mInflater.inflate(R.layout.item_cate_guess_like_view, parent, false);
            return new RecyclerViewHolder(view);
        } else if (mType == 2) {
            View views = mInflater.inflate(R.layout.item_home_list_q_buy, parent, false);
            return new RecyclerViewHolder(views);
        } else {
            // Modes other than 1 and 2 produce no holder.
            return null;
        }
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, Object item, final int position) {
        RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
        if (mType == 1) {
            CateHomeGuessLikeRootBean.DataBean bean = (CateHomeGuessLikeRootBean.DataBean) item;
            ImageView ivshop = recyclerViewHolder.getImageView(R.id.iv_image);
            // The cast assumes the image's parent is a LinearLayout.
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) ivshop.getLayoutParams();
            // Makes the image a square one fifth of the screen width; for example, a width of 1080
            // gives 216 by 216.
            layoutParams1.width = (int) (TDevice.getScreenWidth() / 5f);
            layoutParams1.height = (int) (TDevice.getScreenWidth() / 5f);
            ivshop.setLayoutParams(layoutParams1);
            ImageLoader.loadImage(((RestaurantActivity) mContext).getImageLoader(), ivshop, bean.getImgURL(), R.mipmap.no_image);
            recyclerViewHolder.setTextView(R.id.tv_shop_name, bean.getStoreName());
            recyclerViewHolder.setTextView(R.id.tv_goods_name, bean.getGoodName());
            SpannableString spannableString = new SpannableString("¥" + bean.getNetPrice());
            // Enlarges the text from just after the ¥ up to the last two characters by 1.3×. For
            // "¥12.50" (length 6), the span covers indices 1 to 4, so "12." is larger and "50"
            // stays normal. The price needs at least two characters, or the end falls before the
            // start.
            spannableString.setSpan(new RelativeSizeSpan(1.3f), 1, spannableString.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            recyclerViewHolder.setTextView(R.id.tv_price, spannableString);
            // Appending an empty string turns the monthly order count into text.
            recyclerViewHolder.setTextView(R.id.tv_count, bean.getOrderMonNumder() + "");
            recyclerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickItemListener(1, position);

                }
            });
        } else if (mType == 2) {
            CateHomeNearbyDataBean bean = (CateHomeNearbyDataBean) item;
            TextView tvpingjiafen = recyclerViewHolder.getTextView(R.id.tv_pingjia);
            TextView tvprice = recyclerViewHolder.getTextView(R.id.tv_cate_home_distance);
            TextView tvname = recyclerViewHolder.getTextView(R.id.tv_q_buy_shop_name);
            TextView tvnumber = recyclerViewHolder.getTextView(R.id.tv_evaluate);//暂无评论
            StarRatingBar starratingbar = (StarRatingBar) recyclerViewHolder.get(R.id.starratingbar);
            starratingbar.setIsOnTouchEvent(true);
            View category = recyclerViewHolder.get(R.id.view);
            // Visibility is set explicitly on each bind because holders are recycled between
            // shops.
            category.setVisibility(View.VISIBLE);
            tvpingjiafen.setVisibility(View.VISIBLE);
            ImageView ivshop = recyclerViewHolder.getImageView(R.id.iv_home_list_q_buy);
            View view = recyclerViewHolder.get(R.id.view_horizontal);
            View homeactivity = recyclerViewHolder.get(R.id.ll_home_list_activity);
            homeactivity.setVisibility(View.GONE);
            View llHomeListYouHui = recyclerViewHolder.get(R.id.ll_home_list_youhui);
            TextView tvYouhui = recyclerViewHolder.getTextView(R.id.tv_home_list_q_buy_youhui);
            RecyclerView mIRecyclerViewYouhui = (RecyclerView) recyclerViewHolder.get(R.id.q_buy_recyclerview);
            TextView tvNotice = recyclerViewHolder.getTextView(R.id.tv_home_list_q_buy_notice);
            tvNotice.setVisibility(View.GONE);
            TextView tvdeliverType = recyclerViewHolder.getTextView(R.id.tv_home_list_q_buy_deliverType);
            tvdeliverType.setVisibility(View.GONE);
            ImageLoader.loadImage(((RestaurantActivity) mContext).getImageLoader(), ivshop, bean.getImg(), R.mipmap.no_image, R.mipmap.no_image);
            // Each of the three branches shows the delivery label and marks it selected. Only an
            // exact "配送" displays the field's own value; "0" and every other value, including
            // null, show the pickup-only text.
            if ("0".equals(bean.getArriveTime())) {
                tvdeliverType.setVisibility(View.VISIBLE);
                tvdeliverType.setText("仅支持上门自提");
                tvdeliverType.setSelected(true);
            } else if ("配送".equals(bean.getArriveTime())) {
                tvdeliverType.setVisibility(View.VISIBLE);
                tvdeliverType.setSelected(true);
                tvdeliverType.setText(bean.getArriveTime());
            } else {
                tvdeliverType.setVisibility(View.VISIBLE);
                tvdeliverType.setSelected(true);
                tvdeliverType.setText("仅支持上门自提");
            }
            tvname.setText(bean.getStoreName());
            tvprice.setVisibility(View.VISIBLE);
            tvprice.setText("月售" + bean.getOrderNum() + "单");
            // A service point of 0 shows the no-rating text and hides the stars; any other value
            // shows the stars with that mark.
            if (bean.getServicepoint() == 0) {
                tvnumber.setText("暂无评价");
                tvnumber.setVisibility(View.VISIBLE);
                starratingbar.setVisibility(View.GONE);
            } else {
                tvnumber.setVisibility(View.GONE);
                starratingbar.setVisibility(View.VISIBLE);
                starratingbar.setStarMark(bean.getServicepoint());
            }
            // Distances above 1000 are shown in kilometres with one decimal. For example, 2345
            // becomes 23 after dividing by 100 and rounding, then 2.3 after dividing by 10.
            // Exactly 1000 stays in metres as "1000米".
            if (bean.getDistance() > 1000) {
                tvpingjiafen.setText(Math.round(bean.getDistance() / 100) / (double) 10 + "公里");
            } else {
                tvpingjiafen.setText(bean.getDistance() + "米");
            }
            llHomeListYouHui.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            recyclerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickItemListener(2, position);

                }
            });
        }
    }


    public void setItemOnClickListener(OnClickHomeShopListener listener) {
        this.listener = listener;
    }
}
