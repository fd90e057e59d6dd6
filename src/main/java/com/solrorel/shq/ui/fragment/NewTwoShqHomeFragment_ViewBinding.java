/*
 * Wires a NewTwoShqHomeFragment to its inflated layout. The constructor looks up seven views under
 * source by id, casts them into the fragment's fields, and sends clicks on the city label, search
 * bar and scan icon to the fragment's onViewClicked. unbind undoes this once by clearing the
 * fields and listeners. A second call throws, because target is already null.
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

import com.solrorel.shq.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewTwoShqHomeFragment_ViewBinding implements Unbinder {
  private NewTwoShqHomeFragment target;

  /**
   * Kept only so unbind can detach the click listeners; these three are the only views given
   * listeners here.
   */
  private View cityView;
  private View searchView;
  private View titleScanView;

  public NewTwoShqHomeFragment_ViewBinding(final NewTwoShqHomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    cityView = view;
    // ButterKnife's debouncing listener ignores a click that follows another too quickly, so a
    // rapid repeat tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType throws if the id is absent from the layout or has another type, so
    // after construction these fields are non-null.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.home_recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.homeSmartRefresh = Utils.findRequiredViewAsType(source, R.id.home_smartRefresh, "field 'homeSmartRefresh'", SmartRefreshLayout.class);
    target.tvNotNet = Utils.findRequiredViewAsType(source, R.id.tv_NotNet, "field 'tvNotNet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_scan, "field 'ivTitleScan' and method 'onViewClicked'");
    target.ivTitleScan = Utils.castView(view, R.id.iv_title_scan, "field 'ivTitleScan'", ImageView.class);
    titleScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivTopSearch = Utils.findRequiredViewAsType(source, R.id.iv_topSearch, "field 'ivTopSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewTwoShqHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that the null check above makes unbind single-use.
    this.target = null;

    target.tvCity = null;
    target.rlSearch = null;
    target.recyclerview = null;
    target.homeSmartRefresh = null;
    target.tvNotNet = null;
    target.ivTitleScan = null;
    target.ivTopSearch = null;

    // Removing the listeners drops the anonymous classes' references to target, so the views no
    // longer keep the fragment reachable.
    cityView.setOnClickListener(null);
    cityView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    titleScanView.setOnClickListener(null);
    titleScanView = null;
  }
}
