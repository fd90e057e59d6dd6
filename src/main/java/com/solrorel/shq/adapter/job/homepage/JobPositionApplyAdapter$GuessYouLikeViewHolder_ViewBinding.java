/*
 * Looks up the six TextView fields of the position-apply row holder by the same ids the
 * guess-you-like row uses, and nulls them on unbind. ButterKnife.bind in the holder's constructor
 * finds this class by name. The item_job_positionapply layout must therefore contain every one of
 * these ids.
 */
package com.solrorel.shq.adapter.job.homepage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class JobPositionApplyAdapter$GuessYouLikeViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private JobPositionApplyAdapter.GuessYouLikeViewHolder target;

  public JobPositionApplyAdapter$GuessYouLikeViewHolder_ViewBinding(
      JobPositionApplyAdapter.GuessYouLikeViewHolder target, View source) {
    this.target = target;

    // A missing id throws an IllegalStateException with the quoted field name in its message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_job_homepage_guessyoulike_name, "field 'tvName'", TextView.class);
    target.tvWage = Utils.findRequiredViewAsType(source, R.id.tv_job_homepage_guessyoulike_wage, "field 'tvWage'", TextView.class);
    target.tvPeopleCount = Utils.findRequiredViewAsType(source, R.id.tv_job_homepage_guessyoulike_people_count, "field 'tvPeopleCount'", TextView.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_job_homepage_guessyoulike_apply, "field 'btnApply'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_job_homepage_guessyoulike_company, "field 'tvCompany'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_job_homepage_guessyoulike_distance, "field 'tvDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    JobPositionApplyAdapter.GuessYouLikeViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvWage = null;
    target.tvPeopleCount = null;
    target.btnApply = null;
    target.tvCompany = null;
    target.tvDistance = null;
  }
}
