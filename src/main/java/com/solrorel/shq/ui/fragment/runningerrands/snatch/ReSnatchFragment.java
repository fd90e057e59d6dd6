/*
 * Shows a paged list of nearby errand orders that a courier can seize, and lets the courier switch
 * between working and resting. The list loads five orders per page from a GPS query. It reloads on
 * pull-to-refresh, on a 30-second timer, on any String event from EventBus, and when the
 * "freightIswork" broadcast carries type 3; load-more asks for later pages. The list requests and
 * the seize request all report back to this fragment, which tells them apart by request id: 0
 * refresh, 1 load more, 2 seize. A popup under the clock icon toggles the work state, which is
 * kept in the work field and drawn by the Handler.
 */
package com.solrorel.shq.ui.fragment.runningerrands.snatch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.runningerrands.snacht.ReSnatchAdapter;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.runningerrands.ReSnatchBean;
import com.solrorel.shq.http.JsonUtil;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.inters.OnClickHomeShopListener;
import com.solrorel.shq.inters.OnClickItemChangeListener;
import com.solrorel.shq.ui.activity.runningerrands.REMainActivity;
import com.solrorel.shq.ui.activity.runningerrands.snatch.ReLookThroughActivity;
import com.solrorel.shq.ui.activity.runningerrands.snatch.ReSnachtDetailsActivity;
import com.solrorel.shq.utils.DividerItemDecoration;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Acts as its own HTTP callback, refresh listener, item click listener, list header provider and
 * complaint listener of the host activity, so the wiring in initView and onClickItemListener
 * routes everything back here.
 */
public class ReSnatchFragment extends BaseFragment implements OnClickHomeShopListener, CallBack
        , RecyclerRefreshLayout.SuperRefreshLayoutListener, OnClickItemChangeListener, BaseRecyclerAdapter.OnLoadingHeaderCallBack, REMainActivity.ComplaintListener, View.OnClickListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.mRecyclerRefreshLayout)
    RecyclerRefreshLayout mRecyclerRefreshLayout;
    @BindView(R.id.iv_error_message)
    ErrorLoadingView errorloadingview;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_message)
    ImageView iv_message;
    private ReSnatchAdapter snatchAdapter;
    /**
     * Next page to request: getData(0) resets it to 1, and each non-empty page response increments
     * it.
     */
    private int pageNum = 1;
    /**
     * Estimated page count, total / 5 + 1; for example a total of 12 gives 3.
     */
    private int mTotal;
    private String notice = "暂时没有客户发送跑腿订单，请耐心等候";
    private REMainActivity activity;
    /**
     * Index of the last clicked item, removed from the adapter when the seize request succeeds.
     */
    private int position;
    private long orderId;//订单ID
    private String takeAddress;//取货位置
    private String receiveAddress;//收货位置
    private int pageNo;
    /**
     * Result of splitting the clicked item's "lng,lat" string; used as the start point of the
     * route screen after a seize.
     */
    private String[] takeLinlat;
    private String[] receiveLinlat;
    //经纬度
    private double userLat;
    private double userLng;
    private PopupWindow workWindow = null;
    /**
     * 1 means working and 0 resting; set by the popup buttons or the broadcast's "work" extra, and
     * read by the Handler and changeWorkState to style the buttons.
     */
    private int work = 0;
    /**
     * Stays null until the popup is first built, which is why the Handler checks both views for
     * null.
     */
    private TextView freightWork;
    private TextView freightRest;
    private FreightWorkBroadcaset freightWorkBroadcaset;

    //抢单确认的dialog
    private AlertDialog dialog;
    /**
     * Inflated once and reused by every confirmation; showDialog replaces its button listeners
     * each time.
     */
    private View mDialogView;
    /**
     * Started in initData and cancelled in onDestroy.
     */
    private Timer timer;
    private TimerTask timerTask;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_re_snatch;
    }

    @Override
    protected void initView(View view) {
        // Matched by the unregister call in onDestroy; without it onMessageEvent would never fire.
        EventBus.getDefault().register(this);
        // The cast assumes the host is REMainActivity; registering as its complaint listener is
        // how go2OrderDetails gets called.
        activity = (REMainActivity) getActivity();
        activity.setComplaintListener(this);
        //获取经纬度
        userLat = LocationDataUtil.getLatitude(mContext);
        userLng = LocationDataUtil.getLongitude(mContext);
        tvTitle.setText("抢单");
        UIHelper.recyclerRefresh(mRecyclerRefreshLayout);
        mRecyclerRefreshLayout.setSuperRefreshLayoutListener(this);
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, 0, 20, getResources().getColor(R.color.re_main_background));
        recyclerview.addItemDecoration(decoration);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        snatchAdapter = new ReSnatchAdapter(mContext);
        snatchAdapter.setOnLoadingHeaderCallBack(ReSnatchFragment.this);
        recyclerview.setAdapter(snatchAdapter);
        snatchAdapter.setOnListerOnClick(this);
        mDialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_verification_view, null, false);

        // Built once around the shared dialog view, so showDialog only shows it and rebinds the
        // buttons.
        dialog = UIHelper.getDialogUtils(mContext, mDialogView, getString(R.string.re_snatch_details_message));
        iv_message.setVisibility(View.VISIBLE);
        iv_message.setBackgroundResource(R.mipmap.time);
        iv_message.setOnClickListener(this);


    }

    @Override
    protected void initData() {
        // The Timer runs on its own background thread, so the task posts getData to the
        // main-thread Handler instead of calling it directly.
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        getData(0);
                    }
                });
            }
        };
        // A delay of 0 makes the first load happen at once; after that it repeats every 30000 ms.
        timer.schedule(timerTask, 0, 30 * 1000);
        freightWorkBroadcaset = new FreightWorkBroadcaset();
        // Unregistered in onDestroy; the receiver only forwards the extras to the Handler.
        IntentFilter intentFilter = new IntentFilter("freightIswork");
        getActivity().registerReceiver(freightWorkBroadcaset, intentFilter);
    }

    /**
     * Any String event triggers a full refresh, whatever its content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String msg) {
        getData(0);
    }

    /**
     * state 0 is a refresh that restarts at page 1, and 1 fetches page pageNum; the same value is
     * the request id that the callbacks switch on.
     */
    public void getData(int state) {
        if (state == 0) {
            pageNum = 1;
        }
        // The pageSize of 5 matches the divisor used for mTotal; the radius, price level, order
        // type and description filters are fixed.
        String url = "http://delivery.example:22881" + "/lbs/findOrderByGps?lng=" + userLng + "&lat=" + userLat + "&mile=" + "10000" + "&priceLevel=" + 0
                + "&orderType=" + 2 + "&orderDescription=" + "0" + "&seq=" + LoginUtil.getSeq(mContext) + "&pageNo=" + pageNum + "&pageSize=" + 5;
        // Logs only the path before the query string, plus the page number.
        LogUtils.e(TAG, "url = " + url.substring(0, url.indexOf('?')) + ", pageNo = " + pageNum);
        HttpInfo info = getHttpInfo(state, url, RequestType.GET_URL).setRequestTag(this).build();
        OkHttpUtil.Builder().build().doAsync(info, this);
    }

    /**
     * Order fields are filled before the switch so the seize success branch can later remove the
     * item and build the route intent from them.
     */
    @Override
    public void onClickItemListener(int state, int position) {
        this.position = position;
        Intent intent = new Intent();
        ReSnatchBean.ListBean listBean = snatchAdapter.getItem(position);
        orderId = listBean.getOrderId();//订单ID
        String takePosition = listBean.getTakePosition();//取货位置经纬度
        String receivePosition = listBean.getReceivePosition();//收货位置经纬度
        // Expects the form "lng,lat"; index 0 and 1 feed the route screen extras.
        takeLinlat = takePosition.split(",");//0，经度  1，纬度
        receiveLinlat = receivePosition.split(",");//0，经度  1，纬度
        takeAddress = listBean.getTakeAddress();//取货位置
        receiveAddress = listBean.getReceiveAddress();//收货位置
        switch (state) {
            case 1://进入订单详情
                // Registers this fragment so the details screen can call changeItemStute to seize
                // from there.
                ReSnachtDetailsActivity.setOnClickItemRemoveListener(this);
                intent.putExtra("orderId", orderId);
                intent.setClass(mContext, ReSnachtDetailsActivity.class);
                startActivity(intent);
                break;
            case 2://抢单
                showDialog(orderId);
                break;
        }

    }

    //抢单确认的dialog提示框
    public void showDialog(long orderId) {
        Button backBtn = (Button) mDialogView.findViewById(R.id.btn_back);
        Button updateBtn = (Button) mDialogView.findViewById(R.id.btn_up_date);
        backBtn.setTextColor(getResources().getColor(R.color.main_color));
        dialog.show();
        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getGoods(orderId);
            }
        });
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }

    //抢单
    private void getGoods(long orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);//订单ID
        map.put("userId", LoginUtil.getSeq(mContext));
        String json = getMyGson().toJson(map);// 创建Gson对象,并把map集合转换成Json字符串，直接在HttpInfo里面添加字符串
        HttpInfo info = getHttpInfo(2, "http://delivery.example:23881" + "/v1/orderSeize/seize", RequestType.POST_JSON).setRequestTag("orderDetail")
                .addParamJson(json).build();
        OkHttpUtil.Builder().build().doAsync(info, this);
    }


    @Override
    public void onExecuteFail(HttpInfo info) {
        mRecyclerRefreshLayout.onComplete();
        String retDetail = info.getRetDetail();
        int requestId = info.getRequestId();
        if (requestId == 2) {
            ToastUtils.makeText(mContext, "网络异常,抢单失败");
        } else {
            errorloadingview.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
        }
        snatchAdapter.setState(BaseRecyclerAdapter.STATE_LOAD_ERROR, true);

    }

    @Override
    public void onExecuteSSuccess(HttpInfo info) {
        // Load-more is re-enabled after every reply, including seize replies.
        mRecyclerRefreshLayout.onComplete();
        mRecyclerRefreshLayout.setCanLoadMore(true);
        String retDetail = info.getRetDetail();
        int requestId = info.getRequestId();
        Gson gson = info.myGson();
        switch (requestId) {
            case 0: //下拉刷新
            case 1://加载更多
                ReSnatchBean snatchBean = gson.fromJson(retDetail, ReSnatchBean.class);
                int code = snatchBean.getCode();
                // Only code 200 reads the page data; any other code falls to the error branch.
                if (200 == code) {
                    ReSnatchBean data = snatchBean.getData();
                    pageNo = data.getPageNo();
                    int total = data.getTotal();
                    List<ReSnatchBean.ListBean> list = data.getList();
                    // An empty page on refresh clears stale items and shows the empty view; on
                    // load-more it keeps the current items. pageNum is not advanced in either
                    // case.
                    if (list == null || list.size() == 0) {
                        if (requestId == 0) {
                            errorloadingview.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                            snatchAdapter.clear();
                        }
                        snatchAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                        return;
                    }
                    errorloadingview.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                    // Example: total 12 on the first page makes pageNum 2 and mTotal 3.
                    pageNum++;
                    mTotal = total / 5 + 1;
                    if (requestId == 0) {
                        snatchAdapter.clear();
                    }
                    snatchAdapter.addAll(list);
                    // A loaded page clears the footer an earlier refusal (加载失败) or load-more left.
                    snatchAdapter.setState(BaseRecyclerAdapter.STATE_HIDE, true);
                } else {
                    // Code 500 adds a toast saying the list is only visible while working; every
                    // non-200 code shows the notice text in the error view.
                    if (500 == code) {
                        ToastUtils.makeText(mContext, "上班状态才可查看资源列表");
                    }
                    errorloadingview.showMessage(ErrorLoadingView.TYPE_DATALISTRROR, notice);
                    snatchAdapter.setState(BaseRecyclerAdapter.STATE_LOAD_ERROR, true);

                }
                break;
            case 2: //抢单

                // The reply code is turned into a string by concatenation and compared with "200".
                Map<String, Object> stringObjectMap = JsonUtil.toMap(retDetail);
                String code2 = "" + stringObjectMap.get("code");
                if ("200".equals(code2)) {
                    // Removes the item at the position saved on click, and shows the notice if
                    // that emptied the list.
                    snatchAdapter.removeItem(position);
                    snatchAdapter.notifyDataSetChanged();
                    if (snatchAdapter.getCount() < 1) {
                        errorloadingview.showMessage(ErrorLoadingView.TYPE_DATALISTRROR, notice);
                    }
                    // Opens the route screen with the pickup point as start and the delivery point
                    // as end, using request code 20.
                    Intent intent = new Intent(mContext, ReLookThroughActivity.class);
                    intent.putExtra("type", 18);
                    intent.putExtra("sLongitude", takeLinlat[0]);
                    intent.putExtra("sLatitude", takeLinlat[1]);
                    intent.putExtra("eLongitude", receiveLinlat[0]);
                    intent.putExtra("eLatitude", receiveLinlat[1]);
                    intent.putExtra("startAddress", takeAddress);
                    intent.putExtra("endAddress", receiveAddress);
                    intent.putExtra("orderId", orderId);
                    startActivityForResult(intent, 20);
                } else {
                    // Any non-200 seize reply is reported to the courier as a cancelled order.
                    ToastUtils.makeText(mContext, "订单已取消");
                }

                break;
        }
    }

    @Override
    public void onRefreshing() {
        mRecyclerRefreshLayout.setOnLoading(true);
        getData(0);
    }

    @Override
    public void onLoadMore() {
        if (mTotal < pageNum) {
            recyclerview.post(new Runnable() {
                @Override
                public void run() {
                    snatchAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                    mRecyclerRefreshLayout.onComplete();
                }
            });
        } else {
            //  意思是延迟执行作用
            recyclerview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    snatchAdapter.setState(mRecyclerRefreshLayout.isRefreshing() ? 5 : 8, true);
                    getData(1);

                }
            }, 300);
        }
    }


    @Override
    public void changeItemStute(int state, int position) {
        getGoods(orderId);

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        getActivity().finish();
    }

    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_snatch_cutline, parent, false);
        return new RecyclerViewHolder(inflate);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        EventBus.getDefault().unregister(this);
        getContext().unregisterReceiver(freightWorkBroadcaset);
        super.onDestroy();
    }

    //订单消息中点击详情跳转到抢单详情
    @Override
    public void go2OrderDetails(String orderId) {
        Intent intent = new Intent();
        ReSnachtDetailsActivity.setOnClickItemRemoveListener(this);
        intent.putExtra("orderId", orderId);
        intent.setClass(mContext, ReSnachtDetailsActivity.class);
        startActivity(intent);
    }

    /**
     * Filled with the on-screen position of the clock icon in changeWorkState.
     */
    int[] location = new int[2];

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


    }

    /**
     * Saves the "work" extra and passes the "type" extra as arg1 in a what == 2 message, so all
     * view changes happen on the Handler's thread.
     */
    private class FreightWorkBroadcaset extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("freightIswork".equals(intent.getAction())) {
                if (handler != null) {
                    work = intent.getIntExtra("work", 0);
                    Message msg = new Message();
                    msg.arg1 = intent.getIntExtra("type", 0);
                    msg.what = 2;
                    handler.sendMessage(msg);

                }


            }


        }
    }

    /**
     * Created without an explicit Looper, so it binds to the thread that builds the fragment; only
     * what == 2 is handled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                // Working disables the work button and marks it #fe8f00, and enables the rest
                // button in #989898; resting does the reverse. Any other work value leaves both
                // buttons unchanged.
                if (work == 1) {
                    if (freightWork != null) {
                        freightWork.setEnabled(false);
                        freightWork.setTextColor(Color.parseColor("#fe8f00"));
                    }
                    if (freightRest != null) {
                        freightRest.setEnabled(true);
                        freightRest.setTextColor(Color.parseColor("#989898"));
                    }
                } else if (work == 0) {
                    if (freightWork != null) {
                        freightWork.setEnabled(true);
                        freightWork.setTextColor(Color.parseColor("#989898"));
                    }
                    if (freightRest != null) {
                        freightRest.setEnabled(false);
                        freightRest.setTextColor(Color.parseColor("#fe8f00"));
                    }
                }

                // Type 3 from the broadcast also reloads the list from page 1; button clicks send
                // arg1 0, so they never reload it.
                if (msg.arg1==3){
                    //刷新数据
                    getData(0);
                }

            }
        }
    };

    //上下班改变工作状态
    private void changeWorkState() {
        // The popup is built once, on first use, with its initial styles taken from work; later
        // state changes are drawn through the Handler. The popup is shown again on every call.
        if (workWindow == null) {
            iv_message.getLocationOnScreen(location);
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_freight_work_state, null);
            workWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            workWindow.setTouchable(true);

            workWindow.setOutsideTouchable(true);
            freightWork = (TextView) view.findViewById(R.id.freight_work);
            freightRest = (TextView) view.findViewById(R.id.freight_rest);
            freightWork.setOnClickListener(this);
            freightRest.setOnClickListener(this);
            // Only the disabled button gets a colour here; the enabled one keeps the colour from
            // its layout until the Handler restyles it.
            if (work == 0) {
                freightWork.setEnabled(true);
                freightRest.setEnabled(false);
                freightRest.setTextColor(Color.parseColor("#fe8f00"));
            } else if (work == 1) {
                freightRest.setEnabled(true);
                freightWork.setEnabled(false);
                freightWork.setTextColor(Color.parseColor("#fe8f00"));
            }

            workWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_freight_iswork));
        }
        // The negative x offset moves the popup left by the icon height plus 60 px, and 10 px
        // below the icon.
        workWindow.showAsDropDown(iv_message, -iv_message.getHeight() - 60, 10);

    }

    /**
     * Only logs the value; it changes no state.
     */
    public void isWork(boolean isWork) {
        LogUtils.e(" isWork ", " reSnat " + isWork);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_message:
                //上下班改变工作状态
                changeWorkState();
                break;
            case R.id.freight_work:
                //上下班改变工作状态
                workWindow.dismiss();
                if (isNormol()) {
                    work = 1;
                    if (handler != null)
                    handler.sendEmptyMessage(2);
                    ((REMainActivity) getActivity()).isWork(true);
                }

                break;
            case R.id.freight_rest:
                //上下班改变工作状态
                workWindow.dismiss();
                if (isNormol()) {
                    work = 0;
                    if (handler != null)
                    handler.sendEmptyMessage(2);
                    ((REMainActivity) getActivity()).isWork(false);
                }
                break;


        }
    }

    //判断修改上班中状态的条件
    private boolean isNormol() {
        // Statuses "2", "4" and "1" each refuse with their own toast; any other status is allowed
        // to change work state.
        String status = LoginUtil.getStatus(mContext);
        switch (status) {
            case "2":
                ToastUtils.makeText(mContext, "师傅您账号已被冻结,暂不可上班");
                return false;
            case "4":
                ToastUtils.makeText(mContext, "师傅您账号审核未通过,暂不可上班");
                return false;
            case "1":
                ToastUtils.makeText(mContext, "师傅您账号待审中,暂不可上班");
                return false;
            default:
                return true;
        }
    }


}
