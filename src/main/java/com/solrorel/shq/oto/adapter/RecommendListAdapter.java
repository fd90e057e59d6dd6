/*
 * Lists recommended shops, one item_recommendlist row each, with logo, name, score, average price
 * per person and an optional tag image. Each bind loads the logo with Glide and hooks a click
 * listener that reports the item's merchant id and position to one RecommendListener. The listener
 * is set with setRecommendListener and may stay null, in which case taps are ignored.
 */
package com.solrorel.shq.oto.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.oto.bean.RecommendListBean;
import com.solrorel.shq.widget.RoundImageView;

import java.io.IOException;
import java.net.URL;

public class RecommendListAdapter extends BaseRecyclerAdapter<RecommendListBean.DataBean.ListBean> {

    private RecommendListener mRecommendListener;

    public RecommendListAdapter(Context context, int mode) {
        super(context, mode);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_recommendlist, parent, false);
        return new MyRecyclerViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final RecommendListBean.DataBean.ListBean item, final int position) {
        MyRecyclerViewHolder vh = (MyRecyclerViewHolder) holder;

        // Loading into the holder's view replaces any earlier Glide request on it; dontAnimate
        // skips the fade on reused rows, SOURCE keeps the original download in the disk cache, and
        // the no_image mipmap is shown if the load fails.
        Glide.with(mContext)
                .load(item.getLogoUrl())
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .error(R.mipmap.no_image)
                .into(vh.ivImgUrl);

        // The tag shows only for the exact string "1"; null, empty or any other value hides it,
        // and both branches set visibility so recycled rows are reset.
        if (!TextUtils.isEmpty(item.getShopTag()) && item.getShopTag().equals("1")) {
            vh.ivShopTag.setVisibility(View.VISIBLE);
        } else {
            vh.ivShopTag.setVisibility(View.GONE);
        }
        vh.tvShopName.setText(item.getName());
        vh.tvPingfen.setText(item.getAvgScore());
        // e.g. an average price of 50 shows as "¥ 50/人".
        vh.tvPerCapita.setText("¥ " + item.getAvgPrice() + "/人");

        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRecommendListener != null) {
                    // The item and position are the ones captured when this row was bound.
                    mRecommendListener.setRecommendListener(item.getMerId(), position);
                }
            }
        });
    }

    public class MyRecyclerViewHolder extends RecyclerViewHolder {
        RoundImageView ivImgUrl;
        TextView tvShopName;
        TextView tvPingfen;
        TextView tvPerCapita;
        ImageView ivShopTag;

        public MyRecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setRecommendListener(RecommendListener recommendListener) {
        this.mRecommendListener = recommendListener;
    }

    public interface RecommendListener {
        /**
         * Receives the merchant id and position of a tapped row.
         */
        void setRecommendListener(int merId, int position);
    }


    private Drawable loadImageFromNetwork(String imageUrl) {
        Drawable drawable = null;
        try {
            // 可以在这里通过文件名来判断，是否本地有此图片
            drawable = Drawable.createFromStream(
                    new URL(imageUrl).openStream(), "image.jpg");
        } catch (IOException e) {
            Log.d("test", e.getMessage());
        }
        if (drawable == null) {
            Log.d("test", "null drawable");
        } else {
            Log.d("test", "not null drawable");
        }

        return drawable;
    }

}
