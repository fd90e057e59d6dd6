/*
 * Binds ResetPasswordActivity's title and two password fields to views in its layout, and sends
 * clicks on the back icon and the confirm button to the same onClick method. Construction looks up
 * every view and attaches debounced listeners; unbind reverses both and throws if the binding was
 * already cleared.
 */
package com.solrorel.shq.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View ivBackView;

  private View btnResetpasswordConfirmView;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_resetpassword_password, "field 'etPassword'", EditText.class);
    target.etPasswordCopy = Utils.findRequiredViewAsType(source, R.id.et_resetpassword_password_copy, "field 'etPasswordCopy'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the clicked view, so onClick must tell back from confirm by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_resetpassword_confirm, "method 'onClick'");
    btnResetpasswordConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // target is read into a local and this.target is nulled before the fields are cleared, so a
    // second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etPassword = null;
    target.etPasswordCopy = null;

    // Removing the listeners drops the references to the activity that each anonymous listener
    // holds.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnResetpasswordConfirmView.setOnClickListener(null);
    btnResetpasswordConfirmView = null;
  }
}
