/*
 * Fills the four view fields of a ConfirmOrderAdapter row holder (photo, goods name, price and
 * count) from its item view by resource id, and nulls them again on unbind. Each lookup throws,
 * naming the field, when the id is absent or the view is not of the expected type.
 */
package com.solrorel.shq.oto.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.RoundImageView;

public class ConfirmOrderAdapter$MyRecyclerViewHolder_ViewBinding implements Unbinder {
  private ConfirmOrderAdapter.MyRecyclerViewHolder target;

  public ConfirmOrderAdapter$MyRecyclerViewHolder_ViewBinding(
      ConfirmOrderAdapter.MyRecyclerViewHolder target, View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", RoundImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_goodName, "field 'tvGoodName'", TextView.class);
    target.tvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_PackagePrice, "field 'tvPackagePrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmOrderAdapter.MyRecyclerViewHolder target = this.target;
    // A second unbind throws, since the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvGoodName = null;
    target.tvPackagePrice = null;
    target.tvNumber = null;
  }
}
