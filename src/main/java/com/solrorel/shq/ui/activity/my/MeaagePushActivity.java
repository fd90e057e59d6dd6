/*
 * Shows the notification center as a web page. initView reads an optional msgId extra, and
 * initData then loads the detail page for that message, or the list page when there is none, both
 * carrying the logged-in user's seq. Links stay inside the WebView, a login URL closes the screen,
 * and a failed main-frame load shows a toast and closes the screen after one second.
 */
package com.solrorel.shq.ui.activity.my;

import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;

public class MeaagePushActivity extends BaseActivity {

    WebView webView;
    RelativeLayout rlTitle;

    ProgressBar ProgressBar;
    /**
     * Read from the launching intent; null or empty picks the list page.
     */
    private String msgId;
    private String url;
    private Handler handler = new Handler();
    WebChromeClient MyWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

        }
    };

    @Override
    protected void initView() {
        rlTitle.setVisibility(View.GONE);
        msgId = getIntent().getStringExtra("msgId");
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * 获取加载的页面内容
     */
    private void getData() {
        try {
            String seq = LoginUtil.getSeq(mContext);
            // TextUtils.isEmpty treats null and "" the same way, so both a missing extra and an
            // empty one load the list.
            if (!TextUtils.isEmpty(msgId)) {
                url = "http://manager.app.example/static/terminal/html/notificationDetails.html?seq=" + seq + "&msgId=" + msgId;
            } else {
                url = "http://manager.app.example/static/terminal/html/notificationList.html?seq=" + seq;
            }
            LogUtils.e("-----url消息中心----", "url=" + url);
            webView.loadUrl(url);
            WebSettings settings = webView.getSettings();
            settings.setUseWideViewPort(false);
            settings.setLoadWithOverviewMode(true);
            settings.setSupportZoom(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);//通过JS打开新的窗口
            settings.setGeolocationEnabled(true); //启用地理定位
            settings.setJavaScriptEnabled(true); //启用javaScript
            settings.setDomStorageEnabled(true); //DOM Storage
            webView.setVerticalScrollBarEnabled(true);
            webView.setHorizontalScrollBarEnabled(true);
            webView.setWebViewClient(new MyWebViewClient());
            webView.setWebChromeClient(MyWebChromeClient);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_settingscan;
    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest resourceRequest) {
            // The newer overload hands off to the string version, so both API levels share one
            // rule.
            return shouldOverrideUrlLoading(view, resourceRequest.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("MyPageFragment", "点击的=url=====" + url);
            // Any URL containing /a/login closes the screen and is not shown. Every other link
            // loads in this WebView, and returning true stops the WebView from also handling it.
            if (url.contains("/a/login")) {
                finish();
            } else {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only main-frame failures close the screen; failed sub-resources are ignored.
            if (request.isForMainFrame()) {
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            super.onReceivedError(view, errorCode, description, failingUrl);
            ToastUtils.makeText(mContext, "加载失败");
            // Finishing waits 1000 ms so the toast is seen first.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    finish();
                }
            }, 1000);
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The bar shows from page start until onPageFinished hides it, and both steps are
            // skipped when the field is null.
            if (ProgressBar != null) {
                ProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (ProgressBar != null) {
                ProgressBar.setVisibility(View.GONE);
            }
        }

    }
}
