/*
 * Shows ListBannerBean entries, each as a round icon loaded from its URL with the bean's title as
 * its name. The listener given to the constructor is kept and fired with the tapped bean when an
 * icon is tapped. The name and the icon are set on every bind, so a recycled holder shows its
 * current item.
 */
package com.solrorel.shq.adapter.home.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.NewTowShqHomeModel;
import com.solrorel.shq.utils.CircleImageView;
import com.solrorel.shq.utils.ImageLoader;

public class NewMultipleEntryAdapter extends BaseRecyclerAdapter<NewTowShqHomeModel.ResultBean.ListBean.ListBannerBean> {
    /**
     * mode is handed to BaseRecyclerAdapter unchanged, and the listener may be null.
     */
    public NewMultipleEntryAdapter(Context context, int mode, final NewTwoShqHomeAdapter.OnClickItemListener mOnClickItemListener) {
        super(context, mode);
        this.mOnClickItemListener = mOnClickItemListener;
    }

    NewTwoShqHomeAdapter.OnClickItemListener mOnClickItemListener;

    public class MultipleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        CircleImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;

        public MultipleViewHolder(View view) {
            super(view);
            // Binds ivIcon and tvName from item_multipleentry before any bind reads them.
            ButterKnife.bind(this, view);
        }

    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_multipleentry, parent, false);
        return new MultipleViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final NewTowShqHomeModel.ResultBean.ListBean.ListBannerBean item, final int position) {
        MultipleViewHolder holder1 = (MultipleViewHolder) holder;

        holder1.tvName.setText(item.getImgTitle());
        ImageLoader.loadImage(Glide.with(mContext), holder1.ivIcon, item.getImgUrl(), R.mipmap.no_image);
        // Only the icon is clickable. Each bind replaces the previous click handler, and the fixed
        // 1 goes in the position slot instead of the item's index.
        holder1.ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickItemListener != null) {
                    mOnClickItemListener.onClichItenListener(item, 1);
                }
            }
        });
    }
}
