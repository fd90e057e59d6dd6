/*
 * Binds CouponActivity's return button, voucher list and confirm button from the layout, and
 * routes both buttons' clicks to its onViewClicked; unbind later releases all of them.
 */
package com.solrorel.shq.oto.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View ivReturnClick;
  private View tvDetermineClick;

  public CouponActivity_ViewBinding(CouponActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnClick = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked with the
    // clicked view, whose id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAvailable = Utils.findRequiredViewAsType(source, R.id.rl_available, "field 'rlAvailable'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_determine, "field 'tvDetermine' and method 'onViewClicked'");
    target.tvDetermine = Utils.castView(view, R.id.tv_determine, "field 'tvDetermine'", TextView.class);
    tvDetermineClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.rlAvailable = null;
    target.tvDetermine = null;

    // Listeners are removed through the kept view references, so the views no longer call back
    // into the activity.
    ivReturnClick.setOnClickListener(null);
    ivReturnClick = null;
    tvDetermineClick.setOnClickListener(null);
    tvDetermineClick = null;
  }
}
