/*
 * Binds the application-record screen: it assigns the title bar, an error/loading view, the
 * refresh layout and the list to the activity's fields. Only the back button gets a click
 * listener, which calls the activity's onViewClicked(View) with the tapped view. unbind() reverses
 * both steps and may run only once.
 */
package com.solrorel.shq.ui.activity.job.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

public class JobPositionApplyRecordActivity_ViewBinding implements Unbinder {
  private JobPositionApplyRecordActivity target;

  private View ivBackView;

  public JobPositionApplyRecordActivity_ViewBinding(JobPositionApplyRecordActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public JobPositionApplyRecordActivity_ViewBinding(final JobPositionApplyRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Each lookup throws if the id is absent from the layout or the view has a different type, so
    // a layout change that drops any of these ids stops the screen at bind time.
    target.error_loading_view = Utils.findRequiredViewAsType(source, R.id.error_loading_view, "field 'error_loading_view'", ErrorLoadingView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RecyclerRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The back button is wired for clicks only and never stored on the activity.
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
    JobPositionApplyRecordActivity target = this.target;
    // Calling unbind() twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.error_loading_view = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Detaching the listener releases the reference the anonymous handler holds to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
