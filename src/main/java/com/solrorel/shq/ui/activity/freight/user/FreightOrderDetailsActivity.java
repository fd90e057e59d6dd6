/*
 * Shows one freight order to a driver and lets the driver seize it. The order id comes from the
 * "orderId" intent extra, and initData fetches the order detail with a GET request tagged request
 * id 0. The shared callback onExecuteSSuccess parses that reply into freightGrabSingleOrderDitail
 * and fills the screen through setOrderDetailData. The grab button opens a confirmation dialog
 * built from that stored detail. Confirming posts a seize request with request id 1, and the same
 * callback sends that reply to a success dialog or an error dialog, so the request id is what
 * routes each reply to its handler.
 */
package com.solrorel.shq.ui.activity.freight.user;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.freight.FreightGrabSingleOrderDitail;
import com.solrorel.shq.dialog.CommonDialog;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.ui.activity.freight.FreightMyRates;
import com.solrorel.shq.ui.activity.freight.FreightReceiveOrderProcessDetailActivity;
import com.solrorel.shq.ui.activity.freight.FreightServeStandard;
import com.solrorel.shq.utils.LngLatUtil;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.TimeUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UIHelper;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 司机抢单，订单详情
 */
public class FreightOrderDetailsActivity extends BaseActivity implements CallBack {

    /**
     * Log tag used by the LogUtils calls in this activity.
     */
    private String TAG = "" + FreightOrderDetailsActivity.class.getSimpleName().toString();

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_number1)
    TextView tvNumber1;
    @BindView(R.id.tv_number2)
    TextView tvNumber2;
    @BindView(R.id.tv_order_details_type)
    TextView tvOrderDetailsType;
    @BindView(R.id.tv_order_details_time)
    TextView tvOrderDetailsTime;
    @BindView(R.id.tv_order_details_start_location)
    TextView tvOrderDetailsStartLocation;
    @BindView(R.id.tv_order_details_distance)
    TextView tvOrderDetailsDistance;
    @BindView(R.id.tv_order_details_end_location)
    TextView tvOrderDetailsEndLocation;
    @BindView(R.id.tv_order_details_goods_information)
    TextView tvOrderDetailsGoodsInformation;
    @BindView(R.id.tv_order_details_travel_expenses)
    TextView tvOrderDetailsTravelExpenses;
    @BindView(R.id.tv_order_details_return_journey)
    TextView tvOrderDetailsReturnJourney;
    @BindView(R.id.tv_order_details_charge_standard)
    TextView tvOrderDetailsChargeStandard;
    @BindView(R.id.tv_order_details_remarks)
    TextView tvOrderDetailsRemarks;
    @BindView(R.id.tv_order_details_payment_method)
    TextView tvOrderDetailsPaymentMethod;
    @BindView(R.id.tv_order_details_payment_price)
    TextView tvOrderDetailsPaymentPrice;
    @BindView(R.id.btn_grab_a_single)
    Button btnGrabASingle;
    /**
     * btn and tv are found in the seize result dialog's layout the first time robbingNote builds
     * it, and they are reused for every later showing.
     */
    Button btn;
    TextView tv;
    /**
     * Request parameter map shared across seize requests. grabSingle clears it before each use so
     * no keys from an earlier call are sent.
     */
    Map<String, Object> map = new HashMap<>();

    @BindView(R.id.tv_travel_expenses_car_model)
    TextView tvTravelExpensesCarModel;
    @BindView(R.id.tv_return_expensescarModel)
    TextView tvReturnExpensescarModel;
    @BindView(R.id.tv_order_details_tip)
    TextView tvOrderDetailsTip;

    /**
     * Set from the intent in initData. It is used for both the detail URL and the seize request
     * body.
     */
    private String orderId;
    /**
     * Confirmation dialog and its inflated view are created once in openOrder and reused on later
     * clicks.
     */
    private AlertDialog alertDialog;
    private View dialogView;
    /**
     * Seize result dialog and its view, created lazily in robbingNote and reused afterwards.
     */
    private AlertDialog alertDialogRobbingNote;
    private View dialogViewRobbingNot;
    /**
     * Stays null until the request id 0 reply is parsed. openOrder and robbingNote read it, and
     * their try blocks or click handlers depend on it having been loaded.
     */
    private FreightGrabSingleOrderDitail freightGrabSingleOrderDitail;
    private double deliverGoodsLng;//取货地经度
    private double deliverGoodsLat;//取货地纬度
    private double goodsReceiptLng;//收货地经度
    private double goodsReceiptLat;//收货地纬度


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        try {
            tvTitle.setText("订单详情");

            String contentUpTo = tvOrderDetailsChargeStandard.getText().toString().trim();
            SpannableStringBuilder style = new SpannableStringBuilder(contentUpTo);
            style.setSpan(new ForegroundColorSpan(Color.RED), contentUpTo.length() - 4, contentUpTo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
            // LinkMovementMethod is needed for a ClickableSpan to receive touches at all.
            tvOrderDetailsChargeStandard.setMovementMethod(LinkMovementMethod.getInstance());
            style.setSpan(new TextClick(), contentUpTo.length() - 4, contentUpTo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);    //末尾的文字设置点击事件
            tvOrderDetailsChargeStandard.setText(style);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
        LogUtils.e(TAG, "orderId ==" + orderId);
        getData();
    }

    @Override
    public void onExecuteFail(HttpInfo info) {
        Log.e("tag", "onExecuteFail---------result=" + info);
        ToastUtils.makeText(this, "请检查网络");
        promptDialog.dismiss();
    }

    @Override
    public void onExecuteSSuccess(HttpInfo info) {
        Log.e("tag", "result=" + info);
        try {
            int requestId = info.getRequestId();
            String retDetail = info.getRetDetail();
            if(requestId == 0){
                LogUtils.e(TAG, "requestId == "+requestId+", retDetail == "+retDetail);
                Gson gson = new Gson();
                // The whole body is mapped onto the bean, and every later read goes through
                // getData() on it.
                freightGrabSingleOrderDitail = gson.fromJson(retDetail, FreightGrabSingleOrderDitail.class);
                LogUtils.e(TAG, "freightGrabSingleOrderDitail == "+freightGrabSingleOrderDitail);
                setOrderDetailData();

                promptDialog.dismiss();
            }else if(requestId == 1){
                JSONObject jsonObject = new JSONObject(retDetail);
                // Concatenating with "" turns the code into a String so it can be compared with
                // "200". getString throws if the key is missing, which lands in the catch.
                String code = "" + jsonObject.getString("code");
                String codeDesc = jsonObject.getString("codeDesc");
                // The seize response must carry code and codeDesc. The data key may be absent, as
                // in a failure reply.
                jsonObject.optString("data");
                // Only code "200" shows the seize success dialog. Any other code shows codeDesc in
                // a CommonDialog.
                if ("200".equals(code)) {
                    robbingNote(codeDesc, code);
                }else {
                    new CommonDialog(mContext).setContent(codeDesc).show();
                }
                promptDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            promptDialog.dismiss();
            ToastUtils.makeText(this, "加载失败");
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_number1, R.id.tv_number2, R.id.btn_grab_a_single})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_number1:
                LogUtils.e("---------", "------------1");
                Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
                startActivity(intent1);
                break;
            case R.id.tv_number2:
                LogUtils.e("---------", "------------2");
                Intent intent2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
                startActivity(intent2);
                break;
            case R.id.btn_grab_a_single:
                openOrder();
                break;
        }
    }

    /**
     * 运合同
     */
    private void openOrder() {

        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(FreightOrderDetailsActivity.this, R.style.mystyle).create();
            dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_freight_confirmation_of_information, null);
            TextView tvOrderCodeOfCodeForDrivers = dialogView.findViewById(R.id.tv_order_code_of_code_for_drivers);
            TextView tvDialogOrderDetailStartLocation = dialogView.findViewById(R.id.tv_dialog_order_detail_start_location);
            TextView tvDialogOrderDetailEndLocation = dialogView.findViewById(R.id.tv_dialog_order_detail_end_location);
            TextView tvDialogOrderDetailPrice = dialogView.findViewById(R.id.tv_dialog_order_detail_price);
            TextView tvDialogOrderDetailCancel = dialogView.findViewById(R.id.tv_dialog_order_detail_cancel);
            TextView tvDialogOrderDetailDetermine = dialogView.findViewById(R.id.tv_dialog_order_detail_determine);


            try{
                // The last seven characters of the driver code notice become a grey clickable
                // span. TextClick opens FreightServeStandard for this view's id.
                String contentUpTo = tvOrderCodeOfCodeForDrivers.getText().toString().trim();
                SpannableStringBuilder style = new SpannableStringBuilder(contentUpTo);
                tvOrderCodeOfCodeForDrivers.setMovementMethod(LinkMovementMethod.getInstance());
                style.setSpan(new TextClick(), contentUpTo.length() - 7, contentUpTo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);    //末尾的文字设置点击事件
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#C0C0C0")), contentUpTo.length() - 7, contentUpTo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
                tvOrderCodeOfCodeForDrivers.setText(style);

                // These reads need the detail reply to have arrived. If the bean is still null,
                // the exception is caught and the fields keep their layout text.
                tvDialogOrderDetailStartLocation.setText(freightGrabSingleOrderDitail.getData().getTakeAddress());
                tvDialogOrderDetailEndLocation.setText(freightGrabSingleOrderDitail.getData().getReceiveAddress());

                tvDialogOrderDetailPrice.setText(freightGrabSingleOrderDitail.getData().getOrderAmount()+"");
            }catch (Exception e){
                e.printStackTrace();
            }


            tvDialogOrderDetailCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });
            // Confirm closes the dialog first and then sends the seize request, whose reply comes
            // back through onExecuteSSuccess with request id 1.
            tvDialogOrderDetailDetermine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                    grabSingle();
                }
            });
        }
        Window dialogWindow = alertDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        lp.width = dm.widthPixels * 3 / 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // The view is set before show(), because the dialog was created without content.
        alertDialog.setView(dialogView);
        alertDialog.show();
    }



    /**
     * 抢单成功提醒
     */
    private void robbingNote(String content, String code) {
        if (alertDialogRobbingNote == null) {
            alertDialogRobbingNote = new AlertDialog.Builder(FreightOrderDetailsActivity.this, R.style.mystyle).create();
            dialogViewRobbingNot = LayoutInflater.from(this).inflate(R.layout.dialog_freight_show_grab_single, null);

            btn = dialogViewRobbingNot.findViewById(R.id.btn_view_the_details);
            tv = dialogViewRobbingNot.findViewById(R.id.tv_hint_content);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(FreightOrderDetailsActivity.this, FreightReceiveOrderProcessDetailActivity.class);
                    intent.putExtra("orderId", "" + freightGrabSingleOrderDitail.getData().getOrderId());
                    startActivity(intent);
                    LogUtils.e(TAG, "orderId == " + orderId);
                    finish();
                }
            });
        }

        // Code "200" shows the view-details button. Any other code hides it and leaves only the
        // message text.
        if ("200".equals(code)) {
            btn.setVisibility(View.VISIBLE);
            tv.setVisibility(View.VISIBLE);
        } else {
            btn.setVisibility(View.GONE);
        }
        tv.setText(content);


        Window dialogWindow = alertDialogRobbingNote.getWindow();
        dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Unlike the confirmation dialog, this one wraps its content in both directions.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        alertDialogRobbingNote.setView(dialogViewRobbingNot);
        alertDialogRobbingNote.show();

    }


    /**
     * 抢单
     */
    private void grabSingle() {
        try {
            map.clear();
            map.put("userId", LoginUtil.getSeq(mContext));
            map.put("orderId", orderId);
            promptDialog.showLoading("加载中...");
            HttpInfo info = HttpInfo.Builder().setUrl("http://freight.example:23881/v1/orderSeize/seize").setRequesParamsType(RequestType.POST_JSON)
                    .setRequestId(1)
                    .setGson(getMyGson())
                    .addParamJson(getMyGson().toJson(map))
                    .setRequestTag("orderallupdateOrderStatus").build();

            OkHttpUtil.Builder().build().doAsync(info, this);
            Log.e("tag", "action----------------------抢单");
            Log.e("tag", "url=" + "http://freight.example:23881/v1/orderSeize/seize");
            Log.e("tag", "params=" + map);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 获取数据
     */
    private void getData() {
        promptDialog.showLoading("加载中...");
        String url = "http://freight.example:23881/orders/orderDetail/" + orderId;
        HttpInfo info = HttpInfo.Builder().setUrl(url).setRequesParamsType(RequestType.GET)
                .setRequestId(0)
                .setGson(getMyGson())
                .setRequestTag("orderallupdateOrderStatus").build();

        OkHttpUtil.Builder().build().doAsync(info, this);
        Log.e("tag", "action----------------------获取数订单详情数据");
        Log.e("tag", "url=" + url);
    }



    /**
     * 设置显示订单详情数据
     */
    private void setOrderDetailData() {
        try {
            // A null booking time means an immediate order (即时). Any booking time marks it as a
            // reservation (预约) with the other background.
            int type = freightGrabSingleOrderDitail.getData().getBookingTime() == null ? 1 : 0;
            if (type != 0) {
                tvOrderDetailsType.setText("即时");
                tvOrderDetailsType.setBackgroundResource(R.drawable.freight_immediate);
            } else {
                tvOrderDetailsType.setText("预约");
                tvOrderDetailsType.setBackgroundResource(R.drawable.freight_booking);
            }

            //出发位置
            String endAddress = freightGrabSingleOrderDitail.getData().getTakePosition();
            String startAddress = freightGrabSingleOrderDitail.getData().getReceivePostiton();
            // Each position is a "longitude,latitude" string. takePosition fills the pickup
            // coordinates and receivePostiton fills the receipt coordinates, whatever the local
            // variable names suggest.
            String[] strEnd = endAddress.split(",");
            String[] strStart = startAddress.split(",");
            deliverGoodsLng = Double.valueOf(strEnd[0]);//取货地经度
            deliverGoodsLat = Double.valueOf(strEnd[1]);//取货地纬度
            goodsReceiptLng = Double.valueOf(strStart[0]);//收货地经度
            goodsReceiptLat = Double.valueOf(strStart[1]);//收货地纬度

            // Dividing by 1000 gives the figure shown with the 公里 label.
            double distance  = (LngLatUtil.getDistance(deliverGoodsLng,deliverGoodsLat,goodsReceiptLng,goodsReceiptLat))/1000;
            LogUtils.e(TAG,"distance===="+distance);
            String strDistance;
            DecimalFormat df = new DecimalFormat(".##");
            String distanceText = String.valueOf(distance);
            // 保留两位小数，不足两位时保留原样
            strDistance = distanceText.substring(0, Math.min(distanceText.length(), distanceText.indexOf(".") + 3));
            LogUtils.e(TAG,"strDistance === "+strDistance);
            tvOrderDetailsTime.setText(TimeUtil.getDateTimeHHmmss(freightGrabSingleOrderDitail.getData().getCreateTime()));
            tvOrderDetailsDistance.setText("取货与收货位置距离约" + strDistance + "公里");
            tvOrderDetailsStartLocation.setText(freightGrabSingleOrderDitail.getData().getTakeAddress());
            tvOrderDetailsEndLocation.setText(freightGrabSingleOrderDitail.getData().getReceiveAddress());
            tvOrderDetailsRemarks.setText(freightGrabSingleOrderDitail.getData().getRemark());


            // A payment method of "0" means pay at shipping (发货时付款). Any other value means pay at
            // receipt (收货时付款).
            int paymentMethod = "0".equals(String.valueOf(freightGrabSingleOrderDitail.getData().getPaymentMethod())) ?
                    1 : 2;
            if (paymentMethod == 1) {
                tvOrderDetailsPaymentMethod.setText("发货时付款");
            } else if (paymentMethod == 2) {
                tvOrderDetailsPaymentMethod.setText("收货时付款");
            }
            String orderAmount = UIHelper.setPriceTexMub(
                    freightGrabSingleOrderDitail.getData().getOrderAmount()).toString();

            tvOrderDetailsPaymentPrice.setText(orderAmount);
            //货物信息
            String maxLength = freightGrabSingleOrderDitail.getData().getMaxLength();
            String freightTypeVal = freightGrabSingleOrderDitail.getData().getFreightTypeVal();
            int goodsCount = freightGrabSingleOrderDitail.getData().getGoodsCount();
            double goodsWeight = freightGrabSingleOrderDitail.getData().getGoodsWeight();
            String weightPart = "";
            String volumePart = "";
            String bigItemsPart = "";
            // A zero weight leaves weightPart empty, which drops the weight part from the goods line. A
            // non-zero weight only marks weightPart as non-empty and is replaced just below.
            if (goodsWeight==0.0||goodsWeight==0.0||goodsWeight==0.0){
              weightPart = "";
            }else {
                weightPart = ""+goodsWeight;
            }
            // The weight is divided by 1000 for the 吨 label. Whole results drop the decimal, so
            // 3000 gives 3.0 and then ",重量3吨", while 2500 gives ",重量2.5吨".
            double weight = goodsWeight/1000;
            if(!"".equals(weightPart)){
                weightPart = ",重量"+(weight%1==0?((int) weight)+"":+weight+"")+"吨";
            }
            // Each part starts with a comma and stays empty when its value is absent, so the goods
            // line joins only what exists, for example a type followed by ",重量3吨,体积5m,2件大物件".
            if ("".equals(maxLength)) {
                volumePart = "";
            } else {
                volumePart = ",体积" + maxLength+"m";
            }
            if (goodsCount==0) {
                bigItemsPart = "";
            } else {
                bigItemsPart = "," + goodsCount + "件大物件";
            }
            LogUtils.e("hxl","goodsCount2==="+bigItemsPart);
            LogUtils.e("hxl","maxLength==="+volumePart);
            LogUtils.e("hxl","goodsWeight2==="+weightPart);
            tvOrderDetailsGoodsInformation.setText(freightTypeVal + weightPart + volumePart + bigItemsPart);

            // When the extra-service text contains 返程, the return fare is 40% of the freight cost,
            // so a freight cost of 100 gives 40.
            double freightCost=freightGrabSingleOrderDitail.getData().getFreightCost();//司机费用
            double returnFare = 0f;//返程路费
            if (!TextUtils.isEmpty(freightGrabSingleOrderDitail.getData().getExtraVal()) && freightGrabSingleOrderDitail.getData().getExtraVal().contains("返程")){
                returnFare = freightGrabSingleOrderDitail.getData().getFreightCost()*0.4;//返程路费
            }

            String travelExpenses = UIHelper.setPriceText(
                    freightCost).toString();
            tvOrderDetailsTravelExpenses.setText(travelExpenses);
            // With a return trip, the tip is the order amount minus 1.4 times the freight cost.
            // For example, 200 − 100 × 1.4 = 60.
            if (!TextUtils.isEmpty(freightGrabSingleOrderDitail.getData().getExtraVal()) && freightGrabSingleOrderDitail.getData().getExtraVal().contains("返程")) {
                String returnJourney = UIHelper.setPriceText(
                        freightGrabSingleOrderDitail.getData().getFreightCost() * 0.4).toString();
                tvOrderDetailsReturnJourney.setText(returnJourney);

                String tip = UIHelper.setPriceText(
                        freightGrabSingleOrderDitail.getData().getOrderAmount() -
                                freightGrabSingleOrderDitail.getData().getFreightCost() * 1.4).toString();
                tvOrderDetailsTip.setText(tip);
            } else {
                // Without a return trip, returnFare is still 0, so the second tip value equals the
                // first and replaces it with the same amount. For example, 200 − 100 − 0 = 100.
                tvOrderDetailsReturnJourney.setText("¥ 0.00");


                String tip = UIHelper.setPriceText(
                        freightGrabSingleOrderDitail.getData().getOrderAmount() -
                                freightGrabSingleOrderDitail.getData().getFreightCost()).toString();
                tvOrderDetailsTip.setText(tip);
                String detailsTip = UIHelper.setPriceText(
                        freightGrabSingleOrderDitail.getData().getOrderAmount() -
                                freightCost-
                                returnFare).toString();
                tvOrderDetailsTip.setText(detailsTip);
            }
            String carTypeId = freightGrabSingleOrderDitail.getData().getCarTypeId();
            String travelExpensesCarModel = "";
            String returnExpensesCarModel = "";
            // A missing car type, either Java null or the literal string "null", leaves both fare
            // labels empty. Otherwise the id is shown in brackets after 路费 and 返程路费.
            if (carTypeId == null || "null".equals(carTypeId)) {
                travelExpensesCarModel = "";
                returnExpensesCarModel = "";
            } else {
                returnExpensesCarModel = "返程路费" + "(" + carTypeId + ")";
                travelExpensesCarModel = "路费" + "(" + carTypeId + ")";
            }
            tvTravelExpensesCarModel.setText(travelExpensesCarModel);
            tvReturnExpensescarModel.setText(returnExpensesCarModel);
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    //点击事件
    private class TextClick extends ClickableSpan {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_order_code_of_code_for_drivers:
                    startActivity(new Intent(FreightOrderDetailsActivity.this, FreightServeStandard.class));
                    break;
                case R.id.tv_order_details_charge_standard:
                    startActivity(new Intent(FreightOrderDetailsActivity.this, FreightMyRates.class));
                    break;
            }
        }
    }


}
