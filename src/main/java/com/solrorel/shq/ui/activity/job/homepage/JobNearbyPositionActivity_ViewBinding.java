/*
 * Attaches JobNearbyPositionActivity's layout views to the activity's fields, including a
 * RecyclerView, a RecyclerRefreshLayout and an ErrorLoadingView. Clicks on the right-hand title
 * text and on the back view go to the activity's onClick. The constructor resolves every id
 * against one source view and throws if a view is missing or has the wrong type. Fields assigned
 * before the failing lookup stay set. unbind nulls the fields first, then removes both listeners,
 * and throws if it is called a second time.
 */
package com.solrorel.shq.ui.activity.job.homepage;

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

public class JobNearbyPositionActivity_ViewBinding implements Unbinder {
  private JobNearbyPositionActivity target;

  /**
   * The clickable views are held here, not only on the activity, so unbind can still reach them to
   * clear their listeners.
   */
  private View tvRightTextView;

  private View ivBackView;

  public JobNearbyPositionActivity_ViewBinding(JobNearbyPositionActivity target) {
    // Uses the window's decor view, so this constructor needs the activity's content view to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  public JobNearbyPositionActivity_ViewBinding(final JobNearbyPositionActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RecyclerRefreshLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.errorLoadingView = Utils.findRequiredViewAsType(source, R.id.errorLoadingView, "field 'errorLoadingView'", ErrorLoadingView.class);
    // One lookup serves both the field and the handler; castView then checks that the same view is
    // a TextView.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onClick'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    tvRightTextView = view;
    // onClick receives the clicked view, so both listeners can share it and branch on the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobNearbyPositionActivity target = this.target;
    // Throwing on a second call keeps the null tvRightTextView and ivBackView from being used
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.rlTitle = null;
    target.errorLoadingView = null;
    target.tvRightText = null;
    target.tvTitle = null;

    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
