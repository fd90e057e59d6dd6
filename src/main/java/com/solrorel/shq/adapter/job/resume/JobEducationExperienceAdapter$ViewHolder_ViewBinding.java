/*
 * Connects the row views of JobEducationExperienceAdapter.ViewHolder to its fields and later
 * releases them. The constructor fills all five fields from the item view by id, and unbind clears
 * them again; unbind may run only once per instance.
 */
package com.solrorel.shq.adapter.job.resume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class JobEducationExperienceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; it is null afterwards, which marks the bindings as
   * cleared.
   */
  private JobEducationExperienceAdapter.ViewHolder target;

  @UiThread
  public JobEducationExperienceAdapter$ViewHolder_ViewBinding(JobEducationExperienceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. The quoted
    // text names the field in the error thrown when the view is absent or of another type, so a
    // layout lacking any of these ids fails when the holder is built.
    target.tvEducationExperienceName = Utils.findRequiredViewAsType(source, R.id.tv_education_experience_name, "field 'tvEducationExperienceName'", TextView.class);
    target.tvEducationExperienceTime = Utils.findRequiredViewAsType(source, R.id.tv_education_experience_time, "field 'tvEducationExperienceTime'", TextView.class);
    target.btnEducationExperienceDelete = Utils.findRequiredViewAsType(source, R.id.btn_education_experience_delete, "field 'btnEducationExperienceDelete'", Button.class);
    target.btnEducationExperienceEdittext = Utils.findRequiredViewAsType(source, R.id.btn_education_experience_edittext, "field 'btnEducationExperienceEdittext'", Button.class);
    target.tvEducationExperienceLine = Utils.findRequiredViewAsType(source, R.id.tv_education_experience_line, "field 'tvEducationExperienceLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobEducationExperienceAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEducationExperienceName = null;
    target.tvEducationExperienceTime = null;
    target.btnEducationExperienceDelete = null;
    target.btnEducationExperienceEdittext = null;
    target.tvEducationExperienceLine = null;
  }
}
