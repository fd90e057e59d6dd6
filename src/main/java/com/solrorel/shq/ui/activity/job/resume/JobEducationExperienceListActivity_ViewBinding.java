/*
 * Binds a JobEducationExperienceListActivity: title views, an ErrorLoadingView, a RecyclerView and
 * two clickable views whose clicks go to the activity's onViewClicked. Unlike the other bindings
 * in this package, the back view is also stored in the activity, as ivBack. The constructor throws
 * IllegalStateException when a required id is absent or belongs to a view of another class. unbind
 * clears the six fields and the two listeners, and it may be called only once.
 */
package com.solrorel.shq.ui.activity.job.resume;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;

public class JobEducationExperienceListActivity_ViewBinding implements Unbinder {
  private JobEducationExperienceListActivity target;

  private View view2131624021;

  private View view2131624284;

  public JobEducationExperienceListActivity_ViewBinding(JobEducationExperienceListActivity target) {
    // Uses the decor view, so build the binding after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public JobEducationExperienceListActivity_ViewBinding(
      final JobEducationExperienceListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    view2131624021 = view;
    // Debounced so rapid repeat taps are dropped; the tapped view is passed on so the handler can
    // tell it apart from the back view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.errorloadingview = Utils.findRequiredViewAsType(source, R.id.errorloadingview, "field 'errorloadingview'", ErrorLoadingView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The back view must be an ImageView or a subclass of it, or castView throws.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131624284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvEducationExperrience = Utils.findRequiredViewAsType(source, R.id.rv_education_experrience, "field 'rvEducationExperrience'", RecyclerView.class);
  }

  @Override public void unbind() {
    JobEducationExperienceListActivity target = this.target;
    // A second call throws because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRightText = null;
    target.errorloadingview = null;
    target.rlTitle = null;
    target.ivBack = null;
    target.rvEducationExperrience = null;

    // Removing the listeners drops the anonymous classes that reference the activity.
    view2131624021.setOnClickListener(null);
    view2131624021 = null;
    view2131624284.setOnClickListener(null);
    view2131624284 = null;
  }
}
