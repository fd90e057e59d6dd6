/*
 * Shows one fast-shopping order fetched by its id, lays out its goods, prices, address and shop
 * contact, and offers the actions that fit the order's status. initView binds the views, then
 * initData sends the order request (type 2); its reply stores the order and calls setData, which
 * fills the screen, picks which buttons show and sends a shop-detail request (type 5) for the
 * shop's WeChat number and mobile. Every network call goes through the single mHandler, which uses
 * the integer request type (0 to 6) to decide what the reply means. Button handlers read the
 * orders field, so they rely on the type 2 reply having arrived first.
 */
package com.solrorel.shq.ui.activity.fastShopping;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.fastshopping.FastShopperBean;
import com.solrorel.shq.bean.fastshopping.PushMessageEntity;
import com.solrorel.shq.bean.fastshopping.PushMessageRoot;
import com.solrorel.shq.bean.fastshopping.order.ListOrderDetails;
import com.solrorel.shq.bean.fastshopping.order.OrderBeanRoot;
import com.solrorel.shq.bean.fastshopping.order.Orders;
import com.solrorel.shq.bean.fastshopping.order.ShippingAddress;
import com.solrorel.shq.dialog.DialogHelper;
import com.solrorel.shq.event.FastShoppingOrderRefreshEvent;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.fastShopping.pay.PaymentInterfaceActivity;
import com.solrorel.shq.ui.fragment.FastShopping.FastShopHomePageFragment;
import com.solrorel.shq.utils.CopyUtil;
import com.solrorel.shq.utils.GsonUtil;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.ValidateUtils;
import com.solrorel.shq.utils.job.TimeUtil;
import com.solrorel.shq.utils.qimokefu.QiMoKeFuHelper;
import com.solrorel.shq.widget.FastShop.MyCancelOrderPopupWindow;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own click listener for every button in the layout, and as the EasyPermissions
 * callback target for the call-phone permission request started in onClick.
 */
public class BHOrderDetailsActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Static handle to the live instance, set in initView and cleared in onDestroy only when it
     * still points at the instance being destroyed, so a newer instance is not wiped out by an
     * older one.
     */
    public static Activity mActivity;
    /**
     * 订单号横标签
     */
    private TextView tv_my_order_number;
    /**
     * 订单状态
     */
    private TextView tv_my_order_state;
    /**
     * 收货人信息
     */
    private TextView tv_my_order_consignee;
    /**
     * 收货地址
     */
    private TextView tv_my_order_address;
    /**
     * 商家logo
     */
    private ImageView iv_my_order_shop_icon;
    /**
     * 商家名称
     */
    private TextView tv_my_order_details_shop_name;
    /**
     * 商品列表
     */
    private RecyclerView rv_my_order_shop_list;
    /**
     * 使用的红包
     */
    private TextView tv_my_order_details_red;
    /**
     * 商品优惠
     */
    private TextView tv_my_order_details_favorable;
    /**
     * 配送费
     */
    private TextView tv_my_order_details_coupon;
    /**
     * 合计
     */
    private TextView tv_my_order_details_total;
    /**
     * 发票信息
     */
    private TextView tv_my_order_details_invoice_info;
    /**
     * 下单时间
     */
    private TextView tv_my_order_details_time;
    /**
     * 拒绝理由
     */
    private TextView tv_my_order_details_refuse;
    private View view_refuse;
    /**
     * 备注
     */
    private TextView tv_my_order_details_remarks;
    /**
     * 删除
     */
    private Button btn_my_order_details_delete;
    /**
     * 售后
     */
    private Button btn_my_order_details_after_sale;
    /**
     * 去支付
     */
    private Button btn_my_order_details_pay;
    /**
     * 再次购买
     */
    private Button btn_my_order_details_buy_again;
    /**
     * 取消订单
     */
    private Button btn_my_order_details_cancle;
    private ImageView iv_back;
    /**
     * Holds the order's goods lines; setData feeds it orders.listOrderDetails and it renders each
     * line with OrderDetailsAdapter below.
     */
    private OrderDetailsAdapter orderDetailsAdapter;
    /**
     * 支付时间
     */
    private TextView tv_pay_time;
    /**
     * Ticks once a second while an unpaid order (status 0) is inside its 15-minute payment window;
     * it is cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Ticks once an hour while an accepted order (status 4) counts down to automatic receipt; it
     * is cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer2;
    /**
     * 取消退款按钮
     */
    private Button btn_my_order_cancle_pay;
    /**
     * 申请售后和退款
     */
    private Button btn_my_order_apply_refund;
    /**
     * 联系客服
     */
    private Button btn_my_order_contact_kf;
    private PromptDialog mDialog;
    /**
     * Shop details from the type 5 reply; it stays null until that reply arrives, which is why the
     * call, SMS and copy handlers check each level of it before use.
     */
    private FastShopperBean fastShopperBean;
    private String userName;
    /**
     * The single permission needed by callPhone, passed both to hasPermissions and to
     * requestPermissions.
     */
    private String[] params = {Manifest.permission.CALL_PHONE};
    /**
     * 等待支付
     */
    private TextView tv_pay_time_tip;
    /**
     * 确认收货
     */
    private Button btn_my_order_ensure;
    private TextView tv_pay_ensure_time;
    /**
     * Confirm-receipt dialog, kept so onDestroy can dismiss it if the activity closes while it is
     * open.
     */
    private Dialog dialog2;
    /**
     * Cancel-refund dialog, kept for the same dismissal in onDestroy.
     */
    private Dialog dialog3;
    private RequestManager imageLoader;
    /**
     * 短信
     */
    private LinearLayout ll_send_sms;
    /**
     * 电话
     */
    private LinearLayout ll_call_phone;
    /**
     * Loading indicator shown while requests run; every handler branch dismisses it. mDialog is a
     * separate instance used only for the delete warning.
     */
    private PromptDialog dialog;
    /**
     * 商家微信：
     */
    private TextView tv_weixin;
    /**
     * 复制按钮
     */
    private TextView tv_copy_shoper_wx;
    /**
     * 商家微信
     */
    private RelativeLayout rl_weixin;


    /**
     * Must run before initData: it creates dialog, which initData shows at once, and the adapter,
     * which setData fills.
     */
    @Override
    protected void initView() {
        dialog = new PromptDialog(this);
        mActivity = BHOrderDetailsActivity.this;
        mDialog = new PromptDialog(this);
        userName = LoginUtil.getMobile(mContext);
        imageLoader = getImageLoader();
        ((TextView) findViewById(R.id.tv_title)).setText("订单详情");
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        tv_my_order_number = (TextView) findViewById(R.id.tv_my_order_number);
        tv_my_order_state = (TextView) findViewById(R.id.tv_my_order_state);
        tv_my_order_consignee = (TextView) findViewById(R.id.tv_my_order_consignee);
        tv_my_order_address = (TextView) findViewById(R.id.tv_my_order_address);
        iv_my_order_shop_icon = (ImageView) findViewById(R.id.iv_my_order_shop_icon);
        tv_my_order_details_shop_name = (TextView) findViewById(R.id.tv_my_order_details_shop_name);
        rv_my_order_shop_list = (RecyclerView) findViewById(R.id.rv_my_order_shop_list);
        // Vertical, non-reversed list for the goods lines.
        LinearLayoutManager Manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rv_my_order_shop_list.setLayoutManager(Manager);
        orderDetailsAdapter = new OrderDetailsAdapter(mContext);
        rv_my_order_shop_list.setAdapter(orderDetailsAdapter);
        tv_my_order_details_red = (TextView) findViewById(R.id.tv_my_order_details_red);
        tv_my_order_details_favorable = (TextView) findViewById(R.id.tv_my_order_details_favorable);
        tv_my_order_details_coupon = (TextView) findViewById(R.id.tv_my_order_details_coupon);
        tv_my_order_details_total = (TextView) findViewById(R.id.tv_my_order_details_total);
        tv_my_order_details_invoice_info = (TextView) findViewById(R.id.tv_my_order_details_invoice_info);
        tv_my_order_details_time = (TextView) findViewById(R.id.tv_my_order_details_time);
        tv_my_order_details_refuse = (TextView) findViewById(R.id.tv_my_order_details_refuse);
        view_refuse = findViewById(R.id.view_refuse);
        tv_my_order_details_remarks = (TextView) findViewById(R.id.tv_my_order_details_remarks);
        btn_my_order_details_delete = (Button) findViewById(R.id.btn_my_order_details_delete);
        btn_my_order_details_delete.setOnClickListener(this);
        btn_my_order_details_after_sale = (Button) findViewById(R.id.btn_my_order_details_after_sale);
        btn_my_order_details_after_sale.setOnClickListener(this);
        btn_my_order_details_pay = (Button) findViewById(R.id.btn_my_order_details_pay);
        btn_my_order_details_pay.setOnClickListener(this);
        btn_my_order_details_buy_again = (Button) findViewById(R.id.btn_my_order_details_buy_again);
        btn_my_order_cancle_pay = (Button) findViewById(R.id.btn_my_order_cancle_pay);
        btn_my_order_apply_refund = (Button) findViewById(R.id.btn_my_order_apply_refund);
        btn_my_order_contact_kf = (Button) findViewById(R.id.btn_my_order_contact_kf);
        btn_my_order_details_cancle = (Button) findViewById(R.id.btn_my_order_details_cancle);
        tv_pay_time = (TextView) findViewById(R.id.tv_pay_time);
        tv_pay_time_tip = (TextView) findViewById(R.id.tv_pay_time_tip);
        btn_my_order_ensure = (Button) findViewById(R.id.btn_my_order_ensure);
        tv_pay_ensure_time = (TextView) findViewById(R.id.tv_pay_ensure_time);
        ll_send_sms = (LinearLayout) findViewById(R.id.ll_send_sms);
        ll_call_phone = (LinearLayout) findViewById(R.id.ll_call_phone);
        tv_copy_shoper_wx = (TextView) findViewById(R.id.tv_copy_shoper_wx);
        rl_weixin = (RelativeLayout) findViewById(R.id.rl_weixin);
        tv_weixin = (TextView) findViewById(R.id.tv_weixin);
        btn_my_order_details_buy_again.setOnClickListener(this);
        btn_my_order_details_cancle.setOnClickListener(this);
        btn_my_order_contact_kf.setOnClickListener(this);
        btn_my_order_apply_refund.setOnClickListener(this);
        btn_my_order_cancle_pay.setOnClickListener(this);
        btn_my_order_ensure.setOnClickListener(this);
        ll_send_sms.setOnClickListener(this);
        ll_call_phone.setOnClickListener(this);
        tv_copy_shoper_wx.setOnClickListener(this);
    }

    /**
     * One callback for every request on this screen. A failure of any type only dismisses the
     * loader, plus a network toast in onOkhttpFail; a success is routed by requestType, where 0
     * buy again, 1 delete, 2 load order, 3 cancel refund, 4 confirm receipt, 5 shop detail and 6
     * re-apply refund.
     */
    ResponseHandler mHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestType, String e) {
            if (dialog != null) {
                dialog.dismiss();
            }
            ToastUtils.makeText(mContext, "网络连接失败,请检查网络状态!");
        }

        @Override
        public void onExecuteFail(int requestType, String message) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        @Override
        public void onExecuteSSuccess(int requestType, String result) {
            LogUtils.e("OrderDetailsActivity", "result====" + result);
            // Dismissed first so the loader closes no matter which request type this reply belongs
            // to.
            if (ValidateUtils.isValidate(dialog)) {
                dialog.dismiss();
            }
            Gson gson = new Gson();
            // The reply is parsed as OrderBeanRoot for every type; only types 0 and 1 use it, and
            // types 2, 5 and 6 parse the raw string again in their own way.
            OrderBeanRoot orderBeanRoot = gson.fromJson(result, OrderBeanRoot.class);
            if (requestType == 0) {
                if (orderBeanRoot != null) {
                    if (orderBeanRoot.code == 200) {
                        Intent intent = new Intent(mContext, CommodityDetailsActivity.class);
                        intent.putExtra("isFrom","BH");
                        // The new screen gets the shop sequence as an Integer, so seqSeller must
                        // hold a numeric string here, or Integer.valueOf throws
                        // NumberFormatException.
                        intent.putExtra("seq",Integer.valueOf(orders.seqSeller));
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtils.makeText(mContext, "再次购买失败,请重试!");
                    }
                }
                // 删除订单
            } else if (requestType == 1) {
                if (orderBeanRoot != null) {
                    if (orderBeanRoot.code == 200) {
                        ToastUtils.makeText(mContext, "订单删除成功!");
                        // Result code 100 tells the screen that started this one that the order
                        // was deleted.
                        setResult(100);
                        finish();
                    } else {
                        ToastUtils.makeText(mContext, "订单删除失败,请稍后再试!");
                    }
                }
            } else if (requestType == 2) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The order-detail reply has its own wrapper type; the order sits under data.order
                // and is then handed to setData.
                PushMessageRoot messageRoot = gson.fromJson(result, PushMessageRoot.class);
                if (messageRoot != null) {
                    PushMessageEntity data = messageRoot.data;
                    if (data != null) {
                        orders = data.order;
                        shippingAddress = orders.shippingAddress;
                        setData();
                    }
                }
                // 取消退款
            } else if (requestType == 3) {
                ToastUtils.makeText(mContext, "取消退款成功");
                EventBus.getDefault().post(new FastShoppingOrderRefreshEvent(3,1));
                finish();
            } else if (requestType == 4) {
                ToastUtils.makeText(mContext, "确认收货成功");
                btn_my_order_details_cancle.setVisibility(View.GONE);
                btn_my_order_details_pay.setVisibility(View.GONE);
                btn_my_order_details_delete.setVisibility(View.VISIBLE);
                btn_my_order_cancle_pay.setVisibility(View.GONE);
                btn_my_order_apply_refund.setVisibility(View.GONE);
                btn_my_order_contact_kf.setVisibility(View.GONE);
                btn_my_order_details_after_sale.setVisibility(View.GONE);
                btn_my_order_details_buy_again.setVisibility(View.VISIBLE);
                tv_pay_time.setVisibility(View.GONE);
                tv_pay_time_tip.setVisibility(View.GONE);
                btn_my_order_ensure.setVisibility(View.GONE);
            } else if (requestType == 5) {
                // The shop-detail reply decides whether the WeChat row shows; a missing data or
                // shopInfo level hides it and stops here, leaving the row hidden.
                fastShopperBean = GsonUtil.jsonToBean(result, FastShopperBean.class);
                if (ValidateUtils.isValidate(fastShopperBean)) {
                    if (!ValidateUtils.isValidate(fastShopperBean.getData())) {
                        rl_weixin.setVisibility(View.GONE);
                        return;
                    }
                    if (!ValidateUtils.isValidate(fastShopperBean.getData().getShopInfo())) {
                        rl_weixin.setVisibility(View.GONE);
                        return;
                    }
                    // The row shows only when a WeChat number is present, and the copy handler
                    // depends on this visibility to know the number exists.
                    if (ValidateUtils.isValidate(fastShopperBean.getData().getShopInfo().getWeiXinNumber())) {
                        rl_weixin.setVisibility(View.VISIBLE);
                        tv_weixin.setText("商家微信:" + fastShopperBean.getData().getShopInfo().getWeiXinNumber());
                    } else {
                        rl_weixin.setVisibility(View.GONE);
                    }

                }
            } else if (requestType == 6) {
                // Only the code field is read from this reply: 200 means the refund request went
                // through and the list screens are told to refresh through EventBus; any other
                // code shows a toast and the screen stays open.
                int intFromJSON = GsonUtil.getIntFromJSON(result, "code");
                if (intFromJSON == 200) {
                    ToastUtils.makeText(mContext, "申请退款成功");
                    EventBus.getDefault().post(new FastShoppingOrderRefreshEvent(3,1));
                    finish();
                } else {
                    ToastUtils.makeText(mContext, "申请退款失败，请联系客服");
                }

            }
        }

        @Override
        public void onDownloading(int progress) {

        }
    });
    private ShippingAddress shippingAddress;
    /**
     * The order being shown; it is null until the type 2 reply arrives and is replaced on each
     * such reply.
     */
    private Orders orders;
    private String isFrom;

    /**
     * Reads the order id from the launching intent and asks for the full order with request type
     * 2; the status extra is only logged.
     */
    @Override
    protected void initData() {
        String status = getIntent().getStringExtra("status");
        String orderId = getIntent().getStringExtra("orderId");
        dialog.showLoading("加载中...");
        LogUtils.e("MyOrderDetailsActivity", "status===" + status);
        LogUtils.e("MyOrderDetailsActivity", "orderId===" + orderId);
        // The order id is appended to the query without encoding, so it must already be URL-safe.
        String url = "http://shop-api.example:92/localQuickPurchase/orders/findByOrderId?orderId=" + orderId;
        OkhttpHelper.getInstance().doGetRequest(2, url, mHandler);
    }

    /**
     * Fills every view from orders and sets each button's visibility from orderStatus. It also
     * starts the shop-detail request (type 5), whose reply fills the WeChat row and
     * fastShopperBean later, so those pieces appear after the rest of the screen.
     */
    private void setData() {
        if (orders != null) {
            dialog.showLoading("加载中...");
            Map<String, Object> map = new HashMap<>();
            // Without a shop sequence there is no shop to look up, so the WeChat row is hidden
            // right away; the request is still sent, without shopSeq.
            if (ValidateUtils.isValidate(orders.seqSeller)) {
                map.put("shopSeq", orders.seqSeller);
            } else {
                rl_weixin.setVisibility(View.GONE);
            }
            if (ValidateUtils.isValidate(LoginUtil.getMobile(mContext))) {
                map.put("userName", LoginUtil.getMobile(mContext));
            }
            OkhttpHelper.getInstance().postString(5, "http://shop-api.example:92/localQuickPurchase/shopMongo/v2/getShopDetail", GsonUtil.GsonToString(map), mHandler);
            shippingAddress = orders.shippingAddress;
            // addAll appends to whatever the adapter already holds.
            orderDetailsAdapter.addAll(orders.listOrderDetails);
            tv_my_order_details_shop_name.setText(orders.shopName);
            tv_my_order_number.setText("订单号: " + orders.orderno);
            if (shippingAddress != null) {
                tv_my_order_consignee.setText(shippingAddress.shippingName + " ( " + shippingAddress.shippingTelephone + " )");
                tv_my_order_address.setText("收货地址: " + shippingAddress.address);
            }
            // The red-packet line shows only for a positive amount; zero or a negative value hides
            // it.
            if (orders.usedRedPacket <= 0) {
                tv_my_order_details_red.setVisibility(View.GONE);
            } else {
                tv_my_order_details_red.setVisibility(View.VISIBLE);
                tv_my_order_details_red.setText("红包:¥" + orders.usedRedPacket);
            }
            // Keeps exactly two decimals, e.g. 12.5 becomes "12.50", then setText enlarges the
            // part before the cents.
            String totalAmmount = String.format("%.2f", orders.totalAmmount);
            tv_my_order_details_total.setText(setText(totalAmmount));
            // Discount and freight come as numeric strings and go through keeyTwo, e.g. "3" prints
            // as "3.0" and "2.345" as "2.35".
            tv_my_order_details_favorable.setText("优惠:¥" + keeyTwo(orders.favorable));
            tv_my_order_details_coupon.setText("运费:¥" + keeyTwo(orders.freight));
            if (!ValidateUtils.isValidate(orders.invoiceContent)) {
                tv_my_order_details_invoice_info.setText("发票信息: 无");
            } else {
                tv_my_order_details_invoice_info.setText("发票信息: " + orders.invoiceContent);
            }
            if (ValidateUtils.isValidate(orders.purchaseDate)) {
                String timedate = TimeUtil.timedate(orders.purchaseDate);
                tv_my_order_details_time.setText("下单时间: " + timedate);
            }
            if (!ValidateUtils.isValidate(orders.rejectReason)) {
                tv_my_order_details_refuse.setText("拒绝理由: 无");
            } else {
                tv_my_order_details_refuse.setText("拒绝理由:" + orders.rejectReason);
            }
            if (!ValidateUtils.isValidate(orders.remark)) {
                tv_my_order_details_remarks.setText("备注: 无");
            } else {
                tv_my_order_details_remarks.setText("备注: " + orders.remark);
            }
            ImageLoader.loadImage(imageLoader, iv_my_order_shop_icon, orders.shopImgUrl, R.mipmap.no_image);
            String status = "";
            // Each case sets the status label and the visible action set. A status not listed here
            // changes no visibility and leaves the label empty, and a view that a case does not
            // touch keeps its layout or earlier visibility.
            switch (orders.orderStatus) {
                //未支付
                case 0:
                    btn_my_order_details_cancle.setVisibility(View.VISIBLE);
                    btn_my_order_details_pay.setVisibility(View.VISIBLE);
                    btn_my_order_details_delete.setVisibility(View.GONE);
                    btn_my_order_cancle_pay.setVisibility(View.GONE);
                    btn_my_order_apply_refund.setVisibility(View.GONE);
                    btn_my_order_contact_kf.setVisibility(View.GONE);
                    btn_my_order_details_after_sale.setVisibility(View.GONE);
                    btn_my_order_details_buy_again.setVisibility(View.GONE);
                    tv_pay_time.setVisibility(View.VISIBLE);
                    tv_pay_time_tip.setVisibility(View.VISIBLE);
                    // purchaseDate is read as epoch milliseconds in a string; Long.valueOf throws
                    // on anything non-numeric.
                    long currentTimeMillis1 = System.currentTimeMillis();
                    String paymentDate3 = orders.purchaseDate;
                    // 下单后15分钟内可支付
                    currentTimeMillis1 = Long.valueOf(paymentDate3) + 15 * 60 * 1000 - currentTimeMillis1;
                    // Remaining = purchase time + 900000 ms − now. With an order placed 5 minutes
                    // ago the remaining time is 600000 ms and the timer starts showing "10分00秒";
                    // an order placed 20 minutes ago gives a negative value and shows 0 at once.
                    if (currentTimeMillis1 <= 0) {
                        tv_pay_time.setText("剩余支付时间:0分0秒");
                        if (ValidateUtils.isValidate(countDownTimer)) {
                            countDownTimer.cancel();
                        }
                    } else {
                        // Counts down the remaining window one second at a time; onFinish leaves
                        // the last text in place.
                        countDownTimer = new CountDownTimer(currentTimeMillis1, 1000) {
                            public void onTick(long millisUntilFinished) {
                                // A remaining time of 15 minutes or more means the purchase time
                                // lies at or after the current clock, so the label is pinned at 0
                                // and the timer stops.
                                if (millisUntilFinished >= 15 * 60 * 1000) {
                                    tv_pay_time.setText("剩余支付时间:0分0秒");
                                    if (ValidateUtils.isValidate(countDownTimer)) {
                                        countDownTimer.cancel();
                                    }
                                } else {
                                    // With the zone fixed at GMT the remaining milliseconds format
                                    // as a plain duration, e.g. 125000 ms becomes "02分05秒";
                                    // minutes wrap past 59, which the 15-minute window never
                                    // reaches.
                                    SimpleDateFormat formatter = new SimpleDateFormat("mm分ss秒");
                                    formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));//init timezone
                                    String dateString = formatter.format(millisUntilFinished);
                                    tv_pay_time.setText("剩余支付时间:" + dateString);
                                }
                            }

                            public void onFinish() {
                            }
                        }.start();
                    }
                    // Unpaid: cancel and pay show, together with the payment countdown.
                    status = "待支付";
                    break;
                // Waiting for the shop to accept: only cancel is offered.
                case 1:
                    status = "待接单";
                    btn_my_order_details_cancle.setVisibility(View.VISIBLE);
                    btn_my_order_details_pay.setVisibility(View.GONE);
                    btn_my_order_details_delete.setVisibility(View.GONE);
                    btn_my_order_cancle_pay.setVisibility(View.GONE);
                    btn_my_order_apply_refund.setVisibility(View.GONE);
                    btn_my_order_contact_kf.setVisibility(View.GONE);
                    btn_my_order_details_after_sale.setVisibility(View.GONE);
                    btn_my_order_details_buy_again.setVisibility(View.GONE);
                    tv_pay_time.setVisibility(View.GONE);
                    tv_pay_time_tip.setVisibility(View.GONE);
                    btn_my_order_ensure.setVisibility(View.GONE);
                    tv_pay_ensure_time.setVisibility(View.GONE);
                    break;
                //已取消
                case 2:
                    status = "已取消";
                    btn_my_order_details_cancle.setVisibility(View.GONE);
                    btn_my_order_details_pay.setVisibility(View.GONE);
                    btn_my_order_details_delete.setVisibility(View.VISIBLE);
                    btn_my_order_cancle_pay.setVisibility(View.GONE);
                    btn_my_order_apply_refund.setVisibility(View.GONE);
                    btn_my_order_contact_kf.setVisibility(View.GONE);
                    btn_my_order_details_after_sale.setVisibility(View.GONE);
                    btn_my_order_details_buy_again.setVisibility(View.GONE);
                    tv_pay_time.setVisibility(View.GONE);
                    tv_pay_time_tip.setVisibility(View.GONE);
                    btn_my_order_ensure.setVisibility(View.GONE);
                    tv_pay_ensure_time.setVisibility(View.GONE);
                    break;
                //已拒绝
                case 3:
                    status = "已拒绝";
                    btn_my_order_details_cancle.setVisibility(View.GONE);
                    btn_my_order_details_pay.setVisibility(View.GONE);
                    btn_my_order_details_delete.setVisibility(View.GONE);
                    btn_my_order_cancle_pay.setVisibility(View.GONE);
                    btn_my_order_apply_refund.setVisibility(View.VISIBLE);
                    btn_my_order_contact_kf.setVisibility(View.VISIBLE);
                    btn_my_order_details_after_sale.setVisibility(View.GONE);
                    btn_my_order_details_buy_again.setVisibility(View.GONE);
                    tv_pay_time.setVisibility(View.GONE);
                    tv_pay_time_tip.setVisibility(View.GONE);
                    btn_my_order_ensure.setVisibility(View.GONE);
                    tv_pay_ensure_time.setVisibility(View.GONE);
                    break;
                // Shown like status 3, but a refund request here goes to the re-apply endpoint
                // (type 6) instead of the cancel popup.
                case 11:
                    status = "商家已拒绝";
                    btn_my_order_details_cancle.setVisibility(View.GONE);
                    btn_my_order_details_pay.setVisibility(View.GONE);
                    btn_my_order_details_delete.setVisibility(View.GONE);
                    btn_my_order_cancle_pay.setVisibility(View.GONE);
                    btn_my_order_apply_refund.setVisibility(View.VISIBLE);
                    btn_my_order_contact_kf.setVisibility(View.VISIBLE);
                    btn_my_order_details_after_sale.setVisibility(View.GONE);
                    btn_my_order_details_buy_again.setVisibility(View.GONE);
                    tv_pay_time.setVisibility(View.GONE);
                    tv_pay_time_tip.setVisibility(View.GONE);
                    btn_my_order_ensure.setVisibility(View.GONE);
                    break;
                // Accepted: cancel and confirm-receipt show, with a countdown to automatic
                // receipt.
                case 4:
                    status = "已接单";
                    btn_my_order_details_cancle.setVisibility(View.VISIBLE);
                    btn_my_order_details_pay.setVisibility(View.GONE);
                    btn_my_order_details_delete.setVisibility(View.GONE);
                    btn_my_order_cancle_pay.setVisibility(View.GONE);
                    btn_my_order_apply_refund.setVisibility(View.GONE);
                    btn_my_order_contact_kf.setVisibility(View.GONE);
                    btn_my_order_details_after_sale.setVisibility(View.GONE);
                    btn_my_order_details_buy_again.setVisibility(View.GONE);
                    tv_pay_time.setVisibility(View.GONE);
                    tv_pay_time_tip.setVisibility(View.GONE);
                    btn_my_order_ensure.setVisibility(View.VISIBLE);
                    tv_pay_ensure_time.setVisibility(View.VISIBLE);
                    // Remaining = purchase time + 86400000 ms − now; the product 1*24*60*60*1000
                    // still fits in an int. An order placed 2 hours ago leaves 79200000 ms.
                    long currentTimeMillis2 = System.currentTimeMillis();
                    String paymentDate2 = orders.purchaseDate;
                    // 下单24小时后自动确认收货
                    currentTimeMillis2 = Long.valueOf(paymentDate2) + 1 * 24 * 60 * 60 * 1000 - currentTimeMillis2;
                    if (currentTimeMillis2 <= 0) {
                        tv_pay_ensure_time.setText("0小时后自动确认收货");

                        if (ValidateUtils.isValidate(countDownTimer2)) {
                            countDownTimer2.cancel();
                        }
                    } else {
                        // Ticks once an hour, so the label changes only on the hour; the first
                        // tick comes right after start.
                        countDownTimer2 = new CountDownTimer(currentTimeMillis2, 60 * 60 * 1000) {
                            public void onTick(long millisUntilFinished) {
                                // HH in GMT turns the remaining milliseconds into whole hours,
                                // e.g. 79200000 ms shows "22小时"; it cannot show 24 or more.
                                SimpleDateFormat formatter = new SimpleDateFormat("HH小时");
                                formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));//init timezone
                                String hoursLeft = formatter.format(millisUntilFinished);
                                tv_pay_ensure_time.setText(hoursLeft + "后自动确认收货");
                            }

                            public void onFinish() {
                            }
                        }.start();
                    }
                    break;
                // Completed: delete, refund and buy again are offered.
                case 5:
                    status = "已完成";
                    btn_my_order_details_cancle.setVisibility(View.GONE);
                    btn_my_order_details_pay.setVisibility(View.GONE);
                    btn_my_order_details_delete.setVisibility(View.VISIBLE);
                    btn_my_order_cancle_pay.setVisibility(View.GONE);
                    btn_my_order_apply_refund.setVisibility(View.VISIBLE);
                    btn_my_order_contact_kf.setVisibility(View.GONE);
                    btn_my_order_details_after_sale.setVisibility(View.GONE);
                    btn_my_order_details_buy_again.setVisibility(View.VISIBLE);
                    tv_pay_time.setVisibility(View.GONE);
                    tv_pay_time_tip.setVisibility(View.GONE);
                    btn_my_order_ensure.setVisibility(View.GONE);
                    break;
                // Received: delete and buy again.
                case 8:
                    status = "已收货";
                    btn_my_order_details_cancle.setVisibility(View.GONE);
                    btn_my_order_details_pay.setVisibility(View.GONE);
                    btn_my_order_details_delete.setVisibility(View.VISIBLE);
                    btn_my_order_cancle_pay.setVisibility(View.GONE);
                    btn_my_order_apply_refund.setVisibility(View.GONE);
                    btn_my_order_contact_kf.setVisibility(View.GONE);
                    btn_my_order_details_after_sale.setVisibility(View.GONE);
                    btn_my_order_details_buy_again.setVisibility(View.VISIBLE);
                    tv_pay_time.setVisibility(View.GONE);
                    tv_pay_time_tip.setVisibility(View.GONE);
                    btn_my_order_ensure.setVisibility(View.GONE);
                    break;
                // Refunded: delete and buy again.
                case 12:
                    status = "已退款";
                    btn_my_order_details_cancle.setVisibility(View.GONE);
                    btn_my_order_details_pay.setVisibility(View.GONE);
                    btn_my_order_details_delete.setVisibility(View.VISIBLE);
                    btn_my_order_cancle_pay.setVisibility(View.GONE);
                    btn_my_order_apply_refund.setVisibility(View.GONE);
                    btn_my_order_contact_kf.setVisibility(View.GONE);
                    btn_my_order_details_after_sale.setVisibility(View.GONE);
                    btn_my_order_details_buy_again.setVisibility(View.VISIBLE);
                    tv_pay_time.setVisibility(View.GONE);
                    tv_pay_time_tip.setVisibility(View.GONE);
                    btn_my_order_ensure.setVisibility(View.GONE);
                    break;
                //申请退款
                case 10:
                    // A refund is pending, so the only action is withdrawing it.
                    status = "待处理";
                    btn_my_order_details_cancle.setVisibility(View.GONE);
                    btn_my_order_details_pay.setVisibility(View.GONE);
                    btn_my_order_details_delete.setVisibility(View.GONE);
                    btn_my_order_cancle_pay.setVisibility(View.VISIBLE);
                    btn_my_order_apply_refund.setVisibility(View.GONE);
                    btn_my_order_contact_kf.setVisibility(View.GONE);
                    btn_my_order_details_after_sale.setVisibility(View.GONE);
                    btn_my_order_details_buy_again.setVisibility(View.GONE);
                    tv_pay_time.setVisibility(View.GONE);
                    tv_pay_time_tip.setVisibility(View.GONE);
                    btn_my_order_ensure.setVisibility(View.GONE);
                    break;
            }
            // An unknown status leaves this label empty.
            tv_my_order_state.setText(status);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fast_order_details_activity;
    }

    /**
     * Most branches read orders; they are reachable only through buttons that setData has shown,
     * so orders is set by then. A return inside a branch ends the whole method.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;
            //再次购买
            case R.id.btn_my_order_details_buy_again:
                // Asks the server to recreate the order (type 0); on code 200 the reply opens the
                // shop's goods screen and this one closes.
                String url = "http://shop-api.example:92/localQuickPurchase/orderMongo/recurOrder" + "?userName=" + LoginUtil.getMobile(mContext) + "&orderno=" + orders.orderno + "&seq=" + orders.seqSeller + "&comform=" + 1;
                OkhttpHelper.getInstance().doGetRequest(0, url, mHandler);
                break;
            case R.id.btn_my_order_details_delete:
                deleteHint();
                break;
            //支付
            case R.id.btn_my_order_details_pay:
                // Opens the payment screen with the user's seq and the order number; comeFrom is
                // passed to it as the fixed string "10033".
                Intent intent = new Intent(mContext, PaymentInterfaceActivity.class);
                intent.putExtra("iSeq", "" + LoginUtil.getSeq(mContext));
                intent.putExtra("mOrderNum", orders.orderno);
                intent.putExtra("comeFrom", "10033");
                startActivity(intent);
                break;
            //申请退款
            case R.id.btn_my_order_apply_refund:
                // Status 11 re-applies for the refund through request type 6; any other status
                // opens the same cancel/refund popup as the cancel button.
                if (orders.orderStatus == 11) {
                    String url4 = "http://shop-api.example:92/localQuickPurchase/orders/againApplyRefund" + "?orderno=" + orders.orderno;
                    OkhttpHelper.getInstance().doGetRequest(6, url4, mHandler);
                } else {
                    displayDialog(View.inflate(BHOrderDetailsActivity.this, R.layout.cancellation_of_order_info, null), orders);
                }

                break;
            //取消退款
            case R.id.btn_my_order_cancle_pay:
                // The request is sent only from the confirm button; the dialog is stored so
                // onDestroy can close it.
                dialog3 = DialogHelper.showStyleDialog(mContext, true, "提示", "是否取消退款?", "确定", "取消", new DialogHelper.DialogClickImpl() {
                    @Override
                    public void onOk(Dialog dialog) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("orderno", orders.orderno);
                        OkhttpHelper.getInstance().doPostRequest(3, "http://shop-api.example:92/localQuickPurchase/orders/cancelRefund", map, mHandler);
                        dialog.dismiss();
                    }
                });
                break;
            //联系客服
            case R.id.btn_my_order_contact_kf:
                // mContext is cast to this activity, so it must be this instance; the chat opens
                // only while the activity is not finishing.
                if (mContext != null && !((BHOrderDetailsActivity) mContext).isFinishing()) {
                    //访客
                    new QiMoKeFuHelper(((BHOrderDetailsActivity) mContext), BHOrderDetailsActivity.this.getApplication()).toChat();
                }
                break;
            //取消订单
            case R.id.btn_my_order_details_cancle:
                displayDialog(View.inflate(BHOrderDetailsActivity.this, R.layout.cancellation_of_order_info, null), orders);
                break;
            //确认收货
            case R.id.btn_my_order_ensure:
                // Confirm receipt also needs a second tap in a dialog before request type 4 is
                // sent.
                dialog2 = DialogHelper.showStyleDialog(mContext, true, "提示", "是否确认收货?", "确定", "取消", new DialogHelper.DialogClickImpl() {
                    @Override
                    public void onOk(Dialog dialog) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("orderno", orders.orderno);
                        OkhttpHelper.getInstance().doPostRequest(4, "http://shop-api.example:92/localQuickPurchase/orders/receiveOrder", map, mHandler);
                        dialog.dismiss();
                    }
                });

                break;
            //拨打电话
            case R.id.ll_call_phone:
                // Each level of the shop bean is checked in turn, since the type 5 reply may be
                // missing or partial; any gap gives the same toast.
                if (!ValidateUtils.isValidate(fastShopperBean)) {
                    ToastUtils.makeText(mContext, "当前商家无联系电话");
                    return;
                }
                if (!ValidateUtils.isValidate(fastShopperBean.getData())) {
                    ToastUtils.makeText(mContext, "当前商家无联系电话");
                    return;
                }
                if (!ValidateUtils.isValidate(fastShopperBean.getData().getShopInfo())) {
                    ToastUtils.makeText(mContext, "当前商家无联系电话");
                    return;
                }
                if (ValidateUtils.isValidate(fastShopperBean.getData().getShopInfo().getMobile())) {
                    // With the permission already held the call starts at once; otherwise the
                    // request uses code 100 and the outcome comes back through
                    // onPermissionsGranted or onPermissionsDenied. When the mobile is empty this
                    // branch does nothing.
                    if (EasyPermissions.hasPermissions(BHOrderDetailsActivity.this, params)) {
                        callPhone();
                    } else {
                        EasyPermissions.requestPermissions(BHOrderDetailsActivity.this, "请允许获取拨打电话权限以致电商家", 100, params);
                    }
                }
                break;
            //发送短信
            case R.id.ll_send_sms:
                // Same checks as the call branch, but no permission is needed, since ACTION_SENDTO
                // only opens an SMS app with the number filled in.
                if (!ValidateUtils.isValidate(fastShopperBean)) {
                    ToastUtils.makeText(mContext, "当前商家无联系电话");
                    return;
                }
                if (!ValidateUtils.isValidate(fastShopperBean.getData())) {
                    ToastUtils.makeText(mContext, "当前商家无联系电话");
                    return;
                }
                if (!ValidateUtils.isValidate(fastShopperBean.getData().getShopInfo())) {
                    ToastUtils.makeText(mContext, "当前商家无联系电话");
                    return;
                }
                if (ValidateUtils.isValidate(fastShopperBean.getData().getShopInfo().getMobile())) {
                    Uri uri = Uri.parse("smsto:" + fastShopperBean.getData().getShopInfo().getMobile());
                    Intent intent1 = new Intent(android.content.Intent.ACTION_SENDTO, uri);
                    startActivity(intent1);
                } else {
                    ToastUtils.makeText(mContext, "当前商家无联系电话");
                }
                break;
            //复制微信
            case R.id.tv_copy_shoper_wx:
                // The row is visible only after the type 5 reply held a WeChat number, so the
                // getter chain below cannot meet a missing level when this check passes.
                if (!ValidateUtils.isValidate(fastShopperBean) || rl_weixin.getVisibility() != View.VISIBLE) {
                    return;
                }
                ToastUtils.makeText(mContext, "复制成功");
                CopyUtil.copy((BHOrderDetailsActivity) mContext, fastShopperBean.getData().getShopInfo().getWeiXinNumber());
                break;
        }
    }

    /**
     * Dials right away with ACTION_CALL, so it needs CALL_PHONE to be granted and fastShopperBean
     * down to shopInfo to be present; both callers reach it only after the call branch's checks.
     */
    private void callPhone() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + fastShopperBean.getData().getShopInfo().getMobile()));
        startActivity(intent);
    }

    /**
     * Prefixes "¥" and makes every character from the first digit up to, but not including, the
     * last two 1.3 times larger. For "12.50" the text is "¥12.50" (length 6), the span covers
     * indices 1 to 4 exclusive, so "12." is larger and "50" stays normal.
     */
    public Spannable setText(String text) {
        Spannable WordtoSpan = new SpannableString("¥" + text);
        // Expects the two-decimal strings made with %.2f; a string shorter than two characters
        // would make the span end fall before its start.
        WordtoSpan.setSpan(new RelativeSizeSpan(1.3f), 1, WordtoSpan.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return WordtoSpan;
    }

    /**
     * Parses the string as BigDecimal, so a non-numeric value throws NumberFormatException.
     */
    public String keeyTwo(String num) {
        BigDecimal cost = new BigDecimal(num);
        // Rounds half up to two places, then converting to double drops trailing zeros, e.g.
        // "2.345" gives "2.35" and "3" gives "3.0".
        double v = cost.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return "" + v;
    }

    /**
     * 初始化退单dialog
     *
     * @param view
     */
    private void displayDialog(View view, Orders orders) {
        // The popup gets the order so it can act on it; the inflated view only serves as the
        // anchor passed to showAtLocation.
        MyCancelOrderPopupWindow myCancelOrderPopupWindow = new MyCancelOrderPopupWindow(BHOrderDetailsActivity.this, orders);
        myCancelOrderPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Dims the window to 0.3 while the popup is open; the dismiss listener below brings it
        // back to full opacity.
        lightOff();
        myCancelOrderPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * 压暗背景
     */
    private void lightOff() {
        WindowManager.LayoutParams windowParams = this.getWindow().getAttributes();
        windowParams.alpha = 0.3f;
        this.getWindow().setAttributes(windowParams);
    }

    /**
     * Renders each ListOrderDetails line of the order; items arrive as Object, so only
     * ListOrderDetails may be added.
     */
    class OrderDetailsAdapter extends BaseRecyclerAdapter {
        public OrderDetailsAdapter(Context context) {
            super(context, NEITHER);
        }

        @Override
        protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerViewHolder(mInflater.inflate(R.layout.fast_shop_order_details_item, parent, false));
        }

        /**
         * Fills name, spec, count, price and image for one goods line and makes the whole row open
         * that item's detail screen.
         */
        @Override
        protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, Object item, int position) {
            RecyclerViewHolder holder1 = (RecyclerViewHolder) holder;
            final ListOrderDetails listOrderDetails = (ListOrderDetails) item;
            ImageView iv_my_order_details_shop_list_item_icon = holder1.getImageView(R.id.iv_my_order_details_shop_list_item_icon);
            holder1.setTextView(R.id.tv_my_order_details_shop_list_item_shop_name, listOrderDetails.goodsName);
            holder1.setTextView(R.id.tv_my_order_details_shop_list_item_shop_content, listOrderDetails.spec);
            holder1.setTextView(R.id.tv_my_order_details_shop_list_item_shop_count, "logo_new" + listOrderDetails.count);
            // A discount price of exactly 0.0 means there is no discount, so the list price is
            // shown; otherwise the discount price is shown, e.g. price 20, discount 15.5 shows
            // "¥15.50".
            if (0.0 == listOrderDetails.discountPrice) {
                String price = String.format("%.2f", listOrderDetails.price);
                holder1.setTextView(R.id.tv_my_order_details_shop_list_item_shop_price, setText(price));
            } else {
                String priceDis = String.format("%.2f", listOrderDetails.discountPrice);
                holder1.setTextView(R.id.tv_my_order_details_shop_list_item_shop_price, setText(priceDis));
            }
            ImageLoader.loadImage(imageLoader, iv_my_order_details_shop_list_item_icon, listOrderDetails.goodsImgUrl, R.mipmap.no_image);
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shop sequence is stored in a static field of the home fragment before
                    // the detail screen opens, so screens that read it there see this order's
                    // shop.
                    FastShopHomePageFragment.collectionShopSeq = orders.seqSeller;
                    Intent intent = new Intent(mContext, FastShopShopDeatilsActivity.class);
                    intent.putExtra("isFrom", "BH");
                    intent.putExtra("goodsId", listOrderDetails.goodsId);
                    intent.putExtra("mSeq", orders.seqSeller);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * 删除
     */
    public void deleteHint() {
        // The red "确定" button sends the delete request (type 1); the reply shows a toast and
        // closes this screen on success.
        PromptButton cancels = new PromptButton("确定", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                String url = "http://shop-api.example:92/localQuickPurchase/orderMongo/deleteOrder" + "?userName=" + LoginUtil.getMobile(mContext) + "&orderno=" + orders.orderno + "&comFrom=" + 1;
                OkhttpHelper.getInstance().doGetRequest(1, url, mHandler);
            }
        });
        cancels.setTextColor(Color.parseColor("#ff0000"));
        // The cancel button only closes the warning; nothing is sent.
        mDialog.showWarnAlert("你确定要删除吗？", new PromptButton("取消", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                mDialog.dismiss();
            }
        }), cancels);
    }

    /**
     * Hands the system result to EasyPermissions, which calls onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The only permission request here comes from the call branch, so a grant goes straight on to
     * dialing.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        callPhone();
    }

    /**
     * On denial, a dialog offers to open this app's system settings page so the user can grant the
     * call permission there.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The dialog is shown only while the activity is not finishing.
        if (!((BHOrderDetailsActivity) (mContext)).isFinishing()) {
            DialogHelper.getConfirmDialog(mContext, "提示", "没有该权限，此应用程序可能无法正常工作。" +
                    "打开应用设置屏幕以修改应用权限", "确定", "取消", true, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //跳转到系统设置权限页面
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                    // Reuses the permission request code for the settings screen.
                    startActivityForResult(intent, requestCode);
                }
            }).show();
        }
    }


    /**
     * Cancels both countdowns and closes the confirm dialogs, so no tick or dialog outlives the
     * activity.
     */
    @Override
    public void onDestroy() {
        mHandler.setmCallback(mHandler);
        // Clears the static handle only when it still points at this instance.
        if (mActivity == this) {
            mActivity = null;
        }
        super.onDestroy();
        if (ValidateUtils.isValidate(countDownTimer)) {
            countDownTimer.cancel();
        }
        if (ValidateUtils.isValidate(countDownTimer2)) {
            countDownTimer2.cancel();
        }
        if (ValidateUtils.isValidate(dialog2)) {
            dialog2.dismiss();
        }
        if (ValidateUtils.isValidate(dialog3)) {
            dialog3.dismiss();
        }
    }
}
