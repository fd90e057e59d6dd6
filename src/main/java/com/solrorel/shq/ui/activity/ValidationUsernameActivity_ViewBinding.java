/*
 * Binds ValidationUsernameActivity's title, username and code inputs and the code image, and sends
 * clicks on the code image, the back icon and the validate button to one onClick method. The image
 * is both a field and a click source, so one lookup serves both. unbind clears the four fields and
 * then the three listeners, and throws on a second call.
 */
package com.solrorel.shq.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class ValidationUsernameActivity_ViewBinding implements Unbinder {
  private ValidationUsernameActivity target;

  private View ivValidationCodeView;

  private View ivBackView;

  private View btnValidationView;

  public ValidationUsernameActivity_ViewBinding(ValidationUsernameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ValidationUsernameActivity_ViewBinding(final ValidationUsernameActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    // Throws IllegalStateException naming this description if iv_validation_code is absent;
    // castView then throws if the found view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_validation_code, "field 'ivCode' and method 'onClick'");
    target.ivCode = Utils.castView(view, R.id.iv_validation_code, "field 'ivCode'", ImageView.class);
    ivValidationCodeView = view;
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable runs, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All three listeners pass the clicked view, so onClick separates them by id.
    view = Utils.findRequiredView(source, R.id.btn_validation, "method 'onClick'");
    btnValidationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ValidationUsernameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etUsername = null;
    target.ivCode = null;
    target.etCode = null;

    ivValidationCodeView.setOnClickListener(null);
    ivValidationCodeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnValidationView.setOnClickListener(null);
    btnValidationView = null;
  }
}
