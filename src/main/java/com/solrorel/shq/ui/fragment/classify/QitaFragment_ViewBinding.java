/*
 * Binds a QitaFragment's layout. Eight RelativeLayout rows are looked up, stored in the fragment
 * and given a debounced click listener that calls the fragment's onViewClicked. A ProgressBar, the
 * boyQita ScrollView and an ErrorLoadingView are then stored without listeners. unbind may run at
 * most once; it nulls every field set on the fragment and removes the eight row listeners through
 * references the binding keeps for that purpose.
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

public class QitaFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null is what rejects a second unbind.
   */
  private QitaFragment target;

  /**
   * One reference per clickable row, owned by the binding. They outlive the fragment's fields so
   * that unbind can still detach the listeners.
   */
  private View llWuyeView;

  private View llXuexiaoView;

  private View llYiyuanView;

  private View llGonganView;

  private View llBaoanView;

  private View llZhengwuView;

  private View llZhouweiView;

  private View llYinghangView;

  /**
   * target is final because each anonymous listener below captures it and calls back into it on
   * every click.
   */
  public QitaFragment_ViewBinding(final QitaFragment target, View source) {
    this.target = target;

    View view;
    // Throws if ll_wuye is absent from source; the quoted text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.ll_wuye, "field 'llWuye' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout and fails with a similar message if
    // it is not.
    target.llWuye = Utils.castView(view, R.id.ll_wuye, "field 'llWuye'", RelativeLayout.class);
    llWuyeView = view;
    // A click that lands while an earlier debounced click is still pending is ignored, across
    // every debounced view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked row is passed on, so one handler serves all eight rows.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xuexiao, "field 'llXuexiao' and method 'onViewClicked'");
    target.llXuexiao = Utils.castView(view, R.id.ll_xuexiao, "field 'llXuexiao'", RelativeLayout.class);
    llXuexiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yiyuan, "field 'llYiyuan' and method 'onViewClicked'");
    target.llYiyuan = Utils.castView(view, R.id.ll_yiyuan, "field 'llYiyuan'", RelativeLayout.class);
    llYiyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gongan, "field 'llGongan' and method 'onViewClicked'");
    target.llGongan = Utils.castView(view, R.id.ll_gongan, "field 'llGongan'", RelativeLayout.class);
    llGonganView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_baoan, "field 'llBaoan' and method 'onViewClicked'");
    target.llBaoan = Utils.castView(view, R.id.ll_baoan, "field 'llBaoan'", RelativeLayout.class);
    llBaoanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhengwu, "field 'llZhengwu' and method 'onViewClicked'");
    target.llZhengwu = Utils.castView(view, R.id.ll_zhengwu, "field 'llZhengwu'", RelativeLayout.class);
    llZhengwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhouwei, "field 'llZhouwei' and method 'onViewClicked'");
    target.llZhouwei = Utils.castView(view, R.id.ll_zhouwei, "field 'llZhouwei'", RelativeLayout.class);
    llZhouweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yinghang, "field 'llYinghang' and method 'onViewClicked'");
    target.llYinghang = Utils.castView(view, R.id.ll_yinghang, "field 'llYinghang'", RelativeLayout.class);
    llYinghangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as fields only; this binding routes no clicks from them.
    target.ProgressBar = Utils.findRequiredViewAsType(source, R.id.ProgressBar, "field 'ProgressBar'", ProgressBar.class);
    target.boyQita = Utils.findRequiredViewAsType(source, R.id.boyQita, "field 'boyQita'", ScrollView.class);
    target.errorloadingview = Utils.findRequiredViewAsType(source, R.id.errorloadingview, "field 'errorloadingview'", ErrorLoadingView.class);
  }

  @Override
  public void unbind() {
    QitaFragment target = this.target;
    // Rejects a repeat call, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so that it stops holding the old view tree after unbinding.
    target.llWuye = null;
    target.llXuexiao = null;
    target.llYiyuan = null;
    target.llGongan = null;
    target.llBaoan = null;
    target.llZhengwu = null;
    target.llZhouwei = null;
    target.llYinghang = null;
    target.ProgressBar = null;
    target.boyQita = null;
    target.errorloadingview = null;

    // Detaching each listener drops that listener's captured reference to the fragment.
    llWuyeView.setOnClickListener(null);
    llWuyeView = null;
    llXuexiaoView.setOnClickListener(null);
    llXuexiaoView = null;
    llYiyuanView.setOnClickListener(null);
    llYiyuanView = null;
    llGonganView.setOnClickListener(null);
    llGonganView = null;
    llBaoanView.setOnClickListener(null);
    llBaoanView = null;
    llZhengwuView.setOnClickListener(null);
    llZhengwuView = null;
    llZhouweiView.setOnClickListener(null);
    llZhouweiView = null;
    llYinghangView.setOnClickListener(null);
    llYinghangView = null;
  }
}
