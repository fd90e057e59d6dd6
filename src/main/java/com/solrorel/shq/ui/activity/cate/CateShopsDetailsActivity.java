/*
 * Shows a food store's details screen. Store identity, user coordinates and an optional nearby or
 * guess-like item come in through the launching bundle. From them it builds a two-tab pager (goods
 * list and evaluations) and fires two asynchronous GET requests, one for store details and one for
 * monthly sales. Every HTTP reply, including the collect and uncollect replies, arrives in
 * onExecuteSSuccess and is dispatched by request id 0 to 3. The field att carries the collect
 * state between the details reply, the collect button and the toggle replies. initView and
 * initData read fields that initBundle fills, so they depend on it having run first.
 */
package com.solrorel.shq.ui.activity.cate;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.iwgang.countdownview.CountdownView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.adapters.BaseViewPagerAdapter;
import com.solrorel.shq.bean.PagerInfo;
import com.solrorel.shq.bean.ShopsSalesDataBean;
import com.solrorel.shq.bean.cate.CateHomeGuessLikeRootBean;
import com.solrorel.shq.bean.cate.CateHomeNearbyDataBean;
import com.solrorel.shq.bean.cate.CateShopDateilsBean;
import com.solrorel.shq.dialog.DialogHelper;
import com.solrorel.shq.http.JsonUtil;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.ui.activity.map.NaviActivity;
import com.solrorel.shq.ui.fragment.cate.CateGoodsListFragment;
import com.solrorel.shq.ui.fragment.cate.CateShopsEvaluateFragment;
import com.solrorel.shq.utils.AnimationUtil;
import com.solrorel.shq.utils.AppBarStateChangeListener;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.widget.NoScrollViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * Listens for pager page changes to slide the cart bar, for HTTP callbacks from OkHttpUtil, and
 * for the end of the closed-store dialog's countdown.
 */
public class CateShopsDetailsActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        CallBack, CountdownView.OnCountdownEndListener {


    @BindView(R.id.tvCateShopSale)
    TextView tvCateShopSale;
    @BindView(R.id.ivKGShopPicture)
    ImageView ivKGShopPicture;
    @BindView(R.id.tvCateShopAddre)
    TextView tvCateShopAddre;
    @BindView(R.id.tvCateShopPhone)
    TextView tvCateShopPhone;
    @BindView(R.id.tvCateShopServicetime)
    TextView tvCateShopServicetime;
    @BindView(R.id.tvCateShopActivity)
    TextView tvCateShopActivity;
    @BindView(R.id.tvDeliverType)
    TextView tvDeliverType;
    @BindView(R.id.ll_cate_shop_dateils)
    LinearLayout llCateShopDateils;
    @BindView(R.id.fastShopCollapsing)
    CollapsingToolbarLayout fastShopCollapsing;
    @BindView(R.id.in_shopdetails)
    LinearLayout in_shopdetails;
    @BindView(R.id.fastShopToolbar)
    Toolbar fastShopToolbar;
    @BindView(R.id.tvFastShopTitle)
    TextView tvFastShopTitle;
    @BindView(R.id.tv_fast_shop_navigation)
    TextView tvFastShopNavigation;
    @BindView(R.id.tvAnnouncement)
    TextView tvAnnouncement;
    @BindView(R.id.tvParticulars)
    TextView tvParticulars;
    @BindView(R.id.ll_particulars)
    LinearLayout llParticulars;
    @BindView(R.id.ll_kuaidi)
    LinearLayout llKuaidi;
    @BindView(R.id.iv_fast_shop_searchreturn)
    ImageView ivFastShopSearchreturn;
    @BindView(R.id.iv_fast_shop_collect)
    ImageView ivFastShopCollect;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.ivReturn)
    ImageView ivReturn;
    @BindView(R.id.fastShopAppbar)
    AppBarLayout fastShoPappbar;
    @BindView(R.id.fastShopViewpager)
    NoScrollViewPager fastShopViewpager;

    @BindView(R.id.activity_main)
    CoordinatorLayout activityMain;

    @BindView(R.id.slidinglayout)
    public TabLayout slidinglayout;

    @BindView(R.id.rootLayout)
    RelativeLayout rl;

    @BindView(R.id.iv_shopping_cart)
    public ImageView ivShoppingCart;

    @BindView(R.id.tv_shopping_cart_number)
    public TextView tvShoppingCartNumber;

    @BindView(R.id.shopCartMain)
    RelativeLayout shopCartMain;

    @BindView(R.id.tvAllPtice)
    public TextView tvAllPtice;

    @BindView(R.id.tvShopDetailsGoPay)
    public TextView tvShopDetailsGoPay;

    @BindView(R.id.it_KG_shopName)
    TextView itKGShopName;

    /**
     * Assigned in setView and not read anywhere in this class.
     */
    private ViewTreeObserver vto;

    /**
     * Kept as a field so showCart can fetch the goods fragment at tab index 0.
     */
    private BaseViewPagerAdapter PagerAdapter;
    /**
     * Two possible item sources from the bundle; initView prefers nearby and only falls back to
     * guesslike when nearby is null.
     */
    private CateHomeNearbyDataBean nearby = null;
    private CateHomeGuessLikeRootBean.DataBean guesslike = null;

    /**
     * seq is the logged-in user's id from LoginUtil, replaced by "1" when empty; it is sent in the
     * details URL and in the collect body.
     */
    private String storeID = "",seq = "";
    public String storeName = "";
    private String img = "";
    /**
     * Shop coordinates come from nearby and are later overwritten by the details reply; user
     * coordinates come only from the bundle. Both pairs are handed to NaviActivity.
     */
    private double mShopLat, mShopLng, userLat, userLng;
    private String shopSeq = "", shopImg = "";
    private String goodsId = "";
    private boolean hasMeasured = false;
    private static final String KEY_REQUEST_CATALOG = "";
    /**
     * Nonzero means the store is collected. It starts from the details reply's num and is set to 1
     * or 0 by the collect and remove replies, and addCollect uses it to choose which request to
     * send.
     */
    public int att;
    /**
     * Recreated on every showCart call and cleared in onStop.
     */
    private CateShopsCartDialog cartDialog;
    /**
     * Null until request 0 succeeds; exposed to other classes through getListBean.
     */
    public CateShopDateilsBean.DataBean dataBean;
    public String  storeStarttime;

    /**
     * Store status from the details reply, checked with UIHelper.isBusuness to decide whether to
     * show the closed-store dialog.
     */
    public String store_statu = "";

    private AlertDialog alertDialog;

    @Override
    public boolean initBundle(Bundle bundle) {
        // With a null bundle every field keeps its default. Bundle.getString returns null for a
        // missing key, so storeID, shopSeq or goodsId can become null here.
        if (bundle != null) {
            userLat = bundle.getDouble("userLat");
            userLng = bundle.getDouble("userLng");
            storeID = bundle.getString("StoreID");
            shopSeq = bundle.getString("shopSeq");
            goodsId = bundle.getString("goodsId");
            nearby = (CateHomeNearbyDataBean) bundle.getSerializable("nearby");
            guesslike = (CateHomeGuessLikeRootBean.DataBean) bundle.getSerializable("guesslike");

        }
        return super.initBundle(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_details_fast_shop;
    }

    @Override
    protected void initView() {
        llKuaidi.setVisibility(View.GONE);
        ivShare.setVisibility(View.GONE);
        ivReturn.setVisibility(View.GONE);
        tvAnnouncement.setVisibility(View.GONE);
        tvParticulars.setVisibility(View.GONE);
        llCateShopDateils.setVisibility(View.VISIBLE);

        // The pay button starts unclickable; nothing in this class makes it clickable again.
        tvShopDetailsGoPay.setClickable(false);
        seq = LoginUtil.getSeq(mContext);
        itKGShopName = (TextView) findViewById(R.id.it_KG_shopName);
        // For a user who is not logged in, "1" is used as seq and the collect button is hidden, so
        // addCollect cannot be reached.
        if (TextUtils.isEmpty(seq)){
            seq = "1";
            ivFastShopCollect.setVisibility(View.GONE);
        }

        // nearby overrides the bundle's storeID and shopSeq. In the guesslike branch goodsId is
        // replaced too, while with nearby the bundle's goodsId stays. For example, if both items
        // are present, guesslike is ignored entirely.
        if (nearby != null) {

            storeID = nearby.getStoreID();
            String orderNum = nearby.getOrderNum();
            img = nearby.getImg();
            mShopLat = nearby.getLat();
            mShopLng = nearby.getLng();
            shopSeq = nearby.getSEQ();
            nearby.getServicepoint();
            storeName = nearby.getStoreName();
            // Sales text shown from the list item's order count until request 1 replaces it with
            // the monthly figure.
            tvCateShopSale.setText(getString(R.string.cate_shop_sales) + orderNum);

        } else if (guesslike != null) {
            storeName = guesslike.getStoreName();
            storeID = guesslike.getStoreID();
            goodsId = guesslike.getGoodsID();
        }
        setView();

        //初始化BaseViewPagerAdapter
        PagerAdapter = new BaseViewPagerAdapter(mContext, getSupportFragmentManager(), getPagerInfo());

        fastShopViewpager.setAdapter(PagerAdapter);
        slidinglayout.setupWithViewPager(fastShopViewpager);
        // Swiping is disabled, so pages change only through the tabs.
        fastShopViewpager.setNoScroll(true);
        fastShopViewpager.setCurrentItem(0, true);
        // Registered after tab 0 is selected, so that initial selection does not trigger the
        // cart-bar animation.
        fastShopViewpager.addOnPageChangeListener(this);
    }

    @Override
    protected void onStop() {
        cartDialog = null;
        super.onStop();
    }


    /**
     * Tab order matters: index 0 must be CateGoodsListFragment because showCart casts
     * getCurFragment(0) to that type. Types 18 and 19 tell the two fragments apart.
     */
    private PagerInfo[] getPagerInfo() {
        return new PagerInfo[]{
                new PagerInfo(getString(R.string.cate_shop_goods), CateGoodsListFragment.class, getBundle(18)),
                new PagerInfo(getString(R.string.cate_shop_evaluate), CateShopsEvaluateFragment.class, getBundle(19))
        };
    }

    /**
     * Every tab receives the same store id, name and goods id; only the int type differs.
     */
    private Bundle getBundle(int type) {
        Bundle bundle = new Bundle();
        bundle.putString("storeid", storeID);
        bundle.putString("storeName", storeName);
        bundle.putString("goodsId", goodsId);
        bundle.putInt(KEY_REQUEST_CATALOG, type);
        return bundle;
    }

    @Override
    protected void initData() {
        // Path order is storeID, seq, longitude, then latitude. The doubles are concatenated in
        // Java's default format, so missing coordinates appear as 0.0.
        String url = "http://api.example:5203/services/toGoShopWaresService/getStore/" + storeID +"/"+ seq + "/" + userLng +"/" + userLat;
        HttpInfo info = HttpInfo.Builder()
                .setUrl(url)
                .setRequesParamsType(RequestType.GET_URL)
                .setRequestTag(this).setRequestId(0)
                .build();
        // Request id 0 routes the reply to the store-details branch of onExecuteSSuccess.
        OkHttpUtil.Builder().build().doAsync(info, this);

        /*月销量*/
        String number = "http://api.example:5203/services/toGoUserOrderService/getCountOrder/"+storeID;
        HttpInfo numInfo = HttpInfo.Builder()
                .setUrl(number)
                .setRequestId(1)
                .setRequesParamsType(RequestType.GET_URL)
                .setRequestTag(this)
                .build();
        // Sent right after the details request without waiting for it, so the two replies may
        // arrive in either order; they update different views.
        OkHttpUtil.Builder().build().doAsync(numInfo, this);
    }


    @Override
    public void onExecuteSSuccess(HttpInfo info) {
        try {
            String retDetail = info.getRetDetail();
            int requestId = info.getRequestId();
            Gson gson = info.myGson();
            switch (requestId) {
                case 0:
                    CateShopDateilsBean bean = gson.fromJson(retDetail, CateShopDateilsBean.class);
                    dataBean = bean.getData();
                    att = dataBean.getNum();
                    String discount = dataBean.getDiscount();
                    CateShopDateilsBean.DataBean.ListBean list = dataBean.getList();
                    // When list is null only the collect state below is applied; name, address and
                    // image stay unchanged.
                    if (list != null) {
                        storeStarttime = list.getStore_starttime();

                        storeName = list.getStore_name();
                        mShopLng = list.getLng();
                        mShopLat = list.getLat();
                        shopSeq = list.getSeq();
                        shopImg = list.getImg();
                        // storeID is overwritten by the server's value, which later collect and
                        // cart calls use.
                        storeID = list.getStore_id();
                        store_statu = list.getStore_statu();

                        itKGShopName.setText(storeName);
                        tvFastShopTitle.setText(storeName);
                        tvCateShopAddre.setText(getString(R.string.cate_shop_address)+list.getStore_address());
                        tvCateShopPhone.setText(getString(R.string.cate_shop_phone) + list.getStore_tel());
                        tvCateShopServicetime.setText(getString(R.string.cate_shop_starttime) + storeStarttime);
                        // An empty or null discount is replaced with a fixed "no discount info"
                        // text before display.
                        if (TextUtils.isEmpty(discount)) {
                            discount = "无优惠信息";
                        }
                        tvCateShopActivity.setText(getString(R.string.cate_shop_discount)+discount);
                        img = list.getImg();
                        ImageLoader.loadImage(getImageLoader(),ivKGShopPicture,img, R.mipmap.no_image);
                        // For a store not in business, a dialog appears that closes either when
                        // its 3000 ms countdown ends (onEnd) or when its button is pressed.
                        if (!UIHelper.isBusuness(store_statu)) {
                            // 打开店铺详情页面，验证店铺是否在营业时间
                            AlertDialog.Builder dialog = DialogHelper.getDialogAlert(mContext);
                            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_store_statu,null);
                            TextView btnUpDate = (TextView) view.findViewById(R.id.btn_up_date);
                            CountdownView cdv = (CountdownView)view.findViewById(R.id.mCountdownView);
                            cdv.start(3000);
                            cdv.setOnCountdownEndListener(this);
                            dialog.setView(view);
                            // Kept in a field so both onEnd and the button listener can dismiss
                            // the same dialog.
                            alertDialog = dialog.show();
                            btnUpDate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                }
                            });
                        }
                    }

                    // The collect icon's selected state mirrors att: for example, num 2 from the
                    // server shows it as collected.
                    if (0 != att) {
                        ivFastShopCollect.setSelected(true);
                    } else {
                        ivFastShopCollect.setSelected(false);
                    }
                    break;
                case 1:
                    ShopsSalesDataBean shopsSalesDataBeans = gson.fromJson(retDetail, ShopsSalesDataBean.class);
                    // The data field is cast to ShopsSalesDataBean and its monthly sales count
                    // replaces the sales text.
                    ShopsSalesDataBean salesBean = (ShopsSalesDataBean) shopsSalesDataBeans.getData();
                    int yuexiaoliang = salesBean.getYuexiaoliang();
                    tvCateShopSale.setText(getString(R.string.cate_shop_sales) + yuexiaoliang);

                    break;
                case 2:
                case 3:
                    // Both toggle replies share this parse of the "data" field as a string; a
                    // missing field throws, and the exception is caught below.
                    String s = JsonUtil.toMap(retDetail).get("data").toString();
                    if (requestId == 2) {
                        // A collect counts as successful only when data is exactly "1"; otherwise
                        // the icon is reset to unselected and att is left unchanged.
                        if ("1".equals(s)) {
                            ToastUtils.makeText(mContext, getString(R.string.cate_shop_collect_success));
                            ivFastShopCollect
                                    .setSelected(true);
                            att = 1;
                        } else {
                            ToastUtils.makeText(mContext,getString(R.string.cate_shop_collect_fail));
                            ivFastShopCollect
                                    .setSelected(false);
                        }

                    } else {
                        // For removal, any value other than "0" counts as success: "1" sets att to
                        // 0 and clears the icon, while "0" keeps it selected.
                        if (!"0".equals(s)) {
                            ToastUtils.makeText(mContext, getString(R.string.cate_shop_collect_remove_success));
                            ivFastShopCollect
                                    .setSelected(false);
                            att = 0;

                        } else {
                            ToastUtils.makeText(mContext, getString(R.string.cate_shop_collect_remove_fail));
                            ivFastShopCollect.setSelected(true);
                        }

                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Failures are ignored, so views keep their initial or last values and att does not change.
     */
    @Override
    public void onExecuteFail(HttpInfo info) {

    }

    /**
     * Switches the header on app-bar state. Fully expanded shows the details block opaque and
     * hides the toolbar title. Collapsed shows only the title. Any state in between shows the
     * details block at half opacity.
     */
    private void setView() {

        vto = fastShopCollapsing.getViewTreeObserver();
        vto = fastShopToolbar.getViewTreeObserver();

        fastShoPappbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {

                appBarLayout.getTotalScrollRange();
                if (state == State.EXPANDED) {
                    in_shopdetails.setVisibility(View.VISIBLE);
                    tvFastShopTitle.setVisibility(View.GONE);
                    in_shopdetails.setAlpha(1);
                } else if (state == State.COLLAPSED) {
                    tvFastShopTitle.setVisibility(View.VISIBLE);
                    in_shopdetails.setVisibility(View.GONE);
                } else {
                    tvFastShopTitle.setVisibility(View.GONE);
                    in_shopdetails.setVisibility(View.VISIBLE);
                    in_shopdetails.setAlpha(0.5f);

                }
            }
        });

    }

    /**
     * Click handlers bound by ButterKnife for back, collect toggle, cart and navigation.
     */
    @OnClick({
            R.id.iv_fast_shop_collect,
            R.id.iv_fast_shop_searchreturn,
            R.id.iv_shopping_cart,
            R.id.tv_fast_shop_navigation
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fast_shop_searchreturn:
                finish();
                break;
            case R.id.iv_fast_shop_collect:
                addCollect();
                break;
            case R.id.iv_shopping_cart:
                showCart();
                break;
            /*添加导航语句*/
            case R.id.tv_fast_shop_navigation:
                // The shop is the destination and the user the start. Note the key spellings
                // differ: "endLon" for the shop, "startLng" for the user.
                Intent intent = new Intent(this,NaviActivity.class);
                // 店家经纬度
                intent.putExtra("endLon",mShopLng);
                intent.putExtra("endLat",mShopLat);
                // 个人经纬度
                intent.putExtra("startLat",userLat);
                intent.putExtra("startLng",userLng);
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends the same JSON body to either endpoint: att 0 sends request 2 (collect), anything else
     * sends request 3 (remove). The outcome is handled in onExecuteSSuccess.
     */
    private void addCollect() {
        Map<String, String> map = new HashMap<>();
        map.put("storeid", storeID);
        map.put("img", shopImg);
        map.put("shopSeq", shopSeq);
        map.put("storeName", storeName);
        map.put("seq", seq);
        int requestId;
        String url;
        if (att == 0) {
            requestId = 2;
            url = "http://api.example:5204/services/userCollect/collect";
        } else {
            requestId = 3;
            url = "http://api.example:5204/services/userCollect/removeCollect/";
        }
        String s = getMyGson().toJson(map);
        HttpInfo info = getHttpInfo(requestId, url, RequestType.POST_JSON)
                .addParamJson(s)
                .setRequestTag("collect").build();
        OkHttpUtil.Builder().build().doAsync(info, this);
    }

    private void showCart() {
        // A fresh dialog is built on each tap, even when it is not shown.
        cartDialog = new CateShopsCartDialog(mContext);
        cartDialog.setShopsDetails(storeID);
        cartDialog.setCanceledOnTouchOutside(true);
        cartDialog.setCancelable(true);


        // The dialog opens only while the cart icon is selected; this class never sets that state,
        // and ivShoppingCart is public.
        if (ivShoppingCart.isSelected()) {
            CateGoodsListFragment catalogFragment = (CateGoodsListFragment) PagerAdapter.getCurFragment(0);
            cartDialog.addFragmet(catalogFragment);
            cartDialog.show();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            shopCartMain.startAnimation(AnimationUtil.createInAnimation(mContext, shopCartMain.getMeasuredHeight()));
        } else {
            shopCartMain.startAnimation(AnimationUtil.createOutAnimation(mContext, shopCartMain.getMeasuredHeight()));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns null before the store-details reply has been parsed.
     */
    public CateShopDateilsBean.DataBean getListBean() {
        return dataBean;
    }

    @Override
    public void onEnd(CountdownView cdv) {
        cdv.stop();
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}
