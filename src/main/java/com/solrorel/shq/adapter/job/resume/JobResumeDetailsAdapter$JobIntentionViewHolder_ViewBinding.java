/*
 * Finds the job-intention row's container and nine text views in a JobIntentionViewHolder's item
 * view, stores them in its fields, and nulls them again on unbind. Binding runs from the holder's
 * constructor through ButterKnife.bind, and unbind may be called only once.
 */
package com.solrorel.shq.adapter.job.resume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class JobResumeDetailsAdapter$JobIntentionViewHolder_ViewBinding implements Unbinder {
    private JobResumeDetailsAdapter.JobIntentionViewHolder target;

    /**
     * If any id is missing from source, or the view it finds has a different class, ButterKnife
     * throws IllegalStateException that names the quoted field.
     */
    @UiThread
    public JobResumeDetailsAdapter$JobIntentionViewHolder_ViewBinding(JobResumeDetailsAdapter.JobIntentionViewHolder target, View source) {
        this.target = target;

        // The container is bound along with the text views because the adapter hides or shows the
        // whole intention block through it.
        target.llIntention = Utils.findRequiredViewAsType(source, R.id.ll_job_intention, "field 'llIntention'", LinearLayout.class);
        target.tvGroupname = Utils.findRequiredViewAsType(source, R.id.tv_job_resumedetails_groupname, "field 'tvGroupname'", TextView.class);
        target.tvRidKeyword = Utils.findRequiredViewAsType(source, R.id.tv_rid_keyword, "field 'tvRidKeyword'", TextView.class);
        target.tvRidSelfEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_rid_self_evaluation, "field 'tvRidSelfEvaluation'", TextView.class);
        target.tvRidCity = Utils.findRequiredViewAsType(source, R.id.tv_rid_city, "field 'tvRidCity'", TextView.class);
        target.tvRidExpectIndustry = Utils.findRequiredViewAsType(source, R.id.tv_rid_expect_industry, "field 'tvRidExpectIndustry'", TextView.class);
        target.tvRidExpectPosition = Utils.findRequiredViewAsType(source, R.id.tv_rid_expect_position, "field 'tvRidExpectPosition'", TextView.class);
        target.tvRidExpectWorkType = Utils.findRequiredViewAsType(source, R.id.tv_rid_expect_work_type, "field 'tvRidExpectWorkType'", TextView.class);
        target.tvRidExpectSalary = Utils.findRequiredViewAsType(source, R.id.tv_rid_expect_salary, "field 'tvRidExpectSalary'", TextView.class);
        target.tvRidComePositionTime = Utils.findRequiredViewAsType(source, R.id.tv_rid_come_position_time, "field 'tvRidComePositionTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JobResumeDetailsAdapter.JobIntentionViewHolder target = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llIntention = null;
        target.tvGroupname = null;
        target.tvRidKeyword = null;
        target.tvRidSelfEvaluation = null;
        target.tvRidCity = null;
        target.tvRidExpectIndustry = null;
        target.tvRidExpectPosition = null;
        target.tvRidExpectWorkType = null;
        target.tvRidExpectSalary = null;
        target.tvRidComePositionTime = null;
    }
}
