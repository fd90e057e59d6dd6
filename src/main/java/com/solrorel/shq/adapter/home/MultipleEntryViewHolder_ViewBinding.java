/*
 * Connects a MultipleEntryViewHolder to its layout. The constructor looks up the vh_recyclerView
 * and marqueeView1 views inside source and stores them in the holder's fields, failing when either
 * view is missing or has another type. unbind nulls those fields again so the holder stops
 * referencing the views.
 */
package com.solrorel.shq.adapter.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.MarqueeView;

public class MultipleEntryViewHolder_ViewBinding implements Unbinder {
  private MultipleEntryViewHolder target;

  public MultipleEntryViewHolder_ViewBinding(MultipleEntryViewHolder target, View source) {
    this.target = target;

    target.vhRecyclerView = Utils.findRequiredViewAsType(source, R.id.vh_recyclerView, "field 'vhRecyclerView'", RecyclerView.class);
    target.marqueeView1 = Utils.findRequiredViewAsType(source, R.id.marqueeView1, "field 'marqueeView1'", MarqueeView.class);
  }

  @Override
  public void unbind() {
    MultipleEntryViewHolder target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vhRecyclerView = null;
    target.marqueeView1 = null;
  }
}
