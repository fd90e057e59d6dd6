/*
 * Shows one tab of the user's order list and builds it from pages fetched from an order service.
 * The catalog int from the bundle picks the tab. Each order is flattened into header, goods and
 * footer rows for CateOrderClassAdapter. Visibility callbacks, pull-to-refresh, load-more and the
 * error-view retry all go through getData, whose request id (0 for a first page, 1 for the next
 * page) picks the branch in the shared onExecuteSSuccess and onExecuteFail callbacks. Row clicks
 * open evaluation, shop or order-detail screens, or send a reminder (request id 3) or a delete
 * (request id 2) through those same callbacks. The fields dataPosition, deleteBean and orderInfo
 * carry the clicked order into the later delete response, so the click that sets them must come
 * before the request.
 */
package com.solrorel.shq.ui.fragment.cate;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.cate.CateOrderClassAdapter;
import com.solrorel.shq.base.BaseLazyFragment;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.cate.CateOrderBean;
import com.solrorel.shq.bean.cate.CateOrderGoodInfo;
import com.solrorel.shq.bean.cate.CateOrderListTypeBean;
import com.solrorel.shq.bean.cate.OrderInfo;
import com.solrorel.shq.dialog.DialogHelper;
import com.solrorel.shq.http.JsonUtil;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.inters.OnClickHomeShopListener;
import com.solrorel.shq.inters.OnClickOrderListener;
import com.solrorel.shq.ui.activity.cate.CateOrderDetailsActivity;
import com.solrorel.shq.ui.activity.cate.CateOrderEvaluateActivity;
import com.solrorel.shq.ui.activity.cate.CateShopsDetailsActivity;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class CateClassOrderFragment extends BaseLazyFragment implements RecyclerRefreshLayout.SuperRefreshLayoutListener,
        ErrorLoadingView.ErrorLoadingCallBack, OnClickOrderListener, OnClickHomeShopListener,
        CateOrderDetailsActivity.BtnCallBack, CateOrderFragment.OnTabSelected, CallBack {

    // 所有订单
    public static final int ORDER_ONE = 1;
    // 待付款
    public static final int ORDER_TWO = 2;
    // 待收货
    public static final int ORDER_THREE = 3;
    // 配送中
    public static final int ORDER_FOUR = 4;
    // 历史订单
    public static final int ORDER_FIVE = 5;
    // 请求的Fragment
    public static final String BUNDLE_KEY_REQUEST_CATALOG = "BUNDLE_KEY_REQUEST_CATALOG";

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.recyclerrefreshlayout)
    RecyclerRefreshLayout recyclerrefreshlayout;
    @BindView(R.id.errorloadingview)
    ErrorLoadingView mErrorLoadingView;


    /**
     * Row adapter; it receives the flattened dataList from getDataSort and reports button and item
     * clicks back to this fragment.
     */
    private CateOrderClassAdapter orderClassAdapter;
    // 设置status的值 到时做参数查询
    private String status = "";
    /**
     * User seq as read on the latest getData call; deleteOrder sends this cached value rather than
     * reading it again.
     */
    private String seq = "";
    private int startIndex = 0;
    private int endIndex = 10;
    /**
     * Flat row list rebuilt from data by getDataSort; click handlers index it with the adapter
     * position, so both lists must hold the same rows.
     */
    private List<CateOrderListTypeBean> dataList = new ArrayList<>();
    /**
     * Orders loaded so far across pages; a first-page load (request id 0) clears it before adding,
     * a next-page load appends.
     */
    private List<CateOrderBean> data = new ArrayList<>();
    private Bundle bundle = new Bundle();
    /**
     * Label shown in front of the delete success or failure text; deleteOrder sets it.
     */
    private String orderInfo = "";

    //页码
    private int pageNum = 1;
    /**
     * Tab constant from the bundle; it picks the status path segment in getData and is copied into
     * every row.
     */
    private int mType_Fragment;
    private int position;
    private int dataPosition;
    /**
     * Order taken from data when a delete is sent and removed from data when the server answers
     * 200.
     */
    private CateOrderBean deleteBean;

    @Override
    protected void initView(View view) {

        mErrorLoadingView = (ErrorLoadingView) view.findViewById(R.id.errorloadingview);
        recyclerrefreshlayout = (RecyclerRefreshLayout) view.findViewById(R.id.recyclerrefreshlayout);
        // Enables pull-to-refresh and load-more only after this point, so this must run before the
        // listener below is attached.
        UIHelper.recyclerRefresh(recyclerrefreshlayout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        orderClassAdapter = new CateOrderClassAdapter(mContext);
        recyclerview.setAdapter(orderClassAdapter);
        recyclerrefreshlayout.setSuperRefreshLayoutListener(this);
        mErrorLoadingView.setErrorLoadingCallBack(this);

        orderClassAdapter.setBtnOnClickListener(this);
        orderClassAdapter.setItemOnClickListener(this);

        // Registers through a static setter; onTabSelected does nothing, so tab switches reach
        // this fragment only through its visibility callbacks.
        CateOrderFragment.setTabChangeSelected(this);
    }

    @Override
    public void initBundle(Bundle bundle) {

        // The literal equals BUNDLE_KEY_REQUEST_CATALOG; a missing key gives 0, which matches no
        // case in getData, so status keeps its previous value (initially empty).
        mType_Fragment = bundle.getInt("BUNDLE_KEY_REQUEST_CATALOG");

    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Shows the spinner before the first-page request; onExecuteSSuccess or onExecuteFail
        // stops it with onComplete.
        recyclerrefreshlayout.setRefreshing(true);
        getData(0);
    }

    @Override
    public void onUserVisible() {
        // Each later return to view reloads from page 1, replacing any pages loaded before.
        recyclerrefreshlayout.setRefreshing(true);
        getData(0);
    }

    /**
     * pulldata is 0 for a first-page load and 1 for the next page; it becomes the request id that
     * the callbacks branch on.
     */
    private void getData(int pulldata) {

        try {

            seq = LoginUtil.getSeq(mContext);

            // Maps the tab constant to the status path segment, e.g. ORDER_TWO gives "5" and
            // ORDER_FIVE gives "4".
            switch (mType_Fragment) {
                //所有订单
                case CateClassOrderFragment.ORDER_ONE:
                    status = "1";
                    break;
                //待付款
                case CateClassOrderFragment.ORDER_TWO:
                    status = "5";
                    break;
                //待收货
                case CateClassOrderFragment.ORDER_THREE:
                    status = "2";
                    break;
                //配送中
                case CateClassOrderFragment.ORDER_FOUR:
                    status = "6";
                    break;
                //历史订单
                case CateClassOrderFragment.ORDER_FIVE:
                    status = "4";
                    break;
            }

            // Only a first-page load resets paging; a next-page load reuses pageNum as advanced by
            // the last non-empty page.
            if (pulldata == 0) {
                pageNum = 1;
                startIndex = 0;
                endIndex = 10;
            }

            // Path is seq, then status, then page; e.g. tab ORDER_FOUR asking for its third page
            // ends in /<seq>/6/3.
            String urlPath = "http://orders.example:5203/services/toGoUserOrderService/selectOrderStatusAPP/" + seq + "/" + status + "/" + pageNum;
            HttpInfo info = HttpInfo.Builder().setRequestId(pulldata).setRequesParamsType(RequestType.GET_URL)
                    .setRequestTag(this).setUrl(urlPath).build();
            // Async call; this fragment is the CallBack, so the result arrives in
            // onExecuteSSuccess or onExecuteFail with the request id set above.
            OkHttpUtil.Builder().build().doAsync(info, this);
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    @Override
    public void onExecuteFail(HttpInfo info) {
        try {
            // Hides the error layout on every failure, so the list stays in view and only the
            // footer or a toast reports the problem.
            mErrorLoadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
            recyclerrefreshlayout.onComplete();
            recyclerrefreshlayout.setCanLoadMore(true);
            int requestId = info.getRequestId();
            // Ids 0 and 1 are list loads, 2 is a delete; a failed reminder (id 3) matches no case
            // and shows nothing.
            switch (requestId) {
                case 0:
                case 1:
                    orderClassAdapter.setState(BaseRecyclerAdapter.STATE_LOAD_ERROR, true);
                    break;
                case 2:
                    // orderInfo holds the label passed to deleteOrder, e.g. the delete label that
                    // the confirm dialog passes.
                    ToastUtils.makeText(mContext, orderInfo + getString(R.string.cate_order_remove_fail));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onExecuteSSuccess(HttpInfo info) {
        try {
            recyclerrefreshlayout.onComplete();
            recyclerrefreshlayout.setCanLoadMore(true);
            Gson gson = new Gson();
            int requestId = info.getRequestId();
            String retDetail = info.getRetDetail();
            switch (requestId) {
                case 0:
                case 1:
                    CateOrderBean orderBean = gson.fromJson(retDetail, CateOrderBean.class);
                    // Checks the status field in the JSON body, not the HTTP code; any other value
                    // is handled like an empty page.
                    if (orderBean.getStatus() == 200) {
                        if (orderBean.getData() != null && orderBean.getData().size() != 0) {
                            mErrorLoadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                            // Counters move forward only when rows came back, so an empty page
                            // does not skip a page number.
                            startIndex = startIndex + 11;
                            endIndex = endIndex + 11;
                            pageNum++;
                            // A first-page load replaces the old orders instead of appending to
                            // them.
                            if (requestId == 0) data.clear();
                            List<CateOrderBean> data1 = orderBean.getData();
                            data.addAll(data1);
                            // dataList is rebuilt from all loaded orders, not only the new page,
                            // because getDataSort appends.
                            dataList.clear();
                            getDataSort();
                            // A page of fewer than 10 orders ends paging, e.g. 7 rows gives
                            // STATE_NO_MORE; exactly 10 keeps loading on, and an empty next page
                            // then reaches the no-more branch below.
                            if (data1 == null || data1.size() < 10) {
                                orderClassAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                            } else {
                                orderClassAdapter.setState(BaseRecyclerAdapter.STATE_LOADING, true);
                            }

                        } else {
                            //加载到无数据
                            if (requestId == 0) {
                                // An empty first page shows the full error view; an empty later
                                // page only changes the footer.
                                mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                            } else {
                                orderClassAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                            }
                        }
                    } else {
                        //加载到无数据
                        if (requestId == 0) {
                            mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                        } else {
                            orderClassAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                        }
                    }
                    break;
                case 2:
                    // Values are joined with an empty string, so a missing key becomes the text
                    // "null" and fails the comparisons below.
                    Map<String, Object> returnState = JsonUtil.toMap(retDetail);
                    String status = returnState.get("status") + "";
                    // This local data hides the field of the same name, so the order list is
                    // reached as this.data.
                    String data = returnState.get("data") + "";
                    String msg = returnState.get("msg") + "";
                    if ("200".equals(status)) {
                        // deleteBean was set from dataPosition when deleteOrder ran.
                        this.data.remove(deleteBean);
                        dataList.clear();
                        getDataSort();
                        ToastUtils.makeText(mContext, orderInfo + getString(R.string.cate_order_remove_success));
                    } else if ("400".equals(status)) {
                        // A 400 shows the server message instead of the standard failure text.
                        ToastUtils.makeText(mContext, msg);
                    } else {
                        ToastUtils.makeText(mContext, orderInfo + getString(R.string.cate_order_remove_fail));
                    }
                    // Footer state follows the orders left; e.g. deleting one of 10 loaded orders
                    // leaves 9 and sets STATE_NO_MORE.
                    if (this.data.size() < 10) {
                        orderClassAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                    } else {
                        orderClassAdapter.setState(BaseRecyclerAdapter.STATE_LOADING, true);
                    }
                    break;
                case 3:
                    Map<String, Object> returnState1 = JsonUtil.toMap(retDetail);
                    // Reminder reply: a 200 confirms the push, anything else shows the server
                    // message.
                    String state = returnState1.get("status") + "";
                    String msg1 = returnState1.get("msg") + "";
                    if ("200".equals(state)) {
                        ToastUtils.makeText(mContext, "催单消息已推送");
                    } else {
                        ToastUtils.makeText(mContext, msg1);
                    }
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
            // A parse error on a list load turns into a load-error footer; errors on delete or
            // reminder replies are only printed.
            int failedId = info.getRequestId();
            if (failedId == 0 || failedId == 1) {
                orderClassAdapter.setState(BaseRecyclerAdapter.STATE_LOAD_ERROR, true);
            }
        }

    }

    /**
     * Appends to dataList, so callers clear it first. For each order it adds a type 1 header, one
     * type 2 row per goods item and a type 3 footer, each holding the order's index i. E.g. two
     * orders with 3 and 1 goods give 1+3+1 + 1+1+1 = 8 rows.
     */
    private void getDataSort() {

        // Any exception, such as a null goods list, ends the loop before addAlls, so the adapter
        // is not given the rebuilt rows.
        try {

            String createTime = "";
            for (int i = 0; i < data.size(); i++) {
                List<OrderInfo> orderMessage = data.get(i).getOrderMessage();
                if (orderMessage != null && orderMessage.size() != 0) {
                    //订单信息取get(0)即可
                    createTime = orderMessage.get(0).getCreate_time();
                    // Only the first order-message entry is used; the header also carries the
                    // goods count.
                    dataList.add(new CateOrderListTypeBean(1, orderMessage.get(0), null, mType_Fragment, i, data.get(i).getGoodsMessage().size()));
                } else {
                    dataList.add(new CateOrderListTypeBean(1, null, null, mType_Fragment, i, data.get(i).getGoodsMessage().size()));
                }
                for (int j = 0; j < data.get(i).getGoodsMessage().size(); j++) {
                    CateOrderGoodInfo cateOrderGoodInfo = data.get(i).getGoodsMessage().get(j);
                    CateOrderListTypeBean CateOrderListTypeBean = new CateOrderListTypeBean();
                    CateOrderListTypeBean.setCateOrderGoodInfo(cateOrderGoodInfo);
                    CateOrderListTypeBean.setGoodsCount(data.get(i).getGoodsMessage().size());
                    CateOrderListTypeBean.setCreateTime(createTime);
                    CateOrderListTypeBean.setmType_Fragment(mType_Fragment);
                    CateOrderListTypeBean.setType(2);
                    CateOrderListTypeBean.setDataPosition(i);
                    dataList.add(CateOrderListTypeBean);
                }
                if (data.get(i).getOrderMessage() != null && data.get(i).getOrderMessage().size() != 0) {
                    //订单信息取get(0)即可
                    dataList.add(new CateOrderListTypeBean(3, data.get(i).getOrderMessage().get(0), null, mType_Fragment, i, data.get(i).getGoodsMessage().size()));
                } else {
                    dataList.add(new CateOrderListTypeBean(3, null, null, mType_Fragment, i, data.get(i).getGoodsMessage().size()));
                }
            }
            // The adapter gets the whole rebuilt list each time.
            orderClassAdapter.addAlls(dataList);
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    //Item button监听
    @Override
    public void onClickItemListener(int clickId, int position, int dataPosition) {

        // position indexes dataList and dataPosition indexes data; dataPosition is stored for
        // deleteOrder, which runs only after the dialog is confirmed.
        try {
            this.position = position;
            this.dataPosition = dataPosition;
            Intent intent = new Intent();
            String storeId = "";
            String ordernum;
            String order_id = "";
            String shop_seq = "";
            // Header and footer rows carry OrderInfo; goods rows do not, so they fall back to the
            // order number only, and the ids stay empty.
            if (dataList.get(position).getOrderInfo() != null) {
                OrderInfo orderInfo = dataList.get(position).getOrderInfo();
                ordernum = orderInfo.getOrdernum();
                storeId = orderInfo.getStore_id();
                order_id = orderInfo.getOrder_id();
                shop_seq = orderInfo.getShop_seq();
            } else {
                ordernum = data.get(dataPosition).getOrderNum();
            }
            // The dialog is built on every click, even when the case below does not show it.
            AlertDialog confirmDialog = getAlertDialog(ordernum);
            switch (clickId) {
                //删除确认
                case 3:
                    confirmDialog.show();
                    break;
                //删除确认
                case 4:
                    confirmDialog.show();
                    break;
                //催单
                case 5:
                    Map<String, String> params = new HashMap<>();
                    params.put("orderId", order_id);
                    // The status is always "4"; request id 3 routes the reply to the reminder case
                    // in onExecuteSSuccess.
                    params.put("status", "4");
                    params.put("shopSeq", shop_seq);
                    params.put("seq", LoginUtil.getSeq(mContext));

                    String json = getMyGson().toJson(params);
                    HttpInfo build = getHttpInfo(3, "http://orders.example:5203/services/ToGoOrder/remindDel", RequestType.POST_JSON)
                            .setRequestTag(this)
                            .addParamJson(json).build();

                    OkHttpUtil.Builder().build().doAsync(build, this);


                    break;
                //评价
                case 0X1001:

                    // A row without OrderInfo throws here; the catch below ends the click with no
                    // message.
                    if (dataList.get(position).getOrderInfo().getRemark_status() == 0) {
                        // The shared bundle is reused, so each launch overwrites orderNum.
                        bundle.putString("orderNum", ordernum);
                        intent.setClass(mContext, CateOrderEvaluateActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        ToastUtils.makeText(mContext, "已评价");
                    }

                    break;
                // 店铺图
                case 0X1002:
                    // storeId is empty when the clicked row has no OrderInfo.
                    go2ShopsDetails(intent, storeId);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //查看按钮监听
    @Override
    public void onClickItemListener(int clickId, int dataPosition) {
        // Stored so that a deleteOrder call from the detail screen removes this order.
        this.dataPosition = dataPosition;
        CateOrderBean data = this.data.get(dataPosition);
        String storeId = "";
        // The store id comes from the first order message, or stays empty if there is none.
        if (data.getOrderMessage() != null && data.getOrderMessage().size() != 0) {
            storeId = data.getOrderMessage().get(0).getStore_id();
        }

        Intent intent = new Intent();
        switch (clickId) {
            // 店铺图
            case 1:
                go2ShopsDetails(intent, storeId);
                break;
            //其余按钮监听
            default:
                // Registers this fragment statically so the detail screen can call deleteOrder
                // back.
                CateOrderDetailsActivity.setShopsGoodsContent(this);
                intent.setClass(mContext, CateOrderDetailsActivity.class);
                intent.putExtra("orderBean", data);
                // Passes the status segment of the latest getData call.
                intent.putExtra("status", status);
                intent.putExtra("position", dataPosition);
                startActivityForResult(intent, 0);
                break;
        }

    }

    /**
     * Also passes the user's current latitude and longitude from LocationDataUtil.
     */
    private void go2ShopsDetails(Intent intent, String storeId) {
        intent.setClass(mContext, CateShopsDetailsActivity.class);
        intent.putExtra("StoreID", storeId);
        intent.putExtra("userLat", LocationDataUtil.getLatitude(mContext));
        intent.putExtra("userLng", LocationDataUtil.getLongitude(mContext));
        startActivityForResult(intent, 0);
    }

    // 返回一个AlertDialog
    private AlertDialog getAlertDialog(String orderNum) {
        // A final copy so the anonymous listener can capture it.
        final String ordernum = orderNum;
        AlertDialog confirmDialog = DialogHelper.getConfirmDialog(mContext, getString(R.string.cate_order_remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming sends status "8" with the order number as orderId.
                deleteOrder(ordernum, "8", "删除");
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create();
        return confirmDialog;
    }

    //删除订单
    @Override
    public void deleteOrder(String orderId, String status, String orderInfo) {
        this.orderInfo = orderInfo;
        // The bounds check guards against a stale index; null then leaves data unchanged on
        // success unless it holds a null.
        deleteBean = dataPosition < data.size() ? data.get(dataPosition) : null;
        Map<String, Object> param = new HashMap<>();
        param.put("orderId", orderId);
        param.put("status", status);
        param.put("seq", this.seq);

        String paramJson = getMyGson().toJson(param);

        HttpInfo info = HttpInfo.Builder().setRequestId(2).addParamJson(paramJson).setRequesParamsType(RequestType.POST_JSON)
                .setRequestTag(this).setUrl("http://orders.example:5203/services/ToGoOrder/updateOrder").build();
        OkHttpUtil.Builder().build().doAsync(info, this);
    }

    @Override
    public void onStop() {
        // Ends any running refresh or load state when the fragment stops; onUserVisible starts a
        // new load on return.
        recyclerrefreshlayout.onComplete();
        recyclerrefreshlayout.setCanLoadMore(true);
        super.onStop();
    }

    //下拉刷新
    @Override
    public void onRefreshing() {
        // Pull-to-refresh always reloads from page 1.
        recyclerrefreshlayout.setOnLoading(true);
        getData(0);
    }

    //加载更多
    @Override
    public void onLoadMore() {
        // Footer state 5 is chosen while a pull refresh is running, otherwise 8; then the next
        // page is requested with id 1.
        orderClassAdapter.setState(recyclerrefreshlayout.isRefreshing() ? 5 : 8, true);
        getData(1);
    }

    //错误页点击重新加载
    @Override
    public void OnClickListener() {

        // Retry from the error view reloads page 1.
        getData(0);
    }

    @Override
    public void onTabSelected(int position) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cate_class_order;
    }

    @Override
    protected void initData() {

    }


}
