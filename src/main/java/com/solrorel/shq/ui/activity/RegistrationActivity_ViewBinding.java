/*
 * Looks up the registration screen's views inside a source view, stores them in the activity's
 * fields, and sends clicks on seven of those views to `target.onClick` through debouncing
 * listeners. The one-argument constructor uses the activity's window decor view as the source. The
 * other constructor does all the work. Each clickable view is also kept in its own field so that
 * `unbind` can detach its listener later. `unbind` clears the sixteen activity fields and the
 * seven listeners, and it can run only once, because a second call throws.
 */
package com.solrorel.shq.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class RegistrationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. `unbind` sets it to null, and that null is how a repeated
   * `unbind` is detected.
   */
  private RegistrationActivity target;

  /**
   * Holds the get-code view only so that `unbind` can remove its click listener. The six view
   * fields below do the same for their own clickable views.
   */
  private View view2131300287;

  private View view2131297587;

  private View view2131300291;

  private View view2131296567;

  private View view2131297364;

  private View view2131300082;

  private View view2131300289;

  /**
   * Binds against the window's decor view, so the layout must already be attached. Otherwise the
   * required lookups find nothing and throw.
   */
  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity field if there is
    // one, kept in its own field, and then given a listener.
    View view;
    // Each required lookup throws if the id is missing from `source` or the view has the wrong
    // type. The quoted description is what that error message names.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_registration_username, "field 'etUsername'", EditText.class);
    target.tvUsernameTip = Utils.findRequiredViewAsType(source, R.id.tv_registration_username_tip, "field 'tvUsernameTip'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_registration_password, "field 'etPassword'", EditText.class);
    target.tvPasswordTip = Utils.findRequiredViewAsType(source, R.id.tv_registration_password_tip, "field 'tvPasswordTip'", TextView.class);
    target.etPasswordCopy = Utils.findRequiredViewAsType(source, R.id.et_registration_password_copy, "field 'etPasswordCopy'", EditText.class);
    target.etMyMobileNumber = Utils.findRequiredViewAsType(source, R.id.et_registration_my_mobile_number, "field 'etMyMobileNumber'", EditText.class);
    // This view is both a field and a click target. It is fetched untyped first and then cast, so
    // one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.tv_registration_getcode, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_registration_getcode, "field 'tvGetCode'", TextView.class);
    view2131300287 = view;
    // All seven listeners call the same `target.onClick`, so that method must tell the views apart
    // by their id. The debouncing base class drops a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGetCodeTip = Utils.findRequiredViewAsType(source, R.id.tv_registration_getcode_tip, "field 'tvGetCodeTip'", TextView.class);
    target.etMobileCode = Utils.findRequiredViewAsType(source, R.id.et_registration_mobile_code, "field 'etMobileCode'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_registration_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_registration_code, "field 'ivCode' and method 'onClick'");
    target.ivCode = Utils.castView(view, R.id.iv_registration_code, "field 'ivCode'", ImageView.class);
    view2131297587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_registration_email, "field 'etEmail'", EditText.class);
    target.etRecommendMobile = Utils.findRequiredViewAsType(source, R.id.et_registration_recommend_mobile, "field 'etRecommendMobile'", EditText.class);
    target.cbIsConsent = Utils.findRequiredViewAsType(source, R.id.cb_registration_isconsent, "field 'cbIsConsent'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_privacyPolicy, "field 'tvPrivacyPolicy' and method 'onClick'");
    target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacyPolicy, "field 'tvPrivacyPolicy'", TextView.class);
    view2131300082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view and the three views after it have no activity field. The view field kept here
    // is the only reference to each of them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131297364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registration_protocol, "method 'onClick'");
    view2131300291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_registration, "method 'onClick'");
    view2131296567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registration_login, "method 'onClick'");
    view2131300289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before anything else, so any later call to `unbind` stops at
    // the check above.
    this.target = null;

    target.tvTitle = null;
    target.etUsername = null;
    target.tvUsernameTip = null;
    target.etPassword = null;
    target.tvPasswordTip = null;
    target.etPasswordCopy = null;
    target.etMyMobileNumber = null;
    target.tvGetCode = null;
    target.tvGetCodeTip = null;
    target.etMobileCode = null;
    target.etCode = null;
    target.ivCode = null;
    target.etEmail = null;
    target.etRecommendMobile = null;
    target.cbIsConsent = null;
    target.tvPrivacyPolicy = null;

    // Each listener is removed before its field is cleared. The anonymous listener captures
    // `target`, so leaving it on the view would keep the activity reachable from that view.
    view2131300287.setOnClickListener(null);
    view2131300287 = null;
    view2131297587.setOnClickListener(null);
    view2131297587 = null;
    view2131300082.setOnClickListener(null);
    view2131300082 = null;
    view2131297364.setOnClickListener(null);
    view2131297364 = null;
    view2131300291.setOnClickListener(null);
    view2131300291 = null;
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
    view2131300289.setOnClickListener(null);
    view2131300289 = null;
  }
}
