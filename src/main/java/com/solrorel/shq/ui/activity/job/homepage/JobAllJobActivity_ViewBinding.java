/*
 * Binds JobAllJobActivity's screen: title bar, name and address texts, a view pager and a radio
 * group. It also wires four click-only views, a phone icon, a back icon and two radio buttons,
 * into onViewClicked(View). None of the four clickable views is stored on the activity; they are
 * kept here only for listener removal. unbind clears the six fields and four listeners, and throws
 * on a second call.
 */
package com.solrorel.shq.ui.activity.job.homepage;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class JobAllJobActivity_ViewBinding implements Unbinder {
  private JobAllJobActivity target;

  /**
   * These four views get listeners but no activity field, so unbind reaches them only through this
   * class.
   */
  private View ivJobAlljobPhoneView;

  private View ivBackView;

  private View rb1View;

  private View rb2View;

  /**
   * Roots the lookups at the decor view, so setContentView must have run first.
   */
  public JobAllJobActivity_ViewBinding(JobAllJobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JobAllJobActivity_ViewBinding(final JobAllJobActivity target, View source) {
    this.target = target;

    View view;
    // Six views bound as fields without listeners. Each lookup fails if its id is missing or has
    // the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // Click-only binding; the error text names just the method because no field is filled.
    view = Utils.findRequiredView(source, R.id.iv_job_alljob_phone, "method 'onViewClicked'");
    ivJobAlljobPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Taps on both radio buttons go to the same onViewClicked, which receives the tapped button.
    // The radio group itself has no listener here.
    view = Utils.findRequiredView(source, R.id.rb1, "method 'onViewClicked'");
    rb1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb2, "method 'onViewClicked'");
    rb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobAllJobActivity target = this.target;
    // target was cleared by the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.tvName = null;
    target.tvAddress = null;
    target.mViewPager = null;
    target.radioGroup = null;

    // Resetting each listener drops the activity reference held by its debounced listener.
    ivJobAlljobPhoneView.setOnClickListener(null);
    ivJobAlljobPhoneView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rb1View.setOnClickListener(null);
    rb1View = null;
    rb2View.setOnClickListener(null);
    rb2View = null;
  }
}
