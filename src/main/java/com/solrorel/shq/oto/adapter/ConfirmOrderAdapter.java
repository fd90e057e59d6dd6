/*
 * Lists the order detail lines of a confirm-order screen, each row showing the line's picture,
 * goods name, total price and goods count. The base adapter calls onCreateDefaultViewHolder to
 * build rows and onBindDefaultViewHolder to fill them, and MyRecyclerViewHolder binds its views
 * through ButterKnife when it is built.
 */
package com.solrorel.shq.oto.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.oto.bean.ConfirmOrderBean;
import com.solrorel.shq.widget.RoundImageView;

public class ConfirmOrderAdapter extends BaseRecyclerAdapter<ConfirmOrderBean.DataBean.OrderDetailsBean> {
    public ConfirmOrderAdapter(Context mContext, int mLayoutRes) {
        super(mContext, mLayoutRes);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_confirmorder,parent,false);
        MyRecyclerViewHolder myRecyclerViewHolder = new MyRecyclerViewHolder(view);
        return myRecyclerViewHolder;
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder viewholder, ConfirmOrderBean.DataBean.OrderDetailsBean item, int position) {
        // The cast holds because onCreateDefaultViewHolder makes only MyRecyclerViewHolder.
        MyRecyclerViewHolder myRecyclerViewHolder = (MyRecyclerViewHolder) viewholder;
        // Loads the picture URL without a fade, caches the source data on disk, and shows no_image
        // if loading fails.
        Glide.with(mContext).load(item.getPicUrl()).
                dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.mipmap.no_image).into(myRecyclerViewHolder.ivPhoto);

        myRecyclerViewHolder.tvGoodName.setText(item.getGoodsName());
        // A total price of 12.5 shows as "¥12.5", and a goods count of 3 shows as "x3".
        myRecyclerViewHolder.tvPackagePrice.setText("¥"+item.getTotalPrice());
        myRecyclerViewHolder.tvNumber.setText("x"+item.getGoodsNum());

    }

    public class MyRecyclerViewHolder extends RecyclerViewHolder {
        @BindView(R.id.iv_photo)
        RoundImageView ivPhoto;
        @BindView(R.id.tv_goodName)
        TextView tvGoodName;
        @BindView(R.id.tv_PackagePrice)
        TextView tvPackagePrice;
        @BindView(R.id.tv_number)
        TextView tvNumber;

        public MyRecyclerViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; they stay null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
