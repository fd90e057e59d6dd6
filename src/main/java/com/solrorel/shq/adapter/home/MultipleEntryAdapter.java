/*
 * Binds the entry icons of a home module into the shared icon-and-title row layout. Each row gets
 * the banner's title and a picture loaded through ImageLoader with a no-image fallback. The mode
 * goes unchanged to the base adapter, and the listener is fixed at construction. A tap on the icon
 * hands the whole banner bean to the listener, tagged ITEM_TYPE_2 so the receiver can tell this
 * module's taps apart.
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
 * Entry icons of the older home (module style 2): icon and title; a tap on the icon reports the
 * entry with the module's item type 2.
 */
public class MultipleEntryAdapter extends BaseRecyclerAdapter<NewShqHomeModel.ResultBean.ListBean.ListBannerBean> {

    /**
     * Final and may be null. The click handler checks it before each call.
     */
    private final NewShqHomeAdapter.OnClickItemListener mOnClickItemListener;

    public MultipleEntryAdapter(Context context, int mode, NewShqHomeAdapter.OnClickItemListener listener) {
        super(context, mode);
        this.mOnClickItemListener = listener;
    }

    static class EntryViewHolder extends RecyclerView.ViewHolder {
        CircleImageView ivIcon;
        TextView tvName;

        EntryViewHolder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.iv_icon);
            tvName = view.findViewById(R.id.tv_name);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new EntryViewHolder(mInflater.inflate(R.layout.item_multipleentry, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final NewShqHomeModel.ResultBean.ListBean.ListBannerBean item, int position) {
        EntryViewHolder entryHolder = (EntryViewHolder) holder;
        entryHolder.tvName.setText(item.getImgTitle());
        // Glide is bound to mContext, so the loading request follows that context's lifecycle.
        ImageLoader.loadImage(Glide.with(mContext), entryHolder.ivIcon, item.getImgUrl(), R.mipmap.no_image);
        // The listener sits on the icon view rather than on the whole row as in BottomAdapter. It
        // is set again on each bind, so a recycled row reports its current item.
        entryHolder.ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickItemListener != null) {
                    mOnClickItemListener.onClichItenListener(item, NewShqHomeFragment.ITEM_TYPE_2);
                }
            }
        });
    }
}
