/*
 * Finds the page's web view, its progress bar and a container layout by id, and stores them in the
 * activity's fields. unbind nulls them and works once per binding.
 */
package com.solrorel.shq.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class AgentBackgroundActivity_ViewBinding implements Unbinder {
  private AgentBackgroundActivity target;

  public AgentBackgroundActivity_ViewBinding(AgentBackgroundActivity target) {
    // Takes the decor view as the root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public AgentBackgroundActivity_ViewBinding(AgentBackgroundActivity target, View source) {
    this.target = target;

    // Each lookup is required: an absent id or a wrong view type fails at once instead of leaving
    // a null field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.superwebview, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.superwebview_progress, "field 'progressBar'", ProgressBar.class);
    target.rl_data = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rl_data'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AgentBackgroundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
    target.rl_data = null;
  }
}
