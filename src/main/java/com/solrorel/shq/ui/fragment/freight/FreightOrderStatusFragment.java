/*
 * Shows a paged list of freight orders filtered by the status passed in through the arguments,
 * fetching each page over HTTP and rendering it through FreightOrderStatusAdapter inside a
 * pull-to-refresh layout. Every reload trigger (first visibility, later visibility, update() and
 * pull-down) sets pageIndex to 1 and isClean to true, so the response handler clears the adapter
 * before adding rows. Load-more instead clears isClean and advances pageIndex only while pageIndex
 * * PAGE_SIZE is below the last reported total. The fragment is its own CallBack: getOrderList
 * sends request id 110, and onExecuteSSuccess and onExecuteFail update totalNumber, the adapter
 * footer state and the error view. Tapping a row opens a detail activity chosen by that order's
 * status.
 */
package com.solrorel.shq.ui.fragment.freight;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.freight.FreightOrderStatusAdapter;
import com.solrorel.shq.base.BaseLazyFragment;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.freight.FreightOrderList;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.ui.activity.freight.FreightOrderCompleteDetailActivity;
import com.solrorel.shq.ui.activity.freight.FreightOrderEvaluateDetailActivity;
import com.solrorel.shq.ui.activity.freight.FreightOrderProcessDetailActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

//订单管理的Fragment
public class FreightOrderStatusFragment extends BaseLazyFragment implements RecyclerRefreshLayout.SuperRefreshLayoutListener, CallBack {
    private RecyclerView recyclerView;
    private RecyclerRefreshLayout recyclerRefreshLayout;
    private FreightOrderStatusAdapter adapter;
    /**
     * Must match the pageSize=9 written into both request URLs; onLoadMore and the footer state in
     * onExecuteSSuccess both assume the server returns pages of this size.
     */
    private static final int PAGE_SIZE = 9;
    /**
     * 1-based page number sent as pageNum; set to 1 on every reload, raised by onLoadMore, and
     * stepped back by onExecuteFail when a load-more request fails.
     */
    private int pageIndex;
    /**
     * True when the next response replaces the list (the adapter is cleared first), false when it
     * appends to it.
     */
    private boolean isClean;
    /**
     * Total row count from the last successful response; it starts at 0, so a load-more before any
     * success goes straight to the no-more branch.
     */
    private int totalNumber;
    /**
     * Read from the arguments in initView and sent both as orderStatus and as the request tag;
     * onDetach sets it to -1.
     */
    private int status;
    private boolean isFirstFresh = true;
    private FreightOrderList orderList;

    //刷新间隔1min,注意清空消息,否则可能会内存泄漏
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Acts only on message 0 while status is 0; because onDetach sets status to -1, a
            // message still queued then is ignored. It marks the load as replacing, refetches
            // pageIndex as it stands, then posts itself again, so the cycle continues until the
            // messages are removed.
            if (msg.what == 0 && status == 0) {
                isClean = true;
                LogUtils.d("hidden", "fresh" + status);
                getOrderList();
                sendEmptyMessageDelayed(0, 60 * 1000);
            }
        }
    };

    //传递status参数，进行订单的筛选
    public static FreightOrderStatusFragment newInstance(int status) {
        // The status is carried in the arguments Bundle under "status" so initView can read it
        // back with getArguments().
        FreightOrderStatusFragment fragment = new FreightOrderStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        Log.e("tag", "freightOrderStatusFragment====================" + fragment);
        Log.e("tag", "status====================" + status);
        return fragment;
    }

    /**
     * Assigned by FreightOrderStatusFragment_ViewBinding from R.id.errorloadingview and reset to
     * null on unbind; it is package-private so the binding class can write it.
     */
    ErrorLoadingView mErrorLoadingView;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        // Falls back to 1 only when the key is absent; newInstance always supplies it.
        status = getArguments().getInt("status", 1);
        Log.e("tag", "-------------------status=" + status);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerRefreshLayout = (RecyclerRefreshLayout) view.findViewById(R.id.rrv_fragment_freight_order_status);
        // The spinner is shown at once; it stops when a response arrives and onComplete runs.
        recyclerRefreshLayout.setRefreshing(true);
        recyclerRefreshLayout.setSuperRefreshLayoutListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FreightOrderStatusAdapter(getContext(), this, status);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                int orderStatus = adapter.getItem(position).getOrderStatus();
                // Statuses 1, 2, 3, 10, 11 and 13 open the process detail and 4, 5 and 6 the
                // evaluate detail, each with type 0; 8 opens the complete detail without a type
                // extra. Any other status leaves intent null, so the tap does nothing.
                Intent intent = null;
                switch (orderStatus) {//实际为订单状态值
                    case 1:
                        intent = new Intent(getActivity(), FreightOrderProcessDetailActivity.class);
                        intent.putExtra("type", 0);
                        break;
                    case 2:
                        intent = new Intent(getActivity(), FreightOrderProcessDetailActivity.class);
                        intent.putExtra("type", 0);
                        break;
                    case 3:
                        intent = new Intent(getActivity(), FreightOrderProcessDetailActivity.class);
                        intent.putExtra("type", 0);
                        break;
                    case 4:
                    case 5:
                        intent = new Intent(getActivity(), FreightOrderEvaluateDetailActivity.class);
                        intent.putExtra("type", 0);
                        break;
                    case 6:
                        intent = new Intent(getActivity(), FreightOrderEvaluateDetailActivity.class);
                        intent.putExtra("type", 0);
                        break;
                    case 8:
                        intent = new Intent(getActivity(), FreightOrderCompleteDetailActivity.class);
                        break;
                    case 10:
                        intent = new Intent(getActivity(), FreightOrderProcessDetailActivity.class);
                        intent.putExtra("type", 0);
                        break;
                    case 11:
                        intent = new Intent(getActivity(), FreightOrderProcessDetailActivity.class);
                        intent.putExtra("type", 0);
                        break;
                    case 13:
                        intent = new Intent(getActivity(), FreightOrderProcessDetailActivity.class);
                        intent.putExtra("type", 0);
                        break;
                }
                // The shared extras are added only when a case matched; state carries the raw
                // status number and stateVal the item's own value for it.
                if (intent != null) {
                    intent.putExtra("orderId", adapter.getItem(position).getOrderId());
                    intent.putExtra("abnormalStatus", adapter.getItem(position).getAbnormalStatus());//是否是异常订单
                    intent.putExtra("state", orderStatus);
                    intent.putExtra("stateVal", adapter.getItem(position).getOrderStatusVal());
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    /**
     * Public way to force a first-page reload; it does the same steps as onFirstUserVisible and
     * onUserVisible.
     */
    public void update() {
        pageIndex = 1;
        isClean = true;
        recyclerRefreshLayout.onRefresh();
        getOrderList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_freight_order_status;
    }

    @Override
    public void onFirstUserVisible() {
        // Reloads from the first page and replaces the list on the first time the fragment becomes
        // visible.
        pageIndex = 1;
        isClean = true;
        recyclerRefreshLayout.onRefresh();
        getOrderList();
    }

    @Override
    public void onUserVisible() {
        // Repeats the same first-page replacing reload each later time the fragment becomes
        // visible.
        pageIndex = 1;
        isClean = true;
        recyclerRefreshLayout.onRefresh();
        getOrderList();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtils.d("hidden", "detach");
        // Passing null removes every pending message, which ends the refresh loop in mhandler;
        // setting status to -1 also stops any message already being handled from looping.
        mhandler.removeCallbacksAndMessages(null);
        status = -1;
    }

    @Override
    public void onRefreshing() {
        Log.i("tag", "-----------onRefreshing-----------");
        // Unlike update() this does not call recyclerRefreshLayout.onRefresh(), because the pull
        // gesture has already started the refresh.
        pageIndex = 1;
        isClean = true;

        getOrderList();
    }

    @Override
    public void onLoadMore() {
        Log.i("tag", "-----------onLoadMore-----------");
        isClean = false;
        // With total 20 and pageIndex 2, 18 < 20 so page 3 is requested; with total 18, 18 < 18 is
        // false and the footer shows no more. The request is posted 500 ms later on the
        // RecyclerView.
        if (pageIndex * PAGE_SIZE < totalNumber) {
            pageIndex++;
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.setState(recyclerRefreshLayout.isRefreshing() ? 5 : 8, true);
                    getOrderList();
                }
            }, 500);
        } else {
            adapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
            recyclerRefreshLayout.onComplete();
        }
    }

    public void getOrderList() {
        // When not logged in, the loading indicator is turned off and no request is made, so
        // neither callback runs.
        if (!LoginUtil.getIsLogin()) {
            recyclerRefreshLayout.setOnLoading(false);
            return;
        }
        mErrorLoadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
        String url = "";
        // chooseTime is a static field shared with FreightOrderManagementFragment; it is appended
        // only when non-empty.
        if (!TextUtils.isEmpty(FreightOrderManagementFragment.chooseTime)) {
            url = "http://freight.example:23881/orders/orderList?orderStatus=" + status + "&orderType=0&" + "userType=0&pageNum=" + pageIndex + "&pageSize=9&seq=" + LoginUtil.getSeq(getContext()) + "&chooseTime=" + FreightOrderManagementFragment.chooseTime;
        } else {
            url = "http://freight.example:23881/orders/orderList?orderStatus=" + status + "&orderType=0&" + "userType=0&pageNum=" + pageIndex + "&pageSize=9&seq=" + LoginUtil.getSeq(getContext());
        }
        LogUtils.d("hidden", "url=" + url);
        // Request id 110 is the only id onExecuteSSuccess handles; the tag carries the status this
        // list filters on.
        HttpInfo info = getHttpInfo(110, url, RequestType.GET_URL).setRequestTag(status).build();
        OkHttpUtil okHttpHelper = OkHttpUtil.Builder().build();
        okHttpHelper.doAsync(info, this);
    }

    @Override
    public void onExecuteFail(HttpInfo info) {
        // Only a failed load-more rolls the page back, so the next load-more asks for the same
        // page again; for example, a failed page 3 returns pageIndex to 2. A replacing load keeps
        // pageIndex at 1.
        if (!isClean && pageIndex > 1) {
            pageIndex--;
        }
        // recyclerRefreshLayout is assigned only in initView, so the check covers a callback
        // arriving before then.
        if (recyclerRefreshLayout != null)
            recyclerRefreshLayout.onComplete();
        mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);

    }

    @Override
    public void onExecuteSSuccess(HttpInfo info) {
        String result = info.getRetDetail();
        int requestId = info.getRequestId();
        Gson gson = getMyGson();
        // Responses with any other request id are ignored, leaving the refresh layout and error
        // view as they were.
        if (requestId == 110) {

            if (recyclerRefreshLayout != null) {
                recyclerRefreshLayout.onComplete();
                Log.e("tag", "recyclerRefreshLayout.onComplete(----------------------=");
            }
            Log.e("tag", "recyclerRefreshLayout.onComplete(----------------------=" + result);
            FreightOrderList orderList = gson.fromJson(result, FreightOrderList.class);
            if (orderList != null) {
                if (orderList.getCode() == 200) {
                    // totalNumber is updated before the list, so the next onLoadMore compares
                    // against this response's total.
                    totalNumber = orderList.getData().getTotal();
                    Log.e("totalNumber", "totalNumber(----------------------=" + totalNumber);
                    if (isClean) {//下啦刷新
                        adapter.clear();
                    }
                    // A total of 0 shows the list error view; if isClean was set, the adapter has
                    // already been emptied above.
                    if (totalNumber != 0) {
                        adapter.addAll(orderList.getData().getData());
                        if (orderList.getData().getData().size() == 0) {
                            mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                        } else {
                            mErrorLoadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                            // A page shorter than PAGE_SIZE, for example 4 of 9 rows, passes 1; a
                            // full page of 9 passes 2.
                            adapter.setState(orderList.getData().getData().size() < PAGE_SIZE ? 1 : 2, true);
                        }
                    } else {
                        mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                    }

                } else {
                    Log.e("tag", "recyclerRefreshLayout.onComplete(----------------------=数据加载失败1");
                    // On a non-200 code or an unparsable body, the current rows stay in place and
                    // pageIndex is not rolled back; only the footer shows the load error.
                    adapter.setState(BaseRecyclerAdapter.STATE_LOAD_ERROR, true);
                }
            } else {
                Log.e("tag", "recyclerRefreshLayout.onComplete(----------------------=数据加载失败2");
                adapter.setState(BaseRecyclerAdapter.STATE_LOAD_ERROR, true);
            }
        }
    }
}
