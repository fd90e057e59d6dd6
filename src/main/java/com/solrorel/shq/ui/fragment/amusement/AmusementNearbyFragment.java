/*
 * Shows a nearby-leisure web page in a WebView, with a query built from longitude, latitude, an
 * optional dealer group id and the user's seq. initView reads the seq and calls onHinddenData,
 * which assembles url and calls initData to set up the WebView and load it. onHiddenChanged
 * repeats this each time the fragment is shown again. Page script reaches back() through the
 * "history" bridge and gotoLogin() through the "action" bridge. After a successful login,
 * onActivityResult steps back one page and reloads the stored link with the new seq. On API 22,
 * back steps use a history index kept by shouldOverrideUrlLoading instead of goBack().
 */
package com.solrorel.shq.ui.fragment.amusement;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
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
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.SharedPreferencesHelper;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.widget.ErrorLoadingView;

/**
 * 娱乐
 * 首页附近底部
 */
public class AmusementNearbyFragment extends BaseFragment {

    private WebView amusement_web_view;//显示h5页面
    private ProgressBar amusement_pb_bar;//用来显示网页加载进度条
    private ErrorLoadingView error_loading_view;//用来显示加载失败的信息
    /**
     * Set to 1 by onReceivedError and reset to 0 by onPageStarted; onPageFinished reads it to
     * choose between showing the error message and hiding the error layout.
     */
    private int error;//用来判断是否加载失败
    private String url;//用来显示网页的链接
    private String lng;
    private String lat;
    /**
     * Sent as the userSeq parameter. Every assignment turns a null or empty seq into "", so
     * concatenation never writes "null" into a URL.
     */
    private String mSeq;
    private int androidVersion=android.os.Build.VERSION.SDK_INT;//获取Android版本
    /**
     * Used only on API 22. It holds the back/forward list index of the page to return to: it is
     * set to the list size whenever a link is intercepted and decreased by one on each back step.
     */
    private int historyPostion;//Android 5.1 上自行维护的历史位置
    private int listSize;//获取webview历史列表的大小
    /**
     * Link the page passed to gotoLogin while logged out; reloaded with the fresh userSeq after
     * login.
     */
    private String mLink;//登录前网页传入的链接
    /**
     * Runs the delayed post-login reload; its pending callbacks are cleared in onDestroy.
     */
    private Handler handler=new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.amusement_web_view_fragment;
    }

    @Override
    protected void initView(View view) {
        lng = "" + LocationDataUtil.getLongitude(getActivity());
        lat = "" + LocationDataUtil.getLatitude(getActivity());
        amusement_web_view = (WebView) view.findViewById(R.id.amusement_web_view);
        amusement_pb_bar = (ProgressBar) view.findViewById(R.id.amusement_pb_bar);
        error_loading_view = (ErrorLoadingView) view.findViewById(R.id.error_loading_view);
        mSeq = LoginUtil.getSeq(getActivity());
        if (TextUtils.isEmpty(mSeq)) {
            mSeq = "";
        }
        // Builds and loads the page for the dealer group currently held in the home page
        // fragment's static field.
        onHinddenData(AmusementHomePageFragment.dealerGroupId);
    }

    @Override
    protected void initData() {
        amusement_web_view.loadUrl(url);
        WebSettings webSettings = amusement_web_view.getSettings();
        //设置自适应屏幕，两者合用
        //use wide viewport
        webSettings.setUseWideViewPort(false);
        //support zoom level
        webSettings.setLoadWithOverviewMode(true);
        //是否可以缩放，默认true
        webSettings.setSupportZoom(true);
        // 允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置地理位置定位
        webSettings.setGeolocationEnabled(true);
        //设置webView支持加载js
        webSettings.setJavaScriptEnabled(true);
        //启用DOM存储
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码默认加载格式
        amusement_web_view.setVerticalScrollBarEnabled(true);//设置垂直滚动显示
        amusement_web_view.setHorizontalScrollBarEnabled(true);//设置水平滚动显示
        //当加载从web访问的混合内容时( http 和 https 内容的混合)，为WebView配置一个安全模式。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 允许HTTPS网页访问HTTP资源
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        amusement_web_view.setWebViewClient(new MyWebViewClient());
        // 设置WebChromeClient
        amusement_web_view.setWebChromeClient(MyWebChromeClient);
        // Page script calls these bridges by name, for example history.back() and
        // action.gotoLogin(link).
        amusement_web_view.addJavascriptInterface(new MyJavaScriptInterface(getContext()), "history");
        amusement_web_view.addJavascriptInterface(new MyJSInterface(getContext()), "action");
    }

    //根据定位和经销商组拼接附近页面链接并加载
    private void onHinddenData(int dealerGroupId) {
        // A stored "lng" preference takes priority. If it is missing or empty, both coordinates
        // come from LocationDataUtil; otherwise lat is also read from preferences.
        lng = SharedPreferencesHelper.getString(getActivity(), "lng", null);
        if (TextUtils.isEmpty(lng)) {
            lng = "" + LocationDataUtil.getLongitude(getActivity());
            lat = "" + LocationDataUtil.getLatitude(getActivity());
        } else {
            lat = SharedPreferencesHelper.getString(getActivity(), "lat", null);
        }
        // With dealerGroupId 0 the dealerGroupId parameter is left out; with 5, "&dealerGroupId=5"
        // goes in just before userSeq.
        if (dealerGroupId==0){
            //lng=经度，lat=纬度，userSeq=用户seq
            url = "http://leisure.app.example/xxyl/wap/mobile/nearby.html" + "?lng=" + lng+"&lat="+ lat+"&userSeq=" + mSeq;
        }else {
            url = "http://leisure.app.example/xxyl/wap/mobile/nearby.html" + "?lng=" + lng+"&lat="+ lat+"&dealerGroupId="+dealerGroupId+"&userSeq=" + mSeq;
        }
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 3000 is handled, and the request code is not checked. A login that did
        // not succeed leaves the page as it is.
        if (resultCode == 3000) {
            boolean isLogin = data.getBooleanExtra("isLogin", false);
            if (isLogin) {
                mSeq = LoginUtil.getSeq(getActivity());
                if (TextUtils.isEmpty(mSeq)) {
                    mSeq = "";
                }
                // Example on API 22: the login link was intercepted when history held 3 entries,
                // so historyPostion is 3. The login page is added as index 3, and decreasing to 2
                // reloads the page that held the link. Other versions simply call goBack().
                if(androidVersion==Build.VERSION_CODES.LOLLIPOP_MR1){
                    WebBackForwardList backForwardList = amusement_web_view.copyBackForwardList();
                    if (historyPostion > 0) {
                        historyPostion--;
                        String url = backForwardList.getItemAtIndex(historyPostion).getUrl();
                        amusement_web_view.loadUrl(url);
                    }
                }else {
                    amusement_web_view.goBack();
                }
                // The 100 ms delay lets the back step start before mLink is loaded on top of it.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The url here is the field built by onHinddenData, not the block-local
                        // one above. Only a link on the same host is reloaded. The appended
                        // parameter begins with "&", so the link must already carry a query
                        // string.
                        if (mLink != null && TextUtils.equals(Uri.parse(mLink).getHost(), Uri.parse(url).getHost())) {
                            amusement_web_view.loadUrl(mLink + "&userSeq=" + mSeq);
                        }
                    }
                }, 100);
            }
        }
    }

    //切换fragment时的方法
    @Override
    public void onHiddenChanged(boolean hidden) {
        // On becoming visible, the seq and location are reread and the page is rebuilt and
        // reloaded. Both branches pass the current dealerGroupId, 0 included.
        if (!hidden) {
            LogUtils.e("NearbyFragment", "hidden");
            mSeq = LoginUtil.getSeq(getActivity());
            if (TextUtils.isEmpty(mSeq)) {
                mSeq = "";
            }
            if (AmusementHomePageFragment.dealerGroupId==0){
                onHinddenData(0);
            }else {
                onHinddenData(AmusementHomePageFragment.dealerGroupId);
            }

        }
    }


    @Override
    public void onDestroy() {
        // Resets the shared static dealer group, so the next instance builds its URL without one.
        AmusementHomePageFragment.dealerGroupId=0;
        // Drops a pending post-login reload before the WebView it would use is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (amusement_web_view != null) {
            amusement_web_view.destroy();
        }
        super.onDestroy();
    }

    //js交互
    public class MyJavaScriptInterface {
        private Context context;

        public MyJavaScriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public String back() {//返回
            // JavascriptInterface methods are called off the UI thread, so the navigation is
            // posted to the WebView.
            amusement_web_view.post(new Runnable() {
                @Override
                public void run() {
                    if (amusement_web_view.canGoBack()) {
                        if(androidVersion==Build.VERSION_CODES.LOLLIPOP_MR1 && historyPostion>0){
                            WebBackForwardList backForwardList = amusement_web_view.copyBackForwardList();
                            historyPostion--;
                            String url = backForwardList.getItemAtIndex(historyPostion).getUrl();
                            amusement_web_view.loadUrl(url);
                        }else {
                            amusement_web_view.goBack();
                        }
                    }
                }
            });
            // Returns at once, before the posted navigation runs, and does so whether or not there
            // was history to go back to.
            return "-1";
        }


        @JavascriptInterface
        public String forward() {//前进（备用）
            // Only echoes a value back to the page; neither this nor go() navigates.
            return "1";
        }

        @JavascriptInterface
        public String go(String v) {//前进（备用）
            return v;
        }
    }

    public class MyJSInterface {

        private Context context;

        public MyJSInterface(Context ctx) {
            this.context = ctx;
        }

        @JavascriptInterface
        public String gotoLogin(String link) {//只是用到了登录功能
            // When the user is already logged in, nothing happens and mLink is left unchanged. In
            // every case the method returns "".
            if (!LoginUtil.getIsLogin()) {//没登录要进入登录场景
                mLink = link;
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("isFromFastShopOrder", "1");
                startActivityForResult(intent, 100);
            }
            return "";
        }
    }

    //WebViewClient
    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Errors on subresources are ignored, so only a failed main page shows the error view.
            if (request.isForMainFrame()) {
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            }
        }

        //加载出错时，执行本方法
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            ToastUtils.makeText(getActivity(), "加载失败,请检查网络连接!");
            amusement_pb_bar.setVisibility(View.GONE);//隐藏
            error_loading_view.setVisibility(View.VISIBLE);
            error = 1;//失败
            error_loading_view.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
        }

        //当开始加载url这个页面时，此时显示进度条
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            amusement_pb_bar.setVisibility(View.VISIBLE);//显示
            // Clears a failure left by the previous page; the order of calls is started, then
            // error, then finished.
            error = 0;//成功
        }

        //加载网页完成时
        @Override
        public void onPageFinished(WebView view, String url) {
            amusement_pb_bar.setVisibility(View.GONE);//隐藏
            // Because error was set between start and finish, a failed load keeps the error
            // message after the progress bar hides.
            if (error == 1) {
                // 重新连接
                error_loading_view.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
            } else {//成功时，隐藏错误提示，即点击重新连接后的回调
                error_loading_view.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                error = 0;
            }
            super.onPageFinished(view, url);
        }

        //链接跳转，都会进入这个方法
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.e("MyWebViewClient", "sss点击的----======"+url);
            // Records the history size before the new page is added, which is the index later used
            // by back steps on API 22.
            if(androidVersion==Build.VERSION_CODES.LOLLIPOP_MR1){
                WebBackForwardList backForwardList = amusement_web_view.copyBackForwardList();
                listSize=backForwardList.getSize();
                historyPostion = listSize;
            }

            view.loadUrl(url);
            // Every link, including other schemes, is loaded inside this WebView instead of being
            // handed to another app.
            return true;// 不跳到系统浏览器
        }

        //用于7.0以上
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Passes the request form on to the string form, so both API paths share the same
            // history bookkeeping.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }


    }

    //帮助类，用于监听网页加载进度
    WebChromeClient MyWebChromeClient = new WebChromeClient() {
        // Only calls super; the progress bar is driven by page start and finish in
        // MyWebViewClient.
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    };
}
