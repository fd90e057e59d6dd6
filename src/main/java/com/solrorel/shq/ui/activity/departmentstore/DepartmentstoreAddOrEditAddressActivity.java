/*
 * Collects a shipping address and sends it to a server, either as a new entry or as an edit of an
 * existing one, depending on the "type" extra. The city and district come from a map search screen
 * via onActivityResult, while the street detail, receiver name, phone and gender come from the
 * form. The save button checks the input, puts it into the shared map and posts it, tagging the
 * request with 0 for edit or 1 for add. One ResponseHandler gets both replies and uses that tag to
 * pick how to parse them. On success it sets the static EDIT_SUCCESS flag and finishes the screen;
 * after an add it may also return the saved entry as an activity result.
 */
package com.solrorel.shq.ui.activity.departmentstore;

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

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.departmentstore.ShippingAddress;
import com.solrorel.shq.bean.fastshopping.AddAddressEntity;
import com.solrorel.shq.bean.fastshopping.AddAddressRoot;
import com.solrorel.shq.bean.fastshopping.DeleteAddressRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.RequestInfo;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.map.SearchPoiAndRecordsActivity;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * 添加编辑收货地址
 */
public class DepartmentstoreAddOrEditAddressActivity extends BaseActivity {

    /**
     * Starts at -1 and becomes 1 after a successful edit or add. Because it is static, the value
     * outlives this activity instance and stays set until other code changes it.
     */
    public static int EDIT_SUCCESS = -1;
    /**
     * A value of 2 selects edit mode. Any other value, including the -1 default when the extra is
     * missing, selects add mode.
     */
    private int mType;
    /**
     * The same map is reused on every save click. Keys are overwritten on each submit rather than
     * cleared, so an entry from an earlier click stays if a later path does not write that key.
     */
    private Map<String, Object> map = new HashMap<>();
    private String gender;
    /**
     * These fields, together with latitude and longitude, are set only by onActivityResult. Until
     * the user picks a place, the strings are null and both coordinates are 0.0.
     */
    private String address, city, district;
    private double latitude, longitude;
    /**
     * Comes from the "shing" extra. The edit path reads its id, tip fields and user name without
     * checking it for null, so edit mode needs this extra.
     */
    private ShippingAddress mShing;
    private String mUserName;
    private PromptDialog dialog;

    EditText etGoodsReceiptPhone;
    TextView tvName;
    EditText etGoodsReceiptName;
    RadioGroup rgGender;
    TextView tvShipGender;
    TextView tvPhone;
    ImageButton ibBack;
    RadioButton rbMan;
    RadioButton rbWoman;
    TextView tvTitle;
    ImageView ivRight;
    RelativeLayout rlTitle;
    TextView tvCity;
    EditText etDetailsAddress;
    ImageView ivLocationIcon;
    TextView tvSelectCity;
    /**
     * An optional prefix of 0, 86 or 17951, then one of the listed three-digit prefixes, then
     * exactly eight digits. For example, "13812345678" passes as 138 + 12345678, but "12812345678"
     * fails because 12 is not a listed prefix.
     */
    private static final String REGEX_MOBILE = "^(0|86|17951)?(13[0-9]|15[012356789]|17[012356789]|18[0-9]|14[0-9])[0-9]{8}$";
    Button btnSaveAddress;
    TextView tvDetailsAddress;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_or_edit_address_fast_shop;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        dialog = new PromptDialog(this);
        tvSelectCity= (TextView) findViewById(R.id.tv_select_city);
        etDetailsAddress= (EditText) findViewById(R.id.et_details_address);
        etGoodsReceiptName= (EditText) findViewById(R.id.et_goods_receipt_name);
        etGoodsReceiptPhone= (EditText) findViewById(R.id.et_goods_receipt_phone);
    }

    @Override
    protected void initData() {
        // When no username is stored, the mobile number is used instead. This value becomes the
        // userName of a new address.
        mUserName= LoginUtil.getUsername(this);
        if(TextUtils.isEmpty(mUserName)){
            mUserName= LoginUtil.getMobile(this);
        }
        mShing= (ShippingAddress) getIntent().getSerializableExtra("shing");
        mType = getIntent().getIntExtra("type", -1);
        if (mType == 2) {
            tvTitle.setText("编辑地址");
            // setData runs before setListener, so the prefilled phone text does not pass through
            // the length watcher, and the prefilled radio check does not reach the gender
            // listener.
            setData();
        } else {
            tvTitle.setText("新增地址");
        }
        setListener();

    }


    private void setListener() {

        etGoodsReceiptPhone.addTextChangedListener(textWatcher);

        // The gender stored is the radio button's label text, not an id. It is sent as shippingSex
        // and compared with the same labels in setData.
        rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_man:
                        gender=rbMan.getText().toString();
                        break;

                    case R.id.rb_woman:
                        gender=rbWoman.getText().toString();
                        break;
                }
            }
        });

        tvSelectCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 100 must match the check in onActivityResult, or the picked place
                // is ignored.
                startActivityForResult(new Intent(DepartmentstoreAddOrEditAddressActivity.this, SearchPoiAndRecordsActivity.class), 100);
            }
        });
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        btnSaveAddress.setOnClickListener(new View.OnClickListener() {
            // A single RequestInfo is obtained when this listener is created and reused for both
            // URLs. Its url and params are reset before each post.
            RequestInfo mRequestInfo = RequestInfo.getRequestInfo();
            @Override
            public void onClick(View view) {
                // The edit path checks only the phone format, and it returns before any of the
                // add-path checks below.
                if(mType==2){
                    if(etGoodsReceiptPhone.getText().toString().matches(REGEX_MOBILE)){
                        map.put("shippingAddressId", mShing.getShippingAddressId());
                        map.put("address",etDetailsAddress.getText().toString().trim());
                        map.put("shippingName",etGoodsReceiptName.getText().toString().trim());
                        map.put("shippingSex",gender);
                        map.put("shippingTelephone",etGoodsReceiptPhone.getText().toString().trim());
                        // If no new place was picked this session, the tip fields stored on the
                        // address being edited are sent again, and tipCity is not written.
                        if(TextUtils.isEmpty(district)){
                            map.put("tipDistrict",mShing.getTipDistrict());
                            map.put("tipLocation",mShing.getTipLocation());
                            map.put("tipAddress",mShing.getTipAddress());
                        }else{
                            map.put("tipCity",city);
                            map.put("tipDistrict",district);
                            // Longitude comes first. For example, longitude 116.4 and latitude
                            // 39.9 give "116.4,39.9".
                            map.put("tipLocation",longitude+","+latitude);
                            map.put("tipAddress",address);
                        }
                        map.put("tipId",mShing.getTipId());
                        map.put("tipName",tvSelectCity.getText().toString().trim());
                        map.put("userName",mShing.getUserName());
                        mRequestInfo.setUrl("http://api.shop.example:92/localQuickPurchase/shippingAddress/editShippingAddress");
                        mRequestInfo.setParams(map);
                        OkhttpHelper.getInstance().doPostRequestToJson(0,mRequestInfo,mResponseHandler);
                    }else{
                        ToastUtils.makeText(DepartmentstoreAddOrEditAddressActivity.this, "请填写正确的手机号码");
                    }
                    return;
                }
                // The add checks run in form order. The first one that fails shows its message and
                // stops the submit.
                if(TextUtils.isEmpty(tvSelectCity.getText().toString())){
                    ToastUtils.makeText(DepartmentstoreAddOrEditAddressActivity.this, "请选择城市分区");
                    return;
                }

                if(TextUtils.isEmpty(etDetailsAddress.getText().toString())){
                    ToastUtils.makeText(DepartmentstoreAddOrEditAddressActivity.this, "请填写详细地址");
                    return;
                }

                if(TextUtils.isEmpty(etGoodsReceiptName.getText().toString())){
                    ToastUtils.makeText(DepartmentstoreAddOrEditAddressActivity.this, "请填写收货人");
                    return;
                }

                if(TextUtils.isEmpty(etGoodsReceiptPhone.getText().toString().trim())){
                    ToastUtils.makeText(DepartmentstoreAddOrEditAddressActivity.this, "请填写电话");
                    return;
                }
                if(!etGoodsReceiptPhone.getText().toString().matches(REGEX_MOBILE)){
                    ToastUtils.makeText(DepartmentstoreAddOrEditAddressActivity.this, "请填写正确的手机号码");
                    return;
                }
                if(TextUtils.isEmpty(gender)){
                    ToastUtils.makeText(DepartmentstoreAddOrEditAddressActivity.this, "请选择性别");
                    return;
                }
                // The loading prompt is shown only on the add path. Each response callback
                // dismisses it.
                if(dialog!=null){
                    dialog.showLoading("请稍后...");
                }
                map.put("address",etDetailsAddress.getText().toString().trim());
                map.put("shippingName",etGoodsReceiptName.getText().toString().trim());
                map.put("shippingSex",gender);
                map.put("shippingTelephone",etGoodsReceiptPhone.getText().toString().trim());
                map.put("tipDistrict",district);
                // A new address is sent with an empty tipId, while an edit sends the stored one.
                map.put("tipId","");
                map.put("tipCity", city);
                map.put("tipName",tvSelectCity.getText().toString().trim());
                map.put("tipLocation",longitude+","+latitude);
                map.put("tipAddress",address);
                map.put("userName",mUserName);
                mRequestInfo.setUrl("http://api.shop.example:92/localQuickPurchase/shippingAddress/saveShippingAddress");
                mRequestInfo.setParams(map);
                // Tag 1 tells onExecuteSSuccess to parse the reply as an AddAddressRoot.
                OkhttpHelper.getInstance().doPostRequestToJson(1,mRequestInfo,mResponseHandler);
            }
        });

    }

    private void setData() {
        tvSelectCity.setText(mShing.getTipName());
        etDetailsAddress.setText(mShing.getAddress());
        etGoodsReceiptName.setText(mShing.getShippingName());
        etGoodsReceiptPhone.setText(mShing.getShippingTelephone());
        String shippingSex = mShing.getShippingSex();
        // Only these two stored values select a radio button. Any other value leaves gender null
        // unless the user then picks one.
        if("先生".equals(shippingSex)){
            rbMan.setChecked(true);
            gender=rbMan.getText().toString();
        }else  if("女士".equals(shippingSex)){
            rbWoman.setChecked(true);
            gender=rbWoman.getText().toString();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       // Only a successful return from the place search started with code 100 is handled.
       if(requestCode==100&&resultCode==RESULT_OK){
            address = data.getStringExtra("address");
            city = data.getStringExtra("city");
            district = data.getStringExtra("district");
            // A coordinate missing from the result defaults to -1.
            latitude = data.getDoubleExtra("latitude", -1);
            longitude = data.getDoubleExtra("longitude", -1);
            // The label shows city and district joined with no separator. Its text is later sent
            // as tipName and checked for emptiness on the add path.
            tvSelectCity.setText(city+district);
        }
    }

    /**
     * The first callback argument is the tag passed to doPostRequestToJson: 0 means an edit reply
     * and 1 means an add reply. Both failure callbacks dismiss the prompt and show a retry
     * message.
     */
    ResponseHandler mResponseHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int canshu, String msg) {
            if(dialog!=null){
                dialog.dismiss();
            }
            ToastUtils.makeText(DepartmentstoreAddOrEditAddressActivity.this, "网络连接超时,请稍后重试");
        }

        @Override
        public void onExecuteFail(int canshu, String msg) {
            if(dialog!=null){
                dialog.dismiss();
            }
            ToastUtils.makeText(DepartmentstoreAddOrEditAddressActivity.this, "网络连接失败,请稍后重试");
        }

        @Override
        public void onExecuteSSuccess(int canshu, String msg) {
            try {
                if(dialog!=null){
                    dialog.dismiss();
                }
                if(canshu==0){
                    // An edit reply counts as success only when the parsed code is 200. A null
                    // parse or any other code shows the edit-failed message and keeps the screen
                    // open.
                    DeleteAddressRoot deleteAddressRoot = new Gson().fromJson(msg, DeleteAddressRoot.class);
                    if(deleteAddressRoot==null){
                        ToastUtils.makeText(DepartmentstoreAddOrEditAddressActivity.this, "编辑失败,请重试!");
                    }else if(deleteAddressRoot.code==200){
                        ToastUtils.makeText(DepartmentstoreAddOrEditAddressActivity.this, "编辑成功");
                        EDIT_SUCCESS = 1;
                        finish();
                    }else{
                        ToastUtils.makeText(DepartmentstoreAddOrEditAddressActivity.this, "编辑失败,请重试!");
                    }
                }
                if(canshu==1){
                    AddAddressRoot addAddressRoot = new Gson().fromJson(msg, AddAddressRoot.class);
                    if(addAddressRoot!=null&&addAddressRoot.code==200){
                        ToastUtils.makeText(DepartmentstoreAddOrEditAddressActivity.this, "添加成功");
                        EDIT_SUCCESS = 1;
                        // A saved entry is returned only when the reply carries data. Without
                        // data, the screen still finishes, but no result is set.
                        AddAddressEntity data = addAddressRoot.data;
                        if(data!=null){
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("save",data.save);
                            intent.putExtras(bundle);
                            // The entry goes back under the "save" key with result code 112, so a
                            // caller must check for 112 rather than RESULT_OK.
                            setResult(112,intent);
                        }
                        finish();
                    }else{
                        ToastUtils.makeText(DepartmentstoreAddOrEditAddressActivity.this, "添加失败,请重试!");
                    }
                }
            } catch (Exception e) {
                // A parse error or other exception falls back to the failure message matching the
                // tag. For example, a malformed add reply shows the add-failed text.
                e.printStackTrace();
                ToastUtils.makeText(DepartmentstoreAddOrEditAddressActivity.this, canshu==0 ? "编辑失败,请重试!" : "添加失败,请重试!");
            }
        }

        @Override
        public void onDownloading(int callback1) {

        }
    });

    /**
     * Limits the phone field by removing the character just before the cursor whenever the watched
     * text exceeds 11 characters.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        private CharSequence temp;//监听前的文本
        private int editStart;//光标开始位置
        private int editEnd;//光标结束位置
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
        @Override
        public void afterTextChanged(Editable s) {
            editStart = etGoodsReceiptPhone.getSelectionStart();
            editEnd = etGoodsReceiptPhone.getSelectionEnd();
            // Example: with 11 digits present, typing a twelfth at the end leaves the cursor at
            // 12, so the range from 11 to 12 is deleted. The text is then set back and the cursor
            // moved to the end.
            if (temp.length() > 11) {
                s.delete(editStart-1, editEnd);
                etGoodsReceiptPhone.setText(s);
                etGoodsReceiptPhone.setSelection(s.length());
            }
        }
    };
}
