/*
 * Connects a JobReceptionMessageAdapter.ViewHolder to the eight views of the item_job_mycollect
 * row by resource id. The constructor fills each holder field. unbind() clears the fields and the
 * stored holder, and may run only once.
 */
package com.solrorel.shq.adapter.job.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class JobReceptionMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind(); null means the bindings were already released.
   */
  private JobReceptionMessageAdapter.ViewHolder target;

  public JobReceptionMessageAdapter$ViewHolder_ViewBinding(
      JobReceptionMessageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required and type-checked, so a missing id or a view of another type fails
    // here instead of later.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_job_mycollect_date, "field 'tvDate'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_job_mycollect_state, "field 'tvState'", TextView.class);
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_mycollect_jobname, "field 'tvJobName'", TextView.class);
    target.tvShopname = Utils.findRequiredViewAsType(source, R.id.tv_job_mycollect_shopname, "field 'tvShopname'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_job_mycollect_company, "field 'tvCompany'", TextView.class);
    // The selection control is bound as a TextView, not a CheckBox, so its checked look comes from
    // setSelected in the adapter.
    target.chkIsCheckAll = Utils.findRequiredViewAsType(source, R.id.chk_job_mycollect_ischeckall, "field 'chkIsCheckAll'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_job_mycollect_delete, "field 'tvDelete'", TextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_job_mycollect_apply, "field 'tvApply'", TextView.class);
  }

  @Override
  public void unbind() {
    JobReceptionMessageAdapter.ViewHolder target = this.target;
    // A second call finds target null and throws, because the first call clears it before nulling
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every field lets the holder be kept without holding the item views.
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
