/*
 * Binds the résumé-details screen's title bar and list to the activity's fields, and makes the
 * back button clickable, calling the activity's onViewClicked(View). unbind() reverses this once.
 */
package com.solrorel.shq.ui.activity.job.resume;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class JobResumeDetailsActivity_ViewBinding implements Unbinder {
  private JobResumeDetailsActivity target;

  private View ivBackView;

  public JobResumeDetailsActivity_ViewBinding(JobResumeDetailsActivity target) {
    // Binds against the window decor view, so it requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public JobResumeDetailsActivity_ViewBinding(final JobResumeDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This lookup throws if mRecyclerView is absent from the layout or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobResumeDetailsActivity target = this.target;
    // Repeating unbind() throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvTitle = null;
    target.mRecyclerView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
