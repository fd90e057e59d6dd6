/*
 * Binds the résumé-settings screen: the title views and an open/visibility text are assigned to
 * the activity's fields. Click handlers are attached to that text, the back button, and the
 * new-résumé and delete-résumé entries, and all four call the activity's onViewClicked(View).
 * unbind() clears the three fields and the four listeners, and may run only once.
 */
package com.solrorel.shq.ui.activity.job.resume;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class JobResumeSettingActivity_ViewBinding implements Unbinder {
  private JobResumeSettingActivity target;

  /**
   * Four private references are kept so unbind() can remove each listener. Only the first of these
   * views is also stored on the activity.
   */
  private View tvJobResumesettingIsopenView;

  private View ivBackView;

  private View tvJobResumesettingNewresumeView;

  private View tvJobResumesettingDeleteresumeView;

  public JobResumeSettingActivity_ViewBinding(JobResumeSettingActivity target) {
    // Uses the window's decor view as the search root, so the activity must have called
    // setContentView already.
    this(target, target.getWindow().getDecorView());
  }

  public JobResumeSettingActivity_ViewBinding(final JobResumeSettingActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The field is named tvIsOpen while the id is tv_job_resumesetting_isopen, and the description
    // string reports the field name on failure.
    view = Utils.findRequiredView(source, R.id.tv_job_resumesetting_isopen, "field 'tvIsOpen' and method 'onViewClicked'");
    target.tvIsOpen = Utils.castView(view, R.id.tv_job_resumesetting_isopen, "field 'tvIsOpen'", TextView.class);
    tvJobResumesettingIsopenView = view;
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
    // The new-résumé and delete-résumé entries are handled only through onViewClicked. The
    // activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.tv_job_resumesetting_newresume, "method 'onViewClicked'");
    tvJobResumesettingNewresumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job_resumesetting_deleteresume, "method 'onViewClicked'");
    tvJobResumesettingDeleteresumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobResumeSettingActivity target = this.target;
    // This makes unbind() single-use, because target is nulled right after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvTitle = null;
    target.tvIsOpen = null;

    // Detaching each listener drops the handler's captured reference to the activity.
    tvJobResumesettingIsopenView.setOnClickListener(null);
    tvJobResumesettingIsopenView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvJobResumesettingNewresumeView.setOnClickListener(null);
    tvJobResumesettingNewresumeView = null;
    tvJobResumesettingDeleteresumeView.setOnClickListener(null);
    tvJobResumesettingDeleteresumeView = null;
  }
}
