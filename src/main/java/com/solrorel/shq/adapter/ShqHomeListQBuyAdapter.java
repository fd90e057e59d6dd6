/*
 * Shows shops from HomeListQBuyShopBean items, each with its name, a star rating taken from its
 * eva value, and its head image. Tapping a shop opens CommodityDetailsActivity with the shop's
 * seq. The list shows at most six rows, however many items the base adapter holds. As in the other
 * list adapters, the image loader is taken from mContext cast to MainActivity, and binding
 * failures are caught and printed.
 */
package com.solrorel.shq.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.home.HomeListQBuyShopBean;
import com.solrorel.shq.inters.OnClickHomeShopListener;
import com.solrorel.shq.ui.MainActivity;
import com.solrorel.shq.ui.activity.fastShopping.CommodityDetailsActivity;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.widget.StarRatingBar;

class ShqHomeListQBuyAdapter extends BaseRecyclerAdapter<HomeListQBuyShopBean> {
    private LinearLayoutManager layoutManager;
    private OnClickHomeShopListener mListener;

    public ShqHomeListQBuyAdapter (Context cxt){
        super(cxt,NEITHER);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup group, int i) {
        View view = mInflater.inflate(R.layout.item_home_list_shop_hot,group,false);
        return new RecyclerViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, HomeListQBuyShopBean item, int i) {
        try {
            RecyclerViewHolder h = (RecyclerViewHolder) holder;
            StarRatingBar starRatingBar = (StarRatingBar) h.get(R.id.starratingbar);
            h.setTextView(R.id.tv_home_list_shop_hot_shopname, item.getShopName());
            item.getDeliverType();
            int eva = item.getEva();
            starRatingBar.setIntegerMark(true);
            starRatingBar.setIsOnTouchEvent(true);
            // The integer eva value is passed to the star bar only after its two mode flags are
            // set.
            starRatingBar.setStarMark(eva);


            String shopHeadImgPath = item.getShopHeadImgPath();
            ImageView imageView = h.getImageView(R.id.iv_home_list_shop_hot_img);
            // Loading the image needs mContext to be a MainActivity. If the cast fails, the click
            // listener below is never set.
            ImageLoader.loadImage(((MainActivity) mContext).getImageLoader(), imageView, shopHeadImgPath, R.mipmap.no_image);

            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, CommodityDetailsActivity.class);
                    // The seq is read from the bound item when the row is clicked, not when it is
                    // bound.
                    intent.putExtra("seq", item.getSeq());
                    mContext.startActivity(intent);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // With more than six items, six rows are shown: ten items give 6. Otherwise the base
        // adapter's own count is used.
        if (getCount()>6) {
            return 6;
        }
        return super.getItemCount();
    }

    public void setQBuyOnClickListener(OnClickHomeShopListener onClickHomeShopListener){
        this.mListener = onClickHomeShopListener;
    }
}
