/*
 * Looks up each view of an invite row by resource id inside the given root view and assigns it to
 * the matching field of the holder, with Utils.findRequiredViewAsType throwing if an id is missing
 * or has the wrong view type; unbind later clears those same fields.
 */
package com.solrorel.shq.adapter.job.resume;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class InvitePageAdapter$InviteViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder only until unbind runs; null means the bindings are already cleared.
   */
  private InvitePageAdapter.InviteViewHolder target;

  public InvitePageAdapter$InviteViewHolder_ViewBinding(InvitePageAdapter.InviteViewHolder target, View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textShopname = Utils.findRequiredViewAsType(source, R.id.text_shopname, "field 'textShopname'", TextView.class);
    target.meLeftImage1 = Utils.findRequiredViewAsType(source, R.id.me_left_image1, "field 'meLeftImage1'", ImageView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvTextview = Utils.findRequiredViewAsType(source, R.id.tv_textview, "field 'tvTextview'", TextView.class);
  }

  @Override
  public void unbind() {
    InvitePageAdapter.InviteViewHolder target = this.target;
    // A second unbind call fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row views.
    target.textName = null;
    target.textShopname = null;
    target.meLeftImage1 = null;
    target.textTime = null;
    target.tvDistance = null;
    target.tvTextview = null;
  }
}
