/*
 * Wires JobExpectationPositionActivity to its layout: five views are looked up by id and stored in
 * the activity's fields, and clicks on the back view go to the activity's onClick. unbind reverses
 * this by clearing the fields and the listener, and it may run only once per instance.
 */
package com.solrorel.shq.ui.activity.job.homepage;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class JobExpectationPositionActivity_ViewBinding implements Unbinder {
  private JobExpectationPositionActivity target;

  /**
   * Kept only so unbind can remove the click listener, because the back view is not stored on the
   * activity.
   */
  private View ivBackView;

  public JobExpectationPositionActivity_ViewBinding(JobExpectationPositionActivity target) {
    // The default source is the window's decor view, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public JobExpectationPositionActivity_ViewBinding(final JobExpectationPositionActivity target,
      View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_outer, "field 'linearLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_scrollText, "field 'scrollView'", ScrollView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.el_type_expectationposition, "field 'listView'", ExpandableListView.class);
    // This is a required lookup: a layout without iv_back makes construction throw, and this text
    // names onClick in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobExpectationPositionActivity target = this.target;
    // A null target means unbind already ran; stopping here keeps the listener reset below from
    // using the cleared ivBackView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvTitle = null;
    target.linearLayout = null;
    target.scrollView = null;
    target.listView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
