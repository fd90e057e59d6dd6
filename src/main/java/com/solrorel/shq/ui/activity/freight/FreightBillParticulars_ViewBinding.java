/*
 * Binds the freight bill details screen's title bar and two order-detail rows to the fields of a
 * FreightBillParticulars instance. Clicks on the back icon and on the second detail row both go to
 * its onViewClicked. The constructor does every lookup at once, so the layout must already be in
 * place. unbind reverses the work and may run only once.
 */
package com.solrorel.shq.ui.activity.freight;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class FreightBillParticulars_ViewBinding implements Unbinder {
  /**
   * Held until unbind clears it; a null value marks the binding as already released.
   */
  private FreightBillParticulars target;

  /**
   * Kept only so unbind can detach the click listener from this same view after the activity's
   * field is nulled.
   */
  private View ivBackView;

  private View rlOrderDetail2View;

  public FreightBillParticulars_ViewBinding(FreightBillParticulars target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public FreightBillParticulars_ViewBinding(final FreightBillParticulars target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, so a missing view fails here rather than
    // later as a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Clicks are debounced, so a repeat tap that arrives before the first is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
    // rl_order_detail_1 is bound for use by the activity but gets no click listener, unlike
    // rl_order_detail_2 below.
    target.rl_order_detail_1 = Utils.findRequiredViewAsType(source, R.id.rl_order_detail_1, "field 'rl_order_detail_1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_order_detail_2, "field 'rl_order_detail_2' and method 'onViewClicked'");
    target.rl_order_detail_2 = Utils.castView(view, R.id.rl_order_detail_2, "field 'rl_order_detail_2'", RelativeLayout.class);
    rlOrderDetail2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FreightBillParticulars target = this.target;
    // A second unbind fails fast here instead of reaching the already nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.rl_order_detail_1 = null;
    target.rl_order_detail_2 = null;

    // Detaching listeners removes the views' references back to target held by the anonymous click
    // handlers.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlOrderDetail2View.setOnClickListener(null);
    rlOrderDetail2View = null;
  }
}
