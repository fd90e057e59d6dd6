/*
 * Lets the user fill in a delivery address (detail line, receiver, phone, and a city and location
 * that come back through onActivityResult) and saves it. On save the fields are checked, gathered
 * into the shared map and posted as JSON. initBundle reads the mode that initData uses to pick the
 * title. initView must bind the views before initData wires the listeners. When the save request
 * returns status 200, onExecuteSSuccess shows the server message, sets result 100 and closes the
 * screen.
 */
package com.solrorel.shq.ui.activity.cate;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.fastshopping.Shing;
import com.solrorel.shq.http.JsonUtil;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

public class CateUserEditAddressActivity extends BaseActivity implements CallBack {

    EditText etDetailsAddress;
    TextView tvDetailsAddress;
    TextView tvName;
    EditText etGoodsReceiptName;
    TextView tvPhone;
    EditText etGoodsReceiptPhone;
    TextView tvCity;
    TextView tvSelectCity;
    ImageView ivLocationIcon;
    RadioButton rbMan;
    RadioButton rbWoman;
    TextView tvShipGender;
    RadioGroup rgGender;
    Button btnSaveAddress;
    ImageView ivRight;
    TextView tvTitle;
    ImageButton ibBack;

    RelativeLayout rlTitle;


    private Shing mShing;
    /**
     * Filled from the "class" extra in initBundle; only EDIT_ADDRESS_YPE (1) gives the edit title,
     * and any other value, including a missing extra (0), shows the new-address title.
     */
    private int mClass;  //        0 标识 新增地址；1标识 编辑；
    /**
     * Chooses between the two save paths in the save button handler: 1 takes the branch built on
     * mShing, and any other value (the default 0) takes the branch that validates and posts.
     */
    private int mType;

    /**
     * address, city, district, latitude and longitude are set only by onActivityResult for request
     * 100. Until then the strings are null and the coordinates are 0.0.
     */
    private String address; //地址
    private String city;
    private String district; //区
    private double latitude; //纬度
    private double longitude; //经度
    public final static int EDIT_ADDRESS_YPE =1;
    public static int EDIT_SUCCESS = -1;

    /**
     * This map is a field, so its entries survive between save taps. The posting branch rewrites
     * the same keys on every tap, so a retry sends the latest input.
     */
    private Map<String, Object> map = new HashMap<>();


    private PromptDialog dialog;
    private String mUserName;
    /**
     * Sent as "YN"; it becomes "1" once rb_man is checked, and initData relabels that button as
     * the default-address option.
     */
    private String mYN ="0";

    private String gender;

    @Override
    public boolean initBundle(Bundle bundle) {
        // With no bundle, mClass keeps its default of 0 and the screen opens as a new address.
        if (bundle != null){
            mClass  = bundle.getInt("class");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initView() {
        dialog = new PromptDialog(this);
        tvSelectCity = (TextView) findViewById(R.id.tv_select_city);
        etDetailsAddress = (EditText) findViewById(R.id.et_details_address);
        etGoodsReceiptName = (EditText) findViewById(R.id.et_goods_receipt_name);
        etGoodsReceiptPhone = (EditText) findViewById(R.id.et_goods_receipt_phone);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ibBack = (ImageButton) findViewById(R.id.ib_back);
        tvShipGender = (TextView) findViewById(R.id.tv_ship_gender);
        rgGender = (RadioGroup) findViewById(R.id.rg_gender);
        rbMan = (RadioButton) findViewById(R.id.rb_man);
        rbWoman = (RadioButton) findViewById(R.id.rb_woman);
        btnSaveAddress = (Button) findViewById(R.id.btn_save_address);
    }

    @Override
    protected void initData() {

        // The stored username is preferred; when it is null or empty, the stored mobile number is
        // used instead.
        if (TextUtils.isEmpty(mUserName = LoginUtil.getUsername(this))){
            mUserName  = LoginUtil.getMobile(this);
        }
        // The gender group is reused as a single default-address toggle: rb_man loses its text,
        // the label above becomes "设置默认地址" and rb_woman is hidden.
        rbMan.setText("");
        tvShipGender.setText("设置默认地址");
        rbWoman.setVisibility(View.GONE);
        if (mClass == EDIT_ADDRESS_YPE){
            tvTitle.setText("编辑地址");
        }else {
            tvTitle.setText("新增地址");
        }
        setListener();
    }

    private void setListener() {
        etGoodsReceiptPhone.addTextChangedListener(textWatcher);

        rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Only rb_man is handled. A checked radio button cannot be unchecked by tapping it
                // again, and clearCheck is never called here, so once mYN is "1" it stays "1" for
                // the rest of the screen.
                switch (checkedId) {
                    case R.id.rb_man: //男
                        mYN = "1";
                        break;

                }
            }
        });

        tvSelectCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnSaveAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In this branch the phone must match before any field is copied. An empty
                // district means no location was picked, so the tip values already stored in
                // mShing are reused instead of the coordinates from onActivityResult.
                if (mType ==1) {

                    String phoneNum = etGoodsReceiptPhone.getText().toString();
                    // The number may start with an optional 0, 86 or 17951. It then needs 13x,
                    // 14x, 15x or 17x (neither allowing a 4) or 18x, followed by exactly eight
                    // digits. For example "13812345678" and "8613812345678" pass, while
                    // "12812345678" fails.
                    if (phoneNum.matches("^(0|86|17951)?(13[0-9]|15[012356789]|17[012356789]|18[0-9]|14[0-9])[0-9]{8}$")){

                        map.put("shippingAddressId",mShing.shippingAddressId);
                        map.put("address",etDetailsAddress.getText().toString().trim());
                        map.put("shippingName",etGoodsReceiptName.getText().toString().trim());
                        map.put("shippingSex",gender);
                        map.put("shippingTelephone",etGoodsReceiptPhone.getText().toString().trim());
                        if (TextUtils.isEmpty(district)) {
                            map.put("tipDistrict",mShing.tipDistrict);
                            map.put("tipLocation",mShing.tipLocation);
                            map.put("tipAddress",mShing.tipAddress);
                        } else {
                            map.put("tipDistrict",district);
                            // Longitude comes first, joined by a comma, for example 116.4 and 39.9
                            // give "116.4,39.9".
                            map.put("tipLocation",longitude + "," + latitude);
                            map.put("tipAddress",address);
                        }
                        map.put("tipId",mShing.tipId);
                        map.put("tipName",tvSelectCity.getText().toString().trim());//城市名称
                        map.put("userName",mShing.userName);
                    }else {
                        ToastUtils.makeText(CateUserEditAddressActivity.this,"请填写正确的手机号码");
                    }
                } else {

                    // Fields are checked in order: detail, receiver, then phone, and the first
                    // empty one shows a toast and stops the save. Only the phone is trimmed here,
                    // so a detail or name made of spaces passes this check and is sent as an empty
                    // trimmed string.
                    if (TextUtils.isEmpty(etDetailsAddress.getText().toString())) {
                        ToastUtils.makeText(CateUserEditAddressActivity.this, "请填写详细地址");
                        return;
                    }

                    if (TextUtils.isEmpty(etGoodsReceiptName.getText().toString())) {
                        ToastUtils.makeText(CateUserEditAddressActivity.this, "请填写收货人");
                        return;
                    }

                    if (TextUtils.isEmpty(etGoodsReceiptPhone.getText().toString().trim())) {
                        ToastUtils.makeText(CateUserEditAddressActivity.this, "请填写电话");
                        return;
                    }
                    String phoneNum1 = etGoodsReceiptPhone.getText().toString();
                    // The pattern is matched against the untrimmed text, so a trailing space fails
                    // here even though the empty check above trimmed it.
                    if (phoneNum1.matches("^(0|86|17951)?(13[0-9]|15[012356789]|17[012356789]|18[0-9]|14[0-9])[0-9]{8}$")){

                        if (dialog != null) {
                            // The loading dialog appears only after validation passes; both
                            // network callbacks dismiss it.
                            dialog.showLoading("请稍后...");
                        }
                        map.put("seq",LoginUtil.getSeq(mContext));
                        map.put("adressdetail",etDetailsAddress.getText().toString().trim());
                        map.put("username",etGoodsReceiptName.getText().toString().trim());
                        map.put("YN",mYN);
                        map.put("phone",etGoodsReceiptPhone.getText().toString().trim());
                        // If no location was picked, city is sent as null and lat/lng as 0.0.
                        map.put("city",city);
                        map.put("lat",latitude);
                        map.put("lng",longitude);
                        // The map is serialised and posted with request id 1, which is the id
                        // onExecuteSSuccess checks for.
                        String newJson = getMyGson().toJson(map);
                        HttpInfo httpInfo = getHttpInfo(1, "http://pubrest.app.example:90/rest/user/AdressChange.json", RequestType.POST_JSON)
                                .addParamJson(newJson)
                                .setRequestTag(this)
                                .build();
                        OkHttpUtil.Builder().build().doAsync(httpInfo, CateUserEditAddressActivity.this);
                    }else {
                        ToastUtils.makeText(CateUserEditAddressActivity.this,"请填写正确的手机号码");
                    }
                }
            }
        });

    }

    private void setData() {

        tvSelectCity.setText(mShing.tipName);
        etDetailsAddress.setText(mShing.address);
        etGoodsReceiptName.setText(mShing.shippingName);
        etGoodsReceiptPhone.setText(mShing.shippingTelephone);

        if ("1".equals(mShing.shippingSex)){  //男
            rbMan.setChecked(true);

        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_or_edit_address_fast_shop;
    }


    /**
     * temp keeps the sequence given to beforeTextChanged so afterTextChanged can test its length;
     * editStart and editEnd hold the cursor range.
     */
    private CharSequence temp;
    private int editStart, editEnd;

    // 手机号超过 11 位时删掉多输入的字符
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            temp = charSequence;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            editStart = etGoodsReceiptPhone.getSelectionStart();
            editEnd = etGoodsReceiptPhone.getSelectionEnd();
            // Past 11 characters, the range from one before the selection start to the selection
            // end is deleted. For example, typing a 12th digit with the cursor at 12 deletes
            // (11,12). setText then runs the watcher again, and the cursor is moved to the end.
            if (temp.length() > 11) {
                editable.delete(editStart - 1, editEnd);
                etGoodsReceiptPhone.setText(editable);
                etGoodsReceiptPhone.setSelection(editable.length());
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request 100 with RESULT_OK is handled, and missing coordinates become -1. The label
        // joins city and district with no separator, and Java string concatenation turns a null
        // part into "null".
        if (requestCode == 100 && resultCode == RESULT_OK) {
             address = intent.getStringExtra("address");
             city = intent.getStringExtra("city");
             district = intent.getStringExtra("district");
             latitude = intent.getDoubleExtra("latitude", -1);
             longitude = intent.getDoubleExtra("longitude", -1);
            tvSelectCity.setText(city+district);

        }
    }

    @Override
    public void onExecuteFail(HttpInfo httpInfo) {
        // A failed request only closes the loading dialog; no message is shown and the form stays
        // as it was.
        dialog.dismiss();
    }

    @Override
    public void onExecuteSSuccess(HttpInfo httpInfo) {
        String retDetail = httpInfo.getRetDetail();
        int requestId = httpInfo.getRequestId();
        dialog.dismiss();
        if(requestId == 1){
            Map map = JsonUtil.toMap(retDetail);
            // Status is turned into a string, so a missing value becomes "null". Any result other
            // than "200" leaves the screen open with no toast.
            String status = "" + map.get("status");
            if ("200".equals(status)) {
                String msg = map.get("msg") + "";
                ToastUtils.makeText(mContext, msg);
                // The result code is 100, sent with the launching intent plus an empty-keyed
                // extra, before the screen closes.
                setResult(100,getIntent().putExtra("",""));
                finish();
            }

        }

    }


}
