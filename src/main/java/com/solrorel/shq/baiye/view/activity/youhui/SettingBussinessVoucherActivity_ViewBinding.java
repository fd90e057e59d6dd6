/*
 * Binds the voucher settings screen into SettingBussinessVoucherActivity. The title is stored, and
 * the back row plus four voucher rows (ll_voucher1 to ll_voucher4) are stored and made to call
 * onViewClicked. The five clickable views are kept privately, so unbind can detach their listeners
 * after it clears the activity's six fields. Binding needs every id present under the root, and
 * unbind works only once.
 */
package com.solrorel.shq.baiye.view.activity.youhui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class SettingBussinessVoucherActivity_ViewBinding implements Unbinder {
  private SettingBussinessVoucherActivity target;

  private View rlReturnBackView;

  /**
   * Like the other voucher references, held only so unbind can detach the listener.
   */
  private View llVoucher1View;

  private View llVoucher2View;

  private View llVoucher3View;

  private View llVoucher4View;

  public SettingBussinessVoucherActivity_ViewBinding(SettingBussinessVoucherActivity target) {
    // The decor view root needs the activity's content view already set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingBussinessVoucherActivity_ViewBinding(final SettingBussinessVoucherActivity target,
      View source) {
    this.target = target;

    View view;
    // The title is bound first; if its id is missing, the constructor throws before any listener
    // is attached.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_return_back, "field 'rl_return_back' and method 'onViewClicked'");
    target.rl_return_back = Utils.castView(view, R.id.rl_return_back, "field 'rl_return_back'", RelativeLayout.class);
    rlReturnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four voucher rows are LinearLayouts that all call the same handler. Selecting the second
    // one passes the view with id R.id.ll_voucher2, and the handler must match on that id.
    view = Utils.findRequiredView(source, R.id.ll_voucher1, "field 'll_voucher1' and method 'onViewClicked'");
    target.ll_voucher1 = Utils.castView(view, R.id.ll_voucher1, "field 'll_voucher1'", LinearLayout.class);
    llVoucher1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_voucher2, "field 'll_voucher2' and method 'onViewClicked'");
    target.ll_voucher2 = Utils.castView(view, R.id.ll_voucher2, "field 'll_voucher2'", LinearLayout.class);
    llVoucher2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_voucher3, "field 'll_voucher3' and method 'onViewClicked'");
    target.ll_voucher3 = Utils.castView(view, R.id.ll_voucher3, "field 'll_voucher3'", LinearLayout.class);
    llVoucher3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_voucher4, "field 'll_voucher4' and method 'onViewClicked'");
    target.ll_voucher4 = Utils.castView(view, R.id.ll_voucher4, "field 'll_voucher4'", LinearLayout.class);
    llVoucher4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingBussinessVoucherActivity target = this.target;
    // Reading target into a local, checking it and nulling the field makes repeat calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rl_return_back = null;
    target.ll_voucher1 = null;
    target.ll_voucher2 = null;
    target.ll_voucher3 = null;
    target.ll_voucher4 = null;

    // Clearing the listeners removes each row's reference back to the activity.
    rlReturnBackView.setOnClickListener(null);
    rlReturnBackView = null;
    llVoucher1View.setOnClickListener(null);
    llVoucher1View = null;
    llVoucher2View.setOnClickListener(null);
    llVoucher2View = null;
    llVoucher3View.setOnClickListener(null);
    llVoucher3View = null;
    llVoucher4View.setOnClickListener(null);
    llVoucher4View = null;
  }
}
