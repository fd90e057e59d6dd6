/*
 * Implements ButterKnife's Unbinder for the work-experience view holder. The constructor looks up
 * fifteen text views in the inflated row by id and assigns each to the matching holder field, and
 * unbind() sets all fifteen back to null. ButterKnife.bind in the holder's constructor creates it,
 * so every field is set before the adapter binds data, and each instance can be unbound only once.
 */
package com.solrorel.shq.adapter.job.resume;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class JobResumeDetailsWAdapter$WorkExperienceViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; the first unbind sets it to null, and that makes any second call throw.
   */
  private JobResumeDetailsWAdapter.WorkExperienceViewHolder target;

  public JobResumeDetailsWAdapter$WorkExperienceViewHolder_ViewBinding(JobResumeDetailsWAdapter.WorkExperienceViewHolder target,
      View source) {
    this.target = target;

    // Field names and ids do not always match, for example tvPosition reads tv_position without
    // the rid part. A missing or wrongly typed view makes the lookup throw with the quoted field
    // name, so every id here must exist in the row layout as a TextView.
    target.tvRidWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_rid_work_time, "field 'tvRidWorkTime'", TextView.class);
    target.tvRidCompany = Utils.findRequiredViewAsType(source, R.id.tv_rid_company, "field 'tvRidCompany'", TextView.class);
    target.tvRidIndestry = Utils.findRequiredViewAsType(source, R.id.tv_rid_indestry, "field 'tvRidIndestry'", TextView.class);
    target.tvRidCompanyScale = Utils.findRequiredViewAsType(source, R.id.tv_rid_company_scale, "field 'tvRidCompanyScale'", TextView.class);
    target.tvRidNatureCompany = Utils.findRequiredViewAsType(source, R.id.tv_rid_nature_company, "field 'tvRidNatureCompany'", TextView.class);
    target.tvRidDepartment = Utils.findRequiredViewAsType(source, R.id.tv_rid_department, "field 'tvRidDepartment'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvRidWorkDesc = Utils.findRequiredViewAsType(source, R.id.tv_rid_work_desc, "field 'tvRidWorkDesc'", TextView.class);
    target.tvRidWorkType = Utils.findRequiredViewAsType(source, R.id.tv_rid_work_type, "field 'tvRidWorkType'", TextView.class);
    target.tvRidReportObjects = Utils.findRequiredViewAsType(source, R.id.tv_rid_report_objects, "field 'tvRidReportObjects'", TextView.class);
    target.tvRidSubordinates = Utils.findRequiredViewAsType(source, R.id.tv_rid_subordinates, "field 'tvRidSubordinates'", TextView.class);
    target.tvRidWitness = Utils.findRequiredViewAsType(source, R.id.tv_rid_witness, "field 'tvRidWitness'", TextView.class);
    target.tvRidResonsLeaving = Utils.findRequiredViewAsType(source, R.id.tv_rid_resons_leaving, "field 'tvRidResonsLeaving'", TextView.class);
    target.tvRidMajorPerformance = Utils.findRequiredViewAsType(source, R.id.tv_rid_major_performance, "field 'tvRidMajorPerformance'", TextView.class);
    target.tvRidOverseaseExpe = Utils.findRequiredViewAsType(source, R.id.tv_rid_oversease_expe, "field 'tvRidOverseaseExpe'", TextView.class);
  }

  @Override
  public void unbind() {
    JobResumeDetailsWAdapter.WorkExperienceViewHolder target = this.target;
    // The null check turns a second unbind into an IllegalStateException rather than a quiet
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder holds no references to the row views, and any later read of these
    // fields would get null.
    target.tvRidWorkTime = null;
    target.tvRidCompany = null;
    target.tvRidIndestry = null;
    target.tvRidCompanyScale = null;
    target.tvRidNatureCompany = null;
    target.tvRidDepartment = null;
    target.tvPosition = null;
    target.tvRidWorkDesc = null;
    target.tvRidWorkType = null;
    target.tvRidReportObjects = null;
    target.tvRidSubordinates = null;
    target.tvRidWitness = null;
    target.tvRidResonsLeaving = null;
    target.tvRidMajorPerformance = null;
    target.tvRidOverseaseExpe = null;
  }
}
