/*
 * Binds a web screen's WebView, title bar and progress bar from the activity's window into the
 * activity's fields. None of them gets a click handler. unbind() clears all three fields and
 * throws if it is called twice.
 */
package com.solrorel.shq.ui.activity.my;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class WebFLSActivity_ViewBinding implements Unbinder {
  private WebFLSActivity target;

  public WebFLSActivity_ViewBinding(WebFLSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing from source or has the wrong widget type.
   */
  public WebFLSActivity_ViewBinding(WebFLSActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The target field is named ProgressBar, the same as its type, so it is referred to through
    // target.
    target.ProgressBar = Utils.findRequiredViewAsType(source, R.id.ProgressBar, "field 'ProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebFLSActivity target = this.target;
    // The null target marks an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.rlTitle = null;
    target.ProgressBar = null;
  }
}
