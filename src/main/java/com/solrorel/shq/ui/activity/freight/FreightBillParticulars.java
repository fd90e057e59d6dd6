/*
 * Shows one freight billing record and lets the user open the related order. initView binds the
 * text views and styles the title bar by the "type" intent extra. initData requests the trade by
 * "tradeId" as request 0. The shared handler fills the amount, income or expense label, time,
 * trade id, remark and payment method, and for types other than 1 and 2 it chains request 110 for
 * the order detail, whose id, status and status text it keeps in fields. Clicking the order row
 * routes by type: types 1 and 2 use the intent's "orderId", while type 0 and every other type use
 * the status stored by request 110, so those routes do nothing until it has succeeded.
 */
package com.solrorel.shq.ui.activity.freight;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.freight.FreightBillParticularsRoot;
import com.solrorel.shq.bean.freight.FreightOrderDetail;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.runningerrands.initiate.REOrderDetailsActivity;
import com.solrorel.shq.ui.activity.runningerrands.snatch.ReSnachtOrderDetailsActivity;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.utils.TimeUtil;
import com.solrorel.shq.utils.flyn.Eyes;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

//货运账单明细
public class FreightBillParticulars extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    /**
     * Looked up with findViewById in initView instead of being bound, so they are only usable
     * after initView has run.
     */
    TextView TextAmount,TextPayment,TextOrderid,TextCreateTime,TextRevenueDesc,TextRemark;
    @BindView(R.id.rl_order_detail_1)
    RelativeLayout rl_order_detail_1;
    @BindView(R.id.rl_order_detail_2)
    RelativeLayout rl_order_detail_2;

    /**
     * Both come from intent extras in initData; orderId is forwarded only on the type 1 and type 2
     * click routes.
     */
    private String tradeId="",orderId;
    /**
     * Set only by a successful request 110; null until then, which makes startYUNHUONomal return
     * early.
     */
    private String mOrderId;
    /**
     * -1 means the order detail has not loaded; no status case in either routing method matches
     * it.
     */
    private int mOrderStatus = -1;
    private String mOrderStaVal;
    /**
     * Read from the "type" extra with -99 when absent, and -99 falls into the default branches of
     * the styling and click switches.
     */
    private int type ;

    @Override
    protected void initView() {

        mActivity = this;
        TextAmount = (TextView) findViewById(R.id.text_amount);
        TextPayment = (TextView) findViewById(R.id.text_payment);
        TextOrderid = (TextView) findViewById(R.id.text_orderid);
        TextCreateTime = (TextView) findViewById(R.id.text_create_time);
        TextRevenueDesc = (TextView) findViewById(R.id.text_revenue_desc);
        TextRemark = (TextView) findViewById(R.id.text_remark);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.umeng_socialize_ucenter_bg);
        type = getIntent().getIntExtra("type",-99);
        promptDialog = new PromptDialog(this);

        ivBack.setImageResource(R.drawable.per_back_left);
        ivBack.setBackground(null);
        tvTitle.setTextColor(getResources().getColor(R.color.per_title_color));
        // Types 1 and 2 get a light status bar with a white title bar; every other type uses the
        // same colour as the window status bar set above.
        if(type==1||type==2){
            Eyes.setStatusBarLightMode(this, getResources().getColor(R.color.white));
            rlTitle.setBackgroundColor(getResources().getColor(R.color.re_white));
        }else {
            rlTitle.setBackgroundColor(getResources().getColor(R.color.umeng_socialize_ucenter_bg));
        }
        tvTitle.setText("账单明细");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if the static field still points at this instance, so destroying an older
        // instance does not wipe a newer one's reference.
        if (mActivity == this) {
            mActivity = null;
        }
    }

    /**
     * Static reference to the live instance, assigned in initView and cleared in onDestroy.
     */
    public static Activity mActivity;
    @Override
    protected void initData() {
        tradeId=getIntent().getStringExtra("tradeId");
        orderId=getIntent().getStringExtra("orderId");

        // The user's seq from LoginUtil is appended to the trade query.
        String url = "http://wl.example:23881/trade/findTradeById?tradeId=" + tradeId+"&seq="+ LoginUtil.getSeq(mContext);
        // Request id 0 selects the trade branch of mHandlrer.
        OkhttpHelper.getInstance().doGetRequest(0, url,mHandlrer);
        System.out.println("----------"+url);

    }


    /**
     * Serves both request 0 and request 110 and dispatches on requestId; both failure callbacks
     * are empty, so on error the views and order fields keep their previous values.
     */
    ResponseHandler mHandlrer = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestId, String jsonString) throws Exception {

        }

        @Override
        public void onExecuteFail(int requestId, String jsonString) throws Exception {

        }

        @Override
        public void onExecuteSSuccess(int requestId, String jsonString) throws Exception {
            Gson gson = new Gson();
            System.out.println("----------"+jsonString);
            if(requestId == 0){
                FreightBillParticularsRoot freightBillParticularsRoot= gson.fromJson(jsonString, FreightBillParticularsRoot.class);
                if(freightBillParticularsRoot.getCode()==200) {

                    // Interim unsigned amount, replaced further down by the signed form.
                    TextAmount.setText(""+freightBillParticularsRoot.getData().getAmount());
                    // Only types other than 1 and 2 fetch the order detail, because only their
                    // click routes read the stored status fields.
                    if(type!=1&&type!=2) {
                        String Url = "http://wl.example:23881/orders/orderDetail/" + freightBillParticularsRoot.getData().getOrderId();
                        OkhttpHelper.getInstance().doGetRequest(110, Url, mHandlrer);
                    }
                    // Revenue values other than 0 and 1 leave the label unchanged; the payment
                    // switch below does the same for values outside 0 to 4.
                    switch (freightBillParticularsRoot.getData().getRevenue()) {
                        case 0:
                            TextRevenueDesc.setText("支出");
                            break;
                        case 1:
                            TextRevenueDesc.setText("收入");
                            break;
                    }
                    TextCreateTime.setText(TimeUtil.getMinTime(freightBillParticularsRoot.getData().getCreateTime()));
                    TextOrderid.setText(""+freightBillParticularsRoot.getData().getTradeId());
                    TextRemark.setText(freightBillParticularsRoot.getData().getRemark());

                    //支出 : 0- 余额 ,1-网银 ,2- 信用 ,3- 第三方 ,4- 线下
                    switch (freightBillParticularsRoot.getData().getPayment()) {
                        case 0:
                            TextPayment.setText("余额支付");
                            break;
                        case 1:
                            TextPayment.setText("网银支付");
                            break;
                        case 2:
                            TextPayment.setText("信用平台支付");
                            break;
                        case 3:
                            TextPayment.setText("第三方支付");
                            break;
                        case 4:
                            TextPayment.setText("线下支付");
                            break;
                    }

                    // Revenue 0 gets a "- " prefix and any other value "+ ", so an amount of 30
                    // with revenue 0 shows "- 30".
                    if(freightBillParticularsRoot.getData().getRevenue()==0){
                        TextAmount.setText("- "+freightBillParticularsRoot.getData().getAmount());
                    }else {
                        TextAmount.setText("+ "+freightBillParticularsRoot.getData().getAmount());
                    }

                }
            }else if (requestId==110){//===============订单详情==================
                FreightOrderDetail orderDetail=gson.fromJson(jsonString, FreightOrderDetail.class);
                // The id, status and status text are stored only for a non-null body with code
                // 200.
                if (orderDetail!=null&&orderDetail.getCode()==200){
                    mOrderId = orderDetail.getData().getOrderId();
                    mOrderStatus = orderDetail.getData().getOrderStatus();
                    mOrderStaVal = orderDetail.getData().getOrderStatusVal();

                }
            }
        }

        @Override
        public void onDownloading(int requestId) throws Exception {

        }

    });
    protected PromptDialog promptDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_freight_bill_particulars;
    }

    @OnClick({ R.id.iv_back,R.id.rl_order_detail_2})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_order_detail_2:
                // Type 0 takes the driver route, 1 and 2 open errand screens with the intent's
                // orderId, and any other type, including the -99 default, takes the normal-user
                // route.
                switch (type){
                    case 0:
                        startYUNHUODirver();
                        break;
                    case 1:
                        Intent it=new Intent(mContext, ReSnachtOrderDetailsActivity.class);
                        Bundle bundle= new Bundle();
                        bundle.putString("orderId",orderId);
                        it.putExtras(bundle);
                        startActivity(it);
                        break;
                    case 2:
                        Intent it1=new Intent(mContext, REOrderDetailsActivity.class);
                        Bundle bundle1= new Bundle();
                        bundle1.putString("orderId",orderId);
                        // userType 0 is passed only to REOrderDetailsActivity.
                        bundle1.putInt("userType",0);
                        it1.putExtras(bundle1);
                        startActivity(it1);
                        break;
                    default:
                        startYUNHUONomal();
                        break;
                }

                break;

            default:
                break;
        }
    }

    //普通用户进入发布的详情或者进度界面
    private void startYUNHUONomal() {
        // Guards against a click before request 110 has succeeded.
        if (TextUtils.isEmpty(mOrderId) || TextUtils.isEmpty(mOrderStaVal)) {
            return;
        }
        if (mOrderStatus == -1){
            return;
        }
        Intent intent = null;
        // Statuses 1, 2, 3, 10 and 11 open the progress screen, 4 and 5 the evaluation screen, 6
        // and 8 the same completed screen; any other status leaves intent null and nothing opens.
        switch (mOrderStatus) {
            case 1:
            case 2:
            case 3:
            case 10:
            case 11:
                intent = new Intent(this, FreightOrderProcessDetailActivity.class); //订单进度
                intent.putExtra("type",0);
                break;
            case 4:
            case 5:
                intent = new Intent(this, FreightOrderEvaluateDetailActivity.class); //订单评价
                intent.putExtra("type",0);
                break;
            case 6:
                intent = new Intent(this, FreightOrderCompleteDetailActivity.class); //订单完成
                break;
            case 8:
                intent = new Intent(this, FreightOrderCompleteDetailActivity.class); //订单完成
                break;
        }
        // The order id, status and status text are sent only when a status case matched.
        if (intent != null){
            intent.putExtra("orderId", mOrderId);
            intent.putExtra("state", mOrderStatus);
            intent.putExtra("stateVal", mOrderStaVal);
            startActivity(intent);
        }
    }

    //服务商进入抢单的进度或者详情界面
    private void startYUNHUODirver() {
        // No guard on an empty order id; with the default status -1 no case matches and the method
        // returns below.
        Intent intent = null;
        switch (mOrderStatus) {
            case 2:
            case 3:
            case 4:
            case 10:
                intent = new Intent(this, FreightReceiveOrderProcessDetailActivity.class); //订单进度
                intent.putExtra("type",0);
                break;
            case 5:
                intent = new Intent(this, FreightReceiveOrderComplainedDetailActivity.class); //已申诉
                break;
            case 6:
                intent = new Intent(this, FreightReceiveOrderCompleteDetailActivity.class); //订单完成
                break;
            case 8:
                intent = new Intent(this, FreightReceiveOrderCancelDetailActivity.class); //订单已取消
                break;
        }

        if (intent == null){
            return;
        }

        // Only the order id is passed on this route, not the status.
        intent.putExtra("orderId", mOrderId);
        startActivity(intent);
    }

}
