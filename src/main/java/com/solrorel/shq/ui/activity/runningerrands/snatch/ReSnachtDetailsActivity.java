/*
 * Shows one errand order that a courier can seize, and lets them confirm the seizure. initBundle
 * takes the order id, initView builds the confirmation dialog and reads the stored user location,
 * and initData requests the order detail with request id 0. onExecuteSSuccess branches on the
 * request id. For id 0 it fills the views and stores the pickup and drop-off coordinates and
 * addresses in fields. The id 1 branch reads those fields, so it depends on the detail response
 * having arrived first. Confirming in the dialog either hands off to a listener registered
 * statically before this instance was created, or posts the seize request with id 1.
 */
package com.solrorel.shq.ui.activity.runningerrands.snatch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseStatusbarActivity;
import com.solrorel.shq.bean.runningerrands.REOrderDetails;
import com.solrorel.shq.http.JsonUtil;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.inters.OnClickItemChangeListener;
import com.solrorel.shq.utils.LngLatUtil;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.utils.map.LocationDataUtil;

import java.util.HashMap;
import java.util.Map;

/***
 * 抢单跑腿详情
 */
public class ReSnachtDetailsActivity extends BaseStatusbarActivity implements CallBack {

    ImageView ivBack;

    TextView tvTitle;

    TextView tvReSnatchDetailsState;
    TextView tvReCommonrouteInitiateAddress;
    TextView tvReCommonrouteInitiateName;
    TextView tvReCommonrouteInitiateMobile;
    TextView tvReCommonrouteChargeAddress;
    TextView tvReCommonrouteChargeName;
    TextView tvReCommonrouteChargeMobile;
    TextView tvReSnatchDetailsStart;
    TextView tvReSnatchDetailsEnd;
    TextView tvreSnatchDetailsPrice;
    TextView tvReSnatchDetailsNumber;
    TextView tvReSnatchDetailsTime;
    TextView tvReSnatchDetailsSm;
    Button btnSure;
    TextView tvre_snatch_details_weight;

    TextView tv_re_orderdetails_countdown;
    CountdownView mCountdownView;

    TextView mTvGratuity;

    /**
     * Built once in initView around the inflated view; showDialog shows this same instance again
     * on each confirm tap.
     */
    private AlertDialog dialog;
    private Button mBtnBack;
    private Button mBtnUpDate;
    private View view;
    /**
     * Pickup position split on commas: element 0 is passed as longitude and element 1 as latitude,
     * both to the distance calculation and to the next screen.
     */
    private String[] takeLinlat;
    private String[] receiveLinlat;
    /**
     * Read once in initView from the stored location; the first distance is measured from this
     * point to the pickup.
     */
    private double userLat;
    private double userLng;
    /**
     * Used in the detail URL and in the seize request body, and forwarded to the next screen.
     */
    private long orderId;
    private String takeAddress;
    private String receiveAddress;


    @Override
    public boolean initBundle(Bundle bundle){
        // The id may arrive as a string extra or as a long. A non-empty string is parsed, and a
        // non-numeric one makes Long.valueOf throw. Otherwise getLong supplies the value, which is
        // 0 when the key is absent.
        if (bundle !=null){
            if (!TextUtils.isEmpty(bundle.getString("orderId"))){
                orderId = Long.valueOf(bundle.getString("orderId"));
            }else {
                orderId = bundle.getLong("orderId");
            }
        }
        return super.initBundle(bundle);
    }


    @Override
    protected void initView() {
        super.initView(this);
        tvTitle.setText(getString(R.string.re_snatch_details));
        // Inflated without a parent so it can be handed to the dialog helper; showDialog later
        // finds the two dialog buttons inside this same view.
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_verification_view, null, false);
        dialog = UIHelper.getDialogUtils(mContext, view, getString(R.string.re_snatch_details_message));
        userLat = LocationDataUtil.getLatitude(mContext);
        userLng = LocationDataUtil.getLongitude(mContext);
    }

    @Override
    protected void initData() {
        // The loading indicator is dismissed both in onExecuteFail and in the request id 0 success
        // branch.
        promptDialog.showLoading("加载数据中...");
        // Request id 0 marks this response as the order detail in onExecuteSSuccess.
        HttpInfo httpInfo = getHttpInfo(0,"http://logistics.example:23881/orders/orderDetail/"+orderId,RequestType.GET_URL)
                .setRequestTag("orderDetail")
                .build();

        OkHttpUtil.Builder().build()
                .doAsync(httpInfo,this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_sure:
                showDialog();
                break;
        }
    }

    @Override
    public void onExecuteFail(HttpInfo infos) {
        promptDialog.dismiss();
    }

    @Override
    public void onExecuteSSuccess(HttpInfo infos) {
        String retDetail = infos.getRetDetail();
        int requestId = infos.getRequestId();
        Gson myGson = infos.myGson();

        if (requestId==0){  //获取订单详情

            promptDialog.dismiss();
            REOrderDetails reOrderDetails = myGson.fromJson(retDetail, REOrderDetails.class);
            if (200==reOrderDetails.getCode()){
                REOrderDetails.DataBean dataBean = reOrderDetails.getData();
                // A zero countdown leaves the countdown view as laid out. A non-zero value is
                // taken as seconds, so 90 becomes 90000 ms for CountdownView.start.
                if (dataBean.getCancelCountDown()!=0){
                    long time = dataBean.getCancelCountDown()*1000L;
                    tv_re_orderdetails_countdown.setText(getString(R.string.re_wlp_time_remain));
                    mCountdownView.setVisibility(View.VISIBLE);
                    mCountdownView.start(time);
                }


                String takePosition = dataBean.getTakePosition();
                String receivePostiton = dataBean.getReceivePostiton();



                // Both positions are expected as "longitude,latitude"; a value with fewer than two
                // parts makes the indexing below throw.
                takeLinlat = takePosition.split(",");
                receiveLinlat = receivePostiton.split(",");

                // The first distance runs from the user to the pickup and the second from the
                // pickup to the drop-off; both are formatted by UIHelper.mi2Km.
                String valueStart = UIHelper.mi2Km(LngLatUtil.getDistance(userLng, userLat, Double.valueOf(takeLinlat[0]), Double.valueOf(takeLinlat[1])));
                String valueEnd = UIHelper.mi2Km(LngLatUtil.getDistance(Double.valueOf(takeLinlat[0]), Double.valueOf(takeLinlat[1]), Double.valueOf(receiveLinlat[0]), Double.valueOf(receiveLinlat[1])));

                tvReSnatchDetailsStart.setText(valueStart);
                tvReSnatchDetailsEnd.setText(valueEnd);
                takeAddress = dataBean.getTakeAddress();

                receiveAddress = dataBean.getReceiveAddress();
                tvReSnatchDetailsState.setText(dataBean.getOrderStatusVal());
                String orderType = UIHelper.setPriceText(dataBean.getOrderAmount()).toString();
                tvreSnatchDetailsPrice.setText(orderType);
                tvReCommonrouteInitiateAddress.setText(takeAddress);
                tvReCommonrouteInitiateName.setText(dataBean.getTakeContact());
                tvReCommonrouteInitiateMobile.setText(dataBean.getTakePhone());
                tvReCommonrouteChargeAddress.setText(receiveAddress);
                tvReCommonrouteChargeName.setText(dataBean.getReceiveContact());
                tvReCommonrouteChargeMobile.setText(dataBean.getReceivePhone());
                tvReSnatchDetailsNumber.setText(dataBean.getOrderCode());
                tvre_snatch_details_weight.setText(dataBean.getGoodsWeight()+" 公斤");
                String gratuity = UIHelper.setPriceText(dataBean.getGratuity()).toString();
                mTvGratuity.setText(gratuity);

                // The booking time is preferred; a null or empty booking time falls back to the
                // creation time. Both pass through getTime.
                if (dataBean.getBookingTime()!=null && !"".equals(dataBean.getBookingTime())){
                    tvReSnatchDetailsTime.setText(getTime(dataBean.getBookingTime()));
                }else {
                    tvReSnatchDetailsTime.setText(getTime(dataBean.getCreateTime()));
                }
                // An empty or null remark is shown as "无" rather than as a blank field.
                if (dataBean.getRemark()!=null && !TextUtils.isEmpty(dataBean.getRemark())){
                    tvReSnatchDetailsSm.setText(dataBean.getRemark());
                }else{
                    tvReSnatchDetailsSm.setText("无");
                }


            }

        }else if (requestId==1){ //接单
            // The code field is turned into a string by concatenation and compared with "200"; any
            // other value only shows a toast and keeps this screen open.
            if ("200".equals("" + JsonUtil.toMap(retDetail).get("code"))){

                Intent intent = new Intent(mContext, ReLookThroughActivity.class);
                intent.putExtra("type",18);

                // The coordinates saved by the detail branch go to the next screen as strings,
                // longitude before latitude, for both ends of the route.
                intent.putExtra("sLongitude",takeLinlat[0]);
                intent.putExtra("sLatitude",takeLinlat[1]);
                intent.putExtra("eLongitude",receiveLinlat[0]);
                intent.putExtra("eLatitude",receiveLinlat[1]);

                intent.putExtra("startAddress",takeAddress);
                intent.putExtra("endAddress",receiveAddress);

                intent.putExtra("orderId",orderId);
                startActivityForResult(intent, 20);
                finish();
            }else{
                ToastUtils.makeText(mContext,"不是待接单状态");
            }
        }
    }

    public void showDialog() {
        // The buttons are looked up again and their listeners replaced each time the dialog opens,
        // so repeated opens do not stack listeners.
        mBtnBack = (Button) view.findViewById(R.id.btn_back);
        mBtnUpDate = (Button) view.findViewById(R.id.btn_up_date);

        dialog.show();
        mBtnUpDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // A registered listener replaces the network seize entirely; it is told
                // changeItemStute(0, 0) and the activity then finishes.
                if (itemRemoveCallBack!=null){
                    itemRemoveCallBack.changeItemStute(0,0);
                }else{
                    // The seize body holds the order id and the logged-in user's seq serialized to
                    // JSON; its response comes back to the request id 1 branch.
                    Map<String, Object> param = new HashMap<>();
                    param.put("orderId",orderId);
                    param.put("userId", LoginUtil.getSeq(mContext));
                    String paramsJson = getMyGson().toJson(param);
                    HttpInfo httpInfo = getHttpInfo(1,"http://192.168.1.22:23881/orderSeize/seize",RequestType.POST_JSON)
                            .setRequestTag("orderDetail")
                            .addParamJson(paramsJson)
                            .build();

                    OkHttpUtil.Builder().build()
                            .doAsync(httpInfo,ReSnachtDetailsActivity.this);
                }

                // With a listener the activity finishes right after confirming; the seize path
                // finishes once the request succeeds.
                if (itemRemoveCallBack!=null){
                    finish();
                }

            }
        });

        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Shared slot written by setOnClickItemRemoveListener and read by the next instance's field
     * initializer; volatile makes a write from another thread visible to that read.
     */
    private static volatile OnClickItemChangeListener itemRemoveListeners=null;
    /**
     * Field initializers run before the constructor body, so this copy is taken before the
     * constructor clears the static slot.
     */
    private OnClickItemChangeListener itemRemoveCallBack = itemRemoveListeners;

    // The listener is taken over by this instance and cleared for the next one
    public ReSnachtDetailsActivity() {
        itemRemoveListeners = null;
    }

    /**
     * Must be called before the activity is created; a listener set later is picked up by the next
     * instance instead of the current one.
     */
    public static void setOnClickItemRemoveListener(OnClickItemChangeListener itemRemoveListeners) {
        ReSnachtDetailsActivity.itemRemoveListeners = itemRemoveListeners;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_re_snacht_details;
    }

    /**
     * Cuts the text at the last colon, so "10:30:15" becomes "10:30". Text without a colon is
     * returned unchanged, and null throws.
     */
    private String getTime(String time){
        if (time.indexOf(":")!=-1){
            return time.substring(0,time.lastIndexOf(":"));
        }
        return time;
    }

    /**
     * 销毁释放CountdownView
     */
    @Override
    protected void onDestroy() {
        // The countdown is stopped before the base teardown so it no longer ticks into a destroyed
        // screen.
        if (mCountdownView!=null)
            mCountdownView.stop();
        super.onDestroy();
    }
}
