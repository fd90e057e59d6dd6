/*
 * Loads a web page in a WebView, adding the logged-in user's seq and phone to the URL, and turns
 * some in-page links into native actions: opening the personal center, closing this screen or
 * opening the dialer. When the page asks for a file, MyWebChromeClient stores the page's callback
 * in mUploadMessage (older single-Uri hooks) or mUploadCallbackAboveL (onShowFileChooser). It then
 * goes through the permission checks to toPic, whose bottom dialog starts the gallery or the
 * camera with request code CAMERA_VALUE. onActivityResult turns the result into Uris, hands them
 * to the pending callback and clears it. Cancelling, dismissing the dialog by key and a missing
 * permission each deliver null instead.
 */
package com.solrorel.shq.ui.activity.perimeter;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.utils.BottomSlideDialog;
import com.solrorel.shq.utils.LoginUtil;

import java.io.File;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class PerShopHomeWebActivity extends BaseActivity {

    private WebView webView;
    /**
     * Pending callback from the openFileChooser hooks; it is non-null only while a choice is
     * outstanding and is set back to null once a value has been delivered.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending callback from onShowFileChooser; onActivityResult answers this one in preference to
     * mUploadMessage when both are set.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * Request code shared by the gallery pick, the camera capture and both permission requests;
     * onActivityResult handles only this code.
     */
    private static final int CAMERA_VALUE = 1;
    private BottomSlideDialog mBottomSlideDialog;
    /**
     * File Uri that the camera was told to write to; it becomes the single result when the camera
     * returns RESULT_OK with no usable data.
     */
    private Uri photoUri;
    /**
     * Only the dialog key listener changes this, by decrementing it; nothing else assigns it, so
     * it starts at 0 and the first decrement on API 22 makes it -1, which finishes the activity.
     */
    private int historyPostion;// 历史浏览记录的索引
    private String url;
    /**
     * Read once when the activity is constructed and compared with API 22 in the dialog key
     * listener.
     */
    private int androidVersion = Build.VERSION.SDK_INT;// Android系统的版本

    @Override
    protected int getLayoutId() {
        return R.layout.activity_per_shop_home_web;
    }

    @Override
    protected void initView() {
        webView = (WebView) findViewById(R.id.webView_per_shop_home);
        // The chrome client is attached here so that file inputs on the page reach
        // MyWebChromeClient; that field is initialised before initView runs.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(MyWebChromeClient);
    }

    @Override
    protected void initData() {

        // This local url hides the url field; seq and mobile come from LoginUtil.
        String url = "http://wap.portal.example/index.html?seq=" + LoginUtil.getSeq(mContext) + "&phone=" + LoginUtil.getMobile(mContext);
        webView.loadUrl(url);
        // Checks run in order with contains, so the first match wins: a link containing both
        // "shHeader" and "shBack" opens the personal center and does not finish.
        webView.setWebViewClient(new WebViewClient() {
            //使用自己定义的WebviewClient
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true marks the URL as handled by the app, so the WebView does not
                // navigate to it.
                if ((url.contains("shHeader"))) {
                    startActivity(new Intent(PerShopHomeWebActivity.this, Per_Shop_Personal_CenterActivity.class));
                    return true;
                }
                if ((url.contains("shBack"))) {
                    finish();
                    return true;
                }

                // Matches "tel:" anywhere in the URL and keeps everything after the last colon;
                // for example, "tel:12345" gives "12345". It is sent with ACTION_VIEW, which opens
                // the dialer with the number filled in and does not place the call.
                if ((url.contains("tel:"))) {
                    // 拨打电话的协议
                    String substring = url.substring(url.lastIndexOf(":") + 1);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + substring));//url:统一资源定位符
                    // 跳转到拨号界面，同时传递电话号码
                    startActivity(intent);
                    return true;
                }

                // Every other link is loaded in this same WebView and not in an external browser.
                view.loadUrl(url);// 当打开新链接时，使用当前的 WebView，不会使用系统其他浏览器
                return false;

            }
        });
    }


    /**
     * 使WebView后退键返回上一个网页，不是退出整个网页
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history; only when there is no earlier page does
        // the key go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回webView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Every chooser entry point first delivers null to any callback still pending, which ends that
     * earlier page request, and then stores the new callback.
     */
    WebChromeClient MyWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        // These openFileChooser overloads carry no @Override because they are not part of the
        // public WebChromeClient API; older WebViews call them by signature.
        @Deprecated
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            if (mUploadMessage == null) {
                mUploadMessage = uploadMsg;
            } else {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = uploadMsg;
            }
            requestCaneraQermissions();

        }

        @Deprecated
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            if (mUploadMessage == null) {
                mUploadMessage = uploadMsg;
            } else {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = uploadMsg;
            }

            requestCaneraQermissions();

        }

        // Unlike the other two overloads, the three-argument form skips the permission check and
        // opens the picker dialog directly.
        @Deprecated
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                    String capture) {
            if (mUploadMessage == null) {
                mUploadMessage = uploadMsg;
            } else {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = uploadMsg;
            }

            toPic();
        }

        // Returning true commits this client to answering filePathCallback later, either with
        // results in onActivityResult or with null on cancel or denial.
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if (mUploadCallbackAboveL == null) {
                mUploadCallbackAboveL = filePathCallback;
            } else {
                //之前有弹起选择框，先取消
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = filePathCallback;
            }
            requestCaneraQermissions();
            return true;
        }
    };


    /**
     * Absolute path of the latest camera target file; onActivityResult builds the single-Uri
     * result from it when the returned Intent is null.
     */
    private String picPath = "";


    /**
     * Each button dismisses the dialog first; the gallery and camera buttons both use
     * CAMERA_VALUE, so a single branch in onActivityResult handles either result.
     */
    private void toPic() {

        View view = View.inflate(getApplicationContext(), R.layout.dialog_portraint, null);

        Button button = (Button) view.findViewById(R.id.album_selection_bt);
        button.setText("图库");    //动态设置 按钮的文本
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSlideDialog != null) {
                    mBottomSlideDialog.dismiss();
                }
                // 启动系统相册
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, CAMERA_VALUE);
            }
        });

        Button btn1 = (Button) view.findViewById(R.id.camera_bt);
        btn1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mBottomSlideDialog != null) {
                    mBottomSlideDialog.dismiss();
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The file goes in the public Pictures directory and is named with the current
                // time in milliseconds plus ".jpg".
                File mFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
                picPath = mFile.getAbsolutePath();
                photoUri = Uri.fromFile(mFile);
                // With EXTRA_OUTPUT the camera writes the full image to this file, which is why
                // onActivityResult falls back to photoUri and picPath when no data Intent comes
                // back.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, CAMERA_VALUE);

            }
        });

        Button btn3 = (Button) view.findViewById(R.id.dismiss_bt);
        btn3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (mBottomSlideDialog != null) {
                    mBottomSlideDialog.dismiss();
                }
                // Cancel answers any pending callback with null and clears it, so the page's file
                // input can be used again.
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
        // Not cancelable, so the back key and outside taps do not dismiss it by themselves; the
        // key listener below decides instead.
        mBottomSlideDialog.setCancelable(false);
        mBottomSlideDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The search key is consumed so that it has no effect.
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                } else {
                    // While the dialog field is non-null, any other key dismisses the dialog,
                    // nulls the field and answers any pending callback with null. With the field
                    // null, the key moves back through the WebView history instead, finishing the
                    // activity when there is nowhere to go back to.
                    if (mBottomSlideDialog == null) {
                        if (webView.canGoBack()) {
                            // On API 22 the listener steps back by history index using
                            // copyBackForwardList and loads that entry's URL; other versions use
                            // goBack.
                            if (androidVersion == Build.VERSION_CODES.LOLLIPOP_MR1) {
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

                }

                // Returns false for every key except search, so the dialog's default key handling
                // still runs.
                return false;
            }


        });
        mBottomSlideDialog.show();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CAMERA_VALUE:

                // With no callback pending, for example after cancel already delivered null, the
                // result is ignored.
                if (mUploadMessage == null && mUploadCallbackAboveL == null) {
                    return;
                }
                Uri uri = null;
                // Result for the single-Uri callback: the returned data Uri on RESULT_OK with an
                // Intent, or the picPath file on RESULT_OK without one; any other result code
                // leaves it null, which reports a cancel.
                if (data != null && resultCode == Activity.RESULT_OK) {
                    uri = data.getData();
                } else if (resultCode == Activity.RESULT_OK) {
                    uri = Uri.fromFile(new File(picPath));
                }
                if (mUploadCallbackAboveL != null) {
                    Uri[] results = null;

                    if (resultCode == Activity.RESULT_OK) {
                        // A camera capture with EXTRA_OUTPUT usually returns no Uri, so the
                        // prepared photoUri is sent as the only result.
                        if (data == null || (data.getData() == null && data.getClipData() == null)) {//相机回调时data就会为null,所以在这里传递上面定义的储存图像的Uri-photoUri
                            results = new Uri[]{photoUri};
                        } else {

                            // ClipData fills the array first, one entry per picked item, and a
                            // non-null data string then replaces it; for example, two clip items
                            // plus a data string yield a one-element array.
                            String dataString = data.getDataString();
                            ClipData clipData = data.getClipData();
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
                    // results stays null unless resultCode is RESULT_OK, which reports a cancel;
                    // the callback is cleared because each one is answered once.
                    mUploadCallbackAboveL.onReceiveValue(results);
                    mUploadCallbackAboveL = null;

                } else {
                    if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(uri);
                        mUploadMessage = null;
                    }
                }
                break;
            default:
                break;

        }

    }


    /**************************
     * 动态请求权限
     ************************/
    @AfterPermissionGranted(CAMERA_VALUE)
    public void requestCaneraQermissions() {

        // The annotation makes EasyPermissions call this again once both permissions are granted
        // for CAMERA_VALUE. Before asking, it answers any pending callback with null, so the
        // page's current request ends rather than waiting on the permission dialog.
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
            EasyPermissions.requestPermissions(this, "需要开启相机权限", CAMERA_VALUE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA);
        }
    }


    // 检查相机和存储权限

    private void inspectPermission() {
        //android 6.0要动态获取Camera权限
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //判读系统版本
            // Each flag is true when its permission is missing; the request or toast branch runs
            // only when both are missing, and toPic runs if either one is granted.
            boolean CAMERA = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
            boolean EXTERNAL = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED;
            if (CAMERA && EXTERNAL) {//如果没有权限
                // If the user has denied the camera before, only a toast is shown, and no request
                // or picker follows.
                boolean b = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA); //判断是否显示要求权限的请求
                if (b) {

                    Toast.makeText( this , "需要权限才能上传图片哦" , Toast.LENGTH_SHORT ).show();
                } else {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                            CAMERA_VALUE);

                }
            } else {//有就运行下面代码
                toPic();
            }
        } else {//6.0以下

            // Below API 23, permissions are granted at install time, so the picker opens at once.
            toPic();
        }
    }

}
