/*
 * Attaches the back icon, title, list, error/loading view and refresh layout of
 * SeatchGoodsOrShopsListActivity to its fields via Butter Knife. The back icon is the only
 * clickable view and calls the no-argument onViewClicked(). unbind clears the five fields and that
 * listener, and may run only once.
 */
package com.solrorel.shq.ui.activity.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

public class SeatchGoodsOrShopsListActivity_ViewBinding implements Unbinder {
  private SeatchGoodsOrShopsListActivity target;

  /**
   * Kept so unbind can remove the back icon's listener.
   */
  private View ivBackView;

  public SeatchGoodsOrShopsListActivity_ViewBinding(SeatchGoodsOrShopsListActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SeatchGoodsOrShopsListActivity_ViewBinding(final SeatchGoodsOrShopsListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, as the back icon is its only source.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Any missing id here throws IllegalStateException during binding, before the activity uses
    // the fields.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.errorloadingview = Utils.findRequiredViewAsType(source, R.id.errorloadingview, "field 'errorloadingview'", ErrorLoadingView.class);
    target.mRecyclerrefreshlayout = Utils.findRequiredViewAsType(source, R.id.mRecyclerrefreshlayout, "field 'mRecyclerrefreshlayout'", RecyclerRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SeatchGoodsOrShopsListActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.recyclerview = null;
    target.errorloadingview = null;
    target.mRecyclerrefreshlayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
