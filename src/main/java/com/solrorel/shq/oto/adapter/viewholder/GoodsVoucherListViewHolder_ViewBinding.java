/*
 * Connects the name text and the voucher list of a GoodsVoucherListViewHolder to its fields by
 * resource id, and clears them again on unbind.
 */
package com.solrorel.shq.oto.adapter.viewholder;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class GoodsVoucherListViewHolder_ViewBinding implements Unbinder {
  private GoodsVoucherListViewHolder target;

  @UiThread
  public GoodsVoucherListViewHolder_ViewBinding(GoodsVoucherListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the layout lacks the id or the view has another type, and the quoted
    // text names the field in that message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsVoucherListViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.rvCoupon = null;
  }
}
