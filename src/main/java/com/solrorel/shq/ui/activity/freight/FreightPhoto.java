/*
 * Lets the user view one stored document or vehicle photo, replace it from the gallery or camera,
 * and submit the new image URL to the user-update service. The photo kind comes from the "type"
 * intent extra; initData fetches the current image for that kind as request 0. A picked file goes
 * to bese64, whose callbacks post message 1001 or 1002 to handler, which sets imageurl. Submitting
 * starts location and sends request 2, or request 3 when distinguish is 1007; the location
 * callback sends request 4. All network replies return through mHandlrer keyed by that request
 * code, and the three request builders share the map field, each clearing it first.
 */
package com.solrorel.shq.ui.activity.freight;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.freight.PhotoRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.inters.ImgPath2FileInterface;
import com.solrorel.shq.ui.activity.fastShopping.BigImageActivity;
import com.solrorel.shq.utils.BottomSlideDialog;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.auditorium.ImageUtil;
import com.solrorel.shq.utils.freight.Bese64;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.utils.map.LocationUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class FreightPhoto extends BaseActivity implements LocationUtil.MapCallBack {
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;
    /**
     * Request code for the camera intent; onActivityResult matches it and reads the photo back
     * from mTempPhotoPath, since no data Uri is used for the camera.
     */
    private static final int CAMERA_REQUEST_CODE = 1;
    /**
     * Permission request code given to EasyPermissions; onCameraPermissionGranted carries the same
     * value, so a grant reruns the camera check.
     */
    private static final int CAMERA_VALUE = 1;
    /**
     * Request code for the gallery picker; onActivityResult reads the picked image from the result
     * intent's data Uri.
     */
    private static final int GALLERY_REQUEST_CODE = 0;

    /**
     * 上传服务器获取到的图片路径
     */
    List<String> imgPathList = new ArrayList<>();
    /**
     * Despite its id, this button opens the gallery/camera choice dialog (see onViewClicked).
     */
    @BindView(R.id.btn_login_login)
    Button BtnLoginLogin;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.PhotoImageview)
    ImageView PhotoImageview;
    /**
     * Opens BigImageActivity on imgPathList, which holds at most one URL because each add is
     * preceded by a clear.
     */
    @BindView(R.id.larger_image_butt)
    TextView LargerImageButt;
    @BindView(R.id.tv_photograph)
    TextView tvPhotograph;

    /**
     * Turns a picked path into a file and uploads it; its results arrive through the
     * ImgPath2FileInterface set in initView.
     */
    private Bese64 bese64;
    /**
     * Null until an upload in this screen succeeds (handler message 1001); submit is refused while
     * it is null, and the image fetched at start never sets it.
     */
    private String imageurl;//图片链接
    /**
     * Photo kind from the intent, -1 if missing; it picks the label in initData and the id/url key
     * pair in both request builders.
     */
    private int type;//上传类型
    /**
     * 1007 selects the car path: car extras are read and postupdateCar is used. Otherwise it is
     * -199 by default and PostUpdateImg is used.
     */
    private int distinguish;//id取消图片路径标识 取消为-199
    private BottomSlideDialog mBottomSlideDialog;
    private PromptDialog promptDialog;
    private RequestManager requestManager;
    private Bitmap bmIdentityCard;
    /**
     * Single fixed file on external storage; every capture overwrites it, and onActivityResult
     * reads it back.
     */
    private String mTempPhotoPath;
    private String carColor;
    private String carno;
    private String carId;
    private String key;
    private String carTypeId;
    private String carTypeDesc;
    /**
     * Server id of the currently stored image, taken from the request-0 reply; stays 0 if that
     * reply lacked "200" or never came.
     */
    private long imgId;
    /**
     * Shared by the three request builders, each of which clears it before filling it; the JSON is
     * built inside the same call, so a later clear does not change a request already sent.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Gate for the location upload: it starts true, is set false when request 4 is sent, and only
     * request-4 replies or failures set it true again.
     */
    private boolean isLocalCallBack = true;
    private boolean isCallBack = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_freight_photo;
    }
    @Override
    protected void initView() {
        // Registers this activity as the target of LocationUtil's success/error callbacks before
        // LocationUtil.start is called on submit.
        LocationUtil.setLocationUtil(this);
        mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + "photo.jpg";
        StatusBarUtils.setWindowStatusBarColor(FreightPhoto.this, R.color.umeng_socialize_ucenter_bg);
        promptDialog = new PromptDialog(this);
        // Dismissed when request 0 answers, successfully or not, in mHandlrer.
        promptDialog.showLoading("正在获取...");
        ivBack.setImageResource(R.drawable.per_back_left);
        ivBack.setBackground(null);
        tvTitle.setTextColor(getResources().getColor(R.color.per_title_color));
        rlTitle.setBackgroundColor(getResources().getColor(R.color.umeng_socialize_ucenter_bg));
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setTextColor(Color.parseColor("#e43a3d"));
        tvRightText.setText("提交审核");
        tvTitle.setText("照片信息");
        requestManager = Glide.with(mContext);
        bese64 = new Bese64();
        // Chain for a picked image: imgPath2file -> onSuccessListener(file) -> uploadImg ->
        // onResponse(url), or a failure callback. Results and failures are forwarded to handler as
        // messages rather than updating views here.
        bese64.setInterface(new ImgPath2FileInterface() {
            @Override
            public void onSuccessListener(File file) {
                promptDialog.showLoading("正在获取图片...");
                bese64.uploadImg(file, mContext);
            }

            @Override
            public void onFailure() {
                handler.sendEmptyMessage(1002);
            }

            @Override
            public void onResponse(String imgPath) {
                // obj carries the uploaded image's URL; handler case 1001 stores it in imageurl
                // and shows it.
                Message message = new Message();
                message.obj = imgPath;
                message.what = 1001;
                handler.sendMessage(message);
                System.out.println("------imgPath----" + imgPath);
            }

            @Override
            public void onErrorListener(Throwable e) {
                handler.sendEmptyMessage(1002);
            }
        });
    }

    @Override
    protected void initData() {
        // Defaults are -1 for type and -199 for distinguish when the caller omits them.
        type = getIntent().getIntExtra("type", -1);
        distinguish = getIntent().getIntExtra("distinguish", -199);
        // Only the car path reads these six extras; they are sent only by postupdateCar.
        if (distinguish == 1007) {
            carColor = getIntent().getStringExtra("carColor");
            carno = getIntent().getStringExtra("carno");
            carTypeDesc = getIntent().getStringExtra("carTypeDesc");
            carId = getIntent().getStringExtra("carId");
            key = getIntent().getStringExtra("carValId");
            carTypeId = getIntent().getStringExtra("carTypeId");
            System.out.println("------" + carColor + ";" + carno + ";" + carTypeDesc + ";" + carId + ";" + key + ";" + carTypeId + ";" + distinguish);

        }
        // Types 5, 6 and any unknown value have no case, so the label keeps its layout text.
        switch (type) {
            case 0:
                tvPhotograph.setText("身份证照片");
                break;
            case 1:
                tvPhotograph.setText("手持身份证照片");
                break;
            case 2:
                tvPhotograph.setText("驾驶证照片");
                break;
            case 3:
                tvPhotograph.setText("行驶证照片");
                break;
            case 4:
                tvPhotograph.setText("车辆45度角侧面照片");
                break;
            case 7:
                tvPhotograph.setText("身份证反面照");
                break;
            case 8:
                tvPhotograph.setText("驾驶证副本照");
                break;
            case 9:
                tvPhotograph.setText("行驶证副本照");
                break;
            default:
                break;
        }
        // Fetches the stored image for this user and photo kind; the reply is handled as what 0 in
        // mHandlrer.
        String url = "http://wl.freight.example:20881/images/" + LoginUtil.getSeq(mContext) + "?type=" + type;
        OkhttpHelper.getInstance().doGetRequest(0, url, mHandlrer);
        System.out.println("----------" + url);
    }

    @OnClick({R.id.btn_login_login, R.id.iv_back, R.id.larger_image_butt, R.id.tv_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login_login://相册或者相机
                showPortraitDialog();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.larger_image_butt://大图查看
                Intent intent = new Intent(this, BigImageActivity.class);
                // The cast holds because imgPathList is created as an ArrayList and never
                // reassigned here.
                intent.putStringArrayListExtra("imgPathList", (ArrayList<String>) imgPathList);
                intent.putExtra("position", 0);
                startActivity(intent);
                break;
            case R.id.tv_right_text:
                // imageurl is only set by a completed upload, so the user must pick a new image in
                // this screen before submitting.
                if (imageurl != null) {
                    // Starts a location fix whose callback sends request 4 on its own, independent
                    // of the update request sent next.
                    LocationUtil.start(this);
                    promptDialog.showLoading("正在修改...");
                    // Example: distinguish 1007 with type 3 sends steerLicenceId/steerLicenceUrl
                    // plus the car fields as request 3; any other distinguish sends only the image
                    // pair as request 2.
                    if (distinguish == 1007) {
                        postupdateCar();
                    } else {
                        PostUpdateImg();
                    }
                } else {
                    ToastUtils.makeText(mContext, "请选择图片");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or camera leaves the current image and imageurl unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case GALLERY_REQUEST_CODE:
                // The gallery result must carry a data Uri to resolve into a file path.
                if (data == null) {
                    return;
                }
                String imgPath = ImageUtil.getImageAbsolutePath(this, data.getData());
                bese64.imgPath2file(imgPath, mContext);
                break;
            case CAMERA_REQUEST_CODE:
                if (mTempPhotoPath != null) {
                    String photoPath = ImageUtil.getImageAbsolutePath(this, Uri.fromFile(new File(mTempPhotoPath)));
                    bese64.imgPath2file(photoPath, mContext);
                }
                break;
        }

    }

    /**
     * 修改图片数据
     */
    private void postupdateCar() {
        // Cleared first because the map may still hold fields from an earlier request.
        map.clear();
        // Maps the photo kind to its id/url key pair; for example type 2 puts drivingLicenceId =
        // imgId and drivingLicenceUrl = imageurl. Any other type adds no image fields.
        switch (type) {
            case 0:
                map.put("identityId", imgId);//身份证id
                map.put("identityUrl", imageurl);//身份证照片
                break;
            case 1:
                map.put("identityhandId", imgId);//手持身份证照
                map.put("identityhandUrl", imageurl);
                break;
            case 2:
                map.put("drivingLicenceId", imgId);//驾照
                map.put("drivingLicenceUrl", imageurl);
                break;
            case 3:
                map.put("steerLicenceId", imgId);//行驶证
                map.put("steerLicenceUrl", imageurl);
                break;
            case 4:
                map.put("carImgId", imgId);//车图片
                map.put("carImgUrl", imageurl);
                break;
            case 7:
                map.put("idCardContraryId", imgId);//身份证反面照
                map.put("idCardContraryUrl", imageurl);
                break;
            case 8:
                map.put("drivingPermitCopyId", imgId);//驾驶证副本
                map.put("drivingPermitCopyUrl", imageurl);
                break;
            case 9:
                map.put("vehiclePermitCopyId", imgId);//行驶证副本
                map.put("vehiclePermitCopyUrl", imageurl);
                break;
            default:
                break;
        }
        // This "type" is the fixed string "1", separate from the photo-kind field.
        map.put("type", "1");
        map.put("seq", LoginUtil.getSeq(mContext));
        map.put("carId", carId);
        map.put("carValId", key);
        map.put("carColor", carColor);
        map.put("carno", carno);
        map.put("carTypeId", carTypeId);
        map.put("carTypeDesc", carTypeDesc);
        System.out.println("--------" + map);
        System.out.println("--------" + "http://wl.freight.example:24881/users/updateUser");
        // Reply arrives in mHandlrer as what 3.
        OkhttpHelper.getInstance().postString(3, "http://wl.freight.example:24881/users/updateUser", new Gson().toJson(map), mHandlrer);
    }

    /**
     * 提交修改的图片数据
     */
    private void PostUpdateImg() {
        // Same key mapping as postupdateCar, but without car fields.
        map.clear();
        switch (type) {
            case 0:
                map.put("identityId", imgId);//身份证id
                map.put("identityUrl", imageurl);//身份证照片
                break;
            case 1:
                map.put("identityhandId", imgId);//手持身份证照
                map.put("identityhandUrl", imageurl);
                break;
            case 2:
                map.put("drivingLicenceId", imgId);//驾照
                map.put("drivingLicenceUrl", imageurl);
                break;
            case 3:
                map.put("steerLicenceId", imgId);//行驶证
                map.put("steerLicenceUrl", imageurl);
                break;
            case 4:
                map.put("carImgId", imgId);//车图片
                map.put("carImgUrl", imageurl);
                break;
            case 7:
                map.put("idCardContraryId", imgId);//身份证反面照
                map.put("idCardContraryUrl", imageurl);
                break;
            case 8:
                map.put("drivingPermitCopyId", imgId);//驾驶证副本
                map.put("drivingPermitCopyUrl", imageurl);
                break;
            case 9:
                map.put("vehiclePermitCopyId", imgId);//行驶证副本
                map.put("vehiclePermitCopyUrl", imageurl);
                break;
            default:
                break;
        }
        map.put("seq", LoginUtil.getSeq(mContext));
        map.put("type", "1");
        System.out.println("--------" + map);
        System.out.println("--------" + "http://wl.freight.example:24881/users/updateUser");
        // Reply arrives in mHandlrer as what 2.
        OkhttpHelper.getInstance().postString(2, "http://wl.freight.example:24881/users/updateUser", new Gson().toJson(map), mHandlrer);
    }


    // 响应拍照和相册选取的点击事件监听
    class MyOnClickListener implements View.OnClickListener {
        /**
         * Gallery closes the dialog at once; the camera path closes it only when takePhoto
         * actually launches the camera.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.album_selection_bt://相册选择
                    Gallery();
                    mBottomSlideDialog.dismiss();
                    break;
                case R.id.camera_bt:
                    requestCaneraQermissions();
                    break;
                case R.id.dismiss_bt:
                    mBottomSlideDialog.dismiss();
                    break;
                default:
                    break;
            }
        }


        @AfterPermissionGranted(1)
        public void requestCaneraQermissions() {
            // Needs both storage and camera; otherwise it asks with CAMERA_VALUE, and a grant is
            // routed through onRequestPermissionsResult to onCameraPermissionGranted.
            if (EasyPermissions.hasPermissions(FreightPhoto.this, WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {//检测相机权限
                takePhoto();//调用相机
            } else {
                EasyPermissions.requestPermissions(FreightPhoto.this, "需要开启相机权限", CAMERA_VALUE, WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
            }
        }

        //拍照
        private void takePhoto() {
            // Storage is checked again here; if it is missing, permission is requested and no
            // camera is started, so the user must tap again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                int permission = ActivityCompat.checkSelfPermission(FreightPhoto.this, WRITE_EXTERNAL_STORAGE);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(FreightPhoto.this, new String[]{WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                            REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
                } else {
                    mBottomSlideDialog.dismiss();
                    Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    System.out.print("---mTempPhotoPath------" + mTempPhotoPath);
                    //下面这句指定调用相机拍照后的照片存储的路径
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, "com.solrorel.shq.fileprovider", new File(mTempPhotoPath)));
                    } else {
                        takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath)));
                    }
                    // The result comes back to onActivityResult under CAMERA_REQUEST_CODE.
                    startActivityForResult(takeIntent, CAMERA_REQUEST_CODE);
                }
            } else {
                mBottomSlideDialog.dismiss();
                Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                System.out.print("---mTempPhotoPath------" + mTempPhotoPath);
                //下面这句指定调用相机拍照后的照片存储的路径
                takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath)));
                startActivityForResult(takeIntent, CAMERA_REQUEST_CODE);
            }
        }

        private void Gallery() {
            // The result comes back to onActivityResult under GALLERY_REQUEST_CODE.
            Bese64.pickFromGallery(FreightPhoto.this, 101, GALLERY_REQUEST_CODE);
        }

    }


    /**
     * Called by EasyPermissions once all permissions asked with CAMERA_VALUE are granted. A fresh
     * listener only reruns the check, and takePhoto then dismisses the dialog still held in
     * mBottomSlideDialog.
     */
    @AfterPermissionGranted(CAMERA_VALUE)
    private void onCameraPermissionGranted() {
        new MyOnClickListener().requestCaneraQermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions find and call the method annotated with the matching
        // request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Builds a new dialog on each tap and stores it in mBottomSlideDialog so the listener can
     * dismiss it; one listener serves all three buttons.
     */
    public void showPortraitDialog() {
        MyOnClickListener listener = new MyOnClickListener();
        View view = View.inflate(getApplicationContext(), R.layout.dialog_portraint, null); //得到View
        Button album_selection_bt = (Button) view.findViewById(R.id.album_selection_bt);
        album_selection_bt.setOnClickListener(listener);
        Button camera_bt = (Button) view.findViewById(R.id.camera_bt);
        camera_bt.setOnClickListener(listener);
        Button dismiss_bt = (Button) view.findViewById(R.id.dismiss_bt);
        dismiss_bt.setOnClickListener(listener);
        mBottomSlideDialog = new BottomSlideDialog(this, R.style.ActionSheetDialogStyle);
        mBottomSlideDialog.setContentView(view);
        mBottomSlideDialog.show();
    }

    /**
     * Codes: 0 initial fetch, 1 only logged, 2 image update, 3 car update, 4 location upload.
     * Success is a substring test for "200" on the raw body, not a parsed status field.
     */
    ResponseHandler mHandlrer = new ResponseHandler(new CallBack() {
        @Override
        public void onExecuteSSuccess(int what, String result) throws Exception {
            Gson gson = new Gson();
            System.out.println("----------" + result);
            if (what == 0) {
                promptDialog.dismiss();
                // Replaces the list with the server URL and records imgId; imageurl stays null, so
                // this image alone cannot be submitted.
                if (result.contains("200")) {
                    imgPathList.clear();
                    PhotoRoot photoRoot = gson.fromJson(result, PhotoRoot.class);
                    ImageLoader.loadImage(requestManager, PhotoImageview, photoRoot.getData().getUrl(), R.mipmap.logo);
                    imgPathList.add(photoRoot.getData().getUrl());
                    imgId = photoRoot.getData().getImgId();
                }
            }
            if (what == 1) {
                promptDialog.dismiss();
                System.out.println("---UploadFile-------" + result);
            }
            if (what == 2) {
                promptDialog.dismiss();
                System.out.println("----------" + result);
                if (result.contains("200")) {
                    ToastUtils.makeText(mContext, "图片已修改");
                } else if (result.contains("待审状态不能修改其它信息")) {
                    ToastUtils.makeText(mContext, "待审状态不能修改其它信息");
                } else {
                    ToastUtils.makeText(mContext, "图片修改失败");
                }
            }
            if (what == 3) {
                promptDialog.dismiss();
                if (result.contains("200")) {
                    ToastUtils.makeText(mContext, "资料已修改");
                    promptDialog.dismiss();
                } else {
                    ToastUtils.makeText(mContext, "资料已修改，不可以再次提交");
                }
            }
            // No dialog is dismissed here. The gate reopens only when both markers appear; any
            // other body leaves isLocalCallBack false, so later location callbacks upload nothing.
            if (what == 4) {
                if (result.contains("200") && result.contains("操作成功")) {
                    isLocalCallBack = true;
                    isCallBack = true;
                }
            }
        }

        @Override
        public void onExecuteFail(int what, String result) throws Exception {
            // Each failure dismisses the dialog; for request 4 it also reopens the location gate.
            promptDialog.dismiss();
            if (what == 4) {
                isLocalCallBack = true;
            }
        }

        @Override
        public void onOkhttpFail(int what, String result) throws Exception {
            // Same handling as onExecuteFail.
            promptDialog.dismiss();
            if (what == 4) {
                isLocalCallBack = true;
            }
        }

        @Override
        public void onDownloading(int progress) throws Exception {
        }

    });
    /**
     * Created with the no-argument constructor during field setup, so messages run on the thread
     * that built the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Sent after bese64 reports an uploaded URL: it becomes imageurl, is shown with
                // the upload placeholder, and is the single entry of imgPathList.
                case 1001:
                    String imgPath = msg.obj.toString();
                    promptDialog.dismiss();
                    imgPathList.clear();
                    imageurl = imgPath;
                    ImageLoader.loadImage(requestManager, PhotoImageview, imageurl, R.mipmap.upload_photo);
                    imgPathList.add(imageurl);
                    break;
                // Sent by either bese64 failure callback; the dialog is dismissed and imageurl
                // keeps its previous value.
                case 1002:
                    ToastUtils.makeText(mContext, "请重新获取该图片");
                    promptDialog.dismiss();
                    break;

            }
        }
    };

    @Override
    public void successCallBack(double latitude, double longitude) {
        // The latitude and longitude parameters are not used; the stored values from
        // LocationDataUtil are read and turned into strings.
        String lat = LocationDataUtil.getLatitude(mContext) + "";
        String lng = LocationDataUtil.getLongitude(mContext) + "";
        System.out.println("--------" + lat);
        System.out.println("--------" + lng);
        // Only the first callback after the gate opens sends request 4; later ones wait for its
        // reply.
        if (isLocalCallBack) {
            isLocalCallBack = false;
            PostUploadLocationByDrivers(lng, lat);
        }
    }

    @Override
    public void errorCallBack() {
        //定位失败回调，将获取到的经纬度数据同步至服务器
        String lat = LocationDataUtil.getLatitude(mContext) + "";
        String lng = LocationDataUtil.getLongitude(mContext) + "";
        // A failed fix still uploads whatever coordinates LocationDataUtil holds, under the same
        // gate.
        if (isLocalCallBack) {
            isLocalCallBack = false;
            PostUploadLocationByDrivers(lng, lat);
        }
    }


    /**
     * Longitude comes first in the parameters, and both callers pass (lng, lat). The user id sent
     * is the login seq, and the reply arrives as what 4.
     */
    private void PostUploadLocationByDrivers(String lng, String lat) {
        map.clear();
        map.put("userId", LoginUtil.getSeq(mContext));
        map.put("lng", lng);//经度
        map.put("lat", lat);//纬度
        map.put("jobType", "0");
        System.out.println("--------" + map);
        System.out.println("--------" + "http://wl.freight.example:22881/lbs/uploadLoc");
        OkhttpHelper.getInstance().postString(4, "http://wl.freight.example:22881/lbs/uploadLoc", new Gson().toJson(map), mHandlrer);
    }
}
