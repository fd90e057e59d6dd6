/*
 * Caches the views of one voice row for a RecyclerView adapter, looking each up once by id in the
 * item view handed to the constructor. Unlike VoiceRightHolder it also carries unReadTag, so only
 * this variant's layout needs that id.
 */
package com.solrorel.shq.ui.activity.auditorium.AuditoriumViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrorel.shq.R;

public class VoiceLeftHolder extends RecyclerView.ViewHolder{
    public   VoiceLeftHolder(View itemView) {
        super(itemView);
    }
    /**
     * Initializers run after super(itemView), so itemView is non-null here; any id not in the
     * inflated layout yields a null field.
     */
    public LinearLayout ll_is_show = itemView.findViewById(R.id.ll_is_show);
    public TextView tv_hx_userid = itemView.findViewById(R.id.tv_hx_userid);
    public TextView tv_hx_timestamp = itemView.findViewById(R.id.tv_hx_timestamp);
    public ImageView iv_hx_userhead = itemView.findViewById(R.id.iv_hx_userhead);
    public ImageView iv_hx_auditorium_link = itemView.findViewById(R.id.iv_hx_auditorium_link);
    public TextView tv_sound_time_lenght = itemView.findViewById(R.id.tv_sound_time_lenght);
    public TextView tv_delivered = itemView.findViewById(R.id.tv_delivered);
    public ProgressBar progress_bar_hx = itemView.findViewById(R.id.progress_bar_hx);
    public RelativeLayout rl_auditorium_voice = itemView.findViewById(R.id.rl_auditorium_voice);
    public ImageView unReadTag = itemView.findViewById(R.id.unReadTag);
}
