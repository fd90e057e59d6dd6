/*
 * Connects the seven views of a NewPFStalyViewHolder, from the two divider lines to the goods
 * grid, to their fields by resource id, and unbind undoes the assignment. The holder reference
 * doubles as the bound flag: the constructor sets it, and unbind nulls it before anything else.
 */
package com.solrorel.shq.adapter.home.news.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class NewPFStalyViewHolder_ViewBinding implements Unbinder {
  private NewPFStalyViewHolder target;

  @UiThread
  public NewPFStalyViewHolder_ViewBinding(NewPFStalyViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws with the quoted field name when an id is absent from
    // source or the view cannot be cast, so the layout must contain all seven ids.
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line_2, "field 'tvLine2'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleNameSmall = Utils.findRequiredViewAsType(source, R.id.tv_title_name_small, "field 'tvTitleNameSmall'", TextView.class);
    target.tvNameMore = Utils.findRequiredViewAsType(source, R.id.tv_name_more, "field 'tvNameMore'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.homeRlvHotShop = Utils.findRequiredViewAsType(source, R.id.home_rlv_hot_shop, "field 'homeRlvHotShop'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPFStalyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the holder keeps no view references after unbind.
    target.tvLine = null;
    target.tvLine2 = null;
    target.tvTitleName = null;
    target.tvTitleNameSmall = null;
    target.tvNameMore = null;
    target.rlTitle = null;
    target.homeRlvHotShop = null;
  }
}
