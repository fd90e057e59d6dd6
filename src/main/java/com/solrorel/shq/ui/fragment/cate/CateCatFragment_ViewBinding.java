/*
 * Binds CateCatFragment's RecyclerView from id recyclerview and clears it on unbind. A missing or
 * mistyped view throws.
 */
package com.solrorel.shq.ui.fragment.cate;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class CateCatFragment_ViewBinding implements Unbinder {
  private CateCatFragment target;

  public CateCatFragment_ViewBinding(CateCatFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CateCatFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
