/*
 * Lists one shop's goods, each with picture, name and price, inside a search-result row of
 * RestaurantSearchAdapter. The listener it receives is the one the parent adapter held when that
 * row was bound. A tap on a goods item passes that item's merchant id and goods id to the
 * listener.
 */
package com.solrorel.shq.oto.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solrorel.shq.R;
import com.solrorel.shq.baiye.holder.RecyclerViewHolder;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.oto.bean.SearchShopAndGoodsBean;
import com.solrorel.shq.widget.RoundImageView;

public class SearchGoodsAdapter extends BaseRecyclerAdapter<SearchShopAndGoodsBean.DataBean.ListBean.GoodsInfoListBean> {

    /**
     * mLayoutId goes to the base class, but the creation method shown below inflates
     * item_searchgoods no matter what value is passed.
     */
    public SearchGoodsAdapter(Context context, int mLayoutId,RestaurantSearchAdapter.RestaurantSearchListener restaurantSearchListener) {
        super(context, mLayoutId);
        mRestaurantSearchListener = restaurantSearchListener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view=mInflater.inflate(R.layout.item_searchgoods,parent,false);
        return new MyRecyclerViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final SearchShopAndGoodsBean.DataBean.ListBean.GoodsInfoListBean item, int position) {
        MyRecyclerViewHolder viewHolder= (MyRecyclerViewHolder) holder;
        // Uses the same image rules as the shop logo: no animation, source disk caching and
        // no_image on error.
        Glide.with(mContext).load(item.getPrimaryPicUrl())
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .error(R.mipmap.no_image)
                .into(viewHolder.ivPhoto);
        viewHolder.tvGoodName.setText(item.getName());
        // Prefixes the price with a yuan sign and a space, so a retail price of 12.5 shows as "¥
        // 12.5".
        viewHolder.tvGoodsPrice.setText("¥ "+item.getRetailPrice());
        // The click listener covers the whole item view and is replaced on every bind, so a
        // recycled view reports the ids of its current item.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is null when the parent adapter had none at bind time, and taps are
                // then ignored.
                if (mRestaurantSearchListener!=null){
                    mRestaurantSearchListener.setSearchListener(item.getMerId(),item.getId());
                }
            }
        });
    }

    /**
     * The fields are package-private so that the binding class in the same package can fill them.
     */
    public class MyRecyclerViewHolder extends RecyclerViewHolder{
        RoundImageView ivPhoto;
        TextView tvGoodName;
        TextView tvGoodsPrice;
        public MyRecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Set only in the constructor; there is no setter, so a new listener reaches this list only
     * when the parent row is bound again.
     */
    private RestaurantSearchAdapter.RestaurantSearchListener mRestaurantSearchListener;
}
