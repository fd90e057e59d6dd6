/*
 * Shows the details of a completed freight order to the receiving side, and lets the user delete
 * the order or open the customer's rating in a popup. initData reads the order id from the
 * launching intent and requests the detail. Every network call here passes the shared mHandler and
 * an integer request code: 110 for the detail, 115 for the status update and 119 for the rating.
 * mHandler's success callback switches on that code, so each code must match between the sender
 * and its branch. A successful detail response is kept in the detail field, which both setData and
 * the rating button read.
 */
package com.solrorel.shq.ui.activity.freight;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.freight.DataFormatUtil;
import com.solrorel.shq.utils.freight.TimeUtil;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class FreightReceiveOrderCompleteDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_freight_complete_detail_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_freight_complete_detail_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_freight_complete_detail_publish_time)
    TextView tvTime;
    @BindView(R.id.tv_freigt_receive_order_detail_examine)
    TextView tvExamine;
    @BindView(R.id.tv_freigt_receive_order_detail_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_freigt_receive_order_detail_Charge)
    TextView tvCharge;
    @BindView(R.id.tv_freigt_receive_order_detail_good_message)
    TextView tvGoodMessage;
    @BindView(R.id.tv_freight_receive_order_detail_user_comment)
    TextView tvComment;
    @BindView(R.id.tv_order_freight_detail_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_freight_receive_order_detail_state)
    TextView tvState;
    @BindView(R.id.tv_freight_receive_order_detail_user_demand)
    TextView tvdemand;
    @BindView(R.id.ll_freight_complete_detail_appointment_time)
    LinearLayout llAppointmentTime;
    @BindView(R.id.tv_freight_complete_detail_appointment_time)
    TextView tvAppointmentTime;
    @BindView(R.id.tv_freight_freighter_order_detail_return_fee)
    TextView tvReturnFee;
    @BindView(R.id.tv_freight_freighter_order_detail_return_fee_key)
    TextView tvReturnFeeKey;
    @BindView(R.id.tv_freight_freighter_order_detail_travelling_expenses_key)
    TextView tvTravellingExpensesKey;
    @BindView(R.id.tv_freigt_freighter_order_detail_travelling_expenses)
    TextView tvTravellingExpenses;
    @BindView(R.id.tv_freigt_freighter_order_detail_tip)
    TextView tvTip;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_freigt_receive_order_detail_delete)
    TextView tvDelete;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Built on the first rating response and reused after that, so the five star views below keep
     * pointing into this one popup.
     */
    private PopupWindow evaluatePopupWindow;
    /**
     * Holds the last parsed detail response; it is set back to null when the server code is not
     * 200, which disables the rating button.
     */
    private FreightOrderDetail detail;
    private String orderId;
    /**
     * Created in initHeader; initData and every handler callback use it, so initHeader has to run
     * before initData.
     */
    private PromptDialog promptDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_freight_receive_order_complete_detail;
    }

    @Override
    protected void initView() {
        initHeader();
    }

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
        // The extra is never checked, so a missing "orderId" is appended to the request URLs as
        // the text "null".
        orderId = getIntent().getStringExtra("orderId");
        promptDialog.showLoading("正在获取数据...");
        getBaseData();
    }

    @OnClick({R.id.iv_back, R.id.tv_freigt_receive_order_detail_delete, R.id.tv_freigt_receive_order_detail_examine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_freigt_receive_order_detail_delete:
                // Sends status 9 through updateOrderStatus; the reply arrives under request code
                // 115, which shows a deletion toast and finishes the activity when the code is
                // 200.
                updateOrderStatus(9);
                break;
            case R.id.tv_freigt_receive_order_detail_examine:
                // Does nothing until a detail response with code 200 has arrived, because detail
                // stays null before the load finishes and after a failed load.
                if (detail != null && detail.getCode() == 200) {
                    // An evaluateStatus of "0" is the same value setData shows as "未评价", so the
                    // rating request is skipped and only a toast appears.
                    if ("0".equals(detail.getData().getEvaluateStatus())) {
                        Toast.makeText(mContext, "用户未评价！", Toast.LENGTH_SHORT).show();
                    } else {
                        getEvaluate();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void getEvaluate() {
        String url = "http://api.freight.example:24881/user/checkScore/" + orderId;
        Log.i("tag", "url==================" + url);
        // Request code 119 routes the reply to the branch that builds and shows the rating popup.
        OkhttpHelper.getInstance().doGetRequest(119, url, mHandler);
    }

    /**
     * 初始化评价弹出框
     */
    private void initEvaluatePopupWindow(JSONObject jsonObject) {
        View view = null;
        // Inflates and configures the popup only on the first call; later calls keep the existing
        // window and its listeners.
        if (evaluatePopupWindow == null) {
            view = LayoutInflater.from(this).inflate(R.layout.popupwindow_freight_receive_order_evaluate, null);
            //创建 弹出框
            evaluatePopupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            evaluatePopupWindow.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.white)));
            evaluatePopupWindow.setFocusable(true);
            // 设置允许在外点击消失
            evaluatePopupWindow.setOutsideTouchable(true);
            evaluatePopupWindow.update();//刷新状态
            //添加pop窗口关闭事件
            evaluatePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Undoes the 0.5 window dim applied just before the popup is shown, so the
                    // screen returns to full brightness however the popup closes.
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 1f;
                    getWindow().setAttributes(params);
                }
            });
            ImageView ivClose = view.findViewById(R.id.iv_pop_freight_order_detail_evaluate_delete);
            // Routes the close icon to this activity's onClick, which dismisses the popup only if
            // it is currently showing.
            ivClose.setOnClickListener(this);
            // These fields are assigned only here, so changeEvaluteStar depends on this block
            // having run earlier in the same call.
            ivEvaluate1 = (ImageView) view.findViewById(R.id.iv_pop_freight_order_detail_evaluate1);
            ivEvaluate2 = (ImageView) view.findViewById(R.id.iv_pop_freight_order_detail_evaluate2);
            ivEvaluate3 = (ImageView) view.findViewById(R.id.iv_pop_freight_order_detail_evaluate3);
            ivEvaluate4 = (ImageView) view.findViewById(R.id.iv_pop_freight_order_detail_evaluate4);
            ivEvaluate5 = (ImageView) view.findViewById(R.id.iv_pop_freight_order_detail_evaluate5);
        }
        if (view != null) {
            TextView tvSay = view.findViewById(R.id.tv_pop_freight_order_detail_evaluate_say);
            TextView tvStar = view.findViewById(R.id.tv_pop_freight_order_detail_evaluate_star);
            try {
                tvSay.setText("      " + jsonObject.getString("content"));
                int score = jsonObject.getInt("score");
                Log.e("tag", "score==================" + score);
                // Reads the score as half-stars: 7 gives 7 / 2 = 3 and 7 % 2 = 1, so the text says
                // three and a half stars. Scores from 0 to 5 get the encouragement message
                // instead.
                if (score >= 6) {
                    if (score % 2 == 1) {
                        //有半颗星
                        tvStar.setText("获得" + score / 2 + "颗半星的不错分数哦！");
                    } else {
                        //没有半颗星
                        tvStar.setText("获得" + score / 2 + "颗星的不错分数哦！");
                    }
                } else if (score >= 0 && score < 6) {
                    tvStar.setText("用户评价关乎您的接单质量，加油哦！");
                }
                // Uses the same half-star scale for the images, so the text and the star row
                // agree.
                changeEvaluteStar(score);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }

    private ImageView ivEvaluate1;
    private ImageView ivEvaluate2;
    private ImageView ivEvaluate3;
    private ImageView ivEvaluate4;
    private ImageView ivEvaluate5;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_pop_freight_order_detail_evaluate_delete:
                if (evaluatePopupWindow != null && evaluatePopupWindow.isShowing()) {
                    evaluatePopupWindow.dismiss();
                }
                break;
        }
    }

    /**
     * Runs once, from initData, while the loading dialog is up; the handler's success callback
     * dismisses that dialog.
     */
    private void getBaseData() {
        String url = "http://api.freight.example:23881/orders/orderDetail/" + orderId;
        Log.i("tag", "url==================" + url);
        // Request code 110 routes the reply to the branch that parses FreightOrderDetail and calls
        // setData.
        OkhttpHelper.getInstance().doGetRequest(110, url, mHandler);
    }

    private void updateOrderStatus(int status) {
        String url = "http://api.freight.example:23881/orders/updateOrderStatus";

        HashMap<String, Object> params = new HashMap<>();
        // The server receives the current login sequence together with the order id and the new
        // status as one JSON body.
        params.put("seq", LoginUtil.getSeq(mContext));//用户
        params.put("orderId", orderId);
        params.put("status", status);

        Log.e("tag", "url=" + url);
        Log.e("tag", "params=" + params);
        Gson gson = new Gson();
        // Gson serialises the map, so the status goes out as a JSON number, for example
        // {"seq":…,"orderId":…,"status":9}.
        OkhttpHelper.getInstance().postString(115, url, gson.toJson(params), mHandler);
    }

    /**
     * Shared by all three requests; each callback first dismisses the loading dialog, so a failed
     * request does not leave it spinning.
     */
    ResponseHandler mHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int code, String error) throws Exception {
            promptDialog.dismiss();
        }

        @Override
        public void onExecuteFail(int requestcode, String result) throws Exception {
            promptDialog.dismiss();
            Log.e("tag", "onExecuteFail---------result=" + result);
        }

        @Override
        public void onExecuteSSuccess(int requestcode, String result) throws Exception {
            promptDialog.dismiss();
            Gson gson = new Gson();
            JSONObject object = null;
            Log.e("tag", "result=" + result);
            switch (requestcode) {
                case 110:
                    // Gson returns null for an empty body, which gets the busy toast. A parsed
                    // response whose code is not 200 is dropped quietly by setting detail back to
                    // null.
                    detail = gson.fromJson(result, FreightOrderDetail.class);
                    if (detail != null) {
                        if (detail.getCode() == 200) {
                            setData();
                        } else {
                            detail = null;
                        }

                    } else {
                        Toast.makeText(mContext, "服务器繁忙", Toast.LENGTH_SHORT).show();
                    }


                    break;
                case 115:
                    try {
                        object = new JSONObject(result);
                        // Only code 200 counts as a successful delete; a body that is not JSON is
                        // caught and only printed, so no toast appears.
                        if (object.getInt("code") == 200) {
                            Toast.makeText(mContext, "删除订单成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(mContext, "删除订单失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 119:
                    try {
                        object = new JSONObject(result);
                        if (object.getInt("code") == 200) {
                            JSONObject data = object.optJSONObject("data");
                            // Needs both "content" and "score" to be present, because
                            // initEvaluatePopupWindow reads both with getters that throw on a
                            // missing key.
                            if (data != null && data.has("content") && data.has("score")) {
                                initEvaluatePopupWindow(data);
                                // Dims the activity window to half opacity while the popup is
                                // open; the popup's dismiss listener restores it to 1.
                                WindowManager.LayoutParams params = FreightReceiveOrderCompleteDetailActivity.this.getWindow().getAttributes();
                                params.alpha = 0.5f;
                                FreightReceiveOrderCompleteDetailActivity.this.getWindow().setAttributes(params);
                                // Anchors the popup to the activity's root view and places it at
                                // the bottom of the screen.
                                evaluatePopupWindow.showAtLocation((View) findViewById(R.id.activity_freight_receive_order_complete_detail), Gravity.BOTTOM, 0, 0);

                            } else {
                                Toast.makeText(mContext, "没有评价内容", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mContext, "获取评价失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onDownloading(int progress) throws Exception {

        }
    });

    /**
     * Requires detail to be non-null with code 200, which the 110 branch checks before calling it.
     */
    private void setData() {
        FreightOrderDetail.Data data = detail.getData();
        // The creation time is always shown; the appointment row is shown only when a booking time
        // exists.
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

        // Treats both an empty value and the literal text "null;" as having no extra demand.
        if (!TextUtils.isEmpty(data.getExtraVal()) && !"null;".equals(data.getExtraVal())) {
            tvdemand.setText(data.getExtraVal());
        } else {
            tvdemand.setText("无额外需求");
        }
        tvPayWay.setText(data.getPaymentMethodVal());
        tvOrderNumber.setText(data.getOrderCode());
        tvStartAddress.setText(data.getTakeAddress());
        tvEndAddress.setText(data.getReceiveAddress());
        tvCharge.setText(DataFormatUtil.formatDouble(data.getOrderAmount()));

        // Appends the seller's car type to both fee labels when present, for example "路费(…)".
        // Otherwise the plain labels are used.
        if (TextUtils.isEmpty(data.getSellerCarType())) {
            tvReturnFeeKey.setText("返程路费");
            tvTravellingExpensesKey.setText("路费");
        } else {
            tvReturnFeeKey.setText("返程路费(" + data.getSellerCarType() + ")");
            tvTravellingExpensesKey.setText("路费(" + data.getSellerCarType() + ")");
        }

        // When the extra demand mentions "返程", the return fee is 40% of the freight cost and the
        // tip is what is left of the amount. For an amount of 100 and a freight cost of 50, the
        // return fee is 20 and the tip is 100 - 70 = 30. Without it, the tip would be 50.
        if (!TextUtils.isEmpty(data.getExtraVal()) && data.getExtraVal().contains("返程")) {
            tvReturnFee.setText(DataFormatUtil.formatDouble(data.getFreightCost() * 0.4));
            tvTip.setText(DataFormatUtil.formatDouble(data.getOrderAmount() - data.getFreightCost() * 1.4));
        } else {
            tvReturnFee.setText("0.0");
            tvTip.setText(DataFormatUtil.formatDouble(data.getOrderAmount() - data.getFreightCost()));
        }

        tvTravellingExpenses.setText(DataFormatUtil.formatDouble(data.getFreightCost()));
        // Uses the same "0" test as the click handler, so the label matches what tapping it does.
        if ("0".equals(detail.getData().getEvaluateStatus())) {
            tvExamine.setText("未评价");
        } else {
            tvExamine.setText("查看评价");
        }
        StringBuilder goods = new StringBuilder();
        double goodsWeight1 = data.getGoodsWeight();
        String goodsWeight2 = "";
        // All three comparisons are the same test, so the weight segment is added only when the
        // weight is nonzero.
        if (goodsWeight1 != 0 || goodsWeight1 != 0.0 || goodsWeight1 != 0.00) {
            goodsWeight2 = goodsWeight1 + "";
        }
        // 重量由千克换算为吨
        double goodsWeight = goodsWeight1 / 1000;
        LogUtils.e("-------", "goodsWeight2=" + goodsWeight2);
        LogUtils.e("-------", "goodsWeight=" + goodsWeight);
        if (!"".equals(goodsWeight2)) {
            // Drops the decimal part for whole tonnes: 3000 kg gives 3.0, which prints as "3",
            // while 2500 kg prints as "2.5".
            String goodsWeight3 = goodsWeight % 1.0 == 0 ? (int) goodsWeight + "" : goodsWeight + "";
            goods.append(data.getFreightTypeVal()).append("    ").append("重量" + goodsWeight3 + "吨")
                    .append("    ");
        }
        if (!TextUtils.isEmpty(data.getMaxLength())) {
            goods.append("最大体积" + data.getMaxLength() + "m").append("    ");
        }
        // The count segment is added only for a positive count, so an order with no weight, length
        // or count shows an empty goods line.
        if (data.getGoodsCount() > 0) {
            goods.append(data.getGoodsCount() + "件大物件");
        }
        tvGoodMessage.setText(goods.toString());

    }

    /**
     * Takes the score in half-stars: type / 2 is the number of red stars and an odd type adds one
     * half star after them. For example, 7 gives three red stars, a half fourth star and a grey
     * fifth. Scores of 10 and 11 both give five red stars, and values outside 0 to 11 change no
     * image.
     */
    private void changeEvaluteStar(int type) {
        switch (type / 2) {
            case 0:
                if (type % 2 == 1) {
                    //有半颗星
                    ivEvaluate1.setImageResource(R.mipmap.star_half);
                } else {
                    //没有半颗星
                    ivEvaluate1.setImageResource(R.mipmap.star_grey);
                }
                ivEvaluate2.setImageResource(R.mipmap.star_grey);
                ivEvaluate3.setImageResource(R.mipmap.star_grey);
                ivEvaluate4.setImageResource(R.mipmap.star_grey);
                ivEvaluate5.setImageResource(R.mipmap.star_grey);
                break;
            case 1:
                ivEvaluate1.setImageResource(R.mipmap.star_red);
                if (type % 2 == 1) {
                    //有半颗星
                    ivEvaluate2.setImageResource(R.mipmap.star_half);
                } else {
                    //没有半颗星
                    ivEvaluate2.setImageResource(R.mipmap.star_grey);
                }
                ivEvaluate3.setImageResource(R.mipmap.star_grey);
                ivEvaluate4.setImageResource(R.mipmap.star_grey);
                ivEvaluate5.setImageResource(R.mipmap.star_grey);
                break;
            case 2:
                ivEvaluate1.setImageResource(R.mipmap.star_red);
                ivEvaluate2.setImageResource(R.mipmap.star_red);
                if (type % 2 == 1) {
                    //有半颗星
                    ivEvaluate3.setImageResource(R.mipmap.star_half);
                } else {
                    //没有半颗星
                    ivEvaluate3.setImageResource(R.mipmap.star_grey);
                }
                ivEvaluate4.setImageResource(R.mipmap.star_grey);
                ivEvaluate5.setImageResource(R.mipmap.star_grey);
                break;
            case 3:
                ivEvaluate1.setImageResource(R.mipmap.star_red);
                ivEvaluate2.setImageResource(R.mipmap.star_red);
                ivEvaluate3.setImageResource(R.mipmap.star_red);
                if (type % 2 == 1) {
                    //有半颗星
                    ivEvaluate4.setImageResource(R.mipmap.star_half);
                } else {
                    //没有半颗星
                    ivEvaluate4.setImageResource(R.mipmap.star_grey);
                }
                ivEvaluate5.setImageResource(R.mipmap.star_grey);
                break;
            case 4:
                ivEvaluate1.setImageResource(R.mipmap.star_red);
                ivEvaluate2.setImageResource(R.mipmap.star_red);
                ivEvaluate3.setImageResource(R.mipmap.star_red);
                ivEvaluate4.setImageResource(R.mipmap.star_red);
                if (type % 2 == 1) {
                    //有半颗星
                    ivEvaluate5.setImageResource(R.mipmap.star_half);
                } else {
                    //没有半颗星
                    ivEvaluate5.setImageResource(R.mipmap.star_grey);
                }
                break;
            case 5:
                ivEvaluate1.setImageResource(R.mipmap.star_red);
                ivEvaluate2.setImageResource(R.mipmap.star_red);
                ivEvaluate3.setImageResource(R.mipmap.star_red);
                ivEvaluate4.setImageResource(R.mipmap.star_red);
                ivEvaluate5.setImageResource(R.mipmap.star_red);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.setmCallback(mHandler);
    }
}
