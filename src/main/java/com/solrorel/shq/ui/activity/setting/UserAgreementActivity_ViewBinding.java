/*
 * Binds UserAgreementActivity's views by id into its fields, and routes clicks on the back icon
 * and the consent text to its onViewClicked; unbind reverses both. Each lookup goes through
 * ButterKnife's Utils, which throws IllegalStateException when a required id is missing or the
 * view has the wrong type. The two clickable views are also kept here so that unbind can detach
 * their listeners.
 */
package com.solrorel.shq.ui.activity.setting;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class UserAgreementActivity_ViewBinding implements Unbinder {
  private UserAgreementActivity target;

  private View ivBackView;

  private View tvConsentView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window; the content view must already be set.
   */
  public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserAgreementActivity_ViewBinding(final UserAgreementActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops further clicks while an earlier one is still pending
    // on the main thread, and that gate is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.LinearLayout = Utils.findRequiredViewAsType(source, R.id.LinearLayout, "field 'LinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_consent, "field 'tvConsent' and method 'onViewClicked'");
    target.tvConsent = Utils.castView(view, R.id.tv_consent, "field 'tvConsent'", TextView.class);
    tvConsentView = view;
    // The consent text reports through the same onViewClicked as the back icon, so that method
    // must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.ProgressBar = Utils.findRequiredViewAsType(source, R.id.ProgressBar, "field 'ProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    UserAgreementActivity target = this.target;
    // A second unbind throws here before it reaches the view fields, which the first call already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.LinearLayout = null;
    target.tvConsent = null;
    target.webView = null;
    target.ProgressBar = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvConsentView.setOnClickListener(null);
    tvConsentView = null;
  }
}
