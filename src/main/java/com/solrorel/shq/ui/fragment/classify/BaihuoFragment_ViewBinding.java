/*
 * Binds BaihuoFragment's twelve RelativeLayout tiles, a progress bar, a scroll view and an
 * error-loading view into its fields. Each tile gets a debouncing click listener that calls the
 * one onViewClicked, which receives the tapped view and must branch on its id. Every tile view is
 * also kept in a private field so unbind can detach its listener after nulling the fragment's
 * fifteen fields. A missing id or a view of the wrong type throws while binding, so the layout
 * must contain all fifteen.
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

public class BaihuoFragment_ViewBinding implements Unbinder {
  private BaihuoFragment target;

  /**
   * This and the eleven fields after it each hold one tile view only so that unbind can remove its
   * click listener; they stay non-null until unbind runs.
   */
  private View llDaingaoView;

  private View llBianliView;

  private View llYanjiuView;

  private View llShucaiView;

  private View llLiangyouView;

  private View llJiadianView;

  private View llZhubaoView;

  private View llWujinView;

  private View llWenjuView;

  private View llShuigoudianView;

  private View llFuzhuangView;

  private View llYaodianView;

  /**
   * target is final because every anonymous listener captures it. source is the fragment's root
   * view, and the twelve tiles below repeat the same three steps: find, cast and store, then
   * attach the listener.
   */
  public BaihuoFragment_ViewBinding(final BaihuoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is missing.
    // castView then checks that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.ll_daingao, "field 'llDaingao' and method 'onViewClicked'");
    target.llDaingao = Utils.castView(view, R.id.ll_daingao, "field 'llDaingao'", RelativeLayout.class);
    llDaingaoView = view;
    // Debouncing is shared across all such listeners. After one tile's click is taken, taps on any
    // other tile are ignored until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every tile shares the same handler, so adding a tile here also means adding a branch for its
    // id in onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_bianli, "field 'llBianli' and method 'onViewClicked'");
    target.llBianli = Utils.castView(view, R.id.ll_bianli, "field 'llBianli'", RelativeLayout.class);
    llBianliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yanjiu, "field 'llYanjiu' and method 'onViewClicked'");
    target.llYanjiu = Utils.castView(view, R.id.ll_yanjiu, "field 'llYanjiu'", RelativeLayout.class);
    llYanjiuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shucai, "field 'llShucai' and method 'onViewClicked'");
    target.llShucai = Utils.castView(view, R.id.ll_shucai, "field 'llShucai'", RelativeLayout.class);
    llShucaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_liangyou, "field 'llLiangyou' and method 'onViewClicked'");
    target.llLiangyou = Utils.castView(view, R.id.ll_liangyou, "field 'llLiangyou'", RelativeLayout.class);
    llLiangyouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiadian, "field 'llJiadian' and method 'onViewClicked'");
    target.llJiadian = Utils.castView(view, R.id.ll_jiadian, "field 'llJiadian'", RelativeLayout.class);
    llJiadianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhubao, "field 'llZhubao' and method 'onViewClicked'");
    target.llZhubao = Utils.castView(view, R.id.ll_zhubao, "field 'llZhubao'", RelativeLayout.class);
    llZhubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wujin, "field 'llWujin' and method 'onViewClicked'");
    target.llWujin = Utils.castView(view, R.id.ll_wujin, "field 'llWujin'", RelativeLayout.class);
    llWujinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wenju, "field 'llWenju' and method 'onViewClicked'");
    target.llWenju = Utils.castView(view, R.id.ll_wenju, "field 'llWenju'", RelativeLayout.class);
    llWenjuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same find, cast and listen steps as the tiles above.
    view = Utils.findRequiredView(source, R.id.ll_shuigoudian, "field 'llShuigoudian' and method 'onViewClicked'");
    target.llShuigoudian = Utils.castView(view, R.id.ll_shuigoudian, "field 'llShuigoudian'", RelativeLayout.class);
    llShuigoudianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fuzhuang, "field 'llFuzhuang' and method 'onViewClicked'");
    target.llFuzhuang = Utils.castView(view, R.id.ll_fuzhuang, "field 'llFuzhuang'", RelativeLayout.class);
    llFuzhuangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the twelfth and last clickable tile; the three views after it are bound without
    // listeners.
    view = Utils.findRequiredView(source, R.id.ll_yaodian, "field 'llYaodian' and method 'onViewClicked'");
    target.llYaodian = Utils.castView(view, R.id.ll_yaodian, "field 'llYaodian'", RelativeLayout.class);
    llYaodianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The progress bar, the scroll view and the error-loading view are looked up by type only, and
    // none of them reacts to clicks here.
    target.ProgressBar = Utils.findRequiredViewAsType(source, R.id.ProgressBar, "field 'ProgressBar'", ProgressBar.class);
    target.boyBaihuo = Utils.findRequiredViewAsType(source, R.id.boyBaihuo, "field 'boyBaihuo'", ScrollView.class);
    // ErrorLoadingView is the app's own widget, and the view must be of that class.
    target.errorloadingview = Utils.findRequiredViewAsType(source, R.id.errorloadingview, "field 'errorloadingview'", ErrorLoadingView.class);
  }

  @Override
  public void unbind() {
    BaihuoFragment target = this.target;
    // A second unbind throws before touching anything, because the tile view fields below would
    // already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared first, so it no longer holds the views after unbind.
    target.llDaingao = null;
    target.llBianli = null;
    target.llYanjiu = null;
    target.llShucai = null;
    target.llLiangyou = null;
    target.llJiadian = null;
    target.llZhubao = null;
    target.llWujin = null;
    target.llWenju = null;
    target.llShuigoudian = null;
    target.llFuzhuang = null;
    target.llYaodian = null;
    target.ProgressBar = null;
    target.boyBaihuo = null;
    target.errorloadingview = null;

    // Each of the twelve stored tiles loses its listener and then its reference, so no tap can
    // reach onViewClicked after unbind.
    llDaingaoView.setOnClickListener(null);
    llDaingaoView = null;
    llBianliView.setOnClickListener(null);
    llBianliView = null;
    llYanjiuView.setOnClickListener(null);
    llYanjiuView = null;
    llShucaiView.setOnClickListener(null);
    llShucaiView = null;
    llLiangyouView.setOnClickListener(null);
    llLiangyouView = null;
    llJiadianView.setOnClickListener(null);
    llJiadianView = null;
    llZhubaoView.setOnClickListener(null);
    llZhubaoView = null;
    llWujinView.setOnClickListener(null);
    llWujinView = null;
    llWenjuView.setOnClickListener(null);
    llWenjuView = null;
    llShuigoudianView.setOnClickListener(null);
    llShuigoudianView = null;
    llFuzhuangView.setOnClickListener(null);
    llFuzhuangView = null;
    llYaodianView.setOnClickListener(null);
    llYaodianView = null;
  }
}
