package com.solrorel.shq.ui.activity.runningerrands.initiate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.RecyclerRefreshLayout;
import com.tubb.smrv.SwipeMenuRecyclerView;

public class REMyMessageActivity_ViewBinding implements Unbinder {
  private REMyMessageActivity target;

  private View ivBackView;

  public REMyMessageActivity_ViewBinding(REMyMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public REMyMessageActivity_ViewBinding(final REMyMessageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mSwipeMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeMenuRecyclerView, "field 'mSwipeMenuRecyclerView'", SwipeMenuRecyclerView.class);
    target.mRecyclerRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recyclerRefreshLayout, "field 'mRecyclerRefreshLayout'", RecyclerRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    REMyMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mSwipeMenuRecyclerView = null;
    target.mRecyclerRefreshLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
