/*
 * Shows a shop web page in a WebView and connects the page's file-upload requests to the device
 * gallery or camera. initMyData sets up the WebView and loads one of two pages, depending on
 * whether the launching Intent carries a "status" extra. When the page asks for a file, the chrome
 * client keeps the pending callback in mUploadMessage (single-Uri form) or mUploadCallbackAboveL
 * (array form). It then checks permissions and shows a bottom dialog. onActivityResult later hands
 * the picked or captured image to whichever callback is pending and clears it. Back presses walk
 * the WebView history, and on API 22 this uses a manual index kept in historyPostion.
 */
package com.solrorel.shq.ui.activity.fastShopping;

import android.Manifest;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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
import com.solrorel.shq.utils.BottomSlideDialog;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.widget.ErrorLoadingView;

import java.io.File;

import me.leefeng.promptlibrary.PromptDialog;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class WebFastShoppingShoppingBackgroundActivity extends BaseActivity {

    private WebView web_view;
    private ProgressBar pb_bar;
    private String url;
    private int listSize;
    /**
     * 历史记录下标
     */
    private int historyPostion;
    private ErrorLoadingView error_loading_view;
    /**
     * error is 1 after a main-frame load error and is reset to 0 when a page starts, so
     * onPageFinished, which runs after the error callback, knows whether to keep the error view.
     */
    private int error;
    private PromptDialog promptDialog;
    /**
     * FILECHOOSER_RESULTCODE is the request code for both the gallery pick and the camera capture,
     * so onActivityResult handles both results on one path.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * mUploadMessage is the pending single-Uri callback from the openFileChooser variants; once it
     * is answered it is set back to null so a later request can be stored.
     */
    private ValueCallback<Uri> mUploadMessage;
    //安卓版本
    private int androidVersion = Build.VERSION.SDK_INT;
    /**
     * mUploadCallbackAboveL is the pending array callback from onShowFileChooser; when both
     * callbacks are set, onActivityResult answers this one.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * picPath is the absolute path of the file the camera is asked to write; onActivityResult
     * builds the single-Uri result from it when the camera returns no Intent.
     */
    private String picPath = "";
    /**
     * photoUri is the same camera file as a file Uri, passed as EXTRA_OUTPUT and returned to the
     * array callback when the result has no data.
     */
    private Uri photoUri;
    private BottomSlideDialog mBottomSlideDialog;
    private boolean isPhoto = false;
    private static final int CAMERA_VALUE = 0x1;

    @Override
    protected int getLayoutId() {
        return R.layout.amusement_web_view_fragment;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {
        web_view = findViewById(R.id.amusement_web_view);
        pb_bar = findViewById(R.id.amusement_pb_bar);

        error_loading_view = findViewById(R.id.error_loading_view);
        // initMyData runs only after the views are found, because it configures web_view directly.
        initMyData();

    }

    /**
     * Reads the stored mobile and seq, enables JavaScript, DOM storage and zoom, attaches both
     * clients, then loads the first page.
     */
    private void initMyData() {
        String mobile = LoginUtil.getMobile(mContext);
        String seq = LoginUtil.getSeq(mContext);
        WebSettings webSettings = web_view.getSettings();
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        web_view.setVerticalScrollBarEnabled(true);
        web_view.setHorizontalScrollBarEnabled(true);
        // setMixedContentMode exists only from Lollipop, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The clients are attached before loadUrl so that the first page's callbacks already reach
        // them.
        web_view.setWebViewClient(new MyWebViewClient());
        web_view.setWebChromeClient(MyWebChromeClient);
        String state = getIntent().getStringExtra("status");
        String orderId = getIntent().getStringExtra("orderId");
        // With status "2" and orderId "10", the order-waiting page gets orderId=10&status=2 plus
        // userName and seq; without a status only userName is sent to the shop-choosing page.
        if (!TextUtils.isEmpty(state)) {
            //跳转到订单等待界面
            web_view.loadUrl("http://shop.example:92/localQuickPurchase/app/html/orderManage/waitFor.jsp" + "?orderId=" + orderId + "&status=" + state + "&userName=" + mobile + "&seq=" + seq);
        } else {
            //跳转到选择店铺界面
            web_view.loadUrl("http://shop.example:92/localQuickPurchase/app/html/personalcenter/chooseShop.jsp" + "?userName=" + mobile);
        }
    }



    /**
     * Passes the page's file-chooser requests to the permission check or to the picker dialog;
     * progress updates only call super.
     */
    WebChromeClient MyWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

        }

        @Deprecated
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            // If nothing is pending, the new callback is stored; otherwise the old one gets null
            // and is cleared, and the new callback is not kept, so a second request cancels the
            // first and leaves nothing pending.
            if (mUploadMessage == null) {
                mUploadMessage = valueCallback;
            } else {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
            requestCaneraQermissions();
        }

        @Deprecated
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            if (mUploadMessage == null) {
                mUploadMessage = valueCallback;
            } else {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
            requestCaneraQermissions();
        }

        @Deprecated
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            if (mUploadMessage == null) {
                mUploadMessage = valueCallback;
            } else {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
            // Unlike the other two variants, the three-argument form opens the picker dialog
            // directly without checking permissions.
            toPic();
        }

        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Here the new callback replaces the old one after the old one gets null; returning
            // true tells the WebView that the app will answer filePathCallback.
            if (mUploadCallbackAboveL == null) {
                mUploadCallbackAboveL = filePathCallback;
            } else {
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = filePathCallback;
            }
            requestCaneraQermissions();
            return true;
        }

    };

    /**
     * Handles load errors, the progress bar and URL routing for pages inside the WebView.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

            // Only main-frame failures reach the error view; failures of images or scripts are
            // ignored. The request form is passed on to the legacy overload so both API levels
            // share one handler.
            if (request.isForMainFrame()) {
                onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            }

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            ToastUtils.makeText(mContext, "加载失败,请检查网络连接!");
            pb_bar.setVisibility(View.GONE);
            error_loading_view.setVisibility(View.VISIBLE);
            error = 1;
            error_loading_view.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            pb_bar.setVisibility(View.VISIBLE);
            // Clearing the flag when a load starts lets a later successful page hide the error
            // view again.
            error = 0;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            pb_bar.setVisibility(View.GONE);
            if (error == 1) {
                error_loading_view.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
            } else {
                error_loading_view.showMessage(ErrorLoadingView.HIDE_LAYOUT);

                error = 0;
            }
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.e("MyWebViewClient", "fastweburl=" + url);
            WebFastShoppingShoppingBackgroundActivity.this.url = url;
            // Routing: a URL containing storePrivate.html closes the activity, one containing
            // myfront.html opens CommodityDetailsActivity, and any other URL is loaded here and
            // counted in historyPostion. Returning true means the WebView never loads the URL on
            // its own.
            if (url.contains("storePrivate.html")) {
                finish();
            } else if (url.contains("personalcenter/myfront.html")) {
                // Integer.valueOf throws on a seq that is not a number, and the catch means the
                // tap then does nothing.
                try {
                    Intent intent1 = new Intent(WebFastShoppingShoppingBackgroundActivity.this, CommodityDetailsActivity.class);
                    intent1.putExtra("seq", Integer.valueOf(LoginUtil.getSeq(mContext)));
                    startActivity(intent1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                historyPostion++;
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return shouldOverrideUrlLoading(view, request.getUrl().toString());

        }

    }

    /**
     * Builds and shows a bottom dialog with gallery, camera and cancel buttons; each button
     * dismisses the dialog first.
     */
    private void toPic() {

        //底部弹框选择图库或相机
        View contentView = View.inflate(getApplicationContext(), R.layout.dialog_portraint, null);
        Button btn_ph = contentView.findViewById(R.id.album_selection_bt);
        btn_ph.setText("图库");
        btn_ph.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mBottomSlideDialog != null) {
                    mBottomSlideDialog.dismiss();
                }
                LogUtils.e("WebFastShoppingShopping", "图库");
                //在相册里面找
                Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(i, FILECHOOSER_RESULTCODE);
            }
        });

        Button btn_pz = contentView.findViewById(R.id.camera_bt);
        btn_pz.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mBottomSlideDialog != null) {
                    mBottomSlideDialog.dismiss();
                }
                LogUtils.e("WebFastShoppingShopping", "相机");
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The capture file is named from the current time in milliseconds plus ".jpg",
                // inside the public Pictures directory.
                String pic = System.currentTimeMillis() + ".jpg";
                File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File file = new File(path, pic);
                // picPath and photoUri are set before the camera starts, because a capture written
                // to EXTRA_OUTPUT often returns no data and onActivityResult then uses them.
                picPath = file.getAbsolutePath();
                photoUri = Uri.fromFile(file);
                camera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(camera, FILECHOOSER_RESULTCODE);

            }
        });

        Button btn_cancel = contentView.findViewById(R.id.dismiss_bt);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSlideDialog != null) {
                    mBottomSlideDialog.dismiss();
                }
                // Cancel answers any pending callback with null and clears it, which releases the
                // page's file input.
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
        mBottomSlideDialog.setContentView(contentView);
        // The dialog cannot be cancelled by a touch outside it; the back key is handled by the key
        // listener below, which also answers the callbacks.
        mBottomSlideDialog.setCancelable(false);

        /**
         * 按键监听
         */
        mBottomSlideDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCdoe, KeyEvent event) {
                // The search key is consumed and does nothing.
                if (keyCdoe == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                } else {
                    //对dialog返回键处理
                    if (mBottomSlideDialog == null) {
                        if (web_view.canGoBack()) {
                            if (androidVersion == 22) {
                                WebBackForwardList webBackForwardList = web_view.copyBackForwardList();
                                historyPostion--;
                                if (historyPostion < 0) {
                                    finish();
                                } else {
                                    url = webBackForwardList.getItemAtIndex(historyPostion).getUrl();
                                    web_view.loadUrl(url);
                                }
                            } else {
                                web_view.goBack();
                            }

                        } else {
                            finish();
                        }
                    } else {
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
                    // Returns false, so other keys are not consumed.
                    return false;
                }
            }
        });
        mBottomSlideDialog.show();
    }


    /**
     * 捕获返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On API 22 the history index is used by hand: after two links historyPostion is 2, and
        // one back press makes it 1 and loads entry 1 of the copied list; going below 0 finishes
        // the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (web_view.canGoBack()) {
                if (androidVersion == 22) {
                    WebBackForwardList webBackForwardList = web_view.copyBackForwardList();
                    historyPostion--;
                    if (historyPostion < 0) {
                        finish();
                    } else {
                        url = webBackForwardList.getItemAtIndex(historyPostion).getUrl();
                        web_view.loadUrl(url);
                    }
                } else {
                    web_view.goBack();
                }

            } else {
                finish();
            }

        }
        // Returns false for every key and never calls super.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // Nothing is delivered when no callback is pending.
            if (null == mUploadMessage && null == mUploadCallbackAboveL) {
                return;
            }
            // For the single-Uri callback, the result is null on cancel, the Intent's data Uri
            // when an Intent came back, and otherwise the camera file at picPath.
            Uri result = resultCode != RESULT_OK ? null : data != null ? data.getData() : Uri.fromFile(new File(picPath));
            if (mUploadCallbackAboveL != null) {
                Uri[] results = null;
                if (resultCode == RESULT_OK) {
                    // A successful result with no data Uri and no clip data is taken as a camera
                    // capture, so photoUri is returned.
                    if (data == null || (data.getData() == null && data.getClipData() == null)) {
                        results = new Uri[]{photoUri};
                    } else {
                        String dataString = data.getDataString();
                        ClipData clipData = data.getClipData();
                        // Clip data fills the array with one Uri per item, but a non-null
                        // dataString then replaces the whole array with a single Uri; if both are
                        // present, only the data Uri is kept.
                        if (clipData != null) {
                            results = new Uri[clipData.getItemCount()];
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                ClipData.Item item = clipData.getItemAt(i);
                                Uri uri = item.getUri();
                                results[i] = uri;
                            }
                        }
                        if (dataString != null)
                            results = new Uri[]{Uri.parse(dataString)};
                    }
                }
                // results stays null on cancel; the callback is cleared after it is answered so
                // the next chooser request can be stored.
                mUploadCallbackAboveL.onReceiveValue(results);
                mUploadCallbackAboveL = null;
            } else {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
            }
        }
    }

    //请求相机权限
    @AfterPermissionGranted(CAMERA_VALUE)
    public void requestCaneraQermissions() {
        // If storage-write and camera permissions are both granted, inspectPermission runs.
        // Otherwise any pending callbacks are answered with null before EasyPermissions asks, and
        // the annotation lets EasyPermissions run this method again once both permissions are
        // granted.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            inspectPermission();
        } else {
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;
            }
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
            EasyPermissions.requestPermissions(this, "需要开启相机权限", CAMERA_VALUE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        }
    }

    /**
     * From Marshmallow on, the dialog opens unless both CAMERA and READ_EXTERNAL_STORAGE are
     * denied; in that case it shows a rationale toast or asks for both. Below Marshmallow the
     * dialog opens directly.
     */
    private void inspectPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.CAMERA)) {
                    Toast.makeText(this, "需要权限才能上传图片哦", Toast.LENGTH_SHORT).show();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_VALUE);
                }
            } else {
                toPic();
            }
        } else {
            toPic();
        }
    }

}
