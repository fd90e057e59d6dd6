/*
 * Resets the password of the account given by the `seq` and `username` bundle values. The confirm
 * button first checks the two entries locally: the password must have at least six characters and
 * both entries must match. It then shows a loading dialog and sends a GET request carrying `seq`
 * and the encoded password. Its reply comes back through the shared ResponseHandler with request
 * id 0. On status 200 the callback saves the username with an empty password through PasswordHelp,
 * then asks whether to log in now. Either answer finishes this activity.
 */
package com.solrorel.shq.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solrorel.shq.Constants;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.registration.RegistrationGetCode;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.PasswordHelp;
import com.solrorel.shq.utils.ToastUtils;

import me.leefeng.promptlibrary.PromptDialog;

public class ResetPasswordActivity extends BaseActivity {


  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.et_resetpassword_password)
  EditText etPassword;
  @BindView(R.id.et_resetpassword_password_copy)
  EditText etPasswordCopy;

  private String username;
  private String password;
  private String passwordCopy;

  /**
   * 0 when the username passes `Constants.checkPhoneNumber`, otherwise 1. It is later passed as
   * the type argument of `PasswordHelp.savePassword`.
   */
  private int selectType;

  private String seq;

  @Override
  public boolean initBundle(Bundle bundle) {
    seq = bundle.getString("seq");
    username = bundle.getString("username");
    if (Constants.checkPhoneNumber(username)) {
      selectType = 0;
    } else {
      selectType = 1;
    }
    return super.initBundle(bundle);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_resetpassword;
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initView() {
    tvTitle.setText("重置密码");
    // `confirm()` relies on this dialog, so `initView` has to have run before the confirm button
    // can work.
    promptDialog = new PromptDialog(this);
  }

  private PromptDialog promptDialog;

  @OnClick({R.id.iv_back, R.id.btn_resetpassword_confirm})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.btn_resetpassword_confirm:
        password = etPassword.getText().toString();
        passwordCopy = etPasswordCopy.getText().toString();
        // Counts characters only. For example, "12345" (5) is rejected and "123456" (6) passes,
        // and an empty entry also fails. There is no upper limit and no character rule.
        if (password.length() < 6) {
          ToastUtils.makeText(mContext, "请设置正确的密码");
          return;
        }
        // Checked only after the length passes. A mismatch stops here, before any request is sent.
        if (!password.equals(passwordCopy)) {
          ToastUtils.makeText(mContext, "两次密码设置不一致");
          return;
        }
        confirm();
        break;
    }
  }

  /*
   * 重置密码
   * */
  private void confirm() {
    promptDialog.showLoading("正在修改...");
    // `Uri.encode` keeps characters such as `&` or `=` in the password from splitting the query.
    // `seq` is appended as it is, so a null value becomes the text "null".
    String url = "http://pubrest.shop.example:90/rest/SMS/ResetPwd.json?SEQ=" + seq + "&Pwd=" + Uri.encode(password);
    // Request id 0 is the value `onExecuteSSuccess` checks before it handles the reply.
    OkhttpHelper.getInstance().doGetRequest(0, url, handler);
  }

  ResponseHandler handler = new ResponseHandler(new CallBack() {
    @Override
    public void onDownloading(int requestId) {

    }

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
        promptDialog.dismiss();
        LogUtils.e(TAG, "requestId == " + requestId + ", result == " + result);
        // Replies with any other request id are ignored apart from dismissing the dialog.
        if (requestId == 0) {
          Gson gson = new Gson();
          // Malformed JSON throws here and lands in the catch below. The loading dialog is already
          // gone by then, and no message is shown.
          RegistrationGetCode bean = gson.fromJson(result, RegistrationGetCode.class);
          if (bean.getStatus() == 200) {
            PasswordHelp.savePassword(mContext, username, "",
                selectType, true);
            //删除密码
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setMessage("密码重置成功，是否立即登录");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

              @Override
              public void onClick(DialogInterface dialog, int which) {
                //跳转到登录界面
                Intent intent = new Intent(mContext, LoginActivity.class);
                // The login screen is started before this one finishes, so the user returns to
                // login rather than to the screen behind this one.
                startActivity(intent);

                finish();

              }
            });

            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

              @Override
              public void onClick(DialogInterface dialog, int which) {
                // Cancelling only closes this screen. The password has already been reset on the
                // server and the local record already updated.
                finish();

              }
            });

            builder.create().show();

          } else {
            ToastUtils.makeText(mContext, "密码重置失败");
          }

        }


      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  });

  @Override
  protected void onDestroy() {
    handler.setmCallback(handler);
    super.onDestroy();
  }
}
