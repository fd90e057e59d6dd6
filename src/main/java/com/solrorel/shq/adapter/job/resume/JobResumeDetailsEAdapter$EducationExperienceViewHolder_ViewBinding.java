/*
 * Connects the six text views of JobResumeDetailsEAdapter.EducationExperienceViewHolder to its
 * fields by id, and clears them again in unbind, which may run only once.
 */
package com.solrorel.shq.adapter.job.resume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class JobResumeDetailsEAdapter$EducationExperienceViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, which is how a repeated unbind is
   * detected.
   */
  private JobResumeDetailsEAdapter.EducationExperienceViewHolder target;

  @UiThread
  public JobResumeDetailsEAdapter$EducationExperienceViewHolder_ViewBinding(
      JobResumeDetailsEAdapter.EducationExperienceViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when source has no view with that id or the
    // view is not a TextView, so the layout must carry all six ids.
    target.tvRidStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_rid_study_time, "field 'tvRidStudyTime'", TextView.class);
    target.tvRidSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_rid_school_name, "field 'tvRidSchoolName'", TextView.class);
    target.tvRidMajor = Utils.findRequiredViewAsType(source, R.id.tv_rid_major, "field 'tvRidMajor'", TextView.class);
    target.tvRidEducation = Utils.findRequiredViewAsType(source, R.id.tv_rid_education, "field 'tvRidEducation'", TextView.class);
    target.tvRidProfessionalDesc = Utils.findRequiredViewAsType(source, R.id.tv_rid_professional_desc, "field 'tvRidProfessionalDesc'", TextView.class);
    target.tvIsOverseasStudyExperience = Utils.findRequiredViewAsType(source, R.id.tv_isOverseas_study_experience, "field 'tvIsOverseasStudyExperience'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobResumeDetailsEAdapter.EducationExperienceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields after target means the holder no longer keeps references to the row
    // views.
    target.tvRidStudyTime = null;
    target.tvRidSchoolName = null;
    target.tvRidMajor = null;
    target.tvRidEducation = null;
    target.tvRidProfessionalDesc = null;
    target.tvIsOverseasStudyExperience = null;
  }
}
