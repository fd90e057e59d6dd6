/*
 * Connects the five TextView fields of a VoucherAdapter.AlbumHolder to views found by id in one
 * voucher row, and clears them again. unbind may run only once: it nulls target before clearing
 * the fields, so a second call throws IllegalStateException.
 */
package com.solrorel.shq.baiye.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class VoucherAdapter$AlbumHolder_ViewBinding implements Unbinder {
  private VoucherAdapter.AlbumHolder target;

  @UiThread
  public VoucherAdapter$AlbumHolder_ViewBinding(VoucherAdapter.AlbumHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not a TextView.
    target.tv_voucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tv_voucher'", TextView.class);
    target.tv_fixedPrice = Utils.findRequiredViewAsType(source, R.id.tv_fixedPrice, "field 'tv_fixedPrice'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherAdapter.AlbumHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_voucher = null;
    target.tv_fixedPrice = null;
    target.tv_time = null;
    target.tv_delete = null;
    target.tv_change = null;
  }
}
