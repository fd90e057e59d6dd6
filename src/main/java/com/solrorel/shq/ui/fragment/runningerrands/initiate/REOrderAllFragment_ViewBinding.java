/*
 * Binds three views of REOrderAllFragment, a RecyclerView, its RecyclerRefreshLayout and an
 * ErrorLoadingView, into the fragment's fields, and nulls them again on unbind.
 */
package com.solrorel.shq.ui.fragment.runningerrands.initiate;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

public class REOrderAllFragment_ViewBinding implements Unbinder {
  private REOrderAllFragment target;

  public REOrderAllFragment_ViewBinding(REOrderAllFragment target, View source) {
    this.target = target;

    // A lookup throws IllegalStateException, naming the quoted field, if the id is missing or its
    // view has another type. The target then keeps only the fields bound before it.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.re_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerRefreshLayout = Utils.findRequiredViewAsType(source, R.id.re_superfreshlayout, "field 'mRecyclerRefreshLayout'", RecyclerRefreshLayout.class);
    target.errorLoadingView = Utils.findRequiredViewAsType(source, R.id.errorLoadingView, "field 'errorLoadingView'", ErrorLoadingView.class);
  }

  @Override
  public void unbind() {
    REOrderAllFragment target = this.target;
    // target doubles as the bound flag: unbind nulls it, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRecyclerRefreshLayout = null;
    target.errorLoadingView = null;
  }
}
