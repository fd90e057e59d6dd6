/*
 * Shows the amount due on an order and lets the user choose one of two external payment modes,
 * balance, or balance combined with an external mode, then hands a prepared request to
 * UnifyPayPlugin. init reads the order and calls getData, which asks PaymentPresenter for payment
 * data. Results arrive in showResult and are told apart by requestType: "Payment",
 * "opreationBalance" and "getOrderStatus". Option clicks change mUmsPayMsgType, isSelectedBalance
 * and isBalance, redraw the marks in UpdateUI and request the data again. After a plugin request
 * is sent, isSkip makes the next onResume query the order status, and a paid status closes the
 * listed shopping screens.
 */
package com.solrorel.shq.ui.activity.fastShopping.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.chinaums.pppay.unify.WXPayResultListener;
import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.ActivityStackManager;
import com.solrorel.shq.baiye.base.activity.BaseFragmentActivity;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.presenter.PaymentPresenter;
import com.solrorel.shq.bean.fastshopping.pay.OrderNOStatus;
import com.solrorel.shq.bean.fastshopping.pay.PayRequestBean;
import com.solrorel.shq.bean.fastshopping.pay.PaymentBean;
import com.solrorel.shq.bean.fastshopping.pay.PaymentEntity;
import com.solrorel.shq.dialog.MyDialog;
import com.solrorel.shq.dialog.ToastDialog;
import com.solrorel.shq.event.FastShoppingOrderRefreshEvent;
import com.solrorel.shq.ui.activity.fastShopping.CommodityDetailsActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopOrderEttlementActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopShopDeatilsActivity;
import com.solrorel.shq.ui.activity.fastShopping.ShoppingListActivity;
import com.solrorel.shq.ui.activity.search.SearchClassActivity;
import com.solrorel.shq.ui.activity.search.SeatchGoodsOrShopsListActivity;
import com.solrorel.shq.ui.view.PaymentView;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.StatusBarUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.ValidateUtils;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付界面
 */
public class PaymentInterfaceActivity extends BaseFragmentActivity implements PaymentView {

    /**
     * Created at field initialisation with this activity as both context and PaymentView, so the
     * presenter's results come back through showResult and showError.
     */
    PaymentPresenter paymentPresenter = new PaymentPresenter(this, this);
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.iv_return)
    ImageView ivReturn;//返回
    @BindView(R.id.tv_monetary)
    TextView tvMonetary;//支付金额
    @BindView(R.id.iv_weChatPay)
    ImageView ivWeChatPay;//微信支付
    @BindView(R.id.iv_aliPay)
    ImageView ivAliPay;//支付宝支付
    @BindView(R.id.tv_remainingSum)
    TextView tvRemainingSum;//余额支付
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.rl_balance_paid)
    RelativeLayout rlBalancePaid;//余额布局
    @BindView(R.id.tv_wechat_pay_money)
    TextView tvWeChatPayMoney;//微信支付金额展示

    @BindView(R.id.iv_balancePaid)
    ImageView ivBalancePaid;//余额支付
    @BindView(R.id.tv_ali_pay_money)
    TextView aliPayMoney;
    @BindView(R.id.ll_wx_tip)
    LinearLayout ll_wx_tip;


    private String mOrderNum;//订单号
    private String comeFrom;//来源
    private String iSeq;//当前用户编号

    /**
     * Set only from a successful "Payment" result and compared with mBalance to decide whether the
     * balance alone covers the order. Before the first result both are 0.0, so mBalance <
     * mOrderAmount is false and the "balance covers" branches run.
     */
    private double mOrderAmount;//总金额-----------支付
    private double mBalance;//余额
    /**
     * Set to 1 by UpdateUI whenever the balance takes part in the payment, and reset to 0 when
     * either external option is clicked.
     */
    private int isBalance = 0;//是否选择了余额支付
    /**
     * Holds one of "wx.appPreOrder", "trade.precreate" or "520.balance". It chooses the UpdateUI
     * branch, the plugin call made for an "opreationBalance" result, and whether onResume shows
     * ll_wx_tip.
     */
    private String mUmsPayMsgType = "wx.appPreOrder";
    /**
     * Taken as given from the server. It is shown as the amount left to pay externally when the
     * balance is combined with an external option.
     */
    private double mCashCutDownBalance;//余额抵扣金额


    /**
     * Toggled only while the balance is smaller than the order amount, meaning the balance is
     * combined with the current external option.
     */
    private boolean isSelectedBalance = false;//判断是否已经选择余额

    /**
     * Ensures only the first successful "Payment" result writes the full amount into
     * tvWeChatPayMoney, because that label is the default selection.
     */
    private boolean isFrist = true;//第一次进入 自动生成一个钱数
    private PromptDialog promptDialog;//加载提示
    ToastDialog dialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_payment_interface;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void init() {
        StatusBarUtil.immersive(this);
        StatusBarUtil.setMargin(this, rl_title);
        // Both dialogs must exist before getData runs, because showResult calls dismiss on each
        // without a null check.
        promptDialog = new PromptDialog(this);
        mOrderNum = getIntent().getStringExtra("mOrderNum");
        comeFrom = getIntent().getStringExtra("comeFrom");
        iSeq = getIntent().getStringExtra("iSeq");
        // The values that getData sends are the fixed comeFrom and the logged-in user's sequence
        // from LoginUtil, not the intent extras read just above.
        comeFrom = "10033";
        iSeq = LoginUtil.getSeq(this) + "";
        dialog = new ToastDialog(mContext);
        getData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is unbound here, so the prompt is dismissed only when ValidateUtils accepts it.
        if (ValidateUtils.isValidate(promptDialog)) {
            promptDialog.dismiss();
        }
    }

    @OnClick({R.id.iv_return, R.id.iv_weChatPay, R.id.iv_aliPay, R.id.tv_pay, R.id.iv_balancePaid, R.id.tv_tip_guide, R.id.tv_tip_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_weChatPay://微信支付
                // Choosing an external mode clears isBalance. UpdateUI sets it back to 1 if
                // isSelectedBalance is still on and the balance is short.
                isBalance = 0;
                mUmsPayMsgType = "wx.appPreOrder";
                UpdateUI();
                getData();
                break;
            case R.id.iv_aliPay://支付宝
                isBalance = 0;
                mUmsPayMsgType = "trade.precreate";
                UpdateUI();
                getData();
                break;
            case R.id.tv_pay://立即支付
                // getPay only shows a notice. payWX and payAliPay are reached only from an
                // "opreationBalance" result in showResult.
                getPay();
                break;
            case R.id.iv_balancePaid://余额支付
                // If the balance is short, the click toggles the combined payment. For example,
                // with balance 30 and order 50, the mode stays as it is and only isSelectedBalance
                // flips. If the balance covers the order, for example 60 against 50, the mode
                // switches to "520.balance".
                if (mBalance < mOrderAmount) {
                    if (isSelectedBalance) {
                        isSelectedBalance = false;
                    } else {
                        isSelectedBalance = true;
                    }
                } else {
                    mUmsPayMsgType = "520.balance";

                }
                UpdateUI();
                getData();
                break;
            case R.id.tv_tip_guide:  //跳转到使用说明页面
                startActivity(new Intent(mContext, WxPayTextTipActivity.class));
                break;
            case R.id.tv_tip_video: //使用说明视频
                Intent intent = new Intent(mContext, VideoPlayingActivity.class);
                intent.putExtra("videoPath", "http://media.example/wxsq.mp4");
                startActivity(intent);
                break;
        }
    }

    //展示支付金额
    private void UpdateUI() {
        // The first split is whether the balance covers the order. When it is short, the chosen
        // external option shows mCashCutDownBalance if the balance is also selected, otherwise
        // mOrderAmount. When the balance covers the order, an external option shows the full
        // amount, and "520.balance" hides both amount labels and marks only the balance.
        if (mBalance < mOrderAmount) {
            if ("wx.appPreOrder".equals(mUmsPayMsgType)) {
                tvWeChatPayMoney.setVisibility(View.VISIBLE);
                ivWeChatPay.setImageResource(R.mipmap.dp_my_dingdan_chose);
                ivAliPay.setImageResource(R.mipmap.dp_my_dingdan_nor);
                ivBalancePaid.setImageResource(R.mipmap.dp_my_dingdan_nor);
                aliPayMoney.setVisibility(View.GONE);
                //如果还选择了余额抵扣 应该 分别展示 剩余支付的金额
                if (isSelectedBalance) {
                    tvWeChatPayMoney.setText("¥" + mCashCutDownBalance);
                    isBalance = 1;
                    ivBalancePaid.setImageResource(R.mipmap.dp_my_dingdan_chose);
                } else {
                    tvWeChatPayMoney.setText("¥" + mOrderAmount);
                    ivBalancePaid.setImageResource(R.mipmap.dp_my_dingdan_nor);
                }
            } else if ("trade.precreate".equals(mUmsPayMsgType)) {
                aliPayMoney.setVisibility(View.VISIBLE);
                ivWeChatPay.setImageResource(R.mipmap.dp_my_dingdan_nor);
                ivAliPay.setImageResource(R.mipmap.dp_my_dingdan_chose);
                ivBalancePaid.setImageResource(R.mipmap.dp_my_dingdan_nor);
                tvWeChatPayMoney.setVisibility(View.GONE);
                //如果还选择了余额抵扣 应该 分别展示 剩余支付的金额
                if (isSelectedBalance) {
                    aliPayMoney.setText("¥" + mCashCutDownBalance);
                    isBalance = 1;
                    ivBalancePaid.setImageResource(R.mipmap.dp_my_dingdan_chose);
                } else {
                    aliPayMoney.setText("¥" + mOrderAmount);
                    ivBalancePaid.setImageResource(R.mipmap.dp_my_dingdan_nor);
                }
            } else {//这里只是选择了余额 但是又没有全部支付 实际上扫码还是支付宝或者微信----默认
                // This is reached when the balance is short but the mode is "520.balance", for
                // example left over from an earlier response where the balance covered the order.
                // Only the balance mark is set; the other marks and labels keep their state.
                ivBalancePaid.setImageResource(R.mipmap.dp_my_dingdan_chose);
            }
        } else {//余额大于等于 总金额
            if ("wx.appPreOrder".equals(mUmsPayMsgType)) {
                tvWeChatPayMoney.setVisibility(View.VISIBLE);
                tvWeChatPayMoney.setText("¥" + mOrderAmount);
                ivWeChatPay.setImageResource(R.mipmap.dp_my_dingdan_chose);
                ivAliPay.setImageResource(R.mipmap.dp_my_dingdan_nor);
                ivBalancePaid.setImageResource(R.mipmap.dp_my_dingdan_nor);
                aliPayMoney.setVisibility(View.GONE);
            } else if ("trade.precreate".equals(mUmsPayMsgType)) {
                aliPayMoney.setVisibility(View.VISIBLE);
                aliPayMoney.setText("¥" + mOrderAmount);
                ivWeChatPay.setImageResource(R.mipmap.dp_my_dingdan_nor);
                ivAliPay.setImageResource(R.mipmap.dp_my_dingdan_chose);
                ivBalancePaid.setImageResource(R.mipmap.dp_my_dingdan_nor);
                tvWeChatPayMoney.setVisibility(View.GONE);
            } else if ("520.balance".equals(mUmsPayMsgType)) {
                isBalance = 1;
                tvWeChatPayMoney.setVisibility(View.GONE);
                aliPayMoney.setVisibility(View.GONE);
                ivWeChatPay.setImageResource(R.mipmap.dp_my_dingdan_nor);
                ivAliPay.setImageResource(R.mipmap.dp_my_dingdan_nor);
                ivBalancePaid.setImageResource(R.mipmap.dp_my_dingdan_chose);
            }
        }
    }

    //获取接口数据
    private void getData() {
        // The request carries only the order number, comeFrom and iSeq, not the selected mode. A
        // reply arrives in showResult as "Payment".
        toPlay = "";
        PaymentEntity paymentEntity = new PaymentEntity();
        paymentEntity.setOrderNo(mOrderNum);
        paymentEntity.setComeFrom(comeFrom);
        paymentEntity.setSeq(iSeq);
        Log.e("paymentEntity", "paymentEntity=" + paymentEntity.toString());
        paymentPresenter.payment(paymentEntity);
    }

    //立即支付
    private void getPay() {
        showToast("系统维护中，暂时无法支付");
    }

    private String toPlay = "";
    /**
     * Set after a plugin request is sent, and consumed once by onResume to query the order status
     * when the user comes back to this screen.
     */
    private boolean isSkip = false;

    /**
     * 支付宝
     */
    private void payAliPay(String alipay_AppRequest) {
        // Wraps the server-provided app pay request in a UnifyPayRequest with channel code "02"
        // and sends it through the plugin singleton.
        UnifyPayRequest aliUnifyPayRequest = new UnifyPayRequest();
        // 支付类型
        aliUnifyPayRequest.payChannel = "02";
        // 账单支付的json串参数
        aliUnifyPayRequest.payData = alipay_AppRequest;
        UnifyPayPlugin.getInstance(mContext).sendPayRequest(aliUnifyPayRequest);
        isSkip = true;
    }

    /**
     * 微信
     */
    private void payWX(String wx_AppRequest) {
        final UnifyPayPlugin unifyPayPlugin = UnifyPayPlugin.getInstance(mContext);

        UnifyPayRequest weChatUnifyPayRequest = new UnifyPayRequest();
        // 支付类型
        weChatUnifyPayRequest.payChannel = "01";
        // 账单支付的json串参数
        weChatUnifyPayRequest.payData = wx_AppRequest;
        // 微信
        unifyPayPlugin.setListener(new UnifyPayListener() {
            @Override
            public void onResult(String s, String s1) {

            }
        });
        unifyPayPlugin.sendPayRequest(weChatUnifyPayRequest);
        Log.d("TAG", "WXEntryActivity --- onCreate" + UnifyPayPlugin.getInstance(this).getAppId());
        isSkip = true;
    }


    @Override
    public void showResult(Object bean, String requestType) {
        // Both dialogs are dismissed for every response type, before the type is checked.
        dialog.dismiss();
        promptDialog.dismiss();
        LogUtils.e("测试", "获取数据");
        if ("Payment".equals(requestType)) {
            PaymentBean paymentBean = (PaymentBean) bean;
            // When isBool is false, nothing is updated and the previous amounts stay.
            if (paymentBean.isBool()) {
                mBalance = paymentBean.getData().getBalance();
                mOrderAmount = paymentBean.getData().getOrderAmount();//总金额
                mCashCutDownBalance = paymentBean.getData().getCashCutDownBalance();
                tvMonetary.setText("¥" + paymentBean.getData().getOrderAmount());
                tvRemainingSum.setText("余额支付（可用¥" + mBalance + "）");
                // For zero or negative balances, both the balance row here and its mark below are
                // hidden.
                if (mBalance > 0) {
                    rlBalancePaid.setVisibility(View.VISIBLE);
                } else {
                    rlBalancePaid.setVisibility(View.GONE);
                }
                //初始化到下面显示相同的值
                if (isFrist) {
                    tvWeChatPayMoney.setText("¥" + mOrderAmount);
                    isFrist = false;
                }

                //判断balance是否有钱
                if (mBalance <= 0) {
                    ivBalancePaid.setVisibility(View.GONE);
                }

                //余额大于总价，且之前选择的了微信或者支付宝
                if (mBalance >= mOrderAmount) {
                    if (isSelectedBalance && !"520.balance".equals(mUmsPayMsgType)) {
                        mUmsPayMsgType = "520.balance";
                        tvWeChatPayMoney.setVisibility(View.GONE);
                        aliPayMoney.setVisibility(View.GONE);
                        ivWeChatPay.setImageResource(R.mipmap.dp_my_dingdan_nor);
                        ivAliPay.setImageResource(R.mipmap.dp_my_dingdan_nor);
                        ivBalancePaid.setImageResource(R.mipmap.dp_my_dingdan_chose);
                    }
                }

            }
        } else if ("opreationBalance".equals(requestType)) {

            PayRequestBean resBean = (PayRequestBean) bean;
            if (resBean.isBool()) {
                // A full balance payment ends the screen. Otherwise the returned appPayRequest
                // goes to the plugin method matching the mode, and in "520.balance" mode nothing
                // is sent.
                if (resBean.getData().isIsFullBalancePay()) {//全部支付
                    ToastUtils.makeText(mContext, "支付成功");
                    // Only for source "10024" is RESULT_OK returned with a "type" extra before
                    // finishing.
                    if ("10024".equals(comeFrom)) {
                        Log.i("", "AppGoPay:requestCode3=");
                        Intent intent = new Intent();
                        intent.putExtra("type", "communitywholesale");
                        setResult(RESULT_OK, intent);
                    }
                    finish();
                } else {
                    String appPayRequest = resBean.getData().getAppPayRequest();
                    if ("wx.appPreOrder".equals(mUmsPayMsgType)) {
                        payWX(appPayRequest);
                    } else if ("trade.precreate".equals(mUmsPayMsgType)) {
                        payAliPay(appPayRequest);
                    }

                }
            } else {
                ToastUtils.makeText(mContext, resBean.getMsg());
            }
        } else if ("getOrderStatus".equals(requestType)) {
            if (bean instanceof OrderNOStatus) {
                OrderNOStatus orderNOStatus = (OrderNOStatus) bean;
                // Only code 200 with orderStatus 1 counts as paid. The event is posted sticky, so
                // a subscriber that registers later still receives it.
                if (orderNOStatus.getCode() == 200 && orderNOStatus.getData().getOrderStatus() == 1) {
                    EventBus.getDefault().postSticky(new FastShoppingOrderRefreshEvent(3, 1));
                    //支付完成后，关闭部分页面
                    if (!ValidateUtils.isValidate(ActivityStackManager.getManager().getActivityStack())) {
                        return;
                    }
                    // The count is taken once, and pop() is called that many times. Only popped
                    // activities of the listed classes that are not already finishing are
                    // finished, and then this screen closes.
                    int size = ActivityStackManager.getManager().getActivityStack().size();
                    for (int i = size; i > 0; i--) {
                        Activity activity = ActivityStackManager.getManager().pop();
                        if (activity instanceof SeatchGoodsOrShopsListActivity || activity instanceof SearchClassActivity || activity instanceof ShoppingListActivity || activity instanceof FastShopShopDeatilsActivity || activity instanceof FastShopOrderEttlementActivity || activity instanceof CommodityDetailsActivity) {
                            if (!activity.isFinishing()) activity.finish();
                        }
                    }
                    finish();
                } else {
                    ToastUtils.makeText(mContext, "支付出现异常");
                }
            }


        }
    }

    @Override
    public void showError(ApiException apiException, String requestType) {

    }

    /**
     * Created lazily by callbackDialog and reused on later calls.
     */
    MyDialog myDailog;

    @Override
    protected void onResume() {
        super.onResume();
        if (isSkip) {
            isSkip = false;
            paymentPresenter.getOrderStatus(mOrderNum);
        }
        // The tip row appears only on API levels above 28 and only in "wx.appPreOrder" mode. It is
        // checked on every resume, so a mode change made before leaving shows on return.
        if (Build.VERSION.SDK_INT > 28) {
            if ("wx.appPreOrder".equals(mUmsPayMsgType)) {
                ll_wx_tip.setVisibility(View.VISIBLE);
            } else {
                ll_wx_tip.setVisibility(View.GONE);
            }
        } else {
            ll_wx_tip.setVisibility(View.GONE);
        }
    }

    /**
     * Static, so the single listener stored by setListener is shared by every instance of this
     * activity.
     */
    private static WXPayResultListener mListener;


    /**
     * All three dialog buttons take the same action: they close myDailog if it exists.
     */
    private class callbackDialogOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_havePaid://已经完成支付，支付成功
                case R.id.tv_nonPayment:
                case R.id.tv_paymentFailure:
                    if (myDailog != null) {
                        myDailog.dismiss();
                    }
                    break;
            }
        }
    }
    private void setListener(WXPayResultListener listener) {
        mListener = listener;
    }

    private void initEvent() {
    }

    private void callbackDialog() {
        if (myDailog == null) {
            myDailog = new MyDialog(mContext);
        }
        // The content is inflated again and new click listeners are attached on every call, while
        // the dialog object itself is reused.
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_payment, null, false);
        TextView tvHavePaid = (TextView) contentView.findViewById(R.id.tv_havePaid);
        TextView tvNonPayment = (TextView) contentView.findViewById(R.id.tv_nonPayment);
        TextView tvPaymentFailure = (TextView) contentView.findViewById(R.id.tv_paymentFailure);

        tvHavePaid.setOnClickListener(new callbackDialogOnClickListener());
        tvNonPayment.setOnClickListener(new callbackDialogOnClickListener());
        tvPaymentFailure.setOnClickListener(new callbackDialogOnClickListener());

        myDailog.setContentView(contentView);
        myDailog.setCanceledOnTouchOutside(true);
        myDailog.show();
        /* 获取Window的LayoutParams */
        Window window = myDailog.getWindow();
        Display display = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        // Half the display width is used; for example, a 1080 px wide display gives a 540 px
        // dialog. The attributes are applied after show().
        params.width = (int) (display.getWidth() * 0.5); //宽度为屏幕的0.5
        myDailog.setCancelable(false);
        window.setAttributes(params);
    }


}
