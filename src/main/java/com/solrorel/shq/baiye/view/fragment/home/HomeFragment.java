/*
 * Home screen that loads a paged list of nearby shops for a province, city and district,
 * optionally using a device location fix. init seeds the region and level from the stored login
 * record, then checkLocation either starts a fix, asks for a location permission, offers to open
 * the location settings, or loads page 1 directly. Presenter replies arrive in showResult, where
 * handleResult turns "homeIndex" JSON into homeMainBean, either replacing it or appending a page,
 * and then posts UPDATE_INDEX so the handler builds or refreshes the adapter. Pull-to-refresh and
 * load-more set isLoadMore before each request, and pageNum moves forward only when a load-more
 * page actually returns items. The region fields and lat/lng are shared state that every request
 * reads.
 */
package com.solrorel.shq.baiye.view.fragment.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrorel.shq.R;
import com.solrorel.shq.baiye.adapter.HomeMainAdapter;
import com.solrorel.shq.baiye.base.fragment.BaseFragment;
import com.solrorel.shq.baiye.bean.AdressBean;
import com.solrorel.shq.baiye.bean.BaiyeLoginBean;
import com.solrorel.shq.baiye.bean.HomeIsPayStatus;
import com.solrorel.shq.baiye.bean.HomeMainBean;
import com.solrorel.shq.baiye.dialog.RegisterBusinessDialog;
import com.solrorel.shq.baiye.dialog.TipsDialog;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.presenter.HomePresenter;
import com.solrorel.shq.baiye.utils.LocationUtil;
import com.solrorel.shq.baiye.utils.LogUtils;
import com.solrorel.shq.baiye.utils.SharedPreferencesHelper;
import com.solrorel.shq.baiye.utils.StringTools;
import com.solrorel.shq.baiye.utils.ToastUtils;
import com.solrorel.shq.baiye.view.activity.ChooseAdressActivity;
import com.solrorel.shq.baiye.view.activity.HomeMainActivity;
import com.solrorel.shq.baiye.view.activity.WebBaseActivity;
import com.solrorel.shq.baiye.view.activity.card.BuyCardActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {
    /**
     * Request code used when the address picker is opened; onActivityResult matches it before
     * reading the province, city and district extras.
     */
    public static final int CHOOSEARESS = 1;//选择地址

    TextView head_province;
    RecyclerView homeRecyclerview;
    SmartRefreshLayout homeSmartRefresh;
    LinearLayout ll_scanning;//扫一扫
    ImageButton order_payment;//订单收款
    /**
     * Hidden at the start of every parsed isPayStatus reply and shown again only when errno is 0
     * and isPayStatus equals 1.
     */
    LinearLayout order_tip_ll;//订单提示条

    private HomePresenter homePresenter;
    /**
     * The only message code the handler reacts to; handleResult sends it each time homeMainBean
     * has been replaced or extended.
     */
    private final int UPDATE_INDEX = 0x101;
    /**
     * Sent with every home request; getLoginBean sets it to 0 when there is no stored login
     * record.
     */
    private int levelId = 0;//等级ID
    /**
     * Last page number that was shown. It is reset to 1 on a fresh load and incremented only when
     * a load-more reply has items. Example: after pages 1 and 2, the next load-more asks for page
     * 3.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private HomeMainAdapter homeMainAdapter;
    /**
     * Holds every page loaded so far, because load-more replies are appended to its near_shop list
     * instead of replacing it.
     */
    private HomeMainBean homeMainBean;//首页接口数据
    /**
     * Set just before each request and read in handleResult to decide between append and replace;
     * it is also passed to the adapter.
     */
    private boolean isLoadMore = false;//是否是加载更多
    private PromptDialog promptDialog;
    private RegisterBusinessDialog registerBusinessDialog;
    /**
     * Region sent with every request. It comes from the login record in init, from the first
     * location fix, or from the address picker.
     */
    private String city, province, district, distrit;
    /**
     * Cleared after the first location callback, so later fixes update only lat/lng and no longer
     * overwrite the region or show the loader.
     */
    private boolean isFrist = true;//第一次进入换定位 判断 在定位成功后调用该方法获取网络数据
    private String curentCity = "";//定位当前城市
    /**
     * Created in getLocation, replaced every ten minutes by runnable, and released in onDestroy.
     */
    private LocationUtil locationUtil;//定位获取数据
    /**
     * Both request codes are matched in onRequestPermissionsResult, which then either starts a fix
     * or loads page 1 without one.
     */
    private static final int REQUEST_FINE_LOCATION = 100;
    private static final int REQUEST_COARSE_LOCATION = 200;
    /**
     * The most recent buy-card dialog from showDialog; its button listeners dismiss it through
     * this field.
     */
    private Dialog dialog;
    /**
     * Null until a fix succeeds and passed to getHomeIndex as they are, so requests made before a
     * fix carry no coordinates.
     */
    private String lat, lng;//经纬度
    private BaiyeLoginBean loginBean;
    /**
     * Created without an explicit Looper, so it runs on the thread that builds the fragment. It
     * applies adapter updates and also runs the ten-minute relocation runnable.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.what == UPDATE_INDEX) {
                    // Load-more is switched off once the page count reaches the server's
                    // totalPage. For example, with totalPage 3 it stops after the third page. A
                    // fresh page-1 load in handleResult turns it back on.
                    if (homeMainBean != null && pageNum >= homeMainBean.data.near_shop.totalPage) {
                        homeSmartRefresh.setEnableLoadmore(false);
                    }
                    // The first update creates the layout manager and adapter and gives the
                    // adapter the region; later updates only pass the new data.
                    if (homeMainAdapter == null) {
                        homeMainAdapter = new HomeMainAdapter(getActivity());
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                        homeRecyclerview.setLayoutManager(mLayoutManager);
                        homeRecyclerview.setAdapter(homeMainAdapter);
                        homeMainAdapter.setHomeMainBean(homeMainBean, isLoadMore);
                        homeMainAdapter.setAddress(province, city, district);
                    } else {
                        //刷新
                        homeMainAdapter.setHomeMainBean(homeMainBean, isLoadMore);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * One presenter per fragment instance carries every request this screen makes.
     */
    public HomeFragment() {
        homePresenter = new HomePresenter(HomeFragment.this, (HomeMainActivity) getActivity());
    }


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_ng_home;
    }

    @Override
    public void showResult(Object obj, String funName) {
        if (promptDialog != null) {
            promptDialog.dismiss();
        }
        //立即收起刷新
        if (homeSmartRefresh != null) {//点击掉单进入 主页面有可能变空
            homeSmartRefresh.finishLoadmore();
            homeSmartRefresh.finishRefresh();
        }
        handleResult(obj, funName);
        try {
            switch (funName) {
                // Reads data.expireTimeMsg and shows the buy-card dialog only when it is
                // non-empty. A reply with no data object or no such key throws here, the exception
                // is caught below, and no dialog appears.
                case "getEndTimeMsg":
                    String time = (String) obj;
                    LogUtils.d("TAG","返回的数据是" + time);
                    //解析Json
                    JsonParser jsonParser = new JsonParser();
                    JsonElement jsonElement = jsonParser.parse(time);
                    JsonObject jobj = jsonElement.getAsJsonObject();
                    JsonElement mag = jobj.get("data");
                    JsonObject map = mag.getAsJsonObject();
                    if(map != null){
                        String  msg = map.get("expireTimeMsg").getAsString();
                        if(!TextUtils.isEmpty(msg)){
                            showDialog(msg);
                        }
                    }
                    break;
                case "isPayStatus":
                    String result = (String) obj;
                    LogUtils.d("TAG", "返回的数据是" + result);
                    Gson gson = new Gson();
                    HomeIsPayStatus homeIsPayStatus = gson.fromJson(result, HomeIsPayStatus.class);
                    // Hiding first means an errno other than 0 leaves the bar hidden. A JSON parse
                    // failure throws before this line and leaves the bar as it was.
                    order_tip_ll.setVisibility(View.GONE);
                    if (homeIsPayStatus != null && homeIsPayStatus.getErrno() == 0) {
                        if (homeIsPayStatus.getData().getIsPayStatus() == 1) {
                            order_tip_ll.setVisibility(View.VISIBLE);
                        }
                    }

                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(ApiException e, String funName) {
        if (promptDialog != null) {
            promptDialog.dismiss();
        }
        //立即收起刷新
        if (homeSmartRefresh != null) {//点击掉单进入 主页面有可能变空
            homeSmartRefresh.finishLoadmore();
            homeSmartRefresh.finishRefresh();
        }

    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both request codes end the same way: location starts only if the first requested
        // permission was granted; otherwise page 1 loads without location.
        if (requestCode == REQUEST_FINE_LOCATION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLocation();
            } else {
                getIndexData(1);
            }
        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getLocation();
        } else if (requestCode == REQUEST_COARSE_LOCATION) {
            getIndexData(1);
        }
    }

    /**
     * Starts a fix and schedules the periodic relocation. Success always reloads page 1, while
     * failure loads only on the first attempt.
     */
    private void getLocation() {
        //定位
        locationUtil = new LocationUtil(mContext);
        // 10 * 60 * 1000 ms is ten minutes; the runnable posts itself again after every run.
        handler.postDelayed(runnable,10 * 60 * 1000);//开始执行定位的方法
        locationUtil.getLocation(new LocationUtil.LocationCallback() {
            @Override
            public void success(LocationUtil.LocationInfo locationInfo) {
                AdressBean adressBean = new AdressBean();
                adressBean.setCity(locationInfo.getCity());
                adressBean.setProvince(locationInfo.getProvince());
                adressBean.setDistrict(locationInfo.getDistrict());
                adressBean.setStreet(locationInfo.getStreet());
                adressBean.setLatitude(locationInfo.getLatitude());
                adressBean.setLongitude(locationInfo.getLongitude());
                // Each successful fix is stored in shared preferences as an AdressBean.
                if (SharedPreferencesHelper.save(getActivity(), adressBean)) {
                    LogUtils.d("TAG", "保存地址成功");
                }
                isLoadMore = false;
                lng = locationInfo.getLongitude();
                lat = locationInfo.getLatitude();
                // Only the first fix takes over the region and the header text. Later fixes keep
                // the region the user has and only refresh the coordinates.
                if (isFrist) {//第一次初始化调用网络
                    province = locationInfo.getProvince();
                    city = locationInfo.getCity();
                    district = locationInfo.getDistrict();
                    curentCity = locationInfo.getCity();
                    head_province.setText(locationInfo.getDistrict());
                    promptDialog.showLoading("加载中...");
                }
                // Reset because page 1 replaces the whole list in handleResult.
                pageNum =1;
                getIndexData(1);
                isFrist = false;
            }

            @Override
            public void fail() {
                LogUtils.d("TAG", "Location util get location fail!");
                isLoadMore = false;
                // A failure after the first attempt keeps the current list and sends no request.
                if (isFrist) {//第一次初始化调用网络
                    promptDialog.showLoading("加载中...");
                    getIndexData(1);
                }
                isFrist = false;
            }
        });
    }

    //首页获取数据
    private void getIndexData(int pageNum) {
        if (homeMainAdapter != null) {
            homeMainAdapter.setAddress(province, city, district);
        }
        homePresenter.getHomeIndex(province, city, district, levelId, pageNum, pageSize, lng, lat);
    }

    @Override
    protected void init() {
        getLoginBean();
        promptDialog = new PromptDialog(getActivity());
        if (loginBean != null) {
            if (StringTools.isEmpty(province)) {
                province = loginBean.getProvince();
            }
            if (StringTools.isEmpty(city)) {
                city = loginBean.getCity();
            }
            if (StringTools.isEmpty(district)) {
                district = loginBean.getCounty();
            }
            // The expiry message is fetched only when the login record asks for it; the reply is
            // handled under "getEndTimeMsg".
            if (loginBean.isShowExpireTimeMsg()) {
                homePresenter.getEndTme(loginBean.getUserId());
            }
        }
        initView();
        checkLocation();
    }

    @Override
    protected void initBundleData() {
        mContext.getResources().getDisplayMetrics();
        registerBusinessDialog = new RegisterBusinessDialog(getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (homeMainAdapter != null) {
            homeMainAdapter.bannerAutoPlay();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        if (homeMainAdapter != null) {
            homeMainAdapter.bannerStopAutoPlay();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getLoginBean();
        if (loginBean != null) {
            //首页获取数据
            homePresenter.isPayStatus(loginBean.getUserId(),loginBean.getLevel_id());
        }
    }

    private void checkLocation() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // The network provider is checked first and needs coarse permission; GPS alone needs fine
        // permission. A request is made only when no rationale should be shown; otherwise nothing
        // is requested and page 1 loads without location.
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {//是否联网定位
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                getLocation();
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                requestPermissions(
                        new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_COARSE_LOCATION);
            } else {
                getIndexData(1);
            }

        } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {//是不是GPS定位
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                getLocation();
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                requestPermissions(
                        new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_FINE_LOCATION);
            } else {
                getIndexData(1);
            }
        } else {
            // Shown only when neither provider is enabled. Cancel loads page 1 with the existing
            // district, and confirm opens the location settings.
            new TipsDialog(mContext).setContent("获取当前位置需要打开位置信息权限,是否打开?").setCancelListener(new TipsDialog.TipsDialogCancelListener() {
                @Override
                public void cancelListener() {
                    head_province.setText(district);
                    getIndexData(1);
                }
            }).setQureListener(new TipsDialog.TipsDialogQureListener() {
                @Override
                public void qureListener() {
                    // The observer is registered before the settings screen opens, so turning
                    // location on there triggers onChange.
                    getActivity().getContentResolver().registerContentObserver(Settings.Secure.getUriFor(Settings.Secure.LOCATION_PROVIDERS_ALLOWED), false, GPSObserver);
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 0);
                }
            }).show();


        }

    }

    /**
     * Created with a null Handler. It unregisters itself only once GPS is seen as enabled, so
     * changes that leave GPS off keep it listening; onDestroy unregisters it as well.
     */
    private ContentObserver GPSObserver = new ContentObserver(null) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                LogUtils.e("GPS ....", " 打开 GPS ");
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    getLocation();
                } else {
                    // When fine permission is missing, it is requested and the result starts the
                    // load.
                    requestPermissions(
                            new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_FINE_LOCATION);
                }
                getActivity().getContentResolver().unregisterContentObserver(GPSObserver);
            }

        }
    };


    private void getLoginBean() {
        // levelId follows the record and falls back to 0 when no record is stored.
        loginBean = SharedPreferencesHelper.load(mContext, BaiyeLoginBean.class);
        levelId = loginBean == null ? 0 : loginBean.getLevel_id();
    }

    private void initView() {
        homeSmartRefresh.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                if (homeRecyclerview == null) {
                    return false;
                }
                return homeRecyclerview.computeVerticalScrollOffset() == 0;
            }

            @Override
            public boolean canLoadmore(View content) {
                if (homeRecyclerview == null) {
                    return false;
                }
                int height = homeRecyclerview.getHeight();
                int total_item_h = homeRecyclerview.computeVerticalScrollRange();
                int curr_scroll = homeRecyclerview.computeVerticalScrollOffset();
                int extent_h = homeRecyclerview.computeVerticalScrollExtent();            //滚动轨的长度
                if (homeRecyclerview.getHeight() > total_item_h) {
                    return false;
                }                      //内容未充满全屏，不让加载更多
                return total_item_h <= curr_scroll + extent_h;
            }
        });

        homeSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always asks for page 1 and replaces the list.
                isLoadMore = false;
                getIndexData(1);
            }
        });
        homeSmartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more asks for the page after the last one shown; pageNum changes only if
                // that page comes back with items.
                isLoadMore = true;
                getIndexData(pageNum + 1);
            }
        });
    }

    /**
     * Handles only the "homeIndex" reply. Parse errors are caught and leave homeMainBean and
     * pageNum unchanged.
     */
    private void handleResult(Object obj, String funName) {
        Gson gson = new Gson();
        try {
            switch (funName) {
                case "homeIndex":
                    HomeMainBean homebean = gson.fromJson((String) obj, HomeMainBean.class);
                    if (homebean != null && homebean.errno == 0) {
                        if (homebean.data != null) {
                            if (isLoadMore) {
                                //判断是否有数据
                                if (homebean.data.near_shop != null && homebean.data.near_shop.list != null && homebean.data.near_shop.list.size() > 0) {
                                    pageNum++;
                                    // When nothing has been loaded yet, this page becomes the
                                    // whole data set.
                                    if (this.homeMainBean != null && this.homeMainBean.data.near_shop != null && this.homeMainBean.data.near_shop.list != null) {
                                        this.homeMainBean.data.near_shop.list.addAll(homebean.data.near_shop.list);
                                    } else {
                                        this.homeMainBean = homebean;
                                    }

                                    if (handler != null) {
                                        handler.sendEmptyMessage(UPDATE_INDEX);
                                    }

                                } else {
                                    ToastUtils.makeText(mContext, "无更多数据");
                                }
                            } else {
                                // A fresh load replaces all data, resets the page counter and
                                // turns load-more back on.
                                pageNum = 1;
                                this.homeMainBean = homebean;
                                if (handler != null) {
                                    handler.sendEmptyMessage(UPDATE_INDEX);
                                }
                                homeSmartRefresh.setEnableLoadmore(true);
                            }

                        } else {
                            // errno 0 but no data object: the server's errmsg is shown, or a
                            // default "no data" message.
                            if (!StringTools.isEmpty(homebean.errmsg)) {
                                ToastUtils.makeText(mContext, homebean.errmsg);
                            } else {
                                ToastUtils.makeText(mContext, "暂无数据");
                            }
                        }
                    } else {
                        ToastUtils.makeText(mContext, "暂无数据");
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // Search and scan both open the web page with action 15 and pass the current region;
            // order payment opens it with action 19 and no extras.
            case R.id.home_search:
            case R.id.ll_scanning://扫一扫
                intent = new Intent(getActivity(), WebBaseActivity.class);
                intent.putExtra("action", 15);
                intent.putExtra("province", province);
                intent.putExtra("city", city);
                intent.putExtra("district", district);
                getActivity().startActivity(intent);
                break;
            case R.id.order_payment://订单收款
                intent = new Intent(getActivity(), WebBaseActivity.class);
                intent.putExtra("action", 19);
                startActivity(intent);
                break;
            case R.id.head_province://选择地址
                intent = new Intent(getActivity(), ChooseAdressActivity.class);
                // Started from the host activity, so the result goes to the activity's
                // onActivityResult and not straight to this fragment.
                getActivity().startActivityForResult(intent, CHOOSEARESS);
                break;
            case R.id.heat_backe://返回键
                ((HomeMainActivity) getActivity()).finish();
                break;

        }
    }

    /**
     * Public entry point for changing the region. It resets paging, updates the header, shows the
     * loader and requests page 1.
     */
    public void getdata(String province, String city, String district) {
        pageNum = 1;
        isLoadMore = false;
        this.province = province;
        this.city = city;
        this.district = district;
        head_province.setText(district);
        promptDialog.showLoading("加载中...");
        getIndexData(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == HomeFragment.CHOOSEARESS) {
                // getdata has already stored these values, so the assignments after it write the
                // same region again.
                String provinces = data.getExtras().getString("province");
                String cities = data.getExtras().getString("city");
                String districts = data.getExtras().getString("district");
                getdata(provinces, cities, districts);
                province = provinces;
                city = cities;
                district = districts;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered here as well, because the observer stays registered whenever GPS was never
        // turned on.
        getActivity().getContentResolver().unregisterContentObserver(GPSObserver);
        if (locationUtil != null) {
            locationUtil.destry();
        }
        // Removes the pending relocation and update messages, then nulls the handler so the
        // runnable stops posting itself and handleResult skips sending updates.
        if (handler != null) {
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
            handler.removeMessages(UPDATE_INDEX);
            handler.removeMessages(0);
            handler = null;
        }

        super.onDestroy();
    }

    /**
     * Every ten minutes it either restarts the existing LocationUtil or creates a new one, and it
     * reschedules itself only while the handler is still alive.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //重新获取定位
            if (locationUtil != null) {
                locationUtil = locationUtil.restartLoacation(mContext);
            } else {
                locationUtil = new LocationUtil(mContext);
            }
            if (handler != null && runnable != null) {
                handler.postDelayed(runnable, 10 * 60 * 1000);//开始执行定位的方法
            }
        }
    };

    /**
     *显示好多卡
     */
    private void showDialog(String msg) {
        // Builds the buy-card prompt. "Close" only dismisses it, while "buy card" dismisses it and
        // opens BuyCardActivity.
        View view = getLayoutInflater().inflate(R.layout.dialog_buycard, new LinearLayout(getActivity()));
        TextView tv_jika = (TextView) view.findViewById(R.id.tv_jika);
        TextView tv_nianka = (TextView) view.findViewById(R.id.tv_nianka);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_msg);
        tv_nianka.setText("去买卡");
        tv_jika.setText("关闭");
        tvMsg.setText("    " + msg);
        tv_jika.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog field is assigned below, before show, so by the time a click happens
                // it points at this dialog.
                dialog.dismiss();
            }
        });
        tv_nianka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(getActivity(), BuyCardActivity.class);
                startActivity(intent);
            }
        });
        //设置dialog
        dialog = new Dialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(view);
        if (dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // Integer arithmetic sets the width to 78% of the screen; for example, 1080 px gives 1080
        // * 78 / 100 = 842 px.
        params.width = dm.widthPixels * 78 / 100;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(params);
        // Touching outside does nothing, so only the two buttons close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

}
