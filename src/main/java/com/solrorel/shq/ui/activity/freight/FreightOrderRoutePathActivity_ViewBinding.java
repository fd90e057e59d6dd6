/*
 * Binds FreightOrderRoutePathActivity's route-path controls, summary text, error view and title
 * bar to fields. ivAll, tvNext and ivBack each get a debouncing listener that forwards to the
 * single onViewClicked(View). unbind clears all nine fields and the three listeners. Views are
 * bound in the order written, so the first missing or mistyped id throws IllegalStateException and
 * leaves the later fields unset.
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
import com.solrorel.shq.widget.ErrorLoadingView;

public class FreightOrderRoutePathActivity_ViewBinding implements Unbinder {
  private FreightOrderRoutePathActivity target;

  /**
   * Holders for the three clickable views, kept only so unbind can remove their listeners.
   */
  private View ivAllView;
  private View tvNextView;
  private View ivBackView;

  /**
   * Searches from the window's decor view, so the activity must have set its content first.
   */
  public FreightOrderRoutePathActivity_ViewBinding(FreightOrderRoutePathActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreightOrderRoutePathActivity_ViewBinding(final FreightOrderRoutePathActivity target,
      View source) {
    this.target = target;

    View view;
    // ivAll is both a field and a click source, and the description string names both in any
    // lookup or cast failure.
    view = Utils.findRequiredView(source, R.id.iv_freight_order_route_path_all, "field 'ivAll' and method 'onViewClicked'");
    target.ivAll = Utils.castView(view, R.id.iv_freight_order_route_path_all, "field 'ivAll'", ImageView.class);
    ivAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views, bound by type without listeners.
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_route_path_all, "field 'tvAll'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_route_path_summary, "field 'tvSummary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_freight_order_route_path_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_freight_order_route_path_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This handler is shared, so the activity tells ivAll, tvNext and ivBack apart by the
        // clicked view's id.
        target.onViewClicked(v);
      }
    });
    target.errorloadingview = Utils.findRequiredViewAsType(source, R.id.errorloadingview, "field 'errorloadingview'", ErrorLoadingView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    // rlTitle is looked up under R.id.layout_title, not R.id.rl_title, so here the field name and
    // the id differ.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FreightOrderRoutePathActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind throws at the check.
    this.target = null;

    target.ivAll = null;
    target.tvAll = null;
    target.tvSummary = null;
    target.tvNext = null;
    target.errorloadingview = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.rlTitle = null;

    // Each listener is removed before its holder is nulled; in the reverse order these calls would
    // throw NullPointerException.
    ivAllView.setOnClickListener(null);
    ivAllView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
