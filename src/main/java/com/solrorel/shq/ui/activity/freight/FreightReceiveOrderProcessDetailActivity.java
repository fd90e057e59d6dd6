/*
 * Shows one freight order that a driver is carrying and moves it through pickup and delivery. The
 * order id from the launching bundle drives a detail request, and its reply fills the screen in
 * setData. setData also stores the pickup and drop-off coordinates and the phone number that fits
 * the current status. The action button and a shared two-button dialog, steered by the action
 * field, send either a status update or an arrival request. Each successful reply refetches the
 * detail, so the screen follows the new status. All three requests share one response handler
 * keyed by request code, and location callbacks keep the driver's position for navigation.
 */
package com.solrorel.shq.ui.activity.freight;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.freight.FreightOrderDetail;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.map.NaviActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.freight.DataFormatUtil;
import com.solrorel.shq.utils.freight.JudgmentToolClass;
import com.solrorel.shq.utils.freight.TimeUtil;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.utils.map.LocationUtil;

import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener for the shared dialog's buttons, which are wired by hand rather than
 * through ButterKnife. Implements MapCallBack to receive location results once initHeader
 * registers this activity.
 */
public class FreightReceiveOrderProcessDetailActivity extends BaseActivity implements View.OnClickListener, LocationUtil.MapCallBack {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_freigt_receive_order_detail_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.iv_abnormal)
    ImageView ivAbnormal;
    @BindView(R.id.tv_abnormal)
    TextView tvAbnormal;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_charge)
    TextView tvCharge;
    @BindView(R.id.tv_travelling_expenses)
    TextView tvTravellingExpenses;
    @BindView(R.id.tv_return_fee)
    TextView tvReturnFee;
    @BindView(R.id.tv_freigt_receive_order_detail_affirm)
    TextView tvAffirm;
    @BindView(R.id.tv_number1)
    TextView tvNumber1;
    @BindView(R.id.tv_number2)
    TextView tvNumber2;
    @BindView(R.id.ll_countdownView)
    LinearLayout llCountdownView;
    @BindView(R.id.countdownView)
    CountdownView countdownView;
    @BindView(R.id.tv_countdown)
    TextView tvCountdown;
    @BindView(R.id.tv_freigt_receive_order_process_detail_travelling_expenses)
    TextView tvTravellingExpensesKey;
    @BindView(R.id.tv_freigt_receive_order_process_detail_return_fee)
    TextView tvReturnFeeKey;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_appointment_time)
    LinearLayout llAppointmentTime;
    @BindView(R.id.tv_appointment_time)
    TextView tvAppointmentTime;
    @BindView(R.id.tv_the_extra_demand)
    TextView tvTheExtraDemand;
    @BindView(R.id.tv_goods_message)
    TextView tvGoodMessage;

    /**
     * Loading indicator shown in initData; every response callback dismisses it first, so any
     * reply or failure clears it.
     */
    private PromptDialog promptDialog;
    /**
     * orderId goes into every request. abnormalStatus only chooses the type passed to the abnormal
     * detail screen.
     */
    private String orderId, abnormalStatus;
    /**
     * Last detail parsed with code 200. It is set back to null when a reply carries another code,
     * so the buttons that check for null do nothing until a good reply arrives.
     */
    private FreightOrderDetail detail;
    /**
     * Coordinate strings stay null until the first detail is parsed. User coordinates start as
     * "0.0", so navigating before any location callback starts from 0.0, 0.0.
     */
    private String phone, takePositionLat, takePositionLng, receivePostitonLat, receivePostitonLng,userLat="0.0",userLng="0.0";
    /**
     * Read from the bundle, but the branching below uses the status inside detail rather than this
     * field.
     */
    private int orderStatus;
    /**
     * Created lazily by showMyDialog and reused afterwards; the three text views below belong to
     * it.
     */
    private AlertDialog dialog;
    private TextView tvPositive, tvNegative, tvMessage;
    /**
     * 1 means call and 2 means confirm delivery. It is set just before showMyDialog and read in
     * onClick when the positive button is pressed.
     */
    private int action;
    /**
     * A new dialog is built on each verifyDialog call. tvHint points at the latest one's hint, so
     * a failed 113 reply can turn it into the error text.
     */
    private AlertDialog verifyDialog;
    private TextView tvHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean initBundle(Bundle bundle) {
        // A null bundle leaves orderId null, and the detail URL then ends in the text "null".
        if (bundle != null) {
            abnormalStatus = bundle.getString("abnormalStatus");
            orderId = bundle.getString("orderId");
            orderStatus = bundle.getInt("orderStatus");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_freight_receive_order_process_detail;
    }

    @Override
    protected void initView() {
        initHeader();
    }

    private void initHeader() {
        // Registers this activity so successCallBack and errorCallBack can update userLat and
        // userLng.
        LocationUtil.setLocationUtil(this);
        promptDialog = new PromptDialog(this);
        rlTitle.setBackgroundColor(getResources().getColor(R.color.re_white));
        ivBack.setImageResource(R.drawable.per_back_left);
        ivBack.setBackground(null);
        tvTitle.setTextColor(getResources().getColor(R.color.per_title_color));
        tvTitle.setText("订单详情");
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setTextColor(getResources().getColor(R.color.per_title_color));
        tvRightText.setText("实时导航");

        // The countdown box shows only when the type extra is 0; a missing extra defaults to -999
        // and keeps it hidden. setData hides it again for statuses 2 and 3.
        if (getIntent().getIntExtra("type", -999) == 0) {
            llCountdownView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // Dismissed by whichever callback handles request 110.
        promptDialog.showLoading("正在获取数据...");
        getBaseData();
        // The label is fixed to this text whatever status is fetched later.
        tvState.setText("进行中");
    }

    @OnClick({R.id.iv_back, R.id.tv_number2, R.id.tv_number1, R.id.rl_abnormal, R.id.tv_freigt_receive_order_detail_affirm, R.id.rl_freigt_receive_order_detail_phone, R.id.tv_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_abnormal:
                //进入异常详情界面
                Intent intent = new Intent(mContext, FreightOrderAbnormalDetailActivity.class);
                // Comparing on the literal keeps a null abnormalStatus from throwing; "1" gives
                // type 1, and anything else, including null, gives 0.
                intent.putExtra("type", "1".equals(abnormalStatus) ? 1 : 0);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                break;
            case R.id.rl_freigt_receive_order_detail_phone:
                //打电话
                if (!TextUtils.isEmpty(phone)) {
                    action = 1;
                    showMyDialog("是否呼叫客人？", "呼叫");
                } else {
                    Toast.makeText(this, "号码为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_freigt_receive_order_detail_affirm:
                //确认送达
                if (null != detail && detail.getCode() == 200) {
                    if (detail.getData().getOrderStatus() == 2) {
                        //订单状态为已接单时,更新订单状态为已取货
                        updateOrderStatus(3, "司机运货中，等待收货");
                    } else if (detail.getData().getOrderStatus() == 3) {
                        //订单状态为已取货时,弹出确认送达弹框
                        action = 2;
                        showMyDialog("是否确认送达？", "确定");
                    } else if (detail.getData().getOrderStatus() == 4) {
                        Toast.makeText(this, "已收货", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.tv_number1:
                // ACTION_DIAL only opens the dialer with the number filled in; the user places the
                // call.
                Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-000-0000"));
                startActivity(intent1);
                break;
            case R.id.tv_number2:
                Intent intent2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-000-0000"));
                startActivity(intent2);
                break;
            case R.id.tv_right_text:
                //实时导航
                if (null != detail) {
                    // Status 2 navigates from the driver's location to the pickup point. Status 3
                    // goes from the pickup point to the drop-off, not from the current position.
                    // The end keys use "endLon" while the start keys use "startLng", and the
                    // receiving screen must read these exact names.
                    if (detail.getData().getOrderStatus() == 2) {
                        //订单状态为已接单时,进入导航界面
                        Intent intent3 = new Intent(this, NaviActivity.class);
                        intent3.putExtra("endLon", Double.valueOf(takePositionLng));
                        intent3.putExtra("endLat", Double.valueOf(takePositionLat));
                        intent3.putExtra("startLat", Double.valueOf(userLat));
                        intent3.putExtra("startLng", Double.valueOf(userLng));
                        startActivity(intent3);

                    } else if (detail.getData().getOrderStatus() == 3) {
                        //订单状态为已取货时,进入导航界面
                        Intent intent4 = new Intent(this, NaviActivity.class);
                        intent4.putExtra("endLon", Double.valueOf(receivePostitonLng));
                        intent4.putExtra("endLat", Double.valueOf(receivePostitonLat));
                        intent4.putExtra("startLat", Double.valueOf(takePositionLat));
                        intent4.putExtra("startLng", Double.valueOf(takePositionLng));

                        startActivity(intent4);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void verifyDialog() {
        // setContentView comes after show so the custom layout replaces the content that
        // AlertDialog installs when it is first shown.
        verifyDialog = new AlertDialog.Builder(this).create();
        verifyDialog.show();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_freight_receive_order_process_verify, null);
        verifyDialog.setContentView(view);
        Window dialogWindow = verifyDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // Integer math gives three quarters of the screen width; for example, 1080 px gives 1080 *
        // 3 / 4 = 810 px.
        lp.width = getResources().getDisplayMetrics().widthPixels * 3 / 4;
        dialogWindow.setAttributes(lp);
        tvHint = (TextView) view.findViewById(R.id.tv_dialog_freight_hint);
        tvHint.setText(mContext.getResources().getString(R.string.freight_order_verify_hint));
        tvHint.setTextColor(mContext.getResources().getColor(R.color.freight_font_text_BEBEBE));

        Button btnPositive = (Button) view.findViewById(R.id.btn_dialog_freight_positive);
        Button btnNegative = (Button) view.findViewById(R.id.btn_dialog_freight_negative);
        EditText etCode = (EditText) view.findViewById(R.id.et_dialog_freight_receive_order_verify_code);
        etCode.setText("");

        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or blank input is ignored and the trimmed code is sent. The dialog stays
                // open until a successful 113 reply dismisses it.
                if (!TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    verifyCode(etCode.getText().toString().trim());
                }
            }
        });
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (verifyDialog != null) {
                    verifyDialog.dismiss();
                }
            }
        });

        // AlertDialog sets this flag when its own content has no editable view; clearing it lets
        // the code field bring up the soft keyboard.
        verifyDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        etCode.setFocusableInTouchMode(true);
        etCode.requestFocus();
        // The 100 ms delay gives the dialog window time to attach and take focus; a showSoftInput
        // call made earlier can be ignored.
        etCode.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etCode, 0);
            }
        }, 100);
    }

    //通用弹框
    private void showMyDialog(String message, String text) {
        // Built only once. Later calls just show it again and change its texts, so the call and
        // delivery prompts share the same buttons and the onClick handler.
        if (null == dialog) {
            dialog = new AlertDialog.Builder(this).create();
            dialog.show();
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_freight_order_detail_call, null);
            dialog.setContentView(view);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);
            lp.width = getResources().getDisplayMetrics().widthPixels * 3 / 4;
            dialogWindow.setAttributes(lp);
            tvPositive = (TextView) view.findViewById(R.id.tv_dialog_freight_positive);
            tvNegative = (TextView) view.findViewById(R.id.tv_dialog_freight_negative);
            tvMessage = (TextView) view.findViewById(R.id.tv_dialog_freight_message);
            tvPositive.setOnClickListener(this);
            tvNegative.setOnClickListener(this);
        }

        // Texts are set on every call so the reused dialog shows the current prompt.
        dialog.show();
        tvPositive.setText(text);
        tvMessage.setText(message);

    }

    //拨打电话
    private void call(String phone) {
        // Reached only through the positive button with action 1, which the phone button sets only
        // when phone was non-empty.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    //更新订单状态
    private void updateOrderStatus(int status, String remarks) {
        // Request code 115 with a JSON body of seq, orderId, status and remarks. Case 115 in
        // mHandler refetches the detail when the reply code is 200.
        String url = "http://api.freight.example:23881/orders/updateOrderStatus";
        Map<String, Object> params = new HashMap<>();
        params.put("seq", LoginUtil.getSeq(mContext));
        params.put("orderId", orderId);
        params.put("status", status);
        params.put("remarks", remarks);
        Log.e("tag", "url=" + url);
        Log.e("tag", "params=" + params);
        OkhttpHelper.getInstance().postString(115, url, new Gson().toJson(params), mHandler);
    }

    private void getBaseData() {
        // Request code 110; the order id is part of the path.
        String url = "http://api.freight.example:23881/orders/orderDetail/" + orderId;
        Log.i("tag", "url==================" + url);
        OkhttpHelper.getInstance().doGetRequest(110, url, mHandler);
    }

    //验证码验证送达
    private void verifyCode(String code) {
        // Request code 113. When the code is empty, the verifyCode key is left out, which is the
        // path used for orders with no verify code.
        String url = "http://api.freight.example:23881/v1/orders/OrderArrive";
        Log.i("tag", "url==================" + url);
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        if (!TextUtils.isEmpty(code)) {
            params.put("verifyCode", code);
        }
        Log.e("tag", "url=" + url);
        Log.e("tag", "params=" + params);
        OkhttpHelper.getInstance().postString(113, url, new Gson().toJson(params), mHandler);
    }

    /**
     * One handler serves requests 110, 113 and 115, told apart by request code. Both failure
     * callbacks only dismiss the loading dialog and leave the screen unchanged.
     */
    ResponseHandler mHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestCode, String errorMsg) throws Exception {
            promptDialog.dismiss();
        }

        @Override
        public void onExecuteFail(int requestCode, String result) throws Exception {
            promptDialog.dismiss();
            Log.e("tag", "onExecuteFail---------result=" + result);
        }

        @Override
        public void onExecuteSSuccess(int requestCode, String result) throws Exception {
            promptDialog.dismiss();
            Gson gson = new Gson();
            JSONObject object;
            Log.e("tag", "result=" + result);
            switch (requestCode) {
                case 110:
                    //订单详情
                    detail = gson.fromJson(result, FreightOrderDetail.class);
                    if (null != detail) {
                        if (detail.getCode() == 200) {
                            setData();
                        } else {
                            detail = null;
                        }
                    } else {
                        Toast.makeText(mContext, "服务器繁忙", Toast.LENGTH_SHORT).show();
                    }
                    break;

                case 113:
                    try {
                        // A reply that is not JSON or has no "code" throws JSONException, which is
                        // printed here, and the screen stays as it was.
                        object = new JSONObject(result);
                        if (object.getInt("code") == 200) {
                            //验证成功
                            Toast.makeText(mContext, "确认送达成功", Toast.LENGTH_SHORT).show();
                            if (null != verifyDialog) {
                                verifyDialog.dismiss();
                            }
                            // The refetch makes setData redraw with the new status; status 4 then
                            // hides the navigation and action buttons.
                            getBaseData();
                        } else {
                            //验证失败
                            Toast.makeText(mContext, "确认送达失败", Toast.LENGTH_SHORT).show();
                            // Points at the most recent verify dialog and is null if none has been
                            // opened.
                            if (null != tvHint) {
                                tvHint.setText(mContext.getResources().getString(R.string.freight_order_verify_error));
                                tvHint.setTextColor(mContext.getResources().getColor(R.color.freight_font_text_E43A3D));
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 115:
                    try {
                        object = new JSONObject(result);
                        if (object.getInt("code") == 200) {
                            //取货成功
                            Toast.makeText(mContext, "取货成功", Toast.LENGTH_SHORT).show();
                            // After the refetch the status is 3, so the button reads confirm
                            // delivery and the phone switches to the receiver.
                            getBaseData();
                        } else {
                            Toast.makeText(mContext, "取货失败", Toast.LENGTH_SHORT).show();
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


    private void setData() {
        FreightOrderDetail.Data data = detail.getData();
        //获取取货地点
        String[] strings = data.getTakePosition().split(",");
        takePositionLat = strings[1];
        takePositionLng = strings[0];
        System.out.println("--------" + takePositionLat + ";" + takePositionLng);
        //获取收货地点
        String[] strings2 = data.getReceivePostiton().split(",");
        receivePostitonLat = strings2[1];
        receivePostitonLng = strings2[0];
        System.out.println("--------" + receivePostitonLat + ";" + receivePostitonLng);
        LogUtils.d("siji_order_status",""+detail.getData().getOrderStatus());
        //设置倒计时过期
        long finishCountDown = 0L;
        String countDownText = "";
        if (detail.getData().getOrderStatus() == 2) {
            //已接单
            llCountdownView.setVisibility(View.GONE);
        } else if (detail.getData().getOrderStatus() == 3) {
            //已取货
            llCountdownView.setVisibility(View.GONE);
        } else if (detail.getData().getOrderStatus() == 4) {
            finishCountDown = data.getFinishCountDown() * 1000L;
            countDownText = "离订单完成时间还有  ";

        } else if (detail.getData().getOrderStatus() == 10) {
            finishCountDown = data.getFinishCountDown() * 1000L;
            countDownText = "离自动确认收货时间还有  ";
        }
        JudgmentToolClass.setCountDown(finishCountDown, countDownText, "", tvCountdown);
        //设置日期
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
        tvOrderNumber.setText(data.getOrderCode());
        tvStartAddress.setText(data.getTakeAddress());
        tvEndAddress.setText(data.getReceiveAddress());
        tvCharge.setText(DataFormatUtil.formatDouble(data.getOrderAmount()));
        // "null;" fragments are stripped from the extra value, so "null;返程" becomes "返程". A null
        // value, or one that is nothing but "null;" fragments, shows the no-extra text.
        if (!"null;".equals(data.getExtraVal())) {
            if(data.getExtraVal() == null || data.getExtraVal().replace("null;", "").isEmpty()){
                tvTheExtraDemand.setText("无额外需求");
            }else{
                tvTheExtraDemand.setText(data.getExtraVal().replace("null;", ""));
            }
        } else {
            tvTheExtraDemand.setText("无额外需求");
        }

        // When present, the car type is added in parentheses to both fee labels.
        if (TextUtils.isEmpty(data.getSellerCarType())) {
            tvReturnFeeKey.setText("返程路费");
            tvTravellingExpensesKey.setText("路费");
        } else {
            tvReturnFeeKey.setText("返程路费(" + data.getSellerCarType() + ")");
            tvTravellingExpensesKey.setText("路费(" + data.getSellerCarType() + ")");
        }

        // A return trip in the extras adds a return fee of 40% of the freight cost, and the tip
        // becomes amount minus 1.4 times freight. For example, amount 200 and freight 100 give
        // return 40 and tip 60; without a return trip, the return fee is 0.0 and the tip is 100.
        if (!TextUtils.isEmpty(data.getExtraVal()) && data.getExtraVal().contains("返程")) {
            tvReturnFee.setText(DataFormatUtil.formatDouble(data.getFreightCost() * 0.4));
            tvTip.setText(DataFormatUtil.formatDouble(data.getOrderAmount() - data.getFreightCost() * 1.4));
        } else {
            tvReturnFee.setText("0.0");
            tvTip.setText(DataFormatUtil.formatDouble(data.getOrderAmount() - data.getFreightCost()));
        }
        tvTravellingExpenses.setText(DataFormatUtil.formatDouble(data.getFreightCost()));

        // The status picks which phone the call action dials and which buttons show. Any other
        // status leaves phone unchanged, which is null on the first load.
        if (detail.getData().getOrderStatus() == 2) {
            //订单状态为已接单时,隐藏确定送达按钮
            tvAffirm.setVisibility(View.GONE);
            phone = data.getTakePhone();
            //打电话为客人电话
        } else if (detail.getData().getOrderStatus() == 3) {
            //订单状态为已取货时,显示确定送达按钮
            tvAffirm.setBackgroundColor(getResources().getColor(R.color.per_commodity_red_color));
            tvAffirm.setText("确认送达");
            //打电话为收货人电话
            phone = data.getReceivePhone();
        } else if (detail.getData().getOrderStatus() == 4||detail.getData().getOrderStatus()==10) {
            tvRightText.setVisibility(View.GONE);
            tvAffirm.setVisibility(View.GONE);
            phone = data.getReceivePhone();
        }

        //设置物品信息
        StringBuilder sb = new StringBuilder();
        double goodsWeight = data.getGoodsWeight();//单位千克
        String goodsWeight2 = goodsWeight == 0 ? "" : (goodsWeight / 0 == 0 ? "" : (goodsWeight / 0 == 0 ? "" : goodsWeight + ""));//原始重量
        // Converts kilograms to tonnes.
        goodsWeight = goodsWeight / 1000;//单位吨
        LogUtils.e("-------", "goodsWeight2=" + goodsWeight2);
        LogUtils.e("-------", "goodsWeight=" + goodsWeight);
        if (!"".equals(goodsWeight2)) {
            // Whole tonnes print without a decimal: 2000 kg gives 2.0 and prints "2", while 1500
            // kg prints "1.5".
            String volume = (goodsWeight % 1.0 == 0.0 ? (int) goodsWeight + "" : goodsWeight) + "";
            sb.append(data.getFreightTypeVal()).append("    ").append("重量" + volume + "吨").append("    ");
        }
        // Each part is appended only when present, with four spaces between parts.
        if (!TextUtils.isEmpty(data.getMaxLength())) {
            sb.append("最大体积" + data.getMaxLength() + "m").append("    ");
        }
        if (data.getGoodsCount() > 0) {
            sb.append(data.getGoodsCount() + "件大物件");
        }
        tvGoodMessage.setText(sb.toString());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the countdown when the screen leaves the foreground; it only starts again when
        // setData runs after a detail reply.
        JudgmentToolClass.releaseCountDown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.setmCallback(mHandler);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_freight_positive:
                if (null != dialog) {
                    dialog.dismiss();
                    // The dialog closes before the action runs. Action 2 sends the arrival request
                    // without a code when the order has no verify code; otherwise it opens the
                    // code dialog.
                    switch (action) {
                        case 1:
                            //呼叫
                            call(phone);
                            break;
                        case 2:
                            //确定送达
                            if (TextUtils.isEmpty(detail.getData().getVerifyCode())) {
                                verifyCode("");
                            } else {
                                //弹出验证码弹框
                                verifyDialog();
                            }
                            break;
                        default:
                            break;
                    }
                }
                break;
            case R.id.tv_dialog_freight_negative:
                if (null != dialog) {
                    dialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void successCallBack(double lat, double lng) {
        // Both callbacks ignore their parameters and read the last stored location from
        // LocationDataUtil, so the error path still picks up any position saved earlier.
        userLat=""+ LocationDataUtil.getLatitude(mContext);
        userLng=""+LocationDataUtil.getLongitude(mContext);
        System.out.println("--------"+userLat);
        System.out.println("--------"+userLng);

    }

    @Override
    public void errorCallBack() {
        userLat=""+ LocationDataUtil.getLatitude(mContext);
        userLng=""+LocationDataUtil.getLongitude(mContext);
        System.out.println("--------"+userLat);
        System.out.println("--------"+userLng);
    }
}
