/*
 * Connects the ten views of a ShopDetailsCommentViewHolder to its fields by resource id: the
 * avatar, name, five star images, time, text and photo grid. It clears them all again on unbind.
 */
package com.solrorel.shq.oto.adapter.viewholder;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.RoundImageView;

public class ShopDetailsCommentViewHolder_ViewBinding implements Unbinder {
  private ShopDetailsCommentViewHolder target;

  @UiThread
  public ShopDetailsCommentViewHolder_ViewBinding(ShopDetailsCommentViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the layout lacks the id or the view has another type, and the quoted
    // text names the field in that message.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", RoundImageView.class);
    target.tvSuerName = Utils.findRequiredViewAsType(source, R.id.tv_suer_name, "field 'tvSuerName'", TextView.class);
    // The five star views are bound in order from first to fifth, and the holder's bind checks
    // them against rates 1 to 5 in that same order.
    target.imgStartF = Utils.findRequiredViewAsType(source, R.id.img_start_f, "field 'imgStartF'", ImageView.class);
    target.imgStartS = Utils.findRequiredViewAsType(source, R.id.img_start_s, "field 'imgStartS'", ImageView.class);
    target.imgStartT = Utils.findRequiredViewAsType(source, R.id.img_start_t, "field 'imgStartT'", ImageView.class);
    target.imgStartFu = Utils.findRequiredViewAsType(source, R.id.img_start_fu, "field 'imgStartFu'", ImageView.class);
    target.imgStartW = Utils.findRequiredViewAsType(source, R.id.img_start_w, "field 'imgStartW'", ImageView.class);
    target.tvTimeComment = Utils.findRequiredViewAsType(source, R.id.tv_time_comment, "field 'tvTimeComment'", TextView.class);
    target.tvContextComment = Utils.findRequiredViewAsType(source, R.id.tv_context_comment, "field 'tvContextComment'", TextView.class);
    target.rlvCommentImg = Utils.findRequiredViewAsType(source, R.id.rlv_comment_img, "field 'rlvCommentImg'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopDetailsCommentViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the holder with no references to the views once unbind returns.
    target.ivPhoto = null;
    target.tvSuerName = null;
    target.imgStartF = null;
    target.imgStartS = null;
    target.imgStartT = null;
    target.imgStartFu = null;
    target.imgStartW = null;
    target.tvTimeComment = null;
    target.tvContextComment = null;
    target.rlvCommentImg = null;
  }
}
