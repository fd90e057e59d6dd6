/*
 * Caches the seven views of a text row, each looked up once by id from the item view passed in, so
 * an adapter can bind on every scroll without searching the view tree again.
 */
package com.solrorel.shq.ui.activity.auditorium.AuditoriumViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrorel.shq.R;

public class WrittenWordsLeftHolder extends RecyclerView.ViewHolder{
    public WrittenWordsLeftHolder(View itemView) {
        super(itemView);
    }

    public RelativeLayout bubble = itemView.findViewById(R.id.bubble);
    public TextView tv_hx_timestamp = itemView.findViewById(R.id.tv_hx_timestamp);
    /**
     * The field name differs from its id: tvContext is the view with id tv_hx_chatcontent.
     */
    public TextView tvContext = itemView.findViewById(R.id.tv_hx_chatcontent);
    public ImageView iv_hx_userhead = itemView.findViewById(R.id.iv_hx_userhead);
    public ProgressBar progress_bar_hx = itemView.findViewById(R.id.progress_bar_hx);
    public TextView tv_hx_userid = itemView.findViewById(R.id.tv_hx_userid);
    public TextView tv_delivered = itemView.findViewById(R.id.tv_delivered);
}
