package com.solrorel.shq.baiye.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class ConsumptiondetailsActivity_ViewBinding implements Unbinder {
  private ConsumptiondetailsActivity target;

  private View rlReturnBackView;

  private View tvConfirmView;

  public ConsumptiondetailsActivity_ViewBinding(ConsumptiondetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsumptiondetailsActivity_ViewBinding(final ConsumptiondetailsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_return_back, "method 'onViewClicked'");
    rlReturnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConsumptiondetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    rlReturnBackView.setOnClickListener(null);
    rlReturnBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
