/*
 * Collects a store recommendation (store name, an address picked on the map screen, contact name,
 * contact phone and a business scope chosen from a spinner), posts it to the server as one JSON
 * object, and shows the reply in a dialog. initData fills the spinner from a string-array
 * resource, reads the logged-in seq and opens a notice dialog at once. Tapping the address text
 * starts the map screen with request code 1, and onActivityResult stores the returned address
 * parts in fields that getData reads later. Submit validates the inputs, getData posts with flag
 * 0, and the handler callbacks close the loading dialog and act on that flag.
 */
package com.solrorel.shq.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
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
import com.solrorel.shq.ui.activity.map.BaiduLocationActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UIHelper;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * 介绍商家
 */
public class IntroduceMerchantsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_getTheAddress)
    TextView tvGetTheAddress;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_nameOfStore)
    EditText etNameOfStore;//店铺名称
    @BindView(R.id.tv_businessAddress)
    TextView tvBusinessAddress;//经营地址
    @BindView(R.id.et_contactName)
    EditText etContactName;//联系人
    @BindView(R.id.et_contactPhoneNumber)
    EditText etContactPhoneNumber; //联系电话
    @BindView(R.id.sp_businessScope)
    Spinner spBusinessScope;
    /**
     * Loading indicator shown by getData and dismissed in onExecuteSSuccess and onExecuteFail.
     */
    private PromptDialog promptDialog;
    /**
     * The same array backs the spinner adapter, so a spinner position indexes straight into it to
     * get the text sent as serverfanwei.
     */
    private String[] mStringArray;//经营范围
    /**
     * Spinner position. It is 0 until a selection is reported, so the first scope entry is sent by
     * default.
     */
    private int mBusinessScope;//经营范围选择
    private AlertDialog noticeDialog;
    private double mLng;
    private double mLat;
    private String mProvice;
    private String mCity;
    /**
     * Brief address plus detailed address from the map screen. Submit treats an empty value as no
     * address picked yet.
     */
    private String mAdressdetail;
    private String mArea;
    private String mStreet;
    private String mCommunity;
    /**
     * Stays null when no seq is stored, and is sent as rmmobile either way.
     */
    private String mSeq;
    /**
     * Filled from the trimmed inputs on each submit, just before validation.
     */
    private String mNameOfStore;
    private String mContactName;
    private String mContactPhoneNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_introducemerchants;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.my_introduceMerchant);
        promptDialog = new PromptDialog(IntroduceMerchantsActivity.this);
    }

    @Override
    protected void initData() {
        // Assigns only a non-empty stored seq, so otherwise mSeq stays null.
        if (!TextUtils.isEmpty(LoginUtil.getSeq(mContext))) {
            mSeq = LoginUtil.getSeq(mContext);
        }

        mStringArray = getResources().getStringArray(R.array.business_scope);
        TestArrayAdapter adapter = new TestArrayAdapter(mContext, mStringArray);
        spBusinessScope.setAdapter(adapter);
        spBusinessScope.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position is the index into mStringArray that getData uses; choosing the third
                // item, for example, stores 2.
                mBusinessScope = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The notice dialog is built and shown every time initData runs, before the user touches
        // the form.
        initNoticeDialog();
    }

    private void initNoticeDialog() {
        //注意事项
        View contentView = LayoutInflater.from(IntroduceMerchantsActivity.this).inflate(R.layout.dialog_introduction_business_notice, null, false);
        Button button = (Button) contentView.findViewById(R.id.qure);
        // The content view is wrapped in a dialog. Its confirm button, wired below, closes the
        // notice.
        noticeDialog = UIHelper.getDialogUtils(this, contentView);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noticeDialog != null) {
                    noticeDialog.dismiss();
                }
            }
        });
        // Shown immediately. onDestroy dismisses it if it is still open.
        noticeDialog.show();
    }

    @OnClick({R.id.iv_back, R.id.tv_getTheAddress, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_getTheAddress:
                // Request code 1 must match the check in onActivityResult, or the picked address
                // is ignored.
                startActivityForResult(new Intent(mContext, BaiduLocationActivity.class), 1);
                break;
            case R.id.tv_submit:
                // Trimming makes whitespace-only input count as empty in the checks below.
                mNameOfStore = etNameOfStore.getText().toString().trim();
                mContactName = etContactName.getText().toString().trim();
                mContactPhoneNumber = etContactPhoneNumber.getText().toString().trim();
                // Checks run in this order: store name, address, contact name, phone present,
                // phone format. The first failure shows a toast and returns, so no request is
                // sent.
                if (TextUtils.isEmpty(mNameOfStore)) {
                    ToastUtils.makeText(mContext, "请先填写店家名称");
                    return;
                }
                if (TextUtils.isEmpty(mAdressdetail)) {
                    ToastUtils.makeText(mContext, "请先去获取地址");
                    return;
                }
                if (TextUtils.isEmpty(mContactName)) {
                    ToastUtils.makeText(mContext, "请先填写联系名字");
                    return;
                }
                if (TextUtils.isEmpty(mContactPhoneNumber)) {
                    ToastUtils.makeText(mContext, "请先填写联系手机号");
                    return;
                }
                // The format check runs only after the empty check, so an empty number gets the
                // fill-in message rather than the format one.
                boolean isPhoneNumber = Constants.checkPhoneNumber(mContactPhoneNumber);
                if (!isPhoneNumber) {
                    ToastUtils.makeText(mContext, "请输入正确的手机号码");
                    return;
                }
                getData();
                break;
        }
    }

    /**
     * Shows the loading dialog, builds the request body from fields set by onViewClicked and
     * onActivityResult, and posts it. The reply arrives in handler with flag 0.
     */
    private void getData() {
        if (promptDialog != null) {
            promptDialog.showLoading("加载中...");
        }
        Map<String, String> map = new HashMap<>();
        map.put("rmmobile", mSeq);//登陆人手机号码
        map.put("shopname", mNameOfStore);//商户名字
        map.put("provice", mProvice);//省份
        map.put("city", mCity);//城市
        map.put("area", mArea);//县/区
        map.put("street", mStreet);//街道
        map.put("adressdetail", mAdressdetail);//详细地址
        map.put("username", mContactName);//联系人名字
        // Turns the stored position back into its text; position 2, for example, sends the third
        // entry of business_scope.
        map.put("serverfanwei", mStringArray[mBusinessScope]);//服务范围
        map.put("shopmobile",mContactPhoneNumber);//商户电话
        //json 提交
        String s = new Gson().toJson(map);
        OkhttpHelper.getInstance().postString(0, "http://api.shop.example:90/rest/user/recommendS.json", s, handler);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match. A cancelled pick leaves any earlier
        // address in place.
        if (resultCode == RESULT_OK && requestCode == 1) {
            // If a missing Intent or extra throws, it is caught below and only printed. Fields
            // assigned before the throw keep their new values.
            try {
                String mCity1 = data.getStringExtra("briefAddress");
                String mName = data.getStringExtra("detailedAddress");
                // For example, "A" + "B" gives "AB", which is both displayed and checked later by
                // submit.
                mAdressdetail = mCity1 + mName;
                tvBusinessAddress.setText(mAdressdetail);

                // Coordinates default to 0 when the extras are absent. Here they are only logged.
                mLng = data.getDoubleExtra("longitude", 0);
                mLat = data.getDoubleExtra("latitude", 0);
                mProvice = data.getStringExtra("province");
                mCity = data.getStringExtra("city");
                mArea = data.getStringExtra("area");
                mStreet = data.getStringExtra("street");
                // The streetNo extra is kept in mCommunity.
                mCommunity = data.getStringExtra("streetNo");
                LogUtils.e("--地图返回的地址--",
                        "mLng=" + mLng + ",mLat=" + mLat + ",mProvice=" + mProvice + ",mCity=" + mCity + ",mArea" + mArea + ",mStreet=" + mStreet + ",mCommunity=" + mCommunity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Dismisses the notice dialog before super.onDestroy so it is not left showing over a finished
     * activity.
     */
    @Override
    protected void onDestroy() {
        handler.setmCallback(handler);
        if (noticeDialog != null) {
            noticeDialog.dismiss();
        }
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

        // Dismisses the loading dialog first, then handles only flag 0. The reply is parsed into
        // IntroductionCustomerBean, and a message dialog shows the server msg, or built-in text
        // when msg is empty.
        @Override
        public void onExecuteSSuccess(int flag, String result) {
            if (promptDialog != null) {
                promptDialog.dismiss();
            }

            switch (flag) {
                case 0:
                    try {
                        LogUtils.e("-----介绍商家result----", "result=" + result);
                        IntroductionCustomerBean introductionCustomerBean = new Gson().fromJson(result, IntroductionCustomerBean.class);
                        int status = introductionCustomerBean.getStatus();
                        final String msg = introductionCustomerBean.getMsg();
                        // Only statuses 200 and 400 produce a dialog, and any other status shows
                        // nothing once the loading dialog closes. For example, status 400 with an
                        // empty msg shows the failure text.
                        if (status == 200) {
                            if (!TextUtils.isEmpty(msg)) {
                                DialogHelper.getMessageDialog(mContext, "提示", msg).show();
                            } else {
                                DialogHelper.getMessageDialog(mContext, "提示", "成功推荐！恭喜成功推荐一个商家").show();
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
                        // Malformed JSON is only printed, and the user sees no message.
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onOkhttpFail(int flag, String info) {

        }

        // Closes the loading dialog and, for flag 0, logs the info and shows a request-failed
        // toast.
        @Override
        public void onExecuteFail(int flag, String info) {
            if (promptDialog != null) {
                promptDialog.dismiss();
            }
            switch (flag) {
                case 0:
                    LogUtils.e("-----介绍商家result2----", "result=" + info);
                    ToastUtils.makeText(mContext, "请求失败");

                    break;
            }

        }
    });

    /**
     * Spinner adapter that renders both the closed view and the drop-down rows from platform
     * layouts, with 16sp text in the app's text colour. It keeps its own references to the context
     * and array so it can fill rows by position.
     */
    public class TestArrayAdapter extends ArrayAdapter<String> {

        private Context mContext;
        private String[] mStringArray;

        public TestArrayAdapter(Context context, String[] stringArray) {
            super(context, android.R.layout.simple_spinner_item, stringArray);

            mContext = context;
            mStringArray = stringArray;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Inflates only when there is no recycled view, so existing rows are reused.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            }

            TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
            tv.setText(mStringArray[position]);
            // A plain float passed to setTextSize is in sp units.
            tv.setTextSize(16);
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));
            return convertView;
        }

        /**
         * View shown inside the closed spinner for the selected item, styled the same as the
         * drop-down rows.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                convertView = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
            }

            TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
            tv.setText(mStringArray[position]);
            tv.setTextSize(16);
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.text_color));

            return convertView;
        }
    }
}
