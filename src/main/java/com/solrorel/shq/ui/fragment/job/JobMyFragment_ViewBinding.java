/*
 * Binds the job "me" screen. The title bar views and the invitation row's layout, icon and text
 * are stored as fragment fields, and eight rows get debounced click listeners that all call the
 * fragment's onClick. Of the clickable rows, only the invitation row is also a fragment field; the
 * other seven are reached only through this binding's own references. unbind nulls the six fields,
 * then detaches and forgets all eight listeners, and it throws if called a second time.
 */
package com.solrorel.shq.ui.fragment.job;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class JobMyFragment_ViewBinding implements Unbinder {
  private JobMyFragment target;

  /**
   * The eight rows that carry listeners; the binding owns these references and clears them in
   * unbind.
   */
  private View rlJobMyInvitationInterviewView;

  private View rlJobMySubscribeView;

  private View rlJobMyCollectView;

  private View rlJobMyPositionapplyrecordView;

  private View rlJobMyReceptionmessageView;

  private View rlJobMyQuestionandanswerView;

  private View rlJobMyScreeningcompanyView;

  private View rlJobMySendmessageView;

  /**
   * target is final because every listener below keeps it in order to call onClick.
   */
  public JobMyFragment_ViewBinding(final JobMyFragment target, View source) {
    this.target = target;

    View view;
    // The title bar views are stored without listeners, so ivBack gets no click handling from this
    // binding.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlJobMyInvitationInterview = Utils.findRequiredViewAsType(source, R.id.rl_job_my_invitation_interview, "field 'rlJobMyInvitationInterview'", RelativeLayout.class);
    target.ivJobMyInvitationInterview = Utils.findRequiredViewAsType(source, R.id.iv_job_my_invitation_interview, "field 'ivJobMyInvitationInterview'", ImageView.class);
    target.tvJobMyInvitationInterview = Utils.findRequiredViewAsType(source, R.id.tv_job_my_invitation_interview, "field 'tvJobMyInvitationInterview'", TextView.class);
    // rl_job_my_invitation_interview is looked up a second time to attach its listener. Both
    // lookups use the same id in the same source, so the field above and this listener refer to
    // one row.
    view = Utils.findRequiredView(source, R.id.rl_job_my_invitation_interview, "method 'onClick'");
    rlJobMyInvitationInterviewView = view;
    // A click that lands while another debounced click is pending is dropped, so a double tap runs
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the clicked row and must tell the eight rows apart from it.
        target.onClick(p0);
      }
    });
    // This id is written rl_job_my_Subscribe, with a capital S; the layout must use exactly that
    // spelling or the lookup throws.
    view = Utils.findRequiredView(source, R.id.rl_job_my_Subscribe, "method 'onClick'");
    rlJobMySubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_job_my_collect, "method 'onClick'");
    rlJobMyCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_job_my_positionapplyrecord, "method 'onClick'");
    rlJobMyPositionapplyrecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_job_my_receptionmessage, "method 'onClick'");
    rlJobMyReceptionmessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_job_my_questionandanswer, "method 'onClick'");
    rlJobMyQuestionandanswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_job_my_screeningcompany, "method 'onClick'");
    rlJobMyScreeningcompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_job_my_sendmessage, "method 'onClick'");
    rlJobMySendmessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six fields set in the constructor are nulled; the other seven rows were never
    // fragment fields.
    target.rlTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rlJobMyInvitationInterview = null;
    target.ivJobMyInvitationInterview = null;
    target.tvJobMyInvitationInterview = null;

    // Listeners are removed through the binding's references because most of these rows cannot be
    // reached from the fragment's fields.
    rlJobMyInvitationInterviewView.setOnClickListener(null);
    rlJobMyInvitationInterviewView = null;
    rlJobMySubscribeView.setOnClickListener(null);
    rlJobMySubscribeView = null;
    rlJobMyCollectView.setOnClickListener(null);
    rlJobMyCollectView = null;
    rlJobMyPositionapplyrecordView.setOnClickListener(null);
    rlJobMyPositionapplyrecordView = null;
    rlJobMyReceptionmessageView.setOnClickListener(null);
    rlJobMyReceptionmessageView = null;
    rlJobMyQuestionandanswerView.setOnClickListener(null);
    rlJobMyQuestionandanswerView = null;
    rlJobMyScreeningcompanyView.setOnClickListener(null);
    rlJobMyScreeningcompanyView = null;
    rlJobMySendmessageView.setOnClickListener(null);
    rlJobMySendmessageView = null;
  }
}
