/*
 * Stores the view with id recyclerview in CateUserFragment's mRecyclerview field, and clears it on
 * unbind.
 */
package com.solrorel.shq.ui.fragment.cate;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class CateUserFragment_ViewBinding implements Unbinder {
  private CateUserFragment target;

  public CateUserFragment_ViewBinding(CateUserFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CateUserFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
