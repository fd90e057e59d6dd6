/*
 * Lists received messages in a RecyclerView through BaseRecyclerAdapter, using the
 * item_job_mycollect row. Each row shows the date, a replied or not-replied state, the title, the
 * first shop name, and the content. Each row also has a select toggle, a delete label and a reply
 * label. The toggle flips the item's own checked flag, and the reply label is shown only for
 * checked items. Every click reports the row's current layout position to the
 * JobMyCollectInterface, which must be set through setInterface before any tap.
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
 * 兼职收到的消息
 */

public class JobReceptionMessageAdapter extends BaseRecyclerAdapter<JobReceptionMessageBean.DataBean.ListBean> {


    /**
     * Receives check, delete and reply events. It is set through setInterface and called without a
     * null check.
     */
    private JobMyCollectInterface mInterface;

    public JobReceptionMessageAdapter(Context context) {
        super(context, ONLY_FOOTER);
    }

    public void setInterface(JobMyCollectInterface inter) {
        this.mInterface = inter;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.item_job_mycollect, parent, false);
        return new ViewHolder(v);
    }

    @Override
    protected void onBindDefaultViewHolder(final RecyclerView.ViewHolder holder, final JobReceptionMessageBean.DataBean.ListBean data, int viewType) {
        ViewHolder hd = ((ViewHolder) holder);
        // Shows only the text before the first space; a value with no space is shown unchanged.
        hd.tvDate.setText(data.getAddtime().split(" ")[0]);
        // Only the exact string "1" counts as replied; null or any other value shows the
        // not-replied text.
        hd.tvState.setText("1".equals(data.getAnsweryn()) ? "已回复" : "未回复");
        hd.tvJobName.setText(data.getTitle());
        // Takes the first entry's shop name when the list has entries. Otherwise it sets the text
        // to empty, so a recycled row does not keep an earlier row's name.
        if (data.getGong() != null && data.getGong().size() > 0) {
            hd.tvShopname.setText(data.getGong().get(0).getShopname());
        } else {
            hd.tvShopname.setText("");
        }
        hd.tvCompany.setText(data.getContenttxt());
        // Selected state mirrors the item's checked flag on every bind, so a recycled row never
        // keeps another item's selection.
        hd.chkIsCheckAll.setSelected(data.isChecked());
        hd.chkIsCheckAll.setText("选中");
        // The reply label's visibility follows the flag only when the row is bound; the toggle
        // listener below changes the flag but not this label.
        hd.tvApply.setVisibility(data.isChecked() ? View.VISIBLE : View.GONE);
        hd.tvApply.setText("回复");
        hd.chkIsCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not captured at bind time, so it reflects
                // moves or removals since the row was bound.
                int position = holder.getLayoutPosition();
                if (data.isChecked()) {
                    data.setChecked(false);
                    // The flag is updated on the data item before notifying, so the callback
                    // already sees the new state.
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
                int position = holder.getLayoutPosition();
                // Delete reports a position, not an item id, so the receiver must look the item up
                // by position in the adapter's current data.
                mInterface.onDeleteListener(position);
            }
        });

        hd.tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition();
                // Reply is reported with the same click-time position as delete.
                mInterface.onApplyListener(position);
            }
        });
    }


    /**
     * Fields are filled by ButterKnife.bind from the matching ViewBinding class and must stay
     * non-private for it to assign them.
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
