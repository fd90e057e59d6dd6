/*
 * Binds IntroductionCustomerActivity's back button, title, submit text view and two text inputs,
 * for the applicant's name and a reference phone number. Taps on back and submit both reach
 * onViewClicked(View) through debouncing listeners, with the tapped view as the argument. Unbind
 * nulls the five activity fields, then removes both listeners through the views kept in ivBackView
 * and tvSubmitView.
 */
package com.solrorel.shq.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class IntroductionCustomerActivity_ViewBinding implements Unbinder {
  private IntroductionCustomerActivity target;

  private View ivBackView;

  /**
   * Kept so unbind can detach the submit listener; the activity's own field is nulled separately.
   */
  private View tvSubmitView;

  public IntroductionCustomerActivity_ViewBinding(IntroductionCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntroductionCustomerActivity_ViewBinding(final IntroductionCustomerActivity target,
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
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // Debounced, so a quick second tap on submit is dropped rather than handled again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNameOfApplicant = Utils.findRequiredViewAsType(source, R.id.et_nameOfApplicant, "field 'etNameOfApplicant'", EditText.class);
    target.etTheReferencePhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_theReferencePhoneNumber, "field 'etTheReferencePhoneNumber'", EditText.class);
  }

  @Override
  public void unbind() {
    IntroductionCustomerActivity target = this.target;
    // A repeat call stops here instead of reaching setOnClickListener on an ivBackView that the
    // first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSubmit = null;
    target.etNameOfApplicant = null;
    target.etTheReferencePhoneNumber = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
