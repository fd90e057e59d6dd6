/*
 * Connects a JobSubscribeAdapter.ViewHolder to its four item views. The constructor looks up each
 * view by id in source and stores it in the matching holder field. unbind clears those fields and
 * drops the held target, so a binding can be undone only once.
 */
package com.solrorel.shq.adapter.job.subscribe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class JobSubscribeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JobSubscribeAdapter.ViewHolder target;

  public JobSubscribeAdapter$ViewHolder_ViewBinding(JobSubscribeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_subscribe_jobname, "field 'tvJobName'", TextView.class);
    target.tvJobWage = Utils.findRequiredViewAsType(source, R.id.tv_job_subscribe_wage, "field 'tvJobWage'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_job_subscribe_content, "field 'tvContent'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_job_subscribe_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    JobSubscribeAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJobName = null;
    target.tvJobWage = null;
    target.tvContent = null;
    target.ivDelete = null;
  }
}
