/*
 * Connects the four row views of JobResumeAdapter.ViewHolder to its fields by id, and clears them
 * again in unbind, which may run only once per instance.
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

public class JobResumeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JobResumeAdapter.ViewHolder target;

  @UiThread
  public JobResumeAdapter$ViewHolder_ViewBinding(JobResumeAdapter.ViewHolder target, View source) {
    this.target = target;

    // A view that is missing from source, or is not of the given class, makes the lookup throw
    // with the quoted field name, so the row layout needs all four ids.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_job_resume_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_job_resume_name, "field 'tvName'", TextView.class);
    target.tvIsOpen = Utils.findRequiredViewAsType(source, R.id.tv_job_resume_isopen, "field 'tvIsOpen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobResumeAdapter.ViewHolder target = this.target;
    // Calling unbind twice fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvIsOpen = null;
  }
}
