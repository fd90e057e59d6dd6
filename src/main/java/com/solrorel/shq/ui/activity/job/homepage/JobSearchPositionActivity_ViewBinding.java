/*
 * Binds the single RecyclerView of JobSearchPositionActivity's layout, id recyclerview, into
 * mRecyclerView and clears it again in unbind; no click handlers are attached.
 */
package com.solrorel.shq.ui.activity.job.homepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class JobSearchPositionActivity_ViewBinding implements Unbinder {
  private JobSearchPositionActivity target;

  public JobSearchPositionActivity_ViewBinding(JobSearchPositionActivity target) {
    // Searches the window's decor view, so the layout must be set first, or the required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  public JobSearchPositionActivity_ViewBinding(JobSearchPositionActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of quietly doing nothing.
    JobSearchPositionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
