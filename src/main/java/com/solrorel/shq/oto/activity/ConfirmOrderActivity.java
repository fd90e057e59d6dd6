/*
 * Shows an order confirmation for one goods id, lets the user pick a voucher, and submits the
 * order. init requests the order summary with the current couponId. The "getConfirmOrder" reply
 * fills the list and totals, then requests the user's voucher list for that merchant and price.
 * Picking a voucher in CouponActivity returns through onActivityResult, sets couponId and requests
 * the summary again. Submitting sends the same goodsId and couponId; on code 200 the activity
 * posts an order refresh event, opens ConsumptionSuccessActivity with the returned order number
 * and finishes.
 */
package com.solrorel.shq.oto.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.utils.LogUtils;
import com.solrorel.shq.oto.adapter.ConfirmOrderAdapter;
import com.solrorel.shq.oto.bean.ConfirmOrderBean;
import com.solrorel.shq.oto.bean.SubmitOrderBean;
import com.solrorel.shq.oto.bean.UserVoucherListBean;
import com.solrorel.shq.oto.presenter.CYSearchPresenter;
import com.solrorel.shq.oto.utils.NewLoginUtil;
import com.solrorel.shq.oto.utils.eventbus.EnumEventTag;
import com.solrorel.shq.oto.utils.eventbus.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：确认订单页面
 */
public class ConfirmOrderActivity extends BaseActivity {
    /**
     * Request code for CouponActivity; onActivityResult acts only on results carrying this code.
     */
    private static final int COUPONACTIVITY = 19;
    ImageView ivReturn;
    RecyclerView rvList;
    TextView tvCoupon;
    TextView tvExplain;
    TextView tvHj;
    TextView tvTotalP;
    TextView tvDiscount;
    TextView tvDetermineConsumption;
    /**
     * Comes from the launching intent and is 0 if the extra is missing.
     */
    private int goodsId;
    /**
     * 0 means no voucher: it starts at 0 and goes back to 0 when the user clears the selection.
     */
    private int couponId;
    private int merchantId;
    private int usableNum;
    /**
     * Holds the latest voucher list reply; mPosition indexes its usable voucher list, so a
     * position only has meaning against this same list.
     */
    private UserVoucherListBean goodsVoucherListBean ;
    private String orderSn;
    /**
     * isSelect and mPosition carry the coupon selection across CouponActivity round trips: they
     * are sent in the intent and read back from the result.
     */
    private boolean isSelect;
    private int mPosition;
    private String fromDevice = "Android";
    private ConfirmOrderAdapter mConfirmOrderAdapter;
    private CYSearchPresenter mCySearchPresenter = new CYSearchPresenter(this, this);
    /**
     * OrderPrice is the price passed to the voucher lookup; it and TotalOrderPrice are copied from
     * the latest "getConfirmOrder" reply.
     */
    private String OrderPrice;
    private String TotalOrderPrice;

    /**
     * The id passed here is read back as goodsId in initBundleData.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra("goodsId", id);
        context.startActivity(intent);
    }


    @Override
    public void showError(ApiException error, String url) {

    }

    @Override
    public void showResult(Object o, String url) {
        switch (url) {
            case "getConfirmOrder": {
                ConfirmOrderBean confirmOrderBean = (ConfirmOrderBean) o;
                // If the reply has no order details, the screen stays unchanged and the voucher
                // request is skipped.
                if (confirmOrderBean != null && confirmOrderBean.getData().getOrderDetails().size() > 0) {
                    mConfirmOrderAdapter.addAlls(confirmOrderBean.getData().getOrderDetails());
                    TotalOrderPrice = confirmOrderBean.getData().getTotalOrderPrice();
                    OrderPrice = confirmOrderBean.getData().getOrderPrice();
                    tvTotalP.setText("¥" + confirmOrderBean.getData().getTotalOrderPrice());
                    tvDiscount.setText("(已优惠¥" + confirmOrderBean.getData().getDiscountPrice() + ")");

                    String couponBalance = "¥" + confirmOrderBean.getData().getCouponBalance();//优惠券余额
                    String deductionPrice = "¥" + confirmOrderBean.getData().getDeductionPrice();//本次抵扣
                    String s = "*优惠券的优惠金额将从百业惠盟抵扣券中抵扣,当前券余额" + couponBalance + ",本次抵扣" + deductionPrice + "(若百业惠盟抵扣券余额不足,则不能享受抵扣券优惠)";
                    // Two span objects are needed because setting the same span object a second
                    // time moves it to the new range instead of adding a second one.
                    ForegroundColorSpan red_spanCoupon = new ForegroundColorSpan(getResources().getColor(R.color.bg_FF3D3C));
                    ForegroundColorSpan red_spanCoupon2 = new ForegroundColorSpan(getResources().getColor(R.color.bg_FF3D3C));

                    //设置文字指定位置颜色
                    SpannableString spannableCoupon = new SpannableString(s);
                    // The first red range starts right after the fixed 27-character prefix and
                    // covers the balance text; with couponBalance "¥12.5" it is [27, 32).
                    spannableCoupon.setSpan(red_spanCoupon, "*优惠券的优惠金额将从百业惠盟抵扣券中抵扣,当前券余额".length(), ("*优惠券的优惠金额将从百业惠盟抵扣券中抵扣,当前券余额" + couponBalance).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The second range skips the five-character separator before the deduction;
                    // with the same balance it starts at 37, and for deductionPrice "¥8.00" it
                    // ends at 42.
                    spannableCoupon.setSpan(red_spanCoupon2, ("*优惠券的优惠金额将从百业惠盟抵扣券中抵扣,当前券余额" + couponBalance + ",本次抵扣").length(), ("*优惠券的优惠金额将从百业惠盟抵扣券中抵扣,当前券余额" + couponBalance + ",本次抵扣" + deductionPrice).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                    tvExplain.setText(spannableCoupon);

                    merchantId = confirmOrderBean.getData().getMerId();
                    // Chaining the voucher lookup off the summary means the voucher count is
                    // fetched again for each new summary price.
                    mCySearchPresenter.getUserVoucherList(merchantId, NewLoginUtil.getUserId(mContext), OrderPrice, goodsId);
                }
            }
            break;
            case "getUserVoucherList": {
                UserVoucherListBean userVoucherListBean = (UserVoucherListBean) o;
                goodsVoucherListBean = userVoucherListBean;
                usableNum = goodsVoucherListBean.getData().getUsableNum();
                tvCoupon.setText(usableNum + "张券可用");

            }
            break;

            case "getSubmitOrder": {//提交订单
                SubmitOrderBean submitOrderBean = (SubmitOrderBean) o;
                // Only code 200 moves on; any other code leaves the screen as it is.
                if (submitOrderBean.getCode() == 200) {
                    // The tag is sent as its enum ordinal on the default EventBus, so reordering
                    // EnumEventTag changes the number that subscribers receive.
                    EventBus.getDefault().post(new MessageEvent(EnumEventTag.REFRESH_DATA_ORDER.ordinal(), null));

                    orderSn = submitOrderBean.getData().getOrderSn();
                    startActivity(new Intent(mContext, ConsumptionSuccessActivity.class).putExtra("orderSn", orderSn));
                    // finish removes this screen from the back stack, so pressing back on the
                    // success screen does not return to the submitted order.
                    finish();
                }
            }
            break;
        }

    }

    @Override
    protected void initBundleData() {
        goodsId = getIntent().getIntExtra("goodsId", 0);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_confirmorder;
    }

    @Override
    protected void init() {
        // The first request goes out with couponId still 0, that is, with no voucher.
        mCySearchPresenter.getConfirmOrder(goodsId, couponId, fromDevice, NewLoginUtil.getToken(mContext));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mConfirmOrderAdapter = new ConfirmOrderAdapter(mContext, 0);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(mConfirmOrderAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind finds ConfirmOrderActivity_ViewBinding, fills the view fields and wires
        // clicks to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored and keep the current couponId.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case COUPONACTIVITY:
                    isSelect = data.getBooleanExtra("isSelect", false);
                    // Falls back to the current mPosition if the result carries no position.
                    mPosition = data.getIntExtra("mPosition", mPosition);
                    if (isSelect) {
                        // Example: mPosition 2 takes the id of the third usable voucher in
                        // goodsVoucherListBean.
                        couponId = goodsVoucherListBean.getData().getUsableVoucherList().get(mPosition).getId();
                    } else {
                        couponId = 0;
                    }
                    LogUtils.e("选中优惠券后","couponId="+couponId);
                    // Requesting the summary again with the new couponId refreshes the totals and,
                    // through the chained call, the voucher count.
                    mCySearchPresenter.getConfirmOrder(goodsId, couponId, fromDevice, NewLoginUtil.getToken(mContext));
                    break;
                default:
                    break;
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_Coupon:
                // The voucher list travels to CouponActivity as a Gson JSON string together with
                // the current selection state.
                String result =new Gson().toJson(goodsVoucherListBean);
                startActivityForResult(new Intent(this, CouponActivity.class).putExtra("goodsVoucherListBean",result).putExtra("isSelect", isSelect).putExtra("mPosition", mPosition), COUPONACTIVITY);

                break;
            case R.id.tv_DetermineConsumption:

                // Submits with whatever couponId the last selection set.
                mCySearchPresenter.getSubmitOrder(goodsId, couponId, fromDevice, NewLoginUtil.getToken(mContext));
                break;
        }

    }

}
