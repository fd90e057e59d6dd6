/*
 * Shows a freight order summary built from the CustomMap passed in the launching intent, lets the
 * user pick one of two payment options, and places the order. Tapping the order button posts the
 * shared map as JSON with request type 0. A reply with code 200 stores the returned order id,
 * status and driver number, then triggers a GET with request type 2 that asks whether the order
 * can be paid. Only a reply of exactly "true" opens the payment web page, which receives the order
 * fields and the four coordinate strings read in initData. The loading dialog stays up across both
 * requests and is dismissed on each failure path or on the type 2 reply.
 */
package com.solrorel.shq.ui.activity.freight.user;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.freight.FreightConfirmationOfTheOrderRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.common.PaysWebViewActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.TimeUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.freight.CustomMap;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONObject;

public class FreightConfirmationOfTheOrderActivity extends BaseActivity {

    //订单确定页面。
    protected PromptDialog promptDialog;
    private String TAG = "FreightConfirmationOfTheOrderActivity";
    /**
     * Coordinate strings read from the launching intent in initData and forwarded only as extras
     * to the next screen. A missing extra is forwarded as the text "null" because of the "" +
     * concatenation.
     */
    private String deliverGoodsLng, deliverGoodsLat, goodsReceiptLng, goodsReceiptLat;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    CustomMap customMap = new CustomMap();
    @BindView(R.id.tv_confirmation_of_order_car_time)
    TextView tvConfirmationOfOrderCarTime;
    @BindView(R.id.tv_confirmation_of_order_car_models)
    TextView tvConfirmationOfOrderCarModels;
    @BindView(R.id.tv_confirmation_of_order_originating_place)
    TextView tvConfirmationOfOrderOriginatingPlace;
    @BindView(R.id.tv_confirmation_of_order_car_destination)
    TextView tvConfirmationOfOrderCarDestination;
    @BindView(R.id.tv_confirmation_of_order_contact_number)
    TextView tvConfirmationOfOrderContactNumber;
    @BindView(R.id.tv_confirmation_of_order_estimate_price)
    TextView tvConfirmationOfOrderEstimatePrice;
    @BindView(R.id.cb_confirmation_of_order_pay_on_delivery)
    CheckBox cbConfirmationOfOrderPayOnDelivery;
    @BindView(R.id.cb_confirmation_of_order_payment_for_receipt_of_goods)
    CheckBox cbConfirmationOfOrderPaymentForReceiptOfGoods;
    @BindView(R.id.btn_confirmation_of_order_immediately_order)
    Button btnConfirmationOfOrderImmediatelyOrder;
    /**
     * Order parameters shared by setData and subimitData. setData drops "models" and rewrites
     * "bookingTime" to seconds, subimitData adds "paymentMethod", and the whole map is then
     * serialized to JSON as the request body.
     */
    Map<String, Object> map = new HashMap<>();
    /**
     * Filled from the create-order reply in the type 0 success branch. They must be set before
     * paymentInterface builds its query and before they are copied into the next screen's extras.
     */
    String orderId;
    Map<String, Object> paymentInterfaceMap = new HashMap<>();
    String orderStatus;
    String  driverNumder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirmation_of_the_order;
    }

    @Override
    protected void initView() {
        promptDialog = new PromptDialog(this);
        tvTitle.setText("订单确认");
        // The launching intent must supply a CustomMap under "map". It replaces the field's
        // initial instance before its map is read, and everything setData shows comes from it.
        customMap = (CustomMap) getIntent().getSerializableExtra("map");
        carTypeIdDesc = getIntent().getStringExtra("carTypeIdDesc");
        map = customMap.getMap();
        LogUtils.e(TAG, "map ===     " + map);
        setData();
        setOnClickListener();
    }

    /**
     * Makes the two checkboxes act as a single choice. A click forces the clicked box checked and
     * the other unchecked, so clicking an already checked box does not clear it. paymentMethod
     * follows as "0" for the first box and "1" for the second.
     */
    private void setOnClickListener() {
        cbConfirmationOfOrderPayOnDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbConfirmationOfOrderPayOnDelivery.setChecked(true);
                cbConfirmationOfOrderPaymentForReceiptOfGoods.setChecked(false);
                paymentMethod = "0";
            }
        });
        cbConfirmationOfOrderPaymentForReceiptOfGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbConfirmationOfOrderPayOnDelivery.setChecked(false);
                cbConfirmationOfOrderPaymentForReceiptOfGoods.setChecked(true);
                paymentMethod = "1";
            }
        });
    }

    /**
     * Only caches the four coordinate extras; they are read again only when building extras for
     * the next screen.
     */
    @Override
    protected void initData() {
        deliverGoodsLng = getIntent().getStringExtra("deliverGoodsLng");
        deliverGoodsLat = getIntent().getStringExtra("deliverGoodsLat");
        goodsReceiptLng = getIntent().getStringExtra("goodsReceiptLng");
        goodsReceiptLat = getIntent().getStringExtra("goodsReceiptLat");

    }

    @OnClick({R.id.iv_back, R.id.btn_confirmation_of_order_immediately_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirmation_of_order_immediately_order:
                subimitData();
                //下单接口
                break;
        }
    }

    /**
     * Fills the summary views from the map, then rewrites the map for submission, so it must run
     * once and before any submission. String.valueOf turns a missing key into the text "null",
     * which is then displayed as is.
     */
    private void setData() {
        String time = String.valueOf(map.get("bookingTime"));
        LogUtils.e(TAG, "time ==" + time);
        String models = String.valueOf(map.get("models"));
        String takeAddress = String.valueOf(map.get("takeAddress"));
        String receiveAddress = String.valueOf(map.get("receiveAddress"));
        String takeContactPhone = String.valueOf(map.get("takeContactPhone"));
        String orderAmount = String.valueOf(map.get("orderAmount"));
        // bookingTime must be either empty, which shows the immediate-use label, or a number of
        // milliseconds handed to TimeUtil.
        tvConfirmationOfOrderCarTime.setText("".equals(time) ? "立即用车" : TimeUtil.getMinTime(Long.valueOf(time)));
        tvConfirmationOfOrderCarModels.setText(models);
        tvConfirmationOfOrderOriginatingPlace.setText(takeAddress);
        tvConfirmationOfOrderCarDestination.setText(receiveAddress);
        tvConfirmationOfOrderContactNumber.setText(takeContactPhone);
        tvConfirmationOfOrderEstimatePrice.setText(orderAmount);
        map.remove("models");//删除的mode。不通过下单
        // Converts milliseconds to whole seconds by integer division, so 90500 becomes 90. An
        // empty time stays empty in the request.
        map.put("bookingTime", "".equals(time) ? "" : Long.valueOf(time) / 1000);
        LogUtils.e(TAG, "map ==" + map);
    }

    /**
     * Adds the current payment choice to the shared map and posts it as JSON with request type 0,
     * which the handler uses to pick the create-order branch. The loading dialog shown here is
     * dismissed only by the handler.
     */
    private void subimitData() {
        promptDialog.showLoading("加载中...");
        String actionUrl = "http://freight.shop.example:23881/v1/orders/createOrder";
        // Written on every submission, so a later tap overwrites the earlier choice under the same
        // key rather than adding a second entry.
        map.put("paymentMethod", paymentMethod);
        OkhttpHelper.getInstance().postString(0, actionUrl, new Gson().toJson(map), mHandlrer);
        Log.e("tag", "action----------------------" + "提交下单数据");
        Log.e("tag", "url=" + actionUrl);
        Log.e("tag", "params=" + map);
    }

    /**
     * Set from the intent in initView and passed on unchanged to the next screen.
     */
    private String carTypeIdDesc = "";

    /**
     * Shared callback for both requests. pRequestType carries the number passed to OkhttpHelper: 0
     * for order creation and 2 for the payment status query. Any new request needs its own number
     * and a matching branch.
     */
    ResponseHandler mHandlrer = new ResponseHandler(new CallBack() {

        @Override
        public void onOkhttpFail(int pRequestType, String result) throws Exception {
            Log.e("tag", "onOkhttpFail---------result=" + result);
            promptDialog.dismiss();
            ToastUtils.makeText(mContext, "下单失败，请重新尝试");
        }

        @Override
        public void onExecuteFail(int pRequestType, String result) throws Exception {
            Log.e("tag", "onExecuteFail---------result=" + result);
            promptDialog.dismiss();
            ToastUtils.makeText(mContext, "下单失败，请重新尝试");
        }

        @Override
        public void onExecuteSSuccess(int pRequestType, String result) throws Exception {

            Gson gson = new Gson();
            Log.e("tag", "result=" + result);
            if (pRequestType == 0) {
                System.out.println("-------2---" + result);
                FreightConfirmationOfTheOrderRoot freightConfirmationOfTheOrderRoot = gson.fromJson(result, FreightConfirmationOfTheOrderRoot.class);
                // Only code 200 counts as success. Any other code ends loading with the same retry
                // message as a transport failure.
                if (freightConfirmationOfTheOrderRoot.getCode() == 200) {
                    // Concatenating with "" stores these values as strings, and a null field
                    // becomes the text "null".
                    orderId = "" + freightConfirmationOfTheOrderRoot.getData().getOrderId();
                    orderStatus = "" + freightConfirmationOfTheOrderRoot.getData().getOrderStatus();
                    driverNumder = "" + freightConfirmationOfTheOrderRoot.getData().getDriverNumder();
                   // The dialog is left open, so the status query runs under the same loading
                   // indicator.
                   paymentInterface();

                } else {
                    promptDialog.dismiss();
                    ToastUtils.makeText(mContext, "下单失败，请重新尝试");
                }
            } else if (pRequestType == 1) {
                promptDialog.dismiss();
                JSONObject json = new JSONObject(result);
                JSONObject data = json.getJSONObject("data");
                driverNumder = data.getString("driverNumder");
                Intent intent = new Intent(FreightConfirmationOfTheOrderActivity.this, BaiduMap2.class);
                intent.putExtra("carTypeIdDesc", carTypeIdDesc);
                intent.putExtra("orderId", orderId);
                intent.putExtra("orderStatus", orderStatus);
                intent.putExtra("driverNumder",driverNumder);
                intent.putExtra("deliverGoodsLng", "" + deliverGoodsLng);
                intent.putExtra("deliverGoodsLat", "" + deliverGoodsLat);
                intent.putExtra("goodsReceiptLng", "" + goodsReceiptLng);
                intent.putExtra("goodsReceiptLat", "" + goodsReceiptLat);
                System.out.println("-------2---" + orderId);
                System.out.println("-------2---" + orderStatus);
                System.out.println("-------2---" +driverNumder);
                startActivity(intent);
                sendBroadcast(new Intent("TO_CLOSE_THE_ORDER_PAGE_SUCCESSFULLY"));
                finish();
            } //可以使用  driverNumder
            else if (pRequestType == 2) {
                promptDialog.dismiss();
                // Only the exact body "true" counts as payable. Any other reply, such as "True" or
                // a padded string, shows the not-payable message instead.
                if ("true".equals(result)) {
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(mContext, PaysWebViewActivity.class);
                    // orderId is sent both as salenumber and as orderId, alongside the same fixed
                    // comefrom value that paymentInterface puts in its query.
                    bundle.putString("salenumber", orderId);
                    bundle.putString("comefrom", "10009");
                    bundle.putString("carTypeIdDesc", carTypeIdDesc);
                    bundle.putString("orderId", orderId);
                    bundle.putString("orderStatus", orderStatus);
                    bundle.putString("driverNumder",driverNumder);
                    bundle.putString("deliverGoodsLng", "" + deliverGoodsLng);
                    bundle.putString("deliverGoodsLat", "" + deliverGoodsLat);
                    bundle.putString("goodsReceiptLng", "" + goodsReceiptLng);
                    bundle.putString("goodsReceiptLat", "" + goodsReceiptLat);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtils.makeText(mContext, "当前不可支付");
                }
                System.out.println("-------2---" + result);
            }
        }

        @Override
        public void onDownloading(int progress) throws Exception {
        }
    });
    /**
     * 支付类型
     */
    private String paymentMethod = "0";


    /**
     * Queries the payment status of the order just created, using request type 2 so the reply
     * lands in the matching handler branch. orderId must already be set by the type 0 branch, and
     * it is appended to the query string without encoding.
     */
    private void paymentInterface() {

        String url2 = "http://pay.shop.example/api/GHT/SearchOrderStatus?comefrom=10009&orderNo=" + orderId + "&busiMode=0";

        OkhttpHelper.getInstance().doGetRequest(2, url2, mHandlrer);
    }


}
