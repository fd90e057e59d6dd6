/*
 * Fills GridImgViewHolder's title, "more" label and RecyclerView fields by view id, and nulls them
 * all on unbind. unbind may be called only once.
 */
package com.solrorel.shq.adapter.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class GridImgViewHolder_ViewBinding implements Unbinder {
  private GridImgViewHolder target;

  public GridImgViewHolder_ViewBinding(GridImgViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type. Because of this, a
    // finished constructor means all three fields are set.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvNameMore = Utils.findRequiredViewAsType(source, R.id.tv_name_more, "field 'tvNameMore'", TextView.class);
    target.homeRlvHotShop = Utils.findRequiredViewAsType(source, R.id.home_rlv_hot_shop, "field 'homeRlvHotShop'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GridImgViewHolder target = this.target;
    // A second unbind throws, because the target is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views held by the holder.
    target.tvTitleName = null;
    target.tvNameMore = null;
    target.homeRlvHotShop = null;
  }
}
