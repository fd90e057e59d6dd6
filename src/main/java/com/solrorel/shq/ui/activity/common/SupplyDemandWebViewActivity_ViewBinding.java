/*
 * Binds a SupplyDemandWebViewActivity's two back controls, its web view and its progress bar by
 * resource id. No click listeners are attached here, so unbind only nulls the four fields.
 */
package com.solrorel.shq.ui.activity.common;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class SupplyDemandWebViewActivity_ViewBinding implements Unbinder {
  private SupplyDemandWebViewActivity target;

  public SupplyDemandWebViewActivity_ViewBinding(SupplyDemandWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupplyDemandWebViewActivity_ViewBinding(SupplyDemandWebViewActivity target, View source) {
    this.target = target;

    // The field name and the resource id differ here; the quoted text only labels the field in the
    // error thrown when the view is missing or of another type.
    target.tv_shop_details_back = Utils.findRequiredViewAsType(source, R.id.tv_superwebview_back, "field 'tv_shop_details_back'", TextView.class);
    target.ibtn_shop_details_back = Utils.findRequiredViewAsType(source, R.id.ibtn_shop_details_back, "field 'ibtn_shop_details_back'", ImageButton.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.superwebview, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.superwebview_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SupplyDemandWebViewActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shop_details_back = null;
    target.ibtn_shop_details_back = null;
    target.webView = null;
    target.progressBar = null;
  }
}
