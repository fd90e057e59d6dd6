/*
 * Holds the single trailing row that MyBaseRecyclerAdapter adds in footer mode, and shows or hides
 * it from a state code and a message. The adapter inflates it in getViewHolder and calls
 * setTv_footer through setOnbinViewHolder.
 */
package com.solrorel.shq.oto.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrorel.shq.R;

/**
 * Description:滚动加载更多提示
 */
public class FooterViewHolder extends RecyclerView.ViewHolder {
    View view;

    public ProgressBar pb_footer;
    public TextView tv_footer;
    String name = "";

    public FooterViewHolder(View itemView) {
        super(itemView);
        this.view = itemView;
        pb_footer = itemView.findViewById(R.id.pb_footer);
        tv_footer = itemView.findViewById(R.id.tv_footer);
    }

    /**
     * The progress bar is hidden on every call. State 0 hides the whole row. Any other state shows
     * the message, but an empty or null name still hides the row, as after setState(1), which
     * clears the name.
     */
    public void setTv_footer(int mState, String name) {
        pb_footer.setVisibility(View.GONE);
        switch (mState) {
            case 0:
                view.setVisibility(View.GONE);
                break;
            default:
                tv_footer.setText(name);
                tv_footer.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(name)) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
                break;
        }
    }
}
