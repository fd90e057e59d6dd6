/*
 * Binds ConfirmOrderActivity's view fields and routes clicks on the back icon, the coupon label
 * and the confirm button to its onViewClicked(View), which switches on the view id. Construction
 * looks up each id under the root and fails on any view that is missing or of the wrong type.
 * unbind may run once: it clears the fields and detaches the three listeners kept in the
 * view2131297589, view2131299199 and view2131299201 fields.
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

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View view2131297589;

  private View view2131299199;

  private View view2131299201;

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Searches from the window's decor view, so the ids must already be in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    view2131297589 = view;
    // The debounced listener passes the clicked view along, and the activity switches on its id to
    // choose between finishing, the coupon screen and submitting.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_Coupon, "field 'tvCoupon' and method 'onViewClicked'");
    target.tvCoupon = Utils.castView(view, R.id.tv_Coupon, "field 'tvCoupon'", TextView.class);
    view2131299199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.tvHj = Utils.findRequiredViewAsType(source, R.id.tv_hj, "field 'tvHj'", TextView.class);
    target.tvTotalP = Utils.findRequiredViewAsType(source, R.id.tv_total_p, "field 'tvTotalP'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_Discount, "field 'tvDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_DetermineConsumption, "field 'tvDetermineConsumption' and method 'onViewClicked'");
    target.tvDetermineConsumption = Utils.castView(view, R.id.tv_DetermineConsumption, "field 'tvDetermineConsumption'", TextView.class);
    view2131299201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Throws on a second call because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.rvList = null;
    target.tvCoupon = null;
    target.tvExplain = null;
    target.tvHj = null;
    target.tvTotalP = null;
    target.tvDiscount = null;
    target.tvDetermineConsumption = null;

    // Detaching the listeners drops their hold on the activity through the captured target.
    view2131297589.setOnClickListener(null);
    view2131297589 = null;
    view2131299199.setOnClickListener(null);
    view2131299199 = null;
    view2131299201.setOnClickListener(null);
    view2131299201 = null;
  }
}
