/*
 * Binds JobWorkingareaActivity's title text, right-hand title text, title bar and ListView into
 * the activity. Clicks on the right-hand text and on the back view go to onClick with the clicked
 * view. unbind nulls the four fields, then removes both listeners through the references kept
 * here, and it throws if run twice.
 */
package com.solrorel.shq.ui.activity.job.homepage;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class JobWorkingareaActivity_ViewBinding implements Unbinder {
  private JobWorkingareaActivity target;

  /**
   * Held so that unbind can reach the view after the activity's tvRightText field has been nulled.
   */
  private View tvRightTextView;

  private View ivBackView;

  public JobWorkingareaActivity_ViewBinding(JobWorkingareaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JobWorkingareaActivity_ViewBinding(final JobWorkingareaActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A single lookup supplies both the typed field and the listener's view; the text names both
    // users in any failure message.
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onClick'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // Shares onClick with the right-hand text, and the passed view lets the handler branch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobWorkingareaActivity target = this.target;
    // If unbind runs twice, it throws here rather than calling methods on the nulled references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRightText = null;
    target.rlTitle = null;
    target.mListView = null;

    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
