/*
 * Assigns the questions-and-answers screen's back button, title views, ViewPager and RadioGroup to
 * the activity's fields. No click listeners are attached here, so any view-switching or button
 * handling is left to the activity itself.
 */
package com.solrorel.shq.ui.activity.job.my;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class JobQuestionsAndAnswersActivity_ViewBinding implements Unbinder {
  private JobQuestionsAndAnswersActivity target;

  public JobQuestionsAndAnswersActivity_ViewBinding(JobQuestionsAndAnswersActivity target) {
    // Uses the activity window's decor view as the search root, which requires the content view to
    // be set first.
    this(target, target.getWindow().getDecorView());
  }

  public JobQuestionsAndAnswersActivity_ViewBinding(JobQuestionsAndAnswersActivity target,
      View source) {
    this.target = target;

    // The back button is bound as a plain ImageView field without a handler, so tapping it does
    // nothing unless the activity adds its own listener.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.vpQuestionsAnswers = Utils.findRequiredViewAsType(source, R.id.vpQuestionsAnswers, "field 'vpQuestionsAnswers'", ViewPager.class);
    target.rg_questions_answers = Utils.findRequiredViewAsType(source, R.id.rg_questions_answers, "field 'rg_questions_answers'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    JobQuestionsAndAnswersActivity target = this.target;
    // unbind() is single-use, because a second call sees a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tv_title = null;
    target.rl_title = null;
    target.vpQuestionsAnswers = null;
    target.rg_questions_answers = null;
  }
}
