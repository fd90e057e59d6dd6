/*
 * Binds the views of JobDetailQuestionActivity's layout into the activity's fields, sends clicks
 * on two of them to its onViewClicked method, and undoes both in unbind. The constructor looks up
 * each view by resource id in one source view, which is the window's decor view by default. It
 * throws as soon as a view is missing or has the wrong type. The two clickable views are also kept
 * in this object so that unbind can remove their listeners after the activity's fields are nulled.
 * unbind may run once; a second call throws.
 */
package com.solrorel.shq.ui.activity.job.homepage;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.ErrorLoadingView;

public class JobDetailQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value afterwards marks this binding as
   * used up.
   */
  private JobDetailQuestionActivity target;

  private View tvRightTextView;

  private View ivBackView;

  public JobDetailQuestionActivity_ViewBinding(JobDetailQuestionActivity target) {
    // The decor view covers the whole window, so the layout must already be set on the activity,
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public JobDetailQuestionActivity_ViewBinding(final JobDetailQuestionActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    // The description text becomes part of the exception message when the id is missing, naming
    // both the field and the handler that need the view.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onViewClicked'");
    target.tv_right_text = Utils.castView(view, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    tvRightTextView = view;
    // The clicked view is passed on, so onViewClicked can tell tv_right_text and iv_back apart by
    // id. As a DebouncingOnClickListener, this listener may drop a quick second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.ex_expListView = Utils.findRequiredViewAsType(source, R.id.ex_expListView, "field 'ex_expListView'", ExpandableListView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", ErrorLoadingView.class);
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
    JobDetailQuestionActivity target = this.target;
    // Guards against a second unbind; without it, tvRightTextView, already nulled by the first
    // call, would throw a NullPointerException below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rl_title = null;
    target.tv_right_text = null;
    target.tv_company_name = null;
    target.ex_expListView = null;
    target.loadingView = null;

    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
