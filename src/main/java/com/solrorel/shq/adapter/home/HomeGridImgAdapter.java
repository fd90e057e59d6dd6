/*
 * Fills a grid from the HomeGridImgBean items kept in the base adapter's mItems. Each cell shows
 * the item's name and a picture set from its drawable resource id. Unlike the banner adapters
 * beside it, this one overrides onCreateViewHolder and onBindViewHolder directly, and its click
 * listener arrives through a setter after construction.
 */
package com.solrorel.shq.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.MyBaseRecyclerAdapter;
import com.solrorel.shq.bean.HomeGridImgBean;
import com.solrorel.shq.ui.fragment.NewShqHomeFragment;
import com.solrorel.shq.utils.CircleImageView;

/**
 * Hot-shop grid of the older home: local picture and name; a tap reports the name with item type 7,
 * which the home routes by name.
 */
public class HomeGridImgAdapter extends MyBaseRecyclerAdapter<HomeGridImgBean> {

    /**
     * Not final. It stays null until setOnClickItemListener is called, and taps before that do
     * nothing.
     */
    private NewShqHomeAdapter.OnClickItemListener mOnClickItemListener;

    public HomeGridImgAdapter(Context context) {
        super(context);
    }

    /**
     * Can be called after rows are bound, because the click handler reads this field when the tap
     * happens.
     */
    public void setOnClickItemListener(NewShqHomeAdapter.OnClickItemListener listener) {
        this.mOnClickItemListener = listener;
    }

    static class GridItemHolder extends RecyclerView.ViewHolder {
        CircleImageView ivIcon;
        TextView tvName;

        GridItemHolder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.iv_icon);
            tvName = view.findViewById(R.id.tv_name);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GridItemHolder(mInflater.inflate(R.layout.item_multipleentry, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GridItemHolder gridHolder = (GridItemHolder) holder;
        // Indexed straight into mItems, so here the adapter position equals the list index, with
        // no header offset.
        final HomeGridImgBean item = mItems.get(position);
        gridHolder.tvName.setText(item.getName());
        // getImg is used as a drawable resource id and set directly, without going through Glide.
        gridHolder.ivIcon.setImageResource(item.getImg());
        gridHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickItemListener != null) {
                    // Passes the item's name string, not the bean, so the receiver works from the
                    // name alone.
                    mOnClickItemListener.onClichItenListener(item.getName(), NewShqHomeFragment.ITEM_TYPE_7);
                }
            }
        });
    }
}
