/*
 * Holds the same eight view lookups, by the same ids, as PictureLeftHolder, so the two can be
 * bound with matching steps. The item layout given to the constructor decides which views are
 * actually found.
 */
package com.solrorel.shq.ui.activity.auditorium.AuditoriumViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.utils.auditorium.BubbleImageView;

public class PictureRightHolder  extends RecyclerView.ViewHolder {

    public PictureRightHolder(View itemView) {
        super(itemView);
    }

    /**
     * Looked up in field initializers, which run after super(itemView) has set itemView; a layout
     * without this id gives null.
     */
    public TextView tv_hx_userid = itemView.findViewById(R.id.tv_hx_userid);
    public TextView tv_hx_timestamp = itemView.findViewById(R.id.tv_hx_timestamp);
    public ImageView iv_hx_userhead = itemView.findViewById(R.id.iv_hx_userhead);
    public BubbleImageView iv_hx_auditorium_link1 = itemView.findViewById(R.id.iv_hx_auditorium_link1);
    public ProgressBar pb_defualt = itemView.findViewById(R.id.pb_defualt);
    public ImageView iv_defualt = itemView.findViewById(R.id.iv_defualt);
    public TextView tv_delivered = itemView.findViewById(R.id.tv_delivered);
    public ProgressBar progress_bar_hx = itemView.findViewById(R.id.progress_bar_hx);

}
