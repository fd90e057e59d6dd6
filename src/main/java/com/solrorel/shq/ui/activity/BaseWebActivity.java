/*
 * Reads the address from the bundle, sets up a WebView with JavaScript and DOM storage in
 * initView, and loads the address in initData when it is not empty. The WebViewClient decides for
 * each link whether it stays in the view. The chrome client feeds load progress and the page title
 * into the header. Both back and onDestroy act on the same WebView field.
 */
package com.solrorel.shq.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;

/**
 * Shows the web page given in the extra "url" (banners, scanned shop pages, H5 services). Links to
 * web pages open in place; other schemes (tel:, market: …) go to the app that handles them. Back
 * steps back through the page history first.
 */
public class BaseWebActivity extends BaseActivity {

    private WebView webView;
    private ProgressBar progressBar;
    private TextView tvTitle;
    private String url;

    @Override
    public boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            // Without a bundle, url stays null and initData loads nothing.
            url = bundle.getString("url");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shq_base_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        webView = findViewById(R.id.web_view);
        progressBar = findViewById(R.id.pb_web);
        tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode fits pages laid out for wide screens to the
        // screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // Returning false lets the WebView load http and https links itself.
                if (link.startsWith("http://") || link.startsWith("https://")) {
                    return false;
                }
                // Other schemes go to whatever app handles ACTION_VIEW; if none does, the
                // exception is caught and the link is dropped. true is returned in both cases, so
                // the WebView never tries to load such a scheme itself.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides once loading reaches 100 and shows again when the next page starts
                // loading.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitle.setText(title);
            }
        });
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // webView is still null if back is pressed before initView has run.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView releases its page before the activity goes away.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
