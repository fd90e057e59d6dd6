/*
 * Shows a voucher list received as JSON in the launching intent and hands the user's choice back
 * to the caller. init parses the extra into a UserVoucherListBean, marks the previously chosen
 * usable voucher when asked to, and gives the adapter two rows, of types 0 and 1, that share that
 * one bean. The adapter reports each pick through selection, which only records it. The confirm
 * button returns the recorded position and flag with RESULT_OK, while the return button finishes
 * with no result.
 */
package com.solrorel.shq.oto.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.oto.adapter.OrderCouponAdapter;
import com.solrorel.shq.oto.bean.ConfirmOrderAdapterBean;
import com.solrorel.shq.oto.bean.UserVoucherListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表
 */
public class CouponActivity extends BaseActivity implements OrderCouponAdapter.GoodsVoucherListIn {

    ImageView ivReturn;
    RecyclerView rlAvailable;
    TextView tvDetermine;

    private OrderCouponAdapter mOrderCouponAdapter;
    private boolean isSelect;
    /**
     * Index into the usable voucher list; it is what the confirm button reports back to the
     * caller.
     */
    private int mPosition;
    private UserVoucherListBean goodsVoucherListBean;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void init() {
        String goodsVoucherListBeanStr = getIntent().getStringExtra("goodsVoucherListBean");
        isSelect = getIntent().getBooleanExtra("isSelect",false);
        // Falls back to the field's current value, which is 0 here, when the caller sent no
        // position.
        mPosition = getIntent().getIntExtra("mPosition",mPosition);
        goodsVoucherListBean = new Gson().fromJson(goodsVoucherListBeanStr, UserVoucherListBean.class);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rlAvailable.setLayoutManager(linearLayoutManager);
        mOrderCouponAdapter = new OrderCouponAdapter(mContext);
        List<ConfirmOrderAdapterBean> confirmOrderAdapterBeans = new ArrayList<>();
        // With isSelect true, the bean must be non-null and mPosition must be a valid usable-list
        // index. Gson yields null for a missing JSON extra, so this line would then throw.
        if (isSelect){
            goodsVoucherListBean.getData().getUsableVoucherList().get(mPosition).setSelect(true);
        }
        // Both rows wrap the same bean object, so the selection flag set above is visible through
        // either row.
        confirmOrderAdapterBeans.add(new ConfirmOrderAdapterBean(0,goodsVoucherListBean));
        confirmOrderAdapterBeans.add(new ConfirmOrderAdapterBean(1,goodsVoucherListBean));
        rlAvailable.setAdapter(mOrderCouponAdapter);
        mOrderCouponAdapter.addAll(confirmOrderAdapterBeans,true);
        mOrderCouponAdapter.notifyDataSetChanged();
        mOrderCouponAdapter.setListener(this);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void showResult(Object object, String method) {

    }

    @Override
    public void showError(ApiException e, String method) {

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_determine:
                Intent intent = new Intent();
                intent.putExtra("mPosition",mPosition);
                intent.putExtra("isSelect",isSelect);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    @Override
    public void selection(int position, boolean isSelect) {
        mPosition = position;
        // Only stored here; nothing reaches the caller until the confirm button is pressed.
        this.isSelect = isSelect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
