/*
 * Shows a user's job subscriptions in a RecyclerView on top of BaseRecyclerAdapter, which hands
 * each ListBean to onBindDefaultViewHolder. Each row shows the job name, the wage and a
 * work-type/area line. Tapping a row's delete icon passes that row's subscription id to the
 * JobPutStringInterface given through setInterface, so the interface must be set before any tap.
 */
package com.solrorel.shq.adapter.job.subscribe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.job.subscribe.JobSubscribeBean;
import com.solrorel.shq.inters.job.JobPutStringInterface;

public class JobSubscribeAdapter extends BaseRecyclerAdapter<JobSubscribeBean.DataBean.ListBean> {

    private JobPutStringInterface mInterface;

    public JobSubscribeAdapter(Context context) {
        super(context, ONLY_FOOTER);
    }

    public void setInterface(JobPutStringInterface anInterface) {
        mInterface = anInterface;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_job_subscribe, null);
        return new ViewHolder(v);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final JobSubscribeBean.DataBean.ListBean item, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvJobName.setText(item.getClass3Name());
        viewHolder.tvJobWage.setText(item.getSalaryname());
        // Only a worktype of exactly "0" gives "全职"; any other value, null included, gives "兼职".
        // So worktype "1" with area A shows "兼职/A".
        String workType = "0".equals(item.getWorktype())?"全职":"兼职";
        viewHolder.tvContent.setText(workType +"/"+item.getAreaname());
        viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is final, so this listener keeps the bean of the row it was bound for;
                // rebinding a recycled holder replaces the listener.
                mInterface.onClickItemListener(item.getSubscriptionId());
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvJobName;
        TextView tvJobWage;
        TextView tvContent;
        ImageView ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
