/*
 * Binds the resume tab's layout. Title bar views, the list with its refresh layout, a no-data
 * layout and a load-failure layout are stored in fragment fields. The load-failure layout, the
 * right-hand title text and a create button send debounced clicks to the fragment's onClick. The
 * create button has a listener but no field. unbind nulls the eight fields, removes the three
 * listeners, and throws if called again.
 */
package com.solrorel.shq.ui.fragment.job;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class JobResumeFragment_ViewBinding implements Unbinder {
  private JobResumeFragment target;

  /**
   * Binding-owned references to the three clickable views; they are needed because the create
   * button has no fragment field to reach it through.
   */
  private View rlJobResumeLoadfailView;

  private View tvRightTextView;

  private View tvJobResumeCreateView;

  public JobResumeFragment_ViewBinding(final JobResumeFragment target, View source) {
    this.target = target;

    View view;
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RecyclerRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_job_resume_nodata, "field 'llNoData'", LinearLayout.class);
    // rlLoadFail and the view given a listener below are the same load-failure layout, looked up
    // twice by one id; the same holds for tvRightText.
    target.rlLoadFail = Utils.findRequiredViewAsType(source, R.id.rl_job_resume_loadfail, "field 'rlLoadFail'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_job_resume_loadfail, "method 'onClick'");
    rlJobResumeLoadfailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this handler, which receives the clicked view to branch
        // on.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_text, "method 'onClick'");
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_job_resume_create is required: binding throws if the layout lacks it, even though no
    // field holds it.
    view = Utils.findRequiredView(source, R.id.tv_job_resume_create, "method 'onClick'");
    tvJobResumeCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobResumeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.llNoData = null;
    target.rlLoadFail = null;

    // Each listener is detached through the binding's own reference and then forgotten, which
    // releases the captured fragment.
    rlJobResumeLoadfailView.setOnClickListener(null);
    rlJobResumeLoadfailView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    tvJobResumeCreateView.setOnClickListener(null);
    tvJobResumeCreateView = null;
  }
}
