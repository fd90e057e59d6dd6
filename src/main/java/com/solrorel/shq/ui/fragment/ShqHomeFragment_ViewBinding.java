/*
 * Binds ShqHomeFragment's city text, refresh layout and search row into fields and routes their
 * clicks to onViewClicked. The scan icon only gets a click listener and has no field of its own.
 * The stored view references exist only so that unbind can detach all three listeners after
 * clearing the fields.
 */
package com.solrorel.shq.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrorel.shq.R;

public class ShqHomeFragment_ViewBinding implements Unbinder {
  private ShqHomeFragment target;

  private View tvTitleHomeCityView;

  private View rlTitleEdittextView;

  private View ivTitleScanView;

  public ShqHomeFragment_ViewBinding(final ShqHomeFragment target, View source) {
    this.target = target;

    View view;
    // The field keeps its underscore name, tv_title_home_city, as declared in the fragment.
    view = Utils.findRequiredView(source, R.id.tv_title_home_city, "field 'tv_title_home_city' and method 'onViewClicked'");
    target.tv_title_home_city = Utils.castView(view, R.id.tv_title_home_city, "field 'tv_title_home_city'", TextView.class);
    tvTitleHomeCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerrefreshlayout = Utils.findRequiredViewAsType(source, R.id.recyclerrefreshlayout, "field 'recyclerrefreshlayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_title_edittext, "field 'rlTitleEdittext' and method 'onViewClicked'");
    target.rlTitleEdittext = Utils.castView(view, R.id.rl_title_edittext, "field 'rlTitleEdittext'", RelativeLayout.class);
    rlTitleEdittextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // With no field, a missing scan icon still throws, and its message names only the method.
    view = Utils.findRequiredView(source, R.id.iv_title_scan, "method 'onViewClicked'");
    ivTitleScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShqHomeFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_home_city = null;
    target.recyclerrefreshlayout = null;
    target.rlTitleEdittext = null;

    tvTitleHomeCityView.setOnClickListener(null);
    tvTitleHomeCityView = null;
    rlTitleEdittextView.setOnClickListener(null);
    rlTitleEdittextView = null;
    ivTitleScanView.setOnClickListener(null);
    ivTitleScanView = null;
  }
}
