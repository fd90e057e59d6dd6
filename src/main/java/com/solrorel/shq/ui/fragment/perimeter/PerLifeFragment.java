/*
 * Shows a paged, pull-to-refresh list of nearby life-service businesses. The list header holds a
 * carousel, the current location, a search entry and five shortcut categories, and popups offer
 * distance and two-level category filters. Every network call goes through one ResponseHandler
 * whose callback switches on the request code: 100 for the business list, 99 for carousel images,
 * 113 for first-level categories and 112 for second-level ones. Refresh, load-more, the filters
 * and a location returned through onActivityResult all change the shared keyword, distance,
 * lng/lat and pageIndex fields and then rerun the list query. isClean tells the next list response
 * to replace the items rather than append to them, and a copy of the filter bar pins to the top
 * while the header's own bar is scrolled out of view.
 */
package com.solrorel.shq.ui.fragment.perimeter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.perimeter.PerLifeAdaper;
import com.solrorel.shq.adapter.perimeter.PerLifePagerAdapter;
import com.solrorel.shq.adapter.perimeter.PerSeekAdapter;
import com.solrorel.shq.adapter.perimeter.PerSeekDistanceAdapter;
import com.solrorel.shq.adapter.perimeter.PerSeekSecondAdapter;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.map.LocationData;
import com.solrorel.shq.bean.perimeter.MenulistRoot;
import com.solrorel.shq.bean.perimeter.PerBigmenuRoot;
import com.solrorel.shq.bean.perimeter.PerLifePagerEntity;
import com.solrorel.shq.bean.perimeter.SurroundingLifeBusinesses;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.perimeter.PerMerchantActivity;
import com.solrorel.shq.ui.activity.perimeter.PerSeekActivity;
import com.solrorel.shq.ui.activity.perimeter.PerSeekResultActivity;
import com.solrorel.shq.utils.SharedPreferencesHelper;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 周边-生活
 */

public class PerLifeFragment extends BaseFragment implements RecyclerRefreshLayout.SuperRefreshLayoutListener, View.OnClickListener {

    /**
     * Holds only the items of the most recent list response, not everything the adapter has
     * accumulated.
     */
    private List<SurroundingLifeBusinesses.Data.Lists> lists;
    private RecyclerView rv;
    private LinearLayoutManager layoutManager;
    PerLifeAdaper adaper;
    private ListView lvCategory, lvCategoryDetail, lvNearBy;
    private TextView tvPosition;
    /**
     * Total item count reported by the server; onLoadMore compares it against pageSize * pageIndex
     * to decide whether another page exists.
     */
    private int totalNumber;
    private PopupWindow categoryPopupWindow, nearByPopupWindow;
    //控件刷新
    private RecyclerRefreshLayout rrlPerLife;
    /**
     * pageIndex is 1-based and is rolled back in onExecuteFail when a load-more request fails, so
     * a retry asks for the same page again.
     */
    private int pageIndex = 1, pageSize = 10;
    //加载时是否清空数据重新加载；顶部悬浮布局是否显示
    private boolean isClean, isSuspend;
    //列表头部导航布局与顶部悬浮布局
    private LinearLayout llNavigation, topSuspend;
    //头部布局top距离
    private int headerViewTop;
    //轮播图布局
    private FrameLayout flLunBo;
    //关键字,定位经纬度
    private String keyword;
    /**
     * Both stay 0.0 unless a stored location or an activity result supplies coordinates, and they
     * are sent with every list query.
     */
    private double lng, lat;
    /**
     * Metres as a bare number string with no unit; the start value "5000" matches distances[4],
     * which the distance popup preselects.
     */
    private String distance = "5000";
    private LayoutInflater inflater;
    //列表头部悬浮布局组件---服务商分类与附近布局
    private ImageView ivNavigationNearby, ivNavigationCategory;
    private TextView tvNavigationNearby, tvNavigationCategory;
    //头部悬浮布局组件---服务商分类与附近布局
    private ImageView ivSuspendNearby, ivSuspendCategory;
    private TextView tvSuspendNearby, tvSuspendCategory;
    /**
     * Stays null until the carousel pager is built; both build paths check it, so the pager is
     * created at most once.
     */
    private PerLifePagerAdapter holder;
    //轮播图地址（头部布局创建前到达时暂存）
    private List<String> carouselImages;
    private View headerView;
    @Override
    protected void initView(View view) {
        // Must be set before the two popup init methods below, because both inflate their content
        // with this inflater.
        inflater = LayoutInflater.from(mContext);
        //头部悬浮布局点击事件---服务商分类与附近布局
        RelativeLayout rlSuspendCategory = (RelativeLayout) view.findViewById(R.id.rl_per_fragment_life_category_sus);
        rlSuspendCategory.setOnClickListener(this);
        RelativeLayout rlSuspendNearBy = (RelativeLayout) view.findViewById(R.id.rl_per_fragment_life_nearby_sus);
        rlSuspendNearBy.setOnClickListener(this);
        //头部悬浮布局---服务商分类与附近布局
        topSuspend = (LinearLayout) view.findViewById(R.id.lay_per_life_suspend);
        ivSuspendNearby = (ImageView) view.findViewById(R.id.iv_per_fragment_life_nearby_sus);
        ivSuspendCategory = (ImageView) view.findViewById(R.id.iv_per_fragment_life_category_sus);
        tvSuspendNearby = (TextView) view.findViewById(R.id.tv_per_fragment_life_nearby_sus);
        tvSuspendCategory = (TextView) view.findViewById(R.id.tv_per_fragment_life_category_sus);
        // The list is set up first because it creates the adapter and starts the carousel request;
        // the popups only need the inflater.
        initListView(view);
        initNearByPopupWindow();
        initCategoryPopupWindow();
    }

    @Override
    protected void initData() {
        keyword = "";
        // Stored coordinates are used only when the stored longitude is nonzero; otherwise lng and
        // lat keep their 0.0 defaults.
        if (0.0 != LocationDataUtil.getLongitude(mContext)) {
            lng = LocationDataUtil.getLongitude(mContext);
            lat = LocationDataUtil.getLatitude(mContext);
        }
        // First page, empty keyword and the default 5000 m range; the result arrives in the
        // handler under code 100.
        getSurroundingLifeData(keyword, distance);//根据范围；距离；页码；获得数据
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_per_life;
    }

    /**
     * 列表刷新 前的准备 从新加载数据（1、初始化数据；2、设置请求参数）
     */
    @Override
    public void onRefreshing() {
        rrlPerLife.setOnLoading(true);//显示加载动画
        // Restarting at page 1 with isClean set makes the code-100 response clear the old items
        // before it adds the new ones.
        pageIndex = 1;//将页码置为第一页
        isClean = true;//将isClean设置为true
        getSurroundingLifeData(keyword, distance);

    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        Log.e("tag", "-----------onLoadMore-----------");
        // With pageSize 10 and total 25: at page 2, 20 < 25, so page 3 is requested; at page 3, 30
        // < 25 is false, so the footer shows no more.
        if (pageSize * pageIndex < totalNumber) {
            pageIndex++;
            adaper.setState(rrlPerLife.isRefreshing() ? 5 : 8, true);//是否加载标签，true加载动画
            getSurroundingLifeData(keyword, distance);
        } else {
            adaper.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
        }
    }

    /**
     * 列表
     *
     * @param view
     */
    private void initListView(View view) {
        rv = (RecyclerView) view.findViewById(R.id.recyclerview);
        rrlPerLife = (RecyclerRefreshLayout) view.findViewById(R.id.rrl_refresh_fragment_per_life);
        // Shows the spinner for the first load, which initData starts.
        rrlPerLife.setRefreshing(true);
        rrlPerLife.setSuperRefreshLayoutListener(this);//RecyclerView和头部headview及SwipeRefreshLayout中监听
        layoutManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);//这个类控制RecyclerView内子项布局的排序方式
        rv.setLayoutManager(layoutManager);//设置RecyclerView的布局

        // The adapter is given the same handler that receives every network response in this
        // fragment.
        adaper = new PerLifeAdaper(getActivity(), handler);
        adaper.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                Intent intent=new Intent(getActivity(), PerMerchantActivity.class);
                Log.e("tag","position:--------:"+position);
                System.out.println("PerLifeFragment------------------getItem(position).getSEQ()："+adaper.getItem(position).getSEQ());
                // The business SEQ is passed to the merchant screen as a string extra under
                // "FMseq".
                intent.putExtra("FMseq", ""+adaper.getItem(position).getSEQ());
                startActivity(intent);
            }
        });
        rv.setAdapter(adaper);
        // 悬浮布局显示和隐藏
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // llNavigation is assigned only when the header holder is created, so until then
                // scrolling never changes isSuspend.
                if (llNavigation != null) {
                    // The header's top goes negative as it scrolls up. For example, with header
                    // top -300 and navigation top 250, 300 - 250 = 50 > 2, so the navigation bar
                    // has passed the top edge and the pinned copy is shown.
                    if (-adaper.getHeaderView().getTop() - llNavigation.getTop() > 2 && !isSuspend) {
                        topSuspend.setVisibility(View.VISIBLE);//fragment显示区域最上面的导航view显示出来
                        isSuspend = true;
                    } else if (adaper.getHeaderView().getTop() + llNavigation.getTop() > 2 && isSuspend) {
                        isSuspend = false;
                        topSuspend.setVisibility(View.GONE);
                    }
                    // If the list scrolled but the header's top has not changed since the last
                    // event, the pinned bar is forced visible.
                    if (headerViewTop == adaper.getHeaderView().getTop() && dy != 0 && !isSuspend) {
                        topSuspend.setVisibility(View.VISIBLE);
                        isSuspend = true;
                    }
                    // Remembered so the next scroll event can tell whether the header moved.
                    headerViewTop = adaper.getHeaderView().getTop();
                }
            }
        });

        // The carousel request starts before the header holder exists, so its response and the
        // header creation can happen in either order.
        getImageData();
        //列表头部布局
        adaper.setOnLoadingHeaderCallBack(new BaseRecyclerAdapter.OnLoadingHeaderCallBack() {
            @Override
            public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
                Log.i("tag", "onCreateHeaderHolder=======================:");
                View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_per_lift_header, null);
                // Registered first so the scroll listener and the carousel response can reach this
                // view through getHeaderView.
                adaper.setHeaderView(view);
                initHeaderView(view);
                llNavigation = (LinearLayout) view.findViewById(R.id.lay_per_life_navigation);
                //悬浮布局监听---商家分类与附近
                initNavigation(view);//列表头部悬浮布局点击事件---服务商分类与附近布局
                // Handles the order where the carousel response arrived before the header existed
                // and was parked in carouselImages.
                if (holder == null && carouselImages != null) {
                    initViewPager(view, carouselImages);
                }
                return adaper.new HeaderViewHolder(view);
            }

            @Override
            public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int featuredPosition) {
                Log.i("tag", "onBindHeaderHolder=======================:");
            }
        });
    }

    private void initNavigation(View view) {
        RelativeLayout rlNavigationCategory = (RelativeLayout) view.findViewById(R.id.rl_per_fragment_life_category_sus);
        rlNavigationCategory.setOnClickListener(this);
        RelativeLayout rlNavigationNearBy = (RelativeLayout) view.findViewById(R.id.rl_per_fragment_life_nearby_sus);
        rlNavigationNearBy.setOnClickListener(this);

        ivNavigationNearby = (ImageView) view.findViewById(R.id.iv_per_fragment_life_nearby_sus);
        ivNavigationCategory = (ImageView) view.findViewById(R.id.iv_per_fragment_life_category_sus);
        tvNavigationNearby = (TextView) view.findViewById(R.id.tv_per_fragment_life_nearby_sus);
        tvNavigationCategory = (TextView) view.findViewById(R.id.tv_per_fragment_life_category_sus);
    }

    /**
     * 请求参数拼接   关键字keyword ；页面数pageIndex；一页条数pageSize；范围距离distance；经纬度lng，lat 拼接
     *
     * @param keyword
     * @param distance
     */
    private void getSurroundingLifeData(String keyword, String distance) {
        // Every list request reads the current pageIndex, pageSize, lng and lat fields, so callers
        // change those before calling.
        String url = "http://api.example:90/rest/shopperList.json" + "?keyword=" + keyword + "&pageIndex=" + pageIndex + "&pageSize=" + pageSize + "&distance=" + distance + "&lng=" + lng + "&lat=" + lat;
        Log.i("tag", "getSurroundingLifeData=========url:" + url);
        OkhttpHelper.getInstance().doGetRequest(100, url, handler);

    }

    /**
     * 判断定位是否成功，并显示定位信息；轮播图宽高；五个分类入口
     *
     * @param view
     */
    private void initHeaderView(View view) {
        flLunBo = (FrameLayout) view.findViewById(R.id.fl_per_life_header);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flLunBo.getLayoutParams();
        // The carousel is half the screen width tall, a 2:1 frame; on a 1080 px wide screen it is
        // 540 px.
        layoutParams.height = getResources().getDisplayMetrics().widthPixels / 2;
        flLunBo.setLayoutParams(layoutParams);

        tvPosition = (TextView) view.findViewById(R.id.tv_fragment_per_life_position);
        tvPosition.setOnClickListener(this);
        TextView tvSeek = (TextView) view.findViewById(R.id.tv_fragment_per_life_seek);
        tvSeek.setOnClickListener(this);

        // Position text falls back from city plus district, to the full address string, to a
        // not-available message.
        if (!TextUtils.isEmpty(LocationDataUtil.getCity(getContext()))) {
            tvPosition.setText(LocationDataUtil.getCity(getContext()) + LocationDataUtil.getDistrict(getContext()));
        } else if (!TextUtils.isEmpty(LocationDataUtil.getAddrStr(getContext()))) {
            tvPosition.setText(LocationDataUtil.getAddrStr(getContext()));
        } else {
            tvPosition.setText("当前定位不可用");
        }
        LinearLayout llHouseKeeping = (LinearLayout) view.findViewById(R.id.ll_fragment_per_life_housekeeping);
        llHouseKeeping.setOnClickListener(this);
        LinearLayout llBeauty = (LinearLayout) view.findViewById(R.id.ll_fragment_per_life_beauty);
        llBeauty.setOnClickListener(this);
        LinearLayout llCar = (LinearLayout) view.findViewById(R.id.ll_fragment_per_life_car);
        llCar.setOnClickListener(this);
        LinearLayout llEducation = (LinearLayout) view.findViewById(R.id.ll_fragment_per_life_education);
        llEducation.setOnClickListener(this);
        LinearLayout llPlay = (LinearLayout) view.findViewById(R.id.ll_fragment_per_life_play);
        llPlay.setOnClickListener(this);
    }

    /**
     * 轮播图url；
     */
    private void getImageData() {
        String url = "http://api.example:90/rest/app/sh/carousel";
        Log.e("tag", "getImageData==========url:" + url);
        OkhttpHelper.getInstance().doGetRequest(99, url, handler);
    }

    /**
     * 获取第二级分类
     */
    private void getMenulist(int code) {
        // Second-level categories for one first-level code; the response is handled under request
        // code 112.
        String url = "http://api.example:90/rest/menulist.json" + "?code=" + code;
        System.out.println("----Menulist-----" + url);
        OkhttpHelper.getInstance().doGetRequest(112, url, handler);
    }

    /**
     * 获取第一级分类
     */
    private void getBigmenu() {

        String url = "http://api.example:90/rest/bigmenu.json";
        // The response is handled under request code 113, which then also requests the second
        // level.
        OkhttpHelper.getInstance().doGetRequest(113, url, handler);
    }

    /**
     * 轮播图数据设置进ViewPager
     * @param holder
     * @param urlString1
     */
    private void initViewPager(View holder, List<String> urlString1) {
        // Assigning the holder field marks the carousel as built, so later carousel responses do
        // not rebuild it.
        this.holder = new PerLifePagerAdapter(getContext(), holder,urlString1);

    }
    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_fragment_per_life_seek:
                startActivity(new Intent(getActivity(), PerSeekActivity.class));
                break;
            case R.id.ll_fragment_per_life_housekeeping:
                myStartActivity("家政");
                break;
            case R.id.ll_fragment_per_life_beauty:
                myStartActivity("丽人");
                break;
            case R.id.ll_fragment_per_life_car:
                myStartActivity("汽车");
                break;
            case R.id.ll_fragment_per_life_education:
                myStartActivity("培训");
                break;
            case R.id.ll_fragment_per_life_play:
                myStartActivity("娱乐");
                break;
            //列表头部悬浮布局点击事件---服务商分类与附近布局
            case R.id.rl_per_fragment_life_nearby_sus://附近
                // 点击改变箭头方向及其分类字体颜色
                changViewRed(1);
                // The fixed distance labels are reloaded into the adapter every time the popup
                // opens.
                List<String> mdistances = Arrays.asList(distances);
                adapterDistance.clean();
                adapterDistance.addAll(mdistances);
                // The popup drops below whichever bar is showing: the pinned copy when isSuspend
                // is true, otherwise the header's bar.
                if (isSuspend) {
                    nearByPopupWindow.showAsDropDown(topSuspend, 0, -5);
                } else {
                    nearByPopupWindow.showAsDropDown(llNavigation, 0, -5);
                }
                break;
            case R.id.rl_per_fragment_life_category_sus://服务商分类
                changViewRed(2);
                //显示分类选项对话框
                getBigmenu();//获取或者更新大分类数据
                if (isSuspend) {
                    categoryPopupWindow.showAsDropDown(topSuspend, 0, -5);
                } else {
                    categoryPopupWindow.showAsDropDown(llNavigation, 0, -5);
                }
                break;
        }
    }


    /**
     * Opens the search result screen with the shortcut's label passed under "search".
     */
    private void myStartActivity(String s) {
        Intent intent = new Intent(getActivity(), PerSeekResultActivity.class);
        intent.putExtra("search", s);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        handler.setmCallback(handler);
        super.onDestroyView();
    }

    /**
     *
     * @param requestCode 用于标识是从哪个activity返回的
     * @param resultCode  用来标识数据处理的结果（哪个结果码返回的数据）
     * @param data  表示新Activity携带返回的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        //requestCode用来标识是从哪个activity返回的  resultCode 用来标识数据处理的结果（哪个结果码返回的数据）
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            //新Activity携带返回的数据
            String name = data.getStringExtra("name");
            data.getStringExtra("location_address");
            // getDoubleExtra returns the -1.0 default when an extra is absent, so -1.0 marks
            // coordinates as missing.
            double newLat = data.getDoubleExtra("latitude", -1.0);
            double newLng = data.getDoubleExtra("longitude", -1.0);
            // Both values must be present; otherwise lat and lng keep their previous values.
            if (-1.0 != newLat && -1.0 != newLng) {
                lat = newLat;
                lng = newLng;
            }
            //获得定位成功返回的信息
            String address = data.getStringExtra("address");
            String province = data.getStringExtra("province");
            String city = data.getStringExtra("city");
            String district = data.getStringExtra("district");
            String street = data.getStringExtra("street");
            String streetNumber = data.getStringExtra("streetNo");
            // 定位信息存入sp
            LocationData locationData = new LocationData();
            locationData.setName(name);
            locationData.setLatitude(lat);
            locationData.setLongitude(lng);
            locationData.setProvince(province);
            locationData.setCity(city);
            locationData.setAddrStr(address);
            locationData.setDistrict(district);
            locationData.setStreet(street);
            locationData.setStreetNumber(streetNumber);
            //保存定位数据
            SharedPreferencesHelper.save(getActivity(), locationData);
            // Without a district the full address is shown; otherwise city plus district, matching
            // the header's initial format.
            if (district == null) {// 获取具体位置信息
                tvPosition.setText(address);
            } else {
                tvPosition.setText(city + district);
            }
            // The list is requeried from page 1 only when new coordinates actually arrived.
            if (-1.0 != newLat && -1.0 != newLng) {
                rrlPerLife.setOnLoading(true);//显示加载动画
                pageIndex = 1;// 将页码置为第一页
                isClean = true;
                getSurroundingLifeData(keyword, distance);
            }

        }
    }
    //变色方法

    private void changViewRed(int i) {
        // Highlights the button in whichever bar is currently visible: 1 is the nearby button, 2
        // is the category button.
        if (isSuspend) {
            switch (i) {
                case 1://判断点击的是“附近”
                    tvSuspendNearby.setTextColor(getResources().getColor(R.color.per_commodity_red_color));
                    ivSuspendNearby.setImageResource(R.drawable.per_seek_up);


                    break;
                case 2://判断点击的是“分类”
                    tvSuspendCategory.setTextColor(getResources().getColor(R.color.per_commodity_red_color));
                    ivSuspendCategory.setImageResource(R.drawable.per_seek_up);
                    break;
            }

        } else {//悬浮框没出现
            switch (i) {
                case 1:
                    tvNavigationNearby.setTextColor(getResources().getColor(R.color.per_commodity_red_color));
                    ivNavigationNearby.setImageResource(R.drawable.per_seek_up);


                    break;
                case 2:
                    tvNavigationCategory.setTextColor(getResources().getColor(R.color.per_commodity_red_color));
                    ivNavigationCategory.setImageResource(R.drawable.per_seek_up);
                    break;
            }
        }
    }
    //初始化分类布局

    public void initCategoryPopupWindow() {
        View contentView = inflater.inflate(R.layout.popupwindow_per_seek_result_category, null);
        categoryPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background drawable, a focusable popup and outside touch enabled, a tap outside
        // the popup dismisses it.
        categoryPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        categoryPopupWindow.setFocusable(true);
        categoryPopupWindow.setOutsideTouchable(true);
        categoryPopupWindow.update();
        lvCategory = (ListView) contentView.findViewById(R.id.lv_popup_per_seek_result_category);
        adapterBigmenu = new PerSeekAdapter(getContext());
        lvCategory.setAdapter(adapterBigmenu);
        lvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes data directly, because the displayed names were built from
                // data in the same order.
                getMenulist(data.get(position).getCode());
                adapterBigmenu.setPosition(position);
                adapterBigmenu.notifyDataSetChanged();
                categoryPosition = position;
                // Resets the second-level selection so the coming 112 response highlights the
                // first entry.
                categoryDetailPosition = 0;
            }
        });
        lvCategoryDetail = (ListView) contentView.findViewById(R.id.lv_popup_per_seek_result_category_detail);
        adapterMenulist = new PerSeekSecondAdapter(getContext());
        lvCategoryDetail.setAdapter(adapterMenulist);
        lvCategoryDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen second-level name becomes the search keyword, and the query restarts
                // at page 1 with isClean set.
                keyword = Menulistdata.get(position).getCn();
                isClean = true;
                pageIndex = 1;
                adapterMenulist.setPosition(position);//关键字赋值给适配器的position
                categoryDetailPosition = position;
                adapterMenulist.notifyDataSetChanged();
                if (categoryPopupWindow.isShowing()) {
                    categoryPopupWindow.dismiss();
                }
                getSurroundingLifeData(keyword, distance);
            }
        });

        categoryPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the gray text and down arrow on whichever bar is visible when the popup
                // closes, undoing changViewRed.
                if (isSuspend) {
                    tvSuspendCategory.setTextColor(Color.parseColor("#666666"));
                    ivSuspendCategory.setImageResource(R.drawable.per_seek_down);
                } else {
                    tvNavigationCategory.setTextColor(Color.parseColor("#666666"));
                    ivNavigationCategory.setImageResource(R.drawable.per_seek_down);
                }
            }
        });
    }
    //初始化附近（周边）布局

    public void initNearByPopupWindow() {
        View contentView = inflater.inflate(R.layout.popupwindow_per_seek_result_scope, null);
        nearByPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        nearByPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        nearByPopupWindow.setFocusable(true);
        nearByPopupWindow.setOutsideTouchable(true);
        nearByPopupWindow.update();

        lvNearBy = (ListView) contentView.findViewById(R.id.lv_popup_per_seek_result_location);
        adapterDistance = new PerSeekDistanceAdapter(getContext());
        // distances has 6 entries, so 6 - 2 = 4 selects "5000米", which matches the initial
        // distance.
        adapterDistance.setPosition(distances.length - 2);
        lvNearBy.setAdapter(adapterDistance);
        lvNearBy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isClean = true;
                pageIndex = 1;
                adapterDistance.setPosition(position);//范围赋值给适配器的position
                adapterDistance.notifyDataSetChanged();
                if (nearByPopupWindow.isShowing()) {
                    nearByPopupWindow.dismiss();
                }
                // The unit is stripped for the query; for example, "520米" becomes "520".
                distance = distances[position].replace("米", "");
                getSurroundingLifeData(keyword, distance);
            }
        });
        //pop框消失
        nearByPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (isSuspend) {
                    tvSuspendNearby.setTextColor(Color.parseColor("#666666"));
                    ivSuspendNearby.setImageResource(R.drawable.per_seek_down);
                } else {
                    tvNavigationNearby.setTextColor(Color.parseColor("#666666"));
                    ivNavigationNearby.setImageResource(R.drawable.per_seek_down);
                }
            }
        });
    }

    private PerSeekAdapter adapterBigmenu;
    private PerSeekSecondAdapter adapterMenulist;
    private PerSeekDistanceAdapter adapterDistance;
    /**
     * Both lists are replaced whole by the 113 and 112 responses, and the popup click handlers
     * index into them.
     */
    private List<PerBigmenuRoot.Data> data = new ArrayList<>();
    private List<MenulistRoot.Data> Menulistdata = new ArrayList<>();
    /**
     * Kept across popup openings, so each 113 response requests the second level of the last
     * chosen first-level entry.
     */
    private int categoryPosition = 0;
    private int categoryDetailPosition = 0;
    /**
     * Display labels for the distance popup; the numeric part becomes the distance parameter.
     */
    private String[] distances = new String[]{"520米", "1000米", "2000米", "3000米", "5000米", "10000米"};

    // 匿名内部类
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        //请求返回错误方法，返回错误信息（code , json）
        @Override
        public void onExecuteFail(int code, String jsonobj) throws Exception {
            Log.e("jsonobj","jsonobj="+jsonobj);
            // The null check covers a response that arrives before initListView has run.
            if (code == 100 && rrlPerLife != null) {
                rrlPerLife.onComplete();
                // Undoes the pageIndex++ from onLoadMore. A refresh sets isClean and keeps page 1,
                // so there is nothing to roll back.
                if (!isClean) pageIndex--;
            }
        }


        //请求返回正确方法，返回json文件（code , json）
        @Override
        public void onExecuteSSuccess(int code, String result) throws Exception {
            Log.e("PerLifeFragment", "result=" + result);
            Gson gson = new Gson();

            switch (code) {
                case 100:
                    if (rrlPerLife != null) {
                        rrlPerLife.onComplete();
                    }

                    // Clearing and scrolling to the top happen before parsing, so a refresh
                    // empties the list even if the new response has no items.
                    if (isClean) {
                        adaper.clear();//先清空，再封装好集合
                        Log.i("tag", "getItems().size=========" + adaper.getItems().size());
                        adaper.notifyDataSetChanged();
                        // Reset here so that later load-more pages append instead of replacing.
                        isClean = false;
                        rv.scrollToPosition(0);
                    }
                    SurroundingLifeBusinesses surroundingLife = gson.fromJson(result, SurroundingLifeBusinesses.class);
                    if (surroundingLife != null) {
                        Log.i("tag", "SurroundingLifeBusinesses=========" + surroundingLife);

                        // Any status other than 200 adds nothing, and the spinner was already
                        // stopped above.
                        if (surroundingLife.getStatus() == 200) {
                            totalNumber = surroundingLife.getData().getTotal();
                            lists = surroundingLife.getData().getLists();
                            if (surroundingLife.getData().getLists() != null) {
                                Log.i("tag", "PerLifeFragment=========surroundingLife.getData().getLists():" + surroundingLife.getData().getLists());
                                adaper.addAll(surroundingLife.getData().getLists());
                                if (surroundingLife.getData().getLists().size() == 0) {
                                    Log.i("tag", "PerLifeFragment=========surroundingLife.getData().getLists().size():" + surroundingLife.getData().getLists().size());
                                }
                            } else {
                                // A null item list is treated as the end of the data.
                                adaper.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                            }
                        }
                    } else {
                        Toast.makeText(getContext(), "服务器繁忙", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 113:
                    PerBigmenuRoot perBigmenuRoot = gson.fromJson(result, PerBigmenuRoot.class);
                    if (perBigmenuRoot != null) {
                        data = perBigmenuRoot.getData();
                        List<String> mdata = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            mdata.add(data.get(i).getCn());
                        }
                        // Names are rebuilt in data order, so a list position maps straight back
                        // to data.
                        adapterBigmenu.clean();
                        adapterBigmenu.addAll(mdata);//添加适配器数据
                        adapterBigmenu.notifyDataSetChanged();//刷新适配器
                        if (!data.isEmpty()) {
                            // Chains straight into the second-level request, so the right-hand
                            // list follows the selected first-level entry.
                            getMenulist(data.get(categoryPosition).getCode());
                        }
                    }
                    break;
                case 112:
                    MenulistRoot root = gson.fromJson(result, MenulistRoot.class);
                    if (root != null) {
                        Menulistdata = root.getData();
                        List<String> mlist = new ArrayList<>();
                        for (int i = 0; i < Menulistdata.size(); i++) {
                            mlist.add(Menulistdata.get(i).getCn());
                        }
                        adapterMenulist.clean();
                        adapterMenulist.addAll(mlist);
                        // Reapplies the remembered selection; it is 0 after a first-level click.
                        adapterMenulist.setPosition(categoryDetailPosition);//刷新选中位置的值
                        adapterMenulist.notifyDataSetChanged();
                    }
                    break;
                case 99:
                    //轮播图
                    PerLifePagerEntity perLifePagerEntity = gson.fromJson(result, PerLifePagerEntity.class);
                    //status码=200
                    if (perLifePagerEntity != null) {
                        if (perLifePagerEntity.getStatus() == 200) {
                        List<String> string = perLifePagerEntity.getData().getString();
                            // The pager adapter is built only once, and later carousel responses
                            // do not rebuild it. When the header view does not exist yet, the
                            // header callback builds it from carouselImages.
                            carouselImages = string;
                            // Builds the pager now only if the header already exists; otherwise
                            // the header callback uses carouselImages later.
                            if (holder == null && adaper.getHeaderView() != null) {
                                initViewPager(adaper.getHeaderView(),string);
                            }
                        }
                    }
                    break;
            }
        }

        //下载方法
        @Override
        public void onDownloading(int percent) throws Exception {

        }

        @Override
        public void onOkhttpFail(int code, String jsonobj) throws Exception {
            // Transport failures run the same cleanup as server failures, including the page
            // rollback, before the toast is shown.
            onExecuteFail(code, jsonobj);
            Toast.makeText(getContext(), "网络不可用", Toast.LENGTH_SHORT).show();
        }
    });
}
