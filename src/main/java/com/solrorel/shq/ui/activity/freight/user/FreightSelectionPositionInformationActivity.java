/*
 * Collects one freight point (the place, a contact name, a phone number and extra address detail)
 * and hands it back to the caller as an activity result. initView first calls getLocatoin to copy
 * any earlier values from the launching intent. It then picks the title and fills in the fields,
 * or shows hints, based on the "type" extra (0 for the start point, anything else for the end
 * point) and on whether initBundle received a "dataBean" parcel. Tapping the place text opens a
 * map picker with request code 102, and onActivityResult builds the place text and the coordinates
 * from its reply. Confirming checks the input and returns address, street, name, mobile,
 * detailedAddress, lng and lat with RESULT_OK.
 */
package com.solrorel.shq.ui.activity.freight.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrorel.shq.Constants;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.runningerrands.RECommonRoute;
import com.solrorel.shq.ui.activity.map.BaiduLocationActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.freight.JudgmentToolClass;

import butterknife.OnClick;

public class FreightSelectionPositionInformationActivity extends BaseActivity {
    ImageView ivBack;/*返回*/
    TextView tvTitle;/*标题*/
    TextView tvSelectionPositionInfomationPoasition;/*位置*/
    EditText etSelectionPositionInfomationName;/*姓名*/
    EditText etSelectionPositionInfomationPhone;/*电话*/
    EditText etSelectionPositionInfomationDetailedLocation;/*详细地址*/
    Button etSelectionPositionInfomationDetermine;/*确定*/
    /**
     * address, street, name and mobile start as "" so the "".equals checks work before any input;
     * detailedAddress starts null and is set only in getLocatoin when an address extra exists, or
     * on confirm.
     */
    private String address = "", street ="", name ="", mobile="", detailedAddress;
    private String TAG = "FreightSelectionPositionInformationActivity";
    /**
     * Comes from the intent extra "type" and defaults to 0, which selects the start-point texts;
     * any other value selects the end-point texts.
     */
    private int type;
    /**
     * Only tested against null here, to choose the "修改" (modify) titles; none of its fields are
     * read in this class.
     */
    RECommonRoute.DataBean.ListBean dataBean = null;
    /**
     * Filled from the launching intent or from the map picker; both default to 0.0 when a value is
     * missing.
     */
    private double lng,lat;

    @Override
    public boolean initBundle(Bundle bundle) {
        // dataBean is assigned only when the parcel is non-null, so it otherwise stays null; an
        // exception, such as from a null bundle, is printed and dataBean stays null.
        try {
            if (bundle.getParcelable("dataBean") != null) {
                dataBean = bundle.getParcelable("dataBean");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.initBundle(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selection_position_information;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Must run before the branches below, because they test address and copy name, mobile and
        // detailedAddress from the fields this call fills.
        getLocatoin();
        type = getIntent().getIntExtra("type",0);
        // There are four cases, start or end crossed with new or modify; a new point with an empty
        // address only shows hints, and every other case copies the stored values into the views.
        if(type ==0){
            if(dataBean==null){
                tvTitle.setText("起点位置信息");
                if("".equals(address)){
                    tvSelectionPositionInfomationPoasition.setHint("请选择发货地址");
                    etSelectionPositionInfomationName.setHint("请输入发货人姓名");
                    etSelectionPositionInfomationPhone.setHint("请输入发货人电话");
                }else {
                    tvSelectionPositionInfomationPoasition.setText(address);
                    etSelectionPositionInfomationName.setText(name);
                    etSelectionPositionInfomationPhone.setText(mobile);
                    etSelectionPositionInfomationDetailedLocation.setText(detailedAddress);
                    // Moves the cursor to the end of the prefilled detail text, so typing adds to
                    // it rather than inserting at the front.
                    if(detailedAddress.length()>0)
                        etSelectionPositionInfomationDetailedLocation.setSelection(detailedAddress.length());
                }
            }else {
                tvTitle.setText("修改起点位置");
                tvSelectionPositionInfomationPoasition.setText(address);
                etSelectionPositionInfomationName.setText(name);
                etSelectionPositionInfomationPhone.setText(mobile);
                etSelectionPositionInfomationDetailedLocation.setText(detailedAddress);
                if(detailedAddress.length()>0)
                    etSelectionPositionInfomationDetailedLocation.setSelection(detailedAddress.length());
            }
        }else {
            if(dataBean==null){
                tvTitle.setText("终点位置信息");
                LogUtils.e(TAG ,"address =="+address);
                if("".equals(address)){
                    tvSelectionPositionInfomationPoasition.setHint("请选择发货地址");
                    etSelectionPositionInfomationName.setHint("请输入收货人姓名");
                    etSelectionPositionInfomationPhone.setHint("请输入收货人电话");
                }else {
                    LogUtils.e(TAG ,"name =="+name);
                    tvSelectionPositionInfomationPoasition.setText(address);
                    etSelectionPositionInfomationName.setText(name);
                    etSelectionPositionInfomationPhone.setText(mobile);
                    etSelectionPositionInfomationDetailedLocation.setText(detailedAddress);
                    if(detailedAddress.length()>0)
                        etSelectionPositionInfomationDetailedLocation.setSelection(detailedAddress.length());
                }
            }else {
                tvTitle.setText("修改终点位置");
                tvSelectionPositionInfomationPoasition.setText(address);
                etSelectionPositionInfomationName.setText(name);
                etSelectionPositionInfomationPhone.setText(mobile);
                etSelectionPositionInfomationDetailedLocation.setText(detailedAddress);
                if(detailedAddress.length()>0)
                    etSelectionPositionInfomationDetailedLocation.setSelection(detailedAddress.length());
            }
        }
    }
    private void getLocatoin() {
        tvSelectionPositionInfomationPoasition.setText(address);/*位置*/
        // A missing extra is turned into "", so the checks below treat a missing address and an
        // empty one the same way.
        address = getIntent().getStringExtra("address");
        if(address ==null){address="";}
        // The other extras are read only when an address was passed; otherwise name and mobile
        // stay "" and detailedAddress stays null.
        if(!"".equals(address)){
            mobile = getIntent().getStringExtra("phone");
            name = getIntent().getStringExtra("name");
            detailedAddress = getIntent().getStringExtra("detailedAddress");
            LogUtils.e(TAG,"detailedAddress========="+detailedAddress);
            if(detailedAddress ==null){detailedAddress="";}
            lng = getIntent().getDoubleExtra("lng",0.0);
            lat = getIntent().getDoubleExtra("lat",0.0);
            LogUtils.e(TAG,"lng ========="+lng);
            LogUtils.e(TAG,"lat ========="+lat);
        }

    }

    @OnClick({R.id.iv_back, R.id.tv_selection_position_infomation_poasition, R.id.et_selection_position_infomation_determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //返回..
                this.finish();
                break;
            case R.id.tv_selection_position_infomation_poasition:
                //选择位置信息..
                startActivityForResult(new Intent(mContext,BaiduLocationActivity.class), 102);
                break;
            case R.id.et_selection_position_infomation_determine:
                //点击确定..
                 address = tvSelectionPositionInfomationPoasition.getText().toString().trim();
                street = etSelectionPositionInfomationDetailedLocation.getText().toString().trim();
                name = etSelectionPositionInfomationName.getText().toString().trim();
                mobile = etSelectionPositionInfomationPhone.getText().toString().trim();
                detailedAddress = etSelectionPositionInfomationDetailedLocation.getText().toString().trim();
                // Checks run in order: required fields, then phone format, then the characters in
                // the name. The first failure shows a toast and returns without finishing; for
                // example, an empty name shows "位置信息不完整！" before the phone is ever checked.
                if("".equals(address) || "".equals(name)||"".equals(mobile)){
                    ToastUtils.makeText(mContext,"位置信息不完整！");
                    return;
                }
                if (!Constants.checkPhoneNumber(mobile)) {
                    ToastUtils.makeText(mContext, "手机号格式不正确！");
                    return;
                }
                if (!JudgmentToolClass.commitText(name)) {
                    ToastUtils.makeText(mContext, "不能输入特殊符号！");
                    return;
                }
                Intent intent=new Intent();
                intent.putExtra("address",address==null?"":address);
                intent.putExtra("street",street==null?"":street);
                intent.putExtra("name",name==null?"":name);
                intent.putExtra("mobile",mobile==null?"":mobile);
                intent.putExtra("detailedAddress",detailedAddress==null?"":detailedAddress);
                LogUtils.e(TAG,"detailedAddress =="+detailedAddress);
                // Coordinates are sent as doubles and stay 0.0 unless the intent or the picker
                // supplied them.
                intent.putExtra("lng",lng);
                intent.putExtra("lat",lat);
                if(type==0){
                    setResult(Activity.RESULT_OK,intent);
                }else {
                    setResult(Activity.RESULT_OK,intent);
                }
                // Finishing after setResult delivers the intent to the caller's onActivityResult.
                this.finish();

                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the address and coordinates as they were.
        if (resultCode == Activity.RESULT_OK) {
            // The place text joins province, city, area and street with no separator; longitude
            // and latitude default to 0 when absent.
            if (requestCode == 102) {
                /**
                 *拿到地图界面给   我们的值*/
                address = data.getStringExtra("province")+data.getStringExtra("city")
                +data.getStringExtra("area")+data.getStringExtra("street");/*位置*/
                lng = data.getDoubleExtra("longitude", 0);
                lat = data.getDoubleExtra("latitude", 0);
                LogUtils.e(TAG, "lng =====66====" + lng);
                LogUtils.e(TAG, "lat =====66====" + lat);
                // Confirm reads the place back from this view, so what is shown here is what gets
                // returned.
                tvSelectionPositionInfomationPoasition.setText(address);
            }
        }
    }
}
