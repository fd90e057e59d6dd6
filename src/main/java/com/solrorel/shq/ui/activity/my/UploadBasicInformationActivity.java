/*
 * Shows a form for a merchant's basic information, pre-fills it from the server, checks it locally
 * and hands the values to the document-upload screen. initData reads the stored SEQ and getData
 * sends request 0. The shared handler callback copies the reply into the fields and views, and it
 * locks the submit button when the pass state is "0". The classification, agreement and region
 * pickers report back through onActivityResult under codes 1, 2 and 3 and set the fields that
 * submission reads. Pressing next validates the inputs in a fixed order, then getBase checks the
 * account state: "1" logs the user out through exit, and any other value lets nextStep geocode the
 * address and pass a parameter map to UploadingOfDocumentsActivity.
 */
package com.solrorel.shq.ui.activity.my;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.solrorel.shq.AppContext;
import com.solrorel.shq.Constants;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.LoginBean;
import com.solrorel.shq.bean.User;
import com.solrorel.shq.bean.myBean.ApplicationInformationBean;
import com.solrorel.shq.bean.myBean.BasicsBean;
import com.solrorel.shq.bean.myBean.UserInfoBean;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.activity.setting.UserAgreementActivity;
import com.solrorel.shq.utils.CheckStateUtil;
import com.solrorel.shq.utils.LngLatUtil;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.PasswordHelp;
import com.solrorel.shq.utils.SharedPreferencesHelper;
import com.solrorel.shq.utils.ToastUtils;
import com.hyphenate.chat.EMClient;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * 1.上传基本信息
 */
public class UploadBasicInformationActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView      ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_NameOfStore)
    EditText       etNameOfStore;
    @BindView(R.id.rl_theStoreClassification)
    RelativeLayout rlTheStoreClassification;
    @BindView(R.id.et_searchKey)
    EditText       etSearchKey;
    @BindView(R.id.tv_startTime)
    TextView       tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView       tvEndTime;
    @BindView(R.id.rl_businessHours)
    RelativeLayout rlBusinessHours;
    @BindView(R.id.et_businessContactName)
    EditText       etBusinessContactName;
    @BindView(R.id.et_businessContactNumber)
    EditText       etBusinessContactNumber;
    @BindView(R.id.et_businessLicenseNumber)
    EditText       etBusinessLicenseNumber;
    @BindView(R.id.et_operatorIdNumber)
    EditText       etOperatorIdNumber;
    @BindView(R.id.rl_userServiceAgreement)
    RelativeLayout rlUserServiceAgreement;
    @BindView(R.id.tv_nextStep)
    TextView       tvNextStep;
    /**
     * Its text is compared with "请选择" before submitting; onActivityResult sets it to "已同意" when
     * the agreement screen returns under request code 2.
     */
    @BindView(R.id.tv_userServiceAgreement)
    TextView       tvUserServiceAgreement;
    /**
     * Shows the reverse-geocoded address from setGpsAddress, or the tap-to-locate prompt after a
     * failure or a missing detailed address.
     */
    @BindView(R.id.tv_GPS_address)
    TextView       tvGPSAddress;
    @BindView(R.id.tv_GPS_location)
    TextView       tvGPSLocation;
    @BindView(R.id.rl_theStoreAddress)
    RelativeLayout rlTheStoreAddress;
    @BindView(R.id.et_detailedDddress)
    EditText etDetailedDddress;
    @BindView(R.id.et_emailAddress)
    EditText etEmailAddress;
    /**
     * Filled only by onActivityResult code 1 as "big name   sub name"; the text "请选择" or an empty
     * text counts as no choice at submit time.
     */
    @BindView(R.id.tv_theStoreClassification)
    TextView tvTheStoreClassification;
    /**
     * Holds province + city + area with no separators, either from the loaded data or from the
     * region picker; submission checks this text, not mProvice/mCity/mArea.
     */
    @BindView(R.id.tv_theStoreAddress)
    TextView tvTheStoreAddress;

    /**
     * A single builder is created in initView and reused by showDialog, so each back press
     * configures and shows a fresh dialog from it.
     */
    private AlertDialog.Builder dialog;

    private String mKeyword;
    private String mNameOfStore;
    /**
     * Classification code from the loaded data or from picker result "itemCode"; it is sent as
     * serverfanwei, passed to the next screen and stored in AppContext after a code-2 success.
     */
    private String mServerfanwei;
    private String mBigClassName;
    private String mSubClass;
    private String mSmallfanwei;
    private String mProvice;
    private String mCity;
    private String mArea;
    private String mStreet;
    private String mCommunity;
    /**
     * Coordinates come from the server on load and are overwritten by each successful geocode in
     * setGpsAddress or nextStep; only the nextStep values are sent.
     */
    private double mLng;
    private double mLat;
    /**
     * Holds a picked time as hour, ":" and a two-digit minute, e.g. "9:05"; the submit check reads
     * the view text again.
     */
    private String mStartTime;
    private String mEndTime;
    private String mContactName;
    private String mContactNumber;
    private String mBusinessLicenseNumber;
    private String mIDNumber;
    private String mEmail;
    private String mAdressdetail;
    /**
     * Account SEQ from LoginUtil; used in the load query and sent as both "SEQ" and "company".
     */
    private String mSeq;

    private int mItemCode;
    private PromptDialog promptDialog;
    private String mDetailedDddress;
    /**
     * Created inside the response callback for codes 0 and 2; the code-1 branch reuses whatever
     * instance those branches left.
     */
    private Gson gson;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_uploadbasic_infformation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views; until this
        // runs every view field is null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.my_uploadBasicInformation);
        // The loading dialog must exist before any request so that the callbacks can dismiss it;
        // every use below still guards against null.
        promptDialog = new PromptDialog(this);
        dialog = new AlertDialog.Builder(mContext);
    }

    @Override
    protected void initData() {
        // mSeq is replaced only by a non-empty stored value; otherwise it keeps its current value,
        // which starts as null.
        if (!TextUtils.isEmpty(LoginUtil.getSeq(mContext))){
            mSeq = LoginUtil.getSeq(mContext);
        }
        getData();
    }
    //升级店家接口
    private void getData() {
        if (promptDialog != null){
            promptDialog.showLoading("加载中...");
        }
        String url = "http://api.shop.example:90/rest/shopper/bindModify.json?SEQ=" + mSeq;
        LogUtils.e("-----升级店家信息URL-------","url="+url);
        // Request code 0 routes the reply to the first branch of handler's success callback, which
        // fills the form.
        OkhttpHelper.getInstance().doGetRequest(0, url, handler);
    }

    /**
     * One ResponseHandler serves every request in this screen; the integer request code picks the
     * branch, and each callback first closes the loading dialog.
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail ( int requestCode, String messageData) {
            if (promptDialog != null) {
                promptDialog.dismiss();
            }
        }

        @Override
        public void onExecuteFail ( int requestCode, String messageData ) {
            if (promptDialog != null) {
                promptDialog.dismiss();
            }
            // Only a failed code-2 request shows a toast; failures of codes 0 and 1 close the
            // dialog silently.
            if (requestCode == 2) {
                LogUtils.e("----下一步result2----", "result2=" + messageData);
                ToastUtils.makeText(mContext, "数据提交失败");
            }
        }


        @Override
        public void onDownloading ( int requestCode ) {
        }

        @Override
        public void onExecuteSSuccess ( int requestCode, String messageData ) {
            if (promptDialog != null) {
                promptDialog.dismiss();
            }
            if (requestCode == 0) {
                try {
                    LogUtils.e("-----升级店家信息result-------","result="+messageData);
                    gson = new Gson();
                    ApplicationInformationBean bean = gson.fromJson(messageData, ApplicationInformationBean.class);
                    int status = bean.getStatus();
                    // Only status 200 fills the form; any other status leaves the views unchanged,
                    // and a parse error lands in the catch below.
                    if (status == 200) {
                        //详细地址
                        mDetailedDddress = bean.getData().getAdressdetail();
                        //店铺名称
                        mNameOfStore = bean.getData().getShopname();
                        mServerfanwei = bean.getData().getServerfanwei();
                        mSmallfanwei = bean.getData().getSmallfanwei();
                        //关键字
                        mKeyword = bean.getData().getKeyword();
                        // Expected in "start-end" form, the same shape nextStep builds for
                        // "servertime".
                        String servertime = bean.getData().getServertime();
                        //联系人姓名
                        mContactName = bean.getData().getContact();
                        //联系人电话
                        mContactNumber = bean.getData().getTelephone();
                        //营业执照号
                        mBusinessLicenseNumber = bean.getData().getZhizhaoNo();
                        //身份证号
                        mIDNumber = bean.getData().getShenfengNo();
                        mProvice = bean.getData().getProvice();
                        mCity = bean.getData().getCity();
                        mArea = bean.getData().getArea();
                        mStreet = bean.getData().getStreet();
                        //详细地址
                        mDetailedDddress = bean.getData().getCommunity();
                        mLng = bean.getData().getLng();
                        mLat = bean.getData().getLat();
                        //邮箱地址
                        mEmail = bean.getData().getCheckemail();
                        if (!TextUtils.isEmpty(mEmail)){
                            etEmailAddress.setText(mEmail);
                        }
                        // mDetailedDddress was assigned again from the community field above, so
                        // the community value is the one shown here and later sent.
                        if (!TextUtils.isEmpty(mDetailedDddress)) {
                            etDetailedDddress.setText(mDetailedDddress);
                        }
                        if (!TextUtils.isEmpty(mNameOfStore)) {
                            etNameOfStore.setText(mNameOfStore);
                        }
                        // The region text appears only when all three parts are non-empty; e.g.
                        // three parts A, B and C display as "ABC".
                        if (!TextUtils.isEmpty(mProvice) && !TextUtils.isEmpty(mCity) && !TextUtils.isEmpty(mArea)) {
                            tvTheStoreAddress.setText(mProvice + mCity + mArea);
                        }
                        if (!TextUtils.isEmpty(mKeyword)){
                            etSearchKey.setText(mKeyword);
                        }
                        //营业时间
                        if (!TextUtils.isEmpty(servertime)) {
                            tvStartTime.setTextColor(ContextCompat.getColor(mContext,R.color.grey));
                            tvEndTime.setTextColor(ContextCompat.getColor(mContext,R.color.grey));
                            // A value such as "9:00-22:30" splits into "9:00" and "22:30"; a value
                            // without "-" throws at index 1, the catch below swallows it, and the
                            // contact, license, ID and lock steps are skipped.
                            tvStartTime.setText(servertime.split("-")[0].trim());
                            tvEndTime.setText(servertime.split("-")[1].trim());
                        }
                        if (!TextUtils.isEmpty(mContactName)){
                            etBusinessContactName.setText(mContactName);
                        }
                        if (!TextUtils.isEmpty(mContactNumber)){
                            etBusinessContactNumber.setText(mContactNumber);
                        }
                        if (!TextUtils.isEmpty(mBusinessLicenseNumber)){
                            etBusinessLicenseNumber.setText(mBusinessLicenseNumber);
                        }
                        if (!TextUtils.isEmpty(mIDNumber)){
                            etOperatorIdNumber.setText(mIDNumber);
                        }
                        // Pass state "0" disables submission and relabels the button; any other
                        // value, or null, leaves it active.
                        boolean isStateYN= "0".equals(bean.getData().getPassstateYN());
                        if (isStateYN){
                            tvNextStep.setText("审核中，不能更改资料");
                            tvNextStep.setBackgroundResource(R.color.back_pink);
                            tvNextStep.setEnabled(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 1) {
                try {
                    Log.e("-----result基本信息----", "result=" + messageData);
                    UserInfoBean bean = gson.fromJson(messageData, UserInfoBean.class);
                    int status = bean.getStatus();

                    LogUtils.e("----基本信息result----", "result=" + messageData);
                    if (status == 200) {
                        // Pass state "1" means the account was approved; the user is logged out
                        // after 500 ms, and the return skips nextStep.
                        if ("1".equals(bean.getData().getPassstateyn())){
                            //注销
                            ToastUtils.makeText(mContext,"恭喜你已经通过审核，请重新登陆");
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    exit();
                                }
                            },500);
                            return;
                        }
                        nextStep();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 2) {
                try {
                    LogUtils.e("----下一步result----", "result=" + messageData);
                    gson = new Gson();
                    BasicsBean basicsBean = gson.fromJson(messageData, BasicsBean.class);
                    int status = basicsBean.getStatus();
                    // A code-2 success shows ShowM and records the classification and a pass state
                    // of 1 in AppContext for other screens.
                    if (status == 200) {
                        ShowM("上传基本信息成功！请去上传证件照");
                        AppContext.setClassify(mServerfanwei);
                        AppContext.setPassstateyn(1);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }
    });

    /**
     * Builds a new dialog each call; confirming opens the document screen and finishes this one,
     * so back does not return here.
     */
    public void ShowM(String str) {
        AlertDialog.Builder dialog = new AlertDialog.Builder ( this );
        dialog.setTitle ( "提示" );
        dialog.setMessage ( str );
        dialog.setPositiveButton ( "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick ( DialogInterface dialog, int which ) {
                //界面跳转
                Intent intent = new Intent ( mContext, UploadingOfDocumentsActivity.class );
                startActivity ( intent );
                UploadBasicInformationActivity.this.finish ();
            }
        } );
        dialog.show ();
    }

    //小分类 用户（上传资料1）
    private void getSmallfanwei() {
        String url = "http://192.168.1.202:8080/user-new-rest/rest/getdealerlist.json";
        LogUtils.e("---分类url-----","url="+url);
        OkhttpHelper.getInstance().doGetRequest(1, url, handler);
    }

    @OnClick({R.id.iv_back, R.id.rl_theStoreAddress, R.id.rl_theStoreClassification, R.id.tv_startTime, R.id.tv_endTime, R.id.rl_businessHours, R.id.rl_userServiceAgreement, R.id.tv_GPS_location, R.id.tv_nextStep})
    public void onViewClicked(View view) {
        // Reads the detailed address on every click so that the GPS lookup and the submit path
        // both see the current text.
        mDetailedDddress = etDetailedDddress.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_back:
                showDialog();
                break;
            case R.id.rl_theStoreAddress:
                // The request codes 3, 1 and 2 used here are the ones onActivityResult matches to
                // the address, classification and agreement results.
                startActivityForResult(new Intent(mContext, AddressActivity.class), 3);
                break;
            case R.id.rl_theStoreClassification:
                startActivityForResult(new Intent(mContext, MerchantsToCategorizesActivity.class), 1);
                break;
            case R.id.tv_startTime:
                setStartDialog();
                break;
            case R.id.tv_endTime:
                setEndDialog();
                break;
            // No action for this row; times are chosen through the start and end text views.
            case R.id.rl_businessHours:
                break;
            case R.id.rl_userServiceAgreement:
                Intent intent = new Intent(mContext, UserAgreementActivity.class);
                intent.putExtra("upgrade","升级店家");
                startActivityForResult(intent, 2);
                break;
            case R.id.tv_GPS_location:
                // Geocoding needs a detailed address, so the GPS lookup is refused and the GPS
                // text is reset when it is empty.
                if (TextUtils.isEmpty(mDetailedDddress)){
                    ToastUtils.makeText(mContext,"请先填写详细地址");
                    tvGPSAddress.setText("点击定位获取GPS地址");
                    return;
                }
                setGpsAddress();
                break;
            case R.id.tv_nextStep:
                //区域
                mAdressdetail = tvTheStoreAddress.getText().toString().trim();
                // Checks run in a fixed order and the first failure shows a toast and returns;
                // getBase runs only when every check passes.
                if ("请选择".equals(mAdressdetail) || TextUtils.isEmpty(mAdressdetail)){
                    ToastUtils.makeText(mContext,"请先选择地址");
                    return;
                }
                // Rejects any chosen region whose text contains one of these three names.
                if (mAdressdetail.contains("香港") || mAdressdetail.contains("台湾") || mAdressdetail.contains("澳门") ){
                    ToastUtils.makeText(mContext,"港澳台区域暂未开放！");
                    return;
                }
                //详细地址
                if (TextUtils.isEmpty(mDetailedDddress)){
                    ToastUtils.makeText(mContext,"请先填写详细地址");
                    return;
                }
                //店铺名称
                mNameOfStore = etNameOfStore.getText().toString().trim();
                if (TextUtils.isEmpty(mNameOfStore)){
                    ToastUtils.makeText(mContext,"请先填写店家名称");
                    return;
                }
                //店家归类
                String exclassification = tvTheStoreClassification.getText().toString().trim();
                if ("请选择".equals(exclassification) || TextUtils.isEmpty(exclassification)){
                    ToastUtils.makeText(mContext,"请先去选择店家归类");
                    return;
                }
                //关键字
                mKeyword = etSearchKey.getText().toString().trim();
                if (TextUtils.isEmpty(mKeyword)){
                    ToastUtils.makeText(mContext,"请先填写关键字");
                    return;
                }
                // Counts characters of the trimmed text, so 15 characters pass and 16 fail.
                if (mKeyword.length() > 15) {
                    ToastUtils.makeText(mContext, "关键字不可以超过15个");
                    return;
                }
                //营业开始时间
                mStartTime = tvStartTime.getText().toString().trim();
                mEndTime = tvEndTime.getText().toString().trim();
                if ("开始时间".equals(mStartTime) || TextUtils.isEmpty(mStartTime)){
                    ToastUtils.makeText(mContext,"请先选择营业开始时间");
                    return;
                }
                if ("结束时间".equals(mEndTime) || TextUtils.isEmpty(mEndTime)){
                    ToastUtils.makeText(mContext,"请先选择营业结束时间");
                    return;
                }
                // Compares strings, so start "9:00" and end "9:00" are rejected, while a start
                // later than the end is accepted.
                if (mStartTime.equals(mEndTime)){
                    ToastUtils.makeText(mContext,"营业时间不能与结束时间相同");
                    return;
                }
                //负责人姓名
                mContactName = etBusinessContactName.getText().toString().trim();
                if (TextUtils.isEmpty(mContactName)){
                    ToastUtils.makeText(mContext,"请先填写联系人姓名");
                    return;
                }
                //联系人电话
                mContactNumber = etBusinessContactNumber.getText().toString().trim();
                if (TextUtils.isEmpty(mContactNumber)){
                    ToastUtils.makeText(mContext,"请先填写联系人电话");
                    return;
                }
                if (!Constants.checkPhoneNumber(mContactNumber)) {
                    ToastUtils.makeText(mContext, "请输入正确的手机号码");
                    return;
                }
                //营业执照号
                mBusinessLicenseNumber = etBusinessLicenseNumber.getText().toString().trim();
                if (TextUtils.isEmpty(mBusinessLicenseNumber)){
                    ToastUtils.makeText(mContext,"请先填写营业执照编号");
                    return;
                }
                //身份证号
                mIDNumber = etOperatorIdNumber.getText().toString().trim();
                if (TextUtils.isEmpty(mIDNumber)){
                    ToastUtils.makeText(mContext,"请先填写身份证号");
                    return;
                }
                //邮箱
                mEmail = etEmailAddress.getText().toString().trim();
                // Email is optional; a non-empty value only has to contain "@".
                if (!TextUtils.isEmpty(mEmail) && !mEmail.contains("@")){
                    ToastUtils.makeText(mContext,"请填写正确的电子邮箱");
                    return;
                }
                String lmoveBookStr = tvUserServiceAgreement.getText().toString().trim();
                // The agreement text changes from "请选择" only after the agreement screen returns
                // RESULT_OK under code 2.
                if ("请选择".equals(lmoveBookStr)){
                    ToastUtils.makeText(mContext,"请先阅读用户协议");
                    return;
                }
                //判断账号状态
                getBase();
                break;
            default:
                break;
        }
    }

    //物理按钮监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the confirmation dialog instead of finishing; returning true consumes
        // the key so the default back behavior does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //退出提示对话框
    private void showDialog() {
        // The positive button, labelled "取消", only dismisses; the negative button, labelled "确定",
        // finishes the activity, and nothing typed is saved.
        dialog.setTitle("温馨提示")
                .setMessage("返回会清空您所填写的信息，确定退出吗？")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).create().show();
    }
    /**
     * Asks CheckStateUtil for the account state: "1" logs out after 500 ms, any other string
     * proceeds to nextStep, and an error only shows a toast.
     */
    private void getBase() {
        CheckStateUtil checkStateUtil = new CheckStateUtil();
        checkStateUtil.checkState(mContext);
        checkStateUtil.CheckStateCallBack(new CheckStateUtil.CheckStateCallBack() {
            @Override
            public void successCheckStateCallBack(String s) {
                System.out.println("--------------首页----------success--------" + s);
                if ("1".equals(s)){
                    //注销
                    ToastUtils.makeText(mContext,"恭喜你已经通过审核，请重新登陆");
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit();
                        }
                    },500);
                    return;
                }
                nextStep();
            }

            @Override
            public void errorCheckStateCallBack(String s) {
                System.out.println("--------------首页----------error--------" + s);
                ToastUtils.makeText(mContext,"账号状态获取失败，请重试");
            }
        });
    }
    //GPS定位获取经纬度
    private void setGpsAddress() {
        if (promptDialog != null){
            promptDialog.showLoading("GPS定位中...");
        }
        final LngLatUtil lngLatUtil = new LngLatUtil();
        // mCity is whatever the loaded data or the region picker set, and it may still be null if
        // neither supplied one.
        lngLatUtil.getLngLat(this,mCity,mDetailedDddress);
        lngLatUtil.setLngLatCallBack(new LngLatUtil.LngLogCallBack() {
            @Override
            public void successLocationCallBack(double latitude, double longitude) {
                mLat = latitude;
                mLng = longitude;
                LogUtils.e("------dev---------","lat="+mLat + "--lng=" + mLng);
                // The reverse lookup uses its own LngLatUtil instance, separate from the one whose
                // callback is running.
                final LngLatUtil lngLatUtil = new LngLatUtil();
                lngLatUtil.getAddstr(mLat,mLng);
                lngLatUtil.setAddressCallBack(new LngLatUtil.AddressCallBack() {
                    @Override
                    public void successAddressCallBack(String s) {
                        LogUtils.e("------dev---------","address=" + s);
                        if (promptDialog != null){
                            promptDialog.dismiss();
                        }
                        // An empty reverse result closes the dialog but keeps the previous GPS
                        // text.
                        if (!TextUtils.isEmpty(s)){
                            tvGPSAddress.setText(s);
                        }
                    }
                    @Override
                    public void errorAddressCallBack() {
                        ToastUtils.makeText(mContext,"GPS定位失败！");
                        tvGPSAddress.setText("点击定位获取GPS地址");
                        if (promptDialog != null){
                            promptDialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void errorLocationCallBack() {
                ToastUtils.makeText(mContext,"无效地址，请填写正确的详细地址！");
                tvGPSAddress.setText("点击定位获取GPS地址");
                if (promptDialog != null){
                    promptDialog.dismiss();
                }
            }
        });
    }
    //下一步
    private void nextStep() {
        // The screen is left only when geocoding succeeds; on failure the user stays here with a
        // toast and the dialog closed.
        if (promptDialog != null){
            promptDialog.showLoading("提交中...");
        }
        LngLatUtil lngLatUtil = new LngLatUtil();
        // Four prefixed variants of the city name become plain "北京市"; mCity itself is reassigned,
        // so both the geocode and the map use the plain name.
        if ("东北京市".equals(mCity) || "南北京市".equals(mCity) || "西北京市".equals(mCity) || "北北京市".equals(mCity)){
            mCity = "北京市";
        }
        lngLatUtil.getLngLat(UploadBasicInformationActivity.this,mCity,mDetailedDddress);
        lngLatUtil.setLngLatCallBack(new LngLatUtil.LngLogCallBack() {
            @Override
            public void successLocationCallBack(double latitude, double longitude) {
                System.out.println("----------------"+latitude);
                System.out.println("----------------"+longitude);
                mLat = latitude;
                mLng = longitude;
                Map<String, String> pamrms = new HashMap<>();
                // Registration time is formatted as "yyyy-MM-dd HH:mm:ss" in the device's default
                // locale at the moment geocoding succeeds.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                String date = sdf.format(new Date(System.currentTimeMillis()));
                pamrms.put("registtime",date);
                // "adressdetail" and "community" both carry the detailed address, while "street"
                // and "adresscode" are sent empty.
                pamrms.put("adressdetail",mDetailedDddress);
                pamrms.put("provice", mProvice);
                pamrms.put("city", mCity);
                pamrms.put("area", mArea);
                pamrms.put("street", "");
                pamrms.put("community",mDetailedDddress);
                pamrms.put("adresscode", "");
                // The coordinates come from this geocode and not from the server values loaded
                // earlier.
                pamrms.put("lng",String.valueOf(mLng));
                pamrms.put("lat",String.valueOf(mLat));
                pamrms.put("shopname",etNameOfStore.getText().toString().trim());
                Log.e("-------mBigClassName-","mBigClassName="+mBigClassName);
                pamrms.put("serverfanwei", mServerfanwei);
                pamrms.put("smallfanwei", mSmallfanwei);
                // Rebuilds the "start-end" form the load step splits, e.g. "9:00" and "22:30" give
                // "9:00-22:30".
                pamrms.put("servertime",tvStartTime.getText().toString().trim() + "-" + tvEndTime.getText().toString().trim());//营业时间
                pamrms.put("keyword",etSearchKey.getText().toString().trim());
                pamrms.put("contact",etBusinessContactName.getText().toString().trim());
                pamrms.put("telephone",etBusinessContactNumber.getText().toString().trim());
                pamrms.put("zhizhaoNo",etBusinessLicenseNumber.getText().toString().trim());
                pamrms.put("shenfengNo",etOperatorIdNumber.getText().toString().trim());
                pamrms.put("company", mSeq);
                pamrms.put("SEQ", mSeq);
                pamrms.put("checkemail", mEmail);
                Intent intent = new Intent(mContext, UploadingOfDocumentsActivity.class);
                // HashMap implements Serializable, so the cast holds; the next screen reads the
                // map under the key "map".
                intent.putExtra("map", (Serializable) pamrms);
                intent.putExtra("serverfanwei", mServerfanwei);//传证件照界面使用
                LogUtils.e("-----下一步map-----","map="+pamrms+ "servicefanwei"+mServerfanwei);
                startActivity(intent);
                finish();
            }

            @Override
            public void errorLocationCallBack() {
                ToastUtils.makeText(mContext,"无效地址，请填写正确的详细地址！");
                if (promptDialog != null){
                    promptDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results change the state; a cancelled picker leaves the earlier values,
        // and each branch reads extras from data.
        if (resultCode == RESULT_OK){
            if (requestCode == 1){//店家归类
                // The two codes sent later as serverfanwei and smallfanwei come from "itemCode"
                // and "itemCode2", while the names are used only for display.
                mServerfanwei = data.getStringExtra("itemCode");
                mSmallfanwei = data.getStringExtra("itemCode2");
                mBigClassName = data.getStringExtra("CN");
                mSubClass = data.getStringExtra("CN2");
                LogUtils.e("-----分类返回-----","mServerfanwei="+mServerfanwei+"mSmallfanwei="+mSmallfanwei+"mBigClassName="+mBigClassName+"mSubClass="+mSubClass);
                tvTheStoreClassification.setText(mBigClassName + "   " + mSubClass);
            }else if (requestCode == 2){
                tvUserServiceAgreement.setText("已同意");
            }else if (requestCode == 3){
                // Region parts update the fields sent in nextStep; mLng/mLat are not touched here
                // and are replaced by the next geocode.
                mProvice = data.getStringExtra("province");
                mCity = data.getStringExtra("city");
                mArea = data.getStringExtra("district");
                mAdressdetail = mProvice + mCity + mArea;
                tvTheStoreAddress.setText(mAdressdetail);
                LogUtils.e("--地图返回的地址--","mLng="+mLng+",mLat="+mLat+",mProvice="+mProvice+",mCity="
                        +mCity+",mArea"+mArea+",mStreet="+mStreet+",mCommunity="+mCommunity);
            }
        }
    }
    /**
     * Creates the picker once and reuses it, with theme id 3; its first time comes from c, and
     * later openings keep the dialog's own state.
     */
    private void setStartDialog(){
        if (startDialogs == null){
            startDialogs = new StartDialogs(mContext,3, new TimePickerDialog.OnTimeSetListener() {
                @Override   //参数二：选择的时
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    // The hour is not padded but the minute is: 9 and 5 give "9:05", and 14 and 30
                    // give "14:30".
                    mStartTime = hourOfDay+":"+(minute<10?("0"+minute):minute);
                    tvStartTime.setTextColor(ContextCompat.getColor(mContext,R.color.grey));
                    tvStartTime.setText(mStartTime);
                }
            }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
        }
        startDialogs.show();
    }
    /**
     * Stays null until the start picker is first opened.
     */
    StartDialogs startDialogs = null;
    private void setEndDialog(){
        if (endDialog == null){
            endDialog = new StartDialogs(mContext,3, new TimePickerDialog.OnTimeSetListener() {
                @Override   //参数二：选择的时
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    mEndTime = hourOfDay+":"+(minute<10?("0"+minute):minute);
                    tvEndTime.setTextColor(ContextCompat.getColor(mContext,R.color.grey));
                    tvEndTime.setText(mEndTime);
                }
            }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
        }
        endDialog.show();
    }
    StartDialogs endDialog = null;
    /**
     * Inner subclass that only forwards both TimePickerDialog constructors and adds no behavior.
     */
    public class StartDialogs extends TimePickerDialog {

        public StartDialogs(Context context, OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourView) {
            super(context, listener, hourOfDay, minute, is24HourView);

        }

        public StartDialogs(Context context, int themeResId, OnTimeSetListener listener, int hour, int minute, boolean is24HourView) {
            super(context, themeResId, listener, hour, minute, is24HourView);
        }
    }
    /**
     * Captured when the activity instance is created, so both pickers start at that time rather
     * than the time they are opened.
     */
    final Calendar c = Calendar.getInstance();
    @Override
    protected void onDestroy() {
        handler.setmCallback(handler);
        super.onDestroy();
    }
    /**
     * Ends the session in order: chat logout if a login was recorded, stored password and login
     * data cleared, LoginUtil flags reset, push alias reset, then the login screen is opened and
     * this one finished.
     */
    private void exit(){
        boolean loggedInBefore = EMClient.getInstance().isLoggedInBefore();
        if (loggedInBefore){
            EMClient.getInstance().logout(true);
        }
        User user = PasswordHelp.readPassword(mContext);
        // Keeps the saved username and selection type but stores an empty password in their place.
        PasswordHelp.savePassword(mContext, user.getUsername(), "", user.getSelectType(), true);
        LoginBean.DataBean dataBean = new LoginBean.DataBean();
        // Overwrites the stored login data with a new, unfilled DataBean.
        SharedPreferencesHelper.save(mContext, dataBean);
        LoginUtil.cleanDataBean();
        LoginUtil.setIsLogin(false);
        LoginUtil.setIsLogining(false);
        // Replaces the push alias with an empty one, passing no callback.
        JPushInterface.setAlias(getApplicationContext(), "", null);
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }
}
