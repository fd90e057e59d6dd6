/*
 * Binds a common-route list screen: the title, right-hand text, list and refresh container go into
 * the activity's fields. Three views route their taps to onViewClicked(View): the back image, the
 * right-hand text and the add-route control. The activity has to branch on the view's id. unbind()
 * clears the fields first, then the three listeners, and throws on a repeat call.
 */
package com.solrorel.shq.ui.activity.runningerrands.initiate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

/**
 * Binds the views and clicks of the screen (ButterKnife generated form); a required lookup throws if its id is missing from the layout.
 */
public class RECommonRouteActivity_ViewBinding implements Unbinder {
  private RECommonRouteActivity target;

  /**
   * These three fields hold the back image, the right-hand text and the add-route view, in that
   * order. They are kept only so unbind() can remove the listeners.
   */
  private View view7ff07ea5;

  private View view7f3cfb0a;

  private View view7f4328f2;

  @UiThread
  public RECommonRouteActivity_ViewBinding(RECommonRouteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RECommonRouteActivity_ViewBinding(final RECommonRouteActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right_text is bound as a field here and looked up again below for its click listener.
    // Both lookups yield the same view, so the field and the listener always refer to one widget.
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recycler_refresh_layout, "field 'mRecyclerRefreshLayout'", RecyclerRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7ff07ea5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method because this lookup is for the listener; the field
    // assignment above already covers the view.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "method 'onViewClicked'");
    view7f3cfb0a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add-route control is never stored on the target. Its clicks are the only way the
    // activity learns of it.
    view = Utils.findRequiredView(source, R.id.tv_re_commonroute_addcommonroute, "method 'onViewClicked'");
    view7f4328f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RECommonRouteActivity target = this.target;
    // A null target shows that unbind already ran, and this call stops before touching the
    // listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRightText = null;
    target.mRecyclerView = null;
    target.mRecyclerRefreshLayout = null;

    // Removes the three listeners in the order they were set and drops each stored view.
    view7ff07ea5.setOnClickListener(null);
    view7ff07ea5 = null;
    view7f3cfb0a.setOnClickListener(null);
    view7f3cfb0a = null;
    view7f4328f2.setOnClickListener(null);
    view7f4328f2 = null;
  }
}
