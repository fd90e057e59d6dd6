/*
 * Binds JobPutQuestionActivity's title views, company-name text, an EditText and the tvNumber text
 * view into the activity's fields. Clicks on the back view and on tv_release go to a single
 * onViewClicked handler. The two clickable views are held here only so unbind can remove their
 * listeners. unbind also nulls the fields and refuses a second call.
 */
package com.solrorel.shq.ui.activity.job.homepage;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class JobPutQuestionActivity_ViewBinding implements Unbinder {
  private JobPutQuestionActivity target;

  private View ivBackView;

  private View tvReleaseView;

  public JobPutQuestionActivity_ViewBinding(JobPutQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JobPutQuestionActivity_ViewBinding(final JobPutQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.et_report_content = Utils.findRequiredViewAsType(source, R.id.et_report_content, "field 'et_report_content'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    // The back view and the release view share the handler, which receives the clicked view and
    // has to tell them apart itself, for example by id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reuses the local variable; ivBackView already holds the back view for unbind.
    view = Utils.findRequiredView(source, R.id.tv_release, "method 'onViewClicked'");
    tvReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobPutQuestionActivity target = this.target;
    // A second unbind throws here instead of hitting the null ivBackView below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.tv_title = null;
    target.tv_company_name = null;
    target.et_report_content = null;
    target.tvNumber = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
  }
}
