/*
 * Runs the driver verification photo screen, with nine image slots: head portrait, identity card
 * front, back and hand-held, two licences, their copies and a 45-degree car photo. Tapping a slot
 * stores its index in i and opens a bottom sheet for camera or gallery. The chosen file goes to
 * Bese64 for upload, and the returned URL comes back through handler, which stores it in the field
 * for slot i and shows it. In edit modes (type 0, 1006, 1007), initData loads the saved images
 * with their ids, and the next-step button posts an update and starts one location upload. In
 * every other mode it posts a registration instead. All network replies land in mHandlrer, keyed
 * by request code, and every request builder reuses the shared map.
 */
package com.solrorel.shq.ui.activity.freight;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.freight.FreightExifRoot;
import com.solrorel.shq.bean.freight.FreightHeadURLBean;
import com.solrorel.shq.bean.freight.UserVerifyRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.RequestInfo;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.inters.ImgPath2FileInterface;
import com.solrorel.shq.ui.MainActivity;
import com.solrorel.shq.utils.BottomSlideDialog;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.auditorium.ImageUtil;
import com.solrorel.shq.utils.freight.Bese64;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.utils.map.LocationUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import me.leefeng.promptlibrary.PromptDialog;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class FreightExif extends BaseActivity implements LocationUtil.MapCallBack{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.identity_card_photo)
    ImageView IdentityCardPhoto;
    @BindView(R.id.hand_identity_card_photo)
    ImageView HandIdentityCardPhoto;
    @BindView(R.id.driving_license_photo)
    ImageView DrivingLicensePhoto;
    @BindView(R.id.hand_driving_license_photo)
    ImageView HanddDrivingLicensePhoto;
    @BindView(R.id.photo_against)
    ImageView PhotoAgainst;
    @BindView(R.id.car_photos)
    ImageView CarPhotos;
    @BindView(R.id.driving_license_photo_transcript)
    ImageView DrivingLicensePhotoTranscript;
    @BindView(R.id.hand_driving_license_photo_transcript)
    ImageView HandDrivingLicensePhotoTranscript;
    @BindView(R.id.next_step)
    Button NextStep;

    /**
     * Shared request body for every POST built here. Each builder clears it first, so a new
     * request never carries keys left over from the previous one.
     */
    private Map<String, Object> map=new HashMap<>();
    /**
     * The nine String fields from here down hold the current image URL of each slot. They are
     * filled by initData, by the 101 reply or by a finished upload, and read when a request body
     * is built.
     */
    private String headImagePath;
    private String idCardFront;
    private String idCardHanded;
    private String drivingPermit;
    private String vehiclePermit;
    private String vehiclesPicture45;
    private String idCardContrary;
    private String drivingPermitCopy;
    private String vehiclePermitCopy;
    /**
     * Mode taken from the intent extra, -1999 when absent. 0, 1006 and 1007 mean editing existing
     * data; any other value means first registration.
     */
    private int type;
    /**
     * Raw JSON of earlier verification data passed in by the caller. initData parses it with Gson
     * to prefill the slots.
     */
    private String UserVerifyresult;
    private PromptDialog promptDialog;
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    private BottomSlideDialog mBottomSlideDialog;
    /**
     * Slot index 0 to 8 set by the last slot tapped and read by handler when an upload finishes.
     * Only one pending slot is tracked, so the result always goes to the slot tapped most
     * recently.
     */
    private int i;
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;
    private AlertDialog.Builder dialog;
    private RequestManager requestManager;
    private String carColor;
    private String carno;
    private String carTypeDesc;
    private String carId;
    private String key;
    private String carTypeId;
    /**
     * Server image ids for each slot, copied as strings from the 101 reply. Update requests send
     * them back beside the URLs so the server can match the images; they stay null when that reply
     * never arrives.
     */
    private String identityId;
    private String identityhandId;
    private String vehiclePermitCopyId;
    private String drivingPermitCopyId;
    /**
     * Head portrait id read from FreightHeadURLBean in initData. getHeadPortraitId parses it,
     * giving -1 when it is null or not numeric.
     */
    private String headPortraitId;
    private String drivingLicenceId;
    private String steerLicenceId;
    private String carImgId;
    private String idCardContraryId;
    private String identityUrl;
    private String identityhandUrl;
    private String drivingLicenceUrl;
    private String steerLicenceUrl;
    private String carImgUrl;
    private String idCardContraryUrl;
    private String drivingPermitCopyUrl;
    private String vehiclePermitCopyUrl;
    private Bitmap bmIdentityCard;
    /**
     * Fixed camera output file, set in initView. Every capture overwrites it, and onActivityResult
     * reads it back for request 10001.
     */
    private String mTempPhotoPath;//拍照图片路径
    private Bese64 bese64;
    /**
     * 1 until an image is uploaded during this visit, then 2. While it is 2, the next-step button
     * skips the frozen or under-review account check.
     */
    private int nextStepType;
    private static final int GALLERY_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final int CAMERA_VALUE = 1;
    /**
     * Gate that lets only one location upload be in flight. It is closed when a location callback
     * posts and reopened by a 105 success or failure reply.
     */
    private boolean isLocalCallBack = true;

    /**
     * Created on the main thread, so handleMessage runs there and may touch views. Bese64
     * callbacks post here instead of updating views themselves.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Upload finished; obj carries the image URL. Any success marks the visit as
                // edited, so later next-step taps are not blocked by the account-status check.
                case 1001://上传图片成功
                    String imgUrl=msg.obj.toString();
                    promptDialog.dismiss();
                    nextStepType=2;
                    // Maps the pending slot to its field and view. For example, i = 5 stores the
                    // URL in idCardContrary and shows it in PhotoAgainst, and i = 8 replaces the
                    // head portrait.
                    switch (i) {
                        case 0:
                            idCardFront = imgUrl;
                            System.out.println("------idCardFront----" + idCardFront);
                            ImageLoader.loadImage(requestManager,
                                    IdentityCardPhoto, imgUrl, R.mipmap.upload_photo);
                            break;
                        case 1:
                            idCardHanded = imgUrl;
                            System.out.println("------idCardHanded----" + idCardHanded);
                            ImageLoader.loadImage(requestManager,
                                    HandIdentityCardPhoto, imgUrl, R.mipmap.upload_photo);
                            break;
                        case 2:

                            drivingPermit = imgUrl;
                            System.out.println("------drivingPermit----" + drivingPermit);
                            ImageLoader.loadImage(requestManager,
                                    DrivingLicensePhoto, imgUrl, R.mipmap.upload_photo);


                            break;
                        case 3:

                            vehiclePermit = imgUrl;
                            System.out.println("------vehiclePermit----" + vehiclePermit);
                            ImageLoader.loadImage(requestManager,
                                    HanddDrivingLicensePhoto, imgUrl, R.mipmap.upload_photo);
                            break;
                        case 4:

                            vehiclesPicture45 = imgUrl;
                            System.out.println("------vehiclesPicture45----" + vehiclesPicture45);
                            ImageLoader.loadImage(requestManager,
                                    CarPhotos, imgUrl, R.mipmap.upload_photo);
                            break;
                        case 5:

                            idCardContrary = imgUrl;
                            System.out.println("------idCardContrary----" + idCardContrary);
                            ImageLoader.loadImage(requestManager,
                                    PhotoAgainst, imgUrl, R.mipmap.upload_photo);

                            break;
                        case 6:

                            vehiclePermitCopy = imgUrl;
                            System.out.println("------strHandDrivingLicensePhotoTranscript----" + vehiclePermitCopy);
                            ImageLoader.loadImage(requestManager,
                                    HandDrivingLicensePhotoTranscript, imgUrl, R.mipmap.upload_photo);
                            break;
                        case 7:

                            drivingPermitCopy = imgUrl;
                            System.out.println("------strDrivingLicensePhotoTranscript----" + drivingPermitCopy);
                            ImageLoader.loadImage(requestManager,
                                    DrivingLicensePhotoTranscript, imgUrl, R.mipmap.upload_photo);

                            break;
                        case 8:
                            headImagePath = imgUrl;
                            System.out.println("------headImagePath----" + headImagePath);
                            ImageLoader.loadImage(requestManager, head, imgUrl, R.mipmap.upload_photo);
                            break;
                    }
                    break;
                // Conversion or upload failed. Only the loading dialog is closed; the slot keeps
                // its previous image.
                case 1002://上传失败
                    promptDialog.dismiss();
                    break;
            }

        }
    };

    @Override
    protected int getLayoutId() {

        return R.layout.activity_freight__exif;
    }

    @Override
    protected void initView() {
        // Registers this activity as the MapCallBack, so LocationUtil.start later reports to
        // successCallBack or errorCallBack.
        LocationUtil.setLocationUtil(this);
        mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + "photo.jpg";
        StatusBarUtils.setWindowStatusBarColor(this, R.color.umeng_socialize_ucenter_bg);
        promptDialog = new PromptDialog(this);
        ivBack.setImageResource(R.drawable.per_back_left);//修改返回键图片
        ivBack.setBackground(null);
        tvTitle.setTextColor(getResources().getColor(R.color.per_title_color));
        rlTitle.setBackgroundColor(getResources().getColor(R.color.umeng_socialize_ucenter_bg));//修改title颜色
        tvTitle.setText("照片信息");
        nextStepType=1;
        // The interface wires the upload pipeline. imgPath2file reports a File to
        // onSuccessListener, which starts uploadImg, and the upload result or any error is turned
        // into handler messages 1001 or 1002.
        bese64=new Bese64();
        bese64.setInterface(new ImgPath2FileInterface() {
            @Override
            public void onSuccessListener(File file) {
                promptDialog.showLoading("正在获取图片...");
                bese64.uploadImg(file,mContext);
            }

            @Override
            public void onFailure() {
                handler.sendEmptyMessage(1002);
            }

            @Override
            public void onResponse(String imgPath) {
                Message message=new Message();
                message.obj=imgPath;
                message.what=1001;
                handler.sendMessage(message);
                System.out.println("------imgPath----"+imgPath);
            }

            @Override
            public void onErrorListener(Throwable e) {
                handler.sendEmptyMessage(1002);
            }

        });
    }

    @Override
    protected void initData() {
        // Glide manager bound to this context and passed to every ImageLoader call so image loads
        // follow this screen's lifecycle.
        requestManager=Glide.with(mContext);
        type = getIntent().getIntExtra("type",-1999);
        // Modes 1007 and 1006 read the same vehicle extras, which postupdateCar later sends back.
        // 1006 also asks the user to change the 45-degree car photo.
        if (type == 1007) {
            carColor = getIntent().getStringExtra("carColor");
            carno = getIntent().getStringExtra("carno");
            carTypeDesc = getIntent().getStringExtra("carTypeDesc");
            carId = getIntent().getStringExtra("carId");
            key = getIntent().getStringExtra("carValId");
            carTypeId = getIntent().getStringExtra("carTypeId");
            System.out.println("------"+carColor+";"+carno+";"+carTypeDesc+";"+carId+";"+key+";"+carTypeId+";");
        } else if (type == 1006) {
            carColor = getIntent().getStringExtra("carColor");
            carno = getIntent().getStringExtra("carno");
            carTypeDesc = getIntent().getStringExtra("carTypeDesc");
            carId = getIntent().getStringExtra("carId");
            key = getIntent().getStringExtra("carValId");
            carTypeId = getIntent().getStringExtra("carTypeId");
            System.out.println("------"+carColor+";"+carno+";"+carTypeDesc+";"+carId+";"+key+";"+carTypeId+";");
            ToastUtils.makeText(mContext, "请修改车辆45度角照片");
        }

        // Edit modes fetch the saved images for this user's seq as request 101. The reply fills
        // the URL and id fields in mHandlrer and may overwrite values set from UserVerifyresult
        // below.
        if (type == 0 || type == 1006 || type == 1007) {
            promptDialog.showLoading("正在获取图片...");
            String imgUrl="http://wl.freight.example:20881/images/auditImg/" + LoginUtil.getSeq(mContext);
            OkhttpHelper.getInstance().doGetRequest(101,imgUrl, mHandlrer);
            System.out.println("----------"+imgUrl);
        }

        UserVerifyresult = getIntent().getStringExtra("UserVerifyresult");
        System.out.println("---88888888888888--UserVerifyresult------" + UserVerifyresult);
        // Only non-null fields replace a slot, so images missing from the JSON keep their
        // placeholder or earlier value. The head portrait is not in this data and is loaded
        // separately below.
        if (UserVerifyresult != null) {
            UserVerifyRoot userVerifyRoot = new Gson().fromJson(UserVerifyresult, UserVerifyRoot.class);
            if (userVerifyRoot.getData().getIdCardFront() != null) {
                idCardFront = userVerifyRoot.getData().getIdCardFront();
                ImageLoader.loadImage(requestManager,
                        IdentityCardPhoto, idCardFront, R.mipmap.upload_photo);
            }
            if (userVerifyRoot.getData().getIdCardHanded() != null) {
                idCardHanded = userVerifyRoot.getData().getIdCardHanded();
                ImageLoader.loadImage(requestManager,
                        HandIdentityCardPhoto, idCardHanded, R.mipmap.upload_photo);
            }

            if (userVerifyRoot.getData().getVehiclePermit() != null) {
                vehiclePermit = userVerifyRoot.getData().getVehiclePermit();
                System.out.println("------vehiclePermit----" + vehiclePermit);
                ImageLoader.loadImage(requestManager,
                        HanddDrivingLicensePhoto, vehiclePermit, R.mipmap.upload_photo);
            }

            if (userVerifyRoot.getData().getVehiclesPicture45() != null) {
                vehiclesPicture45 = userVerifyRoot.getData().getVehiclesPicture45();
                System.out.println("------vehiclesPicture45----" + vehiclesPicture45);
                ImageLoader.loadImage(requestManager,
                        CarPhotos, vehiclesPicture45, R.mipmap.upload_photo);
            }
            if (userVerifyRoot.getData().getDrivingPermit() != null) {
                drivingPermit = userVerifyRoot.getData().getDrivingPermit();
                System.out.println("------drivingPermit----" + drivingPermit);
                ImageLoader.loadImage(requestManager,
                        DrivingLicensePhoto, drivingPermit, R.mipmap.upload_photo);
            }
            if (userVerifyRoot.getData().getIdCardContrary() != null) {
                idCardContrary = userVerifyRoot.getData().getIdCardContrary();
                System.out.println("------身份证反面----" + userVerifyRoot.getData().getIdCardContrary());
                ImageLoader.loadImage(requestManager,
                        PhotoAgainst, userVerifyRoot.getData().getIdCardContrary(), R.mipmap.upload_photo);
            }
            if (userVerifyRoot.getData().getDrivingPermitCopy() != null) {
                drivingPermitCopy = userVerifyRoot.getData().getDrivingPermitCopy();
                System.out.println("------行驶证副本----" + userVerifyRoot.getData().getDrivingPermitCopy());
                ImageLoader.loadImage(requestManager,
                        DrivingLicensePhotoTranscript, userVerifyRoot.getData().getDrivingPermitCopy(), R.mipmap.upload_photo);
            }
            if (userVerifyRoot.getData().getVehiclePermitCopy() != null) {
                vehiclePermitCopy = userVerifyRoot.getData().getVehiclePermitCopy();
                System.out.println("------驾驶证副本----" + userVerifyRoot.getData().getVehiclePermitCopy());

                ImageLoader.loadImage(requestManager,
                        HandDrivingLicensePhotoTranscript, userVerifyRoot.getData().getVehiclePermitCopy(), R.mipmap.upload_photo);
            }
        }
        // The head portrait comes from static fields on FreightHeadURLBean, shared with other
        // screens. The 103 and 104 success replies write the new URL back there.
        headImagePath = FreightHeadURLBean.headImageUrl;
        headPortraitId = FreightHeadURLBean.headPortraitId;
        ImageLoader.loadImage(requestManager, head, headImagePath, R.mipmap.upload_photo);
    }

    /**
     * Dispatches all clicks on this screen by view id. Every slot case sets i before calling
     * showPortraitDialog so the later upload result knows its target.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Edit modes leave at once; registration asks for confirmation first, matching
                // onKeyDown.
                if (type == 0 || type == 1006 || type == 1007) {
                    finish();
                } else {
                    alearDialogDelete();
                }

                break;
            case R.id.head:
                // In edit modes a frozen or under-review account cannot change images. isCheck
                // shows the reason and the click is dropped before i changes.
                if ((type == 0 || type == 1006 || type == 1007) && isCheck()) {
                    return;
                }
                i = 8;
                showPortraitDialog();
                break;
            case R.id.identity_card_photo:
                if ((type == 0 || type == 1006 || type == 1007) && isCheck()) {
                    return;
                }
                i = 0;
                showPortraitDialog();
                break;
            case R.id.hand_identity_card_photo:
                if ((type == 0 || type == 1006 || type == 1007) && isCheck()) {
                    return;
                }
                i = 1;
                showPortraitDialog();
                break;
            case R.id.driving_license_photo:
                if ((type == 0 || type == 1006 || type == 1007) && isCheck()) {
                    return;
                }
                i = 2;
                showPortraitDialog();
                break;
            case R.id.hand_driving_license_photo:
                if ((type == 0 || type == 1006 || type == 1007) && isCheck()) {
                    return;
                }
                i = 3;
                showPortraitDialog();
                break;
            case R.id.car_photos:
                if ((type == 0 || type == 1006 || type == 1007) && isCheck()) {
                    return;
                }
                i = 4;
                showPortraitDialog();
                break;
            case R.id.photo_against:
                if ((type == 0 || type == 1006 || type == 1007) && isCheck()) {
                    return;
                }
                i = 5;
                showPortraitDialog();
                break;
            case R.id.hand_driving_license_photo_transcript:
                if ((type == 0 || type == 1006 || type == 1007) && isCheck()) {
                    return;
                }
                i = 6;
                showPortraitDialog();
                break;
            case R.id.driving_license_photo_transcript:
                if ((type == 0 || type == 1006 || type == 1007) && isCheck()) {
                    return;
                }
                i = 7;
                showPortraitDialog();
                break;
            case R.id.next_step:
               // The status check applies only in edit mode and only while nothing has been
               // uploaded in this visit. After an upload, the update is allowed through.
               if(nextStepType==1&&(type == 0 || type == 1006 || type == 1007)){
                   if(isCheck()){
                       return;
                   }
               }
                System.out.println("------string----" + idCardFront);
                System.out.println("------string----" + idCardHanded);
                System.out.println("------string----" + drivingPermit);
                System.out.println("------string----" + vehiclePermit);
                System.out.println("------string----" + vehiclesPicture45);
                // The loading dialog stays up until mHandlrer handles the reply for the request
                // sent below.
                promptDialog.showLoading("正在提交...");
                // Types 0 and 1007 send the image update (request 104) and 1006 sends the full
                // user-and-car update (103). These three edit modes also start one location
                // lookup. Any other type posts the registration (request 1).
                if (type == 0) {
                    LocationUtil.start(this);
                    PostUpdateImg();
                } else if (type == 1006) {
                    LocationUtil.start(this);
                    postupdateCar();
                } else if (type == 1007) {
                    LocationUtil.start(this);
                    PostUpdateImg();
                } else {
                    PostdriverRegister();
                }
                break;
        }
    }

    /**
     * Returns true to block an edit, with a toast. Login status "2" means frozen and "1" means
     * under review; any other status, including null, lets the edit proceed.
     */
    private boolean isCheck() {
        if ("2".equals(LoginUtil.getStatus(mContext))) {
            ToastUtils.makeText(mContext, "师傅您账号被冻结不可修改");
            return true;
        }
        if ("1".equals(LoginUtil.getStatus(mContext))) {
            ToastUtils.makeText(mContext, "账号审核中不可修改");
            return true;
        }
        return false;
    }

    /**
     * Registration body: the user's seq plus the nine image URLs, with no image ids. Slots never
     * filled are sent as null values. Sent with request code 1, whose reply sets the login status.
     */
    private void PostdriverRegister() {
        map.clear();
        map.put("seq",LoginUtil.getSeq(mContext));
        map.put("idCardFront",idCardFront);
        map.put("idCardHanded",idCardHanded);
        map.put("drivingPermit",drivingPermit);
        map.put("vehiclePermit",vehiclePermit);
        map.put("vehiclesPicture45",vehiclesPicture45);
        map.put("idCardContrary",idCardContrary);
        map.put("drivingPermitCopy",drivingPermitCopy);
        map.put("vehiclePermitCopy",vehiclePermitCopy);
        map.put("headPortrait",headImagePath);
        String imgUrl="http://wl.freight.example:24881/usersV2/uploadExpressImg";
        System.out.println("--------"+map);
        System.out.println("--------"+imgUrl);
        String params = new Gson().toJson(map);
        OkhttpHelper.getInstance().postString(1,imgUrl, params, mHandlrer);
    }

    /**
     * Handles the three buttons in the bottom sheet built by showPortraitDialog: camera, gallery
     * and cancel.
     */
    class MyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.camera_bt://拍照
                    requestCaneraQermissions();
                    break;
                case R.id.album_selection_bt:
                    pickFromGallery();
                    break;
                case R.id.dismiss_bt:
                    mBottomSlideDialog.dismiss();
                    break;
            }
        }
    }

    /**
     * On API 16 and up, the gallery opens only once read permission is held. Otherwise it asks for
     * read and camera permission and returns with the sheet still open, so the user taps again
     * after granting.
     */
    private void pickFromGallery() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            int hasReadExternalStoragePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (hasReadExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                ActivityCompat.requestPermissions(this, permissions, REQUEST_STORAGE_READ_ACCESS_PERMISSION);
                return;
            }

        }
        mBottomSlideDialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 10002 routes the picked image to the gallery branch of onActivityResult.
        startActivityForResult(intent, 10002);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so the pending slot keeps its old image.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10002://相册
                    if (data != null) {
                        // Converts the content URI into an absolute file path, because
                        // imgPath2file takes a path, not a URI.
                        String imagePathFromUri = ImageUtil.getImageAbsolutePath(this, data.getData());
                        bese64.imgPath2file(imagePathFromUri,mContext);
                    }
                    break;
                case 10001://拍照
                    if (mTempPhotoPath != null) {
                        // The camera returns no data; the photo is read back from the fixed temp
                        // file that takePhoto handed to the camera app.
                        String realPathFromUri = ImageUtil.getImageAbsolutePath(this, Uri.fromFile(new File(mTempPhotoPath)));
                        bese64.imgPath2file(realPathFromUri,mContext);
                    }
                    break;
            }
        }
    }

    /**
     * Sends a Base64 image as JSON field imgBase64 with request code 0. The success branch for
     * code 0 in mHandlrer does nothing, so only the loading dialog is closed.
     */
    public void postBase64(String base64) {
        RequestInfo requestInfo = RequestInfo.getRequestInfo();
        String imgUrl="http://upload.freight.example/Api/UploadFile/UploadPicture";
        System.out.println("---------"+imgUrl);
        requestInfo.setUrl(imgUrl);
        map.clear();
        map.put("imgBase64", base64);
        requestInfo.setParams(map);
        LogUtils.e(TAG, "map = " + map);
        OkhttpHelper.getInstance().doPostRequestToJson(0, requestInfo, mHandlrer);
    }

    /**
     * 将图片转换成Base64编码的字符串
     */
    public static String imgToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            baos.flush();
            baos.close();
            byte[] bitmapBytes = baos.toByteArray();
            return Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                baos.flush();
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Decodes the picked URI through getBitmapFormUri. It shows a toast and returns null when
     * decoding yields nothing or throws, and also returns null for a null intent.
     */
    private Bitmap getBitmap(Intent data) {
        Bitmap picture = null;
        if (data != null) {
            Uri uri = data.getData();
            try {
                picture = getBitmapFormUri(this, uri);
                if (picture != null) {
                    return picture;
                } else {
                    Toast.makeText(FreightExif.this, "图片获取失败", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(FreightExif.this, "图片获取失败", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

        }
        return null;
    }

    /**
     * Decodes in two passes. The first reads only the size; the second decodes with a sample size
     * chosen to bring the longer side near 800. The result then goes through compressImage.
     * Returns null when the size cannot be read.
     */
    public static Bitmap getBitmapFormUri(Activity ac, Uri uri)
            throws FileNotFoundException, IOException {
        InputStream input = ac.getContentResolver().openInputStream(uri);
        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        onlyBoundsOptions.inJustDecodeBounds = true;
        onlyBoundsOptions.inDither = true;//optional
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();
        int originalWidth = onlyBoundsOptions.outWidth;
        int originalHeight = onlyBoundsOptions.outHeight;
        // outWidth and outHeight stay -1 when the stream is not a decodable image.
        if ((originalWidth == -1) || (originalHeight == -1))
            return null;
        float hh = 800f;//这里设置高度为800f
        float ww = 800f;//这里设置宽度为800f
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;//be=1表示不缩放
        // Example: a 3000 by 2000 image gives be = (int)(3000 / 800) = 3. BitmapFactory rounds
        // inSampleSize down to a power of two, so it decodes at 1500 by 1000. A square image
        // matches neither branch and is decoded at full size.
        if (originalWidth > originalHeight && originalWidth > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (originalWidth / ww);
        } else if (originalWidth < originalHeight && originalHeight > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (originalHeight / hh);
        }
        if (be <= 0)
            be = 1;
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inSampleSize = be;//设置缩放比例
        bitmapOptions.inDither = true;//optional
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        // The first stream was consumed by the bounds pass, so the URI is opened again for the
        // real decode.
        input = ac.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
        input.close();

        return compressImage(bitmap);//再进行质量压缩
    }

    /**
     * Lowers JPEG quality in steps of 10 until the encoded size, in whole KiB, is 100 or less. The
     * loop ends once the data is under 101 * 1024 = 103424 bytes. The first pass inside the loop
     * repeats quality 100, then 90, 80 and so on, and the last encoding is decoded back into a new
     * bitmap.
     */
    public static Bitmap compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        while (baos.toByteArray().length / 1024 > 100) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return bitmap;
    }


    //alertDialog
    private void alearDialogDelete() {
        dialog = new AlertDialog.Builder(mContext);
        dialog.setTitle("警告")
                .setMessage("注册尚没完成,是否退出？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                        LoginUtil.setStatus(mContext,"0");
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Builds a new bottom sheet on each slot tap and keeps it in mBottomSlideDialog, so
     * pickFromGallery and takePhoto dismiss the current one.
     */
    public void showPortraitDialog() {
        View contentView = View.inflate(getApplicationContext(), R.layout.dialog_portraint, null);
        MyOnClickListener myClickListener = new FreightExif.MyOnClickListener();
        //相册选择
        Button album_selection_bt = (Button) contentView.findViewById(R.id.album_selection_bt);
        album_selection_bt.setOnClickListener(myClickListener);
        //拍照
        Button camera_bt = (Button) contentView.findViewById(R.id.camera_bt);
        camera_bt.setOnClickListener(myClickListener);
        //取消
        Button dismiss_bt = (Button) contentView.findViewById(R.id.dismiss_bt);
        dismiss_bt.setOnClickListener(myClickListener);
        mBottomSlideDialog = new BottomSlideDialog(this, R.style.ActionSheetDialogStyle);
        mBottomSlideDialog.setContentView(contentView);
        mBottomSlideDialog.show();
    }

    /**
     * The longitude and latitude parameters are not used; the values posted are the ones
     * LocationDataUtil has stored. The gate lets only the first callback post until the 105 reply
     * reopens it.
     */
    @Override
    public void successCallBack(double longitude, double latitude) {
        String lat = "" + LocationDataUtil.getLatitude(mContext);
        String lon = "" + LocationDataUtil.getLongitude(mContext);
        System.out.println("--------"+lat);
        System.out.println("--------"+lon);
        if (isLocalCallBack) {
            isLocalCallBack = false;
            PostUploadLocationByDrivers(lon, lat);
        }
    }

    /**
     * On failure the stored coordinates are posted anyway, through the same gate as
     * successCallBack.
     */
    @Override
    public void errorCallBack() {
        String lat = "" + LocationDataUtil.getLatitude(mContext);
        String lon = "" + LocationDataUtil.getLongitude(mContext);
        if (isLocalCallBack) {
            isLocalCallBack = false;
            PostUploadLocationByDrivers(lon, lat);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Code 1 ties this method to EasyPermissions: after the user grants both permissions it runs
     * again and reaches takePhoto.
     */
    @AfterPermissionGranted(1)
    public void requestCaneraQermissions() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            takePhoto();
        } else {
            EasyPermissions.requestPermissions(this, "需要开启相机权限", 1, perms);
        }
    }

    /**
     * Checks write permission a second time with code 102. It returns early with the sheet open if
     * that permission is missing.
     */
    private void takePhoto() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            int hasWriteExternalStoragePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                ActivityCompat.requestPermissions(this, permissions, REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
                return;
            }

        }
        mBottomSlideDialog.dismiss();

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        System.out.print("---mTempPhotoPath------"+mTempPhotoPath);
        // From Android N, file URIs passed to another app throw FileUriExposedException, so a
        // FileProvider content URI is used instead. Its authority string must match the provider
        // declared for the app.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(mContext, "com.solrorel.shq.fileprovider", new File(mTempPhotoPath)) : Uri.fromFile(new File(mTempPhotoPath)));
        startActivityForResult(intent, 10001);
    }

    /**
     * Handles every network reply by request code: 101 loads saved images, 0 is the Base64 upload,
     * 1 is registration, 103 and 104 are the updates, and 105 is the location upload.
     */
    ResponseHandler mHandlrer = new ResponseHandler(new CallBack() {

        @Override
        public void onDownloading(int progress) throws Exception {

        }

        @Override
        public void onOkhttpFail(int requestCode, String msg) throws Exception {
            // Transport failure. Registration shows a toast, and a failed location post reopens
            // the gate so a later location callback can try again.
            promptDialog.dismiss();
            if (requestCode == 1) {
                ToastUtils.makeText(mContext, "注册失败");
                return;
            }
            if (requestCode == 105) {
                isLocalCallBack = true;
            }
        }

        @Override
        public void onExecuteFail(int requestCode, String msg) throws Exception {
            promptDialog.dismiss();
            if (requestCode == 1) {
                ToastUtils.makeText(mContext, "注册失败");
                return;
            }
            if (requestCode == 105) {
                isLocalCallBack = true;
            }
        }

        @Override
        public void onExecuteSSuccess(int requestCode, String jsonData) throws Exception {
            promptDialog.dismiss();
            FreightExifRoot freightExifRoot;
            Gson gson = new Gson();
            System.out.println("----------"+jsonData);
            switch (requestCode) {
                case 101:
                    freightExifRoot = gson.fromJson(jsonData, FreightExifRoot.class);
                    // Only a code of 200 applies the list; any other code leaves the slots as they
                    // were.
                    if (freightExifRoot.getCode() == 200) {

                        // The loop's local i shadows the slot index field, so loading here leaves
                        // a pending slot choice untouched.
                        for (int i = 0; i < freightExifRoot.getData().size(); i++) {
                            // Server image types do not match slot indexes. For example, server
                            // type 7 fills the identity card back, which is slot 5 in handler.
                            // Types 5 and 6, and any not listed, are skipped.
                            switch (freightExifRoot.getData().get(i).getType()) {
                                case 0://身份证正面
                                    idCardFront = freightExifRoot.getData().get(i).getUrl();
                                    identityId = freightExifRoot.getData().get(i).getImgId() + "";
                                    ImageLoader.loadImage(requestManager,
                                            IdentityCardPhoto, idCardFront, R.mipmap.upload_photo);
                                    System.out.println("------" + idCardFront + ";" + identityId + ",身份证照片");
                                    break;
                                case 1://手持证件照
                                    idCardHanded = freightExifRoot.getData().get(i).getUrl();
                                    identityhandId = freightExifRoot.getData().get(i).getImgId() + "";
                                    ImageLoader.loadImage(requestManager,
                                            HandIdentityCardPhoto, idCardHanded, R.mipmap.upload_photo);
                                    System.out.println("------" + idCardHanded + ";" + identityhandId + ",手持身份证照片");
                                    break;
                                case 2://驾驶证照片
                                    drivingPermit = freightExifRoot.getData().get(i).getUrl();
                                    drivingLicenceId = freightExifRoot.getData().get(i).getImgId() + "";
                                    ImageLoader.loadImage(requestManager,
                                            DrivingLicensePhoto, drivingPermit, R.mipmap.upload_photo);
                                    System.out.println("------" + drivingPermit + ";" + drivingLicenceId + ",驾驶证照片");
                                    break;
                                case 3://行驶证
                                    vehiclePermit = freightExifRoot.getData().get(i).getUrl();
                                    steerLicenceId = freightExifRoot.getData().get(i).getImgId() + "";
                                    ImageLoader.loadImage(requestManager,
                                            HanddDrivingLicensePhoto, vehiclePermit, R.mipmap.upload_photo);
                                    System.out.println("------" + vehiclePermit + ";" + steerLicenceId + ",行驶证照片");

                                    break;
                                case 4://车辆45度角侧面
                                    vehiclesPicture45 = freightExifRoot.getData().get(i).getUrl();
                                    carImgId = freightExifRoot.getData().get(i).getImgId() + "";
                                    ImageLoader.loadImage(requestManager,
                                            CarPhotos, vehiclesPicture45, R.mipmap.upload_photo);
                                    System.out.println("------" + vehiclesPicture45 + ";" + carImgId + ",车辆45度角侧面照片");
                                    break;
                                case 7://身份证反面

                                    idCardContrary = freightExifRoot.getData().get(i).getUrl();
                                    idCardContraryId = freightExifRoot.getData().get(i).getImgId() + "";
                                    ImageLoader.loadImage(requestManager,
                                            PhotoAgainst, idCardContrary, R.mipmap.upload_photo);
                                    System.out.println("------" + idCardContrary + ";" + idCardContraryId + ",身份证反面照");
                                    break;
                                case 8://驾驶证副本照
                                    drivingPermitCopy = freightExifRoot.getData().get(i).getUrl();
                                    drivingPermitCopyId = freightExifRoot.getData().get(i).getImgId() + "";
                                    ImageLoader.loadImage(requestManager,
                                            DrivingLicensePhotoTranscript, drivingPermitCopy, R.mipmap.upload_photo);
                                    System.out.println("------" + drivingPermitCopy + ";" + drivingPermitCopyId + ",驾驶证副本照");
                                    break;
                                case 9://行驶证副本
                                    vehiclePermitCopy = freightExifRoot.getData().get(i).getUrl();
                                    vehiclePermitCopyId = freightExifRoot.getData().get(i).getImgId() + "";
                                    ImageLoader.loadImage(requestManager,
                                            HandDrivingLicensePhotoTranscript, vehiclePermitCopy, R.mipmap.upload_photo);
                                    System.out.println("------" + vehiclePermitCopy + ";" + vehiclePermitCopyId + ",行驶证副本照");
                                    break;

                            }
                        }
                    }
                    break;
                case 0:
                    break;
                case 1: //提交乘驾信息
                    // Success is detected by substring: the reply must contain both "200" and the
                    // server's success text. The login status and type are then set to "1" before
                    // moving to MainActivity.
                    if (jsonData.contains("200") && jsonData.contains("操作成功")) {
                        ToastUtils.makeText(mContext, "资料已提交,等待审核...");
                        LoginUtil.setStatus(mContext, "1");
                        LoginUtil.setType(mContext, "1");

                        Intent intent = new Intent(FreightExif.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else { //提交失败
                        ToastUtils.makeText(mContext, "注册失败，请提交完整信息");
                    }
                    break;
                case 105:
                    // A successful location post reopens the gate. Any other reply leaves it
                    // closed, so further location callbacks post nothing.
                    if (jsonData.contains("200") && jsonData.contains("操作成功")) {
                        isLocalCallBack = true;
                    }
                    break;
                case 103:
                    promptDialog.dismiss();
                    // On success the new head URL is copied to the shared bean so other screens
                    // show it. Any reply without "200" gets the pending-review toast.
                    if (jsonData.contains("200")) {
                        ToastUtils.makeText(mContext, "资料已修改");
                        FreightHeadURLBean.headImageUrl = headImagePath;
                        promptDialog.dismiss();
                    } else {
                        ToastUtils.makeText(mContext, "待审状态不能修改其它信息");
                    }
                    break;
                case 104:
                    promptDialog.dismiss();
                    System.out.println("----------"+jsonData);
                    // Same as 103, with a third outcome: a reply carrying the pending-review text
                    // gets its own toast, and anything else reports a failed image change.
                    if (jsonData.contains("200")) {
                        ToastUtils.makeText(mContext, "图片已修改");
                        FreightHeadURLBean.headImageUrl = headImagePath;
                    } else if (jsonData.contains("待审状态不能修改其它信息")) {
                        ToastUtils.makeText(mContext, "待审状态不能修改其它信息");
                    } else {
                        ToastUtils.makeText(mContext, "图片修改失败");
                    }
                    break;
            }

        }
    });

    /**
     * Builds the same image body as PostUpdateImg plus the vehicle extras read in initData, and
     * sends it as request 103. The car colour goes under the key idCardNocarColor.
     */
    private void postupdateCar() {
        map.clear();
        // 添加身份证ID
        map.put("identityId", identityId);
        // 添加身份证Url
        map.put("identityUrl", idCardFront);
        // 添加手持身份证ID
        map.put("identityhandId", identityhandId);
        // 添加手持身份证Url
        map.put("identityhandUrl", idCardHanded);
        // 添加驾驶证ID
        map.put("drivingLicenceId", drivingLicenceId);
        // 添加驾驶证Url
        map.put("drivingLicenceUrl", drivingPermit);
        //添加行驶证Id
        map.put("steerLicenceId", steerLicenceId);
        //添加行驶证Url
        map.put("steerLicenceUrl", vehiclePermit);
        //添加车辆45度角侧面照片ID
        map.put("carImgId", carImgId);
        // 添加车辆45度角侧面照片图片Url
        map.put("carImgUrl", vehiclesPicture45);
        // 添加身份证背面照ID
        map.put("idCardContraryId", idCardContraryId);
        //添加身份证背面照图片Url
        map.put("idCardContraryUrl", idCardContrary);
        //添加驾驶证副本ID
        map.put("drivingPermitCopyId", drivingPermitCopyId);
        //添加驾驶证副本图片Url
        map.put("drivingPermitCopyUrl", drivingPermitCopy);
        //添加行驶证副本ID
        map.put("vehiclePermitCopyId", vehiclePermitCopyId);
        //添加行驶证副本图片Url
        map.put("vehiclePermitCopyUrl", vehiclePermitCopy);

        //添加头像ID
        Long headPortraitIds = getHeadPortraitId();
        // Sent as a number, and -1 when no numeric head id is known.
        map.put("headPortraitId", headPortraitIds);
        //添加头像URL
        map.put("headPortraitUrl", headImagePath);
        //修改类别
        map.put("type", "1");
        // The seq identifies the user on the server and the vehicle fields come from the intent
        // extras.
        map.put("seq", LoginUtil.getSeq(mContext));
        map.put("carId", carId);
        map.put("carValId", key);
        map.put("idCardNocarColor", carColor);
        map.put("carno", carno);
        map.put("carTypeId", carTypeId);
        map.put("carTypeDesc", carTypeDesc);
        String imgUrl="http://wl.freight.example:24881/users/updateUser";
        System.out.println("--------"+map);
        System.out.println("--------"+imgUrl);
        String params = new Gson().toJson(map);
        OkhttpHelper.getInstance().postString(103,imgUrl, params, mHandlrer);
    }
    /**
     * Sends every slot as an id and URL pair, plus the head portrait and the user's seq, as
     * request 104. Ids are null for slots the 101 reply did not cover.
     */
    private void PostUpdateImg() {
        map.clear();
        // 添加身份证ID
        map.put("identityId", identityId);
        // 添加身份证Url
        map.put("identityUrl", idCardFront);
        // 添加手持身份证ID
        map.put("identityhandId", identityhandId);
        // 添加手持身份证Url
        map.put("identityhandUrl", idCardHanded);
        // 添加驾驶证ID
        map.put("drivingLicenceId", drivingLicenceId);
        // 添加驾驶证Url
        map.put("drivingLicenceUrl", drivingPermit);
        //添加行驶证Id
        map.put("steerLicenceId", steerLicenceId);
        //添加行驶证Url
        map.put("steerLicenceUrl", vehiclePermit);
        //添加车辆45度角侧面照片ID
        map.put("carImgId", carImgId);
        // 添加车辆45度角侧面照片图片Url
        map.put("carImgUrl", vehiclesPicture45);
        // 添加身份证背面照ID
        map.put("idCardContraryId", idCardContraryId);
        //添加身份证背面照图片Url
        map.put("idCardContraryUrl", idCardContrary);
        //添加驾驶证副本ID
        map.put("drivingPermitCopyId", drivingPermitCopyId);
        //添加驾驶证副本图片Url
        map.put("drivingPermitCopyUrl", drivingPermitCopy);
        //添加行驶证副本ID
        map.put("vehiclePermitCopyId", vehiclePermitCopyId);
        //添加行驶证副本图片Url
        map.put("vehiclePermitCopyUrl", vehiclePermitCopy);

        //添加头像ID
        Long headPortraitIds = getHeadPortraitId();
        map.put("headPortraitId", headPortraitIds);
        //添加头像URL
        map.put("headPortraitUrl", headImagePath);
        map.put("seq", LoginUtil.getSeq(mContext));
        // The type value "1" is sent the same way by postupdateCar.
        map.put("type", "1");
        System.out.println("-------修改------map-------"+map);
        System.out.println("--------"+vehiclePermitCopyId+";"+vehiclePermitCopy);
        System.out.println("--------"+drivingPermitCopyId+";"+drivingPermitCopy);
        String url="http://wl.freight.example:24881/users/updateUser";
        System.out.println("--------"+url);
        String params = new Gson().toJson(map);
        OkhttpHelper.getInstance().postString(104,url, params, mHandlrer);
    }
    /**
     * Parses the head portrait id. A null or non-numeric value makes Long.parseLong throw, and the
     * fallback is -1.
     */
    private long getHeadPortraitId() {
        long headPortraitIds = -1;
        try {
            headPortraitIds = Long.parseLong(headPortraitId);
        } catch (Exception e) {
            headPortraitIds = -1;
            e.printStackTrace();
        }
        return headPortraitIds;
    }
    //发送地址信息
    private void PostUploadLocationByDrivers(String lon, String lat) {
        map.clear();
        map.put("userId",LoginUtil.getSeq(mContext));
        map.put("lng",lon);
        map.put("lat",lat);
        map.put("jobType","0");
        String url="http://wl.freight.example:22881/lbs/uploadLoc";
        System.out.println("--------"+map);
        System.out.println("--------"+url);
        String params = new Gson().toJson(map);
        OkhttpHelper.getInstance().postString(105,url, params, mHandlrer);

    }
    /**
     * Mirrors the back arrow: edit modes close at once and registration asks first. The back key
     * is handled here without calling super, so the confirmation dialog can keep the screen open.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (type == 0 || type == 1006 || type == 1007) {
                finish();
            } else {
                alearDialogDelete();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
