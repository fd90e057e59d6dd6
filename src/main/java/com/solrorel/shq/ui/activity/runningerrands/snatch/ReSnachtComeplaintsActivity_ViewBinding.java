/*
 * Fills ReSnachtComeplaintsActivity's title, remarks editor, order code, two images and remarks
 * text. It sends clicks on the back arrow, both images and the submit text to one
 * onViewClicked(View). Each clicked view is kept in its own field so unbind can remove its
 * listener after nulling the activity's fields, and unbind may run once only.
 */
package com.solrorel.shq.ui.activity.runningerrands.snatch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

/**
 * Binds the views and clicks of the screen (ButterKnife generated form); a required lookup throws if its id is missing from the layout.
 */
public class ReSnachtComeplaintsActivity_ViewBinding implements Unbinder {
  private ReSnachtComeplaintsActivity target;

  /**
   * Back-arrow view, held only for listener removal in unbind.
   */
  private View view7ff07ea5;

  private View view7f3144e7;

  private View view7f38155d;

  private View view7f41e7d2;

  @UiThread
  public ReSnachtComeplaintsActivity_ViewBinding(ReSnachtComeplaintsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReSnachtComeplaintsActivity_ViewBinding(final ReSnachtComeplaintsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    target.tvOrdercode = Utils.findRequiredViewAsType(source, R.id.tv_ordercode, "field 'tvOrdercode'", TextView.class);
    // ivImg1 and ivImg2 are looked up again below for their clicks; the same id yields the same
    // view both times.
    target.ivImg1 = Utils.findRequiredViewAsType(source, R.id.iv_re_complaints_img1, "field 'ivImg1'", ImageView.class);
    target.ivImg2 = Utils.findRequiredViewAsType(source, R.id.iv_re_complaints_img2, "field 'ivImg2'", ImageView.class);
    target.tv_re_complaints_remarks = Utils.findRequiredViewAsType(source, R.id.tv_re_complaints_remarks, "field 'tv_re_complaints_remarks'", TextView.class);
    // The back arrow has no field on the activity, only a click binding, so unbind reaches it
    // solely through view7ff07ea5.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7ff07ea5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method with the clicked view, whose id tells the
        // activity whether back, image one, image two or submit was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_re_complaints_img1, "method 'onViewClicked'");
    view7f3144e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_re_complaints_img2, "method 'onViewClicked'");
    view7f38155d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit text is found only for its click; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.tv_re_complaints_submit, "method 'onViewClicked'");
    view7f41e7d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReSnachtComeplaintsActivity target = this.target;
    // Clearing target first makes a repeat unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etRemarks = null;
    target.tvOrdercode = null;
    target.ivImg1 = null;
    target.ivImg2 = null;
    target.tv_re_complaints_remarks = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    view7ff07ea5.setOnClickListener(null);
    view7ff07ea5 = null;
    view7f3144e7.setOnClickListener(null);
    view7f3144e7 = null;
    view7f38155d.setOnClickListener(null);
    view7f38155d = null;
    view7f41e7d2.setOnClickListener(null);
    view7f41e7d2 = null;
  }
}
