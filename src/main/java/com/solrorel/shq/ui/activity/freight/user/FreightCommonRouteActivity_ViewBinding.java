/*
 * Binds FreightCommonRouteActivity's common-route list screen: title, right-hand text, recycler
 * list, add-route row, back icon, error/loading view and refresh layout. Three of these views, the
 * right text, the add row and the back icon, share one click path into onViewClicked(View). That
 * method must tell them apart by the view it receives. unbind clears all seven fields and the
 * three listeners, and fails on a second call.
 */
package com.solrorel.shq.ui.activity.freight.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

public class FreightCommonRouteActivity_ViewBinding implements Unbinder {
  private FreightCommonRouteActivity target;

  /**
   * Each holds a clickable view, kept only so unbind can remove its listener.
   */
  private View tvRightTextView;

  private View llFreightAddCommonRouteView;

  private View ivBackView;

  /**
   * The decor view is the lookup root, so this must run after the content view is set.
   */
  public FreightCommonRouteActivity_ViewBinding(FreightCommonRouteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreightCommonRouteActivity_ViewBinding(final FreightCommonRouteActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // If tv_right_text is missing, findRequiredView throws and names the field and method from
    // this text.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    tvRightTextView = view;
    // Debounced: quick repeat taps are dropped. The anonymous listener captures target, which
    // keeps the activity reachable until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the two custom widgets below are bound without listeners. Each cast fails if
    // the layout holds a different type.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_freight_add_common_route, "field 'llFreightAddCommonRoute' and method 'onViewClicked'");
    target.llFreightAddCommonRoute = Utils.castView(view, R.id.ll_freight_add_common_route, "field 'llFreightAddCommonRoute'", LinearLayout.class);
    llFreightAddCommonRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mErrorLoadingView = Utils.findRequiredViewAsType(source, R.id.mErrorLoadingView, "field 'mErrorLoadingView'", ErrorLoadingView.class);
    target.rrlFreightCommonroute = Utils.findRequiredViewAsType(source, R.id.rrl_freight_commonroute, "field 'rrlFreightCommonroute'", RecyclerRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FreightCommonRouteActivity target = this.target;
    // target was nulled by the first unbind, so a repeat call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRightText = null;
    target.mRecyclerview = null;
    target.llFreightAddCommonRoute = null;
    target.ivBack = null;
    target.mErrorLoadingView = null;
    target.rrlFreightCommonroute = null;

    // Detaching the listeners releases the activity captured by each anonymous listener.
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    llFreightAddCommonRouteView.setOnClickListener(null);
    llFreightAddCommonRouteView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
