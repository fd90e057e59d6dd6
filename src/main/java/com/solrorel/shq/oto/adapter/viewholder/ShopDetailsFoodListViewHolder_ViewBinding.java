/*
 * Connects the image, name, two price texts and action view of a ShopDetailsFoodListViewHolder to
 * its fields by resource id, and clears them again on unbind.
 */
package com.solrorel.shq.oto.adapter.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.RoundImageView;

public class ShopDetailsFoodListViewHolder_ViewBinding implements Unbinder {
  private ShopDetailsFoodListViewHolder target;

  @UiThread
  public ShopDetailsFoodListViewHolder_ViewBinding(ShopDetailsFoodListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the layout lacks the id or the view has another type, and the quoted
    // text names the field in that message.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", RoundImageView.class);
    target.tvUserNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_number, "field 'tvUserNumber'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMarkingPrice = Utils.findRequiredViewAsType(source, R.id.tv_marking_price, "field 'tvMarkingPrice'", TextView.class);
    target.tvConsumption = Utils.findRequiredViewAsType(source, R.id.tv_consumption, "field 'tvConsumption'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopDetailsFoodListViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the holder with no references to the views once unbind returns.
    target.ivPhoto = null;
    target.tvUserNumber = null;
    target.tvPrice = null;
    target.tvMarkingPrice = null;
    target.tvConsumption = null;
  }
}
