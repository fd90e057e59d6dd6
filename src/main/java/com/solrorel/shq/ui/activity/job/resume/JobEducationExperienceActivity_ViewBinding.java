/*
 * Wires up a JobEducationExperienceActivity form. Two EditText inputs and several TextViews are
 * stored in the activity's fields, and six of those TextViews plus the back view send clicks to
 * the activity's one onViewClicked method. Each clickable TextView is looked up once, cast, saved
 * in a private view field and given a debouncing listener. unbind nulls the activity fields first,
 * then detaches the seven listeners, and it may run only once. If any required id is missing from
 * the layout, or belongs to a view of the wrong class, the constructor throws
 * IllegalStateException.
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

public class JobEducationExperienceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value means the binding is already cleared.
   */
  private JobEducationExperienceActivity target;

  /**
   * Private references to the click-wired views. They are needed because iv_back has no activity
   * field, and every listener must be removed in unbind.
   */
  private View view2131624021;

  private View view2131623949;

  private View view2131624336;

  private View view2131624339;

  private View view2131624342;

  private View view2131624345;

  private View view2131624287;

  public JobEducationExperienceActivity_ViewBinding(JobEducationExperienceActivity target) {
    // The root is the window decor view, which only contains the form after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public JobEducationExperienceActivity_ViewBinding(final JobEducationExperienceActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Lookup and cast are done separately so the same View instance gets both the field assignment
    // and the listener.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    view2131624021 = view;
    // Each tap passes through a debouncing listener that ignores rapid repeats, then reaches
    // onViewClicked with the tapped view, which the activity can compare to tell the seven sources
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The school input is an EditText with no click handler; unbind clears it but has no listener
    // to remove.
    target.etEducationExperienceSchool = Utils.findRequiredViewAsType(source, R.id.et_education_experience_school, "field 'etEducationExperienceSchool'", EditText.class);
    // This view is bound as a TextView and also made clickable, so unbind must both null the field
    // and remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_education_experience_entrance_time, "field 'tvEducationExperienceEntranceTime' and method 'onViewClicked'");
    target.tvEducationExperienceEntranceTime = Utils.castView(view, R.id.tv_education_experience_entrance_time, "field 'tvEducationExperienceEntranceTime'", TextView.class);
    view2131623949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_education_experience_graduation_time, "field 'tvEducationExperienceGraduationTime' and method 'onViewClicked'");
    target.tvEducationExperienceGraduationTime = Utils.castView(view, R.id.tv_education_experience_graduation_time, "field 'tvEducationExperienceGraduationTime'", TextView.class);
    view2131624336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_education_experience_education, "field 'tvEducationExperienceEducation' and method 'onViewClicked'");
    target.tvEducationExperienceEducation = Utils.castView(view, R.id.tv_education_experience_education, "field 'tvEducationExperienceEducation'", TextView.class);
    view2131624339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the school input, the major input is field-only with no listener.
    target.etEducationExperienceMajor = Utils.findRequiredViewAsType(source, R.id.et_education_experience_major, "field 'etEducationExperienceMajor'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_education_experience_professional_description, "field 'tvEducationExperienceProfessionalDescription' and method 'onViewClicked'");
    target.tvEducationExperienceProfessionalDescription = Utils.castView(view, R.id.tv_education_experience_professional_description, "field 'tvEducationExperienceProfessionalDescription'", TextView.class);
    view2131624342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_education_experience_overseas_learning_experience, "field 'tvEducationExperienceOverseasLearningExperience' and method 'onViewClicked'");
    target.tvEducationExperienceOverseasLearningExperience = Utils.castView(view, R.id.tv_education_experience_overseas_learning_experience, "field 'tvEducationExperienceOverseasLearningExperience'", TextView.class);
    view2131624345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back view only handles clicks, so view2131624287 is the sole reference to it kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131624287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    JobEducationExperienceActivity target = this.target;
    // Guards against a second call: the first call sets target to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRightText = null;
    target.rlTitle = null;
    target.etEducationExperienceSchool = null;
    target.tvEducationExperienceEntranceTime = null;
    target.tvEducationExperienceGraduationTime = null;
    target.tvEducationExperienceEducation = null;
    target.etEducationExperienceMajor = null;
    target.tvEducationExperienceProfessionalDescription = null;
    target.tvEducationExperienceOverseasLearningExperience = null;

    // Listeners are detached after the fields are cleared. Each anonymous listener holds the
    // activity, so leaving one attached keeps the activity reachable from its view.
    view2131624021.setOnClickListener(null);
    view2131624021 = null;
    view2131623949.setOnClickListener(null);
    view2131623949 = null;
    view2131624336.setOnClickListener(null);
    view2131624336 = null;
    view2131624339.setOnClickListener(null);
    view2131624339 = null;
    view2131624342.setOnClickListener(null);
    view2131624342 = null;
    view2131624345.setOnClickListener(null);
    view2131624345 = null;
    view2131624287.setOnClickListener(null);
    view2131624287 = null;
  }
}
