/*
 * Shows a store's web page in a WebView and bridges it to native screens. initView builds the URL
 * from the store_id extra, then installs a navigation client, a chrome client for progress and
 * file picking, and two script objects. A file request stores its callback in a field and toPic
 * opens a gallery/camera chooser; onActivityResult hands the chosen or photographed Uri back and
 * clears that field.
 */
package com.solrorel.shq.ui.activity.cate;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.map.LocationDataUtil;

import java.io.File;

public class CateBackstageWebViewActivity extends BaseActivity{

    WebView webView;
    ProgressBar progressBar;
    /**
     * Pending single-Uri callback from the openFileChooser overloads; answered and nulled in
     * onActivityResult or when toPic fails.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending multi-Uri callback from onShowFileChooser; onActivityResult checks it first, so if
     * both are set only this one is answered.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Camera target file set by toPic; picPath is the same file's absolute path, and both are read
     * when the camera returns no data.
     */
    private Uri photoUri;
    private String picPath;
    /**
     * Request code passed to startActivityForResult in toPic and matched in onActivityResult.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplydemand_webview;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        webView = (WebView) findViewById(R.id.superwebview);
        progressBar = (ProgressBar) findViewById(R.id.superwebview_progress);
        // Any exception during setup is only printed, leaving the remaining settings, clients and
        // script objects unapplied.
        try {
            // A missing extra leaves store_id null, and string concatenation then puts the text
            // null into the query.
            String store_id=getIntent().getStringExtra("store_id");
            //使设置的滚动条不在View之内，在滚动时显示
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            //设置WebView的字体大小(适应于HTML的)
            WebSettings webSettings = webView.getSettings();
            webSettings.setDefaultFontSize(15);
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setSupportZoom(false);//支持缩放，默认为true。是下面那个的前提。
            webSettings.setBuiltInZoomControls(false);//设置内置的缩放控件。若为false，则该WebView不可缩放
            webSettings.setJavaScriptEnabled(true);//支持js
            webSettings.setDisplayZoomControls(false); //不显示webview缩放按钮
            //  自适应屏幕
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            String url="http://cate.example/html/index.html?storeId="+store_id;
            webView.loadUrl(url);

            //设置WebViewClient
            webView.setWebViewClient(new MyWebViewClient());

            //设置WebChromeClient
            webView.setWebChromeClient(MyWebChromeClient);

            // The same two page-callable methods are exposed under both names, androidShare and
            // action.
            webView.addJavascriptInterface(new JavaScriptObject(), "androidShare");
            webView.addJavascriptInterface(new JavaScript(), "action");
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Held in a field and installed in initView; it drives progressBar and routes every file
     * request to toPic.
     */
    WebChromeClient MyWebChromeClient=new WebChromeClient(){

        //设置网页加载的进度条
        public void onProgressChanged(WebView view, int newProgress) {
            try {
                // Progress runs 0 to 100; at 100 the bar is hidden, any lower value shows it at
                // that value.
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

        // These overloads carry no @Override; they match the hook names older WebView versions
        // call, and each stores the single-Uri callback.
        @Deprecated
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            mUploadMessage = valueCallback;
            toPic();
        }

        @Deprecated
        public void openFileChooser( ValueCallback<Uri> valueCallback, String acceptType ) {
            mUploadMessage = valueCallback;
            toPic();
        }

        @Deprecated
        public void openFileChooser( ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            mUploadMessage = valueCallback;
            toPic();
        }

        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            mUploadCallbackAboveL = filePathCallback;
            toPic();
            // Returning true tells the WebView this activity will answer filePathCallback.
            return true;
        }
    };



    private void toPic(){
        try {

            // 选择图库
            Intent i = new Intent(Intent.ACTION_PICK);
            // The gallery pick is the chooser's main intent; the camera capture is added below as
            // an extra initial choice.
            i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*");

            //调用相机拍照
            Intent imageCaptureIntent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            File fileDir = new File(Environment
                    .getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES).getPath());
            // Names the photo by the current millisecond time, e.g. 1234567890123.jpg, in the
            // public Pictures directory; EXTRA_OUTPUT makes the camera write there.
            File file = new File(fileDir, System.currentTimeMillis() + ".jpg");
            picPath = file.getAbsolutePath();
            photoUri = Uri.fromFile(file);
            imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

            // 创建chooser
            Intent chooser = Intent.createChooser(i, "选择相机或图库");
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    new Intent[] { imageCaptureIntent });

            startActivityForResult(chooser, FILECHOOSER_RESULTCODE);
        }catch (Exception e){
            // If the chooser cannot be built or started, each pending callback gets null and is
            // cleared, so the page's request ends as cancelled rather than waiting.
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
            // With no stored callback there is nothing to answer, so the result is dropped.
            if (null == mUploadMessage && null == mUploadCallbackAboveL) return;
            // 没有返回数据时使用相机拍照保存的文件
            Uri result = resultCode != RESULT_OK ? null
                    : (intent != null && intent.getData() != null) ? intent.getData()
                    : Uri.fromFile(new File(picPath));
            // result, used only by the single-Uri path, is null on cancel, else the returned data
            // Uri, else the camera file at picPath.
            if(mUploadCallbackAboveL != null){
                Uri[] results = null;
                if (resultCode == RESULT_OK) {
                    // No data Uri and no clip data means the camera was used, so the answer is
                    // photoUri alone.
                    if (intent == null || (intent.getData() == null && intent.getClipData() == null)) {
                        results = new Uri[]{photoUri};
                    }else {
                        String dataString = intent.getDataString();
                        ClipData clipData = intent.getClipData();
                        // One slot per clip item: three picked images give an array of length
                        // three.
                        if (clipData != null) {
                            results = new Uri[clipData.getItemCount()];
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                ClipData.Item item = clipData.getItemAt(i);
                                results[i] = item.getUri();
                            }
                        }
                        // A data string replaces the clip array, so when both are present only
                        // this one Uri is returned.
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }

                }
                mUploadCallbackAboveL.onReceiveValue(results);
                mUploadCallbackAboveL = null;
            }else {
                if(mUploadMessage != null){
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
            }


        }
    }


    /**
     * Keeps links inside this WebView and turns main-frame load failures into a toast.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only main-frame failures reach the older overload, so a failing image or script
            // shows no toast.
            if (request.isForMainFrame()) {
                onReceivedError(view,
                        error.getErrorCode(),
                        error.getDescription().toString(),
                        request.getUrl().toString());
            }

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            ToastUtils.makeText(mContext,"加载失败");

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL containing undefined closes the activity; any other loads in this WebView, and
            // returning true stops the system from also handling it.
            if(url.contains("undefined")){
                finish();
            }else {
                view.loadUrl(url);
            }
            return true;
        }
    }


    /**
     * Registered as androidShare; its methods match those of JavaScript.
     */
    public class JavaScriptObject {
        @JavascriptInterface   //一定要加这个，API17之后必须加@JavascriptInterface
        public void    jumpOtherWap(String shopsId) {
            try {
                // Opens the store details screen with StoreID and the user's latitude and
                // longitude from LocationDataUtil; failures are only printed.
                Intent intent = new Intent(mContext, CateShopsDetailsActivity.class);
                intent.putExtra("StoreID", shopsId);
                intent.putExtra("userLat", LocationDataUtil.getLatitude(mContext));
                intent.putExtra("userLng", LocationDataUtil.getLongitude(mContext));
                startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        @JavascriptInterface
        public void home_return(){
            finish();
        }
    }


    /**
     * Registered as action, with the same two methods as JavaScriptObject.
     */
    public class JavaScript {
        @JavascriptInterface   //一定要加这个，API17之后必须加@JavascriptInterface
        public void    jumpOtherWap(String shopsId) {
            try {
                Intent intent = new Intent(mContext, CateShopsDetailsActivity.class);
                intent.putExtra("StoreID", shopsId);
                intent.putExtra("userLat", LocationDataUtil.getLatitude(mContext));
                intent.putExtra("userLng", LocationDataUtil.getLongitude(mContext));
                startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        @JavascriptInterface
        public void home_return(){
            finish();
        }
    }

}
