/*
 * Binds seven views of NewShqHomeFragment into its fields. Clicks on the scan icon, the city text
 * and the search row all go to a single onViewClicked. unbind sets every field to null, removes
 * the three click listeners and drops the views it kept for that. Lookups use ButterKnife's Utils,
 * which throw when an id is missing or its view has another type.
 */
package com.solrorel.shq.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrorel.shq.R;

public class NewShqHomeFragment_ViewBinding implements Unbinder {
  private NewShqHomeFragment target;

  private View ivTitleScanView;

  private View tvCityView;

  private View rlSearchView;

  /**
   * source is the fragment's inflated root; every id below must exist under it.
   */
  public NewShqHomeFragment_ViewBinding(final NewShqHomeFragment target, View source) {
    this.target = target;

    View view;
    target.ivTopSearch = Utils.findRequiredViewAsType(source, R.id.iv_top_search, "field 'ivTopSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_scan, "field 'ivTitleScan' and method 'onViewClicked'");
    target.ivTitleScan = Utils.castView(view, R.id.iv_title_scan, "field 'ivTitleScan'", ImageView.class);
    ivTitleScanView = view;
    // The debouncing listener ignores repeat taps until the main thread re-enables clicks, and
    // that gate is shared across all debounced views, so one quick tap can block another view
    // briefly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_search must be a RelativeLayout in the layout.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvNotNet = Utils.findRequiredViewAsType(source, R.id.tv_not_net, "field 'tvNotNet'", TextView.class);
    // The refresh layout comes from the SmartRefreshLayout library, and the view must be of that
    // type.
    target.homeSmartRefresh = Utils.findRequiredViewAsType(source, R.id.home_smart_refresh, "field 'homeSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewShqHomeFragment target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopSearch = null;
    target.ivTitleScan = null;
    target.tvCity = null;
    target.rlSearch = null;
    target.recyclerview = null;
    target.tvNotNet = null;
    target.homeSmartRefresh = null;

    // Only the three clickable views are stored, so only they need their listeners removed.
    ivTitleScanView.setOnClickListener(null);
    ivTitleScanView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
