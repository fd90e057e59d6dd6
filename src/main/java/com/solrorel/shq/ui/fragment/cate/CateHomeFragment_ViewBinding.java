/*
 * Fills four CateHomeFragment fields: the list, the refresh layout, the back icon and the search
 * container; unbind clears them. No click listener is attached here, so any handling for back or
 * search has to be wired elsewhere.
 */
package com.solrorel.shq.ui.fragment.cate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

public class CateHomeFragment_ViewBinding implements Unbinder {
  private CateHomeFragment target;

  public CateHomeFragment_ViewBinding(CateHomeFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mRecyclerrefreshlayout = Utils.findRequiredViewAsType(source, R.id.mRecyclerrefreshlayout, "field 'mRecyclerrefreshlayout'", RecyclerRefreshLayout.class);
    // The back icon must be an ImageView.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llCateHomeSearch = Utils.findRequiredViewAsType(source, R.id.ll_cate_home_search, "field 'llCateHomeSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CateHomeFragment target = this.target;
    // Repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.mRecyclerrefreshlayout = null;
    target.ivBack = null;
    target.llCateHomeSearch = null;
  }
}
