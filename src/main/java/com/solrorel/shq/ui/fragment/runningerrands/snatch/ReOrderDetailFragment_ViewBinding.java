/*
 * Binds three views of ReOrderDetailFragment, a RecyclerView, an ErrorLoadingView and a
 * RecyclerRefreshLayout, with no click handlers, and nulls them on unbind.
 */
package com.solrorel.shq.ui.fragment.runningerrands.snatch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

/**
 * Binds the views and clicks of the screen (ButterKnife generated form); a required lookup throws if its id is missing from the layout.
 */
public class ReOrderDetailFragment_ViewBinding implements Unbinder {
  private ReOrderDetailFragment target;

  @UiThread
  public ReOrderDetailFragment_ViewBinding(final ReOrderDetailFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The field names are all lower case while the ids are errorLoadingView and
    // mRecyclerRefreshLayout; the quoted strings only feed the error message.
    target.errorloadingview = Utils.findRequiredViewAsType(source, R.id.errorLoadingView, "field 'errorloadingview'", ErrorLoadingView.class);
    target.mrecyclerrefreshlayout = Utils.findRequiredViewAsType(source, R.id.mRecyclerRefreshLayout, "field 'mrecyclerrefreshlayout'", RecyclerRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReOrderDetailFragment target = this.target;
    // Throws on a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.errorloadingview = null;
    target.mrecyclerrefreshlayout = null;
  }
}
