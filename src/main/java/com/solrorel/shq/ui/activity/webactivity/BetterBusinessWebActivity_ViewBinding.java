/*
 * Looks up the web view and progress bar of BetterBusinessWebActivity by id and stores them in its
 * fields, and unbind clears them. A missing id or a view of the wrong type throws during binding.
 */
package com.solrorel.shq.ui.activity.webactivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class BetterBusinessWebActivity_ViewBinding implements Unbinder {
  private BetterBusinessWebActivity target;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   */
  public BetterBusinessWebActivity_ViewBinding(BetterBusinessWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BetterBusinessWebActivity_ViewBinding(BetterBusinessWebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BetterBusinessWebActivity target = this.target;
    // A repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
  }
}
