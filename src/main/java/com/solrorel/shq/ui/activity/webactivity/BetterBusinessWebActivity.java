/*
 * Hosts a web page in a WebView and links it to native features. Once the first page load reaches
 * full progress, a handler message passes the stored account, city and coordinates to the page's
 * login function, but only while the page has the login URL's scheme, host and port. The page
 * calls back through the object registered as action to share, log out, scan codes or dial. File
 * inputs go through a bottom dialog that offers gallery or camera, and onActivityResult hands the
 * chosen image to whichever pending ValueCallback is set. Scan results return to the page through
 * getQRCode.
 */
package com.solrorel.shq.ui.activity.webactivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.LoginBean;
import com.solrorel.shq.bean.User;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.activity.scan.ScanActivity;
import com.solrorel.shq.utils.BottomSlideDialog;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.PasswordHelp;
import com.solrorel.shq.utils.SharedPreferencesHelper;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UMHelper;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.hyphenate.chat.EMClient;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements OnClickListener for the three buttons of the photo dialog that tophoto builds.
 */
public class BetterBusinessWebActivity extends BaseActivity implements View.OnClickListener {
    private static final int CAMERA_VALUE = 4098;
    private static final int FILECHOOSER_RESULTCODE = 4099;
    private static final int PHONE_CALL = 4100;

    /**
     * onDestroy sets this to null, and the login step in the handler checks for that before it
     * runs any script.
     */
    WebView webView;

    private int androidVersion = android.os.Build.VERSION.SDK_INT;
    private final static int REQUEST_CODE_QRCODE_PERMISSIONS = 1;

    /**
     * Counts the navigations the WebView was allowed to load itself; only the API level 22 back
     * path in the dialog key listener reads it and decrements it as an index into the back-forward
     * list.
     */
    private int historyPostion;
    /**
     * Both are set together when the camera button is pressed; onActivityResult falls back to them
     * when the camera returns no data URI.
     */
    private String picPath;
    private Uri picUri;
    /**
     * At most one pending chooser callback of each kind is kept. A new request first answers the
     * old one with null, and each callback is set to null once it has been answered.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    private BottomSlideDialog bottomSlideDialog;
    private Button album_selection_bt;
    private Button camera_bt;
    private Button dismiss_bt;

    ProgressBar progressBar;
    /**
     * Message code for the one-time login injection that onProgressChanged sends.
     */
    private final int LOGIN = 0x1001;
    /**
     * Stays true until the first load reaches progress 100; it controls both the progress bar and
     * the login message.
     */
    private boolean isFrist = true;
    /**
     * Reassigned only by the back-navigation path in the dialog key listener.
     */
    private String url = "http://web.example/#/applogin";

    //页面首次加载完成后把账号、城市和经纬度传给网页登录
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // Runs on the main thread. It reads the stored credentials and location, packs
                // them as JSON such as
                // {"mobile":...,"password":...,"cityMap":...,"lnglat":{"lng":...,"lat":...}}, and
                // calls the page's login function with that JSON as one single-quoted string
                // literal.
                if (msg.what == LOGIN) {
                    // Skips the injection if the activity was destroyed or the page has moved to
                    // another origin, so the credentials reach only a page with the login URL's
                    // scheme, host and port.
                    if (webView == null || !isLoginOrigin(webView.getUrl())) {
                        return;
                    }
                    JsonObject object = new JsonObject();
                    User user = PasswordHelp.readPassword(mContext);
                    object.addProperty("mobile", user.getUsername());
                    object.addProperty("password", user.getPassword());
                    object.addProperty("cityMap", LocationDataUtil.getCity(mContext));
                    JsonObject lnglat = new JsonObject();
                    // Concatenating with an empty string turns the coordinates into strings, so
                    // the page receives "120.5" rather than the number 120.5.
                    lnglat.addProperty("lng", "" + LocationDataUtil.getLongitude(mContext));
                    lnglat.addProperty("lat", "" + LocationDataUtil.getLatitude(mContext));
                    object.add("lnglat", lnglat);
                    // The JSON may hold a single quote or a backslash, for example inside a
                    // password, which would end or corrupt the literal; escapeJs is applied for
                    // that reason.
                    String js = "javascript:login('" + escapeJs(object.toString()) + "')";
                    webView.loadUrl(js);
                }
            } catch (Exception e) {
                // Any exception is only printed, and the page then gets no login call.
                e.printStackTrace();
            }
        }
    };
    /**
     * Request body that PostUpdateWorkStatus reuses; it is cleared before each fill.
     */
    private Map<String, String> map = new HashMap<String, String>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_better_business;
    }

    @Override
    protected void initView() {
        //webView加载url
        initWebView();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // removeAllViews runs before destroy. Setting the field to null makes a login message
        // still in the queue return without touching the destroyed WebView.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }
    @Override
    protected void initData() {

    }

    @SuppressLint("AddJavascriptInterface")
    private void initWebView() {
        // JavaScript must be enabled for the injected javascript: calls and the action bridge to
        // work.
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);//DOM Storage.
        //设置支持JavaScript.
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);
        //设置允许JS弹窗
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(true);//是否可以缩放
        //设置默认的文字编码
        settings.setDefaultTextEncodingName("utf-8");
        //自适应屏幕
        settings.setUseWideViewPort(true);//调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        //设置webView的颜色
        webView.setBackgroundColor(Color.parseColor("#D3D3D3"));

        // Exposes JsToAndroid to page scripts under the global name action, so a page calls for
        // example action.backSHQ().
        webView.addJavascriptInterface(new JsToAndroid(), "action");
        webView.setWebViewClient(new MyWebViewClicent());
        webView.setWebChromeClient(new MyWebViewChromeClient());

        // The load is queued on the view's message queue, so it starts after initView has returned
        // rather than during it.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("http://web.example/#/applogin");
            }
        });
    }

    /**
     * 图片请求权限
     */
    @AfterPermissionGranted(CAMERA_VALUE)
    public void requestCaneraQermissions() {
        // If either permission is missing, any pending chooser callback is first answered with
        // null so the page's file input is released while the system prompt shows. After the
        // grant, EasyPermissions calls this method again through the annotation, and that call
        // opens the photo dialog.
        String[] params = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(mContext, params)) {
            tophoto();
        } else {
            resetUri();
            EasyPermissions.requestPermissions(this, "需要开启相机权限",
                    CAMERA_VALUE, params);
        }
    }

    /**
     * 打开二维码扫描
     */
    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {

        String[] params = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Without both permissions the method makes the request and returns; the annotation runs
        // it again after a grant, and that run starts the scanner with request code 66, which
        // onActivityResult handles.
        if (!EasyPermissions.hasPermissions(mContext, params)) {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和闪光灯的权限", REQUEST_CODE_QRCODE_PERMISSIONS, params);
            return;
        }
        Intent intent = new Intent(mContext, ScanActivity.class);
        startActivityForResult(intent, 66);

    }

    /**
     * 拨打电话
     *
     * @param comp_mobile 电话号码
     */
    @SuppressLint("MissingPermission")
    @AfterPermissionGranted(PHONE_CALL)
    private void requestCodePhone(final String comp_mobile) {

        String[] params = {Manifest.permission.CALL_PHONE};
        // Uses the same request-and-return pattern under PHONE_CALL. The number is appended after
        // tel: unchanged, so 12345 becomes tel:12345 in an ACTION_DIAL intent.
        if (!EasyPermissions.hasPermissions(mContext, params)) {
            EasyPermissions.requestPermissions(this, "需要打开访问电话权限", PHONE_CALL, params);
            return;
        }
        //用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + comp_mobile));
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    //当前页面是否与登录页同源
    private static boolean isLoginOrigin(String pageUrl) {
        if (pageUrl == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri login = Uri.parse("http://web.example/#/applogin");
        return login.getScheme().equalsIgnoreCase(page.getScheme())
                && login.getHost().equalsIgnoreCase(page.getHost())
                && login.getPort() == page.getPort();
    }

    //转义后可安全放进JS单引号字符串
    private static String escapeJs(String s) {
        if (s == null) {
            return null;
        }
        // Backslashes are doubled first so that the backslashes added for quotes and line breaks
        // are not doubled again. For example, a'b\c becomes a\'b\\c, and a newline becomes the two
        // characters \n.
        return s.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Page scripts call these methods on a WebView background thread, not the main thread, so the
     * share methods post their work to handler to run on the main thread.
     */
    private class JsToAndroid {

        @JavascriptInterface
        public void ShareLinks(final String title, final String desc, final String imgUrl, final String links) {
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // desc comes before title here, the reverse of the JavaScript argument
                        // order.
                        UMHelper.Instance().startShare(BetterBusinessWebActivity.this, desc, title, links, imgUrl);
                    }
                });
            }
        }

        @JavascriptInterface
        public void SharePosters(final String title, final String desc, final String imgurl) {
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // imgurl is taken as base64 image data, not as a link, and decoded into a
                        // bitmap before sharing.
                        Bitmap bitmap = UMHelper.Instance().base64ToBitmap(imgurl);
                        UMHelper.Instance().startShareImage(BetterBusinessWebActivity.this, bitmap, 0, desc, title);
                    }
                });
            }
        }

        @JavascriptInterface
        public void backSHQ() {
            // Clears any queued login message or share runnable so none of them runs against the
            // finishing activity.
            if (handler != null)
                handler.removeCallbacksAndMessages(null);
            finish();
        }

        @JavascriptInterface
        public void loginOut() {
            //退出删除掉保存的 密码
            if (handler != null)
                handler.removeCallbacksAndMessages(null);
            // Steps in order: clear queued handler work, post the off-duty status, log out of
            // EMClient, blank the saved password, overwrite the stored login data, reset the login
            // flags, clear the push alias, send the broadcast, then replace this screen with
            // LoginActivity.
            PostUpdateWorkStatus();
            //登出环信
            if (EMClient.getInstance().isLoggedInBefore()) {
                EMClient.getInstance().logout(true);
            }
            //退出
            User user = PasswordHelp.readPassword(mContext);
            // Only the password is replaced with an empty string; the username and select type are
            // written back as they were read.
            PasswordHelp.savePassword(mContext, user.getUsername(), "", user.getSelectType(), true);

            LoginBean.DataBean dataBean = new LoginBean.DataBean();
            // Saving a freshly constructed DataBean replaces the login data stored before.
            SharedPreferencesHelper.save(mContext, dataBean);
            LoginUtil.cleanDataBean();
            LoginUtil.setIsLogin(false);
            LoginUtil.setIsLogining(false);

            // 极光推送删除别名
            JPushInterface.setAlias(getApplicationContext(), "", null);

            //通知取消数据更新
            mContext.sendBroadcast(new Intent("cancle_updata_data_yes"));
            // finish only schedules the end of the activity, so startActivity after it still opens
            // the login screen.
            finish();
            startActivity(new Intent(BetterBusinessWebActivity.this, LoginActivity.class));
        }

        @JavascriptInterface
        public void sweepQRCode() {
            // This call checks the permissions and launches the scanner; the scan result returns
            // through onActivityResult as request code 66.
            requestCodeQRCodePermissions();
        }

        @JavascriptInterface
        public void phoneCall(String comp_mobile) {
            requestCodePhone(comp_mobile);
        }
    }

    /**
     * Only success is handled. The response text is matched by substring, so any body that
     * contains both "200" and the success text sets the stored duty flag to "0", the same status
     * PostUpdateWorkStatus posts; failures leave the flag unchanged.
     */
    ResponseHandler mHandlrer = new ResponseHandler(new CallBack() {
        @Override
        public void onExecuteSSuccess(int code, String value) throws Exception {
            System.out.println("----------" + value);
            if (value.contains("200") && value.contains("操作成功")) {
                SharedPreferences duty = getSharedPreferences("duty", MODE_PRIVATE);
                SharedPreferences.Editor dutyedit = duty.edit();
                dutyedit.putString("onandoffduty", "0");
                // commit writes the change synchronously and returns once it is stored.
                dutyedit.commit();
            }
        }

        @Override
        public void onDownloading(int index) throws Exception {

        }

        @Override
        public void onExecuteFail(int code, String value) throws Exception {

        }

        @Override
        public void onOkhttpFail(int code, String value) throws Exception {

        }
    });

    /**
     * Sends a JSON body such as {"userId":"...","status":"0"}, and the reply goes to mHandlrer.
     * The shared map is cleared first so keys from an earlier call cannot end up in the body.
     */
    private void PostUpdateWorkStatus() {
        map.clear();
        map.put("userId", LoginUtil.getSeq(mContext)); //操作人 id
        map.put("status", "0"); //上下班状态
        System.out.println("--------" + map);
        System.out.println("--------" + "http://api.example:22881/lbs/updateWorkStatus");
        OkhttpHelper.getInstance().postString(2, "http://api.example:22881/lbs/updateWorkStatus", new Gson().toJson(map), mHandlrer);
    }

    /**
     * Lets the WebView load every URL itself except the payment scheme, which is handed to the
     * system.
     */
    class MyWebViewClicent extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.e("  better business ", url);
            // The payment URL is opened through an ACTION_VIEW intent. If no app handles it,
            // startActivity throws and a toast asks the user to install the latest app. Returning
            // true stops the WebView from loading the scheme itself.
            if (url.startsWith("weixin://wap/pay?") || url.contains("weixin://wap/pay?")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.makeText(mContext, "请安装微信最新版！");
                }
                return true;
            } else {
                // Each navigation the WebView is allowed to load increments historyPostion, which
                // the API level 22 back path uses.
                historyPostion++;
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtils.e("betterbusiness", " onPageStarted: " + url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            LogUtils.e("  better business onReceivedError", error.getDescription().toString());

            super.onReceivedError(view, request, error);
        }

        /**
         * The empty body drops HTTP error responses without logging them.
         */
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        }
    }

    class MyWebViewChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            LogUtils.e("betterbusiness", " progress: " + newProgress);
            // Only the first load shows progress: progress 40 shows the bar at 40, and reaching
            // 100 clears isFrist, queues the LOGIN message and hides the bar, so later loads
            // neither show the bar nor log in again.
            if (isFrist && progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
            if (isFrist && newProgress == 100) {
                //只执行一次
                isFrist = false;
                if (handler != null) {
                    handler.sendEmptyMessage(LOGIN);
                }
                progressBar.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            LogUtils.e("  better business onCreateWindow ", "http://web.example/#/applogin");
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        /**
         * Not an override: older WebView versions look these methods up by name for file inputs.
         * Both variants store the callback and then ask for photo permissions.
         */
        @Deprecated
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            // A callback still pending receives null first, which ends that earlier request before
            // the new one is stored.
            if (null == mUploadMessage) {
                mUploadMessage = valueCallback;
            } else {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = valueCallback;
            }
            requestCaneraQermissions();
        }

        @Deprecated
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            if (null == mUploadMessage) {
                mUploadMessage = valueCallback;
            } else {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = valueCallback;
            }
            requestCaneraQermissions();
        }

        /**
         * Returning true tells the WebView that this activity will answer filePathCallback, which
         * happens in onActivityResult or resetUri.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            if (null == mUploadCallbackAboveL) {
                mUploadCallbackAboveL = filePathCallback;
            } else {
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = filePathCallback;
            }
            requestCaneraQermissions();
            return true;
        }
    }

    @Override
    public void onClick(View view) {
        // Gallery and camera share FILECHOOSER_RESULTCODE, so onActivityResult tells them apart
        // only by whether a data URI came back.
        switch (view.getId()) {
            case R.id.album_selection_bt: //相册
                if (bottomSlideDialog != null) {
                    bottomSlideDialog.dismiss();
                }
                Intent i = new Intent(Intent.ACTION_PICK);
                i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(i, FILECHOOSER_RESULTCODE);
                break;
            case R.id.camera_bt: //拍照
                if (bottomSlideDialog != null) {
                    bottomSlideDialog.dismiss();
                }
                Intent intent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                // The photo file in the public Pictures folder is named by the current millisecond
                // time. picPath and picUri are kept because the camera writes to EXTRA_OUTPUT and
                // may return no data.
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
                picPath = file.getAbsolutePath();
                picUri = Uri.fromFile(file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                startActivityForResult(intent, FILECHOOSER_RESULTCODE);
                break;
            case R.id.dismiss_bt:
                if (bottomSlideDialog != null) {
                    bottomSlideDialog.dismiss();
                }
                // Cancelling answers the pending callback with null so the page's file input can
                // be used again.
                resetUri();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == FILECHOOSER_RESULTCODE) {
                // Returns early when no chooser is waiting.
                if (null == mUploadMessage && null == mUploadCallbackAboveL) return;
                Uri result;
                // result serves the older single-URI callback: the returned data URI if there is
                // one, otherwise the camera file when picPath is set, and null when the user
                // cancelled.
                if (data != null && data.getData() != null && resultCode == RESULT_OK) {
                    result = data.getData();
                } else {
                    result = resultCode != RESULT_OK || picPath == null ? null : Uri.fromFile(new File(picPath));
                }
                // The newer callback is used whenever it is set.
                if (mUploadCallbackAboveL != null) {
                    Uri[] results = null;
                    if (resultCode == RESULT_OK) {
                        // Success with no data means the camera wrote to picUri. Otherwise the
                        // clip items fill the array, but a non-null data string replaces it with a
                        // single URI, so picking one gallery image gives an array of one.
                        if (data == null || (data.getData() == null && data.getClipData() == null)) {
                            results = new Uri[]{picUri};
                        } else {
                            String dataString = data.getDataString();
                            ClipData clipData = data.getClipData();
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
                    // results stays null on cancel. The callback is cleared after answering so the
                    // next chooser starts with none pending.
                    mUploadCallbackAboveL.onReceiveValue(results);
                    mUploadCallbackAboveL = null;
                } else {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
            } else if (resultCode == RESULT_OK && requestCode == 66) {
                // The scan result is read from the "result" extra and passed to the page's
                // getQRCode function, escaped the same way as the login data.
                Bundle bundle = data.getExtras();
                String ss = bundle.getString("result");
                webView.loadUrl("javascript:getQRCode('" + escapeJs(ss) + "')");
            }

        } catch (Exception rx) {
            // Exceptions here are only printed, and any callback is left unanswered until the next
            // chooser request or resetUri.
            rx.printStackTrace();
        }
    }

    /**
     * Answers each pending chooser callback with null and clears it; does nothing when none is
     * pending.
     */
    private void resetUri() {
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }

    private void tophoto() {
        // The dialog is built on the first call and reused after that; every call shows it.
        if (null == bottomSlideDialog) {
            bottomSlideDialog = new BottomSlideDialog(this, R.style.ActionSheetDialogStyle);
            View inflent = LayoutInflater.from(mContext).inflate(R.layout.dialog_portraint, null);
            bottomSlideDialog.setContentView(inflent);
            bottomSlideDialog.setCancelable(true);

            album_selection_bt = inflent.findViewById(R.id.album_selection_bt);
            album_selection_bt.setText("图库");
            camera_bt = inflent.findViewById(R.id.camera_bt);
            dismiss_bt = inflent.findViewById(R.id.dismiss_bt);
            album_selection_bt.setOnClickListener(this);
            camera_bt.setOnClickListener(this);
            dismiss_bt.setOnClickListener(this);
            bottomSlideDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                    // The search key is consumed. When the dialog field is set, any other key
                    // event dismisses the dialog and answers the pending chooser with null, and
                    // returning false leaves the key unconsumed.
                    if (i == KeyEvent.KEYCODE_SEARCH) {
                        return true;
                    }
                    if (bottomSlideDialog == null) {
                        // When the field is null, on API level 22 back steps historyPostion back
                        // through the back-forward list and finishes once it drops below zero;
                        // other versions use goBack, and with no history the activity finishes.
                        if (webView.canGoBack()) {
                            if (androidVersion == 22) {
                                WebBackForwardList webBackForwardList = webView.copyBackForwardList();
                                historyPostion--;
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
                            finish();
                        }
                    } else {
                        bottomSlideDialog.dismiss();
                        resetUri();
                    }
                    return false;
                }
            });
        }
        bottomSlideDialog.show();
    }
}
