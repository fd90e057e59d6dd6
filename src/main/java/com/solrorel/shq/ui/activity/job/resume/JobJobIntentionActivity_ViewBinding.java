/*
 * Binds the job-intention editing form: it assigns eleven views to the activity's fields and
 * attaches click handlers to seven views. Free-text inputs such as keyword, city and position are
 * bound as EditText without listeners. Choice fields such as self-evaluation, industry, work type,
 * expected salary and arrival time are bound as TextView and made clickable, as are the right-hand
 * title text and the back button. Every click goes to the activity's one onViewClicked(View)
 * method. unbind() clears the fields, then removes all seven listeners, and throws if repeated.
 */
package com.solrorel.shq.ui.activity.job.resume;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class JobJobIntentionActivity_ViewBinding implements Unbinder {
  private JobJobIntentionActivity target;

  /**
   * These seven private references exist so unbind() can remove each listener. Six of them point
   * at views that are also stored on the activity, and ivBackView points at one that is not.
   */
  private View tvRightTextView;

  private View tvEditorJobYixaiSelfEvaluationView;

  private View tvEditorJobYixaiIndustryView;

  private View tvEditorJobYixaiWorkTypeView;

  private View tvEditorJobYixaiSalaryExpectationView;

  private View tvEditorJobYixaiArrivalTimeView;

  private View ivBackView;

  public JobJobIntentionActivity_ViewBinding(JobJobIntentionActivity target) {
    // Binds against the decor view, so it must run after setContentView, or every required lookup
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  public JobJobIntentionActivity_ViewBinding(final JobJobIntentionActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView plus castView is used when a view needs both a field and a listener: the
    // raw view is kept for the listener, and the cast copy is stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    tvRightTextView = view;
    // All seven handlers call the same activity method with the clicked view, so that method has
    // to tell the sources apart by the view or its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text-entry fields are bound without listeners, so their contents are only read by whatever
    // activity code looks at them.
    target.etEditorJobYixaiKeyword = Utils.findRequiredViewAsType(source, R.id.et_editor_job_yixai_keyword, "field 'etEditorJobYixaiKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_editor_job_yixai_self_evaluation, "field 'tvEditorJobYixaiSelfEvaluation' and method 'onViewClicked'");
    target.tvEditorJobYixaiSelfEvaluation = Utils.castView(view, R.id.tv_editor_job_yixai_self_evaluation, "field 'tvEditorJobYixaiSelfEvaluation'", TextView.class);
    tvEditorJobYixaiSelfEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etEditorJobYixaiCity = Utils.findRequiredViewAsType(source, R.id.et_editor_job_yixai_city, "field 'etEditorJobYixaiCity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_editor_job_yixai_industry, "field 'tvEditorJobYixaiIndustry' and method 'onViewClicked'");
    target.tvEditorJobYixaiIndustry = Utils.castView(view, R.id.tv_editor_job_yixai_industry, "field 'tvEditorJobYixaiIndustry'", TextView.class);
    tvEditorJobYixaiIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etEditorJobYixaiPosition = Utils.findRequiredViewAsType(source, R.id.et_editor_job_yixai_position, "field 'etEditorJobYixaiPosition'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_editor_job_yixai_work_type, "field 'tvEditorJobYixaiWorkType' and method 'onViewClicked'");
    target.tvEditorJobYixaiWorkType = Utils.castView(view, R.id.tv_editor_job_yixai_work_type, "field 'tvEditorJobYixaiWorkType'", TextView.class);
    tvEditorJobYixaiWorkTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_editor_job_yixai_salary_expectation, "field 'tvEditorJobYixaiSalaryExpectation' and method 'onViewClicked'");
    target.tvEditorJobYixaiSalaryExpectation = Utils.castView(view, R.id.tv_editor_job_yixai_salary_expectation, "field 'tvEditorJobYixaiSalaryExpectation'", TextView.class);
    tvEditorJobYixaiSalaryExpectationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookup throws if tv_editor_job_yixai_arrival_time is missing or is not a TextView, so it
    // fails when binding rather than when clicked.
    view = Utils.findRequiredView(source, R.id.tv_editor_job_yixai_arrival_time, "field 'tvEditorJobYixaiArrivalTime' and method 'onViewClicked'");
    target.tvEditorJobYixaiArrivalTime = Utils.castView(view, R.id.tv_editor_job_yixai_arrival_time, "field 'tvEditorJobYixaiArrivalTime'", TextView.class);
    tvEditorJobYixaiArrivalTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is the only clickable view in this form with no activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobJobIntentionActivity target = this.target;
    // This guard makes unbind() single-use, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the view tree be released even if the activity object
    // outlives its layout.
    target.rlTitle = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.etEditorJobYixaiKeyword = null;
    target.tvEditorJobYixaiSelfEvaluation = null;
    target.etEditorJobYixaiCity = null;
    target.tvEditorJobYixaiIndustry = null;
    target.etEditorJobYixaiPosition = null;
    target.tvEditorJobYixaiWorkType = null;
    target.tvEditorJobYixaiSalaryExpectation = null;
    target.tvEditorJobYixaiArrivalTime = null;

    // Removing the listeners breaks the chain from each view back to the activity through the
    // captured target.
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    tvEditorJobYixaiSelfEvaluationView.setOnClickListener(null);
    tvEditorJobYixaiSelfEvaluationView = null;
    tvEditorJobYixaiIndustryView.setOnClickListener(null);
    tvEditorJobYixaiIndustryView = null;
    tvEditorJobYixaiWorkTypeView.setOnClickListener(null);
    tvEditorJobYixaiWorkTypeView = null;
    tvEditorJobYixaiSalaryExpectationView.setOnClickListener(null);
    tvEditorJobYixaiSalaryExpectationView = null;
    tvEditorJobYixaiArrivalTimeView.setOnClickListener(null);
    tvEditorJobYixaiArrivalTimeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
