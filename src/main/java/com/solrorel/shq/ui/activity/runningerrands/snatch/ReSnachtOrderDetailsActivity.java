/*
 * Shows the details of one errand-delivery order and the actions allowed in its current state. The
 * order id and a verification code come in through the bundle, and initData fetches the order.
 * onExecuteSSuccess fills the views and then switches on orderStatus to choose which buttons,
 * countdown and complaint or appeal panels are visible. Clicks then open the route map, the
 * dialer, the complaint screen or a confirm dialog, or report back through a static
 * OrderDetailsCallBack. A second request chain (ids 3 then 4) looks up an arrears record and posts
 * a service-charge payment for it.
 */
package com.solrorel.shq.ui.activity.runningerrands.snatch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.iwgang.countdownview.CountdownView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.runningerrands.snacht.RESnachtOrderProofsAdapter;
import com.solrorel.shq.base.BaseStatusbarActivity;
import com.solrorel.shq.bean.ArrearageBean;
import com.solrorel.shq.bean.OrderDetailsBean;
import com.solrorel.shq.bean.runningerrands.REOrderDetails;
import com.solrorel.shq.dialog.CodeDialog;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.inters.OnClickDialogListener;
import com.solrorel.shq.ui.activity.common.PaysWebViewActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UIHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 跑腿抢单-未完成订单详情页面
 * <p>
 * orderStatus 订单状态：
 * 0待支付  1待接单  2待取货  3配送中（用户取货）、待收货（商户发货）
 * 4已送达 5申诉中 6申诉驳回 7申诉成功  8售后取消
 * 9待退款 10待申诉 11售后待取货 12售后已取货列表 13运费垫付待退回
 */

public class ReSnachtOrderDetailsActivity extends BaseStatusbarActivity implements CallBack, OnClickDialogListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_re_orderdetails_state)
    TextView tvReOrderdetailsState;
    @BindView(R.id.ll_re_orderdetails_expecttime)
    LinearLayout llReOrderdetailsExpecttime;
    @BindView(R.id.tv_re_orderdetails_expecttime)
    TextView tvReOrderdetailsExpecttime;
    @BindView(R.id.ll_re_orderdetails_receipt_time)
    LinearLayout llReOrderdetailsReceiptTime;
    @BindView(R.id.tv_re_orderdetails_receipt_time)
    TextView tvReOrderdetailsReceiptTime;
    @BindView(R.id.tv_re_orderdetails_initiate_name)
    TextView tvReOrderdetailsInitiateName;
    @BindView(R.id.iv_btn_re_snacht_initphone)
    ImageView ivBtnReSnachtInitphone;
    @BindView(R.id.tv_re_orderdetails_initiate_mobile)
    TextView tvReOrderdetailsInitiateMobile;
    @BindView(R.id.tv_re_orderdetails_initiate_address)
    TextView tvReOrderdetailsInitiateAddress;
    @BindView(R.id.tv_re_orderdetails_charge_name)
    TextView tvReOrderdetailsChargeName;
    @BindView(R.id.iv_btn_re_snacht_chargephone)
    ImageView ivBtnReSnachtChargephone;
    @BindView(R.id.tv_re_orderdetails_charge_mobile)
    TextView tvReOrderdetailsChargeMobile;
    @BindView(R.id.tv_re_orderdetails_charge_address)
    TextView tvReOrderdetailsChargeAddress;
    @BindView(R.id.tv_re_orderdetails_orderamount)
    TextView tvReOrderdetailsOrderamount;
    @BindView(R.id.tv_g)
    TextView mTvGratuity;
    @BindView(R.id.tv_re_snatch_order_remarks)
    TextView tvReSnatchOrderRemarks;
    @BindView(R.id.tv_re_orderdetails_deliverydistance)
    TextView tvReOrderdetailsDeliverydistance;
    @BindView(R.id.tv_re_orderdetails_ordercode)
    TextView tvReOrderdetailsOrdercode;
    @BindView(R.id.tv_re_orderdetails_remarks)
    TextView tvReOrderdetailsRemarks;
    @BindView(R.id.tv_re_orderdetails_createtime)
    TextView tvReOrderdetailsCreatetime;
    /**
     * The route button. It is shown only for status 3, where it reads as the go-deliver action.
     * For status 2 it is hidden, and the confirm button takes over the map action.
     */
    @BindView(R.id.tv_re_orderdetails_dontanswer_running)
    TextView btn_running;
    /**
     * Container for the route and confirm buttons. The status switch makes it visible only for
     * statuses 2 and 3.
     */
    @BindView(R.id.rl_re_orderdetails_dontanswer)
    RelativeLayout rlReOrderdetailsDontanswer;

    /**
     * Counts down the time left before an order in status 4 or 10 finishes. It is started with
     * milliseconds and stopped in onDestroy.
     */
    @BindView(R.id.cd_countdownview)
    CountdownView countdownview;            //倒计时控件
    @BindView(R.id.tv_re_orderdetails_countdown)
    TextView tvReOrderdetailsCountdown;
    @BindView(R.id.tv_re_orderdetails_dontanswer_sure)
    TextView tvReOrderdetailsDontanswerSure;

    @BindView(R.id.rl_re_snacht_order_complaint)                    //投诉理由
    RelativeLayout rlReSnachtOrderComplaint;
    @BindView(R.id.tv_re_snatch_order_complaints_why)
    TextView tvReSnatchOrderComplaintWhy;
    @BindView(R.id.tv_re_snatch_order_complaints_mess)
    TextView tvReSnatchOrderComplaintMess;
    @BindView(R.id.recyclerview)                //投诉证据列表
    RecyclerView    recyclerview;
    TextView tvComplaintWhy;

    @BindView(R.id.rl_re_orderdetails_appealstatus)                //申诉状态
    RelativeLayout    rlReSnachtOrderAppealStatus;
    @BindView(R.id.tv_re_snatch_order_appealstatus_why)
    TextView    tvAppealStatusWhy;
    TextView    tvReSnatchOrderAppealStatusWhy;
    @BindView(R.id.tv_re_snatch_order_appealstatus_mess)
    TextView    tvReSnatchOrderAppealStatusMess;
    @BindView(R.id.recyclerview_r)                //申诉证据列表
    RecyclerView    recyclerviewr;

    @BindView(R.id.ll_resultdesc)
    LinearLayout    llResultdesc;
    @BindView(R.id.tv_re_snatch_order_resultdesc)
    TextView    tvReSnatchOrderResultdesc;
    /**
     * Holds the appeal button. setAppeal shows it only while the appeal status is "0" and the
     * complaint is still under review (complaintsStatus 0).
     */
    @BindView(R.id.rl_re_orderdetails)
    RelativeLayout rl_re_orderdetails;
    @BindView(R.id.tv_re_orderdetails_cancel_delete)
    TextView tvDelete;
    @BindView(R.id.framelayout)
    FrameLayout     framelayout;
    @BindView(R.id.re_orderdetails_ll)
    LinearLayout ll_yy;
    @BindView(R.id.tv_re_orderdetails_cancel_deletes)
    TextView tv_payment;
    @BindView(R.id.re_orderdetails_ltv)
    TextView tv_Cancellation_Reasons;
    @BindView(R.id.the_ll_popu_top)
    LinearLayout ll_popu_top;
    @BindView(R.id.rl_re_orderdetails_cancel_delete)
    RelativeLayout    rlCancel;
    @BindView(R.id.tv_re_orderdetails_dontanswer_appeal)
    TextView    tv_re_appeal;
    @BindView(R.id.tv_re_orderdetails_orderweight)
    TextView    tv_re_orderdetails_orderweight;

    /**
     * Copied from the detail response. onViewClicked compares it with 2 to choose between the
     * pickup route and the delivery or confirm action.
     */
    private int orderStatus;

    private AlertDialog dialog;
    private LinearLayout mDialogView;
    private TextView dialog_title;

    /**
     * Set from the detail response and passed with orderId to the complaint screen.
     */
    private String orderCode;       //订单编号
    /**
     * Read from the bundle and compared with the code typed into CodeDialog in go2MainViewCode.
     */
    private String verifyCode;      //验证码

    /**
     * Written by setOrderDetailsCallBack before this screen is started. Each new instance copies
     * it into mCallBack during field initialisation and then clears it in the constructor, so one
     * registration serves exactly one screen.
     */
    private static volatile OrderDetailsCallBack orderCallBack;              //订单回调
    private CodeDialog codeDialog;
    /**
     * Receiver and pickup positions, split from comma-separated "longitude,latitude" strings.
     * Index 0 is passed as longitude and index 1 as latitude to getRunningMap.
     */
    private String[] receiveLinlat;
    private String[] takeLinlat;

    private String takeAddress;
    private String receiveAddress;
    private String takePhone;
    private String receivePhone;
    /**
     * Starts as the bundle value used in the detail URL. It is replaced by the server's order id
     * once the details load, and later sent to the payment, map and complaint screens.
     */
    private String orderId;




    /**
     * 拨打电话权限
     */
    private static final int REQUSET_PERMMISSION_PHONE = 2;

    public ReSnachtOrderDetailsActivity() {
        // mCallBack has already taken the static callback; clear it so it is used only once
        orderCallBack = null;
    }

    /**
     * If the bundle is null, orderId stays null and the detail URL ends in the text "null".
     */
    @Override
    public boolean initBundle(Bundle bundle) {
        if (null != bundle) {
            orderId = bundle.getString("orderId");

            verifyCode = bundle.getString("verifyCode");
        }
        return super.initBundle(bundle);
    }


    @Override
    protected void initView() {
        super.initView(this);
        LogUtils.e("8888888888888","8888888888888");
        tvTitle.setText(getString(R.string.re_snacht_order_detail));

    }
    @Override
    protected void initData() {
        // The loading prompt is dismissed in onExecuteFail, or in the request-0 branch of
        // onExecuteSSuccess.
        promptDialog.showLoading("加载数据中...");
        // Request id 0 marks the order-detail GET. onExecuteSSuccess branches on this id to parse
        // a REOrderDetails.
        HttpInfo info = getHttpInfo(0,"http://api.errands.example:23881/orders/orderDetail/" + orderId, RequestType.GET_URL).setRequestTag("orderDetail").build();
        OkHttpUtil.Builder().build().doAsync(info, ReSnachtOrderDetailsActivity.this);
    }

    @Override
    public void onExecuteFail(HttpInfo info) {
        info.getRetDetail();
        promptDialog.dismiss();
    }

    @Override
    public void onExecuteSSuccess(HttpInfo info) {

        // One callback serves all three requests this screen sends. The request id picks the
        // branch: 0 is the order details, 3 is the arrears lookup, and 4 is the service-charge
        // payment result.
        String retDetail = info.getRetDetail();
        LogUtils.e("----zwj------", "result=" + retDetail.toString());
        Gson gson = info.myGson();

        if (info.getRequestId() == 0) {
            promptDialog.dismiss();
            REOrderDetails orderDetails = gson.fromJson(retDetail, REOrderDetails.class);
            LogUtils.e("----zwj------", "orderDetails=" + orderDetails.toString());
            // Views are filled only when the body's code is 200. Any other code leaves the screen
            // with its layout defaults.
            if (200 == orderDetails.getCode()) {
                REOrderDetails.DataBean orderDetailsData = orderDetails.getData();
                String takePosition = orderDetailsData.getTakePosition();
                String receivePostiton = orderDetailsData.getReceivePostiton();
                // Both positions are expected as "longitude,latitude". For example "113.2,23.1"
                // becomes ["113.2","23.1"], and the click handlers parse each part with
                // Double.valueOf.
                takeLinlat = takePosition.split(",");
                receiveLinlat = receivePostiton.split(",");
                takeAddress = orderDetailsData.getTakeAddress();
                receiveAddress = orderDetailsData.getReceiveAddress();
                // The id is replaced with the server's value so that later screens get the id the
                // server reported.
                orderId = String.valueOf((orderDetailsData.getOrderId()));

                takePhone = orderDetailsData.getTakePhone();
                receivePhone = orderDetailsData.getReceivePhone();
                tvReOrderdetailsOrderamount.setText(UIHelper.setPriceText(orderDetailsData.getOrderAmount()).toString());
                String gratuity = UIHelper.setPriceText(orderDetailsData.getGratuity()).toString();

                mTvGratuity.setText(gratuity);
                //配送距离  freightDistance
                String orderDistance = UIHelper.getDistance(orderDetailsData.getFreightDistance());
                tvReOrderdetailsDeliverydistance.setText(orderDistance);

                tvReOrderdetailsInitiateAddress.setText(orderDetailsData.getTakeAddress());
                tvReOrderdetailsInitiateName.setText(orderDetailsData.getTakeContact());
                tvReOrderdetailsInitiateMobile.setText(orderDetailsData.getTakePhone());

                tvReOrderdetailsChargeAddress.setText(orderDetailsData.getReceiveAddress());
                tvReOrderdetailsChargeName.setText(orderDetailsData.getReceiveContact());
                tvReOrderdetailsChargeMobile.setText(receivePhone);
                orderCode = orderDetailsData.getOrderCode();
                tvReOrderdetailsOrdercode.setText(orderCode);
                tv_re_orderdetails_orderweight.setText(orderDetailsData.getGoodsWeight()+" 公斤");
                // Either a null or an empty remark shows the placeholder "无" instead.
                if (null != orderDetailsData.getRemark() && !TextUtils.isEmpty(orderDetailsData.getRemark())) {
                    //用户留言
                    tvReOrderdetailsRemarks.setText(orderDetailsData.getRemark());
                } else {
                    tvReOrderdetailsRemarks.setText("无");
                }
                // A non-empty booking time is shown in preference to the creation time. Either one
                // is passed through getTime, which drops the seconds.
                if (null != orderDetailsData.getBookingTime() && !"".equals(orderDetailsData.getBookingTime())) {
                    tvReOrderdetailsCreatetime.setText(getTime(orderDetailsData.getBookingTime()));
                } else {
                    tvReOrderdetailsCreatetime.setText(getTime(orderDetailsData.getCreateTime()));
                }
                orderStatus = orderDetailsData.getOrderStatus();
                LogUtils.e("----zwj------","orderDetailsData="+orderDetailsData.toString());
                //设置订单状态
                tvReOrderdetailsState.setText(orderDetailsData.getOrderStatusVal());

                switch (orderStatus) {
                    case 1:        //待接单
                        break;
                    case 2:     //待取货 --- 看地图 --> getRunningMap
                    case 3:     //配送中（用户取货）--- 看地图 确认退货--->goConfirm()
                        // Statuses 2 and 3 share the phone buttons and the action bar. Status 2
                        // (awaiting pickup) shows only the confirm button, labelled for pickup.
                        // Status 3 shows both the route button and the confirm button, and
                        // relabels the state as awaiting delivery.
                        if (orderStatus == 2) {
                            btn_running.setVisibility(View.GONE);
                            tvReOrderdetailsDontanswerSure.setVisibility(View.VISIBLE);
                            tvReOrderdetailsDontanswerSure.setText(R.string.re_snacht_order_goods);
                        } else {
                            tvReOrderdetailsState.setText("待送货");
                            btn_running.setText(mContext.getString(R.string.re_snacht_order_go_run));
                            tvReOrderdetailsDontanswerSure.setText(R.string.re_snacht_order_sure);
                            btn_running.setVisibility(View.VISIBLE);
                        }
                        rlReOrderdetailsDontanswer.setVisibility(View.VISIBLE);
                        ivBtnReSnachtInitphone.setVisibility(View.VISIBLE);
                        ivBtnReSnachtChargephone.setVisibility(View.VISIBLE);
                        break;
                    case 4:     //已送达
                    case 10:     //待申诉
                        LogUtils.e("orderStatus","orderStatus="+orderStatus);
                        mRemain = getResources().getString(R.string.re_wf_time_remain);
                        long finishCountDown = orderDetailsData.getFinishCountDown();
                        LogUtils.e("mCountDown","mCountDown="+finishCountDown);
                        // The server gives the remaining time in seconds and the view takes
                        // milliseconds, so 90 becomes 90000. A value of 0 leaves the countdown
                        // hidden.
                        if (0 != finishCountDown) {
                            countdownview.setVisibility(View.VISIBLE);
                            countdownview.start(finishCountDown * 1000);
                            tvReOrderdetailsCountdown.setText(mRemain);
                        }
                        ivBtnReSnachtInitphone.setVisibility(View.VISIBLE);
                        ivBtnReSnachtChargephone.setVisibility(View.VISIBLE);
                        framelayout.setVisibility(View.GONE);
                        break;
                    // Status 5 (appeal in progress). It shows the complaint reason, the complaint
                    // description and its proof images in the first list, then lets setAppeal
                    // decide the state text and the appeal panel.
                    case 5:
                        tvReOrderdetailsState.setText(getString(R.string.re_snatch_order_complaints));
                        rlReSnachtOrderComplaint.setVisibility(View.VISIBLE);
                        String appealStatus = orderDetailsData.getAppealStatus();
                        String compRemarks = orderDetailsData.getComplaintsDesc();
                        String complaintsRemarks = orderDetailsData.getComplaintsRemarks();     //投诉说明
                        String complaintsProofs = orderDetailsData.getComplaintsProofs();
                        tvReSnatchOrderComplaintWhy.setText(compRemarks);
                        tvReSnatchOrderComplaintMess.setText(complaintsRemarks);

                        setRecycler(0,complaintsProofs);
                        setAppeal(orderDetailsData,appealStatus);             //申诉背景
                        break;
                    case 6:         //申诉驳回
                        framelayout.setVisibility(View.GONE);
                        break;
                    case 7:         // 申诉成功
                    case 9:        //待退款
                    case 11:        //待退货
                        break;
                    case 8:         //售后取消 cancelReason
                        ll_yy.setVisibility(View.VISIBLE);//取消原因
                        LogUtils.e("----zwj------","ArrearsStatus="+orderDetailsData.getArrearsStatus());
                        tv_Cancellation_Reasons.setText(orderDetailsData.getSellerCancelCaues());
                        // The pay button appears only when the arrears status is exactly "0". Any
                        // other value, including empty, hides it.
                        if (!TextUtils.isEmpty(orderDetailsData.getArrearsStatus())&&"0".equals(orderDetailsData.getArrearsStatus())) {
                            tv_payment.setVisibility(View.VISIBLE);
                            tv_payment.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    orderPay();
                                }
                            });
                        }else{
                            tv_payment.setVisibility(View.GONE);
                        }
                        framelayout.setVisibility(View.GONE);

                        break;
                    default:
                        break;
                }
            }
        }else if (info.getRequestId() ==3){
            ArrearageBean reSimpleBean = gson.fromJson(retDetail.toString(), ArrearageBean.class);
            LogUtils.e(TAG, "reSimpleBean= " + reSimpleBean.toString());
            LogUtils.e(TAG, "ArrearsId= " + reSimpleBean.getData().getArrearsId());

            if (null != reSimpleBean) {
                String url = "http://api.errands.example:23881/trade/serviceCharge";

                LogUtils.e(TAG, "url == " + url);
                Map<String, Object> mapParam = new HashMap<>();

                // The arrears id from the lookup is sent both as arrearsId and as ssn.
                mapParam.put("arrearsId", reSimpleBean.getData().getArrearsId());
                mapParam.put("serial", 123456);
                mapParam.put("status", 1);
                mapParam.put("ssn", reSimpleBean.getData().getArrearsId());
                LogUtils.e(TAG, "map == " + mapParam.toString());
                // Request id 4 routes the payment response to the last branch. That branch shows
                // the server's codeDesc and closes the screen.
                HttpInfo info2 = HttpInfo.Builder().setUrl(url).setRequesParamsType(RequestType.POST_JSON)
                        .setRequestId(4).setGson(getMyGson()).addParamJson(getMyGson().toJson(mapParam)).setRequestTag("initiateorderorderpay")
                        .build();
                OkHttpUtil.Builder().build().doAsync(info2, ReSnachtOrderDetailsActivity.this);
                ToastUtils.makeText(mContext, "查询成功");
            } else {
                ToastUtils.makeText(mContext, "查询失败");

            }
        }else if (info.getRequestId() ==4){
            OrderDetailsBean orderDetailsBean = new Gson().fromJson(retDetail.toString(), OrderDetailsBean.class);
            LogUtils.e(TAG, "orderDetailsBea == " + orderDetailsBean.toString());
            String msg = orderDetailsBean.getCodeDesc();
            ToastUtils.makeText(mContext,msg);
            finish();
        }
    }

    /**
     * First step of the arrears payment chain. It fetches the arrears record for orderId as
     * request 3, and onExecuteSSuccess turns that result into the payment POST.
     */
    private void orderPay2() {
        promptDialog.showLoading("正在支付...");
        String url ="http://api.errands.example:23881/arrearsRecord/getArrearsRecord/"+orderId;
        LogUtils.e(TAG, "url == " + url);
        HttpInfo info = HttpInfo.Builder().setUrl(url).setRequesParamsType(RequestType.GET_URL)
                .setRequestId(3).setGson(getMyGson()).setRequestTag("initiateorderorderpay")
                .build();
        OkHttpUtil.Builder().build().doAsync(info, ReSnachtOrderDetailsActivity.this);
    }

    /**
     * 订单已取消，记录中存在欠款的情况下，调用收银台进行支付订单
     */
    private void orderPay() {
        // Hands payment to the web cashier, with orderId as the sale number and a fixed comefrom
        // tag in the extras.
        Intent intent = new Intent(mContext, PaysWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("comefrom", "10017");
        bundle.putString("salenumber", orderId);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * 申诉状态
     * @param orderDetailsData
     * @param appealStatus
     */
    private void setAppeal( REOrderDetails.DataBean orderDetailsData, String appealStatus) {
        // Sets the state text from two values. appealStatus "0" reports only the complaint
        // outcome, and keeps the appeal button visible only while review is pending. Any other
        // appealStatus also shows the appeal panel with its remarks and proofs. complaintsStatus
        // means 0 under review, 1 approved and 2 rejected.
        int complaintsStatus = (int) orderDetailsData.getComplaintsStatus();
        /**
         * complaintsStatus 申诉状态 0 审核中 1审核通过 2 审核未通过）
         */
        String str = "";
        if("0".equals(appealStatus)){
            switch (complaintsStatus){
                case 0:     //申诉审核中
                    rl_re_orderdetails.setVisibility(View.VISIBLE);
                    str = getString(R.string.re_snatch_order_complaints);
                    break;
                case 1:     //投诉通过
                    str = getString(R.string.re_snatch_order_complaints)+getString(R.string.re_snatch_order_complaints_s);
                    rl_re_orderdetails.setVisibility(View.GONE);
                    break;
                case 2:     //投诉驳回
                    rl_re_orderdetails.setVisibility(View.GONE);
                    str = getString(R.string.re_snatch_order_complaints)+getString(R.string.re_snatch_order_complaints_f);
                    break;
            }
            // The appeal button label is set here, though it stays visible only in the pending
            // case above.
            tv_re_appeal.setText(getString(R.string.re_snatch_complaints));
        }else{
            rl_re_orderdetails.setVisibility(View.GONE);
            switch (complaintsStatus){
                case 0:     //申诉审核中
                    str = getString(R.string.re_snatch_order_complaints)+" (申诉审核中)";
                    break;
                case 1:     //投诉通过
                    str = getString(R.string.re_snatch_order_complaints)+getString(R.string.re_snatch_info_celorder_f);
                    llResultdesc.setVisibility(View.VISIBLE);
                    tvReSnatchOrderResultdesc.setText(orderDetailsData.getHandleRemarks());
                    break;
                case 2:     //投诉驳回
                    str = getString(R.string.re_snatch_info_celorder_s);
                    break;
            }
            rlReSnachtOrderAppealStatus.setVisibility(View.VISIBLE);
            String appealRemarks = orderDetailsData.getAppealRemarks();             //申诉内容
            tvReSnatchOrderAppealStatusMess.setText(appealRemarks);
            setRecycler(1,orderDetailsData.getAppealProofs());             //申诉证据
        }
        // This overwrites the state text set in the status switch. A complaintsStatus outside 0 to
        // 2 leaves str empty, which blanks the state label.
        tvReOrderdetailsState.setText(str);
    }

    /**
     * 显示数据
     * @param prepareData
     */
    private void setRecycler(int type,String prepareData) {
        // A null or empty proof string leaves the list unbound. A value such as "a.jpg;b.jpg"
        // splits into two items, and a value without ";" becomes a one-item list.
        if(!TextUtils.isEmpty(prepareData)) {
            List<String> list = new ArrayList<>();
            LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            RESnachtOrderProofsAdapter mAdapterp = new RESnachtOrderProofsAdapter(mContext);
            if(prepareData.contains(";")) {
                final String[] str = prepareData.split(";");
                list = Arrays.asList(str);
            }else{
                list.add(prepareData);
            }
            // Type 1 fills the appeal proof list. Any other type fills the complaint proof list.
            // Each call installs a new horizontal layout manager and adapter.
            if(type == 1) {
                recyclerviewr.setLayoutManager(manager);
                recyclerviewr.setAdapter(mAdapterp);
            }else{
                recyclerview.setLayoutManager(manager);
                recyclerview.setAdapter(mAdapterp);
            }

            mAdapterp.addAll(list);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_btn_re_snacht_initphone, R.id.iv_btn_re_snacht_chargephone,
            R.id.tv_re_orderdetails_dontanswer_running, R.id.tv_re_orderdetails_dontanswer_sure,
            R.id.tv_re_orderdetails_cancel_delete,R.id.tv_re_orderdetails_dontanswer_appeal})
	public void onViewClicked(View view) {
		switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_btn_re_snacht_chargephone:
                showDialog(receivePhone, 2);
                break;
            case R.id.iv_btn_re_snacht_initphone:
                showDialog(takePhone, 1);
                break;
            case R.id.tv_re_orderdetails_dontanswer_running:
                //路线规划
                //待取货 ： 点击-》配送目的地规划 地图。显示配送路线
                //配送中：点击-》配送归属地规划 地图。显示退货路线
                if (orderStatus == 2) {
                    getRunningMap(1,Double.valueOf(receiveLinlat[0]),Double.valueOf(receiveLinlat[1]),Double.valueOf(takeLinlat[0]),Double.valueOf(takeLinlat[1]),takeAddress,receiveAddress);
                } else {
                    getRunningMap(0,Double.valueOf(takeLinlat[0]),Double.valueOf(takeLinlat[1]),Double.valueOf(receiveLinlat[0]),Double.valueOf(receiveLinlat[1]),takeAddress,receiveAddress);
                }
                break;
            case R.id.tv_re_orderdetails_dontanswer_sure:
                // In status 2 this button opens the same pickup route as above. In other states it
                // opens the delivery confirmation dialog.
                if (orderStatus == 2) {
                    getRunningMap(1,Double.valueOf(receiveLinlat[0]),Double.valueOf(receiveLinlat[1]),Double.valueOf(takeLinlat[0]),Double.valueOf(takeLinlat[1]),takeAddress,receiveAddress);
                } else {
                    goConfirm();
                }
                break;
            case R.id.tv_re_orderdetails_cancel_delete:
                // Reports the delete to the registered callback and closes the screen. It uses
                // mCallBack directly, so a callback must have been registered before this screen
                // was started.
                mCallBack.go2SC();
                finish();
                break;
            case R.id.tv_re_orderdetails_dontanswer_appeal:
                // Opens the complaint screen for this order and closes this one.
                Intent intent = new Intent(mContext,ReSnachtComeplaintsActivity.class);
                intent.putExtra("orderId",orderId);
                intent.putExtra("orderCode",orderCode);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * 路线规划
     *
     * @param type       路线类型
     * @param sLongitude 起点经度
     * @param sLatitude  起点纬度
     * @param eLongitude 终点经度
     * @param eLatitude  终点纬度
     * @param startAddress 起点地址
     * @param endAddress   终点地址
     */
    private void getRunningMap(int type,double sLongitude, double sLatitude, double eLongitude, double eLatitude,String startAddress,String endAddress) {

        Intent intent = new Intent(mContext, ReSnatchRunningActivity.class);
        intent.putExtra("sLongitude", sLongitude);
        intent.putExtra("sLatitude", sLatitude);
        intent.putExtra("eLongitude", eLongitude);
        intent.putExtra("eLatitude", eLatitude);
        intent.putExtra("startAddress",startAddress);
        intent.putExtra("endAddress",endAddress);
        // orderId must parse as a long here. It holds the server's numeric id once the details
        // have loaded.
        intent.putExtra("orderId",Long.valueOf(orderId));

        intent.putExtra("type",type);
        startActivity(intent);
    }

    /**
     * 商家取货 准备发货          【跑腿抢单】
     * 打开一个dialog 确认发货
     */
    private void goConfirm() {
        // A confirmed dialog reports go2Sure with an empty code through the callback and closes
        // the screen. Cancel only dismisses the dialog.
        mDialogView = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_verification_view, null);
        final AlertDialog dialog = UIHelper.getDialogUtils(mContext, mDialogView,getString(R.string.re_snacht_order_sure_sd));
        dialog_title = (TextView) mDialogView.findViewById(R.id.tv_dialog_title);
        //返回键（取消键）
        Button btnBack = (Button) mDialogView.findViewById(R.id.btn_back);
        //确认键
        Button btnUpDate = (Button) mDialogView.findViewById(R.id.btn_up_date);
        btnBack.setTextColor(getResources().getColor(R.color.main_color));
        //显示 dialog
        dialog.show();

        btnUpDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mCallBack != null) {
                    mCallBack.go2Sure("");
                }
                dialog.dismiss();
                finish();
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Shows the code-entry dialog with this activity as its listener, so the typed code arrives in
     * go2MainViewCode.
     */
    private  void ShowDialog(){
        codeDialog = new CodeDialog(mContext);
        codeDialog.setCanceledOnTouchOutside(true);
        codeDialog.setOnClickDialogViewListener(this);
        codeDialog.show();
    }
    /**
     * 弹出拨打电话的确认 dialog
     */
    public void showDialog(final String phone, int i) {
        // The dialog title depends on i: 1 names the pickup contact and 2 the receiver. Confirming
        // opens the dialer pre-filled with the number through ACTION_VIEW on a tel: URI, so the
        // call itself is not placed here.
        mDialogView = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_verification_view, null);
        dialog = UIHelper.getDialogUtils(mContext, mDialogView);
        dialog_title = (TextView) mDialogView.findViewById(R.id.tv_dialog_title);
        if (i == 1) {
            dialog_title.setText(getString(R.string.re_snatch_details_phone_f));
        } else if (i == 2) {
            dialog_title.setText(getString(R.string.re_snatch_details_phone_s));
        }
        //返回键（取消键）
        Button btnBack = (Button) mDialogView.findViewById(R.id.btn_back);
        //确认键
        Button btnUpDate = (Button) mDialogView.findViewById(R.id.btn_up_date);
        btnBack.setTextColor(getResources().getColor(R.color.main_color));
        //显示 dialog
        dialog.show();

        btnUpDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phone));
                startActivity(intent);
                dialog.dismiss();
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
    }
    /**
     * 开启一个订单回调  【跑腿抢单】
     */
    private OrderDetailsCallBack mCallBack = orderCallBack;

    public interface OrderDetailsCallBack {
        void go2QH(int type);

        void go2SC();                    //删除订单

        void go2Sure(String str);         //跑腿业务：出发-》确认退货（确认送货）

    }

    /**
     * Compares the typed code with the bundle's verifyCode. On a match it reports the code through
     * go2Sure and closes both the dialog and the screen. On a mismatch it shows a toast and keeps
     * the dialog open.
     */
    @Override
    public void go2MainViewCode(int type, String str) {
        if (verifyCode.equals(str)) {
            if (mCallBack != null) {
                mCallBack.go2Sure(str);
            }
            codeDialog.dismiss();
            finish();
        }else {
            ToastUtils.makeText(mContext, "验证码错误!");
        }
    }

    /**
     * 设置订单回调
     *
     * @param orderCallBack
     */
    public static void setOrderDetailsCallBack(OrderDetailsCallBack orderCallBack) {
        ReSnachtOrderDetailsActivity.orderCallBack = orderCallBack;
    }

    /**
     * The remaining-time label, loaded from resources for statuses 4 and 10 and shown beside the
     * countdown.
     */
    private String mRemain = "";

    /**
     * Cuts the text at the last ':', which drops the seconds: "12:30:45" becomes "12:30". Text
     * without a colon is returned unchanged. The argument must be non-null.
     */
    private String getTime(String time) {
        if (time.indexOf(":") != -1) {
            int index = time.lastIndexOf(":");
            time = time.substring(0, index);
        }
        return time;
    }

    @Override
    protected void onDestroy() {
        // The countdown is stopped before teardown so that its timer does not keep ticking for a
        // destroyed screen.
        if (null != countdownview) {
            countdownview.stop();
        }
        super.onDestroy();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_re_snacht_order_details;
    }


}
