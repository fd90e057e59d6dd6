/*
 * Collects a new delivery address and posts it to the server. The user first opens
 * BaiduLocationActivity with request code 1, and onActivityResult copies the returned place fields
 * into the m-prefixed fields and onto the screen. Tapping save checks that a place was picked and
 * that consignee and phone are filled in and valid. setAddAddress then shows a loading dialog and
 * posts all fields as one JSON string. The shared handler receives the reply, dismisses the dialog
 * and, on status 200, closes the screen after a short delay.
 */
package com.solrorel.shq.ui.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.solrorel.shq.Constants;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.myBean.UserInfoBean;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.map.BaiduLocationActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * 新增收货地址
 */

public class SettingAddAddressActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_setting_location)
    TextView tvSettingLocation;
    @BindView(R.id.tv_setting_detailedAddress)
    TextView tvSettingDetailedAddress;
    @BindView(R.id.et_setting_phone)
    EditText etSettingPhone;
    @BindView(R.id.et_setting_consignee)
    EditText etSettingConsignee;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;

    /**
     * Created in initView, shown while saving, and dismissed by each handler callback except
     * onDownloading.
     */
    private PromptDialog promptDialog;

    /**
     * Place fields are filled by onActivityResult and consignee and phone by the save click.
     * mAdressdetail stays null until a place is picked, and that is what the save check tests;
     * mSeq is set in initData.
     */
    private String mUserName,//收货人
            mphone,//手机号
            mAdressdetail,
            mProvice,
            mCity,
            mArea,
            mStreet,
            mCommunity,
            mSeq;//用户seq

    /**
     * Coordinates from the map screen; they stay 0 until a result arrives, and getDoubleExtra also
     * yields 0 when an extra is missing.
     */
    private double mLng;
    private double mLat;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_addaddress;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.newAddAddressTitle);

        promptDialog = new PromptDialog(this);

    }

    @Override
    protected void initData() {
        // mSeq is only assigned when the stored seq is non-empty, so otherwise it stays null when
        // the request map is built.
        if (!TextUtils.isEmpty(LoginUtil.getSeq(mContext))) {
            mSeq = LoginUtil.getSeq(mContext);

        }
    }

    @OnClick({R.id.iv_back, R.id.rl_location, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.rl_location://定位
                // Request code 1 is what onActivityResult checks to recognise the map screen's
                // reply.
                startActivityForResult(new Intent(mContext, BaiduLocationActivity.class), 1);
                break;
            case R.id.tv_save://保存
                // The checks run in order and stop at the first failure with a toast: place
                // chosen, consignee non-empty, phone non-empty, then phone format through
                // Constants.checkPhoneNumber. Input is trimmed first, so a field holding only
                // spaces counts as empty.
                if (TextUtils.isEmpty(mAdressdetail)) {
                    ToastUtils.makeText(mContext, "请先去选择地址");
                    return;
                }

                mUserName = etSettingConsignee.getText().toString().trim();

                if (TextUtils.isEmpty(mUserName)) {
                    ToastUtils.makeText(mContext, "请先填写收货人");
                    return;
                }

                mphone = etSettingPhone.getText().toString().trim();
                if (TextUtils.isEmpty(mphone)) {
                    ToastUtils.makeText(mContext, "请先填写手机号码");
                    return;
                }

                if (!Constants.checkPhoneNumber(mphone)) {
                    ToastUtils.makeText(mContext, "请输入正确的手机号码");
                    return;
                }
                setAddAddress();


                break;
        }
    }

    /**
     * 添加收货地址
     */
    private void setAddAddress() {
        if (promptDialog != null) {
            promptDialog.showLoading("保存中...");
        }

        String url = "http://pubrest.example:90/rest/user/AdressChange.json";
        LogUtils.e("----添加地址url----", "url=" + url);
        // Every value is sent as a string, and coordinates become text by concatenation, e.g.
        // 31.23 becomes "31.23" and an unset coordinate becomes "0.0". company, userid,
        // adresscode, community and postnumber are always empty, and YN is always "0".
        Map<String, String> map = new HashMap<>();
        map.put("seq", mSeq);
        map.put("lat", mLat + "");
        map.put("lng", mLng + "");
        map.put("city", mCity);
        map.put("phone", mphone);
        map.put("username", mUserName);
        map.put("company", "");
        map.put("userid", "");
        map.put("adresscode", "");
        map.put("adressdetail", mAdressdetail);
        map.put("provice", mProvice);
        map.put("street", mStreet);
        map.put("community", "");
        map.put("postnumber", "");
        map.put("YN", "0");

        Gson gson = new Gson();
        String MapData = gson.toJson(map);
        // The first argument 0 is the same value the handler callbacks compare code against before
        // acting on a reply.
        OkhttpHelper.getInstance().postString(0, url, MapData, handler);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request code 1 is read, so a cancelled map screen leaves the
        // earlier values in place.
        if (resultCode == Activity.RESULT_OK && 1 == requestCode) {
            String briefAddress = null;
            String detailedAddress = null;
            // If data is null, the first read throws, the exception is printed, and every field
            // keeps its previous value.
            try {
                //得到传回的数据
                briefAddress = data.getStringExtra("briefAddress");
                detailedAddress = data.getStringExtra("detailedAddress");

                tvSettingLocation.setText(briefAddress);

                tvSettingDetailedAddress.setText(detailedAddress);
                // The two parts are joined with no separator, e.g. "Area A" and "No. 5" give "Area
                // ANo. 5"; a missing part appears as the text "null".
                mAdressdetail = briefAddress + detailedAddress;

                mLng = data.getDoubleExtra("longitude", 0);
                mLat = data.getDoubleExtra("latitude", 0);

                mProvice = data.getStringExtra("province");//省份
                mCity = data.getStringExtra("city");//城市
                mArea = data.getStringExtra("area");//区县
                mStreet = data.getStringExtra("street");
                mCommunity = data.getStringExtra("streetNo");

                LogUtils.e("--地图返回的地址--", "mLng=" + mLng + ",mLat=" + mLat + ",mProvice=" + mProvice + ",mCity=" + mCity
                        + ",mArea" + mArea + ",mStreet=" + mStreet + ",mCommunity=" + mCommunity
                );


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * 请求成功后处理信息
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {

        @Override
        public void onDownloading(int code) {

        }

        // On a transport failure the dialog is closed and a generic toast is shown, whatever the
        // code.
        @Override
        public void onOkhttpFail(int code, String result) {
            if (promptDialog != null) {
                promptDialog.dismiss();
            }
            ToastUtils.makeText(mContext, "添加请求失败");
        }

        @Override
        public void onExecuteSSuccess(int code, String result) {


            if (promptDialog != null) {
                promptDialog.dismiss();
            }

            // Replies whose code is not 0 only close the dialog.
            if (code == 0) {
                try {
                    LogUtils.e("-----添加地址result-------", "result=" + result);
                    Gson gson = new Gson();
                    UserInfoBean userInfoBean = gson.fromJson(result, UserInfoBean.class);
                    int addressCode = userInfoBean.getStatus();
                    String msg = userInfoBean.getMsg();

                    // Status 200 means saved; any other status shows the server's msg after the
                    // failure text.
                    if (addressCode == 200) {
                        ToastUtils.makeText(mContext, "添加成功");
                        //延时关闭页面
                        handler.postDelayed(() -> {
                            finish();
                        }, 500);
                    } else {
                        ToastUtils.makeText(mContext, "添加失败" + msg);
                    }

                } catch (JsonSyntaxException e) {
                    // A body that Gson cannot parse into UserInfoBean lands here and is reported
                    // like a failed request.
                    e.printStackTrace();
                    ToastUtils.makeText(mContext, "添加请求失败");
                }
            }

        }

        @Override
        public void onExecuteFail(int code, String result) {

            if (promptDialog != null) {
                promptDialog.dismiss();
            }

            // Mirrors onOkhttpFail, except that only code 0 is logged and toasted.
            if (code == 0) {
                LogUtils.e("-----添加地址result1-------", "result=" + result);
                ToastUtils.makeText(mContext, "添加请求失败");

            }
        }
    });


    @Override
    protected void onDestroy() {
        handler.setmCallback(handler);
        super.onDestroy();
    }
}
