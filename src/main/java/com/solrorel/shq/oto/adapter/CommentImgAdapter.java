/*
 * Binds a list of strings, one per row, to CommentImgViewHolder rows inflated from the comment
 * image layout, and passes the context to each holder on bind.
 */
package com.solrorel.shq.oto.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.solrorel.shq.R;
import com.solrorel.shq.oto.adapter.base.MyBaseRecyclerAdapter;
import com.solrorel.shq.oto.adapter.viewholder.CommentImgViewHolder;

public class CommentImgAdapter extends MyBaseRecyclerAdapter<String> {

    public CommentImgAdapter(Context context) {
        super(context);
    }

    /**
     * Any listener passed here is dropped, so these rows get no item callback.
     */
    @Override
    public void setItemListener(SetItemListener setItemListener) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommentImgViewHolder viewHolder = new CommentImgViewHolder(getView(R.layout.imte_comment_img_layout, parent));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommentImgViewHolder) {
            CommentImgViewHolder viewHolder = (CommentImgViewHolder) holder;
            viewHolder.onBindViewHolder(mContext, mItems.get(position));
        }
    }
}
