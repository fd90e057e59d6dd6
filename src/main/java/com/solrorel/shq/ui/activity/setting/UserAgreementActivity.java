/*
 * Displays one of two web pages in a WebView and, in one mode, lets the user accept the terms.
 * initData reads the "upgrade" extra to choose the page and whether the consent bar is visible,
 * then getData loads the page and configures the WebView. MyWebViewClient shows the progress bar
 * while a page loads and keeps link clicks inside the WebView. It also closes the screen one
 * second after a main-page load error. The back and consent buttons return RESULT_CANCELED or
 * RESULT_OK to the caller.
 */
package com.solrorel.shq.ui.activity.setting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

public class UserAgreementActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Bar holding the consent button; the field shares its name with its type.
     */
    @BindView(R.id.LinearLayout)
    LinearLayout LinearLayout;
    @BindView(R.id.tv_consent)
    TextView tvConsent;

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.ProgressBar)
    ProgressBar ProgressBar;
    /**
     * Bound to the thread that creates the activity; it is used only to delay finish after a load
     * error.
     */
    private Handler handler = new Handler();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_settingscan;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.regard_userAgreement);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String upgrade = intent.getStringExtra("upgrade");
        // There are three outcomes for the extra. "privacyPolicy" loads the privacy page and hides
        // the bar. "升级店家" loads the service agreement and shows the bar. Anything else, including
        // a missing extra, loads the service agreement with the bar hidden.
        if ("升级店家".equals(upgrade)) {
            LinearLayout.setVisibility(View.VISIBLE);
        }
        String url = "";
        if ("privacyPolicy".equals(upgrade)) {
            tvTitle.setText(R.string.privacy_policy);
            //隐私条款
            LinearLayout.setVisibility(View.GONE);
            url = "http://hxadmin.example/Areas/BaseManage/H5/Cms_ArticleInfoDetail.html?keyValue=19";
        } else {
            LinearLayout.setVisibility("升级店家".equals(upgrade) ? View.VISIBLE : View.GONE);
            //服务协议
            url = "http://hxadmin.example/Areas/BaseManage/H5/Cms_ArticleInfoDetail.html?keyValue=34";
        }

        LogUtils.e("-----url用户协议----", "url=" + url);
        getData(url);
    }

    /**
     * @param url 要加载的页面地址
     */
    private void getData(String url) {
        try {

            webView.loadUrl(url);
            //启用支持javascript
            WebSettings settings = webView.getSettings();
            // Overview mode together with the wide viewport set below zooms the page out to fit
            // the screen width.
            settings.setLoadWithOverviewMode(true);//设置加载进来的页面自适应手机屏幕
            settings.setSupportZoom(true);//支持放大缩小
            // JavaScript, DOM storage, geolocation and script-opened windows are enabled for the
            // loaded pages.
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setGeolocationEnabled(true);
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);

            webView.getSettings().setSupportZoom(true);          //支持缩放
            webView.getSettings().setBuiltInZoomControls(true);  //启用内置缩放控件
            webView.getSettings().setUseWideViewPort(true);      //支持viewport
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Mixed-content mode only exists from API 21; ALWAYS_ALLOW lets a secure page load
                // non-secure resources.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }

            webView.setVerticalScrollBarEnabled(true);
            webView.setHorizontalScrollBarEnabled(true);
            webView.setWebViewClient(new MyWebViewClient());
            webView.setWebChromeClient(MyWebChromeClient);

        } catch (Exception e) {
            // Any exception during setup is printed, and the screen stays open with whatever has
            // loaded.
            e.printStackTrace();
        }


    }

    public class MyWebViewClient extends WebViewClient {

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only main-frame failures are forwarded to the older overload, so a failing image or
            // script inside the page does not close the screen.
            if (request.isForMainFrame()) {
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            }

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            //加载失败
            ToastUtils.makeText(mContext, "加载失败");

            // Waiting one second lets the failure toast show before the screen closes.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The progress bar shows from the start of every page load, including clicked links,
            // until onPageFinished hides it.
            super.onPageStarted(view, url, favicon);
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


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL in the same view and returning true keeps every link inside this
            // WebView instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The newer overload converts the request to its URL string, so both overloads behave
            // the same.
            return shouldOverrideUrlLoading(view,request.getUrl().toString());
        }
    }


    /**
     * 只转发加载进度，不做额外处理
     */
    WebChromeClient MyWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }


    };


    @OnClick({R.id.iv_back, R.id.tv_consent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back reports RESULT_CANCELED and consent reports RESULT_OK, so the calling
                // screen can tell whether the user agreed.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.tv_consent:
                //同意开店
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
