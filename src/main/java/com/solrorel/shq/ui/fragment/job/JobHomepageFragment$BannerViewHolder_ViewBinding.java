/*
 * Binds the two banner labels of the job homepage header holder to their views and clears them
 * again. The constructor looks up each required view inside the given source view and stores it on
 * the holder. unbind nulls both fields and may run only once.
 */
package com.solrorel.shq.ui.fragment.job;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class JobHomepageFragment$BannerViewHolder_ViewBinding implements Unbinder {
  private JobHomepageFragment.BannerViewHolder target;

  public JobHomepageFragment$BannerViewHolder_ViewBinding(JobHomepageFragment.BannerViewHolder target,
      View source) {
    this.target = target;

    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_job_homepage_banner_address, "field 'tvAddress'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_job_homepage_banner_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    JobHomepageFragment.BannerViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvSearch = null;
  }
}
