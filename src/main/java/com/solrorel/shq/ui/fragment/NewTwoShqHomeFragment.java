/*
 * Drives the app's home screen. It reads the cached location into the city label, asks the home
 * presenter for cached data and then for page data, and turns the returned modules into adapter
 * rows. It also routes taps on banners, modules and shops to screens, web pages or separately
 * installed apps. Pull-to-refresh and the scan, search and city buttons in the title bar start
 * further flows. Results come back through several callbacks: the presenter's showResult and
 * showError, onActivityResult for scans (code 66) and city picks (code 300), the location helper,
 * and the async HTTP callback for request id 4. Several of these callbacks write the same city,
 * coordinate and cityId fields.
 */
package com.solrorel.shq.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mapapi.map.offline.MKOfflineMap;
import com.baidu.mapapi.map.offline.MKOfflineMapListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.home.news.NewTwoShqHomeAdapter;
import com.solrorel.shq.baiye.base.iface.IBaseView;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.presenter.NewTowHomePresenter;
import com.solrorel.shq.baiye.utils.DetermineNetworkStatus;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.bean.HomeListBean;
import com.solrorel.shq.bean.NewHomePost;
import com.solrorel.shq.bean.NewTowShqHomeModel;
import com.solrorel.shq.bean.User;
import com.solrorel.shq.bean.runningerrands.ReUserveriftBean;
import com.solrorel.shq.dialog.MyDialog;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.hxease.activity.AddContactActivity;
import com.solrorel.shq.ui.HomePageActivity;
import com.solrorel.shq.ui.MainActivity;
import com.solrorel.shq.oto.activity.NewRestaurantActivity;
import com.solrorel.shq.ui.activity.webactivity.BetterBusinessWebActivity;
import com.solrorel.shq.ui.activity.job.JobMainActivity;
import com.solrorel.shq.ui.activity.BaseWebActivity;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.activity.auditorium.AuditoriumListActivity;
import com.solrorel.shq.ui.activity.freight.user.FreightOrderActivity;
import com.solrorel.shq.ui.activity.map.SearchPoiAndRecordsActivity;
import com.solrorel.shq.ui.activity.my.JoinInvestmentActivity;
import com.solrorel.shq.ui.activity.runningerrands.REQFristSelectActivity;
import com.solrorel.shq.ui.activity.scan.ScanActivity;
import com.solrorel.shq.ui.activity.search.SearchMainActivity;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.PasswordHelp;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.utils.map.LocationHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 新版首页
 */

public class NewTwoShqHomeFragment extends BaseFragment implements IBaseView, LocationHelper.LocationCallBack, MKOfflineMapListener, OnRefreshListener, CallBack, NewTwoShqHomeAdapter.OnClickItemListener {
    /**
     * Request code that shares the value 1 with the camera permission request code below.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;
    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;
    @BindView(R.id.iv_top_search)
    ImageView ivTopSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_title_scan)
    ImageView ivTitleScan;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout homeSmartRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    Unbinder unbinder;
    @BindView(R.id.tv_not_net)
    TextView tvNotNet;
    /**
     * Baidu offline map manager. It is created and initialised in initView, started and updated
     * for cityId after a location callback, paused in onPause and destroyed in onDestroy.
     */
    private MKOfflineMap mOffline;
    /**
     * Set to true once the user picks a city through the picker (request code 300). From then on
     * successLocationCallBack returns at once, so a later fix cannot overwrite the chosen city.
     */
    private boolean isChangeCity = false;
    /**
     * Numeric city code used by the offline map calls. It stays 0 when no city code is stored.
     */
    int cityId;
    private double latitude, longitude;
    public String mCity;
    private NewTwoShqHomeAdapter newShqHomeAdapter;
    NewTowHomePresenter mNewHomePresenter;
    /**
     * Static, so every instance of this fragment shares one page number. Load-more is disabled and
     * onRefresh resets it to 1, so requests built here keep asking for page 1.
     */
    private static int pageIndex = 1;
    /**
     * Row models for the adapter, rebuilt from scratch on each successful home response.
     */
    List<HomeListBean> listBeans = new ArrayList<HomeListBean>();
    String searchImgPic;
    protected ProgressDialog mWaitPorgressDialog;
    /**
     * Public static copy of the icon image URL from the last home response, readable without a
     * reference to this fragment.
     */
    public static String mIconImg;

    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that builds the fragment. Message 0 makes the adapter redraw after showResult has filled it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    newShqHomeAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    tvNotNet.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tvNotNet.setVisibility(View.GONE);
                    break;
            }
        }
    };
    /**
     * Holds the GPS prompt while it is on screen and is reset to null on dismiss, so initGPS never
     * stacks a second prompt.
     */
    private Dialog openGpsDialog = null;

    @Override
    protected void initData() {

    }


    @Override
    public void OnClickListener(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_new;
    }

    @Override
    protected void initView(View view) {
        // 网络请求
        mNewHomePresenter = new NewTowHomePresenter(this, (MainActivity) getActivity(), mContext);
        // The dialog is created here but never shown in this class; successLocationCallBack only
        // dismisses it.
        mWaitPorgressDialog = new ProgressDialog(mContext);
        // The location helper is a shared instance, so onDestroy clears this fragment as its
        // callback to stop fixes from reaching a dead view.
        helper = LocationHelper.getInstance();
        helper.setLocationCallBack(this);
        //初始化离线地图
        mOffline = new MKOfflineMap();
        // Registers this fragment as the offline map listener. The map must be initialised before
        // start, update or pause are called for cityId.
        mOffline.init(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        newShqHomeAdapter = new NewTwoShqHomeAdapter(mContext);
        newShqHomeAdapter.setOnClickItemListener(this);
        recyclerview.setAdapter(newShqHomeAdapter);
        // Fills the coordinates and city label from stored location data before any request goes
        // out.
        location();
        homeSmartRefresh.setOnRefreshListener(this);
        //获取本地首页数据
        mNewHomePresenter.getLocalData();
        homeSmartRefresh.setEnableLoadmore(false);
        setData();
    }

    /**
     * Only logged-in users get the verification request (request id 4), whose answer is handled in
     * onExecuteSSuccess or onExecuteFail. Other users are sent to the login screen.
     */
    private void AyhIntent() {
        if (LoginUtil.getIsLogin()) {
            // The request URL carries the user's seq value as a query parameter.
            HttpInfo info = getHttpInfo(4, "http://api.example:24881/users/userVerify?seq=" + LoginUtil.getSeq(mContext), RequestType.GET_URL)
                    .setRequestTag(this)
                    .build();
            OkHttpUtil.Builder().build().doAsync(info, this);
        } else {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    /**
     * 设置首页数据
     */
    public void setData() {
        // the 'no network' banner (handler 1 shows it, 2 hides it) follows the phone's network at each load
        handler.sendEmptyMessage(DetermineNetworkStatus.getInforDetermineNetwork().isNetworkConnected(mContext) ? 2 : 1);
        // Builds the request body: a fixed code, source and device type, the current time as
        // "yyyy-MM-dd HH:mm:ss" (for example 2000-01-31 08:05:09), and a page of up to 10 items at
        // pageIndex.
        NewHomePost newHomePost = new NewHomePost();
        newHomePost.setCode("10003");
        newHomePost.setDeviceType("ANDROID");
        newHomePost.setRecTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        NewHomePost.RequestDataBean requestDataBean = new NewHomePost.RequestDataBean();
        requestDataBean.setLimit("10");
        requestDataBean.setPage(pageIndex);
        newHomePost.setRequestData(requestDataBean);
        newHomePost.setSource("104");
        Log.e("首页请求参数", "newHomePost=" + newHomePost.toString());
        mNewHomePresenter.getHomeData(newHomePost);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the stored location again each time the fragment returns to the foreground. Any
        // failure is only printed, so a missing value leaves the label unchanged.
        try {
            longitude = LocationDataUtil.getLongitude(mContext);
            latitude = LocationDataUtil.getLatitude(mContext);
            mCity = LocationDataUtil.getCity(mContext);
            tvCity.setText(mCity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private LocationHelper helper;

    /*
     * 定位到当前地点
     * */
    private void location() {
        try {
            longitude = LocationDataUtil.getLongitude(mContext);
            latitude = LocationDataUtil.getLatitude(mContext);
            mCity = LocationDataUtil.getCity(mContext);
            tvCity.setText(mCity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each run reschedules itself on the handler 300 000 ms (five minutes) later and does nothing
     * else. The chain keeps going until the callback is removed.
     */
    private Runnable timeRunnable = new Runnable() {

        @Override
        public void run() {
            if (handler != null)
                handler.postDelayed(this, 300 * 1000);
        }
    };

    @Override
    public void showResult(Object model, String tag) {
        // Both refresh and load-more spinners are stopped before the tag is checked, so any result
        // ends the pull-to-refresh animation.
        if (homeSmartRefresh != null) {
            homeSmartRefresh.finishRefresh();
            homeSmartRefresh.finishLoadmore();
        }
        switch (tag) {
            case "newHome":
                //设置首页轮播图和预览图数据
                NewTowShqHomeModel newTowShqHomeModel = (NewTowShqHomeModel) model;
                List<NewTowShqHomeModel.ResultBean.ListBean> listBeanList = newTowShqHomeModel.getResult().getList();
                Log.e("首页请求参数", "listBeanList=" + listBeanList);
                //移除指定名称的模块
                if (listBeanList != null)
                for (ListIterator<NewTowShqHomeModel.ResultBean.ListBean> listIterator = listBeanList.listIterator(); listIterator.hasNext(); ) {
                    NewTowShqHomeModel.ResultBean.ListBean listBeanTemp = listIterator.next();
                    if (listBeanTemp.getModuleName().equals("爱之家商城") || listBeanTemp.getModuleName().equals("百业惠盟") || listBeanTemp.getModuleName().equals("520 批发网")) {
                        listIterator.remove();
                    }
                }
                searchImgPic = newTowShqHomeModel.getResult().getSearchImg();
                mIconImg = newTowShqHomeModel.getResult().getIconImg();
                // The top search image falls back to the banner placeholder while loading or when
                // the URL is missing.
                ImageLoader.loadImage(Glide.with(mContext), ivTopSearch, searchImgPic, R.mipmap.banner_bg_on);
                // The same list instance is cleared and reused; it is only recreated if it is
                // null.
                if (listBeans != null) {
                    listBeans.clear();
                } else {
                    listBeans = new ArrayList<>();
                }
                if (listBeanList != null) {
                    for (int i = 0; i < listBeanList.size(); i++) {
                        // Maps the server style type to an adapter view type and keeps a module
                        // only when its banner or shop list is non-empty. For example, styles 1,
                        // 13 and 5, each with items, give rows with view types 7 and 3; style 5 is
                        // dropped because it has no case.
                        switch (listBeanList.get(i).getStyleType()) {
                            case 1:
                                if (listBeanList.get(i).getListBanner() != null && listBeanList.get(i).getListBanner().size() > 0)
                                    listBeans.add(new HomeListBean(7, listBeanList.get(i)));
                                break;
                            case 2:
                                if (listBeanList.get(i).getListBanner() != null && listBeanList.get(i).getListBanner().size() > 0) {
                                    NewTowShqHomeModel.ResultBean.ListBean listBean = listBeanList.get(i);
                                    List<NewTowShqHomeModel.ResultBean.ListBean.ListBannerBean> list1 = listBean.getListBanner();
                                    // For style 2, entries with any of six fixed titles are
                                    // removed from the module's own banner list. The removal is
                                    // done in place on the response model before the module
                                    // becomes a row with view type 2.
                                    for (ListIterator<NewTowShqHomeModel.ResultBean.ListBean.ListBannerBean> listIterator = list1.listIterator(); listIterator.hasNext(); ) {
                                        NewTowShqHomeModel.ResultBean.ListBean.ListBannerBean listBannerBean = listIterator.next();
                                        if (listBannerBean.getImgTitle().equals("爱运货") || listBannerBean.getImgTitle().equals("爱之家") ||
                                                listBannerBean.getImgTitle().equals("批发网") || listBannerBean.getImgTitle().equals("百业惠盟")
                                                || listBannerBean.getImgTitle().equals("大讲堂") || listBannerBean.getImgTitle().equals("爱跑腿")) {
                                            listIterator.remove();
                                        }
                                    }
                                    listBeans.add(new HomeListBean(2, listBean));
                                }
                                break;
                            case 3:
                                if (listBeanList.get(i).getListBanner() != null && listBeanList.get(i).getListBanner().size() > 0)
                                    listBeans.add(new HomeListBean(1, listBeanList.get(i)));
                                break;
                            case 13:
                                if (listBeanList.get(i).getListShop() != null && listBeanList.get(i).getListShop().size() > 0)
                                    listBeans.add(new HomeListBean(3, listBeanList.get(i)));
                                break;
                        }
                    }
                }
                // The adapter redraw is posted through message 0 rather than called directly here.
                newShqHomeAdapter.addAll(listBeans, true);
                handler.sendEmptyMessage(0);
                break;
        }
    }

    /**
     * Errors only stop the spinners; rows from the last good response stay on screen.
     */
    @Override
    public void showError(ApiException e, String tag) {
        if (homeSmartRefresh != null) {
            homeSmartRefresh.finishRefresh();
            homeSmartRefresh.finishLoadmore();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Scan result (request code 66). The order of the checks decides the route: the
                // add-contact marker wins over "localQuickPurchase", which wins over any text
                // containing "http". Anything else gets an invalid-address toast.
                case 66:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        String result = bundle.getString("result");
                        Log.e("----result------", "result=" + result);
                        // hxl+ydp+xlq+cyr 扫描二维码加好友后面的字段
                        if (result.contains("hxl+ydp+xlq+cyr")) {
                            if (LoginUtil.getIsLogin()) {
                                // Everything before the last occurrence of the marker is the user
                                // name. For example, "u123" followed by the marker gives index 4
                                // and name "u123".
                                int index = result.lastIndexOf("hxl+ydp+xlq+cyr");
                                String userName = result.substring(0, index);
                                Intent intent = new Intent(mContext, AddContactActivity.class);
                                intent.putExtra("add", userName);
                                startActivity(intent);
                            } else {
                                // A user who is not logged in is sent to login with request code 1
                                // and told to scan again. The scanned name is not kept.
                                startActivityForResult(new Intent(mContext, LoginActivity.class), 1);
                                ToastUtils.makeText(mContext, "请登录后重新扫描，添加此用户");
                            }
                        } else if (result.contains("localQuickPurchase")) {
                            Intent intent1 = new Intent(mContext, BaseWebActivity.class);
                            intent1.putExtra("url", result);
                            startActivity(intent1);
                        } else if (result.contains("http")) {
                            Intent QRIntent = new Intent();
                            QRIntent.setAction(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse(result.toString());
                            QRIntent.setData(content_url);
                            startActivity(QRIntent);
                        } else {
                            ToastUtils.makeText(mContext, "此二维码不是一个正确的网址");
                        }
                    }
                    break;
                // City picker result (request code 300). getDouble falls back to the current
                // coordinates when a key is missing, while the city string is taken as given.
                case 300:
                    if (data == null)
                        return;
                    Bundle bundle = data.getExtras();
                    mCity = bundle.getString("city");
                    LogUtils.e("测试", "传递回来的city:" + mCity);
                    latitude = bundle.getDouble("latitude", latitude);
                    longitude = bundle.getDouble("longitude", longitude);
                    tvCity.setText(mCity);
                    // From here on, location callbacks are ignored for the rest of this fragment's
                    // life.
                    isChangeCity = true;
                    break;
            }
        }
    }

    @Override
    public void successLocationCallBack(String province, String cityName, double latitude, double longitude, String district, String street, String streetNumber, String cityCode) {
        try {
            if (isChangeCity)
                return;

            if (mWaitPorgressDialog != null) {
                mWaitPorgressDialog.dismiss();
            }

            System.out.println("----------successLocationCallBack------------");
            // An empty stored city code gives cityId 0. A non-numeric one makes Integer.valueOf
            // throw, and the catch below then skips the offline map calls.
            if (!"".equals(LocationDataUtil.getCityCode(mContext))) {
                cityId = Integer.valueOf(LocationDataUtil.getCityCode(mContext));
            } else {
                cityId = 0;
            }
            this.latitude = LocationDataUtil.getLatitude(mContext);
            this.longitude = LocationDataUtil.getLongitude(mContext);
            mCity = LocationDataUtil.getCity(mContext);
            tvCity.setText(mCity);
            // Starts and then updates the offline map download for the resolved city id.
            mOffline.start(cityId);
            mOffline.update(cityId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void errorLocationCallBack() {

    }

    @Override
    public void setItemOnListener(RecyclerView.Adapter listAdapter, int position) {
    }

    @Override
    public void onGetOfflineMapState(int type, int state) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the offline download for the current cityId whenever the fragment leaves the
        // foreground.
        mOffline.pause(cityId);
    }

    @Override
    public void onDestroy() {
        // The helper callback is cleared before the offline map is destroyed and before the
        // superclass teardown.
        if (helper != null) helper.setLocationCallBack(null);
        if (mOffline != null) mOffline.destroy();
        super.onDestroy();
    }

    /**
     * 检测GPS是否打开
     */
    private void initGPS() {

        try {
            LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            // 判断GPS是否正常启动
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && openGpsDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("请打开GPS连接");
                builder.setMessage("为方便您使用APP的功能，请先打开GPS");
                builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        ToastUtils.makeText(mContext, "打开后直接点击返回键即可，若不打开返回下次将再次出现");
                        // Opens system location settings with request code 200. onActivityResult
                        // has no case for 200, so nothing happens when the user comes back.
                        startActivityForResult(intent, 200);
                    }
                });
                builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // Clearing the field on dismiss lets a later call show the prompt again, whichever
                // button closed it.
                builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        openGpsDialog = null;
                    }
                });
                openGpsDialog = builder.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startLocation() {
        try {
            // Both API levels call the same helper start.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                helper.start(mContext);
            } else {
                helper.start(mContext);
            }
            if (handler != null && timeRunnable != null) {
                // Removing the runnable before posting keeps a single five-minute chain even when
                // this method runs again.
                handler.removeCallbacks(timeRunnable);
                handler.postDelayed(timeRunnable, 5 * 60 * 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.rl_search, R.id.tv_city, R.id.iv_title_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                Intent searchIntent = new Intent(mContext, SearchMainActivity.class);
                startActivity(searchIntent);
                break;
            case R.id.tv_city:
                Intent intent = new Intent(mContext, SearchPoiAndRecordsActivity.class);
                // Request code 300 brings the chosen city and coordinates back to
                // onActivityResult.
                startActivityForResult(intent, 300);
                break;
            case R.id.iv_title_scan:
                requestCodeQRCodePermissions();
                break;
        }
    }

    /**
     * 请求权限的回调
     *
     * @param requestCode  请求码
     * @param permissions  所请求的权限们
     * @param grantResults 授权结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls the @AfterPermissionGranted method once
        // the camera is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(mContext, perms)) {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和闪光灯的权限", REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        } else {
            startActivityForResult(new Intent(mContext, ScanActivity.class), 66);
        }
    }

    @Override
    public void onExecuteFail(HttpInfo info) {
        // Only request id 4 (the AyhIntent verification) has a failure message; other ids fail
        // silently.
        switch (info.getRequestId()) {
            case 4:
                ToastUtils.makeText(mContext, "网络错误!");
                break;
        }
    }

    @Override
    public void onExecuteSSuccess(HttpInfo info) {
        switch (info.getRequestId()) {
            case 4:
                String retDetail = info.getRetDetail();
                Gson gson = new Gson();
                // The body is parsed with Gson. Code 200 passes the type, status and review status
                // to UIHelper.go2Freight. Code 607 opens the freight order screen. Any other code
                // shows the server's description as a toast.
                ReUserveriftBean reUserveriftBean = gson.fromJson(retDetail, ReUserveriftBean.class);
                int status = reUserveriftBean.getCode();
                String message = reUserveriftBean.getCodeDesc();
                if (200 == status) {
                    ReUserveriftBean.DataBean data = reUserveriftBean.getData();
                    int type = data.getType();
                    int carStatus = data.getStatus();
                    int validate = data.getExamineStatus();
                    Log.e("zwj", "type=" + type);
                    UIHelper.go2Freight(mContext, type, carStatus, validate);
                } else if (607 == status) {
                    mContext.startActivity(new Intent(mContext, FreightOrderActivity.class));
                } else {
                    ToastUtils.makeText(mContext, message);
                }
                break;
        }
    }

    MyDialog dialogs1;

    /**
     * 提示下载独立版APP的弹窗
     */
    private void setDeleteDailog(final String pkgName, String appName) {
        if (dialogs1 == null) {
            dialogs1 = new MyDialog(getActivity());
        }
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_tishi_layout, null, false);
        View tvGoToXiazai = layout.findViewById(R.id.tv_go_to_xiazai);
        tvGoToXiazai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // Asks any installed app store for the package's details page. When no app can
                // handle the market URI, startActivity throws and a toast says no store was found.
                Uri content_url = Uri.parse("market://details?id=" + pkgName);
                intent.setData(content_url);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.makeText(mContext, "未找到应用市场，请自行下载并安装");
                }
                // The dialog closes whether or not the store could be opened.
                dialogs1.dismiss();
            }
        });
        TextView tvTitle = layout.findViewById(R.id.tv_title);
        tvTitle.setText(appName + "已推出独立版APP，为了不影响您的操作体验，请自行下载最新版独立APP进行操作，谢谢！");
        layout.findViewById(R.id.tv_closs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogs1.dismiss();
            }
        });

        dialogs1.setContentView(layout);
        dialogs1.show();
    }


    @Override
    public void onClichItenListener(Object object, int position) {
        // 根据position区分点击来源，object为被点击的数据
        switch (position) {
            case 0://第一行的各种点击事件
                setTypeFirst(object);
                break;
            case 1:
                if (object instanceof NewTowShqHomeModel.ResultBean.ListBean.ListBannerBean) {
                    NewTowShqHomeModel.ResultBean.ListBean.ListBannerBean bannerBean = (NewTowShqHomeModel.ResultBean.ListBean.ListBannerBean) object;
                    setIntent(bannerBean.getImgTitle(), bannerBean.getImgTarget());
                }
                break;
            case 2:
                if (object instanceof NewTowShqHomeModel.ResultBean.ListBean) {
                    NewTowShqHomeModel.ResultBean.ListBean listBean = (NewTowShqHomeModel.ResultBean.ListBean) object;
                    // Module taps route by module name only, with an empty target.
                    setIntent(listBean.getModuleName(), "");
                }
                break;
            case 4:
                if (object instanceof NewTowShqHomeModel.ResultBean.ListBean.ListShopBean) {
                    NewTowShqHomeModel.ResultBean.ListBean.ListShopBean listBean = (NewTowShqHomeModel.ResultBean.ListBean.ListShopBean) object;
                    // Every shop tap opens the same screen; the cast shop bean is not used.
                    mContext.startActivity(new Intent(mContext, HomePageActivity.class));
                }
                break;
        }
    }

    /**
     * Handles taps in the first block. A banner with an empty title opens its target in the web
     * page screen, but only if the target is non-empty and contains no "#". A banner with a title
     * is routed by title.
     */
    private void setTypeFirst(Object object) {
        if (object instanceof NewTowShqHomeModel.ResultBean.ListBean.ListBannerBean) {
            NewTowShqHomeModel.ResultBean.ListBean.ListBannerBean bannerBean = (NewTowShqHomeModel.ResultBean.ListBean.ListBannerBean) object;
            String target = bannerBean.getImgTarget();
            String title = bannerBean.getImgTitle();
            /**
             * 判断imgtitle 是否为空 为空直接跳转不为空分情况跳转
             */
            if (TextUtils.isEmpty(title)) {
                if (!TextUtils.isEmpty(target) && !target.contains("#")) {
                    Intent intent = new Intent(mContext, BaseWebActivity.class);
                    intent.putExtra("url", target);
                    startActivity(intent);
                }
            } else {
                setIntent(title, target);
            }
        }
    }

    /**
     * Routes by substring match on the name, and the first matching branch wins. A name containing
     * two keywords therefore goes to the earlier branch, and a name matching none does nothing.
     * Three of the keywords only show a "not yet open" toast. Matches go to an in-app screen, a
     * separately installed app, or UIHelper.goHomeTypeO with 10 or 8.
     */
    private void setIntent(String moduleName, String shqImgTarget) {
        if (moduleName.contains("爱之家")) {
            setIntentAZJ(shqImgTarget);
        } else if (moduleName.contains("生活圈")) {
            mContext.startActivity(new Intent(mContext, HomePageActivity.class));
        } else if (moduleName.contains("百业惠盟")) {
            setIntentBY();
        } else if (moduleName.contains("批发网")) {
            setIntentPF();
        } else if (moduleName.contains("爱跑腿")) {
            ToastUtils.makeText(mContext, "暂未开放，敬请期待");
        } else if (moduleName.contains("爱运货")) {
            ToastUtils.makeText(mContext, "暂未开放，敬请期待");
        } else if (moduleName.contains("大讲堂")) {
            ToastUtils.makeText(mContext, "暂未开放，敬请期待");
        } else if (moduleName.contains("餐饮美食")) {
            mContext.startActivity(new Intent(mContext, NewRestaurantActivity.class));
        } else if (moduleName.contains("周边生活")) {
            UIHelper.goHomeTypeO(mContext, 10);
        } else if (moduleName.contains("百货")) {
            UIHelper.goHomeTypeO(mContext, 8);
        } else if (moduleName.contains("市民办事")) {
            mContext.startActivity(new Intent(mContext, BetterBusinessWebActivity.class));
        } else if (moduleName.contains("招聘")) {
            mContext.startActivity(new Intent(mContext, JobMainActivity.class));
        } else if (moduleName.contains("我要加盟")) {
            setIntentJM();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh always reloads from page 1.
        pageIndex = 1;
        setData();
    }

    //加盟界面
    private void setIntentJM() {
        mContext.startActivity(new Intent(mContext, JoinInvestmentActivity.class));
    }

    //批发网
    private void setIntentPF() {
        // Launches a separately installed app by package name when it has a launch intent.
        // Otherwise it shows the download prompt, passing the package name and a display name.
        try {
            PackageManager packageManager = mContext.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage("com.haolong.order");
            if (intent != null) {
                mContext.startActivity(intent);
            } else {
                setDeleteDailog("com.haolong.order", "520批发网");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //爱跑腿
    private void setIntentAPT() {
        // Needs a login; users who are not logged in are sent to the login screen instead.
        if (LoginUtil.getIsLogin()) {
            Intent intent = new Intent(mContext, REQFristSelectActivity.class);
            mContext.startActivity(intent);
        } else {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    //大讲堂
    private void setIntentDJT() {
        startActivity(new Intent(mContext, AuditoriumListActivity.class));
    }


    /**
     * Launches a separately installed app. When the user is logged in and has a stored user id,
     * the stored user name and password are passed as "mobile" and "password" extras. Without a
     * launch intent, the download prompt is shown instead.
     */
    private void setIntentBY() {
        //获取登录信息传给商圈 自动登录
        try {
            PackageManager packageManager = mContext.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage("com.huaxiang.byhm");
            if (intent != null) {
                if (LoginUtil.getIsLogin()) {
                    if (LoginUtil.getUserId(mContext) != null) {
                        User user = PasswordHelp.readPassword(mContext);
                        intent.putExtra("mobile", user.getUsername());
                        intent.putExtra("password", user.getPassword());
                    }
                }
                mContext.startActivity(intent);
            } else {
                setDeleteDailog("com.huaxiang.byhm", "百业惠盟");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Launches a separately installed app and passes the banner target as "shqImgTarget" only when
     * it is non-empty and contains no "#". Without a launch intent, the download prompt is shown
     * instead.
     */
    private void setIntentAZJ(String shqTarget) {
        try {
            PackageManager packageManager = mContext.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage("com.huaxiang.fenxiao");
            if (intent != null) {
                if (!TextUtils.isEmpty(shqTarget)){
                    if (!shqTarget.contains("#"))
                        intent.putExtra("shqImgTarget", shqTarget);
                }
                mContext.startActivity(intent);
            } else {
                setDeleteDailog("com.huaxiang.fenxiao", "爱之家");
            }
        } catch (Exception e) {
        }
    }
}
