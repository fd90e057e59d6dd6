/*
 * Shows the agent web app inside a WebView and links it to native login, customer-service chat,
 * file download and image upload. Before the first load, the app's own cookies and the user's
 * mobile number are copied into the WebView cookie store for the agent host. The page then calls
 * native code through a JavaScript object named "action", whose methods run only while the last
 * started page is on that host. File inputs take a fixed path: permission checks, then a bottom
 * sheet, then a gallery or camera activity, whose result is handed back to the pending WebView
 * callback.
 */
package com.solrorel.shq.ui.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.LoginBean;
import com.solrorel.shq.bean.User;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.inters.ImageDownLoadCallBack;
import com.solrorel.shq.utils.BottomSlideDialog;
import com.solrorel.shq.utils.DownLoadImageService;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.PasswordHelp;
import com.solrorel.shq.utils.SharedPreferencesHelper;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.qimokefu.QiMoKeFuHelper;
import com.hyphenate.chat.EMClient;

import java.io.File;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Cookie;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class AgentBackgroundActivity extends BaseActivity {
    /**
     * Request code for the gallery pick and the camera capture alike, so onActivityResult handles
     * both in one case.
     */
    private final static int FILECHOOSER_RESULTCODE = 1;
    private final static int CAMERA_VALUE = 1;

    @Override
    protected void initView() {
        // The loading dialog that downLoadFile shows and the handler dismisses when the download
        // finishes.
        dialog = new PromptDialog(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplydemand_webview;
    }

    @Override
    protected void initData() {
        // Cookies are synced and the start page is loaded here, before the retry listener is
        // attached.
        getData();
        rl_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the error layout hides it and reloads the main-frame URL that failed, as
                // recorded by onReceivedError.
                rl_data.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                webView.loadUrl(failUrl);
            }
        });
    }

    WebView webView;
    ProgressBar progressBar;
    RelativeLayout rl_data;
    /**
     * The URL of the last main-frame load error, and the retry target.
     */
    private String failUrl;
    /**
     * The URL of the last finished page; onKeyDown uses it to decide whether Back closes the
     * activity.
     */
    private String finalUrl;
    /**
     * Written on the UI thread in onPageStarted and read from the JavaScript bridge thread, so it
     * is volatile.
     */
    private volatile String pageUrl;

    /**
     * Returns true when the host of the last started page equals cokiesUrl or is a subdomain of
     * it, ignoring case. For example, "m.agent.example" passes because it ends with
     * ".agent.example", while "xagent.example" fails. A null URL or a URL with no host returns
     * false.
     */
    private boolean isAgentPage() {
        String current = pageUrl;
        if (current == null) {
            return false;
        }
        String host = Uri.parse(current).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase();
        String agentHost = cokiesUrl.toLowerCase();
        // The leading dot in the suffix keeps unrelated hosts that only end in the same letters
        // from matching.
        return host.equals(agentHost) || host.endsWith("." + agentHost);
    }
    /**
     * Copies each OkHttp cookie into the WebView cookie store under the agent host, then adds a
     * username cookie. Only after that does it load the start page, so the first request carries
     * the login state. Any exception is only printed, which can leave the page unloaded.
     */
    private void getData() {
        try {
            // Unchecked cast: the cookie holder must return OkHttp Cookie objects, or the loop
            // below throws ClassCastException, which the catch block swallows.
            List<Cookie> cookies = (List<Cookie>) com.solrorel.shq.Cookie.getInstance().getWebCookies();
            for (okhttp3.Cookie cookie : cookies) {
                // Only name=value is passed on, so the domain, path and expiry of the OkHttp
                // cookie are not carried over.
                syncCookie(cokiesUrl, cookie.name()+"="+cookie.value());
            }
            LogUtils.e("-----代理商专用url----", "url=" + url);
            String username = "username=" + LoginUtil.getMobile(mContext);
            syncCookie(cokiesUrl, username);
            webView.loadUrl(url);

            WebSettings settings = webView.getSettings();
            settings.setUseWideViewPort(false);
            settings.setLoadWithOverviewMode(true);//将内容缩放至适合webview的大小
            settings.setSupportZoom(true);// 支持缩放(default is true.)
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setGeolocationEnabled(true);
            settings.setJavaScriptEnabled(true);// 是否允许脚本支持环境(default is false)
            settings.setDomStorageEnabled(true);
            // Adds a "/app_webview" suffix to the default user agent, which marks requests as
            // coming from this WebView.
            settings.setUserAgentString(settings.getUserAgentString() + "/app_webview");
            webView.setVerticalScrollBarEnabled(true); //垂直方向的滚动条
            webView.setHorizontalScrollBarEnabled(true);//水平方向的滚动条
            webView.setWebViewClient(new MyWebViewClient());
            // The page reaches the methods of javaRequest as window.action; each of them checks
            // isAgentPage first.
            webView.addJavascriptInterface(new javaRequest(), "action");
            webView.setWebChromeClient(MyWebChromeClient);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The host used both as the cookie URL and as the allowed host in isAgentPage.
     */
    private String cokiesUrl="agent.example";
    /**
     * The start page; onKeyDown also reloads it when Back is pressed away from the home page.
     */
    private  String url="http://agent.example/Areas/WebApp/html/homePage.html";
    /**
     * Sets one "name=value" cookie for the URL. The result is true when the store holds any cookie
     * for that URL afterwards, not only the one just set. Before Lollipop, CookieSyncManager has
     * to exist before CookieManager is used.
     */
    public boolean syncCookie(String url, String cookie) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(OkhttpHelper.context);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(url, cookie);
        String cookieNew = cookieManager.getCookie(url);
        return !TextUtils.isEmpty(cookieNew);
    }
    private PromptDialog dialog;
    /**
     * Receives the result of a download from the worker thread: what == 1 means the save
     * succeeded, and any other value means failure. Both branches dismiss the loading dialog
     * first.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                ToastUtils.makeText(
                        AgentBackgroundActivity.this,
                        "文件保存成功,可在手机相册或文件库查看该文件");
            } else {
                if (dialog != null) {
                    dialog.dismiss();
                }
                ToastUtils.makeText(AgentBackgroundActivity.this,
                        "图片保存失败!");
            }
        }
    };

    /**
     * Methods the page calls through JavaScript. They run on a WebView background thread rather
     * than the UI thread, so any UI work must be posted.
     */
    public class javaRequest {
        @JavascriptInterface
        public void callConsult() {
            if (!isAgentPage()) {
                return;
            }
            LogUtils.e(TAG, "javaRequest");
            //启动七陌客服
            QiMoKeFuHelper qiMoKeFuHelper = new QiMoKeFuHelper(AgentBackgroundActivity.this, getApplication());
            qiMoKeFuHelper.toChat();
        }

        @JavascriptInterface
        public void backhome() {
            if (!isAgentPage()) {
                return;
            }
            finish();
        }

        // 退出登录
        @JavascriptInterface
        public void LoggedOut() {
            if (!isAgentPage()) {
                return;
            }
            try {
                if (EMClient.getInstance().isLoggedInBefore()) {
                    EMClient.getInstance().logout(true);
                }
                User user2 = PasswordHelp.readPassword(mContext);
                // The trailing true is passed through to savePassword unchanged. Only the username
                // and select type are kept from the stored user.
                PasswordHelp.savePassword(mContext, user2.getUsername(), "", user2.getSelectType(), true);
                LoginBean.DataBean dataBeans = new LoginBean.DataBean();
                SharedPreferencesHelper.save(mContext, dataBeans);
                LoginUtil.cleanDataBean();
                LoginUtil.setIsLogin(false);
                LoginUtil.setIsLogining(false);
                // An empty alias is sent to the push service so that the logged-out device no
                // longer has one.
                JPushInterface.setAlias(getApplicationContext(), "", null);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @JavascriptInterface
        public void downLoadFile(String path, String type) {
            if (!isAgentPage()) {
                return;
            }
            try {
                if (type.equals("2")) {
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(path));
                    startActivity(i);
                } else {
                    // The bridge thread cannot touch views, so the loading dialog is shown on the
                    // UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.showLoading("请稍后...");
                        }
                    });
                    DownLoadImageService service = new DownLoadImageService(
                            getApplicationContext(), path,
                            "520SHQFile", new ImageDownLoadCallBack() {
                        @Override
                        public void onDownLoadSuccess(Bitmap bitmap) {
                            // Message 1 tells the handler to show the success toast.
                            handler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onDownLoadSuccess(File file) {
                        }

                        @Override
                        public void onDownLoadFailed() {
                            Message msg = handler.obtainMessage();
                            // Any value other than 1 makes the handler show the failure toast.
                            msg.what = 2;
                            handler.sendMessage(msg);
                        }
                    });
                    // 启动图片下载的线程
                    new Thread(service).start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 代理商专用webView
     */
    public class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The request overload forwards to the String overload, so both API levels follow the
            // same rule.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only failures of the main document switch to the error layout; failed images or
            // scripts are ignored.
            if (!request.isForMainFrame()) {
                return;
            }
            String url = request.getUrl().toString();
            String description = error.getDescription().toString();
            int errorCode = error.getErrorCode();
            // Forwards to the legacy overload so that both API levels share one way of showing the
            // error.
            onReceivedError(view, errorCode, description, url);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Swaps the WebView for the retry layout and keeps the failing URL for the click
            // handler in initData.
            rl_data.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            failUrl = failingUrl;

        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            // Records the URL that isAgentPage checks before any bridge call is allowed.
            pageUrl = url;

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            finalUrl=url;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String overrideUrl) {
            // Returning false lets the WebView load every navigation itself, staying inside this
            // activity.
            return false;
        }
    }

    /**
     * The pending file-chooser callback from Lollipop and later. When left unanswered, the page's
     * file input gets no result, so every exit path calls onReceiveValue and then clears it.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * The pending callback from the older openFileChooser overloads, handled the same way as
     * mUploadCallbackAboveL.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * The API level, read once when the activity is constructed and compared in the dialog key
     * listener.
     */
    private int androidVersion = Build.VERSION.SDK_INT;
    WebChromeClient MyWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            try {
                if (newProgress == 100) {
                    // At 100 the bar is hidden; any lower value shows it and sets its progress.
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            super.onProgressChanged(view, newProgress);
        }

        @Deprecated
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // A new chooser request first answers the previous one with null, so an earlier input
            // is not left waiting.
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = uploadMsg;

            requestCaneraQermissions();
        }

        @Deprecated
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = uploadMsg;
            requestCaneraQermissions();
        }

        @Deprecated
        @Override
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = uploadFile;
            // Unlike the other overloads, this one goes straight to the picker sheet without the
            // permission check.
            toPic();

        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
            }
            mUploadCallbackAboveL = filePathCallback;
            requestCaneraQermissions();
            // Returning true tells the WebView that the result will arrive later through
            // filePathCallback.
            return true;
        }
    };

    @AfterPermissionGranted(1)
    public void requestCaneraQermissions() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            inspectPermission();
        } else {
            //no permissions
            EasyPermissions.requestPermissions(this, "需要开启相机权限",
                    CAMERA_VALUE, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so that EasyPermissions can invoke the @AfterPermissionGranted
        // method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // When the permissions are still missing after the prompt, both pending callbacks get null
        // so the page's file input is freed.
        if (requestCode == CAMERA_VALUE && !EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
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

    /**
     * On Android 6.0 and later it prompts only when neither CAMERA nor READ_EXTERNAL_STORAGE is
     * granted. If a rationale should be shown, it only shows a toast; otherwise it asks for both
     * permissions. In every other case it opens the picker sheet.
     */
    private void inspectPermission() {
        //判断是否是6.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(AgentBackgroundActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(AgentBackgroundActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(AgentBackgroundActivity.this, Manifest.permission.CAMERA)) {
                    Toast.makeText(AgentBackgroundActivity.this, "需要权限才能上传图片哦", Toast.LENGTH_SHORT).show();
                } else {
                    ActivityCompat.requestPermissions(AgentBackgroundActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_VALUE);
                }
            } else {
                toPic();
            }
        } else {
            toPic();
        }
    }


    private BottomSlideDialog mBottomSlideDialog;

    /**
     * Builds and shows the bottom sheet with gallery, camera and cancel buttons. Each button
     * dismisses the sheet first, and the chosen path ends in onActivityResult or in a null answer
     * to the pending callbacks.
     */
    private void toPic() {
        View view = View.inflate(this.getApplicationContext(), R.layout.dialog_portraint, null);
        Button btnPhoto = (Button) view.findViewById(R.id.album_selection_bt);
        btnPhoto.setText("图库");
        btnPhoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mBottomSlideDialog != null) {
                    mBottomSlideDialog.dismiss();
                }
                Intent i = new Intent(Intent.ACTION_PICK);
                // Restricts the pick to images in external media storage.
                i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(i, FILECHOOSER_RESULTCODE);
            }
        });

        Button btncameraBt = (Button) view.findViewById(R.id.camera_bt);
        btncameraBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomSlideDialog != null) {
                    mBottomSlideDialog.dismiss();
                }
                Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The photo is written to the public Pictures folder as "<millis>.jpg". Its path
                // and file Uri are kept because the camera returns no data Intent when
                // EXTRA_OUTPUT is given.
                File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File file = new File(path, System.currentTimeMillis() + JPG);
                picPath = file.getAbsolutePath();
                photoUri = Uri.fromFile(file);
                i.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(i, FILECHOOSER_RESULTCODE);
            }
        });
        Button btnCancel = (Button) view.findViewById(R.id.dismiss_bt);
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mBottomSlideDialog != null) {
                    mBottomSlideDialog.dismiss();
                }
                // Cancel answers both pending callbacks with null and clears them.
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                    mUploadCallbackAboveL = null;
                }

                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
            }
        });

        mBottomSlideDialog = new BottomSlideDialog(this, R.style.ActionSheetDialogStyle);
        mBottomSlideDialog.setContentView(view);
        // Outside taps do not dismiss the sheet, so it closes only through a button or the key
        // handling below.
        mBottomSlideDialog.setCancelable(false);
        mBottomSlideDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The search key is consumed so it cannot act on the sheet.
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                }
                if (mBottomSlideDialog == null) {
                    if (webView.canGoBack()) {
                        if (androidVersion == Build.VERSION_CODES.LOLLIPOP_MR1) {
                            WebBackForwardList mWebBackForwardList = webView.copyBackForwardList();
                            historyPostion--;
                            if (historyPostion < 0) {
                                finish();
                            } else {
                                url = mWebBackForwardList.getItemAtIndex(historyPostion).getUrl();
                                webView.loadUrl(url);
                            }
                        } else {
                            webView.goBack();
                        }

                    } else {
                        finish();
                    }

                } else {
                    // While the sheet is open, any key other than search dismisses it, drops the
                    // reference and answers both pending callbacks with null.
                    mBottomSlideDialog.dismiss();
                    mBottomSlideDialog = null;
                    if (mUploadCallbackAboveL != null) {
                        mUploadCallbackAboveL.onReceiveValue(null);
                        mUploadCallbackAboveL = null;
                    }

                    if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(null);
                        mUploadMessage = null;
                    }
                }
                // Returning false lets the dialog's default key handling run as well.
                return false;
            }
        });
        mBottomSlideDialog.show();
    }

    /**
     * The file Uri of the last camera target, returned to the Lollipop callback when the camera
     * result carries no data.
     */
    private Uri photoUri;
    /**
     * The absolute path of the last camera target, used to build the legacy callback's Uri.
     */
    private String picPath = "";
    private final static String JPG = ".jpg";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case FILECHOOSER_RESULTCODE:
                // A result that arrives with no pending callback is ignored.
                if (mUploadMessage == null && mUploadCallbackAboveL == null) {
                    return;
                }
                // For the legacy callback: a cancelled result gives null, an OK result with no
                // Intent (the camera case) gives the file Uri of picPath, and any other OK result
                // gives the picked Uri.
                Uri result = resultCode != RESULT_OK ? null : data == null ? Uri.fromFile(new File(picPath)) : data.getData();
                if (mUploadCallbackAboveL != null) {
                    Uri[] results = null;
                    if (resultCode == RESULT_OK) {
                        // An OK result with no Intent, or with neither a data Uri nor clip data,
                        // is treated as a camera capture and returns photoUri.
                        if (data == null || (data.getData() == null && data.getClipData() == null)) {
                            results = new Uri[]{photoUri};
                        } else {
                            String dataString = data.getDataString();
                            ClipData clipData = data.getClipData();
                            // Clip data fills one entry per item. For example, three selected
                            // images give an array of length 3.
                            if (clipData != null) {
                                results = new Uri[clipData.getItemCount()];
                                for (int i = 0; i < clipData.getItemCount(); i++) {
                                    ClipData.Item item = clipData.getItemAt(i);
                                    results[i] = item.getUri();
                                }
                            }

                            // A data string, when present, replaces the array with that single
                            // parsed Uri.
                            if (dataString != null) {
                                results = new Uri[]{Uri.parse(dataString)};
                            }
                        }
                    }
                    // Answers the Lollipop callback with null when the activity was cancelled,
                    // then clears it so the next chooser can start.
                    mUploadCallbackAboveL.onReceiveValue(results);
                    mUploadCallbackAboveL = null;
                } else {
                    if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(result);
                        mUploadMessage = null;
                    }
                }
                break;
        }

    }

    /**
     * The back-history index used in the LOLLIPOP_MR1 branch of the sheet key listener.
     */
    private int historyPostion;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (finalUrl == null || finalUrl.contains("homePage")) {
                finish();
            } else {
                webView.loadUrl(url);
            }

        }
        return false;
    }

}
