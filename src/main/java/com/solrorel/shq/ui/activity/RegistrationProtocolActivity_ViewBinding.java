/*
 * Connects RegistrationProtocolActivity's title text, web view and progress bar fields to views in
 * its layout and sends clicks on iv_back to onViewClicked through ButterKnife. The constructor
 * fills the fields and sets the listener; unbind empties the fields and removes the listener, and
 * may run only once.
 */
package com.solrorel.shq.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class RegistrationProtocolActivity_ViewBinding implements Unbinder {
  private RegistrationProtocolActivity target;

  private View ivBackView;

  public RegistrationProtocolActivity_ViewBinding(RegistrationProtocolActivity target) {
    // Lookups search the window's decor view, so the activity's content view must already be set
    // or each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public RegistrationProtocolActivity_ViewBinding(final RegistrationProtocolActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.my_webView, "field 'webView'", WebView.class);
    target.ProgressBar = Utils.findRequiredViewAsType(source, R.id.ProgressBar, "field 'ProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The listener captures target, so the back view keeps the activity reachable until unbind
    // clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;
    target.ProgressBar = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
