/*
 * Binds a FreightInTheOrder's title bar, two buttons and five text views from source into its
 * fields. Three views, those bound as ivBack, OnAndAffDutyButton and TodayTargetButton, get
 * debouncing listeners that all call target.onViewClicked(v), so the fragment must tell them apart
 * by v. Those three views are also held in this object's fields, and unbind uses them to detach
 * the listeners after it nulls the fragment's fields. A second unbind throws
 * IllegalStateException.
 */
package com.solrorel.shq.ui.fragment.freight;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class FreightInTheOrder_ViewBinding implements Unbinder {
  private FreightInTheOrder target;

  /**
   * This field and the next two are set in the constructor and read only by unbind, which removes
   * each listener before nulling the field.
   */
  private View view2131297364;

  private View view2131298235;

  private View view2131299144;

  public FreightInTheOrder_ViewBinding(final FreightInTheOrder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.on_and_off_duty_button, "field 'OnAndAffDutyButton' and method 'onViewClicked'");
    target.OnAndAffDutyButton = Utils.castView(view, R.id.on_and_off_duty_button, "field 'OnAndAffDutyButton'", Button.class);
    view2131298235 = view;
    // This listener shares target.onViewClicked with the other two. A tap here is dropped if
    // another debounced click is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.today_target_button, "field 'TodayTargetButton' and method 'onViewClicked'");
    target.TodayTargetButton = Utils.castView(view, R.id.today_target_button, "field 'TodayTargetButton'", Button.class);
    view2131299144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining five views get no listener and are only written into the fragment. Each lookup
    // throws IllegalStateException if its id is missing or the view is not a TextView.
    target.Statetv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'Statetv'", TextView.class);
    target.AlreadyGrabSingleTv = Utils.findRequiredViewAsType(source, R.id.already_grab_single_tv, "field 'AlreadyGrabSingleTv'", TextView.class);
    target.SubscribeTvCount = Utils.findRequiredViewAsType(source, R.id.subscribe_tv_count, "field 'SubscribeTvCount'", TextView.class);
    target.GainsMoneyTv = Utils.findRequiredViewAsType(source, R.id.gainsMoney_tv, "field 'GainsMoneyTv'", TextView.class);
    target.DistanceTargetTv = Utils.findRequiredViewAsType(source, R.id.distance_target_tv, "field 'DistanceTargetTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The method reads target into a local, then nulls this.target so a repeated call throws
    // instead of clearing the fields twice.
    FreightInTheOrder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.OnAndAffDutyButton = null;
    target.TodayTargetButton = null;
    target.Statetv = null;
    target.AlreadyGrabSingleTv = null;
    target.SubscribeTvCount = null;
    target.GainsMoneyTv = null;
    target.DistanceTargetTv = null;

    view2131297364.setOnClickListener(null);
    view2131297364 = null;
    view2131298235.setOnClickListener(null);
    view2131298235 = null;
    view2131299144.setOnClickListener(null);
    view2131299144 = null;
  }
}
