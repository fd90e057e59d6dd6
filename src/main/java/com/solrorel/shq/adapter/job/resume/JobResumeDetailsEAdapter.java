/*
 * Shows one row per study entry of a resume detail: the study period, school, major, degree text,
 * major description and an overseas flag shown as 否 or 是. Both dates go through setTime, which
 * keeps only the date part, and are joined with 至.
 */
package com.solrorel.shq.adapter.job.resume;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.job.resume.JobResumeDetailsBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @Title: JobResumeDetailsEAdapter
 * @Package com.solrorel.shq.adapter.job.resume
 */
public class JobResumeDetailsEAdapter extends BaseRecyclerAdapter<JobResumeDetailsBean.DataBean.StudyBean> {
    public JobResumeDetailsEAdapter(Context mContext) {
        super(mContext, NEITHER);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_job_resumedetails_educationexperience, parent,false);
        return new EducationExperienceViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, JobResumeDetailsBean.DataBean.StudyBean bean, int position) {

        // Any exception while filling the row is printed and swallowed, leaving the remaining
        // fields with whatever a recycled holder last showed.
        try {
            EducationExperienceViewHolder viewHolder = (EducationExperienceViewHolder) holder;
            // For example, start "2016-09-01 00:00:00" and end "2019-06-30 00:00:00" show as
            // "2016-09-01至2019-06-30"; a missing or unparsable date shows as empty text on its
            // side of 至.
            viewHolder.tvRidStudyTime.setText(setTime(bean.getStartTime()) + "至" + setTime(bean.getEndTime()));
            viewHolder.tvRidSchoolName.setText(bean.getSchool());
            viewHolder.tvRidMajor.setText(bean.getMajor());
            viewHolder.tvRidEducation.setText(bean.getDegreetxt());
            viewHolder.tvRidProfessionalDesc.setText(bean.getMajordescribe());
            // Only "0" shows 否; any other value shows 是. A null flag shows as empty text.
            if (bean.getHaiwaiYN() == null) {
                viewHolder.tvIsOverseasStudyExperience.setText("");
            } else if (bean.getHaiwaiYN().equals("0")){
                viewHolder.tvIsOverseasStudyExperience.setText("否");
            }else {
                viewHolder.tvIsOverseasStudyExperience.setText("是");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, using the ids in the BindView
     * annotations.
     */
    class EducationExperienceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_rid_study_time)
        TextView tvRidStudyTime;// 起始时间_结束时间
        @BindView(R.id.tv_rid_school_name)
        TextView tvRidSchoolName;// 学校名称
        @BindView(R.id.tv_rid_major)
        TextView tvRidMajor;

        @BindView(R.id.tv_rid_education)
        TextView tvRidEducation;
        @BindView(R.id.tv_rid_professional_desc)
        TextView tvRidProfessionalDesc;// 专业描述
        @BindView(R.id.tv_isOverseas_study_experience)
        TextView tvIsOverseasStudyExperience;// 是否海外学习

        public EducationExperienceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Turns "yyyy-MM-dd HH:mm:ss" into "yyyy-MM-dd", for example "2016-09-01 08:30:00" into
     * "2016-09-01". Unparsable text returns "". A null input returns "" as well.
     * New formatters are made on every call, so no SimpleDateFormat is shared.
     */
    private String setTime(String time) {
        // Checked first, so a null input returns before any parsing is tried.
        if (time == null) {
            return "";
        }
        //使用的简单时间戳
        String format = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // sdf1 reads the full timestamp and sdf writes back the date alone. Parsing stops where
        // the pattern ends, so trailing text such as ".0" after the seconds is ignored. Input that
        // holds only a date, like "2016-09-01", fails to parse and yields "".
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf1.parse(time);
            return sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }
}
