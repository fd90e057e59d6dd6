/*
 * Looks up four child views of a news item by id and writes them into a NewShqViewHolder's fields,
 * and unbind later nulls those same fields.
 */
package com.solrorel.shq.adapter.home.news.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.RoundImageView;

public class NewShqViewHolder_ViewBinding implements Unbinder {
  private NewShqViewHolder target;


  public NewShqViewHolder_ViewBinding(NewShqViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the layout or the view is not of the
    // given class, and the quoted field name goes into that error message.
    target.ivImgUrl = Utils.findRequiredViewAsType(source, R.id.ivImgUrl, "field 'ivImgUrl'", RoundImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvPingfen = Utils.findRequiredViewAsType(source, R.id.tv_pingfen, "field 'tvPingfen'", TextView.class);
      target.tvGotoShop = Utils.findRequiredViewAsType(source, R.id.tv_goto_shop, "field 'tvGotoShop'", TextView.class);
  }

  @Override
  public void unbind() {
    NewShqViewHolder target = this.target;
    // Because target is nulled right after this check, only the first unbind succeeds and any
    // later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImgUrl = null;
    target.tvShopName = null;
    target.tvPingfen = null;
      target.tvGotoShop = null;
  }
}
