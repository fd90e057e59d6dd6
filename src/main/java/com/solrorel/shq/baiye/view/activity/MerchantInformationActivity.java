/*
 * Displays and edits one merchant's shop record and sends it back for review. On start it asks the
 * presenter for the merchant named by the "data" intent extra. Every presenter reply comes back
 * through showResult, keyed by a string tag. A record reply is parsed with Gson and drawn through
 * the handler: a plain record (errno 0) is drawn in the INIT_DATE branch, and a change request
 * with before and after data (errno 1) is drawn by setModifyData, with changed fields tinted.
 * Images picked from the gallery or camera are uploaded, and the reply lands in the field or list
 * slot named by imageIndex, which must be set before the picker opens. handleSumit checks the
 * required fields in a fixed order and posts the whole record, or offers to cancel a pending
 * change request.
 */
package com.solrorel.shq.baiye.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.solrorel.shq.AppContext;
import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.bean.BaiyeLoginBean;
import com.solrorel.shq.baiye.bean.BaseBean;
import com.solrorel.shq.baiye.bean.CategoryBean;
import com.solrorel.shq.baiye.bean.InvitationBean;
import com.solrorel.shq.baiye.bean.MerchantInfoBean;
import com.solrorel.shq.baiye.bean.MerchantInfoModifyBean;
import com.solrorel.shq.baiye.bean.TimeRangeBean;
import com.solrorel.shq.baiye.bean.UploadImageBean;
import com.solrorel.shq.baiye.dialog.BIgImageDialog;
import com.solrorel.shq.baiye.dialog.BottomSlideDialog;
import com.solrorel.shq.baiye.dialog.CategoryWheelViewDialog;
import com.solrorel.shq.baiye.dialog.InvitationAreaDialog;
import com.solrorel.shq.baiye.dialog.TimeWheelViewDialog;
import com.solrorel.shq.baiye.dialog.TipsDialog;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.map.AddressActivity;
import com.solrorel.shq.baiye.presenter.MerchantInformationPresenter;
import com.solrorel.shq.baiye.utils.LogUtils;
import com.solrorel.shq.baiye.utils.SharedPreferencesHelper;
import com.solrorel.shq.baiye.utils.StringTools;
import com.solrorel.shq.baiye.utils.ToastUtils;
import com.solrorel.shq.baiye.view.activity.youhui.SettingBussinessVoucherActivity;
import com.solrorel.shq.baiye.widget.AddImageView;
import com.solrorel.shq.baiye.widget.AddImageViewLinearLayout;
import com.solrorel.shq.baiye.widget.LinearLayoutInputView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as the presenter's view and as the listener for clicks, image widgets and area selection.
 * All these callbacks run on this one instance and read and write the same fields below.
 */
public class MerchantInformationActivity extends BaseActivity implements View.OnClickListener, AddImageView.AddImageViewListener, InvitationAreaDialog.AreaSelectListener, AddImageViewLinearLayout.AddImageViewLinearLayoutListener {
    /**
     * Request codes for startActivityForResult. They must stay distinct from GET_ADDRESS (3),
     * because onActivityResult tells the results apart only by this code.
     */
    private static final int GALLERY_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;
    /**
     * Message codes for the handler: 103 draws a plain record, 104 draws a change request, and 105
     * resets colours and editability and then reloads the record.
     */
    private final int INIT_DATE = 103;
    private final int INIT_DATE_MODIFY = 104;
    private final int INIT_DATE_MODIFY_CANCEL = 105;
    ImageView heatBacke;
    TextView tvBasetitleTitle;
    TextView shopProvice;
    EditText shopArea;
    EditText shopRemarks;
    EditText shopIntroduce;
    LinearLayout invitationAgreementLL;
    ImageView invitationAgreement;
    Button buttonSumit;
    AddImageViewLinearLayout addImage_layout;
    AddImageView shopBizLicence;
    AddImageView shopFacadePhoto;
    private TipsDialog tipsDialog;
    private TipsDialog modifycancelDialog;
    TextView shopOpenTime;
    TextView shopTimeRange;
    LinearLayoutInputView shopUserName;
    LinearLayoutInputView shopRecommendName;
    LinearLayoutInputView shopRecommendPhone;
    LinearLayoutInputView shopPhone;
    LinearLayout shop_remarks_ll;
    TextView shopClassification;
    TextView shopWayEntry;
    LinearLayout llBasetitle;
    TextView shopCategory;
    LinearLayoutInputView shopName;
    LinearLayoutInputView shopTlle;
    TextView information_examine_title;
    TextView information_examine_tips;
    TextView information_examine_other;
    View info_head;
    ImageView information_examine_icon;
    TextView tv_basetitle_ok;
    public PromptDialog promptDialog;
    private TimeRangeBean timeRangeBean;
    /**
     * Set to true for camera uploads and false for gallery uploads in onActivityResult, just
     * before the upload starts.
     */
    private boolean isCamare = true;
    private BottomSlideDialog mBottomSlideDialog;
    private InvitationAreaDialog invitationAreaDialog;
    private MerchantInformationPresenter merchantInformationPresenter;
    /**
     * Path where the camera app writes its photo. It stays null until takePhoto runs, and
     * onActivityResult skips a camera result while it is null.
     */
    private String mTempPhotoPath;
    private Uri imageUri;
    /**
     * Index into timeRangeBean.timeName. For example, 1 shows the one-year label, and the value is
     * sent as is on submit.
     */
    int timeRange;
    /**
     * Set either by the address screen or from the record's lat/lng strings; handleSumit passes it
     * to the presenter unchanged.
     */
    private LatLng latLng;
    String province;
    String city;
    String county;
    String address;
    /**
     * URLs of the uploaded licence and front photo. When either is null or empty, submit is
     * blocked; deletImage sets them back to null.
     */
    private String bizLicence;
    private String facadePhoto;
    String userid;
    private String openTime;//营业时间
    private String introduce;//简介
    /**
     * Merchant id. It stays -1000 when the intent has no "data" extra, and the coupon button does
     * nothing while it holds that value. The INIT_DATE branch replaces it with the loaded record's
     * id.
     */
    private int id = -1000;
    int shopWay;
    String mobile;
    private String classification;
    /**
     * When true, Back and the header back icon first show a confirmation dialog. It is cleared
     * while a review is pending, so leaving the screen then needs no confirmation.
     */
    private boolean isShowTips = true;
    private BaiyeLoginBean loginBean;
    private CategoryWheelViewDialog categoryWheelViewDialog;
    private CategoryWheelViewDialog timeRangeWheelViewDialog;
    private TimeWheelViewDialog timeWheelViewDialog;
    private BIgImageDialog bIgImageDialog;
    private MerchantInfoBean merchantInfoBean;
    private MerchantInfoModifyBean merchantInfoModifyBean;
    private MerchantInfoModifyBean.DataBean.AfterDataBean afterDataBean;
    private MerchantInfoModifyBean.DataBean.BeforeDataBean beforeDataBean;
    private String wayEntry;
    /**
     * Index into shopClassificationList. It is set by the classification wheel (tag 3) or taken
     * from the loaded record.
     */
    private int storeType;//店铺分类
    Gson gson = new Gson();
    /**
     * Both come from a change-request reply. The pair errno 1 and status 0 marks a pending change,
     * which turns the submit button into a cancel button.
     */
    private int status = 0;//审核状态
    private int errno = 0;
    String categoryName;
    String inviterName;
    String inveteMobile;
    private boolean isShowImage = false;
    /**
     * Says where the next upload lands: -2 is the licence, -1 is the front photo, and 0 or more is
     * a slot in the shop image list. The starting value -3 matches none of these, so hanldleImage
     * ignores it.
     */
    private int imageIndex = -3;
    private List<String> shopWayEntryList;
    private List<String> shopClassificationList;
    /**
     * imageURlList and imageUrlthumbnailList are kept parallel, so one index points to the same
     * image in both. Every insert and removal below touches both lists.
     */
    List<AddImageView> addImageViewList = new ArrayList<>();
    List<LinearLayout> addImageLinearLayout = new ArrayList<>();
    List<String> imageURlList = new ArrayList<>();
    List<String> imageUrlthumbnailList = new ArrayList<>();
    /**
     * Parallel to categoryList. A wheel position picks the name from categoryList and the id from
     * this list at the same index.
     */
    private List<CategoryBean.CategoryEntitiesBean> categoryEntitiesBeanList = new ArrayList<>();
    private List<String> categoryList = new ArrayList<>();
    int categoryId;
    boolean isModify = false;
    String contact;
    String contactTel;
    String remarks;
    String name;
    /**
     * Request code for the address screen, checked in onActivityResult.
     */
    private static final int GET_ADDRESS = 3;
    private String uploader;
    /**
     * Request codes for the direct ActivityCompat permission calls in pickFromGallery (101) and
     * takePhoto (102).
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;
    /**
     * 拍照
     */
    private static final int CAMERA_VALUE = 1;

    /**
     * initView uses the presenter and the prompt dialog created in initBundleData, so it relies on
     * initBundleData having run first.
     */
    @Override
    protected void init() {
        initView();
    }

    @Override
    protected void initBundleData() {
        //默认隐藏输入法
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The presenter gets this activity as both context and view, so its replies arrive in
        // showResult and showError.
        merchantInformationPresenter = new MerchantInformationPresenter(this, this);
        // The saved login supplies the token and user id used for category loading and for submit.
        loginBean = SharedPreferencesHelper.load(MerchantInformationActivity.this, BaiyeLoginBean.class);
        invitationAreaDialog = new InvitationAreaDialog(this, this);
        promptDialog = new PromptDialog(this);
        timeRangeBean = new TimeRangeBean();
        // The labels and codes are parallel arrays. Wheel position p shows timeName[p] and stores
        // timeRange[p], so position 2 gives code 2.
        timeRangeBean.timeName = new String[]{"半年", "一年", "一年半", "两年"};
        timeRangeBean.timeRange = new int[]{0, 1, 2, 3};
        tvBasetitleTitle.setText("商家信息");
        // The shop image grid accepts up to 8 images and reports picks and deletions back to this
        // activity.
        addImage_layout.reloadAddImage();
        addImage_layout.setMaxLenght(8);
        addImage_layout.setAddImageViewListener(this);
        shopBizLicence.setAddImageViewListener(this);
        shopFacadePhoto.setAddImageViewListener(this);
        // These tags match the imageIndex values -2 and -1 that hanldleImage and deletImage test.
        shopBizLicence.setImageTag(-2);
        shopFacadePhoto.setImageTag(-1);

        // The resource arrays are read once. storeType indexes shopClassificationList directly.
        shopClassificationList = Arrays.asList(getResources().getStringArray(R.array.shop_classification));
        shopWayEntryList = Arrays.asList(getResources().getStringArray(R.array.shop_way_entry));

        // The default of 0 means handleSumit skips recommender name and phone unless loaded
        // recommender data or the entry mode picker sets a non-zero value.
        shopWay = 0;
        // Turns the title bar's right button into the entry to coupon management, handled in
        // onClick.
        tv_basetitle_ok.setText("优惠管理");
    }

    /**
     * Sets text colours, reads the merchant id, and starts the record request with a loading
     * indicator. The reply clears the indicator in showResult.
     */
    private void initView() {
        llBasetitle.setBackgroundResource(R.drawable.shape_head_bg);
        shopRecommendName.setVisibility(View.GONE);
        shopRecommendPhone.setVisibility(View.GONE);
        // The recommender fields are read-only here; only loaded data fills them.
        shopRecommendName.getEdittextView().setEnabled(false);
        shopRecommendPhone.getEdittextView().setEnabled(false);
        shopRecommendName.getEdittextView().setTextColor(getResources().getColor(R.color.text_black));
        shopRecommendPhone.getEdittextView().setTextColor(getResources().getColor(R.color.text_black));
        shopUserName.getEdittextView().setTextColor(getResources().getColor(R.color.text_black));
        shopPhone.getEdittextView().setTextColor(getResources().getColor(R.color.text_black));
        shopWayEntry.setTextColor(getResources().getColor(R.color.text_black));
        shopClassification.setTextColor(getResources().getColor(R.color.text_black));
        shopName.getEdittextView().setTextColor(getResources().getColor(R.color.text_black));
        shopTlle.getEdittextView().setTextColor(getResources().getColor(R.color.text_black));
        // Uses -1000 when the extra is missing, and that value is still passed to the presenter.
        id = getIntent().getIntExtra("data", -1000);
        // The reply comes back in showResult under the tag "merchantMinfo".
        merchantInformationPresenter.merchantMinfo(id);
        shop_remarks_ll.setVisibility(View.GONE);
        promptDialog.showLoading("加载中...");

    }

    /**
     * Dismisses the loading indicator first, for every tag, then dispatches on the tag. Any
     * exception inside, such as a failed cast or parse, is caught and printed, and the screen
     * stays as it was.
     */
    @Override
    public void showResult(Object data, String tag) {
        try {
            promptDialog.dismiss();
            switch (tag) {
                case "uploadImage":
                    UploadImageBean.DataBean dataBean = (UploadImageBean.DataBean) data;
                    if (dataBean.getUrl() != null) {
                        // A non-negative index is a slot in the shop image grid. If the slot
                        // exists, both lists are replaced in place; otherwise both get an append.
                        // For example, with 3 images, index 1 replaces the second image and index
                        // 3 appends a fourth.
                        if (imageIndex >= 0) {//店铺图片列表中的图片
                            addImage_layout.hanldleImage(dataBean.getUrl(), dataBean.getThumbnail());
                            if (imageIndex < imageURlList.size()) {
                                imageURlList.remove(imageIndex);
                                imageURlList.add(imageIndex, dataBean.getUrl());
                                imageUrlthumbnailList.remove(imageIndex);
                                imageUrlthumbnailList.add(imageIndex, dataBean.getThumbnail());
                            } else {
                                imageURlList.add(dataBean.getUrl());
                                imageUrlthumbnailList.add(dataBean.getThumbnail());
                            }
                        } else {
                            // A negative index is the licence (-2) or the front photo (-1);
                            // hanldleImage picks between them.
                            hanldleImage(dataBean.getUrl(), dataBean.getThumbnail());
                        }
                    }

                    break;
                case "category":
                    // Rebuilds the name list from the reply. The wheel dialog is created once with
                    // tag 0, so later picks route to the category branch of
                    // wheelViewSelectListener.
                    categoryEntitiesBeanList = (List<CategoryBean.CategoryEntitiesBean>) data;
                    categoryList = new ArrayList<>();
                    if (categoryEntitiesBeanList != null) {
                        for (int i = 0; i < categoryEntitiesBeanList.size(); i++) {
                            categoryList.add(categoryEntitiesBeanList.get(i).name);
                        }
                        if (categoryWheelViewDialog == null) {
                            categoryWheelViewDialog = new CategoryWheelViewDialog(this, wheelViewSelectListener, 0);
                        }
                        categoryWheelViewDialog.show(categoryList);
                    }

                    break;
                case "allArea":
                    // Area data only goes to the area dialog; nothing here keeps it.
                    List listBeans = (List) data;
                    if (invitationAreaDialog != null) {
                        invitationAreaDialog.setDate(listBeans);
                    }
                    break;
                case "merchantMinfo":
                    // First parses into BaseBean only to read errno, then parses the same string
                    // again into the bean that matches it. Gson returns null for an empty body,
                    // which leads to the error toast.
                    BaseBean bean = gson.fromJson((String) data, BaseBean.class);
                    if (bean != null) {
                        if (bean.errno == 0) {
                            merchantInfoBean = gson.fromJson((String) data, MerchantInfoBean.class);
                            if (merchantInfoBean.getData() != null) {
                                // Drawing is posted to the handler rather than done inline.
                                handler.sendEmptyMessage(INIT_DATE);
                            }
                        } else if (bean.errno == 1) {//如果errno为1，则继续走修改接口
                            merchantInfoModifyBean = gson.fromJson((String) data, MerchantInfoModifyBean.class);//修改后的数据
                            if (merchantInfoModifyBean.getData() != null) {
                                handler.sendEmptyMessage(INIT_DATE_MODIFY);
                            }
                        }

                    } else {
                        showToast("请求异常");
                    }
                    break;
                case "postSave":
                    // Code 0 closes the screen through finish, so the caller gets result 2. Any
                    // other code, or a null bean, shows a failure toast and keeps the form.
                    InvitationBean mInvitationBean = (InvitationBean) data;
                    if (mInvitationBean != null && mInvitationBean.getCode() == 0) {
                        finish();
                    } else {
                        ToastUtils.makeText(mContext, "提交失败");
                    }

                    break;
                // The reply to the cancel request in showmodifycancelDialog closes the screen.
                case "cancerModify":
                    finish();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(ApiException e, String tag) {
        // Clears the image flag and the loading indicator. No message is shown to the user.
        isShowImage = false;
        promptDialog.dismiss();
    }

    /**
     * Every exit through finish returns result code 2, including super.onBackPressed, which ends
     * in finish.
     */
    @Override
    public void finish() {
        // 结果码需在 finish 之前设置才会返回给调用方
        setResult(2);
        super.finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_merchant_information;
    }

    /**
     * Builds a new bottom dialog each time and replaces mBottomSlideDialog. The album and camera
     * paths dismiss the dialog through that field, so it must hold the latest one.
     */
    public void showPortraitDialog() {
        MyOnClickListener listener = new MyOnClickListener();
        View view = View.inflate(getApplicationContext(), R.layout.dialog_portraint, null);
        Button selectAlbum = (Button) view.findViewById(R.id.album_selection_bt);
        Button camare = (Button) view.findViewById(R.id.camera_bt);
        Button dismiss = (Button) view.findViewById(R.id.dismiss_bt);
        selectAlbum.setOnClickListener(listener);
        camare.setOnClickListener(listener);
        dismiss.setOnClickListener(listener);
        mBottomSlideDialog = new BottomSlideDialog(this, R.style.ActionSheetDialogStyle);
        mBottomSlideDialog.setContentView(view);
        mBottomSlideDialog.show();
    }

    /**
     * 使用 EasyPermissions
     */
    @AfterPermissionGranted(CAMERA_VALUE)
    public void requestCaneraQermissions() {
        // Needs both storage-write and camera permission. If either is missing, EasyPermissions
        // asks under CAMERA_VALUE, and the @AfterPermissionGranted annotation lets it run this
        // method again once both are granted.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            takePhoto();
        } else {
            EasyPermissions.requestPermissions(this, "需要开启相机权限", CAMERA_VALUE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }
    }

    /**
     * Checks write permission again through ActivityCompat. If it is missing, it requests it under
     * code 102 instead of opening the camera.
     */
    private void takePhoto() {
        //申请WRITE_EXTERNAL_STORAGE权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
        } else {
            // 已有权限
            mBottomSlideDialog.dismiss();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // A fixed file name in the external storage root, so each capture overwrites the one
            // before.
            mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + "photo.jpg";
            LogUtils.e(" camare ", "---mTempPhotoPath------" + mTempPhotoPath);
            Uri imageFileUri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageFileUri = FileProvider.getUriForFile(mContext, "com.solrorel.shq.fileprovider", new File(mTempPhotoPath));
            } else {
                imageFileUri = Uri.fromFile(new File(mTempPhotoPath));
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
            // With EXTRA_OUTPUT set, the photo is written to mTempPhotoPath. onActivityResult
            // reads it from there rather than from the returned intent.
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        }
    }

    /**
     * Deletes the file only when it exists and is a regular file. mTempPhotoPath must not be null,
     * because new File(null) throws.
     */
    private void deleteTempPhotoFile() {
        File tempFile = new File(mTempPhotoPath);
        if (tempFile.exists() && tempFile.isFile()) {
            tempFile.delete();
        }
    }

    /**
     * Acts only on RESULT_OK, so a cancelled pick leaves every field as it was. Each upload reply
     * comes back in showResult as "uploadImage".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case GALLERY_REQUEST_CODE:
                    // The gallery returns the chosen image's URI in the intent data, and that URI
                    // is uploaded directly.
                    if (intent != null) {
                        isCamare = false;
                        imageUri = intent.getData();
                        promptDialog.showLoading("提交中...");
                        merchantInformationPresenter.Uploadimager(imageUri);
                    }
                    break;
                case CAMERA_REQUEST_CODE:
                    // The camera result carries no data because EXTRA_OUTPUT was set, so the file
                    // at the saved path is uploaded.
                    if (mTempPhotoPath != null) {
                        isCamare = true;
                        File file = new File(mTempPhotoPath);
                        promptDialog.showLoading("提交中...");
                        merchantInformationPresenter.Uploadimager(Uri.fromFile(file));
                    }

                    break;
                case GET_ADDRESS:
                    // The address screen returns the region as separate extras; "district" fills
                    // the county.
                    province = intent.getExtras().getString("province");
                    city = intent.getExtras().getString("city");
                    county = intent.getExtras().getString("district");
                    address = intent.getExtras().getString("address");
                    shopProvice.setText(province + " " + city + " " + county);
                    shopArea.setText(address);
                    // The coordinates come inside a nested bundle under "LatLng".
                    Bundle bundle = intent.getExtras().getBundle("bundle");
                    latLng = bundle.getParcelable("LatLng");
                    break;

            }
        }

    }

    /**
     * Dispatches on the view id. The image and picker cases store state that later callbacks read.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_basetitle_ok:
                // Opens coupon settings only when a real merchant id is known, storing it in
                // AppContext as a string first.
                if (id != -1000) {
                    AppContext.setMerid("" + id);
                    mContext.startActivity(new Intent(mContext, SettingBussinessVoucherActivity.class));
                }
                break;
            case R.id.shop_category://店铺类目
                // The first tap fetches categories, and showResult then shows the wheel. Later
                // taps reuse the cached names and dialog.
                if (categoryList != null && categoryList.size() > 0 && categoryWheelViewDialog != null) {
                    categoryWheelViewDialog.show(categoryList);
                } else {
                    merchantInformationPresenter.getCategory(loginBean.getToken());
                }
                break;
            case R.id.shop_provice:
                // Passes the current values so the address screen can start from them. The result
                // returns under GET_ADDRESS.
                AddressActivity.startActivity(this, province, city, county, address, latLng, GET_ADDRESS);
                break;
            case R.id.button_sumit://提交
                handleSumit();
                break;
            case R.id.heat_backe://返回
                if (isShowTips) {
                    showTipsDialog();
                } else {
                    finish();
                }
                break;
            case R.id.invitation_agreement_ll://协议
            case R.id.invitation_agreement:
                // Toggles the agreement checkbox. Selecting it also shows the agreement image;
                // clearing it only unselects.
                if (!invitationAgreement.isSelected()) {
                    if (bIgImageDialog == null) {
                        bIgImageDialog = new BIgImageDialog(this);
                    }
                    bIgImageDialog.show(R.drawable.shangjia);
                    invitationAgreement.setSelected(true);
                } else {
                    invitationAgreement.setSelected(false);
                }
                break;
            case R.id.shop_openTime:
                // Created once. A pick sets both the visible label and openTime, which submit
                // sends.
                if (timeWheelViewDialog == null) {
                    timeWheelViewDialog = new TimeWheelViewDialog(this, new TimeWheelViewDialog.WheelViewSelectListener() {
                        @Override
                        public void selectitem(String item) {
                            shopOpenTime.setText(item);
                            openTime = item;
                        }
                    });
                }
                timeWheelViewDialog.show();
                break;
            case R.id.shop_classification://店铺分类
                // One dialog instance serves both the classification and the time-range pickers.
                // Its constructor tag comes from whichever is tapped first, and each show call
                // passes its own tag, here 3.
                if (timeRangeWheelViewDialog == null) {
                    timeRangeWheelViewDialog = new CategoryWheelViewDialog(this, wheelViewSelectListener, 3);
                }
                timeRangeWheelViewDialog.show(shopClassificationList, 3);
                break;
            case R.id.shop_timeRange://入驻时间
                if (timeRangeWheelViewDialog == null) {
                    timeRangeWheelViewDialog = new CategoryWheelViewDialog(this, wheelViewSelectListener, 1);
                }
                // Same shared dialog as the classification picker, shown with the time labels and
                // tag 1.
                timeRangeWheelViewDialog.show(Arrays.asList(timeRangeBean.timeName), 1);
                break;
            case R.id.shop_facadePhoto://上传正面图片
                showPortraitDialog();
                // imageIndex is set right after the dialog opens but before any pick can return,
                // so the upload reply goes to the front photo.
                imageIndex = -1;
                shopFacadePhoto.setImageTag(-1);
                break;
            case R.id.shop_bizLicence://上传营业执照
                showPortraitDialog();
                imageIndex = -2;
                shopBizLicence.setImageTag(-2);
                break;
            default:
                break;

        }
    }

    /**
     * Stores the uploaded URL and shows it in the licence slot (-2) or front-photo slot (-1),
     * chosen by imageIndex. Any other index changes nothing.
     */
    public void hanldleImage(String imgurl, String thumbimgurl) {
        if (imageIndex == -2) {
            bizLicence = imgurl;
            shopBizLicence.loadImage(imgurl, R.drawable.invitation_apply_addimg, R.drawable.invitation_apply_addimg);

        } else if (imageIndex == -1) {
            facadePhoto = imgurl;
            shopFacadePhoto.loadImage(imgurl, R.drawable.invitation_apply_addimg, R.drawable.invitation_apply_addimg);
        }
    }

    @Override
    public void deletImage(Object dataBean, int deleteViewTag) {
        if (deleteViewTag == -2) {
            shopBizLicence.getImageView().setImageResource(R.drawable.invitation_apply_addimg);
            bizLicence = null;
        }
        if (deleteViewTag == -1) {
            shopFacadePhoto.getImageView().setImageResource(R.drawable.invitation_apply_addimg);
            facadePhoto = null;
        }
    }

    @Override
    public void getImage(int lenght, int addViewtag) {
        imageIndex = lenght;
        showPortraitDialog();
    }

    @Override
    public void deleteImage(int deleteViewTag, int position, int data) {
        if (position < imageUrlthumbnailList.size()) {
            imageUrlthumbnailList.remove(position);
        }
        if (position < imageURlList.size()) {
            imageURlList.remove(position);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case INIT_DATE_MODIFY:// 更改申请的数据
                        // Stops at once if no change-request data was parsed.
                        if (merchantInfoModifyBean == null || merchantInfoModifyBean.getData() == null) {
                            break;
                        }
                        errno = merchantInfoModifyBean.getErrno();
                        status = merchantInfoModifyBean.getData().getStatus();
                        afterDataBean = merchantInfoModifyBean.getData().getAfterData();
                        beforeDataBean = merchantInfoModifyBean.getData().getBeforeData();

                        // When status is 2 (change rejected), the fields show the data from before
                        // the change. Otherwise they show the data after it, with categoryName
                        // taken from the data level instead of the merchant.
                        if (errno == 1) {
                            MerchantInfoModifyBean.DataBean.MerchantBean data;
                            if (status == 2) {// 更改不通过时显示更改前的数据
                                data = beforeDataBean.getMerchant();
                                setModifyData(data.getContact(), data.getContactTel(), data.getInviterName(), data.getInveteMobile(), data.getName(), data.getCategory(), data.getCategoryName(), data.getMobile(), data.getProvince(),
                                        data.getCity(), data.getCounty(), data.getAddress(), data.getRemarks(), data.getFacadePhoto(), data.getBizLicence(), data.getTimeRange(), beforeDataBean.getImgUrls(), data.getStoreType(), data.getOpenTime(), data.getIntroduce(), merchantInfoModifyBean.getErrmsg(), status);
                            } else {
                                data = afterDataBean.getMerchant();
                                setModifyData(data.getContact(), data.getContactTel(), data.getInviterName(), data.getInveteMobile(), data.getName(), data.getCategory(), merchantInfoModifyBean.getData().categoryName, data.getMobile(), data.getProvince(),
                                        data.getCity(), data.getCounty(), data.getAddress(), data.getRemarks(), data.getFacadePhoto(), data.getBizLicence(), data.getTimeRange(), afterDataBean.getImgUrls(), data.getStoreType(),
                                        data.getOpenTime(), data.getIntroduce(), merchantInfoModifyBean.getErrmsg(), status);
                            }

                            // Coordinates are replaced only when both strings are non-empty.
                            if (!StringTools.isEmpty(data.getLat()) && !StringTools.isEmpty(data.getLng())) {
                                latLng = new LatLng(StringTools.strToDouble(data.getLat()), StringTools.strToDouble(data.getLng()));
                            }
                            // uploader is always read from the after data, even when the before
                            // data is shown. Only the string "1" shows assisted entry; anything
                            // else shows self entry.
                            uploader = afterDataBean.getMerchant().getUploader() + "";
                            if ("1".equals(uploader)) {
                                shopWayEntry.setText("协助入驻");
                            } else {
                                shopWayEntry.setText("自主入驻");
                            }
                        }
                        break;
                    case INIT_DATE:// 后台获取的数据
                        // Shows a loading indicator while the form is filled; it is dismissed
                        // further down, before the header is drawn.
                        promptDialog.showLoading("");
                        MerchantInfoBean.DataBean.MerchantBean data = merchantInfoBean.getData().getMerchant();
                        facadePhoto = merchantInfoBean.getData().getMerchant().getFacadePhoto();
                        if (!isEmpty(facadePhoto)) {
                            shopFacadePhoto.loadImage(facadePhoto, R.drawable.invitation_apply_addimg, R.drawable.invitation_apply_addimg);
                        }
                        bizLicence = merchantInfoBean.getData().getMerchant().getBizLicence();
                        if (!isEmpty(bizLicence)) {
                            shopBizLicence.loadImage(bizLicence, R.drawable.invitation_apply_addimg, R.drawable.invitation_apply_addimg);
                        }

                        // Both lists get the same full URLs, so the grid uses the full images as
                        // thumbnails.
                        if (merchantInfoBean.getData().getImgUrls() != null && merchantInfoBean.getData().getImgUrls().size() > 0) {
                            imageURlList.clear();
                            imageURlList.addAll(merchantInfoBean.getData().getImgUrls());
                            imageUrlthumbnailList.clear();
                            imageUrlthumbnailList.addAll(merchantInfoBean.getData().getImgUrls());
                            addImage_layout.setImageUrl(imageURlList, imageUrlthumbnailList);
                            addImage_layout.reloadAddImage();
                        }
                        shopUserName.getEdittextView().setText(data.getContact());
                        shopPhone.getEdittextView().setText(data.getContactTel());
                        inviterName = data.getInviterName();
                        inveteMobile = data.getInveteMobile();

                        shopName.getEdittextView().setText(data.getName());
                        shopTlle.getEdittextView().setText(data.getMobile());
                        shopArea.setText(data.getAddress());
                        shopRemarks.setText(data.getRemarks());
                        shopIntroduce.setText(data.getIntroduce());
                        shopOpenTime.setText(data.getOpenTime());

                        storeType = data.getStoreType();

                        // A non-empty recommender name or phone shows both fields and sets shopWay
                        // to 1, which makes handleSumit require both.
                        if (!isEmpty(inviterName)) {
                            shopRecommendName.getEdittextView().setText(inviterName);
                            shopRecommendName.setVisibility(View.VISIBLE);
                            shopRecommendPhone.setVisibility(View.VISIBLE);
                            shopWay = 1;
                        }
                        if (!isEmpty(inveteMobile)) {
                            shopRecommendName.setVisibility(View.VISIBLE);
                            shopRecommendPhone.setVisibility(View.VISIBLE);
                            shopRecommendPhone.getEdittextView().setText(inveteMobile);
                            shopWay = 1;
                        }
                        // storeType indexes the resource list directly; a negative value leaves
                        // the label unchanged.
                        if (storeType >= 0) {
                            shopClassification.setText(shopClassificationList.get(storeType));
                        }
                        openTime = data.getOpenTime();
                        introduce = data.getIntroduce();
                        categoryId = data.getCategory();
                        categoryName = data.getCategoryName();
                        shopCategory.setText(categoryName);

                        province = data.getProvince();
                        city = data.getCity();
                        county = data.getCounty();

                        uploader = data.getUploader();
                        if ("1".equals(uploader)) {
                            shopWayEntry.setText("协助入驻");
                        } else {
                            shopWayEntry.setText("自主入驻");
                        }

                        // Replaces the intent id with the record's own id, which submit and the
                        // coupon button then use.
                        id = data.getId();
                        isModify = true;
                        if (!isEmpty(province) && !isEmpty(city) && !isEmpty(county)) {
                            shopProvice.setText(province + " " + city + " " + county);
                        }
                        // timeRange indexes the four labels of timeRangeBean.timeName.
                        timeRange = data.getTimeRange();
                        promptDialog.dismiss();
                        shopTimeRange.setText(timeRangeBean.timeName[timeRange]);
                        if (!StringTools.isEmpty(data.getLat()) && !StringTools.isEmpty(data.getLng())) {
                            latLng = new LatLng(StringTools.strToDouble(data.getLat()), StringTools.strToDouble(data.getLng()));
                        }
                        //status : 0审核中 1审核通过 2审核不通过
                        if (data.getStatus() == 1) {
                            information_examine_icon.setImageResource(R.drawable.merchant_information_ok);//icon
                            information_examine_title.setText("店铺审核通过");
                            information_examine_tips.setText("您的店铺入驻申请已通过");
                            information_examine_other.setVisibility(View.GONE);
                            buttonSumit.setText("提交更改申请");
                        } else if (data.getStatus() == 2) {
                            tvBasetitleTitle.setText("基本信息管理");
                            information_examine_icon.setImageResource(R.drawable.merchant_information_not);//icon
                            information_examine_title.setText("店铺审核不通过!");
                            info_head.setVisibility(View.VISIBLE);
                            information_examine_tips.setText("您的店铺入驻申请审核不通过，请重新提交审核");
                            information_examine_other.setText("原因：" + merchantInfoBean.getErrmsg());
                            invitationAgreementLL.setVisibility(View.GONE);
                            buttonSumit.setText("重新提交");
                        } else if (data.getStatus() == 0) {
                            tvBasetitleTitle.setText("基本信息管理");
                            information_examine_icon.setImageResource(R.drawable.merchant_information_ing);//icon
                            information_examine_title.setText("店铺审核中!");
                            information_examine_tips.setText("您的店铺入驻申请正在审核中，请耐心等候！");
                            if (!StringTools.isEmpty(merchantInfoBean.getErrmsg())) {
                                information_examine_other.setText("审核时长：" + merchantInfoBean.getErrmsg());
                            }

                            setEditClickbale(false);
                            isShowTips = false;
                            invitationAgreementLL.setVisibility(View.GONE);
                            buttonSumit.setVisibility(View.INVISIBLE);
                            info_head.setVisibility(View.VISIBLE);
                        }
                        // Shows the header for every status, including values other than 0, 1 and
                        // 2.
                        info_head.setVisibility(View.VISIBLE);
                        break;

                    // Resets colours and editability, relabels the button, and asks the presenter
                    // for the record again.
                    case INIT_DATE_MODIFY_CANCEL:
                        setDefultColor();
                        setEditClickbale(true);
                        buttonSumit.setText("确定修改");
                        if (promptDialog != null) {
                            promptDialog.showLoading("");
                        }
                        merchantInformationPresenter.merchantMinfo(id);
                        break;
                }

            } catch (Exception e) {
                promptDialog.dismiss();
                e.printStackTrace();
            }
        }
    };

    /**
     * Called by the area dialog; stores the three parts and shows them separated by spaces.
     */
    @Override
    public void areaSelect(String provice, String city, String county) {
        shopProvice.setText(provice + " " + city + " " + county);
        this.province = provice;
        this.city = city;
        this.county = county;
    }

    /**
     * The area dialog asks for data through this callback, and the reply returns to it through
     * showResult under "allArea".
     */
    @Override
    public void getAllArea(String url) {
        if (merchantInformationPresenter != null) {
            merchantInformationPresenter.getAllArea(url);
        }
    }

    /**
     * If a change request is pending (errno 1 and status 0), the button cancels it instead of
     * submitting. Otherwise each check runs in the order the form shows its fields, and the first
     * one that fails shows a toast and returns.
     */
    private void handleSumit() {
        if (errno == 1 && status == 0) {//如果在审核等待中，点此按钮则取消本次审核申请
            if (promptDialog != null) {
                promptDialog.dismiss();
            }

            showmodifycancelDialog();
            return;
        }

        if (isEmpty(shopClassification.getText().toString())) {
            ToastUtils.makeText(this, "请选择店铺分类");
            return;
        }
        if (isEmpty(shopOpenTime.getText().toString())) {
            ToastUtils.makeText(this, "请选择营业时间");
            return;
        }

        if (isEmpty(shopUserName.getEditText())) {
            ToastUtils.makeText(this, "请输入您的姓名");
            return;
        }
        if (isEmpty(shopPhone.getEditText())) {
            ToastUtils.makeText(this, "请输入手机号码");
            return;
        }
        if (shopWay != 0) {//shopWay ０：自主入驻，1:协助入驻
            if (isEmpty(shopRecommendName.getEditText())) {
                ToastUtils.makeText(this, "请输入推荐人姓名");
                return;
            }

            if (isEmpty(shopRecommendPhone.getEditText())) {
                ToastUtils.makeText(this, "请输入推荐人电话号码");
                return;
            }
        }
        if (isEmpty(shopName.getEditText())) {
            ToastUtils.makeText(this, "请输入店铺名称");
            return;
        }

        if (isEmpty(shopCategory.getText().toString())) {
            ToastUtils.makeText(this, "请选择店铺类型");
            return;
        }

        if (isEmpty(shopTimeRange.getText().toString())) {
            ToastUtils.makeText(this, "请选择入驻时间");
            return;
        }

        if (isEmpty(shopTlle.getEditText())) {
            ToastUtils.makeText(this, "请输入店铺服务电话");
            return;
        }

        if (isEmpty(shopProvice.getText().toString())) {
            ToastUtils.makeText(this, "请选择店铺所属地区");
            return;
        }

        if (isEmpty(shopArea.getText().toString())) {
            ToastUtils.makeText(this, "请输入详细地址");
            return;
        }
        if (isEmpty(shopIntroduce.getText().toString())) {
            ToastUtils.makeText(this, "请输入店铺介绍");
            return;
        }

        // The photos count only once uploaded: the URL fields are set by the upload reply, not by
        // the pick.
        if (isEmpty(facadePhoto)) {
            ToastUtils.makeText(this, "请上传店铺门头照");
            return;
        }

        if (isEmpty(bizLicence)) {
            ToastUtils.makeText(this, "请上传店铺营业执照");
            return;
        }


        // At least two shop images are needed; for example, one uploaded image blocks submit.
        if (imageURlList.size() < 2) {
            ToastUtils.makeText(this, "至少上传两张店铺图片");
            return;
        }


        // Values are read from the widgets at submit time. The recommender fields are read even
        // when shopWay is 0 and they are hidden.
        contact = shopUserName.getEditText();
        contactTel = shopPhone.getEditText();
        name = shopName.getEditText();//店铺名称
        mobile = shopTlle.getEditText(); //店铺服务电话
        address = shopArea.getText().toString();//详细地址
        remarks = shopRemarks.getText().toString();//备注信息
        introduce = shopIntroduce.getText().toString(); //店铺介绍
        inviterName = shopRecommendName.getEditText();//推荐人姓名
        inveteMobile = shopRecommendPhone.getEditText();//推荐人电话号码

        // Sends the collected fields, together with id, storeType, coordinates and the image URL
        // list, using the saved user id and token.
        merchantInformationPresenter.merchanthelpModify(loginBean.getUserId(), contact, contactTel, inviterName, inveteMobile, name, categoryId, categoryName, mobile, province, city, county, address, remarks, facadePhoto, bizLicence, timeRange, imageURlList, loginBean.getToken(), id, storeType, openTime, introduce, latLng);

    }

    /**
     * Only null and "" count as empty, so text made only of spaces passes the checks.
     */
    private boolean isEmpty(String ss) {
        if (ss == null || ss.equals("")) {
            return true;
        }
        return false;
    }

    /**
     * Created once. Confirming finishes the screen with result 2; cancelling only closes the
     * dialog.
     */
    private void showTipsDialog() {
        if (tipsDialog == null) {
            tipsDialog = new TipsDialog(this);
            tipsDialog.setContent("\t\t" + "若操作返回，当前的录入和修改的信息将会被清空。请谨慎操作。");
            tipsDialog.setQureListener(new TipsDialog.TipsDialogQureListener() {
                @Override
                public void qureListener() {
                    finish();
                }
            });

            tipsDialog.setCancelListener(new TipsDialog.TipsDialogCancelListener() {
                @Override
                public void cancelListener() {

                }
            });
        }
        tipsDialog.show();

    }

    /**
     * errno becomes 1 only after merchantInfoModifyBean has been checked as non-null, so the
     * confirm action can read its id. The "cancerModify" reply then finishes the screen.
     */
    private void showmodifycancelDialog() {
        if (modifycancelDialog == null) {
            modifycancelDialog = new TipsDialog(this);
            modifycancelDialog.setLeftText("否");
            modifycancelDialog.setRightText("是");
            modifycancelDialog.setContent("是否取消本次店铺信息更改申请");
            modifycancelDialog.setQureListener(new TipsDialog.TipsDialogQureListener() {
                @Override
                public void qureListener() {
                    if (merchantInformationPresenter != null) {
                        merchantInformationPresenter.cancerModify(merchantInfoModifyBean.getData().getId());
                    }
                }
            });

            modifycancelDialog.setCancelListener(new TipsDialog.TipsDialogCancelListener() {
                @Override
                public void cancelListener() {
                }
            });
        }


        modifycancelDialog.show();

    }

    /**
     * While a review is pending, isShowTips is false and Back leaves at once.
     */
    @Override
    public void onBackPressed() {
        if (isShowTips) {
            showTipsDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Handles the three buttons of the bottom dialog built in showPortraitDialog.
     */
    class MyOnClickListener implements View.OnClickListener {

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onClick(View view) {
            // The album button opens the gallery and the camera button goes through the
            // EasyPermissions check; both paths dismiss the dialog only once permission is in
            // place.
            switch (view.getId()) {
                case R.id.album_selection_bt:
                    // 从相册中选择
                    pickFromGallery();
                    break;
                case R.id.camera_bt:
                    requestCaneraQermissions();
                    break;
                case R.id.dismiss_bt:
                    mBottomSlideDialog.dismiss();
                    break;
            }
        }

        /**
         * Requests read permission under code 101 when it is missing. Otherwise it closes the
         * bottom dialog and opens the gallery.
         */
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        private void pickFromGallery() {
            //申请READ_EXTERNAL_STORAGE权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                    && ActivityCompat.checkSelfPermission(MerchantInformationActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(MerchantInformationActivity.this, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_STORAGE_READ_ACCESS_PERMISSION);
            } else {
                // 已有权限
                mBottomSlideDialog.dismiss();
                // ACTION_PICK on the external images collection with an image MIME type lets the
                // user pick a single image.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, GALLERY_REQUEST_CODE);
            }
        }
    }

    /**
     * 设置各输入项是否可编辑
     */
    private void setEditClickbale(boolean clickbale) {
        // Turns every input and image widget on or off together. It is called with false while a
        // review is pending and with true on reset.
        shopUserName.getEdittextView().setEnabled(clickbale);
        shopPhone.getEdittextView().setEnabled(clickbale);
        shopRecommendPhone.getEdittextView().setEnabled(clickbale);
        shopRecommendName.getEdittextView().setEnabled(clickbale);
        shopName.getEdittextView().setEnabled(clickbale);
        shopTlle.getEdittextView().setEnabled(clickbale);
        shopArea.setEnabled(clickbale);
        shopRemarks.setEnabled(clickbale);
        shopIntroduce.setEnabled(clickbale);
        shopClassification.setEnabled(clickbale);
        shopTimeRange.setEnabled(clickbale);
        shopCategory.setEnabled(clickbale);
        shopProvice.setEnabled(clickbale);
        shopOpenTime.setEnabled(clickbale);
        invitationAgreementLL.setEnabled(clickbale);
        invitationAgreement.setEnabled(clickbale);
        buttonSumit.setEnabled(clickbale);
        shopBizLicence.setViewEnable(clickbale);
        shopFacadePhoto.setViewEnable(clickbale);
        addImage_layout.setViewEnable(clickbale);
        shopBizLicence.setEnabled(clickbale);
        shopFacadePhoto.setEnabled(clickbale);

    }

    /**
     * 将内容设置成之前填写的内容，审核中的更改项以高亮颜色显示
     */
    private void setModifyData(String contact, String contactTel, String inviterName, String inveteMobile, String name, int category, String categoryName, String mobile, String province, String city, String county, String address, String remarks,
                               String facadePhoto, String bizLicence, int timeRange, List<String> imgUrls, int storeType, String openTime, String introduce, String message, int status) {
        // Fills the form from one side of a change request and redraws the header for the given
        // status. When errno is 1 and status is 0, it also tints every field whose after value
        // differs from its before value.
        promptDialog.showLoading("");
        this.bizLicence = bizLicence;
        this.facadePhoto = facadePhoto;

        //图片显示---------------start-------------------------*/
        if (!isEmpty(facadePhoto)) {
            // While a change is pending, the front photo is marked modified when its URL differs
            // from the before data.
            if (errno == 1 && status == 0) {
                boolean isModify = setModifyColor(facadePhoto, beforeDataBean.getMerchant().getFacadePhoto());
                if (isModify) {
                    shopFacadePhoto.setModify(true);
                    shopFacadePhoto.loadImage(facadePhoto, R.drawable.invitation_apply_addimg, R.drawable.invitation_apply_addimg);
                } else {
                    shopFacadePhoto.setModify(false);
                    shopFacadePhoto.loadImage(facadePhoto, R.drawable.invitation_apply_addimg, R.drawable.invitation_apply_addimg);
                }
            } else {
                shopFacadePhoto.setModify(false);
                shopFacadePhoto.loadImage(facadePhoto, R.drawable.invitation_apply_addimg, R.drawable.invitation_apply_addimg);
            }
        }
        if (!isEmpty(bizLicence)) {
            if (errno == 1 && status == 0) {
                // The licence comparison uses the after data's URL rather than the bizLicence
                // parameter.
                boolean isModify = setModifyColor(afterDataBean.getMerchant().getBizLicence(), beforeDataBean.getMerchant().getBizLicence());
                if (isModify) {
                    shopBizLicence.setModify(true);
                    shopBizLicence.loadImage(bizLicence, R.drawable.invitation_apply_addimg, R.drawable.invitation_apply_addimg);
                } else {
                    shopBizLicence.setModify(false);
                    shopBizLicence.loadImage(bizLicence, R.drawable.invitation_apply_addimg, R.drawable.invitation_apply_addimg);
                }
            } else {
                shopBizLicence.setModify(false);
                shopBizLicence.loadImage(bizLicence, R.drawable.invitation_apply_addimg, R.drawable.invitation_apply_addimg);
            }
        }

        if (imgUrls != null && imgUrls.size() > 0) {
            imageURlList.clear();
            imageURlList.addAll(imgUrls);
            imageUrlthumbnailList.clear();
            imageUrlthumbnailList.addAll(imgUrls);

            // While a change is pending, the grid gets the after list and the before list so it
            // can mark changes. Otherwise it gets null as the before list.
            if (errno == 1 && status == 0) {
                addImage_layout.setImageUrl(afterDataBean.getImgUrls(), afterDataBean.getImgUrls(), beforeDataBean.getImgUrls());
            } else {
                addImage_layout.setImageUrl(imgUrls, imageUrlthumbnailList, null);
            }
            addImage_layout.reloadAddImage();
        }

        //图片显示------------------end------------------------*/


        shopUserName.getEdittextView().setText(contact);
        shopPhone.getEdittextView().setText(contactTel);
        this.inviterName = inviterName;
        this.inveteMobile = inveteMobile;

        shopName.getEdittextView().setText(name);
        shopTlle.getEdittextView().setText(mobile);
        shopArea.setText(address);
        shopRemarks.setText(remarks);
        shopIntroduce.setText(introduce);
        shopOpenTime.setText(openTime);

        // As in INIT_DATE, either recommender value shows both fields and makes them required on
        // submit.
        if (!isEmpty(inviterName)) {
            shopRecommendName.getEdittextView().setText(inviterName);
            shopRecommendName.setVisibility(View.VISIBLE);
            shopRecommendPhone.setVisibility(View.VISIBLE);
            shopWay = 1;
        }
        if (!isEmpty(inveteMobile)) {
            shopRecommendName.setVisibility(View.VISIBLE);
            shopRecommendPhone.setVisibility(View.VISIBLE);
            shopRecommendPhone.getEdittextView().setText(inveteMobile);
            shopWay = 1;

        }
        // The same direct list index as in INIT_DATE.
        if (storeType >= 0) {
            shopClassification.setText(shopClassificationList.get(storeType));
        }
        this.openTime = openTime;
        this.introduce = introduce;
        this.categoryId = category;
        this.categoryName = categoryName;
        shopCategory.setText(categoryName);

        this.province = province;
        this.city = city;
        this.county = county;
        // Sets the field isModify; the local isModify variables above only cover the photo checks.
        isModify = true;
        if (!isEmpty(province) && !isEmpty(city) && !isEmpty(county)) {
            shopProvice.setText(province + " " + city + " " + county);
        }
        this.timeRange = timeRange;
        // timeRange must be a valid index into the four labels.
        shopTimeRange.setText(timeRangeBean.timeName[timeRange]);
        //status : 0审核中 1审核通过 2审核不通过
        if (status == 1) {
            tvBasetitleTitle.setText("基本信息管理");
            information_examine_icon.setImageResource(R.drawable.merchant_information_ok);//icon
            information_examine_title.setText("店铺信息更改申请审核通过");
            information_examine_tips.setVisibility(View.GONE);
            information_examine_other.setVisibility(View.GONE);
            buttonSumit.setText("提交更改申请");
        } else if (status == 2) {
            tvBasetitleTitle.setText("基本信息管理");
            information_examine_icon.setImageResource(R.drawable.merchant_information_not);//icon
            information_examine_title.setText("店铺信息更改申请审核不通过!");
            info_head.setVisibility(View.VISIBLE);
            information_examine_tips.setVisibility(View.GONE);
            information_examine_other.setText("原因：" + merchantInfoModifyBean.getErrmsg());
            buttonSumit.setText("重新提交");
        } else if (status == 0) {
            tvBasetitleTitle.setText("基本信息管理");
            information_examine_icon.setImageResource(R.drawable.merchant_information_ing);//icon
            information_examine_title.setText("店铺信息更改申请审核中!");
            information_examine_tips.setText("您的店铺入驻申请正在审核中，请耐心等候！");
            if (!StringTools.isEmpty(merchantInfoModifyBean.getErrmsg())) {
                information_examine_other.setText("审核时长：" + merchantInfoModifyBean.getErrmsg());
                information_examine_other.setVisibility(View.VISIBLE);
            }
            setEditClickbale(false);
            isShowTips = false;
            invitationAgreementLL.setVisibility(View.GONE);
            buttonSumit.setVisibility(View.INVISIBLE);
            // setEditClickbale(false) just disabled the button, so it is shown, relabelled "cancel
            // request", and enabled again. This leaves cancelling as the only action while the
            // form is locked.
            if (errno == 1) {
                buttonSumit.setVisibility(View.VISIBLE);
                buttonSumit.setText("取消申请");
                buttonSumit.setEnabled(true);
                buttonSumit.setClickable(true);
            }
            info_head.setVisibility(View.VISIBLE);
        }
        info_head.setVisibility(View.VISIBLE);
        // Tints each field whose after value differs from its before value. The region label is
        // tinted only when the county changes.
        if (errno == 1 && status == 0) {

            boolean isSet = setModifyColor(afterDataBean.getMerchant().getContact(), beforeDataBean.getMerchant().getContact());
            if (isSet) {
                shopUserName.getEdittextView().setTextColor(getResources().getColor(R.color.by_merchant_text));
            }
            boolean isSet0 = setModifyColor(afterDataBean.getMerchant().getContactTel(), beforeDataBean.getMerchant().getContactTel());
            if (isSet0) {
                shopPhone.getEdittextView().setTextColor(getResources().getColor(R.color.by_merchant_text));
            }
            boolean isSet1 = setModifyColor(afterDataBean.getMerchant().getInviterName(), beforeDataBean.getMerchant().getInviterName());
            if (isSet1) {
                shopRecommendName.getEdittextView().setTextColor(getResources().getColor(R.color.by_merchant_text));
            }
            boolean isSet2 = setModifyColor(afterDataBean.getMerchant().getInveteMobile(), beforeDataBean.getMerchant().getInveteMobile());
            if (isSet2) {
                shopRecommendPhone.getEdittextView().setTextColor(getResources().getColor(R.color.by_merchant_text));
            }
            boolean isSet3 = setModifyColor(afterDataBean.getMerchant().getName(), beforeDataBean.getMerchant().getName());
            if (isSet3) {
                shopName.getEdittextView().setTextColor(getResources().getColor(R.color.by_merchant_text));
            }
            boolean isSet4 = setModifyColor(afterDataBean.getMerchant().getMobile(), beforeDataBean.getMerchant().getMobile());
            if (isSet4) {
                shopTlle.getEdittextView().setTextColor(getResources().getColor(R.color.by_merchant_text));
            }
            boolean isSet5 = setModifyColor(afterDataBean.getMerchant().getAddress(), beforeDataBean.getMerchant().getAddress());
            if (isSet5) {
                shopArea.setTextColor(getResources().getColor(R.color.by_merchant_text));
            }
            boolean isSet6 = setModifyColor(afterDataBean.getMerchant().getRemarks(), beforeDataBean.getMerchant().getRemarks());
            if (isSet6) {
                shopRemarks.setTextColor(getResources().getColor(R.color.by_merchant_text));
            }
            boolean isSet7 = setModifyColor(afterDataBean.getMerchant().getIntroduce(), beforeDataBean.getMerchant().getIntroduce());
            if (isSet7) {
                shopIntroduce.setTextColor(getResources().getColor(R.color.by_merchant_text));
            }

            boolean isSet8 = setModifyColor(afterDataBean.getMerchant().getOpenTime(), beforeDataBean.getMerchant().getOpenTime());
            if (isSet8) {
                shopOpenTime.setTextColor(getResources().getColor(R.color.by_merchant_text));
            }
            // Integer fields are compared directly; string fields go through setModifyColor.
            if (afterDataBean.getMerchant().getStoreType() != beforeDataBean.getMerchant().getStoreType()) {
                shopClassification.setTextColor(getResources().getColor(R.color.by_merchant_text));
            }

            if (afterDataBean.getMerchant().getCategory() != beforeDataBean.getMerchant().getCategory()) {
                shopCategory.setTextColor(getResources().getColor(R.color.by_merchant_text));
            }
            boolean isSet10 = setModifyColor(afterDataBean.getMerchant().getCounty(), beforeDataBean.getMerchant().getCounty());
            if (isSet10) {
                shopProvice.setTextColor(getResources().getColor(R.color.by_merchant_text));
            }
            if (afterDataBean.getMerchant().getTimeRange() != beforeDataBean.getMerchant().getTimeRange()) {
                shopTimeRange.setTextColor(getResources().getColor(R.color.by_merchant_text));
            }
        }


        promptDialog.dismiss();

    }

    /**
     * Resets the tints to black. shopClassification is set twice, and the last call, text_black,
     * is the one that stays.
     */
    private void setDefultColor() {
        shopUserName.getEdittextView().setTextColor(getResources().getColor(R.color.black));
        shopPhone.getEdittextView().setTextColor(getResources().getColor(R.color.black));
        shopRecommendName.getEdittextView().setTextColor(getResources().getColor(R.color.black));
        shopRecommendPhone.getEdittextView().setTextColor(getResources().getColor(R.color.black));
        shopName.getEdittextView().setTextColor(getResources().getColor(R.color.black));
        shopTlle.getEdittextView().setTextColor(getResources().getColor(R.color.black));
        shopArea.setTextColor(getResources().getColor(R.color.black));
        shopRemarks.setTextColor(getResources().getColor(R.color.black));
        shopIntroduce.setTextColor(getResources().getColor(R.color.black));
        shopOpenTime.setTextColor(getResources().getColor(R.color.black));
        shopClassification.setTextColor(getResources().getColor(R.color.black));
        shopCategory.setTextColor(getResources().getColor(R.color.black));
        shopProvice.setTextColor(getResources().getColor(R.color.black));
        shopTimeRange.setTextColor(getResources().getColor(R.color.black));
        shopClassification.setTextColor(getResources().getColor(R.color.text_black));
    }

    /**
     * Returns true when the two values differ. A null first value counts as equal to both null and
     * "", but a non-null first value is compared with equals. So (null, "") gives false, (null,
     * "a") true, ("", null) true and ("a", "a") false.
     */
    private boolean setModifyColor(String s1, String s2) {
        if (s1 == null) {
            return s2 != null && !"".equals(s2);
        }
        return !s1.equals(s2);
    }


    // tag: 0 店铺类目, 1 入驻时间, 2 入驻方式, 3 店铺分类
    private CategoryWheelViewDialog.WheelViewSelectListener wheelViewSelectListener = new CategoryWheelViewDialog.WheelViewSelectListener() {
        // Routes a wheel pick by the tag of the dialog that made it. The position indexes the list
        // that dialog was shown with.
        @Override
        public void selectitem(String item, int position, int tag) {
            if (tag == 0) {
                // Works because categoryList was built from categoryEntitiesBeanList in the same
                // order, so a position selects the matching id.
                categoryId = categoryEntitiesBeanList.get(position).id;
                categoryName = item;
                shopCategory.setText(item);
            } else if (tag == 2) {
                wayEntry = item;
                shopWayEntry.setText(item);
                // Stores the picked position as the entry mode; position 0 hides the recommender
                // fields, and submit then skips them.
                shopWay = position;
                if (position == 0) {///*自主入驻*/
                    shopRecommendName.setVisibility(View.GONE);
                    shopRecommendPhone.setVisibility(View.GONE);
                } else {
                    shopRecommendName.setVisibility(View.VISIBLE);
                    shopRecommendPhone.setVisibility(View.VISIBLE);
                }

            } else if (tag == 3) {//店铺分类
                storeType = position;
                shopClassification.setText(item);
                classification = item;
            } else if (tag == 1) {//入驻时间
                // Maps the position through the code array; for example, position 3 stores code 3
                // and shows the two-year label.
                timeRange = timeRangeBean.timeRange[position];
                shopTimeRange.setText(item);
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions lets it call the @AfterPermissionGranted method once the
        // camera permissions are granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
