/*
 * Binds the WebView with id feright_webview, found in the given root view or by default the
 * window's decor view, to the target's webView field. unbind clears that field and the target
 * reference; a second unbind throws IllegalStateException.
 */
package com.solrorel.shq.ui.activity.freight;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class FreightWithdrawDepositWebView_ViewBinding implements Unbinder {
  private FreightWithdrawDepositWebView target;

  public FreightWithdrawDepositWebView_ViewBinding(FreightWithdrawDepositWebView target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreightWithdrawDepositWebView_ViewBinding(FreightWithdrawDepositWebView target,
      View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.feright_webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    FreightWithdrawDepositWebView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
