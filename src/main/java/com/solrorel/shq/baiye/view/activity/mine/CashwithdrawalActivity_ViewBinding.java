/*
 * Binds the withdrawal screen's views from a root view into fields of CashwithdrawalActivity.
 * Clicks on the back row and the four status tabs (tv_applyed, tv_daidakuan, tv_yidakuan,
 * tv_dispass) go to the activity's single onViewClicked method. The constructor must run after the
 * activity's layout is set, because each lookup throws if its id is absent from the root. The
 * private View fields keep the clickable views so unbind can detach their listeners. unbind clears
 * the activity's fields and those listeners, and it may be called only once.
 */
package com.solrorel.shq.baiye.view.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrorel.shq.R;

public class CashwithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private CashwithdrawalActivity target;

  private View rlReturnBackView;

  private View tvApplyedView;

  private View tvDaidakuanView;

  private View tvYidakuanView;

  private View tvDispassView;

  public CashwithdrawalActivity_ViewBinding(CashwithdrawalActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have been called;
    // otherwise findRequiredView finds no rl_return_back and throws.
    this(target, target.getWindow().getDecorView());
  }

  public CashwithdrawalActivity_ViewBinding(final CashwithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method if the id is
    // missing, and castView throws if the view is not a RelativeLayout, so layout ids and field
    // types must match.
    view = Utils.findRequiredView(source, R.id.rl_return_back, "field 'rl_return_back' and method 'onViewClicked'");
    target.rl_return_back = Utils.castView(view, R.id.rl_return_back, "field 'rl_return_back'", RelativeLayout.class);
    rlReturnBackView = view;
    // Every clickable view shares onViewClicked, which receives the clicked view as p0. Clicking
    // tv_dispass, for example, passes the view whose getId() is R.id.tv_dispass, so the handler
    // must tell views apart by id. DebouncingOnClickListener drops further clicks until the
    // current frame has passed, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_applyed, "field 'tv_applyed' and method 'onViewClicked'");
    target.tv_applyed = Utils.castView(view, R.id.tv_applyed, "field 'tv_applyed'", TextView.class);
    tvApplyedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daidakuan, "field 'tv_daidakuan' and method 'onViewClicked'");
    target.tv_daidakuan = Utils.castView(view, R.id.tv_daidakuan, "field 'tv_daidakuan'", TextView.class);
    tvDaidakuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yidakuan, "field 'tv_yidakuan' and method 'onViewClicked'");
    target.tv_yidakuan = Utils.castView(view, R.id.tv_yidakuan, "field 'tv_yidakuan'", TextView.class);
    tvYidakuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dispass, "field 'tv_dispass' and method 'onViewClicked'");
    target.tv_dispass = Utils.castView(view, R.id.tv_dispass, "field 'tv_dispass'", TextView.class);
    tvDispassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recyclerview and smartRefresh are stored as fields only and get no click listener here.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CashwithdrawalActivity target = this.target;
    // The target is read into a local and the field is nulled before anything else, so a second
    // call throws instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_return_back = null;
    target.tv_title = null;
    target.tv_applyed = null;
    target.tv_daidakuan = null;
    target.tv_yidakuan = null;
    target.tv_dispass = null;
    target.recyclerview = null;
    target.smartRefresh = null;

    // Removing the listeners drops each view's reference to its anonymous listener, and through it
    // to the activity.
    rlReturnBackView.setOnClickListener(null);
    rlReturnBackView = null;
    tvApplyedView.setOnClickListener(null);
    tvApplyedView = null;
    tvDaidakuanView.setOnClickListener(null);
    tvDaidakuanView = null;
    tvYidakuanView.setOnClickListener(null);
    tvYidakuanView = null;
    tvDispassView.setOnClickListener(null);
    tvDispassView = null;
  }
}
