/*
 * Builds the amusement home screen: a ListView whose header holds an auto-scrolling "guess you
 * like" carousel, and whose rows list nearby shops. initView works out coordinates and an address
 * label from stored location data, wires click listeners and adapters, then sends two GET requests
 * tagged 0 (recommended goods) and 1 (nearby shops) that share one ResponseHandler. The callback
 * routes each reply by its id. Id 0 fills goodsList and titles and starts the carousel; id 1
 * replaces the shop list that the list adapter and the row click handler both use. Pull-to-refresh
 * and an address chosen in onActivityResult both rerun the same two requests with the current lat
 * and lng.
 */
package com.solrorel.shq.ui.fragment.amusement;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.bean.amusement.guessLike.GuessYouLikeGoodsList;
import com.solrorel.shq.bean.amusement.guessLike.GuessYouLikeRoot;
import com.solrorel.shq.bean.amusement.guessLike.GuessYouLikeShop;
import com.solrorel.shq.bean.amusement.nearbyShopper.AmusementNearbyShop;
import com.solrorel.shq.bean.amusement.nearbyShopper.AmusementNearbyShopRoot;
import com.solrorel.shq.bean.map.LocationData;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.amusement.AmusementIndexActivity;
import com.solrorel.shq.ui.activity.amusement.WebAmusementActivity;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.SharedPreferencesHelper;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.utils.map.LocationUtil;
import com.solrorel.shq.widget.RecyclerRefreshLayout;
import com.solrorel.shq.widget.autoScrollViewPager.AutoScrollViewPager;
import com.solrorel.shq.widget.autoScrollViewPager.viewPagerIndicator.CirclePageIndicator;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 娱乐首页
 */

public class AmusementHomePageFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.ib_address_pic_amusement)
    ImageButton ibAddressPicAmusement;
    @BindView(R.id.et_address_txt_amusement)
    TextView etAddressTxtAmusement;
    @BindView(R.id.ib_address_down_pic_amusement)
    ImageButton ibAddressDownPicAmusement;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.img_return_back)
    ImageView imgReturnBack;
    @BindView(R.id.amusement_iv_sousuo_ico)
    ImageView amusementIvSousuoIco;
    @BindView(R.id.amusement_et_search_keyword_input)
    EditText amusementEtSearchKeywordInput;
    @BindView(R.id.amusement_ll_search_bdkg)
    LinearLayout amusementLlSearchBdkg;
    @BindView(R.id.amusement_rl_search_home_page)
    RelativeLayout amusementRlSearchHomePage;
    @BindView(R.id.amusement_lv_home)
    ListView amusement_lv_home;
    @BindView(R.id.amusement_rrl_refresh)
    RecyclerRefreshLayout amusementRrlRefresh;
    /**
     * Coordinates sent as the lng and lat query parameters; replaced when an address is picked in
     * onActivityResult.
     */
    private double lat;
    private double lng;
    private RelativeLayout rl_ktv_pic;
    private RequestManager imageLoader;
    private LinearLayout amusement_ll_like;
    private TextView tv_like_deatals;
    private ViewPagerAdapter vpAdapter;
    private AutoScrollViewPager auto_view_pager;
    private CirclePageIndicator indicator;
    /**
     * Carousel page index; the timer reads it from the pager, advances it and wraps it back to 0.
     */
    private int mCurrentItem;
    /**
     * Timer for the carousel; created once in setCarouselImage, then cleared and nulled in
     * onDestroyView.
     */
    private Handler mHandler;
    /**
     * Goods from reply 0; titles holds their names in the same order, so index n of both lists
     * refers to the same item.
     */
    private List<GuessYouLikeGoodsList> goodsList;
    private ArrayList<String> titles = new ArrayList<String>();
    private AmusementNearbyShopAdapter amusementNearbyShopAdapter;
    /**
     * After a successful reply 1 this is the same list object the adapter holds, so clearing it
     * here also empties the shown rows.
     */
    private List<AmusementNearbyShop> amusementNearbyShops = new ArrayList<>();
    /**
     * Static so other screens can read it; set to 0 when the KTV header tile is tapped.
     */
    public static int dealerGroupId = -1;
    /**
     * 地图数据
     */
    private String addressName;

    @Override
    protected int getLayoutId() {
        return R.layout.amusement_home_fragment;
    }

    @Override
    protected void initView(View view) {
        // The cast assumes the host is a BaseActivity; the Glide RequestManager it returns is
        // reused for the carousel pages and the shop rows.
        imageLoader = ((BaseActivity) mContext).getImageLoader();
        // Binding must happen before any bound view is touched below.
        ButterKnife.bind(this, view);
        // Latitude is read up front because the else branch below reads only longitude.
        lat = LocationDataUtil.getLatitude(getActivity());
        // No saved LocationData means no address has been chosen yet, so live location updates are
        // started. In both branches the label prefers the address name and falls back to the
        // address string when the name is empty.
        if(SharedPreferencesHelper.load(getActivity(), LocationData.class) == null){
            // 启动定位实时更新定位信息
            LocationUtil.start(getActivity());
            lat = LocationDataUtil.getLatitude(getActivity());
            lng = LocationDataUtil.getLongitude(getActivity());
            if (TextUtils.isEmpty(LocationDataUtil.getAddressName(getActivity()))) {
                addressName = LocationDataUtil.getAddrStr(getActivity());
            } else {
                addressName = LocationDataUtil.getAddressName(getActivity());
            }
        }else {
            lng = LocationDataUtil.getLongitude(getActivity());
            if (TextUtils.isEmpty(LocationDataUtil.getAddressName(getActivity()))) {
                addressName = LocationDataUtil.getAddrStr(getActivity());
            } else {
                addressName = LocationDataUtil.getAddressName(getActivity());
            }
        }

        ibAddressPicAmusement.setOnClickListener(this);
        etAddressTxtAmusement.setOnClickListener(this);
        ibAddressDownPicAmusement.setOnClickListener(this);
        amusementEtSearchKeywordInput.setOnClickListener(this);
        ll_address.setOnClickListener(this);
        imgReturnBack.setOnClickListener(this);
        // The header is added before setAdapter, which older ListView versions require; it also
        // shifts every shop row down by one position.
        View head_View = View.inflate(getActivity(), R.layout.amusement_home_header_item, null);
        amusement_lv_home.addHeaderView(head_View);
        rl_ktv_pic = (RelativeLayout) head_View.findViewById(R.id.rl_ktv_pic);
        rl_ktv_pic.setOnClickListener(this);
        amusement_ll_like = (LinearLayout) head_View.findViewById(R.id.amusement_ll_like);
        auto_view_pager = (AutoScrollViewPager) head_View.findViewById(R.id.auto_view_pager);
        tv_like_deatals = (TextView) head_View.findViewById(R.id.tv_like_deatals);
        indicator = (CirclePageIndicator) head_View.findViewById(R.id.indicator);
        // The pager gets its adapter now, but getCount returns 0 until goodsList arrives.
        vpAdapter = new ViewPagerAdapter();
        auto_view_pager.setAdapter(vpAdapter);
        amusementNearbyShopAdapter = new AmusementNearbyShopAdapter();
        amusement_lv_home.setAdapter(amusementNearbyShopAdapter);
        requestService();
    }

    /**
     * Both requests use the same handler, and the first argument (0 or 1) is the id the callbacks
     * branch on; each asks for at most three results around the current lng and lat.
     */
    private void requestService() {
        //猜你喜欢
        OkhttpHelper.getInstance().doGetRequest(0, "http://api.example/xxyl/shop/recommendGoods?lng=" + lng + "&lat=" + lat + "&limit=3", handler);
        //附近商家
        OkhttpHelper.getInstance().doGetRequest(1, "http://api.example/xxyl/shop/nearRecommend?lng=" + lng + "&lat=" + lat + "&limit=3", handler);
    }

    @Override
    protected void initData() {
        etAddressTxtAmusement.setText(addressName);
        amusementRrlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestService();
            }
        });
        amusement_lv_home.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // 位置 0 为列表头部
                if (amusementNearbyShops == null || amusementNearbyShops.size() == 0 || i < 1) return;
                // Row i maps to shop i-1: the first shop row arrives as i = 1 and reads index 0.
                AmusementNearbyShop amusementNearbyShop = amusementNearbyShops.get(i-1);
                int seq = amusementNearbyShop.seq;
                Intent intent = new Intent(getActivity(), WebAmusementActivity.class);
                // Type 3 opens a shop page by its seq; other call sites use 1 for search and 2 for
                // a goods item.
                intent.putExtra("type", 3);
                intent.putExtra("seq", seq);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // While the static goodsIds on WebAmusementActivity is non-empty, each resume of this
        // fragment reopens that goods page.
        if(!TextUtils.isEmpty(WebAmusementActivity.goodsIds)) {
            Intent intent = new Intent(getActivity(), WebAmusementActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("goodsId", WebAmusementActivity.goodsIds);
            startActivity(intent);
        }
    }


    /**
     * Shared by both requests; each callback body is wrapped in try/catch, so a parse or view
     * error only prints a stack trace.
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int id, String msg) {
            try {
                amusementRrlRefresh.onRefresh();
                // A network failure hides the recommendation block whichever request failed.
                amusement_ll_like.setVisibility(View.GONE);
                ToastUtils.makeText(getActivity(), "网络连接失败!");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int id, String msg) {
            try {
                amusementRrlRefresh.onRefresh();
                // Id 0 is the recommendation request; any other id is treated as the shop request,
                // and its rows are cleared.
                if (id == 0) {
                    amusement_ll_like.setVisibility(View.GONE);
                } else {
                    amusementNearbyShops.clear();
                    amusementNearbyShopAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteSSuccess(int id, String json) {
            try {
                Gson gson = new Gson();
                amusementRrlRefresh.onRefresh();
                if (id == 0) {
                    GuessYouLikeRoot root = gson.fromJson(json, GuessYouLikeRoot.class);
                    if (root != null) {
                        // The block is shown only when the code is 200, data is non-null and the
                        // goods list is non-empty; each other branch hides it.
                        if (root.code == 200) {
                            GuessYouLikeShop data = root.data;
                            if (data != null) {
                                goodsList = data.goodsList;
                                if (goodsList.size() > 0) {
                                    // Titles are rebuilt from scratch so they stay index-aligned
                                    // with the new goodsList.
                                    titles.clear();
                                    for (int i = 0; i < goodsList.size(); i++) {
                                        String goodsName = goodsList.get(i).goodsName;
                                        titles.add(goodsName);
                                    }
                                    amusement_ll_like.setVisibility(View.VISIBLE);
                                    setCarouselImage();
                                } else {
                                    amusement_ll_like.setVisibility(View.GONE);
                                }
                            } else {
                                amusement_ll_like.setVisibility(View.GONE);
                            }
                        } else {
                            amusement_ll_like.setVisibility(View.GONE);
                        }
                    } else {
                        amusement_ll_like.setVisibility(View.GONE);
                    }
                } else if (id == 1) {
                    AmusementNearbyShopRoot amusementNearbyShopRoot = gson.fromJson(json, AmusementNearbyShopRoot.class);
                    if (amusementNearbyShopRoot != null) {
                        if (amusementNearbyShopRoot.code == 200) {
                            // The field is replaced by the reply's list, and that same object is
                            // handed to the adapter, which keeps row clicks and displayed rows in
                            // step. A null list leaves the old rows in place.
                            amusementNearbyShops = amusementNearbyShopRoot.data;
                            if (amusementNearbyShops != null) {
                                amusementNearbyShopAdapter.setData(amusementNearbyShops);
                                amusementNearbyShopAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                amusementNearbyShopAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDownloading(int id) {

        }
    });

    private void setCarouselImage() {
        // Setting the adapter again makes the pager pick up the new goodsList count and pages.
        auto_view_pager.setAdapter(vpAdapter);
        auto_view_pager.setScrollFactgor(5.0);// 滑动速度
        // 当前页面选中的title
        tv_like_deatals.setText(titles.get(0));
        indicator.setSnap(true);
        indicator.setViewPager(auto_view_pager);
        // 定时切换
        if (mHandler == null) {
            mHandler = new Handler() {
                public void handleMessage(Message msg) {
                    mCurrentItem = auto_view_pager.getCurrentItem();
                    mCurrentItem++;
                    // Wraps after the last item: with 3 goods, page 2 advances to 3, which exceeds
                    // 2, so the index goes back to 0.
                    if (mCurrentItem > goodsList.size() - 1) {
                        mCurrentItem = 0;
                    }
                    auto_view_pager.setCurrentItem(mCurrentItem);
                    // 在循环切换viewPager的同时改变下面的title
                    try {
                        String goodsName = goodsList.get(mCurrentItem).goodsName;
                        tv_like_deatals.setText(goodsName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Posting again from inside the handler keeps the 3-second cycle going.
                    mHandler.sendEmptyMessageDelayed(0, 3000);
                };
            };
            mHandler.sendEmptyMessageDelayed(0, 3000);
        }

        //手动滑动时停止切换
        auto_view_pager.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A finger down cancels the pending tick so the pager does not jump while
                        // being dragged; release or cancel schedules a new tick 3 seconds out.
                        mHandler.removeCallbacksAndMessages(null);
                        break;

                    case MotionEvent.ACTION_UP:
                        mHandler.sendEmptyMessageDelayed(0, 3000);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        mHandler.sendEmptyMessageDelayed(0, 3000);
                    default:
                        break;
                }
                // Returning false leaves the event to the pager, so manual swiping still works.
                return false;
            }
        });
        //自动轮播条目点击事件
        auto_view_pager.setOnPageClickListener(new AutoScrollViewPager.OnPageClickListener() {

            @Override
            public void onPageClick(AutoScrollViewPager viewPager, int position) {
                Intent intent = new Intent(mContext, WebAmusementActivity.class);
                intent.putExtra("type", 2);
                // The position indexes goodsList directly, matching the page order
                // ViewPagerAdapter builds.
                intent.putExtra("goodsId", goodsList.get(position).goodsId);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Pages come straight from goodsList; each page is a bare ImageView that serves as both the
     * added view and the key object.
     */
    class ViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return goodsList == null ? 0 : goodsList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The identity check works because instantiateItem returns the view itself as the key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // 图片设置
            ImageView view = new ImageView(mContext);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String thumbnail = goodsList.get(position).thumbnail;
            // Creating a page also refreshes the caption to the pager's current item.
            tv_like_deatals.setText(titles.get(auto_view_pager.getCurrentItem()));
            container.addView(view);
            ImageLoader.loadImage(imageLoader,view,thumbnail);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * 设置Activity中布局的监听事件
     */
    @Override
    public void onClick(View view) {
        // The cast assumes the host is AmusementIndexActivity; only the KTV tile branch uses the
        // result.
        AmusementIndexActivity activity = (AmusementIndexActivity) getActivity();
        switch (view.getId()) {
            case R.id.img_return_back:
                getActivity().finish();
                break;
            case R.id.amusement_et_search_keyword_input:
                Intent intent = new Intent(getActivity(), WebAmusementActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.rl_ktv_pic:
                dealerGroupId = 0;
                // Switches the host's tab host to its second tab (index 1).
                activity.mIndexTabHost.setCurrentTab(1);
                break;
        }
    }
    /**
     * 选择地址后的回调，保存定位数据并重新请求
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code checked for the address picker; a result that is not RESULT_OK
        // changes nothing.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK){
            addressName = data.getStringExtra("name");
            data.getStringExtra("location_address");
            // Missing coordinates default to -1.
            lat = data.getDoubleExtra("latitude", -1);
            lng = data.getDoubleExtra("longitude", -1);
            String address = data.getStringExtra("address");
            String province = data.getStringExtra("province");
            String city = data.getStringExtra("city");
            String district = data.getStringExtra("district");
            String street = data.getStringExtra("street");
            String streetNumber = data.getStringExtra("streetNo");
            etAddressTxtAmusement.setText(addressName);
            // initView checks for this saved record on the next launch, so once an address has
            // been picked, live location updates are no longer started there.
            LocationData ld = new LocationData(); // 设置定位数据
            ld.setName(addressName);
            ld.setLatitude(lat);
            ld.setLongitude(lng);
            ld.setProvince(province);
            ld.setCity(city);
            ld.setAddrStr(address);
            ld.setDistrict(district);
            ld.setStreet(street);
            ld.setStreetNumber(streetNumber);
            // 保存定位数据
            SharedPreferencesHelper.save(getActivity(), ld);
            // Reruns both requests with the picked coordinates.
            requestService();
        }
    }

    @Override
    public void onDestroyView() {
        handler.setmCallback(handler);
        // Removing pending ticks and nulling the timer stops the carousel from touching destroyed
        // views, and lets setCarouselImage create a fresh timer later.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows one row per nearby shop; its list is null until setData, so getCount returns 0 before
     * the first reply.
     */
    class AmusementNearbyShopAdapter extends BaseAdapter {
        private DecimalFormat df = new DecimalFormat();
        private List<AmusementNearbyShop> amusementNearbyShops;

        @Override
        public int getCount() {
            return amusementNearbyShops == null ? 0 : amusementNearbyShops.size();
        }

        @Override
        public Object getItem(int i) {
            return amusementNearbyShops.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // View-holder reuse: a new row is inflated and its views looked up once, and recycled
            // rows fetch them from the tag.
            Viewholder viewholder = null;
            if (view == null) {
                view = View.inflate(getActivity(), R.layout.amusement_nearby_shop_lv_item, null);
                viewholder = new Viewholder();
                viewholder.iv_nearby_item_pic = (ImageView) view.findViewById(R.id.iv_nearby_item_pic);
                viewholder.tv_nearby_shop_name = (TextView) view.findViewById(R.id.tv_nearby_shop_name);
                viewholder.tv_nearby_shop_address = (TextView) view.findViewById(R.id.tv_nearby_shop_address);
                viewholder.tv_nearby_shop_distance = (TextView) view.findViewById(R.id.tv_nearby_shop_distance);
                viewholder.tv_patronize_count = (TextView) view.findViewById(R.id.tv_patronize_count);
                viewholder.tv_per_capita_consume = (TextView) view.findViewById(R.id.tv_per_capita_consume);
                view.setTag(viewholder);
            } else {
                viewholder = (Viewholder) view.getTag();
            }
            AmusementNearbyShop amusementNearbyShop = amusementNearbyShops.get(i);
            // Formats with at most two decimals, rounded down, and no digit grouping.
            df.setMaximumFractionDigits(2);
            df.setGroupingSize(0);
            df.setRoundingMode(RoundingMode.FLOOR);
            int distance = amusementNearbyShop.distance;
            // Integer division picks the unit. A distance of 2567 gives 2, so the row shows
            // 2567/1000.0 = 2.567, floored to "2.56km"; 850 gives 0, so the row shows "850 m".
            int nearby_distance = distance / 1000;
            if (nearby_distance>=1){
                viewholder.tv_nearby_shop_distance.setText("距离 : " +df.format(distance / 1000.0)+"km");
            } else {
                viewholder.tv_nearby_shop_distance.setText("距离 : " +distance+" m");
            }
            viewholder.tv_nearby_shop_name.setText(amusementNearbyShop.shopName);
            viewholder.tv_per_capita_consume.setText("人均消费:"+"  ¥" +amusementNearbyShop.avgConsume);
            viewholder.tv_nearby_shop_address.setText(amusementNearbyShop.adressDetail);
            viewholder.tv_patronize_count.setText(amusementNearbyShop.totalSales+"人已光顾");
            String shopImg = amusementNearbyShop.shopImg;
            // Falls back to the no_image placeholder.
            ImageLoader.loadImage(imageLoader, viewholder.iv_nearby_item_pic, shopImg, R.mipmap.no_image);
            return view;
        }

        /**
         * Stores the caller's list reference; callers call notifyDataSetChanged afterwards to
         * redraw.
         */
        public void setData(List<AmusementNearbyShop> amusementNearbyShops) {
            this.amusementNearbyShops = amusementNearbyShops;
        }

        class Viewholder {
            ImageView iv_nearby_item_pic;
            TextView tv_nearby_shop_name;
            TextView tv_nearby_shop_address;
            TextView tv_nearby_shop_distance;
            TextView tv_patronize_count;
            TextView tv_per_capita_consume;
        }
    }
}
