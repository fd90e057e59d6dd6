/*
 * Looks up WebBaseActivity's progress bar, web view and reload text by id and stores them in the
 * activity's fields. No click listeners are set, so unbind() only has those three fields to clear.
 */
package com.solrorel.shq.baiye.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class WebBaseActivity_ViewBinding implements Unbinder {
  private WebBaseActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view must be set before this
   * runs, or the required lookups throw.
   */
  public WebBaseActivity_ViewBinding(WebBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebBaseActivity_ViewBinding(WebBaseActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvReload = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'tvReload'", TextView.class);
  }

  /**
   * A second call throws, because the first one sets target to null.
   */
  @Override
  public void unbind() {
    WebBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.webView = null;
    target.tvReload = null;
  }
}
