/*
 * Shows one shop's quick-purchase storefront: a collapsing header with shop info, a two-tab pager
 * for goods and reviews, and a cart footer. Loading runs as a chain through one ResponseHandler
 * keyed by request id. The review query (id 1) supplies the tab titles and then starts the shop
 * query (id 2). The shop reply fills the header, wires collect, share and navigation, and builds
 * the pager, which then loads the cart (id 0). Cart contents are kept in the static shoppingData,
 * and ChangeTotalpriceImpl, built over the footer views, is handed to the goods fragment and cart
 * dialog so they can refresh the footer. The att and collection statics are returned as the
 * activity result when the screen is left.
 */
package com.solrorel.shq.ui.activity.fastShopping;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.fastshopping.FastShopPersonAdapter;
import com.solrorel.shq.adapter.fastshopping.FastShopTabFragmentAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.fastshopping.AvaluateBast;
import com.solrorel.shq.bean.fastshopping.BusinessDetailsInFo;
import com.solrorel.shq.bean.fastshopping.ChangeTotalpriceImpl;
import com.solrorel.shq.bean.fastshopping.CustomTypes;
import com.solrorel.shq.bean.fastshopping.FastShopItemsList;
import com.solrorel.shq.bean.fastshopping.FastShopShoppingData;
import com.solrorel.shq.bean.fastshopping.FuJinCollectRoot;
import com.solrorel.shq.bean.fastshopping.ShoppingCatInIf;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.RequestInfo;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.map.NaviActivity;
import com.solrorel.shq.ui.activity.umengShare;
import com.solrorel.shq.ui.fragment.FastShopping.FastShopCommentFragment;
import com.solrorel.shq.ui.fragment.FastShopping.FastShopGoodsFragment;
import com.solrorel.shq.utils.AnimationUtil;
import com.solrorel.shq.utils.AppBarStateChangeListener;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UMHelper;
import com.solrorel.shq.utils.ValidateUtils;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.widget.ErrorLoadingView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * 商品页
 */

public class CommodityDetailsActivity extends BaseActivity implements ErrorLoadingView.ErrorLoadingCallBack {
    CoordinatorLayout activityMain;
    @BindView(R.id.fast_shop_appbar)
    AppBarLayout fastShoPappbar;
    @BindView(R.id.fast_shop_Toolbar)
    Toolbar fastShopToolbar;
    @BindView(R.id.tv_fast_shop_navigation)
    TextView tvFastShopNavigation;
    @BindView(R.id.iv_fast_shop_collect)
    ImageView ivFastShopCollect;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.fast_shopCollapsing)
    CollapsingToolbarLayout fastShopCollapsing;
    @BindView(R.id.iv_KG_shopPicture)
    ImageView ivKGShopPicture;
    @BindView(R.id.it_KG_shopName)
    TextView itKGShopName;

    @BindView(R.id.tv_announcement)
    TextView tvAnnouncement;
    @BindView(R.id.tv_DeliverType)
    TextView tvDeliverType;
    @BindView(R.id.ll_particulars)
    LinearLayout llParticulars;
    @BindView(R.id.tv_fast_shop_title)
    TextView tvFastShopTitle;
    @BindView(R.id.fast_shop_viewpager)
    ViewPager fastShopViewpager;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_particulars)
    TextView tvParticulars;
    @BindView(R.id.slidinglayout)
    TabLayout slidinglayout;
    @BindView(R.id.tv_shop_details_shopping_cart_number)
    TextView tvShopDetailsShoppingCartNumber;
    @BindView(R.id.tv_shop_details_go_pay)
    TextView tvShopDetailsGoPay;
    @BindView(R.id.iv_shopping_cart)
    ImageView ivShoppingCart;
    @BindView(R.id.tv_shopping_cart_number)
    TextView tvShoppingCartNumber;
    /**
     * Declared without a binding and not assigned in this class; the bar that slides in and out is
     * shopCartMain.
     */
    RelativeLayout rl;
    @BindView(R.id.rl)
    RelativeLayout shopCartMain;
    @BindView(R.id.iv_four_price_shop_collect)
    ImageView ivFastShopSearchreturn;
    private ErrorLoadingView mErrorLoadingView;
    private ViewGroup anim_mask_layout;
    private int mSeq;
    private int mType;
    private String mShopName;
    private String mPicture_Url;
    private String mAnnouncement;
    private String mUserName;
    /**
     * Set to true by the collect and uncollect replies and returned in the result intent under the
     * key "collection".
     */
    public static boolean collection;
    /**
     * Collect state of the shop: 0 means not collected and 1 means collected. It picks the header
     * icon and whether a click saves or deletes, and it is returned in the result intent under
     * "att".
     */
    public static int att;
    private int toolHight, height;
    /**
     * Set to the running instance in initView and cleared in onDestroy only when it still points
     * to this instance, so a newer instance is not cleared by an older one being destroyed.
     */
    public static CommodityDetailsActivity activity;
    private PromptDialog mPromptDialog;
    private ViewTreeObserver vto;
    private boolean hasMeasured = false;
    private LinearLayout in_shopdetails;
    private ChangeTotalpriceImpl changeTotalprice;
    private FastShopGoodsFragment goodsFragment;
    private FastShopCommentFragment commentFragment;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<CustomTypes> customTypes = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private FastShopTabFragmentAdapter tabFragmentAdapter;
    /**
     * When this equals 10, onResume reloads the cart. getCartDataFrom resets it to 0, so each such
     * signal triggers one reload.
     */
    public static int Login;
    /**
     * Total review count from the review query, shown in the second tab title.
     */
    public static int count;
    /**
     * Sent as the comFrom parameter of the cart listing query.
     */
    private int mComFrom = 1;
    /**
     * Cart of the current shop from the last cart reply. It is null until that reply arrives and
     * is reset to null in onDestroy. The pay button and the cart dialog are only wired or shown
     * while it is non-null.
     */
    public static FastShopShoppingData shoppingData;
    private double lng;
    private double lat;
    private String DeliverType;
    private TextView mTvActiviyt;
    /**
     * One map reused by both collect requests; it is cleared before each use so parameters from
     * the previous request do not carry over.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Caller-supplied origin tag. The value "BH" makes the pay button start settlement without
     * waiting for a result.
     */
    private String isFrom;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_details_fast_shop;
    }

    @Override
    protected void initView() {
        // Published before any request is sent, so the static reference is in place when replies
        // arrive.
        activity = this;
        isFrom = getIntent().getStringExtra("isFrom");
        mPromptDialog = new PromptDialog(this);
        // The loading dialog stays up until the first reply or failure reaches mHandler.
        mPromptDialog.showLoading("加载数据中...");
        ivShare = (ImageView) findViewById(R.id.iv_share);
        mErrorLoadingView = (ErrorLoadingView) findViewById(R.id.errorloadingview);
        tvFastShopTitle = (TextView) findViewById(R.id.tv_fast_shop_title);
        itKGShopName = (TextView) findViewById(R.id.it_KG_shopName);
        tvDeliverType = (TextView) findViewById(R.id.tv_DeliverType);
        tvAnnouncement = (TextView) findViewById(R.id.tv_announcement);
        fastShopViewpager = (ViewPager) findViewById(R.id.fast_shop_viewpager);
        tvFastShopNavigation = (TextView) findViewById(R.id.tv_fast_shop_navigation);
        tvShopDetailsGoPay = (TextView) findViewById(R.id.tv_shop_details_go_pay);
        ivFastShopCollect = (ImageView) findViewById(R.id.iv_fast_shop_collect);
        in_shopdetails = (LinearLayout) findViewById(R.id.in_shopdetails);
        mTvActiviyt = (TextView) findViewById(R.id.tv_shop_activity);
        mTvActiviyt.setVisibility(View.VISIBLE);
        mTvActiviyt.setText("优惠活动:");
        // The shop sequence number; -1 when the caller passed none. Every request URL and every
        // child screen is keyed by it.
        mSeq = getIntent().getIntExtra("seq", -1);
        // A type of 1 opens the review tab first and makes the details link finish this screen.
        mType = getIntent().getIntExtra("type", -1);
        vto = fastShopCollapsing.getViewTreeObserver();
        vto = fastShopToolbar.getViewTreeObserver();
        // Built over the four footer views so that other components holding it can update the
        // count, price, pay button and cart icon.
        changeTotalprice = new ChangeTotalpriceImpl(tvShopDetailsShoppingCartNumber, tvShoppingCartNumber, tvShopDetailsGoPay, ivShoppingCart);
        setListener();
        setCollsapsing();
        goodsFragment = new FastShopGoodsFragment();
        commentFragment = new FastShopCommentFragment();
        mFragments.add(goodsFragment);
        mFragments.add(commentFragment);
        // Starts the load chain. The shop and cart queries only run after this reply, because its
        // success branch calls getData.
        getEvate();
    }

    private void getEvate() {
        // pageSize=1 keeps the reply small; only the total review count is read from it.
        String url = "http://api.example:92/localQuickPurchase/evaMongo/queryEVASeq?" + "seq=" + mSeq + "&pageIndex=1&pageSize=1&eva=1";
        OkhttpHelper.getInstance().doGetRequest(1, url, mHandler);
    }

    @Override
    protected void initData() {
        // Clears the adapter's shared static map so state from an earlier visit to a shop is not
        // reused.
        FastShopPersonAdapter.map.clear();
    }

    /**
     * Builds the goods and review tabs once the shop reply has supplied customTypes, and then
     * loads the cart. It runs again each time a shop reply succeeds.
     */
    private void setViewPage() {
        try {
            // mTitles must already hold the two titles added by the review reply, because the tab
            // layout reads them from this adapter.
            tabFragmentAdapter = new FastShopTabFragmentAdapter(getSupportFragmentManager(), mFragments, mTitles);
            LogUtils.e("---dbg2---", "customTypes=" + customTypes);
            // The goods fragment gets the shop's categories and the footer updater before the
            // adapter attaches it.
            goodsFragment.setCustomType(mSeq, customTypes, changeTotalprice);
            commentFragment.setEcaluate(mSeq);
            fastShopViewpager.setAdapter(tabFragmentAdapter);
            slidinglayout.setupWithViewPager(fastShopViewpager);
            fastShopViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                // Page 0 (goods) slides the cart bar in and page 1 (reviews) slides it out, by a
                // distance equal to the bar's measured height.
                @Override
                public void onPageSelected(int position) {
                    switch (position) {
                        case 0:
                            shopCartMain.startAnimation(AnimationUtil.createInAnimation(CommodityDetailsActivity.this,
                                    shopCartMain.getMeasuredHeight()));
                            break;
                        case 1:
                            shopCartMain.startAnimation(AnimationUtil.createOutAnimation(CommodityDetailsActivity.this,
                                    shopCartMain.getMeasuredHeight()));
                            break;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Opens the review tab directly when the screen was launched with type 1.
            if (mType == 1) {
                fastShopViewpager.setCurrentItem(1);
            }
            // The cart is requested only after the pager exists, so the goods fragment can be
            // notified when the cart reply arrives.
            getCartDataFrom();
        } catch (Exception e) {
            // Any failure while building the pager is only printed; the header stays filled and
            // the cart is not requested.
            e.printStackTrace();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the cart only when another screen has raised the shared Login flag to 10.
        if (Login == 10) {
            getCartDataFrom();
        }
        // Refreshes the footer and the goods header from the cached cart, for example after the
        // cart dialog or another screen changed quantities.
        if (shoppingData != null) {
            changeTotalprice.shopChangeTotalPrice(shoppingData.getShoppingCarts().getTotalPrice(shoppingData), shoppingData.getShoppingCarts().getBuyNum(shoppingData));
            goodsFragment.notyfyHeaderAdapter();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the settlement screen started from the pay button. RESULT_OK from it
        // leads to a reload of the shop and cart, and the local quantities are reset.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                getData();
                getCartDataFrom();
                // The footer is greyed out at once; the cart reply started above repaints it if
                // the server still reports items.
                setCartState();
                // Every item in the cached cart is set back to quantity 0, and the goods list is
                // then redrawn so its counters show 0 without waiting for the reload.
                for (int i = 0; i < shoppingData.getShoppingCarts().getItemsList().size(); i++) {
                    FastShopItemsList fastShopItemsList = (FastShopItemsList) shoppingData.getShoppingCarts().getItemsList().get(i);
                    fastShopItemsList.setQuantity(0);
                }
                FastShopGoodsFragment.mPersonAdapter.notifyDataSetChanged();
            }
        }
    }

    private void setListener() {
        mErrorLoadingView.setErrorLoadingCallBack(this);
        // The header return button does the same as the back key: it hands att and collection back
        // as the result and finishes.
        ivFastShopSearchreturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent();
                mIntent.putExtra("att", att);
                mIntent.putExtra("collection", collection);
                setResult(RESULT_OK, mIntent);
                finish();
            }
        });
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Measures toolbar and header heights only while hasMeasured is true; the method
                // returns true so the frame is still drawn.
                if (hasMeasured) {
                    toolHight = fastShopToolbar.getMeasuredHeight();
                    height = fastShopCollapsing.getMeasuredHeight();
                    hasMeasured = true;
                }
                return true;
            }
        });
        // The header's detail block and the toolbar title swap as the app bar moves. Fully
        // expanded shows the block at full opacity, fully collapsed shows only the shop name in
        // the toolbar, and any state in between keeps the block at half opacity with the title
        // hidden.
        fastShoPappbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                appBarLayout.getTotalScrollRange();//弹性空间
                if (state == State.EXPANDED) {
                    //展开状态
                    in_shopdetails.setVisibility(View.VISIBLE);
                    tvFastShopTitle.setVisibility(View.GONE);
                    in_shopdetails.setAlpha(1.0f);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    tvFastShopTitle.setVisibility(View.VISIBLE);
                    in_shopdetails.setVisibility(View.GONE);
                } else {
                    //中间状态
                    tvFastShopTitle.setVisibility(View.GONE);
                    in_shopdetails.setVisibility(View.VISIBLE);
                    in_shopdetails.setAlpha(0.5f);
                }
            }
        });
        // Opens the shop's business-details screen. When the screen was launched with type 1, it
        // also finishes so the back stack does not keep both screens.
        llParticulars.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommodityDetailsActivity.this, FastShopBusinessDeatilsActivity.class);
                intent.putExtra("seq", mSeq);
                startActivity(intent);
                if (mType == 1)
                    finish();
            }
        });
    }

    /**
     * Lists the cart for this shop as request 0, but only when logged in; otherwise nothing is
     * sent and the footer keeps its state.
     */
    private void getCartDataFrom() {
        if (LoginUtil.getIsLogin()) {
            String username = LoginUtil.getUsername(mContext);
            // The account name is used when it is set; otherwise the phone number stands in as the
            // user name for this and later requests.
            if (!TextUtils.isEmpty(username)) {
                mUserName = username;
            } else {
                mUserName = LoginUtil.getMobile(mContext);
            }
            int seq = mSeq;
            // Clears the reload flag that onResume checks.
            Login = 0;
            String url = "http://api.example:92/localQuickPurchase/shoppingCartMongo/listCart?" + "userName=" + mUserName + "&" + "seq=" + seq + "&comFrom=" + mComFrom;
            OkhttpHelper.getInstance().doGetRequest(0, url, mHandler);
        }
    }

    /**
     * One callback serves every request on this screen. requestId picks the branch: 0 is the cart,
     * 1 the reviews, 2 the shop details, 3 collect and 4 uncollect. Each branch is a separate if,
     * so only the matching one runs.
     */
    ResponseHandler mHandler = new ResponseHandler(new CallBack() {
        private List<AvaluateBast.AvaluateData.EvaList> mEvaList = new ArrayList<>();
        private AvaluateBast.AvaluateData mAvaluateData;
        @Override
        public void onExecuteSSuccess(int requestId, String result) {
            try {
                // Any reply, whatever its id, removes the loading dialog and hides the error view.
                if (mPromptDialog != null)
                    mPromptDialog.dismiss();
                mErrorLoadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                if (requestId == 0) {
                    // A non-200 code leaves the footer and the cached cart unchanged.
                    ShoppingCatInIf scii = new Gson().fromJson(result, ShoppingCatInIf.class);
                    if (scii.getCode() == 200) {
                        shoppingData = scii.getData();
                        // The red cart icon is set as soon as the cart holds any item lines,
                        // before the quantity check below.
                        if (shoppingData.getShoppingCarts().getItemsList().size() > 0) {
                            ivShoppingCart.setImageResource(R.mipmap.red_shopping_cart);
                        }
                        // Wires the pay button now that shoppingData is non-null.
                        setPopupListener();
                        try {
                            goodsFragment.notyfyHeaderAdapter();
                            // With a positive quantity the footer shows the count badge, a red pay
                            // button and the total. For example, a total of 12.5 is formatted as
                            // "12.50" and then styled by setPriceText. A quantity of 0 greys the
                            // footer instead.
                            if (shoppingData.getShoppingCarts().getBuyNum(shoppingData) > 0) {
                                tvShoppingCartNumber.setText(String.valueOf(shoppingData.getShoppingCarts().getBuyNum(shoppingData)));
                                tvShoppingCartNumber.setVisibility(View.VISIBLE);
                                tvShopDetailsGoPay.setBackgroundColor(Color.parseColor("#E43A3D"));
                                DecimalFormat df = new DecimalFormat("0.00");
                                String s1 = df.format(shoppingData.getShoppingCarts().getTotalPrice(shoppingData));
                                tvShopDetailsShoppingCartNumber.setText(setPriceText(s1));
                                tvShopDetailsShoppingCartNumber.setTextColor(Color.parseColor("#FFFFFF"));
                                ivShoppingCart.setImageResource(R.mipmap.red_shopping_cart);
                                ivShoppingCart.setClickable(true);
                                tvShopDetailsGoPay.setClickable(true);
                            } else {
                                setCartState();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The review reply provides the total count for the second tab title and then
                // starts the shop query. A non-200 code stops the chain here and the loading
                // dialog is already gone.
                if (requestId == 1) {
                    AvaluateBast mAvaluateBast = new Gson().fromJson(result, AvaluateBast.class);
                    if (mAvaluateBast.getCode() == 200) {
                        mAvaluateData = mAvaluateBast.getData();
                        mEvaList = mAvaluateBast.getData().getEvaList();
                        count = mAvaluateData.getAllEvaSize();
                        // Titles are appended, not replaced, so this branch assumes one review
                        // reply per screen instance.
                        mTitles.add("商品");
                        mTitles.add("评价" + "(" + count + ")");
                        getData();
                    }
                }
                // The shop reply fills all the header fields and listeners and then builds the
                // pager. A non-200 code shows the data-list error view instead.
                if (requestId == 2) {
                    BusinessDetailsInFo businessDetailsInFo = new Gson().fromJson(result, BusinessDetailsInFo.class);
                    if (businessDetailsInFo.getCode() == 200) {
                        mShopName = businessDetailsInFo.getData().getShopInfo().getShopName();
                        mPicture_Url = businessDetailsInFo.getData().getShopInfo().getShopHeadImgPath();
                        mAnnouncement = businessDetailsInFo.getData().getShopInfo().getAnnouncement();
                        att = businessDetailsInFo.getData().getAtt();
                        lng = businessDetailsInFo.getData().getShopInfo().getLng();
                        lat = businessDetailsInFo.getData().getShopInfo().getLat();
                        DeliverType = businessDetailsInFo.getData().getShopInfo().getDeliverType();
                        String activityInfo = businessDetailsInFo.getData().getActivityInfo();
                        // att chooses the header icon: 0 shows the not-collected image and 1 the
                        // collected one.
                        if (att == 0) {
                            ivFastShopCollect.setImageResource(R.mipmap.fast_shop_funjin_item_shouchuang);
                        } else if (att == 1) {
                            ivFastShopCollect.setImageResource(R.mipmap.fast_shop_huanxin);
                        }
                        RequestInfo mRequestInfo = RequestInfo.getRequestInfo();
                        // The click reads att when it happens, so it follows later toggles by the
                        // id 3 and id 4 replies. 0 posts a save (id 3) and any other value posts a
                        // delete (id 4).
                        ivFastShopCollect.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (att == 0) {
                                    mRequestInfo.setUrl("http://api.example:92/localQuickPurchase/attention/saveAttention?");//添加收藏
                                    map.clear();
                                    map.put("userName", mUserName);
                                    map.put("seq", mSeq);
                                    mRequestInfo.setParams(map);
                                    OkhttpHelper.getInstance().doPostRequestToJson(3, mRequestInfo, mHandler);
                                } else {
                                    mRequestInfo.setUrl("http://api.example:92/localQuickPurchase/attention/deleteBySeq?");//取消收藏
                                    map.clear();
                                    map.put("userName", mUserName);
                                    map.put("seq", mSeq);
                                    mRequestInfo.setParams(map);
                                    OkhttpHelper.getInstance().doPostRequestToJson(4, mRequestInfo, mHandler);
                                }
                            }
                        });
                        customTypes = businessDetailsInFo.getData().getCustomTypes();
                        // A shop with no categories sends the user to the business-details screen
                        // and finishes this one. Execution still continues below, so the header is
                        // filled and the pager is built.
                        if (customTypes.size() == 0) {
                            Intent intent = new Intent(CommodityDetailsActivity.this, FastShopBusinessDeatilsActivity.class);
                            intent.putExtra("seq", mSeq);
                            startActivity(intent);
                            CommodityDetailsActivity.this.finish();
                        }
                        LogUtils.e("---dbg3---", "customTypes=" + customTypes);
                        // Starts navigation from the device's stored location to the shop's
                        // coordinates from this reply. Exceptions are only printed.
                        tvFastShopNavigation.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    double startLat = LocationDataUtil.getLatitude(mContext);
                                    double startLon = LocationDataUtil.getLongitude(mContext);
                                    // When either stored coordinate is 0, the values are read
                                    // again as text and parsed only if that text is neither empty
                                    // nor "null".
                                    if (startLat == 0 || startLon == 0) {
                                        String startLatTemp = LocationDataUtil.getLatitude(mContext) + "";
                                        String startLonTemp = LocationDataUtil.getLongitude(mContext) + "";
                                        if (!"".equals(startLatTemp) && !"null".equals(startLatTemp) && !"".equals(startLonTemp) && !"null".equals(startLonTemp)) {
                                            startLat = Double.parseDouble(startLatTemp);
                                            startLon = Double.parseDouble(startLonTemp);
                                        }
                                    }
                                    Intent intent = new Intent(CommodityDetailsActivity.this, NaviActivity.class);
                                    intent.putExtra("endLon", lng);
                                    intent.putExtra("endLat", lat);
                                    intent.putExtra("startLat", startLat);
                                    intent.putExtra("startLng", startLon);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                        // Empty activity, delivery type or announcement text falls back to a fixed
                        // default string, so these views never keep their layout text.
                        if (!TextUtils.isEmpty(activityInfo)) {
                            mTvActiviyt.setText("优惠活动: " + activityInfo);
                        } else {
                            mTvActiviyt.setText("优惠活动: " + "暂无活动 ");
                        }
                        if (!TextUtils.isEmpty(DeliverType)) {
                            tvDeliverType.setText(DeliverType);
                        } else {
                            tvDeliverType.setText("自提");
                        }
                        if (!TextUtils.isEmpty(mAnnouncement)) {
                            tvAnnouncement.setText("公告：" + mAnnouncement);
                        } else {
                            tvAnnouncement.setText("公告：" + "暂无公告");
                        }
                        // An empty shop name leaves both the header name and the toolbar title
                        // unchanged.
                        if (!TextUtils.isEmpty(mShopName)) {
                            itKGShopName.setText(mShopName);
                            tvFastShopTitle.setText(mShopName);
                        }
                        // The share link and image use this shop's seq and header image URL.
                        ivShare.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                umengShare.activity = CommodityDetailsActivity.this;
                                UMHelper.Instance().startShare(CommodityDetailsActivity.this, "让生活更简单，让生意更简单。", mShopName, "http://api.example:92/localQuickPurchase/generalStore/html/shoppingpage.jsp?seq=" + mSeq, mPicture_Url);
                            }
                        });
                        // The no_image resource shows while loading and on failure, including a
                        // null URL.
                        Glide.with(mContext)
                                .load(mPicture_Url)
                                .placeholder(R.mipmap.no_image)
                                .error(R.mipmap.no_image)
                                .crossFade()
                                .into(ivKGShopPicture);
                        // Building the pager here means that every successful shop reply,
                        // including the reload after checkout, also requests the cart again.
                        setViewPage();

                    } else {
                        mErrorLoadingView.setVisibility(View.VISIBLE);
                        mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                    }
                }
                // Both collect replies update the icon and att whatever code comes back. A code of
                // 200 or 300 only changes the toast; any other code shows no toast.
                if (requestId == 3) {
                    Gson mGson = new Gson();
                    FuJinCollectRoot collectRoot = mGson.fromJson(result, FuJinCollectRoot.class);
                    if (collectRoot.getCode() == 200) {
                        ToastUtils.makeText(mContext, "收藏成功");
                    } else if (collectRoot.getCode() == 300) {
                        ToastUtils.makeText(mContext, "请勿重复收藏");
                    }
                    ivFastShopCollect.setImageResource(R.mipmap.fast_shop_huanxin);
                    att = 1;
                    collection=true;
                }
                // Mirror of the collect branch: the icon returns to not-collected, att becomes 0,
                // and collection is set to true as well.
                if (requestId == 4) {
                    Gson mGson = new Gson();
                    FuJinCollectRoot collectRoot = mGson.fromJson(result, FuJinCollectRoot.class);
                    if (collectRoot.getCode() == 200) {
                        ToastUtils.makeText(mContext, "取消收藏成功");
                    } else if (collectRoot.getCode() == 300) {
                        ToastUtils.makeText(mContext, "请勿取消重复收藏");
                    }
                    ivFastShopCollect.setImageResource(R.mipmap.fast_shop_funjin_item_shouchuang);
                    att = 0;
                    collection=true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A server-side failure and a transport failure (below) are handled the same way: the
        // dialog is dismissed and the data error view is shown.
        @Override
        public void onExecuteFail(int requestId, String result) {
            if (mPromptDialog != null)
                mPromptDialog.dismiss();
            mErrorLoadingView.setVisibility(View.VISIBLE);
            mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
        }

        @Override
        public void onDownloading(int progress) {

        }

        @Override
        public void onOkhttpFail(int requestId, String result) {
            if (mPromptDialog != null)
                mPromptDialog.dismiss();
            mErrorLoadingView.setVisibility(View.VISIBLE);
            mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);

        }

    });

    /**
     * Grey, disabled footer for an empty cart. It is used for a zero quantity and right after
     * checkout returns.
     */
    private void setCartState() {
        tvShoppingCartNumber.setVisibility(View.GONE);
        tvShopDetailsGoPay.setBackgroundColor(Color.parseColor("#666666"));
        tvShopDetailsShoppingCartNumber.setText("未选购商品");
        tvShopDetailsShoppingCartNumber.setTextColor(Color.parseColor("#CCCCCC"));
        ivShoppingCart.setImageResource(R.mipmap.fast_shopping_cart);
        ivShoppingCart.setClickable(false);
        tvShopDetailsGoPay.setClickable(false);
    }

    /**
     * Prefixes a space and a yuan sign, then enlarges everything from index 2 up to the last two
     * characters by 1.3 times. For "12.50" the text is " ¥12.50" of length 7, so the span covers
     * indexes 2 to 5, which is "12."; the sign and the last two decimals keep their normal size.
     * The input is expected to have two decimals, as DecimalFormat "0.00" produces.
     */
    private Spannable setPriceText(String s) {
        Spannable spannable = new SpannableString(" " + "\u00a5" + s);
        spannable.setSpan(new RelativeSizeSpan(1.3f), 2, spannable.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    protected void onDestroy() {
        // The static activity reference is cleared only if it still points here.
        mHandler.setmCallback(mHandler);
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
        // Static cart data and the adapter's shared map are cleared so the next shop screen starts
        // empty.
        shoppingData = null;
        FastShopPersonAdapter.map.clear();
    }

    private void setCollsapsing() {
        fastShopCollapsing.setStatusBarScrimColor(2285861);
    }

    /**
     * The pay button is only wired once cart data exists. The cart icon listener is set on every
     * call, but showCart itself does nothing while shoppingData is null.
     */
    private void setPopupListener() {
        if (shoppingData != null) {
            tvShopDetailsGoPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CommodityDetailsActivity.this, FastShopOrderEttlementActivity.class);
                    Bundle bundle = new Bundle();
                    // Settlement receives the whole cached cart together with the shop's seq and
                    // coordinates.
                    bundle.putSerializable("shoppingData", shoppingData);
                    bundle.putString("seq", mSeq + "");
                    bundle.putDouble("lng", lng);
                    bundle.putDouble("lat", lat);
                    intent.putExtras(bundle);
                    // Only the "BH" origin starts settlement without expecting a result; it
                    // redraws the goods list right away. Every other case, including a missing
                    // isFrom, waits for request code 100 so onActivityResult can reset the cart.
                    if (ValidateUtils.isValidate(isFrom)) {
                        if ("BH".equals(isFrom)) {
                            intent.putExtra("isFrom", "BH");
                            startActivity(intent);
                            FastShopGoodsFragment.mPersonAdapter.notifyDataSetChanged();
                        } else {
                            CommodityDetailsActivity.this.startActivityForResult(intent, 100);
                        }
                    } else {
                        CommodityDetailsActivity.this.startActivityForResult(intent, 100);
                    }

                }
            });
        }
        ivShoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCart(v);
            }
        });
    }

    private void showCart(View view) {
        if (shoppingData != null) {
            // The dialog gets the footer updater so changes made inside it appear in the footer.
            FastShopShopCartDialog shopCartDialog = new FastShopShopCartDialog(this, mSeq, changeTotalprice, lng, lat, R.style.cartdialog);
            shopCartDialog.getWindow();
            shopCartDialog.setCanceledOnTouchOutside(true);
            shopCartDialog.setCancelable(true);
            shopCartDialog.show();
        }
    }

    /**
     * Requests the shop details as id 2. The collect icon is shown only when logged in.
     */
    private void getData() {
        if (LoginUtil.getIsLogin()) {
            String username = LoginUtil.getUsername(mContext);
            if (!TextUtils.isEmpty(username)) {
                mUserName = username;
            } else {
                mUserName = LoginUtil.getMobile(mContext);
            }
            ivFastShopCollect.setVisibility(View.VISIBLE);
        } else {
            ivFastShopCollect.setVisibility(View.GONE);
        }
        // If no login has happened yet, mUserName is still null, and string concatenation writes
        // the text "null" into the query.
        String url = "http://api.example:92/localQuickPurchase/goodsMongo/queryByShopIdMP?" + "seq=" + mSeq + "&userName=" + mUserName;
        LogUtils.e("------dbg-------", "url=" + url);
        OkhttpHelper.getInstance().doGetRequest(2, url, mHandler);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns the collect state as the result, the same way as the header return button, and
        // consumes the key by finishing here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent mIntent = new Intent();
            mIntent.putExtra("att", att);
            mIntent.putExtra("collection", collection);
            setResult(RESULT_OK, mIntent);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Flies a copy of an item from a start point in the window down toward the cart badge. The
     * view is placed in a new full-screen overlay at the start point. X then moves linearly to 60
     * px from the window's left edge: with a start x of 500, endX is -440. Y moves with
     * acceleration down to the badge's y, so the path curves. Both moves take 400 ms. v must have
     * no parent yet, because addView throws otherwise.
     */
    public void setAnim(final View v, int[] start_location) {
        anim_mask_layout = null;
        anim_mask_layout = createAnimLayout();
        anim_mask_layout.addView(v);
        View view = addViewToAnimLayout(anim_mask_layout, v,
                start_location);
        final int[] end_location = new int[2];
        tvShoppingCartNumber.getLocationInWindow(end_location);
        int endX = 0 - start_location[0] + 60;
        int endY = end_location[1] - start_location[1];
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);
        translateAnimationX.setFillAfter(true);
        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);
        translateAnimationY.setFillAfter(true);
        // false means each child keeps its own interpolator, so X moves linearly while Y
        // accelerates.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        set.setDuration(400);
        view.startAnimation(set);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // The view is hidden when the flight ends, but it stays inside its overlay.
                v.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Adds a transparent, full-size LinearLayout to the window's decor view, with a fixed id, so
     * animated views can be drawn above all the content.
     */
    private ViewGroup createAnimLayout() {
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(Integer.MAX_VALUE - 1);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * Places the view at the given window coordinates through its left and top margins inside the
     * overlay, and returns the same view.
     */
    private View addViewToAnimLayout(final ViewGroup parent, final View view,
                                     int[] location) {
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

    @Override
    public void OnClickListener() {
        getCartDataFrom();
    }
}
