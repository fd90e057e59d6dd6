/*
 * Shows part-time job application records in a RecyclerView list through BaseRecyclerAdapter. Each
 * row shows the job name, the apply date and the shop name. Tapping the delete label hands the
 * record id to the registered JobPositionApplyRecordInterface. Tapping the row opens
 * JobPositionDetailsActivity for that job. setInterface must be called before any delete tap,
 * because the listener calls mInterface directly.
 */
package com.solrorel.shq.adapter.job.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.job.my.JobMyCollectBean;
import com.solrorel.shq.inters.job.JobPositionApplyRecordInterface;
import com.solrorel.shq.ui.activity.job.homepage.JobPositionDetailsActivity;

/**
 * 兼职投递记录
 */

public class JobPositionApplyRecordAdapter extends BaseRecyclerAdapter<JobMyCollectBean.Listcoll> {


    /**
     * Receives delete requests. It is set through setInterface and has no default.
     */
    private JobPositionApplyRecordInterface mInterface;


    public JobPositionApplyRecordAdapter(Context context) {
        super(context, ONLY_FOOTER);
    }

    public void setInterface(JobPositionApplyRecordInterface inter) {
        this.mInterface = inter;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View v = mInflater.inflate(R.layout.item_job_positionapplyrecord, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void onBindDefaultViewHolder(final RecyclerView.ViewHolder holder, final JobMyCollectBean.Listcoll data, int viewType) {
        holder.getAdapterPosition();
        ViewHolder hd = ((ViewHolder) holder);
        hd.tvJobName.setText(data.getJobname());
        // Keeps only the text before the first space, so a value with a time part after a space
        // shows only its first part; a value with no space is shown whole.
        hd.tvApplyDate.setText(data.getAddtime().split(" ")[0]);
        hd.tvCompany.setText(data.getShopname());
        hd.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the record's own id rather than the row position, so the caller does not
                // depend on where the row currently sits.
                mInterface.onDeleteListener(data.getId());
            }
        });
        hd.llItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, JobPositionDetailsActivity.class);

                // Both extras are put as strings by concatenating with "", so numeric ids also
                // arrive as String values under "id" and "zseq".
                Bundle bundle = new Bundle();
                bundle.putString("id", data.getGongid() + "");
                bundle.putString("zseq", data.getSEQ() + "");
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }


    /**
     * The fields are package-visible so the ViewBinding class can assign them; ButterKnife.bind
     * fills them from the item view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvJobName;
        TextView tvApplyDate;
        TextView tvCompany;
        TextView tvDelete;

        LinearLayout llItemView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
