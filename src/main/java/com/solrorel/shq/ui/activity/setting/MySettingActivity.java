/*
 * Settings screen for the logged-in user: it shows the phone-binding state and routes each menu
 * row to its own screen. After views are bound, initData sends a GET with request code 0. Its
 * callback parses the response, sets the activate-phone row text and stores a status string that
 * the row's click later forwards. Logging out goes through a confirmation dialog built once. On
 * confirm, the screen posts an off-duty status with request code 2, logs out of the chat SDK and
 * blanks the stored password and login data. It also clears the push alias, broadcasts a cancel
 * action and finishes. A second handler records the off-duty flag in preferences when that post
 * succeeds.
 */
package com.solrorel.shq.ui.activity.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.LoginBean;
import com.solrorel.shq.bean.User;
import com.solrorel.shq.bean.myBean.IsActivateBean;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.oto.utils.NewLoginUtil;
import com.solrorel.shq.ui.activity.BaseWebActivity;
import com.solrorel.shq.ui.activity.ModificationPasswordActivity;
import com.solrorel.shq.ui.view.CustomMenuLinnerLayout;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.PasswordHelp;
import com.solrorel.shq.utils.SharedPreferencesHelper;
import com.solrorel.shq.utils.UIHelper;
import com.hyphenate.chat.EMClient;

import java.util.HashMap;
import java.util.Map;

public class MySettingActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_settingChangePassword)
    CustomMenuLinnerLayout rlSettingChangePassword;
    @BindView(R.id.rl_settingAddress)
    CustomMenuLinnerLayout rlSettingAddress;
    @BindView(R.id.rl_cancelAccount)
    CustomMenuLinnerLayout rlCancelAccount;
    @BindView(R.id.rl_settingActivatePhone)
    CustomMenuLinnerLayout rlSettingActivatePhone;
    @BindView(R.id.rl_settingAddAddress)
    CustomMenuLinnerLayout rlSettingAddAddress;
    @BindView(R.id.rl_settingRegard)
    CustomMenuLinnerLayout rlSettingRegard;
    @BindView(R.id.rl_settingScan)
    CustomMenuLinnerLayout rlSettingScan;
    @BindView(R.id.rl_settingEssentiaInformation)
    CustomMenuLinnerLayout rlSettingEssentiaInformation;
    @BindView(R.id.tv_loggedOut)
    TextView tvLoggedOut;
    /**
     * Holds the latest instance. It is set in initView, and onDestroy clears it only while it
     * still refers to that instance.
     */
    public static Activity activity;
    /**
     * Stays null until the binding-status response arrives; a tap on the activate-phone row before
     * then forwards null.
     */
    private String mPhoneStatus;
    /**
     * Assigned only when a stored mobile exists, otherwise it remains null.
     */
    String mobile;
    private Gson gson = new Gson();
    /**
     * Created on the first logout tap and reused on later taps, so its listeners are attached only
     * once.
     */
    private Dialog quitDialog = null;
    private AlertDialog.Builder exceptionBuilder;

    /**
     * Handles only request code 0, the binding-status query; its failure and progress callbacks do
     * nothing, so a failed query leaves the row text and mPhoneStatus unchanged.
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {

        @Override
        public void onOkhttpFail(int requestCode, String e) throws Exception {

        }

        @Override
        public void onExecuteSSuccess(int requestCode, String result) throws Exception {
            if (requestCode == 0) {
                LogUtils.e("-----result判断是否捆绑-------", "result=" + result);
                IsActivateBean bean = gson.fromJson(result, IsActivateBean.class);
                int status = bean.getStatus();
                bean.getData();
                String msg = bean.getMsg();
                // Status 400, and status 200 with the exact bound-message text, both show the
                // bound-phone label. Every other response shows the activate-phone label with a
                // different status string.
                if (status == 400) {//没有捆绑
                    LogUtils.e("result判断是否捆绑   ", getString(R.string.boundCellPhone));
                    rlSettingActivatePhone.setTvContent(getString(R.string.boundCellPhone));
                    mPhoneStatus = "未捆绑";
                } else if (status == 200 && msg.equals("手机号已捆绑")) {
                    rlSettingActivatePhone.setTvContent(getString(R.string.boundCellPhone));
                    mPhoneStatus = "未捆绑";
                } else {
                    rlSettingActivatePhone.setTvContent(getString(R.string.setting_activatePhone));
                    mPhoneStatus = "未激活";
                }
            }
        }

        @Override
        public void onDownloading(int requestCode) throws Exception {

        }

        @Override
        public void onExecuteFail(int requestCode, String e) throws Exception {

        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_setting;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.setting);
        activity = this;
        // The mobile is read twice: once to test for emptiness, and again to store it once the
        // test passes.
        if (!TextUtils.isEmpty(LoginUtil.getMobile(mContext))) {
            mobile = LoginUtil.getMobile(mContext);
            LogUtils.e("-----mobile-----", "mobile=" + mobile);
        }

    }

    @Override
    protected void initData() {
        setIsDetermine();
    }

    private void setIsDetermine() {
        // The user's sequence number is the only query parameter; the response reaches the handler
        // above under request code 0.
        String url = "http://pubrest.app.example:90/rest/user/Jihuo.json?SEQ=" + LoginUtil.getSeq(mContext);
        LogUtils.e("-----url判断是否捆绑-------", "url=" + url);
        OkhttpHelper.getInstance().doGetRequest(0, url, handler);

    }


    @OnClick({R.id.iv_back, R.id.rl_settingChangePassword, R.id.rl_settingAddress, R.id.rl_cancelAccount, R.id.rl_settingActivatePhone,
                R.id.rl_settingScan,
            R.id.rl_settingAddAddress,
            R.id.rl_settingRegard,
            R.id.rl_settingEssentiaInformation,
            R.id.tv_loggedOut})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_settingScan:
                Intent it = new Intent(MySettingActivity.this, com.solrorel.shq.ui.activity.setting.SettingScanActivity.class);
                startActivity(it);
                break;
                case R.id.rl_settingEssentiaInformation:
                        startActivity(new Intent(mContext, BasicInformationActivity.class));
                        break;
            case R.id.rl_settingAddress:
                startActivity(new Intent(MySettingActivity.this, SettingAddressListActivity.class));
                break;
            case R.id.rl_settingChangePassword:
                // Started for a result so that onActivityResult can close this screen when the
                // password screen returns result code 9999.
                startActivityForResult(new Intent(mContext, ModificationPasswordActivity.class), 9999);//修改登录密码--界面

                break;
            case R.id.rl_cancelAccount://注销账户
                Intent intent = new Intent(mContext, BaseWebActivity.class);
                // The account parameter is built by string concatenation, so when mobile is null
                // the URL carries the text "null".
                intent.putExtra("url", "http://pf.app.example/html5/project/index.html#/cancellation?source=100201&account=" + mobile +"&app=true");
                startActivity(intent);
                break;
            case R.id.rl_settingActivatePhone://激活手机号
                Intent intentActivate = new Intent(MySettingActivity.this, SettingActivateCellPhoneNumberActivity.class);//绑定手机号--界面
                // Passes whichever status string the binding query set, or null if it has not
                // answered yet.
                intentActivate.putExtra("mPhoneStatus", mPhoneStatus);
                startActivity(intentActivate);
                break;
            case R.id.rl_settingAddAddress://添加地址
                startActivity(new Intent(MySettingActivity.this, SettingAddAddressActivity.class));
                break;
            case R.id.rl_settingRegard://关于
                startActivity(new Intent(MySettingActivity.this, SettingRegardActivity.class));
                break;
            case R.id.tv_loggedOut://退出登录
                // The layout is inflated and the listeners are wired only when the dialog does not
                // exist yet; show runs on every tap.
                if (quitDialog == null) {
                    View dialogView = getLayoutInflater().inflate(R.layout.dialog_per_call, null);
                    quitDialog = UIHelper.getDialogUtils(this, dialogView);
                    TextView mTextViewTitle = (TextView) dialogView.findViewById(R.id.title);
                    mTextViewTitle.setText("退出登录");

                    TextView mTextViewPhone = (TextView) dialogView.findViewById(R.id.tv_dialog_per_phone);
                    mTextViewPhone.setText("是否退出登录");

                    TextView mTextViewNegative = (TextView) dialogView.findViewById(R.id.tv_dialog_per_negative);
                    TextView mTextViewPositive = (TextView) dialogView.findViewById(R.id.tv_dialog_per_positive);
                    mTextViewNegative.setTextColor(getResources().getColor(R.color.top_background));
                    mTextViewPositive.setTextColor(getResources().getColor(R.color.top_background));
                    mTextViewNegative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            quitDialog.dismiss();
                        }
                    });
                    mTextViewPositive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The off-duty post is only queued here, and the steps below run
                            // without waiting for its response.
                            PostUpdateWorkStatus();
                            exceptionBuilder = null;
                            //退出环信
                            if (EMClient.getInstance().isLoggedInBefore()) {
                                EMClient.getInstance().logout(true);
                            }
                            User user = PasswordHelp.readPassword(mContext);
                            // Keeps the saved username and select type but overwrites the password
                            // with an empty string.
                            PasswordHelp.savePassword(mContext, user.getUsername(), "", user.getSelectType(), true);
                            LoginBean.DataBean dataBean = new LoginBean.DataBean();
                            NewLoginUtil.saveSupplyChainUserBean(mContext, "");
                            // Saving a freshly constructed DataBean replaces the stored login data
                            // with an empty bean.
                            SharedPreferencesHelper.save(mContext, dataBean);
                            LoginUtil.cleanDataBean();
                            LoginUtil.setIsLogin(false);
                            LoginUtil.setIsLogining(false);
                            //清除别名
                            JPushInterface.setAlias(getApplicationContext(), "", null);
                            // Other components registered for this action string are told that the
                            // login has ended.
                            mContext.sendBroadcast(new Intent("cancle_updata_data_yes"));
                            quitDialog.dismiss();
                            finish();
                        }
                    });
                }
                quitDialog.show();

                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This tests the result code and ignores the request code, so any child screen returning
        // 9999 closes this one.
        if (resultCode == 9999) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        handler.setmCallback(handler);
        // Dismissing a dialog that is still showing stops its window from outliving the destroyed
        // activity.
        if (quitDialog != null)
            quitDialog.dismiss();
        // Clearing only when the field still points here keeps a newer instance's reference
        // intact.
        if (activity == this)
            activity = null;
        super.onDestroy();

    }

    /**
     * 改变上下班状态
     */
    private void PostUpdateWorkStatus() {
        // The shared map is cleared first so that repeated logouts send just these two keys.
        map.clear();
        map.put("userId", LoginUtil.getSeq(mContext));
        // Status "0" is the same value that the success callback writes locally as the off-duty
        // flag.
        map.put("status", "0");
        System.out.println("--------" + map);
        System.out.println("--------" + "http://wl.app.example:22881/lbs/updateWorkStatus");
        // The map is serialized to JSON and posted with request code 2, and the response reaches
        // mHandlrer.
        OkhttpHelper.getInstance().postString(2, "http://wl.app.example:22881/lbs/updateWorkStatus", new Gson().toJson(map), mHandlrer);
    }

    /**
     * This instance field is initialised when the activity is constructed, so it is ready before
     * PostUpdateWorkStatus first runs.
     */
    private Map<String, String> map = new HashMap<>();
    ResponseHandler mHandlrer = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestCode, String e) throws Exception {

        }

        @Override
        public void onExecuteSSuccess(int requestCode, String result) throws Exception {
            System.out.println("----------" + result);
            // Success is detected by substring matches on the raw response text, not by parsing
            // it, so any body that contains both strings counts.
            if (result.contains("200") && result.contains("操作成功")) {
                SharedPreferences sp = getSharedPreferences("duty", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("onandoffduty", "0");
                // commit writes the preference synchronously, so the flag is stored before this
                // callback returns.
                editor.commit();
            }
        }

        @Override
        public void onDownloading(int requestCode) throws Exception {

        }

        @Override
        public void onExecuteFail(int requestCode, String e) throws Exception {

        }
    });
}
