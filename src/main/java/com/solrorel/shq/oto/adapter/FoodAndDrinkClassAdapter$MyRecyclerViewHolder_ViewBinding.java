/*
 * Fills the image, name and clickable container fields of a FoodAndDrinkClassAdapter row holder
 * from its item view by id, and nulls them again on unbind. A lookup throws, naming the field, if
 * the view is missing or of another type. A second unbind throws because target is already
 * cleared.
 */
package com.solrorel.shq.oto.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class FoodAndDrinkClassAdapter$MyRecyclerViewHolder_ViewBinding implements Unbinder {
  private FoodAndDrinkClassAdapter.MyRecyclerViewHolder target;

  public FoodAndDrinkClassAdapter$MyRecyclerViewHolder_ViewBinding(
      FoodAndDrinkClassAdapter.MyRecyclerViewHolder target, View source) {
    this.target = target;

    target.icImg = Utils.findRequiredViewAsType(source, R.id.ic_img, "field 'icImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FoodAndDrinkClassAdapter.MyRecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icImg = null;
    target.tvName = null;
    target.llView = null;
  }
}
