/*
 * Connects a JobSendMessageAdapter.ViewHolder to the views of the item_job_mycollect row by
 * resource id. The constructor assigns all eight holder fields. unbind() nulls them and the stored
 * holder, and throws if it is called again.
 */
package com.solrorel.shq.adapter.job.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class JobSendMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards signals the bindings are gone.
   */
  private JobSendMessageAdapter.ViewHolder target;

  public JobSendMessageAdapter$ViewHolder_ViewBinding(JobSendMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookups throw when the id is absent or the view is not a TextView, so layout
    // mismatches surface at holder creation.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_job_mycollect_date, "field 'tvDate'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_job_mycollect_state, "field 'tvState'", TextView.class);
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_mycollect_jobname, "field 'tvJobName'", TextView.class);
    target.tvShopname = Utils.findRequiredViewAsType(source, R.id.tv_job_mycollect_shopname, "field 'tvShopname'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_job_mycollect_company, "field 'tvCompany'", TextView.class);
    // The selection control is treated as a TextView; its selected state is driven by the adapter.
    target.chkIsCheckAll = Utils.findRequiredViewAsType(source, R.id.chk_job_mycollect_ischeckall, "field 'chkIsCheckAll'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_job_mycollect_delete, "field 'tvDelete'", TextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_job_mycollect_apply, "field 'tvApply'", TextView.class);
  }

  @Override
  public void unbind() {
    JobSendMessageAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes repeated unbind() calls fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the holder no longer references the row's views.
    target.tvDate = null;
    target.tvState = null;
    target.tvJobName = null;
    target.tvShopname = null;
    target.tvCompany = null;
    target.chkIsCheckAll = null;
    target.tvDelete = null;
    target.tvApply = null;
  }
}
