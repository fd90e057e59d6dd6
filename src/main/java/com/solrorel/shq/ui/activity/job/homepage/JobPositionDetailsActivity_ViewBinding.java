/*
 * Binds the views of a job position details screen to fields of JobPositionDetailsActivity and
 * sends clicks on eight of them to its onViewClicked method. The constructor looks up each view in
 * a source view and casts it to the field's widget type. For each clickable view it also keeps the
 * view in a private field, so that unbind can later detach that view's listener. unbind may run
 * only once after construction. It clears the activity's view fields and every listener, so the
 * binding stops holding the views.
 */
package com.solrorel.shq.ui.activity.job.homepage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class JobPositionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private JobPositionDetailsActivity target;

  /**
   * Kept only so unbind can remove the message icon's click listener. The other seven view fields
   * do the same for their own clickable views.
   */
  private View view2131297518;

  private View view2131298652;

  private View view2131297909;

  private View view2131296525;

  private View view2131296524;

  private View view2131296523;

  private View view2131296522;

  private View view2131297364;

  public JobPositionDetailsActivity_ViewBinding(JobPositionDetailsActivity target) {
    // Uses the window's decor view as the root for every lookup. The activity's content view must
    // already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public JobPositionDetailsActivity_ViewBinding(final JobPositionDetailsActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view. The view is first found untyped, so the same instance can be
    // cast into the field, stored for unbind and given a listener.
    View view;
    // The string argument is used only in the error message, when the id is missing or the view
    // has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    view2131297518 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap calls onViewClicked once. The clicked view is passed on
    // so the activity can tell which control was hit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvJobname = Utils.findRequiredViewAsType(source, R.id.tv_job_positiondetails_jobname, "field 'tvJobname'", TextView.class);
    target.tvWages = Utils.findRequiredViewAsType(source, R.id.tv_job_positiondetails_wages, "field 'tvWages'", TextView.class);
    target.tvUpdatedate = Utils.findRequiredViewAsType(source, R.id.tv_job_positiondetails_updatedate, "field 'tvUpdatedate'", TextView.class);
    target.tvJobname2 = Utils.findRequiredViewAsType(source, R.id.tv_job_positiondetails_jobname2, "field 'tvJobname2'", TextView.class);
    target.tvAskfor = Utils.findRequiredViewAsType(source, R.id.tv_job_positiondetails_askfor, "field 'tvAskfor'", TextView.class);
    target.tvWelfare = Utils.findRequiredViewAsType(source, R.id.tv_job_positiondetails_welfare, "field 'tvWelfare'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_job_positiondetails_address, "field 'tvAddress'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_job_positiondetails_describe, "field 'tvDescribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_job_positiondetails_alljob, "field 'rlAlljob' and method 'onViewClicked'");
    target.rlAlljob = Utils.castView(view, R.id.rl_job_positiondetails_alljob, "field 'rlAlljob'", RelativeLayout.class);
    view2131298652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCompanyinformation = Utils.findRequiredViewAsType(source, R.id.tv_job_positiondetails_companyinformation, "field 'tvCompanyinformation'", TextView.class);
    target.tvCompanyaddress = Utils.findRequiredViewAsType(source, R.id.tv_job_positiondetails_companyaddress, "field 'tvCompanyaddress'", TextView.class);
    target.tvCompanyintroduce = Utils.findRequiredViewAsType(source, R.id.tv_job_positiondetails_companyintroduce, "field 'tvCompanyintroduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_job_positiondetails_questionandanswer, "field 'llQuestionandanswer' and method 'onViewClicked'");
    target.llQuestionandanswer = Utils.castView(view, R.id.ll_job_positiondetails_questionandanswer, "field 'llQuestionandanswer'", LinearLayout.class);
    view2131297909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_job_positiondetails_report, "field 'btnReport' and method 'onViewClicked'");
    target.btnReport = Utils.castView(view, R.id.btn_job_positiondetails_report, "field 'btnReport'", Button.class);
    view2131296525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_job_positiondetails_phone, "field 'btnPhone' and method 'onViewClicked'");
    target.btnPhone = Utils.castView(view, R.id.btn_job_positiondetails_phone, "field 'btnPhone'", Button.class);
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_job_positiondetails_converse, "field 'btnConverse' and method 'onViewClicked'");
    target.btnConverse = Utils.castView(view, R.id.btn_job_positiondetails_converse, "field 'btnConverse'", Button.class);
    view2131296523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_job_positiondetails_apply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = Utils.castView(view, R.id.btn_job_positiondetails_apply, "field 'btnApply'", Button.class);
    view2131296522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon gets a click handler but no activity field, so unbind only has to clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131297364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local before nulling the field lets the rest of the method use it. Any
    // later call then fails at once.
    JobPositionDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the twenty fields assigned in the constructor are cleared; the back icon never had one.
    target.tvTitle = null;
    target.ivMessage = null;
    target.rlTitle = null;
    target.tvJobname = null;
    target.tvWages = null;
    target.tvUpdatedate = null;
    target.tvJobname2 = null;
    target.tvAskfor = null;
    target.tvWelfare = null;
    target.tvAddress = null;
    target.tvDescribe = null;
    target.rlAlljob = null;
    target.tvCompanyinformation = null;
    target.tvCompanyaddress = null;
    target.tvCompanyintroduce = null;
    target.llQuestionandanswer = null;
    target.btnReport = null;
    target.btnPhone = null;
    target.btnConverse = null;
    target.btnApply = null;

    // Each anonymous listener captures the activity. Leaving the listeners set would keep the
    // activity reachable through its views.
    view2131297518.setOnClickListener(null);
    view2131297518 = null;
    view2131298652.setOnClickListener(null);
    view2131298652 = null;
    view2131297909.setOnClickListener(null);
    view2131297909 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
    view2131296523.setOnClickListener(null);
    view2131296523 = null;
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
    view2131297364.setOnClickListener(null);
    view2131297364 = null;
  }
}
