/*
 * Shows the paged result list of an order search for the keyword passed in the launch bundle under
 * "key". getData sends a GET request carrying the user seq, the encoded keyword, the page number
 * and a page size of 5. Every response arrives in onExecuteSSuccess or onExecuteFail and is routed
 * by request id: 0 refresh, 1 load more, 2 delete, 3 remind. Raw orders collect in data, and
 * getDataSort flattens them into the row list dataList that the adapter shows. Adapter clicks
 * return a row index and an order index, which are stored so that the later delete response
 * removes the right order.
 */
package com.solrorel.shq.ui.activity.cate;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.cate.CateOrderClassAdapter;
import com.solrorel.shq.base.BaseActivity;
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
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.map.LocationDataUtil;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CateOrderSeachActivity extends BaseActivity implements CallBack,
        CateOrderDetailsActivity.BtnCallBack, RecyclerRefreshLayout.SuperRefreshLayoutListener,
        OnClickOrderListener, OnClickHomeShopListener {

    ImageView ivBack;
    TextView tvTitle;
    RecyclerView recyclerview;
    RecyclerRefreshLayout recyclerrefreshlayout;
    ErrorLoadingView errorloadingview;
    /**
     * Index into dataList of the most recently clicked row.
     */
    private int position;
    /**
     * Index into data of the order last clicked; the delete response removes the order at this
     * index.
     */
    private int dataPosition;
    /**
     * Order status from the clicked order's first message, passed to the details screen; it keeps
     * its earlier value when the clicked order has no messages.
     */
    private String status;

    private CateOrderClassAdapter orderClassAdapter;
    /**
     * dataList is rebuilt from data after every change, while data holds the raw orders gathered
     * across pages.
     */
    private List<CateOrderListTypeBean> dataList = new ArrayList<>();
    private List<CateOrderBean> data = new ArrayList<>();
    /**
     * Constant tag stored on every row bean built in getDataSort.
     */
    private final int mType_Fragment = 6;
    /**
     * Next page to request; it starts at 1 and advances only after a non-empty page.
     */
    private int pageNum = 1;
    /**
     * One bundle is reused for every evaluation launch; its "orderNum" entry is overwritten each
     * time.
     */
    private Bundle bundle = new Bundle();
    private String key;
    /**
     * Label put in front of the delete result toasts; deleteOrder sets it from its third argument.
     */
    private String orderInfo = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cate_order_seach;
    }

    @Override
    public boolean initBundle(Bundle params) {
        // Without params, key stays null and the search runs with no keyword set.
        if (params != null) {
            key = params.getString("key");
        }
        return super.initBundle(params);

    }

    @Override
    protected void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerrefreshlayout = (RecyclerRefreshLayout) findViewById(R.id.recyclerrefreshlayout);
        errorloadingview = (ErrorLoadingView) findViewById(R.id.errorloadingview);
        ivBack.setOnClickListener(v -> onViewClicked());
        tvTitle.setText("搜索结果");
        recyclerrefreshlayout.setSuperRefreshLayoutListener(this);
        LinearLayoutManager linearView = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearView);
        recyclerview.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        orderClassAdapter = new CateOrderClassAdapter(mContext);
        recyclerview.setAdapter(orderClassAdapter);
        orderClassAdapter.setBtnOnClickListener(this);     //按钮点击事件
        orderClassAdapter.setItemOnClickListener(this);     //条目点击事件
    }

    @Override
    protected void initData() {
        // The first load uses request id 0, so the page resets to 1 and an empty result shows the
        // error view.
        getData(0);

    }

    //请求数据
    private void getData(int type) {
        // type doubles as the request id; only a refresh (0) restarts at page 1, and load more (1)
        // requests the page after the last loaded one.
        if (type == 0) {
            pageNum = 1;
        }
        // Page size is fixed at 5 here and reused as the last-page threshold below; for example,
        // page 2 ends the URL with "/2/5".
        String url = "http://api.example:5203/services/toGoUserOrderService/getOrderNumBySearch/"
                + LoginUtil.getSeq(mContext) + "/" + Uri.encode(key) + "/" + pageNum + "/5";
        HttpInfo info = HttpInfo.Builder()
                .setRequestId(type).setRequesParamsType(RequestType.GET_URL)
                .setRequestTag(this)
                .setUrl(url)
                .build();
        // Asynchronous; the result comes back to this activity's callbacks with the same request
        // id.
        OkHttpUtil.Builder().build().doAsync(info, this);
    }

    @Override
    public void onExecuteSSuccess(HttpInfo info) {
        //通知adapter处理数据
        recyclerrefreshlayout.onComplete();
        recyclerrefreshlayout.setCanLoadMore(true);
        // The error view is hidden first, and the branches below show it again where needed.
        errorloadingview.showMessage(ErrorLoadingView.HIDE_LAYOUT);

        switch (info.getRequestId()) {
            case 0://下拉刷新
            case 1://加载更多
                String shopsData1 = info.getRetDetail();

                Gson gson = getMyGson();
                CateOrderBean cateOrderBean = gson.fromJson(shopsData1, CateOrderBean.class);
                int status = cateOrderBean.getStatus();
                if (status == 200) {
                    if (cateOrderBean.getData() != null && cateOrderBean.getData().size() != 0) {
                        // The page number advances only when rows arrived, so an empty page is
                        // asked for again on the next load more.
                        pageNum++;
                        if (info.getRequestId() == 0) {
                            // A refresh replaces the orders and load more appends to them.
                            data.clear();
                        }
                        data.addAll(cateOrderBean.getData());

                        //排序
                        dataList.clear();
                        getDataSort();
                        // A short page, such as 3 of 5, selects adapter state 1; a full page
                        // selects state 8.
                        orderClassAdapter.setState(cateOrderBean.getData().size() < 5 ? 1 : 8, true);
                    } else {
                        // An empty first page shows the error view; an empty later page sets the
                        // no-more footer, and loaded rows stay.
                        if (info.getRequestId() == 0) {
                            errorloadingview.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                        } else {
                            orderClassAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                        }
                    }
                } else {
                    if (info.getRequestId() == 0) {
                        errorloadingview.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                    } else {
                        orderClassAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                    }
                }
                break;
            case 2: //删除
                String pushNews2 = info.getRetDetail();
                Map binderMapOrder1 = JsonUtil.toMap(pushNews2);
                // Concatenating with "" turns a missing status into the text "null", so the
                // equality checks below need no null test.
                String cOR1 = "" + binderMapOrder1.get("status");
                String dataOR1 = "" + binderMapOrder1.get("data");
                String msg1 = "" + binderMapOrder1.get("msg");
                if ("200".equals(cOR1)) {
                    // Removes the order by the index saved at click time, then rebuilds the rows
                    // from the shortened list.
                    data.remove(dataPosition);
                    dataList.clear();
                    getDataSort();
                    ToastUtils.makeText(mContext, orderInfo + getString(R.string.cate_order_remove_success));

                } else if ("400".equals(cOR1)) {
                    ToastUtils.makeText(mContext, msg1);
                } else {
                    ToastUtils.makeText(mContext, orderInfo + getString(R.string.cate_order_remove_fail));
                }
                // The footer state is recomputed from the total number of orders left after the
                // removal.
                orderClassAdapter.setState(data.size() < 5 ? 1 : 8, true);

                break;
            case 3: //催单
                String bindDataOR = info.getRetDetail();
                Map binderMapOR = JsonUtil.toMap(bindDataOR);
                String orLoginStatus = "" + binderMapOR.get("status");
                if ("200".equals(orLoginStatus)) {
                    // Only success is reported; other statuses leave no message.
                    ToastUtils.makeText(mContext, "催单消息已推送");
                }
                break;

        }

    }

    //删除
    private AlertDialog getAlertDialog(final String ordernum) {
        // Confirming deletes the order with status "8" and the label "删除"; cancelling only closes
        // the dialog.
        return DialogHelper.getConfirmDialog(mContext, getString(R.string.cate_order_remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteOrder(ordernum, "8", "删除");
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create();
    }


    @Override
    public void onClickItemListener(int type, int position, int dataPosition) {  //点击item条目
        LogUtils.e("onClickItemListener", type + "===type=====" + position + "dataPosition======" + dataPosition);
        this.position = position;
        this.dataPosition = dataPosition;
        Intent intent = new Intent();
        AlertDialog alertDialog;

        String ordernum = "", shopSeq = "", orderId = "", storeId = "";
        // Only rows that carry order info supply the store, order and shop ids; for other rows
        // those stay "" and only the order number comes from data.
        if (dataList.get(position).getOrderInfo() != null) {
            ordernum = dataList.get(position).getOrderInfo().getOrdernum();
            storeId = dataList.get(position).getOrderInfo().getStore_id();
            orderId = dataList.get(position).getOrderInfo().getOrder_id();
            shopSeq = dataList.get(position).getOrderInfo().getShop_seq();

        } else {
            ordernum = this.data.get(dataPosition).getOrderNum();

        }
        // The confirm dialog is built on every click but shown only for types 3 and 4.
        alertDialog = getAlertDialog(ordernum);

        switch (type) {
            case 3://删除订单

                alertDialog.show();
                break;

            case 4:

                alertDialog.show();

                break;
            case 5://催单
            {
                // The remind request body carries orderId, status "4", shopSeq and the user seq,
                // and is sent as request 3.
                Map map = new HashMap<>();
                map.put("orderId", orderId);
                map.put("status", "4");
                map.put("shopSeq", shopSeq);
                map.put("seq", LoginUtil.getSeq(mContext));
                // This local data hides the order list field inside this block.
                String data = getMyGson().toJson(map);
                HttpInfo info = getHttpInfo(3, "http://api.example:5203/services/ToGoOrder/remindDel", RequestType.POST_JSON).setRequestTag(this).addParamJson(data).build();
                OkHttpUtil.Builder().build().doAsync(info, this);
            }
            break;

            case 4097://评价
            {

                // Evaluation opens when the row has no order info or its remark_status is 0;
                // otherwise the toast says the order was already evaluated.
                if (dataList.get(position).getOrderInfo() == null || dataList.get(position).getOrderInfo().getRemark_status() == 0) {
                    bundle.putString("orderNum", ordernum);
                    intent.setClass(mContext, CateOrderEvaluateActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtils.makeText(mContext, "已评价");
                }
            }
            break;
            case 4098:
                go2ShopsDetails(intent, storeId);
                break;

        }

    }

    @Override
    public void onClickItemListener(int type, int dataPosition) {//订单状态变化条目点击
        this.dataPosition = dataPosition;
        CateOrderBean cateOrderBean = data.get(dataPosition);
        String storeId = "";
        // Store id and status are read from the order's first message only.
        if (cateOrderBean.getOrderMessage() != null && cateOrderBean.getOrderMessage().size() != 0) {
            storeId = cateOrderBean.getOrderMessage().get(0).getStore_id();
            status = cateOrderBean.getOrderMessage().get(0).getOrder_status();

        }
        Intent intent = new Intent();
        if (type == 1) {
            go2ShopsDetails(intent, storeId);
        } else {
            // Registers this activity as the details screen's button callback, so that screen can
            // call back into deleteOrder.
            CateOrderDetailsActivity.setShopsGoodsContent(this);
            intent.setClass(mContext, CateOrderDetailsActivity.class);
            intent.putExtra("orderBean", cateOrderBean);
            intent.putExtra("status", this.status);
            intent.putExtra("position", dataPosition);
            startActivityForResult(intent, 0);
        }
    }

    /**
     * Passes the store id and the user's current latitude and longitude to the shop details
     * screen.
     */
    private void go2ShopsDetails(Intent intent, String storeId) {
        intent.setClass(mContext, CateShopsDetailsActivity.class);
        intent.putExtra("StoreID", storeId);
        intent.putExtra("userLat", LocationDataUtil.getLatitude(mContext));
        intent.putExtra("userLng", LocationDataUtil.getLongitude(mContext));
        startActivityForResult(intent, 0);
    }

    @Override
    public void onRefreshing() {//下拉刷新
        // Marks the layout as loading before the page-1 request goes out.
        recyclerrefreshlayout.setOnLoading(true);
        getData(0);
    }

    @Override
    public void onLoadMore() {
        //加载更多数据
        orderClassAdapter.setState(recyclerrefreshlayout.isRefreshing() ? 5 : 8, true);
        getData(1);
    }

    /**
     * Flattens each order into a header row (type 1), one row per goods item (type 2) and a footer
     * row (type 3), all tagged with the order index i. For example, an order with 2 goods yields 4
     * rows. Goods rows take the create time of the latest order that had a message, so an order
     * without messages reuses the previous one. An exception stops the loop before addAlls, so the
     * adapter is left unchanged.
     */
    private void getDataSort() {
        try {
            String createTime = "";
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getOrderMessage() != null && data.get(i).getOrderMessage().size() != 0) {
                    createTime = data.get(i).getOrderMessage().get(0).getCreate_time();
                    dataList.add(new CateOrderListTypeBean(1, data.get(i).getOrderMessage().get(0), null, mType_Fragment, i, data.get(i).getGoodsMessage().size()));
                } else {
                    dataList.add(new CateOrderListTypeBean(1, null, null, mType_Fragment, i, data.get(i).getGoodsMessage().size()));
                }

                //设置商品数量
                for (int j = 0; j < data.get(i).getGoodsMessage().size(); j++) {

                    CateOrderGoodInfo cateOrderGoodInfo = data.get(i).getGoodsMessage().get(j);
                    CateOrderListTypeBean dataListBean = new CateOrderListTypeBean();
                    dataListBean.setCateOrderGoodInfo(cateOrderGoodInfo);
                    dataListBean.setGoodsCount(data.get(i).getGoodsMessage().size());
                    dataListBean.setCreateTime(createTime);
                    dataListBean.setmType_Fragment(mType_Fragment);
                    dataListBean.setType(2);
                    dataListBean.setDataPosition(i);
                    dataList.add(dataListBean);
                }

                if (data.get(i).getOrderMessage() != null && data.get(i).getOrderMessage().size() != 0) {
                    dataList.add(new CateOrderListTypeBean(3, data.get(i).getOrderMessage().get(0), null, mType_Fragment, i, data.get(i).getGoodsMessage().size()));
                } else {
                    dataList.add(new CateOrderListTypeBean(3, null, null, mType_Fragment, i, data.get(i).getGoodsMessage().size()));
                }
            }
            orderClassAdapter.addAlls(dataList);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void onExecuteFail(HttpInfo info) {
        recyclerrefreshlayout.onComplete();
        recyclerrefreshlayout.setCanLoadMore(true);
        // A failed refresh shows the error view only when no orders are loaded; loaded rows stay
        // visible, and a failed load more sets the error footer.
        if (info.getRequestId() == 0 && data.isEmpty()) {
            errorloadingview.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
        } else if (info.getRequestId() == 1) {
            orderClassAdapter.setState(BaseRecyclerAdapter.STATE_LOAD_ERROR, true);
        }
        // The network-failure toast appears for every failed request, including delete and remind.
        ToastUtils.makeText(mContext, getString(R.string.get_failnet_data));
    }


    @Override
    public void deleteOrder(String orderId, String status, String position) { //删除
        orderInfo = position;
        Map map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("status", status);

        map.put("seq", LoginUtil.getSeq(mContext));
        String json = getMyGson().toJson(map);

        HttpInfo info = HttpInfo.Builder().setRequestId(2).addParamJson(json).setRequesParamsType(RequestType.POST_JSON).setRequestTag(this)
                .setUrl("http://api.example:5203/services/ToGoOrder/updateOrder")
                .build();
        OkHttpUtil.Builder().build().doAsync(info, this);

    }
}
