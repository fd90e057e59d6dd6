/*
 * Lets the user create a new saved route or edit an existing one, where each route is a shipping
 * point and a receiving point with address, detail address, contact name, phone and coordinates.
 * When a route bean arrives in the extras, the screen opens in edit mode and fills its fields and
 * labels from it; otherwise it starts empty. Tapping either side opens
 * RELocationInformationActivity, and its result updates that side's fields. Save sends the fields
 * as a JSON POST to an add or an update endpoint. A success response ends the screen with result
 * code 9998, which REAdministerAddressActivity watches for before reloading its list.
 */
package com.solrorel.shq.ui.activity.runningerrands.initiate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseStatusbarActivity;
import com.solrorel.shq.bean.runningerrands.RECommonRoute;
import com.solrorel.shq.bean.runningerrands.RESimpleBean;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.runningerrands.REConstants;

import java.util.HashMap;
import java.util.Map;

/**
 *
 *Description 跑腿发起->新增常用路线
 */
public class REAddCommonRouteActivity extends BaseStatusbarActivity implements CallBack{

    // Views are bound by REAddCommonRouteActivity_ViewBinding
    TextView tvTitle;
    TextView tvInitiateAddress;
    TextView tvInitiateName;
    TextView tvInitiateMobile;
    RelativeLayout rlInitiateHasChosen;
    TextView tvInitiateNotToChoose;
    TextView tvChargeAddress;
    TextView tvChargeName;
    TextView tvChargeMobile;
    RelativeLayout rlChargeHasChosen;
    TextView tvChargeNotToChoose;
    TextView tvSave;

    /**
     * Route being edited, or null in add mode; initView, the save case of onViewClicked, save()
     * and the success toast all branch on this.
     */
    private RECommonRoute.DataBean.ListBean dataBean;
    /**
     * Server id of the edited route, sent as addrId only in edit mode so the update targets that
     * record.
     */
    private String addrId;
    /**
     * Request body, rebuilt on each save tap and serialized to JSON by save().
     */
    private Map<String,Object> map = new HashMap<>();
    /**
     * Shipping-side state, filled from dataBean in edit mode or from a picker result, passed back
     * into the picker to prefill it, and read when the save body is built.
     */
    private String initiateAddress;
    private String initiateDetailsAddress;
    private String initiateName;
    private String initiateMobile;
    /**
     * Coordinates stay 0.0 until dataBean or a picker result sets them.
     */
    private double initiateLat;
    private double initiateLng;
    /**
     * Receiving-side counterpart of the initiate fields, handled the same way.
     */
    private String chargeAddress;
    private String chargeDetailsAddress;
    private String chargeName;
    private String chargeMobile;
    private double chargeLat;
    private double chargeLng;

    @Override
    public boolean initBundle(Bundle extras) {
        try {
            if(extras.getParcelable("dataBean") != null){
                dataBean = extras.getParcelable("dataBean");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return super.initBundle(extras);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_re_addcommonroute;
    }

    @Override
    protected void initView() {
        super.initView(this);
        try {
            if(dataBean == null){//新增常用路线
                tvTitle.setText(getResources().getString(R.string.re_initiate_addcommonroute));

            }else{//编辑常用路线
                tvTitle.setText(getResources().getString(R.string.re_initiate_editcommonroute));

                // Values are copied out of the bean, so picker results can overwrite them while
                // dataBean still marks edit mode.
                addrId = dataBean.getAddrId();
                initiateAddress = dataBean.getStartLocation();
                // A null detail address becomes "" so the concatenated label below doesn't show
                // the text null.
                initiateDetailsAddress = dataBean.getStartDetailedAddr() == null ? "" : dataBean.getStartDetailedAddr();
                initiateName = dataBean.getShipper();
                initiateMobile = dataBean.getShipperPhone();

                chargeAddress = dataBean.getEndLocation();
                chargeDetailsAddress = dataBean.getEndetailedAddr() != null ? dataBean.getEndetailedAddr():"";
                chargeName = dataBean.getReceiver();
                chargeMobile = dataBean.getReceiverPhone();

                tvInitiateAddress.setText(initiateAddress + initiateDetailsAddress);
                tvInitiateName.setText(initiateName);
                tvInitiateMobile.setText(initiateMobile);

                tvChargeAddress.setText(chargeAddress + chargeDetailsAddress);
                tvChargeName.setText(chargeName);
                tvChargeMobile.setText(chargeMobile);

                // A side is shown by hiding its placeholder with INVISIBLE, which keeps its layout
                // space, and showing the chosen block; onActivityResult does the same for each
                // side.
                tvInitiateNotToChoose.setVisibility(View.INVISIBLE);
                rlInitiateHasChosen.setVisibility(View.VISIBLE);
                tvChargeNotToChoose.setVisibility(View.INVISIBLE);
                rlChargeHasChosen.setVisibility(View.VISIBLE);

                // Positions are stored as "lng,lat"
                String[] split = dataBean.getStartPosition().split(",");
                // For example, "113.25,23.12" gives lng 113.25 and lat 23.12. A value without a
                // comma throws at split[1], the catch absorbs it, and any field not yet parsed
                // keeps 0.0.
                initiateLng = Double.valueOf(split[0]);
                initiateLat = Double.valueOf(split[1]);

                String[] split1 = dataBean.getEndPosition().split(",");
                chargeLng = Double.valueOf(split1[0]);
                chargeLat = Double.valueOf(split1[1]);

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Click target for the four views wired in REAddCommonRouteActivity_ViewBinding; each picker
     * launch sends that side's current values, so an edit starts from them.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.ll_re_addcommonroute_charge_select://选择收货位置
                // Type 1 is sent for the receiving side and 0 for the shipping side. Both launches
                // share one request code, so onActivityResult tells them apart by result code.
                Intent in1 = new Intent(mContext,RELocationInformationActivity.class);
                Bundle b11 = new Bundle();
                b11.putInt("type",1);
                b11.putBoolean("isEdit", true);
                b11.putString("address", chargeAddress);
                b11.putString("detailsAddress", chargeDetailsAddress);
                b11.putString("name", chargeName);
                b11.putString("mobile", chargeMobile);
                b11.putDouble("lng", chargeLng);
                b11.putDouble("lat", chargeLat);
                in1.putExtras(b11);
                startActivityForResult(in1,REConstants.REQUESTCODE_ADDCOMMONROUTE2LOCATIONINFORMATION);
                break;
            case R.id.ll_re_addcommonroute_initiate_select://选择发货位置
                Intent in = new Intent(mContext,RELocationInformationActivity.class);
                Bundle b = new Bundle();
                b.putInt("type",0);
                b.putBoolean("isEdit", true);
                b.putString("address", initiateAddress);
                b.putString("detailsAddress", initiateDetailsAddress);
                b.putString("name", initiateName);
                b.putString("mobile", initiateMobile);
                b.putDouble("lng", initiateLng);
                b.putDouble("lat", initiateLat);
                in.putExtras(b);
                startActivityForResult(in,REConstants.REQUESTCODE_ADDCOMMONROUTE2LOCATIONINFORMATION);
                break;
            case R.id.tv_re_addcommonroute_save://保存
                // Only the two addresses are required; names, phones and detail addresses are not
                // checked.
                if(initiateAddress == null || "".equals(initiateAddress)){
                    ToastUtils.makeText(mContext,"请输入发货位置");
                    return;
                }
                if(chargeAddress == null || "".equals(chargeAddress)){
                    ToastUtils.makeText(mContext,"请输入收货位置");
                    return;
                }
                map.clear();
                // Add mode sends the user's seq plus the fixed values status 0 and userType 2.
                // Edit mode sends only addrId to pick the record, and both then add the same route
                // fields.
                if(dataBean == null){
                    map.put("seq", LoginUtil.getSeq(mContext));
                    map.put("status",0);
                    map.put("userType",2);
                }else{
                    map.put("addrId",addrId);
                }
                map.put("startLocation",initiateAddress);//发货地
                // Coordinates go back in the same "lng,lat" order that initView parses; lng 113.25
                // and lat 23.12 become "113.25,23.12".
                map.put("startPosition",initiateLng+","+initiateLat);//发货坐标
                map.put("endLocation",chargeAddress);//收货地
                map.put("endPosition",chargeLng+","+chargeLat);//收货坐标
                map.put("receiver",chargeName);//收货人
                map.put("receiverPhone",chargeMobile);//收货人联系方式
                map.put("shipper",initiateName);//发货人
                map.put("shipperPhone",initiateMobile);//发起人联系方式
                map.put("startDetailedAddr",initiateDetailsAddress);//开始位置详细地址
                map.put("endetailedAddr",chargeDetailsAddress);//结束位置详细地址

                save();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REConstants.REQUESTCODE_ADDCOMMONROUTE2LOCATIONINFORMATION){
            if(resultCode == 4201){//发货地
                initiateAddress = data.getStringExtra("address");
                // The detail address comes back under the key "street", not the "detailsAddress"
                // key used when launching the picker.
                initiateDetailsAddress = data.getStringExtra("street");
                initiateName = data.getStringExtra("name");
                initiateMobile = data.getStringExtra("mobile");
                initiateLng = data.getDoubleExtra("lng",0);
                initiateLat = data.getDoubleExtra("lat",0);

                tvInitiateAddress.setText(initiateAddress + initiateDetailsAddress);
                tvInitiateName.setText(initiateName);
                tvInitiateMobile.setText(initiateMobile);

                tvInitiateNotToChoose.setVisibility(View.INVISIBLE);
                rlInitiateHasChosen.setVisibility(View.VISIBLE);
            }else if(resultCode == 4202){//收货地
                chargeAddress = data.getStringExtra("address");
                chargeDetailsAddress = data.getStringExtra("street");
                chargeName = data.getStringExtra("name");
                chargeMobile = data.getStringExtra("mobile");
                chargeLng = data.getDoubleExtra("lng",0);
                chargeLat = data.getDoubleExtra("lat",0);

                tvChargeAddress.setText(chargeAddress + chargeDetailsAddress);
                tvChargeName.setText(chargeName);
                tvChargeMobile.setText(chargeMobile);

                tvChargeNotToChoose.setVisibility(View.INVISIBLE);
                rlChargeHasChosen.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onExecuteFail(HttpInfo info) {
        try {
            promptDialog.dismiss();
            int retCode = info.getRetCode();
            String retDetail = info.getRetDetail();
            LogUtils.e(TAG, "retCode == "+retCode+", retDetail == "+retDetail);

            ToastUtils.makeText(mContext,getResources().getString(R.string.re_initiate_networkerror));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onExecuteSSuccess(HttpInfo info) {
        try {
            promptDialog.dismiss();

            int requestId = info.getRequestId();
            String retDetail = info.getRetDetail();
            LogUtils.e(TAG, "requestId == "+requestId+", retDetail == "+retDetail);

            Gson mGson = info.myGson();

            // Request id 0 is the one save() sets, so only save responses are handled here.
            if(requestId == 0){
                RESimpleBean tb = mGson.fromJson(retDetail,RESimpleBean.class);
                // Code 200 means the server accepted the add or update; any other code shows the
                // server's codeDesc and keeps the screen open.
                if(tb.getCode() == 200){
                    if(dataBean == null){//保存
                        ToastUtils.makeText(mContext,"保存成功");
                    }else{//编辑
                        ToastUtils.makeText(mContext,"修改成功");
                    }
                    // 9998 is the result code REAdministerAddressActivity checks before reloading
                    // its list.
                    setResult(9998);
                    finish();
                }else{
                    if(dataBean == null){//保存
                        ToastUtils.makeText(mContext,tb.getCodeDesc());
                    }else{//编辑
                        ToastUtils.makeText(mContext,tb.getCodeDesc());
                    }
                }

            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Posts the prepared map, so the caller must fill map first; the endpoint and the loading text
     * depend on whether dataBean is null. The reply reaches onExecuteSSuccess or onExecuteFail on
     * this activity.
     */
    private void save(){
        String url;
        if(dataBean == null){//保存
            promptDialog.showLoading("保存中...");
            url = "http://errands.example:24881/users/saveLine";
        }else{//编辑
            promptDialog.showLoading("修改中...");
            url = "http://errands.example:24881/users/updateLine";
        }

        LogUtils.e(TAG,"url == "+url);
        LogUtils.e(TAG,"map == "+map.toString());
        HttpInfo info = HttpInfo.Builder()
                .setUrl(url)
                .setRequesParamsType(RequestType.POST_JSON)
                .setRequestId(0)
                .setGson(getMyGson())
                .addParamJson(getMyGson().toJson(map))
                .setRequestTag("addcommonroutesave")
                .build();
        OkHttpUtil.Builder()
                .build()
                .doAsync(info, REAddCommonRouteActivity.this);

    }


}
