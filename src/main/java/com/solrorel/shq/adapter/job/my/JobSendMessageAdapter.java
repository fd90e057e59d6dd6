/*
 * Lists sent messages in a RecyclerView with the same row layout and data type as the
 * received-message list. Each row shows the date, the title and the content, with a select toggle
 * and a delete label. The toggle flips the item's checked flag and reports it, and delete reports
 * the row's layout position. Both go to a JobMyCollectInterface that must be set through
 * setInterface before any tap.
 */
package com.solrorel.shq.adapter.job.my;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.job.my.JobReceptionMessageBean;
import com.solrorel.shq.inters.job.JobMyCollectInterface;

/**
 * 兼职发出的消息
 */

public class JobSendMessageAdapter extends BaseRecyclerAdapter<JobReceptionMessageBean.DataBean.ListBean> {


    /**
     * Gets check and delete callbacks only; this adapter never calls the reply callback.
     */
    private JobMyCollectInterface mInterface;

    public JobSendMessageAdapter(Context context) {
        super(context, ONLY_FOOTER);
    }

    public void setInterface(JobMyCollectInterface inter) {
        this.mInterface = inter;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Reuses the received-message row, so state, shop name and reply views exist but are not
        // written here.
        View v = mInflater.inflate(R.layout.item_job_mycollect, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void onBindDefaultViewHolder(final RecyclerView.ViewHolder holder, final JobReceptionMessageBean.DataBean.ListBean data, int viewType) {
        ViewHolder hd = ((ViewHolder) holder);
        // Takes the part before the first space of the add time; text without a space is shown as
        // is.
        hd.tvDate.setText(data.getAddtime().split(" ")[0]);
        hd.tvJobName.setText(data.getTitle());
        hd.tvCompany.setText(data.getContenttxt());
        // Re-applied on each bind from the item's flag, so selection follows the data, not the
        // recycled view.
        hd.chkIsCheckAll.setSelected(data.isChecked());
        hd.chkIsCheckAll.setText("选中");
        hd.chkIsCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reading the layout position at click time keeps the reported index current after
                // list changes.
                int position = holder.getLayoutPosition();
                if (data.isChecked()) {
                    // The item's flag is changed before the callback, so the receiver reads the
                    // updated value.
                    data.setChecked(false);
                    mInterface.onCheckListener(position, false);
                } else {
                    data.setChecked(true);
                    mInterface.onCheckListener(position, true);
                }
            }
        });
        hd.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete passes the position, so the receiver must resolve the item from the
                // adapter's current data.
                int position = holder.getLayoutPosition();
                mInterface.onDeleteListener(position);
            }
        });

    }


    /**
     * Has the same fields as the received-message holder, because both bind the same layout ids
     * through their ViewBinding classes.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate;
        TextView tvState;
        TextView tvJobName;
        TextView tvShopname;
        TextView tvCompany;
        TextView chkIsCheckAll;
        TextView tvDelete;
        TextView tvApply;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
