/*
 * Connects the results screen's layout to its activity: it assigns typed views to the activity's
 * fields and sends clicks on eight views to the one onViewClicked method. The constructor does
 * every lookup in order and keeps each clickable view in a field of its own. unbind later uses
 * those fields to remove the listeners and null the activity's view fields. Lookups are required,
 * so a missing id or a view of the wrong type fails during binding, not on first use.
 */
package com.solrorel.shq.ui.activity.job.homepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

/**
 * 文件描述：搜索结果
 */
public class JobSearchPositionResultActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings have already been
   * cleared.
   */
  private JobSearchPositionResultActivity target;

  /**
   * Views that got click listeners, kept so unbind can detach them. iv_back and the search icon
   * are bound only for clicks and have no field on the activity.
   */
  private View ivCancelClickView;
  private View llAddressClickView;
  private View llDistanceClickView;
  private View llWagesClickView;
  private View llMoreClickView;
  private View tvDismissClickView;
  private View ivBackClickView;
  private View ivSearchClickView;

  /**
   * Binds against the window's decor view, so the activity's content layout must already be set
   * when this runs.
   */
  public JobSearchPositionResultActivity_ViewBinding(JobSearchPositionResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JobSearchPositionResultActivity_ViewBinding(final JobSearchPositionResultActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description ends up in the exception message if the view is missing or has a
    // different type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_job_searchpositionresult_search, "field 'etSearch'", EditText.class);
    // The raw View is fetched once and then cast, because the same object needs both the click
    // listener and the typed field.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelClickView = view;
    // Every listener passes along the clicked view, so onViewClicked must branch on its id. The
    // debouncing base class drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_result_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_job_result_address, "field 'llAddress'", LinearLayout.class);
    llAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_job_result_address, "field 'tvAddress'", TextView.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_job_result_address, "field 'ivAddress'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_job_result_distance, "field 'llDistance' and method 'onViewClicked'");
    target.llDistance = Utils.castView(view, R.id.ll_job_result_distance, "field 'llDistance'", LinearLayout.class);
    llDistanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_job_result_distance, "field 'tvDistance'", TextView.class);
    target.ivDistance = Utils.findRequiredViewAsType(source, R.id.iv_job_result_distance, "field 'ivDistance'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_job_result_wages, "field 'llWages' and method 'onViewClicked'");
    target.llWages = Utils.castView(view, R.id.ll_job_result_wages, "field 'llWages'", LinearLayout.class);
    llWagesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWages = Utils.findRequiredViewAsType(source, R.id.tv_job_result_wages, "field 'tvWages'", TextView.class);
    target.ivWages = Utils.findRequiredViewAsType(source, R.id.iv_job_result_wages, "field 'ivWages'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_job_result_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.ll_job_result_more, "field 'llMore'", LinearLayout.class);
    llMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_job_result_more, "field 'tvMore'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_job_result_more, "field 'ivMore'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recyclerrefreshlayout, "field 'mRefreshLayout'", RecyclerRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.errorLoadingView = Utils.findRequiredViewAsType(source, R.id.error_loading_view, "field 'errorLoadingView'", ErrorLoadingView.class);
    view = Utils.findRequiredView(source, R.id.tv_dismiss, "field 'tvDismiss' and method 'onViewClicked'");
    target.tvDismiss = Utils.castView(view, R.id.tv_dismiss, "field 'tvDismiss'", TextView.class);
    tvDismissClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPpw = Utils.findRequiredViewAsType(source, R.id.rv_ppw, "field 'rvPpw'", RecyclerView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    // Only a click handler is attached here; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_job_searchpositionresult_search, "method 'onViewClicked'");
    ivSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Binding can be undone only once. A second call finds target already null and throws.
   */
  @Override
  public void unbind() {
    JobSearchPositionResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the work below means that even a partly failed unbind still makes a
    // later call throw.
    this.target = null;

    // Nulls every bound field so the activity stops referencing views from this layout.
    target.etSearch = null;
    target.ivCancel = null;
    target.llAddress = null;
    target.tvAddress = null;
    target.ivAddress = null;
    target.llDistance = null;
    target.tvDistance = null;
    target.ivDistance = null;
    target.llWages = null;
    target.tvWages = null;
    target.ivWages = null;
    target.llMore = null;
    target.tvMore = null;
    target.ivMore = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.errorLoadingView = null;
    target.tvDismiss = null;
    target.rvPpw = null;
    target.addressTv = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // the activity alive.
    ivCancelClickView.setOnClickListener(null);
    ivCancelClickView = null;
    llAddressClickView.setOnClickListener(null);
    llAddressClickView = null;
    llDistanceClickView.setOnClickListener(null);
    llDistanceClickView = null;
    llWagesClickView.setOnClickListener(null);
    llWagesClickView = null;
    llMoreClickView.setOnClickListener(null);
    llMoreClickView = null;
    tvDismissClickView.setOnClickListener(null);
    tvDismissClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivSearchClickView.setOnClickListener(null);
    ivSearchClickView = null;
  }
}
