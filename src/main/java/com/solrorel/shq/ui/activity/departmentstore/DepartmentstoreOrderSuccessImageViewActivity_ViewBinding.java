/*
 * Binds the image view and the pay button of a DepartmentstoreOrderSuccessImageViewActivity by
 * resource id and nulls both on unbind. The button's click handling is not wired here.
 */
package com.solrorel.shq.ui.activity.departmentstore;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class DepartmentstoreOrderSuccessImageViewActivity_ViewBinding implements Unbinder {
  private DepartmentstoreOrderSuccessImageViewActivity target;

  public DepartmentstoreOrderSuccessImageViewActivity_ViewBinding(
      DepartmentstoreOrderSuccessImageViewActivity target) {
    // Looks the views up in the window's decor view, so this only works once the activity's layout
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public DepartmentstoreOrderSuccessImageViewActivity_ViewBinding(
      DepartmentstoreOrderSuccessImageViewActivity target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.btnMyOrderItemFootViewPay = Utils.findRequiredViewAsType(source, R.id.btn_my_order_item_foot_view_pay, "field 'btnMyOrderItemFootViewPay'", Button.class);
  }

  @Override
  public void unbind() {
    DepartmentstoreOrderSuccessImageViewActivity target = this.target;
    // Guards against a second release: target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.btnMyOrderItemFootViewPay = null;
  }
}
