/*
 * Lists JobInfoBean recruitment entries, with the base adapter in footer mode. Each row shows the
 * job name, shop name and edit time, clears the wage text, and wires the apply button. The button
 * checks login and user state before passing the clicked position to the JobPutIntInterface given
 * through setInterface.
 */
package com.solrorel.shq.adapter.job.homepage;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.job.homepage.JobInfoBean;
import com.solrorel.shq.inters.job.JobPutIntInterface;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;

/**
 * 招聘adapter
 */
public class JobRecruitPositionAdapter extends BaseRecyclerAdapter<JobInfoBean> {

    /**
     * Used without a null check when a permitted apply click happens.
     */
    private JobPutIntInterface mInterface;

    public JobRecruitPositionAdapter(Context context) {
        super(context, ONLY_FOOTER);
    }

    public void setInterface(JobPutIntInterface Interface) {
        mInterface = Interface;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout params on the item_job_recruitposition root are
        // not applied.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_job_recruitposition, null);
        ViewHolder guessYouLikeViewHolder = new ViewHolder(inflate);
        return guessYouLikeViewHolder;
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, JobInfoBean data, int position) {
        ViewHolder guessYouLikeViewHolder = (ViewHolder) holder;
        // Null items are skipped, leaving a recycled row's earlier text and listener in place.
        if (data != null) {
            guessYouLikeViewHolder.tvName.setText(data.getJobname());
            guessYouLikeViewHolder.tvCompany.setText(data.getShopname());
            // The view bound as tvDistance receives the edit-time string, not a distance.
            guessYouLikeViewHolder.tvDistance.setText(data.getEdittime());
            // Wage text is always blanked for these rows.
            guessYouLikeViewHolder.tvJobHomepageGuessyoulikeWage.setText("");

            guessYouLikeViewHolder.btnApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Not logged in: open LoginActivity and stop.
                    if (!LoginUtil.getIsLogin()) {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        return;
                    }
                    // Usertype "2" with passstateyn "1": show the job_sjnoapply toast and stop.
                    if ("2".equals(LoginUtil.getUsertype(mContext)) && "1".equals(LoginUtil.getPassstateyn(mContext))) {
                        ToastUtils.makeText(mContext, mContext.getResources().getString(R.string.job_sjnoapply));
                        return;
                    }
                    // The layout position is read at click time; the bind-time position argument
                    // is not used.
                    int i = holder.getLayoutPosition();
                    mInterface.onClickItemListener(i);
                }
            });
        }
    }

    /**
     * Holder whose package-level fields are filled by the matching ViewBinding class through
     * ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView btnApply;
        TextView tvCompany;
        TextView tvDistance;
        TextView tvJobHomepageGuessyoulikeWage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
