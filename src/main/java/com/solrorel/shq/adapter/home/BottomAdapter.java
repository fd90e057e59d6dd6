/*
 * Binds banner entries into the shared icon-and-title row layout, loading each picture through
 * ImageLoader with a no-image fallback. The mode given to the constructor is passed to the base
 * adapter unchanged. A tap anywhere on a row calls the home adapter's listener with the banner
 * bean and ITEM_TYPE_6, the tag that marks this module as the source of the tap.
 */
package com.solrorel.shq.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.NewShqHomeModel;
import com.solrorel.shq.ui.fragment.NewShqHomeFragment;
import com.solrorel.shq.utils.CircleImageView;
import com.solrorel.shq.utils.ImageLoader;

/**
 * Banner pictures of the older home's bottom module (item type 6) in a grid; a tap reports the
 * banner with item type 6.
 */
public class BottomAdapter extends BaseRecyclerAdapter<NewShqHomeModel.ResultBean.ListBean.ListBannerBean> {

    /**
     * Final and may be null. The click handler checks it before calling it.
     */
    private final NewShqHomeAdapter.OnClickItemListener mOnClickItemListener;

    public BottomAdapter(Context context, int mode, NewShqHomeAdapter.OnClickItemListener listener) {
        super(context, mode);
        this.mOnClickItemListener = listener;
    }

    static class BottomItemHolder extends RecyclerView.ViewHolder {
        /**
         * Declared as CircleImageView, so the iv_icon view in item_multipleentry has to be of that
         * type.
         */
        CircleImageView ivIcon;
        TextView tvName;

        BottomItemHolder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.iv_icon);
            tvName = view.findViewById(R.id.tv_name);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new BottomItemHolder(mInflater.inflate(R.layout.item_multipleentry, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final NewShqHomeModel.ResultBean.ListBean.ListBannerBean item, int position) {
        BottomItemHolder bottomHolder = (BottomItemHolder) holder;
        bottomHolder.tvName.setText(item.getImgTitle());
        // Glide is bound to mContext, so the loading request follows that context's lifecycle.
        ImageLoader.loadImage(Glide.with(mContext), bottomHolder.ivIcon, item.getImgUrl(), R.mipmap.no_image);
        // A new listener is set on each bind, replacing the one left by the item this recycled row
        // showed before. The tap therefore reports the item shown now.
        bottomHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickItemListener != null) {
                    mOnClickItemListener.onClichItenListener(item, NewShqHomeFragment.ITEM_TYPE_6);
                }
            }
        });
    }
}
