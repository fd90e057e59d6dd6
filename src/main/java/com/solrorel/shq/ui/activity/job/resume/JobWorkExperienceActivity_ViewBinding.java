/*
 * Binds the work-experience editing form, the largest in this set: nineteen views are assigned to
 * the activity's fields, and ten views receive click handlers. Typed fields, including company,
 * department, position, subordinates, report-to, reasons for leaving, witness and key performance,
 * are EditTexts with no listener. Selection fields, including joining and leaving time, industry,
 * company size and nature, job description, work type and overseas experience, are clickable
 * TextViews, along with the right-hand title text and the back button. Every click goes to the
 * activity's onViewClicked(View). unbind() nulls the nineteen fields, then detaches the ten
 * listeners, and is single-use.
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

public class JobWorkExperienceActivity_ViewBinding implements Unbinder {
  private JobWorkExperienceActivity target;

  /**
   * The ten private references exist only so unbind() can remove the listeners. Nine of their
   * views are also stored on the activity, and ivBackView's view is not.
   */
  private View tvRightTextView;

  private View tvEditingExperienceInductionTimeView;

  private View tvEditingExperienceDepartureTimeView;

  private View tvEditingExperienceIndustryView;

  private View tvEditingExperienceCompanySizeView;

  private View tvEditingExperienceCompanyNatureView;

  private View tvEditingExperienceJobDescriptionView;

  private View tvEditingExperienceWorkTypeView;

  private View tvEditingExperienceOverseasExperienceView;

  private View ivBackView;

  public JobWorkExperienceActivity_ViewBinding(JobWorkExperienceActivity target) {
    // The decor view is the root for all nineteen lookups, so setContentView must have run before
    // this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  public JobWorkExperienceActivity_ViewBinding(final JobWorkExperienceActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws at bind time if its id is missing or has another view type. One
    // absent view therefore stops the whole binding, rather than leaving a null field.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The same view object is used twice: castView stores it on the activity as a TextView, and
    // the raw reference is kept for detaching its listener.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    tvRightTextView = view;
    // All ten handlers share this form: a debouncing wrapper that calls onViewClicked with the
    // tapped view. A rapid second tap on any of them is dropped until the re-enable post runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed fields are bound without listeners. The activity reads their text directly.
    target.etEditingExperienceCompany = Utils.findRequiredViewAsType(source, R.id.et_editing_experience_company, "field 'etEditingExperienceCompany'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_editing_experience_induction_time, "field 'tvEditingExperienceInductionTime' and method 'onViewClicked'");
    target.tvEditingExperienceInductionTime = Utils.castView(view, R.id.tv_editing_experience_induction_time, "field 'tvEditingExperienceInductionTime'", TextView.class);
    tvEditingExperienceInductionTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_editing_experience_departure_time, "field 'tvEditingExperienceDepartureTime' and method 'onViewClicked'");
    target.tvEditingExperienceDepartureTime = Utils.castView(view, R.id.tv_editing_experience_departure_time, "field 'tvEditingExperienceDepartureTime'", TextView.class);
    tvEditingExperienceDepartureTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_editing_experience_industry, "field 'tvEditingExperienceIndustry' and method 'onViewClicked'");
    target.tvEditingExperienceIndustry = Utils.castView(view, R.id.tv_editing_experience_industry, "field 'tvEditingExperienceIndustry'", TextView.class);
    tvEditingExperienceIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_editing_experience_company_size, "field 'tvEditingExperienceCompanySize' and method 'onViewClicked'");
    target.tvEditingExperienceCompanySize = Utils.castView(view, R.id.tv_editing_experience_company_size, "field 'tvEditingExperienceCompanySize'", TextView.class);
    tvEditingExperienceCompanySizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_editing_experience_company_nature, "field 'tvEditingExperienceCompanyNature' and method 'onViewClicked'");
    target.tvEditingExperienceCompanyNature = Utils.castView(view, R.id.tv_editing_experience_company_nature, "field 'tvEditingExperienceCompanyNature'", TextView.class);
    tvEditingExperienceCompanyNatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Department and position are bound between two groups of clickable fields, but binding order
    // has no effect beyond which failure is reported first.
    target.etEditingExperienceDepartment = Utils.findRequiredViewAsType(source, R.id.et_editing_experience_department, "field 'etEditingExperienceDepartment'", EditText.class);
    target.etEditingExperiencePosition = Utils.findRequiredViewAsType(source, R.id.et_editing_experience_position, "field 'etEditingExperiencePosition'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_editing_experience_job_description, "field 'tvEditingExperienceJobDescription' and method 'onViewClicked'");
    target.tvEditingExperienceJobDescription = Utils.castView(view, R.id.tv_editing_experience_job_description, "field 'tvEditingExperienceJobDescription'", TextView.class);
    tvEditingExperienceJobDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_editing_experience_work_type, "field 'tvEditingExperienceWorkType' and method 'onViewClicked'");
    target.tvEditingExperienceWorkType = Utils.castView(view, R.id.tv_editing_experience_work_type, "field 'tvEditingExperienceWorkType'", TextView.class);
    tvEditingExperienceWorkTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four typed fields also carry no listener, so their text is only read when the activity
    // collects the form.
    target.etEditingExperienceSubordinates = Utils.findRequiredViewAsType(source, R.id.et_editing_experience_subordinates, "field 'etEditingExperienceSubordinates'", EditText.class);
    target.etEditingExperienceReportObject = Utils.findRequiredViewAsType(source, R.id.et_editing_experience_report_object, "field 'etEditingExperienceReportObject'", EditText.class);
    target.etEditingExperienceReasonsForLeaving = Utils.findRequiredViewAsType(source, R.id.et_editing_experience_reasons_for_leaving, "field 'etEditingExperienceReasonsForLeaving'", EditText.class);
    target.etEditingExperienceWitness = Utils.findRequiredViewAsType(source, R.id.et_editing_experience_witness, "field 'etEditingExperienceWitness'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_editing_experience_overseas_experience, "field 'tvEditingExperienceOverseasExperience' and method 'onViewClicked'");
    target.tvEditingExperienceOverseasExperience = Utils.castView(view, R.id.tv_editing_experience_overseas_experience, "field 'tvEditingExperienceOverseasExperience'", TextView.class);
    tvEditingExperienceOverseasExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field named tvEditingExperienceKeyPerformance is bound as an EditText, and this cast
    // throws if the layout's view is not an EditText.
    target.tvEditingExperienceKeyPerformance = Utils.findRequiredViewAsType(source, R.id.tv_editing_experience_key_performance, "field 'tvEditingExperienceKeyPerformance'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back button has a listener but no activity field, so ivBackView is the only handle for
    // detaching it.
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
    JobWorkExperienceActivity target = this.target;
    // unbind() can run only once, because target becomes null just after this check and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all nineteen activity fields lets the views be released even if the activity object
    // is still referenced elsewhere.
    target.rlTitle = null;
    target.tvRightText = null;
    target.etEditingExperienceCompany = null;
    target.tvEditingExperienceInductionTime = null;
    target.tvEditingExperienceDepartureTime = null;
    target.tvEditingExperienceIndustry = null;
    target.tvEditingExperienceCompanySize = null;
    target.tvEditingExperienceCompanyNature = null;
    target.etEditingExperienceDepartment = null;
    target.etEditingExperiencePosition = null;
    target.tvEditingExperienceJobDescription = null;
    target.tvEditingExperienceWorkType = null;
    target.etEditingExperienceSubordinates = null;
    target.etEditingExperienceReportObject = null;
    target.etEditingExperienceReasonsForLeaving = null;
    target.etEditingExperienceWitness = null;
    target.tvEditingExperienceOverseasExperience = null;
    target.tvEditingExperienceKeyPerformance = null;
    target.tvTitle = null;

    // Ten listeners are removed, one for each private view field. Each listener captured target,
    // so a missed one would keep the activity reachable from its view.
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    tvEditingExperienceInductionTimeView.setOnClickListener(null);
    tvEditingExperienceInductionTimeView = null;
    tvEditingExperienceDepartureTimeView.setOnClickListener(null);
    tvEditingExperienceDepartureTimeView = null;
    tvEditingExperienceIndustryView.setOnClickListener(null);
    tvEditingExperienceIndustryView = null;
    tvEditingExperienceCompanySizeView.setOnClickListener(null);
    tvEditingExperienceCompanySizeView = null;
    tvEditingExperienceCompanyNatureView.setOnClickListener(null);
    tvEditingExperienceCompanyNatureView = null;
    tvEditingExperienceJobDescriptionView.setOnClickListener(null);
    tvEditingExperienceJobDescriptionView = null;
    tvEditingExperienceWorkTypeView.setOnClickListener(null);
    tvEditingExperienceWorkTypeView = null;
    tvEditingExperienceOverseasExperienceView.setOnClickListener(null);
    tvEditingExperienceOverseasExperienceView = null;
    // The back button's listener is removed last, but the order here does not matter, since each
    // removal is independent.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
