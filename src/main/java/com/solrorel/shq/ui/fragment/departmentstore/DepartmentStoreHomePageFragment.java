/*
 * Drives the flash-shopping home screen: it resolves a location, shows a header row with the
 * address and hot keywords, and fills two sections, hot goods and paged nearby goods, from two
 * POST requests. initView reads the location and wires the views. initData builds the two section
 * beans and sends both requests. The shared mHandler routes each response by its request code into
 * those beans and asks the adapter to redraw item 1 or 2. Pull-to-refresh, load-more, a newly
 * picked address and item clicks all lead back to the two request methods, which share pageIndex,
 * the nearby list and the refreshing flag on the second section bean.
 */
package com.solrorel.shq.ui.fragment.departmentstore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.cate.CateHomeKeyWordAdapter;
import com.solrorel.shq.adapter.departmentstore.FastShoppingHomePageAdapter;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.cate.CateHomeKeyWordDataBean;
import com.solrorel.shq.bean.departmentstore.FastShoppingHomeTypeBean;
import com.solrorel.shq.bean.departmentstore.FastShoppingNearbyGoods;
import com.solrorel.shq.bean.departmentstore.FastShoppingNearbyGoodsRoot;
import com.solrorel.shq.bean.fastshopping.GuessYouLikeBean;
import com.solrorel.shq.bean.fastshopping.GuessYouLikeGoods;
import com.solrorel.shq.bean.fastshopping.GuessYouLikeRoot;
import com.solrorel.shq.bean.map.LocationData;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.inters.OnClickHomeShopListener;
import com.solrorel.shq.ui.activity.departmentstore.DepartmentStoreMainActivity;
import com.solrorel.shq.ui.activity.departmentstore.DepartmentstoreOrderSuccessImageViewActivity;
import com.solrorel.shq.ui.activity.departmentstore.FastShoppingGoodsDeatilsActivity;
import com.solrorel.shq.ui.activity.search.SearchClassActivity;
import com.solrorel.shq.ui.activity.search.SeatchGoodsOrShopsListActivity;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.SharedPreferencesHelper;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.utils.map.LocationUtil;
import com.solrorel.shq.widget.RecyclerRefreshLayout;
import com.solrorel.shq.widget.autoScrollViewPager.viewPagerIndicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 闪购的首页的Fragment
 */

public class DepartmentStoreHomePageFragment extends BaseFragment implements BaseRecyclerAdapter.OnLoadingHeaderCallBack, RecyclerRefreshLayout.SuperRefreshLayoutListener, OnClickHomeShopListener {

    private LinearLayout ll_fast_shop_search;
    private RecyclerView fast_shop_home_page_vecycler_view;
    private RecyclerRefreshLayout rrl_refresh_fast_shop_home;
    private RelativeLayout rl_search_home_page;
    private FloatingActionButton btn_top;
    private LinearLayout ll_home_page_address;
    private LinearLayoutManager layoutManager;

    private Handler handler;
    private FastShoppingHomePageAdapter myFastShopHomePageAdapter;
    /**
     * Coordinates are kept as strings built by concatenating with "", so they go into the request
     * JSON as strings. onActivityResult parses them back with Double.valueOf.
     */
    private String lat;
    private String lng;
    private String addressName;
    private String mobile;

    /**
     * Always holds two beans after initData. Index 0 receives the guess-you-like goods. Index 1
     * receives the nearby goods and also carries the refreshing flag that the guess-you-like
     * response handler reads.
     */
    private List<FastShoppingHomeTypeBean> mFastShopHomeTypeBeen = new ArrayList<>();
    private List<GuessYouLikeGoods> mGuessYouLikeGoodses = new ArrayList<>();//猜你喜欢集合
    private List<FastShoppingNearbyGoods> mNearbyShopBeanList = new ArrayList<>();//附近商品集合

    public static boolean isCollection = true;
    public static String collectionShopSeq;// 店铺的seq

    /**
     * These constants serve both as request codes passed to OkhttpHelper and as the flag values
     * received in onClickItemListener.
     */
    private static final int GUESS_YOU_LIKE = 0;//猜你喜欢
    private static final int NEARBY_GOODS = 1;//附近商品
    /**
     * The page number sent with the nearby request starts at 1. It is reset to 1 on refresh or
     * address change and incremented on each load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private TextView tv_address_txt_bdkg;
    private CateHomeKeyWordAdapter cateHomeKeyWordAdapter;
    private int[] imageResIds = new int[]{
            R.mipmap.fast_banana01,
            R.mipmap.fast_banana02,
            R.mipmap.fast_banana03,
            R.mipmap.fast_banana04};

    private List<CateHomeKeyWordDataBean> keyWorddata = new ArrayList<>();
    private String[] keyWord = new String[]{"苹果", "蛋糕", "榴莲披萨", "蔬菜", "电器", "手机", "电脑"};


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page_fast_shop;
    }

    @Override
    protected void initView(View view) {
        // Latitude is read before the branch. When no location has been saved yet, it is read
        // again after LocationUtil.start is called.
        lat = "" + LocationDataUtil.getLatitude(getActivity());
        // A null result means no LocationData has been saved in preferences yet, so location
        // lookup is started first.
        if (SharedPreferencesHelper.load(getActivity(), LocationData.class) == null) {
            LocationUtil.start(getActivity());
            lat = "" + LocationDataUtil.getLatitude(getActivity());
            lng = "" + LocationDataUtil.getLongitude(getActivity());
            // The address shown in the header falls back to getAddrStr when getAddressName is
            // empty.
            if (TextUtils.isEmpty(LocationDataUtil.getAddressName(getActivity()))) {
                addressName = LocationDataUtil.getAddrStr(getActivity());
            } else {
                addressName = LocationDataUtil.getAddressName(getActivity());
            }
        } else {
            lng = "" + LocationDataUtil.getLongitude(getActivity());
            if (TextUtils.isEmpty(LocationDataUtil.getAddressName(getActivity()))) {
                addressName = LocationDataUtil.getAddrStr(getActivity());
            } else {
                addressName = LocationDataUtil.getAddressName(getActivity());
            }
        }
        btn_top = (FloatingActionButton) view.findViewById(R.id.btn_top);
        btn_top.setOnClickListener(clickListener);
        rl_search_home_page = (RelativeLayout) view.findViewById(R.id.rl_search_home_page);
        ll_fast_shop_search = (LinearLayout) view.findViewById(R.id.ll_fast_shop_search);
        ll_fast_shop_search.setOnClickListener(clickListener);
        fast_shop_home_page_vecycler_view = (RecyclerView) view.findViewById(R.id.recyclerview);
        rrl_refresh_fast_shop_home = (RecyclerRefreshLayout) view.findViewById(R.id.rrl_refresh_fast_shop_home);
        // The spinner stays on until a nearby-goods response or a failure callback calls
        // onComplete.
        rrl_refresh_fast_shop_home.setRefreshing(true);
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        fast_shop_home_page_vecycler_view.setLayoutManager(layoutManager);
        myFastShopHomePageAdapter = new FastShoppingHomePageAdapter(getActivity());
        // The adapter calls back onCreateHeaderHolder and onBindHeaderHolder for the header row.
        // Item clicks arrive at onClickItemListener.
        myFastShopHomePageAdapter.setOnLoadingHeaderCallBack(this);
        myFastShopHomePageAdapter.setItemOnClickListener(this);
        fast_shop_home_page_vecycler_view.setAdapter(myFastShopHomePageAdapter);
        rrl_refresh_fast_shop_home.setSuperRefreshLayoutListener(this);
        fast_shop_home_page_vecycler_view.addOnScrollListener(mOnScrollListener);
        // Keyword beans are built before the header is bound, and onBindHeaderHolder copies them
        // into the keyword adapter.
        initKeyWordDatas();

        mobile = LoginUtil.getMobile(getActivity());
        // The mobile number is sent as userName in the guess-you-like request, and an empty string
        // stands for a user who is not logged in.
        if (TextUtils.isEmpty(mobile)) {
            mobile = "";
        }
    }

    /**
     * One bean is created per keyWord entry, in order, so an index into keyWorddata matches the
     * position of a keyword chip.
     */
    private void initKeyWordDatas() {
        for (int i = 0; i < keyWord.length; i++) {
            CateHomeKeyWordDataBean cateHomeKeyWordDataBean = new CateHomeKeyWordDataBean();
            cateHomeKeyWordDataBean.setKeywordName(keyWord[i]);
            keyWorddata.add(cateHomeKeyWordDataBean);
        }
    }

    @Override
    protected void initData() {
        // Two section beans are created with types 0 and 1. Afterwards only the first has flag
        // true and only the second has cutlineflag false.
        String[] titles = {"热销商品", "附近商品"};
        int[] types = {0, 1};
        for (int i = 0; i < 2; i++) {
            FastShoppingHomeTypeBean mFastShopHomeTypeBean = new FastShoppingHomeTypeBean();
            mFastShopHomeTypeBean.setTitle(titles[i]);
            mFastShopHomeTypeBean.setType(types[i]);
            mFastShopHomeTypeBean.setFlag(false);
            mFastShopHomeTypeBean.setCutlineflag(true);
            mFastShopHomeTypeBeen.add(mFastShopHomeTypeBean);
        }

        mFastShopHomeTypeBeen.get(0).setFlag(true);
        mFastShopHomeTypeBeen.get(1).setCutlineflag(false);
        // The success handler later redraws these two sections as adapter items 1 and 2.
        myFastShopHomePageAdapter.addAll(mFastShopHomeTypeBeen);

        // Both requests are sent at once, so their responses may arrive in either order. Each is
        // told apart by its request code.
        requestNearbyGoods();
        requestGuessYouLikeData();
    }

    /**
     * 附近商品
     */
    private void requestNearbyGoods() {
        Map<String, Object> params = new HashMap();
        params.put("lat", lat);//纬度
        params.put("lng", lng);//经度
        params.put("pageIndex", pageIndex);//页码
        params.put("pageSize", pageSize);//每页数量
        params.put("genreId", "");//空传入
        // NEARBY_GOODS is passed as the request code so that onExecuteSSuccess parses this
        // response as nearby goods.
        OkhttpHelper.getInstance().postString(NEARBY_GOODS, "http://shop.example:92/localQuickPurchase/goodsMongo/findBroundGoods", new Gson().toJson(params), mHandler);
    }


    /**
     * 猜你喜欢
     */
    private void requestGuessYouLikeData() {
        Map<String, Object> params = new HashMap();
        params.put("lat", lat);//纬度
        params.put("lng", lng);//经度
        //未登录时为空字符串
        params.put("userName", mobile);//用户名
        OkhttpHelper.getInstance().postString(GUESS_YOU_LIKE, "http://shop.example:92/localQuickPurchase/goodsMongo/guessYouLikeGoods", new Gson().toJson(params), mHandler);
    }


    /**
     * A single callback object serves both requests. Every branch below dispatches on requestCode.
     */
    ResponseHandler mHandler = new ResponseHandler(new CallBack() {

        @Override
        public void onDownloading(int progress) {
        }

        @Override
        public void onOkhttpFail(int requestCode, String error) {
            // A network failure for either request stops the refresh spinner before the toast is
            // shown.
            if (rrl_refresh_fast_shop_home != null) {
                rrl_refresh_fast_shop_home.onComplete();
            }
            ToastUtils.makeText(getActivity(), "网络连接失败,请检查网络状态!");
        }

        @Override
        public void onExecuteFail(int requestCode, String error) {
            // A server-side failure only stops the spinner, with no toast. Any exception thrown
            // while doing so is printed.
            try {
                rrl_refresh_fast_shop_home.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteSSuccess(int requestCode, String response) {
            try {
                // Every successful response, of either kind, enables load-more again.
                rrl_refresh_fast_shop_home.setCanLoadMore(true);
                Gson gson = new Gson();
                if (requestCode == GUESS_YOU_LIKE) {
                    GuessYouLikeRoot mGuessYouLikeRoot = gson.fromJson(response, GuessYouLikeRoot.class);
                    if (mGuessYouLikeRoot != null) {
                        int resultCode = mGuessYouLikeRoot.code;
                        if (resultCode == 200) {
                            // The list is cleared only when the second section bean is marked
                            // refreshing (pull-to-refresh, address change or flag 3). Otherwise
                            // new goods are appended to the current ones.
                            if (mFastShopHomeTypeBeen.get(1).isRefreshing()) {
                                mGuessYouLikeGoodses.clear();
                            }
                            List<GuessYouLikeBean> mGuessYouLikeList = mGuessYouLikeRoot.data;
                            for (GuessYouLikeBean bean : mGuessYouLikeList) {
                                // The shop name is copied onto each goods object so the goods
                                // alone carry it. A null shop or data list throws, and the catch
                                // block below reports "暂无数据".
                                bean.goods.shopName = bean.shop.shopName;
                                mGuessYouLikeGoodses.add(bean.goods);
                            }
                            mFastShopHomeTypeBeen.get(0).setmGuessYouLikeBeen(mGuessYouLikeGoodses);
                            // Only adapter item 1, the guess-you-like section, is redrawn.
                            myFastShopHomePageAdapter.updateItem(1);
                        } else {
                            ToastUtils.makeText(mContext, "暂无数据");
                        }
                    } else {
                        ToastUtils.makeText(mContext, "暂无数据");
                    }
                } else if (requestCode == NEARBY_GOODS) {
                    // The spinner is stopped before parsing, so it also stops on a non-200 code or
                    // on unparsable JSON.
                    rrl_refresh_fast_shop_home.onComplete();
                    FastShoppingNearbyGoodsRoot mFastShopNearbyRoot = gson.fromJson(response, FastShoppingNearbyGoodsRoot.class);
                    if (mFastShopNearbyRoot != null) {
                        int resultCode = mFastShopNearbyRoot.code;
                        if (resultCode == 200) {
                            List<FastShoppingNearbyGoods> mGoodses = mFastShopNearbyRoot.data;
                            if (mGoodses != null) {
                                // mNearbyShopBeanList accumulates every page since the last reset.
                                // Clicks with flag NEARBY_GOODS index into this list.
                                mNearbyShopBeanList.addAll(mGoodses);
                            }
                            if (mGoodses != null && mGoodses.size() > 0) {
                                // The section bean receives only the goods from this page, not the
                                // accumulated list.
                                mFastShopHomeTypeBeen.get(1).setmNearbyGoods(mGoodses);
                                myFastShopHomePageAdapter.updateItem(2);
                            } else {
                                mFastShopHomeTypeBeen.get(1).setmNearbyGoods(mGoodses);
                                myFastShopHomePageAdapter.updateItem(2);
                                // This branch runs only when the page is null or empty, so the
                                // condition is false and the adapter state is set to 1.
                                myFastShopHomePageAdapter.setState(mGoodses != null && mGoodses.size() >= pageSize ? 8 : 1, true);

                            }
                        } else {
                            ToastUtils.makeText(mContext, "暂无数据");
                        }
                    } else {
                        ToastUtils.makeText(mContext, "暂无数据");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.makeText(mContext, "暂无数据");
            }
        }

    });

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        // The keyword adapter is created here with this fragment as its click listener.
        // onBindHeaderHolder depends on it existing.
        cateHomeKeyWordAdapter = new CateHomeKeyWordAdapter(mContext);
        cateHomeKeyWordAdapter.setItemOnClickListener(this);
        View mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.fast_shop_home_page_rv_header_view, parent, false);
        return new RecyclerViewHolder(mHeaderView);
    }

    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {
        // The header layout carries more widgets than this screen uses. The carousel, its
        // indicator and three shortcut rows are hidden.
        final RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
        RecyclerView recyclerViewLeft = viewHolder.get(R.id.recycler_view_fast_shop_search_content);
        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        // Kept in a field so onActivityResult can show a newly picked address. It is only set once
        // the header has been bound.
        tv_address_txt_bdkg = viewHolder.getTextView(R.id.tv_address_txt_bdkg);
        tv_address_txt_bdkg.setOnClickListener(clickListener);
        tv_address_txt_bdkg.setText(addressName);
        viewHolder.get(R.id.fl_lun_bo).setVisibility(View.GONE);
        // The scroll listener uses the bottom of this row as its threshold, so it needs the header
        // to have been bound first.
        ll_home_page_address = (LinearLayout) viewHolder.get(R.id.ll_home_page_address);
        viewHolder.get(R.id.vp_fast_shop_carousel).setVisibility(View.GONE);
        CirclePageIndicator circlePageIndicator = (CirclePageIndicator) viewHolder.get(R.id.indicator);
        circlePageIndicator.setVisibility(View.GONE);
        // The keyword adapter is cleared before refilling so that rebinding the header does not
        // duplicate keyword chips.
        cateHomeKeyWordAdapter.clear();
        cateHomeKeyWordAdapter.addAll(keyWorddata);
        recyclerViewLeft.setAdapter(cateHomeKeyWordAdapter);

        viewHolder.get(R.id.ib_address_pic_bdkg).setOnClickListener(clickListener);

        viewHolder.get(R.id.ll_fast_shop_home_page_title_address_select).setOnClickListener(clickListener);

        viewHolder.getImageView(R.id.img_return_back).setOnClickListener(clickListener);

        viewHolder.get(R.id.ll_search_bdkg).setOnClickListener(clickListener);
        viewHolder.get(R.id.ll_shopping_mall).setVisibility(View.GONE);
        viewHolder.get(R.id.ll_famous_shop).setVisibility(View.GONE);
        viewHolder.get(R.id.ll_characteristic_merchant).setVisibility(View.GONE);
    }

    @Override
    public void onRefreshing() {
        // Setting the refreshing flag makes the next guess-you-like response replace its list
        // instead of appending to it.
        mFastShopHomeTypeBeen.get(1).setRefreshing(true);
        pageIndex = 1;
        rrl_refresh_fast_shop_home.setOnLoading(true);
        // The nearby list is cleared together with pageIndex = 1, so the response to the page-1
        // request starts the list again.
        mNearbyShopBeanList.clear();//下拉刷新集合数据清掉
        requestNearbyGoods();
        requestGuessYouLikeData();
    }

    @Override
    public void onLoadMore() {
        // 加载更多不用刷新第一个数据
        mFastShopHomeTypeBeen.get(1).setRefreshing(false);
        // For example, after the initial page 1, the first load-more requests page 2 and appends
        // its goods.
        pageIndex++;
        // The adapter state becomes 5 while the pull-to-refresh spinner is active, and 8
        // otherwise.
        myFastShopHomePageAdapter.setState(rrl_refresh_fast_shop_home.isRefreshing() ? 5 : 8, true);
        rrl_refresh_fast_shop_home.setCanLoadMore(true);
        // Only nearby goods are requested here. The call runs 500 ms later through postDelayed on
        // mHandler.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestNearbyGoods();
            }
        }, 500);
    }

    /**
     * 点击Item的回调
     *
     * @param flag     0为猜你喜欢,1为附近商品,3为刷新猜你喜欢,-1为热门关键字
     * @param childPos 点击的位置
     */
    @Override
    public void onClickItemListener(int flag, int childPos) {
        // The bundle is filled only in the keyword case.
        Bundle bundles = new Bundle();
        switch (flag) {
            case GUESS_YOU_LIKE://猜你喜欢
                // childPos indexes mGuessYouLikeGoodses. The seq is turned into a string by
                // concatenation.
                startIntentDeatils(mGuessYouLikeGoodses.get(childPos).seq + "", mGuessYouLikeGoodses.get(childPos).goodsId);
                break;
            case NEARBY_GOODS://附近商品
                // The size check covers only an empty list. childPos is otherwise used directly as
                // an index into the accumulated nearby list.
                if (mNearbyShopBeanList.size() > 0) {
                    startIntentDeatils(mNearbyShopBeanList.get(childPos).seq + "", mNearbyShopBeanList.get(childPos).goodsId);
                }
                break;
            case 3:
                // Flag 3 reloads only guess-you-like. The refreshing flag makes that response
                // replace the current goods.
                mFastShopHomeTypeBeen.get(1).setRefreshing(true);
                requestGuessYouLikeData();
                break;
            case -1://热门关键字
                bundles.clear();
                // The chosen keyword bean is given type 20 before it is serialized into the bundle
                // under "keywords".
                keyWorddata.get(childPos).setType(20);
                bundles.putSerializable("keywords", keyWorddata.get(childPos));
                UIHelper.goShopsDetails(mContext, -1, bundles, false);
                break;
        }
    }

    /**
     * Opens the goods details screen with the goods seq, the goods id and a "fastShop" marker as
     * string extras.
     */
    private void startIntentDeatils(String mSeq, String goodsId) {
        Intent intent = new Intent(mContext, FastShoppingGoodsDeatilsActivity.class);
        intent.putExtra("mSeq", mSeq);//商品seq
        intent.putExtra("goodsId", goodsId);//商品ID
        intent.putExtra("fastShop", "fastShop");//闪购商品标记
        startActivity(intent);
    }

    RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // If position 0 is scrolled 50 px above the top and the address row's bottom is 120,
            // the search bar stays invisible. At 150 px it becomes visible.
            int height = ll_home_page_address.getBottom();
            // If the header at position 0 is no longer laid out, c is null and the search bar
            // keeps its current visibility.
            View c = recyclerView.getLayoutManager().findViewByPosition(0);  //找到View
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();  //第一个可见Item的position
            if (c != null) {
                // This is how far the first item has scrolled above the list's top edge, and it is
                // positive after scrolling down.
                int top = -(c.getTop()); //这就是想要的距离
                if (top > 0 && top < height) {
                    rl_search_home_page.setVisibility(View.INVISIBLE);
                } else if (top > 0 && top >= (height)) {
                    rl_search_home_page.setVisibility(View.VISIBLE);
                } else if (top == 0) { //已回到顶部
                    rl_search_home_page.setVisibility(View.INVISIBLE);
                }
            }
            // The back-to-top button shows only while scrolling upward with the first visible
            // position at 2 or beyond. Any other scroll hides it.
            if (dy < 0 && (firstVisibleItem >= 2)) {
                btn_top.show();
            } else {
                btn_top.hide();
            }
        }
    };

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The address text, address icon and address selector also use this listener but reach
            // the default branch, so they do nothing here.
            switch (v.getId()) {
                case R.id.btn_top:
                    fast_shop_home_page_vecycler_view.smoothScrollToPosition(0);//快速回滚到顶部
                    break;
                case R.id.ll_fast_shop_search:
                // Both search entries, the floating bar and the one inside the header, open the
                // same search screen in flash-shop mode.
                case R.id.ll_search_bdkg:
                    // 闪购搜索
                    Intent intent = new Intent(mContext, SearchClassActivity.class);
                    intent.putExtra(SeatchGoodsOrShopsListActivity.TYPE, SeatchGoodsOrShopsListActivity.FAST_SHOP);
                    startActivity(intent);
                    break;
                case R.id.img_return_back:
                    getActivity().finish();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result with request code 100 and RESULT_OK is handled. Any other result is
        // ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            addressName = data.getStringExtra("name");
            data.getStringExtra("location_address");
            // A missing coordinate extra becomes "-1.0". A latitude of 22.5 becomes "22.5", which
            // Double.valueOf below turns back into 22.5.
            lat = "" + data.getDoubleExtra("latitude", -1);
            lng = "" + data.getDoubleExtra("longitude", -1);
            tv_address_txt_bdkg.setText(addressName);
            LocationData locationData = new LocationData();
            locationData.setName(addressName);
            locationData.setLatitude(Double.valueOf(lat));
            locationData.setLongitude(Double.valueOf(lng));
            locationData.setProvince(data.getStringExtra("province"));
            locationData.setCity(data.getStringExtra("city"));
            locationData.setAddrStr(data.getStringExtra("address"));
            locationData.setDistrict(data.getStringExtra("district"));
            locationData.setStreet(data.getStringExtra("street"));
            locationData.setStreetNumber(data.getStringExtra("streetNo"));
            // Saving the location means the next initView finds stored LocationData and takes the
            // branch that skips LocationUtil.start.
            SharedPreferencesHelper.save(getActivity(), locationData);

            //重新刷新数据,更新地址
            mFastShopHomeTypeBeen.get(1).setRefreshing(true);
            pageIndex = 1;
            rrl_refresh_fast_shop_home.setOnLoading(true);
            mNearbyShopBeanList.clear();//下拉刷新集合数据清掉
            myFastShopHomePageAdapter.notifyDataSetChanged();
            requestNearbyGoods();
            requestGuessYouLikeData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A value of 1 switches the host to tab 3 once. The value is then set to 2 so later
        // resumes do not switch again.
        if (DepartmentstoreOrderSuccessImageViewActivity.submitSuccess == 1) {
            DepartmentstoreOrderSuccessImageViewActivity.submitSuccess = 2;
            DepartmentStoreMainActivity.mFragmentTabHost.setCurrentTab(3);
        }
    }

    @Override
    public void onDestroyView() {
        mHandler.setmCallback(mHandler);
        super.onDestroyView();
    }
}
