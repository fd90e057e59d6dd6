/*
 * Connects ConnectionActivity to its layout by finding each required view under a source view by
 * id, casting it and storing it in the activity's package-private fields. Seven of these views
 * also get a debounced click listener that forwards to the activity's single onViewClicked, which
 * then tells them apart by id. The constructor fills eighteen fields and the seven listener views.
 * unbind reverses this by nulling the fields, detaching the listeners and dropping the target, and
 * it may be called only once.
 */
package com.solrorel.shq.baiye.view.activity.mine;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConnectionActivity_ViewBinding implements Unbinder {
  private ConnectionActivity target;

  /**
   * These seven fields each keep one view that received a click listener, so unbind can detach it
   * later.
   */
  private View view2131298751;

  private View view2131299722;

  private View view2131300613;

  private View view2131300089;

  private View view2131299384;

  private View view2131300372;

  private View view2131300404;

  public ConnectionActivity_ViewBinding(ConnectionActivity target) {
    // Searches the activity window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ConnectionActivity_ViewBinding(final ConnectionActivity target, View source) {
    this.target = target;

    View view;
    // Fails at once if the id is missing from the layout or has the wrong type; the quoted text
    // names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // findRequiredView followed by castView gives both a typed field and the raw view that the
    // listener is attached to.
    view = Utils.findRequiredView(source, R.id.rl_return_back, "field 'rl_return_back' and method 'onViewClicked'");
    target.rl_return_back = Utils.castView(view, R.id.rl_return_back, "field 'rl_return_back'", RelativeLayout.class);
    view2131298751 = view;
    // The debouncing listener ignores rapid repeat clicks; every listener calls the same
    // onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jianjie, "field 'tv_jianjie' and method 'onViewClicked'");
    target.tv_jianjie = Utils.castView(view, R.id.tv_jianjie, "field 'tv_jianjie'", TextView.class);
    view2131299722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhijie, "field 'tv_zhijie' and method 'onViewClicked'");
    target.tv_zhijie = Utils.castView(view, R.id.tv_zhijie, "field 'tv_zhijie'", TextView.class);
    view2131300613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qianzai, "field 'tv_qianzai' and method 'onViewClicked'");
    target.tv_qianzai = Utils.castView(view, R.id.tv_qianzai, "field 'tv_qianzai'", TextView.class);
    view2131300089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one step.
    target.ll_tishi = Utils.findRequiredViewAsType(source, R.id.ll_tishi, "field 'll_tishi'", LinearLayout.class);
    target.rl_tiaojian = Utils.findRequiredViewAsType(source, R.id.rl_tiaojian, "field 'rl_tiaojian'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_crate_time, "field 'tv_crate_time' and method 'onViewClicked'");
    target.tv_crate_time = Utils.castView(view, R.id.tv_crate_time, "field 'tv_crate_time'", TextView.class);
    view2131299384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_time_up = Utils.findRequiredViewAsType(source, R.id.img_time_up, "field 'img_time_up'", ImageView.class);
    target.img_time_down = Utils.findRequiredViewAsType(source, R.id.img_time_down, "field 'img_time_down'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_scale, "field 'tv_scale' and method 'onViewClicked'");
    target.tv_scale = Utils.castView(view, R.id.tv_scale, "field 'tv_scale'", TextView.class);
    view2131300372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_scale_up = Utils.findRequiredViewAsType(source, R.id.img_scale_up, "field 'img_scale_up'", ImageView.class);
    target.img_scale_down = Utils.findRequiredViewAsType(source, R.id.img_scale_down, "field 'img_scale_down'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_shaixuan, "field 'tv_shaixuan' and method 'onViewClicked'");
    target.tv_shaixuan = Utils.castView(view, R.id.tv_shaixuan, "field 'tv_shaixuan'", TextView.class);
    view2131300404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_shaixuan = Utils.findRequiredViewAsType(source, R.id.img_shaixuan, "field 'img_shaixuan'", ImageView.class);
    target.tv_user_number = Utils.findRequiredViewAsType(source, R.id.tv_user_number, "field 'tv_user_number'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConnectionActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent before the fields are released.
    this.target = null;

    target.tv_title = null;
    target.rl_return_back = null;
    target.tv_jianjie = null;
    target.tv_zhijie = null;
    target.tv_qianzai = null;
    target.ll_tishi = null;
    target.rl_tiaojian = null;
    target.tv_crate_time = null;
    target.img_time_up = null;
    target.img_time_down = null;
    target.tv_scale = null;
    target.img_scale_up = null;
    target.img_scale_down = null;
    target.tv_shaixuan = null;
    target.img_shaixuan = null;
    target.tv_user_number = null;
    target.smartRefresh = null;
    target.recyclerview = null;

    // Removing the listeners stops these views from holding the activity through the target
    // captured in each listener.
    view2131298751.setOnClickListener(null);
    view2131298751 = null;
    view2131299722.setOnClickListener(null);
    view2131299722 = null;
    view2131300613.setOnClickListener(null);
    view2131300613 = null;
    view2131300089.setOnClickListener(null);
    view2131300089 = null;
    view2131299384.setOnClickListener(null);
    view2131299384 = null;
    view2131300372.setOnClickListener(null);
    view2131300372 = null;
    view2131300404.setOnClickListener(null);
    view2131300404 = null;
  }
}
