/*
 * Lets a user enter a username and an image captcha, checks both on the device, then asks the
 * server about that account and either says no phone is bound or opens the password-recovery
 * screen with the account's SEQ and mobile. initView draws the first captcha and stores its text
 * in code, and tapping the image redraws it. The lookup is sent as request id 0, and the handler
 * acts only on that id, reading the username saved when the button was tapped.
 */
package com.solrorel.shq.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.findpassword.FindUsernameValidation;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.Code;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

public class ValidationUsernameActivity extends BaseActivity {


    private static final String TAG = "ValidationUsernameActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.iv_validation_code)
    ImageView ivCode;
    @BindView(R.id.et_code)
    EditText etCode;

    /**
     * Lowercased text of the captcha now shown; it is set in setCode, so initView must run before
     * the validate button can compare against it.
     */
    private String code;
    private String username;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_validation_username;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("验证用户名");
        setCode();
    }

    @OnClick({R.id.iv_back, R.id.btn_validation, R.id.iv_validation_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_validation:
                username = etUsername.getText().toString();
                // Input shorter than six characters is refused before any request; for example
                // "abc12" (5 characters) only shows a toast.
                if (username.length() < 6) {
                    ToastUtils.makeText(mContext, "请输入正确用户名");
                    return;
                }
                // Case is ignored, so typing "AbC1" matches a stored "abc1".
                if (!code.equalsIgnoreCase(etCode.getText().toString())) {
                    ToastUtils.makeText(mContext, "图片验证码不正确");
                    return;
                }
                validation();
                break;
            case R.id.iv_validation_code:
                setCode();
                break;
        }
    }

    /**
     * Receives the result of the lookup sent in validation; the failure callbacks are empty, so on
     * those paths the screen stays as it is.
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onDownloading(int requestId) {
        }

        @Override
        public void onExecuteSSuccess(int requestId, String result) {
            LogUtils.e(TAG,"requestId == "+ requestId+", result == "+result);
            if (requestId == 0) {
                FindUsernameValidation usernameValidation = new Gson().fromJson(result, FindUsernameValidation.class);
                if (usernameValidation.getStatus() == 200) {
                    // Only the first entry of data is read; comeFrom "3" with an empty mobile
                    // leaves no phone to recover through, so the user stays here.
                    if ("3".equals(usernameValidation.getData().get(0).getComeFrom())
                            && "".equals(usernameValidation.getData().get(0).getMobile())) {
                        ToastUtils.makeText(mContext, "用户名没有捆绑手机号，无法找回密码");
                    } else {

                        Intent intent = new Intent(mContext, FindPasswordActivity.class);
                        // Concatenating with "" turns SEQ into a String extra.
                        intent.putExtra("seq", "" + usernameValidation.getData().get(0).getSEQ());
                        intent.putExtra("mobile", usernameValidation.getData().get(0).getMobile());
                        startActivity(intent);
                        // Finishing means going back from the recovery screen skips this one.
                        finish();
                    }
                } else {
                    // On a non-200 status, input under 11 characters gets the fixed phone-number
                    // toast and longer input gets the server's msg; for example an 8-character
                    // username shows the fixed text.
                    if (username.length()< 11){
                        ToastUtils.makeText(mContext, "手机号输入不正确");
                    }else {
                        ToastUtils.makeText(mContext, usernameValidation.getMsg());
                    }

                }
            }
        }

        @Override
        public void onExecuteFail(int requestId, String error_msg) {
        }

        @Override
        public void onOkhttpFail(int requestId, String error_msg) {
        }
    });

    private void validation() {
        // Uri.encode escapes the username so characters such as spaces or & cannot break the query
        // string.
        String url = "http://pubrest.example:90/rest/user/QueryShopperBYuser.json?user=" + Uri.encode(username);
        OkhttpHelper.getInstance().doGetRequest(0, url, handler);
    }

    private void setCode() {
        // Runs at start and on each tap of the captcha image, replacing both the picture and the
        // stored text.
        ivCode.setImageBitmap(Code.getInstance().createBitmap());
        code = Code.getInstance().getCode().toLowerCase();
    }
}
