/*
 * Shows a price breakdown for a freight order. The data comes from a PriceDetailBean passed in the
 * launching bundle or, when none was passed, from an asynchronous GET keyed by orderId. initBundle
 * stores the bean, the distance and the order id, and initData then picks the path. On the local
 * path setPriceDetailData fills the views; on the network path onExecuteSSuccess fills them, or
 * onExecuteFail shows a failure toast. The view fields are filled in by
 * FreightPriceDetailsActivity_ViewBinding, and both network callbacks dismiss promptDialog.
 */
package com.solrorel.shq.ui.activity.freight.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.freight.PriceDetailBean;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.ui.activity.freight.FreightMyRates;
import com.solrorel.shq.utils.ArithUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UIHelper;

import java.text.DecimalFormat;

/**
 * 功能：费用明细页面
 */
public class FreightPriceDetailsActivity extends BaseActivity implements CallBack{
    /**
     * Price data passed in by the caller; when it is null the screen fetches the details from the
     * server instead.
     */
    private PriceDetailBean priceDetailBean = null;
    /**
     * Order id appended to the price-detail URL; used only when no bean was passed.
     */
    private String orderId = "";
    /**
     * Distance from the bundle, shown only on the passed-in bean path; the fetched path uses the
     * distance in the server's response.
     */
    private double distance;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge_standard;
    }

    ImageView ivBack;
    TextView tvTitle;
    TextView tvRightText;
    TextView tvPriceDetailsAumount;
    //车辆类型
    TextView tvPriceDetailVehicle;
    //预计行驶
    TextView tvPriceDetailExpectedToDrive;
    //起步单价
    TextView tvPriceDetailStartingPrice;
    //超出里程单价
    TextView tvPriceDetailGoBeyondPrice;
    //订单总费用
    TextView tvPriceDetailOrderPrice;
    /**
     * 起步里程内
     */
    TextView tvStartFreeRenge;
    /**
     * 超出里程
     */
    TextView tvFreeRenge;
    TextView tv_detail_order_price;
    TextView tvFanchengPrice;

    LinearLayout ll_charge_fancheng;
    @Override
    public boolean initBundle(Bundle bundle) {
        if (bundle!=null){
            priceDetailBean = (PriceDetailBean) bundle.getSerializable("priceDetailBean");
            // Defaults to 0 when the caller sent no distance.
            distance = bundle.getDouble("distance",0);
            orderId = bundle.getString("orderId");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initView() {
        // The right-hand text is set up in code as a small grey link; its click is routed to
        // onViewClicked().
        tvTitle.setText("价格详细");
        tvRightText.setText("收费标准");
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setTextSize(12);
        tvRightText.setTextColor(Color.parseColor("#666666"));
    }

    @Override
    protected void initData() {
        // Chooses the data source. With no bean, a network fetch runs and its result arrives in
        // onExecuteSSuccess or onExecuteFail. With a bean, the views are filled at once and the
        // return-trip row is made visible; the fetch path leaves that row as the layout sets it.
        if (priceDetailBean==null){
            getData();
        }else {
            ll_charge_fancheng.setVisibility(View.VISIBLE);
            setPriceDetailData();
        }
    }

    /**
     * 订单价格详情
     * */
    private void getData() {
        // Request id 0 is the value onExecuteSSuccess checks to know this response is the price
        // detail; the activity serves as both the request tag and the callback.
        HttpInfo info = getHttpInfo(0, "http://api.freight.example:23881/orders/getOrderPriceDetail/"+orderId, RequestType.GET_URL).setRequestTag(this).build();
        OkHttpUtil.Builder().build().doAsync(info, this);
    }
    /**
     * Only the back image is handled here. The right text's binding also calls this method, but
     * falls through; its work is done by onViewClicked().
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
    @Override
    public void onExecuteFail(HttpInfo info) {
        Log.e("tag", "onOkhttpFail---------result=" + info);
        try {
            // Runs inside try, so an error from the dialog or the toast is only logged and does
            // not escape the callback.
            promptDialog.dismiss();
            ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onExecuteSSuccess(HttpInfo info) {
        try {
            int requestId = info.getRequestId();
            String retDetail = info.getRetDetail();
            Gson gson = info.myGson();
            // Responses with any other id parse nothing, but the dialog is still dismissed below.
            if (requestId == 0) {
                // A missing data object, a non-numeric orderPrice or bad JSON throws here or
                // below. Control then goes to the catch, which dismisses the dialog and shows a
                // load-failure toast.
                PriceDetailBean.Data data = gson.fromJson(retDetail, PriceDetailBean.class).getData();
                double amount = data.getOrderAmount();
                double freightCost = data.getGratuity();
                String orderPrice = data.getOrderPrice();
                String vehicle = data.getCarTypeName();
                double distance = data.getDistance();
                data.getReturnPrice();
                //车型
                tvPriceDetailsAumount.setText("￥" + amount);
                tvPriceDetailVehicle.setText("(" + vehicle + ")");
                //预计行驶距离
                DecimalFormat df = new DecimalFormat(".##");
                String dis = df.format(distance);
                // On this path the rows are relabeled: the starting-price row shows the order
                // price as the freight total, the beyond-range row shows the gratuity as the tip
                // total, and the total row shows the order amount.
                tvStartFreeRenge.setText("运费共计");
                tvFreeRenge.setText("小费共计");
                tv_detail_order_price.setText("订单价共计");
                // Formatting then reparsing trims the value to at most two decimals and restores a
                // leading zero. For example, 0.5 formats as ".5", Double.valueOf gives 0.5, and
                // the row shows "0.5公里"; 12.3456 shows as "12.35公里".
                tvPriceDetailExpectedToDrive.setText((Double.valueOf(dis)+"") + "公里");
                String startingPrice = UIHelper.setPriceText(Double.valueOf(orderPrice)).toString();
                String goBeyondPrice = UIHelper.setPriceText(freightCost).toString();
                String orderPriceStr = UIHelper.setPriceText(amount).toString();
                tvPriceDetailStartingPrice.setText(startingPrice);
                tvPriceDetailGoBeyondPrice.setText(goBeyondPrice);
                tvPriceDetailOrderPrice.setText(orderPriceStr);
            }
            promptDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            promptDialog.dismiss();
            ToastUtils.makeText(mContext, "数据加载失败，请重试！");
        }
    }
    /**
     * Fills the views from the passed-in bean; the row labels include the start range and the
     * overstep distance in kilometres.
     */
    private void setPriceDetailData(){
        double amount = priceDetailBean.getData().getAmount();
        double freightCost = priceDetailBean.getData().getFreightCost();
        tvPriceDetailsAumount.setText(""+amount);
        tvPriceDetailVehicle.setText("("+priceDetailBean.getData().getVehicle()+")");
        DecimalFormat df = new DecimalFormat(".##");
        String dis = df.format(distance);
        // The return-trip price is the total minus the freight cost, computed with ArithUtil.sub
        // and then formatted by UIHelper; for example, an amount of 150 and a freight cost of 120
        // give 30.
        String fanchengPrice = UIHelper.setPriceText(ArithUtil.sub(amount,freightCost)).toString();
        tvFanchengPrice.setText(fanchengPrice);
        tvStartFreeRenge.setText("起步价（含"+priceDetailBean.getData().getStartRange()+"公里）");
        tvFreeRenge.setText("超出里程价（含"+priceDetailBean.getData().getOverstepNumber()+"公里）");
        tvPriceDetailExpectedToDrive.setText((Double.valueOf(dis)+"") + "公里");
        String startingPrice = UIHelper.setPriceText(priceDetailBean.getData().getStartPrice()).toString();
        String goBeyondPrice = UIHelper.setPriceText(priceDetailBean.getData().getOverstepPrice()).toString();
        tvPriceDetailStartingPrice.setText(startingPrice);
        tvPriceDetailGoBeyondPrice.setText(goBeyondPrice);
        // The raw double is shown here without UIHelper formatting, for example 150.0 for an
        // amount of 150.
        tvPriceDetailOrderPrice.setText(""+amount);
    }

    /**
     * Opens the rates screen; the right-hand title text reaches it through the view binding.
     */
    public void onViewClicked() {
        startActivity(new Intent(this, FreightMyRates.class));
    }
}
