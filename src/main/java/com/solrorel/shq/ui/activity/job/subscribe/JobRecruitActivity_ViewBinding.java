/*
 * Connects JobRecruitActivity to its layout. Six views go into activity fields. Six clickable
 * views (the back icon, the position and wages texts, the subscribe button and the two address
 * buttons) all forward to the activity's one onViewClicked, which must branch on the view's id.
 * Each clickable view is also kept in a field here so unbind() can detach its listener and then
 * clear the activity's fields. A second unbind() throws.
 */
package com.solrorel.shq.ui.activity.job.subscribe;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class JobRecruitActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a repeated call.
   */
  private JobRecruitActivity target;

  private View ivBackView;

  private View tvJobRecruitPositionView;

  private View tvJobRecruitWagesView;

  private View btnJobRecruitSubscribeView;

  private View btnJobRecruitAddaddressView;

  private View btnJobRecruitCommonlyaddressView;

  public JobRecruitActivity_ViewBinding(JobRecruitActivity target) {
    // Searches the window's decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public JobRecruitActivity_ViewBinding(final JobRecruitActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The position and wages texts are looked up twice: once here as typed fields and again below
    // as click targets. Both lookups return the same view.
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_job_recruit_position, "field 'tvPosition'", TextView.class);
    target.tvWages = Utils.findRequiredViewAsType(source, R.id.tv_job_recruit_wages, "field 'tvWages'", TextView.class);
    // btnSubscribe is both a field and, further down, a click target.
    target.btnSubscribe = Utils.findRequiredViewAsType(source, R.id.btn_job_recruit_subscribe, "field 'btnSubscribe'", Button.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_job_recruit_address, "field 'tvAddress'", TextView.class);
    // Every listener below calls the same onViewClicked, so adding a clickable view here also
    // needs a new id case in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job_recruit_position, "method 'onViewClicked'");
    tvJobRecruitPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job_recruit_wages, "method 'onViewClicked'");
    tvJobRecruitWagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_job_recruit_subscribe, "method 'onViewClicked'");
    btnJobRecruitSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two address buttons have no activity field. The references kept here are the only ones
    // this class holds, needed only to remove their listeners in unbind.
    view = Utils.findRequiredView(source, R.id.btn_job_recruit_addaddress, "method 'onViewClicked'");
    btnJobRecruitAddaddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_job_recruit_commonlyaddress, "method 'onViewClicked'");
    btnJobRecruitCommonlyaddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobRecruitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvTitle = null;
    target.tvPosition = null;
    target.tvWages = null;
    target.btnSubscribe = null;
    target.tvAddress = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity once unbound.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvJobRecruitPositionView.setOnClickListener(null);
    tvJobRecruitPositionView = null;
    tvJobRecruitWagesView.setOnClickListener(null);
    tvJobRecruitWagesView = null;
    btnJobRecruitSubscribeView.setOnClickListener(null);
    btnJobRecruitSubscribeView = null;
    btnJobRecruitAddaddressView.setOnClickListener(null);
    btnJobRecruitAddaddressView = null;
    btnJobRecruitCommonlyaddressView.setOnClickListener(null);
    btnJobRecruitCommonlyaddressView = null;
  }
}
