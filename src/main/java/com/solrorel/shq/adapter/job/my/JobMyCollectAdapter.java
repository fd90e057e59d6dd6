/*
 * Binds favourite-position rows in a RecyclerView, with the base adapter in footer-only mode. Each
 * row shows a date, a job name and a shop name, plus select, delete and apply controls. Selection
 * lives in the items' isChecked, and the adapter never changes it; it asks JobMyCollectInterface
 * for the opposite value instead. All three controls report the row's layout position, and the
 * receiver maps that position back to its own data.
 */
package com.solrorel.shq.adapter.job.my;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.job.my.JobMyCollectBean;
import com.solrorel.shq.inters.job.JobMyCollectInterface;

/**
 * Favourite positions with a select mark, delete and apply per row, and a loading footer.
 */
public class JobMyCollectAdapter extends BaseRecyclerAdapter<JobMyCollectBean.Listcoll> {
    private JobMyCollectInterface mInterface;

    public JobMyCollectAdapter(Context context) {
        super(context, ONLY_FOOTER);
    }

    public void setInterface(JobMyCollectInterface anInterface) {
        mInterface = anInterface;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_job_mycollect, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(final RecyclerView.ViewHolder holder, final JobMyCollectBean.Listcoll data, int position) {
        ViewHolder hd = (ViewHolder) holder;
        // Keeps only the text before the first space, so a date followed by a time shows just the
        // date. A null value shows blank.
        hd.tvDate.setText(data.getAddtime() == null ? "" : data.getAddtime().split(" ")[0]);
        hd.tvState.setText("已收藏");
        hd.tvJobName.setText(data.getJobname());
        hd.tvShopname.setText(data.getShopname());
        // Cleared on every bind so a recycled row never shows text left over from an earlier item.
        hd.tvCompany.setText("");
        // Both the selected state and the label follow the item. After onCheckListener updates the
        // data, the caller must rebind the row for the change to appear.
        hd.chkIsCheckAll.setSelected(data.isChecked());
        hd.chkIsCheckAll.setText(data.isChecked() ? "已选中" : "选中");
        hd.tvDelete.setText("删除");
        hd.tvApply.setText("申请");
        hd.chkIsCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the opposite of the current value, read from the item bound to this
                // row.
                mInterface.onCheckListener(holder.getLayoutPosition(), !data.isChecked());
            }
        });
        hd.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read when the row is tapped, not when it is bound, so the
                // index is still correct after rows move without a rebind.
                mInterface.onDeleteListener(holder.getLayoutPosition());
            }
        });
        hd.tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInterface.onApplyListener(holder.getLayoutPosition());
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate;
        TextView tvState;
        TextView tvJobName;
        TextView tvShopname;
        TextView tvCompany;
        TextView chkIsCheckAll;
        TextView tvDelete;
        TextView tvApply;

        ViewHolder(View itemView) {
            super(itemView);
            tvDate = (TextView) itemView.findViewById(R.id.tv_job_mycollect_date);
            tvState = (TextView) itemView.findViewById(R.id.tv_job_mycollect_state);
            tvJobName = (TextView) itemView.findViewById(R.id.tv_job_mycollect_jobname);
            tvShopname = (TextView) itemView.findViewById(R.id.tv_job_mycollect_shopname);
            tvCompany = (TextView) itemView.findViewById(R.id.tv_job_mycollect_company);
            chkIsCheckAll = (TextView) itemView.findViewById(R.id.chk_job_mycollect_ischeckall);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_job_mycollect_delete);
            tvApply = (TextView) itemView.findViewById(R.id.tv_job_mycollect_apply);
        }
    }
}
