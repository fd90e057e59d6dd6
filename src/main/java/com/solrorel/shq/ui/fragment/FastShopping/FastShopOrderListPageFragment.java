/*
 * Shows one tab of the user's fast-shopping orders as a paged list and handles deleting, viewing
 * and evaluating those orders. initData sends a GET with request code 0, and the shared mHandler
 * parses the reply and adds the orders to ordersList. reSetData then flattens ordersList into
 * header, detail and footer rows in mMyOrderBeen, which the adapter displays. Deleting an order
 * uses request code 1 and the same handler, and removes the order at mPosition, which
 * onClickItemListener sets beforehand. pageNum and isRefresh decide whether a reply replaces the
 * list or extends it.
 */
package com.solrorel.shq.ui.fragment.FastShopping;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.fastshopping.FastShopOrderAdapter;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.bean.fastshopping.order.ListOrderDetails;
import com.solrorel.shq.bean.fastshopping.order.MyOrderBean;
import com.solrorel.shq.bean.fastshopping.order.MyOrderEntity;
import com.solrorel.shq.bean.fastshopping.order.OrderBeanRoot;
import com.solrorel.shq.bean.fastshopping.order.Orders;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.cate.CateOrderEvaluateActivity;
import com.solrorel.shq.ui.activity.fastShopping.OrderDetailsActivity;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.FastShop.MyCancelOrderPopupWindow;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

public class FastShopOrderListPageFragment extends BaseFragment implements
        ErrorLoadingView.ErrorLoadingCallBack, FastShopOrderAdapter.OnClickOrdersListener, RecyclerRefreshLayout.SuperRefreshLayoutListener {
    /**
     * Tab index read from the bundle. It picks the orderStatus sent by initData and is copied into
     * every row as page_type.
     */
    private int orderPage;
    private PromptDialog mDialog;
    private ErrorLoadingView errorloadingview;
    RecyclerRefreshLayout refresh;
    RecyclerView recyclerview;
    private FastShopOrderAdapter mAdapter;
    /**
     * One-based page index sent as pageIndex. It is reset to 1 on refresh or visibility, and
     * raised by load-more only after a full page of 10.
     */
    private int pageNum = 1;
    private List<MyOrderBean> mMyOrderBeen = new ArrayList<MyOrderBean>();
    /**
     * When true, the next successful list reply clears all accumulated orders and rows before
     * adding the new page.
     */
    private boolean isRefresh = true;
    private boolean isFirstLoad = true;
    /**
     * Holds only the most recent page. Its size, compared with 10, decides whether another page is
     * requested.
     */
    private List<Orders> orders = new ArrayList<Orders>();
    /**
     * All orders loaded so far, and the only source reSetData reads. Row positions index into this
     * list.
     */
    private List<Orders> ordersList = new ArrayList<Orders>();
    /**
     * Index into ordersList of the last clicked order. The delete reply and onActivityResult use
     * it to remove or update that order.
     */
    private int mPosition;
    private int listOrderDetailsPosition;
    private MyOrderBean myOrder;

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // If the bundle lacks orderPage it reads 0, which initData maps to the default status key.
        orderPage = bundle.getInt("orderPage");
        mDialog = new PromptDialog(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fast_order_page_fragment;
    }

    @Override
    protected void initView(View view) {
        errorloadingview = (ErrorLoadingView) view.findViewById(R.id.errorloadingview);
        refresh = (RecyclerRefreshLayout)view.findViewById(R.id.refresh);
        refresh.setSuperRefreshLayoutListener(this);
        refresh.setRefreshing(true);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        mAdapter = new FastShopOrderAdapter(mContext);
        mAdapter.setOnOrdersClickListener(this);
        recyclerview.setAdapter(mAdapter);
        errorloadingview.setErrorLoadingCallBack(this);
    }
    @Override
    public void onVisible() {
        // Reloads using the current pageNum and isRefresh values rather than forcing page 1.
        initData();
    }


    @Override
    protected void initData() {
        String username = LoginUtil.getMobile(mContext);
        // Any orderPage other than 1 or 2 keeps key 14. For example, orderPage 0 sends
        // orderStatus=14.
        int key = 14;
        switch (orderPage) {
            case 1:
                key = 5;
                break;
            case 2:
                key = 23;
                break;
        }
        String url = "http://shop.example:92/localQuickPurchase/orderMongo/doneList?" + "userName=" + username + "&orderStatus=" + key + "&comFrom=1&pageIndex=" + pageNum;
        // Request code 0 tells the handler to treat the reply as an order page, not a delete
        // result.
        OkhttpHelper.getInstance().doGetRequest(0, url, mHandler);
    }
    private void reSetData() {
        // Appends without clearing, so callers clear mMyOrderBeen first. Orders with 3 and 1
        // details yield (1+3+1)+(1+1+1) = 8 rows.
        for (int x = 0; x < ordersList.size(); x++) {
            mMyOrderBeen.add(new MyOrderBean(null, 1, x,  //header
                    ordersList.get(x).shippingAddress, ordersList.get(x), orderPage,null));
            List<ListOrderDetails> listOrderDetails = ordersList.get(x).listOrderDetails;
            for (int p = 0; p < listOrderDetails.size(); p++) {
                MyOrderBean myOrderBean = new MyOrderBean();
                myOrderBean.page_type = orderPage;
                myOrderBean.position = x;
                myOrderBean.type = 2;
                myOrderBean.orders = ordersList.get(x);
                myOrderBean.listOrderDetailsPosition = p;
                // Every detail row shares a reference to the whole ordersList, not a copy.
                myOrderBean.ordersList = ordersList;
                mMyOrderBeen.add(myOrderBean);
            }
            mMyOrderBeen.add(new MyOrderBean(ordersList, 3, x,
                    null, ordersList.get(x), orderPage,null));
        }
    }
    /**
     * One handler serves both list replies (code 0) and delete replies (code 1). It also runs the
     * delayed load-more task and is cleared in onDestroy.
     */
    ResponseHandler mHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestCode, String reason) {
            // Any exception while dismissing the dialog or updating views is printed instead of
            // propagating.
            try {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                errorloadingview.setVisibility(View.VISIBLE);
                errorloadingview.showMessage(ErrorLoadingView.TYPE_DATAERROR);
                refresh.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int requestCode, String reason) {
            try {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                errorloadingview.setVisibility(View.VISIBLE);
                errorloadingview.showMessage(ErrorLoadingView.TYPE_DATAERROR);
                refresh.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteSSuccess(int requestCode, String reason) {
            try {
                if (mDialog!= null) {
                    mDialog.dismiss();
                }
                // The error view is hidden before parsing and shown again below if the code is not
                // 200 or no rows result.
                errorloadingview.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                refresh.onComplete();
                Gson gson = new Gson();
                if (requestCode == 0) {
                    OrderBeanRoot root = gson.fromJson(reason, OrderBeanRoot.class);
                    if (root != null) {
                        if (root.code == 200) {
                            MyOrderEntity orderEntity = root.data;
                            // On load-more this block is skipped, so the new page is appended to
                            // ordersList.
                            if (isRefresh) {
                                mMyOrderBeen.clear();
                                mAdapter.clear();
                                ordersList.clear();
                            }
                            orders = orderEntity.orders;
                            ordersList.addAll(orders);
                            mAdapter.clear();
                            // A page with fewer than 10 orders counts as the last one. An empty
                            // page leaves mMyOrderBeen untouched: after a refresh it was already
                            // cleared, so the empty message shows, while during load-more the
                            // earlier rows are re-added.
                            if (orders.size() < 10) {
                                if (orders.size() != 0) {
                                    mMyOrderBeen.clear();
                                    reSetData();
                                }
                                mAdapter.setState(orders.size() < 10 ? 1 : 8, true);

                            } else {
                                // A full page rebuilds every row from the whole ordersList,
                                // because the adapter was cleared just above.
                                mMyOrderBeen.clear();
                                reSetData();
                            }
                            mAdapter.addAlls(mMyOrderBeen);
                            if(mMyOrderBeen.size()<=0){
                                errorloadingview.setVisibility(View.VISIBLE);
                                errorloadingview.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                            }
                        } else {
                            errorloadingview.setVisibility(View.VISIBLE);
                            errorloadingview.showMessage(ErrorLoadingView.TYPE_DATAERROR);

                        }
                    }
                } else if (requestCode == 1) {
                    OrderBeanRoot root = gson.fromJson(reason, OrderBeanRoot.class);
                    if (root != null) {
                        if (root.code == 200) {
                            // Assumes mPosition still points at the deleted order. All rows are
                            // rebuilt from scratch rather than removed one by one.
                            ToastUtils.makeText(mContext, "订单删除成功!");
                            ordersList.remove(mPosition);
                            mMyOrderBeen.clear();
                            mAdapter.clear();
                            reSetData();
                            mAdapter.addAlls(mMyOrderBeen);
                            if(mMyOrderBeen.size()<=0){
                                errorloadingview.setVisibility(View.VISIBLE);
                                errorloadingview.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                            }
                        } else {
                            ToastUtils.makeText(mContext, "订单删除失败,请稍后再试!");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDownloading(int progress) {
            // Progress events only stop the refresh indicator.
            refresh.onComplete();
        }
    });
    @Override
    public void onRefreshing() {
        // A pull-to-refresh resets to page 1, clears the adapter's mGroupPosition to -1, and
        // fetches again.
        isFirstLoad=true;
        mAdapter.mGroupPosition=-1;
        refresh.setOnLoading(true);
        isRefresh = true;
        pageNum = 1;
        initData();
    }
    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Only the first load-more after a first page of exactly 10 sets the adapter state early,
        // to 5 or 8 depending on whether a refresh is running.
        if (isFirstLoad && orders.size() == 10) {//首次加载
            mAdapter.setState(refresh.isRefreshing() ? 5 : 8, true);
        }
        isFirstLoad = false;
        // Runs after 500 ms on mHandler. If the last page had fewer than 10 orders, it only stops
        // the indicator; otherwise it requests the next page.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (orders.size() < 10) {
                    refresh.onComplete();
                } else {
                    pageNum++;
                    refresh.setCanLoadMore(true);
                    mAdapter.setState(refresh.isRefreshing() ? 5 : 8, true);
                    initData();
                }
            }
        }, 500);
    }
    @Override
    public void onDestroy() {
        // Drops queued messages and any pending load-more task, so none runs against the views
        // after destroy.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    /**
     * 删除订单
     * */
    public void deleteHint(final Orders orders) {
        // Only the confirm button sends the delete request, with code 1 and this order's orderno.
        // Cancel just dismisses the dialog.
        PromptButton ok;
        ok = new PromptButton("确定", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                String username = LoginUtil.getMobile(mContext);
                String url = "http://shop.example:92/localQuickPurchase/orderMongo/deleteOrder?" + "userName=" + username + "&orderno=" + orders.orderno + "&comFrom=1";
                OkhttpHelper.getInstance().doGetRequest(1, url, mHandler);
            }
        });
        ok.setTextColor(Color.parseColor("#ff0000"));
        mDialog.showWarnAlert("你确定要删除吗？", new PromptButton("取消", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                mDialog.dismiss();
            }
        }), ok);
    }

    @Override
    public void onClickItemListener(int key, int listOrderDetailsPosition, int position, Orders myOrder) {
        // The indices are stored before dispatching so that the delete reply and the activity
        // results know which order and detail to change.
        this.listOrderDetailsPosition = listOrderDetailsPosition;
        this.mPosition=position;
        if (key == 5) {//删除订单
            deleteHint(myOrder);
        } else if(key ==7){
            Intent intent = new Intent(mContext, OrderDetailsActivity.class);
            intent.putExtra("order", myOrder);
            // Request code 200 pairs with result 100 in onActivityResult, which removes this order
            // from the list.
            startActivityForResult(intent, 200);
        }else if(key ==4){
            Intent intent = new Intent(mContext, CateOrderEvaluateActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("orders", myOrder);
            bundle.putInt("groupPosition",position);
            bundle.putInt("mChildPosition",listOrderDetailsPosition);
            intent.putExtras(bundle);
            // Request code 202 pairs with result 102, which marks the detail at these indices as
            // evaluated.
            startActivityForResult(intent, 202);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the tab becomes visible it reloads from page 1 in refresh mode.
        if(isVisibleToUser){
            isRefresh=true;
            pageNum=1;
           initData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Also runs when the static cancelSuccess flag is 0, whatever the request code.
            // Resetting the flag to -1 makes it apply only once.
            if ((requestCode==200&&resultCode==100)|| MyCancelOrderPopupWindow.cancelSuccess==0){
                MyCancelOrderPopupWindow.cancelSuccess=-1;
                ordersList.remove(mPosition);
                mMyOrderBeen.clear();
                mAdapter.clear();
                reSetData();
                mAdapter.addAlls(mMyOrderBeen);
                if(mMyOrderBeen.size()<=0){
                    errorloadingview.setVisibility(View.VISIBLE);
                    errorloadingview.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                }
            }else if(requestCode==202 &&resultCode==102){
                // Rows hold the same Orders objects as ordersList, so setting the flag and
                // notifying is enough, with no row rebuild.
                ordersList.get(mPosition).listOrderDetails.get(listOrderDetailsPosition).bEvaluation=true;
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void OnClickListener() {
        // Retry from the error view shows a loading dialog, which the handler dismisses when the
        // reply arrives.
        errorloadingview.showMessage(ErrorLoadingView.HIDE_LAYOUT);
        if(mDialog!=null){
            mDialog.showLoading("加载中...");
        }
        initData();
    }
}
