/*
 * Lets the user create a new saved freight route or edit an existing one, holding a shipper side
 * and a receiver side, each with an address, street detail, name, phone and coordinates.
 * initBundle runs before initView and decides the mode: a "dataBean" parcelable means edit, and
 * initView then fills the fields and labels from it. Tapping either side opens
 * FreightSelectionPositionInformationActivity, and onActivityResult writes the picked values back
 * into the same fields. The save button sends those fields as JSON through OkhttpHelper, and
 * mHandlrer closes the screen only when the server reports code 200.
 */
package com.solrorel.shq.ui.activity.freight.user;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.runningerrands.RECommonRoute;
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

import org.json.JSONObject;

/**
 * Description: 添加新常用路线  OR  修改常用路线
 */

public class FreightAddCommonRouteActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_add_common_route_start_name)
    TextView tvAddCommonRouteStartName;
    @BindView(R.id.tv_add_common_route_start_phone)
    TextView tvAddCommonRouteStartPhone;
    @BindView(R.id.ll_unselected_end)
    LinearLayout llUnselectedEnd;
    @BindView(R.id.tv_add_common_route_start_location)
    TextView tvAddCommonRouteStartLocation;
    @BindView(R.id.tv_add_common_route_end_name)
    TextView tvAddCommonRouteEndName;
    @BindView(R.id.tv_add_common_route_end_phone)
    TextView tvAddCommonRouteEndPhone;
    @BindView(R.id.tv_add_common_route_end_location)
    TextView tvAddCommonRouteEndLocation;
    @BindView(R.id.ll_add_common_route_unselected_start)
    LinearLayout llAddCommonRouteUnselectedStart;
    @BindView(R.id.ll_add_common_route_selected_start)
    LinearLayout llAddCommonRouteSelectedStart;
    @BindView(R.id.btn_add_common_route_save)
    Button btnAddCommonRouteSave;



    /**
     * Request code for the shipper-side picker; onActivityResult matches it with the literal 100,
     * so both must change together.
     */
    private int SELETED_START_LOCATION = 100;   //跳转到选人地址页 startActivityForResult   start
    /**
     * Request code for the receiver-side picker; onActivityResult matches it with the literal 200.
     */
    private int SELETED_END_LOCATION = 200;     //跳转到选人地址页 startActivityForResult   end

    private String deliverGoodsAddress; //发货人 address
    private String deliverGoodsStreet = ""; //发货人 enter_street
    private String deliverGoodsName;    //发货人 name
    private String deliverGoodsMobile;  //发货人 mobile
    private String goodsReceiptAddress; //收获人 receipt_address
    private String goodsReceiptStreet = ""; //收获人 receipt_enter_street
    private String goodsReceiptName;    //收获人 receipt_name
    private String goodsReceiptMobile;  //收获人 receipt_mobile


    /**
     * Read with getIntExtra, so it is 0 when the caller supplies no "userType"; it is sent only
     * when a new route is saved.
     */
    private long userType;

    /**
     * Null means add mode and non-null means edit mode; initView, saveCommonRoute and both picker
     * launches branch on or forward this value.
     */
    RECommonRoute.DataBean.ListBean dataBean = null; //常用地址数据对象

    private PromptDialog promptDialog;
    /**
     * Coordinates stay 0.0 until a picker returns or edit mode parses them, so an unpicked side is
     * saved as "0.0,0.0".
     */
    private double deliverGoodsLng;
    private double deliverGoodsLat;
    private double goodsReceiptLng;
    private double goodsReceiptLat;
    /**
     * Server id of the route being edited; it is set only in edit mode and sent only to the update
     * endpoint.
     */
    private String addrId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_common_route;
    }

    @Override
    public boolean initBundle(Bundle bundle) {
        // Any exception here, including a missing bundle, is swallowed and leaves dataBean null,
        // so the screen falls back to add mode.
        try{
            if (bundle.getParcelable("dataBean")!= null){   //修改常用路线数据
                dataBean = (RECommonRoute.DataBean.ListBean) bundle.getParcelable("dataBean");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        promptDialog = new PromptDialog(this);

        // The int extra widens into the long field.
        userType = getIntent().getIntExtra("userType",0);
        tvTitle.setText("添加新常用路线");
        // The later setText calls replace the first title, so the visible title depends only on
        // the mode.
        if (dataBean == null){  //添加常用地址
            tvTitle.setText("添加常用地址");
            btnAddCommonRouteSave.setText("保存");
        }else{                  //修改常用路线
            tvTitle.setText("编辑常用地址");
            btnAddCommonRouteSave.setText("修改");
            addrId = dataBean.getAddrId();
            deliverGoodsAddress = dataBean.getStartLocation();
            deliverGoodsName = dataBean.getShipper();
            deliverGoodsMobile = dataBean.getShipperPhone();
            // In edit mode the street details come from separate intent extras, not from dataBean,
            // so the caller must supply "startDetailedAddr" and "endetailedAddr".
            deliverGoodsStreet = getIntent().getStringExtra("startDetailedAddr");
            goodsReceiptAddress = dataBean.getEndLocation();
            goodsReceiptName = dataBean.getReceiver();
            goodsReceiptMobile = dataBean.getReceiverPhone();
            goodsReceiptStreet = getIntent().getStringExtra("endetailedAddr");
            tvAddCommonRouteStartLocation.setText(deliverGoodsAddress);
            tvAddCommonRouteStartName.setText(deliverGoodsName);
            tvAddCommonRouteStartPhone.setText(deliverGoodsMobile);
            tvAddCommonRouteEndLocation.setText(goodsReceiptAddress);
            tvAddCommonRouteEndName.setText(goodsReceiptName);
            tvAddCommonRouteEndPhone.setText(goodsReceiptMobile);
            LogUtils.e(TAG,"goodsReceiptStreet ===" + goodsReceiptStreet);
            LogUtils.e(TAG,"deliverGoodsStreet ===" + deliverGoodsStreet);
            // Both sides already have data when editing, so the "not yet selected" placeholders
            // are hidden from the start.
            llAddCommonRouteUnselectedStart.setVisibility(View.GONE);
            llUnselectedEnd.setVisibility(View.GONE);
            // Positions are stored as "lng,lat"; for example "120.5,30.25" gives lng 120.5 and lat
            // 30.25, so both positions must hold two comma-separated numbers.
            String[] split = dataBean.getStartPosition().split(",");
            deliverGoodsLng = Double.valueOf(split[0]);
            deliverGoodsLat = Double.valueOf(split[1]);

            String[] split2 = dataBean.getEndPosition().split(",");
            goodsReceiptLng = Double.valueOf(split2[0]);
            goodsReceiptLat = Double.valueOf(split2[1]);
        }
    }

    /**
     * Shared request body; saveCommonRoute clears it on every call so entries from an earlier save
     * attempt do not carry over.
     */
    Map<String,Object> map = new HashMap<>();

    /**
     *  保存新增常用地址/修改常用路线
     */
    private void saveCommonRoute() {
        // Add mode posts to saveLine with the user's seq and userType. Edit mode posts to
        // updateLine with addrId. The remaining keys are the same in both modes.
        map.clear();
        String url;
        if (dataBean == null){
            url = "http://freight.example:24881/users/saveLine";
            map.put("seq", LoginUtil.getSeq(mContext));
            map.put("userType", userType);
        }else {
            url = "http://freight.example:24881/users/updateLine";
            map.put("addrId", addrId); //常用路线id
        }
        map.put("startLocation", deliverGoodsAddress); //出发地
        // Rebuilds the same "lng,lat" form that initView parses; lng 120.5 and lat 30.25 become
        // "120.5,30.25".
        map.put("startPosition", deliverGoodsLng + "," + deliverGoodsLat); //出发坐标
        map.put("endLocation", goodsReceiptAddress); //收货地
        map.put("endPosition", goodsReceiptLng + "," + goodsReceiptLat); //收货坐标
        map.put("startDetailedAddr", deliverGoodsStreet); //门牌号
        map.put("endetailedAddr", goodsReceiptStreet);
        map.put("status", "0");
        map.put("receiver", goodsReceiptName); //收货人
        map.put("receiverPhone", goodsReceiptMobile); //收货人手机号
        map.put("shipper", deliverGoodsName); //托运人
        map.put("shipperPhone", deliverGoodsMobile);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        promptDialog.showLoading("加载中...");

        // Request type 0 is the only type that mHandlrer's success branch acts on, so the two
        // values must stay equal.
        OkhttpHelper.getInstance().postString(0, url,json, mHandlrer);
        Log.e("tag","action----------------------保存常用地址");
        Log.e("tag","url="+url);
        Log.e("tag","params="+map);
    }

    /**
     * 网络响应结果
     */
    ResponseHandler mHandlrer = new ResponseHandler(new CallBack() {
        @Override
        public void onExecuteSSuccess(int requestType, String result) throws Exception {
            promptDialog.dismiss();
            Log.e("tag","result="+result);
            JSONObject object = new JSONObject(result);
            String codeDesc = object.getString("codeDesc");
            if (requestType == 0) {
                if ("200".equals(object.optString("code"))) {
                    sendBroadcast(new Intent("REFRESH_THE_LIST_OF_COMMONLY_USED_ADDRESSES"));
                    ToastUtils.makeText(mContext, codeDesc);
                    finish();
                } else {
                    ToastUtils.makeText(mContext, codeDesc);
                }
            }
        }

        @Override
        public void onDownloading(int requestType) throws Exception {
        }

        @Override
        public void onExecuteFail(int requestType, String result) throws Exception {
            Log.e("tag","onExecuteFail---------result="+result);
            promptDialog.dismiss();
            ToastUtils.makeText(mContext, "地址保存失败,请检查网络");
        }

        @Override
        public void onOkhttpFail(int requestType, String result) throws Exception {
            Log.e("tag","onOkhttpFail---------result="+result);
            promptDialog.dismiss();
            ToastUtils.makeText(mContext, "地址保存失败");
        }
    });

    @OnClick({R.id.iv_back, R.id.ll_add_common_route_selected_start, R.id.ll_add_common_route_selected_end, R.id.btn_add_common_route_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_add_common_route_selected_start: //点击选择发货人地址
                // The picker receives the current shipper values so it can pre-fill them, with
                // type 0 marking the shipper side and dataBean forwarded unchanged.
                Intent intent1 = new Intent(this, FreightSelectionPositionInformationActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putParcelable("dataBean",dataBean);
                intent1.putExtras(bundle1);
                intent1.putExtra("address",deliverGoodsAddress);
                intent1.putExtra("detailedAddress",deliverGoodsStreet);
                intent1.putExtra("name", deliverGoodsName);
                intent1.putExtra("phone", deliverGoodsMobile);
                intent1.putExtra("lng",deliverGoodsLng);
                intent1.putExtra("lat",deliverGoodsLat);
                intent1.putExtra("type",0);
                startActivityForResult(intent1, SELETED_START_LOCATION);
                break;
            case R.id.ll_add_common_route_selected_end:   //点击选择收货人地址
                // Same as the shipper branch, but with type 1 for the receiver side and the
                // receiver fields.
                Intent intent2 = new Intent(this, FreightSelectionPositionInformationActivity.class);
                intent2.putExtra("type",1);
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("dataBean",dataBean);
                intent2.putExtras(bundle2);
                intent2.putExtra("address",goodsReceiptAddress);
                intent2.putExtra("detailedAddress",goodsReceiptStreet);
                intent2.putExtra("name", goodsReceiptName);
                intent2.putExtra("phone", goodsReceiptMobile);
                intent2.putExtra("lng",goodsReceiptLng);
                intent2.putExtra("lat",goodsReceiptLat);
                startActivityForResult(intent2, SELETED_END_LOCATION);
                break;
            case R.id.btn_add_common_route_save:
                saveCommonRoute();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker is ignored, so the earlier values and labels stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100://发货人数据 address,street,name,mobile
                    llAddCommonRouteUnselectedStart.setVisibility(View.GONE);
                    // The picker returns its values under "street" and "mobile", not under the
                    // "detailedAddress" and "phone" keys it was given. Missing coordinates default
                    // to 0.
                    deliverGoodsAddress = data.getStringExtra("address");
                    deliverGoodsStreet = data.getStringExtra("street");
                    deliverGoodsName = data.getStringExtra("name");
                    deliverGoodsMobile = data.getStringExtra("mobile");
                    deliverGoodsLng = data.getDoubleExtra("lng", 0);
                    deliverGoodsLat = data.getDoubleExtra("lat", 0);
                    // The label shows address and street detail joined with no separator, while
                    // the save request sends them as separate fields.
                    tvAddCommonRouteStartLocation.setText(deliverGoodsAddress + deliverGoodsStreet);
                    tvAddCommonRouteStartName.setText(deliverGoodsName);
                    tvAddCommonRouteStartPhone.setText(deliverGoodsMobile);
                    System.out.println("--------" + deliverGoodsLng);
                    System.out.println("--------" + deliverGoodsLat);
                    break;
                case 200://收货人数据 receipt_address,receipt_street,receipt_name,receipt_mobile
                    llUnselectedEnd.setVisibility(View.GONE);
                    // Mirrors the shipper branch for the receiver side, updating the fields that
                    // saveCommonRoute reads.
                    goodsReceiptAddress = data.getStringExtra("address");
                    goodsReceiptStreet = data.getStringExtra("street");
                    goodsReceiptName = data.getStringExtra("name");
                    goodsReceiptMobile = data.getStringExtra("mobile");
                    goodsReceiptLng = data.getDoubleExtra("lng", 0);
                    goodsReceiptLat = data.getDoubleExtra("lat", 0);
                    tvAddCommonRouteEndLocation.setText(goodsReceiptAddress + goodsReceiptStreet);
                    tvAddCommonRouteEndName.setText(goodsReceiptName);
                    tvAddCommonRouteEndPhone.setText(goodsReceiptMobile);
                    System.out.println("--------" + goodsReceiptLng);
                    System.out.println("--------" + goodsReceiptLat);
                    break;
            }
        }
    }

}
