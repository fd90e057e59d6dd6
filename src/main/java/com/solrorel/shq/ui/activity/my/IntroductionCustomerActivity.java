/*
 * Collects a referred customer's name and phone, validates them, and posts them with the logged-in
 * user's mobile as a JSON object to the customer recommendation endpoint, then shows the server's
 * reply in a dialog. Submit validation gates getData, which shows a loading dialog and posts with
 * flag 0. Each handler callback except onDownloading closes that dialog, and failures show a
 * toast.
 */
package com.solrorel.shq.ui.activity.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.solrorel.shq.Constants;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.myBean.IntroductionCustomerBean;
import com.solrorel.shq.dialog.DialogHelper;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * 介绍顾客
 */
public class IntroductionCustomerActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_nameOfApplicant)
    EditText etNameOfApplicant;
    @BindView(R.id.et_theReferencePhoneNumber)
    EditText etTheReferencePhoneNumber;
    private PromptDialog promptDialog;
    /**
     * Set from the trimmed inputs on each submit. name is sent as username and phone as
     * shopmobile.
     */
    private String phone;
    private String name;
    /**
     * Read from login storage in getData. If the stored value is empty, it keeps whatever it held
     * before, which is null on first use.
     */
    private String mobile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_introductioncustomer;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.my_introduceClient);
        promptDialog = new PromptDialog(IntroductionCustomerActivity.this);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                name = etNameOfApplicant.getText().toString().trim();//推荐人姓名
                phone = etTheReferencePhoneNumber.getText().toString().trim();//推荐人电话

                // Checks name, then phone presence, then phone format. The first failure shows a
                // toast and returns before any request is made.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.makeText(mContext, "请先填写推荐人姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.makeText(mContext, "请先填写推荐人手机号");
                    return;
                }
                boolean isPhoneNumber = Constants.checkPhoneNumber(phone);
                if (!isPhoneNumber) {
                    ToastUtils.makeText(mContext, "请输入正确的手机号码");
                    return;
                }
                getData();
                break;
        }
    }

    private void getData() {
        if (promptDialog != null) {
            promptDialog.showLoading("加载中...");
        }
        Map<String, String> map = new HashMap<>();
        // The logged-in mobile is read at submit time, not in initData.
        if (!TextUtils.isEmpty(LoginUtil.getMobile(mContext))) {
            mobile = LoginUtil.getMobile(mContext);
        }
        map.put("rmmobile", mobile);//登陆人手机号码
        map.put("username", name);
        map.put("shopmobile", phone);
        //json 提交
        String s = new Gson().toJson(map);
        // Flag 0 is the value that the success and execute-fail callbacks switch on.
        OkhttpHelper.getInstance().postString(0, "http://api.shop.example:90/rest/user/recommendC.json", s, handler);
    }

    @Override
    protected void onDestroy() {
        handler.setmCallback(handler);
        super.onDestroy();
    }

    /**
     * Created with the activity as a field initializer. Its callbacks use this activity's
     * promptDialog and mContext.
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onDownloading(int progress) {

        }

        @Override
        public void onExecuteSSuccess(int flag, String result) {
            if (promptDialog != null) {
                promptDialog.dismiss();
            }

            switch (flag) {
                case 0:
                    try {
                        LogUtils.e("----result介绍顾客-------", "result=" + result);
                        IntroductionCustomerBean introductionCustomerBean = new Gson().fromJson(result, IntroductionCustomerBean.class);
                        int status = introductionCustomerBean.getStatus();
                        final String msg = introductionCustomerBean.getMsg();
                        // Only statuses 200 and 400 produce a dialog, using built-in text when msg
                        // is empty. For example, status 200 with an empty msg shows the success
                        // text.
                        if (status == 200) {
                            if (!TextUtils.isEmpty(msg)) {
                                DialogHelper.getMessageDialog(mContext, "提示", msg).show();
                            } else {
                                DialogHelper.getMessageDialog(mContext, "提示", "成功推荐！恭喜成功推荐一个客户").show();
                            }
                        }
                        if (status == 400) {
                            if (!TextUtils.isEmpty(msg)) {
                                DialogHelper.getMessageDialog(mContext, "提示", msg).show();
                            } else {
                                DialogHelper.getMessageDialog(mContext, "提示", "推荐失败").show();
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        // Malformed JSON is printed and reported with the same failure toast as a
                        // network error.
                        e.printStackTrace();
                        ToastUtils.makeText(mContext, "提交失败！");
                    }
                    break;
            }
        }

        // Network-level failure: closes the loading dialog and shows the failure toast for any
        // flag.
        @Override
        public void onOkhttpFail(int flag, String info) {
            if (promptDialog != null) {
                promptDialog.dismiss();
            }
            ToastUtils.makeText(mContext, "提交失败！");
        }

        // Closes the loading dialog, then shows a toast only for flag 0.
        @Override
        public void onExecuteFail(int flag, String info) {
            if (promptDialog != null) {
                promptDialog.dismiss();
            }
            switch (flag) {
                case 0:
                    ToastUtils.makeText(mContext, "提交失败！");

                    break;
            }

        }
    });
}
