/*
 * Binds a collection screen's header views, its list, an error/loading view and a refresh
 * container into the activity. These are plain field assignments with no click handlers, so any
 * interaction is set up by the activity itself after binding. unbind() clears the target reference
 * and then each of the seven fields, and it throws if it is called again.
 */
package com.solrorel.shq.ui.activity.perimeter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

/**
 * Only the target reference is held here, because no listeners are attached that would need
 * removing later.
 */
public class PerMyCollectActivity_ViewBinding implements Unbinder {
  private PerMyCollectActivity target;

  public PerMyCollectActivity_ViewBinding(PerMyCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PerMyCollectActivity_ViewBinding(PerMyCollectActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The RecyclerView, ErrorLoadingView and RecyclerRefreshLayout are cast to their exact
    // classes. A layout that uses a different class for any of these ids makes construction throw.
    target.perCollectList = Utils.findRequiredViewAsType(source, R.id.per_collect_list, "field 'perCollectList'", RecyclerView.class);
    target.errorLoadingView = Utils.findRequiredViewAsType(source, R.id.error_loading_view, "field 'errorLoadingView'", ErrorLoadingView.class);
    target.mRecyclerrefreshlayout = Utils.findRequiredViewAsType(source, R.id.recyclerrefreshlayout, "field 'mRecyclerrefreshlayout'", RecyclerRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PerMyCollectActivity target = this.target;
    // Guards against a double unbind, which would otherwise null fields that a new binding may
    // already own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.rlTitle = null;
    target.perCollectList = null;
    target.errorLoadingView = null;
    target.mRecyclerrefreshlayout = null;
  }
}
