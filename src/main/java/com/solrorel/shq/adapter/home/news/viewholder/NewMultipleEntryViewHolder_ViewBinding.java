/*
 * Assigns the RecyclerView and the MarqueeView of a NewMultipleEntryViewHolder by resource id, and
 * Utils throws if either is missing. unbind clears both fields.
 */
package com.solrorel.shq.adapter.home.news.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.MarqueeView;

public class NewMultipleEntryViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind. A second unbind then throws IllegalStateException instead of clearing the
   * fields again.
   */
  private NewMultipleEntryViewHolder target;

  @UiThread
  public NewMultipleEntryViewHolder_ViewBinding(NewMultipleEntryViewHolder target, View source) {
    this.target = target;

    target.vhRecyclerView = Utils.findRequiredViewAsType(source, R.id.vh_recyclerView, "field 'vhRecyclerView'", RecyclerView.class);
    target.marqueeView1 = Utils.findRequiredViewAsType(source, R.id.marqueeView1, "field 'marqueeView1'", MarqueeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMultipleEntryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the guard above trips on any later call.
    this.target = null;

    target.vhRecyclerView = null;
    target.marqueeView1 = null;
  }
}
