/*
 * Shows an order's payment page in a WebView and reacts to what the page reports. initBundle
 * stores the order fields from the launching Bundle. initView builds the payment URL from them,
 * configures the WebView and exposes JavaScriptObject to the page as "action". MyWebViewClient
 * hands weixin pay links and platformapi/startapp links to other apps, while MyWebChromeClient
 * drives the progress bar and sends file inputs to a gallery/camera chooser whose result comes
 * back in onActivityResult. When the page calls paySuccess, orderPay asks the server for the order
 * status, and onExecuteSSuccess opens the next screen chosen by comefrom.
 */
package com.solrorel.shq.ui.activity.common;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.ui.activity.freight.user.BaiduMap2;
import com.solrorel.shq.ui.activity.runningerrands.initiate.REPostSuccessActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;

import java.io.File;

/**
 * 支付页面
 */
public class PaysWebViewActivity extends BaseActivity implements CallBack {
    /**
     * Both must already refer to the layout's views when initView runs; the chrome client also
     * touches progressBar on every progress update.
     */
    WebView webView;
    ProgressBar progressBar;
    /**
     * Order number: sent as salenumber in the page URL and as orderNo in the status queries, and
     * passed on as orderId to REPostSuccessActivity.
     */
    private String salenumber;
    /**
     * Caller code that goes into both URLs and picks the screen opened after a paid status; the
     * routing handles 10008, 10009, 10010 and 10011.
     */
    private String comefrom;
    /**
     * The fields from here to goodsReceiptLat are only forwarded as extras to the map activity in
     * the 10009 branch.
     */
    private String carTypeIdDesc;
    private String orderId;
    private String orderStatus;
    private String driverNumder;
    private String deliverGoodsLng;
    private String deliverGoodsLat;
    private String goodsReceiptLng;
    private String goodsReceiptLat;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplydemand_webview;
    }

    @Override
    protected void initData() {

    }


    @Override
    public boolean initBundle(Bundle bundle) {
        // Bundle.getString gives null for a missing key. Such a null becomes the text "null"
        // wherever the field is concatenated into a URL or into the "" + extras.
        salenumber = bundle.getString("salenumber");
        comefrom = bundle.getString("comefrom");
        carTypeIdDesc = bundle.getString("carTypeIdDesc");
        orderId = bundle.getString("orderId");
        orderStatus = bundle.getString("orderStatus");
        driverNumder = bundle.getString("driverNumder");
        deliverGoodsLng = bundle.getString("deliverGoodsLng");
        deliverGoodsLat = bundle.getString("deliverGoodsLat");
        goodsReceiptLng = bundle.getString("goodsReceiptLng");
        goodsReceiptLat = bundle.getString("goodsReceiptLat");
        return super.initBundle(bundle);
    }

    @Override
    protected void initView() {
        try {
            // Example: salenumber S1 and comefrom 10008 give
            // ...indexwap?salenumber=S1&seq=<seq>&comefrom=10008&busimode=0, with seq taken from
            // LoginUtil.getSeq.
            String url = "https://pay.shop.example/home/indexwap?salenumber=" + salenumber + "&seq=" + LoginUtil.getSeq(mContext) + "&comefrom=" + comefrom + "&busimode=0";
            webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            WebSettings webSettings = webView.getSettings();
            webSettings.setDefaultFontSize(15);
            webSettings.setDefaultTextEncodingName("utf-8");
            // 不支持缩放
            webSettings.setSupportZoom(false);
            // 不使用内置缩放工具
            webSettings.setBuiltInZoomControls(false);
            // 启用支持JavaScript
            webSettings.setJavaScriptEnabled(true);
            // 隐藏缩放工具
            webSettings.setDisplayZoomControls(false);
            // 扩大比例的缩放
            webSettings.setUseWideViewPort(true);
            // 自适应屏幕
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setPluginState(WebSettings.PluginState.ON);
            //android5.0以上允许加载混合内容
            if(Build.VERSION.SDK_INT >= 21){
                // On API 21 and above WebView blocks HTTP subresources on HTTPS pages by default;
                // compatibility mode lets some of them load.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // 添加一个对象, 让JS可以访问该对象的方法, 参数名可以自定义
            webView.addJavascriptInterface(new JavaScriptObject(), "action");
            // Appends /app_webview to the default agent string, so every request from this page
            // carries that suffix.
            webSettings.setUserAgentString(webSettings.getUserAgentString() + "/app_webview");
            webView.loadUrl(url);
            webView.setWebViewClient(new MyWebViewClient());
            webView.setWebChromeClient(MyWebChromeClient);
            System.out.println("-------支付成功-------" + url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The newer request-object overloads of onReceivedError and shouldOverrideUrlLoading forward
     * to the string overloads, so link handling lives in one method.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            onReceivedError(webView, webResourceError.getErrorCode(), webResourceError.getDescription().toString(), webResourceRequest.getUrl().toString());
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {

            // The pay link is opened by whichever app handles that scheme. Returning true in both
            // outcomes keeps the WebView from loading the scheme itself, and a missing app only
            // shows the install toast.
            if (s.startsWith("weixin://wap/pay?") || s.contains("weixin://wap/pay?")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(s));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.makeText(mContext, "请安装微信最新版！");
                }
                return true;
            }

            if (parseScheme(s)) {
                try {
                    // URI_INTENT_SCHEME parses intent-style links into an Intent. Adding BROWSABLE
                    // and clearing the component and selector limits resolution to activities that
                    // accept browsable links, instead of a component named in the link.
                    Intent intent = Intent.parseUri(s, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The default WebViewClient returns false here, so the WebView loads the URL itself.
            return super.shouldOverrideUrlLoading(webView, s);
        }

        /**
         * 判断是否为需要交给外部应用打开的platformapi/startapp链接
         */
        private boolean parseScheme(String url) {
            // Example: ...platformapi/startapp?x=1 matches on every API level; a URL with the two
            // parts apart, as in platformapi/x/startapp, matches only above API 23.
            if (url.contains("platformapi/startapp")) {
                return true;
            } else if (Build.VERSION.SDK_INT > 23 && url.contains("platformapi") && url.contains("startapp")) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Bridge methods callable from the page. Only paySuccess checks the outcome with the server;
     * the other four close the activity without setting a result.
     */
    public class JavaScriptObject {
        @JavascriptInterface
        public void paySuccess() {
            System.out.println("-------支付成功-------");
            orderPay();
        }

        @JavascriptInterface
        public void unPaid() {
            System.out.println("-------取消支付-------");
            finish();
        }

        @JavascriptInterface
        public void payFail() {
            System.out.println("-------支付失败-------");
            finish();
        }

        @JavascriptInterface
        public void payReturn() {
            System.out.println("------返回--------");
            finish();
        }

        @JavascriptInterface
        public void backHome() {
            System.out.println("------返回--------");
            finish();
        }
    }

    /**
     * Queries the order status with request id 0, the id onExecuteSSuccess acts on; the reply
     * arrives through this activity's CallBack methods.
     */
    private void orderPay() {
        String url = "https://pay.shop.example/api/GHT/SearchOrderStatus" + "?comefrom=" + comefrom + "&orderNo=" + salenumber + "&busiMode=0";
        LogUtils.e(TAG, "url == " + url);
        HttpInfo info = HttpInfo.Builder().setUrl(url).setRequesParamsType(RequestType.GET_URL)
                .setRequestId(0).setGson(getMyGson()).setRequestTag("webvieworderpay").build();
        OkHttpUtil.Builder().build().doAsync(info, this);
    }

    // 支付返回
    @Override
    public void onExecuteSSuccess(HttpInfo info) {
        try {
            // promptDialog comes from the base class and is dismissed before the reply is
            // examined.
            promptDialog.dismiss();
            int requestId = info.getRequestId();
            String retDetail = info.getRetDetail();
            LogUtils.e(TAG, "requestId == " + requestId + ", retDetail == " + retDetail);
            info.myGson();
            // Only replies with request id 0 (from orderPay) are routed; any other id passes
            // through with nothing done.
            if (requestId == 0) {
                // A body of exactly "false" takes the route chosen by comefrom; any other body
                // shows the failure toast and closes. Under "false", a comefrom outside the four
                // codes does nothing, and the page stays open.
                if ("false".equals(retDetail)) {
                    if ("10008".equals(comefrom)) {
                        Intent intent = new Intent(mContext, REPostSuccessActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 0);
                        bundle.putString("orderId", salenumber);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        // setResult has to come before finish for the caller to receive 9998.
                        setResult(9998);
                        finish();

                    } else if ("10009".equals(comefrom)) {
                        //跳转到地图界面
                        Intent intent = new Intent(this, BaiduMap2.class);
                        intent.putExtra("carTypeIdDesc", carTypeIdDesc);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("orderStatus", orderStatus);
                        intent.putExtra("driverNumder", driverNumder);
                        intent.putExtra("deliverGoodsLng", "" + deliverGoodsLng);
                        intent.putExtra("deliverGoodsLat", "" + deliverGoodsLat);
                        intent.putExtra("goodsReceiptLng", "" + goodsReceiptLng);
                        intent.putExtra("goodsReceiptLat", "" + goodsReceiptLat);
                        System.out.println("-------2---" + orderId);
                        System.out.println("-------2---" + orderStatus);
                        System.out.println("-------2---" + deliverGoodsLng);
                        System.out.println("-------2---" + deliverGoodsLat);
                        System.out.println("-------2---" + goodsReceiptLng);
                        System.out.println("-------2---" + goodsReceiptLat);

                        startActivity(intent);
                        // Sent after the map activity is started and before this one finishes; any
                        // receiver registered for this action string gets it.
                        sendBroadcast(new Intent("TO_CLOSE_THE_ORDER_PAGE_SUCCESSFULLY"));

                        finish();
                    } else if ("10010".equals(comefrom)) {
                        if ("false".equals(retDetail)) {
                            Intent intent = new Intent(mContext, REPostSuccessActivity.class);
                            Bundle bundle = new Bundle();
                            // Same flow as 10008, but REPostSuccessActivity gets type 4.
                            bundle.putInt("type", 4);
                            bundle.putString("orderId", salenumber);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            setResult(9998);
                            finish();

                        } else {
                            ToastUtils.makeText(mContext, "支付失败");
                            finish();
                        }

                    } else if ("10011".equals(comefrom)) {
                        if ("false".equals(retDetail)) {
                            // For 10011 the activity just closes, with no result set.
                            finish();
                        } else {
                            ToastUtils.makeText(mContext, "支付失败");
                            finish();
                        }
                    }
                } else {
                    ToastUtils.makeText(mContext, "支付失败");
                    finish();
                }
            }

        } catch (Exception e) {
            // An exception anywhere in the routing is only logged, and the activity stays open.
            e.printStackTrace();
        }
    }

    // 支付返回
    @Override
    public void onExecuteFail(HttpInfo info) {
        try {
            promptDialog.dismiss();
            int retCode = info.getRetCode();
            String retDetail = info.getRetDetail();
            LogUtils.e(TAG, "retCode == " + retCode + ", retDetail == " + retDetail);
            // A network or server failure only shows the error toast; the activity is not
            // finished.
            ToastUtils.makeText(mContext, getResources().getString(R.string.re_initiate_networkerror));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //查询comefrom为10010的订单支付状态
    public void addAmount() {
        // Same status query as orderPay, but with comefrom fixed to 10010 and request id 1, so its
        // reply is kept apart from the id-0 check in onExecuteSSuccess.
        String url = "https://pay.shop.example/api/GHT/SearchOrderStatus" + "?comefrom=" + "10010" + "&orderNo=" + salenumber + "&busiMode=0";
        LogUtils.e(TAG, "urlTAG == " + url);
        HttpInfo info = HttpInfo.Builder().setUrl(url).setRequesParamsType(RequestType.GET_URL)
                .setRequestId(1).setGson(getMyGson()).setRequestTag("webviewaddAmount").build();
        OkHttpUtil.Builder().build().doAsync(info, this);
    }

    //----------------------上传图片------------------------------------

    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending array callback from onShowFileChooser; the single-Uri field above serves the
     * openFileChooser overloads. Each is delivered once and then set back to null.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Request code that ties onActivityResult back to the chooser opened in toPic.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * picPath and photoUri record the file the camera was told to write, used when the result
     * intent carries no data.
     */
    private String picPath;
    private Uri photoUri;

    WebChromeClient MyWebChromeClient = new WebChromeClient() {

        @SuppressWarnings("all")
        @Override
        public void onProgressChanged(WebView webView, int i) {
            try {
                // At 100 the bar hides; any lower value shows it and sets it to that value, e.g.
                // 40 sets progress 40.
                if (i == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(i);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onProgressChanged(webView, i);
        }

        // These overloads only store the single-Uri callback and open the chooser; the acceptType
        // and capture arguments are not used.
        @Deprecated
        public void openFileChooser(
                ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            toPic();
        }

        @Deprecated
        public void openFileChooser(
                ValueCallback<Uri> uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            toPic();
        }

        @Override
        @Deprecated
        public void openFileChooser(
                ValueCallback<Uri> uploadMsg, String acceptType,
                String capture) {
            mUploadMessage = uploadMsg;
            toPic();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            mUploadCallbackAboveL = filePathCallback;
            toPic();
            // Returning true tells the WebView that filePathCallback will be called; toPic and
            // onActivityResult call it, passing null on failure or cancel.
            return true;
        }
    };

    /**
     * Opens a chooser whose main target is the gallery picker and whose extra entry is the camera.
     * The camera writes into a new file named <currentTimeMillis>.jpg in the public Pictures
     * folder.
     */
    private void toPic() {
        try {
            //系统相册
            Intent intentImages = new Intent(Intent.ACTION_PICK);
            intentImages.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            //系统相机
            Intent intentPhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    System.currentTimeMillis() + ".jpg");
            // Both forms are kept: photoUri feeds the array callback, and picPath rebuilds the URI
            // for the single callback.
            picPath = file.getAbsolutePath();
            photoUri = Uri.fromFile(file);
            //添加额外
            intentPhoto.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            //选择器
            Intent chooserIntent = Intent.createChooser(intentImages, "选择相机或图库");
            //添加额外
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{intentPhoto});
            //打开页面
            startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);
        } catch (Exception e) {
            e.printStackTrace();
            // If the chooser cannot be built or started, each pending callback gets null, so the
            // page's file input is released.
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;
            }
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == FILECHOOSER_RESULTCODE) {
            // Nothing to deliver when no callback is waiting.
            if (null == mUploadMessage && null == mUploadCallbackAboveL) {
                return;
            }
            // Value for the single callback: null on cancel, the returned data URI if any,
            // otherwise the camera file at picPath.
            Uri uri = resultCode != RESULT_OK ? null : intent != null && intent.getData() != null ? intent.getData() : Uri.fromFile(new File(picPath));
            if (mUploadCallbackAboveL != null) {
                Uri[] results = null;
                if (resultCode == RESULT_OK) {
                    // An OK result with neither data nor clip data means the camera took the shot,
                    // so the saved photoUri is returned.
                    if (intent == null || (intent.getData() == null && intent.getClipData() == null)) {
                        results = new Uri[]{photoUri};
                    } else {
                        String dataString = intent.getDataString();
                        ClipData clipData = intent.getClipData();
                        // Example: picking three images yields a three-element array from
                        // clipData, but if the intent also has a data string, that single URI
                        // replaces the array.
                        if (clipData != null) {
                            results = new Uri[clipData.getItemCount()];
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                ClipData.Item item = clipData.getItemAt(i);
                                results[i] = item.getUri();
                            }
                        }
                        if (dataString != null)
                            results = new Uri[]{Uri.parse(dataString)};
                    }
                }
                // A null result (cancel) is passed on too; clearing the field afterwards stops a
                // second delivery to the same callback.
                mUploadCallbackAboveL.onReceiveValue(results);
                mUploadCallbackAboveL = null;
            } else {
                if (null != mUploadMessage) {
                    mUploadMessage.onReceiveValue(uri);
                    mUploadMessage = null;
                }
            }
        }
    }
}
