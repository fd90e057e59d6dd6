/*
 * Connects the rating screen's fields to views found under a root view and sends taps on the
 * submit text and the back icon to the activity's onViewClicked through debouncing click
 * listeners. unbind reverses this by clearing the fields and detaching the listeners.
 */
package com.solrorel.shq.ui.activity.runningerrands.initiate;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;
import com.solrorel.shq.widget.StarRatingBar;

public class REAppraiseRunningListActivity_ViewBinding implements Unbinder {
  private REAppraiseRunningListActivity target;

  /**
   * Kept so that unbind can remove the submit view's click listener.
   */
  private View view2131300115;

  /**
   * Kept so that unbind can remove the back icon's click listener.
   */
  private View view2131297364;

  public REAppraiseRunningListActivity_ViewBinding(REAppraiseRunningListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public REAppraiseRunningListActivity_ViewBinding(final REAppraiseRunningListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is absent or has the
    // wrong type, so the layout must contain all eight views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.srbRunASingleSpeed = Utils.findRequiredViewAsType(source, R.id.srb_re_appraiserunninglist_runasinglespeed, "field 'srbRunASingleSpeed'", StarRatingBar.class);
    target.srbServiceAttitude = Utils.findRequiredViewAsType(source, R.id.srb_re_appraiserunninglist_serviceattitude, "field 'srbServiceAttitude'", StarRatingBar.class);
    target.cbAttitudecontent1 = Utils.findRequiredViewAsType(source, R.id.cb_re_appraiserunninglist_attitudecontent1, "field 'cbAttitudecontent1'", CheckBox.class);
    target.cbAttitudecontent2 = Utils.findRequiredViewAsType(source, R.id.cb_re_appraiserunninglist_attitudecontent2, "field 'cbAttitudecontent2'", CheckBox.class);
    target.cbAttitudecontent3 = Utils.findRequiredViewAsType(source, R.id.cb_re_appraiserunninglist_attitudecontent3, "field 'cbAttitudecontent3'", CheckBox.class);
    target.cbAttitudecontent4 = Utils.findRequiredViewAsType(source, R.id.cb_re_appraiserunninglist_attitudecontent4, "field 'cbAttitudecontent4'", CheckBox.class);
    // One lookup serves both as the tvSubmit field and as the click target; the view is cast and
    // then stored for later unbinding.
    view = Utils.findRequiredView(source, R.id.tv_re_appraiserunninglist_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_re_appraiserunninglist_submit, "field 'tvSubmit'", TextView.class);
    view2131300115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131297364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    REAppraiseRunningListActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.srbRunASingleSpeed = null;
    target.srbServiceAttitude = null;
    target.cbAttitudecontent1 = null;
    target.cbAttitudecontent2 = null;
    target.cbAttitudecontent3 = null;
    target.cbAttitudecontent4 = null;
    target.tvSubmit = null;

    // Listeners are detached so the views no longer call into the activity after unbinding.
    view2131300115.setOnClickListener(null);
    view2131300115 = null;
    view2131297364.setOnClickListener(null);
    view2131297364 = null;
  }
}
