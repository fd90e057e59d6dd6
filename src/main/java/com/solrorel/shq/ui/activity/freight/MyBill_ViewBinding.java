/*
 * Binds MyBill: the title bar, a message icon, three money TextViews, a RecyclerView with its
 * ErrorLoadingView and RecyclerRefreshLayout, a date text and LLBill. The back key, iv_message and
 * tv_dataTime get debouncing listeners that pass the tapped view to target.onViewClicked; every
 * other view is only stored. unbind nulls the twelve fields, detaches the three listeners and
 * throws if repeated.
 */
package com.solrorel.shq.ui.activity.freight;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

public class MyBill_ViewBinding implements Unbinder {
  private MyBill target;

  private View ivBackView;

  private View ivMessageView;

  private View tvDataTimeView;

  public MyBill_ViewBinding(MyBill target) {
    // The decor-view root means setContentView must come before this call, or the first lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  public MyBill_ViewBinding(final MyBill target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'iv_message' and method 'onViewClicked'");
    target.iv_message = Utils.castView(view, R.id.iv_message, "field 'iv_message'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.textAvailMoney = Utils.findRequiredViewAsType(source, R.id.text_avail_money, "field 'textAvailMoney'", TextView.class);
    target.textFreezeMoney = Utils.findRequiredViewAsType(source, R.id.text_freeze_money, "field 'textFreezeMoney'", TextView.class);
    target.RentalMoneyCount = Utils.findRequiredViewAsType(source, R.id.RentalMoneyCount, "field 'RentalMoneyCount'", TextView.class);
    // The list, its error view and the refresh layout are stored without any adapter or refresh
    // wiring; that setup is left to MyBill.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The type check covers the custom classes too: these ids must resolve to ErrorLoadingView and
    // RecyclerRefreshLayout instances, or the constructor throws.
    target.errorLoadingView = Utils.findRequiredViewAsType(source, R.id.ErrorLoadingView, "field 'errorLoadingView'", ErrorLoadingView.class);
    target.Rffos = Utils.findRequiredViewAsType(source, R.id.Rffos, "field 'Rffos'", RecyclerRefreshLayout.class);
    // tv_dataTime is both a stored field and a click source, like iv_message above.
    view = Utils.findRequiredView(source, R.id.tv_dataTime, "field 'tv_dataTime' and method 'onViewClicked'");
    target.tv_dataTime = Utils.castView(view, R.id.tv_dataTime, "field 'tv_dataTime'", TextView.class);
    tvDataTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.LLBill = Utils.findRequiredViewAsType(source, R.id.LLBill, "field 'LLBill'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyBill target = this.target;
    // Clearing target before the field resets makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.iv_message = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.textAvailMoney = null;
    target.textFreezeMoney = null;
    target.RentalMoneyCount = null;
    target.recyclerView = null;
    target.errorLoadingView = null;
    target.Rffos = null;
    target.tv_dataTime = null;
    target.LLBill = null;

    // The three detaches match the three listeners set in the constructor; a new click source
    // needs a matching pair here.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    tvDataTimeView.setOnClickListener(null);
    tvDataTimeView = null;
  }
}
