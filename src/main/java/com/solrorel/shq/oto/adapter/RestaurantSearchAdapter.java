/*
 * Shows search results as one row per shop, and each row holds a horizontal list of that shop's
 * goods. onBindDefaultViewHolder fills the shop views and builds a SearchGoodsAdapter for the
 * nested list, handing it the same RestaurantSearchListener. A tap on the shop photo reports the
 * merchant id, and a tap on a goods item reports the merchant and goods ids. The photo click reads
 * the listener field when the tap happens, but the nested adapter copies the field at bind time,
 * so goods taps only report if the listener was set before the row was bound.
 */
package com.solrorel.shq.oto.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.oto.bean.SearchShopAndGoodsBean;
import com.solrorel.shq.oto.widget.StarBar;
import com.solrorel.shq.widget.RoundImageView;

public class RestaurantSearchAdapter extends BaseRecyclerAdapter<SearchShopAndGoodsBean.DataBean.ListBean> {
    public RestaurantSearchAdapter(Context context, int mLayoutId) {
        super(context, mLayoutId);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView can add the view to the parent itself.
        View view=mInflater.inflate(R.layout.item_restaurantsearch,parent,false);
        return new RestaurantSearchViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final SearchShopAndGoodsBean.DataBean.ListBean item, int position) {
        final RestaurantSearchViewHolder viewHolder= (RestaurantSearchViewHolder) holder;
        // Loads the shop logo with no fade animation and source-level disk caching, and shows
        // no_image if the load fails.
        Glide.with(mContext).load(item.getLogoUrl())
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
            .error(R.mipmap.no_image)
            .into(viewHolder.ivPhoto);

        viewHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRestaurantSearchListener!=null){
                    mRestaurantSearchListener.setRestaurantSearchListener(item.getMerId());
                }
            }
        });
        viewHolder.tvShopName.setText(item.getName());
        viewHolder.sbX.setClickAble(false);
        viewHolder.sbX.setStarMark((float)item.getScore());
        // Concatenation turns the score into text, because setText has no overload for a double,
        // and an int would be read as a string resource id.
        viewHolder.tvScore.setText(""+item.getScore());
        // Prefixes the sales count with a monthly-sales label.
        viewHolder.tvSalesVolume.setText("月销"+item.getSales());
        viewHolder.tvDistance.setText(item.getDistance());
        // A new goods adapter and layout manager are built on every bind, so a recycled row never
        // shows the previous shop's goods. The 0 is the layout id; the creation method in
        // SearchGoodsAdapter inflates item_searchgoods itself and does not use it.
        SearchGoodsAdapter searchGoodsAdapter = new SearchGoodsAdapter(mContext,0,mRestaurantSearchListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.rvCommodity.setLayoutManager(linearLayoutManager);
        viewHolder.rvCommodity.setAdapter(searchGoodsAdapter);
        searchGoodsAdapter.addAlls(item.getGoodsInfoList());
    }


    /**
     * The fields are package-private so that the binding class in the same package can assign them
     * directly.
     */
    public class RestaurantSearchViewHolder extends RecyclerViewHolder{
        RoundImageView ivPhoto;
        TextView tvShopName;
        StarBar sbX;
        TextView tvScore;
        TextView tvSalesVolume;
        TextView tvDistance;
        RecyclerView rvCommodity;
        public RestaurantSearchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * May stay null; both click paths check it before calling it.
     */
    private RestaurantSearchListener mRestaurantSearchListener;

    public void setRestaurantSearchListener(RestaurantSearchListener restaurantSearchListener) {
        mRestaurantSearchListener = restaurantSearchListener;
    }

    /**
     * setRestaurantSearchListener gets a merchant id from a shop-photo tap; setSearchListener gets
     * the merchant id and goods id from a tap in the nested goods list.
     */
    public interface RestaurantSearchListener {
        void setRestaurantSearchListener(int id);
        void setSearchListener(int id,int goodsId);
    }
}
