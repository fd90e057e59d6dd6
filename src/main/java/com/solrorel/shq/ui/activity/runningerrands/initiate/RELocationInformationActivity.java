/*
 * Lets the user fill in one address contact: a map-picked address, a detail address, a name and a
 * phone number, then returns them to the caller. The bundle's type picks the wording and the
 * result code. isEdit decides whether the fields start from the bundle or from the last stored
 * location. Tapping the address row opens the map picker with request code 9997, and
 * onActivityResult writes its answer into address, lng and lat. The confirm button checks the
 * fields and finishes with the data as intent extras.
 */
package com.solrorel.shq.ui.activity.runningerrands.initiate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solrorel.shq.Constants;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseStatusbarActivity;
import com.solrorel.shq.ui.activity.map.BaiduLocationActivity;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.map.LocationDataUtil;

import butterknife.BindView;
import butterknife.OnClick;

public class RELocationInformationActivity extends BaseStatusbarActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_details_address)
    EditText etDetailsAddress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;

    /**
     * 0 chooses the first set of title and hints and result code 4201; any other value chooses the
     * second set and 4202.
     */
    private int type;
    private String address = "";
    private String detailsAddress = "";
    private String name = "";
    private String mobile = "";
    private double lng;
    private double lat;
    /**
     * When true, every field and both coordinates are taken from the bundle; otherwise only type
     * is read from it.
     */
    private boolean isEdit;

    @Override
    public boolean initBundle(Bundle bundle) {
        type = bundle.getInt("type");
        isEdit = bundle.getBoolean("isEdit",false);
        if (isEdit){
            address = bundle.getString("address");
            detailsAddress = bundle.getString("detailsAddress");
            name = bundle.getString("name");
            mobile = bundle.getString("mobile");
            lng = bundle.getDouble("lng");
            lat = bundle.getDouble("lat");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_re_locationinformation;
    }

    @Override
    protected void initView() {
        super.initView(this);
        if (type == 0) {
            tvTitle.setText("发货位置信息");
            tvAddress.setHint("请选择发货地址");
            etName.setHint("请输入发货人姓名");
            etMobile.setHint("请输入发货人电话");
        }else {
            tvTitle.setText("收货位置信息");
            tvAddress.setHint("请选择收货地址");
            etName.setHint("请输入收货人姓名");
            etMobile.setHint("请输入收货人电话");
        }

        if (!isEdit){
            // The stored address is used unless it is null, empty or the literal text "null", in
            // which case the box starts empty.
            if (LocationDataUtil.getAddrStr(mContext) != null&& !"".equals(LocationDataUtil.getAddrStr(mContext))&&!"null".equals(LocationDataUtil.getAddrStr(mContext))){
                address = LocationDataUtil.getAddrStr(mContext);
            }else {
                address = "";
            }
            // Coordinates are taken from the stored location even when its address text was
            // rejected above.
            lng = LocationDataUtil.getLongitude(mContext);
            lat = LocationDataUtil.getLatitude(mContext);
            tvAddress.setText(address);
        }else {
            tvAddress.setText(address);
            etDetailsAddress.setText(detailsAddress);
            etName.setText(name);
            etMobile.setText(mobile);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode){
            case 9997:
                // resultCode is not checked; if the picker closes without an intent, the exception
                // is caught here and the previous address and coordinates stay.
                try {
                    // The address is the picker's province, city, area and street joined with no
                    // separator.
                    address = intent.getStringExtra("province") + intent.getStringExtra("city")
                            + intent.getStringExtra("area") + intent.getStringExtra("street");
                    lng = intent.getDoubleExtra("longitude", 0);
                    lat = intent.getDoubleExtra("latitude", 0);
                    tvAddress.setText(address);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    @OnClick({R.id.iv_back, R.id.ll_re_locationinformation_address, R.id.tv_re_locationinformation_determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_re_locationinformation_address:
                Intent intent = new Intent(mContext, BaiduLocationActivity.class);
                startActivityForResult(intent, 9997);
                break;
            case R.id.tv_re_locationinformation_determine:
                // Values are read again from the views, so address text edited by hand wins over
                // the picked text, while lng and lat stay from the last pick or the stored
                // location.
                address = tvAddress.getText().toString().trim();
                detailsAddress = etDetailsAddress.getText().toString().trim();
                name = etName.getText().toString().trim();
                mobile = etMobile.getText().toString().trim();
                // The detail address may be empty, but address, name and phone may not; the first
                // failing check shows a toast and keeps the screen open.
                if ("".equals(address)||"".equals(name)||"".equals(mobile)) {
                    ToastUtils.makeText(mContext, "位置信息不完整！");
                    return;
                }

                if (!Constants.checkName(name)){
                    ToastUtils.makeText(mContext,"名称不能输入特殊字符与数字");
                    return;
                }
                if (!Constants.checkPhoneNumber(mobile)) {
                    ToastUtils.makeText(mContext, "请输入正确的手机号码");
                    return;
                }

                Intent intent1 = new Intent();
                intent1.putExtra("address", address);
                // The detail address goes back under the key "street", not under the
                // "detailsAddress" key used in the launch bundle, so callers must read it by that
                // name.
                intent1.putExtra("street", detailsAddress);
                intent1.putExtra("name", name);
                intent1.putExtra("mobile", mobile);
                intent1.putExtra("lng", lng);
                intent1.putExtra("lat", lat);
                if (type == 0) {
                    setResult(4201, intent1);
                } else {
                    setResult(4202, intent1);
                }
                finish();
                break;
            default:
                break;
        }
    }

}
