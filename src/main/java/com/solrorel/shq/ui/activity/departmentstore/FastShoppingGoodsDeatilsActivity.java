/*
 * Shows one quick-purchase goods item: its image carousel, name, spec, prices, stock, evaluation
 * summary, the shop's details with a map marker, and a bottom cart bar. initBundle reads goodsId,
 * mSeq and fastShop, then initView binds views, calls setListener and sends request 0 (goods
 * detail) and request 1 (the logged-in user's cart). Both requests, and request 2 (add one unit to
 * the cart), report to the single mResponseHandler, which branches on the request code. The cart
 * state is written into the static FastShoppingShopDetailsActivity.shoppingData and
 * FastShoppingPersonAdapter.map, so other screens see the same cart. Adding to the cart plays a
 * fly-to-cart animation and then fetches the cart again.
 */
package com.solrorel.shq.ui.activity.departmentstore;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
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
import android.view.Window;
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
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
import com.solrorel.shq.adapter.departmentstore.FastShoppingPersonAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.departmentstore.FastShoppingCarBean;
import com.solrorel.shq.bean.departmentstore.FastShoppingCarLocalItems;
import com.solrorel.shq.bean.departmentstore.FastShoppingCarRoot;
import com.solrorel.shq.bean.departmentstore.FastShoppingChangeTotalPriceImpl;
import com.solrorel.shq.bean.departmentstore.GoodsDeleteBean;
import com.solrorel.shq.bean.fastshopping.AddShopCartRoot;
import com.solrorel.shq.bean.fastshopping.DeatilsShopInfo;
import com.solrorel.shq.bean.fastshopping.FastShopShoppingData;
import com.solrorel.shq.bean.fastshopping.GoodsList;
import com.solrorel.shq.bean.fastshopping.ListGoodsImg;
import com.solrorel.shq.bean.fastshopping.ShopActivityBean;
import com.solrorel.shq.bean.fastshopping.ShopDetailsBeanRoot;
import com.solrorel.shq.bean.fastshopping.ShopDetailsData;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.activity.fastShopping.BigImageActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopBusinessDeatilsActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopCommodityEvaluateActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopShopDeatilsInfoActivity;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.autoScrollViewPager.AutoScrollViewPager;
import com.solrorel.shq.widget.autoScrollViewPager.viewPagerIndicator.CirclePageIndicator;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

public class FastShoppingGoodsDeatilsActivity extends BaseActivity implements ErrorLoadingView.ErrorLoadingCallBack {
    ImageButton ibtnShopDetailsBack;
    AutoScrollViewPager vpShopDetailsShopIcon;
    CirclePageIndicator indexPont;
    TextView tvShopDetailsTradeName;
    TextView tvShopDetailsSalesVolume;
    TextView tvShopDetailsContent;
    View viewV;
    TextView tvShopDetailsIsDiscount;
    TextView tvShopDetailsDiscountDetails;
    TextView tvShopDetailsOriginalPrice;
    TextView tvShopDetailsPresentPrice;
    LinearLayout llShopDetailsShopInfo;
    TextView tvShopDetailsShopName;
    LinearLayout llShopDetailsShopEvaluate;
    TextView tvShopDetailsEvaluate;
    ScrollView bdkgScrollView;
    MapView bdkgBaiduMapView;
    RelativeLayout shopCartMain;
    TextView includeBottomShopCar;
    Button btnShopDetailsJoinShoppingCart;
    TextView tvShoppingCartNumber;
    RelativeLayout rl;
    TextView tvShopDetailsGoPay;
    TextView tvShopDetailsShoppingCartNumber;
    TextView tvShopDetailsAddress;
    TextView tvShopAddress;
    TextView tvShopDetailsMetro;
    TextView tvShopMetro;
    TextView tvShopDetailsTelephone;
    TextView tvShopPhone;
    ImageView ivShoppingCart;
    RelativeLayout rlShopDetailsDiscountLayout;
    TextView tvDiscount;
    RelativeLayout rlShopDetailsRoot;
    private BaiduMap mBaiduMap;
    /**
     * Static handle to the live instance, set in initView and cleared in onDestroy only while it
     * still points at this instance.
     */
    public static Activity activity;
    TextView tvShopDetailsInfo;
    LinearLayout llShopDetailsInfo;
    private ViewPagerAdapter mViewPagerAdapter;
    /**
     * Image list shared by the carousel adapter, its auto-scroll handler and the full-screen and
     * shop-info launches; a successful detail response replaces it with the goods' image list.
     */
    private List<ListGoodsImg> mListGoodsImgs = new ArrayList<>();
    private Handler handler;
    private PromptDialog mDialog;
    private ErrorLoadingView mErrorLoadingView;
    private GoodsList goodsInfo;
    private DeatilsShopInfo mShopInfo;
    private double lng;
    private double lat;
    /**
     * Created in setListener and used by the cart response and the cart dialog to refresh the
     * bottom bar; setListener runs before the first request, so it exists before any response
     * arrives.
     */
    private FastShoppingChangeTotalPriceImpl changeTotalprice;
    private FastShopShoppingData mShoppingData;
    private String shoppingCartId;
    private ViewGroup mAnimMaskLayout;
    private ImageView buyImg;
    /**
     * Set to 1 by onRestart so that showCart may fall back to the cart bean loaded by this screen
     * when the shared cart data is null; showCart resets it to 0.
     */
    private int restart = 0;
    private FastShoppingCarBean fastShoppingCarBean;
    private String goodsId;
    private String mSeq;
    /**
     * Any non-empty value hides the map, address, shop-info and telephone sections in initView and
     * is passed on to the shop and evaluation screens.
     */
    private String fastShop;
    private String userName;
    /**
     * On return to this screen the cart may have changed elsewhere, so the cached data is dropped
     * and the cart is fetched again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mShoppingData = null;
        restart = 1;
        getDataFromNetTwo();
    }

    @Override
    public boolean initBundle(Bundle bundle) {
        // Each value is null when the caller did not put it; goodsId goes straight into the detail
        // and add-to-cart URLs.
        goodsId = bundle.getString("goodsId");
        mSeq = bundle.getString("mSeq");
        fastShop = bundle.getString("fastShop");
        return super.initBundle(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_deatils_fast_shop;
    }

    @Override
    protected void initView() {
        // The loading prompt stays up until any response callback dismisses it.
        mDialog = new PromptDialog(FastShoppingGoodsDeatilsActivity.this);
        mDialog.showLoading("加载中...");
        mErrorLoadingView = (ErrorLoadingView) findViewById(R.id.errorloadingview);
        mErrorLoadingView.setErrorLoadingCallBack(this);
        vpShopDetailsShopIcon = (AutoScrollViewPager) findViewById(R.id.vp_shop_details_shop_icon);
        ivShoppingCart = (ImageView) findViewById(R.id.iv_shopping_cart);
        ButterKnife.bind(this);
        activity = this;
        mViewPagerAdapter = new ViewPagerAdapter();
        mBaiduMap = bdkgBaiduMapView.getMap();
        setTransparent();
        // An empty or null fastShop keeps the map and shop contact sections visible.
        if (!TextUtils.isEmpty(fastShop)) {
            findViewById(R.id.ll_map).setVisibility(View.GONE);
            findViewById(R.id.rl_shop_address).setVisibility(View.GONE);
            llShopDetailsInfo.setVisibility(View.GONE);
            findViewById(R.id.rl_shop_tel).setVisibility(View.GONE);
            findViewById(R.id.view_line_goods).setVisibility(View.GONE);
            findViewById(R.id.view_goods_line).setVisibility(View.GONE);
        }
        // setListener must come before the requests: it builds changeTotalprice, which the cart
        // response calls.
        setListener();
        getDataFromNet(goodsId);
        getDataFromNetTwo();
    }

    /**
     * Fetches the cart only for a logged-in user; otherwise no request is sent and the cart bar
     * keeps its layout defaults. The user name is preferred, with the mobile number as fallback,
     * and the value is kept in userName for the add-to-cart URL.
     */
    private void getDataFromNetTwo() {
        if (LoginUtil.getIsLogin()) {
            if (!TextUtils.isEmpty(LoginUtil.getUsername(this))) {
                userName = LoginUtil.getUsername(this);
            } else {
                userName = LoginUtil.getMobile(this);
            }
            String url = "http://shop.example:92/localQuickPurchase/localCart/findCart?userName=" + userName + "&comefrom=1";
            // Request code 1 routes the reply to the cart branch of mResponseHandler.
            OkhttpHelper.getInstance().doGetRequest(1, url, mResponseHandler);
        }
    }

    /**
     * Request code 0 routes the reply to the goods-detail branch.
     */
    private void getDataFromNet(String goodsId) {
        String url = "http://shop.example:92/localQuickPurchase/goodsMongo/goodsDetail?goodsId=" + goodsId;
        OkhttpHelper.getInstance().doGetRequest(0, url, mResponseHandler);
    }


    /**
     * One handler for all three request codes: 0 goods detail, 1 cart, 2 add to cart. Every
     * callback is wrapped in try/catch, so a parse or view error is only printed and the screen
     * stays in its current state.
     */
    ResponseHandler mResponseHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int i, String s) {
            // A transport failure replaces the whole content and cart bar with the error view,
            // whose retry button calls OnClickListener.
            try {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                mErrorLoadingView.setVisibility(View.VISIBLE);
                mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
                bdkgScrollView.setVisibility(View.GONE);
                shopCartMain.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int i, String s) {
            try {
                mErrorLoadingView.setVisibility(View.VISIBLE);
                mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
                bdkgScrollView.setVisibility(View.GONE);
                shopCartMain.setVisibility(View.GONE);
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteSSuccess(int i, String s) {
            try {
                // Any successful reply, whatever its code, hides the error view and shows the
                // content and cart bar before the body is parsed.
                mErrorLoadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                bdkgScrollView.setVisibility(View.VISIBLE);
                shopCartMain.setVisibility(View.VISIBLE);
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                if (i == 0) {
                    Gson gson = new Gson();
                    ShopDetailsBeanRoot mShopBean = gson.fromJson(s, ShopDetailsBeanRoot.class);
                    ShopDetailsData mShopData = mShopBean.data;
                    // With code 200 the goods and shop parts are kept in fields; a missing shop
                    // disables the add-to-cart button because the add URL needs the shop's seq.
                    if (mShopBean.code == 200) {
                        goodsInfo = mShopData.goodsInfo;
                        mShopInfo = mShopData.shopInfo;
                        if (mShopInfo == null) {
                            btnShopDetailsJoinShoppingCart.setBackground(getResources().getDrawable(R.mipmap.gray_join_shop_cart_button));
                            btnShopDetailsJoinShoppingCart.setClickable(false);
                        } else {
                            // The coordinates are copied before setData, which centres the map on
                            // them.
                            lng = mShopInfo.lng;
                            lat = mShopInfo.lat;
                            btnShopDetailsJoinShoppingCart.setBackground(getResources().getDrawable(R.mipmap.green_join_shopping_cart_button));
                            btnShopDetailsJoinShoppingCart.setClickable(true);
                        }
                        if (goodsInfo != null) {
                            // The carousel's data is swapped here, and setData attaches the
                            // adapter afterwards, so the adapter reads the new list.
                            mListGoodsImgs = goodsInfo.listGoodsImg;
                            setData(mShopData, goodsInfo, mShopInfo);
                        }
                    } else {
                        // Any other code keeps the button state of the shop loaded earlier, if
                        // any, and fills the page with placeholders.
                        if (mShopInfo == null) {
                            btnShopDetailsJoinShoppingCart.setBackground(getResources().getDrawable(R.mipmap.gray_join_shop_cart_button));
                            btnShopDetailsJoinShoppingCart.setClickable(false);
                        } else {
                            btnShopDetailsJoinShoppingCart.setBackground(getResources().getDrawable(R.mipmap.green_join_shopping_cart_button));
                            btnShopDetailsJoinShoppingCart.setClickable(true);
                        }
                        setNoData();
                    }
                } else if (i == 1) {
                    Gson gson2 = new Gson();
                    FastShoppingCarRoot mFastShoppingCar = gson2.fromJson(s, FastShoppingCarRoot.class);
                    // A null or empty items list shows the empty cart bar; otherwise the bean
                    // becomes the shared cart data used by the cart dialog and checkout.
                    if (mFastShoppingCar != null && mFastShoppingCar.code == 200) {
                        fastShoppingCarBean = mFastShoppingCar.data;
                        if (fastShoppingCarBean != null) {
                            if (fastShoppingCarBean.localItems == null) {
                                setSomeNoData();
                            } else {
                                // The red icon is set as soon as there is at least one line item,
                                // before the piece count decides the rest of the bar.
                                if (fastShoppingCarBean.localItems.size() > 0) {
                                    ivShoppingCart.setImageResource(R.mipmap.red_shopping_cart);
                                }
                                FastShoppingShopDetailsActivity.shoppingData = fastShoppingCarBean;
                                if (FastShoppingShopDetailsActivity.shoppingData != null) {
                                    // The total is shown with two decimals, e.g. totalAmount 25.5
                                    // becomes "25.50"; zero pieces fall back to the empty cart
                                    // bar.
                                    if (FastShoppingShopDetailsActivity.shoppingData.goodsPiece > 0) {
                                        DecimalFormat mDecimalFormat = new DecimalFormat("0.00");
                                        String value = mDecimalFormat.format(FastShoppingShopDetailsActivity.shoppingData.totalAmount);
                                        setSomeData(value);
                                    } else {
                                        setSomeNoData();
                                    }
                                    // Passes the raw total and piece count to the shared price
                                    // updater, which also drives the cart dialog's bar.
                                    changeTotalprice.shopChangeTotalPrice(FastShoppingShopDetailsActivity.shoppingData.totalAmount, FastShoppingShopDetailsActivity.shoppingData.goodsPiece);
                                }
                            }
                        }
                    }
                } else if (i == 2) {
                    Gson mGson = new Gson();
                    AddShopCartRoot mCartRoot = mGson.fromJson(s, AddShopCartRoot.class);
                    // Code 404 shows a toast and stops: no animation and no cart refresh.
                    if(mCartRoot.getCode() == 404){
                        ToastUtils.makeText(FastShoppingGoodsDeatilsActivity.this,"商品不存在或已下架");
                        return;
                    }
                    // On success the local map keyed by goodsId gets an entry: an existing one is
                    // put back as it is, a missing one is built with quantity 1.
                    if (mCartRoot.getCode() == 200) {
                        FastShoppingCarLocalItems locatitems = FastShoppingPersonAdapter.map.get(goodsId);
                        if (locatitems != null) {
                            for (int i2 = 0; i2 < FastShoppingShopDetailsActivity.shoppingData.localItems.size(); i2++) {
                                if (FastShoppingShopDetailsActivity.shoppingData.localItems.get(i2).goodsId.equals(goodsId)) {
                                    int quantity = FastShoppingShopDetailsActivity.shoppingData.localItems.get(i2).quantity;
                                    FastShoppingCarLocalItems items = FastShoppingShopDetailsActivity.shoppingData.localItems.get(i2);
                                }
                            }
                            FastShoppingPersonAdapter.map.put(goodsId, locatitems);
                        } else {
                            FastShoppingCarLocalItems items = new FastShoppingCarLocalItems();
                            items.quantity = 1;
                            items.goodsId = goodsId;
                            items.goodsName = goodsInfo.goodsName;
                            // The promotion price wins when present, so the cart line uses the
                            // price the buyer actually pays.
                            if (!TextUtils.isEmpty(goodsInfo.promotionPrice)) {
                                items.goodsPirce = Double.valueOf(goodsInfo.promotionPrice);
                            } else {
                                items.goodsPirce = Double.valueOf(goodsInfo.goodsPrice);
                            }

                            // The first carousel image becomes the cart line's picture; with no
                            // images imgUrl stays unset.
                            if (goodsInfo.listGoodsImg.size() >0) {
                                items.imgUrl = goodsInfo.listGoodsImg.get(0).goodsImgPath;
                            }
                            FastShoppingPersonAdapter.map.put(goodsId, items);
                        }
                        // The animation runs before the cart is fetched again; that refetch then
                        // updates the count and total from the server.
                        startAnim(btnShopDetailsJoinShoppingCart);
                        getDataFromNetTwo();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDownloading(int i) {

        }
    });

    /**
     * Empty cart bar: hides the count badge, greys the pay area and makes the cart icon
     * unclickable so showCart cannot be opened.
     */
    private void setSomeNoData() {
        tvShoppingCartNumber.setVisibility(View.GONE);
        tvShopDetailsGoPay.setBackgroundColor(Color.parseColor("#666666"));
        tvShopDetailsShoppingCartNumber.setText("未选购商品");
        tvShopDetailsShoppingCartNumber.setTextColor(Color.parseColor("#CCCCCC"));
        ivShoppingCart.setImageResource(R.mipmap.fast_shopping_cart);
        ivShoppingCart.setClickable(false);
    }

    /**
     * Reused for each checkout click and cleared after the settlement screen is started, so
     * repeated clicks do not pile up entries.
     */
    List<GoodsDeleteBean> goodsDeleteBeanList = new ArrayList<GoodsDeleteBean>();

    /**
     * Filled cart bar: shows the piece count, the total via setPriceText and a clickable red cart
     * icon.
     */
    private void setSomeData(String value) {
        tvShoppingCartNumber.setText(String.valueOf(FastShoppingShopDetailsActivity.shoppingData.goodsPiece));
        tvShoppingCartNumber.setVisibility(View.VISIBLE);
        tvShopDetailsGoPay.setBackgroundColor(Color.parseColor("#E43A3D"));
        tvShopDetailsShoppingCartNumber.setText(setPriceText(value));
        tvShopDetailsShoppingCartNumber.setTextColor(Color.parseColor("#ffffff"));
        ivShoppingCart.setImageResource(R.mipmap.red_shopping_cart);
        ivShoppingCart.setClickable(true);
        // Replaces the MyOnClick listener that setListener put on the pay view, whose switch has
        // no branch for it.
        tvShopDetailsGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each cart line becomes a GoodsDeleteBean of goods id, shop seq and the user's
                // mobile; the list is sent to the order settlement screen as a Serializable extra.
                if (FastShoppingShopDetailsActivity.shoppingData != null&&FastShoppingShopDetailsActivity.shoppingData.localItems != null) {
                    List<FastShoppingCarLocalItems> localItems = FastShoppingShopDetailsActivity.shoppingData.localItems;
                    for (int i = 0; i < localItems.size(); i++) {
                        GoodsDeleteBean goodsDeleteBean = new GoodsDeleteBean(localItems.get(i).goodsId, localItems.get(i).shopSeq, LoginUtil.getMobile(mContext));
                        goodsDeleteBeanList.add(goodsDeleteBean);
                    }
                }
                Intent mIntent = new Intent(FastShoppingGoodsDeatilsActivity.this, DepartmentStoreOrderEttlementActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("shoppingData", (Serializable) goodsDeleteBeanList);
                mIntent.putExtras(mBundle);
                startActivity(mIntent);
                goodsDeleteBeanList.clear();
            }
        });
    }

    /**
     * A fresh image is placed at the add button's window position and flown towards the cart
     * badge.
     */
    private void startAnim(View v) {
        buyImg = new ImageView(this);
        buyImg.setBackgroundResource(R.mipmap.fast_shop_yi);
        int[] location = new int[2];
        v.getLocationInWindow(location);
        setAnim(buyImg, location);

    }

    /**
     * Each call builds a new overlay on the window's decor view. The X move is linear and the Y
     * move accelerates, which bends the path into a curve.
     */
    private void setAnim(View v, int[] startLocation) {
        mAnimMaskLayout = null;
        mAnimMaskLayout = createAnimLayout();
        mAnimMaskLayout.addView(v);
        final View view = addViewToAnimLayout(mAnimMaskLayout, v, startLocation);
        int[] endLocation = new int[2];
        tvShoppingCartNumber.getLocationInWindow(endLocation);
        // e.g. start x 300 gives endX -240; start y 1800 and badge y 1850 give endY 50.
        int endX = 0 - startLocation[0] + 60;
        int endY = endLocation[1] - startLocation[1];
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);//动画重复执行的次数
        translateAnimationX.setFillAfter(true);
        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);
        translateAnimationY.setFillAfter(true);
        // false lets each child keep its own interpolator; a shared one would turn the curve into
        // a straight line.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        // Duration is set on the set, so both moves last 400 ms and end together.
        set.setDuration(400);
        view.startAnimation(set);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding at the end leaves no image over the screen once the flight is done.
                v.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * A full-size transparent LinearLayout added to the decor view, so the flying image can move
     * over the whole window, status bar area included.
     */
    private ViewGroup createAnimLayout() {
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(2147483646);
        animLayout.setBackgroundResource(android.R.color.transparent);//android.R.color.transparent透明
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * Places the view by turning the start coordinates into left and top margins inside the
     * LinearLayout overlay; it returns the same view it was given.
     */
    private View addViewToAnimLayout(final ViewGroup parent, final View view, int[] location) {
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * Placeholder state for a failed detail lookup: zero prices, placeholder texts, hidden
     * discount, and the shop, evaluation and info rows made unclickable.
     */
    private void setNoData() {
        // The adapter is still attached so the carousel and its indicator are set up, even with no
        // data.
        vpShopDetailsShopIcon.setAdapter(mViewPagerAdapter);
        setImageData();
        tvShopDetailsTradeName.setText("暂无数据");
        tvShopDetailsContent.setText("暂无数据");
        tvShopDetailsSalesVolume.setText("库存量:暂无数据");
        tvShopDetailsOriginalPrice.setText("¥ 0.00");
        tvShopDetailsOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 中划线
        tvShopDetailsPresentPrice.setText(setPriceText("0.00"));
        tvShopDetailsShopName.setText("商家信息：暂无数据");
        tvShopDetailsEvaluate.setText("商家评价：暂无评价");
        tvShopDetailsAddress.setText("暂无数据");
        tvShopDetailsTelephone.setText("暂无数据");
        tvShopDetailsIsDiscount.setVisibility(View.GONE);
        rlShopDetailsDiscountLayout.setVisibility(View.GONE);
        llShopDetailsShopInfo.setClickable(false);
        llShopDetailsShopEvaluate.setClickable(false);
        llShopDetailsInfo.setClickable(false);
    }

    /**
     * Fills the page from the detail reply. The map, address and telephone parts read mShopInfo
     * and the coordinates copied in the response handler.
     */
    private void setData(ShopDetailsData mShopData, GoodsList mGoodsInfo, DeatilsShopInfo mShopInfo) {
        if (mGoodsInfo != null) {

            vpShopDetailsShopIcon.setAdapter(mViewPagerAdapter);
            setImageData();

            MapStatus.Builder builder = new MapStatus.Builder();
            LatLng latLng = new LatLng(lat, lng);
            // Zoom 16 shows the street around the shop; the marker marks the shop's position.
            builder.target(latLng).zoom(16.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(lat, lng));
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                    .fromResource(R.mipmap.location_address_red);
            markerOptions.icon(bitmapDescriptor);
            mBaiduMap.addOverlay(markerOptions);

            tvShopDetailsTradeName.setText(mGoodsInfo.goodsName);
            // Without a spec both the spec text and its divider are hidden.
            if (TextUtils.isEmpty(mGoodsInfo.spec)) {
                tvShopDetailsContent.setVisibility(View.GONE);
                viewV.setVisibility(View.GONE);
            } else {
                viewV.setVisibility(View.VISIBLE);
                tvShopDetailsContent.setText(mGoodsInfo.spec);
            }

            // Prices come as strings and are reformatted to two decimals, e.g. "12.5" becomes
            // "12.50".
            String goodsPrice = String.format("%.2f", Double.valueOf(mGoodsInfo.goodsPrice));
            tvShopDetailsOriginalPrice.setText("¥ " + goodsPrice);

            tvShopDetailsAddress.setText(mShopInfo.adressDetail);

            // Only a mobile shows the mobile, only a telephone shows the telephone; otherwise both
            // are joined with " / ".
            if (TextUtils.isEmpty(mShopInfo.telephone) && !TextUtils.isEmpty(mShopInfo.mobile)) {
                tvShopDetailsTelephone.setText(mShopInfo.mobile);
            } else if (TextUtils.isEmpty(mShopInfo.mobile) && !TextUtils.isEmpty(mShopInfo.telephone)) {
                tvShopDetailsTelephone.setText(mShopInfo.telephone);
            } else {
                tvShopDetailsTelephone.setText(mShopInfo.telephone + " / " + mShopInfo.mobile);
            }

            tvShopDetailsOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 中划线

            // With no promotion price the current price repeats the original; the original is
            // shown struck through either way.
            if (mGoodsInfo.promotionPrice == null) {
                tvShopDetailsPresentPrice.setText(setPriceText(goodsPrice));
            } else {
                String promotionPrice = String.format("%.2f", Double.valueOf(mGoodsInfo.promotionPrice));
                tvShopDetailsPresentPrice.setText(setPriceText(promotionPrice));
            }

            // The discount badge and the discount details row are shown or hidden together.
            if (mGoodsInfo.activity == null) {
                tvShopDetailsIsDiscount.setVisibility(View.GONE);
                rlShopDetailsDiscountLayout.setVisibility(View.GONE);
            } else {
                rlShopDetailsDiscountLayout.setVisibility(View.VISIBLE);
                tvShopDetailsIsDiscount.setVisibility(View.VISIBLE);
                ShopActivityBean activity = mGoodsInfo.activity;
                tvShopDetailsDiscountDetails.setText(activity.activityContent);
            }
            String unit = mGoodsInfo.unit;
            // Stock arrives as a string; 0 greys out and disables the add button, even if a shop
            // is present.
            int stock = Integer.parseInt(mGoodsInfo.stock);
            if (stock == 0) {
                btnShopDetailsJoinShoppingCart.setBackground(getResources().getDrawable(R.mipmap.gray_join_shop_cart_button));
                btnShopDetailsJoinShoppingCart.setClickable(false);
            }

            tvShopDetailsSalesVolume.setText("库存量:" + stock + unit);
        } else {

            tvShopDetailsSalesVolume.setText("库存量:" + 0 + "");
            tvShopDetailsTradeName.setText("暂无数据");
            tvShopDetailsContent.setText("暂无数据");
            tvShopDetailsOriginalPrice.setText("¥ " + "0.00");
            tvShopDetailsOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 中划线
            tvShopDetailsPresentPrice.setText(setPriceText("0.00"));

        }

        if (mShopData != null) {

            // Zero evaluations show a placeholder; otherwise the count and the rating are shown
            // together.
            if (mShopData.pageEVASize == 0) {

                tvShopDetailsEvaluate.setText("商品评价：暂无评价");
            } else {
                tvShopDetailsEvaluate.setText("商品评价：" + mShopData.pageEVASize +
                        "条（好评率" + mShopData.quality + ")");
            }
        }
        if (mShopInfo != null) {
            tvShopDetailsShopName.setText("商家信息：" + mShopInfo.shopName);
        } else {
            tvShopDetailsShopName.setText("商家信息：");
        }


    }


    /**
     * Links the indicator to the pager and starts auto-scrolling: every 3000 ms the handler moves
     * to the next page and posts itself again.
     */
    private void setImageData() {
        indexPont.setViewPager(vpShopDetailsShopIcon);
        indexPont.setSnap(true);
        indexPont.setPadding(8);
        indexPont.onPageSelected(0);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Wraps past the last page, e.g. with 3 images page 2 goes to 3, which is greater
                // than 2, so it goes back to 0.
                int currentItem = vpShopDetailsShopIcon.getCurrentItem() + 1;
                if (mListGoodsImgs != null && mListGoodsImgs.size() > 0) {
                    if (currentItem > mListGoodsImgs.size() - 1) {
                        currentItem = 0;
                    }
                } else {
                    // With no images the pager shows the no-image background instead.
                    vpShopDetailsShopIcon.setBackgroundResource(R.mipmap.no_image);
                }
                vpShopDetailsShopIcon.setCurrentItem(currentItem);
                handler.sendEmptyMessageDelayed(0, 3000);
            }
        };
        handler.sendEmptyMessageDelayed(0, 3000);
        vpShopDetailsShopIcon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A finger down stops auto-scroll; lifting or cancelling restarts the 3 s delay.
                // Returning false leaves the swipe to the pager.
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
                return false;
            }
        });
    }

    /**
     * Wires every click listener to MyOnClick, which branches on view id, and turns the map into a
     * static preview with no gestures or controls.
     */
    private void setListener() {
        changeTotalprice = new FastShoppingChangeTotalPriceImpl(tvShopDetailsShoppingCartNumber, tvShoppingCartNumber, tvShopDetailsGoPay, ivShoppingCart);
        ibtnShopDetailsBack.setOnClickListener(new MyOnClick());
        llShopDetailsShopInfo.setOnClickListener(new MyOnClick());
        llShopDetailsShopEvaluate.setOnClickListener(new MyOnClick());
        btnShopDetailsJoinShoppingCart.setOnClickListener(new MyOnClick());
        ivShoppingCart.setOnClickListener(new MyOnClick());
        tvShopDetailsGoPay.setOnClickListener(new MyOnClick());
        llShopDetailsInfo.setOnClickListener(new MyOnClick());
        UiSettings mUis = mBaiduMap.getUiSettings();
        mUis.setAllGesturesEnabled(false);  //设置禁用手势
        mUis.setOverlookingGesturesEnabled(false);  //禁用俯视手势
        mUis.setRotateGesturesEnabled(false);
        mUis.setZoomGesturesEnabled(false);//禁用缩放手势
        bdkgBaiduMapView.showScaleControl(false);  //设置隐藏比例尺
        bdkgBaiduMapView.showZoomControls(false);  //设置是否显示缩放组件控制
        // Opens the full-screen viewer with all image paths and the tapped position.
        vpShopDetailsShopIcon.setOnPageClickListener(new AutoScrollViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(AutoScrollViewPager autoScrollViewPager, int position) {
                List<String> mList = new ArrayList<String>();
                for (int i = 0; i < mListGoodsImgs.size(); i++) {
                    mList.add(mListGoodsImgs.get(i).goodsImgPath);
                }
                Intent mIntent = new Intent(FastShoppingGoodsDeatilsActivity.this, BigImageActivity.class);
                mIntent.putStringArrayListExtra("imgPathList", (ArrayList<String>) mList);
                mIntent.putExtra("position", position);
                startActivity(mIntent);
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Enlarges the whole part of the price, e.g. "12.50" gives " ¥12.50", and the span from 2 to 5
     * enlarges "12." by 1.3 while the last two digits stay normal.
     */
    private Spannable setPriceText(String str) {
        Spannable WordtoSpan = new SpannableString(" ¥" + str);
        WordtoSpan.setSpan(new RelativeSizeSpan(1.3f), 2, WordtoSpan.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return WordtoSpan;
    }

    /**
     * On KitKat and later the status bar becomes translucent; below Lollipop the root also fits
     * system windows so content is not drawn under it.
     */
    private void setTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                rlShopDetailsRoot.setFitsSystemWindows(true);
                rlShopDetailsRoot.setClipToPadding(false);
            }
        }
    }

    /**
     * Retry from the error view: shows the loading prompt again and repeats both the detail and
     * the cart requests.
     */
    @Override
    public void OnClickListener() {
        if (mDialog != null) {
            mDialog.showLoading("加载中...");
        }
        getDataFromNet(goodsId);
        getDataFromNetTwo();
    }

    /**
     * Opens the cart dialog only when shared cart data exists; right after a restart it may fall
     * back to the bean this screen loaded.
     */
    private void showCart() {
        if (FastShoppingShopDetailsActivity.shoppingData == null && restart == 1) {
            restart = 0;
            FastShoppingShopDetailsActivity.shoppingData = fastShoppingCarBean;
        }
        if (FastShoppingShopDetailsActivity.shoppingData == null) {
            return;
        } else {
            restart = 0;
            // mSeq is parsed as a Long for the dialog, which also gets the price updater and the
            // shop coordinates.
            FastShoppingShopCartDialog dialog = new FastShoppingShopCartDialog(this, Long.valueOf(mSeq), changeTotalprice, lng, lat, R.style.cartdialog);
            Window window = dialog.getWindow();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
            // Layout params are set after show(): the dialog spans the width, sits at the bottom
            // and dims the screen behind it by half.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            lp.dimAmount = 0.5f; //设置背景昏暗度
            window.setAttributes(lp);
        }
    }

    /**
     * A logged-out user goes to the login screen; otherwise one unit is added using the shop seq
     * and goods id from the detail reply, and the reply is handled under code 2.
     */
    private void joinShoppingCart() {
        if (!LoginUtil.getIsLogin()) {
            Intent mIntent = new Intent(FastShoppingGoodsDeatilsActivity.this, LoginActivity.class);
            startActivity(mIntent);
        } else {
            String url = "http://shop.example:92/localQuickPurchase/localCart/add?shopSeq=" + mShopInfo.seq + "&goodsId=" + goodsInfo.goodsId + "&userName=" + userName + "&goodsNum=" + 1;
            OkhttpHelper.getInstance().doGetRequest(2, url, mResponseHandler);
        }
    }

    /**
     * Single listener for all clickable views; the view id picks the action.
     */
    class MyOnClick implements View.OnClickListener {
        Intent intent;

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ibtn_shop_details_back:
                    finish();


                    break;
                case R.id.ll_shop_details_shop_info:
                    intent = new Intent(FastShoppingGoodsDeatilsActivity.this, FastShopBusinessDeatilsActivity.class);
                    // The shop seq from the detail reply is preferred; the seq from the bundle is
                    // used when no shop was loaded.
                    if (mShopInfo != null) {
                        intent.putExtra("seq", Integer.valueOf(mShopInfo.seq));
                    } else {
                        intent.putExtra("seq", Integer.valueOf(mSeq));
                    }
                    intent.putExtra("fastShop", fastShop);

                    startActivity(intent);
                    break;
                case R.id.ll_shop_details_shop_evaluate:
                    intent = new Intent(FastShoppingGoodsDeatilsActivity.this, FastShopCommodityEvaluateActivity.class);
                    intent.putExtra("goodsId", goodsId);
                    intent.putExtra("fastShop", fastShop);
                    startActivity(intent);
                    break;
                case R.id.btn_shop_details_join_shopping_cart:
                    joinShoppingCart();
                    break;
                case R.id.iv_shopping_cart:
                    showCart();
                    break;

                // Sends the goods image paths to the shop info screen.
                case R.id.ll_shop_details_info:

                    List<String> mList = new ArrayList<String>();

                    for (int i = 0; i < mListGoodsImgs.size(); i++) {
                        mList.add(mListGoodsImgs.get(i).goodsImgPath);
                    }
                    intent = new Intent(FastShoppingGoodsDeatilsActivity.this, FastShopShopDeatilsInfoActivity.class);
                    intent.putStringArrayListExtra("shopsInfo", (ArrayList<String>) mList);
                    startActivity(intent);

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The check stops an older instance's destroy from clearing the handle of a newer
        // instance.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    /**
     * Builds one ImageView per goods image on demand; the view itself is the page key, so
     * isViewFromObject compares identity.
     */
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

            ImageView ivShopDetailsShopIcon = new ImageView(FastShoppingGoodsDeatilsActivity.this);

            String shopDeatilsImage = mListGoodsImgs.get(position).goodsImgPath;
            ivShopDetailsShopIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Glide shows the no-image picture while loading and on error.
            Glide.with(FastShoppingGoodsDeatilsActivity.this).load(shopDeatilsImage)
                    .placeholder(R.mipmap.no_image)
                    .error(R.mipmap.no_image)
                    .into(ivShopDetailsShopIcon);
            container.addView(ivShopDetailsShopIcon);
            return ivShopDetailsShopIcon;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView((View) object);
        }
    }
}
