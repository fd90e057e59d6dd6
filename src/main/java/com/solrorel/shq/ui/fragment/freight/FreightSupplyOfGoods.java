/*
 * Shows a refreshable, paged list of freight orders near the device's stored GPS position, with
 * three tappable filter bars for order type, search radius and price order. A tap on a filter bar
 * fills one shared popup list with that filter's options. Picking an option updates the matching
 * query field and reloads the list. Every load goes through getData, which sends an async GET
 * request. The reply comes back to onExecuteSSuccess or onExecuteFail and replaces the adapter
 * contents. A timer posts a message to handler2 every 30 seconds to reload the list silently, and
 * onDetach cancels that timer.
 */
package com.solrorel.shq.ui.fragment.freight;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.freight.FreightSupplyOfGoodsAdapter;
import com.solrorel.shq.adapter.perimeter.PerSeekDistanceAdapter;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.freight.FreightCargoBean;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * Acts as its own refresh listener and HTTP callback, so every request started in getData is
 * answered in this instance's onExecute methods.
 */
public class FreightSupplyOfGoods extends BaseFragment implements View.OnClickListener ,RecyclerRefreshLayout.SuperRefreshLayoutListener,CallBack {

    /**
     * The view fields below have no access modifier so the generated binding class can assign
     * them; they are null until binding and again after unbind.
     */
    ImageView ivBack;
    TextView tvTitle;

    ImageView ivSupplyOfGoodsFullOrder;
    LinearLayout llSupplyOfGoodsFullOrder;
    ImageView ivSupplyOfGoodsWithin5Kilometres;
    LinearLayout llSupplyOfGoodsWithin5Kilometres;
    ImageView ivSupplyOfGoodsPrice;
    LinearLayout llSupplyOfGoodsPrice;
    TextView tvSupplyOfGoodsFullOrder;
    TextView tvSupplyOfGoodsWithin5Kilometres;
    TextView tvSupplyOfGoodsPrice;
    RecyclerView perCollectList;
    RecyclerRefreshLayout mRecyclerrefreshlayout;
    ErrorLoadingView mErrorLoadingView;


    private ListView lvNearBy;
    private PopupWindow nearByPopupWindow;
    private PerSeekDistanceAdapter adapterDistance;

    /**
     * currentImgaeView and currentTextView point at the arrow and label of the filter whose popup
     * is open; they are set before the popup is shown, so the popup's item-click and dismiss
     * listeners can rely on them.
     */
    private ImageView currentImgaeView;
    private TextView currentTextView;
    /**
     * Holds which filter opened the popup: 1 is order kind, 2 is radius and 3 is price; the popup
     * item click uses it to decide which query field to change.
     */
    private int type;
    private String TAG = "FreightSupplyOfGoods";

    private List<FreightCargoBean.Lists> list = new ArrayList<>();
    private FreightSupplyOfGoodsAdapter adapter;
    private int pageNo=1;
    /**
     * pageSize is the number of rows requested and grows by 10 on each load-more; page holds the
     * total count last reported by the server, and onLoadMore compares pageSize against it.
     */
    private int pageSize = 10,page;
    private  boolean isClean;
    private double lat;
    private double lng;
    /**
     * mile, priceLevel, orderDescription and orderType are sent as query parameters; nothing in
     * this class changes orderType, so it always stays "1".
     */
    private String mile="5000";
    private String priceLevel="0";
    private String orderDescription="0";
    private String orderType="1";


    /**
     * The timer thread only posts a message; the fetch itself runs in handler2, on the thread that
     * created the handler.
     */
    Timer timer2 = new Timer();
    TimerTask task2 = new TimerTask() {
        @Override
        public void run() {
            Message msg2 = new Message();
            msg2.what = 1;
            handler2.sendMessage(msg2);
        }
    };
    Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The timer can still fire after the view is gone, so the silent reload runs
                    // only while getView() is non-null.
                    if (getView() != null) {
                        getData(false);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * These indexes remember the last pick in each popup so it is highlighted when the popup
     * reopens; the default 3 is the "5公里" entry, which matches the default mile of "5000".
     */
    private int seletedLocatoinMile=3;
    private int seletedLocatoinPriceLevel=0;
    private int seletedLocatoinOrderDescription=0;
    private String[] distances = new String[]{"520米", "1公里", "3公里", "5公里", "10公里"};
    private String[] price = new String[]{"不限", "预估价从高到低", "预估价从低到高"};
    private String[] Order = new String[]{"全部订单", "即时订单", "预定订单"};
    private List<String> listDistances;
    private String distance="5000";
    protected PromptDialog promptDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.supply_of_goods_freight;
    }

    @Override
    protected void initView(View view) {
        tvTitle.setText("货源");
        promptDialog = new PromptDialog(getActivity());
        // The location is read once here, so every later request, including timer reloads, uses
        // these same coordinates.
        getLocatoin();
        // The popup and its adapter must exist before any filter bar is tapped, because
        // replaceImage uses both.
        initNearByPopupWindow();
        init();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //防止内存泄漏
        handler2.removeCallbacksAndMessages(null);
    }

    private void getLocatoin(){
        // An empty or "null" stored address is only logged; the code still reads the coordinates
        // and sends whatever values LocationDataUtil returns.
        if (LocationDataUtil.getAddrStr(mContext) == null ||
                "".equals(LocationDataUtil.getAddrStr(mContext)) ||
                "null".equals(LocationDataUtil.getAddrStr(mContext))) {
            LogUtils.e(TAG,"获取经纬度失败，请重新定位");
        }
        lng = LocationDataUtil.getLongitude(mContext);
        lat = LocationDataUtil.getLatitude(mContext);
    }
    private void init(){
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        perCollectList.setLayoutManager(manager);
        adapter = new FreightSupplyOfGoodsAdapter(getActivity());
        perCollectList.setAdapter(adapter);

        mRecyclerrefreshlayout.setSuperRefreshLayoutListener(this);
        mRecyclerrefreshlayout.setColorSchemeResources(R.color.red, R.color.orange, R.color.green, R.color.blue);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {

            }
        });
    }
    @Override
    protected void initData() {
           getData(true);
           // The first load shows the loading dialog; after that the timer reloads every 30 s,
           // starting 30 s from now.
           timer2.schedule(task2, 30000, 30000);
    }
    @Override
    public void onDetach() {
        super.onDetach();
        if(timer2 != null){
            timer2.cancel();
        }
    }
    /**
     * Called by the generated binding for the back button and the three filter bars; each filter
     * case sets type and listDistances before calling replaceImage, which needs both.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.ll_supply_of_goods_full_order:
               isClean=true;
                type = 1;
                listDistances = Arrays.asList(Order);
                currentTextView = tvSupplyOfGoodsFullOrder;
                replaceImage(ivSupplyOfGoodsFullOrder);
                break;

            case R.id.ll_supply_of_goods_within_5_kilometres:
                isClean=true;
                type = 2;
                listDistances = Arrays.asList(distances);
                currentTextView = tvSupplyOfGoodsWithin5Kilometres;
                replaceImage(ivSupplyOfGoodsWithin5Kilometres);
                break;
            case R.id.ll_supply_of_goods_price:
                isClean=true;
                type = 3;
                listDistances = Arrays.asList(price);
                currentTextView = tvSupplyOfGoodsPrice;
                replaceImage(ivSupplyOfGoodsPrice);
                break;

        }
    }

    /**
     * Resets all three arrows to the down image, turns the tapped one up, refills the shared
     * adapter with the current option list, and restores that filter's saved selection before the
     * popup drops down under the arrow, 5 px higher.
     */
    private void replaceImage(ImageView imageView) {
        ivSupplyOfGoodsFullOrder.setImageResource(R.drawable.freight_pdown);
        ivSupplyOfGoodsWithin5Kilometres.setImageResource(R.drawable.freight_pdown);
        ivSupplyOfGoodsPrice.setImageResource(R.drawable.freight_pdown);
        imageView.setImageResource(R.drawable.freight_pup);
        currentImgaeView = imageView;
        adapterDistance.clean();
        adapterDistance.addAll(listDistances);
        // Example: tapping the radius bar with seletedLocatoinMile = 3 highlights the fourth
        // entry, "5公里".
        switch (type) {
            case 1:
                adapterDistance.setPosition(seletedLocatoinOrderDescription);
                break;
            case 2:
                adapterDistance.setPosition(seletedLocatoinMile);
                break;
            case 3:
                adapterDistance.setPosition(seletedLocatoinPriceLevel);
                break;
        }
        nearByPopupWindow.showAsDropDown(imageView, 0, -5);
    }

    private void initNearByPopupWindow() {
        lvNearBy = new ListView(getActivity());
        lvNearBy.setBackgroundColor(Color.WHITE);
        // The popup spans the full width and is only as tall as its list.
        nearByPopupWindow = new PopupWindow(lvNearBy, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set together with focusable and outside-touchable, so a touch
        // outside the popup closes it and fires the dismiss listener.
        nearByPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        nearByPopupWindow.setFocusable(true);
        nearByPopupWindow.setOutsideTouchable(true);
        nearByPopupWindow.update();
        adapterDistance = new PerSeekDistanceAdapter(getActivity());
        adapterDistance.setSelectedLeftRed(false);
        LogUtils.e(TAG,"seletedLocatoinOrderDescription====="+seletedLocatoinOrderDescription);
        LogUtils.e(TAG,"seletedLocatoinMile====="+seletedLocatoinMile);
        LogUtils.e(TAG,"seletedLocatoinPriceLevel====="+seletedLocatoinPriceLevel);

        lvNearBy.setAdapter(adapterDistance);
        lvNearBy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row is highlighted in the adapter first, so it shows as selected the
                // next time the popup opens.
                adapterDistance.setPosition(position);
                adapterDistance.notifyDataSetChanged();
                if (nearByPopupWindow.isShowing()) {
                    nearByPopupWindow.dismiss();
                }
                // listDistances is still the list that was last loaded into the adapter, so the
                // same position yields the label of the row the user saw.
                currentTextView.setText(listDistances.get(position));
                switch (type){
                    case 1:

                        // For order kind and price, the row index itself is the server value, for
                        // example the third price row sends priceLevel=2.
                        orderDescription=position+"";
                        seletedLocatoinOrderDescription=position;
                        break;
                    case 2:

                        // Radius rows map to metres in the order of distances: position 0 gives
                        // "520" and position 4 gives "10000"; any other position keeps the
                        // previous value.
                        switch (position) {
                            case 0:
                                mile = "520";
                                break;
                            case 1:
                                mile = "1000";
                                break;
                            case 2:
                                mile = "3000";
                                break;
                            case 3:
                                mile = "5000";
                                break;
                            case 4:
                                mile = "10000";
                                break;
                        }
                        seletedLocatoinMile=position;
                        break;
                    case 3:

                        priceLevel=position+"";
                        seletedLocatoinPriceLevel=position;
                        break;
                }
                // A filter change reloads with the loading dialog and keeps the current pageSize.
                getData(true);
            }
        });

        nearByPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                currentImgaeView.setImageResource(R.drawable.freight_pdown);
            }
        });
    }

    /**
     * Pull-to-refresh shrinks the window back to the first 10 rows and reloads without the dialog;
     * exceptions are only printed, so a failure here leaves the refresh indicator to the layout.
     */
    @Override
    public void onRefreshing() {
        try {
            pageNo=1;
            pageSize=10;
            isClean=true;
            mRecyclerrefreshlayout.setOnLoading(true);
            getData(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMore() {
        LogUtils.e(TAG,"======onLoadMore====");
        System.out.println("-----------"+pageNo+";"+page);
        try {
            // Load-more widens pageSize rather than stepping pages. With a total of 25, pageSize
            // goes 10 → 20 → 30 on successive calls, and the next call sees 30 < 25 fail and marks
            // the list as having no more rows.
            if (pageSize < page) {
                pageSize += 10;
                pageNo++;
                // The 300 ms delay comes before the request; the adapter state passed depends on
                // whether a pull-refresh is running at that moment.
                perCollectList.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        adapter.setState(mRecyclerrefreshlayout.isRefreshing() ? 5 : 8, true);
                        getData(false);
                    }
                }, 300);
            } else {
                adapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                mRecyclerrefreshlayout.onComplete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void getData(boolean isShow) {
        if (isShow) {
            promptDialog.showLoading("加载中...");
        }
          // pageNo is always sent as "1" while pageSize grows, so each request returns the whole
          // list from the top, and onExecuteSSuccess replaces the old rows instead of appending.
          String url = "http://freight.example:22881/lbs/findOrderByGps?" +
                "lng="+lng+ "&lat="+lat+"&mile="+mile+"&priceLevel="+priceLevel+"&orderType="+orderType+"&orderDescription="+orderDescription+"&seq=" + LoginUtil.getSeq(mContext) +
                "&pageNo=" +"1"+ "&pageSize=" + pageSize;
        LogUtils.e(TAG,"======url===="+url);
        // Request id 0 and the tag are the same for every call, so responses from filter changes,
        // refreshes and timer reloads cannot be told apart; the last reply to arrive decides what
        // is shown.
        HttpInfo info = HttpInfo.Builder().setUrl(url).setRequesParamsType(RequestType.GET)
                .setRequestId(0).setGson(getMyGson())
                .setRequestTag("orderallupdateOrderStatus").build();//货源
        OkHttpUtil.Builder().build().doAsync(info,this);
    }
    @Override
    public void onExecuteFail(HttpInfo info) {
        // Any transport failure shows the same network toast and stops both the dialog and the
        // refresh spinner, but leaves the current rows on screen.
        ToastUtils.makeText(getActivity(), "请检查网络");
        promptDialog.dismiss();
        mRecyclerrefreshlayout.onComplete();

    }

    @Override
    public void onExecuteSSuccess(HttpInfo info) {
        // The spinner and the dialog are stopped before parsing, so they close even when the body
        // turns out to be bad.
        mRecyclerrefreshlayout.onComplete();
        promptDialog.dismiss();
        System.out.println("-----------"+info);
        try {
            int requestId = info.getRequestId();
            String retdetail = info.getRetDetail();
            LogUtils.e(TAG,"requestId == " + requestId + ", retDetail == " + retdetail);

            final FreightCargoBean priceDetailBean = new Gson().fromJson(retdetail, FreightCargoBean.class);
            LogUtils.e(TAG, "priceDetailBean == " + priceDetailBean);
            // Server codes 500 and 603 count as failures; only 603 also shows the server's
            // description text, and both show the error view.
            if(priceDetailBean.getCode()!=500&&priceDetailBean.getCode()!=603){
                if (priceDetailBean.getData().getList().size() > 0) {
                    mErrorLoadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                    // Stores the server's total, which is the limit that onLoadMore compares
                    // pageSize against.
                    page = priceDetailBean.getData().getTotal();
                    // The adapter and the backing list are cleared before the new rows are added,
                    // so each response replaces the whole list.
                    adapter.clear();
                    list.clear();
                    list.addAll(priceDetailBean.getData().getList());
                    LogUtils.e(TAG, "list===" + list.size());
                    adapter.addAlls(list);

                } else {
                    // An empty list shows the same data error view as a failed request.
                    mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                }
            }else {
                if(priceDetailBean.getCode()==603){
                    ToastUtils.makeText(getActivity(), priceDetailBean.getCodeDesc());
                }
                mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
