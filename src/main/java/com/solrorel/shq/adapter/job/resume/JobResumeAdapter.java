/*
 * Shows resume summaries as rows, each with edit time, job name and display text, on top of
 * BaseRecyclerAdapter, which supplies mInflater and calls the two default holder hooks. Tapping a
 * row's linearLayout passes that row's id to the JobPutIntInterface given through setInterface.
 */
package com.solrorel.shq.adapter.job.resume;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.job.resume.JobResumeBean;
import com.solrorel.shq.inters.job.JobPutIntInterface;

/**
 * @Title: JobResumeAdapter
 * @Package com.solrorel.shq.adapter.job.resume
 */
public class JobResumeAdapter extends BaseRecyclerAdapter<JobResumeBean.Data> {


    /**
     * Receives row taps; it is read at the moment of a tap, so setInterface must have run before
     * the first tap.
     */
    private JobPutIntInterface mInterface;

    public JobResumeAdapter(Context mContext) {
        super(mContext, NEITHER);

    }

    public void setInterface(JobPutIntInterface anInterface) {
        mInterface = anInterface;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and false takes layout parameters from the list without attaching
        // the view, since RecyclerView attaches it itself.
        View v = mInflater.inflate(R.layout.item_job_resume, parent,false);
        return new ViewHolder(v);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_job_resume_time)
        TextView tvTime;

        @BindView(R.id.tv_job_resume_name)
        TextView tvName;
        @BindView(R.id.tv_job_resume_isopen)
        TextView tvIsOpen;

        @BindView(R.id.linearLayout)

        LinearLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final JobResumeBean.Data item, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTime.setText(item.getEdittime());
        viewHolder.tvName.setText(item.getJobname());
        viewHolder.tvIsOpen.setText(item.getDisplaytxt());
        // The listener keeps the bound item, not its position, so a tap reports the id of the data
        // shown when the row was last bound.
        viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInterface.onClickItemListener(item.getId());
            }
        });

    }
}
