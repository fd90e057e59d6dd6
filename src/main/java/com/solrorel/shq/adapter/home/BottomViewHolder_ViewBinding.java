/*
 * Attaches and detaches BottomViewHolder's RecyclerView field. The constructor looks up the view
 * by id, and unbind nulls the field and can only run once.
 */
package com.solrorel.shq.adapter.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class BottomViewHolder_ViewBinding implements Unbinder {
  private BottomViewHolder target;

  public BottomViewHolder_ViewBinding(BottomViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView.
    target.vhRecyclerView = Utils.findRequiredViewAsType(source, R.id.vh_recyclerView, "field 'vhRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BottomViewHolder target = this.target;
    // A second unbind throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vhRecyclerView = null;
  }
}
