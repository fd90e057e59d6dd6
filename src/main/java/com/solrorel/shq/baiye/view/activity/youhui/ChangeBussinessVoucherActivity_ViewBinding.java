/*
 * Connects the activity's annotated fields to views found under a root view and sends clicks on
 * six of them to target.onViewClicked. The one-argument constructor uses the window's decor view
 * as that root. unbind clears the fields and the listeners and may run only once.
 */
package com.solrorel.shq.baiye.view.activity.youhui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

/**
 * Holds the target, plus each clickable view, so that unbind can later detach the listeners.
 */
public class ChangeBussinessVoucherActivity_ViewBinding implements Unbinder {
  private ChangeBussinessVoucherActivity target;

  /**
   * This field and the other five View fields are kept only so that unbind can remove their click
   * listeners.
   */
  private View rlReturnBackView;

  private View imgVoucher1View;

  private View imgVoucher2View;

  private View llEndTimeView;

  private View llStartTimeView;

  private View tvConfirmAddView;

  @UiThread
  public ChangeBussinessVoucherActivity_ViewBinding(ChangeBussinessVoucherActivity target) {
    // Every lookup is required, so this must run after the activity's content view is set;
    // otherwise the first lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeBussinessVoucherActivity_ViewBinding(final ChangeBussinessVoucherActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is missing or the
    // view has a different type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // A clickable view is looked up and then cast in a separate step, so the same View reference
    // can also receive the listener.
    view = Utils.findRequiredView(source, R.id.rl_return_back, "field 'rl_return_back' and method 'onViewClicked'");
    target.rl_return_back = Utils.castView(view, R.id.rl_return_back, "field 'rl_return_back'", RelativeLayout.class);
    rlReturnBackView = view;
    // The debouncing listener drops clicks that arrive before the previous click is re-enabled on
    // the main thread. Rapid taps on the same view are filtered this way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_voucher1 = Utils.findRequiredViewAsType(source, R.id.tv_voucher1, "field 'tv_voucher1'", TextView.class);
    target.tv_voucher2 = Utils.findRequiredViewAsType(source, R.id.tv_voucher2, "field 'tv_voucher2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_voucher1, "field 'img_voucher1' and method 'onViewClicked'");
    target.img_voucher1 = Utils.castView(view, R.id.img_voucher1, "field 'img_voucher1'", ImageView.class);
    imgVoucher1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_voucher2, "field 'img_voucher2' and method 'onViewClicked'");
    target.img_voucher2 = Utils.castView(view, R.id.img_voucher2, "field 'img_voucher2'", ImageView.class);
    imgVoucher2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ed_voucher2 = Utils.findRequiredViewAsType(source, R.id.ed_voucher2, "field 'ed_voucher2'", EditText.class);
    target.ed_voucher1 = Utils.findRequiredViewAsType(source, R.id.ed_voucher1, "field 'ed_voucher1'", EditText.class);
    target.ed_remarks = Utils.findRequiredViewAsType(source, R.id.ed_remarks, "field 'ed_remarks'", EditText.class);
    target.rl_voucher2 = Utils.findRequiredViewAsType(source, R.id.rl_voucher2, "field 'rl_voucher2'", RelativeLayout.class);
    target.rl_voucher1 = Utils.findRequiredViewAsType(source, R.id.rl_voucher1, "field 'rl_voucher1'", RelativeLayout.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'll_end_time' and method 'onViewClicked'");
    target.ll_end_time = Utils.castView(view, R.id.ll_end_time, "field 'll_end_time'", LinearLayout.class);
    llEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'll_start_time' and method 'onViewClicked'");
    target.ll_start_time = Utils.castView(view, R.id.ll_start_time, "field 'll_start_time'", LinearLayout.class);
    llStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_add, "field 'tv_confirm_add' and method 'onViewClicked'");
    target.tv_confirm_add = Utils.castView(view, R.id.tv_confirm_add, "field 'tv_confirm_add'", TextView.class);
    tvConfirmAddView = view;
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
    ChangeBussinessVoucherActivity target = this.target;
    // A second call fails, since the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a failure further down still marks the bindings as cleared.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
    target.tv_title = null;
    target.rl_return_back = null;
    target.tv_voucher1 = null;
    target.tv_voucher2 = null;
    target.img_voucher1 = null;
    target.img_voucher2 = null;
    target.ed_voucher2 = null;
    target.ed_voucher1 = null;
    target.ed_remarks = null;
    target.rl_voucher2 = null;
    target.rl_voucher1 = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.ll_end_time = null;
    target.ll_start_time = null;
    target.tv_confirm_add = null;

    // Each listener is removed before the view reference is dropped, so the views no longer refer
    // back to the activity.
    rlReturnBackView.setOnClickListener(null);
    rlReturnBackView = null;
    imgVoucher1View.setOnClickListener(null);
    imgVoucher1View = null;
    imgVoucher2View.setOnClickListener(null);
    imgVoucher2View = null;
    llEndTimeView.setOnClickListener(null);
    llEndTimeView = null;
    llStartTimeView.setOnClickListener(null);
    llStartTimeView = null;
    tvConfirmAddView.setOnClickListener(null);
    tvConfirmAddView = null;
  }
}
