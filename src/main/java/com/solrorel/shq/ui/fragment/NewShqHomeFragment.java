/*
 * Builds and drives the home screen: a vertical list of server-supplied banner sections followed
 * by fixed shortcut tiles, plus city display, location tracking, offline map download and QR
 * scanning. initView wires the presenter, the location singleton, the offline map and the adapter,
 * then asks the presenter for the version code; pull-to-refresh resets the page to 1 and makes the
 * same call. Presenter results return through showResult, keyed by a tag; a "newHome" result
 * rebuilds listBeans and posts message 0 so the handler refreshes the adapter. Location runs
 * through startLocation, which also re-arms a five-minute repeating timer, and
 * successLocationCallBack copies the stored city into the title and starts the offline map for it.
 * The static presenter and page index are shared with the static setData, so only one live
 * instance can use them at a time.
 */
package com.solrorel.shq.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mapapi.map.offline.MKOfflineMap;
import com.baidu.mapapi.map.offline.MKOfflineMapListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.home.NewShqHomeAdapter;
import com.solrorel.shq.baiye.base.iface.IBaseView;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.presenter.NewHomePresenter;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.bean.HomeGridImgBean;
import com.solrorel.shq.bean.HomeListBean;
import com.solrorel.shq.bean.NewHomePost;
import com.solrorel.shq.bean.NewShqHomeModel;
import com.solrorel.shq.bean.SYVersionCodeBean;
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
import com.solrorel.shq.ui.activity.BaseWebActivity;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.activity.amusement.AmusementIndexActivity;
import com.solrorel.shq.ui.activity.cate.RestaurantActivity;
import com.solrorel.shq.ui.activity.common.SupplyDemandWebViewActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopIndexActivity;
import com.solrorel.shq.ui.activity.freight.user.FreightOrderActivity;
import com.solrorel.shq.ui.activity.map.SearchPoiAndRecordsActivity;
import com.solrorel.shq.ui.activity.my.JoinInvestmentActivity;
import com.solrorel.shq.ui.activity.my.OrderingSystemActivity;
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

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the listener for four sources: presenter results (showResult/showError), location
 * results, offline map state, and raw HTTP results for request id 4.
 */
public class NewShqHomeFragment extends BaseFragment implements IBaseView, LocationHelper.LocationCallBack, MKOfflineMapListener, CallBack {
    /**
     * City name shown in the title bar; written by the location callback, by location(), and by
     * the city picker result (request 300).
     */
    public String mCity;
    /**
     * Static, so it is overwritten by each "newHome" result and can be read without an instance of
     * this fragment.
     */
    public static String mIconImg;
    /**
     * Image URL for the top search banner, taken from each "newHome" result.
     */
    String mSearchImg;
    Unbinder unbinder;
    @BindView(R.id.iv_top_search)
    ImageView ivTopSearch;
    @BindView(R.id.iv_title_scan)
    ImageView ivTitleScan;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_not_net)
    TextView tvNotNet;
    @BindView(R.id.home_smart_refresh)
    SmartRefreshLayout homeSmartRefresh;
    /**
     * Created lazily on first use in setDeleteDailog and reused afterwards.
     */
    MyDialog dialogs1;
    /**
     * Initialised in initView with this as listener, paused in onPause and destroyed in onDestroy.
     */
    private MKOfflineMap mOffline;
    private LocationHelper helper;
    private double lng;
    private double lat;
    private boolean isLoadMore = false;
    /**
     * Becomes true once the user picks a city (request 300) and is never set back to false here,
     * so every later successLocationCallBack returns early and the chosen city is not replaced.
     */
    private boolean isChangeCity = false;
    /**
     * Parsed from the stored city code, 0 when that code is empty; the same id is used to start,
     * update and pause the offline map.
     */
    int cityId;
    private NewShqHomeAdapter newShqHomeAdapter;
    /**
     * Rows handed to the adapter; cleared and rebuilt in full on every "newHome" result.
     */
    List<HomeListBean> listBeans = new ArrayList<>();
    /**
     * Static so that the static setData can read it as the requested page; reset to 1 on
     * pull-to-refresh.
     */
    private static int mPageIndex = 1;

    protected ProgressDialog mWaitPorgressDialog;
    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;
    /**
     * Static so that setData can reach it without an instance; onDestroy sets it to null, and
     * setData checks for that.
     */
    static NewHomePresenter mNewHomePresenter;

    /**
     * View types passed to the adapter and returned in the click callback: 1 and 2 come from the
     * server styleType, 7 is a single shortcut tile, 8 is a group of grid tiles, and 1 to 6 share
     * the banner click handling.
     */
    public static final int ITEM_TYPE_1 = 1;
    public static final int ITEM_TYPE_2 = 2;
    public static final int ITEM_TYPE_3 = 3;
    public static final int ITEM_TYPE_4 = 4;
    public static final int ITEM_TYPE_5 = 5;
    public static final int ITEM_TYPE_6 = 6;
    public static final int ITEM_TYPE_7 = 7;
    public static final int ITEM_TYPE_8 = 8;

    private static final int FILECHOOSER_RESULTCODE = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_new;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View mView) {
        // The cast requires the host activity to be a MainActivity; any other host throws
        // ClassCastException here.
        mNewHomePresenter = new NewHomePresenter(this, (MainActivity) getActivity(), mContext);
        mWaitPorgressDialog = new ProgressDialog(mContext);
        helper = LocationHelper.getInstance();
        // LocationHelper is a shared singleton, so this registration is cleared in onDestroy to
        // stop it calling into a destroyed fragment.
        helper.setLocationCallBack(this);
        mOffline = new MKOfflineMap();
        // Registers this fragment as the receiver of onGetOfflineMapState.
        mOffline.init(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        newShqHomeAdapter = new NewShqHomeAdapter(mContext);
        recyclerview.setAdapter(newShqHomeAdapter);

        // Two click paths: type 7 tiles are matched by the text of obj.toString(), and every other
        // type is handled only when obj is a banner bean; anything else is ignored.
        newShqHomeAdapter.setOnClickItemListener(new NewShqHomeAdapter.OnClickItemListener() {
            @Override
            public void onClichItenListener(Object obj, int type) {
                // A tile string that matches no case falls out of the switch and does nothing.
                if (type == ITEM_TYPE_7) {
                    switch (obj.toString()) {
                        case "爱之家商城"://爱之家商城
                            try {
                                // Launches the other app when it is installed; otherwise opens its
                                // store detail page through ACTION_VIEW. Any exception in this
                                // case is silently swallowed.
                                Intent mAizhijia = mContext.getPackageManager().getLaunchIntentForPackage("com.huaxiang.fenxiao");
                                if (mAizhijia != null) {
                                    mContext.startActivity(mAizhijia);
                                } else {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    Uri content_url = Uri.parse("http://android.myapp.com/myapp/detail.htm?apkName=com.huaxiang.fenxiao");//跳转的网址
                                    intent.setData(content_url);
                                    mContext.startActivity(intent);
                                }
                            } catch (Exception e) {
                            }
                            break;
                        case "百业惠盟"://百业惠盟
                            try {
                                //否则新开一个Activity
                                Intent mByhm = mContext.getPackageManager()
                                        .getLaunchIntentForPackage("com.huaxiang.byhm");
                                if (mByhm != null) {
                                    // Credentials are attached only when the user is logged in and
                                    // has a user id; otherwise the app is still launched, just
                                    // without the extras. When the app is not installed, the
                                    // download dialog is shown instead.
                                    if (LoginUtil.getIsLogin()) {
                                        if (LoginUtil.getUserId(mContext) != null) {
                                            User user = PasswordHelp.readPassword(mContext);
                                            mByhm.putExtra("mobile", user.getUsername());
                                            mByhm.putExtra("password", user.getPassword());
                                        }
                                    }
                                    mContext.startActivity(mByhm);
                                } else {
                                    setDeleteDailog();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case "电影院"://电影院
                            mContext.startActivity(new Intent(mContext, AmusementIndexActivity.class));
                            break;
                        case "美发店"://美发店
                            mContext.startActivity(new Intent(mContext, AmusementIndexActivity.class));
                            break;
                        case "餐饮店"://餐饮店
                            // 正式跳转
                            mContext.startActivity(new Intent(mContext, RestaurantActivity.class));
                            break;
                        case "服装店"://服装店
                            mContext.startActivity(new Intent(mContext, FastShopIndexActivity.class));
                            break;
                        case "百货"://百货
                            mContext.startActivity(new Intent(mContext, FastShopIndexActivity.class));
                            break;
                        case "超市"://超市
                            mContext.startActivity(new Intent(mContext, FastShopIndexActivity.class));
                            break;
                        case "热门店铺"://热门店铺
                            mContext.startActivity(new Intent(mContext, FastShopIndexActivity.class));

                            break;
                    }
                } else {
                    // Only banner beans are acted on here; the banner's title picks a fixed
                    // destination and its target is used as a URL.
                    if (obj instanceof NewShqHomeModel.ResultBean.ListBean.ListBannerBean) {
                        NewShqHomeModel.ResultBean.ListBean.ListBannerBean listBannerBean = ((NewShqHomeModel.ResultBean.ListBean.ListBannerBean) obj);
                        String imgTarget = listBannerBean.getImgTarget();
                        String imgTitle = listBannerBean.getImgTitle();
                        switch (type) {
                            case ITEM_TYPE_1:
                            case ITEM_TYPE_2:
                            case ITEM_TYPE_3:
                            case ITEM_TYPE_4:
                            case ITEM_TYPE_5:
                            case ITEM_TYPE_6:
                                Log.e("点击的是url=", "点击的是url=" + imgTarget + ",type=" + type);
                                // With no title, the target opens in the in-app web page only when
                                // it is non-empty and contains no "#"; an empty target or one with
                                // "#" anywhere does nothing.
                                if (TextUtils.isEmpty(imgTitle)) {
                                    if (!TextUtils.isEmpty(imgTarget) && !imgTarget.contains("#")) {
                                        //跳转网页
                                        Intent intent = new Intent(mContext, BaseWebActivity.class);
                                        intent.putExtra("url", imgTarget);
                                        startActivity(intent);
                                    }
                                } else {
                                    // Known titles map to fixed screens; any other title drops to
                                    // the default branch, which behaves like the empty-title case.
                                    switch (imgTitle) {
                                        case "我要加盟"://加盟
                                            mContext.startActivity(new Intent(mContext, JoinInvestmentActivity.class));
                                            break;
                                        case "百货商家"://百货商家
                                            mContext.startActivity(new Intent(mContext, HomePageActivity.class));
                                            break;
                                        case "百业惠盟"://百业惠盟
                                            try {
                                                Intent mByhm = mContext.getPackageManager()
                                                        .getLaunchIntentForPackage("com.huaxiang.byhm");
                                                if (mByhm != null) {
                                                    if (LoginUtil.getIsLogin()) {
                                                        if (LoginUtil.getUserId(mContext) != null) {
                                                            User user = PasswordHelp.readPassword(mContext);
                                                            mByhm.putExtra("mobile", user.getUsername());
                                                            mByhm.putExtra("password", user.getPassword());
                                                        }
                                                    }
                                                    mContext.startActivity(mByhm);
                                                } else {
                                                    setDeleteDailog();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            break;
                                        case "供应需求"://供应需求
                                            // Not logged in sends the user to LoginActivity
                                            // instead of the supply/demand page.
                                            if (!LoginUtil.getIsLogin()) {
                                                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                            } else {
                                                mContext.startActivity(new Intent(mContext, SupplyDemandWebViewActivity.class).putExtra("type", "gx"));
                                            }
                                            break;
                                        case "休闲娱乐"://休闲娱乐
                                            mContext.startActivity(new Intent(mContext, AmusementIndexActivity.class));
                                            break;
                                        case "爱运货"://爱运货
                                            // Does not open a screen directly; it starts an async
                                            // verification whose reply decides the screen (see
                                            // onExecuteSSuccess).
                                            AyhIntent();
                                            break;
                                        case "餐饮美食"://餐饮美食
                                            // 正式跳转
                                            mContext.startActivity(new Intent(mContext, RestaurantActivity.class));
                                            break;
                                        case "批发网"://批发网
                                            mContext.startActivity(new Intent(mContext, OrderingSystemActivity.class));
                                            break;
                                        case "爱跑腿"://爱跑腿
                                            if (LoginUtil.getIsLogin()) {
                                                Intent intent = new Intent(mContext, REQFristSelectActivity.class);
                                                mContext.startActivity(intent);
                                            } else {
                                                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                            }
                                            break;
                                        case "爱之家"://爱之家
                                            try {
                                                Intent mAizhijia = mContext.getPackageManager().getLaunchIntentForPackage("com.huaxiang.fenxiao");
                                                if (mAizhijia != null) {
                                                    // The target is forwarded as "shqImgTarget" only
                                                    // under the same usability rule as web targets:
                                                    // non-empty and without "#".
                                                    if (!TextUtils.isEmpty(imgTarget) && !imgTarget.contains("#")) {
                                                        mAizhijia.putExtra("shqImgTarget", imgTarget);
                                                    }
                                                    mContext.startActivity(mAizhijia);
                                                } else {
                                                    Intent intent = new Intent();
                                                    intent.setAction(Intent.ACTION_VIEW);
                                                    Uri content_url = Uri.parse("http://android.myapp.com/myapp/detail.htm?apkName=com.huaxiang.fenxiao");//跳转的网址
                                                    intent.setData(content_url);
                                                    mContext.startActivity(intent);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            break;
                                        default:
                                            if (!TextUtils.isEmpty(imgTarget) && !imgTarget.contains("#")) {
                                                //跳转网页
                                                Intent intent = new Intent(mContext, BaseWebActivity.class);
                                                intent.putExtra("url", imgTarget);
                                                startActivity(intent);
                                            }
                                            break;
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }

                }
            }

            @Override
            public void OnClickListener(View v) {
            }

            @Override
            public void setItemOnListener(RecyclerView.Adapter mAdapter, int p) {

            }
        });

        // Initial load; pull-to-refresh repeats this same call after resetting the page.
        mNewHomePresenter.getVersionCode();

        // Load-more is turned off, so pull-to-refresh is the only gesture that reloads.
        homeSmartRefresh.setEnableLoadmore(false);

        setOnRefreshListener();
    }

    /**
     * Logged-in users trigger a GET with their seq appended, sent as request id 4 and tagged with
     * this fragment; the reply arrives in onExecuteSSuccess or onExecuteFail. Users who are not
     * logged in are sent to login instead.
     */
    private void AyhIntent() {
        if (LoginUtil.getIsLogin()) {
            String httpUrl = "http://logistics.example:24881/users/userVerify?seq="
                    + LoginUtil.getSeq(mContext);
            // Request id 4 is how both HTTP callbacks recognise this reply.
            HttpInfo info = getHttpInfo(4, httpUrl, RequestType.GET_URL).setRequestTag(this).build();
            OkHttpUtil.Builder().build().doAsync(info, this);
        } else {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        }

    }

    //下拉刷新
    private void setOnRefreshListener() {
        homeSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page is reset before reloading so that setData requests page 1 again.
                mPageIndex = 1;
                mNewHomePresenter.getVersionCode();
            }
        });
    }

    /**
     * Builds the home request from fixed code, device type and source values, a limit of "10", the
     * static page index, and the current time formatted as yyyy-MM-dd HH:mm:ss. Does nothing once
     * onDestroy has cleared the presenter.
     */
    public static void setData() {
        NewHomePost newHomePost = new NewHomePost();
        newHomePost.setCode("10001");
        newHomePost.setDeviceType("ANDROID");
        newHomePost.setRecTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        NewHomePost.RequestDataBean requestDataBean = new NewHomePost.RequestDataBean();
        requestDataBean.setLimit("10");
        requestDataBean.setPage(mPageIndex);
        newHomePost.setRequestData(requestDataBean);
        newHomePost.setSource("104");
        Log.e("首页请求参数", "newHomePost=" + newHomePost.toString());
        if (mNewHomePresenter != null) {
            mNewHomePresenter.getHomeData(newHomePost);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 切换到其他地址拿取经纬度和城市
     */
    private void location() {
        try {
            if (LocationDataUtil.getLatitude(mContext) != 0.0) {
                lng = LocationDataUtil.getLongitude(mContext);
                lat = LocationDataUtil.getLatitude(mContext);
                //获取选择的城市
                mCity = LocationDataUtil.getCity(mContext);
                tvCity.setText(mCity);
            } else {
                if (LocationDataUtil.getAddrStr(mContext) != null && !"".equals(LocationDataUtil.getAddrStr(mContext))) {
                    mWaitPorgressDialog.setMessage("定位中，请稍后");
                    mWaitPorgressDialog.show();
                    startLocation();
                } else {
                    initGPS();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showResult(Object obj, String tag) {

        if (homeSmartRefresh != null) {
            homeSmartRefresh.finishRefresh();
            homeSmartRefresh.finishLoadmore();
        }
        switch (tag) {
            case "versioncode":
                SYVersionCodeBean mSYVersionCodeBean = ((SYVersionCodeBean) obj);
                break;
            case "newHome":
                NewShqHomeModel mNewShqHomeModel = ((NewShqHomeModel) obj);
                final List<NewShqHomeModel.ResultBean.ListBean> listBeanList = mNewShqHomeModel.getResult().getList();
                Log.e("首页请求参数", "listBeanList=" + listBeanList);
                mSearchImg = mNewShqHomeModel.getResult().getSearchImg();
                mIconImg = mNewShqHomeModel.getResult().getIconImg();
                ImageLoader.loadImage(Glide.with(mContext), ivTopSearch, mSearchImg, R.mipmap.banner_bg_on);
                // The same list object is reused and cleared so the adapter receives only this
                // result's rows.
                if (listBeans != null) {
                    listBeans.clear();
                } else {
                    listBeans = new ArrayList<>();
                }
                if (listBeanList != null) {
                    for (int i = 0; i < listBeanList.size(); i++) {
                        // Only styleType 1 and 2 entries with at least one banner become rows. For
                        // example, entries with styleTypes 1, 3 and 2, where the type 2 entry has
                        // an empty banner list, yield exactly one row.
                        switch (listBeanList.get(i).getStyleType()) {
                            case 1:
                                if (listBeanList.get(i).getListBanner() != null) {
                                    if (listBeanList.get(i).getListBanner().size() > 0) {
                                        listBeans.add(new HomeListBean(ITEM_TYPE_1, listBeanList.get(i)));
                                    }
                                }
                                break;
                            case 2:
                                if (listBeanList.get(i).getListBanner() != null) {
                                    if (listBeanList.get(i).getListBanner().size() > 0) {
                                        listBeans.add(new HomeListBean(ITEM_TYPE_2, listBeanList.get(i)));
                                    }
                                }
                                break;
                        }
                    }
                    // The fixed tiles are appended only when the server list is non-null. Two
                    // banner rows therefore give five rows in total: two banner rows, two type 7
                    // tiles and one type 8 grid. A null list leaves the rows empty.
                    listBeans.add(new HomeListBean(ITEM_TYPE_7, new HomeGridImgBean("爱之家商城", R.mipmap.aizhijai_pic)));
                    listBeans.add(new HomeListBean(ITEM_TYPE_7, new HomeGridImgBean("百业惠盟", R.mipmap.baiye_pic)));
                    List<HomeGridImgBean> models = new ArrayList<>();

                    models.add(new HomeGridImgBean("百货", R.mipmap.baihuo_pic));
                    models.add(new HomeGridImgBean("餐饮店", R.mipmap.canying_pic));
                    models.add(new HomeGridImgBean("美发店", R.mipmap.meifa_pic));
                    models.add(new HomeGridImgBean("服装店", R.mipmap.fuzhuang_pic));
                    models.add(new HomeGridImgBean("超市", R.mipmap.chaoshi_pic));
                    models.add(new HomeGridImgBean("电影院", R.mipmap.dianyinyuan_pic));

                    listBeans.add(new HomeListBean(ITEM_TYPE_8, "", models));

                }
                newShqHomeAdapter.addAll(listBeans, true);
                // The adapter refresh goes through the handler as message 0 rather than being
                // called directly here.
                handler.sendEmptyMessage(0);
                break;
        }
    }

    @Override
    public void showError(ApiException obj, String tag) {
        if (homeSmartRefresh != null) {
            homeSmartRefresh.finishRefresh();
            homeSmartRefresh.finishLoadmore();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK is ignored for every request code.
        if (Activity.RESULT_OK == resultCode)
            switch (requestCode) {
                // The city picker result sets the city and coordinates, keeping the previous
                // lat/lng when those extras are missing, and marks isChangeCity. It has no break,
                // so it falls into case 200 and restarts location and the timer; the location
                // callback then returns early because of the flag.
                case 300:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        mCity = bundle.getString("city");
                        LogUtils.e("测试", "传递回来的city:" + mCity);
                        lat = bundle.getDouble("latitude", lat);
                        lng = bundle.getDouble("longitude", lng);
                        this.tvCity.setText(mCity);
                        isChangeCity = true;
                    }
                // Returning from the GPS settings screen (opened in initGPS) starts location.
                case 200:
                    //开启定位
                    startLocation();
                    break;
                // Scan results are checked in order: the marker substring means add a contact,
                // "localQuickPurchase" opens the in-app web page, "http" opens the external
                // browser, and anything else shows a toast.
                case 66:// 打开摄像头
                    if (data != null) {
                        // 显示扫描到的内容
                        Bundle bundle = data.getExtras();
                        String result = bundle.getString("result");
                        Log.e("----result------", "result=" + result);
                        if (result.contains("hxl+ydp+xlq+cyr")) {
                            if (LoginUtil.getIsLogin()) {
                                // The user name is the text before the last occurrence of the
                                // marker; a result made of "u1" followed by the marker gives "u1".
                                String userName = result.substring(0,
                                        result.lastIndexOf("hxl+ydp+xlq+cyr"));
                                Intent intent = new Intent(mContext,
                                        AddContactActivity.class);
                                intent.putExtra("add", userName);
                                startActivity(intent);
                            } else {
                                // When not logged in, the login screen opens and the toast asks
                                // the user to scan again after logging in.
                                startActivityForResult(new Intent(mContext,
                                        LoginActivity.class), 1);
                                ToastUtils.makeText(mContext, "请登录后重新扫描，添加此用户");
                            }
                        } else if (result.contains("localQuickPurchase")) {
                            //跳转网页
                            Intent intent_web = new Intent(mContext,
                                    BaseWebActivity.class);
                            intent_web.putExtra("url", result);
                            startActivity(intent_web);
                        } else if (result.contains("http")) {
                            // 跳转到浏览器打开此网址
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse(result.toString());//跳转的网址
                            intent.setData(content_url);
                            startActivity(intent);
                        } else {
                            ToastUtils.makeText(mContext, "此二维码不是一个正确的网址");
                        }
                    }
                    break;
            }

    }

    @Override
    public void successLocationCallBack(String country, String province, double latitude,
                                        double longitude, String city, String street,
                                        String bridge, String addr) {
        try {
            if (isChangeCity) {
                return;
            } else {
                if (mWaitPorgressDialog != null) {
                    mWaitPorgressDialog.dismiss();
                }
                System.out.println("----------successLocationCallBack------------");
                //获取城市code
                if (!"".equals(LocationDataUtil.getCityCode(mContext))) {
                    // A city code that is not numeric throws here; the outer catch then skips the
                    // remaining updates, the title and the offline map start.
                    cityId = Integer.valueOf(LocationDataUtil.getCityCode(mContext));
                } else {
                    cityId = 0;
                }
                lat = LocationDataUtil.getLatitude(mContext);
                lng = LocationDataUtil.getLongitude(mContext);
                //获取城市
                mCity = LocationDataUtil.getCity(mContext);
                tvCity.setText(mCity);
                //下载该城市的全部离线地图
                mOffline.start(cityId);
                mOffline.update(cityId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void errorLocationCallBack() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only the download for the current cityId.
        mOffline.pause(cityId);
    }

    @Override
    public void onGetOfflineMapState(int i, int j) {

    }

    /**
     * 利用异步消息，加载数据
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
     * 检测用户是否打开GPS
     */
    private void initGPS() {
        try {
            LocationManager mLocationManager = (LocationManager) mContext
                    .getSystemService(mContext.LOCATION_SERVICE);
            //GPS_PROVIDER、NETWORK_PROVIDER两种，前者是GPS定位，后者是网络定位。
            //判断当前的GPS模块是否打开。
            boolean isOpen = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!isOpen) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("请打开GPS连接");
                builder.setMessage("为方便您使用APP的功能，请先打开GPS");
                builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //转到手机设置界面，用户设置GPS
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        ToastUtils.makeText(mContext, "打开后直接点击返回键即可，若不打开返回下次将再次出现");
                        startActivityForResult(intent, 200); //设置完成后返回到原来的界面
                    }
                });
                builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            } else {
                //开启定位
                startLocation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启定位、5分钟定位一次
     */
    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            //开启定位
            startLocation();
            if (handler != null) {
                handler.postDelayed(timeRunnable, 1000 * 60 * 5);
            }
        }
    };


    /**
     * On API 23 and above the helper starts only when fine location is already granted; otherwise
     * the permission is requested with code 1 and nothing starts on this call. Either way, the
     * timer is re-armed.
     */
    private void startLocation() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!EasyPermissions.hasPermissions(NewShqHomeFragment.this.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                } else {
                    helper.start(mContext);
                }
            } else {
                helper.start(mContext);
            }
            if (handler != null && timeRunnable != null) {
                // Pending runs are removed before posting so that this call leaves a single fresh
                // five-minute delay from now.
                handler.removeCallbacks(timeRunnable);
                handler.postDelayed(timeRunnable, 1000 * 60 * 5);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views come from the layout the base class inflates, so binding must happen after
        // super.onCreateView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; they must not be touched after this point.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // The timer is stopped first so the runnable cannot call startLocation after destruction.
        // Then the singleton callback is cleared, the offline map is destroyed, and the static
        // presenter is nulled, which turns setData into a no-op.
        handler.removeCallbacks(timeRunnable);
        if (helper != null) {
            helper.setLocationCallBack(null);
        }
        if (mOffline != null) {
            mOffline.destroy();
        }
        mNewHomePresenter = null;
        super.onDestroy();
    }


    @OnClick({R.id.iv_title_scan, R.id.tv_city, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                startActivity(new Intent(mContext, SearchMainActivity.class));
                break;
            case R.id.tv_city:
                // Request 300 is handled in onActivityResult, where the chosen city and
                // coordinates are applied.
                startActivityForResult(new Intent(mContext, SearchPoiAndRecordsActivity.class), 300);
                break;
            case R.id.iv_title_scan://点击扫一扫类型方法
                requestCodeQRCodePermissions();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * The annotation makes EasyPermissions call this method again after the camera and storage
     * permissions are granted for code 1. When both are already held, the scanner opens with
     * request 66.
     */
    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(mContext, perms)) {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和闪光灯的权限",
                    REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        } else {
            // 二维码扫码
            Intent intent = new Intent(mContext, ScanActivity.class);
            startActivityForResult(intent, 66);
        }
    }

    @Override
    public void onExecuteFail(HttpInfo info) {
        switch (info.getRequestId()) {
            case 4:
                ToastUtils.makeText(mContext, "网络错误!");
                break;

            default:
                break;
        }

    }

    @Override
    public void onExecuteSSuccess(HttpInfo info) {
        int requestId = info.getRequestId();
        String jsonStr = info.getRetDetail();
        if (requestId == 4) {
            Gson gson = new Gson();
            ReUserveriftBean freight_Bean = gson.fromJson(jsonStr,
                    ReUserveriftBean.class);
            int code1 = freight_Bean.getCode();
            String codeDesc = freight_Bean.getCodeDesc();
            if (200 == code1) {
                ReUserveriftBean.DataBean data = freight_Bean.getData();
                int type = data.getType();
                int status = data.getStatus();
                int examineStatus = data.getExamineStatus();
                Log.e("zwj", "type=" + type);
                UIHelper.go2Freight(mContext, type, status, examineStatus);
            } else if (607 == code1) {
                Intent intent = new Intent(mContext,
                        FreightOrderActivity.class);
                mContext.startActivity(intent);
            } else {
                ToastUtils.makeText(mContext, codeDesc);
            }

        }

    }

    /**
     * Reuses one dialog but inflates fresh content on each call. The download button opens the
     * store page and closes the dialog; the close button only closes it.
     */
    private void setDeleteDailog() {
        if (dialogs1 == null) {
            dialogs1 = new MyDialog(getActivity());
        }
        View liearLayout1 = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_tishi_layout, null, false);
        liearLayout1.findViewById(R.id.tv_go_to_xiazai).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //手机没有安装百业惠盟，跳转到应用宝下载百业惠盟
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse("http://android.myapp.com/myapp/detail.htm?apkName=com.huaxiang.byhm");//跳转的应用宝下载地址
                        intent.setData(content_url);
                        mContext.startActivity(intent);
                        dialogs1.dismiss();
                    }
                });
        liearLayout1.findViewById(R.id.tv_closs).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialogs1.dismiss();
                    }
                });
        dialogs1.setContentView(liearLayout1);
        dialogs1.show();
    }
}
