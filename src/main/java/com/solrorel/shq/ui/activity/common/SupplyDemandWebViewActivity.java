/*
 * Loads a web page chosen by the "type" intent extra into a WebView and connects it to native
 * features. initView builds the URL, sets up the WebView and its clients, and exposes
 * JavaScriptObject to the page as "androidShare". The page can dial a number or close the screen
 * through it. When the page asks for a file, the chrome client stores its callback in one of two
 * fields, toPic opens a camera-or-gallery chooser, and onActivityResult sends the picked Uris back
 * and clears that field. The WebViewClient loads every navigation in this same WebView, except
 * URLs containing "undefined", which close the activity.
 */
package com.solrorel.shq.ui.activity.common;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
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
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.http.ApiContext;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;

import java.io.File;

public class SupplyDemandWebViewActivity extends BaseActivity {
    @BindView(R.id.tv_superwebview_back)
    TextView tv_shop_details_back;
    @BindView(R.id.ibtn_shop_details_back)
    ImageButton ibtn_shop_details_back;
    @BindView(R.id.superwebview)
    WebView webView;
    @BindView(R.id.superwebview_progress)
    ProgressBar progressBar;
    /**
     * Set in initView from the "type" extra; it stays null when the extra is neither "gx" nor
     * "yh".
     */
    private String url;
    /**
     * Request code that links the chooser launched in toPic to its result in onActivityResult.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * Single-Uri callback from the openFileChooser overloads; it is held until onActivityResult or
     * a failure in toPic answers it and sets it back to null.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Uri-array callback from onShowFileChooser, answered and cleared the same way as
     * mUploadMessage.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Absolute path of the camera output file. onActivityResult turns it into a file Uri for the
     * single-Uri callback when the result carries no data.
     */
    private String picPath;
    /**
     * File Uri the camera writes to; it is sent to the array callback when the result has neither
     * data nor clip data.
     */
    private Uri photoUri;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplydemand_webview;

    }

    @Override
    protected void initData() {

    }

    @Override
    @SuppressLint("JavascriptInterface")
    protected void initView() {
        try {
            String type = getIntent().getStringExtra("type");
            if ("gx".equals(type)) {
                // Appends the sequence value from LoginUtil straight onto the ApiContext base
                // string, with no separator added.
                url = ApiContext.STRAIGHT_INDEX+ LoginUtil.getSeq(mContext);

            } else if ("yh".equals(type)) {
                url = "https://www.mszxyh.com/wapserver/outer/index.html?ChannelId=YOUR_CHANNEL_ID&seq=YOUR_SEQ&Page=index";

            }
            webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            WebSettings setting = webView.getSettings();
            setting.setDefaultFontSize(15);
            setting.setDefaultTextEncodingName("utf-8");
            setting.setSupportZoom(false);
            setting.setBuiltInZoomControls(false);
            setting.setJavaScriptEnabled(true);
            setting.setDisplayZoomControls(false);
            setting.setUseWideViewPort(true);
            setting.setLoadWithOverviewMode(true);

            // Only methods marked @JavascriptInterface on JavaScriptObject can be called from the
            // page, as window.androidShare.
            webView.addJavascriptInterface(new JavaScriptObject(), "androidShare");

            webView.loadUrl(url);
            webView.setWebViewClient(new MyWebViewClient());
            // Uses the anonymous MyWebChromeClient field below, which drives the progress bar and
            // the file chooser.
            webView.setWebChromeClient(MyWebChromeClient);
            tv_shop_details_back.setVisibility(View.VISIBLE);
            tv_shop_details_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } catch (Exception e) {
            // Any exception here is only printed, so the screen may stay partly set up.
            e.printStackTrace();
        }

    }

    /**
     * JS调用android的方法
     */

    public class JavaScriptObject {
        @JavascriptInterface //仍然必不可少
        public void callToSomeone(String phonenunber) {
            LogUtils.e("-----------------------", "-----------------------" + phonenunber);
            if (!"".equals(phonenunber)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phonenunber));
                startActivity(intent);
            } else {
                ToastUtils.makeText(mContext, "没有商家电话");
            }


        }

        @JavascriptInterface //仍然必不可少
        public void home_return() {
            finish();
        }
    }

    /**
     * Opens a chooser whose main choice is the gallery pick. A camera capture intent is added as
     * an extra initial choice, and it writes to a file named from the current millisecond time
     * plus ".jpg" in the public Pictures directory. picPath and photoUri are updated before launch
     * so onActivityResult can find the photo.
     */
    private void toPic() {
        try {
            Intent i = new Intent(Intent.ACTION_PICK);
            i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File imagePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
            picPath = imagePath.getAbsolutePath();
            photoUri = Uri.fromFile(imagePath);
            // 取得相片uri
            camera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

            Intent chooser = Intent.createChooser(i, "选择相机或图库");
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            startActivityForResult(chooser, FILECHOOSER_RESULTCODE);
        } catch (Exception e) {
            // If launching fails, whichever callback is pending is answered with null and cleared,
            // so the page's file request is still completed.
            e.printStackTrace();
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
            // Results are ignored when no page callback is waiting.
            if (null == mUploadMessage && null == mUploadCallbackAboveL)
                return;

            // Used only for the single-Uri callback. A result other than RESULT_OK gives null. OK
            // with no data Uri means the camera was used, so the picPath file is returned.
            // Otherwise the returned data Uri is used.
            Uri result = resultCode != RESULT_OK ? null : intent == null || intent.getData() == null ? Uri.fromFile(new File(picPath)) : intent.getData();
            if (mUploadCallbackAboveL != null) {
                Uri[] results = null;
                if (resultCode == Activity.RESULT_OK) {
                    // Neither data nor clip data means the camera branch, so the prepared photoUri
                    // is the result.
                    if (intent == null || (intent.getData() == null && intent.getClipData() == null)) {
                        results = new Uri[]{photoUri};
                    } else {
                        String dataString = intent.getDataString();
                        ClipData clipData = intent.getClipData();
                        // A clip gives one Uri per item. A non-null data string then replaces that
                        // array with a single Uri, so a clip of 3 items plus a data Uri yields an
                        // array of length 1.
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
                // Cancelling passes null. The field is cleared so the next onShowFileChooser
                // starts fresh.
                mUploadCallbackAboveL.onReceiveValue(results);
                mUploadCallbackAboveL = null;
            } else {
                if (null != mUploadMessage) {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
            }
        }
    }

    //Progressbar
    WebChromeClient MyWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            try {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onProgressChanged(view, newProgress);
        }

        // The openFileChooser overloads carry no @Override. Each one only stores the single-Uri
        // callback and opens the same chooser, whatever accept type or capture value is passed.
        @Deprecated
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            toPic();
        }

        @Deprecated
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            toPic();
        }

        @Deprecated
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            toPic();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            mUploadCallbackAboveL = filePathCallback;
            toPic();
            // Returning true tells the WebView that filePathCallback will be answered, here in
            // onActivityResult or in toPic's failure path.
            return true;
        }
    };


    public class MyWebViewClient extends WebViewClient {


        /**
         * Forwards the API 23 error callback to the older signature, which only defers to the
         * superclass.
         */
        @TargetApi(23)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

        }

        //在开始加载网页时会回调
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        //加载完成时会回调
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains("undefined")) {
                finish();
            } else {
                view.loadUrl(url);
            }
            return true;
        }

        /**
         * The request-based overload delegates to the string version so both take the same path.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }


    }
}
