/*
 * Runs a merchant settlement application form: it collects shop contact, category, settlement
 * term, location, photos and agreement consent, checks them and submits them through
 * InvitationApplyPresenter, whose replies come back into showResult keyed by a tag string. The
 * form is prefilled either from a MerchantInfoBean passed in the intent (modify mode) or from a
 * draft stored in shared preferences for the same logged-in mobile, and in both cases the filling
 * happens in the handler's INIT_DATE message. A photo goes from the picker dialog to the gallery
 * or camera, then to onActivityResult and a presenter upload; the uploaded URL is routed by
 * imageIndex to the licence (-2), the facade photo (-1) or a shop-image slot (0 and up). The
 * uploader intent extra (0 for self entry, anything else for assisted entry) picks which draft
 * bean type is saved, restored and cleared. initView and the handler read loginBean, timeRangeBean
 * and shopClassificationList, which are all set in initBundleData.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.bean.BaiyeLoginBean;
import com.solrorel.shq.baiye.bean.BaseBean;
import com.solrorel.shq.baiye.bean.CategoryBean;
import com.solrorel.shq.baiye.bean.InvitationBean;
import com.solrorel.shq.baiye.bean.InvitationHelperBean;
import com.solrorel.shq.baiye.bean.InvitationSelftBean;
import com.solrorel.shq.baiye.bean.MerchantInfoBean;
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
import com.solrorel.shq.baiye.presenter.InvitationApplyPresenter;
import com.solrorel.shq.baiye.utils.LogUtils;
import com.solrorel.shq.baiye.utils.SharedPreferencesHelper;
import com.solrorel.shq.baiye.utils.StringTools;
import com.solrorel.shq.baiye.utils.ToastUtils;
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

public class InvitationApplyActivity extends BaseActivity implements View.OnClickListener, AddImageViewLinearLayout.AddImageViewLinearLayoutListener, InvitationAreaDialog.AreaSelectListener, AddImageView.AddImageViewListener {
    /**
     * Picker sheet with album, camera and dismiss buttons. showPortraitDialog builds a new one on
     * each call, and pickFromGallery and takePhoto dismiss it before starting another activity.
     */
    private BottomSlideDialog mBottomSlideDialog;// 底部滑出的对话框
    private static final int CAMERA_REQUEST_CODE = 1;// 摄取照片窗口标识
    /**
     * Passed to ActivityCompat.requestPermissions by the gallery and camera paths. Their results
     * reach onRequestPermissionsResult, which forwards them to EasyPermissions.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;
    private static final int GALLERY_REQUEST_CODE = 0;
    private static final int CAMERA_VALUE = 1;
    LinearLayoutInputView shopRecommendName;
    LinearLayoutInputView shopRecommendPhone;
    LinearLayoutInputView shopUserName;
    LinearLayoutInputView shopPhone;
    LinearLayoutInputView shopName;
    TextView shopCategory;
    TextView shopTimeRange;
    LinearLayoutInputView shopTlle;
    TextView shopProvice;
    EditText shopArea;
    EditText shopRemarks;
    EditText shopIntroduce;
    AddImageViewLinearLayout addImage_layout;
    ImageView invitationAgreement;
    Button buttonSumit;
    TextView shopOpenTime;
    AddImageView shopFacadePhoto;
    AddImageView shopBizLicence;
    TextView shopClassification;
    ImageView heatBacke;
    TextView shopWayEntry;
    LinearLayout invitationAgreementLL;
    LinearLayout llBasetitle;
    TextView tvBasetitleTitle;
    /**
     * Message code that makes the handler copy merchantInfoBean into the views.
     */
    private final int INIT_DATE = 103;
    private boolean isCamare = true;//区分相机和相册
    private Uri imageUri;
    /**
     * Target of the next upload: -2 is the business licence, -1 the facade photo, and 0 and up a
     * slot in addImage_layout. The starting value -3 matches none of these, so an upload before
     * any target is picked changes neither photo.
     */
    private int imageIndex = -3;
    /**
     * categoryWheelViewDialog shows server categories (type 0). The second field is shared by the
     * classification and time-range pickers.
     */
    private CategoryWheelViewDialog categoryWheelViewDialog, timeRangeWheelViewDialog;
    private TimeWheelViewDialog timeWheelViewDialog;
    private TimeRangeBean timeRangeBean;
    /**
     * Server URL of the uploaded facade photo. handleSumit requires it, and deletImage sets it
     * back to null.
     */
    private String facadePhoto;
    private String bizLicence;
    private InvitationApplyPresenter invitationApplyPresenter;
    private boolean isShowImage = false;
    /**
     * imageURlList and imageUrlthumbnailList are kept index-aligned: upload results replace or
     * append at the same index in both, and deleteImage removes from both.
     */
    List<AddImageView> addImageViewList = new ArrayList<>();
    List<LinearLayout> addImageLinearLayout = new ArrayList<>();
    List<String> imageURlList = new ArrayList<>();
    List<String> imageUrlthumbnailList = new ArrayList<>();
    /**
     * Parallel to categoryList, so a wheel position picks the category id at the same index.
     */
    private List<CategoryBean.CategoryEntitiesBean> categoryEntitiesBeanList = new ArrayList<>();
    private List<String> categoryList = new ArrayList<>();
    private List<String> shopClassificationList, shopWayEntryList;
    private BaiyeLoginBean loginBean;
    LatLng latLng;
    /**
     * The same value 3 is passed to AddressActivity.startActivity, and onActivityResult reads the
     * address extras under this code.
     */
    private static final int GET_ADDRESS = 3;
    String province, city, county, address;
    String contact, contactTel, inviterName, inveteMobile, name, categoryName, mobile, remarks;
    private String introduce;
    int categoryId, timeRange;
    private int id;
    String userid;
    /**
     * True only when a merchant bean came in through the intent; it is sent to shopSave as the
     * modify flag.
     */
    boolean isModify = false;
    private int storeType = 0;
    /**
     * shopWay 0 hides the recommender fields and skips their checks in handleSumit, while any
     * other value shows and requires them. uploader comes from the intent, defaults to 0, and
     * picks the draft bean type.
     */
    int shopWay = 0, uploader = 0;
    private String wayEntry;
    private MerchantInfoBean merchantInfoBean;
    private TipsDialog tipsDialog;
    public PromptDialog promptDialog;
    /**
     * While true, back navigation shows the tips dialog. The handler clears it for a merchant
     * under review, whose form is locked.
     */
    boolean isShowTips = true;
    private InvitationAreaDialog invitationAreaDialog;
    private String classification, openTime;
    ImageView information_examine_icon;

    TextView information_examine_title;
    TextView information_examine_other;
    TextView information_examine_tips;
    View info_head;
    private BIgImageDialog bIgImageDialog;
    /**
     * Camera output file path. It stays null until takePhoto runs, and onActivityResult checks
     * that before uploading.
     */
    private String mTempPhotoPath;
    /**
     * Created on the activity's thread, so the message is handled there after initView or
     * handleLocalData has returned.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.what == INIT_DATE) {
                    // The loading prompt is dismissed at the end of the field copy, or in the
                    // catch block if any getter chain fails.
                    promptDialog.showLoading("");
                    MerchantInfoBean.DataBean.MerchantBean merchant = merchantInfoBean.getData().getMerchant();
                    //门头像
                    facadePhoto = merchantInfoBean.getData().getMerchant().getFacadePhoto();
                    // A missing photo URL leaves the add-image placeholder in place.
                    if (!isEmpty(facadePhoto)) {
                        shopFacadePhoto.loadImage(facadePhoto, R.drawable.invitation_apply_addimg, R.drawable.invitation_apply_addimg);
                    }
                    //营业执照
                    bizLicence = merchantInfoBean.getData().getMerchant().getBizLicence();
                    if (!isEmpty(bizLicence)) {
                        shopBizLicence.loadImage(bizLicence, R.drawable.invitation_apply_addimg, R.drawable.invitation_apply_addimg);
                    }
                    //店铺图片
                    if (merchantInfoBean.getData().getImgUrls()!=null&&merchantInfoBean.getData().getImgUrls().size() > 0) {
                        // Clearing before addAll stops a second INIT_DATE from doubling the
                        // images.
                        imageURlList.clear();
                        imageURlList.addAll(merchantInfoBean.getData().getImgUrls());
                        imageUrlthumbnailList.clear();
                        imageUrlthumbnailList.addAll(merchantInfoBean.getData().getImgUrls());
                        addImage_layout.setImageUrl(imageURlList, imageUrlthumbnailList);
                        addImage_layout.reloadAddImage();
                    }
                    shopUserName.getEdittextView().setText(merchant.getContact());
                    shopPhone.getEdittextView().setText(merchant.getContactTel());
                    inviterName = merchant.getInviterName();
                    inveteMobile = merchant.getInveteMobile();
                    shopName.getEdittextView().setText(merchant.getName());
                    shopTlle.getEdittextView().setText(merchant.getMobile());
                    shopArea.setText(merchant.getAddress());
                    shopRemarks.setText(merchant.getRemarks());
                    shopIntroduce.setText(merchant.getIntroduce());
                    shopOpenTime.setText(merchant.getOpenTime());
                    storeType = merchant.getStoreType();
                    // Either recommender value alone switches the form to assisted mode: shopWay
                    // becomes 1 and both recommender rows are shown.
                    if(!isEmpty(inviterName)){
                        shopRecommendName.getEdittextView().setText(inviterName);
                        shopRecommendName.setVisibility(View.VISIBLE);
                        shopRecommendPhone.setVisibility(View.VISIBLE);
                        shopWay = 1;
                        shopWayEntry.setText("协助入驻");
                    }
                    if(!isEmpty(inveteMobile)){
                        shopRecommendName.setVisibility(View.VISIBLE);
                        shopRecommendPhone.setVisibility(View.VISIBLE);
                        shopRecommendPhone.getEdittextView().setText(inveteMobile);
                        shopWay = 1;
                        shopWayEntry.setText("协助入驻");
                    }

                    // storeType is an index into the resource array shop_classification, and a
                    // negative value leaves the label empty.
                    if (storeType >= 0) {
                        shopClassification.setText(shopClassificationList.get(storeType));
                    }
                    // Coordinates are kept only when both strings are present, so a draft without
                    // a location leaves latLng as it was.
                    if (!StringTools.isEmpty(merchant.getLat()) && !StringTools.isEmpty((merchant.getLng()))) {
                        latLng = new LatLng(StringTools.strToDouble(merchant.getLat()), StringTools.strToDouble(merchant.getLng()));
                    }
                    openTime = merchant.getOpenTime();
                    introduce = merchant.getIntroduce();
                    categoryId = merchant.getCategory();
                    categoryName = merchant.getCategoryName();
                    shopCategory.setText(categoryName);
                    province = merchant.getProvince();
                    city = merchant.getCity();
                    county = merchant.getCounty();
                    id = merchant.getId();
                    // The region label is shown only when all three parts exist, since handleSumit
                    // treats a non-empty label as a chosen region.
                    if (!isEmpty(province) && !isEmpty(city) && !isEmpty(county)) {
                        shopProvice.setText(province + " " + city + " " + county);
                    }
                    timeRange = merchant.getTimeRange();
                    promptDialog.dismiss();
                    // timeRange indexes timeName, whose entries 0 to 3 match the values set in
                    // initBundleData.
                    if (timeRange >= 0) {
                        shopTimeRange.setText(timeRangeBean.timeName[timeRange]);
                    }
                    // Status 1 is approved, 2 is rejected (errmsg is shown as the reason and the
                    // button is relabelled), and 0 is under review (errmsg is shown as the review
                    // duration and the whole form is locked). Drafts saved by saveLocalMessage
                    // carry status -1 and fall into none of these branches, so the header keeps
                    // its layout visibility.
                    if (merchant.getStatus() == 1) {
                        information_examine_icon.setImageResource(R.drawable.merchant_information_ok);
                        information_examine_title.setText("店铺审核通过!");
                        info_head.setVisibility(View.VISIBLE);
                    } else if (merchant.getStatus() == 2) {
                        tvBasetitleTitle.setText("基本信息管理");
                        information_examine_icon.setImageResource(R.drawable.merchant_information_not);
                        information_examine_title.setText("店铺审核不通过!");
                        info_head.setVisibility(View.VISIBLE);
                        information_examine_tips.setText("您的店铺入驻申请审核不通过，请重新提交审核");
                        information_examine_other.setText("原因：" + merchantInfoBean.getErrmsg());
                        buttonSumit.setText("确定修改");

                    } else if (merchant.getStatus() == 0) {
                        info_head.setVisibility(View.VISIBLE);
                        tvBasetitleTitle.setText("基本信息管理");
                        information_examine_icon.setImageResource(R.drawable.merchant_information_ing);
                        information_examine_title.setText("店铺审核中!");
                        information_examine_tips.setText("您的店铺入驻申请正在审核中，请耐心等候！");
                        if(!StringTools.isEmpty(merchantInfoBean.getErrmsg())){
                            information_examine_other.setText("审核时长："+merchantInfoBean.getErrmsg());
                        }
                        // Locking the inputs, turning off the exit prompt and hiding the agreement
                        // row and submit button together make the screen read-only.
                        setEditClickbale(false);
                        isShowTips = false;
                        invitationAgreementLL.setVisibility(View.GONE);
                        buttonSumit.setVisibility(View.INVISIBLE);
                        info_head.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                promptDialog.dismiss();
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void init() {
        initView();
    }

    @Override
    protected void initBundleData() {
        invitationApplyPresenter = new InvitationApplyPresenter(this, this);
        // Keeps the soft keyboard hidden when the screen opens, even though several inputs are
        // present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // May be null when nothing is stored. Several later uses check this and others do not.
        loginBean = SharedPreferencesHelper.load(this, BaiyeLoginBean.class);
        invitationAreaDialog = new InvitationAreaDialog(this, this);
        promptDialog = new PromptDialog(this);
        timeRangeBean = new TimeRangeBean();
        // timeName and timeRange are parallel arrays. The wheel position picks the name shown and
        // the value sent, so position 2 gives a value of 2.
        timeRangeBean.timeName = new String[]{"半年", "一年", "一年半", "两年"};
        timeRangeBean.timeRange = new int[]{0, 1, 2, 3};
        tvBasetitleTitle.setText("邀请申请表");
        addImage_layout.reloadAddImage();
        // The shop-image strip accepts at most 8 images.
        addImage_layout.setMaxLenght(8);
        addImage_layout.setAddImageViewListener(this);
        shopBizLicence.setAddImageViewListener(this);
        shopFacadePhoto.setAddImageViewListener(this);
        // These tags come back in deletImage, so that method can tell the licence (-2) from the
        // facade photo (-1).
        shopBizLicence.setImageTag(-2);
        shopFacadePhoto.setImageTag(-1);
        shopClassificationList = Arrays.asList(getResources().getStringArray(R.array.shop_classification));
        shopWayEntryList = Arrays.asList(getResources().getStringArray(R.array.shop_way_entry));
        // Starts in self-entry mode. The INIT_DATE handler may switch it to 1 when the merchant
        // has recommender data.
        shopWay = 0;
    }

    /**
     * One listener serves every CategoryWheelViewDialog, and type picks the field to update: 0
     * category, 1 time range, 2 entry way, 3 classification. For example, picking the second
     * time-range item gives position 1, so timeRange becomes 1 and the label shows its name.
     */
    private CategoryWheelViewDialog.WheelViewSelectListener wheelViewSelectListener = new CategoryWheelViewDialog.WheelViewSelectListener() {
        @Override
        public void selectitem(String selectItem, int position, int type) {
            if (type == 0) {
                categoryId = categoryEntitiesBeanList.get(position).id;
                categoryName = selectItem;
                shopCategory.setText(selectItem);
            } else if (type == 1) {
                timeRange = timeRangeBean.timeRange[position];
                shopTimeRange.setText(selectItem);
            } else if (type == 2) {
                shopWayEntry.setText(selectItem);
                wayEntry = selectItem;
                shopWay = position;
                // The first entry-way option is self entry, which hides both recommender rows. Any
                // other position shows them.
                if(position==0){
                    shopRecommendName.setVisibility(View.GONE);
                    shopRecommendPhone.setVisibility(View.GONE);
                }else{
                    shopRecommendName.setVisibility(View.VISIBLE);
                    shopRecommendPhone.setVisibility(View.VISIBLE);
                }

            } else if (type == 3) {
                storeType = position;
                shopClassification.setText(selectItem);
                classification = selectItem;
            }
        }
    };
    /**
     * Sets the entry-way views from uploader, then prefills from the intent bean in modify mode or
     * from a matching local draft. Exceptions are only printed, so a failure here leaves an empty
     * form.
     */
    private void initView(){
        try {
            llBasetitle.setBackgroundResource(R.drawable.shape_head_bg);
            // Must be read before setHandlerWayEntry and handleLocalData, because both branch on
            // it.
            uploader = getIntent().getIntExtra("uploader", 0);
            setHandlerWayEntry();
            merchantInfoBean = (MerchantInfoBean) getIntent().getSerializableExtra("MerchantInfoBean");
            if (merchantInfoBean != null) {
                isModify = true;
                handler.sendEmptyMessage(INIT_DATE);
            } else {
               handleLocalData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores a draft only when its saved mobile equals the logged-in user's mobile, so one user
     * never sees another user's draft. The comma-joined image string is split back into a list, so
     * "a,b" gives [a, b] and an empty string gives an empty list. The two branches differ only in
     * the bean type, which follows uploader.
     */
    private void handleLocalData() {
        if (uploader == 0) {//自主入驻
            InvitationSelftBean bean = SharedPreferencesHelper.load(this, InvitationSelftBean.class);
            if (bean != null && bean.dataBean != null) {
                if (loginBean != null && !StringTools.isEmpty(loginBean.getMobile()) && loginBean.getMobile().equals(bean.mobile)) {
                    merchantInfoBean = new MerchantInfoBean();
                    merchantInfoBean.setData(bean.dataBean);
                    List<String> localImageUrl = new ArrayList<>();
                    if (!StringTools.isEmpty(bean.imgeUrl)) {
                        String[] imgeUrls = bean.imgeUrl.split(",");
                        for (int i = 0; i < imgeUrls.length; i++) {
                            localImageUrl.add(imgeUrls[i]);
                        }
                    }
                    merchantInfoBean.getData().setImgUrls(localImageUrl);
                    handler.sendEmptyMessage(INIT_DATE);
                }
            }
        } else {
            InvitationHelperBean bean = SharedPreferencesHelper.load(this, InvitationHelperBean.class);
            if (bean != null && bean.dataBean != null) {
                if (loginBean != null && !StringTools.isEmpty(loginBean.getMobile()) && loginBean.getMobile().equals(bean.mobile)) {
                    merchantInfoBean = new MerchantInfoBean();
                    merchantInfoBean.setData(bean.dataBean);
                    List<String> localImageUrl = new ArrayList<>();
                    if (!StringTools.isEmpty(bean.imgeUrl)) {
                        String[] imgeUrls = bean.imgeUrl.split(",");
                        for (int i = 0; i < imgeUrls.length; i++) {
                            localImageUrl.add(imgeUrls[i]);
                        }
                    }
                    merchantInfoBean.getData().setImgUrls(localImageUrl);
                    handler.sendEmptyMessage(INIT_DATE);
                }
            }
        }
    }

    /**
     * In self entry, the recommender rows are hidden and the contact phone is prefilled with the
     * login mobile. In assisted entry, the recommender rows show the logged-in user's nickname and
     * mobile and cannot be edited.
     */
    private void setHandlerWayEntry() {
        if (uploader == 0) {
            shopWayEntry.setText("自主入驻");
            shopRecommendName.setVisibility(View.GONE);
            shopRecommendPhone.setVisibility(View.GONE);
            if (loginBean != null) {
                shopPhone.getEdittextView().setText(loginBean.getMobile());
            }
        } else {
            shopWayEntry.setText("协助入驻");
            shopRecommendName.getEdittextView().setEnabled(false);
            shopRecommendPhone.getEdittextView().setEnabled(false);
            shopRecommendName.setVisibility(View.VISIBLE);
            shopRecommendPhone.setVisibility(View.VISIBLE);
            shopRecommendName.getEdittextView().setText(loginBean.getNickname());
            shopRecommendPhone.getEdittextView().setText(loginBean.getMobile());
        }
    }

    /**
     * The presenter delivers each reply here with a tag. The loading prompt is dismissed first,
     * and any exception in a branch is only printed.
     */
    @Override
    public void showResult(Object result, String tag) {
        try {
            if (promptDialog != null) {
                promptDialog.dismiss();
            }
            switch (tag) {
                case "category":
                    categoryEntitiesBeanList = (List<CategoryBean.CategoryEntitiesBean>) result;
                    // A fresh name list is built in the same order as the entities, so each wheel
                    // position maps back to its id.
                    categoryList = new ArrayList<>();
                    if (categoryEntitiesBeanList != null) {
                        for (int i = 0; i < categoryEntitiesBeanList.size(); i++) {
                            categoryList.add(categoryEntitiesBeanList.get(i).name);
                        }
                        // The dialog is built on the first fetch and reused later. onClick shows
                        // the cached list instead of fetching again.
                        if (categoryWheelViewDialog == null) {
                            categoryWheelViewDialog = new CategoryWheelViewDialog(this, wheelViewSelectListener, 0);
                        }
                        categoryWheelViewDialog.show(categoryList);
                    }
                    break;
                case "uploadImage":
                    UploadImageBean.DataBean dataBean = (UploadImageBean.DataBean) result;
                    // For a shop-image slot the URL replaces the entry at imageIndex if one exists
                    // and is appended otherwise. With two images, index 1 replaces the second one
                    // and index 2 appends a third. A null URL changes nothing, and negative
                    // indices go to hanldleImage.
                    if (imageIndex >= 0) {
                        if (dataBean.getUrl() != null) {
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
                        }
                    } else {
                        hanldleImage(dataBean.getUrl(), dataBean.getThumbnail());
                    }
                    break;
                case "postSave":
                    InvitationBean ibean = (InvitationBean) result;
                    // Code 0 means success. For self entry, the stored login is marked type 6 and
                    // the home screen is told, using the isOnClick extra (default true), before
                    // the draft is cleared and the screen closes.
                    if (ibean != null && ibean.getCode() == 0) {
                        if(uploader==0){
                            loginBean = SharedPreferencesHelper.load(this, BaiyeLoginBean.class);
                            loginBean.setType(6);
                            SharedPreferencesHelper.save(this, loginBean);
                            if(HomeMainActivity.instance!=null){
                                boolean isOnClick=true;
                                if(getIntent().hasExtra("isOnClick")){
                                   isOnClick=getIntent().getBooleanExtra("isOnClick",true);
                                }
                                HomeMainActivity.instance.setBusinessManage(isOnClick);
                            }
                        }
                        removeLocalData();
                        ToastUtils.makeText(this, "提交成功，待审核！");
                        finish();
                    } else {
                        ToastUtils.makeText(mContext, "提交失败");
                    }
                    break;
                case "allArea":
                    List areaBeanList = (List) result;
                    if (invitationAreaDialog != null) {
                        invitationAreaDialog.setDate(areaBeanList);
                    }
                    break;
                // This reply uses errno instead of code. On success its data string is shown, the
                // draft is cleared and the screen closes; otherwise errmsg is shown.
                case "assistMerchantToSettle":
                    BaseBean baseBean = (BaseBean) result;
                    if (baseBean != null) {
                        if (baseBean.errno == 0) {
                            showToast((String) baseBean.data);
                            removeLocalData();
                            finish();
                        } else {
                            showToast(baseBean.errmsg);
                        }
                    } else {
                        showToast("提交失败");
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(ApiException e, String tag) {
        // Errors only reset the flag and dismiss the loading prompt, without any message to the
        // user.
        isShowImage = false;
        promptDialog.dismiss();
    }

    /**
     * 底部弹出图片选择dialog
     */
    public void showPortraitDialog() {
        // One listener instance handles all three buttons of the picker layout.
        MyOnClickListener listener = new MyOnClickListener();
        // 填充对话框的布局
        View inflate = View.inflate(getApplicationContext(), R.layout.dialog_portraint, null);
        // 初始化控件
        (inflate.findViewById(R.id.album_selection_bt)).setOnClickListener(listener);
        (inflate.findViewById(R.id.camera_bt)).setOnClickListener(listener);
        (inflate.findViewById(R.id.dismiss_bt)).setOnClickListener(listener);
        // 将布局设置给Dialog
        mBottomSlideDialog = new BottomSlideDialog(this, R.style.ActionSheetDialogStyle);
        mBottomSlideDialog.setContentView(inflate);
        mBottomSlideDialog.show();
    }

    /**
     * Routes the picker sheet's buttons to the gallery, to the camera permission flow, or to
     * closing the sheet.
     */
    class MyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.album_selection_bt: // 从相册中选择
                    pickFromGallery();
                    break;
                case R.id.camera_bt:// 照相获取图片
                    requestCaneraQermissions();
                    break;
                case R.id.dismiss_bt:
                    mBottomSlideDialog.dismiss();
                    break;
            }
        }

        /**
         * 打开系统相册
         */
        private void pickFromGallery() {
            // If read permission is missing, read and camera access are requested and nothing
            // opens. The sheet stays up, so the user has to tap the album button again after
            // granting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                    && ActivityCompat.checkSelfPermission(InvitationApplyActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(InvitationApplyActivity.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                        REQUEST_STORAGE_READ_ACCESS_PERMISSION);
            }else{
                mBottomSlideDialog.dismiss();
                Intent intents = new Intent(Intent.ACTION_PICK, null);
                intents.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intents, GALLERY_REQUEST_CODE);//采用ForResult打开
            }

        }

    }

    /**
     * EasyPermissions calls this again after request code 1 is granted, so the camera opens
     * without another tap.
     */
    @AfterPermissionGranted(1)
    public void requestCaneraQermissions() {
        // Both storage write and camera permissions are needed before takePhoto runs.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA)) {
        //获得了必要的权限
            takePhoto();
        } else {
            //添加权限
            EasyPermissions.requestPermissions(this, "需要开启相机权限", CAMERA_REQUEST_CODE, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
        }
    }

    /**
     * 打开照相机并获得图片
     */
    private void takePhoto() {
        // Checks write permission again with ActivityCompat before writing the photo file to
        // external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA},
                    REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
        }else{
            mBottomSlideDialog.dismiss();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 调用android的相机
            // 存放照相后后获取到的图片到指定的文件夹
            mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + "photo.jpg";
            LogUtils.e(" camare ", "---mTempPhotoPath------" + mTempPhotoPath);
            Uri imageUri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(mContext, "com.solrorel.shq.fileprovider", new File(mTempPhotoPath));//通过FileProvider创建一个content类型的Uri
            } else {
                imageUri = Uri.fromFile(new File(mTempPhotoPath));
            }

            // With EXTRA_OUTPUT set, the camera writes to the file, and the result intent is not
            // relied on for the image.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        }
    }

    /**
     * Needs mTempPhotoPath to be set, because a null path makes the File constructor throw.
     */
    private void deleteTempPhotoFile() {
        File tempFile = new File(mTempPhotoPath);
        if (tempFile.exists() && tempFile.isFile()) {
            tempFile.delete();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the previous image and address stay as they
        // were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case GET_ADDRESS:
                    province = data.getExtras().getString("province");
                    city = data.getExtras().getString("city");
                    county = data.getExtras().getString("district");
                    address = data.getExtras().getString("address");
                    shopProvice.setText(province + " " + city + " " + county);
                    shopArea.setText(address);
                    // The coordinates arrive as a Parcelable nested in a bundle extra, not
                    // directly in the result extras.
                    latLng = data.getExtras().getBundle("bundle").getParcelable("LatLng");
                    break;
                case GALLERY_REQUEST_CODE:
                    // Only the gallery result carries the picked image URI in data.
                    if (data != null) {
                        isCamare = false;
                        imageUri = data.getData();
                        promptDialog.showLoading("提交中...");
                        invitationApplyPresenter.Uploadimager(imageUri);
                    }
                    break;
                case CAMERA_REQUEST_CODE:
                    // The camera result is read from the fixed temp file, so a null path means no
                    // capture was started here.
                    if (mTempPhotoPath != null) {
                        isCamare = true;
                        File file = new File(mTempPhotoPath);
                        promptDialog.showLoading("提交中...");
                        // A file URI is enough here because the upload reads the file inside this
                        // app rather than handing it to another app.
                        invitationApplyPresenter.Uploadimager(Uri.fromFile(file));
                    }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.heat_backe://返回
                // Unlike onBackPressed, this path saves the draft before closing when the prompt
                // is off.
                if(isShowTips){
                    showTipsDialog();
                }else{
                    saveLocalMessage();
                    finish();
                }
                break;
            case R.id.invitation_agreement://同意协议
                case R.id.invitation_agreement_ll:
                // Tapping an unchecked box shows the agreement image and checks it at once, and
                // tapping a checked box just unchecks it.
                if (invitationAgreement.isSelected()) {
                    invitationAgreement.setSelected(false);
                } else {
                    if(bIgImageDialog==null){
                        bIgImageDialog=new BIgImageDialog(this);
                    }
                    bIgImageDialog.show(R.drawable.shangjia);
                    invitationAgreement.setSelected(true);
                }
                break;
            case R.id.button_sumit://提交
                handleSumit();
                break;

            case R.id.shop_openTime://营业时间
                if (timeWheelViewDialog == null) {
                    timeWheelViewDialog = new TimeWheelViewDialog(this, new TimeWheelViewDialog.WheelViewSelectListener() {
                        @Override
                        public void selectitem(String selectItem) {
                            shopOpenTime.setText(selectItem);
                            openTime = selectItem;
                        }
                    });
                }
                timeWheelViewDialog.show();
                break;
            case R.id.shop_classification://店铺分类
                // Classification and time range share one dialog field, and whichever is built
                // first is reused. Each case passes its own type to show.
                if (timeRangeWheelViewDialog == null) {
                    timeRangeWheelViewDialog = new CategoryWheelViewDialog(this, wheelViewSelectListener, 3);
                }
                timeRangeWheelViewDialog.show(shopClassificationList, 3);
                break;
            case R.id.shop_timeRange://选择时间
                if (timeRangeWheelViewDialog == null) {
                    timeRangeWheelViewDialog = new CategoryWheelViewDialog(this, wheelViewSelectListener, 1);
                }
                timeRangeWheelViewDialog.show(Arrays.asList(timeRangeBean.timeName), 1);
                break;
            case R.id.shop_category://选择分类
                // Categories are fetched only until a list is cached. The fetch reply opens the
                // dialog from showResult.
                if (categoryList != null && categoryList.size() > 0 && categoryWheelViewDialog != null) {
                    categoryWheelViewDialog.show(categoryList);
                } else {
                    invitationApplyPresenter.getCategory(loginBean.getToken());
                }
                break;
            case R.id.shop_provice:
                AddressActivity.startActivity(this, province, city, county, address, latLng, 3);
                break;
            // The sheet is shown first and the target index set right after. The upload target is
            // only read later, in showResult.
            case R.id.shop_bizLicence:
                showPortraitDialog();
                imageIndex=-2;
                shopBizLicence.setImageTag(imageIndex);
                break;
            case R.id.shop_facadePhoto:
                showPortraitDialog();
                imageIndex=-1;
                shopFacadePhoto.setImageTag(imageIndex);
                break;
        }
    }

    /**
     * Handles only the licence (-2) and the facade photo (-1). Any other index is ignored here,
     * because slot images are handled in showResult.
     */
    public void hanldleImage(String imaegUrl, String thumbnail) {
        if (imageIndex == -2) {
            bizLicence = imaegUrl;
            shopBizLicence.loadImage(imaegUrl, R.drawable.invitation_apply_addimg, R.drawable.invitation_apply_addimg);
        } else if (imageIndex == -1) {
            facadePhoto = imaegUrl;
            shopFacadePhoto.loadImage(imaegUrl, R.drawable.invitation_apply_addimg, R.drawable.invitation_apply_addimg);
        }
    }

    @Override
    public void deletImage(Object tag, int imageTag) {
        if (imageTag == -2) {
            shopBizLicence.getImageView().setImageResource(R.drawable.invitation_apply_addimg);
            bizLicence = null;
        }
        if (imageTag == -1) {
            shopFacadePhoto.getImageView().setImageResource(R.drawable.invitation_apply_addimg);
            facadePhoto = null;
        }
    }

    @Override
    public void getImage(int index, int tag) {
        // Remembers which slot was tapped so the upload result lands at that index.
        imageIndex = index;
        showPortraitDialog();
    }

    @Override
    public void deleteImage(int tag, int index, int lastIndex) {
        // Each removal is guarded by size, so an index that was never uploaded leaves both lists
        // unchanged and aligned.
        if (index < imageUrlthumbnailList.size()) {
            imageUrlthumbnailList.remove(index);
        }
        if (index < imageURlList.size()) {
            imageURlList.remove(index);
        }
    }

    @Override
    public void areaSelect(String province, String city, String county) {
        shopProvice.setText(province + " " + city + " " + county);
        this.province = province;
        this.city = city;
        this.county = county;
    }

    @Override
    public void getAllArea(String corporationCode) {
        // Area data comes back through showResult with the tag allArea and is handed to the area
        // dialog.
        if (invitationApplyPresenter != null) {
            invitationApplyPresenter.getAllArea(corporationCode);
        }
    }

    /**
     * Checks fields in a fixed order and toasts the first failure only. The recommender fields are
     * required only when shopWay is not 0, and at least two shop images are needed. When every
     * check passes, the values are read into fields, the draft is saved so nothing is lost if
     * submission fails, and shopSave is called, whose reply is handled in showResult.
     */
    private void handleSumit() {
        if (isEmpty(shopClassification.getText().toString())) {
            ToastUtils.makeText(this, "请选择店铺分类");
        } else if (isEmpty(shopOpenTime.getText().toString())) {
            ToastUtils.makeText(this, "请选择营业时间");
        } else if (isEmpty(shopUserName.getEditText())) {
            ToastUtils.makeText(this, "请输入您的姓名");
        } else if (isEmpty(shopPhone.getEditText())) {
            ToastUtils.makeText(this, "请输入手机号码");
        } else if (shopWay!=0&&isEmpty(shopRecommendName.getEditText())) {
            ToastUtils.makeText(this, "请输入推荐人姓名");
        } else if (shopWay!=0&&isEmpty(shopRecommendPhone.getEditText())) {
            ToastUtils.makeText(this, "请输入推荐人电话号码");
        } else if (isEmpty(shopName.getEditText())) {
            ToastUtils.makeText(this, "请输入店铺名称");
        } else if (isEmpty(shopCategory.getText().toString())) {
            ToastUtils.makeText(this, "请选择店铺类型");
        } else if (isEmpty(shopTimeRange.getText().toString())) {
            ToastUtils.makeText(this, "请选择入驻时间");
        } else if (isEmpty(shopTlle.getEditText())) {
            ToastUtils.makeText(this, "请输入店铺服务电话");
        } else if (isEmpty(shopProvice.getText().toString())) {
            ToastUtils.makeText(this, "请选择店铺所属地区");
        } else if (isEmpty(shopArea.getText().toString())) {
            ToastUtils.makeText(this, "请输入详细地址");
        } else if (isEmpty(shopIntroduce.getText().toString())) {
            ToastUtils.makeText(this, "请输入店铺介绍");
        } else if (isEmpty(facadePhoto)) {
            ToastUtils.makeText(this, "请上传店铺门头照");
        } else if (isEmpty(bizLicence)) {
            ToastUtils.makeText(this, "请上传店铺营业执照");
        } else if (imageURlList.size() < 2) {
            ToastUtils.makeText(this, "至少上传两张店铺图片");
        } else if (!invitationAgreement.isSelected()) {
            ToastUtils.makeText(this, "请勾选同意申请协议");
        } else {
            contact = shopUserName.getEditText();
            contactTel = shopPhone.getEditText();
            name = shopName.getEditText();
            mobile = shopTlle.getEditText();
            address = shopArea.getText().toString();
            remarks = shopRemarks.getText().toString();
            introduce = shopIntroduce.getText().toString();
            inviterName = shopRecommendName.getEditText();
            inveteMobile = shopRecommendPhone.getEditText();
            saveLocalMessage();
            invitationApplyPresenter.shopSave(loginBean.getUserId(), contact, contactTel, inviterName, inveteMobile, name,
                    categoryId, categoryName, mobile, province, city, county, address, remarks, facadePhoto, bizLicence, timeRange,
                    imageURlList, loginBean.getToken(), isModify, id, storeType, openTime, introduce, uploader,latLng);
        }

    }

    /**
     * Only null and "" count as empty, so an input of spaces passes the checks.
     */
    private boolean isEmpty(String value) {
        if (value == null || value.equals("")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Snapshots the form into a MerchantInfoBean stored per uploader type with the login mobile,
     * which handleLocalData later compares. Picker values are written only when their label is
     * non-empty, so unset pickers keep the bean defaults. Status -1 keeps a restored draft out of
     * every status branch in the handler.
     */
    private void saveLocalMessage() {
        MerchantInfoBean.DataBean dataBean = new MerchantInfoBean.DataBean();
        MerchantInfoBean.DataBean.MerchantBean merchantBean = new MerchantInfoBean.DataBean.MerchantBean();
        merchantBean.setContact(shopUserName.getEditText());//联系人
        merchantBean.setContactTel(shopPhone.getEditText());//联系人电话
        merchantBean.setInviterName(shopRecommendName.getEditText());//推荐人姓名
        merchantBean.setInveteMobile(shopRecommendPhone.getEditText());//推荐人电话
        merchantBean.setName(shopName.getEditText());// 店铺名称
        merchantBean.setMobile(shopTlle.getEditText());//店铺服务电话
        merchantBean.setAddress(shopArea.getText().toString());//详细地址
        merchantBean.setRemarks(shopRemarks.getText().toString());// 备注
        merchantBean.setIntroduce(shopIntroduce.getText().toString());//简介
        if (latLng != null) {
            merchantBean.setLat(latLng.latitude + "");
            merchantBean.setLng(latLng.longitude + "");
        }
        if (!StringTools.isEmpty(shopProvice.getText().toString())) {
            merchantBean.setProvince(province);
            merchantBean.setCity(city);
            merchantBean.setCounty(county);
        }
        if (!StringTools.isEmpty(shopOpenTime.getText().toString())) {
            merchantBean.setOpenTime(shopOpenTime.getText().toString());
        }
        if (!StringTools.isEmpty(shopCategory.getText().toString())) {
            merchantBean.setCategory(categoryId);//店铺分类id
            merchantBean.setCategoryName(shopCategory.getText().toString());//类型名称
        }
        if (!StringTools.isEmpty(shopTimeRange.getText().toString())) {
            merchantBean.setTimeRange(timeRange);//入驻时间
        }
        merchantBean.setBizLicence(bizLicence);
        merchantBean.setFacadePhoto(facadePhoto);
        merchantBean.setStatus(-1);
        if (!StringTools.isEmpty(shopClassification.getText().toString())) {
            merchantBean.setStoreType(storeType);//店铺类型
        }
        dataBean.setMerchant(merchantBean);
        String images="";
        // Joins URLs with commas, so [a, b, c] becomes "a,b,c" and an empty list stays "".
        // Thumbnails are not saved, and a restore reuses the full URLs for both lists.
        if (imageURlList.size()>0) {
            for (int i = 0; i < imageURlList.size(); i++) {
                if (i == 0) {
                    images = imageURlList.get(i);
                } else {
                    images +=","+imageURlList.get(i);
                }
            }
        }
        if (uploader == 0) {
            InvitationSelftBean selftBean = new InvitationSelftBean();
            selftBean.dataBean = dataBean;
            selftBean.uploader = uploader;
            if (loginBean != null) {
                selftBean.mobile = loginBean.getMobile();
            }
            selftBean.imgeUrl = images;
            SharedPreferencesHelper.save(this, selftBean);
        } else {
            InvitationHelperBean helperBean = new InvitationHelperBean();
            helperBean.dataBean = dataBean;
            helperBean.uploader = uploader;
            if (loginBean != null) {
                helperBean.mobile = loginBean.getMobile();
            }
            helperBean.imgeUrl = images;
            SharedPreferencesHelper.save(this, helperBean);
        }

    }

    /**
     * The dialog is built once. Confirming saves the draft and closes the screen, and cancelling
     * clears the draft and closes it.
     */
    private void showTipsDialog() {
        if (tipsDialog == null) {
            tipsDialog = new TipsDialog(this);
            tipsDialog.setLeftText("返回");
            tipsDialog.setRightText("保存");
            tipsDialog.setContent("若操作返回，当前录入和修改的信息将会被清空，若需要保存当前状态，请点击下面保存按钮，不用保存请点击“返回”按钮即可。");
            tipsDialog.setQureListener(new TipsDialog.TipsDialogQureListener() {
                @Override
                public void qureListener() {
                    saveLocalMessage();
                    finish();
                }
            });
            tipsDialog.setCancelListener(new TipsDialog.TipsDialogCancelListener() {
                @Override
                public void cancelListener() {
                    removeLocalData();
                    finish();
                }
            });
        }
        tipsDialog.show();
    }

    @Override
    public void onBackPressed() {
        // While the prompt is on, the system back button opens the tips dialog instead of closing
        // the screen.
        if (isShowTips) {
            showTipsDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Overwrites the stored draft for the current uploader type with a freshly built bean of the
     * same type.
     */
    public void removeLocalData() {
        if (uploader == 0) {
            SharedPreferencesHelper.save(this, new InvitationSelftBean());
        } else {
            SharedPreferencesHelper.save(this, new InvitationHelperBean());
        }
    }

    /**
     * Toggles every input, picker, the agreement controls, submit and all three image widgets. The
     * image widgets get both setViewEnable and setEnabled.
     */
    private void setEditClickbale(boolean enable) {
        shopUserName.getEdittextView().setEnabled(enable);
        shopPhone.getEdittextView().setEnabled(enable);
        shopRecommendPhone.getEdittextView().setEnabled(enable);
        shopRecommendName.getEdittextView().setEnabled(enable);
        shopName.getEdittextView().setEnabled(enable);
        shopTlle.getEdittextView().setEnabled(enable);
        shopArea.setEnabled(enable);
        shopRemarks.setEnabled(enable);
        shopIntroduce.setEnabled(enable);
        shopClassification.setEnabled(enable);
        shopTimeRange.setEnabled(enable);
        shopCategory.setEnabled(enable);
        shopProvice.setEnabled(enable);
        shopOpenTime.setEnabled(enable);
        invitationAgreementLL.setEnabled(enable);
        invitationAgreement.setEnabled(enable);
        buttonSumit.setEnabled(enable);
        shopBizLicence.setViewEnable(enable);
        shopFacadePhoto.setViewEnable(enable);
        addImage_layout.setViewEnable(enable);
        shopBizLicence.setEnabled(enable);
        shopFacadePhoto.setEnabled(enable);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_invitation_apply;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions rerun methods marked @AfterPermissionGranted, such as
        // requestCaneraQermissions.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
