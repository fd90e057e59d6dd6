/*
 * Shows one goods item from a shop: a picture pager, prices, stock, reviews, the shop's contact
 * details and a map, with a bottom bar for the shopping cart. initView wires the views and fires
 * two GET requests through OkhttpHelper: the goods detail (type 0) and, when logged in, the cart
 * list (type 1). Adding to the cart fires type 2. All three answers arrive in mResponseHandler,
 * which switches on the type. The cart is held in the static CommodityDetailsActivity.shoppingData
 * and the static FastShopPersonAdapter.map, so other screens see the same cart. onRestart reloads
 * the cart so returning here shows the server's current state.
 */
package com.solrorel.shq.ui.activity.fastShopping;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.fastshopping.FastShopPersonAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.fastshopping.AddShopCartRoot;
import com.solrorel.shq.bean.fastshopping.ChangeTotalpriceImpl;
import com.solrorel.shq.bean.fastshopping.DeatilsShopInfo;
import com.solrorel.shq.bean.fastshopping.FastShopItemsList;
import com.solrorel.shq.bean.fastshopping.FastShopShoppingData;
import com.solrorel.shq.bean.fastshopping.GoodsList;
import com.solrorel.shq.bean.fastshopping.ListGoodsImg;
import com.solrorel.shq.bean.fastshopping.ShopActivityBean;
import com.solrorel.shq.bean.fastshopping.ShopDetailsBeanRoot;
import com.solrorel.shq.bean.fastshopping.ShopDetailsData;
import com.solrorel.shq.bean.fastshopping.ShoppingCatInIf;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.autoScrollViewPager.AutoScrollViewPager;
import com.solrorel.shq.widget.autoScrollViewPager.viewPagerIndicator.CirclePageIndicator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements ErrorLoadingCallBack so the retry action of the error view can call OnClickListener,
 * which repeats both start-up requests.
 */
public class FastShopShopDeatilsActivity extends BaseActivity implements ErrorLoadingView.ErrorLoadingCallBack {

    /**
     * Static handle to the live instance, set in initView and cleared in onDestroy only while it
     * still points at this instance.
     */
    private static Activity activity;

    LinearLayout llShopDetailsShopInfo;

    LinearLayout llShopDetailsShopEvaluate;

    TextView tvShopDetailsContent;

    TextView tvShopDetailsIsDiscount;

    TextView tvShopDetailsDiscountDetails;

    RelativeLayout rlShopDetailsDiscountLayout;

    TextView tvShopDetailsInfo;

    LinearLayout llShopDetailsInfo;

    TextView tvShopDetailsAddress;

    ImageButton ibtnShopDetailsBack;
    TextView tvShopPhone;
    TextView tvShopAddress;

    TextView tvShopDetailsSalesVolume;
    TextView tvShopDetailsMetro;
    MapView bdkgBaiduMapView;
    ScrollView bdkgScrollView;
    TextView tvShopDetailsTradeName;
    TextView tvShopDetailsOriginalPrice;
    TextView tvShopDetailsPresentPrice;
    TextView tvShopDetailsEvaluate;
    TextView tvShopDetailsTelephone;
    TextView includeBottomShopCar;
    RelativeLayout rl;
    RelativeLayout rlShopDetailsRoot;
    View viewV;

    TextView tvShopMetro;
    ImageView ivShoppingCart;
    TextView tvShopDetailsShopName;
    RelativeLayout shopCartMain;
    TextView tvShopDetailsTelephoneTwo;
    TextView tvShopDetailsGoPay;
    TextView tvShopDetailsShoppingCartNumber;
    Button btnShopDetailsJoinShoppingCart;
    TextView tvDiscount;
    private ViewPagerAdapter mViewPagerAdapter;

    AutoScrollViewPager vpShopDetailsShopIcon;

    /**
     * Extras read in initBundle; goodsId and mSeq are concatenated into every request URL, and
     * mSeq must parse as a number wherever Integer.valueOf or Long.valueOf is applied to it.
     */
    private String goodsId;
    private String mSeq;
    private String userName;
    TextView tvShoppingCartNumber;
    /**
     * The shop's landline and mobile, copied from shopInfo in setData; each phone row's click
     * falls back to the other number when its own is empty.
     */
    private String mTelephone;
    private String mMobile;
    private ImageView buyImg;
    /**
     * Full-screen overlay on the decor view that holds the flying cart icon; createAnimLayout
     * replaces it on every add-to-cart animation.
     */
    private ViewGroup mAnimMaskLayout;
    /**
     * Drives the picture pager's auto-advance; it is created anew in setImageData and also stopped
     * and restarted by the pager's touch listener.
     */
    private Handler handler;
    /**
     * Cart id taken from the latest type-1 response and sent with add-to-cart; until that response
     * arrives it is null and the URL carries "null".
     */
    private String shoppingCartId;
    private DeatilsShopInfo mShopInfo;
    private GoodsList goodsInfo;
    /**
     * Shop coordinates from the goods-detail response, used for the map marker and passed to the
     * cart dialog and the order screen.
     */
    private double lat;
    private double lng;
    /**
     * Cart data from the last successful type-1 response; onRestart nulls it before the cart is
     * fetched again.
     */
    private FastShopShoppingData mShoppingData;
    /**
     * Any non-empty value switches the page to a reduced layout in initView that hides the map,
     * address, info and phone rows.
     */
    private String fastShop;
    private BaiduMap mBaiduMap;

    private ErrorLoadingView mErrorLoadingView;
    private ChangeTotalpriceImpl changeTotalprice;
    CirclePageIndicator indexPont;

    @Override
    public boolean initBundle(Bundle bundle) {
        // Reads the three launch extras before the views are built; a missing key leaves the field
        // null.
        goodsId = bundle.getString("goodsId");
        mSeq = bundle.getString("mSeq");
        fastShop = bundle.getString("fastShop");
        return super.initBundle(bundle);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Clears the cached cart and fetches it again, so changes made on another screen (cart
        // dialog, order) appear when this page returns to the front.
        mShoppingData = null;//置空数据  验证网络数据
        getDataFromNetTwo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_deatils_fast_shop;
    }

    @Override
    protected void initView() {
        // These three views are looked up directly, before ButterKnife.bind; the error view's
        // callback must be registered before any request can fail.
        mErrorLoadingView = (ErrorLoadingView) findViewById(R.id.errorloadingview);
        vpShopDetailsShopIcon = (AutoScrollViewPager) findViewById(R.id.vp_shop_details_shop_icon);
        ivShoppingCart = (ImageView) findViewById(R.id.iv_shopping_cart);
        mErrorLoadingView.setErrorLoadingCallBack(this);
        ButterKnife.bind(this);
        activity = this;
        mViewPagerAdapter = new ViewPagerAdapter();
        // The BaiduMap is needed by setListener (gesture settings) and by setData (marker and
        // camera), so it is fetched before either runs.
        mBaiduMap = bdkgBaiduMapView.getMap();
        setTransparent();
        // When fastShop is set, the map, address, info and telephone rows and two divider lines
        // are hidden; their data is still filled in later.
        if (!TextUtils.isEmpty(fastShop)) {
            findViewById(R.id.ll_map).setVisibility(View.GONE);
            findViewById(R.id.rl_shop_address).setVisibility(View.GONE);
            llShopDetailsInfo.setVisibility(View.GONE);
            findViewById(R.id.rl_shop_tel).setVisibility(View.GONE);
            findViewById(R.id.view_line_goods).setVisibility(View.GONE);
            findViewById(R.id.view_goods_line).setVisibility(View.GONE);
        }
        setListener();
        // Both requests run in parallel; their answers may come in either order, and
        // mResponseHandler tells them apart by the type number.
        getDataFromNet(goodsId);//从网络获取数据
        getDataFromNetTwo();//获取购物车数据
    }

    /**
     * 网络获取数据  获取购物车购物车数据
     */
    private void getDataFromNetTwo() {
        // The cart is only requested for a logged-in user; the user name sent is the stored
        // username or, if that is empty, the stored mobile number.
        boolean loginStatus = LoginUtil.getIsLogin();
        if (loginStatus) {
            if (!TextUtils.isEmpty(LoginUtil.getUsername(this))) {
                userName = LoginUtil.getUsername(this);
            } else {
                userName = LoginUtil.getMobile(this);
            }
            // Request type 1; the answer fills mShoppingData, shoppingCartId and the bottom bar in
            // onExecuteSSuccess.
            final String url = "http://shop.example:92/localQuickPurchase/shoppingCartMongo/listCart?userName=" + userName + "&seq=" + mSeq + "&comFrom=1";
            OkhttpHelper.getInstance().doGetRequest(1, url, mResponseHandler);
        }
    }

    /**
     * 网络获取数据 商品详情页面接口和 查询联系方式接口
     */
    private void getDataFromNet(String goodsId) {
        // Request type 0; the answer carries goodsInfo and shopInfo and is rendered by setData, or
        // by setNoData when the code is not 200.
        String url = "http://shop.example:92/localQuickPurchase/goodsMongo/goodsDetail?goodsId=" + goodsId;
        OkhttpHelper.getInstance().doGetRequest(0, url, mResponseHandler);
    }

    /**
     * 显示动画
     */
    private void startAnim(View goView) {
        // Builds a fresh icon view for each add-to-cart and starts its flight from the window
        // position of goView (the join button).
        buyImg = new ImageView(this);
        buyImg.setBackgroundResource(R.mipmap.fast_shop_yi);// 设置buyImg的图片
        int[] position = new int[2];
        goView.getLocationInWindow(position);
        setAnim(buyImg, position);
        buyImg.getAnimation().cancel();
    }

    /**
     * 设置动画
     */
    private void setAnim(final View v, int[] startLocation) {
        // Creates a new overlay layer, places the icon in it at the start point, and measures the
        // cart counter's window position as the end point.
        mAnimMaskLayout = null;
        mAnimMaskLayout = createAnimLayout();
        mAnimMaskLayout.addView(v);
        View view = addViewToAnimLayout(mAnimMaskLayout, v, startLocation);
        int[] endLocation = new int[2];// 存储动画结束位置的X、Y坐标
        tvShoppingCartNumber.getLocationInWindow(endLocation);// shopCart是那个购物车
        // 计算位移
        int endX = 0 - startLocation[0] + 60;// 动画位移的X坐标
        int endY = endLocation[1] - startLocation[1];// 动画位移的y坐标
        // Offsets are relative to the start. Example: start at (500, 1200) and counter at y 1800
        // give endY = 600 and endX = -500 + 60 = -440, so the icon lands 60 px from the left edge.
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX,
                0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);
        translateAnimationX.setFillAfter(true);
        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0,
                0, endY);
        // X moves at a constant rate while Y accelerates, so the icon travels along a curve that
        // drops faster toward the end.
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);
        translateAnimationY.setFillAfter(true);
        // Passing false lets each child keep its own interpolator; the set's 400 ms duration is
        // applied to both children.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        set.setDuration(400);// 动画的执行时间
        // The listener makes the icon visible when the flight starts and hides it at the end, so
        // it does not stay on screen.
        view.startAnimation(set);
        // 动画监听事件
        set.setAnimationListener(new Animation.AnimationListener() {
            // 动画的开始
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            // 动画的结束
            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.GONE);
            }
        });

    }

    /**
     * @param vg       动画运行的layout
     * @param view     ball
     * @param location 坐标
     */
    private View addViewToAnimLayout(final ViewGroup vg, final View view, int[] location) {
        // Positions the view with margins equal to its window coordinates. This works because the
        // parent is a full-screen LinearLayout on the decor view, so margin (x, y) is that same
        // window point. It returns the same view it was given.
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);

        return view;
    }

    /**
     * @return 创建动画层
     */
    private ViewGroup createAnimLayout() {
        // Adds a full-screen transparent LinearLayout to the window's decor view, above all
        // content, so the animated icon can move freely over the page.
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(Integer.MAX_VALUE - 1);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * 无数据
     */
    private void setNoData() {
        // Fallback for a detail response whose code is not 200. It still attaches the pager and
        // starts its timer, shows placeholder texts and zero prices, hides the discount rows, and
        // makes the shop, review and info rows unclickable.
        vpShopDetailsShopIcon.setAdapter(mViewPagerAdapter);
        setImageData();
        tvShopDetailsTradeName.setText("暂无数据");
        tvShopDetailsContent.setText("暂无数据");
        tvShopDetailsSalesVolume.setText("库存量:暂无数据");
        tvShopDetailsOriginalPrice.setText("¥ " + "0.00");
        tvShopDetailsOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvShopDetailsPresentPrice.setText(setPriceText("0.00"));
        tvShopDetailsShopName.setText("商家信息：" + "暂无数据");
        tvShopDetailsEvaluate.setText("商家评价：" + "暂无评价");
        tvShopDetailsAddress.setText("暂无数据");
        tvShopDetailsTelephone.setText("暂无数据");
        tvShopDetailsIsDiscount.setVisibility(View.GONE);
        rlShopDetailsDiscountLayout.setVisibility(View.GONE);
        llShopDetailsShopInfo.setClickable(false);
        llShopDetailsShopEvaluate.setClickable(false);
        llShopDetailsInfo.setClickable(false);
    }

    /**
     * 有数据
     */
    private void setData(ShopDetailsData shopDetailsBean, GoodsList goodsList, DeatilsShopInfo shopInfo) {
        // Fills the page from a successful detail response. The goods block sets the pager, map
        // marker, name, spec, prices, phones, discount and stock. The review line and the shop
        // name are handled separately, each only when its own object is present. lat and lng must
        // already be copied from shopInfo, as the callback does, before this runs.
        if (goodsList != null) {
            vpShopDetailsShopIcon.setAdapter(mViewPagerAdapter);
            setImageData();
            // Centres the map on the shop at zoom 16 and adds a red marker at the same point.
            MapStatus.Builder ss = new MapStatus.Builder();
            ss.target(new LatLng(lat, lng)).zoom(16);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ss.build()));
            MarkerOptions markerOptions = new MarkerOptions();
            LatLng latlng = new LatLng(lat, lng);
            markerOptions.position(latlng);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_address_red));
            mBaiduMap.addOverlay(markerOptions);

            tvShopDetailsTradeName.setText(goodsList.goodsName);
            // With an empty spec, both the spec text and its divider are hidden; otherwise both
            // are shown.
            if (TextUtils.isEmpty(goodsList.spec)) {
                tvShopDetailsContent.setVisibility(View.GONE);
                viewV.setVisibility(View.GONE);
            } else {
                viewV.setVisibility(View.VISIBLE);
                tvShopDetailsContent.setText(goodsList.spec);
            }

            // The list price is parsed and formatted to two decimals, e.g. "12.5" becomes "12.50";
            // a non-numeric value throws, and the exception is caught by the response callback.
            String originalPrice = String.format("%.2f", Double.valueOf(goodsList.goodsPrice));
            tvShopDetailsOriginalPrice.setText("¥ " + originalPrice);

            //电话没有的情况
            tvShopDetailsAddress.setText(shopInfo.adressDetail);//地址
            // Case order: only mobile → show mobile; only landline → show landline; otherwise
            // store both. The second number is shown only when the two differ and the landline is
            // non-empty.
            if (TextUtils.isEmpty(shopInfo.telephone) && !TextUtils.isEmpty(shopInfo.mobile)) {
                mMobile = shopInfo.mobile;
                tvShopDetailsTelephone.setText(shopInfo.mobile);//电话
            } else if (TextUtils.isEmpty(shopInfo.mobile) && !TextUtils.isEmpty(shopInfo.telephone)) {
                mTelephone = shopInfo.telephone;
                tvShopDetailsTelephone.setText(shopInfo.telephone);//电话
            } else {
                mTelephone = shopInfo.telephone;
                mMobile = shopInfo.mobile;
                if (TextUtils.isEmpty(shopInfo.telephone) || shopInfo.telephone.equals(shopInfo.mobile)) {
                    tvShopDetailsTelephone.setText(shopInfo.telephone);//电话
                } else {
                    tvShopDetailsTelephone.setText(shopInfo.telephone);//电话
                    tvShopDetailsTelephoneTwo.setText(" /  " + shopInfo.mobile);//电话
                }
            }
            tvShopDetailsOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中间划线
            // The large price is the promotion price when the field is present, otherwise the list
            // price. Both go through setPriceText with two decimals.
            if (goodsList.promotionPrice == null) {
                tvShopDetailsPresentPrice.setText(setPriceText(originalPrice));
            } else {
                String promotionPrice = String.format("%.2f", Double.valueOf(goodsList.promotionPrice));
                tvShopDetailsPresentPrice.setText(setPriceText(promotionPrice));
            }
            // The discount row appears only when the item carries an activity; its activityContent
            // becomes the discount text.
            if (goodsList.activity == null) {
                tvShopDetailsIsDiscount.setVisibility(View.GONE);
                rlShopDetailsDiscountLayout.setVisibility(View.GONE);
            } else {
                rlShopDetailsDiscountLayout.setVisibility(View.VISIBLE);
                tvShopDetailsIsDiscount.setVisibility(View.VISIBLE);
                ShopActivityBean activityDate = goodsList.activity;
                tvShopDetailsDiscountDetails.setText(activityDate.activityContent);
            }
            String unit = goodsList.unit;
            String stock = goodsList.stock;
            // Zero stock greys out and disables the join button. This runs after the callback has
            // set the button from shopInfo, so it overrides that state. A stock that is not an
            // integer throws and is caught in the callback.
            int stockSum = Integer.parseInt(stock);//库存量
            if (stockSum == 0) {
                btnShopDetailsJoinShoppingCart.setBackground(getResources().getDrawable(R.mipmap.gray_join_shop_cart_button));
                btnShopDetailsJoinShoppingCart.setClickable(false);
            }
            String stockNumber = "库存量:" + stockSum + unit;
            tvShopDetailsSalesVolume.setText(stockNumber);
        } else {
            tvShopDetailsSalesVolume.setText("库存量:" + "0" + "");
            tvShopDetailsTradeName.setText("暂无数据");
            tvShopDetailsContent.setText("暂无数据");
            tvShopDetailsOriginalPrice.setText("¥ " + "0.00");
            tvShopDetailsOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvShopDetailsPresentPrice.setText(setPriceText("0.00"));
        }
        // The review line shows the count and the quality value, or a "no reviews" text when the
        // count is 0.
        if (shopDetailsBean != null) {
            if (shopDetailsBean.pageEVASize == 0) {
                tvShopDetailsEvaluate.setText("商品评价：" + "暂无评价");
            } else {
                tvShopDetailsEvaluate.setText("商品评价：" + shopDetailsBean.pageEVASize + "条（好评率" + shopDetailsBean.quality + ")");
            }
        }
        if (shopInfo != null) {
            tvShopDetailsShopName.setText("商家信息：" + shopInfo.shopName);
        } else {
            tvShopDetailsShopName.setText("商家信息：");
        }

    }

    /**
     * 给viewPager设置数据
     */
    private void setImageData() {
        // Links the dot indicator to the pager and starts the auto-advance. The handler
        // reschedules itself every 3000 ms, and touching the pager pauses the cycle.
        indexPont.setViewPager(vpShopDetailsShopIcon);
        indexPont.setSnap(true);
        indexPont.setPadding(8);
        indexPont.onPageSelected(0);
        handler = new Handler() {
            public void handleMessage(Message msg) {
                // Moves to the next page, wrapping to the first. Example: with 3 images on page 2,
                // currentItem becomes 3, which is past the last index of 2, so it resets to 0.
                int currentItem = vpShopDetailsShopIcon.getCurrentItem() + 1;

                if (mListGoodsImgs != null && mListGoodsImgs.size() > 0) {
                    if (currentItem > mListGoodsImgs.size() - 1) {
                        currentItem = 0;
                    }
                } else {
                    // With no images, the pager shows the no_image background instead of pages.
                    vpShopDetailsShopIcon.setBackgroundResource(R.mipmap.no_image);
                }
                vpShopDetailsShopIcon.setCurrentItem(currentItem);
                // Each tick posts the next one, so the cycle keeps running until its messages are
                // removed.
                handler.sendEmptyMessageDelayed(0, 3000);
            }
        };
        handler.sendEmptyMessageDelayed(0, 3000);
        // ACTION_DOWN removes every pending tick so the pager does not jump while the user drags;
        // UP and CANCEL restart the 3-second countdown.
        vpShopDetailsShopIcon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        handler.removeCallbacksAndMessages(null);
                        break;
                    case MotionEvent.ACTION_UP:
                        handler.sendEmptyMessageDelayed(0, 3000);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        handler.sendEmptyMessageDelayed(0, 3000);
                        break;
                }
                // Returning false leaves the event unconsumed, so the pager still handles the
                // swipe and the page click.
                return false;
            }
        });
    }

    /**
     * Picture list read by the pager adapter, the page-click handler and the info row. It starts
     * empty and is replaced by goodsInfo.listGoodsImg on a successful detail response.
     */
    private List<ListGoodsImg> mListGoodsImgs = new ArrayList<>();

    @Override
    protected void onDestroy() {
        // Clears the static handle only if it still names this instance, so a newer instance that
        // has already set it is left alone.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    class ViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return mListGoodsImgs == null ? 0 : mListGoodsImgs.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView img = new ImageView(FastShopShopDeatilsActivity.this);
            // Each page is a new ImageView loaded by Glide, with no_image used both while loading
            // and on error.
            String goodsImgPath = mListGoodsImgs.get(position).goodsImgPath;
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(FastShopShopDeatilsActivity.this)
                    .load(goodsImgPath)
                    .placeholder(R.mipmap.no_image).error(R.mipmap.no_image)
                    .into(img);
            // The view is added to the container and returned as the page key, which is why
            // isViewFromObject compares by identity.
            container.addView(img);
            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * 监听界面的加载
     */
    private void setListener() {
        // Creates the cart-total helper over the bottom-bar views, then gives every clickable row
        // one MyOnClick. The map is made static: all gestures, scale bar and zoom buttons are off.
        changeTotalprice = new ChangeTotalpriceImpl(tvShopDetailsShoppingCartNumber, tvShoppingCartNumber, tvShopDetailsGoPay, ivShoppingCart);
        ibtnShopDetailsBack.setOnClickListener(new MyOnClick());
        llShopDetailsShopInfo.setOnClickListener(new MyOnClick());
        llShopDetailsShopEvaluate.setOnClickListener(new MyOnClick());
        btnShopDetailsJoinShoppingCart.setOnClickListener(new MyOnClick());
        ivShoppingCart.setOnClickListener(new MyOnClick());
        tvShopDetailsGoPay.setOnClickListener(new MyOnClick());
        llShopDetailsInfo.setOnClickListener(new MyOnClick());
        tvShopDetailsTelephone.setOnClickListener(new MyOnClick());
        tvShopDetailsTelephoneTwo.setOnClickListener(new MyOnClick());
        UiSettings settings = mBaiduMap.getUiSettings();
        settings.setAllGesturesEnabled(false);
        settings.setOverlookingGesturesEnabled(false);
        settings.setRotateGesturesEnabled(false);
        settings.setZoomGesturesEnabled(false);
        bdkgBaiduMapView.showScaleControl(false);// 隐藏比例尺
        bdkgBaiduMapView.showZoomControls(false);//隐藏缩放控件
        // A page tap opens the full-size image viewer with the complete list of picture paths and
        // the tapped position.
        vpShopDetailsShopIcon.setOnPageClickListener(new AutoScrollViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(AutoScrollViewPager page, int position) {
                List<String> goodsImgList = new ArrayList<>();
                for (int i = 0; i < mListGoodsImgs.size(); i++) {
                    String goodsImgPath = mListGoodsImgs.get(i).goodsImgPath;
                    goodsImgList.add(goodsImgPath);
                }
                Intent intent1 = new Intent(FastShopShopDeatilsActivity.this, BigImageActivity.class);
                intent1.putStringArrayListExtra("imgPathList", (ArrayList<String>) goodsImgList);
                intent1.putExtra("position", position);
                startActivity(intent1);
            }
        });

    }

    /**
     * *************************************************************************************
     * 设置字体大小
     *
     * @param price
     */
    private Spannable setPriceText(String price) {

        // Enlarges the digits before the last two characters. Example: "12.50" gives " ¥12.50" (7
        // chars), and the span covers indices 2 to 5, which is "12."; the cents stay normal size.
        // Callers pass two-decimal strings.
        String text = " ¥" + price;

        Spannable WordtoSpan = new SpannableString(text);

        WordtoSpan.setSpan(new RelativeSizeSpan(1.3f), 2, WordtoSpan.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return WordtoSpan;
    }

    /**
     * 设置透明状态栏；5.0以下的版本让根布局适应系统窗口并取消内边距裁剪
     */
    private void setTransparent() {
        // From KitKat on, the status bar is made translucent. Only below Lollipop does the root
        // also fit system windows and stop clipping to padding, so content is not drawn under the
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams winParams = getWindow().getAttributes();
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                //在5.0以下的版本的设置
                rlShopDetailsRoot.setFitsSystemWindows(true);
                rlShopDetailsRoot.setClipToPadding(false);
            }
        }
    }

    @Override
    public void OnClickListener() {
        // Retry from the error view repeats both start-up requests: goods detail and cart.
        getDataFromNet(goodsId);//从网络获取数据
        getDataFromNetTwo();//获取购物车数据
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Calls ButterKnife.bind after the base class's onCreate; initView calls it as well.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * MyOnClick事件
     */
    class MyOnClick implements View.OnClickListener {
        Intent intent;

        @Override
        public void onClick(View v) {
            // Dispatches by view id. The info row passes the picture paths on. The shop row passes
            // the shop's seq, or mSeq when no shop info has arrived. The review row passes
            // goodsId. The phone rows open the call popup.
            switch (v.getId()) {
                case R.id.ibtn_shop_details_back:
                    finish();
                    break;
                case R.id.ll_shop_details_info://商品信息
                    // Copies every image path into a new list for the info screen.
                    List<String> goodsImgList = new ArrayList<>();
                    for (int i = 0; i < mListGoodsImgs.size(); i++) {
                        String goodsImgPath = mListGoodsImgs.get(i).goodsImgPath;
                        goodsImgList.add(goodsImgPath);
                    }
                    intent = new Intent(FastShopShopDeatilsActivity.this, FastShopShopDeatilsInfoActivity.class);
                    intent.putStringArrayListExtra("shopsInfo", (ArrayList<String>) goodsImgList);
                    startActivity(intent);
                    break;
                case R.id.ll_shop_details_shop_info://商家信息
                    intent = new Intent(FastShopShopDeatilsActivity.this, FastShopBusinessDeatilsActivity.class);
                    // Integer.valueOf throws for a seq that is not a number; mShopInfo is
                    // preferred because it comes from the server response.
                    if (mShopInfo != null) {
                        intent.putExtra("seq", Integer.valueOf(mShopInfo.seq));
                    } else {
                        intent.putExtra("seq", Integer.valueOf(mSeq));
                    }
                    startActivity(intent);
                    break;
                case R.id.ll_shop_details_shop_evaluate://商家评价
                    intent = new Intent(FastShopShopDeatilsActivity.this, FastShopCommodityEvaluateActivity.class);
                    intent.putExtra("goodsId", goodsId);
                    startActivity(intent);
                    break;
                case R.id.btn_shop_details_join_shopping_cart:
                    joinShoppingCart();
                    break;
                case R.id.iv_shopping_cart:
                    showCart();
                    break;
                case R.id.tv_shop_details_telephone:
                    // An empty landline is replaced by the mobile before the popup opens, and the
                    // replacement is kept in the field for later clicks.
                    if (TextUtils.isEmpty(mTelephone)) {
                        mTelephone = mMobile;
                    }
                    showPopwindow(mTelephone);
                    break;
                case R.id.tv_shop_details_telephone_two:
                    // Mirror of the landline case: an empty mobile takes the landline value.
                    if (TextUtils.isEmpty(mMobile)) {
                        mMobile = mTelephone;
                    }
                    showPopwindow(mMobile);
                    break;
            }
        }
    }

    /**
     * 点击购物车图标
     */
    private void showCart() {
        // The cart dialog opens only after some cart response has filled the shared shoppingData;
        // it gets the shop seq, the cart-total helper and the shop's coordinates.
        if (CommodityDetailsActivity.shoppingData != null) {
            FastShopShopCartDialog dialog = new FastShopShopCartDialog(this, Long.valueOf(mSeq), changeTotalprice, lng, lat, R.style.cartdialog);
            dialog.getWindow();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    /**
     * 点击加入购物车
     */
    private void joinShoppingCart() {
        // A guest is sent to the login screen, and no request is made.
        boolean isLogin = LoginUtil.getIsLogin();
        if (!isLogin) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            // Request type 2; on success the callback reloads the cart, updates the local cart
            // copies and plays the fly-to-cart animation.
            String url = "http://shop.example:92/localQuickPurchase/shoppingCartMongo/add?goodsId=" + goodsId + "&seq=" + mSeq + "&shoppingCartId=" + shoppingCartId;
            OkhttpHelper.getInstance().doGetRequest(2, url, mResponseHandler);
        }
    }


    /**
     * 拨打电话
     *
     * @param phone
     */
    private void showPopwindow(final String phone) {
        // Uses the first child of the content frame as the anchor view for showAtLocation.
        View decorView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        final View popupView = View.inflate(FastShopShopDeatilsActivity.this, R.layout.popupwindow__menu_fastshop, null);
        Button btnCall = (Button) popupView.findViewById(R.id.btn_camera_pop_phone);
        Button btnCancel = (Button) popupView.findViewById(R.id.btn_camera_pop_cancel);
        // The button shows the trimmed number, or nothing for null; the untrimmed value is what
        // callPhone receives.
        btnCall.setText(phone == null ? "" : phone.trim());
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // The popup covers the whole screen and is focusable, so back presses and touches go to it
        // rather than to the page behind.
        final PopupWindow popWindow = new PopupWindow(popupView, width, height);
        popWindow.setAnimationStyle(R.style.AnimBottom);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_camera_pop_cancel:
                        break;
                    case R.id.btn_camera_pop_phone:
                        callPhone(phone);
                        break;
                }
                // Both buttons close the popup; only the call button opens the dialer first.
                popWindow.dismiss();
            }
        };
        btnCall.setOnClickListener(listener);
        btnCancel.setOnClickListener(listener);
        popWindow.showAtLocation(decorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 拨打电话具体步骤
     *
     * @param phone
     */
    private void callPhone(String phone) {
        // An empty or null number only shows a toast; otherwise ACTION_DIAL opens the dialer with
        // the number filled in, and the user still places the call.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.makeText(FastShopShopDeatilsActivity.this, "号码不能为空！");
        } else {
            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            startActivity(dialIntent);
        }
    }

    /**
     * Handler回调方法
     */
    ResponseHandler mResponseHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int type, String json) {
            // Both failure paths do the same thing: show the data-error view and hide the scroll
            // content and the bottom cart bar, whatever the request type.
            mErrorLoadingView.setVisibility(View.VISIBLE);
            mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
            bdkgScrollView.setVisibility(View.GONE);
            shopCartMain.setVisibility(View.GONE);
        }

        @Override
        public void onDownloading(int progress) {

        }

        @Override
        public void onExecuteFail(int type, String json) {
            mErrorLoadingView.setVisibility(View.VISIBLE);
            mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
            bdkgScrollView.setVisibility(View.GONE);
            shopCartMain.setVisibility(View.GONE);
        }

        @Override
        public void onExecuteSSuccess(int type, String json) {
            // Every step is inside one try, so a parse error, a bad number or a null field in any
            // branch is printed and the rest of that branch is skipped.
            try {
                // The error view is hidden and the content shown before parsing, so a successful
                // cart or add response also clears an earlier error screen.
                mErrorLoadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                bdkgScrollView.setVisibility(View.VISIBLE);
                shopCartMain.setVisibility(View.VISIBLE);
                if (type == 0) {
                    Gson gson = new Gson();
                    ShopDetailsBeanRoot shopDetailsBeanRoot = gson.fromJson(json, ShopDetailsBeanRoot.class);
                    ShopDetailsData shopDetailsBean = shopDetailsBeanRoot.data;
                    int code = shopDetailsBeanRoot.code;
                    // On code 200, the join button is first set from shopInfo. It is grey and
                    // disabled with no shop, and green and enabled with one, and the shop's
                    // coordinates are copied at the same time. setData then renders the page and
                    // may disable the button again for zero stock.
                    if (code == 200) {
                        goodsInfo = shopDetailsBean.goodsInfo;
                        mShopInfo = shopDetailsBean.shopInfo;
                        if (null == mShopInfo) {
                            btnShopDetailsJoinShoppingCart.setBackground(getResources().getDrawable(R.mipmap.gray_join_shop_cart_button));
                            btnShopDetailsJoinShoppingCart.setClickable(false);
                        } else {
                            lng = mShopInfo.lng;
                            lat = mShopInfo.lat;
                            btnShopDetailsJoinShoppingCart.setBackground(getResources().getDrawable(R.mipmap.green_join_shopping_cart_button));
                            btnShopDetailsJoinShoppingCart.setClickable(true);
                        }
                        // The picture list is replaced before setData so the pager adapter it
                        // attaches already sees the new images.
                        if (goodsInfo != null) {
                            mListGoodsImgs = goodsInfo.listGoodsImg;
                            setData(shopDetailsBean, goodsInfo, mShopInfo);
                        }
                    } else {//没有商品信息时
                        // On other codes, the button state comes from mShopInfo as left by an
                        // earlier response, or from null on the first load.
                        if (null == mShopInfo) {
                            btnShopDetailsJoinShoppingCart.setBackground(getResources().getDrawable(R.mipmap.gray_join_shop_cart_button));
                            btnShopDetailsJoinShoppingCart.setClickable(false);
                        } else {
                            btnShopDetailsJoinShoppingCart.setBackground(getResources().getDrawable(R.mipmap.green_join_shopping_cart_button));
                            btnShopDetailsJoinShoppingCart.setClickable(true);
                        }
                        setNoData();//没有数据时
                    }
                }
                if (type == 1) {//得到购物车数据
                    Gson gson = new Gson();
                    ShoppingCatInIf shoppingCatInIf = gson.fromJson(json, ShoppingCatInIf.class);
                    int code = shoppingCatInIf.getCode();
                    if (code == 200) {
                        mShoppingData = shoppingCatInIf.getData();
                        // A non-empty item list switches the cart icon to the red variant.
                        if (mShoppingData.getShoppingCarts().getItemsList().size() > 0) {
                            ivShoppingCart.setImageResource(R.mipmap.red_shopping_cart);
                        }
                        shoppingCartId = mShoppingData.getShoppingCartId();
                        // The parsed cart is published to the shared static field read by
                        // showCart, the order hand-off and the add-to-cart branch.
                        CommodityDetailsActivity.shoppingData = mShoppingData;
                        if (CommodityDetailsActivity.shoppingData != null) {
                            // With at least one item bought, the bar shows the count, a red pay
                            // button and the total. Otherwise it shows the "no goods selected"
                            // state with a grey button and an unclickable cart icon.
                            if (CommodityDetailsActivity.shoppingData.getShoppingCarts().getBuyNum(CommodityDetailsActivity.shoppingData) > 0) {
                                tvShoppingCartNumber.setText(String.valueOf(CommodityDetailsActivity.shoppingData.getShoppingCarts().getBuyNum(CommodityDetailsActivity.shoppingData)));
                                tvShoppingCartNumber.setVisibility(View.VISIBLE);
                                tvShopDetailsGoPay.setBackgroundColor(Color.parseColor("#E43A3D"));
                                // The total is formatted with two decimals, e.g. 7.5 becomes
                                // "7.50", so setPriceText can leave the last two digits unscaled.
                                DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
                                String filesize = df.format(mShoppingData.getShoppingCarts().getTotalPrice(CommodityDetailsActivity.shoppingData));
                                tvShopDetailsShoppingCartNumber.setText(setPriceText(filesize));
                                tvShopDetailsShoppingCartNumber.setTextColor(Color.parseColor("#ffffff"));
                                ivShoppingCart.setImageResource(R.mipmap.red_shopping_cart);
                                ivShoppingCart.setClickable(true);
                                // Replaces the listener set in setListener: paying opens the
                                // settlement screen with the shared cart, the seq, the coordinates
                                // and the isFrom flag "BH".
                                tvShopDetailsGoPay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(FastShopShopDeatilsActivity.this, FastShopOrderEttlementActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("shoppingData", CommodityDetailsActivity.shoppingData);
                                        bundle.putString("seq", mSeq + "");
                                        bundle.putDouble("lng", lng);
                                        bundle.putDouble("lat", lat);
                                        intent.putExtra("isFrom", "BH");
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                tvShoppingCartNumber.setVisibility(View.GONE);
                                tvShopDetailsGoPay.setBackgroundColor(Color.parseColor("#666666"));
                                tvShopDetailsShoppingCartNumber.setText("未选购商品");
                                tvShopDetailsShoppingCartNumber.setTextColor(Color.parseColor("#CCCCCC"));
                                ivShoppingCart.setImageResource(R.mipmap.fast_shopping_cart);
                                ivShoppingCart.setClickable(false);
                            }
                        }
                    }
                }
                if (type == 2) {//得到商品加入购物车数据
                    Gson gson = new Gson();
                    AddShopCartRoot addShopCartRoot = gson.fromJson(json, AddShopCartRoot.class);
                    int code = addShopCartRoot.getCode();
                    // Code 404 shows a "removed or not found" toast and stops, so no reload, local
                    // update or animation happens.
                    if (code == 404) {
                        ToastUtils.makeText(FastShopShopDeatilsActivity.this, "商品不存在或已下架");
                        return;
                    }
                    // The server cart is requested again while the local copies below are updated
                    // at once, so the bar reacts before the type-1 answer arrives.
                    getDataFromNetTwo();
                    // FastShopPersonAdapter.map, keyed by goodsId, records which goods were
                    // already picked on this device.
                    FastShopItemsList shopItemsList = FastShopPersonAdapter.map.get(goodsId);
                    if (shopItemsList != null) {//选购过的进来走这里
                        // For goods picked before, the quantity of every matching entry in the
                        // shared cart rises by one; this requires shoppingData to be non-null.
                        for (int j = 0; j < CommodityDetailsActivity.shoppingData.getShoppingCarts().getItemsList().size(); j++) {
                            if (CommodityDetailsActivity.shoppingData.getShoppingCarts().getItemsList().get(j).getGoodsId().equals(goodsId)) {
                                int i = CommodityDetailsActivity.shoppingData.getShoppingCarts().getItemsList().get(j).getQuantity();
                                CommodityDetailsActivity.shoppingData.getShoppingCarts().getItemsList().get(j).setQuantity(i + 1);
                            }
                        }
                        shopItemsList.setQuantity(shopItemsList.getQuantity());
                        FastShopPersonAdapter.map.put(goodsId, shopItemsList);
                    } else {
                        // For goods not picked before, a new item is built with quantity 1, the
                        // promotion price when non-empty or else the list price, and the first
                        // image if any. It is then added to both the map and the shared cart.
                        FastShopItemsList shopItemsListFirst = new FastShopItemsList();
                        shopItemsListFirst.setQuantity(1);
                        shopItemsListFirst.setGoodsId(goodsId);
                        shopItemsListFirst.setGoodsName(goodsInfo.goodsName);
                        if (!TextUtils.isEmpty(goodsInfo.promotionPrice)) {
                            shopItemsListFirst.setGoodsPirce(Double.valueOf(goodsInfo.promotionPrice));
                        } else {
                            shopItemsListFirst.setGoodsPirce(Double.valueOf(goodsInfo.goodsPrice));
                        }
                        if (goodsInfo.listGoodsImg.size() > 0) {
                            shopItemsListFirst.setImgUrl(goodsInfo.listGoodsImg.get(0).goodsImgPath);
                        }
                        FastShopPersonAdapter.map.put(goodsId, shopItemsListFirst);
                        CommodityDetailsActivity.shoppingData.getShoppingCarts().getItemsList().add(shopItemsListFirst);
                        // Passes the new total and item count to the cart-total helper built in
                        // setListener.
                        changeTotalprice.shopChangeTotalPrice(CommodityDetailsActivity.shoppingData.getShoppingCarts().getTotalPrice(CommodityDetailsActivity.shoppingData),
                                CommodityDetailsActivity.shoppingData.getShoppingCarts().getBuyNum(CommodityDetailsActivity.shoppingData));
                    }
                    // The icon flies from the join button toward the cart counter.
                    startAnim(btnShopDetailsJoinShoppingCart);
                    // Refreshes the bottom bar from the shared cart with the same rules as the
                    // type-1 branch; the total is read through mShoppingData with the shared cart
                    // as its argument.
                    if (CommodityDetailsActivity.shoppingData != null) {
                        if (CommodityDetailsActivity.shoppingData.getShoppingCarts().getBuyNum(CommodityDetailsActivity.shoppingData) > 0) {
                            tvShoppingCartNumber.setText(String.valueOf(CommodityDetailsActivity.shoppingData.getShoppingCarts().getBuyNum(CommodityDetailsActivity.shoppingData)));
                            tvShoppingCartNumber.setVisibility(View.VISIBLE);
                            tvShopDetailsGoPay.setBackgroundColor(Color.parseColor("#E43A3D"));
                            DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
                            String filesize = df.format(mShoppingData.getShoppingCarts().getTotalPrice(CommodityDetailsActivity.shoppingData));
                            tvShopDetailsShoppingCartNumber.setText(setPriceText(filesize));
                            tvShopDetailsShoppingCartNumber.setTextColor(Color.parseColor("#ffffff"));
                            ivShoppingCart.setImageResource(R.mipmap.red_shopping_cart);
                            ivShoppingCart.setClickable(true);
                            tvShopDetailsGoPay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(FastShopShopDeatilsActivity.this, FastShopOrderEttlementActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("shoppingData", CommodityDetailsActivity.shoppingData);
                                    bundle.putString("seq", mSeq + "");
                                    bundle.putDouble("lng", lng);
                                    bundle.putDouble("lat", lat);
                                    intent.putExtra("isFrom", "BH");
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            tvShoppingCartNumber.setVisibility(View.GONE);
                            tvShopDetailsGoPay.setBackgroundColor(Color.parseColor("#666666"));
                            tvShopDetailsShoppingCartNumber.setText("未选购商品");
                            tvShopDetailsShoppingCartNumber.setTextColor(Color.parseColor("#CCCCCC"));
                            ivShoppingCart.setImageResource(R.mipmap.fast_shopping_cart);
                            ivShoppingCart.setClickable(false);
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception from the three branches ends here and is only printed; the views
                // keep whatever the branch had already set.
                e.printStackTrace();
            }
        }
    });

}
