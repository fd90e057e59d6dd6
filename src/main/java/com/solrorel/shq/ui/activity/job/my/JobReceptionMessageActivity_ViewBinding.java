/*
 * Looks up the views of a JobReceptionMessageActivity layout, stores them in the activity's fields
 * and sends clicks on four views to the activity's single onViewClicked method. unbind later
 * undoes all of this. Each lookup is required: if an id is missing or its view is of another
 * class, the constructor throws IllegalStateException. The four clickable views are also kept in
 * private fields so unbind can detach their listeners. After unbind the instance is used up, and a
 * second call throws.
 */
package com.solrorel.shq.ui.activity.job.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

public class JobReceptionMessageActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields get filled. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private JobReceptionMessageActivity target;

  private View view2131624293;

  private View view2131624282;

  private View view2131624287;

  private View view2131624295;

  public JobReceptionMessageActivity_ViewBinding(JobReceptionMessageActivity target) {
    // The window's decor view is the search root, so this constructor only works once
    // setContentView has installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  public JobReceptionMessageActivity_ViewBinding(final JobReceptionMessageActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recyclerrefreshlayout, "field 'mRefreshLayout'", RecyclerRefreshLayout.class);
    target.tvJobMycollectLoadfail = Utils.findRequiredViewAsType(source, R.id.tv_job_mycollect_loadfail, "field 'tvJobMycollectLoadfail'", TextView.class);
    target.rlLoadFail = Utils.findRequiredViewAsType(source, R.id.rl_job_mycollect_loadfail, "field 'rlLoadFail'", RelativeLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_job_mycollect_nodata, "field 'tvNoData'", TextView.class);
    // The description string only appears in the exception message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.chk_job_mycollect_ischeckall, "field 'chkJobMycollectIscheckall' and method 'onViewClicked'");
    // The view may be a TextView or any subclass of it; a view of another class makes castView
    // throw.
    target.chkJobMycollectIscheckall = Utils.castView(view, R.id.chk_job_mycollect_ischeckall, "field 'chkJobMycollectIscheckall'", TextView.class);
    view2131624293 = view;
    // DebouncingOnClickListener drops rapid repeat taps. Every handler forwards the clicked view,
    // which the activity can compare to tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view is found under btn_job_mycollect_apply but stored in btnRevert. Renaming either
    // side means updating this lookup and its matching line in unbind.
    view = Utils.findRequiredView(source, R.id.btn_job_mycollect_apply, "field 'btnRevert' and method 'onViewClicked'");
    target.btnRevert = Utils.castView(view, R.id.btn_job_mycollect_apply, "field 'btnRevert'", Button.class);
    view2131624282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back and delete views get a listener but no activity field, so unbind only clears their
    // listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131624287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_job_mycollect_delete, "method 'onViewClicked'");
    view2131624295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    JobReceptionMessageActivity target = this.target;
    // A second call throws here because the first call nulled target.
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
    target.btnRevert = null;

    // Detaching the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reference it.
    view2131624293.setOnClickListener(null);
    view2131624293 = null;
    view2131624282.setOnClickListener(null);
    view2131624282 = null;
    view2131624287.setOnClickListener(null);
    view2131624287 = null;
    view2131624295.setOnClickListener(null);
    view2131624295 = null;
  }
}
