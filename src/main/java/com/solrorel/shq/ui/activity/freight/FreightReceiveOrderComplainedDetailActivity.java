/*
 * Shows the details of a freight order that has a complaint against it and leads on to the
 * complaint screens. initView builds the header and the loading dialog. initData reads the order
 * id and shows the loading dialog, and every onResume sends the detail request tagged 110. Each
 * callback dismisses the dialog. A code 200 reply keeps detail and fills the views through
 * setData, while any other code clears detail so the click handlers ignore taps. The complaint row
 * opens either FreightReceiveOrderComplainedActivity or
 * FreightReceiveOrderComplainedResultActivity, depending on the complaint and appeal status in
 * detail.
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
import com.solrorel.shq.bean.freight.FreightOrderDetail;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.freight.DataFormatUtil;
import com.solrorel.shq.utils.freight.TimeUtil;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

public class FreightReceiveOrderComplainedDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_freigt_receive_order_detail_appointment_time)
    LinearLayout llAppointmentTime;
    @BindView(R.id.tv_freigt_receive_order_detail_appointment_time)
    TextView tvAppointmentTime;
    @BindView(R.id.tv_freigt_receive_order_detail_state)
    TextView tvState;
    @BindView(R.id.tv_freigt_receive_order_detail_comment)
    TextView tvComment;
    @BindView(R.id.tv_freigt_receive_order_detail_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_freigt_receive_order_detail_the_extra_demand)
    TextView tvTheExtraDemand;
    @BindView(R.id.tv_freigt_receive_order_detail_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_freigt_receive_order_detail_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_return_fee)
    TextView tvReturnFee;
    @BindView(R.id.tv_return_fee_key)
    TextView tvReturnFeeKey;
    @BindView(R.id.tv_freigt_receive_order_detail_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_freigt_receive_order_detail_travelling_expenses)
    TextView tvTravellingExpenses;
    @BindView(R.id.tv_freigt_receive_order_detail_travelling_expenses_key)
    TextView tvTravellingExpensesKey;
    @BindView(R.id.tv_freigt_receive_order_detail_tip)
    TextView tvTip;
    @BindView(R.id.tv_freigt_receive_order_detail_complain_key)
    TextView tvComplainKey;
    @BindView(R.id.tv_freigt_receive_order_detail_complain_reason)
    TextView tvComplainReason;
    @BindView(R.id.rl_freigt_receive_order_detail_evaluate_complain_reason)
    RelativeLayout rlComplainReason;
    @BindView(R.id.tv_number1)
    TextView tvNumber1;
    @BindView(R.id.tv_number2)
    TextView tvNumber2;
    @BindView(R.id.tv_freigt_receive_order_detail_good_message)
    TextView tvGoodMessage;

    private String orderId;
    /**
     * Non-null only after a successful code 200 reply, so the complaint and state clicks do
     * nothing until then.
     */
    private FreightOrderDetail detail;
    private PromptDialog promptDialog;
    /**
     * Set to 1 by setData when the complaint status is non-zero, and passed as the "type" extra
     * when opening FreightReceiveOrderComplainedActivity.
     */
    private int type = 0;//0：投诉未处理，1：投诉已处理

    /**
     * All three outcomes dismiss the loading dialog, so the dialog must exist before any request
     * is sent.
     */
    ResponseHandler mHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int what, String result) throws Exception {
            promptDialog.dismiss();
        }

        @Override
        public void onExecuteFail(int what, String result) throws Exception {
            Log.e("tag", "onExecuteFail---------result=" + result);
            promptDialog.dismiss();
        }

        @Override
        public void onExecuteSSuccess(int what, String result) throws Exception {
            promptDialog.dismiss();
            Gson gson = new Gson();
            Log.e("tag", "result=" + result);
            if (what == 110) {
                detail = gson.fromJson(result, FreightOrderDetail.class);
                if (detail != null) {
                    if (detail.getCode() == 200) {
                        setData();
                    } else {
                        // Clearing detail makes both click handlers treat the order as not loaded.
                        detail = null;
                    }
                } else {
                    Toast.makeText(mContext, "服务器繁忙", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onDownloading(int what) throws Exception {

        }
    });


    @Override
    protected void initView() {
        initHeader();
    }

    private void initHeader() {
        // The dialog is created here because initData calls showLoading on it, so initView has to
        // run before initData.
        promptDialog = new PromptDialog(this);
        rlTitle.setBackgroundColor(getResources().getColor(R.color.re_white));
        ivBack.setImageResource(R.drawable.per_back_left);
        ivBack.setBackground(null);
        tvTitle.setTextColor(getResources().getColor(R.color.per_title_color));
        tvTitle.setText("订单详情");
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
        // The loading dialog is shown only once. Later refreshes from onResume still dismiss it,
        // which has no visible effect when it is not showing.
        promptDialog.showLoading("正在获取数据...");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The data is fetched again on every resume, so returning from the complaint or state
        // screens shows the latest statuses.
        getBaseData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_freight_receive_order_complained_detail;
    }

    @OnClick({R.id.iv_back, R.id.rl_freigt_receive_order_detail_evaluate_complain_reason,
            R.id.tv_freigt_receive_order_detail_evaluate_state, R.id.tv_number1, R.id.tv_number2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_freigt_receive_order_detail_evaluate_complain_reason:
                if (detail != null && detail.getCode() == 200) {
                    Intent intent = null;
                    // The int complaint status is turned into a string so it can be compared with
                    // "0". A status of 0 with an appeal status of "0" opens the complaint screen;
                    // any other pair opens the result screen.
                    if ("0".equals(String.valueOf(detail.getData().getComplaintsStatus())) && "0".equals(detail.getData().getAppealStatus())) {
                        intent = new Intent(this, FreightReceiveOrderComplainedActivity.class);
                        intent.putExtra("type", type);
                        intent.putExtra("orderId", orderId);
                    } else {
                        intent = new Intent(this, FreightReceiveOrderComplainedResultActivity.class);
                        intent.putExtra("orderId", orderId);
                        Bundle bundle = new Bundle();
                        // The result screen receives the whole parsed detail through the Bundle,
                        // which requires FreightOrderDetail to be Serializable.
                        bundle.putSerializable("detail", detail);
                        intent.putExtras(bundle);
                    }
                    startActivity(intent);
                }
                break;
            case R.id.tv_freigt_receive_order_detail_evaluate_state:
                if (detail != null && detail.getCode() == 200) {
                    // Only a report status of "1" opens the state screen; any other value,
                    // including null, shows a toast instead.
                    if ("1".equals(detail.getData().getReportStatus())) {
                        Intent intent = new Intent(this, FreightReceiveOrderStateActivity.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                    } else {
                        Toast.makeText(mContext, "用户暂未投诉", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.tv_number1:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000")));
                break;
            case R.id.tv_number2:
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000")));
                break;
        }
    }


    private void getBaseData() {
        StringBuilder url = new StringBuilder();
        url.append("http://freight.example:23881/orders/orderDetail/").append(orderId);
        Log.i("tag", "url==================" + url.toString());
        OkhttpHelper.getInstance().doGetRequest(110, url.toString(), mHandler);
    }


    private void setData() {
        FreightOrderDetail.Data data = detail.getData();
        // The creation time is always shown. The appointment row appears only when a booking time
        // exists.
        if (TextUtils.isEmpty(data.getBookingTime())) {
            tvTime.setText(TimeUtil.getTime(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            llAppointmentTime.setVisibility(View.GONE);
        } else {
            tvTime.setText(TimeUtil.getTime(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            llAppointmentTime.setVisibility(View.VISIBLE);
            tvAppointmentTime.setText(TimeUtil.getTime(data.getBookingTime(), "yyyy-MM-dd HH:mm:ss"));
        }
        tvComment.setText(data.getRemark());
        tvPayWay.setText(data.getPaymentMethodVal());
        // "null;" pieces are stripped from the extra-demand text: "null;返程;" shows as "返程;". A
        // null value, or one that is empty after stripping, gets the fallback text.
        if ("null;".equals(data.getExtraVal())) {
            tvTheExtraDemand.setText("无额外需求");
        } else {
            if (data.getExtraVal() == null || data.getExtraVal().replace("null;", "").isEmpty()) {
                tvTheExtraDemand.setText("无额外需求");
            } else {
                tvTheExtraDemand.setText(data.getExtraVal().replace("null;", ""));
            }
        }
        tvOrderNumber.setText(data.getOrderCode());
        tvStartAddress.setText(data.getTakeAddress());
        tvEndAddress.setText(data.getReceiveAddress());
        tvCharge.setText(DataFormatUtil.formatDouble(data.getOrderAmount()));
        // With a car type present, it is appended to both fee labels; otherwise the labels show
        // without it.
        if (TextUtils.isEmpty(data.getSellerCarType())) {
            tvReturnFeeKey.setText("返程路费");
            tvTravellingExpensesKey.setText("路费");
        } else {
            tvReturnFeeKey.setText("返程路费(" + data.getSellerCarType() + ")");
            tvTravellingExpensesKey.setText("路费(" + data.getSellerCarType() + ")");
        }

        // When the extra-demand text mentions 返程, the return fee is 40% of the freight cost and
        // the tip is what is left: an amount of 200 with a cost of 100 gives a return fee of 40
        // and a tip of 60. Otherwise the return fee is "0.0" and the tip is 100.
        if (!TextUtils.isEmpty(data.getExtraVal()) && data.getExtraVal().contains("返程")) {
            tvReturnFee.setText(DataFormatUtil.formatDouble(data.getFreightCost() * 0.4));
            tvTip.setText(DataFormatUtil.formatDouble(data.getOrderAmount() - data.getFreightCost() * 1.4));
        } else {
            tvReturnFee.setText("0.0");
            tvTip.setText(DataFormatUtil.formatDouble(data.getOrderAmount() - data.getFreightCost()));
        }
        tvTravellingExpenses.setText(DataFormatUtil.formatDouble(data.getFreightCost()));
        // A status of 0 marks the complaint as unhandled, and the state view is hidden only once
        // an appeal status of "1" exists. Any other status marks it handled, hides the state view
        // and sets type to 1.
        if (data.getComplaintsStatus() == 0) {
            tvComplainKey.setText("投诉原因(未处理):   ");
            if ("1".equals(data.getAppealStatus())) {
                tvState.setVisibility(View.GONE);
            } else {
                tvState.setVisibility(View.VISIBLE);
            }
        } else {
            tvComplainKey.setText("投诉原因(已处理):   ");
            type = 1;
            tvState.setVisibility(View.GONE);
        }
        tvComplainReason.setText(data.getComplaintsDesc());

        StringBuilder stringBuilder = new StringBuilder();
        double goodsWeight = data.getGoodsWeight();
        String goodsWeight2 = "";
        // goodsWeight2 stays empty for a weight of 0, and that empty value later skips the
        // type-and-weight segment.
        if (goodsWeight != 0 && goodsWeight != 0 && goodsWeight != 0) {
            goodsWeight2 = goodsWeight + "";
        }
        // The stored weight is divided by 1000 before it is shown with the ton label: 2000 becomes
        // 2.0 and 1500 becomes 1.5.
        goodsWeight = goodsWeight / 1000f;
        LogUtils.e("-------", "goodsWeight2=" + goodsWeight2);
        LogUtils.e("-------", "goodsWeight=" + goodsWeight);
        if (!"".equals(goodsWeight2)) {
            //重量
            String gw = (goodsWeight % 1 == 0 ? String.valueOf((int) goodsWeight) : String.valueOf(goodsWeight)) + "";
            stringBuilder.append(data.getFreightTypeVal()).append("    ").append("重量" + gw + "吨").append("    ");
        }
        // Each segment is added only when its value is present, so the goods line may be empty.
        if (!TextUtils.isEmpty(data.getMaxLength())) {
            stringBuilder.append("最大体积" + data.getMaxLength() + "m").append("    ");
        }
        // The count is appended only when it is positive, with no trailing spacer since it is the
        // last segment.
        if (data.getGoodsCount() > 0) {
            stringBuilder.append(data.getGoodsCount() + "件大物件");
        }
        tvGoodMessage.setText(stringBuilder.toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.setmCallback(mHandler);
    }

}
