/*
 * Connects a JobPositionApplyRecordAdapter.ViewHolder to the views in its item layout. The
 * constructor looks up each view by id and assigns it to the holder's field. unbind() detaches the
 * holder again and can succeed only once per binding.
 */
package com.solrorel.shq.adapter.job.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class JobPositionApplyRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind() runs; null afterwards marks the binding as cleared.
   */
  private JobPositionApplyRecordAdapter.ViewHolder target;

  public JobPositionApplyRecordAdapter$ViewHolder_ViewBinding(
      JobPositionApplyRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so an item layout without one of these ids throws at bind time
    // rather than leaving a null field.
    target.llItemView = Utils.findRequiredViewAsType(source, R.id.ll_job_positionapplyrecord_itemview, "field 'llItemView'", LinearLayout.class);
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_positionapplyrecord_jobname, "field 'tvJobName'", TextView.class);
    target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_job_positionapplyrecord_applydate, "field 'tvApplyDate'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_job_positionapplyrecord_company, "field 'tvCompany'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_job_positionapplyrecord_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    JobPositionApplyRecordAdapter.ViewHolder target = this.target;
    // Checking and clearing target first makes a second unbind() throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the item views.
    target.llItemView = null;
    target.tvJobName = null;
    target.tvApplyDate = null;
    target.tvCompany = null;
    target.tvDelete = null;
  }
}
