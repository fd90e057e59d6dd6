/*
 * Assigns the four view fields of NewAZJViewHolder from its item layout by ID, and clears them
 * again in unbind.
 */
package com.solrorel.shq.adapter.home.news.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.RoundImageView;

public class NewAZJViewHolder_ViewBinding implements Unbinder {
  private NewAZJViewHolder target;

  public NewAZJViewHolder_ViewBinding(NewAZJViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the ID is absent or the view is of another type, and the message
    // contains the field name.
    target.ivImgUrl = Utils.findRequiredViewAsType(source, R.id.ivImgUrl, "field 'ivImgUrl'", RoundImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_old_price, "field 'tvGoodsOldPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    NewAZJViewHolder target = this.target;
    // The target is cleared before the fields, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImgUrl = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsOldPrice = null;
  }
}
