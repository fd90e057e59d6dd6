/*
 * Shows the fast-shopping order page in a WebView for the logged-in user, sending a logged-out
 * user to LoginActivity first. initView and onHiddenChanged either load the page with the stored
 * mobile and seq or start login with request code 100. onActivityResult then loads the page, or
 * switches the host activity back to tab 0 when login did not happen. MyWebViewClient drives the
 * progress bar and error view through the shared error flag and keeps all navigation inside the
 * WebView. MyJavaScriptInterface, exposed to the page as "history", lets the page trigger back
 * navigation, and on API 22 this uses a manually tracked history position.
 */
package com.solrorel.shq.ui.fragment.FastShopping;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopIndexActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.widget.ErrorLoadingView;

/**
 * 快速购物-订单
 *
 */

public class WebFastShopOrderFragment extends BaseFragment {

    private WebView amusement_web_view;
    private String mSeq;
    private ProgressBar amusement_pb_bar;
    /**
     * Set to 1 by onReceivedError and reset to 0 by onPageStarted; onPageFinished reads it to
     * choose between showing and hiding the error view.
     */
    private int error;
    /**
     * A value of 22 selects the manual history path in both the link and the back handling.
     */
    private int androidVersion = Build.VERSION.SDK_INT;
    private int listSize;
    /**
     * On API 22 this is set to the back-forward list size when a link is followed, and back()
     * decrements it before indexing. For example, with entries 0–2 it becomes 3, and back() then
     * loads entry 2, the page the link was tapped on.
     */
    private int historyPostion;
    private int identificationLogin;
    private String mobile;
    private ErrorLoadingView error_loading_view;
    private Handler handler = new Handler();
    /**
     * Only passes progress through to the superclass; the progress bar is driven by the
     * WebViewClient's page start and finish callbacks instead.
     */
    WebChromeClient MyWebChromeClient = new WebChromeClient(){

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.amusement_web_view_fragment;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view) {
        amusement_web_view = (WebView) view.findViewById(R.id.amusement_web_view);
        amusement_pb_bar = (ProgressBar) view.findViewById(R.id.amusement_pb_bar);
        error_loading_view = (ErrorLoadingView) view.findViewById(R.id.error_loading_view);
        // The login result comes back through onActivityResult; the page is loaded only once seq
        // and mobile are known.
        if (!LoginUtil.getIsLogin()) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivityForResult(intent, 100);
        } else {
            mSeq = LoginUtil.getSeq(getActivity());
            mobile = LoginUtil.getMobile(getActivity());
            initOrderData();
        }
    }

    private void initOrderData() {
        WebSettings setting = amusement_web_view.getSettings();
        setting.setUseWideViewPort(false);
        setting.setLoadWithOverviewMode(true);
        setting.setSupportZoom(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);//是否允许JS弹框
        setting.setGeolocationEnabled(true);
        // JavaScript must be enabled for the page to reach the "history" interface added below.
        setting.setJavaScriptEnabled(true);  //设置允许执行JS脚本
        setting.setDomStorageEnabled(true);
        setting.setDefaultTextEncodingName("utf-8");
        amusement_web_view.setVerticalScrollBarEnabled(true);     //垂直滚动条显示
        amusement_web_view.setHorizontalScrollBarEnabled(true); //水平滚动条显示
        //允许HTTPS页面加载HTTP内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content setting exists only from API 21, hence the version check.
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        amusement_web_view.setWebViewClient(new MyWebViewClient());
        amusement_web_view.setWebChromeClient(MyWebChromeClient);
        MyJavaScriptInterface myJavaScriptInterface = new MyJavaScriptInterface(getContext());
        amusement_web_view.addJavascriptInterface(myJavaScriptInterface, "history");
        // The user's mobile and seq are appended unencoded as the userName and userSeq query
        // parameters.
        amusement_web_view.loadUrl("http://192.168.1.43:8091/localQuickPurchase/orderApp/html/order.jsp?userName="+mobile+"&userSeq="+mSeq);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 3000 is handled and the request code is not checked; under 3000 the
        // Intent is expected to carry "isLogin".
        if (resultCode == 3000) {
            boolean isLogin = data.getBooleanExtra("isLogin", false);
            if (isLogin) {
                mSeq = LoginUtil.getSeq(getActivity());
                mobile = LoginUtil.getMobile(getActivity());
                initOrderData();
            } else {
                ((FastShopIndexActivity)getActivity()).mIndexTabHost.setCurrentTab(0);
            }
        }
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each time the tab is shown again, the page is reloaded with the current login, or login
        // is prompted again.
        if (!hidden) {
            if (LoginUtil.getIsLogin()) {
                mSeq = LoginUtil.getSeq(getActivity());
                mobile = LoginUtil.getMobile(getActivity());
                initOrderData();
            } else {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivityForResult(intent, 100);
            }
        }
    }
    public class MyWebViewClient extends WebViewClient {
        //android6.0以下执行
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Reached directly on older API levels for every error, and on API 23+ only through
            // the main-frame check below.
            ToastUtils.makeText(getActivity(), "加载失败,请检查网络连接!");
            amusement_pb_bar.setVisibility(View.GONE);
            error_loading_view.setVisibility(View.VISIBLE);
            // Marks the failure so onPageFinished keeps the error view visible instead of hiding
            // it.
            error=1;
            error_loading_view.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
        }
        //android6.0以上执行
        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Errors from subresources such as images are ignored, so only a failed main document
            // shows the error view.
            if (request.isForMainFrame()) {
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            }
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            amusement_pb_bar.setVisibility(View.VISIBLE);
            error = 0;
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            amusement_pb_bar.setVisibility(View.GONE);
            if (error == 1) {
                error_loading_view.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
            } else {
                error_loading_view.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                error = 0;
            }
            super.onPageFinished(view, url);
        }
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The API 24+ overload delegates to the string overload so both paths share the same
            // handling.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.e("MyWebViewClient", "sss点击的----======"+url);
            // Records the history size before the new URL loads, which is what back() counts down
            // from.
            if (androidVersion == 22) {
                WebBackForwardList list = amusement_web_view.copyBackForwardList();
                listSize = list.getSize();
                historyPostion = listSize;
            }
            // Returning true after loading the URL in this same WebView keeps links out of any
            // external browser.
            view.loadUrl(url);
            return true;
        }
    }
    public class MyJavaScriptInterface {
        private Context ctx;
        public MyJavaScriptInterface(Context ctx) {
            this.ctx = ctx;
        }
        @JavascriptInterface
        public String back() {
            //为了主线程安全
            amusement_web_view.post(new Runnable() {
                @Override
                public void run() {
                    // JavaScript interface calls arrive off the UI thread, so the WebView is
                    // touched only inside this posted Runnable.
                    if (amusement_web_view.canGoBack()) {
                        if (androidVersion == 22) {
                            WebBackForwardList list = amusement_web_view.copyBackForwardList();
                            // The decrement comes before the lookup, so the first back goes to the
                            // page the last followed link was tapped on.
                            historyPostion--;
                            String url = list.getItemAtIndex(historyPostion).getUrl();
                            amusement_web_view.loadUrl(url);
                        } else {
                            amusement_web_view.goBack();
                        }
                    }
                }
            });
            // "-1" is returned immediately, before the posted navigation has run.
            final String last = "-1";
            return last;
        }
        @JavascriptInterface
        public String forward() {
            // Returns "1" without navigating; go simply echoes its argument.
            final String next = "1";
            return next;
        }
        @JavascriptInterface
        public String go(final String go) {
            return go;
        }
    }
}
