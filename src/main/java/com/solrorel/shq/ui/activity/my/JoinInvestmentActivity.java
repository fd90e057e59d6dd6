/*
 * Shows a web page in a WebView and ties it to the phone's call state, so that a call placed from
 * a tel: link on the page has its length reported to a server when the user is logged in. initData
 * registers PhoneReceiver first, then loads the join page with JavaScript and the "action" bridge
 * enabled. Tapping a tel: link opens the dialer and sends a PHONERECEIVER broadcast, which makes
 * the receiver subscribe a call-state listener. That listener stores the offhook time, and on the
 * return to idle it works out the seconds and calls setData. The page can also pass a base64 PNG
 * to the bridge, which is decoded and written to the gallery, after a storage permission prompt if
 * one is needed.
 */
package com.solrorel.shq.ui.activity.my;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.Base64BitmapUtil;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class JoinInvestmentActivity extends BaseActivity {

    WebView webView;
    RelativeLayout rlTitle;

    ProgressBar ProgressBar;
    private String mobile;
    private String name;
    private String seq;
    private String phoneNumber;
    private String department;
    private String duration;
    /**
     * Set on offhook and cleared once a report is sent, so an idle state with no offhook before it
     * sends nothing.
     */
    private boolean isCall = false;
    private Handler handler = new Handler();
    /**
     * Both permissions are requested together with request code 123, which
     * onRequestPermissionsResult matches to resume a deferred save.
     */
    String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    WebChromeClient MyWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

        }
    };
    /**
     * Request id 0 is the call-duration upload made by setData, and only its success is logged;
     * every failure callback is ignored.
     */
    ResponseHandler responseHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onExecuteSSuccess(int method, String result) {
            if (method == 0) {
                LogUtils.e("-------监听通话时长-result-----", "result" + result);
            }
        }

        @Override
        public void onDownloading(int progress) {
        }

        @Override
        public void onOkhttpFail(int method, String erromsg) {
        }

        @Override
        public void onExecuteFail(int method, String erromsg) {
        }
    });
    /**
     * Epoch milliseconds of the last offhook and idle states. They are static, so every instance
     * of this activity shares them.
     */
    private static long answer;
    private static long hangup;
    PhoneReceiver phoneReceiver;
    /**
     * Action of the private broadcast sent after the dialer opens; it is the only action the
     * receiver's filter accepts.
     */
    public static String PHONERECEIVER = "phoneReceiver";

    @Override
    protected void initView() {
        rlTitle.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The receiver is registered before the page loads, so a tel: tap on the page always has a
        // receiver to reach.
        registerBroadcast();
        onHinddenData();
    }

    private static final String JOIN_URL = "http://leaguewap.app.example/html/index.html";

    private void onHinddenData() {
        getData(JOIN_URL);
    }

    /**
     * Matches on host alone, ignoring case, so any path or query on the join host counts; null and
     * host-less URLs, such as tel: links, return false.
     */
    private boolean isJoinPage(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(JOIN_URL).getHost());
    }

    /**
     * 获取加载的页面内容
     */
    private void getData(String url) {
        try {
            LogUtils.e("-----url招商加盟----", "url=" + url);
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
            // Exposes MyJS to page scripts as window.action, so the page can call
            // action.saveImgForBase64(dataUrl).
            webView.addJavascriptInterface(new MyJS(), "action");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter(PHONERECEIVER);
        phoneReceiver = new PhoneReceiver();
        // Registered on the application context, so unRegisterBroadcast has to unregister from the
        // same context.
        getApplication().registerReceiver(phoneReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(phoneReceiver.listener, PhoneStateListener.LISTEN_NONE);
        unRegisterBroadcast();
    }

    private void unRegisterBroadcast() {
        getApplication().unregisterReceiver(phoneReceiver);
    }

    /**
     * 上报通话时长
     */
    private void setData() {
        // Nothing is sent when logged out, and the just-computed duration is then dropped.
        if (LoginUtil.getIsLogin()) {
            String url = "http://pubrest.app.example:90/rest/inCrm.json";
            LogUtils.e("-----监听通过时长url------", "url=" + url);
            Map<String, Object> data = new HashMap<>();
            // Each identity field keeps its earlier value when the stored one is empty, and stays
            // null if it was never set.
            if (!TextUtils.isEmpty(LoginUtil.getMobile(mContext))) {
                mobile = LoginUtil.getMobile(mContext);
            }
            if (!TextUtils.isEmpty(LoginUtil.getUsername(mContext))) {
                name = LoginUtil.getUsername(mContext);
            }
            if (!TextUtils.isEmpty(LoginUtil.getSeq(mContext))) {
                seq = LoginUtil.getSeq(mContext);
            }
            data.put("seq", seq);
            data.put("mobile", mobile);
            data.put("name", name);
            data.put("phoneNumber", phoneNumber);
            data.put("department", "");
            data.put("duration", duration);
            String json = new Gson().toJson(data);
            // Request id 0 sends the reply to the method == 0 branch of responseHandler.
            OkhttpHelper.getInstance().postString(0, url, json, responseHandler);
        }
    }

    private void saveImg(String link) {
        LogUtils.e("", "link=" + link);
        // Only this exact PNG data-URL prefix is removed; any other prefix stays in the string
        // given to the decoder.
        String cc = link.replace("data:image/png;base64,", "");
        final Bitmap bitmap = Base64BitmapUtil.base64ToBitmap(cc);
        LogUtils.e("", "cc=" + cc);
        LogUtils.e("", "bitmap=" + bitmap);

        // Runtime permission checks apply from API 23 (Android 6.0); on older versions the save
        // starts at once.
        if ((Build.VERSION.SDK_INT) >= Build.VERSION_CODES.M) {
            if (lacksPermissions(mPermissionList)) {
                // Only one bitmap is held while the prompt is open, so a second save before the
                // answer replaces the first.
                pendingBitmap = bitmap;
                ActivityCompat.requestPermissions(this, mPermissionList, 123);
                return;
            }
        }
        saveInBackground(bitmap);
    }

    /**
     * Keeps the disk write off the UI thread; saveMyBitmap posts its toasts back through
     * runOnUiThread.
     */
    private void saveInBackground(final Bitmap bitmap) {
        new Thread() {
            @Override
            public void run() {
                saveMyBitmap(mContext, bitmap);
                super.run();
            }
        }.start();
    }

    private volatile Bitmap pendingBitmap;

    /**
     * The deferred save resumes only for request 123 and only when both permissions are now
     * granted. The pending bitmap is cleared either way, so a denied request throws it away.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            final Bitmap bitmap = pendingBitmap;
            pendingBitmap = null;
            if (bitmap != null && !lacksPermissions(mPermissionList)) {
                saveInBackground(bitmap);
            }
        }
    }

    /**
     * 判断是否缺少任一权限
     */
    public boolean lacksPermissions(String... permissions) {
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    private boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * 保存文件到指定路径
     */
    public void saveMyBitmap(Context context, Bitmap bmp) {
        // Files go to DCIM/AZJCode on primary external storage; mkdir creates only the last
        // folder, not its parents.
        String path = Environment.getExternalStorageDirectory() + "/DCIM/";
        File appDir = new File(path, "AZJCode");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = "AZJCode" + System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // The decoded PNG is re-encoded as JPEG at quality 100, the highest, and JPEG
                // keeps no transparency.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                // close sits in finally, so the stream is released even if compress or flush
                // throws; the exception still reaches the outer catch.
                fos.close();
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.makeText(mContext, "图片保存成功");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.makeText(mContext, "图片保存失败");
                }
            });
        }
        // The scan broadcast comes after the try and is sent whether or not the write succeeded,
        // so the gallery indexes the file path.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    /**
     * Maps message codes to toasts: 1 means saved, 3 means copied, and any other code reports a
     * save failure.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 1) {
                ToastUtils.makeText(mContext, "图片保存成功!");
            } else if (message.what == 3) {
                ToastUtils.makeText(mContext, "复制成功");
            } else {
                ToastUtils.makeText(mContext, "图片保存失败!");
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settingscan;
    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest resourceRequest) {
            // The newer overload hands off to the string version, so both API levels follow one
            // set of rules.
            return shouldOverrideUrlLoading(view, resourceRequest.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Checks run in order and the first match wins: /back closes the screen, tel: opens
            // the dialer, a join-host URL loads here, and anything else goes to an outside app.
            // Returning true for every URL means the WebView never navigates by itself.
            if (url.contains("/back")) {
                finish();
            } else if (url.contains("tel:")) {
                // For "tel: 4001234567", splitting on ':' gives ["tel", " 4001234567"], and
                // element 1 trimmed is "4001234567". It is kept as the number that setData
                // reports.
                String trim = url.split(":")[1].trim();
                phoneNumber = trim;
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(intent);
                // This private broadcast makes PhoneReceiver start listening for call state, so
                // the call placed from the dialer gets timed.
                Intent intent2 = new Intent();
                intent2.setAction(PHONERECEIVER);
                sendBroadcast(intent2);
            } else if (isJoinPage(url)) {
                view.loadUrl(url);
            } else {
                try {
                    // Catches ActivityNotFoundException when no app handles the scheme, and the
                    // page stays as it is.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only main-frame failures close the screen; failed sub-resources such as images are
            // ignored.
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
            if (isJoinPage(url)) {
                // After each load of a join-host page, the stored mobile number is passed to the
                // page's getMobile function.
                webView.loadUrl("javascript:getMobile(" + LoginUtil.getMobile(mContext) + ")");
            }
        }

    }

    /**
     * Bridge methods run on a WebView background thread rather than the UI thread, and exceptions
     * are caught so a bad payload does not escape into the WebView.
     */
    private class MyJS {
        @JavascriptInterface
        public void saveImgForBase64(String link) {
            try {
                saveImg(link);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class PhoneReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            System.out.println("action" + intent.getAction());
            // Any other action, PHONERECEIVER included, subscribes the listener to call-state
            // changes.
            if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
                String phoneNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
                Log.d(TAG, "call OUT:" + phoneNumber);
            } else {
                TelephonyManager tmgr = (TelephonyManager) context.getSystemService(TELEPHONY_SERVICE);
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }

        PhoneStateListener listener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incominghumber) {
                super.onCallStateChanged(state, incominghumber);
                // States 0, 1 and 2 are TelephonyManager's CALL_STATE_IDLE, CALL_STATE_RINGING and
                // CALL_STATE_OFFHOOK.
                switch (state) {
                    case 0:
                        hangup = new Date().getTime();
                        System.out.println("挂断1------------" + hangup);
                        System.out.println("接听1----------------" + answer);
                        // Example: offhook at 1,000,000 ms and idle at 1,065,700 ms give 65,700
                        // ms, and integer division turns this into a duration of "65", dropping
                        // the part second.
                        long allTime = hangup - answer;
                        System.out.println("allTime------------------" + allTime);
                        long allTimes = allTime / 1000;
                        System.out.println("allTimes--------------" + allTimes);
                        duration = String.valueOf(allTimes);
                        System.out.println(duration);
                        // Reports only when an offhook came before this idle, then clears the flag
                        // so a later idle does not send again.
                        if (isCall) {
                            setData();
                            isCall = false;
                        }
                        break;
                    case 1:
                        System.out.println("响铃:来电号码----------" + incominghumber);
                        break;
                    case 2:
                        isCall = true;
                        answer = new Date().getTime();
                        System.out.println("接听2------------" + answer);
                        break;
                }
            }
        };
    }

}
