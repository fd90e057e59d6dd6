/*
 * Binds FreightCommonRouteManagerActivity's route-management screen: title, right text, swipe-menu
 * list, add-route row, back icon, swipe-refresh layout and error/loading view. Only the back icon
 * gets a click listener here, which forwards to onViewClicked(View). unbind nulls all seven fields
 * and that one listener. It throws if called again.
 */
package com.solrorel.shq.ui.activity.freight.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.VpSwipeRefreshLayout;
import com.tubb.smrv.SwipeMenuRecyclerView;

public class FreightCommonRouteManagerActivity_ViewBinding implements Unbinder {
  private FreightCommonRouteManagerActivity target;

  private View ivBackView;

  public FreightCommonRouteManagerActivity_ViewBinding(FreightCommonRouteManagerActivity target) {
    // Looks up views under the decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public FreightCommonRouteManagerActivity_ViewBinding(
      final FreightCommonRouteManagerActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.mSwipeMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.mSwipeMenuRecyclerView, "field 'mSwipeMenuRecyclerView'", SwipeMenuRecyclerView.class);
    // The add-route row is bound as a field only. No click on it is forwarded from this class.
    target.llFreightAddCommonRoute = Utils.findRequiredViewAsType(source, R.id.ll_freight_add_common_route, "field 'llFreightAddCommonRoute'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced listener that captures target and holds it until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVpSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mVpSwipeRefreshLayout, "field 'mVpSwipeRefreshLayout'", VpSwipeRefreshLayout.class);
    target.mErrorLoadingView = Utils.findRequiredViewAsType(source, R.id.mErrorLoadingView, "field 'mErrorLoadingView'", ErrorLoadingView.class);
  }

  @Override
  public void unbind() {
    FreightCommonRouteManagerActivity target = this.target;
    // A null target means unbind already ran, and a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRightText = null;
    target.mSwipeMenuRecyclerView = null;
    target.llFreightAddCommonRoute = null;
    target.ivBack = null;
    target.mVpSwipeRefreshLayout = null;
    target.mErrorLoadingView = null;

    // The back icon is the only view kept for listener removal.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
