/*
 * onCreate chooses the page address from the intent and hides the reload text. initWebView then
 * configures the WebView, hooks the progress and error callbacks, and loads the address with the
 * token header. A load error shows the reload text, and tapping it reloads. Back first walks the
 * WebView history, and only then closes the screen.
 */
package com.solrorel.shq.oto.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.URLPublicConfig;
import com.solrorel.shq.oto.utils.NewLoginUtil;

import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * The oto H5 pages, shown like baiye's WebBaseActivity (same layout, views, settings and "action"
 * JavaScript interface). The "type" extra picks the page: 0 the logistics of the order "orderSn",
 * 1 the address in "url" as given (store-management entries and messages), 2 confirming receipt
 * of the order "orderSn". The oto token travels in the logo_new-Nideshop-Token header.
 */
public class WebBaseActivity extends AppCompatActivity {

    ProgressBar progressBar;
    WebView webView;
    TextView tvReload;

    /**
     * Set once in onCreate; it is null when the url branch runs without a "url" extra, and
     * initWebView then shows the reload text instead of loading.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web);
        ButterKnife.bind(this);
        // Read for every type; in types 0 and 2 a missing extra is joined as the text "null", for
        // example "...&orderSn=null".
        String orderSn = getIntent().getStringExtra("orderSn");
        // A missing "type" defaults to 1, so it and any value other than 0 or 2 take the url
        // branch. For example, type 0 with orderSn "A1" gives OTO_URLH5 +
        // "#/logistics?platform=android&orderSn=A1".
        switch (getIntent().getIntExtra("type", 1)) {
            case 0:
                url = URLPublicConfig.OTO_URLH5 + "#/logistics?platform=android&orderSn=" + orderSn;
                break;
            case 2:
                url = URLPublicConfig.OTO_URLH5 + "#/confirmReceipt?platform=android&orderSn=" + orderSn;
                break;
            default:
                url = getIntent().getStringExtra("url");
                break;
        }
        // Hidden at start; only a load error or a missing address shows it.
        tvReload.setVisibility(View.GONE);
        tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden before reloading so it comes back only if the reload fails again.
                tvReload.setVisibility(View.GONE);
                webView.reload();
            }
        });
        // Runs after url is chosen, because it loads that address.
        initWebView();
    }

    private void initWebView() {
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        WebSettings settings = webView.getSettings();
        settings.setDefaultFontSize(15);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        // Page scripts reach JavaScriptObject as window.action, and only its @JavascriptInterface
        // methods are callable.
        webView.addJavascriptInterface(new JavaScriptObject(), "action");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shows the bar at each page start; onProgressChanged hides it again at 100.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only reveals the reload text; the failed page stays in the WebView until the
                // user taps it.
                tvReload.setVisibility(View.VISIBLE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar shows for any progress below 100, so a page that stops short of 100
                // leaves it visible.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        // With no address there is nothing to load, so the reload text is shown at once.
        if (url == null) {
            tvReload.setVisibility(View.VISIBLE);
            return;
        }
        HashMap<String, String> headers = new HashMap<>();
        String token = NewLoginUtil.getToken(this);
        // The header is added only when a token exists, so a logged-out load is sent without it.
        if (token != null) {
            headers.put("logo_new-Nideshop-Token", token);
        }
        // The extra headers go with this request only, not with later navigation inside the page.
        webView.loadUrl(url, headers);
    }

    @Override
    public void onBackPressed() {
        // Steps back inside the page history while there is one; otherwise the activity closes as
        // usual.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Called by the H5 pages.
     */
    public class JavaScriptObject {

        /**
         * backAPP and app_back both close the screen, so pages using either name behave the same.
         */
        @JavascriptInterface
        public void backAPP() {
            finish();
        }

        @JavascriptInterface
        public void app_back() {
            finish();
        }
    }
}
