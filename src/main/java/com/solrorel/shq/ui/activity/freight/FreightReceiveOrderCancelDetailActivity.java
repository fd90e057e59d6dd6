/*
 * Shows the details of one cancelled freight order, fetched from the server by its order id.
 * initBundle takes the order id from the launching bundle, and initView builds the title bar and
 * the loading dialog. initData then shows that dialog and sends a GET tagged with flag 110. The
 * one shared ResponseHandler sorts each reply by its flag: for 110 it parses a FreightOrderDetail
 * into the detail field and, when the code is 200, setData fills every view from it. setData also
 * decides whether a payment button appears, which opens a payment web page for this order.
 */
package com.solrorel.shq.ui.activity.freight;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.ArrearageBean;
import com.solrorel.shq.bean.freight.FreightOrderDetail;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.common.PaysWebViewActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.freight.DataFormatUtil;
import com.solrorel.shq.utils.freight.TimeUtil;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * @desc 订单详情
 */

public class FreightReceiveOrderCancelDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_freight_receive_order_detail_time)
    TextView tvTime;
    @BindView(R.id.tv_freight_receive_order_detail_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_freight_receive_order_detail_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_freight_receive_order_detail_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_freight_receive_order_detail_comment)
    TextView tvComment;
    @BindView(R.id.tv_freight_receive_order_the_extra_demand)
    TextView tvDemand;
    @BindView(R.id.tv_freight_receive_order_detail_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_freight_receive_order_detail_charge)
    TextView tvCharge;
    @BindView(R.id.tv_freight_receive_order_detail_travelling_expenses)
    TextView tvTravellingExpenses;
    @BindView(R.id.tv_freight_receive_order_detail_return_fee)
    TextView tvReturnFee;
    @BindView(R.id.tv_freight_receive_order_detail_travelling_expenses_key)
    TextView tvTravellingExpensesKey;
    @BindView(R.id.tv_freight_receive_order_detail_return_fee_key)
    TextView tvReturnFeeKey;
    @BindView(R.id.tv_freigt_receive_order_detail_state)
    TextView tvState;
    @BindView(R.id.tv_freight_receive_order_detail_good_message)
    TextView tvGoodMessage;
    @BindView(R.id.tv_freight_receive_order_detail_tip)
    TextView tvTip;
    @BindView(R.id.iv_freight_order_detail_abnormal)
    ImageView ivAbnormal;
    @BindView(R.id.tv_freight_order_detail_abnormal)
    TextView tvAbnormal;
    @BindView(R.id.tv_number1)
    TextView tvNumber1;
    @BindView(R.id.tv_number2)
    TextView tvNumber2;
    @BindView(R.id.tv_appointment_time)
    TextView tvAppointmentTime;
    @BindView(R.id.ll_appointment_time)
    LinearLayout llAppointmentTime;
    @BindView(R.id.tv_Cancellation_Reasons)
    TextView tvCancellationReasons;

    /**
     * Created in initHeader and shown in initData, so initView must run before initData. Each
     * handler callback dismisses it first, so any reply, success or failure, closes the loading
     * dialog.
     */
    private PromptDialog promptDialog;
    private int orderStatus;
    private String abnormalStatus = "";
    private String orderId;
    /**
     * Holds the last parsed order detail; the flag 110 branch sets it back to null when the server
     * code is not 200.
     */
    private FreightOrderDetail detail;
    @BindView(R.id.ll_yy)
    LinearLayout llyy;
    @BindView(R.id.tv_payment)
    TextView tv_payment;

    /**
     * With a null bundle all three fields keep their defaults, so orderId stays null and is
     * appended as is to the request URLs. A bundle without a string key gives null for that key,
     * replacing the "" default of abnormalStatus.
     */
    @Override
    public boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            abnormalStatus = bundle.getString("abnormalStatus");
            orderId = bundle.getString("orderId");
            orderStatus = bundle.getInt("orderStatus");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_freight_receive_order_cancel_detail;
    }

    @Override
    protected void initView() {
        initHeader();
    }


    /**
     * Only view setup runs here; the order data comes later through getBaseData and the handler.
     */
    private void initHeader() {
        promptDialog = new PromptDialog(this);
        rlTitle.setBackgroundColor(getResources().getColor(R.color.re_white));
        ivBack.setImageResource(R.drawable.per_back_left);
        ivBack.setBackground(null);
        tvTitle.setTextColor(getResources().getColor(R.color.per_title_color));
        tvTitle.setText("订单详情");


    }

    @Override
    protected void initData() {
        // The dialog stays up until one of the handler callbacks dismisses it.
        promptDialog.showLoading("正在获取数据...");
        getBaseData();
    }

    /**
     * R.id.rl_abnormal is routed here but matches no case, so its click does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_number1, R.id.tv_number2, R.id.rl_abnormal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_number1:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call. Both number views dial the same number.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-000-0000")));
                break;
            case R.id.tv_number2:
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-000-0000")));
                break;
        }
    }


    private void getBaseData() {
        String url = "http://freight.example:23881/orders/orderDetail/" + orderId;
        Log.i("tag", "url==================" + url);
        // Flag 110 tags this request so the shared handler can tell its reply from the flag 3 and
        // flag 4 requests.
        OkhttpHelper.getInstance().doGetRequest(110, url, mHandler);
    }

    /**
     * One handler serves every request in this screen, and the int flag passed back with each
     * reply selects the branch.
     */
    ResponseHandler mHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int flag, String result) throws Exception {
            promptDialog.dismiss();

            Log.e("tag", "onOkhttpFail---------result=" + result);
            // Only a failed detail load (flag 110) tells the user; failures for the other flags
            // only dismiss the dialog and log.
            if (flag == 110) {
                Toast.makeText(mContext, "获取数据失败", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onExecuteFail(int flag, String result) throws Exception {
            promptDialog.dismiss();
            Log.e("tag", "onExecuteFail---------result=" + result);
            if (flag == 110) {
                Toast.makeText(mContext, "获取数据失败", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onDownloading(int flag) throws Exception {

        }

        @Override
        public void onExecuteSSuccess(int flag, String result) throws Exception {
            promptDialog.dismiss();
            Gson gson = new Gson();

            Log.e("tag", "result=" + result);
            switch (flag) {
                case 110:
                    // Gson returns null for an empty body; that case shows the server-busy toast
                    // and leaves the views untouched.
                    detail = gson.fromJson(result, FreightOrderDetail.class);
                    if (null != detail) {
                        if (detail.getCode() == 200) {
                            setData();
                        } else {
                            // A non-200 code clears detail and shows no message, so the layout
                            // keeps its default texts.
                            detail = null;
                        }
                    } else {
                        Toast.makeText(mContext, "服务器繁忙", Toast.LENGTH_SHORT).show();
                    }
                    break;

                case 3:
                    // Reads the arrears id from the reply, sends it as both arrearsId and ssn in a
                    // JSON POST, and tags that POST with flag 4. The success toast shows as soon
                    // as the POST is sent, before any reply arrives.
                    ArrearageBean arrearageBean = gson.fromJson(result, ArrearageBean.class);
                    if (arrearageBean != null) {
                        LogUtils.e(TAG, "urla == " + "http://freight.example:23881/trade/serviceCharge");
                        Map<String, Object> params = new HashMap<>();
                        params.put("arrearsId",arrearageBean.getData().getArrearsId());
                        params.put("serial", 123456);
                        params.put("status", 1);
                        params.put("ssn", arrearageBean.getData().getArrearsId());
                        String url = "http://freight.example:23881/trade/serviceCharge";
                        Log.i("tag", "url==================" + url);
                        String mJsonParams = new Gson().toJson(params);
                        OkhttpHelper.getInstance().postString(4, url, mJsonParams, mHandler);
                        ToastUtils.makeText(mContext, "查询成功");
                    } else {
                        ToastUtils.makeText(mContext, "查询失败");
                    }

                    break;
                case 4:
                    // A flag 4 reply counts as paid whatever its body holds, and the screen
                    // closes.
                    ToastUtils.makeText(mContext, "支付成功");
                    finish();
                    break;


            }

        }

    });

    /**
     * Needs detail to be set from a code 200 reply; getData is read without a null check.
     */
    private void setData() {
        FreightOrderDetail.Data data = detail.getData();
        llyy.setVisibility(View.VISIBLE);
        // An empty cancel reason leaves the text that the layout set.
        if (!TextUtils.isEmpty(data.getSellerCancelCaues())) {

            tvCancellationReasons.setText(data.getSellerCancelCaues());
        }
        // The payment button shows only when the arrears status is exactly "0"; any other value,
        // or an empty one, hides it.
        if (!TextUtils.isEmpty(data.getArrearsStatus()) && "0".equals(data.getArrearsStatus())) {
            tv_payment.setVisibility(View.VISIBLE);
            tv_payment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    orderPay();

                }
            });

        } else {
            tv_payment.setVisibility(View.GONE);

        }


        // The creation time is shown either way; the appointment row appears only when a booking
        // time is present.
        if (TextUtils.isEmpty(data.getBookingTime())) {
            tvTime.setText(TimeUtil.getTime(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            llAppointmentTime.setVisibility(View.GONE);
        } else {
            tvTime.setText(TimeUtil.getTime(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));

            llAppointmentTime.setVisibility(View.VISIBLE);
            tvAppointmentTime.setText(TimeUtil.getTime(data.getBookingTime(), "yyyy-MM-dd HH:mm:ss"));

        }
        tvState.setText(data.getOrderStatusVal());

        tvComment.setText(data.getRemark());
        tvPayWay.setText(data.getPaymentMethodVal());
        // An extra text of exactly "null;" shows "暂无额外需求". Other text is shown without its "null;"
        // parts, or as "无额外需求" when nothing else is left.
        if (!"null;".equals(data.getExtraVal())) {

            if (data.getExtraVal() == null || data.getExtraVal().replace("null;", "").isEmpty()) {
                tvDemand.setText("无额外需求");

            } else {
                tvDemand.setText(data.getExtraVal().replace("null;", ""));

            }
        } else {
            tvDemand.setText("暂无额外需求");

        }
        tvOrderNumber.setText(data.getOrderCode());
        tvStartAddress.setText(data.getTakeAddress());
        tvEndAddress.setText(data.getReceiveAddress());
        tvCharge.setText(DataFormatUtil.formatDouble(data.getOrderAmount()));

        // A car type is appended to both fee labels; for example, type "X" gives "路费(X)" and
        // "返程路费(X)".
        if (TextUtils.isEmpty(data.getSellerCarType())) {
            tvReturnFeeKey.setText("返程路费");
            tvTravellingExpensesKey.setText("路费");

        } else {
            tvReturnFeeKey.setText("返程路费(" + data.getSellerCarType() + ")");
            tvTravellingExpensesKey.setText("路费(" + data.getSellerCarType() + ")");
        }
        // When the extra text mentions "返程", the return fee is 40% of the freight cost and is also
        // taken out of the tip. For example, freight cost 100 and order amount 200 give a return
        // fee of 40 and a tip of 200 − 140 = 60. Without it, the return fee shows "0.0" and the
        // tip is 200 − 100 = 100.
        if (!TextUtils.isEmpty(data.getExtraVal()) && data.getExtraVal().contains("返程")) {
            tvReturnFee.setText(DataFormatUtil.formatDouble(data.getFreightCost() * 0.4));
            tvTip.setText(DataFormatUtil.formatDouble(data.getOrderAmount() - data.getFreightCost() * 1.4));

        } else {
            tvReturnFee.setText("0.0");
            tvTip.setText(DataFormatUtil.formatDouble(data.getOrderAmount() - data.getFreightCost()));

        }




        tvTravellingExpenses.setText(DataFormatUtil.formatDouble(data.getFreightCost()));
        StringBuilder builder = new StringBuilder();
        double tempCargoWeight = data.getGoodsWeight();


        String tempCargoWeight2;

        // A zero weight (still in kilograms here) makes tempCargoWeight2 empty. That string only
        // serves as a flag that drops the freight type and weight part of the goods text.
        if (tempCargoWeight == 0
                || tempCargoWeight == 0d
                || tempCargoWeight == 0f) {

            tempCargoWeight2 = "";

        } else {


            tempCargoWeight2 = tempCargoWeight + "";
        }


        // 重量由千克换算为吨
        tempCargoWeight = tempCargoWeight / 1000.0;
        LogUtils.e("-------", "goodsWeight2=" + tempCargoWeight2);
        LogUtils.e("-------", "goodsWeight=" + tempCargoWeight);
        if (!"".equals(tempCargoWeight2)) {
            // Whole tonnes print without a decimal: 2000 kg becomes 2.0, which prints as "2",
            // while 2500 kg prints as "2.5".
            String distance = tempCargoWeight % 1 == 0 ? (int) tempCargoWeight + "" : tempCargoWeight + "";
            builder.append(data.getFreightTypeVal())
                    .append("    ")
                    .append("重量" + distance + "吨")
                    .append("    ");

        }
        // Each part ends with four spaces, so a full text reads like "type    重量2吨    最大体积3m
        // 5件大物件".
        if (!TextUtils.isEmpty(data.getMaxLength())) {
            builder.append("最大体积" + data.getMaxLength() + "m")
                    .append("    ");

        }
        if (data.getGoodsCount() > 0) {

            builder.append(data.getGoodsCount() + "件大物件");
        }


        tvGoodMessage.setText(builder.toString());
    }
    private void orderPay2() {
        promptDialog.showLoading("正在支付...");
        String url = "http://freight.example:23881/arrearsRecord/getArrearsRecord/" + orderId ;
        Log.i("tag", "url==================" + url);
        OkhttpHelper.getInstance().doGetRequest(3, url, mHandler);
    }

    /**
     * Opens the payment web page with this order's id as "salenumber". This screen stays open
     * underneath and does not reload when the user returns.
     */
    private void orderPay() {
        Intent intent = new Intent(mContext, PaysWebViewActivity.class);
        Bundle bun = new Bundle();
        bun.putString("comefrom", "10018");
        bun.putString("salenumber",orderId);
        intent.putExtras(bun);
        startActivity(intent);
    }
}
