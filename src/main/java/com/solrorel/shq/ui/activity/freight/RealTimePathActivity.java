/*
 * Shows a freight order's route from pickup point to drop-off point on a Baidu map and tracks the
 * driver on it. initView reads the order detail and order id from the launching Intent, and
 * initHeader schedules the "催单" (hasten order) button. initData starts a driving-route search;
 * when it succeeds the route is drawn and a Timer polls the driver's position every three minutes.
 * One ResponseHandler handles every network reply, choosing its branch by the integer request
 * code. Its branches fill the driver panel, load the avatar and redraw the route with a driver
 * marker. A single confirmation dialog is shared by "call driver" and "hasten order", and the
 * isCall flag decides which action its positive button runs.
 */
package com.solrorel.shq.ui.activity.freight;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.freight.FreightOrderDetail;
import com.solrorel.shq.bean.freight.ReceivingMeRoot;
import com.solrorel.shq.bean.myBean.HeadPortraitBean;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.CircleImageView;
import com.solrorel.shq.utils.ImageLoader;
import com.solrorel.shq.utils.LngLatUtil;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.utils.freight.DataFormatUtil;
import com.solrorel.shq.utils.freight.TimeUtil;
import com.solrorel.shq.utils.map.DrivingRouteOverlay;
import com.solrorel.shq.widget.StarRatingBar;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 描述：实时路径
 */

public class RealTimePathActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.bmapView)
    MapView mMapView;

    /**
     * Map controller taken from mMapView. Every overlay add and clear goes through it, and
     * onDestroy sets it to null.
     */
    private BaiduMap mBaiduMap;
    private RoutePlanSearch mSearch;
    /**
     * Last successful driving search result. addPath draws its first route line, so it must be set
     * before any addPath call.
     */
    private DrivingRouteResult result;
    private FreightOrderDetail detail;
    /**
     * True only while the open dialog was opened from the phone icon. Both dialog buttons reset it
     * to false.
     */
    private boolean isCall;
    /**
     * Polling timer created when a route result arrives and cancelled in onDestroy.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * 头像更新
     */
    private RequestManager requestManager;
    /**
     * Created lazily on first use and reused for both the call and hasten prompts.
     */
    private AlertDialog dialog;
    private TextView tvPositive, tvNegative, tvMessage;
    /**
     * Gate for mHastenRun. initHeader sets it to true and onStop sets it back to false, so a
     * runnable still queued after the screen stops will not show the button.
     */
    private boolean mIsShowHasten = false;
    /**
     * 1800000 ms is 30 minutes, the time after order acceptance before hastening is offered.
     */
    private static final long HASTEN_ORDER = 1800000;
    //取货点start 送达点end 纬度lat 经度lng
    private Double startLat, startLng, endLat, endLng;
    /**
     * Driver marker image, rendered once on the first position and reused for every later marker,
     * then recycled in onDestroy.
     */
    Bitmap bitmapDriver;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.rl_carrier_head_title)
    RelativeLayout rlTitle;
    @BindView(R.id.cv_freight_order_realtime_image)
    CircleImageView cvImage;
    @BindView(R.id.tv_freight_order_realtime_name)
    TextView tvName;
    @BindView(R.id.tv_freight_order_realtime_car)
    TextView tvCar;
    @BindView(R.id.tv_freight_order_realtime_prompt)
    TextView tvPrompt;
    @BindView(R.id.srb_freight_order_realtime_star)
    StarRatingBar srbStar;
    @BindView(R.id.iv_freight_order_realtime_phone)
    ImageView ivPhone;
    @BindView(R.id.ll_freight_order_realtime_message)
    LinearLayout llDriverMessage;
    /**
     * Inflated marker layout that getViewBitmap fills with text and an icon and renders to a
     * bitmap.
     */
    View viewMark;
    /**
     * Order id from the Intent, used in the driver-position and hasten URLs.
     */
    private String orderId;
    //小于30分种催单动态显示时间
    private Runnable mHastenRun = new Runnable() {
        // Turns the title bar's right text into the hasten button. It does so only if
        // mIsShowHasten is still true when the runnable finally runs.
        @Override
        public void run() {
            if (mIsShowHasten) {
                tvRightText.setVisibility(View.VISIBLE);
                tvRightText.setTextColor(getResources().getColor(R.color.per_title_color));
                tvRightText.setBackground(null);
                tvRightText.setText("催单");
            }
            LogUtils.d("hasten_time", "催单" + mIsShowHasten);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_time_path;
    }

    @Override
    protected void initView() {
        requestManager = Glide.with(mContext);
        // detail is read before initHeader because initHeader needs the order's receive time to
        // schedule the hasten button.
        detail = (FreightOrderDetail) getIntent().getSerializableExtra("detail");
        orderId = getIntent().getStringExtra("orderId");
        initHeader();
        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        // Route search client. Its listener is attached in driving() and it is destroyed in
        // onDestroy.
        mSearch = RoutePlanSearch.newInstance();
        srbStar.setIsOnTouchEvent(true);
        // Inflated with no parent, so getViewBitmap has to measure and lay it out by hand before
        // drawing it.
        viewMark = LayoutInflater.from(this).inflate(R.layout.layout_freight_overlay_view, null);
    }

    @Override
    protected void initData() {
        // Without order detail there is no route search, so the polling timer is never started and
        // the driver panel stays hidden.
        if (detail == null) {
            llDriverMessage.setVisibility(View.GONE);
            return;
        }
        //画路径的点
        driving();
        // The driver panel is shown only for a 200 response whose order status is 2 or 3. Any
        // other status hides it.
        if (detail.getCode() == 200 && (detail.getData().getOrderStatus() == 2 || detail.getData().getOrderStatus() == 3)) {
            llDriverMessage.setVisibility(View.VISIBLE);
            // An empty seller score shows zero stars instead of being passed to
            // DataFormatUtil.scoreStars.
            if (TextUtils.isEmpty(detail.getData().getSellerScore())) {
                srbStar.setStarMark(0);
            } else {
                srbStar.setStarMark(DataFormatUtil.scoreStars(detail.getData().getSellerScore()));
            }
            // Only a toast is shown here. The panel stays visible even without a driver
            // identifier.
            if (TextUtils.isEmpty(detail.getData().getSeller())) {
                Toast.makeText(mContext, "获取司机标识失败！", Toast.LENGTH_SHORT).show();
            }
        } else {
            llDriverMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the driver panel from the driver-details reply and requests the avatar under request
     * code 111.
     */
    private void setData(ReceivingMeRoot object) {
        //加载司机头像
        String url = "http://imq.freight.example:60/rest/user/findBySeqs?strs=" + object.getData().getSeq();
        LogUtils.e("-----获取用户头像url----", "headPortraitUrl=" + url);
        OkhttpHelper.getInstance().doGetRequest(111, url, mHandler);

        llDriverMessage.setVisibility(View.VISIBLE);
        tvName.setText(object.getData().getUserName());
        // With no car description only the plate number is shown. Otherwise the description and
        // plate are joined by three spaces.
        if (TextUtils.isEmpty(object.getData().getMyCarDesc())) {
            tvCar.setText(object.getData().getCarNo());
        } else {
            tvCar.setText(object.getData().getMyCarDesc() + "   " + object.getData().getCarNo());
        }
        if (TextUtils.isEmpty(object.getData().getUserName())) {
            tvPrompt.setText("本次由XXX为您服务!");
        } else {
            tvPrompt.setText("本次由" + object.getData().getUserName() + "为您服务!");
        }
        // The returned score is halved to fit the star bar: "9" gives 4.5 stars. A non-numeric or
        // missing score throws here.
        float score = Float.valueOf(object.getData().getScore()) / 2;
        srbStar.setStarMark(score);
    }

    /**
     * Shared reply handler for every request in this screen. The int passed to doGetRequest (111,
     * 112, 115 or 119) picks the branch. It is also used as a Handler for the hasten runnable.
     */
    ResponseHandler mHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onExecuteSSuccess(int method, String result) throws Exception {
            Gson gson = new Gson();
            Log.e("tag", "result=" + result);
            switch (method) {
                // Hasten reply: a JSON code of 200 shows success, and any other code shows the
                // server's codeDesc text. Parse errors are only printed.
                case 112://催单
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("code") == 200) {
                            Toast.makeText(mContext, "催单成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "" + jsonObject.getString("codeDesc"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Driver-details reply, also requested by getRoadMap. It refreshes the panel and,
                // when currentPoint is non-empty, redraws the driver marker.
                case 115://基础数据
                    ReceivingMeRoot object = gson.fromJson(result, ReceivingMeRoot.class);
                    if (object.getCode() == 200) {
                        if (object.getData() != null) {
                            setData(object);
                            if (!TextUtils.isEmpty(object.getData().getCurrentPoint())) {
                                setDriverPosition(object.getData().getCurrentPoint());
                            }
                        } else {
                            // A 200 reply with no data hides the driver panel as well as showing
                            // the toast.
                            llDriverMessage.setVisibility(View.GONE);
                            Toast.makeText(mContext, "获取司机位置失败", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, "获取司机位置失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Location reply: reads data.currentPoint and moves the driver marker. Non-200
                // codes show the position-failure toast.
                case 119://定位
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("code") == 200) {
                            JSONObject objData = jsonObject.getJSONObject("data");
                            if (objData != null) {
                                if (!TextUtils.isEmpty(objData.getString("currentPoint"))) {
                                    setDriverPosition(objData.getString("currentPoint"));
                                }
                            } else {
                                Toast.makeText(mContext, "获取司机位置失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mContext, "获取司机位置失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Avatar reply: loads the first user's URL into cvImage, with R.mipmap.logo passed
                // to ImageLoader. An empty user list throws on get(0), and the catch leaves the
                // image unchanged.
                case 111://用户头像
                    try {
                        LogUtils.e("-----获取用户头像result----", "result=" + result);
                        HeadPortraitBean bean = gson.fromJson(result, HeadPortraitBean.class);
                        if (bean.getStatus() == 200) {
                            List<HeadPortraitBean.DataBean.UsersBean> users = bean.getData().getUsers();
                            String url = users.get(0).getUrl();
                            //加载图片
                            ImageLoader.loadImage(requestManager, cvImage, url, R.mipmap.logo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onOkhttpFail(int method, String errorMsg) throws Exception {
            // Transport failure: each request code gets the same toast as in onExecuteFail, and a
            // driver-details failure also hides the panel.
            switch (method) {
                case 112://催单
                    Toast.makeText(mContext, "催单失败", Toast.LENGTH_SHORT).show();
                    break;
                case 115://基础数据
                    Toast.makeText(mContext, "获取司机数据失败", Toast.LENGTH_SHORT).show();
                    llDriverMessage.setVisibility(View.GONE);
                    break;
                case 119://定位
                    Toast.makeText(mContext, "获取司机位置失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }

        @Override
        public void onExecuteFail(int method, String errorMsg) throws Exception {
            // Handled exactly like onOkhttpFail, so either failure callback gives the user the
            // same feedback.
            switch (method) {
                case 112://催单
                    Toast.makeText(mContext, "催单失败", Toast.LENGTH_SHORT).show();
                    break;
                case 115://基础数据
                    Toast.makeText(mContext, "获取司机数据失败", Toast.LENGTH_SHORT).show();
                    llDriverMessage.setVisibility(View.GONE);
                    break;
                case 119://定位
                    Toast.makeText(mContext, "获取司机位置失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }

        @Override
        public void onDownloading(int method) throws Exception {

        }
    });

    /**
     * 获取实时路径
     */
    private void driving() {
        // Positions are stored as "lng,lat". For "121.47,31.23", split[1] gives lat 31.23 and
        // split[0] gives lng 121.47. The start and end coordinates are also kept for the distance
        // text in setDriverPosition.
        mSearch.setOnGetRoutePlanResultListener(new MyListener());
        DrivingRoutePlanOption drivingOption = new DrivingRoutePlanOption();
        PlanNode startPlanNode = null;
        PlanNode endPlanNode = null;
        try {
            // An empty pickup or drop-off position leaves its PlanNode null and the coordinate
            // fields unset.
            if (!TextUtils.isEmpty(detail.getData().getTakePosition())) {
                String[] split = detail.getData().getTakePosition().split(",");
                startLat = Double.valueOf(split[1]);
                startLng = Double.valueOf(split[0]);
                startPlanNode = PlanNode.withLocation(new LatLng(startLat, startLng));
            }
            if (!TextUtils.isEmpty(detail.getData().getReceivePostiton())) {

                String[] split = detail.getData().getReceivePostiton().split(",");
                endLat = Double.valueOf(split[1]);
                endLng = Double.valueOf(split[0]);
                endPlanNode = PlanNode.withLocation(new LatLng(endLat, endLng));
            }
            // A position without a comma (index out of range) or a non-number falls into the
            // catch, shows "经纬度异常" and skips the search.
            drivingOption.from(startPlanNode);
            drivingOption.to(endPlanNode);
            drivingOption.policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_DIS_FIRST);// 设置驾车路线偏好
            mSearch.drivingSearch(drivingOption);
        } catch (Exception e) {
            ToastUtils.makeText(RealTimePathActivity.this, "经纬度异常");
        }
    }

    class MyListener implements OnGetRoutePlanResultListener {
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {
        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
            try {
                // A null result or RESULT_NOT_FOUND stops here, so no route is drawn and polling
                // never starts. Other error codes still reach addPath.
                if (drivingRouteResult == null || SearchResult.ERRORNO.RESULT_NOT_FOUND == drivingRouteResult.error) {
                    Toast.makeText(getApplicationContext(), "未搜索到结果", Toast.LENGTH_LONG).show();
                    return;
                }
                // Stored before addPath, which reads this field.
                result = drivingRouteResult;
                addPath();
                timer = new Timer();
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        getRoadMap();
                    }
                };
                // First poll runs at once, then every 3 × 60 × 1000 = 180000 ms (3 minutes). The
                // task runs on the Timer's own background thread, not the UI thread.
                timer.schedule(timerTask, 0, 3 * 60 * 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

        }
    }

    /**
     * 渲染路径
     */
    private void addPath() {
        try {
            // The overlay is also the map's marker-click listener, so clicks on its markers go to
            // DrivingRouteOverlay.
            DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaiduMap);
            mBaiduMap.setOnMarkerClickListener(overlay);
            // Only the first route line is drawn. An empty list throws, and the exception is
            // printed so nothing is drawn.
            overlay.setData(result.getRouteLines().get(0));
            overlay.addToMap();
            // Zooms the camera so the whole drawn route fits on screen.
            overlay.zoomToSpan();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Route overlay that supplies the drawables for the pickup (start) and drop-off (terminal)
     * markers.
     */
    class MyDrivingRouteOverlay extends DrivingRouteOverlay {
        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public int getLineColor() {
            return 0;
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.freight_order_start);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.freight_order_end);
        }
    }

    private void getBaseData() {
        //获取司机的基础数据
        String baseUrl = "http://wl.freight.example:24881/users/getUserDetails?seq=" + detail.getData().getSeller();
        Log.i("tag", "url==================" + baseUrl);
        OkhttpHelper.getInstance().doGetRequest(115, baseUrl, mHandler);
    }

    private void getRoadMap() {
        //获取司机位置
        String url = "http://wl.freight.example:22881/lbs/getRoadmap/" + orderId;
        Log.i("tag", "url==================" + url);
        OkhttpHelper.getInstance().doGetRequest(115, url, mHandler);
    }

    /**
     * 根据司机位置画标签
     *
     * @param driver 司机位置，格式为"经度,纬度"
     */
    private void setDriverPosition(String driver) {
        // Expects "lng,lat". A string with no comma splits into one element and is rejected before
        // the map is touched.
        String[] split = driver.split(",");
        if (split == null || split.length == 1) {
            Toast.makeText(mContext, "获取司机位置失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // clear() removes every overlay, including the route, so addPath redraws the route before
        // the new driver marker is added. This keeps only one driver marker on the map.
        mBaiduMap.clear();
        addPath();
        //纬度lat 经度lng
        Double lat = Double.valueOf(split[1]);
        Double lng = Double.valueOf(split[0]);
        //距离起始点
        String distanceStart = UIHelper.mi2Km(LngLatUtil.getDistance(lng, lat, startLng, startLat));
        //距离终点
        String distanceEnd = UIHelper.mi2Km(LngLatUtil.getDistance(lng, lat, endLng, endLat));
        String distanceStr = "\n距离取货点有" + distanceStart + "\n距离送达点有" + distanceEnd;
        LatLng LatLngDriver = new LatLng(lat, lng);
        // The label bitmap, including its distance text, is built only on the first call. Later
        // calls reuse it and change only the marker position.
        if (bitmapDriver == null) {
            bitmapDriver = getViewBitmap("司机位置" + distanceStr, R.drawable.freight_order_truck, viewMark);
        }
        //设置司机覆盖物
        BitmapDescriptor descriptonDriver = BitmapDescriptorFactory.fromBitmap(bitmapDriver);
        OverlayOptions overlayDriver = new MarkerOptions().position(LatLngDriver).icon(descriptonDriver);
        mBaiduMap.addOverlay(overlayDriver);
    }

    /**
     * 将View转换为Bitmap
     *
     * @param msg      标签文字
     * @param imageId  标签图标
     * @param viewMark 要转换的View
     * @return bitmap
     */
    private Bitmap getViewBitmap(String msg, int imageId, View viewMark) {
        ((TextView) viewMark.findViewById(R.id.tv_freight_overlay_title)).setText(msg);
        ((ImageView) viewMark.findViewById(R.id.iv_freight_overlay_mark)).setImageResource(imageId);
        // Measuring with UNSPECIFIED specs (size 0) lets the view take its natural content size.
        // layout() then gives it bounds so the drawing cache has something to draw.
        viewMark.setDrawingCacheEnabled(true);
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        viewMark.measure(width, height); // 测量整个View的大小
        viewMark.layout(0, 0, viewMark.getMeasuredWidth(),
                viewMark.getMeasuredHeight());//viewMark.getMeasuredWidth()获取测量的View宽度
        viewMark.buildDrawingCache();
        // Creates the returned bitmap from the drawing cache of the view built just above.
        return Bitmap.createBitmap(viewMark.getDrawingCache());
    }

    /**
     * 初始化标题
     */
    private void initHeader() {
        // The title bar is styled before the detail check, so it is set up even when no order was
        // passed.
        rlTitle.setBackgroundColor(getResources().getColor(R.color.re_white));
        ivBack.setImageResource(R.drawable.per_back_left);
        ivBack.setBackground(null);
        tvTitle.setTextColor(getResources().getColor(R.color.per_title_color));
        tvTitle.setText("实时路径");
        if (detail == null) {
            return;
        }
        //接单时间到现在的ms数   小于30分种动态显示
        long time = System.currentTimeMillis() - TimeUtil.string2Long(detail.getData().getReceiveTime(), "yyyy-MM-dd HH:mm:ss");
        mIsShowHasten = true;
        // If 30 minutes or more have already passed, the button is shown on the next handler turn
        // instead of after a delay.
        if (time >= HASTEN_ORDER) {
            mHandler.post(mHastenRun);
        } else {
            mHandler.postDelayed(mHastenRun, HASTEN_ORDER - time);
            LogUtils.d("hasten_time", "" + (HASTEN_ORDER - time));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView must receive the activity's lifecycle calls, so onResume, onPause and
        // onDestroy are forwarded to it.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSearch.destroy();
        mBaiduMap.clear();//清除地图上的所有覆盖物
        mBaiduMap = null;
        mMapView.onDestroy();
        // Cancelling the Timer stops further position polls. The task is also cancelled in case
        // the timer is already null.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        // Frees the cached driver marker bitmap's pixels. Nulling the field means a later
        // setDriverPosition would have to render it again.
        if (bitmapDriver != null) {
            bitmapDriver.recycle();
            bitmapDriver = null;
        }
        mHandler.setmCallback(mHandler);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops a pending hasten runnable and drops every queued message on the shared handler
        // while the screen is not visible.
        mIsShowHasten = false;
        mHandler.removeCallbacks(mHastenRun);
        mHandler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.iv_back, R.id.iv_freight_order_realtime_phone, R.id.tv_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Leaves isCall false, so the dialog's positive button sends the hasten request.
            case R.id.tv_right_text://催单
                showMyDialog("司机正在马不停蹄赶来，是否催促?", "确定");
                break;
            case R.id.iv_freight_order_realtime_phone:
                // The call dialog opens only when the order has a seller phone. Setting isCall
                // first makes the positive button dial instead of hasten.
                if (!TextUtils.isEmpty(detail.getData().getSellerPhone())) {
                    isCall = true;
                    showMyDialog("是否呼叫司机", "呼叫");
                } else {
                    Toast.makeText(this, "号码为空", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 弹出确认的Dialog
     */
    private void showMyDialog(String message, String positive) {
        // The first show() comes before setContentView so the custom layout replaces the default
        // AlertDialog content. The window width is then set to three quarters of the screen, e.g.
        // 1080 px gives 810 px.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this).create();
            dialog.show();
            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.dialog_freight_order_detail_call, null);
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.CENTER;
            int screenWidth = this.getResources().getDisplayMetrics().widthPixels;
            wl.width = screenWidth * 3 / 4;
            // 设置显示位置
            window.setAttributes(wl);
            tvPositive = (TextView) view.findViewById(R.id.tv_dialog_freight_positive);
            tvNegative = (TextView) view.findViewById(R.id.tv_dialog_freight_negative);
            tvMessage = (TextView) view.findViewById(R.id.tv_dialog_freight_message);
            tvPositive.setOnClickListener(this);
            tvNegative.setOnClickListener(this);
        }
        // Later calls reuse the same dialog and views and only change the message and
        // positive-button text.
        dialog.show();
        tvPositive.setText(positive);
        tvMessage.setText(message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_freight_positive:
                if (dialog != null) {
                    dialog.dismiss();
                    // isCall chooses between dialling and hastening. It is reset after either
                    // action so the next dialog defaults to hastening.
                    if (isCall) {
                        call(detail.getData().getSellerPhone());
                    } else {
                        hastenOrder();
                    }
                    isCall = false;
                }
                break;
            // Cancelling also clears isCall, so a phone prompt that is dismissed does not turn a
            // later hasten prompt into a call.
            case R.id.tv_dialog_freight_negative:
                if (dialog != null) {
                    dialog.dismiss();
                    isCall = false;
                }
                break;
        }
    }

    private void call(String phone) {
        // ACTION_VIEW with a "tel:" URI opens the dialer with the number filled in rather than
        // placing the call directly.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * 催单
     */

    private void hastenOrder() {
        // The hasten request uses code 112, so its reply and failures go to the 112 branches of
        // mHandler.
        String url = "http://wl.freight.example:23881/orders/reminder/" + orderId;
        Log.i("tag", "url==================" + url);
        OkhttpHelper.getInstance().doGetRequest(112, url, mHandler);
    }


}
