/*
 * Binds the views of a JobSendMessageActivity layout into the activity's fields and sends clicks
 * on three views to its onViewClicked method; unbind reverses both steps. It matches the
 * reception-message binding, except that it has no revert button and keeps the delete view in
 * view2131624296. Each lookup is required, so a missing id or a view of the wrong class throws
 * IllegalStateException during construction.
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

public class JobSendMessageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null value marks the binding as cleared.
   */
  private JobSendMessageActivity target;

  private View view2131624293;

  private View view2131624287;

  private View view2131624296;

  public JobSendMessageActivity_ViewBinding(JobSendMessageActivity target) {
    // The decor view only contains the layout after setContentView, so construct the binding after
    // that call.
    this(target, target.getWindow().getDecorView());
  }

  public JobSendMessageActivity_ViewBinding(final JobSendMessageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recyclerrefreshlayout, "field 'mRefreshLayout'", RecyclerRefreshLayout.class);
    target.tvJobMycollectLoadfail = Utils.findRequiredViewAsType(source, R.id.tv_job_mycollect_loadfail, "field 'tvJobMycollectLoadfail'", TextView.class);
    target.rlLoadFail = Utils.findRequiredViewAsType(source, R.id.rl_job_mycollect_loadfail, "field 'rlLoadFail'", RelativeLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_job_mycollect_nodata, "field 'tvNoData'", TextView.class);
    // This view is both stored on the activity and wired to clicks, so a single lookup feeds both
    // the castView and the listener.
    view = Utils.findRequiredView(source, R.id.chk_job_mycollect_ischeckall, "field 'chkJobMycollectIscheckall' and method 'onViewClicked'");
    target.chkJobMycollectIscheckall = Utils.castView(view, R.id.chk_job_mycollect_ischeckall, "field 'chkJobMycollectIscheckall'", TextView.class);
    view2131624293 = view;
    // Debouncing drops quick repeated taps. The clicked view is handed to the shared handler,
    // which can branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back view has a listener but no field in the activity; view2131624287 is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131624287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_job_mycollect_delete, "method 'onViewClicked'");
    view2131624296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    JobSendMessageActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.tvJobMycollectLoadfail = null;
    target.rlLoadFail = null;
    target.tvNoData = null;
    target.chkJobMycollectIscheckall = null;

    // Only the three click-wired views are held here. Clearing their listeners releases the
    // anonymous classes that capture the activity.
    view2131624293.setOnClickListener(null);
    view2131624293 = null;
    view2131624287.setOnClickListener(null);
    view2131624287 = null;
    view2131624296.setOnClickListener(null);
    view2131624296 = null;
  }
}
