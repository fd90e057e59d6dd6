/*
 * Builds the home screen: a vertical RecyclerView of typed sections served by ShqHomeAdapter, a
 * banner header, a city label, a search bar and pull-to-refresh with load-more. Each HTTP request
 * is sent asynchronously with this fragment as callback, and onExecuteSSuccess/onExecuteFail route
 * the reply by its request id: 0 and 1 nearby goods, 2 quick-buy shops, 3 banner points, 4 freight
 * user check, 5 and 6 login for a companion app. Results are written into fixed adapter positions
 * 0, 5 and 6 and then redrawn. lat, lng, pageIndex and pointList are shared between those
 * callbacks, the location callbacks, the address picker result and the banner binding. initView
 * must run before initData, which fills and attaches the adapter it creates.
 */
package com.solrorel.shq.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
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
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.offline.MKOfflineMap;
import com.baidu.mapapi.map.offline.MKOfflineMapListener;
import com.google.gson.Gson;
import com.solrorel.shq.AppContext;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.ShqHomeAdapter;
import com.solrorel.shq.baiye.bean.BaiyeLoginBean;
import com.solrorel.shq.baiye.utils.ByAPPConfig;
import com.solrorel.shq.baiye.utils.LogUtils;
import com.solrorel.shq.baiye.view.activity.HomeMainActivity;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.ShopHomePointInfo;
import com.solrorel.shq.bean.User;
import com.solrorel.shq.bean.departmentstore.FastShoppingNearbyGoods;
import com.solrorel.shq.bean.departmentstore.FastShoppingNearbyGoodsRoot;
import com.solrorel.shq.bean.home.HomeListLayoutBean;
import com.solrorel.shq.bean.home.HomeListQBuyShopBean;
import com.solrorel.shq.bean.runningerrands.ReUserveriftBean;
import com.solrorel.shq.cache.CacheManager;
import com.solrorel.shq.dialog.IsBusinessDialog;
import com.solrorel.shq.dialog.MyDialog;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.hxease.activity.AddContactActivity;
import com.solrorel.shq.inters.OnClickHomeShopListener;
import com.solrorel.shq.ui.MainActivity;
import com.solrorel.shq.ui.activity.BaseWebActivity;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.activity.freight.user.FreightOrderActivity;
import com.solrorel.shq.ui.activity.map.SearchPoiAndRecordsActivity;
import com.solrorel.shq.ui.activity.scan.ScanActivity;
import com.solrorel.shq.ui.activity.search.SearchMainActivity;
import com.solrorel.shq.ui.activity.search.SeatchGoodsOrShopsListActivity;
import com.solrorel.shq.utils.GlideImageLoader;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.PasswordHelp;
import com.solrorel.shq.utils.SharedPreferencesHelper;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.utils.map.LocationHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/*
    首页
 */
public class ShqHomeFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener,
        OnClickHomeShopListener, LocationHelper.LocationCallBack, CallBack, MKOfflineMapListener,
        BaseRecyclerAdapter.OnLoadingHeaderCallBack, OnBannerListener
{

    private static final int FILECHOOSER_RESULTCODE = 1;

    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;

    /**
     * City code from LocationDataUtil, or 0 when the stored code is an empty string; used as the
     * offline map city in start, update and pause.
     */
    int cityId;

    @BindView(R.id.tv_title_home_city)
    TextView tv_title_home_city;

    @BindView(R.id.recyclerrefreshlayout)
    SmartRefreshLayout recyclerrefreshlayout;

    @BindView(R.id.rl_title_edittext)
    RelativeLayout rlTitleEdittext;

    private ShqHomeAdapter homeAdapter;

    protected ProgressDialog mWaitPorgressDialog;

    private RecyclerView recyclerView;


    /**
     * Reused across getData calls for the quick-buy shop request; each call overwrites the same
     * four keys before serializing.
     */
    private Map<String,Object> map = new HashMap<>();

    /**
     * Current coordinates, first read from stored location data, then replaced by a location fix
     * or by the address picker (request 300); every list request sends them as strings.
     */
    private double lat;
    private double lng;

    public PromptDialog promptDialog;//定义PromptDialog对象

    /**
     * One descriptor per entry of R.array.item_type; its indexes are the adapter positions the
     * callbacks address, such as 5 for quick-buy shops and 6 for nearby goods.
     */
    private List<HomeListLayoutBean> mItem = new ArrayList<>();

    /**
     * Banner entries; null until a point response or cached copy arrives, and read by
     * onBindHeaderHolder and OnBannerClick.
     */
    private List<ShopHomePointInfo.ResultBean.PowerPointListBean> pointList = null;

    List<FastShoppingNearbyGoods> nearbyGoodsesmore = new ArrayList<>();

    private Banner mBanner;

    /*百度离线地图下载*/
    private MKOfflineMap mOffline;

    private LocationHelper helper;

    /**
     * Next nearby-goods page to request. Reset to 1 on refresh; setRecommend increments it only
     * when a page returns items, so an empty page does not advance it.
     */
    private int pageIndex = 1;

    /**
     * Processes no messages of its own; it is only used to post and remove timeRunnable.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
        }
    };

    /**
     * Icons for the three titled sections at item positions 3, 4 and 5, paired with
     * R.array.home_list titles in initData.
     */
    int[] mImgs = new int[] { R.mipmap.icon_home_shops, R.mipmap.icon_home_hot,
            R.mipmap.icon_home_recommend };

    /**
     * Does nothing but repost itself every 5 * 60 * 1000 = 300000 ms (five minutes) while handler
     * is non-null; startLocation removes any pending post.
     */
    private Runnable timeRunnable = new Runnable()
    {
        @Override
        public void run() {
            if (handler != null) {
                handler.postDelayed(timeRunnable, 5 * 60 * 1000);
            }
        }
    };

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view)
    {
        try {
            // Created here so the location callbacks have a dialog to dismiss.
            mWaitPorgressDialog = new ProgressDialog(mContext);
            // Placeholder text until initData or a location callback sets the city name.
            tv_title_home_city.setText("地址");
            recyclerrefreshlayout.setEnableLoadmore(true);

            /*首页列表*/
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
            // Must exist before initData runs, which adds the section list and attaches it to
            // recyclerView.
            homeAdapter = new ShqHomeAdapter(mContext);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            // Stops the list from taking part in nested scrolling with its parent.
            recyclerView.setNestedScrollingEnabled(false);
            // The adapter builds and binds the banner header through onCreateHeaderHolder and
            // onBindHeaderHolder below.
            homeAdapter.setOnLoadingHeaderCallBack(this);
            homeAdapter.setOnItemClickListener(this);
            // Clicks on buttons inside a section arrive at onClickItemListener with the section
            // position and button index.
            homeAdapter.setOnClickItemListener(this);

            /*定位*/
            helper = LocationHelper.getInstance();
            // The helper is obtained through getInstance, so the callback set here is cleared
            // again in onDestroy.
            helper.setLocationCallBack(this);
            /*下载离线地图*/
            mOffline = new MKOfflineMap();
            // Registers this fragment as the offline map listener; downloads are started per
            // cityId once a location fix arrives.
            mOffline.init(this);

        } catch (Exception e) {
            e.printStackTrace();

        }

        // A pull-to-refresh resets paging and reloads banner, quick-buy shops and nearby goods
        // together.
        recyclerrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                getData(0);//刷新
            }
            });
        recyclerrefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more uses request id 1, so setRecommend marks the goods section as not
                // fresh instead of replacing it as a refresh (id 0) does.
                requestNearbyGoods(1);//加载更多
            }
        });
    }

    @Override
    protected void initData()
    {
        try {
            // Starts from the last stored location so the first requests have coordinates before
            // any new fix arrives.
            lng = LocationDataUtil.getLongitude(mContext);
            lat = LocationDataUtil.getLatitude(mContext);
            /*定位点*/
            tv_title_home_city.setText(LocationDataUtil.getCity(mContext));
            /*设置完异步请求*/
            getData(0);
            // home_list supplies titles for three sections; item_type supplies one view type per
            // section and so decides how many sections exist.
            String[] mTitle = getResources().getStringArray(R.array.home_list);
            int[] types = getResources().getIntArray(R.array.item_type);
            try {
                for (int i = 0; i < types.length; i++) {
                    HomeListLayoutBean bean = new HomeListLayoutBean();

                    bean.setmType(types[i]);

                    // With mImgs.length 3 this is true only for i = 3, 4, 5, which take title and
                    // icon index i - 3; for example i = 4 gets mTitle[1] and icon_home_hot, while
                    // every other section carries only its type.
                    if (2 < i && i < mImgs.length + 3) {
                        bean.setmTitle(mTitle[i - 3]);
                        // 处理图片
                        bean.setmImageView(mImgs[i - 3]);
                    }
                    mItem.add(bean);
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
            // Sections keep their array order, so positions in the adapter equal indexes in mItem.
            homeAdapter.addAll(mItem);
            recyclerView.setAdapter(homeAdapter);

        } catch (Exception e) {
            e.printStackTrace();

        }

    }
    /**
     * 请求轮播图、秒购店铺和附近商品
     * @param p 0 为刷新
     */
    private void getData(int p) {
        // Any value other than 0 makes this method do nothing.
        if(p==0) {
            try {
                // Request id 3 asks for banner points; its reply is routed to setPoint.
                HttpInfo info = getHttpInfo(3, "http://api.example/api/Index/GetPersonHomePowerPoint", RequestType.GET_URL).setRequestTag("point").build();
                OkHttpUtil.Builder().build().doAsync(info, this);
                // The quick-buy shop query always asks for page 1 with six entries, independent of
                // pageIndex.
                map.put("lat", "" + lat);
                map.put("lng", "" + lng);
                map.put("pageIndex", "1");
                map.put("pageSize", "" + "6");
                String s = getMyGson().toJson(map);
                // Request id 2 asks for quick-buy shops; its reply is routed to showBuyShopData.
                HttpInfo info1 = getHttpInfo(2, "http://shop.example:92/localQuickPurchase/shopMongo/findLoadShop", RequestType.POST_JSON).addParamJson(s).setRequestTag("buy").build();
                OkHttpUtil.Builder().build().doAsync(info1, this);

                // Passing 0 makes requestNearbyGoods reset pageIndex to 1 and use request id 0.
                requestNearbyGoods(p);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 请求附近的商品
     * @param requestType
     */

    private void requestNearbyGoods(int requestType){
        try {
            // Id 0 restarts at page 1; id 1 uses whatever pageIndex setRecommend advanced to.
            if(requestType==0) pageIndex = 1;
            //请求附近商品
            Map<String, Object> map = new HashMap<>();
            map.put("lat",lat+"");
            map.put("lng",lng+"");
            // pageIndex is put as an Integer and so serializes as a JSON number, while the other
            // values are strings.
            map.put("pageIndex", pageIndex);
            map.put("pageSize","5");
            map.put("genreId","");
            String s = getMyGson().toJson(map);
            // requestType becomes the request id, which is how the callbacks tell a refresh (0)
            // from a load-more (1).
            HttpInfo info2 = getHttpInfo(requestType,"http://shop.example:92/localQuickPurchase/goodsMongo/findBroundGoods",RequestType.POST_JSON).addParamJson(s).setRequestTag("shop").build();
            System.out.println("------url-------" + "http://shop.example:92/localQuickPurchase/goodsMongo/findBroundGoods");
            OkHttpUtil.Builder().build().doAsync(info2, this);

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onExecuteFail(HttpInfo info)
    {
        try {
            if (promptDialog != null) {
                promptDialog.dismiss();
            }
            String error = info.getRetDetail();
            int requestId = info.getRequestId();
            // Both the refresh and load-more indicators are closed on any failure so neither keeps
            // spinning.
            recyclerrefreshlayout.finishRefresh(false);
            recyclerrefreshlayout.finishLoadmore();
            // A failed refresh shows the last nearby-goods reply saved on success; a failed
            // load-more (id 1) gets no fallback.
            if (requestId == 0) {
                FastShoppingNearbyGoodsRoot fastShoppingNearbyGoodsRoot = SharedPreferencesHelper.load(mContext, FastShoppingNearbyGoodsRoot.class);
                setRecommend(requestId, fastShoppingNearbyGoodsRoot);
            } else if (requestId == 2) {
                // Falls back to the quick-buy reply cached under key "qBuyShopBean"; without one,
                // section 5 is flagged empty and redrawn.
                HomeListQBuyShopBean qBuyShopBean = (HomeListQBuyShopBean) CacheManager.readObject(getActivity(), "qBuyShopBean");
                if (qBuyShopBean != null) {
                    showBuyShopData(qBuyShopBean);
                } else {
                    mItem.get(5).setNull(true);
                    homeAdapter.updateItem(5);
                }
            } else if (requestId == 3) {
                // A failed banner request reuses the last saved point reply.
                ShopHomePointInfo shopHomePointInfo = SharedPreferencesHelper.load(mContext, ShopHomePointInfo.class);
                setPoint(shopHomePointInfo);
            }
            else if(requestId == 4){
                // Ids 4 and 5 only show a network error toast; other ids get no handling here.
                ToastUtils.makeText(mContext,"网络错误!");
            } else if(requestId == 5){
                ToastUtils.makeText(mContext,"网络错误!");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onExecuteSSuccess(HttpInfo info)
    {
        try {
            System.out.println("------------result--------" + info);
            String result = info.getRetDetail();
            // The request id set when the HttpInfo was built selects which branch below parses the
            // body.
            int requestId = info.getRequestId();
            /*这里刷新结束*/
            recyclerrefreshlayout.finishRefresh(true);
            recyclerrefreshlayout.finishLoadmore();

            Gson gson = info.myGson();
            // Refresh and load-more share one parser; only a reply with code 200 is shown and
            // saved, and that saved copy is what onExecuteFail loads for id 0.
            if (requestId == 0 || requestId == 1) {
                    FastShoppingNearbyGoodsRoot fastShoppingNearbyGoodsRoot = gson.fromJson(result, FastShoppingNearbyGoodsRoot.class);
                    if (fastShoppingNearbyGoodsRoot.code == 200) {
                        setRecommend(requestId, fastShoppingNearbyGoodsRoot);
                        SharedPreferencesHelper.saveAsync(mContext, fastShoppingNearbyGoodsRoot);
                    }
            } else if (requestId == 2) {
                // The quick-buy reply is shown and cached whatever its code; showBuyShopData
                // checks the code itself.
                HomeListQBuyShopBean qBuyShopBean = gson.fromJson(result, HomeListQBuyShopBean.class);
                showBuyShopData(qBuyShopBean);
                CacheManager.saveObject(mContext, qBuyShopBean, "qBuyShopBean");

            } else if (requestId == 3) {

                ShopHomePointInfo shopHomePointInfo = gson.fromJson(result, ShopHomePointInfo.class);

                setPoint(shopHomePointInfo);
                SharedPreferencesHelper.saveAsync(mContext, shopHomePointInfo);

            } else if (requestId == 4){
                // Freight user check: code 200 forwards type, status and examineStatus to
                // UIHelper.go2Freight, 607 opens FreightOrderActivity, and any other code toasts
                // codeDesc.
                ReUserveriftBean reUserveriftBean = gson.fromJson(result, ReUserveriftBean.class);
                int code = reUserveriftBean.getCode();
                String codeDesc = reUserveriftBean.getCodeDesc();
                if(200 == code){
                    ReUserveriftBean.DataBean data = reUserveriftBean.getData();
                    int type = data.getType();
                    int status = data.getStatus();
                    int examineStatus = data.getExamineStatus();
                    Log.e("zwj","type="+type);
                    UIHelper.go2Freight(mContext, type, status, examineStatus);
                }else if(607 == code){
                    mContext.startActivity(new Intent(mContext, FreightOrderActivity.class));
                }else {
                    ToastUtils.makeText(mContext,codeDesc);
                }
            }else if (requestId == 5|| requestId == 6){
                /*拿掉登录等待框*/
                if (promptDialog != null) {
                    // Closes the login wait dialog before parsing the login reply.
                    promptDialog.dismiss();
                }
                LogUtils.d("TAG", result);
                BaiyeLoginBean bkloginModel = gson.fromJson(result, BaiyeLoginBean.class);
                if (bkloginModel != null) {

                    //只要登录正常就保存
                    if (bkloginModel.getCode() == 0) {
                        // With code 0, a level_id of 0 or less and a type other than 6 shows the
                        // member dialog and switches MainActivity's bottom bar to the "me" tab
                        // without saving the login.
                        if (bkloginModel.getLevel_id() <= 0&&bkloginModel.getType()!=6) {//登录成功,但是level_id返回为0，弹出普通会员对话框
                            IsBusinessDialog dialog = new IsBusinessDialog(getActivity());
                            dialog.show();
                            ((MainActivity) getActivity()).mNavBar.doSelect(((MainActivity) getActivity()).mNavBar.mNavMe);
                        } else {
                            // Otherwise the login is saved first, and the companion home screen
                            // opens only when the save returns true.
                            if (com.solrorel.shq.baiye.utils.SharedPreferencesHelper.save(getActivity(), bkloginModel)) {
                                // Request 5 opens HomeMainActivity with false and request 6 with
                                // true.
                                if(requestId==5) {
                                    HomeMainActivity.startActivity(mContext,false);
                                }else{
                                    HomeMainActivity.startActivity(mContext,true);
                                }
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Replaces the banner list and asks the adapter to redraw item 0 so the banner reads the new
     * pointList.
     */
    private void setPoint(ShopHomePointInfo shopHomePointInfo) {
        pointList = shopHomePointInfo.getResult().getPowerPointList();
        Log.e("md","pointList="+pointList.toString());
        homeAdapter.updateItem(0);
    }

    /**
     * The local list shadows the field of the same name. A non-empty page advances pageIndex and
     * marks section 6 fresh for a refresh or appended for a load-more; for example a refresh
     * returning five goods moves pageIndex from 1 to 2, so the next load-more asks for page 2. An
     * empty refresh clears the section with null, while an empty load-more passes the empty list
     * on unchanged.
     */
    private void setRecommend(int requestId, FastShoppingNearbyGoodsRoot fastShoppingNearbyGoodsRoot) {
        List<FastShoppingNearbyGoods> nearbyGoodsesmore = fastShoppingNearbyGoodsRoot.data;
        //若是有数据
        if (nearbyGoodsesmore != null && nearbyGoodsesmore.size() > 0) {
            pageIndex++;
            if (requestId == 0) {//刷新还是加载更多
                homeAdapter.getItem(6).setIsfresh(true);
            } else {
                homeAdapter.getItem(6).setIsfresh(false);
            }
            ((HomeListLayoutBean) homeAdapter.getItem(6)).setNearbyShopBeen(nearbyGoodsesmore);
        } else {
            System.out.println("--------111--------");
            //无数据设置为null
            if (requestId == 0) {
                System.out.println("------2222-------");
                ((HomeListLayoutBean) homeAdapter.getItem(6)).setNearbyShopBeen(null);
            } else {
                ((HomeListLayoutBean) homeAdapter.getItem(6)).setNearbyShopBeen(nearbyGoodsesmore);

            }
        }
        // Runs on every path so section 6 always redraws with whatever was set above.
        homeAdapter.updateItem(6);
    }

    /**
     * A code-200 reply with at least one shop clears the empty flag of section 5 and stores the
     * shops; a non-200 code or an empty or null list flags the section empty. The section is
     * always marked fresh before it is redrawn.
     */
    private void showBuyShopData(HomeListQBuyShopBean qBuyShopBean){
        try {
            if(qBuyShopBean.getCode() == 200){
                List<HomeListQBuyShopBean> shopBeen = qBuyShopBean.getData();
                if(shopBeen!=null&&shopBeen.size()!=0) {
                    homeAdapter.getItem(5).setNull(false);
                } else {
                    homeAdapter.getItem(5).setNull(true);
                }
                ((HomeListLayoutBean) homeAdapter.getItem(5)).setqBuyShopBeen(shopBeen);
            } else {
                homeAdapter.getItem(5).setNull(true);
            }
            homeAdapter.getItem(5).setIsfresh(true);
            homeAdapter.updateItem(5);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Position 3 does nothing; position 4 switches the bottom bar to tab 1 with classify type 0;
     * position 5 opens home type 1.
     */
    @Override
    public void onItemClick(int position, long l)
    {
     try {
         switch (position){
             case  3:
                 break;
             case  4:

                 ((MainActivity) getActivity()).mNavBar
                         .select(1);
                 if (position == 4) {
                     AppContext.setClassifyType(0);
                 }

                 break;
             case  5:
                 UIHelper.goHomeTypeO(mContext,1);
                 break;
         }
     }catch (Exception e){
         e.printStackTrace();
     }
    }


    /**
     * position is the section and index the button within it. In section 0, button 8 runs the
     * freight user check (request 4) when logged in, button 1 opens the companion app, and any
     * other button goes to UIHelper.goHomeTypeO with its index.
     */
    @Override
    public void onClickItemListener(int position,int index) {
        Intent intent=null;
        switch (position){
            case  0:  //进行点击事件的处理
                if(index==8){
                    if (LoginUtil.getIsLogin())
                    {
                        HttpInfo info = getHttpInfo(4, "http://freight.example:24881/users/userVerify?seq="+LoginUtil.getSeq(mContext), RequestType.GET_URL).setRequestTag(this).build();
                        OkHttpUtil.Builder().build().doAsync(info, this);
                    }else {//未登录
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }

                }else if(index==1){
                    openByhm(5);
                } else {//其他按钮
                    UIHelper.goHomeTypeO(mContext, index);
                }
                break;
            case  1:

                break;
            case 2:

                // Section 2 logs in to the companion service with the stored mobile and password;
                // the reply comes back as request 5 in onExecuteSSuccess.
                if (LoginUtil.getIsLogin() && LoginUtil.getUserId(mContext) != null)
                {

                    User user = PasswordHelp.readPassword(mContext);
                    String url = ByAPPConfig.BASE_URL + "/api/auth/login/post";
                    Map<String, Object> paramsMap = new HashMap<>();
                    paramsMap.clear();
                    paramsMap.put("mobile", user.getUsername());
                    paramsMap.put("password", user.getPassword());

                    LogUtils.d("TAG", "链接是" + url);
                    HttpInfo info = HttpInfo.Builder().setUrl(url)
                            .setRequesParamsType(RequestType.POST_JSON)
                            .setRequestId(5)
                            .addParamJson(getMyGson().toJson(paramsMap))
                            .setRequestTag("byLogin").build();

                    OkHttpUtil.Builder().build().doAsync(info, this);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case  3:
                intent = new Intent(getActivity(), SeatchGoodsOrShopsListActivity.class);
                intent.putExtra(SeatchGoodsOrShopsListActivity.TYPE, SeatchGoodsOrShopsListActivity.FAST_SHOPPING);

                //根据index设置不同的查找类型
                int typesId = -1;
                // Indexes 0, 1 and 2 map to dealGroupId 73, 89 and 78; any other index sends -1.
                switch (index) {
                    case 0:
                        typesId = 73;
                        break;
                    case 1:
                        typesId = 89;
                        break;
                    case 2:
                        typesId = 78;
                        break;
                    default:
                        break;
                }
                intent.putExtra("dealGroupId", typesId);
                startActivity(intent);
                break;
        }
    }
    /**
     * Scanning first checks camera and storage permission; the city label opens the address picker
     * with request 300, which onActivityResult uses to reload data.
     */
    @OnClick({R.id.iv_title_scan, R.id.tv_title_home_city, R.id.rl_title_edittext})
    public void onViewClicked(View view)
    {
        switch (view.getId()) {
            case R.id.iv_title_scan: //扫码
                requestCodeQRCodePermissions();
                break;
            case R.id.tv_title_home_city: //地址的点击事件
                startActivityForResult(new Intent(mContext, SearchPoiAndRecordsActivity.class), 300);
                break;
            case R.id.rl_title_edittext:  //搜索框的点击事件
                startActivity(new Intent(mContext, SearchMainActivity.class));
                break;
        }
    }

    /**
     * Clears the callback on the helper obtained through getInstance so it no longer calls back
     * into this fragment, and releases the offline map.
     */
    @Override
    public void onDestroy()
    {
        if (helper != null) helper.setLocationCallBack(null);
        if (mOffline != null) mOffline.destroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Request 66 is the scan started by requestCodeQRCodePermissions; a null Intent means
            // nothing to read.
            if (resultCode == Activity.RESULT_OK && requestCode == 66) {
                if (null == data) {
                    return;
                }
                Bundle bundle = data.getExtras();
                // 扫描到的内容
                String result = bundle.getString("result");
                Log.e("----result------", "result=" + result);
                // Content holding the marker string is treated as a contact code when the user is
                // logged in; otherwise the user is sent to log in and asked to scan again.
                if (result.contains("hxl+ydp+xlq+cyr")) {
                    if (LoginUtil.getIsLogin()) {
                        // Everything before the last occurrence of the marker becomes the "add"
                        // extra; for "abc" followed by the marker, add is "abc".
                        int i = result.lastIndexOf("hxl+ydp+xlq+cyr");
                        String add = result.substring(0, i);
                        Intent intent = new Intent(mContext, AddContactActivity.class);
                        intent.putExtra("add", add);
                        startActivity(intent);
                        return;
                    } else {
                        startActivityForResult(new Intent(mContext, LoginActivity.class), 1);
                        ToastUtils.makeText(mContext, "请登录后重新扫描，添加此用户");
                    }
                }else{
                    // Checked before the general http test so these links open in the in-app web
                    // view even though they also contain "http".
                    if (result.contains("localQuickPurchase")){
                        Intent intent = new Intent(mContext, BaseWebActivity.class);
                        intent.putExtra("url",result);
                        startActivity(intent);
                    }else if(result.contains("http")){
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(result.toString());
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                    else {
                        ToastUtils.makeText(mContext,"此二维码不是一个正确的网址");
                    }
                }
            } else if (requestCode == 200) { // 从Gps首先开启gps回到的activity
                return;
            } else if (requestCode == 300) { //点击地址，进入地址栏
                if (null != data) {
                    Bundle bundle = data.getExtras();
                    String currentCity = bundle.getString("city");
                    // The picker's coordinates replace lat and lng, keeping the current values
                    // when a key is absent, and the reload below uses them.
                    lat = bundle.getDouble("latitude", lat);
                    lng = bundle.getDouble("longitude", lng);
                    tv_title_home_city.setText(currentCity);
                    getData(0);
                }

            } else if (requestCode == 400) {
                openByhm(6);
            } else {
                return;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * When both permissions are already granted it opens the scanner with request 66; otherwise it
     * asks for them, and the annotation reruns this method after a grant.
     */
    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(mContext, perms)) {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和闪光灯的权限", REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        } else {
            startActivityForResult(new Intent(mContext, ScanActivity.class), 66);
        }
    }

    /**
     * Without a location fix, a cached banner is shown if present; with no cache, data is
     * requested using the stored coordinates.
     */
    @Override
    public void errorLocationCallBack() {
        if (mWaitPorgressDialog != null) {
            mWaitPorgressDialog.dismiss();
        }
        System.out.println("----------errorLocationCallBack------------");
        tv_title_home_city.setText("获取地址");
        ShopHomePointInfo shopHomePointInfo = SharedPreferencesHelper.load(mContext, ShopHomePointInfo.class);
        if (shopHomePointInfo != null){
            setPoint(shopHomePointInfo);
        }else {
            getData(0);
        }
    }

    @Override
    public void successLocationCallBack(String addr, String province,
                                        double lat, double lng, String city,
                                        String district, String street, String locationDescribe) {
        try {
            if (mWaitPorgressDialog != null) {
                mWaitPorgressDialog.dismiss();
            }
            System.out.println("----------successLocationCallBack------------");
            // The callback's own parameters are not used; coordinates and city are re-read from
            // LocationDataUtil. A non-numeric code makes Integer.valueOf throw, which the catch
            // below absorbs.
            if ("".equals(LocationDataUtil.getCityCode(mContext))) {
                cityId = 0;
            } else {
                cityId = Integer.valueOf(LocationDataUtil.getCityCode(mContext));
            }
            this.lat = LocationDataUtil.getLatitude(mContext);
            this.lng = LocationDataUtil.getLongitude(mContext);
            String city1 = LocationDataUtil.getCity(mContext);
            tv_title_home_city.setText(city1);
            //设置刷新
            mOffline.start(cityId);
            // Starts or updates the offline map download for the located city.
            mOffline.update(cityId);
            // Triggers the refresh listener, which resets pageIndex and calls getData(0) with the
            // coordinates just read.
            recyclerrefreshlayout.autoRefresh();
        }catch (Exception e){
            e.printStackTrace();

        }
    }



    /**
     * Pauses the offline map download for the current cityId while the fragment is not in the
     * foreground.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        mOffline.pause(cityId);
    }
    /**
     * 定位gps问题
     */
        private void initGPS(){
        // When the GPS provider is off, a dialog offers the location settings screen, opened with
        // request 200, which onActivityResult ignores on return.
        try {
            LocationManager alm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            if (alm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)){
                /*gps已经打开*/
            } else {

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
                alertDialog.setTitle("请打开GPS连接");
                alertDialog.setMessage("为方便您使用APP的功能，请先打开GPS");
                alertDialog.setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent=new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        ToastUtils.makeText(mContext,"打开后直接点击返回键即可，若不打开返回下次将再次出现");
                        startActivityForResult(intent,200);
                    }
                });
                alertDialog.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 开始定位
     */
    private void startLocation(){
        try {
            // From Android M on, fine location must be granted at runtime before the helper
            // starts; on older versions it starts directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!EasyPermissions.hasPermissions(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                    ActivityCompat.requestPermissions(getActivity(), new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, 1);
                } else {
                    helper.start(mContext);
                }
            } else {
                helper.start(mContext);
            }

            // Cancels any pending timeRunnable once location has been requested.
            if (handler != null && timeRunnable != null) {
                handler.removeCallbacks(timeRunnable);
            }
        }catch (Exception e){
            e.printStackTrace();

        }
    }
    /**
     * 创建baner头部
     * @param parent
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent)
    {
        // Inflated without attaching to parent; the RecyclerView attaches the header itself.
        View headerView = LayoutInflater.from(mContext).inflate(
                R.layout.layout_banner_view, parent, false);
        return new RecyclerViewHolder(headerView);
    }
    /**
     * 绑定baner头部
     * @param holder
     * @param position
     */
    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position)
    {
        RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
        // Kept in a field so onStart and onStop can resume and stop autoplay.
        mBanner = viewHolder.get(R.id.banner);
         // With banner data, slides rotate every 4000 ms and clicks go to OnBannerClick; with
         // none, a placeholder image is shown.
         if (pointList != null && pointList.size() > 0) {
             //将数据绑定到URL中
             mBanner.setImages(pointList)
                     .setImageLoader(new GlideImageLoader())
                     .setOnBannerListener(this)
                     .setDelayTime(4000)
                     .start();
         } else {
             mBanner.setBackgroundResource(R.mipmap.no_image);
         }
    }
    @Override
    public void onStart() {
        super.onStart();
        // Null until the header has been bound once.
        if(mBanner!=null)mBanner.startAutoPlay();
    }
    @Override
    public void onStop() {
        super.onStop();
        recyclerrefreshlayout.finishRefresh();
        // Ends any running refresh animation when the fragment stops.
        if(mBanner!=null)mBanner.stopAutoPlay();
    }
    /**
     *  头部轮播点击事件
     *
     */
    @Override
    public void OnBannerClick(int position) {
        //1 代表打开分销应用 2 代表活动页面
        if(pointList.get(position).getIType()!=null) {
            // iType 1 launches another installed app by package name, doing nothing when it is not
            // installed; iType 2 opens a non-empty activityUrl in BaseWebActivity; a null iType
            // ignores the click.
            if (pointList.get(position).getIType() == 1) {
                try {
                    PackageManager packageManager = mContext.getPackageManager();
                    Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage("com.huaxiang.fenxiao");
                    if (launchIntentForPackage != null) {
                        startActivity(launchIntentForPackage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if(pointList.get(position).getIType()==2) {
                if (!TextUtils.isEmpty(pointList.get(position).getActivityUrl())) {
                    String activityUrl = pointList.get(position).getActivityUrl();
                    Intent intent = new Intent(mContext, BaseWebActivity.class);
                    intent.putExtra("url", activityUrl);
                    startActivity(intent);
                }
            }
        }
    }
    /**
     * 打开 com.huaxiang.byhm 应用，未安装时提示下载
     *
     */
    public void openByhm(int type)
    {
        // Needs both a login flag and a user id; the stored mobile and password are passed to the
        // companion app as extras, and a missing app shows the download dialog instead.
        if (LoginUtil.getIsLogin() && LoginUtil.getUserId(mContext) != null)
        {
            User user = PasswordHelp.readPassword(mContext);
            try {
                PackageManager packageManager = mContext.getPackageManager();
                Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage("com.huaxiang.byhm");
                if (launchIntentForPackage != null)
                {
                    launchIntentForPackage.putExtra("mobile",user.getUsername());
                    launchIntentForPackage.putExtra("password",user.getPassword());
                    mContext.startActivity(launchIntentForPackage);
                } else
                {
                    //弹出提示框
                    setDeleteDailog();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else{

            // Started through the host activity with request 400 and isTurntoMy set to true.
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("isTurntoMy",true);
            getActivity().startActivityForResult(intent,400);
        }
    }

    /**
     * Created on first use and reused; setDeleteDailog gives it a freshly inflated content view
     * each time.
     */
    MyDialog dialogs1;
    private void setDeleteDailog()
    {
        if (dialogs1 == null)
        {
            dialogs1 = new MyDialog(getActivity());
        }

        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_tishi_layout,null,false);
        inflate.findViewById(R.id.tv_go_to_xiazai).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The download button opens the app's store page with ACTION_VIEW and then closes
                // the dialog.
                Uri content_url = Uri.parse("http://android.myapp.com/myapp/detail.htm?apkName=com.huaxiang.byhm");
                intent.setData(content_url);
                mContext.startActivity(intent);
                dialogs1.dismiss();
            }
        });
        inflate.findViewById(R.id.tv_closs).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialogs1.dismiss();
            }
        });
        dialogs1.setContentView(inflate);
        dialogs1.show();
    }

    /**
     * Offline map state events are received but not acted on.
     */
    @Override
    public void onGetOfflineMapState(int type, int state) {}

}
