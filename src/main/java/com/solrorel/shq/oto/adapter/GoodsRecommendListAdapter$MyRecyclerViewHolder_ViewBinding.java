/*
 * Fills the six view fields of a GoodsRecommendListAdapter row holder by resource id: the goods
 * picture, name and price, plus the merchant logo, name and score. It nulls them all again on
 * unbind. Each lookup throws, naming the field, when the view is missing or is not the expected
 * type, so a layout mismatch fails as soon as the row is built. A second unbind throws because
 * target is already null.
 */
package com.solrorel.shq.oto.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.RoundImageView;
import com.solrorel.shq.widget.UserDefinedCircleImageView;

public class GoodsRecommendListAdapter$MyRecyclerViewHolder_ViewBinding implements Unbinder {
  private GoodsRecommendListAdapter.MyRecyclerViewHolder target;

  public GoodsRecommendListAdapter$MyRecyclerViewHolder_ViewBinding(
      GoodsRecommendListAdapter.MyRecyclerViewHolder target, View source) {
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
    GoodsRecommendListAdapter.MyRecyclerViewHolder target = this.target;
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
