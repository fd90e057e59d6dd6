/*
 * Turns a list of training records from a resume-details bean into RecyclerView rows. The base
 * adapter inflates a row and its holder through onCreateDefaultViewHolder, then calls
 * onBindDefaultViewHolder to copy one record's time range, text fields and display flag into the
 * holder's views. ButterKnife fills the holder's view fields in its constructor, so they are ready
 * before any bind.
 */
package com.solrorel.shq.adapter.job.resume;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.job.resume.JobResumeDetailsBean;

public class JobResumeDetailsTAdapter extends BaseRecyclerAdapter<JobResumeDetailsBean.DataBean.TrainBean> {

    public JobResumeDetailsTAdapter(Context context) {
        super(context, NEITHER);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot set to false, the parent still supplies layout params but the
        // RecyclerView, not the inflater, adds the row.
        final View view = mInflater.inflate(R.layout.item_job_resumedetails_trainingexperience, parent, false);
        return new TrainingExperienceViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, JobResumeDetailsBean.DataBean.TrainBean item, int position) {
        // A failed cast or any exception from a getter or setText stops filling the rest of this
        // row and is only printed. When the start time is null the time view keeps whatever text
        // it already had.
        try {
            TrainingExperienceViewHolder viewHolder = (TrainingExperienceViewHolder) holder;

            // A null end time is shown as empty after the separator. Replacing the midnight part
            // turns "2015-09-01 00:00:00" into "2015-09-01 " and keeps the space.
            if (item.getStartTime() != null) {
                String startTime = item.getStartTime().replace("00:00:00", "");
                String endTime = item.getEndTime() != null ? item.getEndTime().replace("00:00:00", "") : "";
                viewHolder.tvRidTrainingTime.setText(startTime + "至" + endTime);
            }
            // Null values show as empty text, since TextView.setText treats null as an empty
            // string.
            viewHolder.tvRidTrainingOrganization.setText(item.getSchool());
            viewHolder.tvRidTrainingAddress.setText(item.getAdress());
            viewHolder.tvRidTrainingCourse.setText(item.getClasses());
            viewHolder.tvRidCertificate.setText(item.getCer());
            viewHolder.tvRidDetailsDesc.setText(item.getDecrible());
            // Cleared first so that a recycled row keeps no old flag text when the display value
            // is null or empty; "0" gives "不显示" and any other value gives "显示".
            viewHolder.tvRidIsShow.setText("");
            if (!TextUtils.isEmpty(item.getDisplay())) {
                if (item.getDisplay().equals("0")) {
                    viewHolder.tvRidIsShow.setText("不显示");
                } else {
                    viewHolder.tvRidIsShow.setText("显示");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class TrainingExperienceViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llPeixunjingli;
        TextView tvRidTrainingTime;
        TextView tvRidTrainingOrganization;
        TextView tvRidTrainingAddress;
        TextView tvRidTrainingCourse;
        TextView tvRidCertificate;
        TextView tvRidDetailsDesc;
        TextView tvRidIsShow;

        public TrainingExperienceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
