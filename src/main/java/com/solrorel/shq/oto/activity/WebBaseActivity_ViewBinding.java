/*
 * Looks up WebBaseActivity's progress bar, web view and reload text by resource id and stores them
 * in its fields, then clears them on unbind. The one-argument constructor searches the window's
 * decor view. Each lookup throws, naming the field, if the view is missing or has another type.
 */
package com.solrorel.shq.oto.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class WebBaseActivity_ViewBinding implements Unbinder {
    private WebBaseActivity target;

    public WebBaseActivity_ViewBinding(WebBaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebBaseActivity_ViewBinding(WebBaseActivity target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.tvReload = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'tvReload'", TextView.class);
    }

    @Override
    public void unbind() {
        WebBaseActivity target = this.target;
        // Unbinding twice throws, because the first call nulls target before clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.webView = null;
        target.tvReload = null;
    }
}
