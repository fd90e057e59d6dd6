/*
 * Implements ButterKnife's Unbinder for the training-experience view holder. The constructor looks
 * up eight views in the inflated row by resource id and stores each in the matching holder field,
 * and unbind() nulls those same fields. ButterKnife.bind(this, view) in the holder's constructor
 * reaches it, so binding runs before the adapter reads any field, and each instance can be unbound
 * only once.
 */
package com.solrorel.shq.adapter.job.resume;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class JobResumeDetailsTAdapter$TrainingExperienceViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written here; it turns null after the first unbind, which is how a
   * repeated unbind is detected.
   */
  private JobResumeDetailsTAdapter.TrainingExperienceViewHolder target;

  public JobResumeDetailsTAdapter$TrainingExperienceViewHolder_ViewBinding(JobResumeDetailsTAdapter.TrainingExperienceViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from the row or the view
    // is of another class, so the row layout must hold all eight ids with these view types.
    target.llPeixunjingli = Utils.findRequiredViewAsType(source, R.id.llPeixunjingli, "field 'llPeixunjingli'", LinearLayout.class);
    target.tvRidTrainingTime = Utils.findRequiredViewAsType(source, R.id.tv_rid_training_time, "field 'tvRidTrainingTime'", TextView.class);
    target.tvRidTrainingOrganization = Utils.findRequiredViewAsType(source, R.id.tv_rid_training_organization, "field 'tvRidTrainingOrganization'", TextView.class);
    target.tvRidTrainingAddress = Utils.findRequiredViewAsType(source, R.id.tv_rid_training_address, "field 'tvRidTrainingAddress'", TextView.class);
    target.tvRidTrainingCourse = Utils.findRequiredViewAsType(source, R.id.tv_rid_training_course, "field 'tvRidTrainingCourse'", TextView.class);
    target.tvRidCertificate = Utils.findRequiredViewAsType(source, R.id.tv_rid_certificate, "field 'tvRidCertificate'", TextView.class);
    target.tvRidDetailsDesc = Utils.findRequiredViewAsType(source, R.id.tv_rid_details_desc, "field 'tvRidDetailsDesc'", TextView.class);
    target.tvRidIsShow = Utils.findRequiredViewAsType(source, R.id.tv_rid_isShow, "field 'tvRidIsShow'", TextView.class);
  }

  @Override
  public void unbind() {
    JobResumeDetailsTAdapter.TrainingExperienceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPeixunjingli = null;
    target.tvRidTrainingTime = null;
    target.tvRidTrainingOrganization = null;
    target.tvRidTrainingAddress = null;
    target.tvRidTrainingCourse = null;
    target.tvRidCertificate = null;
    target.tvRidDetailsDesc = null;
    target.tvRidIsShow = null;
  }
}
