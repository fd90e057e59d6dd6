/*
 * Lets a logged-in merchant view and edit their shop profile. It first asks the presenter for the
 * merchant record, then parses the answer in showResult and posts it to a Handler that fills the
 * text fields, image strips and review banner. Edits come through wheel pickers, the map address
 * screen and image slots that open a gallery/camera bottom sheet. Each chosen picture is uploaded,
 * and the returned URL lands wherever imageIndex and addImageType point, so both must be set
 * before the sheet opens. handleSumit checks the form field by field and sends the collected state
 * to the presenter's update call.
 */
package com.solrorel.shq.baiye.view.activity;

import android.Manifest;
import android.app.Activity;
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
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.baiye.adapter.ImageSwipRecyclerViewAdapter;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.bean.BaiyeLoginBean;
import com.solrorel.shq.baiye.bean.CategoryBean;
import com.solrorel.shq.baiye.bean.MerchantInfoBean;
import com.solrorel.shq.baiye.bean.TimeRangeBean;
import com.solrorel.shq.baiye.bean.UploadImageBean;
import com.solrorel.shq.baiye.dialog.BottomSlideDialog;
import com.solrorel.shq.baiye.dialog.CategoryWheelViewDialog;
import com.solrorel.shq.baiye.dialog.InvitationAreaDialog;
import com.solrorel.shq.baiye.dialog.TimeWheelViewDialog;
import com.solrorel.shq.baiye.dialog.TipsDialog;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.map.AddressActivity;
import com.solrorel.shq.baiye.presenter.ShopMessageManagePresenter;
import com.solrorel.shq.baiye.utils.LogUtils;
import com.solrorel.shq.baiye.utils.SharedPreferencesHelper;
import com.solrorel.shq.baiye.utils.StringTools;
import com.solrorel.shq.baiye.utils.ToastUtils;
import com.solrorel.shq.baiye.widget.AddImageView;
import com.solrorel.shq.baiye.widget.AddImageViewLinearLayout;
import com.solrorel.shq.baiye.widget.LinearLayoutInputView;
import com.solrorel.shq.baiye.widget.SpaceItemDecoration;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ShopMessageManageActivity extends BaseActivity implements View.OnClickListener,
        InvitationAreaDialog.AreaSelectListener,
        AddImageViewLinearLayout.AddImageViewLinearLayoutListener,
        AddImageView.AddImageViewListener,
        ImageSwipRecyclerViewAdapter.ImageSwipListener {
    /**
     * Request code used when the gallery picker lacks storage read access; the grant result is
     * forwarded to EasyPermissions in onRequestPermissionsResult.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    /**
     * Request code used when takePhoto still lacks storage write access after the EasyPermissions
     * check.
     */
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;
    /**
     * Activity request codes. GALLERY 0 and CAMERA 1 must differ from each other and from
     * GET_ADDRESS (3), since one switch in onActivityResult dispatches all three.
     */
    private static final int GALLERY_REQUEST_CODE = 0;    //相册选取
    private static final int CAMERA_REQUEST_CODE = 1;//相机拍照

    /**
     * Message code the Handler reacts to; showResult posts it once the merchant record has parsed
     * without error.
     */
    private final int INIT_DATE = 103;
    View info_head;
    LinearLayout llBasetitle;
    TextView tvBasetitleTitle;
    TextView shopTimeRange;
    LinearLayout shop_remarks_ll;
    ImageView heatBacke;
    TextView shopProvice;
    EditText shopArea;
    EditText shopIntroduce;
    EditText shopRemarks;
    AddImageViewLinearLayout addImageShopImage;
    AddImageViewLinearLayout addImageOtherImage;
    AddImageView shopBizLicence;
    AddImageView shopFacadePhoto;
    LinearLayoutInputView shopRecommendName;
    LinearLayoutInputView shopRecommendPhone;
    LinearLayoutInputView shopUserName;
    LinearLayoutInputView shopPhone;
    TextView shopClassification;
    LinearLayoutInputView shopName;
    LinearLayoutInputView shopTlle;
    TextView shopCategory;
    TextView shopWay;
    TextView shopOpenTime;
    ImageView information_examine_icon;
    TextView information_examine_title;
    TextView information_examine_tips;
    SwipeMenuRecyclerView swipmenrecycerview;
    private TipsDialog tipsDialog;
    private CategoryWheelViewDialog timeRangeWheelViewDialog;
    private TimeWheelViewDialog timeWheelViewDialog;
    /**
     * Merchant record id taken from the loaded record and sent back unchanged on submit.
     */
    private int id;
    /**
     * Opening-hours text, set from the record or from the time wheel, and sent as-is on submit.
     */
    private String openTime;
    /**
     * Holds two parallel arrays built in initBundleData, term labels and term codes, that share
     * one index.
     */
    private TimeRangeBean timeRangeBean;
    private BaiyeLoginBean loginBean;
    private InvitationAreaDialog invitationAreaDialog;
    public PromptDialog promptDialog;
    private ShopMessageManagePresenter shopMessageManagePresenter;
    //拍照
    private BottomSlideDialog mBottomSlideDialog;
    private String mTempPhotoPath;
    private Uri imageUri;
    /**
     * Set true for a camera upload and false for a gallery upload.
     */
    private boolean isCamare = true;
    /**
     * Slot the next upload fills: -2 is the business licence, -1 is the storefront photo, and 0 or
     * more is a position in the strip chosen by addImageType. It starts at -3, which matches no
     * slot.
     */
    private int imageIndex = -3;
    /**
     * Contract term code taken from timeRangeBean.timeRange, and also used as the index into the
     * term labels.
     */
    int timeRange;
    private boolean isShowImage = false;
    List<AddImageView> addImageViewList = new ArrayList<>();
    List<LinearLayout> addImageLinearLayout = new ArrayList<>();
    /**
     * Full-size shop photo URLs in display order; submit requires at least two and sends them as
     * the shop images.
     */
    List<String> imageURlList = new ArrayList<>();
    List<String> imageUrlthumbnailList = new ArrayList<>();
    /**
     * URLs for the other-qualification strip, sent on submit with no minimum count.
     */
    List<String> imageURlOtherList = new ArrayList<>();
    List<String> imageUrlthumbnailOtherList = new ArrayList<>();
    /**
     * Category records from the last category response. The wheel's chosen index is looked up here
     * for the id, so this list must stay in step with categoryList.
     */
    private List<CategoryBean.CategoryEntitiesBean> categoryEntitiesBeanList = new ArrayList<>();
    /**
     * Category names in the same order as categoryEntitiesBeanList. This list is empty until the
     * first response, so a tap on the category row fetches from the server first.
     */
    private List<String> categoryList = new ArrayList<>();
    /**
     * Used by both the category row and the classification row; whichever path runs first creates
     * it, and each show call passes its own list.
     */
    private CategoryWheelViewDialog categoryWheelViewDialog;

    int categoryId;
    String categoryName;
    /**
     * Which strip an index belongs to: 0 is shop photos and 1 is other qualifications, matching
     * the types set on the two strips in initView.
     */
    private int addImageType = 0;
    String inveteMobile;
    String inviterName;
    String address;
    String province;
    String city;
    String county;
    String contact;
    String contactTel;
    String name;
    String mobile;
    String userid;
    String remarks;
    private String introduce;
    /**
     * Index into shopClassificationList; the same number is sent on submit.
     */
    private int storeType = 0;
    /**
     * Storefront photo and licence URLs; submit is blocked while either is null or empty.
     */
    private String facadePhoto;
    private String bizLicence;
    /**
     * Map position from the record or from AddressActivity; it stays null when the record lacks a
     * coordinate and no address is picked.
     */
    LatLng latLng;
    /**
     * Parsed record, written by showResult and read by the Handler.
     */
    private MerchantInfoBean merchantInfoBean;
    /**
     * Fixed classification names from a string-array resource; a name's position equals its
     * storeType.
     */
    private List<String> shopClassificationList;
    private Gson gson = new Gson();

    /**
     * initView uses the presenter and loginBean, so initBundleData must already have created them.
     */
    @Override
    protected void init() {
        initView();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shop_messge_manage;
    }

    @Override
    protected void initBundleData() {
        // Keeps the keyboard hidden on entry, because the form opens with its fields pre-filled.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        shopMessageManagePresenter = new ShopMessageManagePresenter(this, this);
        loginBean = SharedPreferencesHelper.load(this, BaiyeLoginBean.class);
        invitationAreaDialog = new InvitationAreaDialog(this, this);
        promptDialog = new PromptDialog(this);
        timeRangeBean = new TimeRangeBean();
        // Labels and codes line up by position: wheel index i shows timeName[i] and stores
        // timeRange[i]. For example, a server code of 2 displays the third label.
        timeRangeBean.timeName = new String[]{"半年", "一年", "一年半", "两年"};
        timeRangeBean.timeRange = new int[]{0, 1, 2, 3};
        tvBasetitleTitle.setText("店铺管理信息");
        shopWay.setText("自主入驻");
        // The recommender rows are display-only. They stay hidden until the record carries an
        // inviter name or phone.
        shopRecommendName.getEdittextView().setEnabled(false);
        shopRecommendPhone.getEdittextView().setEnabled(false);
        shopRecommendName.setVisibility(View.GONE);
        shopRecommendPhone.setVisibility(View.GONE);
        shopRecommendName.getEdittextView().setTextColor(getResources().getColor(R.color.text_black));
        shopRecommendPhone.getEdittextView().setTextColor(getResources().getColor(R.color.text_black));
        shopUserName.getEdittextView().setTextColor(getResources().getColor(R.color.text_black));
        shopPhone.getEdittextView().setTextColor(getResources().getColor(R.color.text_black));
        shopWay.setTextColor(getResources().getColor(R.color.text_black));
        shopClassification.setTextColor(getResources().getColor(R.color.text_black));
        shopName.getEdittextView().setTextColor(getResources().getColor(R.color.text_black));
        shopTlle.getEdittextView().setTextColor(getResources().getColor(R.color.text_black));
        // Arrays.asList gives a fixed-size list backed by the resource array, and it is indexed by
        // storeType.
        shopClassificationList = Arrays.asList(getResources().getStringArray(R.array.shop_classification));
    }

    /**
     * Sets up the shop strip (up to 8 images, type 0) and the other strip (up to 4 images, type
     * 1). It tags the two single images -2 and -1 so delete callbacks can tell them apart, then
     * requests the merchant record, whose answer arrives in showResult under merchanInfo.
     */
    private void initView() {
        addImageShopImage.setMaxLenght(8);
        addImageOtherImage.setMaxLenght(4);
        addImageOtherImage.setType(1);
        addImageShopImage.setType(0);
        addImageOtherImage.setAddImageViewListener(this);
        addImageShopImage.setAddImageViewListener(this);
        addImageShopImage.reloadAddImage();
        addImageOtherImage.reloadAddImage();
        shopBizLicence.setAddImageViewListener(this);
        shopFacadePhoto.setAddImageViewListener(this);
        shopBizLicence.setImageTag(-2);
        shopFacadePhoto.setImageTag(-1);
        llBasetitle.setBackgroundResource(R.drawable.shape_head_bg);
        shopMessageManagePresenter.merchantInfo(loginBean.getToken());
        shop_remarks_ll.setVisibility(View.GONE);
    }


    /**
     * Receives every presenter success, dispatched by tag. Each branch casts result to what that
     * request returns, and any exception, including a failed cast, is only printed.
     */
    @Override
    public void showResult(Object result, String tag) {
        try {
            // The prompt is dismissed first, so the loading prompt from an upload clears even if a
            // branch later throws.
            promptDialog.dismiss();
            switch (tag) {
                case "uploadImage":
                    UploadImageBean.DataBean dataBean = (UploadImageBean.DataBean) result;
                    // A non-negative index means a strip slot. The strip widget shows the image,
                    // and the URL list is kept parallel to the widget.
                    if (imageIndex >= 0) {
                        if (addImageType == 0) {
                            addImageShopImage.hanldleImage(dataBean.getUrl(), dataBean.getThumbnail());
                            // An existing slot has its URL replaced in place; a slot at or past
                            // the end is appended. For example, with three URLs, imageIndex 1
                            // replaces the second entry and imageIndex 3 adds a fourth.
                            if (imageIndex < imageURlList.size()) {
                                imageURlList.remove(imageIndex);
                                imageURlList.add(imageIndex, dataBean.getUrl());
                            } else {
                                imageURlList.add(dataBean.getUrl());
                            }
                        } else {
                            addImageOtherImage.hanldleImage(dataBean.getUrl(), dataBean.getThumbnail());
                            if (imageIndex < imageURlOtherList.size()) {
                                imageURlOtherList.remove(imageIndex);
                                imageURlOtherList.add(imageIndex, dataBean.getUrl());
                            } else {
                                imageURlOtherList.add(dataBean.getUrl());
                            }
                        }
                    } else {
                        // A negative index means the licence (-2) or storefront (-1) slot.
                        hanldleImage(dataBean.getUrl(), dataBean.getThumbnail());
                    }
                    break;
                case "category":
                    // Categories are requested only from a tap on the category row, so the wheel
                    // opens as soon as they arrive.
                    categoryEntitiesBeanList = (List<CategoryBean.CategoryEntitiesBean>) result;
                    categoryList = new ArrayList<>();
                    if (categoryEntitiesBeanList != null) {
                        for (int i = 0; i < categoryEntitiesBeanList.size(); i++) {
                            categoryList.add(categoryEntitiesBeanList.get(i).name);
                        }
                        // Reuses the dialog if the classification row already created it.
                        if (categoryWheelViewDialog == null) {
                            categoryWheelViewDialog = new CategoryWheelViewDialog(this,
                                    wheelViewSelectListener, 0);
                        }
                        categoryWheelViewDialog.show(categoryList, 0);
                    }
                    break;
                case "allArea":
                    // Area results go to the region dialog, which requested them through
                    // getAllArea.
                    List dataBeans = (List) result;
                    if (invitationAreaDialog != null) {
                        invitationAreaDialog.setDate(dataBeans);
                    }
                    break;
                case "merchanInfo":
                    // The record arrives as JSON text. A null parse, a non-zero errno or missing
                    // data closes the screen, because the Handler reads getData() without checking
                    // it.
                    merchantInfoBean = gson.fromJson(result.toString(), MerchantInfoBean.class);
                    if (merchantInfoBean == null || merchantInfoBean.getErrno() != 0 ||
                            merchantInfoBean.getData() == null) {
                        ToastUtils.makeText(this, "请求异常");
                        finish();
                        return;
                    }
                    //填充店铺信息
                    handler.sendEmptyMessage(INIT_DATE);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed request only clears the prompt. The form, the URL lists and the slot being uploaded
     * keep their previous values.
     */
    @Override
    public void showError(ApiException e, String tag) {
        isShowImage = false;
        promptDialog.dismiss();
    }

    /**
     * Copies the merchant record into the visible fields and into the activity fields that submit
     * reads later. It assumes merchantInfoBean and its data were already checked in showResult.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            try {
                switch (msg.what) {
                    case INIT_DATE:
                        promptDialog.showLoading("");
                        MerchantInfoBean.DataBean.MerchantBean mer = merchantInfoBean.getData().getMerchant();
                        //加载图片
                        if (merchantInfoBean.getData().getImgUrls() != null
                                && merchantInfoBean.getData().getImgUrls().size() > 0) {
                            imageURlList.clear();
                            imageURlList.addAll(merchantInfoBean.getData().getImgUrls());
                            addImageShopImage.setImageUrl(merchantInfoBean.getData().getImgUrls(),
                                    merchantInfoBean.getData().getImgUrls());
                            addImageShopImage.reloadAddImage();
                        }
                        if (merchantInfoBean.getData().getOtherQualication() != null
                                && merchantInfoBean.getData().getOtherQualication().size() > 0) {
                            imageURlOtherList.clear();
                            imageURlOtherList.addAll(merchantInfoBean.getData().getOtherQualication());
                            addImageOtherImage.setImageUrl(imageURlOtherList, imageURlOtherList);
                            addImageOtherImage.reloadAddImage();
                        }

                        // The licence and storefront URLs are kept in fields because submit checks
                        // those fields, not the image views.
                        facadePhoto = merchantInfoBean.getData().getMerchant().getFacadePhoto();
                        if (!isEmpty(facadePhoto)) {
                            shopFacadePhoto.loadImage(facadePhoto, R.drawable.invitation_apply_addimg, R.drawable.invitation_apply_addimg);
                        }

                        bizLicence = merchantInfoBean.getData().getMerchant().getBizLicence();
                        if (!isEmpty(bizLicence)) {
                            shopBizLicence.loadImage(bizLicence, R.drawable.invitation_apply_addimg, R.drawable.invitation_apply_addimg);
                        }
                        timeRange = mer.getTimeRange();
                        // A negative code leaves the term label blank, so submit asks for a term.
                        if (timeRange >= 0) {
                            shopTimeRange.setText(timeRangeBean.timeName[timeRange]);
                        }
                        shopUserName.getEdittextView().setText(mer.getContact());
                        shopPhone.getEdittextView().setText(mer.getContactTel());
                        shopOpenTime.setText(mer.getOpenTime());
                        shopIntroduce.setText(mer.getIntroduce());
                        shopRemarks.setText(mer.getRemarks());
                        storeType = mer.getStoreType();
                        inviterName = mer.getInviterName();
                        inveteMobile = mer.getInveteMobile();
                        // Either an inviter name or an inviter phone marks the shop as assisted
                        // registration rather than self-registration and shows both recommender
                        // rows.
                        if (!isEmpty(inviterName)) {
                            shopRecommendName.getEdittextView().setText(inviterName);
                            shopRecommendName.setVisibility(View.VISIBLE);
                            shopRecommendPhone.setVisibility(View.VISIBLE);
                            shopWay.setText("协助入驻");
                        }

                        if (!isEmpty(inveteMobile)) {
                            shopRecommendPhone.getEdittextView().setText(inveteMobile);
                            shopRecommendName.setVisibility(View.VISIBLE);
                            shopRecommendPhone.setVisibility(View.VISIBLE);
                            shopWay.setText("协助入驻");
                        }

                        shopName.getEdittextView().setText(mer.getName());
                        shopTlle.getEdittextView().setText(mer.getMobile());
                        shopArea.setText(mer.getAddress());
                        categoryId = mer.getCategory();
                        categoryName = mer.getCategoryName();
                        shopCategory.setText(categoryName);
                        province = mer.getProvince();
                        city = mer.getCity();
                        county = mer.getCounty();
                        id = mer.getId();
                        openTime = mer.getOpenTime();
                        // The region label is set only when a province exists; the parts are
                        // joined with single spaces, as in areaSelect and the address result.
                        if (!isEmpty(province)) {
                            shopProvice.setText(province + " " +city + " " + county);
                        }

                        // A position is built only when both coordinates are present; otherwise
                        // latLng keeps its previous value.
                        if (!StringTools.isEmpty(mer.getLat()) && !StringTools.isEmpty(mer.getLng())) {
                            latLng = new LatLng(StringTools.strToDouble(mer.getLat()), StringTools.strToDouble(mer.getLng()));
                        }

                        // A negative storeType leaves the classification row blank, so submit will
                        // ask for one.
                        if (storeType >= 0) {
                            shopClassification.setText(shopClassificationList.get(storeType));
                        }
                        if (!isEmpty(openTime)) {
                            shopOpenTime.setText(openTime);
                        }

                        //设置审核状态
                        if (mer.getStatus() == 1) {
                            information_examine_icon.setImageResource(R.drawable.merchant_information_ok);
                            information_examine_title.setText("店铺审核通过");
                            information_examine_tips.setText("您的店铺入驻申请已通过");
                        }

                        promptDialog.dismiss();
                        break;
                }
            } catch (Exception e) {
                promptDialog.dismiss();
                e.printStackTrace();
            }
        }
    };

    /**
     * 显示动态选区照的Dialog
     */
    public void showPortraitDialog() {
        MyOnClickListener listener = new MyOnClickListener();
        View contentView = View.inflate(getApplicationContext(), R.layout.dialog_portraint, null);
        Button dialog_album_button = contentView.findViewById(R.id.album_selection_bt);
        dialog_album_button.setOnClickListener(listener);
        Button dialog_camera_button = contentView.findViewById(R.id.camera_bt);
        dialog_camera_button.setOnClickListener(listener);
        Button dialog_dismiss_button = contentView.findViewById(R.id.dismiss_bt);
        dialog_dismiss_button.setOnClickListener(listener);
        mBottomSlideDialog = new BottomSlideDialog(this, R.style.ActionSheetDialogStyle);
        mBottomSlideDialog.setContentView(contentView);
        mBottomSlideDialog.show();

    }

    /**
     * Routes the three bottom-sheet buttons. When a permission request is raised instead of a
     * picker, the sheet stays open.
     */
    class MyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.album_selection_bt:
                    pickFromGallery();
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

        /**
         * If read access is missing, asks for read and camera permission and launches nothing.
         * Once access is granted, the next tap on the album button opens the picker.
         */
        private void pickFromGallery() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                    && ActivityCompat.checkSelfPermission(ShopMessageManageActivity.this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        ShopMessageManageActivity.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                        REQUEST_STORAGE_READ_ACCESS_PERMISSION);

            } else {
                mBottomSlideDialog.dismiss();
                // Launch picker to choose photo
                final Intent intent = new Intent(Intent.ACTION_PICK, null);
                // Picks from external images; the chosen content Uri returns in onActivityResult
                // as data.getData().
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, GALLERY_REQUEST_CODE);
            }
        }
    }

    private static final int CAMERA_VALUE = 1;

    /**
     * 请求开启相机权限
     */
    @AfterPermissionGranted(CAMERA_VALUE)
    public void requestCaneraQermissions() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            takePhoto();
        } else {
            EasyPermissions.requestPermissions(this, "需要开启相机权限", CAMERA_VALUE, perms);
        }
    }

    /**
     * Saves the capture to photo.jpg in the external storage root, replacing any earlier capture.
     * mTempPhotoPath keeps that path for onActivityResult, which uploads the file from there.
     */
    private void takePhoto() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
        } else {
            mBottomSlideDialog.dismiss();
            // Launch camera to take photo
            final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator +
                    "photo.jpg";
            LogUtils.e(" camare ", "---mTempPhotoPath------" + mTempPhotoPath);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //通过FileProvider创建一个content类型的Uri
                uri = FileProvider.getUriForFile(mContext, "com.solrorel.shq.fileprovider",
                        new File(mTempPhotoPath));
            } else {
                uri = Uri.fromFile(new File(mTempPhotoPath));
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        }
    }

    /**
     * Deletes the capture only if it exists as a regular file. It needs mTempPhotoPath to be set,
     * because new File(null) throws.
     */
    private void deleteTempPhotoFile() {
        File tempFile = new File(mTempPhotoPath);
        if (tempFile.exists() && tempFile.isFile()) {
            tempFile.delete();
        }
    }

    /**
     * Only RESULT_OK is handled, so a cancelled camera, picker or address screen changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CAMERA_REQUEST_CODE:
                    // Uploads the file at the path saved by takePhoto; showResult then routes the
                    // returned URL using imageIndex and addImageType.
                    if (mTempPhotoPath != null) {
                        isCamare = true;
                        File tempFile = new File(mTempPhotoPath);
                        promptDialog.showLoading("提交中...");
                        shopMessageManagePresenter.Uploadimager(Uri.fromFile(tempFile));
                    }
                    break;
                case GALLERY_REQUEST_CODE:
                    if (data != null) {
                        isCamare = false;
                        imageUri = data.getData();
                        promptDialog.showLoading("提交中...");
                        shopMessageManagePresenter.Uploadimager(imageUri);
                    }
                    break;
                // The address screen returns the region parts and street address as extras, and
                // the LatLng inside a nested bundle named bundle.
                case GET_ADDRESS:
                    //省
                    province = data.getExtras().getString("province");
                    //市
                    city = data.getExtras().getString("city");
                    //区
                    county = data.getExtras().getString("district");
                    address = data.getExtras().getString("address");
                    shopProvice.setText(province + " " + city + " " + county);
                    shopArea.setText(address);
                    latLng = data.getExtras().getBundle("bundle").getParcelable("LatLng");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Request code passed to AddressActivity and matched in onActivityResult.
     */
    private final static int GET_ADDRESS = 3;

    /**
     * Dispatches taps on the form rows by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.heat_backe:
                showTipsDialog();
                break;
            case R.id.button_sumit:
                handleSumit();
                break;
            case R.id.shop_category:
                //店铺类型
                if (categoryList != null && categoryList.size() > 0) {
                    if (categoryWheelViewDialog != null) {
                        categoryWheelViewDialog.show(categoryList, 0);
                        return;
                    }
                }
                shopMessageManagePresenter.getCategory(loginBean.getToken());
                break;
            case R.id.shop_openTime:
                //营业时间
                if (timeWheelViewDialog == null) {
                    // Created once; the chosen text goes both to the row and to openTime, which
                    // submit sends.
                    timeWheelViewDialog = new TimeWheelViewDialog(this, new TimeWheelViewDialog.WheelViewSelectListener() {
                        @Override
                        public void selectitem(String str) {
                            shopOpenTime.setText(str);
                            openTime = str;
                        }
                    });
                }
                timeWheelViewDialog.show();
                break;
            case R.id.shop_timeRange:
                //入驻时间
                if (timeRangeWheelViewDialog == null) {
                    timeRangeWheelViewDialog = new CategoryWheelViewDialog(this, wheelViewSelectListener, 2);
                }
                // Shows the term labels from timeRangeBean, so the picked index maps straight to
                // its code in the listener.
                timeRangeWheelViewDialog.show(Arrays.asList(timeRangeBean.timeName), 2);
                break;
            case R.id.shop_bizLicence:
                //营业执照
                showPortraitDialog();
                // Set after the sheet opens but before the user can choose a picture, so the
                // upload lands in the licence slot.
                imageIndex = -2;
                shopBizLicence.setImageTag(-2);
                break;
            case R.id.shop_facadePhoto:
                //门头照
                showPortraitDialog();
                imageIndex = -1;
                shopFacadePhoto.setImageTag(-1);
                break;
            case R.id.shop_classification:
                if (categoryWheelViewDialog == null) {
                    categoryWheelViewDialog = new CategoryWheelViewDialog(this, wheelViewSelectListener, 1);
                }
                categoryWheelViewDialog.show(shopClassificationList, 1);
                break;
            case R.id.shop_provice:
                // Passes the current region, address and position so the map screen starts from
                // them; the reply arrives under GET_ADDRESS.
                AddressActivity.startActivity(ShopMessageManageActivity.this, province, city, county, address, latLng, GET_ADDRESS);
                break;
            default:
                break;
        }
    }

    /**
     * Places an uploaded URL into the single-image slot named by imageIndex. Any other negative
     * index, such as the initial -3, is ignored.
     */
    public void hanldleImage(String url, String thumbnailUrl) {

        if (imageIndex == -2) {
            bizLicence = url;
            shopBizLicence.loadImage(url, R.drawable.invitation_apply_addimg, R.drawable.invitation_apply_addimg);
        } else if (imageIndex == -1) {
            facadePhoto = url;
            shopFacadePhoto.loadImage(url, R.drawable.invitation_apply_addimg, R.drawable.invitation_apply_addimg);
        }
    }

    @Override
    public void deletImage(Object object, int tag) {
        if (tag == -2) {
            shopBizLicence.getImageView().setImageResource(R.drawable.invitation_apply_addimg);
            bizLicence = null;
        }
        if (tag == -1) {
            shopFacadePhoto.getImageView().setImageResource(R.drawable.invitation_apply_addimg);
            facadePhoto = null;
        }
    }

    //点图片集合
    @Override
    public void getImage(int index, int type) {
        imageIndex = index;
        addImageType = type;
        showPortraitDialog();
    }

    @Override
    public void deleteImage(int index, int groutpindex, int addimagetype) {
        addImageType = addimagetype;
        if (addimagetype == 0) {
            if (groutpindex < imageURlList.size()) {
                imageURlList.remove(groutpindex);
            }
        } else if (addimagetype == 1) {
            if (groutpindex < imageURlOtherList.size()) {
                imageURlOtherList.remove(groutpindex);
            }
        }

    }

    @Override
    public void areaSelect(String province, String city, String area) {
        shopProvice.setText(province + " " +city + " " + area);
        this.province = province;
        this.city = city;
        this.county = area;
    }

    @Override
    public void getAllArea(String name) {
        if (shopMessageManagePresenter != null) {
            shopMessageManagePresenter.getAllArea(name);
        }
    }

    //提交
    private void handleSumit() {

        if (isEmpty(shopClassification.getText().toString())) {
            ToastUtils.makeText(ShopMessageManageActivity.this, "请选择店铺分类");
            return;
        }

        if (isEmpty(shopUserName.getEditText())) {
            ToastUtils.makeText(ShopMessageManageActivity.this, "请输入您的姓名");
            return;
        }

        if (isEmpty(shopPhone.getEditText())) {
            ToastUtils.makeText(ShopMessageManageActivity.this, "请输入手机号码");
            return;
        }

        if (isEmpty(shopName.getEditText())) {
            ToastUtils.makeText(ShopMessageManageActivity.this, "请输入店铺名称");
            return;
        }

        if (isEmpty(shopCategory.getText().toString())) {
            ToastUtils.makeText(ShopMessageManageActivity.this, "请选择店铺类型");
            return;
        }

        if (isEmpty(shopTimeRange.getText().toString())) {
            ToastUtils.makeText(ShopMessageManageActivity.this, "请选择入驻时间");
            return;
        }

        if (isEmpty(shopTlle.getEditText())) {
            ToastUtils.makeText(ShopMessageManageActivity.this, "请输入店铺服务电话");
            return;
        }


        if (isEmpty(shopProvice.getText().toString())) {
            ToastUtils.makeText(ShopMessageManageActivity.this, "请选择店铺所属地区");
            return;
        }

        if (isEmpty(shopArea.getText().toString())) {
            ToastUtils.makeText(ShopMessageManageActivity.this, "请输入详细地址");
            return;
        }

        if (isEmpty(shopIntroduce.getText().toString())) {
            ToastUtils.makeText(ShopMessageManageActivity.this, "请输入店铺介绍");
            return;
        }

        if (isEmpty(facadePhoto)) {
            ToastUtils.makeText(ShopMessageManageActivity.this, "请上传店铺门头照");
            return;
        }

        if (isEmpty(bizLicence)) {
            ToastUtils.makeText(ShopMessageManageActivity.this, "请上传店铺营业执照");
            return;
        }

        // At least two shop photos are required; the other-qualification photos have no minimum.
        if (imageURlList.size() < 2) {
            ToastUtils.makeText(ShopMessageManageActivity.this, "至少上传两张店铺图片");
            return;
        }
        contact = shopUserName.getEditText();
        contactTel = shopPhone.getEditText();
        name = shopName.getEditText();
        mobile = shopTlle.getEditText();
        address = shopArea.getText().toString();
        inviterName = shopRecommendName.getEditText();
        inveteMobile = shopRecommendPhone.getEditText();
        remarks = shopRemarks.getText().toString();
        introduce = shopIntroduce.getText().toString();
        // Category, term, store type, opening hours, region and position come from fields set by
        // the pickers or the loaded record, not from the visible text.
        shopMessageManagePresenter.update(loginBean.getUserId(), contact, contactTel, inviterName,
                inveteMobile, name,
                categoryId, categoryName, mobile, province, city, county, address, openTime, timeRange,
                imageURlList, loginBean.getToken(), id, introduce, storeType, imageURlOtherList,
                remarks, bizLicence, facadePhoto, latLng);
    }

    /**
     * Returns true only for null or the empty string; text made only of spaces counts as filled.
     */
    private boolean isEmpty(String str) {
        if (str == null || str.equals("")) {
            return true;
        }
        return false;
    }

    /**
     * Created once and reused. Confirming finishes the activity; cancelling leaves the screen as
     * it is.
     */
    private void showTipsDialog() {
        if (tipsDialog == null) {
            tipsDialog = new TipsDialog(this);
            tipsDialog.setContent("\t\t若操作返回，当前的录入和修改的信息将会被清空。请谨慎操作。");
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
     * Shared by every wheel dialog, with type choosing the field. Type 0 looks up the category id
     * by index, type 1 stores the classification index, and type 2 maps the index through
     * timeRangeBean. For example, index 1 with type 2 sets timeRange to timeRange[1], which is 1.
     */
    private CategoryWheelViewDialog.WheelViewSelectListener wheelViewSelectListener =
            new CategoryWheelViewDialog.WheelViewSelectListener() {
                @Override
                public void selectitem(String str, int index, int type) {
                    if (type == 0) {//店铺类型

                        categoryId = categoryEntitiesBeanList.get(index).id;
                        categoryName = str;
                        shopCategory.setText(str);

                    } else if (type == 1) {//店铺分类
                        storeType = index;
                        shopClassification.setText(str);
                    } else if (type == 2) {//签约时间
                        timeRange = timeRangeBean.timeRange[index];
                        shopTimeRange.setText(str);
                    }
                }
            };

    /**
     * Sets up a two-column grid that does not scroll and allows long-press drag, with an adapter
     * that reports back through this activity's swipe callbacks.
     */
    private void initswipmenrecycerview() {
        swipmenrecycerview.setLongPressDragEnabled(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        swipmenrecycerview.setLayoutManager(layoutManager);
        swipmenrecycerview.addItemDecoration(new SpaceItemDecoration(20, 0));
        imageSwipRecyclerViewAdapter = new ImageSwipRecyclerViewAdapter(swipmenrecycerview, this, 0, 8);
        swipmenrecycerview.setAdapter(imageSwipRecyclerViewAdapter);
    }

    /**
     * Null until initswipmenrecycerview runs.
     */
    private ImageSwipRecyclerViewAdapter imageSwipRecyclerViewAdapter;

    @Override
    public void deletSwipImage(int index, int type) {
        if (type == 0) {
            if (index < imageURlList.size()) {
                imageURlList.remove(index);
            }
            imageSwipRecyclerViewAdapter.setImageList(imageURlList);
        }
    }

    @Override
    public void refreshSwipImage(Object obj, int type, boolean isMax) {
        if (type == 0) {
            imageURlList.clear();
            Collection<String> data = (Collection<String>) obj;
            for (String item : data) {
                if ("-1".equals(item) || "0".equals(item)) {
                    continue;
                }
                imageURlList.add(item);
            }
        }

    }

    @Override
    public void getSwipImage(int index, int type) {
        imageIndex = index;
        addImageType = type;
        showPortraitDialog();
    }

    @Override
    public void onBackPressed() {
        showTipsDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
