/*
 * Resolves six text views of a job item by id into the matching fields of
 * JobHomepageDistrictAdapter.GuessYouLikeViewHolder, and unbind sets them back to null. The apply
 * control is looked up as a TextView to match its field, so a view with that id of any other class
 * makes the lookup throw.
 */
package com.solrorel.shq.adapter.job.homepage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class JobHomepageDistrictAdapter$GuessYouLikeViewHolder_ViewBinding implements Unbinder {
  private JobHomepageDistrictAdapter.GuessYouLikeViewHolder target;


  public JobHomepageDistrictAdapter$GuessYouLikeViewHolder_ViewBinding(JobHomepageDistrictAdapter.GuessYouLikeViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the quoted field when its id is absent
    // from the inflated row.
    target.tvName = Utils.findRequiredViewAsType(source,R.id.tv_job_homepage_guessyoulike_name, "field 'tvName'", TextView.class);
    target.tvWage = Utils.findRequiredViewAsType(source, R.id.tv_job_homepage_guessyoulike_wage, "field 'tvWage'", TextView.class);
    target.tvPeopleCount = Utils.findRequiredViewAsType(source,  R.id.tv_job_homepage_guessyoulike_people_count, "field 'tvPeopleCount'", TextView.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_job_homepage_guessyoulike_apply, "field 'btnApply'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_job_homepage_guessyoulike_company, "field 'tvCompany'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_job_homepage_guessyoulike_distance, "field 'tvDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    JobHomepageDistrictAdapter.GuessYouLikeViewHolder target = this.target;
    // The first unbind clears target, so a second call throws instead of repeating the clearing.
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
