/*
 * Shows the details of one package. initBundleData parses the JSON string from the arguments into
 * mBean with Gson, and init calls update to fill the banner, name, contents list, description and
 * prices from it. update can be called again and rebuilds the banner data and list adapter each
 * time. The buy button opens order confirmation for the stored goodsId when logged in, or the
 * login screen otherwise.
 */
package com.solrorel.shq.oto.fragment;

import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.fragment.BaseFragment;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.oto.activity.ConfirmOrderActivity;
import com.solrorel.shq.oto.adapter.PackageDetailsAdapter;
import com.solrorel.shq.oto.bean.BannerPic;
import com.solrorel.shq.oto.bean.CateGoodsDetailBean;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

public class PackageDetailsFragment extends BaseFragment {


    @BindView(R.id.xBanner)
    XBanner xBanner;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_package_details)
    RecyclerView rvPackageDetails;
    @BindView(R.id.tv_goods_desc)
    TextView tvGoodsDesc;
    @BindView(R.id.tv_retail_price)
    TextView tvRetailPrice;
    @BindView(R.id.tv_total_p)
    TextView tvTotalP;
    @BindView(R.id.tv_hj)
    TextView tvHj;
    Unbinder unbinder;
    @BindView(R.id.tv_determine_consumption)
    TextView tvDetermineConsumption;
    /**
     * Null when the argument is missing, and then update leaves every view untouched.
     */
    private CateGoodsDetailBean.DataBean mBean;
    private PackageDetailsAdapter mPackageDetailsAdapter;
    /**
     * Copied from mBean in update; stays 0 if mBean was null, and that 0 is what the buy button
     * sends.
     */
    private int goodsId;

    /**
     * The package travels as JSON text so it fits in the Bundle and is there again when the
     * fragment is recreated.
     */
    public static PackageDetailsFragment newInstance(String bean) {
        Bundle args = new Bundle();
        args.putString("bean", bean);
        PackageDetailsFragment fragment = new PackageDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        update();
    }

    public void update() {
        LogUtils.e("套餐详情", "m=" + mBean);
        if (mBean != null) {
            goodsId = mBean.getGoodsId();
            if (!TextUtils.isEmpty(mBean.getGoodsName())) {
                tvName.setText(mBean.getGoodsName());
            }
            // View outlines exist from API 21, so older devices skip the rounded corners; the
            // radius is 60 pixels on all four corners.
            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){//如果 API级别 不低于 21 , 则执行该代码
                xBanner.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(0,0,view.getWidth(), view.getHeight(),60);
                    }
                });
            }
            // getPicUrls must not be null here, since its size is read directly.
            if (mBean.getPicUrls().size() > 0) {
                final List<BannerPic> bannerPics = new ArrayList<>();
                for (int i = 0; i < mBean.getPicUrls().size(); i++) {
                    BannerPic bannerPic = new BannerPic();
                    bannerPic.setPic(mBean.getPicUrls().get(i));
                    bannerPics.add(bannerPic);
                }
                // Autoplay runs only with two or more pictures; a single picture stays still.
                xBanner.setAutoPlayAble(bannerPics.size()>1);
                xBanner.setIsClipChildrenMode(false);
                xBanner.setPointsIsVisible(true);
                xBanner.setBannerData(bannerPics);
                // Each banner item view is cast to ImageView, and Glide loads the URL at that
                // position into it.
                xBanner.loadImage(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        //在此处使用图片加载框架加载图片
                        //Glide使用请注意查看是否为正确的Context
                        Glide.with(mContext)
                                .load(bannerPics.get(position).getPic())
                                .into((ImageView) view);
                    }
                });
            } else {
                // Without pictures, a fixed image is shown as the background instead.
                xBanner.setBackgroundResource(R.mipmap.sy_rotation_chart);
            }
            // A new adapter is made on every update, so rows from an earlier call are not kept.
            mPackageDetailsAdapter = new PackageDetailsAdapter(getActivity(), 0);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            rvPackageDetails.setLayoutManager(linearLayoutManager);
            rvPackageDetails.setAdapter(mPackageDetailsAdapter);
            mPackageDetailsAdapter.addAlls(mBean.getMealsDetail());
            // Each text is set only when it is non-empty; otherwise the layout's own text stays.
            // Example: a retail price of "39" shows as "¥39".
            if(!TextUtils.isEmpty(mBean.getGoodsDesc())){
                tvGoodsDesc.setText("·"+mBean.getGoodsDesc());
            }
            if(!TextUtils.isEmpty(mBean.getMarketPrice())){
                tvRetailPrice.setText("总价值："+mBean.getMarketPrice());
            }
            if(!TextUtils.isEmpty(mBean.getRetailPrice())){
                tvTotalP.setText("¥"+mBean.getRetailPrice());
            }
        }
    }

    @Override
    protected void initBundleData() {
        // Parses the JSON given to newInstance; a string that is not valid JSON for DataBean makes
        // Gson throw.
        String bean = getArguments().getString("bean");
        mBean = new Gson().fromJson(bean, CateGoodsDetailBean.DataBean.class);
    }

    @Override
    public void showResult(Object data, String methodName) {

    }

    @Override
    public void showError(ApiException e, String methodName) {

    }

    @OnClick(R.id.tv_determine_consumption)
    public void onViewClicked() {
        // goodsId comes from the last update.
        if (LoginUtil.getIsLogin()) {
            ConfirmOrderActivity.start(mContext , goodsId);
        }else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_packagedetails;
    }
}
