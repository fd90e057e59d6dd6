/*
 * Binds CateClassOrderFragment's list, its refresh layout and its error-loading view, and clears
 * them on unbind. The refresh layout and the error view are the app's own widget types, and each
 * must match its id or castView throws.
 */
package com.solrorel.shq.ui.fragment.cate;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

public class CateClassOrderFragment_ViewBinding implements Unbinder {
  private CateClassOrderFragment target;

  public CateClassOrderFragment_ViewBinding(CateClassOrderFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.recyclerrefreshlayout = Utils.findRequiredViewAsType(source, R.id.recyclerrefreshlayout, "field 'recyclerrefreshlayout'", RecyclerRefreshLayout.class);
    target.mErrorLoadingView = Utils.findRequiredViewAsType(source, R.id.errorloadingview, "field 'mErrorLoadingView'", ErrorLoadingView.class);
  }

  @Override
  public void unbind() {
    CateClassOrderFragment target = this.target;
    // A second unbind throws instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.recyclerrefreshlayout = null;
    target.mErrorLoadingView = null;
  }
}
