/*
 * Hosts a WebView that loads one portal page, chosen by the "type" extra, and adds the stored
 * coordinates and the logged-in user sequence to its query string. Two JavaScript bridges,
 * "history" and "action", let the page ask for back navigation and for login. On API 22, back
 * navigation walks a copied history list using a hand-kept index, historyPostion, which rises on
 * each intercepted link load. When the page asks for a file, the pending callback is stored,
 * camera and storage permissions are checked, and a bottom dialog offers gallery or camera.
 * onActivityResult hands the picked or captured Uri to that callback, and after a login result it
 * steps back and reloads the saved link.
 */
package com.solrorel.shq.ui.activity.amusement;

import android.Manifest;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import android.widget.Toast;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.utils.BottomSlideDialog;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.utils.map.LocationUtil;

import java.io.File;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The anonymous chrome client, the WebViewClient and both bridge classes are inner classes, so
 * they read and write this activity's fields directly.
 */
public class WebAmusementActivity extends BaseActivity {

    private WebView amusement_web_view;
    private ProgressBar amusement_pb_bar;
    //获取当前安卓版本
    private int androidVersion = Build.VERSION.SDK_INT;
    /**
     * Link last passed to gotoLogin, reused after a login result to reload the page with the user
     * sequence added.
     */
    private String mLink;

    /**
     * Static, so it is shared by all instances; gotoLogin sets it to goodsId, and loading a type 2
     * page clears it.
     */
    public static String goodsIds = "";
    /**
     * URL of the history entry last loaded by index-based back navigation.
     */
    private String url;
    /**
     * Picker dialog; the key listener sets it to null when it closes the dialog and takes null to
     * mean no dialog is open.
     */
    private BottomSlideDialog mBottomSlideDialog;
    @Override
    protected void initView() {
        amusement_web_view = (WebView) findViewById(R.id.amusement_web_view);
        amusement_pb_bar = (ProgressBar) findViewById(R.id.amusement_pb_bar);

        // Selects the page in initWebData: 1 loads the search page, 2 the group details, 4 the
        // shop index, and any other value, including the -1 default, the business details.
        type = getIntent().getIntExtra("type", -1);

        goodsId = getIntent().getStringExtra("goodsId");
        // Defaults to -1 when the extra is absent, and that value is then sent as seq in the
        // business-details URL.
        nearbyShopSeq = getIntent().getIntExtra("seq", -1);
        lat = LocationDataUtil.getLatitude(mContext);
        // A stored latitude of exactly 0 counts as no fix; LocationUtil.start is called, then both
        // values are read again at once, so they hold whatever is stored at that moment.
        if (lat == 0) {
            LocationUtil.start(this);
            lat = LocationDataUtil.getLatitude(mContext);
            lng = LocationDataUtil.getLongitude(mContext);
        } else {
            lng = LocationDataUtil.getLongitude(mContext);
        }

        // Runs last because the page URL is built from type, goodsId, nearbyShopSeq, lat and lng.
        initWebData();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.amusement_web_view_fragment;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private int type;
    /**
     * Runs the delayed reload that follows a login result.
     */
    private Handler handler = new Handler();
    private double lat;
    private double lng;
    private String goodsId;
    private int nearbyShopSeq;
    private String seq;

    private void initWebData() {

        seq = LoginUtil.getSeq(this);
        // TextUtils.isEmpty is also true for null, so seq ends up as "" and URLs carry "userSeq="
        // with no value.
        if (TextUtils.isEmpty(seq)) {
            seq = "";
        }
        WebSettings settings = amusement_web_view.getSettings();
        //设置自适应屏幕，两者合用
        settings.setUseWideViewPort(false);
        //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);
        //缩放操作
        settings.setSupportZoom(true);
        // 允许JS自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setGeolocationEnabled(true);
        //支持Js
        settings.setJavaScriptEnabled(true);
        //支持本地缓存
        settings.setDomStorageEnabled(true);
        //设置编码格式
        settings.setDefaultTextEncodingName("utf-8");
        amusement_web_view.setVerticalScrollBarEnabled(true);
        amusement_web_view.setHorizontalScrollBarEnabled(true);

        // setMixedContentMode exists only from API 21; ALWAYS_ALLOW lets http sub-resources load
        // inside https pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //处理页面跳转和加载状态
        amusement_web_view.setWebViewClient(new MyWebViewClient());
        //文件选择器
        amusement_web_view.setWebChromeClient(MyWebChromeClient);
        // Example: with type 1, lat 30.5, lng 114.3 and no login, this loads
        // "...search.html?lng=114.3&lat=30.5&userSeq=&home=android".
        if (type == 1) {
            amusement_web_view.loadUrl("http://portal.example/xxyl/wap/mobile/personal/search.html?lng=" + lng + "&lat=" + lat + "&userSeq=" + seq + "&home=android");
        } else if (type == 2) {
            // For the group page, the userSeq parameter is left out entirely when nobody is logged
            // in, rather than sent empty.
            if (TextUtils.isEmpty(seq)) {
                amusement_web_view.loadUrl("http://portal.example/xxyl/wap/mobile/group-details.html?goodsId=" + goodsId + "&lng=" + lng + "&lat=" + lat + "&home=android");
            } else {
                amusement_web_view.loadUrl("http://portal.example/xxyl/wap/mobile/group-details.html?goodsId=" + goodsId + "&lng=" + lng + "&lat=" + lat + "&userSeq=" + seq + "&home=android");

            }
            goodsIds = "";
        } else if (type == 4) {
            amusement_web_view.loadUrl("http://portal.example/xxyl/mShop/page/index.html?userSeq=" + seq);
        } else {
            amusement_web_view.loadUrl("http://portal.example/xxyl/wap/mobile/Business-details.html?seq=" + nearbyShopSeq + "&lng=" + lng + "&lat=" + lat + "&userSeq=" + seq+"&home=android");
        }

        // The names "history" and "action" are the global objects the page's scripts call.
        amusement_web_view.addJavascriptInterface(new MyJavaScriptInterface(this), "history");
        amusement_web_view.addJavascriptInterface(new MyJava(this), "action");

    }

    /**
     * Each file-chooser entry point first answers any still-pending callback with null, so an
     * earlier request is not left waiting, then stores the new callback and starts the permission
     * check that leads to the picker dialog.
     */
    WebChromeClient MyWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        // 旧版WebView的文件选择回调
        @Deprecated
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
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

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = uploadMsg;
            requestCaneraQermissions();
        }
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
            }
            mUploadCallbackAboveL = filePathCallback;
            requestCaneraQermissions();
            return true;
        }

    };
    /**
     * Shows the progress bar from page start to page finish, shows a toast on main-frame load
     * errors, and handles every link navigation itself.
     */
    public class MyWebViewClient extends WebViewClient {

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only main-frame failures are passed on, so a failed image or script does not raise
            // the network toast.
            if (request.isForMainFrame()) {
                // Passing the error to the legacy overload lets both API paths share the toast and
                // the progress-bar hiding.
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            ToastUtils.makeText(WebAmusementActivity.this, "加载失败,请检查网络连接!");
            if (amusement_pb_bar != null) {
                amusement_pb_bar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (amusement_pb_bar != null) {
                amusement_pb_bar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (amusement_pb_bar != null) {
                amusement_pb_bar.setVisibility(View.GONE);
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.e("MyWebViewClient","sss点击的----======"+url);
            // Any URL containing the home path closes this activity instead of loading.
            if (url.contains("wap/mobile/home.html")) {
                finish();
            } else {
                // Counts intercepted loads so that historyPostion tracks the current entry's index
                // for the API 22 back path. Example: the first page is 0, and after two link
                // clicks it is 2, so going back loads entry 1.
                historyPostion ++;
                view.loadUrl(url);
            }
            // Returning true tells WebView the app handled the link; the page comes from the
            // loadUrl call above instead.
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The newer overload passes the URL to the string version so both API levels follow
            // the same rules.
            return this.shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

    }

    private boolean isPhoto = false;

    /**
     * Exposed to the page as "history"; only back navigates, while forward and go just return
     * values.
     */
    public class MyJavaScriptInterface {
        private Context context;
        /**
         * 构造函数
         *
         * @param context
         */
        public MyJavaScriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public String back() {
            // JavascriptInterface methods run on a WebView background thread, so the navigation is
            // posted to the view's UI thread.
            amusement_web_view.post(new Runnable() {
                @Override
                public void run() {
                    if (amusement_web_view.canGoBack()) {
                        // On API 22, going back means lowering historyPostion and loading that
                        // entry from a copied list, or finishing when it drops below 0. Example: 1
                        // becomes 0 and loads the first page.
                        if (androidVersion == Build.VERSION_CODES.LOLLIPOP_MR1) {
                            WebBackForwardList webBackForwardList = amusement_web_view.copyBackForwardList();
                            historyPostion--;
                            if (historyPostion < 0) {
                                finish();
                            } else {
                                url = webBackForwardList.getItemAtIndex(historyPostion).getUrl();
                                amusement_web_view.loadUrl(url);
                            }
                        } else {
                            amusement_web_view.goBack();
                        }
                    } else {
                        finish();
                    }
                }
            });
            // Returns at once, before the posted navigation runs.
            return "-1";
        }

        @JavascriptInterface
        public String forward() {
            return "1";
        }

        @JavascriptInterface
        public String go(String go) {
            // Returns its argument unchanged and does not navigate.
            return go;
        }

    }

    /**
     * Exposed to the page as "action" and handles login requests and back navigation.
     */
    public class MyJava {
        private Context context;

        /**
         * 构造函数
         *
         * @param context
         */
        public MyJava(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public String gotoLogin(String link) {
            // Stored even when the user is already logged in; onActivityResult reuses the latest
            // value.
            mLink = link;
            if (!LoginUtil.getIsLogin()) {
                Intent intent = new Intent(WebAmusementActivity.this, LoginActivity.class);
                intent.putExtra("isFromFastShopOrder", "1");
                // The result is matched by resultCode 3000 in onActivityResult, not by request
                // code 100.
                startActivityForResult(intent, 100);
                // Kept in the static field because for type 2 this activity closes right after
                // starting login.
                goodsIds = goodsId;
                if (type == 2) {
                    finish();
                }
            }
            return "";
        }

        @JavascriptInterface
        public boolean goBack() {
            // Same navigation as history.back(), posted to the UI thread; the true it returns does
            // not wait for the navigation.
            amusement_web_view.post(new Runnable() {
                @Override
                public void run() {
                    if (amusement_web_view.canGoBack()) {
                        if (androidVersion == Build.VERSION_CODES.LOLLIPOP_MR1) {
                            WebBackForwardList webBackForwardList = amusement_web_view.copyBackForwardList();
                            historyPostion--;
                            if (historyPostion < 0) {
                                finish();
                            } else {
                                url = webBackForwardList.getItemAtIndex(historyPostion).getUrl();
                                amusement_web_view.loadUrl(url);
                            }
                        } else {
                            amusement_web_view.goBack();
                        }
                    } else {
                        finish();
                    }
                }
            });
            return true;
        }

    }


    /**
     * Both constants are 1, but one is used as a request code for picker intents and the other for
     * permission requests, which arrive through different callbacks.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;
    private static final int CAMERA_VALUE = 1;
    /**
     * Only one of the two callbacks is set per request: this one holds the single-Uri callback
     * from openFileChooser, the other holds the array callback from onShowFileChooser.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Set by the camera button before capture starts, so an empty capture result can fall back to
     * the file written.
     */
    private Uri photoUri;
    private String picPath = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // Returning here leaves the whole method, so the login check below is skipped as well.
            if (null == mUploadMessage && null == mUploadCallbackAboveL) {
                return;
            }
            // Legacy result: null when the user cancels, the camera file when the result carries
            // no Intent, and otherwise the Intent's data Uri.
            Uri result = resultCode != RESULT_OK ? null : data == null ? Uri.fromFile(new File(picPath)) : data.getData();
            if (mUploadCallbackAboveL != null) {
                Uri[] results = null;
                if (resultCode == RESULT_OK) {
                    // A camera capture with EXTRA_OUTPUT can return no data, so the stored
                    // photoUri is used.
                    if (data == null || (data.getData() == null && data.getClipData() == null)) {
                        // If there is not data, then we may have taken a photo
                        results = new Uri[]{photoUri};
                    } else {
                        String dataString = data.getDataString();
                        ClipData clipData = data.getClipData();

                        // A multi-item ClipData fills the array first; a non-null data string then
                        // replaces it with a single Uri, so the data string wins when both are
                        // present.
                        if (clipData != null) {
                            results = new Uri[clipData.getItemCount()];
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                ClipData.Item item = clipData.getItemAt(i);
                                results[i] = item.getUri();
                            }
                        }

                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                }
                // Cleared after use so the next chooser request does not answer it again.
                mUploadCallbackAboveL.onReceiveValue(results);
                mUploadCallbackAboveL = null;
            } else {
                if (null != mUploadMessage) {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
            }
        }
        // The login screen must return an Intent here, because getBooleanExtra is called on data
        // with no null check.
        if (resultCode == 3000) {
            if (data.getBooleanExtra("isLogin", false)){
                // Unlike the other back paths, an index below 0 calls goBack() rather than
                // finishing.
                if (androidVersion == Build.VERSION_CODES.LOLLIPOP_MR1) {
                    WebBackForwardList webBackForwardList = amusement_web_view.copyBackForwardList();
                    historyPostion--;
                    if (historyPostion < 0) {
                        amusement_web_view.goBack();
                    } else {
                        String url = webBackForwardList.getItemAtIndex(historyPostion).getUrl();
                        amusement_web_view.loadUrl(url);
                    }
                } else {
                    amusement_web_view.goBack();
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isPortalUrl(mLink)) {
                            amusement_web_view.loadUrl(mLink+"&userSeq="+ LoginUtil.getSeq(WebAmusementActivity.this));
                        }
                    }
                },100);
            }
        }
    }
    /**
     * Starts at 0 for the first page; it rises on intercepted loads and falls on each index-based
     * back step.
     */
    private int historyPostion;

    private boolean isPortalUrl(String link) {
        if (TextUtils.isEmpty(link)) {
            return false;
        }
        Uri uri = Uri.parse(link);
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && "portal.example".equalsIgnoreCase(uri.getHost());
    }

    /**
     * The back key navigates like the bridges do; every key, back included, returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (amusement_web_view.canGoBack()) {
                // Uses SDK_INT directly, which is the same value androidVersion holds.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
                    WebBackForwardList webBackForwardList = amusement_web_view.copyBackForwardList();
                    historyPostion--;
                    if (historyPostion < 0) {
                        finish();
                    } else {
                        url = webBackForwardList.getItemAtIndex(historyPostion).getUrl();
                        amusement_web_view.loadUrl(url);
                    }
                } else {
                    amusement_web_view.goBack();
                }
            } else {
                finish();
            }
        }

        return false;
    }

    /**
     * Builds the gallery, camera and cancel dialog; gallery and camera both use
     * FILECHOOSER_RESULTCODE, so onActivityResult handles their results the same way.
     */
    private void toPic() {
        View viewBuilder = View.inflate(getApplicationContext(),R.layout.dialog_portraint,null);
        Button albumBtn = (Button) viewBuilder.findViewById(R.id.album_selection_bt);
        albumBtn.setText("图库");
        albumBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSlideDialog != null) {
                    mBottomSlideDialog.dismiss();
                }

                LogUtils.e("WebFastShoppingShopping", "图库");

                // ACTION_PICK on external images returns one image, which arrives through getData
                // rather than ClipData.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, FILECHOOSER_RESULTCODE);
            }
        });
        Button cameraBtn = (Button) viewBuilder.findViewById(R.id.camera_bt);

        cameraBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSlideDialog != null) {
                    mBottomSlideDialog.dismiss();
                }
                LogUtils.e("WebFastShoppingShopping", "相机");
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Creates a timestamped JPEG in the public Pictures folder and stores its path and
                // Uri before launching the camera, so the result handler can fall back to them.
                File dir = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES);
                File file = new File(dir, System.currentTimeMillis() + ".jpg");
                picPath = file.getAbsolutePath();
                photoUri = Uri.fromFile(file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, FILECHOOSER_RESULTCODE);


            }
        });

        Button dismiss = (Button) viewBuilder.findViewById(R.id.dismiss_bt);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSlideDialog != null) {
                    mBottomSlideDialog.dismiss();
                }

                // Cancel answers any pending callback with null, which frees the page's file input
                // for another try.
                if (null != mUploadCallbackAboveL) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                    mUploadCallbackAboveL = null;
                }
                if (null != mUploadMessage) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
            }
        });

        mBottomSlideDialog = new BottomSlideDialog(this, R.style.ActionSheetDialogStyle);
        mBottomSlideDialog.setContentView(viewBuilder);
        // Not cancelable, so touches outside the dialog are ignored and keys are handled by the
        // listener below.
        mBottomSlideDialog.setCancelable(false);
        mBottomSlideDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Search key presses are consumed and do nothing.
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                } else {
                    // When the field is non-null, any other key closes the dialog, clears the
                    // field and answers pending callbacks with null; when it is null, the key
                    // navigates back as onKeyDown does.
                    if (mBottomSlideDialog == null) {
                        if (amusement_web_view.canGoBack()) {
                            if (androidVersion == Build.VERSION_CODES.LOLLIPOP_MR1) {
                                WebBackForwardList webBackForwardList = amusement_web_view.copyBackForwardList();
                                historyPostion--;
                                if (historyPostion < 0) {
                                    finish();
                                } else {
                                    url = webBackForwardList.getItemAtIndex(historyPostion).getUrl();
                                    amusement_web_view.loadUrl(url);
                                }
                            } else {
                                amusement_web_view.goBack();
                            }
                        } else {
                            finish();
                        }
                    } else {
                        mBottomSlideDialog.dismiss();
                        mBottomSlideDialog = null;
                        if (null != mUploadCallbackAboveL) {
                            mUploadCallbackAboveL.onReceiveValue(null);
                            mUploadCallbackAboveL = null;
                        }
                        if (null != mUploadMessage) {
                            mUploadMessage.onReceiveValue(null);
                            mUploadMessage = null;
                        }
                    }
                    return false;
                }
            }
        });

        mBottomSlideDialog.show();
    }


    /**
     * 申请camera权限
     */
    @AfterPermissionGranted(CAMERA_VALUE)
    public void requestCaneraQermissions() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            inspectPermission();
        } else {
            // 如果没有获取相机权限,就去提示用户去开启
            EasyPermissions.requestPermissions(this, "需要开启相机权限", CAMERA_VALUE, perms);


        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which is what triggers the annotated re-call.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // If the permissions are still missing after this request, pending callbacks get null so
        // the page stops waiting.
        if (requestCode == CAMERA_VALUE && !EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            if (null != mUploadCallbackAboveL) {
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;
            }

            if (null != mUploadMessage) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
        }
    }


    /**
     * On API 23 and above, the dialog is blocked only when both CAMERA and READ_EXTERNAL_STORAGE
     * are missing. Example: camera granted but read storage missing still reaches toPic.
     */
    private void inspectPermission() {

        //Android6.0需要动态获取权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                Log.e("TAG", "没有权限");
                //第一次请求权限时，用户如果拒绝，下一次请求shouldShowRequestPermissionRationale()返回true
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this, Manifest.permission.CAMERA)) {
                    Log.e("TAG", "没有权限,用户上次已经拒绝该权限，解释为什么需要这个权限");
                    // After an earlier denial, only a toast is shown, with no request and no
                    // dialog.
                    Toast.makeText(this, "需要权限才能上传图片哦", Toast.LENGTH_SHORT).show();

                } else {
                    //申请权限，字符串数组内是一个或多个要申请的权限，1是申请权限结果的返回参数，在onRequestPermissionsResult可以得知申请结果
                    Log.e("TAG", "没有权限，申请权限");
                    // Requested under CAMERA_VALUE, so the result also passes through
                    // onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_VALUE);
                }
            } else {
                Log.e("info", "有权限，执行相关操作");
                toPic();
            }
        } else {
            // Before API 23, permissions are granted at install time, so the dialog opens
            // directly.
            toPic();
        }
    }

}
