/*
 * Binds a PaysWebViewActivity's web view and progress bar by resource id and clears both
 * references on unbind. The one-argument constructor delegates to the two-argument one, and unbind
 * must be called exactly once.
 */
package com.solrorel.shq.ui.activity.common;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class PaysWebViewActivity_ViewBinding implements Unbinder {
  private PaysWebViewActivity target;

  public PaysWebViewActivity_ViewBinding(PaysWebViewActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PaysWebViewActivity_ViewBinding(PaysWebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.superwebview, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.superwebview_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PaysWebViewActivity target = this.target;
    // A second unbind throws here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
  }
}
