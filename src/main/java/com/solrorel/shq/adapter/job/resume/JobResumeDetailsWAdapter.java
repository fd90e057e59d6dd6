/*
 * Turns a list of work-experience records from a resume-details bean into RecyclerView rows. The
 * base adapter calls onCreateDefaultViewHolder to inflate a row and its ButterKnife-bound holder,
 * then onBindDefaultViewHolder to copy a record into fifteen text views. The bind step turns the
 * start and end times into a date range, the type code into one of two labels and the overseas
 * flag into one of two answers. setTime trims each timestamp to its date and is used only by the
 * time-range step.
 */
package com.solrorel.shq.adapter.job.resume;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.job.resume.JobResumeDetailsBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class JobResumeDetailsWAdapter extends BaseRecyclerAdapter<JobResumeDetailsBean.DataBean.WorkBean> {

    public JobResumeDetailsWAdapter(Context context) {
        super(context, NEITHER);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot set to false, the parent supplies layout params while the RecyclerView
        // adds the row itself.
        final View view = mInflater.inflate(R.layout.item_job_resumedetails_workexperience, parent, false);
        return new WorkExperienceViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, JobResumeDetailsBean.DataBean.WorkBean item, int position) {
        // A failed cast or any exception from a getter or setText ends binding for this row at
        // that point and is only printed, so the views after it keep their previous text.
        try {
            WorkExperienceViewHolder viewHolder = (WorkExperienceViewHolder) holder;

            // Builds "start至end", "start至" or "至end" depending on which times are present. When
            // both are empty the time view is cleared.
            if (!TextUtils.isEmpty(item.getStartTime()) && !TextUtils.isEmpty(item.getEndTime())) {
                // Example: start "2015-09-01 08:30:00" and end "2016-07-01 00:00:00" give
                // "2015-09-01至2016-07-01". A time that fails to parse adds an empty string on its
                // side of the separator.
                viewHolder.tvRidWorkTime.setText(setTime(item.getStartTime()) + "至" + setTime(item.getEndTime()));
            } else if (!TextUtils.isEmpty(item.getStartTime()) && TextUtils.isEmpty(item.getEndTime())) {
                viewHolder.tvRidWorkTime.setText(setTime(item.getStartTime()) + "至");
            } else if (TextUtils.isEmpty(item.getStartTime()) && !TextUtils.isEmpty(item.getEndTime())) {
                viewHolder.tvRidWorkTime.setText("至" + setTime(item.getEndTime()));
            } else {
                viewHolder.tvRidWorkTime.setText("");
            }
            // Null values show as empty text, since TextView.setText treats null as an empty
            // string.
            viewHolder.tvRidCompany.setText(item.getEnterprise());
            viewHolder.tvRidIndestry.setText(item.getTradetxt());
            viewHolder.tvRidCompanyScale.setText(item.getScaletxt());
            viewHolder.tvRidNatureCompany.setText(item.getPropertytxt());
            viewHolder.tvRidDepartment.setText(item.getDepart());
            viewHolder.tvPosition.setText(item.getPosition());
            viewHolder.tvRidWorkDesc.setText(item.getDescrible());
            // A null type shows part-time. Only "0"
            // shows full-time; every other value shows part-time.
            if ("0".equals(item.getType())) {
                viewHolder.tvRidWorkType.setText("全职");
            } else {
                viewHolder.tvRidWorkType.setText("兼职");
            }
            viewHolder.tvRidReportObjects.setText(item.getReport());
            viewHolder.tvRidSubordinates.setText(item.getPeople());
            viewHolder.tvRidWitness.setText(item.getReterence());
            viewHolder.tvRidResonsLeaving.setText(item.getReason());
            viewHolder.tvRidMajorPerformance.setText(item.getResults());
            // An empty flag clears the overseas text. Only "0" gives "否".
            if (!TextUtils.isEmpty(item.getHaiwaiYN())) {
                if (item.getHaiwaiYN().equals("0")) {
                    viewHolder.tvRidOverseaseExpe.setText("否");
                } else {
                    viewHolder.tvRidOverseaseExpe.setText("是");

                }
            } else {
                // Cleared explicitly so that a recycled row does not keep the previous record's
                // answer.
                viewHolder.tvRidOverseaseExpe.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" timestamp and reformats it to the date part alone, using the
     * default locale and time zone for both steps. A value without the time part, such as
     * "2015-09-01", throws ParseException and yields an empty string. Callers here pass only
     * non-empty strings, and every call creates two new formatters.
     */
    private String setTime(String oldTime) {
        SimpleDateFormat sdfOld = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdfNew = new SimpleDateFormat("yyyy-MM-dd");
        String time = "";
        try {
            time = sdfNew.format(sdfOld.parse(oldTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    class WorkExperienceViewHolder extends RecyclerView.ViewHolder {
        TextView tvRidWorkTime;
        TextView tvRidCompany;
        TextView tvRidIndestry;
        TextView tvRidCompanyScale;
        TextView tvRidNatureCompany;
        TextView tvRidDepartment;
        TextView tvPosition;
        TextView tvRidWorkDesc;
        TextView tvRidWorkType;
        TextView tvRidReportObjects;
        TextView tvRidSubordinates;
        TextView tvRidWitness;
        TextView tvRidResonsLeaving;
        TextView tvRidMajorPerformance;
        TextView tvRidOverseaseExpe;

        public WorkExperienceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
