/*
 * Shows the verification code for a just-placed order. The order number arrives in the intent and
 * init requests the code with the user's token. The "getSetMeal" reply sets the code text, split
 * into groups of four, and loads the code image with Glide.
 */
package com.solrorel.shq.oto.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.oto.bean.SetMealBean;
import com.solrorel.shq.oto.presenter.CYSearchPresenter;
import com.solrorel.shq.oto.utils.NewLoginUtil;

/**
 * 功能：消费成功页面
 */
public class ConsumptionSuccessActivity extends BaseActivity {
    ImageView ivReturn;
    TextView tvVerificationCode;
    ImageView ivVerificationCode;
    private CYSearchPresenter mCySearchPresenter = new CYSearchPresenter(this, this);
    private String code;//核销码
    private String codeUrl;
    private String orderSn;

    @Override
    public void showError(ApiException error, String url) {

    }

    @Override
    public void showResult(Object o, String url) {
        switch (url) {
            case "getSetMeal"://获取套餐中码
                SetMealBean setMealBean = (SetMealBean) o;
                code = setMealBean.getData().getCode();

                // Adds a tab after every full group of four characters: "12345678" becomes
                // "1234\t5678\t" and "123456789" becomes "1234\t5678\t9".
                code = code.replaceAll("(.{4})", "$1\t");
                tvVerificationCode.setText(code);

                codeUrl = setMealBean.getData().getImgUrl();
                // SOURCE caches the downloaded original on disk; if loading fails, the no_image
                // placeholder is shown.
                Glide.with(mContext).load(codeUrl).dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.mipmap.no_image).into(ivVerificationCode);
                break;
        }
    }


    @Override
    protected void initBundleData() {
        // ConfirmOrderActivity sets this extra after a successful submit; it is null if no extra
        // was passed.
        orderSn = getIntent().getStringExtra("orderSn");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_consumptionsuccess;
    }

    @Override
    protected void init() {
        mCySearchPresenter.getSetMeal(orderSn, NewLoginUtil.getToken(mContext));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The binding calls this no-argument handler for the back icon.
     */
    public void onViewClicked() {
        finish();
    }
}
