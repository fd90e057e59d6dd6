/*
 * Fills and clears the three TextView fields of a CashwithdrawalAdapter.AlbumHolder from one
 * inflated withdrawal row. The constructor looks up each view by id under source. unbind nulls the
 * fields and throws IllegalStateException on a second call, since target is cleared on the first.
 */
package com.solrorel.shq.baiye.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class CashwithdrawalAdapter$AlbumHolder_ViewBinding implements Unbinder {
  private CashwithdrawalAdapter.AlbumHolder target;

  @UiThread
  public CashwithdrawalAdapter$AlbumHolder_ViewBinding(CashwithdrawalAdapter.AlbumHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the field name in its
    // message.
    target.tv_cashwithdraw = Utils.findRequiredViewAsType(source, R.id.tv_cashwithdraw, "field 'tv_cashwithdraw'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_cashwithdraw_number = Utils.findRequiredViewAsType(source, R.id.tv_cashwithdraw_number, "field 'tv_cashwithdraw_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashwithdrawalAdapter.AlbumHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cashwithdraw = null;
    target.tv_time = null;
    target.tv_cashwithdraw_number = null;
  }
}
