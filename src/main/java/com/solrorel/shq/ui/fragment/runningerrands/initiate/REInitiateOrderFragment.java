/*
 * Collects an errand delivery order on one screen and then prices it, creates it and checks its
 * payment over HTTP. The order holds pickup and drop-off contacts with coordinates, a pickup time,
 * a weight, a delivery window and remarks. A place change, a common-route pick, a reorder event or
 * a weight confirmation calls getOrderAmount. Once both places are chosen, that stores a distance,
 * requests a price (request id 0) and starts a Baidu biking route search whose callback fills the
 * estimated time. Releasing runs local checks and a confirm dialog, then initiateOrder and posted
 * (id 1); on success orderPay (id 2) checks the payment status and can open the payment web page.
 * Responses come back through onExecuteSSuccess or onExecuteFail, told apart by request id, and
 * the shared map holds the parameters of the latest built request.
 */
package com.solrorel.shq.ui.fragment.runningerrands.initiate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRouteLine;
import com.baidu.mapapi.search.route.BikingRoutePlanOption;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.bean.runningerrands.REInitiateOrder;
import com.solrorel.shq.bean.runningerrands.REOrderAmount;
import com.solrorel.shq.bean.runningerrands.REReorder;
import com.solrorel.shq.bean.runningerrands.RESimpleBean;
import com.solrorel.shq.bean.runningerrands.pickerview.DeliveryTime;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.ui.activity.common.PaysWebViewActivity;
import com.solrorel.shq.ui.activity.runningerrands.initiate.RECommonRouteActivity;
import com.solrorel.shq.ui.activity.runningerrands.initiate.REInitiateAgreementActivity;
import com.solrorel.shq.ui.activity.runningerrands.initiate.RELocationInformationActivity;
import com.solrorel.shq.ui.activity.runningerrands.initiate.REPostSuccessActivity;
import com.solrorel.shq.ui.activity.runningerrands.initiate.REPriceDetailActivity;
import com.solrorel.shq.utils.LngLatUtil;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.TimeUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.utils.freight.GetTimeAndDate;
import com.solrorel.shq.utils.runningerrands.REConstants;
import com.solrorel.shq.widget.runningerrands.SwitchButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the HTTP callback for its own requests: price (id 0), order creation (id 1), payment
 * status (id 2) and order pay (id 3) all land in onExecuteSSuccess, so a new request needs its own
 * id and its own branch there.
 */
public class REInitiateOrderFragment extends BaseFragment implements CallBack {
    @BindView(R.id.tv_title)
    TextView tvTitle;//发单
    @BindView(R.id.tv_transform)
    TextView tvTransform;//切换模式

    @BindView(R.id.tv_order_agreement)
    TextView tv_order_agreement;//订单协议

    @BindView(R.id.tv_re_initiateorder_initiate_notochoose)
    TextView tvInitiateNotToChoose;//未点击
    @BindView(R.id.rl_re_initiateorder_initiate_haschosen)
    RelativeLayout rlInitiateHasChosen;//点击
    @BindView(R.id.tv_re_initiateorder_initiate_address)
    TextView tvInitiateAddress;//发货位置
    @BindView(R.id.tv_re_initiateorder_initiate_name)
    TextView tvInitiateName;//发货联系人
    @BindView(R.id.tv_re_initiateorder_initiate_mobile)
    TextView tvInitiateMobile;//发货联系电话

    @BindView(R.id.tv_re_initiateorder_charge_notochoose)
    TextView tvChargeNotToChoose;//未点击
    @BindView(R.id.rl_re_initiateorder_charge_haschosen)
    RelativeLayout rlChargeHasChosen;//点击
    @BindView(R.id.tv_re_initiateorder_charge_address)
    TextView tvChargeAddress;//收货位置
    @BindView(R.id.tv_re_initiateorder_charge_name)
    TextView tvChargeName;//收货人
    @BindView(R.id.tv_re_initiateorder_charge_mobile)
    TextView tvChargeMobile;//收货联系电话

    @BindView(R.id.rl_re_errand_distance_time)
    RelativeLayout rlDisAndTime;//距离和时间
    @BindView(R.id.tv_re_errand_distance)
    TextView tvDistance;//距离
    @BindView(R.id.tv_re_errand_time)
    TextView tvTime;//时间

    @BindView(R.id.tv_re_initiateorder_issuanceoftime)
    TextView tvIssuanceOfTime;//取件时间
    @BindView(R.id.tv_re_initiateorder_weight)
    TextView tvWeight;//重量
    @BindView(R.id.tv_re_initiateorder_orderamount)
    TextView tvOrderAmount;//订单金额
    @BindView(R.id.tv_re_initiateorder_deliverytime)
    TextView tvDeliveryTime;//送达时间

    /**
     * Read when the order is built: checked sends pickupCode 1, unchecked sends 0.
     */
    SwitchButton sbIsSendPickUpCode;//是否发送提货码

    @BindView(R.id.et_re_initiateorder_remark)
    EditText etRemark;//备注

    /**
     * Release is refused with a toast until this box is checked.
     */
    CheckBox cb_order_transport_agreement;//同意货物托运服务协议

    private AlertDialog weightDialog;//重量
    private View weightDialogView;
    private EditText etWeight;

    private AlertDialog initiateDialog;//是否确定发布
    private View initiateDialogView;

    private PromptDialog promptDialog;//提示框

    /**
     * Shared request parameters: initiateOrder clears and fills it for order creation, a
     * successful creation clears it down to just orderId, and orderPay2 posts whatever it holds at
     * that moment.
     */
    private Map<String,Object> map = new HashMap<>();//参数

    /**
     * Set once a side has a chosen place; price requests need both set, release checks both, and
     * initLayout clears both.
     */
    private boolean isInitiateSelect = false;//是否选择发货位置
    private boolean isChargeSelect = false;//是否选择收货位置
    /**
     * When true, the two cards on screen show each other's data: the pickup card shows the charge
     * fields and the drop-off card shows the initiate fields. The initiate and charge fields
     * themselves stay put; code that maps them to views checks this flag, and initiateOrder uses
     * it to decide which set goes out as take and which as receive.
     */
    private boolean isTransition = false;//位置是否切换

    private String initiateAddress;//发货地址
    private String initiateDetailsAddress;//发货详细地址
    private String initiateName;//发货人
    private String initiateMobile;//发货人手机
    private double initiateLng;//发货经度
    private double initiateLat;//发货纬度

    private String chargeAddress;//收货地址
    private String chargeDetailsAddress;//收货详细地址
    private String chargeName;//收货人
    private String chargeMobile;//收货人手机号
    private double chargeLng;//收货经度
    private double chargeLat;//收货纬度

    /**
     * Address and detail joined as "address;detail", or the address alone when the detail is
     * empty; these are the strings sent as takeAddress and receiveAddress, and onMessageEvent
     * splits them back on the semicolon.
     */
    private String initAddr;//原始发货地址
    private String charAddr;//原始收货地址

    private String province="";//省
    private String city="";//市
    private String town="";//街道
    /**
     * Filled from the city page result (request code 4104) and logged; townid is cleared again by
     * initLayout and onMessageEvent.
     */
    private String townid="";//街道编码

    /**
     * Straight-line distance set by getOrderAmount as the LngLatUtil result divided by 1000;
     * release refuses 0 and anything above 5, and it is sent as freightDistance. It is only
     * recomputed when both places are chosen.
     */
    private double distance;//距离

    /**
     * Pickup time in epoch milliseconds, 0 meaning immediate; sent in seconds as bookingTime and
     * used as the base for expectTime.
     */
    private long issuanceOfTime;//取件时间
    /**
     * Order weight, default 5; a confirmed entry of 5 or less is stored as 5 and labelled as
     * within 5 kg, while onMessageEvent copies the event's weight as is.
     */
    private int weight = 5;//重量
    /**
     * Amount from the last price response; 0 means no valid price and blocks release.
     */
    private double orderAmount;//订单金额
    /**
     * Delivery window in milliseconds added to the pickup time to form expectTime, 0 meaning no
     * limit. Both the delivery picker and the biking route callback write it, so whichever ran
     * last decides the value sent.
     */
    private long deliveryTime;//送达时间

    /**
     * Biking route search created in initBaiDu and destroyed in onDestroy; its listener turns the
     * first route's duration into the time label.
     */
    private RoutePlanSearch mSearch;//需要引入百度地图的lbs服务
    private OptionsPickerView opvIssuanceOfTime;//开始时间选择器
    /**
     * The three picker columns hold day labels, hour labels whose first entry is replaced by the
     * immediate option, and minute labels, each minute index counted as ten minutes;
     * onOptionsSelect relies on these index meanings to compute the time.
     */
    private List<String> options1Items;//日期
    private List<String> options1Items2;//时
    private List<String> options1Items3;//分
    private OptionsPickerView opvDeliveryTime;//送达时间
    /**
     * Delivery window choices; the picked index times two hours gives deliveryTime.
     */
    private List<DeliveryTime> deliveryTimeList;

    /**
     * Id from a successful creation response, used by the status check and passed on to the
     * payment and success pages.
     */
    private String orderId;//初始化订单返回的id

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_re_initiateorder;
    }

    /**
     * Registers for EventBus here so onMessageEvent can receive REReorder posts; onDestroy
     * unregisters.
     */
    @Override
    protected void initView(View view) {
        tvTitle.setText(getResources().getString(R.string.re_initiate_orderposted));
        promptDialog = new PromptDialog(getActivity());
        EventBus.getDefault().register(this);
    }

    /**
     * Order matters: getOptionData fills the option lists before the pickers are built from them,
     * and initBaiDu creates mSearch before any price request starts a route search. The weight
     * dialog also creates etWeight, which the weight click and the price code read.
     */
    @Override
    protected void initData() {
        initBaiDu();//初始汇百度地图
        getOptionData();//获取选择器数据
        initIssuanceOfTimeOptionPicker();//初始化时间选择器
        initWeightDialog();//初始化重量对话框
        initDeliveryTimeOptionPicker();//初始化送达时间选择器
        initInitiateDialog();//初始汇发布提示框
    }

    /**
     * Handles every tappable control in the form. The two place rows open the location page with
     * the data set the row currently shows, so under a swap the pickup row edits the charge fields
     * and the drop-off row edits the initiate fields.
     */
    @OnClick({R.id.iv_back, R.id.ll_re_initiateorder_initiate_select, R.id.ll_re_initiateorder_charge_select, R.id.tv_transform, R.id.tv_re_initiateorder_issuanceoftime, R.id.tv_re_initiateorder_weight, R.id.tv_re_initiateorder_deliverytime, R.id.tv_re_initiateorder_commonroute, R.id.tv_re_initiateorder_examineorderamount, R.id.tv_re_initiateorder_release,R.id.tv_order_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // 返回箭头 返回上一级
                getActivity().finish();
                break;
            case R.id.tv_transform:
                // 切换发货位置和收货位置
                if(isTransition){
                    tvInitiateAddress.setText(initiateAddress+initiateDetailsAddress);
                    tvInitiateName.setText(initiateName);
                    tvInitiateMobile.setText(initiateMobile);
                    tvChargeAddress.setText(chargeAddress+chargeDetailsAddress);
                    tvChargeName.setText(chargeName);
                    tvChargeMobile.setText(chargeMobile);
                    isTransition = false;
                }else{
                    tvInitiateAddress.setText(chargeAddress+chargeDetailsAddress);
                    tvInitiateName.setText(chargeName);
                    tvInitiateMobile.setText(chargeMobile);
                    tvChargeAddress.setText(initiateAddress+initiateDetailsAddress);
                    tvChargeName.setText(initiateName);
                    tvChargeMobile.setText(initiateMobile);
                    isTransition = true;
                }
                break;
            case R.id.ll_re_initiateorder_initiate_select:
                //发货位置点击  判断位置是否切换
                if(isTransition){
                    Intent intentc = new Intent(mContext, RELocationInformationActivity.class);
                    Bundle bundlec = new Bundle();
                    bundlec.putInt("type",1);
                    bundlec.putBoolean("isEdit",isChargeSelect);
                    bundlec.putString("address",chargeAddress);
                    bundlec.putString("detailsAddress",chargeDetailsAddress);
                    bundlec.putString("name",chargeName);
                    bundlec.putString("mobile",chargeMobile);
                    bundlec.putDouble("lng",chargeLng);
                    bundlec.putDouble("lat",chargeLat);
                    intentc.putExtras(bundlec);
                    startActivityForResult(intentc,REConstants.REQUESTCODE_INITIATEORDER2LOCATIONINFORMATION);
                }else{
                    // Unswapped: type 0 with the initiate fields, and isEdit taken from the
                    // initiate flag.
                    Intent intent = new Intent(mContext, RELocationInformationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",0);
                    bundle.putBoolean("isEdit",isInitiateSelect);
                    bundle.putString("address",initiateAddress);
                    bundle.putString("detailsAddress",initiateDetailsAddress);
                    bundle.putString("name",initiateName);
                    bundle.putString("mobile",initiateMobile);
                    bundle.putDouble("lng",initiateLng);
                    bundle.putDouble("lat",initiateLat);
                    intent.putExtras(bundle);
                    startActivityForResult(intent,REConstants.REQUESTCODE_INITIATEORDER2LOCATIONINFORMATION);
                }
                break;
            case R.id.ll_re_initiateorder_charge_select:
                //收货位置点击  判断位置是否切换
                if(isTransition){
                    Intent intentc = new Intent(mContext, RELocationInformationActivity.class);
                    Bundle bundlec = new Bundle();
                    bundlec.putInt("type",0);
                    bundlec.putBoolean("isEdit",isInitiateSelect);
                    bundlec.putString("address",initiateAddress);
                    bundlec.putString("detailsAddress",initiateDetailsAddress);
                    bundlec.putString("name",initiateName);
                    bundlec.putString("mobile",initiateMobile);
                    bundlec.putDouble("lng",initiateLng);
                    bundlec.putDouble("lat",initiateLat);
                    intentc.putExtras(bundlec);
                    startActivityForResult(intentc,REConstants.REQUESTCODE_INITIATEORDER2LOCATIONINFORMATION);
                }else{
                    Intent intent = new Intent(mContext, RELocationInformationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",1);
                    bundle.putBoolean("isEdit",isChargeSelect);
                    bundle.putString("address",chargeAddress);
                    bundle.putString("detailsAddress",chargeDetailsAddress);
                    bundle.putString("name",chargeName);
                    bundle.putString("mobile",chargeMobile);
                    bundle.putDouble("lng",chargeLng);
                    bundle.putDouble("lat",chargeLat);
                    intent.putExtras(bundle);
                    startActivityForResult(intent,REConstants.REQUESTCODE_INITIATEORDER2LOCATIONINFORMATION);
                }
                break;
            case R.id.tv_re_initiateorder_issuanceoftime :
                // 取件时间点击
                opvIssuanceOfTime.show();
                break;
            case R.id.tv_re_initiateorder_weight://重量点击
                //弹出重量选择
                etWeight.setText(""+weight);//设置弹框重量
                etWeight.setSelectAllOnFocus(true);
                etWeight.setSelection(etWeight.getText().toString().trim().length());//光标后移
                // 延迟获取焦点并弹出软键盘
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        etWeight.setFocusable(true);
                        etWeight.setFocusableInTouchMode(true);
                        etWeight.requestFocus();
                        InputMethodManager imm = (InputMethodManager) etWeight.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(etWeight, 0);
                    }
                }, 200);
                weightDialog.show();
                break;
            case R.id.tv_re_initiateorder_commonroute :
                //常用线路
                startActivityForResult(new Intent(mContext,RECommonRouteActivity.class),REConstants.REQUESTCODE_INITIATEORDER2COMMONROUTE);
                break;
            case R.id.tv_re_initiateorder_deliverytime :
                //送达时间
                opvDeliveryTime.show();
                break;
            case R.id.tv_re_initiateorder_examineorderamount :
                //审核订单金额
                Intent intent = new Intent(mContext, REPriceDetailActivity.class);
                Bundle bundle = new Bundle();
                // When the initiate side is chosen, the pickup card's text is sent, with
                // coordinates taken from whichever field set that card shows. A side not yet
                // chosen goes as an empty address with 0,0 coordinates.
                if(isInitiateSelect){
                    bundle.putString("initiateAddress",tvInitiateAddress.getText().toString().trim());
                    if(isTransition){
                        bundle.putDouble("initiateLng",chargeLng);
                        bundle.putDouble("initiateLat",chargeLat);
                    }else{
                        bundle.putDouble("initiateLng",initiateLng);
                        bundle.putDouble("initiateLat",initiateLat);
                    }
                }else{
                    bundle.putString("initiateAddress","");
                    bundle.putDouble("initiateLng",0);
                    bundle.putDouble("initiateLat",0);
                }
                if(isChargeSelect){
                    bundle.putString("chargeAddress",tvChargeAddress.getText().toString().trim());
                    if(isTransition){
                        bundle.putDouble("chargeLng",initiateLng);
                        bundle.putDouble("chargeLat",initiateLat);
                    }else{
                        bundle.putDouble("chargeLng",chargeLng);
                        bundle.putDouble("chargeLat",chargeLat);
                    }
                }else{
                    bundle.putString("chargeAddress","");
                    bundle.putDouble("chargeLng",0);
                    bundle.putDouble("chargeLat",0);
                }
                // Distance and amount are passed only when both sides are chosen, otherwise 0. The
                // distance is recomputed here the same way getOrderAmount does it, e.g. a
                // LngLatUtil result of 2350 is passed as 2.35.
                bundle.putDouble("distance",(isInitiateSelect&&isChargeSelect)? LngLatUtil.getDistance(initiateLng,initiateLat,chargeLng,chargeLat)/1000.0:0);
                bundle.putDouble("orderAmount",(isInitiateSelect&&isChargeSelect)? orderAmount:0);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_re_initiateorder_release :
                //发布
                if(!isInitiateSelect){
                    ToastUtils.makeText(mContext,"请选择发货位置");
                    return;
                }
                if(!isChargeSelect){
                    ToastUtils.makeText(mContext,"请选择收货位置");
                    return;
                }
                if(0.0 == distance){
                    ToastUtils.makeText(mContext,"发货位置不能与收货位置相同");
                    return;
                }
                // distance is the scaled value from getOrderAmount, so 5.2 is refused while 5.0
                // passes.
                if(distance > 5){
                    ToastUtils.makeText(mContext,"超过5公里不能下单");
                    return;
                }
                // A failed price response leaves orderAmount at 0; confirming the weight again
                // reruns the price request.
                if(orderAmount == 0){
                    ToastUtils.makeText(mContext,"请重新选择重量");
                    return;
                }
                if(!cb_order_transport_agreement.isChecked()){
                    ToastUtils.makeText(mContext,"请阅读并同意《货物托运服务协议》");
                    return;
                }
                initiateDialog.show();//弹出确定发布框
                break;
            case R.id.tv_order_agreement:
                // 托运协议
                startActivity(new Intent(mContext, REInitiateAgreementActivity.class));
                break;
        }
    }

    /**
     * Applies results from the location, common-route and city pages. The field set that changes
     * is chosen by resultCode, and isTransition only picks which card shows it. Any exception,
     * such as one from a null data intent, is printed and swallowed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try{
            if(requestCode == REConstants.REQUESTCODE_INITIATEORDER2LOCATIONINFORMATION){//选择位置
                // Result 4201 carries initiate data. Under a swap that data sits on the drop-off
                // card, so the charge views are filled and revealed; otherwise the pickup views
                // are.
                if(resultCode == 4201){//发货位置
                    if(isTransition){
                        initiateAddress = data.getStringExtra("address");
                        initiateDetailsAddress = data.getStringExtra("street");
                        initiateName = data.getStringExtra("name");
                        initiateMobile = data.getStringExtra("mobile");
                        // Builds the joined form: address "A" with detail "B" gives "A;B", and an
                        // empty or null detail gives just "A".
                        if(!TextUtils.isEmpty(initiateDetailsAddress)) {
                            initAddr = initiateAddress + ";" + initiateDetailsAddress;
                        }else{
                            initAddr = initiateAddress;
                        }
                        tvChargeAddress.setText(initiateAddress+initiateDetailsAddress);
                        tvChargeName.setText(initiateName);
                        tvChargeMobile.setText(initiateMobile);
                        initiateLng = data.getDoubleExtra("lng",0);
                        initiateLat = data.getDoubleExtra("lat",0);
                        isInitiateSelect = true;
                        tvChargeNotToChoose.setVisibility(View.INVISIBLE);
                        rlChargeHasChosen.setVisibility(View.VISIBLE);
                        // Flag 1 prices with the stored weight rather than the dialog text, and
                        // the request is only sent once both sides are chosen.
                        getOrderAmount(1);
                    }else{
                        initiateAddress = data.getStringExtra("address");
                        initiateDetailsAddress = data.getStringExtra("street");
                        initiateName = data.getStringExtra("name");
                        initiateMobile = data.getStringExtra("mobile");
                        if(!TextUtils.isEmpty(initiateDetailsAddress)) {
                            initAddr = initiateAddress + ";" + initiateDetailsAddress;
                        }else{
                            initAddr = initiateAddress;
                        }
                        tvInitiateAddress.setText(initiateAddress+initiateDetailsAddress);
                        tvInitiateName.setText(initiateName);
                        tvInitiateMobile.setText(initiateMobile);
                        initiateLng = data.getDoubleExtra("lng",0);
                        initiateLat = data.getDoubleExtra("lat",0);
                        isInitiateSelect = true;
                        tvInitiateNotToChoose.setVisibility(View.INVISIBLE);
                        rlInitiateHasChosen.setVisibility(View.VISIBLE);
                        getOrderAmount(1);
                    }
                }else if(resultCode == 4202){//收货位置
                    if(isTransition){
                        chargeAddress = data.getStringExtra("address");
                        chargeDetailsAddress = data.getStringExtra("street");
                        chargeName = data.getStringExtra("name");
                        chargeMobile = data.getStringExtra("mobile");
                        if(!TextUtils.isEmpty(chargeDetailsAddress)) {
                            charAddr = chargeAddress + ";" + chargeDetailsAddress;
                        }else{
                            charAddr = chargeAddress;
                        }
                        tvInitiateAddress.setText(chargeAddress+chargeDetailsAddress);
                        tvInitiateName.setText(chargeName);
                        tvInitiateMobile.setText(chargeMobile);
                        chargeLng = data.getDoubleExtra("lng",0);
                        chargeLat = data.getDoubleExtra("lat",0);
                        isChargeSelect = true;
                        tvInitiateNotToChoose.setVisibility(View.INVISIBLE);
                        rlInitiateHasChosen.setVisibility(View.VISIBLE);
                        getOrderAmount(1);
                    }else{
                        chargeAddress = data.getStringExtra("address");
                        chargeDetailsAddress = data.getStringExtra("street");
                        chargeName = data.getStringExtra("name");
                        chargeMobile = data.getStringExtra("mobile");
                        if(!TextUtils.isEmpty(chargeDetailsAddress)) {
                            charAddr = chargeAddress + ";" + chargeDetailsAddress;
                        }else{
                            charAddr = chargeAddress;
                        }
                        tvChargeAddress.setText(chargeAddress+chargeDetailsAddress);
                        tvChargeName.setText(chargeName);
                        tvChargeMobile.setText(chargeMobile);
                        chargeLng = data.getDoubleExtra("lng",0);
                        chargeLat = data.getDoubleExtra("lat",0);
                        isChargeSelect = true;
                        tvChargeNotToChoose.setVisibility(View.INVISIBLE);
                        rlChargeHasChosen.setVisibility(View.VISIBLE);
                        getOrderAmount(1);
                    }
                }
            }else if(requestCode == REConstants.REQUESTCODE_INITIATEORDER2COMMONROUTE){//常用线路
                if(resultCode == REConstants.RESULTCODE_COMMONROUTE2PREVIOUSPAGE){
                    //选择常用线路成功
                    isTransition = false;
                    initiateAddress = data.getStringExtra("initiateAddress");
                    initiateDetailsAddress = data.getStringExtra("initiateDetailsAddress");
                    initiateName = data.getStringExtra("initiateName");
                    initiateMobile = data.getStringExtra("initiateMobile");
                    chargeAddress = data.getStringExtra("chargeAddress");
                    chargeDetailsAddress = data.getStringExtra("chargeDetailsAddress");
                    chargeName = data.getStringExtra("chargeName");
                    chargeMobile = data.getStringExtra("chargeMobile");
                    if(!TextUtils.isEmpty(initiateDetailsAddress)) {
                        initAddr = initiateAddress + ";" + initiateDetailsAddress;
                    }else{
                        initAddr = initiateAddress;
                    }
                    if(!TextUtils.isEmpty(chargeDetailsAddress)) {
                        charAddr = chargeAddress + ";" + chargeDetailsAddress;
                    }else{
                        charAddr = chargeAddress;
                    }
                    tvInitiateAddress.setText(initiateAddress+initiateDetailsAddress);
                    tvInitiateName.setText(initiateName);
                    tvInitiateMobile.setText(initiateMobile);
                    tvChargeAddress.setText(chargeAddress+chargeDetailsAddress);
                    tvChargeName.setText(chargeName);
                    tvChargeMobile.setText(chargeMobile);
                    initiateLng = data.getDoubleExtra("initiateLng",0);
                    initiateLat = data.getDoubleExtra("initiateLat",0);
                    chargeLng = data.getDoubleExtra("chargeLng",0);
                    chargeLat = data.getDoubleExtra("chargeLat",0);
                    isInitiateSelect = true;
                    isChargeSelect = true;
                    tvInitiateNotToChoose.setVisibility(View.INVISIBLE);
                    rlInitiateHasChosen.setVisibility(View.VISIBLE);
                    tvChargeNotToChoose.setVisibility(View.INVISIBLE);
                    rlChargeHasChosen.setVisibility(View.VISIBLE);
                    getOrderAmount(1);
                }
            }else if(requestCode == 4104 && resultCode == Activity.RESULT_OK){//城市选取
                province = data.getStringExtra("Province");
                city = data.getStringExtra("city");
                town = data.getStringExtra("town");
                townid = data.getStringExtra("townid");
                LogUtils.e(TAG,"province =="+province);
                LogUtils.e(TAG,"city =="+city);
                LogUtils.e(TAG,"town =="+town);
                LogUtils.e(TAG,"townid =="+townid);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 骑行路线规划，获取预计时间
     */
    private void getErrandDistanceTime(double startLng,double startLat,double endLng,double endLat){
        PlanNode stNode = PlanNode.withLocation(new LatLng(startLat, startLng));//起点
        PlanNode enNode = PlanNode.withLocation(new LatLng(endLat, endLng));//终点
        mSearch.bikingSearch(new BikingRoutePlanOption().from(stNode).to(enNode));
    }

    /**
     * Handles every request id the same way: hide the loading dialog, log the code and detail, and
     * show the generic network-error toast.
     */
    @Override
    public void onExecuteFail(HttpInfo info) {
        try{
            promptDialog.dismiss();
            int retCode = info.getRetCode();
            String retDetail = info.getRetDetail();
            LogUtils.e(TAG,"retCode == "+retCode+", retDetail == "+retDetail);
            ToastUtils.makeText(mContext,getResources().getString(R.string.re_initiate_networkerror));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Routes each response by the id given when its request was built; every branch follows the
     * dismissal of the loading dialog and parses retDetail with the Gson set on the request.
     */
    @Override
    public void onExecuteSSuccess(HttpInfo info) {
        try{
            promptDialog.dismiss();
            int requestId = info.getRequestId();
            String retDetail = info.getRetDetail();
            LogUtils.e(TAG,"requestId == "+requestId+", retDetail == "+retDetail);
            Gson gson = info.myGson();
            // Price (id 0): on code 200 the weight is re-read from the dialog text at this moment
            // and normalised, and the amount is shown after a ￥ sign; any other code zeroes the
            // amount so release is blocked. Example: dialog text "3" gives weight 5 and the label
            // "5公斤以内", while "12" gives weight 12.
            if(requestId == 0){
                //价格
                REOrderAmount orderAmount = gson.fromJson(retDetail,REOrderAmount.class);
                if(orderAmount.getCode() == 200){
                    int currentWeight = Integer.valueOf(etWeight.getText().toString().trim());
                    if(currentWeight <= 5){
                        weight = 5;
                        tvWeight.setText("5公斤以内");
                    }else{
                        weight = currentWeight;
                        tvWeight.setText(weight+"公斤");
                    }
                    this.orderAmount = orderAmount.getData().getAmount();
                    tvOrderAmount.setText("￥"+this.orderAmount);
                }else{
                    this.orderAmount = 0;
                    tvOrderAmount.setText("");
                }
            }else if(requestId == 1){
                //发布订单
                REInitiateOrder reInitiateOrder = gson.fromJson(retDetail,REInitiateOrder.class);
                // Creation (id 1): on code 200 the new id is kept, the map is cleared down to only
                // orderId, and the status check starts at once.
                if(reInitiateOrder.getCode() == 200){
                    // Sets the REConstants refresh flag only when isREOrderCreare() returns true.
                    if(REConstants.isREOrderCreare()){
                        REConstants.setIsREOrderRefresh(true);
                    }

                    orderId = reInitiateOrder.getData().getOrderId();
                    map.clear();
                    map.put("orderId",orderId);
                    orderPay();
                }else{
                    ToastUtils.makeText(mContext,getResources().getString(R.string.re_initiate_initiateorderfail));
                }
            }else if(requestId == 2){
                //order支付
                initLayout();
                if("true".equals(retDetail)){
                    Intent intent = new Intent(mContext, PaysWebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("comefrom","10008");
                    bundle.putString("salenumber",orderId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else{
                    ToastUtils.makeText(mContext,"支付失败");
                }
            }else if(requestId == 3){
                //order支付
                initLayout();
                RESimpleBean reInitiateOrderPay = gson.fromJson(retDetail,RESimpleBean.class);
                if(reInitiateOrderPay.getCode() == 200){
                    Intent intent = new Intent(mContext,REPostSuccessActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",0);
                    bundle.putString("orderId",orderId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else{
                    ToastUtils.makeText(mContext,"支付失败");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the form to its empty state after a payment response: both sides unchosen, weight 5,
     * amount 0, immediate pickup, no delivery limit and an empty remark. The main address, contact
     * and coordinate fields and isTransition are not touched here; only the detail addresses are
     * emptied, and the cleared flags make the next release ask for places again.
     */
    private void initLayout(){
        isInitiateSelect = false;
        isChargeSelect = false;
        tvInitiateNotToChoose.setVisibility(View.VISIBLE);
        rlInitiateHasChosen.setVisibility(View.INVISIBLE);
        tvChargeNotToChoose.setVisibility(View.VISIBLE);
        rlChargeHasChosen.setVisibility(View.INVISIBLE);
        rlDisAndTime.setVisibility(View.GONE);
        tvDistance.setText("");
        tvTime.setText("");
        weight = 5;
        etWeight.setText("5");
        tvWeight.setText("5公斤以内");
        orderAmount = 0;
        tvOrderAmount.setText("");
        townid="";
        issuanceOfTime = 0;
        tvIssuanceOfTime.setText("立即发单");
        deliveryTime = 0;
        tvDeliveryTime.setText("不限");
        etRemark.setText("");
        initiateDetailsAddress = "";
        chargeDetailsAddress = "";
    }

    /**
     * 刷新
     * @param event 实体类
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(REReorder event){
        LogUtils.e(TAG,"onMessageEvent："+event.toString());

        initAddr = event.getInitiateAddress();
        initiateName = event.getInitiateName();
        initiateMobile = event.getInitiateMobile();
        initiateLng = event.getInitiateLng();
        initiateLat = event.getInitiateLat();
        charAddr = event.getChargeAddress();
        chargeName = event.getChargeName();
        chargeMobile = event.getChargeMobile();
        chargeLng = event.getChargeLng();
        chargeLat = event.getChargeLat();
        // initAddr keeps the joined string for sending, and only the first two parts of the split
        // are used for the fields.
        if(initAddr.indexOf(";") != -1){
            String [] phone = initAddr.split(";");
            initiateAddress = phone[0];
            initiateDetailsAddress = phone[1];
            tvInitiateAddress.setText(initiateAddress+initiateDetailsAddress);
        }else{
            initiateAddress = initAddr;
            tvInitiateAddress.setText(initiateAddress);
        }
        tvInitiateName.setText(initiateName);
        tvInitiateMobile.setText(initiateMobile);
        if(charAddr.indexOf(";") != -1){
            String [] phone = charAddr.split(";");
            chargeAddress = phone[0];
            chargeDetailsAddress = phone[1];
            tvChargeAddress.setText(chargeAddress+chargeDetailsAddress);
        }else{
            chargeAddress = charAddr;
            tvChargeAddress.setText(chargeAddress);
        }
        tvChargeName.setText(chargeName);
        tvChargeMobile.setText(chargeMobile);
        // The pickup time goes back to immediate, and the delivery window is not changed here.
        townid = "";
        issuanceOfTime = 0;
        tvIssuanceOfTime.setText("立即发单");
        weight = event.getWeight();
        etWeight.setText(weight+"");
        etRemark.setText(event.getRemarks());

        isInitiateSelect = true;
        isChargeSelect = true;
        tvInitiateNotToChoose.setVisibility(View.INVISIBLE);
        rlInitiateHasChosen.setVisibility(View.VISIBLE);
        tvChargeNotToChoose.setVisibility(View.INVISIBLE);
        rlChargeHasChosen.setVisibility(View.VISIBLE);
        // Both sides are marked chosen first, so this price request goes out, using the event's
        // weight through flag 1.
        getOrderAmount(1);

    }

    /**
     * 初始化重量对话框
     */
    private void initWeightDialog(){
        weightDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_re_weight, null, false);
        weightDialog = UIHelper.getDialogUtils(mContext, weightDialogView);
        etWeight = (EditText) weightDialogView.findViewById(R.id.et_re_weight_weight);
        TextView cancelView = (TextView) weightDialogView.findViewById(R.id.tv_re_weight_cancel);
        TextView determineView = (TextView) weightDialogView.findViewById(R.id.tv_re_weight_determine);

        etWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //限制重量不能超过50公斤
                if(!TextUtils.isEmpty(etWeight.getText().toString()) && Integer.valueOf(etWeight.getText().toString()) > 50){
                    etWeight.setText("50");
                    etWeight.setSelection(etWeight.getText().toString().trim().length());//光标后移
                    LogUtils.e("etWeight","etWeightetWeightetWeight");
                }
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击取消消失
                weightDialog.dismiss();
            }
        });
        determineView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                //点击确定消失
                if(TextUtils.isEmpty(etWeight.getText().toString())){
                    ToastUtils.makeText(mContext,"请选择重量");
                    return;
                }
                weightDialog.dismiss();
                // Flag 0 prices with the dialog text; with both sides chosen this sends a price
                // request, otherwise only the weight label is updated locally.
                getOrderAmount(0);
            }
        });


    }

    /**
     * 初始化时间选择器
     */
    private void initIssuanceOfTimeOptionPicker() {//条件选择器初始化，自定义布局
        opvIssuanceOfTime = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1)
                        + options1Items2.get(options2)
                        + options1Items3.get(options3);
                // Hour index 0 is the immediate option set in getOptionData, so the pickup time
                // becomes 0 whatever the other columns hold.
                if(options2 == 0){
                    tvIssuanceOfTime.setText(options1Items2.get(options2));
                    issuanceOfTime = 0;
                }else{
                    // Adds to the base from TimeUtil.getDateTime for now whole days, (hour index −
                    // 1) hours and ten minutes per minute index. Example: indexes 1, 15 and 3 add
                    // 86,400,000 + 50,400,000 + 1,800,000 ms, which is one day, 14 h and 30 min
                    // past that base.
                    long issuanceOfTime1 = TimeUtil.getDateTime(System.currentTimeMillis())+options1*24*60*60*1000+(options2-1)*60*60*1000+options3*10*60*1000;
                    // A time not after now is refused with a toast, and the previous pickup time
                    // and label stay.
                    if(issuanceOfTime1 > System.currentTimeMillis()){
                        issuanceOfTime = issuanceOfTime1;
                        tvIssuanceOfTime.setText(tx);
                    }else{
                        ToastUtils.makeText(mContext,"用车时间不能小于当前时间");
                    }
                }
            }
        }).setLayoutRes(R.layout.pickerview_re_deliverytime, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView cancelView = (TextView) v.findViewById(R.id.tv_re_deliverytime_cancel);
                TextView completeView = (TextView) v.findViewById(R.id.tv_re_deliverytime_tocomplete);
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        opvIssuanceOfTime.dismiss();
                    }
                });
                completeView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        //点击完成
                        opvIssuanceOfTime.returnData();
                        opvIssuanceOfTime.dismiss();
                    }
                });
            }
        }).setCyclic(false, false, false).build();
        opvIssuanceOfTime.setNPicker(options1Items, options1Items2, options1Items3);//三级选择器
    }

    /**
     * 初始化送达时间选择器
     */
    private void initDeliveryTimeOptionPicker() {
        opvDeliveryTime = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String deliveryTimeStr = deliveryTimeList.get(options1).getPickerViewText();//切换后的字符串
                tvDeliveryTime.setText(deliveryTimeStr);
                // The index times two hours: "4小时之内" at index 2 gives 14,400,000 ms, and "不限" at
                // index 0 gives 0, meaning no limit.
                deliveryTime = options1*2*60*60*1000;
            }
        }).setLayoutRes(R.layout.pickerview_re_deliverytime, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView cancelView = (TextView) v.findViewById(R.id.tv_re_deliverytime_cancel);
                TextView completeView = (TextView) v.findViewById(R.id.tv_re_deliverytime_tocomplete);
                //取消
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        opvDeliveryTime.dismiss();
                    }
                });
                //完成
                completeView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        opvDeliveryTime.returnData();
                        opvDeliveryTime.dismiss();
                    }
                });
            }
        }).build();
        opvDeliveryTime.setPicker(deliveryTimeList);
    }

    /**
     * 初始化是否发布订单确定弹框
     */
    private void initInitiateDialog(){
        initiateDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_re_simpletext, null, false);
        initiateDialog = UIHelper.getDialogUtils(mContext, initiateDialogView);
        TextView titleView = (TextView) initiateDialogView.findViewById(R.id.tv_re_simpletext_title);
        TextView cancelView = (TextView) initiateDialogView.findViewById(R.id.tv_re_simpletext_cancel);
        TextView determineView = (TextView) initiateDialogView.findViewById(R.id.tv_re_simpletext_determine);
        titleView.setText("是否确定发布");
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiateDialog.dismiss();
            }
        });
        determineView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                initiateDialog.dismiss();
                initiateOrder();
            }
        });
    }

    /**
     * 初始化百度地图
     */
    private void initBaiDu() {
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
            public void onGetWalkingRouteResult(WalkingRouteResult result){

            }
            public void onGetTransitRouteResult(TransitRouteResult result){

            }
            public void onGetMassTransitRouteResult(MassTransitRouteResult result){

            }
            public void onGetDrivingRouteResult(DrivingRouteResult result){

            }
            public void onGetIndoorRouteResult(IndoorRouteResult result){

            }
            // Uses the first returned route; with no routes the time label stays as getOrderAmount
            // left it. The duration is in seconds and also becomes deliveryTime in milliseconds.
            public void onGetBikingRouteResult(BikingRouteResult result){
                List<BikingRouteLine> routeLines = result.getRouteLines();
                if(routeLines != null && routeLines.size()>0){
                    BikingRouteLine line = routeLines.get(0);
                    LogUtils.e(TAG,"大约时间 == " + line.getDuration());
                    int time = line.getDuration();
                    deliveryTime = time*1000;
                    // Example: 1500 s gives hour 0 and "约25分钟"; 4500 s gives hour 1 with 900 s
                    // left, so "约1小时15分钟".
                    int hour = time/3600;
                    if(hour == 0){
                        tvTime.setText("约"+time/60+"分钟");
                    }else{
                        tvTime.setText("约"+hour+"小时"+time%3600/60+"分钟");
                    }
                }
            }
        });
    }

    /**
     * 获取数据
     */
    private void getOptionData(){
        options1Items = GetTimeAndDate.getTitles();
        options1Items2 = GetTimeAndDate.getToDay();
        // Replaces the first hour label so that index 0 means immediate pickup, which
        // onOptionsSelect checks.
        options1Items2.set(0,"立即发单");
        options1Items3 = GetTimeAndDate.getToDayBranch();
        deliveryTimeList = new ArrayList<>();
        // The list position must match the index used in onOptionsSelect, since deliveryTime is
        // computed from the position, not from the number stored in each item.
        deliveryTimeList.add(new DeliveryTime(0,"不限"));
        deliveryTimeList.add(new DeliveryTime(1,"2小时之内"));
        deliveryTimeList.add(new DeliveryTime(2,"4小时之内"));
        deliveryTimeList.add(new DeliveryTime(3,"6小时之内"));
        deliveryTimeList.add(new DeliveryTime(4,"8小时之内"));
    }

    /**
     * 发布
     */
    private void initiateOrder() {
        initiateName = tvInitiateName.getText().toString().trim();
        initiateMobile = tvInitiateMobile.getText().toString().trim();
        chargeName = tvChargeName.getText().toString().trim();
        chargeMobile = tvChargeMobile.getText().toString().trim();
        map.clear();
        map.put("seq", LoginUtil.getSeq(mContext));
        // Immediate pickup sends an empty string; a chosen time is sent in whole seconds, e.g.
        // 90,000 ms as 90.
        map.put("bookingTime",issuanceOfTime==0?"":issuanceOfTime/1000);
        map.put("orderType",1);
        map.put("orderAmount",orderAmount);
        map.put("pickupCode",sbIsSendPickUpCode.isChecked()?1:0);//是否发送提货码  1:发送提货码，0：不发送提货码
        map.put("remarks",etRemark.getText().toString().trim());
        map.put("freightDistance",distance);//距离
        // expectTime is in seconds: 0 with no window, otherwise the window added to now for an
        // immediate pickup or to the booked time. Example: immediate pickup with a 2-hour window
        // sends now/1000 + 7200.
        if(deliveryTime == 0){
            map.put("expectTime",0);
        }else{
            if(issuanceOfTime == 0){
                map.put("expectTime",(System.currentTimeMillis()+deliveryTime)/1000);
            }else{
                map.put("expectTime",(issuanceOfTime+deliveryTime)/1000);
            }
        }

        // Under a swap the pickup card shows the charge set, so that set is sent as the take side
        // and the initiate set as the receive side. Positions go as "lng,lat" strings.
        if(isTransition){
            map.put("takePosition",chargeLng +","+chargeLat);
            map.put("takeContact",chargeName);//接货联系人
            map.put("takeContactPhone",chargeMobile);//接货人联系电话
            map.put("takeAddress",charAddr);//取货地址
            map.put("receivePosition",initiateLng +","+initiateLat);
            map.put("receiveContact",initiateName);//收货人
            map.put("receiveContactPhone",initiateMobile);//收货人号码
            map.put("receiveAddress",initAddr);//收货地址
        }else{
            map.put("takePosition",initiateLng +","+initiateLat);
            map.put("takeContact",initiateName);//接货联系人
            map.put("takeContactPhone",initiateMobile);//接货人联系电话
            map.put("takeAddress",initAddr);//取货地址
            map.put("receivePosition",chargeLng +","+chargeLat);
            map.put("receiveContact",chargeName);//收货人
            map.put("receiveContactPhone",chargeMobile);//收货人号码
            map.put("receiveAddress",charAddr);//收货地址
        }
        map.put("goodsWeight",weight);//公斤
        map.put("takeStreetCode","124683");
        // Both strings only feed the two log lines below; nothing is sent from them.
        String selectedTime = TimeUtil.getMinTime(issuanceOfTime);
        String currentTime = TimeUtil.getMinTime(issuanceOfTime+deliveryTime);
        LogUtils.e(TAG,"selectedTime == "+selectedTime);
        LogUtils.e(TAG,"currentTime == "+currentTime);
        posted();
    }

    /**
     * 获取订单金额
     *
     */
    private void getOrderAmount(int flag) {
        if(isInitiateSelect && isChargeSelect){
            promptDialog.showLoading("正在加载...");
            // Recomputed on every call so the release checks and freightDistance use the current
            // places, e.g. a LngLatUtil result of 4800 is stored as 4.8 and passes the limit of 5.
            distance = LngLatUtil.getDistance(initiateLng,initiateLat,chargeLng,chargeLat)/1000.0;
            String httpUrl;
            if(flag == 0){
                httpUrl = "http://logistics.errands.example:20881/trades/priceList/getExpress?distance="+distance+"&weight="+etWeight.getText().toString().trim();
            }else{
                httpUrl = "http://logistics.errands.example:20881/trades/priceList/getExpress?distance="+distance+"&weight="+weight;
            }
            LogUtils.e(TAG,"url == "+httpUrl);
            HttpInfo info = HttpInfo.Builder().setUrl(httpUrl).setRequesParamsType(RequestType.GET_URL)
                    .setRequestId(0)
                    .setGson(getMyGson())
                    .setRequestTag("initiateorderorderamount")
                    .build();
            // Asynchronous: the answer returns in onExecuteSSuccess under request id 0, while the
            // route search below runs alongside it.
            OkHttpUtil.Builder().build().doAsync(info, this);

            // Shows the distance at once and clears the time until the route callback fills it in.
            rlDisAndTime.setVisibility(View.VISIBLE);
            tvDistance.setText(UIHelper.getDistance(distance));
            tvTime.setText("");
            getErrandDistanceTime(initiateLng,initiateLat,chargeLng,chargeLat);
        }else{
            // Without both sides there is no price, but a weight confirmation still stores and
            // shows the normalised weight, e.g. 3 becomes 5 and 8 stays 8.
            if(flag == 0){
                int currentWeight = Integer.valueOf(etWeight.getText().toString().trim());
                if(currentWeight <= 5){
                    weight = 5;
                    tvWeight.setText("5公斤以内");
                }else{
                    weight = currentWeight;
                    tvWeight.setText(weight+"公斤");
                }
            }
        }
    }

    /**
     * 发布
     */
    private void posted() {
        promptDialog.showLoading("正在发布...");
        String httpUrl = "http://logistics.errands.example:23881/v1/orders/createOrder";
        LogUtils.e(TAG,"url == "+httpUrl);
        LogUtils.e(TAG,"map == "+map.toString());
        HttpInfo info = HttpInfo.Builder().setUrl(httpUrl).setRequesParamsType(RequestType.POST_JSON)
                .setRequestId(1)
                .setGson(getMyGson())
                .addParamJson(getMyGson().toJson(map))
                .setRequestTag("initiateorderposted")
                .build();
        OkHttpUtil.Builder().build().doAsync(info, this);

    }

    /**
     * order支付
     */
    private void orderPay2() {
        promptDialog.showLoading("正在支付...");
        String httpUrl = "http://logistics.errands.example:23881/trade/orderPay";
        LogUtils.e(TAG,"url == "+httpUrl);
        LogUtils.e(TAG,"map == "+map.toString());
        HttpInfo info = HttpInfo.Builder().setUrl(httpUrl).setRequesParamsType(RequestType.POST_JSON)
                .setRequestId(3)
                .setGson(getMyGson())
                .addParamJson(getMyGson().toJson(map))
                .setRequestTag("orderallorderpay")
                .build();
        OkHttpUtil.Builder().build().doAsync(info, this);
    }

    /**
     * order支付
     */
    private void orderPay() {
        promptDialog.showLoading("正在支付...");
        // orderId is set by a successful creation response before this is called from there.
        String httpUrl = "http://payments.errands.example/api/GHT/SearchOrderStatus?comefrom=10008&orderNo="+orderId+"&busiMode=0";
        LogUtils.e(TAG,"url == "+httpUrl);
        LogUtils.e(TAG,"map == "+map.toString());
        HttpInfo info = HttpInfo.Builder().setUrl(httpUrl).setRequesParamsType(RequestType.GET_URL)
                .setRequestId(2)
                .setGson(getMyGson())
                .setRequestTag("initiateorderorderpay")
                .build();
        OkHttpUtil.Builder().build().doAsync(info, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        etRemark.setSaveEnabled(false);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mSearch != null) {
            mSearch.destroy();
        }
        super.onDestroy();
    }
}
