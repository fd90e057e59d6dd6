/*
 * Connects the favourites-list screen's layout to its activity: the constructor looks up eight
 * views by resource id and stores them in the activity's fields. It also attaches click handlers
 * to four views, and every handler forwards to the activity's single onViewClicked(View) method.
 * The activity must be bound after its content view is set, because any missing or wrongly typed
 * view makes the lookup throw. unbind() must then be called at most once: it clears the activity's
 * fields, detaches the four listeners and drops every reference this object holds.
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
import com.solrorel.shq.widget.RecyclerRefreshLayout;

public class JobMyCollectActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind() sets it to null, so this field also records whether unbinding has already
   * happened.
   */
  private JobMyCollectActivity target;

  /**
   * Click-only views are kept here only so unbind() can later remove the listeners that were
   * attached to them.
   */
  private View chkJobMycollectIscheckallView;

  private View ivBackView;

  private View btnJobMycollectApplyView;

  private View btnJobMycollectDeleteView;

  public JobMyCollectActivity_ViewBinding(JobMyCollectActivity target) {
    // Searches the window's decor view, which holds the whole inflated layout, so setContentView
    // must already have run on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public JobMyCollectActivity_ViewBinding(final JobMyCollectActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The description string names both the field and the handler method, so a failed lookup
    // reports which binding needed the view.
    view = Utils.findRequiredView(source, R.id.chk_job_mycollect_ischeckall, "field 'chkJobMycollectIscheckall' and method 'onViewClicked'");
    target.chkJobMycollectIscheckall = Utils.castView(view, R.id.chk_job_mycollect_ischeckall, "field 'chkJobMycollectIscheckall'", TextView.class);
    chkJobMycollectIscheckallView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before its re-enable
    // post has run on the main thread. This guards against double-taps starting the same action
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RecyclerRefreshLayout.class);
    target.tvJobMycollectLoadfail = Utils.findRequiredViewAsType(source, R.id.tv_job_mycollect_loadfail, "field 'tvJobMycollectLoadfail'", TextView.class);
    target.rlLoadFail = Utils.findRequiredViewAsType(source, R.id.rl_loadfail, "field 'rlLoadFail'", RelativeLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNoData'", TextView.class);
    // The back button has no field on the activity. It only gets a listener, so this object's
    // private field is the sole reference used to detach it later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_job_mycollect_apply, "method 'onViewClicked'");
    btnJobMycollectApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_job_mycollect_delete, "method 'onViewClicked'");
    btnJobMycollectDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobMyCollectActivity target = this.target;
    // A second unbind() fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.chkJobMycollectIscheckall = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.tvJobMycollectLoadfail = null;
    target.rlLoadFail = null;
    target.tvNoData = null;

    // Each listener keeps a reference to the activity through the captured target, so removing it
    // stops these views from holding the activity after unbinding.
    chkJobMycollectIscheckallView.setOnClickListener(null);
    chkJobMycollectIscheckallView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnJobMycollectApplyView.setOnClickListener(null);
    btnJobMycollectApplyView = null;
    btnJobMycollectDeleteView.setOnClickListener(null);
    btnJobMycollectDeleteView = null;
  }
}
