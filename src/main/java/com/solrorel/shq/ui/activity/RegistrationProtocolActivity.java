/*
 * Shows a fixed user service agreement page in a WebView, with a title, a progress bar and a back
 * button. `initData` starts the load through `getData`, which calls `loadUrl` and then sets the
 * page settings and both clients. The WebViewClient shows the bar when a page starts and hides it
 * when the page finishes. It keeps followed links inside this same WebView. When the main page
 * fails to load, it shows a toast and closes the activity one second later through the activity's
 * handler.
 */
package com.solrorel.shq.ui.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.ToastUtils;

public class RegistrationProtocolActivity extends BaseActivity {

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.my_webView)
  WebView webView;
  @BindView(R.id.ProgressBar)
  ProgressBar ProgressBar;

  /**
   * Created with the constructing thread's looper, so the delayed finish posted on a load error
   * runs on the UI thread.
   */
  private Handler handler = new Handler();

  @Override
  protected int getLayoutId() {
    return R.layout.activity_settingscan;
  }

  @Override
  protected void initData() {
    String url = "http://league.shop.example/argeement.html";
    LogUtils.e("-----url用户协议----", "url=" + url);
    getData(url);
  }

  @Override
  protected void initView() {
    tvTitle.setText("用户服务协议");
  }

  /**
   * Any exception thrown while loading or configuring is only printed. The activity then stays
   * open with whatever the WebView already shows.
   */
  private void getData(String url) {
    try {
      webView.loadUrl(url);
      WebSettings webSettings = webView.getSettings();
      webSettings.setUseWideViewPort(false);
      webSettings.setLoadWithOverviewMode(true);
      webSettings.setSupportZoom(true);
      webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 设置js可以直接打开窗口，如window.open()，默认为false
      webSettings.setGeolocationEnabled(true);
      webSettings.setJavaScriptEnabled(true);// 是否允许执行js，默认为false。设置true时，会提醒可能造成XSS漏洞
      webSettings.setDomStorageEnabled(true);
      webView.setVerticalScrollBarEnabled(true);
      webView.setHorizontalScrollBarEnabled(true);
      webView.setWebViewClient(new MyWebViewClient());
      webView.setWebChromeClient(MyWebChromeClient);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * This client only passes progress on to the base class. The progress bar is driven by the page
   * start and finish callbacks, not by the progress values.
   */
  WebChromeClient MyWebChromeClient = new WebChromeClient() {


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
      super.onProgressChanged(view, newProgress);
    }
  };

  public class MyWebViewClient extends WebViewClient {

    /**
     * API>=23
     *
     * request - WebResourceRequest 提供给网页请求的详细信息
     * error - WebResourceError 描述网页错误的详细信息
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request,
        WebResourceError error) {
      // Only main-frame failures are passed on. A failing image or script request is ignored, so
      // one broken asset does not close the page.
      if (request.isForMainFrame()) {
        onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request
            .getUrl().toString());
      }
    }

    /**
     * API < 23
     * errorCode - int 错误代码
     * description - String 详细的错误描述
     * failingUrl - String 错误页面的Url
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
        String failingUrl) {
      // Both the platform's older callback and the request-based one above end here. Either way
      // the user gets the same toast and the same delayed close.
      super.onReceivedError(view, errorCode, description, failingUrl);
      ToastUtils.makeText(mContext, "加载失败");

      // The 1000 ms delay leaves the toast visible briefly before the activity finishes.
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
      // Every requested URL is loaded into this same view. Returning true tells the platform the
      // navigation is already handled, so links never leave the app.
      view.loadUrl(url);
      return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view,
        WebResourceRequest request) {
      // Turns the request into its URL string and reuses the string overload, so both callback
      // paths behave the same.
      return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

  }


  @OnClick(R.id.iv_back)
  public void onViewClicked() {
    // `RESULT_OK` is reported on every back tap, whether or not the page loaded.
    setResult(RESULT_OK);
    finish();
  }
}
