/*
 * Looks up the feedback screen's views in a given root, stores them into the activity's fields and
 * hooks two click targets to the activity's onViewClicked, and unbind undoes all of it. Every
 * lookup is required, so a missing or wrongly typed view throws IllegalStateException and aborts
 * the constructor. unbind may run only once.
 */
package com.solrorel.shq.ui.activity.freight;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

/**
 * Binds the title bar, the problem-type row and its text, and sends clicks on the back key and
 * the problem-type row to onViewClicked.
 */
public class FreightProblemfeedback_ViewBinding implements Unbinder {
  private FreightProblemfeedback target;

  private View ivBackView;

  private View rlEssentialTypeView;

  public FreightProblemfeedback_ViewBinding(FreightProblemfeedback target) {
    // Searches the whole window from its decor view, so setContentView must already have run on
    // target or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public FreightProblemfeedback_ViewBinding(final FreightProblemfeedback target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // This row has no field on target, so rlEssentialTypeView is the only reference kept, and it
    // is kept just so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.rl_essential_type, "method 'onViewClicked'");
    rlEssentialTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.Problem_text = Utils.findRequiredViewAsType(source, R.id.problem_text, "field 'Problem_text'", TextView.class);
    target.rlEt = Utils.findRequiredViewAsType(source, R.id.rl_et, "field 'rlEt'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FreightProblemfeedback target = this.target;
    // A second call finds target null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.Problem_text = null;
    target.rlEt = null;

    // Dropping the listeners releases the anonymous classes that capture target, so these views no
    // longer keep the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlEssentialTypeView.setOnClickListener(null);
    rlEssentialTypeView = null;
  }
}
