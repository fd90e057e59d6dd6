/*
 * Connects JobWriteContentActivity to its layout. The constructor looks up the title bar, the
 * content editor, the counter text and the title text, and stores them in the activity's fields.
 * Clicks on the right-hand title text and on the back icon both go to the activity's single
 * onViewClicked, which tells them apart by the view passed in. unbind() undoes all of this and may
 * run only once per binding.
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

public class JobWriteContentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to refuse a second call.
   */
  private JobWriteContentActivity target;

  /**
   * Kept only so unbind can detach the listener; ivBackView below does the same for the back icon,
   * which has no activity field.
   */
  private View tvRightTextView;

  private View ivBackView;

  public JobWriteContentActivity_ViewBinding(JobWriteContentActivity target) {
    // With no root given, the whole window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public JobWriteContentActivity_ViewBinding(final JobWriteContentActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // One lookup serves both the field and the click listener, and the description string names
    // both in the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    JobWriteContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvRightText = null;
    target.etContent = null;
    target.tvCount = null;
    target.tvTitle = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity after unbinding.
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
