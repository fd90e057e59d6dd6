/*
 * Shows one page-by-page list of freight orders filtered by an order status, which newInstance
 * passes in as an argument. A pull-to-refresh or load-more gesture from RecyclerRefreshLayout
 * calls getOrderList, which sends an asynchronous GET tagged 110. The result comes back in
 * onExecuteSSuccess or onExecuteFail, which fill the adapter and show the error or empty view. The
 * shared fields pageIndex, totalNumber and isClean tie these callbacks together. Tapping an item
 * opens a detail activity chosen by that order's own status.
 */
package com.solrorel.shq.ui.fragment.freight;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.freight.FreightReceiveOrderStatusAdapter;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.freight.FreightOrderList;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.ui.activity.freight.FreightReceiveOrderCancelDetailActivity;
import com.solrorel.shq.ui.activity.freight.FreightReceiveOrderComplainedDetailActivity;
import com.solrorel.shq.ui.activity.freight.FreightReceiveOrderCompleteDetailActivity;
import com.solrorel.shq.ui.activity.freight.FreightReceiveOrderProcessDetailActivity;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

public class FreightReceiveOrderStatusFragment extends BaseFragment implements RecyclerRefreshLayout.SuperRefreshLayoutListener, CallBack {
    private RecyclerView recyclerView;
    private FreightReceiveOrderStatusAdapter adapter;
    private RecyclerRefreshLayout recyclerRefreshLayout;
    /**
     * Package-private so the generated view binding in this package can assign it; getOrderList
     * and the result callbacks depend on that having happened.
     */
    ErrorLoadingView mErrorLoadingView;

    /**
     * Set when the next successful response should replace the list rather than append to it;
     * cleared once the adapter has been emptied.
     */
    private boolean isClean;
    private int status;
    /**
     * One-based page number sent as pageNum; it goes up on load-more and back down when an
     * appended page fails.
     */
    private int pageIndex;
    /**
     * Total order count reported by the server, used by onLoadMore to decide whether another page
     * exists.
     */
    private int totalNumber;
    private FreightOrderList orderList;

    /**
     * Sent as pageSize and also used to judge whether a returned page was the last.
     */
    private static final int PAGE_SIZE = 9;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_freight_receive_order_status;
    }

    /**
     * Stores the status in the arguments so that it can be restored in initView.
     */
    static FreightReceiveOrderStatusFragment newInstance(int status){
        FreightReceiveOrderStatusFragment fragment = new FreightReceiveOrderStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initView(View view) {

        // Falls back to 1 when no status argument was supplied.
        status = getArguments().getInt("status",1);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerRefreshLayout = (RecyclerRefreshLayout) view.findViewById(R.id.rrv_fragment_freight_receive_order_status);
        // Shows the refresh indicator at once, before initData starts the first request.
        recyclerRefreshLayout.setRefreshing(true);
        recyclerRefreshLayout.setSuperRefreshLayoutListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FreightReceiveOrderStatusAdapter(getContext(),status,this);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {

                Intent intent = null;
                // The detail screen is picked from the item's own order status, not from this
                // fragment's status filter.
                int orderStatus = ((FreightOrderList.Message)adapter.getItem(position)).getOrderStatus();
                switch (orderStatus){
                    case 2:
                    case 3:
                    case 4:
                    case 10:
                    case 13:
                        // Statuses 2, 3, 4, 10 and 13 all share the process detail screen with
                        // type 0.
                        intent = new Intent(getActivity(), FreightReceiveOrderProcessDetailActivity.class);
                        intent.putExtra("type",0);
                        break;
                    case 5:
                        intent = new Intent(getActivity(), FreightReceiveOrderComplainedDetailActivity.class);
                        break;
                    case 6:
                        intent = new Intent(getActivity(), FreightReceiveOrderCompleteDetailActivity.class);
                        break;
                    case 8:
                        intent = new Intent(getActivity(), FreightReceiveOrderCancelDetailActivity.class);
                        break;
                }
                // Any status not listed above leaves intent null, so the tap does nothing.
                if (intent != null){
                    intent.putExtra("orderId",((FreightOrderList.Message)adapter.getItem(position)).getOrderId());
                    intent.putExtra("abnormalStatus",((FreightOrderList.Message)adapter.getItem(position)).getAbnormalStatus());
                    intent.putExtra("orderStatus",((FreightOrderList.Message)adapter.getItem(position)).getOrderStatus());
                    getActivity().startActivity(intent);
                }

            }
        });
    }

    @Override
    protected void initData() {
        //获取订单的分页信息，然后更新adapter UI

        pageIndex = 1;
        // Triggers the refresh listener, which leads to onRefreshing and so to the first page
        // request.
        recyclerRefreshLayout.onRefresh();
    }

    /**
     * 从第一页直接刷新
     */
    public void update(){
        // Resets to page one and flags the next result to replace the current items.
        pageIndex = 1;
        isClean = true;

        recyclerRefreshLayout.onRefresh();
    }
    @Override
    public void onRefreshing() {

        Log.i("tag","-----------onRefreshing-----------");
        pageIndex = 1;
        isClean = true;
        recyclerRefreshLayout.setOnLoading(true);
        getOrderList();
    }

    @Override
    public void onLoadMore() {

        Log.i("tag","-----------onLoadMore-----------");
        // A further page exists only while the items fetched so far are fewer than the total: with
        // pageIndex 2 and a total of 20, 18 < 20, so page 3 is loaded, but with pageIndex 3 and a
        // total of 20, 27 >= 20, so no more pages are loaded.
        if (pageIndex * PAGE_SIZE < totalNumber) {

            pageIndex++;
            // The page request waits 500 ms, and the footer state is chosen by whether a refresh
            // is running at that moment.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    boolean isEnable = recyclerRefreshLayout.isRefreshing();
                    adapter.setState(isEnable ? 5 : 8, true);
                    getOrderList();
                }
            }, 500);
        } else {
            // No further page exists, so the footer shows no-more and the loading gesture is
            // closed.
            adapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
            recyclerRefreshLayout.onComplete();
        }

    }

    /**
     * 网络请求 获取订单列表
     */
    public void getOrderList() {

        // Logged-out users get no request, and loading is simply switched off.
        if (!LoginUtil.getIsLogin()){
            recyclerRefreshLayout.setOnLoading(false);
            return;
        }
        // Hides the error layout from any earlier failure before the new request starts.
        mErrorLoadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);

        String url;
        // The chooseTime filter is added only when the shared value in FreightOrderForm is
        // non-empty.
        if (!TextUtils.isEmpty(FreightOrderForm.chooseTime)){
            url = "http://freight-api.example:23881/orders/orderList?orderStatus="+status+"&orderType=0&userType=1&pageNum="+pageIndex+"&pageSize="+PAGE_SIZE+"&seq="+LoginUtil.getSeq(getContext())+"&chooseTime="+FreightOrderForm.chooseTime;
        }else {
            url = "http://freight-api.example:23881/orders/orderList?orderStatus="+status+"&orderType=0&userType=1&pageNum="+pageIndex+"&pageSize="+PAGE_SIZE+"&seq="+LoginUtil.getSeq(getContext());
        }
        Log.e("tag","url="+url);
        // Request id 110 is what onExecuteSSuccess switches on, and the status is attached as the
        // request tag.
        HttpInfo info = getHttpInfo(110, url, RequestType.GET_URL).setRequestTag(status).build();
        OkHttpUtil.Builder().build().doAsync(info, this);

    }

    @Override
    public void onExecuteFail(HttpInfo info) {
        //网络请求异常统一走这个方法！
        if (!isClean && pageIndex > 1) {
            // Rolls back the increment from onLoadMore so that the same page is requested again
            // next time; refreshes keep page 1.
            pageIndex--;
        }
        if (recyclerRefreshLayout != null) {
            recyclerRefreshLayout.onComplete();
        }
        // Shows the list-error layout for every failure, whether it came from a refresh or a page
        // load.
        mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
    }

    @Override
    public void onExecuteSSuccess(HttpInfo info) {

        String result = info.getRetDetail();
        int id = info.getRequestId();
        Gson gson = getMyGson();
        switch (id){
            case 110:
                if (recyclerRefreshLayout != null) {
                    recyclerRefreshLayout.onComplete();
                }
                // Parses the whole body into FreightOrderList and keeps it in a field; a null
                // result or a code other than 200 only sets the footer to the error state.
                orderList = gson.fromJson(result,FreightOrderList.class);

                if (orderList != null){

                    if (orderList.getCode() == 200){
                        // totalNumber is updated on every successful response, so onLoadMore
                        // always compares against the latest total.
                        totalNumber = orderList.getData().getTotal();
                        // Clearing happens only here, after a successful response, so a failed
                        // refresh leaves the old items on screen.
                        if (isClean) {
                            adapter.clear();
                            isClean = false;
                        }
                        if (orderList.getData().getData()!=null) {
                            adapter.addAll(orderList.getData().getData());
                            //判断如果当前没有查到数据显示空数据，如果查到了数据显示网络正常，重置列表状态

                            if (orderList.getData().getData().size() == 0){
                                mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                            }else {
                                mErrorLoadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                                // A page shorter than PAGE_SIZE selects footer state 1 and a full
                                // page selects 2; for example, 5 items gives 5 < 9, so state 1.
                                adapter.setState(orderList.getData().getData().size()< PAGE_SIZE? 1:2, true);

                            }
                        }else {
                            mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                        }
                    }else {
                        // A parsed response with a code other than 200 keeps the current items and
                        // only marks the footer as a load error.
                        adapter.setState(BaseRecyclerAdapter.STATE_LOAD_ERROR, true);
                    }

                }else {
                    adapter.setState(BaseRecyclerAdapter.STATE_LOAD_ERROR, true);
                }
                break;
        }
    }
}
