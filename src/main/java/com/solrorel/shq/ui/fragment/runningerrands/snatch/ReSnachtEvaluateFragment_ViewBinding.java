/*
 * Binds the RecyclerView and RecyclerRefreshLayout of ReSnachtEvaluateFragment, with no clicks,
 * and nulls both on unbind.
 */
package com.solrorel.shq.ui.fragment.runningerrands.snatch;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

public class ReSnachtEvaluateFragment_ViewBinding implements Unbinder {
  private ReSnachtEvaluateFragment target;

  public ReSnachtEvaluateFragment_ViewBinding(ReSnachtEvaluateFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mRecyclerRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRecyclerRefreshLayout, "field 'mRecyclerRefreshLayout'", RecyclerRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReSnachtEvaluateFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.mRecyclerRefreshLayout = null;
  }
}
