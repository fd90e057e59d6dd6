/*
 * Connects IntroduceMerchantsActivity's form to its fields: back button, title, get-the-address
 * and submit text views, store name, business address text, contact name and phone inputs, and a
 * business-scope spinner. The three clickable views (back, get-the-address, submit) all call
 * onViewClicked(View) with the tapped view. Each clickable view is also kept in its own field so
 * unbind can detach its listener, which it does after clearing the nine activity fields.
 */
package com.solrorel.shq.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class IntroduceMerchantsActivity_ViewBinding implements Unbinder {
  private IntroduceMerchantsActivity target;

  private View ivBackView;

  /**
   * Kept for unbind, like the other two ...View fields.
   */
  private View tvGetTheAddressView;

  private View tvSubmitView;

  public IntroduceMerchantsActivity_ViewBinding(IntroduceMerchantsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order; a missing or wrongly typed view throws at that lookup and leaves the
   * later fields unset.
   */
  public IntroduceMerchantsActivity_ViewBinding(final IntroduceMerchantsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_getTheAddress, "field 'tvGetTheAddress' and method 'onViewClicked'");
    target.tvGetTheAddress = Utils.castView(view, R.id.tv_getTheAddress, "field 'tvGetTheAddress'", TextView.class);
    tvGetTheAddressView = view;
    // Same handler as the back button; onViewClicked has to tell this view from the other two by
    // the argument it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNameOfStore = Utils.findRequiredViewAsType(source, R.id.et_nameOfStore, "field 'etNameOfStore'", EditText.class);
    // Bound as a TextView while its neighbours are EditTexts; if the layout turns it into another
    // widget class, the class here must change too or castView throws.
    target.tvBusinessAddress = Utils.findRequiredViewAsType(source, R.id.tv_businessAddress, "field 'tvBusinessAddress'", TextView.class);
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contactName, "field 'etContactName'", EditText.class);
    target.etContactPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_contactPhoneNumber, "field 'etContactPhoneNumber'", EditText.class);
    // Only the spinner reference is bound; no selection listener is attached here.
    target.spBusinessScope = Utils.findRequiredViewAsType(source, R.id.sp_businessScope, "field 'spBusinessScope'", Spinner.class);
  }

  @Override
  public void unbind() {
    IntroduceMerchantsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvGetTheAddress = null;
    target.tvSubmit = null;
    target.etNameOfStore = null;
    target.tvBusinessAddress = null;
    target.etContactName = null;
    target.etContactPhoneNumber = null;
    target.spBusinessScope = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    // Each removal pairs with one setOnClickListener in the constructor; adding a clickable view
    // means adding both.
    tvGetTheAddressView.setOnClickListener(null);
    tvGetTheAddressView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
