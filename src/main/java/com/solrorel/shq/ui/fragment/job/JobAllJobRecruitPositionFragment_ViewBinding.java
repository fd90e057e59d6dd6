/*
 * Looks up the list, its refresh layout and an error view in the recruit position fragment's
 * layout and stores them in the fragment's fields. unbind nulls the three fields again and throws
 * if it was already called. No click handling is bound.
 */
package com.solrorel.shq.ui.fragment.job;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

public class JobAllJobRecruitPositionFragment_ViewBinding implements Unbinder {
  private JobAllJobRecruitPositionFragment target;

  public JobAllJobRecruitPositionFragment_ViewBinding(JobAllJobRecruitPositionFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has another type, leaving
    // the fields set so far in place.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RecyclerRefreshLayout.class);
    target.errorLoadingView = Utils.findRequiredViewAsType(source, R.id.error_loading_view, "field 'errorLoadingView'", ErrorLoadingView.class);
  }

  @Override
  public void unbind() {
    JobAllJobRecruitPositionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.errorLoadingView = null;
  }
}
