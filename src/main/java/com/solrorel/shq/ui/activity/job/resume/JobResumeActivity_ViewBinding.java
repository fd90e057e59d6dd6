/*
 * Binds the résumé overview screen: ten views are assigned to the activity's fields, mostly
 * read-only text such as résumé name, personal details, mobile and email. Nine views get click
 * handlers: the preview, setting and refresh texts, the back button, and five section rows for
 * basic information, job intention, education, hands-on background and training. Each handler
 * calls the activity's onViewClicked(View) with the tapped view. unbind() clears the fields, then
 * detaches the nine listeners once, and throws if called again.
 */
package com.solrorel.shq.ui.activity.job.resume;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class JobResumeActivity_ViewBinding implements Unbinder {
  private JobResumeActivity target;

  private View tvJobResumePreviewView;

  private View tvJobResumeSettingView;

  private View tvJobResumeRefreshView;

  private View ivBackView;

  /**
   * The five section-row references are held here only. The activity has no field for them, so
   * these are the sole handles unbind() has for detaching their listeners.
   */
  private View llJobResumeBasicinformationView;

  private View llJobResumeJobintentionView;

  private View llJobResumeEducationalexperienceView;

  private View llJobResumeHandsonbackgroundView;

  private View llJobResumeTrainingexperienceView;

  public JobResumeActivity_ViewBinding(JobResumeActivity target) {
    // Takes the activity window's decor view as the root, so the layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public JobResumeActivity_ViewBinding(final JobResumeActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // These detail text views are bound without listeners, so they only show data the activity
    // writes into them.
    target.tvResumename = Utils.findRequiredViewAsType(source, R.id.tv_resumename, "field 'tvResumename'", TextView.class);
    target.tvNameSexGender = Utils.findRequiredViewAsType(source, R.id.tv_name_sex_gender, "field 'tvNameSexGender'", TextView.class);
    target.tvStateMarry = Utils.findRequiredViewAsType(source, R.id.tv_state_marry, "field 'tvStateMarry'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    // The field tvPreview is bound from id tv_job_resume_preview. The field and id names differ,
    // and the description string reports the field name if the lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_job_resume_preview, "field 'tvPreview' and method 'onViewClicked'");
    target.tvPreview = Utils.castView(view, R.id.tv_job_resume_preview, "field 'tvPreview'", TextView.class);
    tvJobResumePreviewView = view;
    // The debouncing listener drops a repeat click that lands before its re-enable post runs, so
    // one fast double-tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job_resume_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_job_resume_setting, "field 'tvSetting'", TextView.class);
    tvJobResumeSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job_resume_refresh, "field 'tvRefresh' and method 'onViewClicked'");
    target.tvRefresh = Utils.castView(view, R.id.tv_job_resume_refresh, "field 'tvRefresh'", TextView.class);
    tvJobResumeRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five section rows are wired to the same handler as the buttons, so the activity's method
    // receives the row view and must branch on it.
    view = Utils.findRequiredView(source, R.id.ll_job_resume_basicinformation, "method 'onViewClicked'");
    llJobResumeBasicinformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_resume_jobintention, "method 'onViewClicked'");
    llJobResumeJobintentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_resume_educationalexperience, "method 'onViewClicked'");
    llJobResumeEducationalexperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_resume_handsonbackground, "method 'onViewClicked'");
    llJobResumeHandsonbackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_resume_trainingexperience, "method 'onViewClicked'");
    llJobResumeTrainingexperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobResumeActivity target = this.target;
    // A second unbind() throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvTitle = null;
    target.tvResumename = null;
    target.tvNameSexGender = null;
    target.tvStateMarry = null;
    target.tvMobile = null;
    target.tvEmail = null;
    target.tvPreview = null;
    target.tvSetting = null;
    target.tvRefresh = null;

    // Nine listeners are detached, one per private view field, so no view keeps a path back to the
    // activity.
    tvJobResumePreviewView.setOnClickListener(null);
    tvJobResumePreviewView = null;
    tvJobResumeSettingView.setOnClickListener(null);
    tvJobResumeSettingView = null;
    tvJobResumeRefreshView.setOnClickListener(null);
    tvJobResumeRefreshView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llJobResumeBasicinformationView.setOnClickListener(null);
    llJobResumeBasicinformationView = null;
    llJobResumeJobintentionView.setOnClickListener(null);
    llJobResumeJobintentionView = null;
    llJobResumeEducationalexperienceView.setOnClickListener(null);
    llJobResumeEducationalexperienceView = null;
    llJobResumeHandsonbackgroundView.setOnClickListener(null);
    llJobResumeHandsonbackgroundView = null;
    llJobResumeTrainingexperienceView.setOnClickListener(null);
    llJobResumeTrainingexperienceView = null;
  }
}
