/*
 * Changes the signed-in user's password. Submit checks that the old, new and repeated passwords
 * are each at least 6 characters and that the two new ones match, then confirm sends a GET with
 * request id 0. On status 200 the reply handler logs out of the chat client, blanks the saved
 * password, overwrites the stored user with an empty bean, resets the LoginUtil flags, clears the
 * JPush alias and opens LoginActivity. Every failure path dismisses the loading prompt and shows a
 * toast.
 */
package com.solrorel.shq.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.LoginBean;
import com.solrorel.shq.bean.User;
import com.solrorel.shq.bean.registration.RegistrationGetCode;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.PasswordHelp;
import com.solrorel.shq.utils.SharedPreferencesHelper;
import com.solrorel.shq.utils.ToastUtils;
import com.hyphenate.chat.EMClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import me.leefeng.promptlibrary.PromptDialog;

public class ModificationPasswordActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_oldPassword)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_new_password_copy)
    EditText etNewPasswordCopy;
    private String oldPassword;
    private String newPassword;
    private PromptDialog promptDialog;
    private String newPasswordCopy;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modificationpassword;
    }

    @Override
    protected void initView() {
        tvTitle.setText("修改密码");
        promptDialog = new PromptDialog(this);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.btn_modificationpassword_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_modificationpassword_submit:
                // Input is not trimmed, so spaces count toward the 6-character minimums, unlike in
                // LoginActivity.
                oldPassword = etOldPassword.getText().toString();
                newPassword = etNewPassword.getText().toString();
                newPasswordCopy = etNewPasswordCopy.getText().toString();

                if (oldPassword.length() < 6) {
                    ToastUtils.makeText(mContext, "请输入正确的旧密码");
                    return;
                }

                if (newPassword.length() < 6) {
                    ToastUtils.makeText(mContext, "请输入正确的新密码");
                    return;
                }

                if (newPasswordCopy.length() < 6) {
                    ToastUtils.makeText(mContext, "请输入正确的重复密码");
                    return;
                }

                // Compared exactly: "abcdef" and "abcdef " count as different.
                if (!newPassword.equals(newPasswordCopy)) {
                    ToastUtils.makeText(mContext, "两次密码输入不一致");
                    return;
                }
                confirm();
                break;
        }
    }

    private void confirm() {
        promptDialog.showLoading("正在修改...");

        // The query carries the seq from LoginUtil and the URL-encoded old and new passwords.
        String url = "http://user-api.example:90/rest/SMS/pwdNew.json?SEQ=" + LoginUtil.getSeq(mContext) +
                "&pwd=" + encode(oldPassword) +
                "&newPwd=" + encode(newPassword);
        OkhttpHelper.getInstance().doGetRequest(0, url, handler);
    }

    /**
     * 对查询参数进行URL编码
     */
    private static String encode(String value) {
        try {
            // UTF-8 is a charset every Java platform must support, so the fallback to the raw
            // value is not expected to run.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestId, String result) {
            try {
                promptDialog.dismiss();
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int requestId, String result) {
            try {
                promptDialog.dismiss();
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteSSuccess(int requestId, String result) {

            try {
                // Dismissed before parsing, so the prompt closes even when the reply cannot be
                // parsed and the catch shows its toast.
                promptDialog.dismiss();
                LogUtils.e(TAG, "requestId == " + requestId + ", result == " + result);
                if (requestId == 0) {
                    Gson gson = new Gson();
                    RegistrationGetCode baseBean = gson.fromJson(result, RegistrationGetCode.class);
                    if (baseBean.getStatus() == 200) {
                        //退出即时通讯
                        if (EMClient.getInstance().isLoggedInBefore()) {
                            EMClient.getInstance().logout(true);
                        }
                        User user = PasswordHelp.readPassword(mContext);
                        //清楚密码
                        if (user != null) {
                            // Keeps the account and selectType but saves an empty password with
                            // remember=true. LoginActivity's pre-fill therefore restores only the
                            // account.
                            PasswordHelp.savePassword(mContext,
                                    user.getUsername(),
                                    "",
                                    user.getSelectType(),
                                    true);
                        }
                        //清楚存储在本地的用户信息
                        LoginBean.DataBean data = new LoginBean.DataBean();
                        // Saving an empty bean overwrites the user fields stored by the earlier
                        // login.
                        SharedPreferencesHelper.save(mContext, data);

                        //设置登录状态为false
                        LoginUtil.cleanDataBean();
                        LoginUtil.setIsLogin(false);
                        LoginUtil.setIsLogining(false);

                        //解除Alias（别名）的绑定
                        JPushInterface.setAlias(getApplicationContext(), "", null);

                        ToastUtils.makeText(mContext, "修改成功，请重新登录");
                        startActivity(new Intent(mContext, LoginActivity.class));

                        // Result code 9999 is returned to the caller after LoginActivity has been
                        // started and just before this screen finishes.
                        setResult(9999);
                        finish();
                    } else {
                        ToastUtils.makeText(mContext, baseBean.getMsg());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.makeText(mContext, "修改失败，请重试");
            }
        }

        @Override
        public void onDownloading(int progress) {

        }
    });

    @Override
    protected void onDestroy() {
        handler.setmCallback(handler);
        super.onDestroy();
    }
}
