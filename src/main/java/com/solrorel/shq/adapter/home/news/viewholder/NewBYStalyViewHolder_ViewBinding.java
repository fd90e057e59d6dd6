/*
 * Connects the view fields of NewBYStalyViewHolder to the views in its item layout by ID, and
 * clears them again on unbind.
 */
package com.solrorel.shq.adapter.home.news.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class NewBYStalyViewHolder_ViewBinding implements Unbinder {
  private NewBYStalyViewHolder target;

  public NewBYStalyViewHolder_ViewBinding(NewBYStalyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type, and the message names
    // the field.
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line_2, "field 'tvLine2'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleNameSmall = Utils.findRequiredViewAsType(source, R.id.tv_title_name_small, "field 'tvTitleNameSmall'", TextView.class);
    target.tvNameMore = Utils.findRequiredViewAsType(source, R.id.tv_name_more, "field 'tvNameMore'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.homeRlvHotShop = Utils.findRequiredViewAsType(source, R.id.home_rlv_hot_shop, "field 'homeRlvHotShop'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewBYStalyViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.tvLine = null;
    target.tvLine2 = null;
    target.tvTitleName = null;
    target.tvTitleNameSmall = null;
    target.tvNameMore = null;
    target.rlTitle = null;
    target.homeRlvHotShop = null;
  }
}
