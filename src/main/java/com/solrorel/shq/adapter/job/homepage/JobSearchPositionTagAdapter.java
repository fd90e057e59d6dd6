/*
 * Shows hot search tags as text rows and reports the tapped tag's CN text to a
 * JobPutStringInterface. The base adapter runs in header-only mode, and each data row both shows
 * and reports getCN.
 */
package com.solrorel.shq.adapter.job.homepage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.job.homepage.JobHomepageHot;
import com.solrorel.shq.inters.job.JobPutStringInterface;

public class JobSearchPositionTagAdapter extends BaseRecyclerAdapter<JobHomepageHot.Data> {

    /**
     * Used without a check when a tag is tapped, so setInterface must be called first.
     */
    private JobPutStringInterface mInterface;

    public JobSearchPositionTagAdapter(Context context) {
        // ONLY_HEADER is the mode handed to the base adapter, which handles the header itself;
        // this class binds only data rows.
        super(context,ONLY_HEADER);
    }

    public void setInterface(JobPutStringInterface Interface) {
        mInterface = Interface;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so the layout params of item_job_tab_text
        // take effect.
        View view = mInflater.inflate(R.layout.item_job_tab_text, parent,false);
        return new RecyclerViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final JobHomepageHot.Data item, int position) {
        RecyclerViewHolder rvHolder= (RecyclerViewHolder) holder;
        rvHolder.getTextView(R.id.textView).setText(item.getCN());
        // The listener captures the bound item, so it reports the tag shown. A later rebind
        // replaces it with a new listener.
        rvHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInterface.onClickItemListener(item.getCN());
            }
        });
    }
}
