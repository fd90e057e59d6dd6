/*
 * Binds a CanyinFragment to its inflated layout. The constructor looks up eight RelativeLayout
 * rows, a ProgressBar, a ScrollView and an ErrorLoadingView in the source view and stores them in
 * the fragment's fields. Clicks on all eight rows go to the fragment's single onViewClicked
 * handler. unbind reverses this by nulling the fragment's fields and detaching the row listeners,
 * and it may run only once per binding.
 */
package com.solrorel.shq.ui.fragment.classify;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;

public class CanyinFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, and that null also serves as the already-unbound
   * flag.
   */
  private CanyinFragment target;

  /**
   * Each of these eight fields holds a row that got a click listener. The binding keeps them
   * itself so that unbind can still reach the rows after the fragment's copies are nulled.
   */
  private View llXicanView;

  private View llZhongcanView;

  private View llJiudianView;

  private View llJiubaView;

  private View llGongyuanView;

  private View llYundongView;

  private View llSangnaView;

  private View llWenhuaView;

  /**
   * The lookups run in order. If an id is missing from source, or a view has the wrong type, the
   * ButterKnife lookup throws and binding stops partway, with the earlier fields already set on
   * the target.
   */
  public CanyinFragment_ViewBinding(final CanyinFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the error ButterKnife raises when the id is absent.
    view = Utils.findRequiredView(source, R.id.ll_xican, "field 'llXican' and method 'onViewClicked'");
    target.llXican = Utils.castView(view, R.id.ll_xican, "field 'llXican'", RelativeLayout.class);
    llXicanView = view;
    // The debouncing listener passes one click and drops further clicks on any debounced view
    // until the main thread posts its reset, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked row arrives as p0, which is how one handler can tell the eight rows apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhongcan, "field 'llZhongcan' and method 'onViewClicked'");
    target.llZhongcan = Utils.castView(view, R.id.ll_zhongcan, "field 'llZhongcan'", RelativeLayout.class);
    llZhongcanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiudian, "field 'llJiudian' and method 'onViewClicked'");
    target.llJiudian = Utils.castView(view, R.id.ll_jiudian, "field 'llJiudian'", RelativeLayout.class);
    llJiudianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiuba, "field 'llJiuba' and method 'onViewClicked'");
    target.llJiuba = Utils.castView(view, R.id.ll_jiuba, "field 'llJiuba'", RelativeLayout.class);
    llJiubaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gongyuan, "field 'llGongyuan' and method 'onViewClicked'");
    target.llGongyuan = Utils.castView(view, R.id.ll_gongyuan, "field 'llGongyuan'", RelativeLayout.class);
    llGongyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yundong, "field 'llYundong' and method 'onViewClicked'");
    target.llYundong = Utils.castView(view, R.id.ll_yundong, "field 'llYundong'", RelativeLayout.class);
    llYundongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sangna, "field 'llSangna' and method 'onViewClicked'");
    target.llSangna = Utils.castView(view, R.id.ll_sangna, "field 'llSangna'", RelativeLayout.class);
    llSangnaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wenhua, "field 'llWenhua' and method 'onViewClicked'");
    target.llWenhua = Utils.castView(view, R.id.ll_wenhua, "field 'llWenhua'", RelativeLayout.class);
    llWenhuaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are stored as fields only and get no listeners.
    target.ProgressBar = Utils.findRequiredViewAsType(source, R.id.ProgressBar, "field 'ProgressBar'", ProgressBar.class);
    target.boyCanyin = Utils.findRequiredViewAsType(source, R.id.boyCanyin, "field 'boyCanyin'", ScrollView.class);
    target.errorloadingview = Utils.findRequiredViewAsType(source, R.id.errorloadingview, "field 'errorloadingview'", ErrorLoadingView.class);
  }

  @Override
  public void unbind() {
    CanyinFragment target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means the binding counts as unbound even if a later step
    // fails.
    this.target = null;

    target.llXican = null;
    target.llZhongcan = null;
    target.llJiudian = null;
    target.llJiuba = null;
    target.llGongyuan = null;
    target.llYundong = null;
    target.llSangna = null;
    target.llWenhua = null;
    target.ProgressBar = null;
    target.boyCanyin = null;
    target.errorloadingview = null;

    // Listeners are removed through the binding's own references because the fragment's copies
    // were nulled above; this also releases the anonymous listeners that capture the fragment.
    llXicanView.setOnClickListener(null);
    llXicanView = null;
    llZhongcanView.setOnClickListener(null);
    llZhongcanView = null;
    llJiudianView.setOnClickListener(null);
    llJiudianView = null;
    llJiubaView.setOnClickListener(null);
    llJiubaView = null;
    llGongyuanView.setOnClickListener(null);
    llGongyuanView = null;
    llYundongView.setOnClickListener(null);
    llYundongView = null;
    llSangnaView.setOnClickListener(null);
    llSangnaView = null;
    llWenhuaView.setOnClickListener(null);
    llWenhuaView = null;
  }
}
