/*
 * Looks up the image, goods name and goods price views of a NewPFViewHolder and stores them in its
 * fields. unbind reverses this and may be called only once.
 */
package com.solrorel.shq.adapter.home.news.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.RoundImageView;

public class NewPFViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written. Null means the bindings were cleared.
   */
  private NewPFViewHolder target;

  @UiThread
  public NewPFViewHolder_ViewBinding(NewPFViewHolder target, View source) {
    this.target = target;

    // Throws naming the field if R.id.ivImgUrl is missing or is not a RoundImageView. The next two
    // lines check their ids the same way.
    target.ivImgUrl = Utils.findRequiredViewAsType(source, R.id.ivImgUrl, "field 'ivImgUrl'", RoundImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPFViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImgUrl = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
  }
}
