/*
 * Two GET requests carry the flow, told apart by request id in one shared ResponseHandler: one
 * sends an SMS code to the mobile, the other checks mobile and code together. The get-code button
 * is disabled while a send is pending and during a 60-second count-down after it succeeds. It is
 * enabled again on a refused status, a failure or the end of the count-down. When the check
 * passes, the seq and the mobile go to ResetPasswordActivity and this screen closes.
 */
package com.solrorel.shq.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.Constants;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.findpassword.FindUsernameValidation;
import com.solrorel.shq.bean.registration.RegistrationGetCode;
import com.solrorel.shq.http.ApiContext;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.ToastUtils;

/**
 * Find password, SMS step: an SMS code is sent to the account's mobile (given by
 * ValidationUsernameActivity, or typed here when opened from the login screen); once the server
 * accepts the code, ResetPasswordActivity sets the new password for that account.
 */
public class FindPasswordActivity extends BaseActivity {

    /**
     * These ids tell the two requests apart inside the shared handler.
     */
    private static final int REQUEST_SEND_CODE = 0;
    private static final int REQUEST_CHECK_CODE = 1;

    TextView tvTitle;
    EditText etMobile;
    TextView tvGetCode;
    EditText etCode;

    /**
     * seq may come from the bundle and is replaced by the check response when that response holds
     * data. mobile is read again from the field on every click.
     */
    private String seq;
    private String mobile;
    private CountDownTimer countDownTimer;

    @Override
    public boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            seq = bundle.getString("seq");
            mobile = bundle.getString("mobile");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_password;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tv_title);
        etMobile = findViewById(R.id.et_findpassword_mobile);
        tvGetCode = findViewById(R.id.tv_findpassword_getcode);
        etCode = findViewById(R.id.et_findpassword_code);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FindPasswordActivity.this.onClick(view);
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(clickListener);
        tvGetCode.setOnClickListener(clickListener);
        findViewById(R.id.btn_findpassword_next).setOnClickListener(clickListener);
        tvTitle.setText("找回密码");
        if (!TextUtils.isEmpty(mobile)) {
            etMobile.setText(mobile);
            // A mobile passed in is fixed: the field can't be edited, so codes can only go to that
            // number.
            etMobile.setEnabled(false);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_findpassword_getcode:
                // The number is trimmed and checked before anything is sent; an invalid number
                // only shows a toast.
                mobile = etMobile.getText().toString().trim();
                if (!Constants.checkPhoneNumber(mobile)) {
                    ToastUtils.makeText(mContext, "请输入正确的手机号");
                    return;
                }
                // Disabled before the request so repeated taps can't send several codes; the
                // handler or onFail enables it again.
                tvGetCode.setEnabled(false);
                // Uri.encode escapes the number before it is appended to the end of the URL.
                OkhttpHelper.getInstance().doGetRequest(REQUEST_SEND_CODE, ApiContext.URL_FINDUSERNAME_GETCODE + Uri.encode(mobile), handler);
                break;
            case R.id.btn_findpassword_next:
                // Stored in the field because the success handler passes this number on as the
                // user name.
                mobile = etMobile.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                if (!Constants.checkPhoneNumber(mobile)) {
                    ToastUtils.makeText(mContext, "请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.makeText(mContext, "请输入短信验证码");
                    return;
                }
                // Both values are escaped with Uri.encode and sent as the mobile and code query
                // parameters.
                String url = ApiContext.URL_FINDUSERNAME_SUBMIT + "mobile=" + Uri.encode(mobile) + "&code=" + Uri.encode(code);
                OkhttpHelper.getInstance().doGetRequest(REQUEST_CHECK_CODE, url, handler);
                break;
        }
    }

    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onExecuteSSuccess(int requestId, String result) {
            LogUtils.e(TAG, "requestId == " + requestId + ", result == " + result);
            Gson gson = new Gson();
            if (requestId == REQUEST_SEND_CODE) {
                RegistrationGetCode bean = gson.fromJson(result, RegistrationGetCode.class);
                // Status 200 means the code was sent: the button stays disabled and the count-down
                // takes over its text. Any other status shows the server's message and frees the
                // button at once.
                if (bean.getStatus() == 200) {
                    ToastUtils.makeText(mContext, "验证码已发送");
                    startCountDown();
                } else {
                    tvGetCode.setEnabled(true);
                    ToastUtils.makeText(mContext, bean.getMsg());
                }
            } else if (requestId == REQUEST_CHECK_CODE) {
                FindUsernameValidation bean = gson.fromJson(result, FindUsernameValidation.class);
                if (bean.getStatus() == 200) {
                    // Only the first data entry's SEQ is used. With no data, the seq from the
                    // bundle is passed on, and that may be null.
                    if (bean.getData() != null && !bean.getData().isEmpty()) {
                        seq = "" + bean.getData().get(0).getSEQ();
                    }
                    Intent intent = new Intent(mContext, ResetPasswordActivity.class);
                    intent.putExtra("seq", seq);
                    intent.putExtra("username", mobile);
                    startActivity(intent);
                    // finish removes this screen from the back stack, so back from
                    // ResetPasswordActivity does not return here.
                    finish();
                } else {
                    ToastUtils.makeText(mContext, bean.getMsg());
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

    /**
     * Both failure callbacks land here. Only a send request disabled the button, so only that
     * request enables it again.
     */
    private void onFail(int requestId) {
        if (requestId == REQUEST_SEND_CODE) {
            tvGetCode.setEnabled(true);
        }
        ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
    }

    private void startCountDown() {
        // Runs 60 seconds with a tick each second. Each tick shows the whole seconds left, so
        // 45300 ms reads 45.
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

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would otherwise keep changing this screen's button after it
        // is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        handler.setmCallback(handler);
        super.onDestroy();
    }
}
