/*
 * Lists nearby shop goods in a RecyclerView, each row showing a price and at most one image, and
 * opens FastShopShopDeatilsActivity when a row is tapped. Items arrive untyped from
 * BaseRecyclerAdapter and are cast to NearbyShopListGoods on bind. The constructor casts the
 * context to BaseActivity to reuse its Glide RequestManager for all image loads, so the adapter
 * has to be built with such an activity.
 */
package com.solrorel.shq.adapter.fastshopping;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.fastshopping.ListGoodsImg;
import com.solrorel.shq.bean.fastshopping.NearbyShopListGoods;
import com.solrorel.shq.ui.activity.fastShopping.FastShopShopDeatilsActivity;
import com.solrorel.shq.ui.fragment.FastShopping.FastShopHomePageFragment;
import com.solrorel.shq.utils.ImageLoader;

import java.util.List;

public class FastShopNearbyShoppingGoodsAdapter extends BaseRecyclerAdapter {

    private Context mContext;
    private RequestManager imageLoader;

    public FastShopNearbyShoppingGoodsAdapter(Context context) {
        super(context, NEITHER);
        this.mContext = context;
        // A context that is not a BaseActivity makes this cast throw ClassCastException.
        imageLoader = ((BaseActivity) context).getImageLoader();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.item_home_list_q_buy_goods, parent, false);
        RecyclerView.ViewHolder viewHolder = new RecyclerViewHolder(v);
        return viewHolder;
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final Object item, int position) {

        RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
        NearbyShopListGoods nearbyShopListGoods = (NearbyShopListGoods) item;
        if (nearbyShopListGoods != null) {
            // The price is shown as received, prefixed with "¥ ".
            recyclerViewHolder.setTextView(R.id.tv_home_list_q_buy_goods, "¥ "+nearbyShopListGoods.goodsPrice);
            ImageView imageView = recyclerViewHolder.getImageView(R.id.iv_home_list_q_buy_goods);
            List<ListGoodsImg> list = nearbyShopListGoods.listGoodsImg;
            // Only the first entry of listGoodsImg is shown. A null or empty list shows the no_image placeholder.
            if (list != null && list.size() > 0) {
                ListGoodsImg fileListBeen = list.get(0);
                ImageLoader.loadImage(imageLoader, imageView, fileListBeen.goodsImgPath, R.mipmap.no_image);
            } else {
                ImageLoader.loadImage(imageLoader, imageView, "", R.mipmap.no_image);
            }
        }

        // The listener is set on every bind, replacing the one left by the row's previous item.
        recyclerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets a static flag on FastShopHomePageFragment before the activity starts, then
                // passes isFrom "BH" together with the item's goodsId and seq as mSeq.
                FastShopHomePageFragment.isCollection = true;
                Intent it = new Intent(mContext, FastShopShopDeatilsActivity.class);
                it.putExtra("isFrom","BH");
                it.putExtra("goodsId", ((NearbyShopListGoods) item).goodsId);
                it.putExtra("mSeq",((NearbyShopListGoods) item).seq);
                mContext.startActivity(it);
            }
        });
    }
}
