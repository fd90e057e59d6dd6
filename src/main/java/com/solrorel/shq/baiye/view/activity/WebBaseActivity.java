/*
 * Hosts an in-app WebView that opens one of several H5 pages chosen by the integer "action" extra.
 * It sends the stored login token as a request header and, for most pages, pushes the stored login
 * record into the page when it finishes loading. The page calls back into the activity through the
 * JavaScriptObject bridge registered as "action". Through it the page closes the screen, starts
 * payment, sharing, navigation or application screens, and reports a chosen region, which finish()
 * returns to the caller. File inputs go through a permission check, a bottom sheet offering
 * gallery or camera, and onActivityResult, which hands the image back to the pending WebView
 * callback. MinePresenter replies asynchronously through showResult, either supplying a URL to
 * load or saving refreshed user data before closing.
 */
package com.solrorel.shq.baiye.view.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.iface.IBaseView;
import com.solrorel.shq.baiye.bean.AdressBean;
import com.solrorel.shq.baiye.bean.BaiyeLoginBean;
import com.solrorel.shq.baiye.bean.SendLoginBean;
import com.solrorel.shq.baiye.bean.UserDataBean;
import com.solrorel.shq.baiye.dialog.BottomSlideDialog;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.presenter.MinePresenter;
import com.solrorel.shq.baiye.utils.ByAPPConfig;
import com.solrorel.shq.baiye.utils.LogUtils;
import com.solrorel.shq.baiye.utils.SharedPreferencesHelper;
import com.solrorel.shq.baiye.utils.StringTools;
import com.solrorel.shq.baiye.utils.ToastUtils;
import com.solrorel.shq.ui.activity.fastShopping.pay.PaymentInterfaceActivity;
import com.solrorel.shq.utils.UMHelper;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements IBaseView so MinePresenter, built with this activity when the fields are set up, can
 * deliver replies to showResult and showError.
 */
public class WebBaseActivity extends AppCompatActivity implements IBaseView {


    /**
     * Bound by ButterKnife.bind in onCreate; these views are null until then, so initData must run
     * after binding.
     */
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.pb_loading)
    ProgressBar progressBar;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    private static final int PHONE_CALL = 0x1004;
    /**
     * Permission request code for the camera and storage requests; it has the same value as
     * FILECHOOSER_RESULTCODE, but one is matched in permission results and the other in activity
     * results.
     */
    private static final int READ_EXTERNAL_STORAGE = 1;
    /**
     * Request code used by both the gallery and the camera intents in toPic, so onActivityResult
     * handles either result in one branch.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * onActivityResult reloads the page when a result arrives with this request code.
     */
    private final int RELOAD = 2;
    /**
     * These login fields are copied from the saved login record in onCreate and stay at 0 or null
     * when no record is stored.
     */
    private int card;
    private int userid;
    private String mobile;
    private String token;
    /**
     * Used in the payment URL of action 11 and passed to the payment screen by AppGoPay.
     */
    private int seq;

    /**
     * Pending file-chooser callback from the older openFileChooser path; it takes a single Uri and
     * is answered once, then cleared.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending callback from onShowFileChooser, which takes an array of Uris; answering null tells
     * the page the pick was cancelled.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Target of the last camera capture: photoUri is what the camera writes to and what the array
     * callback receives, while picPath rebuilds a file Uri for the single-Uri callback.
     */
    private Uri photoUri;
    private String picPath;
    /**
     * Compared with 22 in the sheet's key handler to choose manual history navigation.
     */
    private int androidVersion = Build.VERSION.SDK_INT;
    private String url;
    private long mBackPressedTime;
    /**
     * Counts page loads let through shouldOverrideUrlLoading; only the API 22 back path reads it,
     * as an index into the WebView history.
     */
    private int historyPostion;
    private AdressBean adressBean;
    private BaiyeLoginBean load;
    /**
     * The image-source sheet; the key handler treats a null field as no sheet showing.
     */
    private BottomSlideDialog mBottomSlideDialog;
    private String address;
    private MinePresenter minePresenter = new MinePresenter(this, this);
    /**
     * The region fields are filled by action 14 and by getRegion, and are returned to the caller
     * by finish when isChangeAddress is set.
     */
    private String province;
    private String city;
    private String district;
    /**
     * When true, onPageFinished pushes the stored login JSON into the page; actions 11 and 17 and
     * the login-redirect page turn it off.
     */
    private boolean isSendData = true;
    /**
     * Set only by getRegion, and only when all three region parts are non-empty.
     */
    private boolean isChangeAddress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web);
        ButterKnife.bind(this);
        // The saved location and login records may be absent; both are null-checked before use.
        adressBean = SharedPreferencesHelper.load(WebBaseActivity.this, AdressBean.class);
        load = SharedPreferencesHelper.load(this, BaiyeLoginBean.class);

        if (load != null) {
            card = load.getCard_no();
            userid = load.getUserId();
            mobile = load.getMobile();
            token = load.getToken();
            seq = load.getSeq();
        }

        // Chooses the page from the "action" extra, where an absent extra gives 0. Each case also
        // decides isSendData, and an action not listed leaves url null.
        switch (getIntent().getIntExtra("action", 0)) {
            case 0:
                isSendData = true;
                url = ByAPPConfig.H5_BASE_URL + "/#/tools/CommonProblem?tdsourcetag=s_pctim_aiomsg&platform=android";
                break;
            case 1:

                isSendData = true;
                url = ByAPPConfig.H5_BASE_URL + "/#/tools/AboutUs?tdsourcetag=s_pctim_aiomsg&platform=android";
                break;
            case 2:
                isSendData = true;
                // The "flag" extra becomes a path segment, e.g. flag "wallet" gives
                // "/#/mine/wallet?platform=android".
                String flag = getIntent().getStringExtra("flag");
                url = ByAPPConfig.H5_BASE_URL + "/#/mine/" + flag + "?platform=android";
                break;
            case 3:
                isSendData = true;
                url = ByAPPConfig.H5_BASE_URL + "/#/mine/dialog?platform=android";
                break;
            case 4:
                isSendData = true;
                url = ByAPPConfig.H5_BASE_URL + "/#/tools/Advice?platform=android";
                break;
            case 5:
                isSendData = true;
                url = ByAPPConfig.H5_BASE_URL + "/#/settings/bankList?platform=android";
                break;

            case 6:
                isSendData = true;
                url = ByAPPConfig.H5_BASE_URL + "/#/mine/drawalRecord?platform=android";
                break;

            case 7:
                isSendData = true;
                url = ByAPPConfig.H5_BASE_URL + "/#/xianShopManage/xianShopManage?platform=android";
                break;
            case 8:
                isSendData = true;
                url = ByAPPConfig.H5_BASE_URL + "/#/mine/cousterDetail?platform=android";
                break;
            // No URL is set here: the login request goes out, and showResult builds the URL and
            // calls initData again on a successful "sendLoginMsg" reply.
            case 9:
                minePresenter.sendLogin(userid);
                break;
            case 10:
                isSendData = true;
                // Without saved coordinates lat and lng stay empty, e.g. id 5 gives
                // "...&id=5&lat=&lng="; a missing id extra is sent as -1.
                int id = getIntent().getIntExtra("id", -1);
                if (adressBean != null)
                    url = ByAPPConfig.H5_BASE_URL + "/#/shopDetails?platform=android&id=" + id + "&lat=" + adressBean.getLatitude() + "&lng=" + adressBean.getLongitude();
                else
                    url = ByAPPConfig.H5_BASE_URL + "/#/shopDetails?platform=android&id=" + id + "&lat=" + "&lng=";

                break;
            case 11:
                // The order number from the "data" extra and the stored seq go into an external
                // payment page, so no login JSON is pushed into it.
                isSendData = false;
                String data = getIntent().getStringExtra("data");
                url = "http://pay.shop.example//home/indexwap?salenumber=" + data + "&seq=" + seq + "&comefrom=10021&busimode=0";
                break;
            case 12:
                isSendData = true;
                int intExtra = getIntent().getIntExtra("id", -1);
                url = ByAPPConfig.H5_BASE_URL + "/#/management/profitDetail?platform=android&id=" + intExtra;
                break;
            case 13:
                isSendData = true;
                // Level defaults to 1, and the card number from the login record is appended.
                int flag1 = getIntent().getIntExtra("level", 1);
                url = ByAPPConfig.H5_BASE_URL + "/#/mine/PeopleManage?platform=android&flag=" + flag1 + "&cardNo=" + card;
                break;
            case 14:
                isSendData = true;
                // The region is also kept in fields so finish can return it; extras that are
                // absent are concatenated as the text "null".
                province = getIntent().getStringExtra("province");
                city = getIntent().getStringExtra("city");
                district = getIntent().getStringExtra("district");
                // Example: province A, city B, district C gives "&province=A&city=B&county=C",
                // appended after the coordinates.
                address = "&province=" + province + "&city=" + city + "&county=" + district;
                int idr = getIntent().getIntExtra("categoryid", -1);
                if (adressBean != null)
                    url = ByAPPConfig.H5_BASE_URL + "/#/goodClassify?platform=android&id=" + idr + "&lat=" + adressBean.getLatitude() + "&lng=" + adressBean.getLongitude() + address;
                else
                    url = ByAPPConfig.H5_BASE_URL + "/#/goodClassify?platform=android&id=" + idr + "&lat=" + "&lng=" + address;
                break;

            case 15:
                isSendData = true;
                address = "&province=" + getIntent().getStringExtra("province") + "&city=" + getIntent().getStringExtra("city") + "&county=" + getIntent().getStringExtra("district");
                if (adressBean != null)
                    url = ByAPPConfig.H5_BASE_URL + "/#/searh?platform=android&lat=" + adressBean.getLatitude() + "&lng=" + adressBean.getLongitude() + address;
                else
                    url = ByAPPConfig.H5_BASE_URL + "/#/searh?platform=android&lat=" + "&lng=" + address;
                break;

            case 16:
                isSendData = true;
                url = ByAPPConfig.H5_BASE_URL + "/#/buyCardRecord?platform=android";
                break;

            case 17:
                // Loads a caller-supplied URL unchanged and without pushing login data.
                isSendData = false;
                url = getIntent().getStringExtra("url");
                break;

            case 18:
                isSendData = true;
                // A missing card type is sent as -1.
                int cardtype = getIntent().getIntExtra("cardtype", -1);
                url = ByAPPConfig.H5_BASE_URL + "/#/mine/experience?platform=android&exper=" + cardtype;
                break;

            case 19:
                isSendData = true;
                url = ByAPPConfig.H5_BASE_URL + "/#/order?platform=android";
                break;

            case 20:
                isSendData = true;
                url = ByAPPConfig.H5_BASE_URL + "/#/upgradeInformation?platform=android";
                break;
            case 21:
                isSendData = true;
                url = ByAPPConfig.H5_BASE_URL + "/#/agreement?platform=android";
                break;

            case 22:
                isSendData = true;
                url = ByAPPConfig.H5_BASE_URL + "/#/mine/adress?platform=android";
                break;
            case 23:
                isSendData = true;
                url = ByAPPConfig.H5_BASE_URL + "/#/settings/ChangeCode?platform=android";
                break;

        }
        LogUtils.d("TAG", "链接是" + url);
        // Configures the WebView and loads whatever url the switch left.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 初始化
     */
    private void initData() {

        // Every failure during setup is caught and only printed, so the screen stays open with
        // whatever the WebView shows.
        try {
            //显示WebView右侧的滚动条。
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            // 页面缩放设置  //设置自适应屏幕，两者合用  //隐藏原生的缩放控件
            WebSettings settings = webView.getSettings();
            settings.setDefaultFontSize(15);
            settings.setDefaultTextEncodingName("utf-8");
            settings.setSupportZoom(false);
            settings.setBuiltInZoomControls(false);
            settings.setJavaScriptEnabled(true);
            settings.setDisplayZoomControls(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            //设置自适应屏幕，两者合用
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setAllowFileAccess(true);

            settings.setDomStorageEnabled(true);
            String userAgentString = settings.getUserAgentString();
            // Appends "/app_webview" to the default user agent so pages can tell they run inside
            // this app.
            settings.setUserAgentString(userAgentString + "/app_webview");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Lets HTTPS pages load HTTP resources; the setting exists only from Lollipop on.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }

            //设置在JS中可以通过该接口类调用Android方法
            webView.addJavascriptInterface(new JavaScriptObject(), "action");
            // The stored token is sent as a header on this first request only; later navigations
            // made by the WebView itself do not carry it.
            HashMap<String, String> map = new HashMap<>();
            map.put("logo_new-Nideshop-Token", token);
            webView.loadUrl(url, map);
            // MyWebViewClient handles payment-scheme links and pushes login data after each page
            // finishes; MyWebChromeClient drives the progress bar and file choosing.
            webView.setWebViewClient(new MyWebViewClient());
            webView.setWebChromeClient(MyWebChromeClient);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onBackPressed() {
        // Both calls go through the finish override, which attaches the region result when one was
        // chosen.
        super.onBackPressed();
        finish();
    }

    /**
     * Presenter errors are ignored and the page stays as loaded.
     */
    @Override
    public void showError(ApiException e, String type) {

    }

    @Override
    public void showResult(Object result, String type) {
        // The type string names the presenter request that produced the result.
        switch (type) {
            case "sendLoginMsg":
                SendLoginBean sendLoginBean = (SendLoginBean) result;
                if (sendLoginBean != null) {
                    // Only a code of 0 loads the coupon page; any other code leaves the current
                    // page.
                    if (sendLoginBean.getCode() == 0) {
                        // isSendData is cleared first so this page does not also receive the
                        // stored login JSON; initData then reapplies the settings and loads the
                        // new URL.
                        isSendData = false;
                        url = "http://coupons.shop.example/localQuickPurchase/coupons/html/wyf.html?identifying=baiye&userName=" + sendLoginBean.getUserName() + "&pwd=" + sendLoginBean.getPassword();
                        // 只记录不含账号密码的地址部分
                        LogUtils.d("TAg", "链接是:" + url.substring(0, url.indexOf('?')));
                        initData();
                    }
                }
                break;
            case "getUserData":

                // Reply to paySuccess: the active flag is written into the saved login record, and
                // the screen closes only once that save succeeds.
                UserDataBean userDataBean = (UserDataBean) result;
                if (userDataBean != null) {
                    load.setIsActive(userDataBean.getIsActive());
                    boolean save = SharedPreferencesHelper.save(WebBaseActivity.this, load);
                    if (save) {
                        finish();
                    }
                }

                break;

        }
    }


    @AfterPermissionGranted(PHONE_CALL)
    private void requestCodePhone(String phone) {
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "需要打开访问电话权限", PHONE_CALL, perms);
        } else {
            // Have permissions, do the thing!
            Intent phone_intent = new Intent(Intent.ACTION_CALL, Uri.parse(
                    "tel:" + phone));
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            startActivity(phone_intent);
        }
    }

    /**
     * webview的设置界面，包括js交互和JavaScript的各种回调
     */
    WebChromeClient MyWebChromeClient = new WebChromeClient() {


        // The alert and confirm handlers keep the default WebView behaviour.
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            try {
                // At 100 the bar is hidden; any other value shows it at that percentage, e.g. 40
                // shows a bar 40% full.
                if (newProgress == 100) {
                    //加载完毕
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);//开始加载
                    progressBar.setProgress(newProgress);//设置进度值
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onProgressChanged(view, newProgress);
        }

        // The openFileChooser overloads are matched by name on older WebViews that predate
        // onShowFileChooser. A callback already pending is answered with null and the field is
        // cleared; otherwise the new callback is stored. Either way the permission flow starts.
        @Deprecated
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            if (mUploadMessage == null) {
                mUploadMessage = valueCallback;
            } else {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
            requestCaneraQermissions();
        }

        // Same handling as the one-argument form; the accept type is not used.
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

        // Same handling again; the accept type and capture hint are not used.
        @Deprecated
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            if (mUploadMessage == null) {
                mUploadMessage = valueCallback;
            } else {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
            requestCaneraQermissions();
        }

        // Called on Lollipop and later. A pending callback is first answered with null so it is
        // not left waiting, then replaced. Returning true tells the WebView the app will answer
        // valueCallback itself.
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            if (mUploadCallbackAboveL == null) {
                mUploadCallbackAboveL = valueCallback;
            } else {
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = valueCallback;
            }
            requestCaneraQermissions();
            return true;
        }
    };

    /**
     * 申请运行时相机权限
     */
    public void requestCaneraQermissions() {
        // Entry to image picking. With storage write and camera granted it continues to
        // inspectPermission. Otherwise it answers any pending callback with null, releasing the
        // page's file input, and requests camera and storage with request code
        // READ_EXTERNAL_STORAGE.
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
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE);
        }

    }

    /**
     * 检查权限
     */
    private void inspectPermission() {
        try {
            // Below Marshmallow, permissions are granted at install, so the sheet opens directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The request path runs only when both camera and storage read are denied; if
                // either one is granted the sheet opens.
                if (ContextCompat.checkSelfPermission(WebBaseActivity.this, Manifest.permission.CAMERA) !=
                        PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(WebBaseActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // When the system says a rationale should be shown, only a toast appears and
                    // no request is made this time.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(WebBaseActivity.this, Manifest.permission.CAMERA)) {
                        //提示需要拍照权限
                        Toast.makeText(this, "需要权限才能上传图片哦", Toast.LENGTH_SHORT).show();
                    } else {
                        ActivityCompat.requestPermissions(WebBaseActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE);

                    }
                } else {
                    toPic();
                }
            } else {
                toPic();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到相册或者拍照
     */
    private void toPic() {
        // Builds the gallery/camera/cancel sheet; both picking buttons use request code 1,
        // FILECHOOSER_RESULTCODE, so onActivityResult treats either result the same way.
        View view = View.inflate(this, R.layout.dialog_portraint, null);

        Button albumSelectionBt = (Button) view.findViewById(R.id.album_selection_bt);
        albumSelectionBt.setText("图库");
        //监听事件处理
        albumSelectionBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button closes the sheet before acting so it does not stay over the picker.
                if (mBottomSlideDialog != null)
                    mBottomSlideDialog.dismiss();
                //跳转相册选择上传
                Intent imgIntent = new Intent(Intent.ACTION_PICK);
                // Limits the pick to images in shared external storage.
                imgIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(imgIntent, 1);
            }
        });
        Button buttonCameraButton = (Button) view.findViewById(R.id.camera_bt);
        //监听事件处理
        buttonCameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSlideDialog != null)
                    mBottomSlideDialog.dismiss();
                //跳转相机拍照
                Intent camera = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                // Names the capture by the current time in milliseconds inside the public Pictures
                // directory, so successive captures get distinct names.
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                        System.currentTimeMillis() + ".jpg");

                // Kept so onActivityResult can hand the file back to the single-Uri callback when
                // the camera returns no intent.
                picPath = file.getAbsolutePath();
                // From API 24 (greater than M), a content Uri from the FileProvider authority is
                // given to the camera, since file Uris can't be passed to other apps there; older
                // versions use a plain file Uri.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    photoUri = FileProvider.getUriForFile(WebBaseActivity.this, "com.solrorel.shq.fileprovider", file);
                } else {
                    photoUri = Uri.fromFile(file);
                }
                camera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(camera, 1);
            }
        });

        Button cancleButton = (Button) view.findViewById(R.id.dismiss_bt);
        //监听事件处理
        cancleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSlideDialog != null)
                    mBottomSlideDialog.dismiss();
                //取消要释放之前的返回到之前的状态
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
        // Not cancelable, so touching outside does not close the sheet; it closes only through the
        // buttons or the key listener.
        mBottomSlideDialog = new BottomSlideDialog(this, R.style.ActionSheetDialogStyle);
        mBottomSlideDialog.setContentView(view);
        mBottomSlideDialog.setCancelable(false);
        //监听按键
        mBottomSlideDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The search key is consumed and does nothing.
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                } else {
                    // The field is non-null while the sheet is set, so this branch runs only after
                    // it was cleared, and it then acts as back navigation in the WebView.
                    if (mBottomSlideDialog == null) {
                        if (webView.canGoBack()) {
                            // On API 22 history is walked by hand: historyPostion is decremented
                            // and the entry at that index is loaded, or the activity closes once
                            // it drops below 0. Example: after two link loads it is 2, so the key
                            // makes it 1 and loads history item 1.
                            if (androidVersion == 22) {
                                WebBackForwardList backForwardList = webView.copyBackForwardList();
                                historyPostion--;
                                if (historyPostion < 0) {
                                    finish();
                                } else {
                                    url = backForwardList.getItemAtIndex(historyPostion).getUrl();
                                    webView.loadUrl(url);
                                }

                            } else {
                                webView.goBack();
                            }
                        } else {
                            finish();
                        }
                    } else {
                        // Any other key closes the sheet, clears the field and answers pending
                        // callbacks with null, so the page sees a cancelled pick.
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
                // Returning false lets the dialog's own key handling continue after this.
                return false;
            }
        });
        mBottomSlideDialog.show();
    }


    /**
     * 自定义WebViewClient
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            // The request-based error callback is turned into the older code, description and URL
            // form so both paths end in one method.
            onReceivedError(webView, webResourceError.getErrorCode(), webResourceError.getDescription().toString(), webResourceRequest.getUrl().toString());
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            // Errors keep the default WebView handling.
            super.onReceivedError(webView, errorCode, description, failingUrl);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every finished page, including pages reached by links, whenever
            // isSendData is true.
            if (isSendData) {
                sendData();
            }

        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {


            if (url.startsWith("weixin://wap/pay?") || url.contains("weixin://wap/pay?")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.makeText(WebBaseActivity.this, "请安装微信最新版！");
                }
                return true;
            } else {
                // Every other URL bumps historyPostion for the API 22 back path and is loaded by
                // the WebView as usual.
                historyPostion++;
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }

    }

    /**
     * 传递JSON数据
     */
    private void sendData() {

        // Serialises the whole saved login record with Gson and passes it to the page's
        // getAppLogin function as a single-quoted string argument; with no saved record nothing is
        // sent.
        Gson gson = new Gson();
        if (load != null) {
            String s = gson.toJson(load);
            webView.loadUrl("javascript:getAppLogin('" + s + "')");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            // Handles the gallery and camera results started from toPic.
            if (requestCode == FILECHOOSER_RESULTCODE) {
                //图片操作
                if (mUploadMessage == null && mUploadCallbackAboveL == null) {
                    return;
                }
                // Value for the single-Uri callback: a missing intent or non-OK result gives the
                // camera file from picPath when one was set, else null; otherwise it is the picked
                // Uri.
                Uri result = intent == null || resultCode != RESULT_OK ? (picPath == null ? null : Uri.fromFile(new File(picPath)))
                        : intent.getData();
                if (mUploadCallbackAboveL != null) {

                    Uri[] results = null;
                    // A cancelled or failed pick leaves results null, which the page reads as no
                    // file.
                    if (resultCode == RESULT_OK) {
                        // A camera capture that wrote to EXTRA_OUTPUT returns no data Uri, so the
                        // captured photoUri is sent.
                        if (intent == null || (intent.getData() == null && intent.getClipData() == null)) {
                            results = new Uri[]{photoUri};
                        } else {
                            String dataString = intent.getDataString();
                            ClipData clipData = null;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                clipData = intent.getClipData();
                            }

                            if (clipData != null) {

                                // Multiple selections give one Uri per clip item, e.g. three items
                                // give a three-element array.
                                results = new Uri[clipData.getItemCount()];
                                for (int i = 0; i < clipData.getItemCount(); i++) {
                                    ClipData.Item item = clipData.getItemAt(i);
                                    results[i] = item.getUri();
                                }
                            }
                            // A data string, when present, replaces the clip results with a single
                            // Uri.
                            if (dataString != null) {
                                results = new Uri[]{Uri.parse(dataString)};
                            }
                        }
                    }
                    // The callback is answered once and cleared so the next file input can
                    // register a new one.
                    mUploadCallbackAboveL.onReceiveValue(results);
                    mUploadCallbackAboveL = null;
                } else {
                    if (null != mUploadMessage) {
                        mUploadMessage.onReceiveValue(result);
                        mUploadMessage = null;
                    }

                }

            }
            if (requestCode == RELOAD) {

                // RELOAD results refresh the current page with a toast.
                ToastUtils.makeText(this, "重新加载");
                webView.reload();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void finish() {
        // When getRegion reported a full region, the caller receives province, city and district
        // with RESULT_OK; otherwise no result is set.
        if (isChangeAddress) {
            Intent intent = new Intent();
            intent.putExtra("province", province);
            intent.putExtra("city", city);
            intent.putExtra("district", district);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }



    /**
     * js调用接口
     */

    public class JavaScriptObject {

        @JavascriptInterface
        public void backAPP() {
            finish();
        }

        @JavascriptInterface
        public void gotoApply(String s) {//得到标识id

            // Only non-empty strings containing "id" are parsed, e.g. {"id":12} opens the merchant
            // screen with data 12. Malformed JSON or a non-integer id is caught, and then nothing
            // opens.
            if (!StringTools.isEmpty(s) && s.contains("id")) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    Intent intent = new Intent(WebBaseActivity.this, MerchantInformationActivity.class);
                    intent.putExtra("data", jsonObject.getInt("id"));
                    startActivity(intent);
                    LogUtils.d("TAG", s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void phoneCall(String s) {
            // The string is passed straight through as the number to dial.
            requestCodePhone(s);
        }

        @JavascriptInterface
        public void gotoApply() {
            // This no-argument overload opens the application screen with uploader 1, where
            // gotoApplyForSelf uses 0.
            Intent intent = new Intent(WebBaseActivity.this, InvitationApplyActivity.class);
            intent.putExtra("uploader", 1);
            startActivity(intent);
        }

        @JavascriptInterface
        public void app_back() {
            finish();
        }

        @JavascriptInterface
        public void paySuccess() {
            // Asks the presenter to refresh the user; the reply arrives in showResult under
            // "getUserData", which saves it and closes the screen. Without a saved login nothing
            // happens.
            if (load != null)
                minePresenter.getUserData(String.valueOf(load.getUserId()), String.valueOf(load.getLevel_id()));
        }

        @JavascriptInterface
        public void unPaid() {
            // Cancel and failure both show a toast, then close the screen.
            ToastUtils.makeText(WebBaseActivity.this, "已取消支付");
            finish();
        }

        @JavascriptInterface
        public void payFail() {
            ToastUtils.makeText(WebBaseActivity.this, "支付失败");
            finish();
        }

        @JavascriptInterface
        public void backHome() {
            LogUtils.d("TAG", "------返回--------");

            finish();
        }


        @JavascriptInterface
        public void SharePosters(String description, String title, String url) {
            // The url argument is treated as base64 image data and decoded to a bitmap before
            // sharing.
            Bitmap bitmap = UMHelper.Instance().base64ToBitmap(url);

            UMHelper.Instance().startShareImage(WebBaseActivity.this, bitmap, 0, title, description);
        }

        @JavascriptInterface
        public void ShareLinks(String description, String title, String image, String webUrl) {
            // The arguments are passed in a different order from the page's: title and description
            // swap places, and the image goes last.
            UMHelper.Instance().startShare(WebBaseActivity.this,
                    title, description, webUrl, image);
        }


        @JavascriptInterface
        public void mapLngLat(String s) {
            // Expects {"lng":"...","lat":"..."}, e.g. {"lng":"116.4","lat":"39.9"}, and opens
            // navigation only when both values are non-empty; a missing key raises JSONException,
            // which is caught.
            if (!StringTools.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String lng = jsonObject.getString("lng");
                    String lat = jsonObject.getString("lat");
                    if (!StringTools.isEmpty(lng) && (!StringTools.isEmpty(lat))) {
                        ShopNavigationActivity.StartActivity(WebBaseActivity.this, Double.parseDouble(lng), Double.parseDouble(lat));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @JavascriptInterface
        public void getRegion(String s) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                // The fields are overwritten before the check, and the page's "area" becomes
                // district. isChangeAddress is set only when all three are non-empty; a missing
                // key throws and leaves the flag as it was.
                province = jsonObject.getString("province");
                city = jsonObject.getString("city");
                district = jsonObject.getString("area");
                if (!StringTools.isEmpty(province) && (!StringTools.isEmpty(city)) && (!StringTools.isEmpty(district))) {
                    isChangeAddress = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        @JavascriptInterface
        public void gotoApplyForSelf() {
            // Opens the application screen for the user, with uploader 0 and isOnClick false.
            Intent intent = new Intent(WebBaseActivity.this, InvitationApplyActivity.class);
            intent.putExtra("uploader", 0);
            intent.putExtra("isOnClick", false);
            startActivity(intent);
        }

        @JavascriptInterface
        public void AppGoPay(String ComeFrom,String orderNum) {

            // Hands the order number, origin string and seq (sent as text) to the native payment
            // screen, then closes this page so back does not return to it.
            Intent intent = new Intent(WebBaseActivity.this, PaymentInterfaceActivity.class);
            intent.putExtra("iSeq", "" + seq);
            intent.putExtra("mOrderNum", orderNum);
            intent.putExtra("comeFrom", ComeFrom);
            startActivity(intent);
            finish();

        }

    }
}
