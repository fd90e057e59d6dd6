/*
 * Shows the signed-in account's registration details as read-only rows and photos, using one of
 * several layouts chosen by the stored user type. onCreate picks the layout, initView binds every
 * row and image that may exist in it, and initData shows a loading dialog and sends one GET
 * request. The request is for the merchant/user profile (request code 0), or for the agent profile
 * when the user type is "4" (request code 1). The shared ResponseHandler branches on that code,
 * parses the JSON with Gson, fills the rows, loads the photos with Glide, and makes each photo
 * open full screen in BigImageActivity. Parse or network failures hide the content and show
 * ErrorLoadingView, whose retry callback runs initData again.
 */
package com.solrorel.shq.ui.activity.setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.solrorel.shq.AppContext;
import com.solrorel.shq.R;
import com.solrorel.shq.bean.myBean.AgentInfoBean;
import com.solrorel.shq.bean.myBean.UserInfoBean;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.fastShopping.BigImageActivity;
import com.solrorel.shq.ui.view.CustomBasicInforItem;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.widget.ErrorLoadingView;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * Also acts as the click listener for the back button and as the retry callback of
 * ErrorLoadingView. Many of the view fields below belong to only one of the layouts.
 */
public class BasicInformationActivity extends AppCompatActivity implements View.OnClickListener, ErrorLoadingView.ErrorLoadingCallBack {
    ImageView ivBack;
    TextView tvTitle;
    CustomBasicInforItem llMobilePhone;
    CustomBasicInforItem tvUserName;
    CustomBasicInforItem tvName;
    CustomBasicInforItem tvState;
    CustomBasicInforItem tvCity;
    CustomBasicInforItem tvStoreAddress;
    CustomBasicInforItem tvBusinessType;
    CustomBasicInforItem tvBusinessScope;
    CustomBasicInforItem tvBusinessHours;
    CustomBasicInforItem tvBusinessContact;
    CustomBasicInforItem tvTelephoneOperator;
    CustomBasicInforItem tvBusinessLicenseNumber;
    CustomBasicInforItem tvNationalIdentificationNumber;
    ImageView ivBusinessLicensePhoto;
    ImageView ivDentityCardPhoto;
    ImageView iv_dentityCardPhotoB;
    ImageView ivOtherPhoto;
    ImageView ivDoorHeadPhoto;
    CustomBasicInforItem tv_EmailAddress;
    CustomBasicInforItem tvGender;
    CustomBasicInforItem tvResellerLevel;
    CustomBasicInforItem tvApplicationArea;
    CustomBasicInforItem tvNameOfApplicant;
    CustomBasicInforItem tvContactAddress;
    CustomBasicInforItem tvPostalCode;
    CustomBasicInforItem tvFixedLineTelephone;
    CustomBasicInforItem tvQQNumber;
    CustomBasicInforItem tvWechatNumber;
    CustomBasicInforItem tvTheTypeOfBankAccountOpeningBank;
    CustomBasicInforItem tvEmailAddress;
    CustomBasicInforItem tvBankAccount;
    CustomBasicInforItem tvDescriptionOfAgencyExperience;
    ImageView ivPositivePicture;
    ImageView ivBackOfIdCard;
    LinearLayout ll_layout;
    /**
     * Stays null when LoginUtil reports no user type. It drives both the layout choice in onCreate
     * and which request initData sends.
     */
    private String userType;
    private Gson gson = new Gson();
    /**
     * Session value read in initData. It goes into both request URLs and into the agent ID-photo
     * paths.
     */
    private String seq;
    ProgressBar mProgressBar;
    ErrorLoadingView mErrorLoadingView;

    /**
     * Loading dialog shown in initData and dismissed in every handler callback that fires for a
     * reply.
     */
    private PromptDialog promptDialog;

    /**
     * One handler serves both requests; the int given to doGetRequest (0 in getData, 1 in
     * getAgent) is the code each callback branches on.
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onExecuteFail(int code, String errorMsg) {
            // Only reacts to the two request codes this screen sends, dismissing the loading
            // dialog and showing the data-error state.
            if (code == 0 || code == 1) {
                if (promptDialog != null) {
                    promptDialog.dismiss();
                }
                mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
            }
        }

        @Override
        public void onExecuteSSuccess(int code, String result) {
            // The content is made visible before parsing; the catch blocks below hide it again if
            // parsing or filling throws.
            ll_layout.setVisibility(View.VISIBLE);
            if (promptDialog != null) {
                promptDialog.dismiss();
            }
            // The Glide RequestManager is bound to this activity, so its image loads follow the
            // activity's lifecycle.
            RequestManager mRequestManager = Glide.with(BasicInformationActivity.this);
            // Code 0 is the merchant/user profile reply requested by getData.
            if (code == 0) {
                try {
                    Log.e("-----result基本信息----", "result=" + result);
                    // Any Gson failure, or a null data object reaching a getter, throws into the
                    // catch below, which switches the screen to the error view.
                    UserInfoBean infoBean = gson.fromJson(result, UserInfoBean.class);
                    int status = infoBean.getStatus();
                    // Any other status leaves all rows at their layout defaults while the content
                    // stays visible and the dialog is already dismissed.
                    if (status == 200) {
                        UserInfoBean.DataBean dataBean = infoBean.getData();
                        String tphone = dataBean.getTelephone();//店铺电话
                        String passstateyn = dataBean.getPassstateyn();
                        String shopname = dataBean.getShopname();//商户名称
                        String cityname = dataBean.getProvice();//顺便获取了省份
                        String cityname1 = dataBean.getCity();//市
                        String address = dataBean.getAdressdetail();//店铺详细地址
                        String serverfanwei = dataBean.getServerfanwei();//商户类型
                        String businessscope = dataBean.getKeyword();//经营范围关键词
                        String businesstime = dataBean.getServertime();//营业时间
                        String businesscontact = dataBean.getContact();//营业联系人
                        String mobile = dataBean.getMobile();
                        String zhizhaono = dataBean.getZhizhaono();//营业执照号
                        String shenfengno = dataBean.getShenfengno();//身份证号
                        String userid = dataBean.getUserid();
                        String mark = dataBean.getMark();//审核失败原因
                        String email = dataBean.getCheckemail();//电子邮箱地址
                        // Each row is written only when its value is non-empty, so missing fields
                        // keep whatever the layout shows by default.
                        if (!TextUtils.isEmpty(mobile)) {
                            llMobilePhone.setValueContent(mobile);
                        }
                        if (!TextUtils.isEmpty(userid)) {
                            tvUserName.setValueContent(userid);
                        }
                        // Same test that selected activity_basucinformation in onCreate, so the
                        // review-state row is filled only for that layout. "0", "1" and "2" map to
                        // in review, approved and rejected; any other value leaves the row unset.
                        if ("2".equals(userType) || AppContext.getPassstateyn() == 1) {
                            if (!TextUtils.isEmpty(passstateyn)) {
                                if ("0".equals(passstateyn)) {
                                    tvState.setValueContent("审核中");
                                } else if ("1".equals(passstateyn)) {
                                    tvState.setValueContent("审核已通过");
                                } else if ("2".equals(passstateyn)) {
                                    // A rejection is drawn in red, and the server's reason in mark
                                    // is appended after a comma when it is present.
                                    tvState.setValueColor(Color.RED);
                                    if (!TextUtils.isEmpty(mark)) {
                                        tvState.setValueContent("审核未通过," + mark);
                                    } else tvState.setValueContent("审核未通过");
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(shopname)) {
                            tvName.setValueContent(shopname);
                        }
                        // Written only when both parts exist, as province followed by city with no
                        // separator; for example "A" and "B" give "AB".
                        if (!TextUtils.isEmpty(cityname1) && !TextUtils.isEmpty(cityname))
                            tvCity.setValueContent(cityname + cityname1);
                        if (!TextUtils.isEmpty(address)) {
                            tvStoreAddress.setValueContent(address);
                        }

                        // Codes outside 1 to 7 leave the business-type row unchanged.
                        if (!TextUtils.isEmpty(serverfanwei)) {
                            //    1：百货商家，2：周边生活，3：企业公司，4：其他单位，5：超市，6：餐饮娱乐，7：线下服务中心
                            if ("1".equals(serverfanwei)) {
                                tvBusinessType.setValueContent("百货商家");
                            } else if ("2".equals(serverfanwei)) {
                                tvBusinessType.setValueContent("周边生活");
                            } else if ("3".equals(serverfanwei)) {
                                tvBusinessType.setValueContent("企业公司");
                            } else if ("4".equals(serverfanwei)) {
                                tvBusinessType.setValueContent("其他单位");
                            } else if ("5".equals(serverfanwei)) {
                                tvBusinessType.setValueContent("超市");
                            } else if ("6".equals(serverfanwei)) {
                                tvBusinessType.setValueContent("餐饮娱乐");
                            } else if ("7".equals(serverfanwei)) {
                                tvBusinessType.setValueContent("线下服务中心");
                            }

                        }
                        if (!TextUtils.isEmpty(businessscope)) {
                            tvBusinessScope.setValueContent(businessscope);
                        }
                        if (!TextUtils.isEmpty(businesstime)) {
                            tvBusinessHours.setValueContent(businesstime);
                        }
                        if (!TextUtils.isEmpty(businesscontact)) {
                            tvBusinessContact.setValueContent(businesscontact);
                        }
                        if (!TextUtils.isEmpty(tphone)) {
                            tvTelephoneOperator.setValueContent(tphone);
                        }
                        // Besides empty values, the literal text "null" is skipped for the licence
                        // and ID numbers, so the row keeps its default instead of showing that
                        // word.
                        if (!TextUtils.isEmpty(zhizhaono) && !zhizhaono.equals("null")) {
                            tvBusinessLicenseNumber.setValueContent(zhizhaono);
                        }
                        if (!TextUtils.isEmpty(shenfengno) && !shenfengno.equals("null")) {
                            tvNationalIdentificationNumber.setValueContent(shenfengno);
                        }
                        if (!TextUtils.isEmpty(email)) {
                            tv_EmailAddress.setValueContent(email);

                        }
                        // The URLs are final so the anonymous click listeners below can capture
                        // them.
                        final String zhizhao_img = dataBean.getZhizhao_img();//营业执照照片Url
                        final String shenfeng_img = dataBean.getShenfeng_img();//身份证正面Url
                        final String shenfengB_img = dataBean.getShenfengB_img();//身份证反面Url
                        final String qita_img = dataBean.getQita_img();//其他Url
                        final String shop_img = dataBean.getShop_img();//门头照Url

                        // Loads the URL into the view, with R.mipmap.no_image given to ImageLoader
                        // as the placeholder resource.
                        ImageLoader.loadImage(mRequestManager, ivBusinessLicensePhoto, zhizhao_img, R.mipmap.no_image);
                        //營業執照
                        ivBusinessLicensePhoto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<String> imgPathList = new ArrayList<>();
                                imgPathList.add(zhizhao_img);
                                Intent intent = new Intent(BasicInformationActivity.this, BigImageActivity.class);
                                // The cast is valid because the list was created as an ArrayList.
                                // putStringArrayListExtra needs that concrete type.
                                intent.putStringArrayListExtra("imgPathList", (ArrayList<String>) imgPathList);
                                intent.putExtra("position", 0);
                                startActivity(intent);
                            }
                        });
                        ImageLoader.loadImage(mRequestManager, ivDentityCardPhoto, shenfeng_img, R.mipmap.no_image);
                        ivDentityCardPhoto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<String> imgPathList = new ArrayList<>();
                                imgPathList.add(shenfeng_img);
                                Intent intent = new Intent(BasicInformationActivity.this, BigImageActivity.class);
                                intent.putStringArrayListExtra("imgPathList", (ArrayList<String>) imgPathList);
                                intent.putExtra("position", 0);
                                startActivity(intent);
                            }
                        });
                        ImageLoader.loadImage(mRequestManager, iv_dentityCardPhotoB, shenfengB_img, R.mipmap.no_image);
                        iv_dentityCardPhotoB.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<String> imgPathList = new ArrayList<>();
                                imgPathList.add(shenfengB_img);
                                Intent intent = new Intent(BasicInformationActivity.this, BigImageActivity.class);
                                intent.putStringArrayListExtra("imgPathList", (ArrayList<String>) imgPathList);
                                intent.putExtra("position", 0);
                                startActivity(intent);
                            }
                        });

                        ImageLoader.loadImage(mRequestManager, ivOtherPhoto, qita_img, R.mipmap.no_image);
                        ivOtherPhoto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<String> imgPathList = new ArrayList<>();
                                imgPathList.add(qita_img);
                                Intent intent = new Intent(BasicInformationActivity.this, BigImageActivity.class);
                                intent.putStringArrayListExtra("imgPathList", (ArrayList<String>) imgPathList);
                                intent.putExtra("position", 0);
                                startActivity(intent);
                            }
                        });

                        ImageLoader.loadImage(mRequestManager, ivDoorHeadPhoto, shop_img, R.mipmap.no_image);
                        ivDoorHeadPhoto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<String> imgPathList = new ArrayList<>();
                                imgPathList.add(shop_img);
                                Intent intent = new Intent(BasicInformationActivity.this, BigImageActivity.class);
                                intent.putStringArrayListExtra("imgPathList", (ArrayList<String>) imgPathList);
                                intent.putExtra("position", 0);
                                startActivity(intent);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ll_layout.setVisibility(View.GONE);
                    mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
                }
            } else if (code == 1) {
                try {
                    Log.e("-----result代理商基本信息----", "result=" + result);
                    AgentInfoBean agentInfoBean = gson.fromJson(result, AgentInfoBean.class);
                    int status = agentInfoBean.getStatus();
                    if (status == 200) {
                        AgentInfoBean.DataBean dataBean = agentInfoBean.getData();
                        String mobile = dataBean.getMobile();//手机号
                        String userid = dataBean.getUserid();
                        String agentyn = dataBean.getAgentyn();//状态
                        String mark = dataBean.getMark();//状态为审核未通过时为原因
                        String agentgrade = dataBean.getAgentgrade();
                        String agentarea = dataBean.getAgentarea(); //申请区域
                        String username = dataBean.getUsername(); //申请人
                        String sex = dataBean.getSex();             //申请人性别
                        String shenfengno = dataBean.getShenfengno();//证件号
                        String adressdetail = dataBean.getAdressdetail();//联系地址
                        String postnumber = dataBean.getPostnumber(); //邮政编码
                        String contact = dataBean.getContact(); //固定电话
                        String qqnumber = dataBean.getQqnumber(); //qq号
                        String weixinnumber = dataBean.getWeixinnumber(); //微信号
                        String checkemail = dataBean.getCheckemail();//邮箱
                        String banktype = dataBean.getBanktype();   //开户银行
                        String banknumber = dataBean.getBanknumber();//银行卡号
                        String experience = dataBean.getExperience();//经验描述

                        // One timestamp is taken per reply and shared by both ID-photo URLs. The
                        // query part therefore differs on every load, so any cache keyed on the
                        // full URL fetches the photos again.
                        final long time = System.currentTimeMillis();
                        // The agent's front and back ID-photo URLs are not read from the reply.
                        // They are built from seq with fixed file names.
                        final String IdPhotoFrontUrl = "http://media.example//dluserDoc/D" + seq + "/shenfen.jpg" + "?" + time;//身份证正面
                        final String IdPhotoBackUrl = "http://media.example//dluserDoc/D" + seq + "/shenfen2.jpg" + "?" + time;//身份证反面

                        // The listener is attached before the front photo is requested. That load
                        // happens only after all text rows are filled, near the end of this block.
                        ivPositivePicture.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<String> imgPathList = new ArrayList<>();
                                imgPathList.add(IdPhotoFrontUrl);
                                Intent intent = new Intent(BasicInformationActivity.this, BigImageActivity.class);
                                intent.putStringArrayListExtra("imgPathList", (ArrayList<String>) imgPathList);
                                intent.putExtra("position", 0);
                                startActivity(intent);
                            }
                        });

                        // The back photo is loaded before any text row is filled. If filling a row
                        // throws afterwards, this image has still been requested, but the front
                        // one has not.
                        ImageLoader.loadImage(mRequestManager, ivBackOfIdCard, IdPhotoBackUrl, R.mipmap.no_image);

                        ivBackOfIdCard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<String> imgPathList = new ArrayList<>();
                                imgPathList.add(IdPhotoBackUrl);
                                Intent intent = new Intent(BasicInformationActivity.this, BigImageActivity.class);
                                intent.putStringArrayListExtra("imgPathList", (ArrayList<String>) imgPathList);
                                intent.putExtra("position", 0);
                                startActivity(intent);
                            }
                        });
                        if (!TextUtils.isEmpty(mobile)) {
                            llMobilePhone.setValueContent(mobile);
                        }
                        if (!TextUtils.isEmpty(userid)) {
                            tvUserName.setValueContent(userid);
                        }
                        // Agent review state uses E-prefixed codes. The E2 branch appends mark
                        // directly after the rejection text and colours it red, and unknown codes
                        // leave the row unset.
                        if (!TextUtils.isEmpty(agentyn)) {
//                            E0 待审核
//                            E1 审核已通过
//                            E2 审核未通过
                            if ("E0".equals(agentyn)) {
                                tvState.setValueContent("待审核");
                            } else if ("E1".equals(agentyn)) {
                                tvState.setValueContent("审核已通过");
                            } else if ("E2".equals(agentyn)) {
                                tvState.setValueContent("审核未通过。" + mark);
                                tvState.setValueColor(Color.RED);
                            }
                        }
                        // Grades "1" to "4" map to province, city, county and town-level agent
                        // labels; other values leave the row unset.
                        if (!TextUtils.isEmpty(agentgrade)) {
                            if ("1".equals(agentgrade)) {
                                tvResellerLevel.setValueContent("省级代理");
                            } else if ("2".equals(agentgrade)) {
                                tvResellerLevel.setValueContent("市级代理");
                            } else if ("3".equals(agentgrade)) {
                                tvResellerLevel.setValueContent("县级代理");
                            } else if ("4".equals(agentgrade)) {
                                tvResellerLevel.setValueContent("镇级代理");
                            }
                        }
                        if (!TextUtils.isEmpty(agentarea)) {
                            tvApplicationArea.setValueContent(agentarea);
                        }
                        if (!TextUtils.isEmpty(username)) {
                            tvNameOfApplicant.setValueContent(username);
                        }
                        if (!TextUtils.isEmpty(sex)) {
                            tvGender.setValueContent(sex);
                        }
                        if (!TextUtils.isEmpty(shenfengno)) {
                            tvNationalIdentificationNumber.setValueContent(shenfengno);
                        }
                        if (!TextUtils.isEmpty(adressdetail)) {
                            tvContactAddress.setValueContent(adressdetail);
                        }
                        if (!TextUtils.isEmpty(postnumber)) {
                            tvPostalCode.setValueContent(postnumber);
                        }
                        if (!TextUtils.isEmpty(contact)) {
                            tvFixedLineTelephone.setValueContent(contact);
                        }
                        if (!TextUtils.isEmpty(qqnumber)) {
                            tvQQNumber.setValueContent(qqnumber);
                        }
                        if (!TextUtils.isEmpty(weixinnumber)) {
                            tvWechatNumber.setValueContent(weixinnumber);
                        }
                        if (!TextUtils.isEmpty(checkemail)) {
                            tvEmailAddress.setValueContent(checkemail);
                        }
                        if (!TextUtils.isEmpty(banktype)) {
                            tvTheTypeOfBankAccountOpeningBank.setValueContent(banktype);
                        }
                        if (!TextUtils.isEmpty(banknumber)) {
                            tvBankAccount.setValueContent(banknumber);
                        }
                        if (!TextUtils.isEmpty(experience)) {
                            tvDescriptionOfAgencyExperience.setValueContent(experience);
                        }

                        // Front ID photo, requested last so all text rows are already filled when
                        // it starts.
                        ImageLoader.loadImage(mRequestManager, ivPositivePicture, IdPhotoFrontUrl, R.mipmap.no_image);
                    }
                } catch (Exception e) {
                    // Same failure handling as the code 0 branch: the content is hidden and the
                    // data-error state is shown.
                    e.printStackTrace();
                    ll_layout.setVisibility(View.GONE);
                    mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
                }
            }
        }

        @Override
        public void onOkhttpFail(int code, String msg) {
            // Transport-level failure, for either request code. The content is not shown here, so
            // it stays hidden as initData left it.
            if (promptDialog != null) {
                promptDialog.dismiss();
            }
            mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
        }

        // Download progress is not used by this screen.
        @Override
        public void onDownloading(int result) {
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty stored type is treated like no type, leaving userType null.
        if (!TextUtils.isEmpty(LoginUtil.getUsertype(this))) {
            userType = LoginUtil.getUsertype(this);
        }
        Log.e("---userType----", "userType=" + userType);
        // The checks are tried in order, so the first one wins. For example, a type "4" user with
        // getPassstateyn() == 1 gets activity_basucinformation, yet initData still sends the agent
        // request because it tests only userType. Types "3", "10" and "5" share the plain user
        // layout.
        if ("2".equals(userType) || AppContext.getPassstateyn() == 1) {
            setContentView(R.layout.activity_basucinformation);
        } else if ("3".equals(userType) || "10".equals(userType)) {
            setContentView(R.layout.activity_users_basic_information);
        } else if ("4".equals(userType)) {//代理 单独显示
            setContentView(R.layout.activity_agent_information);
        } else if ("5".equals(userType)) {
            setContentView(R.layout.activity_users_basic_information);
        }
        // Must run after setContentView, because it looks up views in the layout just set.
        initView();
    }

    /**
     * findViewById returns null for ids absent from the chosen layout, so the fields for the other
     * layouts stay null. The handler touches only the rows for its own reply.
     */
    protected void initView() {
        mProgressBar = (ProgressBar) findViewById(R.id.ProgressBar);
        mErrorLoadingView = (ErrorLoadingView) findViewById(R.id.errorloadingview);
        // Registers this activity as the retry callback, which leads back into initData.
        mErrorLoadingView.setErrorLoadingCallBack(this);
        ll_layout = (LinearLayout) findViewById(R.id.ll_layout);

        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(R.string.setting_essential_information);
        llMobilePhone = (CustomBasicInforItem) findViewById(R.id.ll_mobilePhone);
        tvUserName = (CustomBasicInforItem) findViewById(R.id.ll_userName);
        tvName = (CustomBasicInforItem) findViewById(R.id.ll_name);
        tvState = (CustomBasicInforItem) findViewById(R.id.ll_state);
        tvCity = (CustomBasicInforItem) findViewById(R.id.ll_city);
        tvStoreAddress = (CustomBasicInforItem) findViewById(R.id.ll_storeAddress);
        tvBusinessType = (CustomBasicInforItem) findViewById(R.id.ll_businessType);
        tvBusinessScope = (CustomBasicInforItem) findViewById(R.id.ll_businessScope);
        tvBusinessHours = (CustomBasicInforItem) findViewById(R.id.ll_businessHours);
        tvBusinessContact = (CustomBasicInforItem) findViewById(R.id.ll_businessContact);
        tvTelephoneOperator = (CustomBasicInforItem) findViewById(R.id.ll_telephoneOperator);
        tvBusinessLicenseNumber = (CustomBasicInforItem) findViewById(R.id.ll_businessLicenseNumber);
        tvNationalIdentificationNumber = (CustomBasicInforItem) findViewById(R.id.ll_nationalIdentificationNumber);
        ivBusinessLicensePhoto = (ImageView) findViewById(R.id.iv_BusinessLicensePhoto);
        ivDentityCardPhoto = (ImageView) findViewById(R.id.iv_dentityCardPhoto);
        ivOtherPhoto = (ImageView) findViewById(R.id.iv_otherPhoto);
        ivDoorHeadPhoto = (ImageView) findViewById(R.id.iv_doorHeadPhoto);
        iv_dentityCardPhotoB = (ImageView) findViewById(R.id.iv_dentityCardPhotoB);
        // Bound to the same id as tvEmailAddress below. The merchant reply writes through this
        // field and the agent reply through the other, but both reach the same view.
        tv_EmailAddress = (CustomBasicInforItem) findViewById(R.id.ll_emailAddress);




        //-----------------------------代理---------------------------
        tvGender = (CustomBasicInforItem) findViewById(R.id.ll_gender);
        tvResellerLevel = (CustomBasicInforItem) findViewById(R.id.ll_resellerLevel);
        tvApplicationArea = (CustomBasicInforItem) findViewById(R.id.ll_applicationArea);


        tvNameOfApplicant = (CustomBasicInforItem) findViewById(R.id.ll_nameOfApplicant);//姓名
        tvContactAddress = (CustomBasicInforItem) findViewById(R.id.ll_contactAddress);//联系地址
        tvPostalCode = (CustomBasicInforItem) findViewById(R.id.ll_postalCode);  //邮政编码
        tvFixedLineTelephone = (CustomBasicInforItem) findViewById(R.id.ll_fixedLineTelephone);//固定电话
        tvQQNumber = (CustomBasicInforItem) findViewById(R.id.ll_QQNumber);//QQ


        tvWechatNumber = (CustomBasicInforItem) findViewById(R.id.ll_wechatNumber);//微信


        tvTheTypeOfBankAccountOpeningBank = (CustomBasicInforItem) findViewById(R.id.ll_theTypeOfBankAccountOpeningBank);
        tvEmailAddress = (CustomBasicInforItem) findViewById(R.id.ll_emailAddress);
        tvPostalCode = (CustomBasicInforItem) findViewById(R.id.ll_postalCode);
        tvBankAccount = (CustomBasicInforItem) findViewById(R.id.ll_bankAccount);

        tvDescriptionOfAgencyExperience = (CustomBasicInforItem) findViewById(R.id.ll_descriptionOfAgencyExperience);//代理商描述


        ivPositivePicture = (ImageView) findViewById(R.id.iv_positivePicture);
        ivBackOfIdCard = (ImageView) findViewById(R.id.iv_backOfIdCard);

        // Created before initData runs, because initData shows the loading message on it.
        promptDialog = new PromptDialog(this);
        initData();

    }

    /**
     * Entry point for both the first load and every retry. It hides the content and any error
     * message, shows the loading dialog, then sends exactly one request chosen by userType.
     */
    protected void initData() {
        // Re-read on each call, so a retry uses the currently stored seq.
        seq = LoginUtil.getSeq(this);
        ll_layout.setVisibility(View.GONE);
        mErrorLoadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
        if (promptDialog != null) {
            promptDialog.showLoading("加载中...");
        }
        if ("4".equals(userType)) {
            getAgent();
        } else {
            getData();
        }
    }

    /**
     * Sends request code 0, handled by the merchant/user branch of handler, with seq passed as a
     * query parameter.
     */
    private void getData() {
        String url = "http://users.example:90/rest/shopper/userInfo.json?seq=" + seq;
        LogUtils.e("-----url基本信息-------", "url=" + url);
        OkhttpHelper.getInstance().doGetRequest(0, url, handler);
    }

    /**
     * Sends request code 1, handled by the agent branch of handler, with seq passed as a query
     * parameter.
     */
    private void getAgent() {
        String url1 = "http://pubrest.example:90/rest/user/bindAll.json?seq=" + seq;
        LogUtils.e("-----url代理商基本信息-------", "url=" + url1);
        OkhttpHelper.getInstance().doGetRequest(1, url1, handler);
    }

    /**
     * Only the back arrow is registered with this listener; it closes the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Retry hook called by ErrorLoadingView; it repeats the full load through initData.
     */
    @Override
    public void OnClickListener() {
        initData();
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, while the activity is still alive, so the handler's
        // callback is changed before teardown continues.
        handler.setmCallback(handler);
        super.onDestroy();
    }
}
