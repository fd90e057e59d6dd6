/*
 * Connects FreightHomeActivity's three text views to its fields and routes a click on any of them,
 * through a debouncing listener, to the activity's onViewClicked(View). unbind undoes both the
 * fields and the listeners.
 */
package com.solrorel.shq.ui.activity.freight;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class FreightHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, so a null here marks the bindings as
   * already cleared.
   */
  private FreightHomeActivity target;

  private View orderView;
  private View receiveView;
  private View registerView;

  /**
   * Searches from the window's decor view, so the activity must have set its content before this
   * runs.
   */
  public FreightHomeActivity_ViewBinding(FreightHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreightHomeActivity_ViewBinding(final FreightHomeActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming tvOrder if tv_freight_home_order is absent from the
    // layout, or at the cast below if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_freight_home_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tv_freight_home_order, "field 'tvOrder'", TextView.class);
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three views share this handler, so the activity distinguishes them by the clicked
        // view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_freight_home_receive, "field 'tvReceive' and method 'onViewClicked'");
    target.tvReceive = Utils.castView(view, R.id.tv_freight_home_receive, "field 'tvReceive'", TextView.class);
    receiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_freight_home_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_freight_home_register, "field 'tvRegister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FreightHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling first makes a repeated unbind throw at the check, rather than reach the
    // already-nulled view holders below.
    this.target = null;

    target.tvOrder = null;
    target.tvReceive = null;
    target.tvRegister = null;

    // Detaching the listeners drops the views' references to the activity, which each anonymous
    // listener captured.
    orderView.setOnClickListener(null);
    orderView = null;
    receiveView.setOnClickListener(null);
    receiveView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
