/*
 * Shows a shop's goods as an image and a price, reading from the list handed to the constructor.
 * The adapter keeps that list reference, and no method here replaces it. A null list yields zero
 * rows. Image loading casts the context to RestaurantActivity, so the adapter needs that activity
 * as its context. Rows have no tap handling.
 */
package com.solrorel.shq.adapter.cate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.cate.CateHomeNearbyDataBean;
import com.solrorel.shq.ui.activity.cate.RestaurantActivity;
import com.solrorel.shq.utils.ImageLoader;

import java.util.List;

public class CateHomeNearbyGoodsAdaper extends RecyclerView.Adapter<RecyclerViewHolder> {
    /**
     * May be null, which getItemCount treats as an empty list.
     */
    private List<CateHomeNearbyDataBean.GoodsInfoBean> goodsInfo;
    private LayoutInflater mInflater;
    private Context mContext;

    public CateHomeNearbyGoodsAdaper(Context context, List<CateHomeNearbyDataBean.GoodsInfoBean> goodsInfo) {
        this.mContext = context;
        this.goodsInfo = goodsInfo;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_home_list_q_buy_goods, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        CateHomeNearbyDataBean.GoodsInfoBean goodsinfo = goodsInfo.get(position);
        // The price is prefixed with "¥ " and a space, with no size span, unlike the guess-like
        // rows.
        holder.setTextView(R.id.tv_home_list_q_buy_goods, "¥ " + goodsinfo.getGoodNetPrice());
        ImageView ivgoods = holder.getImageView(R.id.iv_home_list_q_buy_goods);
        // Uses the shared loader owned by RestaurantActivity, with the same placeholder for both
        // image arguments.
        ImageLoader.loadImage(((RestaurantActivity) mContext).getImageLoader(), ivgoods, goodsinfo.getImgUrl(), R.mipmap.no_image, R.mipmap.no_image);
    }

    @Override
    public int getItemCount() {
        // Guards against a null list so an adapter built without goods simply shows nothing.
        return goodsInfo == null ? 0 : goodsInfo.size();
    }

}
