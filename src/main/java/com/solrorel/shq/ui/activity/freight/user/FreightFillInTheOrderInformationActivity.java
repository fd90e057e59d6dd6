package com.solrorel.shq.ui.activity.freight.user;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.freight.FreightOrderDetail;
import com.solrorel.shq.bean.freight.PriceDetailBean;
import com.solrorel.shq.bean.runningerrands.RECommonRoute;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.freight.FreightCarType;
import com.solrorel.shq.ui.activity.freight.FreightMyRates;
import com.solrorel.shq.utils.LngLatUtil;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.TimeUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.utils.freight.CustomMap;
import com.solrorel.shq.utils.freight.GetTimeAndDate;
import com.solrorel.shq.widget.runningerrands.SwitchButton;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * 货物运输订单页面
 */

public class FreightFillInTheOrderInformationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the pickup (deliverGoods*) picker; the picker's result is routed back here
     * in onActivityResult.
     */
    private static final int SELETED_START_LOCATION = 100;//获取起点地址别名
    /**
     * Request code for the delivery (goodsReceipt*) picker; onViewClicked also uses the literal
     * 200 for this request.
     */
    private static final int SELETED_END_LOCATION = 200;//获取终点地址别名

    ImageView ivBack;
    Button btnOrderNextStep;
    CheckBox btnOrderTransportAgreement;
    RelativeLayout rlTitle;
    TextView tvTitle;
    ImageView imageView2;

    LinearLayout llUnselectedStart;
    LinearLayout llSelectedStart;

    LinearLayout llUnselectedEnd;
    LinearLayout llSelectedEnd;

    EditText etOrderNoteInformation;
    TextView tvOrderUseTheCarImmediately;
    SwitchButton sbOrderSendAHarvestCodeToAContact;

    LinearLayout llMotorcycleType;
    TextView tvMotorcycleType;
    TextView tvOrderGoodsInformation;
    TextView tvOrderAdditionalDemand;
    TextView tvOrderCommonRoute;
    TextView tvPriceDetail;

    TextView tvOrderChargeStandard;
    TextView tvOrderAgreement;
    TextView tvOrderPrice;
    TextView tvOrderPriceIcon;

    TextView tvOrderStartLocation;
    TextView tvOrderStartName;
    TextView tvOrderStartPhone;

    TextView tvOrderEndLocation;
    TextView tvOrderEndName;
    TextView tvOrderEndPhone;

    TextView tv_transform;


    /**
     * Read from the "type" extra, defaulting to -999; only the value 1 makes the vehicle-type row
     * visible.
     */
    private int type;
    /**
     * Rebuilt on every tap of the booking-time row, so the wheels always start at position 0,0,0.
     */
    private OptionsPickerView pvOptions;
    /**
     * Three picker columns from initData. Position 0 of the second column means "now"; the other
     * positions are hour slots. The third column steps in ten-minute units, as the arithmetic in
     * setPickerView shows.
     */
    List<String> options1Items;
    List<String> options1Items2;
    List<String> options1Items3;

    /**
     * Registered in initView through register() and unregistered in onDestroy; it closes this page
     * when the close-order broadcast arrives.
     */
    private InnerBroadReceiver receiver;

    //-------------Dialog-------------
    AlertDialog dialog2;
    /**
     * Views of the exit-confirmation dialog, looked up once when backShowMyDialog first builds it.
     */
    TextView tvPositive;
    TextView tvNegative;
    TextView tvMessage;
    /**
     * Pattern "#.00" rounds the distance to two decimals before it is put in the price URL.
     */
    private DecimalFormat df;

    /**
     * Pickup-side data. It is always stored here, whichever on-screen row (start or end) shows it
     * at the moment.
     */
    private String deliverGoodsAddress = "";//取货地址
    private String deliverGoodsStreet = "";//街道地址
    private String deliverGoodsName = "";//取货人名称
    private String deliverGoodsMobile = "";//取货人电话
    private String deliverGoodsDetailedAddress = "";//发货详细地址

    /**
     * Delivery-side data. calculateFailureToReselectAddress empties these after a failed estimate,
     * and the pickers and setData refill them.
     */
    private String goodsReceiptAddress = "";//送货地址
    private String goodsReceiptStreet = "";//街道地址
    private String goodsReceiptName = "";//送货人名称
    private String goodsReceiptDetailedAddres = "";//收货详细地址
    private String goodsReceiptMobile = "";//送货人电话

    //经纬度
    private double deliverGoodsLng;//取货经度
    /**
     * Coordinates come from the picker extras or are parsed from "lng,lat" strings; they default
     * to 0 when an extra is missing.
     */
    private double deliverGoodsLat;//取货纬度

    /**
     * A value of 0 doubles as "no delivery point chosen yet". The pickup-picker branch only
     * estimates a price when this is non-zero, and calculateFailureToReselectAddress resets it to
     * 0.
     */
    private double goodsReceiptLng;//收货经度
    private double goodsReceiptLat;//收货纬度
    //订单备注
    private String remarks = "";
    /**
     * Empty means "use the vehicle now". Otherwise it holds the chosen time in epoch milliseconds
     * as a string, and it is sent as bookingTime.
     */
    private String carTime = "";
    /**
     * Codes of the chosen extra services, as returned by the extra-demand screen or the old order.
     * getEstimatThePrice turns an empty value into "0" and stores it back.
     */
    private String additionalDemand = "";//额外需求
    private String additionalDemandContent = "";
    /**
     * Straight-line distance between the two points after dividing getDistance's result by 1000;
     * it is sent as freightDistance and also used in the price URL.
     */
    private double distance;

    /**
     * 0, 1 or 2. In the goods-info result, any other value gets the third label.
     */
    private int goodsType = 0;
    private String goodsTypeContext;
    /**
     * Kept in the unit the goods screen uses. It is multiplied by 1000 when sent, and the old
     * order's weight is divided by 1000 when loaded.
     */
    private double goodsWeight = 0;
    private String goodsInformationMassGoods = "";
    /**
     * Display pieces for the goods summary; each is either empty or carries its own comma
     * separator.
     */
    private String goodsWeight2 = "";
    private String goodsInformationMassGoods2 = "";
    private int goodsnnumberOfLarge;//大件数量
    private String goodsnnumberOfLarge2 = "";//大件数量字符串
    private long addrId; //收货地址id


    //车辆信息
    private int carTypeId; //车型id
    private String carTypeIdDesc;//车型中文
    private String cargoSpace;//货厢 长*宽*高
    private String carLoad; //载重
    private String carTypeContext;//选择的车型的车型名称
    /**
     * Filled from a successful price response or from an old order, and sent as freightCost.
     */
    private String freightCost;

    /**
     * When true, the start row shows the delivery-side data and the end row shows the pickup-side
     * data. The pickers are opened crosswise, and at submit the take and receive values are
     * swapped.
     */
    private boolean isTransition;//是否需要交换地址（true:交换，false不交换）

    //mHandlrer 价格计算
    private PriceDetailBean priceDetailBean;//提交订单时获取计算价格详情

    /**
     * When non-empty, initView loads this order so the user can place it again.
     */
    private String orederId;//重新下单时的订单id
    /**
     * Reused for every submit; it is cleared first so no key from an earlier attempt survives.
     */
    Map<String, Object> map = new HashMap<String, Object>();
    private String TAG = "FreightFillInTheOrderInformationActivity";
    /**
     * Taken from the price response's amount, or from the old order until a new estimate arrives.
     */
    private double orderAmount;
    /**
     * Set back to null when the order-detail response carries a code other than 200.
     */
    private FreightOrderDetail detail;
    private long userType;
    protected PromptDialog promptDialog;
    /**
     * Shared response handler for both GETs. The request tag tells the responses apart: 0 is a
     * price estimate and 1 is an old order's details.
     */
    ResponseHandler mHandlrer = new ResponseHandler(new CallBack() {
        @Override
        public void onDownloading(int progress) throws Exception {

        }

        @Override
        public void onOkhttpFail(int tag, String result) throws Exception {
            // A transport failure only shows a toast. The chosen addresses stay, unlike in
            // onExecuteFail.
            ToastUtils.makeText(mContext, "价格计算失败，请重新选择信息");
            Log.e("tag", "onOkhttpFail---------result=" + result);
        }

        @Override
        public void onExecuteFail(int tag, String result) throws Exception {
            Log.e("tag", "onExecuteFail---------result=" + result);
            // An execution failure clears the delivery point, price and extra services, so the
            // user has to pick the route again.
            calculateFailureToReselectAddress("价格计算失败，请重新选择信息");
        }

        @Override
        public void onExecuteSSuccess(int tag, String result) throws Exception {
            Gson gson = new Gson();
            Log.e("tag", "result=" + result);
            if (tag == 0) {
                // The bean is kept even when its code is not 200, so the price-detail screen gets
                // whatever was parsed last.
                priceDetailBean = gson.fromJson(result, PriceDetailBean.class);
                if (priceDetailBean.getCode() == 200) {
                    // On code 200 the price, freight cost, order amount and vehicle name that are
                    // later sent with the order are all overwritten from this response.
                    tvOrderPriceIcon.setVisibility(View.VISIBLE);
                    tvOrderPrice.setText(priceDetailBean.getData().getAmount() + "");
                    freightCost = priceDetailBean.getData().getFreightCost()+"";
                    orderAmount=priceDetailBean.getData().getAmount();
                    carTypeContext=priceDetailBean.getData().getVehicle();
                    promptDialog.dismiss();
                } else {
                    calculateFailureToReselectAddress("价格计算失败，请重新选择信息");
                }

            } else if (tag == 1) {
                // Old-order response for the "order again" flow.
                detail = gson.fromJson(result, FreightOrderDetail.class);
                if (detail != null) {
                    // Only a 200 code refills the form; any other code drops the detail without a
                    // message.
                    if (detail.getCode() == 200) {
                        LogUtils.e(TAG, "detail =====" + detail.toString());
                        System.out.println("----------" + result);
                        setData();
                    } else {
                        detail = null;
                    }
                } else {
                    // Runs when Gson returns null for the body, for example an empty response.
                    Toast.makeText(mContext, "再次下单失败,请重新尝试", Toast.LENGTH_SHORT).show();
                }

            }
        }
    });


    @Override
    protected int getLayoutId() {
        return R.layout.activity_fill_in_the_order_information;
    }

    /**
     * Copies the launch extras. A null bundle leaves every field at its default, so type stays 0
     * and the vehicle row stays hidden.
     */
    @Override
    public boolean initBundle(Bundle parms) {

        if (parms != null) {
            orederId = parms.getString("orderId");
            // -999 marks a missing type; only 1 has an effect in initView.
            type = parms.getInt("type", -999);
            carTypeId = parms.getInt("carTypeId", 0);
            carTypeIdDesc = parms.getString("carTypeIdDesc");
            carLoad = parms.getString("carLoad");
            cargoSpace = parms.getString("cargoSpace");
        }
        return super.initBundle(parms);
    }


    /**
     * Registers the close receiver first, then styles the link texts, then starts the old-order
     * load when an order id is present. The motorcycle-type row is shown only for type 1.
     */
    @Override
    protected void initView() {
        register();
        df = new DecimalFormat("#.00");
        tvTitle.setText("填写订单信息");
        setInitView();
        // Starts the asynchronous tag-1 request; setData runs only after the response arrives.
        if (!TextUtils.isEmpty(orederId)) {
            goDownAgain();
        }
        if (type == 1) {//摩托车
            llMotorcycleType.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(carTypeIdDesc)) {
            tvMotorcycleType.setText(carTypeIdDesc);
        }
        // Created last, after any old-order request has already been started.
        promptDialog = new PromptDialog(this);
    }

    /**
     * Listens for one action. Every matching broadcast finishes this activity through
     * InnerBroadReceiver.
     */
    private void register() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("TO_CLOSE_THE_ORDER_PAGE_SUCCESSFULLY");//关闭订单页面
        receiver = new InnerBroadReceiver();
        this.registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        // The receiver must be unregistered here because register() is called on every initView.
        super.onDestroy();
        unregisterReceiver(receiver);
    }
    /**
     * Colours and makes clickable fixed character ranges counted from the end of each layout text.
     * The charge-standard text needs at least 7 characters and the agreement text at least 10, or
     * setSpan throws. For a 20-character standard text, characters 13 to 16 become the link.
     */
    private void setInitView() {
        String standard = tvOrderChargeStandard.getText().toString().trim();
        String agreement = tvOrderAgreement.getText().toString().trim();

        SpannableStringBuilder builder = new SpannableStringBuilder(standard);
        // Range is the fourth-to-last through the seventh-to-last character, end exclusive at
        // length-3.
        builder.setSpan(new ForegroundColorSpan(Color.RED), standard.length() - 7, standard.length() - 3, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvOrderChargeStandard.setMovementMethod(LinkMovementMethod.getInstance());
        // LinkMovementMethod is set before the text so the ClickableSpan gets touch events.
        builder.setSpan(new TextClick(), standard.length() - 7, standard.length() - 3, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvOrderChargeStandard.setText(builder);

        SpannableStringBuilder builder2 = new SpannableStringBuilder(agreement);
        // The last ten characters of the agreement text become the link.
        builder2.setSpan(new ForegroundColorSpan(Color.RED), agreement.length() - 10, agreement.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvOrderAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        builder2.setSpan(new TextClick(), agreement.length() - 10, agreement.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvOrderAgreement.setText(builder2);
    }


    /**
     * Loads the three picker columns that setPickerView later indexes with the wheel positions.
     */
    @Override
    protected void initData() {
        options1Items = GetTimeAndDate.getTitles();
        options1Items2 = GetTimeAndDate.getToDay();
        options1Items3 = GetTimeAndDate.getToDayBranch();

    }

    /**
     * Click dispatcher for the form's views. For the start and end rows, isTransition decides
     * which side's data goes to the picker and which request code comes back.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_order_next_step://提交订单
                judgementCondition();
                break;
            case R.id.ll_selected_start://起点别名(同一去正常去发货页面，反之，将收货地址作为发货起点)
                // While swapped, the start row shows the delivery side, so the delivery picker
                // (code 200) opens with its current values.
                if (isTransition) {
                    Intent startIntent = new Intent(this, FreightSelectionPositionInformationActivity.class);
                    startIntent.putExtra("address", goodsReceiptAddress);
                    startIntent.putExtra("name", goodsReceiptName);
                    startIntent.putExtra("phone", goodsReceiptMobile);
                    startIntent.putExtra("detailedAddress", goodsReceiptDetailedAddres);//详细地址
                    startIntent.putExtra("lng", goodsReceiptLng);
                    startIntent.putExtra("lat", goodsReceiptLat);
                    startIntent.putExtra("type", 1);
                    // The literal 200 equals SELETED_END_LOCATION, so the result lands in that
                    // branch of onActivityResult.
                    startActivityForResult(startIntent, 200);
                    LogUtils.e(TAG, "detailedAddress ==" + goodsReceiptDetailedAddres);
                } else {
                    Intent startIntent = new Intent(this, FreightSelectionPositionInformationActivity.class);
                    startIntent.putExtra("address", deliverGoodsAddress);
                    startIntent.putExtra("name", deliverGoodsName);
                    startIntent.putExtra("phone", deliverGoodsMobile);
                    startIntent.putExtra("detailedAddress", deliverGoodsDetailedAddress);//详细地址
                    startIntent.putExtra("lng", deliverGoodsLng);
                    startIntent.putExtra("lat", deliverGoodsLat);
                    startIntent.putExtra("type", 0);
                    startActivityForResult(startIntent, 100);
                    LogUtils.e(TAG, "detailedAddress ==" + deliverGoodsDetailedAddress);
                }

                break;
            case R.id.ll_selected_end://终点别名(同一去收货页面位置，反之将收货地址作为发货位置)
                // A delivery point can only be picked after a pickup address exists, because the
                // distance and price need both points.
                if ("".equals(deliverGoodsAddress)) {
                    ToastUtils.makeText(this, "请先选择发货地址");
                } else {
                    if (isTransition) {
                        Intent startIntent = new Intent(this, FreightSelectionPositionInformationActivity.class);
                        startIntent.putExtra("address", deliverGoodsAddress);
                        startIntent.putExtra("name", deliverGoodsName);
                        startIntent.putExtra("phone", deliverGoodsMobile);
                        startIntent.putExtra("detailedAddress", deliverGoodsDetailedAddress);//详细地址
                        startIntent.putExtra("lng", deliverGoodsLng);
                        startIntent.putExtra("lat", deliverGoodsLat);
                        startIntent.putExtra("type", 0);
                        startActivityForResult(startIntent, 100);
                        LogUtils.e(TAG, "detailedAddress ==" + deliverGoodsDetailedAddress);
                    } else {
                        Intent startIntent = new Intent(this, FreightSelectionPositionInformationActivity.class);
                        startIntent.putExtra("address", goodsReceiptAddress);
                        startIntent.putExtra("name", goodsReceiptName);
                        startIntent.putExtra("phone", goodsReceiptMobile);
                        startIntent.putExtra("detailedAddress", goodsReceiptDetailedAddres);//详细地址
                        startIntent.putExtra("lng", goodsReceiptLng);
                        startIntent.putExtra("lat", goodsReceiptLat);
                        startIntent.putExtra("type", 1);
                        startActivityForResult(startIntent, 200);
                        LogUtils.e(TAG, "detailedAddress ==" + goodsReceiptDetailedAddres);
                    }

                }
                break;
            case R.id.tv_transform://地址转换
                // Only flips the flag and redraws the two rows from the unchanged fields. No new
                // estimate is requested, and the real swap of take and receive happens in
                // fillInTheOrderInformation.
                if (isTransition) {//如果需要起点和终点需要交换位置
                    tvOrderStartLocation.setText(deliverGoodsAddress + deliverGoodsDetailedAddress);
                    tvOrderStartName.setText(deliverGoodsName);
                    tvOrderStartPhone.setText(deliverGoodsMobile);
                    tvOrderEndLocation.setText(goodsReceiptAddress + goodsReceiptDetailedAddres);
                    tvOrderEndName.setText(goodsReceiptName);
                    tvOrderEndPhone.setText(goodsReceiptMobile);
                    isTransition = false;
                } else {//终点和起点 数据互换
                    tvOrderStartLocation.setText(goodsReceiptAddress + goodsReceiptDetailedAddres);
                    tvOrderStartName.setText(goodsReceiptName);
                    tvOrderStartPhone.setText(goodsReceiptMobile);
                    tvOrderEndLocation.setText(deliverGoodsAddress + deliverGoodsDetailedAddress);
                    tvOrderEndName.setText(deliverGoodsName);
                    tvOrderEndPhone.setText(deliverGoodsMobile);
                    isTransition = true;
                }
                break;
            case R.id.iv_back://返回
                // Same confirmation as the hardware back key, handled in onKeyDown.
                backShowMyDialog();
                break;
            case R.id.ll_motorcycle_type://车辆类型
                Intent intent1 = new Intent(this, FreightCarType.class);
                // Result code 1113 is handled in onActivityResult, which re-estimates the price
                // for the new vehicle.
                startActivityForResult(intent1, 1113);
                break;
            case R.id.tv_order_goods_information://货物信息
                // Passes the current goods values so the goods screen opens prefilled; request
                // code 60116 brings them back.
                Intent intent = new Intent(this, FreightGoodsInformationAcitivity.class);
                intent.putExtra("carLoad", carLoad);
                intent.putExtra("cargoSpace", cargoSpace);
                intent.putExtra("Type", goodsType);
                intent.putExtra("Weight", goodsWeight);
                intent.putExtra("MassGoods", goodsInformationMassGoods);
                intent.putExtra("nnumberOfLargeItems", goodsnnumberOfLarge);
                startActivityForResult(intent, 60116);
                break;
            case R.id.tv_order_additional_demand://额外需求
                // Extra services change the price, so both addresses must be chosen first.
                if (!"".equals(deliverGoodsAddress) && !"".equals(goodsReceiptAddress)) {
                    Intent intent11 = new Intent(this, FreightAdditionalDemandActivity.class);
                    intent11.putExtra("additionalDemand", additionalDemand);
                    startActivityForResult(intent11, 60117);
                } else {
                    ToastUtils.makeText(this, "请先选择地址");
                }
                break;
            case R.id.tv_order_common_route://常用路线
                Intent intent2 = new Intent(this, FreightCommonRouteActivity.class);
                // Request code 60118 brings back a saved route that fills both rows.
                intent2.putExtra("userType", 0);
                startActivityForResult(intent2, 60118);
                break;
            case R.id.tv_order_use_the_car_immediately://立即用车
                setPickerView();
                break;
            case R.id.tv_price_detail://价格明细
                // Only the delivery address is checked. The bean may still be null if no estimate
                // has been parsed yet.
                if ("".equals(goodsReceiptAddress)) {
                    ToastUtils.makeText(this, "选择地址后才能查看价格明细");
                } else {
                    Intent priceDetail = new Intent(this, FreightPriceDetailsActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("priceDetailBean", priceDetailBean);
                    priceDetail.putExtra("distance",distance);
                    priceDetail.putExtras(bundle1);
                    startActivity(priceDetail);
                }
                break;
            default:
                break;
        }
    }

    //---------用车时间选择
    private void setPickerView() {
        // Builds a three-wheel picker. Choosing wheel-2 position 0 means "now" and clears carTime.
        // Any other choice stores an epoch time when it lies in the future, and otherwise shows a
        // toast and keeps the previous time.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String content = options1Items.get(options1)
                        + options1Items2.get(options2)
                        + options1Items3.get(options3);

                // Position 0 of the middle column is the "use now" entry; its own label is shown
                // and bookingTime is sent empty.
                if (options2 == 0) {
                    tvOrderUseTheCarImmediately.setText(options1Items2.get(options2));
                    carTime="";
                    LogUtils.e(TAG,"carTime =="+carTime);

                } else {
                    // The offset is options1 days, plus options2-1 hours, plus options3 ten-minute
                    // steps, added to TimeUtil.getDateTime(now). For options1=1, options2=3,
                    // options3=2 this adds 86,400,000 + 7,200,000 + 1,200,000 = 94,800,000 ms. The
                    // products are computed in int, so they stay exact only while options1 is
                    // below 25.
                    long minTime = TimeUtil.getDateTime(System.currentTimeMillis()) + options1 * 24 * 60 * 60 * 1000 +
                            (options2 - 1) * 60 * 60 * 1000 + options3 * 10 * 60 * 1000;
                    TimeUtil.getMinTime(minTime);//用车时间
                    TimeUtil.getMinTime(System.currentTimeMillis());//当前时间

                    // A time that is not later than now is rejected. carTime then keeps its old
                    // value and the label is not updated.
                    if (minTime > System.currentTimeMillis()) {
                        carTime = minTime + "";
                        tvOrderUseTheCarImmediately.setText(content);
                    } else {
                        ToastUtils.makeText(FreightFillInTheOrderInformationActivity.this, "用车时间不能小于当前时间");
                    }
                    LogUtils.e(TAG,"content =="+content);
                    LogUtils.e(TAG,"carTime =="+carTime);
                    LogUtils.e(TAG,"getDayTimeyyyyMMddHHmmss =="+TimeUtil.getDayTimeyyyyMMddHHmm(minTime));
                }


            }
        })

                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字

                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setSubmitColor(Color.parseColor("#E43A3D"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#E43A3D"))//取消按钮文字颜色
                .setTitleBgColor(Color.parseColor("#eeeeee"))//顶部背景色
                .setBgColor(Color.WHITE)//滚轮背景色
                .setContentTextSize(18)//滚轮文字大小
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss default true
                .build();


        // The picker is filled with the three columns loaded in initData, in the same order the
        // listener indexes them.
        pvOptions.setNPicker(options1Items, options1Items2, options1Items3);

        pvOptions.show();
    }

    //---------退出Dialog
    private void backShowMyDialog() {
        // The dialog is built once and reused. The first call shows it before setContentView so
        // the custom layout replaces the content AlertDialog installs when it is first shown.
        if (dialog2 == null) {
            dialog2 = new AlertDialog.Builder(FreightFillInTheOrderInformationActivity.this).create();
            dialog2.show();
            View view = LayoutInflater.from(FreightFillInTheOrderInformationActivity.this).inflate(R.layout.dialog_freight_order_detail_call, null);
            dialog2.setContentView(view);
            Window window = dialog2.getWindow();
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is three quarters of the screen, for example 810 px on a 1080 px wide display.
            params.width = (getResources().getDisplayMetrics().widthPixels) * 3 / 4;
            window.setAttributes(params);

            tvPositive = (TextView) view.findViewById(R.id.tv_dialog_freight_positive);
            tvNegative = (TextView) view.findViewById(R.id.tv_dialog_freight_negative);
            tvMessage = (TextView) view.findViewById(R.id.tv_dialog_freight_message);
            tvPositive.setOnClickListener(this);
            tvNegative.setOnClickListener(this);
        }
        // Colours and texts are reapplied on every call, so each reuse of the dialog looks the
        // same.
        tvPositive.setTextColor(Color.parseColor("#666666"));
        tvNegative.setTextColor(Color.parseColor("#666666"));
        tvMessage.setTextColor(Color.parseColor("#666666"));
        tvMessage.setText("退出页面后将不可返回，是否退出？");
        tvPositive.setText("确定");
        tvNegative.setText("取消");
        dialog2.show();
    }

    /**
     * Handles the two buttons of the exit dialog; the form views go through onViewClicked instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_freight_negative://取消
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                break;
            case R.id.tv_dialog_freight_positive://确定
                // Confirming closes both the dialog and the page; cancelling only closes the
                // dialog.
                if (dialog2 != null) {
                    dialog2.dismiss();
                    finish();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The superclass is bypassed for the back key, so the confirmation dialog decides whether
        // the page closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backShowMyDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Checks in order: an end row is filled, the agreement box is ticked, a price is shown, and
     * the two address strings differ. Then it reads the remarks and builds the order. The first
     * failed check shows a toast and stops, and any exception is printed and swallowed.
     */
    private void judgementCondition() {
        try {
            // Tests the end row's text, which shows the pickup side while swapped.
            if ("".equals(tvOrderEndLocation.getText().toString().trim())) {
                ToastUtils.makeText(this, "请先选择地址");
                return;
            }
            if (!btnOrderTransportAgreement.isChecked()) {
                ToastUtils.makeText(this, "请仔细阅读货物运输协议，并勾选同意运输协议");
                return;
            }
            // An empty price text means no successful estimate has arrived since the last reset.
            if ("".equals(tvOrderPrice.getText().toString())) {
                ToastUtils.makeText(this, "还未预估价格，请先择路线需求");
                return;
            }
            // Compares only the base address strings; the detailed parts are not included.
            if (deliverGoodsAddress.equals(goodsReceiptAddress)) {
                ToastUtils.makeText(this, "发货和收货地址不能一样");
                return;
            }
            // Remarks are read from the field only at submit time.
            remarks = etOrderNoteInformation.getText().toString().trim();

            fillInTheOrderInformation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared span for both link texts. It decides what to open from the id of the TextView the
     * span was clicked in.
     */
    private class TextClick extends ClickableSpan {
        @Override
        public void onClick(View view) {
            // The view passed to a ClickableSpan is the TextView hosting it, so its id picks
            // between the agreement page and the rates page.
            switch (view.getId()) {
                case R.id.tv_order_agreement:
                    startActivity(new Intent(FreightFillInTheOrderInformationActivity.this, FreightCargoTransportActivity.class));
                    break;
                case R.id.tv_order_charge_standard:
                    startActivity(new Intent(FreightFillInTheOrderInformationActivity.this, FreightMyRates.class));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Applies results only when resultCode is RESULT_OK. The address branches store the returned
     * point on its own side and show it on the row isTransition assigns. They then recompute
     * distance, and a zero distance resets the delivery side, while a non-zero one starts a new
     * estimate.
     */
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELETED_START_LOCATION://返回选择的起点的位置信息
                    // Swapped case: the pickup data is displayed in the end row, so the end
                    // placeholder is hidden.
                    if (isTransition) {
                        try {
                            llUnselectedEnd.setVisibility(View.GONE);
                            deliverGoodsStreet = data.getStringExtra("street");
                            deliverGoodsAddress = data.getStringExtra("address");
                            deliverGoodsName = data.getStringExtra("name");
                            deliverGoodsMobile = data.getStringExtra("mobile");
                            deliverGoodsDetailedAddress = data.getStringExtra("detailedAddress");//详细地址

                            // A missing detailed address becomes "" so the concatenated labels and
                            // the ";" joins in fillInTheOrderInformation never see null.
                            deliverGoodsDetailedAddress = deliverGoodsDetailedAddress == null ? "" : deliverGoodsDetailedAddress;
                            deliverGoodsLng = data.getDoubleExtra("lng", 0);
                            deliverGoodsLat = data.getDoubleExtra("lat", 0);

                            tvOrderEndLocation.setText(deliverGoodsAddress + deliverGoodsDetailedAddress);
                            tvOrderEndName.setText(deliverGoodsName);
                            tvOrderEndPhone.setText(deliverGoodsMobile);
                            LogUtils.e(TAG, "goodsReceiptLng ==" + goodsReceiptLng);
                            LogUtils.e(TAG, "goodsReceiptLat ==" + goodsReceiptLat);
                            LogUtils.e(TAG, "goodsReceiptDetailedAddres ==" + goodsReceiptDetailedAddres);
                            LogUtils.e(TAG, "zwjdeliverGoodsLng1 ==" + deliverGoodsLng + "," + deliverGoodsLat + ";" + goodsReceiptLng + "," + goodsReceiptLat);

                            // getDistance's result divided by 1000 gives the distance value; for
                            // example 12,345 becomes 12.345.
                            distance = LngLatUtil.getDistance(deliverGoodsLng, deliverGoodsLat, goodsReceiptLng, goodsReceiptLat);
                            distance = distance / 1000;

                            // Identical points give exactly 0, which is treated as the same start
                            // and end and clears the delivery side.
                            if (distance == 0) {
                                calculateFailureToReselectAddress("亲,起点位置和终点位置不能相同!");
                                return;
                            }
                            LogUtils.e(TAG, "distance ==" + distance);
                            getEstimatThePrice();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            llUnselectedStart.setVisibility(View.GONE);
                            deliverGoodsStreet = data.getStringExtra("street");
                            deliverGoodsAddress = data.getStringExtra("address");
                            deliverGoodsName = data.getStringExtra("name");
                            deliverGoodsMobile = data.getStringExtra("mobile");

                            deliverGoodsLng = data.getDoubleExtra("lng", 0);
                            deliverGoodsLat = data.getDoubleExtra("lat", 0);
                            deliverGoodsDetailedAddress = data.getStringExtra("detailedAddress");//详细地址
                            deliverGoodsDetailedAddress = deliverGoodsDetailedAddress == null ? "" : deliverGoodsDetailedAddress;

                            tvOrderStartLocation.setText(deliverGoodsAddress + deliverGoodsDetailedAddress);
                            tvOrderStartName.setText(deliverGoodsName);
                            tvOrderStartPhone.setText(deliverGoodsMobile);

                            LogUtils.e(TAG, "deliverGoodsLng ==" + deliverGoodsLng);
                            LogUtils.e(TAG, "deliverGoodsLng ==" + deliverGoodsLng);
                            LogUtils.e(TAG, "deliverGoodsDetailedAddress ==" + deliverGoodsDetailedAddress);

                            // Estimates only if a delivery point exists, which is shown by its
                            // non-zero longitude; picking a pickup first just stores it.
                            if (goodsReceiptLng != 0) {
                                distance = LngLatUtil.getDistance(deliverGoodsLng, deliverGoodsLat, goodsReceiptLng, goodsReceiptLat);
                                distance = distance / 1000;
                                if (distance == 0) {
                                    calculateFailureToReselectAddress("亲,起点位置和终点位置不能相同!");
                                    return;
                                }
                                getEstimatThePrice();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case SELETED_END_LOCATION://返回选择的终点的位置信息
                    // Swapped case: the delivery data goes to the start row, so the start
                    // placeholder is hidden.
                    if (isTransition) {
                        try {
                            llUnselectedStart.setVisibility(View.GONE);
                            goodsReceiptStreet = data.getStringExtra("street");
                            goodsReceiptAddress = data.getStringExtra("address");
                            goodsReceiptName = data.getStringExtra("name");
                            goodsReceiptMobile = data.getStringExtra("mobile");

                            goodsReceiptLng = data.getDoubleExtra("lng", 0);
                            goodsReceiptLat = data.getDoubleExtra("lat", 0);
                            goodsReceiptDetailedAddres = data.getStringExtra("detailedAddress");//详细地址
                            goodsReceiptDetailedAddres = goodsReceiptDetailedAddres == null ? "" : goodsReceiptDetailedAddres;

                            tvOrderStartLocation.setText(goodsReceiptAddress + goodsReceiptDetailedAddres);
                            tvOrderStartName.setText(goodsReceiptName);
                            tvOrderStartPhone.setText(goodsReceiptMobile);

                            LogUtils.e(TAG, "deliverGoodsLng ==" + deliverGoodsLng);
                            LogUtils.e(TAG, "deliverGoodsLng ==" + deliverGoodsLng);
                            LogUtils.e(TAG, "deliverGoodsDetailedAddress ==" + deliverGoodsDetailedAddress);
                            LogUtils.e(TAG, "zwjdeliverGoodsLng ==" + deliverGoodsLng + "," + deliverGoodsLat + ";" + goodsReceiptLng + "," + goodsReceiptLat);

                            // The longitude was just set from the extra, so this only skips the
                            // estimate when the picker returned 0 or no lng.
                            if (goodsReceiptLng != 0) {
                                distance = LngLatUtil.getDistance(deliverGoodsLng, deliverGoodsLat, goodsReceiptLng, goodsReceiptLat);
                                distance = distance / 1000;
                                if (distance == 0) {
                                    calculateFailureToReselectAddress("亲,起点位置和终点位置不能相同!");
                                    return;
                                }
                                getEstimatThePrice();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            // Normal case: the delivery point goes to the end row and the distance
                            // to the stored pickup point is estimated.
                            llUnselectedEnd.setVisibility(View.GONE);
                            goodsReceiptStreet = data.getStringExtra("street");
                            goodsReceiptAddress = data.getStringExtra("address");
                            goodsReceiptName = data.getStringExtra("name");
                            goodsReceiptMobile = data.getStringExtra("mobile");
                            goodsReceiptDetailedAddres = data.getStringExtra("detailedAddress");//详细地址
                            goodsReceiptDetailedAddres = goodsReceiptDetailedAddres == null ? "" : goodsReceiptDetailedAddres;

                            goodsReceiptLng = data.getDoubleExtra("lng", 0);
                            goodsReceiptLat = data.getDoubleExtra("lat", 0);

                            tvOrderEndLocation.setText(goodsReceiptAddress + goodsReceiptDetailedAddres);
                            tvOrderEndName.setText(goodsReceiptName);
                            tvOrderEndPhone.setText(goodsReceiptMobile);

                            LogUtils.e(TAG, "goodsReceiptLng ==" + goodsReceiptLng);
                            LogUtils.e(TAG, "goodsReceiptLat ==" + goodsReceiptLat);
                            LogUtils.e(TAG, "goodsReceiptDetailedAddres ==" + goodsReceiptDetailedAddres);

                            // If no pickup point had been set, the pickup coordinates are still
                            // 0,0 and the distance is measured from there.
                            distance = LngLatUtil.getDistance(deliverGoodsLng, deliverGoodsLat, goodsReceiptLng, goodsReceiptLat);
                            distance = distance / 1000;
                            if (distance == 0) {
                                calculateFailureToReselectAddress("亲,起点位置和终点位置不能相同!");
                                return;
                            }

                            LogUtils.e(TAG, "distance ==" + distance);
                            getEstimatThePrice();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                // The new vehicle id takes effect in the price URL right away; the summary row
                // shows its description.
                case 1113:// 选择车辆类型
                    carTypeId = data.getIntExtra("carTypeId", 0);
                    carTypeIdDesc = data.getStringExtra("carTypeIdDesc");
                    carLoad = data.getStringExtra("carLoad");
                    cargoSpace = data.getStringExtra("cargoSpace");
                    tvMotorcycleType.setText(carTypeIdDesc);
                    getEstimatThePrice();
                    System.out.println("----------" + carTypeIdDesc + ";" + carLoad + ";" + cargoSpace);
                    break;
                case 60116://货物信息
                    try {
                        // The same extra keys are written when the goods screen is opened, so a
                        // reopened screen shows these values.
                        goodsType = data.getIntExtra("Type", 0);
                        goodsWeight = data.getDoubleExtra("Weight", 0);
                        goodsInformationMassGoods = data.getStringExtra("MassGoods");
                        goodsnnumberOfLarge = data.getIntExtra("nnumberOfLargeItems", 0);
                        // Maps 0 and 1 to their own labels and every other value to the third
                        // label, matching freightType 0, 1 and 2 sent with the order.
                        goodsTypeContext = goodsType == 0 ? "个体户搬家" : (goodsType == 1 ? "公司迁移" : "物料运输");

                        LogUtils.e(TAG, "goodsWeight===" + goodsWeight);
                        LogUtils.e(TAG, "goodsInformationMassGoods===" + goodsInformationMassGoods);
                        LogUtils.e(TAG, "goodsnnumberOfLarge===" + goodsnnumberOfLarge);

                        // Whole weights drop the decimal part: 3.0 gives ",3" and 2.5 gives
                        // ",2.5", while 0 gives "" on the next line.
                        goodsWeight2 = goodsWeight % 1 == 0 ? "," + (int) goodsWeight + "" : "," + goodsWeight + "";
                        goodsWeight2 = goodsWeight == 0 ? "" : goodsWeight2;
                        // The summary is the label followed by only the non-empty pieces, for
                        // example label,2,5,3 for weight 2.0, volume "5" and 3 large items.
                        goodsInformationMassGoods2 = goodsInformationMassGoods == null || "".equals(goodsInformationMassGoods) ? "" : "," + goodsInformationMassGoods;
                        goodsnnumberOfLarge2 = goodsnnumberOfLarge == 0 ? "" : "," + goodsnnumberOfLarge;

                        tvOrderGoodsInformation.setText(goodsTypeContext + goodsWeight2 + goodsInformationMassGoods2 + goodsnnumberOfLarge2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 60117://额外需求
                    try {
                        additionalDemand = data.getStringExtra("additionalDemand");
                        additionalDemandContent = data.getStringExtra("additionalDemandContent");
                        tvOrderAdditionalDemand.setText(additionalDemandContent);
                        LogUtils.e(TAG, "additionalDemand === " + additionalDemand);
                        LogUtils.e(TAG, "additionalDemandContent === " + additionalDemandContent);
                        // With no route chosen the distance is still 0, so the delivery side is
                        // reset instead of requesting a price.
                        if (distance == 0) {
                            calculateFailureToReselectAddress("亲,起点位置和终点位置不能相同!");
                            return;
                        }
                        // The price text is cleared before the request so submit is blocked until
                        // a new estimate succeeds.
                        tvOrderPrice.setText("");
                        getEstimatThePrice();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 60118://常用路线
                    try {
                        // A saved route always fills the rows unswapped, so the flag is reset
                        // before the data is written.
                        isTransition = false;
                        RECommonRoute.DataBean.ListBean commonRouteBean = data.getParcelableExtra("commonRouteBean");
                        LogUtils.e(TAG, "commonRouteBean == " + commonRouteBean.toString());
                        llUnselectedStart.setVisibility(View.GONE);
                        String s = commonRouteBean.getStartPosition();
                        // Positions are "lng,lat" strings. A value without a comma throws here,
                        // and the catch below leaves the remaining fields unchanged.
                        String[] split = s.split(",");
                        double lng = Double.valueOf(split[0]);
                        double lat = Double.valueOf(split[1]);
                        deliverGoodsLng = lng;
                        deliverGoodsLat = lat;

                        deliverGoodsAddress = commonRouteBean.getStartLocation();//发货地址
                        deliverGoodsStreet = "";
                        deliverGoodsName = commonRouteBean.getShipper();
                        deliverGoodsMobile = commonRouteBean.getShipperPhone();
                        // The detailed addresses come as separate extras next to the parcelable
                        // route.
                        String startDetailedAddr = data.getStringExtra("startDetailedAddr");
                        deliverGoodsDetailedAddress = startDetailedAddr == null ? "" : startDetailedAddr;

                        tvOrderStartLocation.setText(deliverGoodsAddress + deliverGoodsDetailedAddress);
                        tvOrderStartName.setText(deliverGoodsName);
                        tvOrderStartPhone.setText(deliverGoodsMobile);
                        LogUtils.e(TAG, "deliverGoodsDetailedAddress ==" + deliverGoodsDetailedAddress);


                        llUnselectedEnd.setVisibility(View.GONE);
                        String endPosition = commonRouteBean.getEndPosition();
                        String[] split2 = endPosition.split(",");
                        double lng2 = Double.valueOf(split2[0]);
                        double lat2 = Double.valueOf(split2[1]);
                        goodsReceiptLng = lng2;
                        goodsReceiptLat = lat2;

                        goodsReceiptAddress = commonRouteBean.getEndLocation();//收货地址
                        goodsReceiptStreet = "";//街道地址
                        goodsReceiptName = commonRouteBean.getReceiver();//送货人名称
                        goodsReceiptMobile = commonRouteBean.getReceiverPhone();//送货人电话
                        String endetailedAddr = data.getStringExtra("endetailedAddr");//收货详细地址
                        goodsReceiptDetailedAddres = endetailedAddr == null ? "" : endetailedAddr;
                        LogUtils.e(TAG, "goodsReceiptDetailedAddres ==" + goodsReceiptDetailedAddres);

                        tvOrderEndLocation.setText(goodsReceiptAddress + goodsReceiptDetailedAddres);
                        tvOrderEndName.setText(goodsReceiptName);
                        tvOrderEndPhone.setText(goodsReceiptMobile);

                        // Same distance rule as the picker branches: divide by 1000 and reject
                        // exactly 0.
                        distance = LngLatUtil.getDistance(deliverGoodsLng, deliverGoodsLat, goodsReceiptLng, goodsReceiptLat);
                        distance = distance / 1000;
                        LogUtils.e(TAG, "distance ==" + distance);
                        System.out.println("------------" + distance);

                        if (distance == 0) {
                            calculateFailureToReselectAddress("亲,起点位置和终点位置不能相同!");
                            return;
                        }
                        // The old price is cleared so a failed estimate cannot leave a stale
                        // amount that passes the submit check.
                        tvOrderPrice.setText("");
                        getEstimatThePrice();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds the order request from the current fields and opens the confirmation screen. While
     * swapped, each take-side key gets the goodsReceipt* values and each receive-side key gets the
     * deliverGoods* values, and the coordinate extras are swapped the same way.
     */
    private void fillInTheOrderInformation() {
        // The map is a reused field, so clearing it keeps earlier keys out of this order.
        map.clear();
        map.put("seq", LoginUtil.getSeq(mContext));
        map.put("bookingTime", carTime);//主动发单时间(一键发单（主动发单）用车时间。传字符串)
        map.put("orderType", 0);//订单类型 0：主动 1：竞价
        // Holds the amount from the latest successful estimate, or the old order's amount before
        // one arrives.
        map.put("orderAmount", orderAmount);//订单金额 单位为元，固定结构必传，如不需要可传0
        map.put("extra", additionalDemand);//额外需求,9:搬运，10:返程,11:拍照回单,12:纸质回单,13:小推车，传字符串(2,3,4,5,6,7,8.)
        map.put("pickupCode", sbOrderSendAHarvestCodeToAContact.isChecked() ? 1 : 0);//是否需要取货码  0:不需要，1:需要
        map.put("remarks", remarks);//订单备注
        map.put("freightType", goodsType);//物品类型  0:个体户搬家  1:公司迁移 2:物料运输
        map.put("freightCost", freightCost);//"运费（元）“
        map.put("freightDistance", distance);//路程（公里），传数字
        map.put("expectTime", "");//期望到达时间，格式为（时间戳） 传起那种字符串
        // Converts back to the unit the server uses; 1.5 becomes 1500.0. setData divides by the
        // same factor.
        map.put("goodsWeight", goodsWeight * 1000);//货物重量
        map.put("maxVolume", goodsInformationMassGoods);//货物最大体积
        map.put("maxVolumeNumber", goodsnnumberOfLarge);//大件数量
        map.put("maxWide", "");//货物最大宽
        map.put("maxHigh", "");//货物最大高
        // Positions are written as "lng,lat". setData and the saved-route branch split on that
        // comma when reading them back.
        if (isTransition) {//如果需要起点和终点需要交换位置
            map.put("takePosition", goodsReceiptLng + "," + goodsReceiptLat);//取货经纬度(取货人经度,取货人纬度)
            map.put("takeContact", goodsReceiptName);//取货联系人
            map.put("takeContactPhone", goodsReceiptMobile);//取货人联系方式
            map.put("receivePosition", deliverGoodsLng + "," + deliverGoodsLat);//收货经纬度(收货人经度,收货人纬度)
            map.put("receiveContact", deliverGoodsName);//收货联系人
            map.put("receiveContactPhone", deliverGoodsMobile);//送货人联系方式
            // A non-empty detailed part is joined with ";", for example "A;B". setData splits on
            // ";" to recover both parts when reordering.
            map.put("takeAddress", goodsReceiptDetailedAddres.length() > 0 ? goodsReceiptAddress + ";" + goodsReceiptDetailedAddres : goodsReceiptAddress);//取货地址
            map.put("receiveAddress", deliverGoodsDetailedAddress.length() > 0 ? deliverGoodsAddress + ";" + deliverGoodsDetailedAddress : deliverGoodsAddress);//收货地址
        } else {//不需要交换起点和终点的位置
            map.put("takePosition", deliverGoodsLng + "," + deliverGoodsLat);//取货经纬度(取货人经度,取货人纬度)
            map.put("takeContact", deliverGoodsName);//取货联系人
            map.put("takeContactPhone", deliverGoodsMobile);//取货人联系方式
            map.put("receivePosition", goodsReceiptLng + "," + goodsReceiptLat);//收货经纬度(收货人经度,收货人纬度)
            map.put("receiveContact", goodsReceiptName);//收货联系人
            map.put("receiveContactPhone", goodsReceiptMobile);//送货人联系方式
            map.put("takeAddress", deliverGoodsDetailedAddress.length() > 0 ? deliverGoodsAddress + ";" + deliverGoodsDetailedAddress : deliverGoodsAddress);//取货地址
            map.put("receiveAddress", goodsReceiptDetailedAddres.length() > 0 ? goodsReceiptAddress + ";" + goodsReceiptDetailedAddres : goodsReceiptAddress);//收货地址中文地址
        }
        map.put("carTypeId", carTypeId);//车id
        LogUtils.e(TAG, "deliverGoodsDetailedAddress ===" + deliverGoodsDetailedAddress);
        // Vehicle name from the latest successful estimate.
        map.put("models", carTypeContext);
        map.put("freightCost", freightCost);

        // The map is wrapped in CustomMap so the bundle can carry it with putSerializable.
        CustomMap customMap = new CustomMap();
        customMap.setMap(map);
        Intent intent = new Intent(this, FreightConfirmationOfTheOrderActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("map", customMap);
        intent.putExtras(bundle);
        // Coordinates travel as strings and follow the same swap as the take and receive keys, so
        // the confirmation screen draws the route in order direction.
        if (isTransition) {//如果需要起点和终点需要交换位置
            intent.putExtra("deliverGoodsLng", goodsReceiptLng + "");//用于计算2点距离，显示地图连线
            intent.putExtra("deliverGoodsLat", goodsReceiptLat + "");
            intent.putExtra("goodsReceiptLng", deliverGoodsLng + "");
            intent.putExtra("goodsReceiptLat", deliverGoodsLat + "");
        } else {
            intent.putExtra("deliverGoodsLng", deliverGoodsLng + "");//用于计算2点距离，显示地图连线
            intent.putExtra("deliverGoodsLat", deliverGoodsLat + "");
            intent.putExtra("goodsReceiptLng", goodsReceiptLng + "");
            intent.putExtra("goodsReceiptLat", goodsReceiptLat + "");
        }

        intent.putExtra("carTypeIdDesc", carTypeIdDesc);
        startActivity(intent);

    }

    /**
     * Refills the form from a loaded old order. It first sets the vehicle, distance, amount and
     * extras and starts a new estimate with them, then fills goods, remarks, both contacts and
     * both addresses. The take side always goes into deliverGoods* and the start row, since
     * isTransition is not changed here.
     */
    private void setData() {
        FreightOrderDetail.Data data = detail.getData();

        carTypeIdDesc = data.getSellerCarType();
        // Integer.valueOf on the car id throws NumberFormatException for a non-numeric value, and
        // the exception propagates out of the response callback.
        carTypeId = Integer.valueOf(data.getCarId());
        tvMotorcycleType.setText(data.getSellerCarType());

        cargoSpace = data.getMaxLength();
        // The load value is derived from the old order's goods weight through UIHelper.miWeight,
        // not from the vehicle.
        carLoad = UIHelper.miWeight(data.getGoodsWeight());
        // The stored order distance is reused so the new estimate can be made before any
        // coordinates are parsed.
        distance = Double.valueOf(data.getFreightDistance().toString());
        carTime = "";
        orderAmount=data.getOrderAmount();
        additionalDemand = data.getExtra();
        LogUtils.e(TAG, "additionalDemand ===" + additionalDemand);
        // Sent before the extra codes are read. An empty extra becomes "0" inside
        // getEstimatThePrice, and none of the checks below match "0".
        getEstimatThePrice();
        // The codes are matched by substring. For "9,12", the 9 check adds its label and a comma,
        // and the 12 check then appends "..." because the text is no longer empty.
        if (additionalDemand.contains("9")) {
            additionalDemandContent = "搬运,";
        }
        if (additionalDemand.contains("10")) {
            additionalDemandContent += "返程,";
        }
        if (additionalDemand.contains("11")) {
            additionalDemandContent += "拍照回单,";
        }
        if (additionalDemand.contains("12")) {
            // Only the first label of 12 or 13 is written when nothing came before; otherwise
            // "..." marks further services.
            if (!"".equals(additionalDemandContent)) {
                additionalDemandContent += "...";
            } else {
                additionalDemandContent += "纸质回单";
            }
        }
        if (additionalDemand.contains("13")) {
            if (!"".equals(additionalDemandContent)) {
                additionalDemandContent += "...";
            } else {
                additionalDemandContent += "小推车";
            }
        }
        // additionalDemandContent is initialised to "" and only appended to, so this keeps the row
        // text non-null.
        additionalDemandContent = additionalDemandContent == null ? "" : additionalDemandContent;

        LogUtils.e(TAG, "additionalDemandContent ===" + additionalDemandContent);

        tvOrderAdditionalDemand.setText(additionalDemandContent);
        llUnselectedStart.setVisibility(View.GONE);
        llUnselectedEnd.setVisibility(View.GONE);

        remarks = data.getRemark();
        remarks = remarks == null ? "" : remarks;
        etOrderNoteInformation.setText(remarks);

        goodsType = data.getFreightType();
        goodsTypeContext = data.getFreightTypeVal();
        goodsTypeContext = goodsTypeContext == null ? "" : goodsTypeContext;
        // The server weight is divided by 1000 for display and editing; 1500 becomes 1.5, and
        // submit multiplies it back.
        goodsWeight = Double.valueOf(data.getGoodsWeight())/1000;

        LogUtils.e(TAG, "goodsWeight =======" + data.getGoodsWeight());
        LogUtils.e(TAG, "goodsWeight =======" + goodsWeight);

        goodsInformationMassGoods = data.getMaxLength();
        goodsInformationMassGoods = goodsInformationMassGoods == null ? "" : goodsInformationMassGoods;
        goodsnnumberOfLarge = data.getGoodsCount();
        // Unlike the goods-info result, these pieces carry a trailing comma, because the label and
        // a comma come first in the text built below.
        goodsInformationMassGoods2 = goodsInformationMassGoods == null ? "" : goodsInformationMassGoods + ",";
        goodsnnumberOfLarge2 = goodsnnumberOfLarge == 0 ? "" : goodsnnumberOfLarge + "";
        // Whole weights lose the decimal part: 2.0 becomes "2,", and 0 becomes "".
        goodsWeight2 = goodsWeight % 1 == 0 ? (int) goodsWeight + "" : goodsWeight + "";
        goodsWeight2 = goodsWeight == 0 ? "" : goodsWeight2 + ",";
        tvOrderGoodsInformation.setText(goodsTypeContext + "," + goodsWeight2 + goodsInformationMassGoods2 + goodsnnumberOfLarge2);

        String takePosition = data.getTakePosition();
        // The old order stores each point as "lng,lat"; index 0 is the longitude and index 1 is
        // the latitude.
        String[] split = takePosition.split(",");
        double deliverGoodsLng = Double.valueOf(split[0]);
        double deliverGoodsLat = Double.valueOf(split[1]);
        this.deliverGoodsLng = deliverGoodsLng;
        this.deliverGoodsLat = deliverGoodsLat;

        deliverGoodsName = data.getTakeContact();
        deliverGoodsMobile = data.getTakePhone();
        tvOrderStartName.setText(deliverGoodsName);
        tvOrderStartPhone.setText(deliverGoodsMobile);


        String receivePostiton = data.getReceivePostiton();
        String[] split2 = receivePostiton.split(",");
        double goodsReceiptLng = Double.valueOf(split2[0]);
        double goodsReceiptLat = Double.valueOf(split2[1]);
        this.goodsReceiptLng = goodsReceiptLng;
        this.goodsReceiptLat = goodsReceiptLat;

        goodsReceiptName = data.getReceiveContact();
        goodsReceiptMobile = data.getReceivePhone();
        LogUtils.e(TAG, "goodsReceiptName ==" + goodsReceiptName);
        LogUtils.e(TAG, "goodsReceiptMobile ==" + goodsReceiptMobile);
        tvOrderEndName.setText(goodsReceiptName);
        tvOrderEndPhone.setText(goodsReceiptMobile);

        deliverGoodsAddress = data.getTakeAddress();
        // Undoes the ";" join made at submit: "A;B" becomes address A and detail B. Without ";"
        // the whole string stays the address and the detail keeps its current value.
        if (deliverGoodsAddress.contains(";")) {
            String[] split3 = deliverGoodsAddress.split(";");
            deliverGoodsAddress = split3[0];
            deliverGoodsDetailedAddress = split3[1];
        }
        LogUtils.e(TAG, "deliverGoodsAddress ==" + deliverGoodsAddress);
        LogUtils.e(TAG, "deliverGoodsDetailedAddress ==" + deliverGoodsDetailedAddress);
        tvOrderStartLocation.setText(deliverGoodsAddress + deliverGoodsDetailedAddress);

        // The receive address is split the same way into the delivery address and its detail.
        goodsReceiptAddress = data.getReceiveAddress();
        LogUtils.e(TAG, "goodsReceiptAddress ==" + goodsReceiptAddress);
        if (goodsReceiptAddress.contains(";")) {
            String[] split3 = goodsReceiptAddress.split(";");
            goodsReceiptAddress = split3[0];
            goodsReceiptDetailedAddres = split3[1];
        }
        tvOrderEndLocation.setText(goodsReceiptAddress + goodsReceiptDetailedAddres);

        // The old order's freight cost is used until the new estimate's response overwrites it.
        freightCost = data.getFreightCost()+"";
        // The agreement box is pre-ticked, so the reordered form only needs a price before it can
        // be submitted.
        btnOrderTransportAgreement.setChecked(true);

    }

    /**
     * 预估价格
     */
    private void getEstimatThePrice() {

        // Requests a price for the current distance, vehicle id and extra-service codes with tag
        // 0; the shared handler applies the result. Any exception while building the URL is
        // printed, and no request is sent.
        try {
            LogUtils.e(TAG, "additionalDemand =1=" + additionalDemand);
            // The replacement is stored in the field, so "0" is also what gets sent as extra and
            // what setData's substring checks see.
            additionalDemand = "".equals(additionalDemand) ? "0" : additionalDemand;
            LogUtils.e(TAG, "additionalDemand =2=" + additionalDemand);

            // The distance is rounded through the "#.00" format and parsed back, so 12.3456 is
            // sent as 12.35.
            String urlFromat = "http://wl.freight.example:20881/trades/priceList/getDriver?distance=" + Double.valueOf(df.format(distance)) + "&carId=" + carTypeId + "&extraNeeds=" + additionalDemand;
            OkhttpHelper.getInstance().doGetRequest(0, urlFromat, mHandlrer);
            LogUtils.e(TAG, "url ==" + urlFromat);
            System.out.println("-------------" + urlFromat);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //---------重新下单
    private void goDownAgain() {
        // Loads the old order by id. The tag-1 response goes to setData when its code is 200.
        String url = "http://wl.freight.example:23881/orders/orderDetail/" + orederId;
        LogUtils.e(TAG, "url =====" + url);
        // Tag 1 makes the handler parse a FreightOrderDetail instead of a price bean.
        OkhttpHelper.getInstance().doGetRequest(1, url, mHandlrer);
    }

    /**
     * 当计算失败后，请重新选择地址信息
     */
    private void calculateFailureToReselectAddress(String s) {
        // Resets the price and the delivery side after an invalid route or a failed estimate, then
        // shows the given message. The pickup side and both detailed addresses are kept.
        tvOrderPriceIcon.setVisibility(View.GONE);
        tvOrderPrice.setText("");

        // Clearing goodsReceiptAddress also blocks the price-detail and extra-service screens
        // until a new delivery point is picked.
        goodsReceiptAddress = "";
        goodsReceiptStreet = "";
        goodsReceiptName = "";
        goodsReceiptMobile = "";

        // Clears whichever row currently shows the delivery side: the start row when swapped, the
        // end row otherwise.
        if (isTransition) {
            llUnselectedStart.setVisibility(View.VISIBLE);
            tvOrderStartLocation.setText("");
            tvOrderStartName.setText("");
            tvOrderStartPhone.setText("");
        } else {
            llUnselectedEnd.setVisibility(View.VISIBLE);
            tvOrderEndLocation.setText("");
            tvOrderEndName.setText("");
            tvOrderEndPhone.setText("");
        }

        // Zero coordinates mark the delivery point as unset again, which stops the pickup-picker
        // branch from estimating.
        goodsReceiptLng = 0;
        goodsReceiptLat = 0;

        // The extra services are dropped as well, because they are priced per route.
        additionalDemand = "";
        additionalDemandContent = "";
        tvOrderAdditionalDemand.setText("");
        ToastUtils.makeText(mContext, s);
    }


    /**
     * Finishes the activity on any broadcast it receives; register() subscribes it to the
     * close-order action only.
     */
    class InnerBroadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            FreightFillInTheOrderInformationActivity.this.finish();
        }
    }
}
