/*
 * Shows a web page in a full-window WebView, with the logged-in user's mobile number appended to
 * its address. The title bar is hidden, and the page client shows a progress bar while a page
 * starts loading and hides it when the page finishes or the main frame fails. Every link
 * navigation passes through shouldOverrideUrlLoading. That method closes the activity for
 * addresses containing "/back" and otherwise loads the address and counts it in historyPostion. On
 * API 22 the back key uses that counter as an index into the back-forward list; other versions
 * call goBack.
 */
package com.solrorel.shq.ui.activity.my;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;

/**
 * 福利社
 */
public class WebFLSActivity extends BaseActivity {

    WebView webView;
    RelativeLayout rlTitle;
    ProgressBar ProgressBar;
    //记录的历史位置,从0开始,用于在API 22上处理返回键
    private int historyPostion;
    /**
     * Written only by the API 22 back path, which holds the address it reloads.
     */
    private String url;
    private int listSize;
    /**
     * Read once, when the activity is created, and compared only to exactly 22.
     */
    private int androidVersion = Build.VERSION.SDK_INT;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_settingscan;
    }

    @Override
    protected void initView() {
        rlTitle.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        setData();

    }

    /**
     * Applies all settings and both clients before loadUrl, so they are in force for the first
     * page. Any exception is printed and the page is not loaded.
     */
    private void setData() {
        try {
            String mobile = LoginUtil.getMobile(mContext);
            WebSettings settings = webView.getSettings();
            settings.setUseWideViewPort(false);
            settings.setLoadWithOverviewMode(true);
            settings.setSupportZoom(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);//允许js弹出窗口
            settings.setGeolocationEnabled(true);
            //开启JS支持
            settings.setJavaScriptEnabled(true);

            settings.setDomStorageEnabled(true);
            settings.setDefaultTextEncodingName("utf-8");
            webView.setVerticalScrollBarEnabled(true);
            webView.setHorizontalScrollBarEnabled(true);

            // The mixed-content setting exists only from API 21. This mode lets a page served over
            // https load http resources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }

            webView.setWebViewClient(new MyWebViewClient());
            webView.setWebChromeClient(MyWebChromeClient);
            LogUtils.e("-----url管理福利社----", "url=http://welfare.example:92/localQuickPurchase/welfareappmanage/html/manageWelfare.jsp?mobile=" + mobile);
            // The number is joined without encoding. A null from getMobile is appended as the text
            // "null".
            webView.loadUrl("http://welfare.example:92/localQuickPurchase/welfareappmanage/html/manageWelfare.jsp?mobile=" + mobile);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public class MyWebViewClient extends WebViewClient {

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // The request-based overload exists only from API 23. Forwarding only main-frame
            // failures means a failed image or script shows no toast.
            if (request.isForMainFrame()) {
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            ToastUtils.makeText(mContext, "加载失败,请检查网络连接!");
            if(ProgressBar!=null) {
                ProgressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if(ProgressBar!=null) {
                ProgressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            //隐藏掉ProgressBar这个控件
            if(ProgressBar!=null) {
                ProgressBar.setVisibility(View.GONE);
            }
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.e("MyWebViewClient", "sss点击的----======" + url);
            // 网址包含/back时关闭Activity,否则记录历史位置并加载
            if (url.contains("/back")) {
                WebFLSActivity.this.finish();
            } else {
                // Returning true stops the WebView's own load and this loadUrl runs instead. From
                // the initial page, following two links leaves the counter at 2.
                historyPostion++;
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Sends the newer overload to the string version, so both kinds of navigation share
            // the same counter and "/back" check.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());

        }

    }

    /**
     * Only calls super, so the progress bar is not updated with the percentage.
     */
    WebChromeClient MyWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            super.onProgressChanged(view, newProgress);

        }

    };

    /**
     * 覆盖物理键盘的返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                // Example on API 22 with historyPostion 2: a back press lowers it to 1 and reloads
                // the address of back-forward entry 1. At position 0, the next press lowers it to
                // -1 and the activity finishes.
                if (androidVersion == 22) {
                    //拿到了网页记录的历史对象列表
                    WebBackForwardList webBackForwardList = webView.copyBackForwardList();

                    historyPostion--;
                    // 通过判断历史记录的位置是不是小于0 如果小于0说明是在初始页面,就应该finish这个Activity
                    if (historyPostion < 0) {
                        finish();
                    } else {
                        url = webBackForwardList.getItemAtIndex(historyPostion).getUrl();
                        webView.loadUrl(url);
                    }
                } else {
                    webView.goBack();
                }

            } else {
                // With no history left, the back key closes the activity instead of leaving the
                // WebView on its first page.
                finish();
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
