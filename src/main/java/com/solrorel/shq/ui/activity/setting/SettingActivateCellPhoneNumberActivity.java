/*
 * Lets the user either activate the stored mobile number or bind a new one, chosen by the bind
 * flag read from the intent. Tapping the get-code label sends a code request for a valid number.
 * Submit sends the number, the code and the stored SEQ to the activate or bind endpoint. Both
 * requests reply through one ResponseHandler, whose callback tells them apart by request code and
 * shows the server's message.
 */
package com.solrorel.shq.ui.activity.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.myBean.IsActivateBean;
import com.solrorel.shq.http.ApiContext;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;

/**
 * Activates the account's mobile ("未激活") or binds a mobile to it ("未捆绑"), as the settings
 * screen found (extra mPhoneStatus): an SMS code is sent to the number and sent back with it.
 */
public class SettingActivateCellPhoneNumberActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes passed to OkhttpHelper and handed back to the callback.
     */
    private static final int GET_CODE = 0;
    private static final int SUBMIT = 1;

    private EditText etPhone;
    private EditText etCode;
    private TextView tvGetCode;
    /**
     * True when the extra reads "未捆绑"; it picks the title, the prefill, the endpoint and the
     * success text.
     */
    private boolean bind;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_activate_phone;
    }

    @Override
    protected void initView() {
        bind = "未捆绑".equals(getIntent().getStringExtra("mPhoneStatus"));
        ((TextView) findViewById(R.id.tv_title)).setText(bind ? R.string.boundCellPhone : R.string.setting_activatePhone);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        tvGetCode = (TextView) findViewById(R.id.tv_getCode);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String mobile = LoginUtil.getMobile(mContext);
        // Activation prefills the stored mobile; in bind mode the field starts empty.
        if (!bind && !TextUtils.isEmpty(mobile)) {
            etPhone.setText(mobile);
        }
    }

    @Override
    public void onClick(View v) {
        String mobile = etPhone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_getCode:
                // Accepts 11 digits starting with 1: "13800138000" passes, while "+8613800138000"
                // and "1380013800" fail.
                if (!mobile.matches("1\\d{10}")) {
                    ToastUtils.makeText(mContext, "请输入正确的手机号");
                    return;
                }
                // Disabled until a reply or failure arrives, so only one code request is in
                // flight; both callbacks enable it again.
                tvGetCode.setEnabled(false);
                OkhttpHelper.getInstance().doGetRequest(GET_CODE, ApiContext.URL_ACTIVATECODE + mobile, handler);
                break;
            case R.id.btn_submit:
                String code = etCode.getText().toString().trim();
                if (!mobile.matches("1\\d{10}")) {
                    ToastUtils.makeText(mContext, "请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.makeText(mContext, "请输入验证码");
                    return;
                }
                // For example, in bind mode: BOUND_PHONE_CODE + "SEQ=" + seq +
                // "&mobile=13800138000&code=1234".
                String url = (bind ? ApiContext.BOUND_PHONE_CODE : ApiContext.URL_GOACTIVITEPHONE)
                        + "SEQ=" + LoginUtil.getSeq(mContext) + "&mobile=" + mobile + "&code=" + code;
                // The loading dialog is shown only for submit; the callbacks dismiss it in every
                // outcome.
                promptDialog.showLoading("提交中...");
                OkhttpHelper.getInstance().doGetRequest(SUBMIT, url, handler);
                break;
        }
    }

    private final ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestCode, String e) {
            // A transport failure is handled like an execution failure.
            onExecuteFail(requestCode, e);
        }

        @Override
        public void onExecuteFail(int requestCode, String e) {
            // Dismisses the loading dialog and re-enables the get-code label, whichever request
            // failed.
            promptDialog.dismiss();
            tvGetCode.setEnabled(true);
            ToastUtils.makeText(mContext, "网络连接出错！");
        }

        @Override
        public void onExecuteSSuccess(int requestCode, String result) {
            promptDialog.dismiss();
            IsActivateBean bean = new Gson().fromJson(result, IsActivateBean.class);
            // Status 200 means success; otherwise the server's msg is shown. The get-code path
            // stays on screen, and the submit path finishes only on success.
            if (requestCode == GET_CODE) {
                tvGetCode.setEnabled(true);
                ToastUtils.makeText(mContext, bean.getStatus() == 200 ? "验证码已发送" : bean.getMsg());
            } else if (bean.getStatus() == 200) {
                ToastUtils.makeText(mContext, bind ? "捆绑成功" : "激活成功");
                finish();
            } else {
                ToastUtils.makeText(mContext, bean.getMsg());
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
