/*
 * Shows a freight order that has been sent to nearby drivers while it waits for one to accept.
 * initView reads the order id, status and both coordinate pairs from the launching intent, asks
 * the server for the driver count, draws a distance-first driving route from pickup to drop-off
 * and registers a receiver for acceptance broadcasts. The field index decides what the single
 * shared dialog2 means (1 leave, 3 cancel the order, 5 open the accepted order), and onClick acts
 * on that value. Every network reply arrives in mHandlrer and is told apart by request code: 555
 * driver count, 115 cancellation, 0 tip, 32 payment check.
 */
package com.solrorel.shq.ui.activity.freight.user;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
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
import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.freight.CancelOrderRoot;
import com.solrorel.shq.bean.freight.FreightBaiduRoot;
import com.solrorel.shq.bean.freight.FreightDriverNumberRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.common.PaysWebViewActivity;
import com.solrorel.shq.ui.activity.freight.FreightOrderProcessDetailActivity;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.map.DrivingRouteOverlay;

import java.util.HashMap;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发单
 */
public class BaiduMap2 extends BaseActivity implements View.OnClickListener {
    MapView bmapView;
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private String carTypeIdDesc;
    private String orderId;
    private RoutePlanSearch newInstance;
    private String deliverGoodsLng;
    private String deliverGoodsLat;
    private String goodsReceiptLng;
    private String goodsReceiptLat;
    private AlertDialog dialog2;
    TextView tvPositive;
    TextView tvMessage;
    private TextView tvCancelOrder;
    private String dialogString;
    TextView tvNegative;
    /**
     * Request body for addTips; it is cleared and refilled on each tip, so it holds only the
     * latest orderId and gratuity.
     */
    Map map = new HashMap<>();
    protected PromptDialog promptDialog;
    private String todayMoney;
    private String orderStatus;
    /**
     * Message text from the last tip reply; request code 1 reuses it for its toast.
     */
    private String codeDesc;
    ImageView ivBack;
    Chronometer tvBaiduMapWaitingTime;
    TextView tvRightText;
    TextView tv;
    TextView tvTitle;
    TextView tvBaiduMapOrderPrice;
    TextView tvBaiduMapOrderType;
    TextView tvBaiduMapAddTips;
    LinearLayout llBaiduMapJump;
    private AlertDialog.Builder dialog;
    private MyBroadcastReceiver receiver;
    /**
     * Serial returned by a successful tip post; the payment check sends it, and the payment page
     * receives it later as salenumber.
     */
    private String serial;
    private String driverNumder;
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baidu_map;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The extra can hold the literal text "null", and it is shown as "0" instead, so the
        // driver count label never displays that word.
        driverNumder = getIntent().getStringExtra("driverNumder");

        if ("null".equals(driverNumder)){
            driverNumder="0";
        }
        // Whole minutes between the chronometer base and now become a fixed prefix in the format.
        // For example, 90 seconds gives 90000 / 1000 / 60 = 1, so the format becomes "01:%s" and
        // the chronometer fills %s with its own running time.
        long base = tvBaiduMapWaitingTime.getBase();
        long currentTime = SystemClock.elapsedRealtime();
        int time = (int) ((currentTime - base) / 1000 / 60);
        tvBaiduMapWaitingTime.setFormat("0" + String.valueOf(time) + ":%s");

        tvBaiduMapWaitingTime.start();

        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setTextColor(Color.parseColor("#e43a3d"));
        tvRightText.setText("取消订单");

        promptDialog = new PromptDialog(this);
        tvTitle.setText("发给附近所有司机");

        carTypeIdDesc = getIntent().getStringExtra("carTypeIdDesc");

        orderId = getIntent().getStringExtra("orderId");
        orderStatus = getIntent().getStringExtra("orderStatus");
        // The intent value is shown only until request 555 replies and replaces it with the
        // server's count.
        tvBaiduMapOrderPrice.setText(driverNumder);

        tvBaiduMapOrderType.setText("位司机");

        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();

        newInstance = RoutePlanSearch.newInstance();

        // Zoom 20 is only a starting view; zoomToSpan in the route callback later refits the map
        // to the route.
        MapStatus build = new MapStatus.Builder().zoom(20).build();

        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(build));

        deliverGoodsLng = getIntent().getStringExtra("deliverGoodsLng");
        deliverGoodsLat = getIntent().getStringExtra("deliverGoodsLat");
        goodsReceiptLng = getIntent().getStringExtra("goodsReceiptLng");
        goodsReceiptLat = getIntent().getStringExtra("goodsReceiptLat");

        System.out.println("--------" + deliverGoodsLng);
        System.out.println("--------" + deliverGoodsLat);

        System.out.println("--------" + goodsReceiptLng);
        System.out.println("--------" + goodsReceiptLat);


        // Fetches the current driver count and order status for this order; the reply comes back
        // under request code 555.
        String url = "http://freight-api.example:23881/v1/orders/findByDriverNumber/" + orderId;
        OkhttpHelper.getInstance().doGetRequest(555, url, mHandlrer);
        System.out.println("--------" + url);

        /**
         * 路线规划
         */
        driving();

        // Paired with unregisterReceiver in onDestroy, so the receiver lives exactly as long as
        // this activity.
        regster();


    }

    /**
     * Runs the acceptance dialog on the handler's queue once the broadcast receiver posts message
     * 101. Setting index to 5 first makes the positive button open the accepted order, and type 4
     * hides the cancel notice.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 101:
                    index = 5;
                    backShowMyDialog("", 4);
                    break;
            }
        }
    };

    /**
     * 注册广播
     */
    private void regster() {
        receiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("myAction");
        registerReceiver(receiver, filter);
    }

    /**
     * 取消注册广播
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is released before the receiver is removed; the timer is cancelled only
        // when one exists.
        mMapView.onDestroy();
        unregisterReceiver(receiver);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 当前界面显示
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Baidu's MapView must be told about resume and pause so it can restart and stop its own
        // rendering.
        mMapView.onResume();
    }

    /**
     * 暂停
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 线路规划
     */
    private void driving() {

        System.out.println("--------2" + deliverGoodsLng);
        System.out.println("--------2" + deliverGoodsLat);
        System.out.println("--------2" + goodsReceiptLng);
        System.out.println("--------2" + goodsReceiptLat);

        newInstance.setOnGetRoutePlanResultListener(new MyListener());
        DrivingRoutePlanOption drivingRoutePlanOption = new DrivingRoutePlanOption();
        // Precondition: all four coordinate extras must be decimal strings. Double.valueOf throws
        // on null or non-numeric text, and that would abort initView here before the receiver is
        // registered. LatLng takes latitude first, so each pair is passed as lat then lng.
        PlanNode node = PlanNode.withLocation(new LatLng(Double.valueOf(deliverGoodsLat), Double.valueOf(deliverGoodsLng)));
        PlanNode node2 = PlanNode.withLocation(new LatLng(Double.valueOf(goodsReceiptLat), Double.valueOf(goodsReceiptLng)));
        drivingRoutePlanOption.from(node);
        drivingRoutePlanOption.to(node2);
        // Plans the driving route by shortest distance rather than by time; only the driving
        // callback in MyListener handles the result.
        drivingRoutePlanOption.policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_DIS_FIRST);
        newInstance.drivingSearch(drivingRoutePlanOption);

    }

    /**
     * 路线规划实现类
     */
    class MyListener implements OnGetRoutePlanResultListener {

        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

        }

        /**
         * When the result is null or reports not found, a toast is shown and nothing is drawn.
         * Otherwise only the first route line is drawn, the overlay also handles marker taps, and
         * zoomToSpan fits the camera to it. Any other failure, such as a missing route list, is
         * caught and only printed.
         */
        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
            try {
                if (drivingRouteResult == null || SearchResult.ERRORNO.RESULT_NOT_FOUND == drivingRouteResult.error) {
                    Toast.makeText(BaiduMap2.this.getApplicationContext(), "未搜索到结果", Toast.LENGTH_LONG).show();
                    return;
                }
                MyDrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaiduMap);
                mBaiduMap.setOnMarkerClickListener(overlay);
                overlay.setData(drivingRouteResult.getRouteLines().get(0));
                overlay.addToMap();
                overlay.zoomToSpan();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

        }

    }

    /**
     * Draws the route with this app's own start and end marker images; the line colour value is
     * passed to DrivingRouteOverlay as 0.
     */
    class MyDrivingRouteOverlay extends DrivingRouteOverlay {

        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.freight_start);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory.fromResource(R.drawable.freight_final);
        }

        @Override
        public int getLineColor() {
            return 0;
        }

    }

    /**
     * Dispatches taps on the page's views by id. Back and cancel do not act at once: they set
     * index and open the shared confirmation dialog, and onClick performs the action after the
     * user confirms.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_baidu_map_jump:
                Intent intent1 = new Intent(this, FreightOrderProcessDetailActivity.class);
                intent1.putExtra("state", 1);
                intent1.putExtra("orderId", orderId);
                // State 1 with the value "待接单" opens the detail page in its waiting-for-acceptance
                // state, as opposed to state 2 used after a driver accepts.
                intent1.putExtra("type", 0);
                intent1.putExtra("stateVal", "待接单");
                startActivity(intent1);
                break;
            case R.id.iv_back:
                index = 1;
                backShowMyDialog("", 4);
                break;
            case R.id.tv_right_text:
                // orderStatus must be a numeric string, either from the intent or from the 555
                // reply. Status 1 shows the 1% fee warning; any other status shows the
                // five-cancellations-a-month notice.
                if (Integer.valueOf(orderStatus) == 1) {
                    dialogString = "取消订单将会扣除" + 1 + "%手续费,\n是否继续执行操作?";
                } else {
                    dialogString = "注：每月只可取消5次订单";
                }
                index = 3;
                // Type 0 makes the dialog show dialogString in its extra notice line under the
                // main question.
                backShowMyDialog(dialogString, 0);
                break;
            case R.id.tv_baidu_map_add_tips:
                TodayTargetShowDialog();
                break;
        }
    }

    private CancelOrderRoot root;

    private void PostCancelOrder() {

    }

    /**
     * Posts the cancellation as JSON holding the login seq and orderId under request code 115. The
     * local map hides the field of the same name, so a tip body in progress is left alone.
     */
    private void updateOrderStatus() {
        Map map = new HashMap<>();
        map.put("seq", LoginUtil.getSeq(mContext));
        map.put("orderId", orderId);
        Log.e("tag", "url=" + "http://freight-api.example:23881/v1/orders/cancelOrder");
        Log.e("tag", "params=" + map);
        OkhttpHelper.getInstance().postString(115
                , "http://freight-api.example:23881/v1/orders/cancelOrder"
                , new Gson().toJson(map)
                , mHandlrer);
    }

    /**
     * 添加小费
     */
    private void addTips(String todayMoney) {
        // Reuses the shared map field, so clear() is needed or keys from an earlier call would
        // remain. The reply comes back under request code 0, where a 200 code starts the payment
        // check.
        this.todayMoney = todayMoney;
        map.clear();
        map.put("orderId", orderId);
        map.put("gratuity", todayMoney);
        promptDialog.showLoading("加载中...");
        OkhttpHelper.getInstance().postString(0
                , "http://freight-api.example:23881/orders/sOrUGratuity"
                , new Gson().toJson(map)
                , mHandlrer);
        Log.e("tag", "action----------------------添加小费");
        Log.e("tag", "url=" + "http://freight-api.example:23881/orders/sOrUGratuity");
        Log.e("tag", "params=" + map);
    }

    /**
     * Handles every network reply for this page, with the request code choosing the branch. Only
     * the failure callbacks tell 115 apart; every other failed code, including the driver count
     * 555, is reported as a failed tip.
     */
    ResponseHandler mHandlrer = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestType, String result) throws Exception {
            Log.e("tag", "onOkhttpFail---------result=" + result);
            promptDialog.dismiss();
            if (requestType == 115) {
                ToastUtils.makeText(mContext, "取消订单失败");
            } else {
                ToastUtils.makeText(mContext, "添加小费失败");
            }
        }

        @Override
        public void onExecuteFail(int requestType, String result) throws Exception {
            Log.e("tag", "onExecuteFail---------result=" + result);
            promptDialog.dismiss();
            if (requestType == 115) {
                ToastUtils.makeText(mContext, "取消订单失败");
            } else {
                ToastUtils.makeText(mContext, "添加小费失败,请检查网络");
            }
        }

        @Override
        public void onDownloading(int progress) throws Exception {

        }

        @Override
        public void onExecuteSSuccess(int requestType, String result) throws Exception {
            // The loading dialog is dismissed for every successful reply, whichever request it
            // answers.
            promptDialog.dismiss();
            Log.e("tag", "result=" + result);
            Gson gson = new Gson();
            // Tip reply: code 200 stores data as the serial and starts the payment status check
            // with code 32. Any other code shows the server's message.
            if (requestType == 0) {
                FreightBaiduRoot root = gson.fromJson(result, FreightBaiduRoot.class);
                codeDesc = root.getCodeDesc();
                if (root.getCode() == 200) {
                    serial = root.getData() + "";
                    Log.e("tag", "result=" + root.getCode());
                    callbacPaymentInterface(serial);
                } else {

                    ToastUtils.makeText(mContext, codeDesc);
                }

            } else if (requestType == 115) {
                CancelOrderRoot root = gson.fromJson(result, CancelOrderRoot.class);
                // The result code is read from the raw JSON, while the message text comes from the
                // parsed bean. On 200 the timer stops and the page closes.
                if (new JSONObject(result).optInt("code") == 200) {
                    ToastUtils.makeText(mContext, root.getCodeDesc());
                    tvBaiduMapWaitingTime.stop();
                    finish();

                } else {
                    ToastUtils.makeText(mContext, root.getCodeDesc());
                }
            } else if (requestType == 1) {
                // Both branches show the same stored codeDesc, which the last tip reply set, so
                // the "200" check does not change the message.
                if (result.contains("200")) {
                    ToastUtils.makeText(mContext, codeDesc);
                } else {
                    ToastUtils.makeText(mContext, codeDesc);
                }
            } else if (requestType == 220) {
                System.out.println("--------" + result);
                // Stores the parsed reply in the root field rather than in a local variable.
                root = gson.fromJson(result, CancelOrderRoot.class);
            } else if (requestType == 32) {
                promptDialog.dismiss();
                System.out.println("--------" + result);
                // The payment service answers with the plain text "true" when the order can be
                // paid; only then does the payment web page open with the tip serial and origin
                // 10011.
                if ("true".equals(result)) {
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(mContext, PaysWebViewActivity.class);
                    bundle.putString("salenumber", serial);
                    bundle.putString("comefrom", "10011");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtils.makeText(mContext, "当前不可支付");
                }
            } else if (requestType == 555) {
                System.out.println("--------" + result);
                FreightDriverNumberRoot root = gson.fromJson(result, FreightDriverNumberRoot.class);
                // Refreshes the driver count and stores the latest order status, which decides
                // later which cancel notice is shown.
                tvBaiduMapOrderPrice.setText(root.getData().getDriverNumder() + "");
                orderStatus = root.getData().getOrderStatus() + "";
            }
        }
    });

    //回调支付界面
    private void callbacPaymentInterface(String serial) {
        // Sends the tip serial as the order number and asks whether it can be paid; the reply is
        // handled under request code 32.
        String url = "http://billing.example/api/GHT/SearchOrderStatus?comefrom=10011&orderNo=" + serial + "&busiMode=0";
        OkhttpHelper.getInstance().doGetRequest(32, url, mHandlrer);
    }

    /**
     * Chooses what the shared dialog means: 1 leave the page, 3 cancel the order, 5 view the
     * accepted order. It must be set before backShowMyDialog runs, because both the dialog text
     * and onClick read it.
     */
    private int index = 1;

    /**
     * Click handler for the two buttons of dialog2, wired in backShowMyDialog. The positive button
     * acts on the current index; other index values only leave the dialog open. The negative
     * button always just dismisses.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_freight_positive:
                if (dialog2 != null && index == 1) {
                    dialog2.dismiss();
                    finish();
                } else if (dialog2 != null && index == 3) {
                    dialog2.dismiss();
                    updateOrderStatus();
                } else if (dialog2 != null && index == 5) {
                    dialog2.dismiss();
                    Intent intent = new Intent(mContext, FreightOrderProcessDetailActivity.class);
                    // CLEAR_TOP brings an existing detail page for the task to the front instead
                    // of stacking another copy, and this page then finishes.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("state", 2);
                    intent.putExtra("stateVal", "待取货");
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.tv_dialog_freight_negative:
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                break;
        }

    }

    /**
     * 添加小费对话框
     */
    public void TodayTargetShowDialog() {
        final AlertDialog.Builder builder;
        final AlertDialog dlg;
        builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.baidumapdialog, null);
        builder.setView(view);
        dlg = builder.create();
        final EditText et_today_money = (EditText) view.findViewById(R.id.et_today_money);
        TextView tv_30 = (TextView) view.findViewById(R.id.tv_30);
        TextView tv_40 = (TextView) view.findViewById(R.id.tv_40);
        TextView tv_50 = (TextView) view.findViewById(R.id.tv_50);
        TextView tvClose = (TextView) view.findViewById(R.id.tv_colse);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);


        tv_30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a label that contains the currency sign is copied, with the sign removed,
                // so "￥30" puts "30" into the input.
                if (tv_30.getText().toString().contains("￥")) {
                    String replace = tv_30.getText().toString().replace("￥", "");
                    et_today_money.setText(replace);
                }
            }
        });
        tv_40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tv_40.getText().toString().contains("￥")) {
                    String replace = tv_40.getText().toString().replace("￥", "");
                    et_today_money.setText(replace);
                }
            }
        });
        tv_50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tv_50.getText().toString().contains("￥")) {
                    String replace = tv_50.getText().toString().replace("￥", "");
                    et_today_money.setText(replace);
                }
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String addTipMoney = et_today_money.getText().toString().trim();
                    // An empty input closes the dialog without sending anything.
                    if ("".equals(addTipMoney)) {
                        dlg.dismiss();
                        return;
                    }
                    // Text that is not a number throws here and is caught below with a failure
                    // toast. The limit is inclusive: "200" is sent and "250" is rejected and
                    // cleared.
                    double money = Double.valueOf(addTipMoney);
                    if (money > 200) {
                        ToastUtils.makeText(mContext, "加小费金额不可大于200");
                        et_today_money.setText("");
                        return;
                    }
                    promptDialog.showLoading("正在添加小费...");
                    addTips(addTipMoney);
                    dlg.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.makeText(mContext, "添加小费失败");
                }
            }
        });
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
            }
        });
        dlg.show();
    }

    /**
     * 退出页面 对话框
     */
    private void backShowMyDialog(String cancelOrderStr, int type) {
        if (dialog2 == null) {
            dialog2 = new AlertDialog.Builder(this).create();
            dialog2.show();
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_freight_order_detail_call, null);
            dialog2.setContentView(view);
            Window window = dialog2.getWindow();
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams attributes = window.getAttributes();
            DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
            int widthPixels = displayMetrics.widthPixels;
            attributes.width = widthPixels * 3 / 4;
            window.setAttributes(attributes);
            tvPositive = (TextView) view.findViewById(R.id.tv_dialog_freight_positive);
            tvNegative = (TextView) view.findViewById(R.id.tv_dialog_freight_negative);
            tvMessage = (TextView) view.findViewById(R.id.tv_dialog_freight_message);
            tvCancelOrder = (TextView) view.findViewById(R.id.tv_dialog_freight_cancelOrder);
            // This check runs only when the dialog is first built; the copy below repeats it so
            // that reused dialogs also get the right notice.
            if (type == 0) {
                tvCancelOrder.setVisibility(View.VISIBLE);
                tvCancelOrder.setText(cancelOrderStr);
            } else {
                tvCancelOrder.setVisibility(View.GONE);
            }
            tvPositive.setOnClickListener(this);
            tvNegative.setOnClickListener(this);
        }
        if (index == 1) {
            tvPositive.setTextColor(Color.parseColor("#666666"));
            tvNegative.setTextColor(Color.parseColor("#666666"));
            tvMessage.setTextColor(Color.parseColor("#666666"));
            tvMessage.setText("退出页面后将不可返回，是否退出？");
            tvPositive.setText("确定");
            tvNegative.setText("取消");
        } else if (index == 3) {
            tvPositive.setTextColor(Color.parseColor("#666666"));
            tvNegative.setTextColor(Color.parseColor("#666666"));
            tvMessage.setTextColor(Color.parseColor("#666666"));
            tvMessage.setText("您确定要取消订单么？");
            tvPositive.setText("确定");
            tvNegative.setText("取消");
        } else if (index == 5) {
            tvPositive.setTextColor(Color.parseColor("#666666"));
            tvNegative.setTextColor(Color.parseColor("#666666"));
            tvMessage.setTextColor(Color.parseColor("#666666"));
            tvMessage.setText("师傅已接单,是否前往查看详情？");
            tvPositive.setText("确定");
            tvNegative.setText("取消");
        }
        // Needed on every call because the dialog is reused: the cancel notice from an earlier
        // type 0 call would otherwise stay visible on the exit or acceptance prompt.
        if (type == 0) {
            tvCancelOrder.setVisibility(View.VISIBLE);
            tvCancelOrder.setText(cancelOrderStr);
        } else {
            tvCancelOrder.setVisibility(View.GONE);
        }
        dialog2.show();
    }

    /**
     * 返回键点击
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the exit prompt instead of closing the page. Returning false without calling
        // super skips the default back handling, so only the dialog's positive button finishes the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            index = 1;
            backShowMyDialog("", 4);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Receives the "myAction" broadcast when a driver takes the order. It stops the waiting timer
     * and reads orderId from the JSON in the "text1" extra. If that JSON cannot be parsed, the old
     * orderId is kept and message 101 is still sent, so the acceptance dialog appears either way.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String text = intent.getStringExtra("text1");
            tvBaiduMapWaitingTime.stop();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(text);
                orderId = jsonObject.getString("orderId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.sendEmptyMessage(101);
        }
    }
}
