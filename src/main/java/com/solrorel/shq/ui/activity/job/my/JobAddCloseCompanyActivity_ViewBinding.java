/*
 * Binds JobAddCloseCompanyActivity's layout into the activity. The back view, the right-hand title
 * text and job_cancle are each stored in a field and given a listener that calls onViewClicked
 * with the clicked view. The title, an EditText, a ListView, a LinearLayout and the title bar are
 * stored as plain fields. The three clickable views are also kept here so that unbind can remove
 * their listeners after the activity's eight fields are nulled. A second unbind throws.
 */
package com.solrorel.shq.ui.activity.job.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class JobAddCloseCompanyActivity_ViewBinding implements Unbinder {
  private JobAddCloseCompanyActivity target;

  /**
   * Private copies of the three clickable views; unbind uses them after the activity's own
   * references are gone.
   */
  private View ivBackView;

  private View tvRightTextView;

  private View jobCancleView;

  public JobAddCloseCompanyActivity_ViewBinding(JobAddCloseCompanyActivity target) {
    // The default search root is the decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public JobAddCloseCompanyActivity_ViewBinding(final JobAddCloseCompanyActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The right-hand title text becomes a field and a click target through one lookup.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // job_cancle must be an ImageView; castView throws otherwise, after the lookup but before any
    // listener is set.
    view = Utils.findRequiredView(source, R.id.job_cancle, "field 'jobCancle' and method 'onViewClicked'");
    target.jobCancle = Utils.castView(view, R.id.job_cancle, "field 'jobCancle'", ImageView.class);
    jobCancleView = view;
    // Third listener on the shared handler; onViewClicked receives the view, so it can tell the
    // back view, the right text and job_cancle apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddClose = Utils.findRequiredViewAsType(source, R.id.et_addClose, "field 'etAddClose'", EditText.class);
    target.companyListview = Utils.findRequiredViewAsType(source, R.id.company_listview, "field 'companyListview'", ListView.class);
    target.linearTishi = Utils.findRequiredViewAsType(source, R.id.linear_tishi, "field 'linearTishi'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    JobAddCloseCompanyActivity target = this.target;
    // Without this check, a second call would reach ivBackView.setOnClickListener on a null
    // reference and throw a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.jobCancle = null;
    target.etAddClose = null;
    target.companyListview = null;
    target.linearTishi = null;
    target.rlTitle = null;

    // Listeners are removed only after the target check, so each anonymous listener, and the
    // target it captured, is released once.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    jobCancleView.setOnClickListener(null);
    jobCancleView = null;
  }
}
