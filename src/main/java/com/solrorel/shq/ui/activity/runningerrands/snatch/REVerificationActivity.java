/*
 * Collects a courier's identity details (real name, ID number, service code and four photos: ID
 * front, handheld ID, ID back and head portrait) and posts them as one JSON body. Each photo slot
 * has a numeric id that passes from the click handler through the shared type field, the gallery
 * or camera result, setImageMap and the upload callbacks to the handler. The handler stores the
 * value returned for that slot in map. Tapping a filled slot opens a preview, and an
 * ImageDeleteBean event empties it. submitData checks everything, adds the text fields to map and
 * sends it.
 */
package com.solrorel.shq.ui.activity.runningerrands.snatch;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.solrorel.shq.Constants;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseStatusbarActivity;
import com.solrorel.shq.bean.runningerrands.ImageDeleteBean;
import com.solrorel.shq.bean.runningerrands.ReUserveriftBean;
import com.solrorel.shq.dialog.DialogHelper;
import com.solrorel.shq.http.JsonUtil;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.inters.ImgPath2FileInterface;
import com.solrorel.shq.ui.activity.fastShopping.BigImageActivity;
import com.solrorel.shq.ui.activity.runningerrands.initiate.RERegistrationAgreementActivity;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.auditorium.ImageUtil;
import com.solrorel.shq.utils.freight.Bese64;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 跑腿身份验证
 * 注意，这个采用0 ，1，2，5标识是用于不同图片对应的，有具体的例子是（map.get("idCardFront"）
 */
public class REVerificationActivity extends BaseStatusbarActivity implements CallBack, EasyPermissions.PermissionCallbacks {

    public static final int MSG_SHOW_ADDRESS = 0;

    ImageView ivReVerification;
    ImageView ivReVerificationSelf;
    ImageView ivReVerificationSelfBack;
    ImageView ivReVerificationSelfHead;
    Button btnSubmitVerification;
    EditText edtVerificationNumber;
    EditText edtReadulName;
    EditText tvServiceCode;
    CheckBox cb_re_deal;
    TextView tv_re_dealContent;

    ImageView ivBack;
    TextView tvTitle;
    private PromptDialog promptDialogs;
    /**
     * Slot id (0, 1, 2 or 5) of the image being picked; set in requestCaneraQermissions and read
     * later in onActivityResult, so it must not change between the request and the result.
     */
    private int type;
    private Uri photoUri;
    /**
     * Absolute path the camera was told to write to; onActivityResult checks it to know whether a
     * photo was taken.
     */
    private String cameraPath;
    /**
     * Holds the most recent selection; the handler loads this into the slot view, so it assumes
     * one upload is in flight at a time.
     */
    private Uri uri;//拿到图片的uri
    /**
     * Shared list: upload results are appended, deletions remove by value, and getImagePhoto
     * clears it to reuse it as a one-item preview list.
     */
    private ArrayList<String> images;
    /**
     * Used as the permission request code and also passed as the "type" extra to
     * ReLookThroughActivity after a successful submit.
     */
    private static final int CAMERA_VALUE = 19;
    private Bese64 bese64;

    private boolean isLoadAddress = false;
    private String province = "";
    private String city = "";
    private String town;
    /**
     * Request body under construction: image keys (idCardHanded, idCardFront, idCardContrary,
     * headPortrait) plus, at submit, seq, realName, code, idCard and mobileNumber. Resubmitting
     * overwrites the same keys.
     */
    private Map<String, String> map = new HashMap<>();
    private boolean isStreen = false;
    /**
     * Previously saved data passed in the bundle; when present it pre-fills the form in initView.
     */
    private ReUserveriftBean.DataBean infoBean = null;

    @Override
    public boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            // Read before initView runs its prefill, which tests this field for null.
            infoBean = (ReUserveriftBean.DataBean) bundle.getSerializable("infoBean");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initView() {
        // Registration here is paired with the unregister in onDestroy; changeDelete only receives
        // events between the two.
        super.initView(this);
        tvTitle.setText("身份验证");

        cb_re_deal.setChecked(true);
        EventBus.getDefault().register(this);
        images = new ArrayList<>();
        // Prefill only copies a stored image when it parses as an http(s) URL, so a filled slot
        // opens a preview on tap instead of the picker, just as after a fresh upload.
        if (infoBean != null) {
            String realName = infoBean.getRealName();
            String idCard = infoBean.getIdCard();
            String idCardFront = infoBean.getIdCardFront();
            String idCardHanded = infoBean.getIdCardHanded();
            String idCardContrary = infoBean.getIdCardContrary();
            //添加头像
            String headPortrait = infoBean.getHeadPortrait();

            edtReadulName.setText(realName);
            edtVerificationNumber.setText(idCard);
            if (checkUrl(idCardHanded)) {
                map.put("idCardHanded", idCardHanded);
                ImageLoader.loadImage(getImageLoader(), ivReVerification, idCardHanded);
            }

            if (checkUrl(idCardFront)) {
                map.put("idCardFront", idCardFront);
                ImageLoader.loadImage(getImageLoader(), ivReVerificationSelf, idCardFront);
            }

            if (checkUrl(idCardContrary)) {
                map.put("idCardContrary", idCardContrary);
                ImageLoader.loadImage(getImageLoader(), ivReVerificationSelfBack, idCardContrary);
            }

            //添加头像
            if (checkUrl(headPortrait)) {
                map.put("headPortrait", headPortrait);
                ImageLoader.loadImage(getImageLoader(), ivReVerificationSelfHead, headPortrait);
            }

        }

        // Used by toPic for the camera or gallery action sheet.
        promptDialogs = new PromptDialog(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reverification;
    }

    /**
     * 初始化百度OCR参数
     */
    private void initAccessToken() {
        // Fetches an OCR access token; the success branch reads the token without storing it.
        OCR.getInstance().initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                // 调用成功，返回AccessToken对象
                accessToken.getAccessToken();
            }

            @Override
            public void onError(OCRError ocrError) {
                ocrError.printStackTrace();
                // 调用失败，返回OCRError子类SDKError对象
            }
        }, getApplicationContext());
    }

    @Override
    protected void initData() {
        // setImageMap needs this instance for conversion and upload.
        bese64 = new Bese64();
    }

    public void onViewClicked(View view) {
        // Each image view maps to its slot id: handheld 0, front 1, back 2, head 5. Ids 3 and 4
        // are skipped because the handler uses those message codes for upload status.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_re_verification_:
                requestCaneraQermissions(0);
                break;
            case R.id.iv_re_verification_head:
                requestCaneraQermissions(5);
                break;
            case R.id.iv_re_verification_self:
                requestCaneraQermissions(1);
                break;
            case R.id.iv_re_verification_self_back:
                requestCaneraQermissions(2);
                break;
            case R.id.btn_submit_verification:
                submitData();
                break;
            case R.id.tv_re_dealContent:
                Intent intent = new Intent(mContext, RERegistrationAgreementActivity.class);
                startActivity(intent);
                break;
        }
    }

    //验证数据是否通过
    private void submitData() {
        String realName = edtReadulName.getText().toString().trim();
        String idCardNumber = edtVerificationNumber.getText().toString().trim();
        // Upper-cased, so a service code typed as "ab12" is sent as "AB12".
        String serviceCode = tvServiceCode.getText().toString().trim().toUpperCase();
        // Checks run in a fixed order and stop at the first failure with its own toast: name,
        // service code, ID number, front, handheld, back, head portrait, then the agreement box.
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.makeText(mContext, getString(R.string.re_name_edt));
            return;
        }
        if (TextUtils.isEmpty(serviceCode)) {
            ToastUtils.makeText(mContext, getString(R.string.re_code_et));
            return;
        }
        if (TextUtils.isEmpty(idCardNumber) || !Constants.checkIDNumberForChina(idCardNumber)) {
            ToastUtils.makeText(mContext, getString(R.string.re_verification_number));
            return;
        }


        // An image counts only if its value parses as an http(s) URL. Upload results in the
        // handler must therefore be URLs, or submit will keep stopping here.
        if (map.get("idCardFront") == null || !checkUrl(map.get("idCardFront"))) {
            ToastUtils.makeText(mContext, getString(R.string.re_cardfront));
            return;
        }
        if (map.get("idCardHanded") == null || !checkUrl(map.get("idCardHanded"))) {
            ToastUtils.makeText(mContext, getString(R.string.re_cardhanded));
            return;
        }
        if (map.get("idCardContrary") == null || !checkUrl(map.get("idCardContrary"))) {
            ToastUtils.makeText(mContext, getString(R.string.re_cardhandedback));
            return;
        }

        if (map.get("headPortrait") == null || !checkUrl(map.get("headPortrait"))) {
            ToastUtils.makeText(mContext, getString(R.string.re_cardhandedhead));
            return;
        }
        if (!cb_re_deal.isChecked()) {
            ToastUtils.makeText(mContext, getString(R.string.re_agree_deal));
            return;
        }
        //添加码验证
        map.put("seq", LoginUtil.getSeq(mContext));
        //姓名
        map.put("realName", realName);
        //服务码
        map.put("code", serviceCode);
        //身份证
        map.put("idCard", idCardNumber);

        map.put("mobileNumber", LoginUtil.getMobile(mContext));

        // Serialises the whole map, images and text fields together, as a single JSON object.
        String json = getMyGson().toJson(map);
        // Request id 2 routes the reply to case 2 of onExecuteSSuccess and onExecuteFail.
        HttpInfo build = getHttpInfo(2, "http://service.example:24881/usersV2/expressRegister", RequestType.POST_JSON)
                .setRequestTag("images")
                .addParamJson(json)
                .build();

        OkHttpUtil.Builder().build().doAsync(build, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 is the gallery pick from toPic; only a non-null intent with a data Uri
        // moves on to setImageMap.
        if (requestCode == 2) {
            if (data != null) { //判断上一个页面是否正常返回，因为有可能按的是物理返回键返回的
                try {
                    Uri uri = data.getData();
                    if (uri != null) {
                        // Forwards only the slot ids 0, 1, 2 and 5; any other value of type is
                        // dropped without a message.
                        if (type == 0) {
                            setImageMap(0, uri);
                        } else if (1 == type) {
                            setImageMap(1, uri);
                        } else if (2 == type) {
                            setImageMap(2, uri);
                        } else if (5 == type) {//头像
                            setImageMap(5, uri);
                        }
                    } else {
                        ToastUtils.makeText(mContext, "图片获取失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 3) {
            try {
                //更新媒体库
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, photoUri));
                File file = new File(cameraPath);
                // The file exists only if the camera wrote it, so a cancelled capture does
                // nothing.
                if (file.exists()) {
                    Uri uri = Uri.fromFile(file);
                    if (type == 0) {
                        setImageMap(0, uri);
                    } else if (1 == type) {
                        setImageMap(1, uri);
                    } else if (2 == type) {
                        setImageMap(2, uri);
                    } else if (5 == type) {//头像
                        setImageMap(5, uri);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 0) {
            if (data != null) { //判断上一个页面是否正常返回，因为有可能按的是物理返回键返回的
                province = data.getStringExtra("Province");
                city = data.getStringExtra("city");
                town = data.getStringExtra("town");
            }
        }
    }

    /**
     * @param idCardSide 身份证正反面
     * @param filePath   文件
     */
    private void recIDCard(String idCardSide, String filePath) {
        // Sends the file at filePath to OCR for the given side; the result or error is only
        // logged.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像参数压缩质量0-100, 越大图像质量越好但是请求时间越长。 不设置则默认值为20
        param.setImageQuality(20);
        OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    LogUtils.e("IDCardResult======result====", result.toString());
                }
            }

            @Override
            public void onError(OCRError error) {
                LogUtils.e("IDCardResult======error====", error.toString());
            }
        });
    }

    private void toPic() {
        try {
            // Sets the sheet style before the buttons are built, so it applies to the sheet shown
            // below.
            promptDialogs.getAlertDefaultBuilder().sheetPressAlph(15).round(10).textSize(12).textColor(Color.GRAY);
            PromptButton promptButton1 = new PromptButton("取消", new PromptButtonListener() {
                @Override
                public void onClick(PromptButton promptButton) {
                    promptDialogs.dismiss();
                }
            });
            promptButton1.setTextColor(Color.RED);
            promptDialogs.showAlertSheet("", true, promptButton1,
                    new PromptButton("拍照", new PromptButtonListener() {
                        @Override
                        public void onClick(PromptButton promptButton) {
                            // Photos go under external storage DCIM/Camera. The parent folder is
                            // created if absent, and the name comes from getSaveImageFullName.
                            String path = getCameraPath();
                            File file = new File(path);
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            String imgName = getSaveImageFullName();
                            File img = new File(path, imgName);
                            cameraPath = img.getAbsolutePath();

                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            REVerificationActivity.this.photoUri = Uri.fromFile(img);
                            Uri photoUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                                    ? FileProvider.getUriForFile(mContext, "com.solrorel.shq.fileprovider", img) : Uri.fromFile(img);
                            //将拍照结果保存至该文件的Uri中
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                            startActivityForResult(cameraIntent, 3);
                        }
                    }),
                    new PromptButton("选取图片", new PromptButtonListener() {
                        @Override
                        public void onClick(PromptButton promptButton) {
                            // ACTION_PICK on the external images collection returns a content Uri
                            // in the result data, handled under request code 2.
                            Intent intent = new Intent(Intent.ACTION_PICK, null);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            startActivityForResult(intent, 2);
                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //压缩并上传所选图片，结果按requestId交给handler
    private void setImageMap(final int requestId, Uri uris) {
        // Kept in the field so the handler can show this image once its upload result arrives.
        this.uri = uris;
        //通过ImageUtil获取图片的绝对路径
        String imgPath = ImageUtil.getImageAbsolutePath(this, uris);
        // Converts the picked image to a file. The interface callbacks then drive the sequence:
        // onSuccessListener posts status 3 (loading) and starts the upload, error or failure posts
        // status 4, and onResponse posts the slot's own id with the returned string.
        bese64.imgPath2file(imgPath, mContext);
        bese64.setInterface(new ImgPath2FileInterface() {
            @Override
            public void onSuccessListener(File file) {
                //第一步编码中
                handler.obtainMessage(3, "").sendToTarget();
                uploadImg(file);
            }

            @Override
            public void onErrorListener(Throwable throwable) {
                handler.obtainMessage(4, throwable.getMessage()).sendToTarget();
            }

            @Override
            public void onFailure() {
                handler.obtainMessage(4, "").sendToTarget();
            }

            @Override
            public void onResponse(String base64code) {
                //防止混乱，要做到自己的不能串用
                handler.obtainMessage(requestId, base64code).sendToTarget();
            }
        });
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Cast is only meaningful for slot messages; status messages 3 and 4 carry an empty
            // string or an error message.
            final String base64code = (String) msg.obj;
            // what is either a slot id (0, 1, 2, 5), which stores the value under that slot's key,
            // or a status code (3 shows loading, 4 shows the failure toast). A slot numbered 3 or
            // 4 would be read as status.
            switch (msg.what) {
                case 0:
                    promptDialog.dismiss();
                    map.put("idCardHanded", base64code);
                    images.add(base64code);
                    getImageLoader().load(uri).into(ivReVerification);
                    break;
                case 1:
                    promptDialog.dismiss();
                    map.put("idCardFront", base64code);
                    images.add(base64code);
                    getImageLoader().load(uri).into(ivReVerificationSelf);
                    break;
                case 2:
                    promptDialog.dismiss();
                    map.put("idCardContrary", base64code);
                    images.add(base64code);
                    getImageLoader().load(uri).into(ivReVerificationSelfBack);
                    break;
                case 3://第一步编码中
                    promptDialog.showLoading(getString(R.string.re_initiate_imageupload));
                    break;
                case 4://第一步编码失败
                    promptDialog.dismiss();
                    ToastUtils.makeText(mContext, getString(R.string.re_initiate_imageuploadfail));
                    break;
                case 5:
                    promptDialog.dismiss();
                    map.put("headPortrait", base64code);
                    images.add(base64code);
                    getImageLoader().load(uri).into(ivReVerificationSelfHead);
                    break;
            }
        }
    };

    /**
     * Delegates to bese64; its result comes back through the interface set in setImageMap.
     */
    public void uploadImg(File file) {
        bese64.uploadImg(file, mContext);
    }

    /*相机照片保存目录*/
    public static String getCameraPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/";
    }

    public static String getSaveImageFullName() {
        // Second-level timestamp names such as IMG_yyyyMMdd_HHmmss.jpg, so two photos taken in the
        // same second share one name.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss");
        return "IMG_" + df.format(new Date()) + ".jpg";
    }

    @Override
    public void onExecuteFail(HttpInfo info) {

        int requestId = info.getRequestId();
        String retDetail = info.getRetDetail();
        // Only the submit request (id 2) shows a failure toast; other ids are ignored.
        switch (requestId) {
            case 2:
                ToastUtils.makeText(mContext, "身份提交失败");
                break;
        }
    }

    @Override
    public void onExecuteSSuccess(HttpInfo info) {
        int requestId = info.getRequestId();
        String retDetail = info.getRetDetail();
        switch (requestId) {
            case 2:
                // Both values are made strings with + "", so a missing key becomes the text
                // "null". That sends the else branch a toast reading "null".
                Map resultDataJsonPare = JsonUtil.toMap(retDetail);
                String code = resultDataJsonPare.get("code") + "";
                String codeDesc = resultDataJsonPare.get("codeDesc") + "";
                // On success the login status and type are saved before opening
                // ReLookThroughActivity, and this screen is closed so back does not return to the
                // form.
                if ("200".equals(code)) {
                    LoginUtil.setStatus(mContext, "1");
                    LoginUtil.setType(mContext, "2");
                    Intent intent = new Intent(mContext, ReLookThroughActivity.class);
                    intent.putExtra("type", CAMERA_VALUE);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.makeText(mContext, codeDesc);
                }
                break;
        }
    }

    private boolean checkUrl(String urlStr) {
        if (!TextUtils.isEmpty(urlStr) && HttpUrl.parse(urlStr) != null) {
            return true;
        }
        return false;
    }

    /**
     * 权限回调
     *
     * @param type
     */
    @AfterPermissionGranted(CAMERA_VALUE)
    public void requestCaneraQermissions(int type) {
        // Stored before any branch, so both the preview path and the picking path leave type set
        // to this slot.
        this.type = type;
        // A filled slot opens the preview instead of asking for permissions. Only an empty slot,
        // such as one cleared by changeDelete, reaches the picker.
        if (map != null && map.get("idCardFront") != null && type == 1) {
            getImagePhoto(type, map.get("idCardFront"));
            return;
        }
        if (map != null && map.get("idCardHanded") != null && type == 0) {
            getImagePhoto(type, map.get("idCardHanded"));
            return;
        }
        if (map != null && map.get("idCardContrary") != null && type == 2) {
            getImagePhoto(type, map.get("idCardContrary"));
            return;
        }

        //添加头像验证
        if (map != null && map.get("headPortrait") != null && type == 5) {
            getImagePhoto(type, map.get("headPortrait"));
            return;
        }

        // From Android M the three permissions are requested at runtime, and toPic runs from
        // onRequestPermissionsResult. Earlier versions grant them at install, so the sheet opens
        // at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //申请权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_VALUE);
        } else {
            //低版本安装时已授予权限
            toPic();
        }
    }

    private void getImagePhoto(int pos, String imgurl) {
        Intent intent1 = new Intent(mContext, BigImageActivity.class);
        // Reuses images as a one-item list so the preview opens on position 0 showing only this
        // slot's image.
        images.clear();
        images.add(imgurl);
        intent1.putStringArrayListExtra("imgPathList", images);
        intent1.putExtra("position", 0);
        intent1.putExtra("type", 1);
        startActivityForResult(intent1, -1);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_VALUE) {
            List<String> denied = new ArrayList<>();
            // Pairs each permission with its result. For example, results {granted, denied,
            // granted} add only READ_EXTERNAL_STORAGE to denied.
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            // All granted opens the sheet. An empty result array, where the request was
            // interrupted, does neither.
            if (grantResults.length > 0 && denied.isEmpty()) {
                toPic();
            } else if (!denied.isEmpty()) {
                onPermissionsDenied(requestCode, denied);
            }
        }
    }

    /**
     * 必填，如果用户拒绝权限申请，那么调用该方法。
     *
     * @param requestCode
     * @param perms
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Shows at most one dialog: the loop breaks after the first matching permission, and the
        // text depends on whether that one is CAMERA.
        for (String perm : perms) {
            if (perm.equals(Manifest.permission.CAMERA)
                    || perm.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    || perm.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                //拒绝权限
                String title = "温馨提示";
                String content = perm.equals(Manifest.permission.CAMERA) ? "需要需要开启相机权限，是否现在开启" : "需要需要开启读写权限，是否现在开启";
                String sureBtnStr = "去开启";
                String cancleBtnStr = "取消";
                boolean isSureRed = false;
                DialogInterface.OnClickListener sureBtnListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //用户点击去开启
                        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
                    }
                };
                DialogInterface.OnClickListener cancleBtnListener = null;

                DialogHelper.getConfirmDialog(this, title, content, sureBtnStr, cancleBtnStr, isSureRed, sureBtnListener, cancleBtnListener).show();
                break;

            }
        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * 事件监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeDelete(ImageDeleteBean imageDeleteBean) {
        try {
            // Removed from images and from the first map slot whose value equals the URL; that
            // slot's view is then loaded with an empty source to clear it.
            String imageurl = imageDeleteBean.getImageurl();
            images.remove(imageurl);
            // Equality with the stored value is the only link between the event and a slot. If two
            // slots held the same URL, only the first in this order would be cleared.
            if (imageurl.equals(map.get("idCardHanded"))) {
                map.remove("idCardHanded");
                getImageLoader().load("").into(ivReVerification);
            } else if (imageurl.equals(map.get("idCardFront"))) {
                map.remove("idCardFront");
                getImageLoader().load("").into(ivReVerificationSelf);
            } else if (imageurl.equals(map.get("idCardContrary"))) {
                map.remove("idCardContrary");
                getImageLoader().load("").into(ivReVerificationSelfBack);
            } else if (imageurl.equals(map.get("headPortrait"))) {//头像
                map.remove("headPortrait");
                getImageLoader().load("").into(ivReVerificationSelfHead);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initView so the bus stops delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
