/*
 * Lets a merchant view and replace eight qualification photos, such as both sides of an identity
 * card and a business licence, and then submit their URLs. On start it loads the stored login and
 * asks the presenter for merchant info; the presenter's replies come back through showResult or
 * showError, keyed by a string tag. Tapping a photo slot records its index in imageIndex and opens
 * a bottom sheet for a gallery pick or a camera shot. The chosen image is uploaded, and the
 * returned URL is stored in that slot's field. Parsed merchant info is posted to a Handler, which
 * fills the slots and sets the merchant id that submit requires.
 */
package com.solrorel.shq.baiye.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.bean.BaiyeLoginBean;
import com.solrorel.shq.baiye.bean.MerchantInfoBean;
import com.solrorel.shq.baiye.bean.UploadImageBean;
import com.solrorel.shq.baiye.dialog.BottomSlideDialog;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.presenter.ShopOtherMessagePresenter;
import com.solrorel.shq.baiye.utils.LogUtils;
import com.solrorel.shq.baiye.utils.SharedPreferencesHelper;
import com.solrorel.shq.baiye.utils.ToastUtils;
import com.solrorel.shq.baiye.widget.AddImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ShopOtherMessageActivity extends BaseActivity implements View.OnClickListener,AddImageView.AddImageViewListener{
    /**
     * 相册选择
     */
    private static final int GALLERY_REQUEST_CODE = 0;
    /**
     * 相机拍摄
     */
    private static final int CAMERA_REQUEST_CODE = 1;
    /* 调用相机*/
    private static final int CAMERA_VALUE =1 ;
    /**
     * Header views. initBundleData styles the bar and sets the title, so these must be non-null
     * before it runs.
     */
    LinearLayout llBasetitle;
    ImageView heatBacke;
    TextView basetitleTitle;
    //    身份证正面
    com.solrorel.shq.baiye.widget.AddImageView shop_frontIdCard;
    //   身份证反面
    com.solrorel.shq.baiye.widget.AddImageView shop_reverseIdCard;
    //    手持身份证
    com.solrorel.shq.baiye.widget.AddImageView shop_handinIdCard;
    //    营业执照
    com.solrorel.shq.baiye.widget.AddImageView shop_bizLicence;
    //    开户许可证
    com.solrorel.shq.baiye.widget.AddImageView shop_permitsAccounts;
    //    门店照片
    com.solrorel.shq.baiye.widget.AddImageView shop_facadePhoto;
    //    结账台照片
    com.solrorel.shq.baiye.widget.AddImageView shop_checkoutCounterPhoto;
    //   门口照片
    com.solrorel.shq.baiye.widget.AddImageView shop_businessPhoto;
    /**
     * Sends the merchant info, upload and update requests; the results return through showResult
     * and showError.
     */
    private ShopOtherMessagePresenter shopOtherMessagePresenter;
    /**
     * Login record read from shared preferences. Null means there is no stored login, which blocks
     * both the info request and submit.
     */
    private BaiyeLoginBean loginBean;
    /**
     * Parsed in handleResult, then read again by the handler when it fills the slots.
     */
    private MerchantInfoBean merchantInfoBean;
    /**
     * Message code the handler uses to fill the slots once merchant info has parsed.
     */
    private final int INIT_DATE = 103;
    /**
     * Slot from 0 to 7 that the next upload result is written to. It is set on a tap and by
     * deletImage, and read only when the upload reply arrives, not when the upload starts.
     */
    int imageIndex = 0;
    /**
     * List order matches the image tags 0 to 7 set in initBundleData, so one index picks both the
     * view and its URL field.
     */
    List<AddImageView> addImageViewList = new ArrayList<>();
    private BottomSlideDialog mBottomSlideDialog;
    /**
     * Last gallery Uri; the camera path uses mTempPhotoPath instead.
     */
    private Uri imageUri;
    /**
     * Fixed path of the camera output file. It stays null until the first camera launch, which is
     * why every delete checks it for null first.
     */
    private String mTempPhotoPath;
    /**
     * True when the pending upload came from the camera, so the temp file is deleted once the
     * reply arrives. It starts true, so a reply before any pick still reaches the null check on
     * the path.
     */
    private boolean isCamare = true;
    private Gson gson = new Gson();
    /**
     * -1000 means merchant info has not been applied yet; submit refuses while the value remains.
     */
    private int id = -1000;
    /**
     * URL of each of the eight slots, null when empty. All eight are sent to update on submit,
     * nulls included.
     */
    private String frontIdCard;
private String     reverseIdCard;
private String  handinIdCard;
private String  bizLicence;
private String  permitsAccounts;
private String  facadePhoto;
private String  checkoutCounterPhoto;
private String  businessPhoto;
    /**
     * 读取存储卡
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    /**
     * 创建文件
     */
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;
    @Override
    public void showResult(Object t, String tag) {
        // Every presenter success goes through handleResult, which also closes the loading dialog.
        handleResult(t,tag);

    }

    @Override
    public void showError(ApiException e, String type) {
        // Only a merchant info failure closes the screen. An upload failure closes the loading
        // dialog and shows a toast. Errors of other types are ignored here.
        switch (type){
            case "merchanInfo":
                ToastUtils.makeText(this,"请求异常");
                finish();
                break;
            case "uploadImage":
                // The camera file only stages the upload, so it is removed after a failure as well
                // as after a success.
                if (isCamare && mTempPhotoPath != null) {
                    deleteTempPhotoFile();
                }
                promptDialog.dismiss();
                ToastUtils.makeText(this,"请求异常");
                break;
        }

    }

    @Override
    protected void initBundleData() {
        // The presenter is created here, and the request at the end of this method uses it, so
        // this line must stay first.
        shopOtherMessagePresenter = new ShopOtherMessagePresenter(this, this);
        llBasetitle.setBackgroundResource(R.drawable.shape_head_bg);
        basetitleTitle.setText("资质信息管理");
        shop_frontIdCard.setAddImageViewListener(this);
        shop_reverseIdCard.setAddImageViewListener(this);
        shop_handinIdCard.setAddImageViewListener(this);
        shop_bizLicence.setAddImageViewListener(this);
        shop_permitsAccounts.setAddImageViewListener(this);
        shop_facadePhoto.setAddImageViewListener(this);
        shop_checkoutCounterPhoto.setAddImageViewListener(this);
        shop_businessPhoto.setAddImageViewListener(this);
        // Tags 0 to 7 come back as the flag in deletImage. They must match the list order below
        // and the switch cases that map an index to a URL field.
        shop_frontIdCard.setImageTag(0);
        shop_reverseIdCard.setImageTag(1);
        shop_handinIdCard.setImageTag(2);
        shop_bizLicence.setImageTag(3);
        shop_permitsAccounts.setImageTag(4);
        shop_facadePhoto.setImageTag(5);
        shop_checkoutCounterPhoto.setImageTag(6);
        shop_businessPhoto.setImageTag(7);
        addImageViewList.add(shop_frontIdCard);
        addImageViewList.add(shop_reverseIdCard);
        addImageViewList.add(shop_handinIdCard);
        addImageViewList.add(shop_bizLicence);
        addImageViewList.add(shop_permitsAccounts);
        addImageViewList.add(shop_facadePhoto);
        addImageViewList.add(shop_checkoutCounterPhoto);
        addImageViewList.add(shop_businessPhoto);
        // With no stored login no request is made, the slots stay empty and id stays -1000.
        loginBean = SharedPreferencesHelper.load(this, BaiyeLoginBean.class);
        if (loginBean!=null){
            shopOtherMessagePresenter.merchantInfo(loginBean.getToken());
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shop_other_message;
    }

    @Override
    protected void init() {
    }


    /**
     * Builds a new bottom sheet on each call and replaces the previous reference. The gallery and
     * camera paths dismiss it only when permission is already held, so it stays open while
     * permission is being asked.
     */
    public void showPortraitDialog(){
        MyOnClickListener onClickListener = new MyOnClickListener();
        View view = View.inflate(this.getApplicationContext(),R.layout.dialog_portraint,null);

        Button bt_album = (Button) view.findViewById(R.id.album_selection_bt);
        Button bt_camera = (Button) view.findViewById(R.id.camera_bt);
        Button bt_dismiss = (Button) view.findViewById(R.id.dismiss_bt);

        bt_album.setOnClickListener(onClickListener);
        bt_camera.setOnClickListener(onClickListener);
        bt_dismiss.setOnClickListener(onClickListener);

        //底部弹出的dialog
        mBottomSlideDialog = new BottomSlideDialog(this,R.style.ActionSheetDialogStyle);
        mBottomSlideDialog.setContentView(view);
        mBottomSlideDialog.show();
    }


    /**
     * Handles the three sheet buttons. Camera goes through the EasyPermissions check; gallery
     * checks its own permission.
     */
    class MyOnClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.camera_bt:
                    ShopOtherMessageActivity.this.requestCaneraQermissions();
                    break;
                case R.id.album_selection_bt:
                    pickFromGallery();
                    break;
                case R.id.dismiss_bt:
                    mBottomSlideDialog.dismiss();
                    break;
            }

        }
        private void pickFromGallery() {

            // Below the API level check, the read permission is not checked and the picker opens
            // directly. If the permission is missing, the request is made under code 101. No
            // method here is tied to that code, so the user has to tap gallery again after
            // granting.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                    && ActivityCompat.checkSelfPermission(ShopOtherMessageActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(ShopOtherMessageActivity.this,
                        new String[] {
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA
                        },
                        REQUEST_STORAGE_READ_ACCESS_PERMISSION);
            }else {
                mBottomSlideDialog.dismiss();
                // ACTION_PICK on the external image store returns the chosen item's Uri in the
                // result intent's data.
                Intent mIntent = new Intent(Intent.ACTION_PICK, null);
                mIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(mIntent, GALLERY_REQUEST_CODE);
            }

        }
    }


    /**
     * EasyPermissions calls this again once both permissions are granted for CAMERA_VALUE, so the
     * camera opens without another tap. CAMERA_VALUE is a permission code. It shares the value 1
     * with CAMERA_REQUEST_CODE without conflict because the two codes return through different
     * callbacks.
     */
    @AfterPermissionGranted(CAMERA_VALUE)
    public void requestCaneraQermissions(){

        if(EasyPermissions.hasPermissions(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)){
            takePhoto();
        }else{
            EasyPermissions.requestPermissions(this, "需要开启相机权限", CAMERA_VALUE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }
    }

    private void takePhoto() {

        // A second check of write permission. After the EasyPermissions gate it normally passes;
        // when it does not, the request goes out under code 102.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(ShopOtherMessageActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(ShopOtherMessageActivity.this,
                    new String[] {
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    },
                    REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
        }else{
            mBottomSlideDialog.dismiss();
            Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Every shot reuses the same file name, so a new photo overwrites the previous one.
            mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + "photo.jpg";
            LogUtils.e(" camare ","---mTempPhotoPath------"+mTempPhotoPath);
            Uri uri;
            // From API 24 a file Uri cannot be handed to another app, so a content Uri from the
            // FileProvider authority is used. That authority must match the provider declared for
            // the app.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                uri = FileProvider.getUriForFile(mContext,
                        "com.solrorel.shq.fileprovider", new File(mTempPhotoPath));
            }else{
                uri = Uri.fromFile(new File(mTempPhotoPath));
            }
            mIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(mIntent,
                    CAMERA_REQUEST_CODE);
        }


    }

    private void deleteTempPhotoFile() {
        // Only an existing regular file is deleted; a missing file is ignored, and delete's result
        // is not checked.
        File tempFile = new File(mTempPhotoPath);
        if(tempFile.exists() && tempFile.isFile()){
            tempFile.delete();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick falls through with no upload and no loading dialog.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case CAMERA_REQUEST_CODE:
                    // With EXTRA_OUTPUT set, the camera writes to the stored path, so the upload
                    // reads that file rather than the result data.
                    if(mTempPhotoPath != null){
                        isCamare = true;
                        File file = new File(mTempPhotoPath);
                        promptDialog.showLoading("提交中...");
                        shopOtherMessagePresenter.Uploadimager(Uri.fromFile(file));
                    }
                    break;
                case GALLERY_REQUEST_CODE:
                    // A gallery result carries the picked Uri in data. Setting isCamare to false
                    // keeps the reply handler from deleting the last camera file.
                    if(data != null){
                        isCamare = false;
                        imageUri = data.getData();
                        promptDialog.showLoading("提交中...");
                        shopOtherMessagePresenter.Uploadimager(imageUri);
                    }
                    break;
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Any exception from a tap is printed and swallowed, which leaves the screen as it was.
        try {
            switch (v.getId()) {
                case R.id.heat_backe:
                    finish();
                    break;
//                图片上传
                case R.id.shop_frontIdCard:
                    imageIndex = 0;
                    showPortraitDialog();
                    break;
                case R.id.shop_reverseIdCard:
                    imageIndex = 1;
                    showPortraitDialog();

                    break;
                case R.id.shop_handinIdCard:
                    imageIndex = 2;
                    showPortraitDialog();

                    break;
                case R.id.shop_bizLicence:
                    imageIndex = 3;
                    showPortraitDialog();

                    break;
                case R.id.shop_permitsAccounts:
                    imageIndex = 4;
                    showPortraitDialog();

                    break;
                case R.id.shop_facadePhoto:
                    imageIndex = 5;
                    showPortraitDialog();
                    break;
                case R.id.shop_checkoutCounterPhoto:
                    imageIndex = 6;
                    showPortraitDialog();

                    break;
                case R.id.shop_businessPhoto:
                    imageIndex = 7;
                    showPortraitDialog();

                    break;
                case R.id.button_sumit:
                    if (loginBean == null) {
                        loginBean = SharedPreferencesHelper.load(this, BaiyeLoginBean.class);
                    }
                    // Both a login and a loaded merchant id are required. The toast says the login
                    // timed out even when only the merchant info is missing.
                    if (loginBean != null && id != -1000) {

                        shopOtherMessagePresenter.update(loginBean.getUserId(), id, loginBean.getToken(), frontIdCard, reverseIdCard, handinIdCard, bizLicence, permitsAccounts, facadePhoto, checkoutCounterPhoto, businessPhoto);
                    } else {
                        ToastUtils.makeText(this, "登录超时");
                    }
                    break;
                default:
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void deletImage(Object t, int flag) {
        imageIndex = flag;
        switch (flag) {
            case 0:
                frontIdCard = null;
                break;
            case 1:
                reverseIdCard = null;
                break;
            case 2:
                handinIdCard = null;
                break;
            case 3:
                bizLicence = null;
                break;
            case 4:
                permitsAccounts = null;
                break;
            case 5:
               facadePhoto = null;
                break;
            case 6:
                checkoutCounterPhoto = null;
                break;
            case 7:
                businessPhoto = null;
                break;
            default:
                break;
        }

        // A flag at or past the list size changes no field and skips the view reset.
        if (flag<addImageViewList.size()){
        addImageViewList.get(flag).getImageView().setImageResource(R.drawable.invitation_apply_addimg);
        }

    }

    /**
     * 处理上传图片和商户信息请求的结果
     */
    private void handleResult(Object o, String method) {
        try {
            // Closed before the switch, so the dialog goes away whatever the tag.
            promptDialog.dismiss();
            switch (method) {
//                上传图片
                case "uploadImage":
                    if (isCamare && mTempPhotoPath != null) {
                        deleteTempPhotoFile();
                    }
                    // The upload reply is cast to the bean. A different type throws
                    // ClassCastException, which the outer catch prints.
                    UploadImageBean.DataBean dataBean = (UploadImageBean.DataBean) o;
                    // With a null URL, the slot keeps its previous image and field.
                    if (dataBean.getUrl() != null) {

                    // Loads into the slot at imageIndex as it stands now, and the switch then
                    // writes the same URL to that slot's field. For example, with imageIndex 3
                    // both shop_bizLicence and bizLicence are updated.
                    addImageViewList.get(imageIndex).loadImage(dataBean.getUrl(), R.drawable.invitation_apply_addimg,R.drawable.background_filletr_gray);
                        switch (imageIndex) {
                            case 0:
                                frontIdCard = dataBean.getUrl();

                                break;
                            case 1:
                                reverseIdCard = dataBean.getUrl();

                                break;
                            case 2:
                                handinIdCard = dataBean.getUrl();

                                break;
                            case 3:
                                bizLicence = dataBean.getUrl();

                                break;
                            case 4:
                                permitsAccounts = dataBean.getUrl();

                                break;
                            case 5:
                                 facadePhoto= dataBean.getUrl();

                                break;
                            case 6:
                                checkoutCounterPhoto = dataBean.getUrl();

                                break;
                            case 7:
                                businessPhoto = dataBean.getUrl();

                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case "merchanInfo":

                    // The result is parsed from its toString, so o must render as the JSON body.
                    // Success means errno 0 with data present; anything else shows a toast and
                    // closes the screen.
                    merchantInfoBean = gson.fromJson(o.toString(), MerchantInfoBean.class);
                    if (merchantInfoBean != null && merchantInfoBean.getErrno() == 0 && merchantInfoBean.getData() != null) {
                        // The view update is posted through the handler rather than done inline.
                        handler.sendEmptyMessage(INIT_DATE);
                    } else {
                        ToastUtils.makeText(this, "请求异常");
                        finish();
                    }
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the activity. As an anonymous inner class it holds a reference to the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case INIT_DATE:
                        if (merchantInfoBean!=null&&merchantInfoBean.getData()!=null){
                            MerchantInfoBean.DataBean.QualificationBean qualificationBean=merchantInfoBean.getData().getQualification();
                            // getMerchant is called without a null check. A null merchant throws
                            // into the catch before any slot is filled, and id stays -1000.
                            id=merchantInfoBean.getData().getMerchant().getId();
                            if (qualificationBean!=null){
//                                加载图片
                                shop_frontIdCard.loadImage(qualificationBean.getFrontIdCard(), R.drawable.invitation_apply_addimg,R.drawable.invitation_apply_addimg);
                                shop_reverseIdCard.loadImage(qualificationBean.getReverseIdCard(), R.drawable.invitation_apply_addimg,R.drawable.invitation_apply_addimg);
                                shop_handinIdCard.loadImage(qualificationBean.getHandinIdCard(), R.drawable.invitation_apply_addimg,R.drawable.invitation_apply_addimg);
                                shop_bizLicence.loadImage(qualificationBean.getBizLicence(), R.drawable.invitation_apply_addimg,R.drawable.invitation_apply_addimg);
                                shop_permitsAccounts.loadImage(qualificationBean.getPermitsAccounts(), R.drawable.invitation_apply_addimg,R.drawable.invitation_apply_addimg);
                                shop_facadePhoto.loadImage(qualificationBean.getFacadePhoto(), R.drawable.invitation_apply_addimg,R.drawable.invitation_apply_addimg);
                                shop_checkoutCounterPhoto.loadImage(qualificationBean.getCheckoutCounterPhoto(), R.drawable.invitation_apply_addimg,R.drawable.invitation_apply_addimg);
                                shop_businessPhoto.loadImage(qualificationBean.getBusinessPhoto(), R.drawable.invitation_apply_addimg,R.drawable.invitation_apply_addimg);
                                // The fields take the same values that were loaded into the slots,
                                // so a submit without changes sends those values back.
                                frontIdCard = qualificationBean.getFrontIdCard();
                                reverseIdCard =  qualificationBean.getReverseIdCard();
                                handinIdCard = qualificationBean.getHandinIdCard();
                                bizLicence =qualificationBean.getBizLicence();
                                permitsAccounts =qualificationBean.getPermitsAccounts();
                                facadePhoto =  qualificationBean.getFacadePhoto();
                                checkoutCounterPhoto = qualificationBean.getCheckoutCounterPhoto();
                                businessPhoto = qualificationBean.getBusinessPhoto();
                            }
                            // The merchant record's licence and facade replace any qualification
                            // values for these two slots, and the two views are reloaded to match.
                            bizLicence = merchantInfoBean.getData().getMerchant().getBizLicence();
                            facadePhoto =  merchantInfoBean.getData().getMerchant().getFacadePhoto();
                            shop_bizLicence.loadImage(bizLicence, R.drawable.invitation_apply_addimg,R.drawable.invitation_apply_addimg);
                            shop_facadePhoto.loadImage(facadePhoto, R.drawable.invitation_apply_addimg,R.drawable.invitation_apply_addimg);

                        }

                        break;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what calls requestCaneraQermissions again after a grant
        // for CAMERA_VALUE. No method here is annotated for codes 101 or 102.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
