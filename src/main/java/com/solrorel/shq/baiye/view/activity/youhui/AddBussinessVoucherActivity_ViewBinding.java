/*
 * ButterKnife binding for the voucher form. The constructor finds each view by id, stores it in
 * the activity's field and fails when a view is absent or of the wrong class. Six clickable views
 * get debounced listeners that forward to onViewClicked, and each is kept in a field so unbind can
 * detach it. unbind nulls the activity's fields and listeners and works once.
 */
package com.solrorel.shq.baiye.view.activity.youhui;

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

public class AddBussinessVoucherActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private AddBussinessVoucherActivity target;

  private View rlReturnBackView;

  private View imgVoucher1View;

  private View imgVoucher2View;

  private View llEndTimeView;

  private View llStartTimeView;

  private View tvConfirmAddView;

  public AddBussinessVoucherActivity_ViewBinding(AddBussinessVoucherActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddBussinessVoucherActivity_ViewBinding(final AddBussinessVoucherActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws when tv_title is missing from the layout or is not a TextView, so the activity never
    // gets a null or mistyped view.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_return_back, "field 'rl_return_back' and method 'onViewClicked'");
    target.rl_return_back = Utils.castView(view, R.id.rl_return_back, "field 'rl_return_back'", RelativeLayout.class);
    // Kept so unbind can remove this listener later.
    rlReturnBackView = view;
    // Suppresses repeat clicks delivered in quick succession before forwarding the view to the
    // shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields like these have no listener, so they need no stored view for unbind.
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
    // The confirm button also forwards to onViewClicked, which tells it apart by its id.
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
  public void unbind() {
    AddBussinessVoucherActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a later call hits the check above.
    this.target = null;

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

    // Detaching each listener drops its reference to the activity held through the captured
    // target.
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
