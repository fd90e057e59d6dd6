/*
 * Binds the six view fields of HomePageDiscountAdapter.MyViewHolder from an inflated item view,
 * and clears them again on unbind. The constructor looks up each field by id and expected type
 * through the ButterKnife Utils helper. If a view is missing or has another type, the helper fails
 * and reports the quoted field name.
 */
package com.solrorel.shq.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.RoundImageView;
import com.solrorel.shq.widget.UserDefinedCircleImageView;

public class HomePageDiscountAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomePageDiscountAdapter.MyViewHolder target;

  public HomePageDiscountAdapter$MyViewHolder_ViewBinding(HomePageDiscountAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.imgShopPhoto = Utils.findRequiredViewAsType(source, R.id.img_shop_photo, "field 'imgShopPhoto'", UserDefinedCircleImageView.class);
    target.tvTradeName = Utils.findRequiredViewAsType(source, R.id.tv_trade_name, "field 'tvTradeName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_Price, "field 'tvPrice'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", RoundImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
  }

  @Override
  public void unbind() {
    HomePageDiscountAdapter.MyViewHolder target = this.target;
    // unbind nulls the stored target before clearing the fields, so a second call finds null and
    // throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShopPhoto = null;
    target.tvTradeName = null;
    target.tvPrice = null;
    target.ivPhoto = null;
    target.tvShopName = null;
    target.tvGrade = null;
  }
}
