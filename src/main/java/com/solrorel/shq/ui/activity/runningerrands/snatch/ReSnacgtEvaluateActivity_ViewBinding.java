/*
 * Binds ReSnacgtEvaluateActivity's back arrow, title, tab bar and view pager, and sends back-arrow
 * clicks to the activity's no-argument onViewClicked. Only the back arrow has a listener, so it is
 * the only view kept here for unbind to detach.
 */
package com.solrorel.shq.ui.activity.runningerrands.snatch;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class ReSnacgtEvaluateActivity_ViewBinding implements Unbinder {
  private ReSnacgtEvaluateActivity target;

  private View ivBackView;

  public ReSnacgtEvaluateActivity_ViewBinding(ReSnacgtEvaluateActivity target) {
    // Lookups start at the window's decor view, so the activity's content must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ReSnacgtEvaluateActivity_ViewBinding(final ReSnacgtEvaluateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed here because the back arrow is the only clicked view.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabTitleNav = Utils.findRequiredViewAsType(source, R.id.tab_title_nav, "field 'tabTitleNav'", TabLayout.class);
    target.orderViewPager = Utils.findRequiredViewAsType(source, R.id.order_view_pager, "field 'orderViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ReSnacgtEvaluateActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tabTitleNav = null;
    target.orderViewPager = null;

    // Detaching the listener drops its captured reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
