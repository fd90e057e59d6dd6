/*
 * Binds the six TextView fields of the home-page guess-you-like row holder to views in its layout
 * by id, and clears them again on unbind. ButterKnife.bind in the holder's constructor finds this
 * class by its name and calls the constructor. The holder's fields stay set until unbind runs
 * once.
 */
package com.solrorel.shq.adapter.job.homepage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class JobHomepageGuessYouLikeAdapter$GuessYouLikeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. Unbind sets this to null, which is how a second unbind is detected.
   */
  private JobHomepageGuessYouLikeAdapter.GuessYouLikeViewHolder target;

  public JobHomepageGuessYouLikeAdapter$GuessYouLikeViewHolder_ViewBinding(
      JobHomepageGuessYouLikeAdapter.GuessYouLikeViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is missing
    // from the inflated row, so every one of these ids must exist in the item layout.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_job_homepage_guessyoulike_name, "field 'tvName'", TextView.class);
    target.tvWage = Utils.findRequiredViewAsType(source, R.id.tv_job_homepage_guessyoulike_wage, "field 'tvWage'", TextView.class);
    target.tvPeopleCount = Utils.findRequiredViewAsType(source, R.id.tv_job_homepage_guessyoulike_people_count, "field 'tvPeopleCount'", TextView.class);
    // The apply button is looked up as a TextView, so the layout view only has to be a TextView or
    // a subclass of it.
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_job_homepage_guessyoulike_apply, "field 'btnApply'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_job_homepage_guessyoulike_company, "field 'tvCompany'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_job_homepage_guessyoulike_distance, "field 'tvDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    JobHomepageGuessYouLikeAdapter.GuessYouLikeViewHolder target = this.target;
    // Unbinding twice is rejected rather than ignored.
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
