/*
 * Lets a shopper attach five document photos (shop front, licence, ID front, ID back,
 * supplementary), upload each one, and then submit the set. A tap on an image view records the
 * slot in `type` and opens a gallery-or-camera sheet. onActivityResult then routes the returned
 * picture through getPicString, which downsizes, compresses and Base64-encodes it into that slot's
 * string field. Each upload button runs UpLoadPhoto.MakeThumbnail on a new thread and posts the
 * result to mHandler, whose `what` value (1 to 5) picks the slot to mark as done. Submitting
 * through setUploading is allowed only once MMString is "1", which a successful shop-front upload
 * or an existing shop image from getData sets; the reply comes back to `handler` under request id
 * 0 or 1.
 */
package com.solrorel.shq.ui.activity.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.solrorel.shq.AppContext;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.myBean.BasicsBean;
import com.solrorel.shq.bean.myBean.UserInfoBean;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.RequestInfo;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.BottomSlideDialog;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UpLoadPhoto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class UploadingOfDocumentsActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_UploadBusinessLicensePhotos)
    ImageView ivUploadBusinessLicensePhotos;
    @BindView(R.id.iv_UploadYourIdCardPhotos)
    ImageView ivUploadYourIdCardPhotos;
    @BindView(R.id.iv_SupplementaryInformationUploaded)
    ImageView ivSupplementaryInformationUploaded;
    @BindView(R.id.iv_UploadShopDoorHeadPhoto)
    ImageView ivUploadShopDoorHeadPhoto;
    @BindView(R.id.bt_uploading1)
    Button btUploading1;
    @BindView(R.id.tv_uploading)
    TextView tvUploading;

    private static final int CAMERA_VALUE = 1;
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;


    /**
     * Each of these five strings holds the Base64 JPEG for one slot: licence is type 1, ID front
     * type 2, ID back type 4, shop front type 0 and supplementary type 3. Each stays null until a
     * pick for that slot returns, and its upload button shows "请选择图片!" while it is empty.
     */
    private String licenceString;
    private String idString;
    private String idStringB;
    private String shopString;
    private String fileString;
    /**
     * File-name part of the last camera shot, cut after the final '/' of cameraPath; for example
     * "/x/Pictures/12345.jpg" gives "12345.jpg".
     */
    private String imgFileName;
    /**
     * Slot index shared by the picker and the upload buttons: 0 shop front, 1 licence, 2 ID front,
     * 3 supplementary, 4 ID back. onActivityResult reads it when the picture comes back, so
     * whichever slot was touched last before the result arrives receives the picture.
     */
    private int type;

    /**
     * Last bitmap decoded by getPicString. It is reset to null at the start of each call and shown
     * in the slot's ImageView by onActivityResult, so a failed decode clears the preview.
     */
    private Bitmap bm;
    private BottomSlideDialog mBottomSlideDialog;
    private PromptDialog promptDialog;
    /**
     * Left null when LoginUtil returns an empty seq; string concatenation then puts the text
     * "null" into the request URLs and into getPhotoPath's result.
     */
    private String mSeq;
    /**
     * Comes from the "serverfanwei" extra, or from AppContext's classify when no "map" extra was
     * passed. getPhotoPath uses it to pick the remote folder, and a successful id-0 submit stores
     * it back into AppContext.
     */
    private String shopType;
    //图片1专用
    private String MMString = "3";
    @BindView(R.id.tv_UploadSuccessful_1)
    TextView tvUploadSuccessful_1;
    @BindView(R.id.bt_uploading2)
    Button btUploading2;
    @BindView(R.id.tv_UploadSuccessful_2)
    TextView tvUploadSuccessful_2;
    @BindView(R.id.bt_uploading3)
    Button btUploading3;
    @BindView(R.id.tv_UploadSuccessful_3)
    TextView tvUploadSuccessful_3;
    @BindView(R.id.bt_uploading4)
    Button btUploading4;
    @BindView(R.id.tv_UploadSuccessful_4)
    TextView tvUploadSuccessful_4;
    /**
     * Overwritten in initView by the "map" extra, which may be null. Null selects the GET branch
     * in setUploading and the classify fallback for shopType; otherwise this map becomes the JSON
     * body of the POST.
     */
    private Map<String, Object> map = new HashMap<>();
    private String ZZString = "3";
    private String IDcardString = "3";
    private String BCString = "3";
    /**
     * The same code is used for both the gallery pick and the camera shot. getPicString tells the
     * two apart by whether the result intent carries a data URI, not by this code.
     */
    private final static int REQUEST_CALL_PHONE = 100;    // 打开相机的请求码
    /**
     *  身份证反面
     */
    @BindView(R.id.iv_UploadYourIdCardPhotosB)
    ImageView ivUploadYourIdCardPhotosB;
    @BindView(R.id.tv_UploadYourIdCardPhotosB)
    TextView tvUploadYourIdCardPhotosB;
    @BindView(R.id.bt_uploading5)
    Button btUploading5;
    @BindView(R.id.tv_UploadSuccessful_5)
    TextView tvUploadSuccessful_5;
    /**
     * Created as a field initialiser, so it runs on the thread that builds the activity and
     * receives the upload threads' messages there, where views may be touched. msg.what is the
     * slot (1 shop front, 2 licence, 3 ID front, 4 supplementary, 5 ID back). The bundle's "b" is
     * the UpLoadPhoto result, and only "1" counts as success. An exception in the thread leaves
     * "b" as "", which takes the failure branch.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            String b = data.getString("b");
            // Only the shop-front thread puts a "type" extra, so only case 1 can update MMString.
            String type = data.getString("type");
            switch (msg.what) {
                case 1:
                    if (promptDialog != null) {
                        promptDialog.dismiss();
                    }
                    // On success the slot's "uploaded" label appears and its button is greyed out
                    // and disabled, blocking a repeat upload until a new pick re-enables it in
                    // onActivityResult.
                    if ("1".equals(b)) {
                        ToastUtils.makeText(mContext, "图片上传成功!");
                        tvUploadSuccessful_1.setVisibility(View.VISIBLE);
                        btUploading1.setEnabled(false);
                        btUploading1.setTextColor(ContextCompat.getColor(mContext,R.color.grey));
                        if (!TextUtils.isEmpty(type)) {
                            // b is "1" in this branch, so this marks the shop front as present and
                            // unlocks setUploading.
                            MMString = b;
                        }
                    } else {
                        ToastUtils.makeText(mContext, "图片上传失败!");
                    }

                    break;
                case 2:
                    if (promptDialog != null) {
                        promptDialog.dismiss();
                    }
                    if ("1".equals(b)) {
                        ToastUtils.makeText(mContext, "图片上传成功!");
                        tvUploadSuccessful_2.setVisibility(View.VISIBLE);
                        btUploading2.setEnabled(false);
                        btUploading2.setTextColor(ContextCompat.getColor(mContext,R.color.grey));
                    } else {
                        ToastUtils.makeText(mContext, "图片上传失败!");
                    }
                    break;
                case 3:
                    if (promptDialog != null) {
                        promptDialog.dismiss();
                    }
                    if ("1".equals(b)) {
                        ToastUtils.makeText(mContext, "图片上传成功!");
                        tvUploadSuccessful_3.setVisibility(View.VISIBLE);
                        btUploading3.setEnabled(false);
                        btUploading3.setTextColor(ContextCompat.getColor(mContext,R.color.grey));
                    } else {
                        ToastUtils.makeText(mContext, "图片上传失败!");
                    }
                    break;
                case 4:
                    if (promptDialog != null) {
                        promptDialog.dismiss();
                    }
                    if ("1".equals(b)) {
                        ToastUtils.makeText(mContext, "图片上传成功!");
                        tvUploadSuccessful_4.setVisibility(View.VISIBLE);
                        btUploading4.setEnabled(false);
                        btUploading4.setTextColor(ContextCompat.getColor(mContext,R.color.grey));
                    } else {
                        ToastUtils.makeText(mContext, "图片上传失败!");
                    }
                    break;
                case 5:
                    if (promptDialog != null) {
                        promptDialog.dismiss();
                    }
                    if ("1".equals(b)) {
                        ToastUtils.makeText(mContext, "图片上传成功!");
                        tvUploadSuccessful_5.setVisibility(View.VISIBLE);
                        btUploading5.setEnabled(false);
                        btUploading5.setTextColor(ContextCompat.getColor(mContext,R.color.grey));
                    } else {
                        ToastUtils.makeText(mContext, "图片上传失败!");
                    }
                    break;
            }
        }

    };
    /**
     * photoUri and cameraPath are set by toPic just before the camera starts. getPicString reads
     * cameraPath when the result intent has no data URI, which is how a shot saved through
     * EXTRA_OUTPUT is found.
     */
    Uri photoUri;
    private String cameraPath;

    /**
     * 提交结果的回调
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int flag, String error) {

        }

        @Override
        public void onDownloading(int progress) {

        }

        @Override
        public void onExecuteFail(int id, String error) {
            if (promptDialog != null) {
                promptDialog.dismiss();
            }
            // Only a failed id-0 submit shows a toast; a failed id-1 request just closes the
            // loading dialog.
            if (id == 0) {
                ToastUtils.makeText(mContext, "提交请求失败");

            }
        }

        @Override
        public void onExecuteSSuccess(int id, String result) {
            if (promptDialog != null) {
                promptDialog.dismiss();
            }
            try {
                Gson gson = new Gson();
                switch (id) {
                    case 0:
                        LogUtils.e("----完成result----", "result=" + result);
                        BasicsBean sureBean = gson.fromJson(result, BasicsBean.class);
                        int status = sureBean.getStatus();
                        if (status == 200) {
                            ToastUtils.makeText(mContext, "提交成功");
                            // Saving shopType and passstateyn 1 in AppContext before closing lets
                            // later screens read the submitted classification and state without a
                            // new request.
                            AppContext.setClassify(shopType);
                            AppContext.setPassstateyn(1);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1000);
                        } else {
                            ToastUtils.makeText(mContext, "提交失败");
                        }
                        break;
                    case 1:
                        UserInfoBean userInfoBean = gson.fromJson(result, UserInfoBean.class);
                        int status1 = userInfoBean.getStatus();
                        if (status1 == 200) {
                            ToastUtils.makeText(mContext, "图片提交完成");
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 1000);
                        } else {
                            ToastUtils.makeText(mContext, "图片提交失败");
                        }
                        break;
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }

        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.activity_uploading_documents;
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(LoginUtil.getSeq(mContext))) {
            mSeq = LoginUtil.getSeq(mContext);
        }
        //获取基本信息
        getData();
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.my_uploadingOfDocuments);
        promptDialog = new PromptDialog(this);
        shopType = getIntent().getStringExtra("serverfanwei");
        LogUtils.e("-----shopType----", "shopType=" + shopType);
        // The intent must carry a Serializable Map, for example a HashMap; an extra of any other
        // type makes this cast throw ClassCastException.
        map = (Map<String, Object>) getIntent().getSerializableExtra("map");
        if (map == null) {
            // Without a map, a non-empty stored classify replaces the "serverfanwei" extra; an
            // empty one keeps the extra's value.
            if (!TextUtils.isEmpty(AppContext.getClassify())) {
                shopType = AppContext.getClassify();
            }
        }
        LogUtils.e("-----map----", "map=" + map);
    }


    /**
     * Fetches the shopper's stored document images with a GET request keyed by mSeq. On status 200
     * all five upload buttons are disabled and all five images are loaded, each with no_image as
     * the placeholder. Any other status, a failed request or bad JSON only closes the loading
     * dialog and leaves the buttons as they were.
     */
    private void getData() {
        if (promptDialog != null) {
            promptDialog.showLoading("加载中……");
        }
        String BaicUrl = "http://user-api.example:90/rest/shopper/userInfo.json";
        String url = BaicUrl + "?seq=" + mSeq;
        LogUtils.e("-----url基本信息-------", "url=" + url);
        OkhttpHelper.getInstance().doGetRequest(0, url, new ResponseHandler(new CallBack() {


            @Override
            public void onOkhttpFail(int flag, String error) throws Exception {
                try {
                    if (promptDialog != null) {
                        promptDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDownloading(int progress) throws Exception {
            }

            @Override
            public void onExecuteFail(int id, String error) throws Exception {
                try {
                    if (promptDialog != null) {
                        promptDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onExecuteSSuccess(int id, String result) throws Exception {
                try {
                    if (promptDialog != null) {
                        promptDialog.dismiss();
                    }
                    Gson gson = new Gson();
                    if (id == 0) {
                        Log.e("-----result基本信息----", "result=" + result);
                        UserInfoBean userInfoBean = gson.fromJson(result, UserInfoBean.class);
                        int status = userInfoBean.getStatus();
                        RequestManager requestManager = Glide.with(mContext);
                        if (status == 200) {
                            UserInfoBean.DataBean data = userInfoBean.getData();
                            String zhizhao_img = data.getZhizhao_img();
                            String shenfeng_img = data.getShenfeng_img();
                            String shenfengB_img = data.getShenfengB_img();
                            String qita_img = data.getQita_img();
                            String shop_img = data.getShop_img();
                            // All buttons are disabled whether or not each image exists, because
                            // the server copy is treated as current; a button is re-enabled only
                            // after a new pick for its slot.
                            btUploading1.setEnabled(false);
                            btUploading2.setEnabled(false);
                            btUploading3.setEnabled(false);
                            btUploading4.setEnabled(false);
                            btUploading5.setEnabled(false);
                            btUploading1.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
                            btUploading2.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
                            btUploading3.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
                            btUploading4.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
                            btUploading5.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
                            LogUtils.e("shop_img", "shop_img=" + shop_img);
                            // An existing shop image counts as an uploaded shop front, so the user
                            // can submit without uploading it again.
                            if (!TextUtils.isEmpty(shop_img)) {
                                MMString = "1";
                            }
                            ImageLoader.loadImage(requestManager, ivUploadBusinessLicensePhotos, zhizhao_img, R.mipmap.no_image);
                            ImageLoader.loadImage(requestManager, ivUploadYourIdCardPhotos, shenfeng_img, R.mipmap.no_image);
                            ImageLoader.loadImage(requestManager, ivUploadYourIdCardPhotosB, shenfengB_img, R.mipmap.no_image);
                            ImageLoader.loadImage(requestManager, ivSupplementaryInformationUploaded, qita_img, R.mipmap.no_image);
                            ImageLoader.loadImage(requestManager, ivUploadShopDoorHeadPhoto, shop_img, R.mipmap.no_image);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }));
    }


    /**
     * Image views choose a slot and open the picker, upload buttons send that slot's stored
     * picture, tv_uploading submits, and iv_back closes the screen.
     */
    @OnClick({R.id.iv_back, R.id.tv_uploading, R.id.iv_UploadShopDoorHeadPhoto, R.id.iv_UploadBusinessLicensePhotos, R.id.iv_UploadYourIdCardPhotos,R.id.iv_UploadYourIdCardPhotosB, R.id.iv_SupplementaryInformationUploaded, R.id.bt_uploading1, R.id.bt_uploading2, R.id.bt_uploading3, R.id.bt_uploading4,R.id.bt_uploading5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;
            //完成
            case R.id.tv_uploading:
                setUploading();
                break;
            //门面
            case R.id.bt_uploading1:
                // The loading dialog is shown before the empty check and dismissed again if no
                // picture was chosen, so every path ends with it either closed or closed later by
                // mHandler.
                if (promptDialog != null) {
                    promptDialog.showLoading("上传中...");
                }
                try {
                    // type is also set by the upload buttons, so it always holds the last slot the
                    // user touched, whether through a button or an image view.
                    type = 0;
                    if (TextUtils.isEmpty(shopString)) {
                        if (promptDialog != null) {
                            promptDialog.dismiss();
                        }
                        ToastUtils.makeText(mContext, "请选择图片!");
                    } else {
                        // The upload runs on a new thread and hands its result to mHandler, so
                        // views are changed only on the handler's thread. The fifth MakeThumbnail
                        // argument differs per slot ("shop1" here), and the other fixed arguments
                        // are the same for all five buttons.
                        new Thread() {
                            public void run() {
                                super.run();
                                String b = "";
                                // The remote path is built when the thread runs, from the current
                                // shopType and mSeq.
                                String path = getPhotoPath(shopType, mSeq);
                                try {
                                    LogUtils.e(TAG, "门面照1====path=" + path);
                                    b = UpLoadPhoto.MakeThumbnail(shopString, path, 790, 0, "W", "shop1", ".jpg");
                                    LogUtils.e(TAG, "门面照====" + b);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Bundle bundle = new Bundle();
                                bundle.putString("b", b);
                                // This extra tells mHandler that the result belongs to the shop
                                // front, and it is what lets case 1 update MMString.
                                bundle.putString("type", "1");
                                Message message = new Message();
                                message.setData(bundle);
                                message.what = 1;
                                mHandler.sendMessage(message);
                            }
                        }.start();

                        Log.e("shopString", "" + shopString);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            //营业执照
            case R.id.bt_uploading2:
                if (promptDialog != null) {
                    promptDialog.showLoading("上传中...");
                }
                try {
                    type = 1;
                    if (TextUtils.isEmpty(licenceString)) {
                        if (promptDialog != null) {
                            promptDialog.dismiss();
                        }
                        ToastUtils.makeText(mContext, "请选择图片!");
                    } else {
                        // Same flow as the shop front, with the name "zhizhao" and what = 2, but
                        // without the "type" extra, so a licence upload never changes MMString.
                        new Thread() {
                            public void run() {
                                super.run();
                                String b = "";
                                String path = getPhotoPath(shopType, mSeq);
                                try {
                                    b = UpLoadPhoto.MakeThumbnail(licenceString, path, 790, 0, "W", "zhizhao", ".jpg");
                                    LogUtils.e(TAG, "执照b====" + b);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Bundle bundle = new Bundle();
                                bundle.putString("b", b);
                                Message message = new Message();
                                message.setData(bundle);
                                message.what = 2;
                                mHandler.sendMessage(message);
                            }
                        }.start();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            //身份证
            case R.id.bt_uploading3:
                if (promptDialog != null) {
                    promptDialog.showLoading("上传中...");
                }
                type = 2;
                if (TextUtils.isEmpty(idString)) {
                    if (promptDialog != null) {
                        promptDialog.dismiss();
                    }
                    ToastUtils.makeText(mContext, "请选择图片!");
                } else {
                    // ID-front upload with the name "shenfeng", reported as what = 3.
                    new Thread() {
                        public void run() {
                            super.run();
                            String b = "";
                            String path = getPhotoPath(shopType, mSeq);
                            try {
                                b = UpLoadPhoto.MakeThumbnail(idString, path, 790, 0, "W", "shenfeng", ".jpg");
                                LogUtils.e(TAG, "上传身份证照====" + b);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("b", b);
                            Message message = new Message();
                            message.setData(bundle);
                            message.what = 3;
                            mHandler.sendMessage(message);
                        }
                    }.start();
                }

                break;
            //补充资料
            case R.id.bt_uploading4:
                if (promptDialog != null) {
                    promptDialog.showLoading("上传中...");
                }
                try {
                    type = 3;
                    if (TextUtils.isEmpty(fileString)) {
                        if (promptDialog != null) {
                            promptDialog.dismiss();
                        }
                        ToastUtils.makeText(mContext, "请选择图片!");
                    } else {
                        Log.e("fileString", "" + fileString);
                        // Supplementary upload with the name "QTzheng", reported as what = 4.
                        new Thread() {
                            public void run() {
                                super.run();
                                String b = "";
                                String path = getPhotoPath(shopType, mSeq);
                                try {
                                    b = UpLoadPhoto.MakeThumbnail(fileString, path, 790, 0, "W", "QTzheng", ".jpg");
                                    LogUtils.e(TAG, "补充资料====" + b);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Bundle bundle = new Bundle();
                                bundle.putString("b", b);
                                Message message = new Message();
                                message.setData(bundle);
                                message.what = 4;
                                mHandler.sendMessage(message);
                            }
                        }.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            //门面
            case R.id.iv_UploadShopDoorHeadPhoto:
                type = 0;
                showPortraitDialog();
                break;
            //营业执照
            case R.id.iv_UploadBusinessLicensePhotos:
                type = 1;
                showPortraitDialog();
                break;
            //身份证
            case R.id.iv_UploadYourIdCardPhotos:
                type = 2;
                showPortraitDialog();
                break;
            //身份证反面
            case R.id.iv_UploadYourIdCardPhotosB:
                // Slot 4 is the ID back; its upload button is bt_uploading5, and mHandler reports
                // it as what = 5.
                type = 4;
                showPortraitDialog();
                break;
            //补充资料
            case R.id.iv_SupplementaryInformationUploaded:
                type = 3;
                showPortraitDialog();
                break;
            //上传身份证反面
            case R.id.bt_uploading5:
                if (promptDialog != null) {
                    promptDialog.showLoading("上传中...");
                }
                type = 4;
                if (TextUtils.isEmpty(idStringB)) {
                    if (promptDialog != null) {
                        promptDialog.dismiss();
                    }
                    ToastUtils.makeText(mContext, "请选择图片!");
                } else {
                    // ID-back upload with the name "shenfengB", reported as what = 5.
                    new Thread() {
                        public void run() {
                            super.run();
                            String b = "";
                            String path = getPhotoPath(shopType, mSeq);
                            try {
                                b = UpLoadPhoto.MakeThumbnail(idStringB, path, 790, 0, "W", "shenfengB", ".jpg");
                                LogUtils.e(TAG, "上传身份证反面照====" + b);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("b", b);
                            Message message = new Message();
                            message.setData(bundle);
                            message.what = 5;
                            mHandler.sendMessage(message);
                        }
                    }.start();
                }
                break;
        }
    }

    /**
     * Submits only when MMString is "1"; otherwise it closes the dialog and asks for the
     * shop-front photo. The request id chosen here decides which case of `handler` parses the
     * reply.
     */
    private void setUploading() {
        if (promptDialog != null) {
            promptDialog.showLoading("提交中...");
        }
        // With no map, a GET request with SEQ in the query is sent as id 1. With a map, the map is
        // posted as a JSON body as id 0, and that reply also updates AppContext.
        if (map == null) {
            String ClassifyUrl = "http://pub-api.example:90/rest/user/updateYN.json";
            String url = ClassifyUrl + "?SEQ=" + mSeq;
            LogUtils.e("----完成url----", "url=" + url);
            //1.门面图
            if (MMString.equals("1")) {
                OkhttpHelper.getInstance().doGetRequest(1, url, handler);
            } else {
                if (promptDialog != null) {
                    promptDialog.dismiss();
                }
                ToastUtils.makeText(mContext, "请先上传门头照");
            }
        } else {
            String ClassifyUrl = "http://user-api.example:90/rest/shopper/sure.json";
            LogUtils.e("----完成url----", "url=" + ClassifyUrl + " ");
            if (MMString.equals("1")) {
                RequestInfo requestInfo = new RequestInfo();
                requestInfo.setUrl(ClassifyUrl + " ");
                requestInfo.setParams(map);
                OkhttpHelper.getInstance().doPostRequestToJson(0, requestInfo, handler);
            } else {
                if (promptDialog != null) {
                    promptDialog.dismiss();
                }
                ToastUtils.makeText(mContext, "请先上传门头照");
            }
        }
    }


    /**
     * 拼接得到网络存储的路径
     */
    private String getPhotoPath(String id, String seq) {
        String mPhoto = "";
        if (!TextUtils.isEmpty(id)) {
            switch (id) {
                case "1":
                case "5":
                case "7":
                    mPhoto = "picbh";
                    break;
                case "2":
                    mPhoto = "picsh";
                    break;
                case "3":
                    mPhoto = "piczg";
                    break;

                case "4":
                    mPhoto = "picqt";
                    break;

                case "6":
                    mPhoto = "piccy";
                    break;
                default:
                    break;
            }

        }
        return "D://webcode/" + mPhoto + "//shopperDoc/D" + seq + "/zheng/";
    }

    /********************* 图片有关的操作 *********************/
    /**
     * 显示选择照片的对话框
     */
    public void showPortraitDialog() {
        MyOnClickListener clickListener = new MyOnClickListener();
        View contentView = View.inflate(getApplicationContext(),
                R.layout.dialog_portraint, null);
        contentView.findViewById(R.id.album_selection_bt)
                .setOnClickListener(clickListener);
        contentView.findViewById(R.id.camera_bt).setOnClickListener(
                clickListener);
        contentView.findViewById(R.id.dismiss_bt).setOnClickListener(
                clickListener);
        mBottomSlideDialog = new BottomSlideDialog(this, R.style.ActionSheetDialogStyle);
        mBottomSlideDialog.setContentView(contentView);
        mBottomSlideDialog.show();
    }


    /**
     * Routes the sheet's three buttons: album goes to pickFromGallery, camera goes through the
     * EasyPermissions check in requestCaneraQermissions, and cancel closes the sheet.
     */
    class MyOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // 相册
                case R.id.album_selection_bt:
                    pickFromGallery();
                    break;
                // 拍照
                case R.id.camera_bt:
                    requestCaneraQermissions();
                    break;
                // 取消
                case R.id.dismiss_bt:
                    mBottomSlideDialog.dismiss();
                    break;
            }
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 从相册获取
     */
    private void pickFromGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            mBottomSlideDialog.dismiss();
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, REQUEST_CALL_PHONE);
        }
    }

    /**
     * Below API 23 it goes straight to the camera. From API 23 the condition joins both checks
     * with &&, so permissions are requested only when camera and read storage are both missing; if
     * either one is granted, the camera opens.
     */
    private void inspectPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED && ContextCompat
                    .checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                Log.e("TAG", "没有权限");
                // 没有权限
                // 应该先判断 用户请求权限之后用户的操作：点击拒绝、确定
                // 1.首先判断用户上次是否拒绝过该权限，点击拒绝
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    Log.e("TAG", "没有权限,用户上次已经拒绝该权限，解释为什么需要这个权限");
                    Toast.makeText(this, "需要权限才能上传图片哦", Toast.LENGTH_SHORT).show();
                } else {
                    Log.e("TAG", "没有权限，申请权限");
                    // 申请权限
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
                }
            } else {
                Log.e("info", "有权限，执行相关操作");
                mBottomSlideDialog.dismiss();
                toPic();
            }
        } else {
            mBottomSlideDialog.dismiss();
            toPic();
        }
    }

    // 调用系统相机拍照
    private void toPic() {
        // The shot goes to a new file in the public Pictures folder, named by the current time in
        // milliseconds, for example "12345.jpg". cameraPath is stored before launch because
        // getPicString needs it when the result returns.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = new File(Environment.getExternalStoragePublicDirectory
                (Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
        cameraPath = photoFile.getAbsolutePath();
        photoUri = Uri.fromFile(photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);// set the image file name
        startActivityForResult(intent, REQUEST_CALL_PHONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CALL_PHONE) {
                switch (type) {
                    case 0:
                        shopString = getPicString(data);
                        LogUtils.e(TAG, "门面照====shopString==" + shopString);
                        ivUploadShopDoorHeadPhoto.setImageBitmap(bm);
                        tvUploadSuccessful_1.setVisibility(View.GONE);
                        btUploading1.setEnabled(true);
                        btUploading1.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                        break;
                    case 1:
                        licenceString = getPicString(data);
                        LogUtils.e(TAG, "执照====licenceString==" + licenceString);
                        ivUploadBusinessLicensePhotos.setImageBitmap(bm);
                        tvUploadSuccessful_2.setVisibility(View.GONE);
                        btUploading2.setEnabled(true);
                        btUploading2.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                        break;
                    case 2:
                        idString = getPicString(data);
                        LogUtils.e(TAG, "IDcard图片====idString==" + idString);
                        ivUploadYourIdCardPhotos.setImageBitmap(bm);
                        tvUploadSuccessful_3.setVisibility(View.GONE);
                        btUploading3.setEnabled(true);
                        btUploading3.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                        break;
                    case 3:
                        fileString = getPicString(data);
                        LogUtils.e(TAG, "补充资料照====fileString==" + fileString);
                        ivSupplementaryInformationUploaded.setImageBitmap(bm);
                        tvUploadSuccessful_4.setVisibility(View.GONE);
                        btUploading4.setEnabled(true);
                        btUploading4.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                        break;
                    case 4:
                        idStringB = getPicString(data);
                        LogUtils.e(TAG, "IDcard图片====idStringB==" + idStringB);
                        ivUploadYourIdCardPhotosB.setImageBitmap(bm);
                        tvUploadSuccessful_5.setVisibility(View.GONE);
                        btUploading5.setEnabled(true);
                        btUploading5.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
                        break;
                }

            }
        }

    }

    /**
     * Returns the picked image as a Base64 JPEG string, or null on failure, and leaves the decoded
     * bitmap in bm. A result intent with a data URI is treated as a gallery pick; otherwise the
     * file at cameraPath is read.
     */
    private String getPicString(Intent data) {

        String zhao_title = null;
        bm = null;
        // Gallery branch: the content URI is decoded directly, and any exception or null bitmap
        // shows a toast and returns null.
        if (data != null && data.getData() != null) {
            Uri uri = data.getData();
            try {
                bm = getBitmapFormUri(this, uri);
                if (bm != null) {
                    //将bitmap转化为base64
                    zhao_title = imgToBase64(bm);

                } else {

                    Toast.makeText(this, "图片获取失败", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                Toast.makeText(this, "图片获取失败", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }


        } else {

            try {
                // Camera branch: it runs only when external storage is mounted; otherwise
                // hasSdcard has already shown a toast and null is returned.
                if (hasSdcard()) {
                    Uri uri = Uri.fromFile(new File(cameraPath));
                    bm = getBitmapFormUri(this, uri);
                    if (bm != null) {
                        //将bitmap转化为base64
                        zhao_title = imgToBase64(bm);
                        // imgFileName is set only for camera shots, never for gallery picks.
                        imgFileName = cameraPath.substring(cameraPath.lastIndexOf("/") + 1);
                    } else {
                        ToastUtils.makeText(mContext, "图片获取失败");
                    }
                }
            } catch (Exception e) {

                Toast.makeText(this, "图片获取失败", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

        }
        return zhao_title;
    }

    /**
     * 检查是否存在SDCard
     *
     * @return
     */
    private boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            ToastUtils.makeText(mContext, "没有是SD卡");
            return false;
        }
    }

    /**
     * 将bitmap转化为base64
     *
     * @param bitmap
     * @return
     */
    public static String imgToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            byte[] bytes = out.toByteArray();
            return Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Exception e) {

        } finally {
            try {
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Decodes in two passes: the first reads only the dimensions, and the second decodes a
     * subsampled bitmap that compressImage then shrinks further. The longer side sets the factor:
     * a 3000x2000 image gives be = (int)(3000 / 800) = 3, and a 1000x2400 image gives (int)(2400 /
     * 800) = 3. BitmapFactory rounds inSampleSize down to a power of two, so 3 acts as 2, and
     * 3000x2000 decodes at about 1500x1000.
     */
    public static Bitmap getBitmapFormUri(Activity ac, Uri uri) throws FileNotFoundException, IOException {
        InputStream input = ac.getContentResolver().openInputStream(uri);
        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        onlyBoundsOptions.inJustDecodeBounds = true;
        //设置抖动
        onlyBoundsOptions.inDither = true;
        //设置色彩模式
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();
        int originalWidth = onlyBoundsOptions.outWidth;
        int originalHeight = onlyBoundsOptions.outHeight;
        // The dimensions stay -1 when the stream is not a decodable image, and the caller then
        // shows its failure toast.
        if ((originalWidth == -1) || (originalHeight == -1))
            return null;
        float hh = 800f;//这里设置高度为800f
        float ww = 800f;//这里设置宽度为800f
        int be = 1;//be=1表示不缩放
        if ((originalWidth >= originalHeight) && (originalWidth > ww)) {
            //如果宽度大的话根据宽度固定大小缩放
            be = (int) (originalWidth / ww);
        } else if ((originalWidth < originalHeight) && (originalHeight > hh)) {
            //如果高度高的话根据高度固定大小缩放
            be = (int) (originalHeight / hh);
        }
        if (be <= 0)
            be = 1;
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inSampleSize = be;//设置缩放比例
        //重新读入图片，新的options中inJustDecodeBounds为false
        bitmapOptions.inDither = true;//optional
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        // The stream is opened again because the bounds-only pass has already consumed and closed
        // the first one.
        input = ac.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
        input.close();
        //再进行质量压缩
        return compressImage(bitmap);
    }

    /**
     * Encodes as JPEG at quality 100, then re-encodes while the result is over 100 KB. The first
     * pass of the loop uses 100 again, and each later pass uses 10 less (90, 80, …). It returns
     * the bitmap decoded from the last encoding, so the pixels carry that quality loss, not a
     * smaller file.
     */
    public static Bitmap compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();//创建一个字节数组输出流
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//把位图的压缩数据写入baos
        int options = 100;
        while (baos.toByteArray().length / 1024 > 100) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        return bitmap;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }


    /**
     * Annotated with code 1, the code used in its own request, so EasyPermissions calls it again
     * once write storage and camera are granted. It then continues to inspectPermission, which
     * checks camera and read storage separately.
     */
    @AfterPermissionGranted(1)
    public void requestCaneraQermissions() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission
                .WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            inspectPermission();
        } else {
            EasyPermissions.requestPermissions(this, "需要开启相机权限", 1,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }
    }

    @Override
    protected void onDestroy() {
        handler.setmCallback(handler);
        super.onDestroy();
    }
}
