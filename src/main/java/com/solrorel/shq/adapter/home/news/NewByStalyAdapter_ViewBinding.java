/*
 * Binds a NewByStalyAdapter's image field and two text fields to the ivImgUrl, tv_goods_name and
 * tv_goods_price views under source, and nulls them on unbind. A missing or differently typed view
 * makes the constructor fail, and the field name appears in the message.
 */
package com.solrorel.shq.adapter.home.news;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.RoundImageView;

public class NewByStalyAdapter_ViewBinding implements Unbinder {
  private NewByStalyAdapter target;

  public NewByStalyAdapter_ViewBinding(NewByStalyAdapter target, View source) {
    this.target = target;

    target.ivImgUrl = Utils.findRequiredViewAsType(source, R.id.ivImgUrl, "field 'ivImgUrl'", RoundImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    NewByStalyAdapter target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImgUrl = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
  }
}
