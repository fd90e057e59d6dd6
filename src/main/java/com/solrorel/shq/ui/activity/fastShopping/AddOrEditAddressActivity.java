/*
 * Lets the user create a new shipping address or edit an existing one on a form, then sends it to
 * the server. The intent's "type" extra picks the mode: 2 fills the form from the passed record,
 * and any other value leaves it blank. Picking a location opens a search screen (request code
 * 100), and its result fills the city, district and coordinate fields. On save, getCurrentAddress
 * trims province and city/district text from the detail field, and the form is posted as JSON. The
 * response handler sets a static success flag, may return a result, and closes the screen.
 */
package com.solrorel.shq.ui.activity.fastShopping;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chinaums.pppay.util.LogUtil;
import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.fastshopping.AddAddressEntity;
import com.solrorel.shq.bean.fastshopping.AddAddressRoot;
import com.solrorel.shq.bean.fastshopping.DeleteAddressRoot;
import com.solrorel.shq.bean.fastshopping.Shing;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.RequestInfo;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.ValidateUtils;

import java.util.HashMap;
import java.util.Map;
import com.solrorel.shq.ui.activity.map.SearchPoiAndRecordsActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * 新增或编辑超市地址
 */
public class AddOrEditAddressActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ib_right)
    ImageView ivRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_goods_receipt_name)
    EditText etGoodsReceiptName;
    @BindView(R.id.tv_ship_gender)
    TextView tvShipGender;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_location_icon)
    ImageView ivLocationIcon;
    @BindView(R.id.tv_select_city)
    TextView tvSelectCity;
    @BindView(R.id.tv_detailsAddress)
    TextView tvDetailsAddress;
    @BindView(R.id.et_details_address)
    EditText etDetailsAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_goods_receipt_phone)
    EditText etGoodsReceiptPhone;
    @BindView(R.id.btn_save_address)
    Button btnSaveAddress;
    @BindView(R.id.rg_gender)
    RadioGroup rgGender;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;

    /**
     * Public and static, so it is shared by every instance and readable from other classes; it
     * starts at -1 and is only set to 1 after a successful edit or add, and nothing in this class
     * resets it.
     */
    public static int EDIT_SUCCESS = -1;
    /**
     * The address record passed under "shing"; it is only read in edit mode, so it may be null
     * when adding.
     */
    private Shing mShing;
    private int mType;
    /**
     * Request parameters, reused on every save click; each click overwrites the same keys before
     * the request is sent.
     */
    private Map<String, Object> map = new HashMap();
    private String mUserName;
    private PromptDialog dialog;
    private String gender;
    /**
     * address, city, district, latitude and longitude are filled by the location picker result; in
     * edit mode setData sets only city and district, so address stays null until a location is
     * picked.
     */
    private String address;
    private String city;
    private String district;
    private double latitude;
    private double longitude;
    private String currentAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_or_edit_address_fast_shop;
    }

    @Override
    protected void initView() {
        // The four findViewById calls below look up the same ids the @BindView annotations already
        // bind after this call.
        ButterKnife.bind(this);
        dialog = new PromptDialog(this);
        tvSelectCity = (TextView) findViewById(R.id.tv_select_city);
        etDetailsAddress = (EditText) findViewById(R.id.et_details_address);
        etGoodsReceiptName = (EditText) findViewById(R.id.et_goods_receipt_name);
        etGoodsReceiptPhone = (EditText) findViewById(R.id.et_goods_receipt_phone);
    }

    @Override
    protected void initData() {
        // Falls back to the mobile number when no username is stored; this name is sent only when
        // adding, while editing resends the record's own userName.
        mUserName = LoginUtil.getUsername(this);
        if (TextUtils.isEmpty(mUserName)) {
            mUserName = LoginUtil.getMobile(this);
        }
        mShing = (Shing) getIntent().getSerializableExtra("shing");
        // A missing extra gives -1, which is treated like any value other than 2, as add mode.
        mType = getIntent().getIntExtra("type",-1);
        if(mType==2){
            tvTitle.setText("编辑地址");
            setData();
        }else{
            tvTitle.setText("新增地址");
        }
        setListener();
    }


    private void setListener() {
        // Watches the phone field so input longer than 11 characters is cut back.
        etGoodsReceiptPhone.addTextChangedListener(textWatcher);
        // gender holds the checked button's label text, and that text is sent as shippingSex.
        rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_man:
                        gender = rbMan.getText().toString();
                        break;
                    case R.id.rb_woman:
                        gender = rbWoman.getText().toString();
                        break;
                    default:
                        break;
                }
            }
        });
        tvSelectCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 is the one onActivityResult checks for the picked location.
                startActivityForResult(new Intent(AddOrEditAddressActivity.this, SearchPoiAndRecordsActivity.class), 100);
            }
        });
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnSaveAddress.setOnClickListener(new View.OnClickListener() {
            // Created once with the listener, so every save click reuses this RequestInfo and only
            // changes its URL and params.
            RequestInfo mRequestInfo = RequestInfo.getRequestInfo();

            @Override
            public void onClick(View v) {
                // Edit mode only validates the phone number; name, address and gender may be
                // empty, and gender is null if setData could not restore it.
                if(mType==2){
                    // The pattern accepts an optional 0, 86 or 17951 prefix, then a listed
                    // two-digit mobile prefix and exactly 8 more digits; for example 13812345678
                    // and 8613812345678 match, but 12812345678 does not.
                    if (etGoodsReceiptPhone.getText().toString().matches("^(0|86|17951)?(13[0-9]|15[012356789]|17[012356789]|18[0-9]|14[0-9])[0-9]{8}$")) {
                        map.put("shippingAddressId",mShing.shippingAddressId);
                        map.put("address",getCurrentAddress(etDetailsAddress.getText().toString().trim()));
                        map.put("shippingName",etGoodsReceiptName.getText().toString().trim());
                        map.put("shippingSex",gender);
                        map.put("shippingTelephone",etGoodsReceiptPhone.getText().toString().trim());
                        // An empty address means no location was picked in this session (setData
                        // fills only city and district), so the stored tip fields are resent unchanged.
                        if(TextUtils.isEmpty(address)){
                            map.put("tipDistrict", mShing.tipDistrict);
                            map.put("tipLocation", mShing.tipLocation );
                            map.put("tipAddress", mShing.tipAddress);
                        }else{
                            map.put("tipDistrict", district);
                            // Longitude comes first: longitude 113.9 and latitude 22.5 give
                            // "113.9,22.5".
                            map.put("tipLocation", longitude+","+latitude);
                            map.put("tipAddress", address);
                        }
                        map.put("tipCity", city);
                        // tipId is kept from the stored record, while tipName takes whatever the
                        // picker text now shows.
                        map.put("tipId", mShing.tipId);
                        map.put("tipName", tvSelectCity.getText().toString().trim());
                        map.put("userName",mShing.userName);
                        mRequestInfo.setUrl("http://api.example:92/localQuickPurchase/shippingAddress/editShippingAddress");
                        mRequestInfo.setParams(map);
                        // Tag 0 tells the response handler to parse the reply as an edit result;
                        // no loading dialog is shown on this path.
                        OkhttpHelper.getInstance().doPostRequestToJson(0, mRequestInfo, mResponseHandler);
                    } else {
                        ToastUtils.makeText(AddOrEditAddressActivity.this,"请填写正确的手机号码");
                    }
                }else{
                    // Checks run in a fixed order (detail address, name, phone present, phone
                    // format, gender), and only the first failing check shows its message.
                    if (!TextUtils.isEmpty(etDetailsAddress.getText().toString())) {
                        if (!TextUtils.isEmpty(etGoodsReceiptName.getText().toString())) {
                            if (!TextUtils.isEmpty(etGoodsReceiptPhone.getText().toString().trim())) {
                                if (etGoodsReceiptPhone.getText().toString().matches("^(0|86|17951)?(13[0-9]|15[012356789]|17[012356789]|18[0-9]|14[0-9])[0-9]{8}$")) {
                                    if (!TextUtils.isEmpty(gender)) {
                                        if (dialog != null) {
                                            dialog.showLoading("请稍后...");
                                        }
                                        map.put("address",getCurrentAddress(etDetailsAddress.getText().toString().trim()));
                                        map.put("shippingName",etGoodsReceiptName.getText().toString().trim());
                                        map.put("shippingSex",gender);
                                        map.put("shippingTelephone",etGoodsReceiptPhone.getText().toString().trim());
                                        // If no location was picked, district, city and address
                                        // are null, and tipLocation becomes "0.0,0.0" from the
                                        // default double values.
                                        map.put("tipDistrict",district);
                                        // A new address has no tip id yet, so an empty string is
                                        // sent.
                                        map.put("tipId","");
                                        map.put("tipCity", city);
                                        map.put("tipName", tvSelectCity.getText().toString().trim());
                                        map.put("tipLocation", longitude+","+latitude);
                                        map.put("tipAddress", address);
                                        map.put("userName",mUserName);
                                        mRequestInfo.setUrl("http://api.example:92/localQuickPurchase/shippingAddress/saveShippingAddress");
                                        mRequestInfo.setParams(map);
                                        // Tag 1 tells the response handler to parse the reply as
                                        // an add result.
                                        OkhttpHelper.getInstance().doPostRequestToJson(1, mRequestInfo, mResponseHandler);
                                    }else{
                                        ToastUtils.makeText(AddOrEditAddressActivity.this,"请选择性别");
                                    }
                                } else {
                                    ToastUtils.makeText(AddOrEditAddressActivity.this,"请填写正确的手机号码");
                                }
                            } else {
                                ToastUtils.makeText(AddOrEditAddressActivity.this, "请填写电话");
                            }
                        } else {
                            ToastUtils.makeText(AddOrEditAddressActivity.this, "请填写收货人");
                        }
                    } else {
                        ToastUtils.makeText(AddOrEditAddressActivity.this, "请填写详细地址");
                    }
                }
            }
        });
    }

    /**
     * Restores the form from mShing; the detail field gets city+district+address so
     * getCurrentAddress can strip the city and district again using the picker text set just
     * before.
     */
    private void setData() {
        if(ValidateUtils.isValidate(mShing.tipCity)&& ValidateUtils.isValidate(mShing.tipDistrict)){
            city = mShing.tipCity;
            district = mShing.tipDistrict;
            // city and district are only set when both stored values pass
            // ValidateUtils.isValidate; otherwise the picker text keeps its layout value.
            tvSelectCity.setText(mShing.tipCity+mShing.tipDistrict);
        }
        if(ValidateUtils.isValidate(mShing.address)){
            etDetailsAddress.setText(mShing.tipCity+mShing.tipDistrict+mShing.address);
        }else{
            if(ValidateUtils.isValidate(mShing.tipCity)&& ValidateUtils.isValidate(mShing.tipDistrict)){
                etDetailsAddress.setText(mShing.tipCity+mShing.tipDistrict);
            }
        }
        currentAddress=getCurrentAddress(etDetailsAddress.getText().toString().trim());
        LogUtils.e("测试","要传递的地址:"+currentAddress);
        etGoodsReceiptName.setText(mShing.shippingName);
        etGoodsReceiptPhone.setText(mShing.shippingTelephone);
        String sex = mShing.shippingSex;
        // Only these two stored values restore a gender selection; any other value leaves gender
        // null.
        if("先生".equals(sex)){
            rbMan.setChecked(true);
            gender = rbMan.getText().toString();
        }else if("女士".equals(sex)){
            rbWoman.setChecked(true);
            gender = rbWoman.getText().toString();
        }
    }
    /**
     * Keeps the phone field from going past 11 characters.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        private CharSequence temp;
        private int editStart ;
        private int editEnd ;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The cursor positions are read after the change, so deleting from editStart - 1
            // removes at least the character just before the cursor.
            editStart = etGoodsReceiptPhone.getSelectionStart();
            editEnd = etGoodsReceiptPhone.getSelectionEnd();
            // Limit the phone number to 11 characters
            if (temp.length() > 11) {
                s.delete(editStart - 1, editEnd);
                // Writing the text back and moving the cursor to the end runs this watcher again
                // on the shortened text.
                etGoodsReceiptPhone.setText(s);
                etGoodsReceiptPhone.setSelection(s.length());
            }
        }
    };
    /**
     * Closes the loading dialog on each outcome; the type received matches the tag given to
     * doPostRequestToJson, 0 for edit and 1 for add.
     */
    ResponseHandler mResponseHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onDownloading(int pos) {

        }

        @Override
        public void onOkhttpFail(int status, String msg) {
            if (null != dialog) {
                dialog.dismiss();
            }
            ToastUtils.makeText(AddOrEditAddressActivity.this,"网络连接超时,请稍后重试");
        }

        @Override
        public void onExecuteFail(int statusCode, String msg) {
            if (null != dialog) {
                dialog.dismiss();
            }
            ToastUtils.makeText(AddOrEditAddressActivity.this,"网络连接失败,请稍后重试");
        }

        @Override
        public void onExecuteSSuccess(int type, String result) {
            try {
                if (null != dialog) {
                    dialog.dismiss();
                }
                if(type==0){
                    DeleteAddressRoot root;
                    Gson gson = new Gson();
                    root = gson.fromJson(result, DeleteAddressRoot.class);
                    // A null parse result shows nothing and keeps the screen open.
                    if (root!=null){
                        if(root.code==200){
                            ToastUtils.makeText(AddOrEditAddressActivity.this,"编辑成功");
                            // An edit success closes the screen without setResult; callers can
                            // only see it through EDIT_SUCCESS.
                            EDIT_SUCCESS = 1;
                            finish();
                        }else{
                            ToastUtils.makeText(AddOrEditAddressActivity.this,"编辑失败,请重试!");
                        }
                    }
                }
                if(type==1){
                    AddAddressRoot root;
                    Gson gson = new Gson();
                    root = gson.fromJson(result, AddAddressRoot.class);
                    // A null root or any code other than 200 shows the add-failure message and
                    // keeps the screen open.
                    if(root!=null && root.code==200){
                        ToastUtils.makeText(AddOrEditAddressActivity.this, "添加成功");
                        EDIT_SUCCESS = 1;
                        AddAddressEntity data = root.data;
                        if (data!=null){
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("save",data.save);
                            intent.putExtras(bundle);
                            // Result code 112 carries the saved record under "save", and is only
                            // set when the reply has a data object.
                            setResult(112,intent);
                        }
                        finish();
                    }else{
                        ToastUtils.makeText(AddOrEditAddressActivity.this,"添加失败,请重试!");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if(type==1){
                    ToastUtils.makeText(AddOrEditAddressActivity.this,"添加失败,请重试!");
                }
            }
        }
    });


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores a cancelled picker, so the earlier city, district and coordinates are kept.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            address = data.getStringExtra("address");
            city = data.getStringExtra("city");
            district = data.getStringExtra("district");
            // Coordinates default to -1.0 when the picker omits them.
            latitude = data.getDoubleExtra("latitude", -1.0);
            longitude = data.getDoubleExtra("longitude", -1.0);
            // The picker text is set before getCurrentAddress runs, because that method strips the
            // text shown here from the address.
            tvSelectCity.setText(city + district);
            etDetailsAddress.setText(address);
            currentAddress=getCurrentAddress(address);
            LogUtils.e("测试","要传递的地址:"+currentAddress);
        }
    }
    // Strips the province and the selected city/district from the address
    private String getCurrentAddress(String address){
        String current_address="";
        if(ValidateUtils.isValidate(address)){
            if(address.contains("省") || address.contains("自治区")|| address.contains("特别行政区")){
                // Each alternative is lazy and runs from the current position up to the first
                // marker, and replaceAll removes every such match, not only the leading one.
                String regEx=".*?省|.*?自治区|.*?特别行政区";
                Pattern pat=Pattern.compile(regEx);
                Matcher mat=pat.matcher(address);
                String str_new=mat.replaceAll("");
                LogUtil.e("移除省份后的字符串:"+str_new);
                // When the remaining text does not contain the shown city/district, the match was
                // part of the street itself (e.g. 自治区人民医院), so only the city/district is stripped.
                if(str_new.contains(tvSelectCity.getText().toString().trim())){
                    current_address= str_new.replace(tvSelectCity.getText().toString().trim(), "");
                }else{
                    current_address= address.replace(tvSelectCity.getText().toString().trim(), "");
                }
            }else{
                // Without a province marker, the picker text is tried first, then the city field,
                // then the district field, and the address is returned unchanged if none of them
                // occur in it. An empty picker text always counts as contained, and replacing it
                // changes nothing.
                if(address.contains(tvSelectCity.getText().toString().trim())){
                    current_address= address.replace(tvSelectCity.getText().toString().trim(), "");
                }else if(city != null && address.contains(city)){
                    current_address=address.replace(city,"");
                }else if(district != null && address.contains(district)){
                    current_address= address.replace(district, "");
                }else{
                    current_address=address;
                }
            }
        }
        return current_address;
    }
}
