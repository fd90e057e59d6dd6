package com.solrorel.shq.ui.activity.setting;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.http.ApiContext;
import com.solrorel.shq.utils.LoginUtil;

/**
 * "Scan me to recommend": the page with the user's own recommendation QR code (by mobile), for others to scan.
 * Also the base of the app's other fixed-title web screens, which differ only in {@link #pageTitle()} and {@link #pageUrl()}.
 */
public class SettingScanActivity extends BaseActivity {

    private WebView webView;
    private ProgressBar progressBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settingscan;
    }

    protected String pageTitle() {
        return "扫我推荐";
    }

    protected String pageUrl() {
        return ApiContext.URL_SAOWOTUIJIAN + LoginUtil.getMobile(mContext);
    }

    /** The web view of the layout. */
    protected WebView findWebView() {
        return (WebView) findViewById(R.id.webView);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(pageTitle());
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = findWebView();
        progressBar = (ProgressBar) findViewById(R.id.ProgressBar);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        webView.loadUrl(pageUrl());
    }

    /**
     * Back goes back in the page history first, and closes the screen on the first page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
