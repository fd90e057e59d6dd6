/*
 * Shows one quick-shopping order's details, its item list and the actions allowed for its status.
 * The order comes either from the launching intent's serialized "order" extra or, when a "status"
 * extra is present, from a GET request by orderId. Either way it lands in the shared orders field,
 * and setData renders every view and button from it. Button clicks send GET requests whose replies
 * arrive in mHandler, which branches on the request tag it was sent with. The "tag" extra value
 * 110 hides buy-again and delete actions and changes where an item tap leads.
 */
package com.solrorel.shq.ui.activity.fastShopping;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.fastshopping.PushMessageEntity;
import com.solrorel.shq.bean.fastshopping.PushMessageRoot;
import com.solrorel.shq.bean.fastshopping.order.ListOrderDetails;
import com.solrorel.shq.bean.fastshopping.order.MyOrderBean;
import com.solrorel.shq.bean.fastshopping.order.OrderBeanRoot;
import com.solrorel.shq.bean.fastshopping.order.Orders;
import com.solrorel.shq.bean.fastshopping.order.ShippingAddress;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.departmentstore.FastShoppingGoodsDeatilsActivity;
import com.solrorel.shq.ui.fragment.FastShopping.FastShopHomePageFragment;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.job.TimeUtil;
import com.solrorel.shq.widget.FastShop.MyCancelOrderPopupWindow;

import java.math.BigDecimal;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * Also its own click listener: the back icon and the delete, after-sale, pay and buy-again buttons
 * all route through onClick, which switches on the view id.
 */
public class OrderDetailsActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_my_order_number;
    private TextView tv_my_order_state;
    private TextView tv_my_order_consignee;
    private TextView tv_my_order_address;
    private ImageView iv_my_order_shop_icon;
    private TextView tv_my_order_details_shop_name;
    private RecyclerView rv_my_order_shop_list;
    private TextView tv_my_order_details_red;
    private TextView tv_my_order_details_favorable;
    private TextView tv_my_order_details_coupon;
    private TextView tv_my_order_details_total;
    private TextView tv_my_order_details_invoice_info;
    private TextView tv_my_order_details_time;
    private TextView tv_my_order_details_refuse;
    private TextView tv_my_order_details_remarks;
    private Button btn_my_order_details_delete;
    private Button btn_my_order_details_after_sale;
    private Button btn_my_order_details_pay;
    private Button btn_my_order_details_buy_again;
    private ImageView iv_back;

    private MyOrderBean myOrderBean;
    private RequestManager imageLoader;
    private OrderDetailsAdapter orderDetailsAdapter;
    private View view_refuse;
    private String userName;
    /**
     * Dialog for the delete confirmation; created in initView, so it always exists by the time
     * deleteHint runs.
     */
    private PromptDialog mDialog;
    /**
     * The order being shown. It is read by setData, onClick, deleteHint and the item click
     * handler, and replaced when a tag 2 response arrives; clicks assume it is non-null.
     */
    private Orders orders;
    /**
     * Loading dialog, created only when the order is fetched by id, so every use in mHandler
     * checks it for null first.
     */
    private PromptDialog dialog;
    private ShippingAddress shippingAddress;
    /**
     * Launch mode read from the "tag" extra, -1 when absent; 110 hides the buy-again and delete
     * buttons for several statuses and sends item taps to the goods detail screen instead of the
     * shop screen.
     */
    private int mTag;
    /**
     * Static handle to the current instance; set in initView and cleared in onDestroy only if it
     * still points at this instance, so a later instance's reference survives an older one being
     * destroyed.
     */
    public static Activity mActivity;


    @Override
    protected int getLayoutId() {
        return R.layout.fast_order_details_activity;
    }

    @Override
    protected void initView() {
        mActivity = this;
        mDialog = new PromptDialog(this);
        userName = LoginUtil.getMobile(mContext);
        imageLoader = getImageLoader();
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        // Read before the buttons are wired up, because the 110 check at the end of this method
        // needs it.
        mTag = getIntent().getIntExtra("tag", -1);
        tv_title.setText("订单详情");
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);


        tv_my_order_number = (TextView) findViewById(R.id.tv_my_order_number);
        tv_my_order_state = (TextView) findViewById(R.id.tv_my_order_state);
        tv_my_order_consignee = (TextView) findViewById(R.id.tv_my_order_consignee);
        tv_my_order_address = (TextView) findViewById(R.id.tv_my_order_address);
        iv_my_order_shop_icon = (ImageView) findViewById(R.id.iv_my_order_shop_icon);
        tv_my_order_details_shop_name = (TextView) findViewById(R.id.tv_my_order_details_shop_name);
        rv_my_order_shop_list = (RecyclerView) findViewById(R.id.rv_my_order_shop_list);

        // Vertical, non-reversed list; the adapter starts empty and is filled by setData once the
        // order is known.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rv_my_order_shop_list.setLayoutManager(linearLayoutManager);
        orderDetailsAdapter = new OrderDetailsAdapter(mContext);
        rv_my_order_shop_list.setAdapter(orderDetailsAdapter);

        tv_my_order_details_red = (TextView) findViewById(R.id
                .tv_my_order_details_red);
        tv_my_order_details_favorable = (TextView) findViewById(R.id
                .tv_my_order_details_favorable);
        tv_my_order_details_coupon = (TextView) findViewById(R.id
                .tv_my_order_details_coupon);
        tv_my_order_details_total = (TextView) findViewById(R.id
                .tv_my_order_details_total);
        tv_my_order_details_invoice_info = (TextView) findViewById(R.id
                .tv_my_order_details_invoice_info);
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
        btn_my_order_details_buy_again.setOnClickListener(this);
        // Hides buy-again up front; setData hides it again per status, so both places must stay
        // consistent with the 110 rule.
        if (mTag == 110) {
            btn_my_order_details_buy_again.setVisibility(View.GONE);
        }


    }

    @Override
    protected void initData() {
        // A non-empty status picks the network path; orderId is only used there.
        String status = getIntent().getStringExtra("status");
        String orderId = getIntent().getStringExtra("orderId");
        if (!TextUtils.isEmpty(status)) {
            // Loading dialog is shown until a tag 2 reply or a failure callback dismisses it.
            dialog = new PromptDialog(this);
            dialog.showLoading("加载中...");
            LogUtils.e("MyOrderDetailsActivity", "status===" + status);
            LogUtils.e("MyOrderDetailsActivity", "orderId===" + orderId);
            String url = "http://shop.example:92/localQuickPurchase/orders/findByOrderId?orderId=" + orderId;
            // Request tag 2 selects the detail-loading branch of onExecuteSSuccess.
            OkhttpHelper.getInstance().doGetRequest(2, url, mHandler);
        } else {
            // Offline path: the caller already passed the full order, so it renders at once
            // without a request.
            Orders orders = (Orders) getIntent().getSerializableExtra("order");
            this.orders = orders;
            setData();
        }
    }

    private void setData() {
        // With a null order nothing is rendered and the layout defaults stay visible.
        if (orders != null) {
            String total;
            int orderStatus;
            shippingAddress = orders.shippingAddress;
            // Appends the order's lines to the adapter; the list shows exactly what
            // listOrderDetails holds.
            orderDetailsAdapter.addAll(orders.listOrderDetails);
            //切换删除和取消订单
            if (orders.orderStatus == 1 || orders.orderStatus == 4) {
                if (mTag == 110) {
                    btn_my_order_details_delete.setVisibility(View.GONE);
                } else {
                    btn_my_order_details_delete.setText("取消订单");
                    btn_my_order_details_delete.setVisibility(View.VISIBLE);

                }
            } else {
                btn_my_order_details_delete.setText("删除订单");
            }
            tv_my_order_details_shop_name.setText(orders.shopName);
            tv_my_order_number.setText("订单号: " + orders.orderno);
            if (shippingAddress != null) {
                tv_my_order_consignee.setText(shippingAddress.shippingName + " ( " + shippingAddress.shippingTelephone + " )");
                tv_my_order_address.setText("收货地址: " + shippingAddress.address);
            }
            // Zero or negative red packet hides the row entirely rather than showing ¥0.
            if (orders.usedRedPacket <= 0) {
                tv_my_order_details_red.setVisibility(View.GONE);
            } else {
                tv_my_order_details_red.setVisibility(View.VISIBLE);
                tv_my_order_details_red.setText("红包:¥" + orders.usedRedPacket);
            }

            // Total is fixed to two decimals before sizing, e.g. 12.5 becomes "12.50", which
            // setText then renders as "¥12.50" with "12." enlarged.
            total = String.format("%.2f", orders.totalAmmount);
            tv_my_order_details_total.setText(setText(total));
            // keeyTwo parses these strings with BigDecimal, so favorable and freight must hold
            // decimal text or parsing throws.
            tv_my_order_details_favorable.setText("优惠:¥" + keeyTwo(orders.favorable));
            tv_my_order_details_coupon.setText("运费:¥" + keeyTwo(orders.freight));
            // Only the empty string gets the "无" placeholder here.
            if ("".equals(orders.invoiceContent)) {
                tv_my_order_details_invoice_info.setText("发票信息: " + "无");
            } else {
                tv_my_order_details_invoice_info.setText("发票信息: " + orders.invoiceContent);
            }

            String time = TimeUtil.timedate(orders.payTime);

            tv_my_order_details_time.setText("下单时间: " + time);
            String rejectReason = orders.rejectReason;
            // Absent reason covers null, empty and the literal text "null", all shown as "无".
            if (rejectReason == null || "".equals(rejectReason) || "null".equals(rejectReason)) {
                tv_my_order_details_refuse.setText("拒绝理由: " + "无");
            } else {
                tv_my_order_details_refuse.setText("拒绝理由:" + orders.rejectReason);
            }
            // The literal-first equals never throws, so the null test after it is still reached
            // for a null remark.
            if ("".equals(orders.remark) || orders.remark == null) {
                tv_my_order_details_remarks.setText("备注: " + "无");
            } else {
                tv_my_order_details_remarks.setText("备注: " + orders.remark);
            }

            ImageLoader.loadImage(imageLoader, iv_my_order_shop_icon, orders.shopImgUrl, R.mipmap.no_image);
            // Sets the status text and trims buttons per status; this runs after the label logic
            // above, so its visibility calls win, and a status outside 1 to 5 leaves buttons as
            // they were.
            switch (orders.orderStatus) {//1待接单/待支付,2已取消,3已拒绝,4已接单,5已完成

                case 1:
                    // Unpaid orders show the pay status text and hide both pay and delete; other
                    // status 1 orders read "待接单" and keep the cancel button unless in mode 110.
                    if ("待支付".equals(orders.payStatus)) {
                        tv_my_order_state.setText(orders.payStatus);
                        btn_my_order_details_pay.setVisibility(View.GONE);
                        btn_my_order_details_delete.setVisibility(View.GONE);
                    } else {
                        tv_my_order_state.setText("待接单");
                        if (mTag == 110) {
                            btn_my_order_details_delete.setVisibility(View.GONE);
                        } else {
                            btn_my_order_details_pay.setVisibility(View.GONE);
                            btn_my_order_details_delete.setVisibility(View.VISIBLE);
                        }
                    }
                    btn_my_order_details_buy_again.setVisibility(View.GONE);
                    btn_my_order_details_after_sale.setVisibility(View.GONE);
                    break;
                case 2:
                    tv_my_order_state.setText("已取消");
                    btn_my_order_details_pay.setVisibility(View.GONE);
                    if (mTag == 110) {
                        btn_my_order_details_buy_again.setVisibility(View.GONE);
                    } else {
                        btn_my_order_details_buy_again.setVisibility(View.VISIBLE);
                        btn_my_order_details_after_sale.setVisibility(View.GONE);
                    }



                    break;
                case 3:
                    tv_my_order_state.setText("已拒绝");
                    btn_my_order_details_pay.setVisibility(View.GONE);
                    // The refuse divider and reason are made visible only for rejected orders.
                    view_refuse.setVisibility(View.VISIBLE);
                    tv_my_order_details_refuse.setVisibility(View.VISIBLE);
                    if (mTag == 110) {
                        btn_my_order_details_buy_again.setVisibility(View.GONE);
                    } else {
                        btn_my_order_details_buy_again.setVisibility(View.VISIBLE);
                        btn_my_order_details_after_sale.setVisibility(View.GONE);
                    }
                    break;
                case 4:
                    tv_my_order_state.setText("已接单");
                    btn_my_order_details_pay.setVisibility(View.GONE);
                    // Accepted orders hide the delete button even though the label logic above
                    // named it cancel.
                    btn_my_order_details_delete.setVisibility(View.GONE);
                    break;
                case 5:
                    tv_my_order_state.setText("已完成");
                    btn_my_order_details_pay.setVisibility(View.GONE);
                    if (mTag == 110) {
                        btn_my_order_details_buy_again.setVisibility(View.GONE);
                    } else {
                        btn_my_order_details_buy_again.setVisibility(View.VISIBLE);
                        btn_my_order_details_after_sale.setVisibility(View.GONE);
                    }

                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        String url;
        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.btn_my_order_details_delete:
                // Same status test as setData: orders that can still be cancelled open the popup,
                // all others get the delete confirmation.
                if (orders.orderStatus == 1 || orders.orderStatus == 4) {
                    // The inflated view only serves as the anchor passed to showAtLocation; the
                    // popup itself builds its own content from the order.
                    View contentView = View.inflate(this, R.layout.cancellation_of_order_info, null);
                    displayDialog(contentView, orders);
                } else {
                    deleteHint();

                }
                break;
            case R.id.btn_my_order_details_buy_again:
                // Request tag 0; a code 200 reply opens the commodity details screen for the same
                // seller.
                url = "http://shop.example:92/localQuickPurchase/orderMongo/recurOrder?userName=" + LoginUtil.getMobile(mContext) + "&orderno=" + orders.orderno + "&seq=" + orders.seqSeller + "&comform=1";
                OkhttpHelper.getInstance().doGetRequest(0, url, mHandler);

                break;
        }

    }

    //0 再次购买, 1 删除订单, 2 加载订单详情
    ResponseHandler mHandler = new ResponseHandler(new CallBack() {
        // Network-level failure for any tag: drops the loading dialog if one exists and shows a
        // connectivity message.
        @Override
        public void onOkhttpFail(int tag, String msg) {
            if (dialog != null)
                dialog.dismiss();
            ToastUtils.makeText(mContext, "网络连接失败,请检查网络状态!");

        }

        @Override
        public void onDownloading(int progress) {

        }

        @Override
        public void onExecuteFail(int tag, String msg) {
            // Server-side failure only dismisses the loader; the user gets no message.
            if (dialog != null)
                dialog.dismiss();
        }

        // One callback serves all three requests, so tag must match the value passed to
        // doGetRequest: 0 buy again, 1 delete, 2 load details.
        @Override
        public void onExecuteSSuccess(int tag, String msg) {
            LogUtils.e("OrderDetailsActivity","result===="+msg);
            Gson gson = new Gson();
            // Parsed as OrderBeanRoot for every tag; only its code is used by tags 0 and 1, and
            // tag 2 parses the body again in its own shape.
            OrderBeanRoot orderBeanRoot = gson.fromJson(msg, OrderBeanRoot.class);
            if (tag == 0) {
                if (orderBeanRoot != null) {
                    if (orderBeanRoot.code == 200) {
                        Intent intent = new Intent(mContext, CommodityDetailsActivity.class);
                        // The seller sequence is passed as an Integer extra named "seq" for the
                        // next screen.
                        intent.putExtra("seq", Integer.valueOf(orders.seqSeller));
                        startActivity(intent);

                    } else {
                        ToastUtils.makeText(mContext, "再次购买失败,请重试!");
                    }
                }
            } else if (tag == 1) {
                if (orderBeanRoot != null) {

                    if (orderBeanRoot.code == 200) {
                        ToastUtils.makeText(mContext, "订单删除成功!");
                        // Result code 100 tells the launching screen the order was deleted before
                        // this one closes.
                        setResult(100);
                        finish();
                    } else {
                        ToastUtils.makeText(mContext, "订单删除失败,请稍后再试!");

                    }
                }
            } else if (tag == 2) {
                // Dismissed before parsing so the loader goes away even when data is missing.
                if (dialog != null)
                    dialog.dismiss();
                PushMessageRoot pushMessageRoot = gson.fromJson(msg, PushMessageRoot.class);
                if (pushMessageRoot != null) {
                    PushMessageEntity data = pushMessageRoot.data;
                    if (data != null) {
                        // Replaces the shared order and rerenders; shippingAddress is also reset
                        // inside setData.
                        orders = data.order;
                        shippingAddress = orders.shippingAddress;
                        setData();
                    }
                }
            }
        }
    });

    /**
     * Prefixes "¥" and enlarges from index 1 up to the last two characters; for "8.00" the text is
     * "¥8.00", length 5, so "8." is scaled 1.3 and "00" stays normal. The input is expected to
     * hold two decimals.
     */
    public Spannable setText(String text) {
        Spannable span = new SpannableString("¥" + text);
        span.setSpan(new RelativeSizeSpan(1.3f), 1, span.length() - 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);// set size
        return span;
    }

    /**
     * 保留两位小数
     */
    public String keeyTwo(String v) {
        // Rounds half up to two places, then goes through double, so trailing zeros drop: "3.456"
        // gives "3.46", "2.10" gives "2.1", "5" gives "5.0".
        BigDecimal bigDecimal = new BigDecimal(v);
        double v1 = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return "" + v1;
    }

    /**
     * 显示取消订单弹窗
     */
    private void displayDialog(View contentView, Orders orders) {
        // The popup receives the order itself; this activity only positions it and manages the
        // dimming.
        MyCancelOrderPopupWindow mPWindow = new MyCancelOrderPopupWindow(this, orders);
        mPWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        // Dims after showing; the dismiss listener below restores full alpha, so every exit from
        // the popup undoes the dimming.
        lightOff();
        mPWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });

    }

    private void lightOff() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Sets the whole window to 30% opacity behind the popup.
        params.alpha = 0.3f;
        getWindow().setAttributes(params);
    }

    public void deleteHint() {

        // Confirming sends request tag 1; success closes this screen with result 100, failure
        // shows a toast.
        PromptButton callbackDeleteSure = new PromptButton("确定", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                String url = "http://shop.example:92/localQuickPurchase/orderMongo/deleteOrder?userName=" + LoginUtil.getMobile(mContext) + "&orderno=" + orders.orderno + "&comFrom=1";
                OkhttpHelper.getInstance().doGetRequest(1, url, mHandler);


            }
        });
        // Confirm button drawn in red to mark the destructive choice.
        callbackDeleteSure.setTextColor(Color.parseColor("#ff0000"));

        PromptButton cancelButton = new PromptButton("取消", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                mDialog.dismiss();
            }
        });

        // Cancel is passed before confirm, and only cancel dismisses the dialog itself.
        mDialog.showWarnAlert("你确定要删除吗？", cancelButton, callbackDeleteSure);
    }


    @Override
    public void onDestroy() {
        mHandler.setmCallback(mHandler);
        // Clears the static handle only when no newer instance has replaced it.
        if (mActivity == this) {
            mActivity = null;
        }
        super.onDestroy();
    }


    /**
     * Inner adapter, so it reads the activity's imageLoader, setText, orders and mTag directly;
     * each row is one ListOrderDetails.
     */
    class OrderDetailsAdapter extends BaseRecyclerAdapter {

        public OrderDetailsAdapter(Context context) {
            super(context, NEITHER);
        }

        @Override
        protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerViewHolder(mInflater.inflate(R.layout.fast_shop_order_details_item, parent, false));
        }

        @Override
        protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder,final Object object, int pos) {
            RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
            final ListOrderDetails listOrderDetails = (ListOrderDetails) object;

            ImageView iv_my_order_details_shop_list_item_icon = viewHolder.getImageView(R.id.iv_my_order_details_shop_list_item_icon);
            viewHolder.setTextView(R.id.tv_my_order_details_shop_list_item_shop_name, listOrderDetails.goodsName);
            viewHolder.setTextView(R.id.tv_my_order_details_shop_list_item_shop_content, listOrderDetails.spec);
            viewHolder.setTextView(R.id.tv_my_order_details_shop_list_item_shop_count, "logo_new" + listOrderDetails.count);
            String discountPrice;
            // A discount price of exactly 0.0 means none, so the list price is shown, e.g. price
            // 8.0 gives "8.00".
            if (0.0 == listOrderDetails.discountPrice) {
                discountPrice = String.format("%.2f", listOrderDetails.price);
            } else {
                discountPrice = String.format("%.2f", listOrderDetails.discountPrice);
            }
            viewHolder.setTextView(R.id.tv_my_order_details_shop_list_item_shop_price, setText(discountPrice));
            ImageLoader.loadImage(imageLoader, iv_my_order_details_shop_list_item_icon, listOrderDetails.goodsImgUrl, R.mipmap.no_image);
            // Item taps store the seller sequence in the home fragment's static field, then open
            // the goods detail screen in mode 110 or the shop detail screen otherwise, both with
            // the goods id and seller sequence.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mTag==110){
                                FastShopHomePageFragment.collectionShopSeq= orders.seqSeller;
                                Intent intent = new Intent(mContext, FastShoppingGoodsDeatilsActivity.class);
                                intent.putExtra("fastShop", "fastShop");
                                intent.putExtra("goodsId", listOrderDetails.goodsId);
                                intent.putExtra("mSeq", orders.seqSeller);
                                mContext.startActivity(intent);

                            }else {
                                FastShopHomePageFragment.collectionShopSeq= orders.seqSeller;
                                Intent intent=new Intent(mContext, FastShopShopDeatilsActivity.class);
                                intent.putExtra("goodsId",listOrderDetails.goodsId);
                                intent.putExtra("mSeq",orders.seqSeller);
                                mContext.startActivity(intent);
                            }
                        }
                    }
            );
        }
    }
}
