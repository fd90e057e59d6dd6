/*
 * Finds the title and the three password edit texts by id and stores them in the activity's
 * fields. Clicks on the back icon and the submit button go to the activity's onClick. Both click
 * views are kept here so unbind can remove their listeners, and unbind runs once per binding.
 */
package com.solrorel.shq.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class ModificationPasswordActivity_ViewBinding implements Unbinder {
  private ModificationPasswordActivity target;

  private View ivBackView;

  private View btnModificationpasswordSubmitView;

  public ModificationPasswordActivity_ViewBinding(ModificationPasswordActivity target) {
    // Binds against the window's decor view, which needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ModificationPasswordActivity_ViewBinding(final ModificationPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_oldPassword, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etNewPasswordCopy = Utils.findRequiredViewAsType(source, R.id.et_new_password_copy, "field 'etNewPasswordCopy'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // Both views share one onClick, which has to tell them apart by view id; quick repeat clicks
    // are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_modificationpassword_submit, "method 'onClick'");
    btnModificationpasswordSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModificationPasswordActivity target = this.target;
    // A second call throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etNewPasswordCopy = null;

    // Removing the listeners drops their references to target, so the views no longer hold the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnModificationpasswordSubmitView.setOnClickListener(null);
    btnModificationpasswordSubmitView = null;
  }
}
