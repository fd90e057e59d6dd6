/*
 * Binds the subscribe tab. Title bar views, the list and its refresh layout, a no-data text and a
 * load-failure layout are stored in fragment fields. The right-hand title text and the
 * load-failure layout also get debounced listeners that call the fragment's onClick. unbind nulls
 * the eight fields, removes both listeners, and may run only once.
 */
package com.solrorel.shq.ui.fragment.job;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class JobSubscribeFragment_ViewBinding implements Unbinder {
  private JobSubscribeFragment target;

  /**
   * Kept separately so that unbind can still detach the listeners once the matching fragment
   * fields are null.
   */
  private View tvRightTextView;

  private View rlJobSubscribeLoadfailView;

  public JobSubscribeFragment_ViewBinding(final JobSubscribeFragment target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RecyclerRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNoData'", TextView.class);
    target.rlLoadFail = Utils.findRequiredViewAsType(source, R.id.rl_job_subscribe_loadfail, "field 'rlLoadFail'", RelativeLayout.class);
    // A second lookup of tv_right_text returns the same view already stored in tvRightText, this
    // time to attach the click listener.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "method 'onClick'");
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Taps on the right-hand text and on the load-failure layout both arrive here with the
        // clicked view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_job_subscribe_loadfail, "method 'onClick'");
    rlJobSubscribeLoadfailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobSubscribeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call is rejected by the check above.
    this.target = null;

    target.rlTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.tvNoData = null;
    target.rlLoadFail = null;

    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    rlJobSubscribeLoadfailView.setOnClickListener(null);
    rlJobSubscribeLoadfailView = null;
  }
}
