/*
 * Looks up the user name and password rows, with their icons, lines and edit texts, plus the
 * consent box, and stores them in the activity's fields. Six further views have their clicks
 * routed to the activity's single onClick, which tells them apart by view id. Each of those
 * clickable views is kept in a field of this class so unbind can take its listener off. unbind
 * works once per binding and nulls everything.
 */
package com.solrorel.shq.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These six fields exist only for unbind; the activity gets no field for these views.
   */
  private View tvLoginFindpasswordView;

  private View btnLoginLoginView;

  private View tvLoginRegistrationView;

  private View btnLoginBackView;

  private View tvRegistrationProtocolView;

  private View tvPrivacyPolicyView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the root of every lookup, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: an absent id or a view of the wrong type fails during binding instead of
    // later.
    target.llUsername = Utils.findRequiredViewAsType(source, R.id.ll_username, "field 'llUsername'", LinearLayout.class);
    target.ivUsername = Utils.findRequiredViewAsType(source, R.id.iv_username, "field 'ivUsername'", ImageView.class);
    target.tvLineUsername = Utils.findRequiredViewAsType(source, R.id.tv_line_username, "field 'tvLineUsername'", TextView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.ivPassword = Utils.findRequiredViewAsType(source, R.id.iv_password, "field 'ivPassword'", ImageView.class);
    target.tvLinePassword = Utils.findRequiredViewAsType(source, R.id.tv_line_password, "field 'tvLinePassword'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.cbIsConsent = Utils.findRequiredViewAsType(source, R.id.cb_isConsent, "field 'cbIsConsent'", CheckBox.class);
    // Looked up as a plain View, since only its click is bound and no activity field receives it.
    view = Utils.findRequiredView(source, R.id.tv_login_findpassword, "method 'onClick'");
    tvLoginFindpasswordView = view;
    // All six listeners call the same onClick with the clicked view. DebouncingOnClickListener
    // ignores clicks that arrive in quick succession, so one fast double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_login, "method 'onClick'");
    btnLoginLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_registration, "method 'onClick'");
    tvLoginRegistrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_back, "method 'onClick'");
    btnLoginBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registration_protocol, "method 'onClick'");
    tvRegistrationProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacyPolicy, "method 'onClick'");
    tvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llUsername = null;
    target.ivUsername = null;
    target.tvLineUsername = null;
    target.etUsername = null;
    target.llPassword = null;
    target.ivPassword = null;
    target.tvLinePassword = null;
    target.etPassword = null;
    target.cbIsConsent = null;

    // Clearing each listener drops the anonymous class's hold on target, so these views no longer
    // keep the activity reachable.
    tvLoginFindpasswordView.setOnClickListener(null);
    tvLoginFindpasswordView = null;
    btnLoginLoginView.setOnClickListener(null);
    btnLoginLoginView = null;
    tvLoginRegistrationView.setOnClickListener(null);
    tvLoginRegistrationView = null;
    btnLoginBackView.setOnClickListener(null);
    btnLoginBackView = null;
    tvRegistrationProtocolView.setOnClickListener(null);
    tvRegistrationProtocolView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
  }
}
