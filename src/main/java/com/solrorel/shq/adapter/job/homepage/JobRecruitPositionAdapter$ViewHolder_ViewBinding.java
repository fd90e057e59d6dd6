/*
 * Binds the five TextView fields of the recruit-position row holder by id and nulls them on
 * unbind. The ids are shared with the guess-you-like row, so item_job_recruitposition must contain
 * each of them. ButterKnife.bind in the holder's constructor reaches this class by name.
 */
package com.solrorel.shq.adapter.job.homepage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class JobRecruitPositionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the single allowed unbind.
   */
  private JobRecruitPositionAdapter.ViewHolder target;

  public JobRecruitPositionAdapter$ViewHolder_ViewBinding(JobRecruitPositionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the field if its id is absent
    // from the row.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_job_homepage_guessyoulike_name, "field 'tvName'", TextView.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_job_homepage_guessyoulike_apply, "field 'btnApply'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_job_homepage_guessyoulike_company, "field 'tvCompany'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_job_homepage_guessyoulike_distance, "field 'tvDistance'", TextView.class);
    // The wage view id is stored under the longer field name this holder uses.
    target.tvJobHomepageGuessyoulikeWage = Utils.findRequiredViewAsType(source, R.id.tv_job_homepage_guessyoulike_wage, "field 'tvJobHomepageGuessyoulikeWage'", TextView.class);
  }

  @Override
  public void unbind() {
    JobRecruitPositionAdapter.ViewHolder target = this.target;
    // Unbind may run only once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.btnApply = null;
    target.tvCompany = null;
    target.tvDistance = null;
    target.tvJobHomepageGuessyoulikeWage = null;
  }
}
