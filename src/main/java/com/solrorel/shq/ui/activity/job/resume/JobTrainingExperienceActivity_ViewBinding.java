/*
 * Binds the training-experience editing form: it assigns eleven views to the activity's fields and
 * attaches click handlers to six views. Institution, location, course and certificate are
 * free-text EditText fields with no listener. Start time, end time, detailed description and
 * show/hide are clickable TextViews, along with the right-hand title text and the back button.
 * Each click is passed to the activity's onViewClicked(View). unbind() clears the fields, then the
 * six listeners, and throws if repeated.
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

public class JobTrainingExperienceActivity_ViewBinding implements Unbinder {
  private JobTrainingExperienceActivity target;

  /**
   * These six references let unbind() remove the listeners. ivBackView is the only one whose view
   * has no activity field.
   */
  private View tvRightTextView;

  private View tvEditPeixStartTimeView;

  private View tvEditPeixEndTimeView;

  private View tvEditPeixDetailedDescriptionView;

  private View tvEditPeixWhetherToShowView;

  private View ivBackView;

  public JobTrainingExperienceActivity_ViewBinding(JobTrainingExperienceActivity target) {
    // Requires the activity's layout to be in place, because the decor view is searched for every
    // id.
    this(target, target.getWindow().getDecorView());
  }

  public JobTrainingExperienceActivity_ViewBinding(final JobTrainingExperienceActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookups are independent of each other, so the order of binding only affects which
    // missing view is reported first.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // When both a field and a handler are needed, the view is fetched once, cast for the
    // activity's field, and kept raw for the listener.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The text-entry fields have no listener, so their values are only read when the activity asks
    // for them.
    target.etEditPeixTrainingInstitution = Utils.findRequiredViewAsType(source, R.id.et_edit_peix_training_institution, "field 'etEditPeixTrainingInstitution'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_peix_start_time, "field 'tvEditPeixStartTime' and method 'onViewClicked'");
    target.tvEditPeixStartTime = Utils.castView(view, R.id.tv_edit_peix_start_time, "field 'tvEditPeixStartTime'", TextView.class);
    tvEditPeixStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_peix_end_time, "field 'tvEditPeixEndTime' and method 'onViewClicked'");
    target.tvEditPeixEndTime = Utils.castView(view, R.id.tv_edit_peix_end_time, "field 'tvEditPeixEndTime'", TextView.class);
    tvEditPeixEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etEditPeixTrainingLocation = Utils.findRequiredViewAsType(source, R.id.et_edit_peix_training_location, "field 'etEditPeixTrainingLocation'", EditText.class);
    target.etEditPeixTrainingCourse = Utils.findRequiredViewAsType(source, R.id.et_edit_peix_training_course, "field 'etEditPeixTrainingCourse'", EditText.class);
    target.etEditPeixGetACertificate = Utils.findRequiredViewAsType(source, R.id.et_edit_peix_get_a_certificate, "field 'etEditPeixGetACertificate'", EditText.class);
    // The description and show/hide entries are clickable TextViews. Their content is set by
    // whatever onViewClicked starts, not typed in place.
    view = Utils.findRequiredView(source, R.id.tv_edit_peix_detailed_description, "field 'tvEditPeixDetailedDescription' and method 'onViewClicked'");
    target.tvEditPeixDetailedDescription = Utils.castView(view, R.id.tv_edit_peix_detailed_description, "field 'tvEditPeixDetailedDescription'", TextView.class);
    tvEditPeixDetailedDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_peix_whether_to_show, "field 'tvEditPeixWhetherToShow' and method 'onViewClicked'");
    target.tvEditPeixWhetherToShow = Utils.castView(view, R.id.tv_edit_peix_whether_to_show, "field 'tvEditPeixWhetherToShow'", TextView.class);
    tvEditPeixWhetherToShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is clickable but not stored on the activity.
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
    JobTrainingExperienceActivity target = this.target;
    // A second unbind() throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven activity fields are cleared so the activity no longer holds the view tree.
    target.tvTitle = null;
    target.tvRightText = null;
    target.rlTitle = null;
    target.etEditPeixTrainingInstitution = null;
    target.tvEditPeixStartTime = null;
    target.tvEditPeixEndTime = null;
    target.etEditPeixTrainingLocation = null;
    target.etEditPeixTrainingCourse = null;
    target.etEditPeixGetACertificate = null;
    target.tvEditPeixDetailedDescription = null;
    target.tvEditPeixWhetherToShow = null;

    // Each listener captured target, so removing all six breaks every path from these views back
    // to the activity.
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    tvEditPeixStartTimeView.setOnClickListener(null);
    tvEditPeixStartTimeView = null;
    tvEditPeixEndTimeView.setOnClickListener(null);
    tvEditPeixEndTimeView = null;
    tvEditPeixDetailedDescriptionView.setOnClickListener(null);
    tvEditPeixDetailedDescriptionView = null;
    tvEditPeixWhetherToShowView.setOnClickListener(null);
    tvEditPeixWhetherToShowView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
