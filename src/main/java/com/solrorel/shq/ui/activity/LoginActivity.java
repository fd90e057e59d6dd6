/*
 * Signs a user in and sends them on to a chosen screen. initData pre-fills the account, and the
 * password when it was remembered, from PasswordHelp. The login button validates the input and
 * requires the consent box, then shows a policy dialog whose agree callback calls login. login
 * posts the credentials as JSON with request id 0, and the shared ResponseHandler routes each
 * reply by id. A successful id-0 reply saves the user, registers a JPush alias, fires the profile
 * (id 1) and token (id 2) requests, then after one second sets the activity result and opens the
 * class passed in.
 */
package com.solrorel.shq.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.solrorel.shq.AppContext;
import com.solrorel.shq.Constants;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.LoginBean;
import com.solrorel.shq.bean.User;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.jpush.ExampleUtil;
import com.solrorel.shq.oto.utils.NewLoginUtil;
import com.solrorel.shq.ui.activity.setting.UserAgreementActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.PasswordHelp;
import com.solrorel.shq.utils.SharedPreferencesHelper;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.ValidateUtils;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.widget.PolicyFirstDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.leefeng.promptlibrary.PromptDialog;

import pub.devrel.easypermissions.EasyPermissions;

public class LoginActivity extends BaseActivity {
    private PromptDialog promptDialog;
    @BindView(R.id.ll_username)
    LinearLayout llUsername;
    @BindView(R.id.iv_username)
    ImageView ivUsername;
    @BindView(R.id.tv_line_username)
    TextView tvLineUsername;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.iv_password)
    ImageView ivPassword;
    @BindView(R.id.tv_line_password)
    TextView tvLinePassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cb_isConsent)
    CheckBox cbIsConsent;
    /**
     * Request body shared by login and getToken; each clears it first, so keys from one request
     * never end up in the other's JSON.
     */
    private Map<String, Object> map = new HashMap<>();
    private String username;
    private String password;
    /**
     * Destination activity read from the "class" extra in initData; when it is non-null it is
     * started after a successful login.
     */
    private Class<?> clas;
    /**
     * Set to 0 when the account passes Constants.checkPhoneNumber and 1 otherwise; it is sent with
     * the login request and saved with the credentials.
     */
    private int selectType;
    /**
     * Message code for the delayed alias retry queued by mAliasCallback.
     */
    private static final int MSG_SET_ALIAS = 1001;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // 调用 JPush 接口来设置别名。
                    if (LoginActivity.this == null) {
                        return;
                    } else {
                        JPushInterface.setAliasAndTags(getApplicationContext(),
                                (String) msg.obj,
                                null,
                                mAliasCallback);
                    }
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * Whether WRITE_EXTERNAL_STORAGE is already granted, checked once in initData.
     */
    private boolean hasPermissions;

    /**
     * Puts the destination class in as a serializable extra and turnAction as a string extra.
     * After login, a turnAction of "baiyehuimeng" makes the destination receive the saved mobile
     * and password.
     */
    public static void StartActivity(Context mContext, Class<?> clas, String turnAction) {
        Intent intent = new Intent(mContext, LoginActivity.class);
        if (clas != null || !"".equals(clas)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("class", clas);
            intent.putExtra("turnAction", turnAction);

            intent.putExtras(bundle);
        }

        mContext.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Marks a login as in progress through LoginUtil before the form is used.
        LoginUtil.setIsLogining(true);
        promptDialog = new PromptDialog(this);

        // Types 1 and 2 tell the shared watcher class which field to check and highlight.
        etUsername.addTextChangedListener(new MyTextWatcher(1));
        etPassword.addTextChangedListener(new MyTextWatcher(2));
    }


    @Override
    protected void initData() {
        User user = PasswordHelp.readPassword(this);
        hasPermissions = EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        clas = (Class<?>) getIntent().getSerializableExtra("class");

        if (user != null) {
            // The password is restored only when it is non-empty, is not the literal text "null"
            // and the remember flag is set; in every other case only the account is filled.
            if (user.getPassword() == null || "null".equals(user.getPassword()) || "".equals(user.getPassword()) || !user.isRemember()) {
                username = user.getUsername();
                password = "";

            } else {
                username = user.getUsername();
                password = user.getPassword();

            }
            etUsername.setText(username);
            etPassword.setText(password);
        }

        // Focus goes to the first empty field: the account if it is empty, else the password if it
        // is empty, else neither.
        if (etUsername.getText().toString().length() == 0) {
            etUsername.requestFocus();
        } else {
            if (etPassword.getText().toString().length() == 0) {
                etPassword.requestFocus();
            }
        }


    }


    @Override
    protected int getLayoutId() {

        return R.layout.activity_login;
    }

    @OnClick({R.id.tv_login_findpassword, R.id.btn_login_login, R.id.tv_login_registration, R.id.btn_login_back, R.id.tv_registration_protocol, R.id.tv_privacyPolicy})
    public void onClick(View view) {
        switch (view.getId()) {
            // Reports isLogin=false with result code 3000, the same result the hardware back key
            // sets in onKeyDown.
            case R.id.btn_login_back:
                Intent intent11 = new Intent();
                intent11.putExtra("isLogin", false);
                setResult(3000, intent11);
                finish();
                break;
            case R.id.btn_login_login:
                // Both fields are trimmed before validation, so " abc12 " counts as 5 characters
                // and fails the 6-character minimum.
                username = etUsername.getText().toString().trim();
                password = etPassword.getText().toString().trim();

                if (username.length() < 6) {
                    ToastUtils.makeText(mContext, "请输入正确的账号");
                    return;
                } else {
                    // Example: a number accepted by checkPhoneNumber gives selectType 0, while a
                    // plain account name gives 1.
                    if (Constants.checkPhoneNumber(username)) {
                        selectType = 0;
                    } else {
                        selectType = 1;
                    }
                }

                if (password.length() < 6) {
                    ToastUtils.makeText(mContext, "请输入正确的密码");
                    return;
                }

                // Login is blocked until the consent box is ticked, and even then the request
                // waits for agree in the policy dialog.
                if (!cbIsConsent.isChecked()) {
                    ToastUtils.makeText(mContext, "请阅读用户服务协议和隐私政策协议");
                    return;
                }

                showfirstDialog();


                break;
            // These two links finish this activity without setting an isLogin result for the
            // caller.
            case R.id.tv_login_findpassword:
                startActivity(new Intent(mContext, FindPasswordActivity.class));
                finish();
                break;
            case R.id.tv_login_registration:
                startActivity(new Intent(mContext, RegistrationActivity.class));
                finish();
                break;
            case R.id.tv_registration_protocol:
                startActivity(new Intent(mContext, RegistrationProtocolActivity.class));
                break;
            case R.id.tv_privacyPolicy:
                Intent intent = new Intent(mContext, UserAgreementActivity.class);
                intent.putExtra("upgrade", "privacyPolicy");
                startActivity(intent);
                break;
        }
    }

    /**
     * Created on the first login attempt and then reused, so later attempts show the same dialog
     * and listener.
     */
    PolicyFirstDialog firstDialog = null;

    private void showfirstDialog() {
        if (firstDialog == null) {
            firstDialog = new PolicyFirstDialog(this, new PolicyFirstDialog.DailogListener() {
                @Override
                public void toPolicy() {
                    toPolicyActivity();
                }

                @Override
                public void agree() {
                    firstDialog.dismiss();
                    login();
                }

                @Override
                public void disagree() {
                    firstDialog.dismiss();
                }


            });
        }
        firstDialog.show();
    }

    private void toPolicyActivity() {
        Intent intent = new Intent(this, UserAgreementActivity.class);
        intent.putExtra("upgrade", "privacyPolicy");
        startActivity(intent);
    }

    private void login() {
        // The loading prompt stays up until the id-0 reply handling dismisses it or replaces it
        // with a success or error prompt.
        promptDialog.showLoading("正在登录...");
        map.clear();
        map.put("LoginAccount", username);
        map.put("pwd", password);
        map.put("selectType", selectType);
        // Body keys are LoginAccount, pwd, selectType and a fixed Type of "1". Request id 0 routes
        // the reply to the login branch of handler.
        map.put("Type", "1");

        String jsonString = getMyGson().toJson(map);
        OkhttpHelper.getInstance().postString(0, "http://user-api.example:90/rest/user/login.json", jsonString, handler);
    }

    /**
     * Posts the signed-in seq and account with request id 2; the raw reply is stored through
     * NewLoginUtil in the id-2 branch.
     */
    private void getToken(int seq) {
        map.clear();
        map.put("seq", seq);
        map.put("username", username);
        LogUtils.e("---餐饮刷新token---", "url=http://token-api.example:8201/api/user/author/shq/token,seq=" + seq + ",username=" + username);
        String jsonString = getMyGson().toJson(map);
        OkhttpHelper.getInstance().postString(2, "http://token-api.example:8201/api/user/author/shq/token", jsonString, handler);
    }

    /**
     * Posts form fields with request id 1, and the reply is only logged. name, sex and age are
     * sent empty, userClass comes from usertype, and lat/lng are the LocationDataUtil values as
     * decimal strings.
     */
    private void setUserAdd(LoginBean.DataBean mData) {
        String url = "http://profile-api.example:60/rest/user/useradd";
        LogUtils.e("---添加资料---", "url=" + url);
        Map<String, String> params = new HashMap<>();

        String mobile = mData.getMobile();
        String seq = mData.getSeq() + "";
        String usertype = mData.getUsertype();

        double lat = LocationDataUtil.getLatitude(mContext);
        double lng = LocationDataUtil.getLongitude(mContext);

        params.put("seq", seq);
        params.put("name", "");
        params.put("sex", "");
        params.put("age", "");
        params.put("userClass", usertype);
        params.put("lat", lat + "");
        params.put("lng", lng + "");
        params.put("phoneNum", mobile);

        LogUtils.e("---添加资料map---", "map=" + params);
        OkhttpHelper.getInstance().doPostRequest(1, url, params, handler);
    }

    /**
     * A single callback for all three requests, dispatched by requestId: 0 is login, 1 is profile
     * and 2 is token. Failures reach the user only for id 0.
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestId, String result) {
            try {
                if (requestId == 0) {
                    ToastUtils.makeText(mContext, "连接失败，请重新登录！！！");
                    promptDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int requestId, String result) {
            try {
                if (requestId == 0) {
                    ToastUtils.makeText(mContext, "连接失败，请重新登录！！！");
                    promptDialog.dismiss();
                    // An execute failure on login also clears the password field, whereas
                    // onOkhttpFail leaves it in place.
                    password = "";
                    etPassword.setText(password);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteSSuccess(int requestId, String result) {
            try {
                LogUtils.e(TAG, "登录返回的数据——requestId == " + requestId + ", result == " + result);
                if (requestId == 0) {
                    Gson gson = new Gson();
                    LoginBean baseBean = gson.fromJson(result, LoginBean.class);
                    if (baseBean.getStatus() == 200) {
                        // A usertype of "0" or "1" is refused with a toast and nothing is saved;
                        // any other value continues to the success path.
                        if ("0".equals(baseBean.getData().get(0).getUsertype())) {
                            promptDialog.dismiss();
                            ToastUtils.makeText(mContext, "ERP导入账号，移动端暂未开放登陆！");
                        } else if ("1".equals(baseBean.getData().get(0).getUsertype())) {
                            promptDialog.dismiss();
                            ToastUtils.makeText(mContext, "分销商账号，移动端暂未开放登陆！");
                        } else {
                            promptDialog.showSuccess("登录成功");
                            List<LoginBean.DataBean> data = baseBean.getData();

                            LoginBean.DataBean dataBean = data.get(0);
                            // With exactly three entries, type and status from the third entry are
                            // copied onto the first, and the first is the one persisted. With one,
                            // two or four entries the first is saved unchanged.
                            if (baseBean.getData().size() == 3) {
                                LoginBean.DataBean dataBean1 = baseBean.getData().get(2);
                                dataBean.setType(dataBean1.getType());
                                dataBean.setStatus(dataBean1.getStatus());
                            }

                            // The alias is the seq as a decimal string; any exception here is
                            // caught, so the rest of the login still runs.
                            try {
                                JPushInterface.setAliasAndTags(
                                        LoginActivity.this,
                                        dataBean.getSeq() + "",
                                        null,
                                        mAliasCallback);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The bean is saved and the credentials are stored with remember=true.
                            // The profile and token requests are fired without waiting for their
                            // replies.
                            SharedPreferencesHelper.save(mContext, dataBean);
                            //开始添加资料

                            setUserAdd(dataBean);

                            //保存账号密码
                            PasswordHelp.savePassword(mContext, username, password, selectType, true);

                            getToken(dataBean.getSeq());

                            // Navigation waits 1000 ms on mHandler so the success prompt stays
                            // visible. onDestroy's removeCallbacksAndMessages drops the runnable
                            // if it has not run yet.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    LoginUtil.setIsLogin(true);
                                    AppContext.getsqllite(LoginUtil.getSeq(mContext));
                                    Intent intent = new Intent();
                                    intent.putExtra("isLogin", true);
                                    // Result codes: isTurntoMy=true gives 400, otherwise a valid
                                    // isFromFastShopOrder gives 3000, and with neither no result
                                    // is set. If isTurntoMy is present but false, no result is set
                                    // and the 3000 branch is skipped.
                                    if (getIntent().hasExtra("isTurntoMy")) {
                                        if (getIntent().getBooleanExtra("isTurntoMy", false)) {
                                            setResult(400, intent);
                                        }
                                    } else {
                                        if (getIntent().hasExtra("isFromFastShopOrder")) {
                                            if (ValidateUtils.isValidate(getIntent().getStringExtra("isFromFastShopOrder"))) {
                                                setResult(3000, intent);
                                            }
                                        }
                                    }
                                    if (clas != null) {
                                        Intent intent1 = new Intent(LoginActivity.this, clas);

                                        // The credentials are read back from PasswordHelp, which
                                        // savePassword wrote just before this runnable was posted.
                                        if ("baiyehuimeng".equals(getIntent().getStringExtra("turnAction"))) {
                                            intent1.putExtra("mobile", PasswordHelp.readPassword(mContext).getUsername());
                                            intent1.putExtra("password", PasswordHelp.readPassword(mContext).getPassword());
                                        }

                                        startActivity(intent1);
                                    }
                                    finish();
                                }
                            }, 1000);

                        }

                    } else if (baseBean.getStatus() == 400) {
                        ToastUtils.makeText(mContext, baseBean.getMsg());
                        promptDialog.showError("登录失败");
                        password = "";
                        etPassword.setText(password);
                    } else {
                        promptDialog.dismiss();
                        ToastUtils.makeText(mContext, baseBean.getMsg());
                    }
                } else if (requestId == 1) {
                    //添加资料
                    LogUtils.e("---添加资料---", "result=" + result);
                } else if (requestId == 2) {
                    LogUtils.e("---刷新token---", "result=" + result);
                    NewLoginUtil.saveSupplyChainUserBean(mContext, result.toString());
                }
            } catch (Exception e) {
                // Any exception while handling the reply, for example get(0) on an empty data
                // list, ends the loading prompt with a toast when it came from the login request.
                e.printStackTrace();
                if (requestId == 0) {
                    promptDialog.dismiss();
                    ToastUtils.makeText(mContext, "连接失败，请重新登录！！！");
                }
            }
        }

        @Override
        public void onDownloading(int progress) {

        }
    });

    /**
     * Handles JPush alias results. Code 0 logs success. Code 6002, a timeout, re-queues
     * MSG_SET_ALIAS with the same alias after 60 000 ms if the network is connected. Any other
     * code is only logged.
     */
    final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    LogUtils.i(TAG, logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    LogUtils.i(TAG, logs);
                    // 延迟 60 秒来调用 Handler 设置别名
                    if (LoginActivity.this != null) {
                        if (ExampleUtil.isConnected(LoginActivity.this.getApplicationContext())) {
                            mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                        } else {
                            LogUtils.i(TAG, "No network");
                        }
                    }
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    LogUtils.e(TAG, logs);
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sets the isLogin=false result and lets the default back handling finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("isLogin", false);
            setResult(3000, intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 账号选中
     */
    private void usernameSelect(boolean isSelect) {
        // Toggles selected state on the row, icon, divider and field together, so the layout can
        // style them as one group.
        llUsername.setSelected(isSelect);
        ivUsername.setSelected(isSelect);
        tvLineUsername.setSelected(isSelect);
        etUsername.setSelected(isSelect);
    }

    /**
     * 密码选中
     */
    private void passwordSelect(boolean isSelect) {
        // The same group toggle as usernameSelect, applied to the password row.
        llPassword.setSelected(isSelect);
        ivPassword.setSelected(isSelect);
        tvLinePassword.setSelected(isSelect);
        etPassword.setSelected(isSelect);
    }

    /**
     * type=1用户名
     * type=2密码
     */
    class MyTextWatcher implements TextWatcher {
        /**
         * Chooses which field is checked; any value other than 1 or 2 makes afterTextChanged do
         * nothing.
         */
        private int type;

        public MyTextWatcher(int type) {
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Highlight turns on at 6 characters, the same minimum the login button checks:
            // "abcde" is plain and "abcdef" is highlighted. The untrimmed length is used here.
            if (type == 1) {
                if (etUsername.getText().toString().length() < 6) {
                    usernameSelect(false);
                } else {
                    usernameSelect(true);
                }
            } else if (type == 2) {
                if (etPassword.getText().toString().length() < 6) {
                    passwordSelect(false);
                } else {
                    passwordSelect(true);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        handler.setmCallback(handler);
        // Removes pending alias retries and the delayed navigation runnable so they cannot run
        // after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
