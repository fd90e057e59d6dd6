/*
 * Two chains of requests share one ResponseHandler and are told apart by request id. Asking for an
 * SMS code first checks the mobile and the picture code on the device. It then asks the server
 * whether the mobile is free, and only on status 200 sends the code request for the same number
 * and starts a 60-second count-down. Registering runs its local checks in form order, stops at the
 * first that fails, and posts the fields as JSON. The picture code is drawn in initView and drawn
 * again on a tap or after a wrong entry.
 */
package com.solrorel.shq.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.Constants;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.registration.Registration;
import com.solrorel.shq.bean.registration.RegistrationGetCode;
import com.solrorel.shq.http.ApiContext;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.setting.UserAgreementActivity;
import com.solrorel.shq.utils.Code;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.PasswordHelp;
import com.solrorel.shq.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Registration: user name, password twice, own mobile with an SMS code (sent only after the
 * picture code is typed right and the mobile is free), e-mail, recommender's mobile and the
 * agreement box. A registered account is stored as the last login and the login screen opens.
 */
public class RegistrationActivity extends BaseActivity {

    /** Request ids: 0 mobile free check, 1 send SMS code, 2 register. */
    private static final int REQUEST_VERIFY_PHONE = 0;
    private static final int REQUEST_SEND_CODE = 1;
    private static final int REQUEST_REGISTER = 2;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_registration_username)
    EditText etUsername;
    @BindView(R.id.tv_registration_username_tip)
    TextView tvUsernameTip;
    @BindView(R.id.et_registration_password)
    EditText etPassword;
    @BindView(R.id.tv_registration_password_tip)
    TextView tvPasswordTip;
    @BindView(R.id.et_registration_password_copy)
    EditText etPasswordCopy;
    @BindView(R.id.et_registration_my_mobile_number)
    EditText etMyMobileNumber;
    @BindView(R.id.tv_registration_getcode)
    TextView tvGetCode;
    @BindView(R.id.tv_registration_getcode_tip)
    TextView tvGetCodeTip;
    @BindView(R.id.et_registration_mobile_code)
    EditText etMobileCode;
    @BindView(R.id.et_registration_code)
    EditText etCode;
    @BindView(R.id.iv_registration_code)
    ImageView ivCode;
    @BindView(R.id.et_registration_email)
    EditText etEmail;
    @BindView(R.id.et_registration_recommend_mobile)
    EditText etRecommendMobile;
    @BindView(R.id.cb_registration_isconsent)
    CheckBox cbIsConsent;
    @BindView(R.id.tv_privacyPolicy)
    TextView tvPrivacyPolicy;

    /**
     * code holds the current picture code in lower case. mobile is the number an SMS request is
     * running for, and the handler's second request reads it again. username and password are kept
     * for storing after a successful registration.
     */
    private String code;
    private String mobile;
    private String username;
    private String password;
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registration;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("注册");
        // Drawing the picture code here makes code non-null before any click compares against it.
        setCode();
    }

    @OnClick({R.id.iv_back, R.id.tv_registration_getcode, R.id.iv_registration_code, R.id.btn_registration,
            R.id.tv_registration_login, R.id.tv_registration_protocol, R.id.tv_privacyPolicy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_registration_code:
                setCode();
                break;
            case R.id.tv_registration_getcode:
                getSmsCode();
                break;
            case R.id.btn_registration:
                registration();
                break;
            case R.id.tv_registration_login:
                startActivity(new Intent(mContext, LoginActivity.class));
                // finish makes the login screen replace this one instead of stacking on top of it.
                finish();
                break;
            case R.id.tv_registration_protocol:
                startActivity(new Intent(mContext, RegistrationProtocolActivity.class));
                break;
            case R.id.tv_privacyPolicy:
                Intent intent = new Intent(mContext, UserAgreementActivity.class);
                // The privacy policy opens in UserAgreementActivity with the extra upgrade set to
                // privacyPolicy.
                intent.putExtra("upgrade", "privacyPolicy");
                startActivity(intent);
                break;
        }
    }

    /**
     * Asks for an SMS code: the mobile must be valid and the picture code right; the server first
     * checks that the mobile is not registered yet.
     */
    private void getSmsCode() {
        mobile = etMyMobileNumber.getText().toString().trim();
        if (!Constants.checkPhoneNumber(mobile)) {
            showTip(tvGetCodeTip, "请输入正确的手机号");
            return;
        }
        // A valid number hides any earlier tip under the get-code button.
        tvGetCodeTip.setVisibility(View.GONE);
        // The comparison ignores case, so an entry of AB3 matches a code of ab3. A wrong entry
        // draws a new picture, so each try is made against a fresh code.
        if (!code.equalsIgnoreCase(etCode.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "图片验证码不正确");
            setCode();
            return;
        }
        // Stays disabled until the chain ends; onFail, a refused status or the end of the
        // count-down enables it again.
        tvGetCode.setEnabled(false);
        OkhttpHelper.getInstance().doGetRequest(REQUEST_VERIFY_PHONE, ApiContext.URL_REGISTRATION_GETCODE + Uri.encode(mobile), handler);
    }

    private void registration() {
        username = etUsername.getText().toString().trim();
        password = etPassword.getText().toString().trim();
        String passwordCopy = etPasswordCopy.getText().toString().trim();
        String myMobile = etMyMobileNumber.getText().toString().trim();
        String mobileCode = etMobileCode.getText().toString().trim();
        String recommendMobile = etRecommendMobile.getText().toString().trim();
        String email = etEmail.getText().toString().trim();

        // The checks stop at the first failure, and each check that passes hides its own tip.
        // Example: a user name of 5 characters shows the user-name tip and nothing is sent.
        if (username.length() < 6) {
            showTip(tvUsernameTip, "用户名不能少于6位");
            return;
        }
        tvUsernameTip.setVisibility(View.GONE);
        if (password.length() < 6) {
            showTip(tvPasswordTip, "密码不能少于6位");
            return;
        }
        // Both passwords are trimmed before comparing, so trailing spaces on one of them don't
        // count as a difference.
        if (!password.equals(passwordCopy)) {
            showTip(tvPasswordTip, "两次密码输入不一致");
            return;
        }
        tvPasswordTip.setVisibility(View.GONE);
        if (!Constants.checkPhoneNumber(myMobile)) {
            showTip(tvGetCodeTip, "请输入正确的手机号");
            return;
        }
        tvGetCodeTip.setVisibility(View.GONE);
        // Only presence is checked here; whether the SMS code is right is left to the server.
        if (TextUtils.isEmpty(mobileCode)) {
            ToastUtils.makeText(mContext, "请输入短信验证码");
            return;
        }
        // The picture code is checked again on submit, and a wrong entry draws a new one.
        if (!code.equalsIgnoreCase(etCode.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "图片验证码不正确");
            setCode();
            return;
        }
        // E-mail and the recommender's mobile are optional: an empty value passes, and only a
        // non-empty value must be valid.
        if (!TextUtils.isEmpty(email) && !Constants.checkEmail(email)) {
            ToastUtils.makeText(mContext, "请输入正确的邮箱");
            return;
        }
        if (!TextUtils.isEmpty(recommendMobile) && !Constants.checkPhoneNumber(recommendMobile)) {
            ToastUtils.makeText(mContext, "请输入正确的推荐人手机号");
            return;
        }
        if (!cbIsConsent.isChecked()) {
            ToastUtils.makeText(mContext, "请阅读用户服务协议和隐私政策协议");
            return;
        }
        // The mobile sent here is read from the field at submit time, not the one the SMS code was
        // asked for. An empty e-mail or recommender value is sent as an empty string.
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        params.put("pwd", password);
        params.put("mobile", myMobile);
        params.put("code", mobileCode);
        params.put("email", email);
        params.put("rmmobile", recommendMobile);
        OkhttpHelper.getInstance().postString(REQUEST_REGISTER, ApiContext.URL_REGISTRATION, getMyGson().toJson(params), handler);
    }

    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onExecuteSSuccess(int requestId, String result) {
            LogUtils.e(TAG, "requestId == " + requestId + ", result == " + result);
            Gson gson = new Gson();
            if (requestId == REQUEST_VERIFY_PHONE) {
                RegistrationGetCode bean = gson.fromJson(result, RegistrationGetCode.class);
                if (bean.getStatus() == 200) {
                    // Status 200 from the free check starts the second request, for the number
                    // stored in mobile when the code was asked for.
                    OkhttpHelper.getInstance().doGetRequest(REQUEST_SEND_CODE, ApiContext.URL_REGISTRATION_GETCODE2 + Uri.encode(mobile), handler);
                } else {
                    tvGetCode.setEnabled(true);
                    showTip(tvGetCodeTip, bean.getMsg());
                }
            } else if (requestId == REQUEST_SEND_CODE) {
                RegistrationGetCode bean = gson.fromJson(result, RegistrationGetCode.class);
                // A sent code keeps the button disabled and leaves it to the count-down; any other
                // status frees it at once.
                if (bean.getStatus() == 200) {
                    ToastUtils.makeText(mContext, "验证码已发送");
                    startCountDown();
                } else {
                    tvGetCode.setEnabled(true);
                    ToastUtils.makeText(mContext, bean.getMsg());
                }
            } else if (requestId == REQUEST_REGISTER) {
                Registration registration = gson.fromJson(result, Registration.class);
                if (registration.getStatus() == 200) {
                    // The new account is stored through PasswordHelp before the login screen
                    // opens.
                    PasswordHelp.savePassword(mContext, username, password, 1, true);
                    ToastUtils.makeText(mContext, "注册成功");
                    startActivity(new Intent(mContext, LoginActivity.class));
                    finish();
                } else {
                    ToastUtils.makeText(mContext, registration.getMsg());
                }
            }
        }

        @Override
        public void onOkhttpFail(int requestId, String msg) {
            onFail(requestId);
        }

        @Override
        public void onExecuteFail(int requestId, String error) {
            onFail(requestId);
        }

        @Override
        public void onDownloading(int progress) {

        }
    });

    private void onFail(int requestId) {
        // Requests 0 and 1 disabled the get-code button and get it back here; the register request
        // never disabled it.
        if (requestId != REQUEST_REGISTER) {
            tvGetCode.setEnabled(true);
        }
        ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
    }

    private void startCountDown() {
        // Ticks every second for 60 seconds and shows the whole seconds left; onFinish restores
        // the label and the button.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("获取验证码");
                tvGetCode.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    private void showTip(TextView tip, String text) {
        tip.setText(text);
        tip.setVisibility(View.VISIBLE);
    }

    private void setCode() {
        ivCode.setImageBitmap(Code.getInstance().createBitmap());
        // Read after createBitmap; this is the value that typed picture codes are compared with.
        code = Code.getInstance().getCode().toLowerCase();
    }

    @Override
    protected void onDestroy() {
        // Stops the count-down so it doesn't keep changing the button after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        handler.setmCallback(handler);
        super.onDestroy();
    }
}
