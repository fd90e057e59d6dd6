/*
 * Shows one tab of the quick-shopping order list: it maps its orderPage argument to a server
 * status code, fetches pages of orders over HTTP, and flattens each order into header, detail and
 * summary rows for BHShopOrderAdapter. requestData sends task 0 (list) and deleteHint sends task 1
 * (delete) through the shared mHandler, whose onExecuteSSuccess branches on that task number.
 * ordersList gathers every page fetched since the last refresh. It is the one source from which
 * reSetData rebuilds mMyOrderBeen after a load, a delete, a cancel or a returned detail screen.
 * isRefresh and pageNum must be set before initData so the response knows whether to drop the
 * gathered rows.
 */
package com.solrorel.shq.ui.fragment.bh_new_order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.fastshopping.BHShopOrderAdapter;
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
import com.solrorel.shq.ui.activity.fastShopping.BHOrderDetailsActivity;
import com.solrorel.shq.ui.activity.fastShopping.pay.PaymentInterfaceActivity;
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

/**
 * 快捷购物/订单列表
 */
public class BHOrderListPageFragment extends BaseFragment implements ErrorLoadingView.ErrorLoadingCallBack, BHShopOrderAdapter.OnClickOrdersListener,
        RecyclerRefreshLayout.SuperRefreshLayoutListener {
    RecyclerView recyclerview;
    ErrorLoadingView errorloadingview;
    RecyclerRefreshLayout refresh;
    /**
     * When true, the next list response discards the cached orders and rows; onRefreshing and
     * setUserVisibleHint set it, onLoadMore clears it.
     */
    private boolean isRefresh = true;
    /**
     * Tab index 0–4 from the bundle; requestData turns it into a status code, and every built row
     * carries it as page_type.
     */
    private int orderPage;
    private MyOrderBean myOrder;
    /**
     * One-based page sent as pageIndex; reset to 1 on refresh and advanced only in the delayed
     * load-more step.
     */
    private int pageNum = 1;
    private BHShopOrderAdapter mAdapter;
    private List<MyOrderBean> mMyOrderBeen = new ArrayList<>();
    /**
     * Index in ordersList of the order behind the last clicked row; cancel and detail results
     * remove the order at this index, and evaluation results look it up.
     */
    private int mPosition;
    /**
     * Order given to the last confirmed delete; it is removed from ordersList by object once the
     * delete response reports code 200.
     */
    private Orders mDeleteOrders;
    private PromptDialog mDialog;
    /**
     * Detail index within the clicked order; used with mPosition to mark that line item as
     * evaluated.
     */
    private int listOrderDetailsPosition;
    /**
     * Set on refresh and cleared by the first load-more; with a full page of 10 it lets onLoadMore
     * set the adapter state at once.
     */
    private boolean isFirstLoad = true;
    /**
     * Holds only the latest page; its size compared with 10 decides whether another page may be
     * requested.
     */
    private List<Orders> orders = new ArrayList<>();//后台获取的数据，只有orders属性
    private List<Orders> ordersList = new ArrayList<>();//将每次从后台获取到的数据缓存起来

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // A missing key yields 0, which is the same as the first tab.
        orderPage = bundle.getInt("orderPage");
        mDialog = new PromptDialog(getActivity());// 提醒框
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fast_order_page_fragment;
    }

    @Override
    protected void initView(View view) {
        errorloadingview = (ErrorLoadingView) view.findViewById(R.id.errorloadingview);
        refresh = (RecyclerRefreshLayout) view.findViewById(R.id.refresh);
        refresh.setSuperRefreshLayoutListener(this);
        // The spinner shows from the start; each handler callback calls onComplete to stop it.
        refresh.setRefreshing(true);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        mAdapter = new BHShopOrderAdapter(mContext);
        mAdapter.setOnOrdersClickListener(this);
        recyclerview.setAdapter(mAdapter);
        errorloadingview.setErrorLoadingCallBack(this);
    }

    @Override
    public void onVisible() {
        // Reloads with whatever pageNum and isRefresh are current, so after a load-more the
        // response appends rather than replaces.
        initData();
    }

    @Override
    protected void initData() {
        requestData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the list query from the logged-in mobile, the tab's status code, the source flag and
     * pageNum.
     */
    private void requestData() {
        String mobile = LoginUtil.getMobile(mContext);
        int page_type = 0;
        // Tabs 1–4 map to status codes 14, 5, 23 and 24; tab 0 and any other value stay at 0.
        switch (orderPage) {
            case 0:
                page_type = 0;
                break;
            case 1:
                page_type = 14;
                break;
            case 2:
                page_type = 5;
                break;
            case 3:
                page_type = 23;
                break;
            case 4:
                page_type = 24;
                break;
        }
        String url = "http://api.shop.example:92/localQuickPurchase/orderMongo/doneList" + "?userName=" + mobile + "&orderStatus=" + page_type + "&comFrom=1" + "&pageIndex=" + pageNum;
        // Task id 0 routes the response to the list branch of onExecuteSSuccess.
        OkhttpHelper.getInstance().doGetRequest(0, url, mHandler);
    }

    /**
     * One callback serves both requests and is also the Handler that onLoadMore posts its delayed
     * step to; onDestroy empties its queue.
     */
    ResponseHandler mHandler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int errorCode, String errorMsg) {
            // Any exception while updating the views is caught and only printed.
            try {
                if (null != mDialog) {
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
        public void onExecuteFail(int errorCode, String errorMsg) {
            try {
                if (null != mDialog) {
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
        public void onExecuteSSuccess(int whichTask, String result) {
            try {
                if (null != mDialog) {
                    mDialog.dismiss();
                }
                // The error view is hidden first, so a later branch can show it again for an empty
                // list or a bad code.
                errorloadingview.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                refresh.onComplete();
                Gson gson = new Gson();
                OrderBeanRoot mOrderBeanRoot;
                if (whichTask == 0) {//获取订单列表
                    mOrderBeanRoot = gson.fromJson(result, OrderBeanRoot.class);
                    if (null != mOrderBeanRoot) {
                        // A code other than 200 shows the data-error view; a null parse result
                        // leaves the screen as it is.
                        if (200 == mOrderBeanRoot.code) {
                            MyOrderEntity data = mOrderBeanRoot.data;
                            // On refresh all cached orders and rows are dropped; on load-more the
                            // new page is simply appended to ordersList.
                            if (isRefresh) {
                                mMyOrderBeen.clear();
                                mAdapter.clear();
                                ordersList.clear();
                            }
                            orders = data.orders;
                            ordersList.addAll(orders);
                            // Fewer than 10 orders marks the last page; with 0 orders on a
                            // refresh, mMyOrderBeen is already empty, so the empty-list view shows
                            // below.
                            if (orders.size() < 10) {
                                if (orders.size() != 0) {
                                    mMyOrderBeen.clear();
                                    reSetData();
                                }
                                // Inside this branch the size is always under 10, so state 1 is
                                // set.
                                mAdapter.setState(orders.size() < 10 ? 1 : 8, true);
                            } else {
                                // Rows are rebuilt from the whole ordersList, not just the new
                                // page: two pages of 10 orders with 2 details each give 20 × (1 +
                                // 2 + 1) = 80 rows.
                                mMyOrderBeen.clear();
                                reSetData();
                            }
                            mAdapter.addAlls(mMyOrderBeen);
                            if (mMyOrderBeen.size() <= 0) {
                                errorloadingview.setVisibility(View.VISIBLE);
                                errorloadingview.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                            }
                        } else {
                            errorloadingview.setVisibility(View.VISIBLE);
                            errorloadingview.showMessage(ErrorLoadingView.TYPE_DATAERROR);
                        }
                    }
                } else if (whichTask == 1) {//删除订单
                    mOrderBeanRoot = gson.fromJson(result, OrderBeanRoot.class);
                    if (null != mOrderBeanRoot) {
                        if (200 == mOrderBeanRoot.code) {
                            ToastUtils.makeText(mContext, "订单删除成功!");
                            // The remaining orders are re-flattened and the adapter is refilled,
                            // so row positions again match ordersList indexes.
                            ordersList.remove(mDeleteOrders);
                            mMyOrderBeen.clear();
                            mAdapter.clear();
                            reSetData();
                            mAdapter.addAlls(mMyOrderBeen);
                            if (mMyOrderBeen.size() <= 0) {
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
        public void onDownloading(int downloadProcess) {
            // A progress callback also stops the refresh spinner.
            refresh.onComplete();
        }
    });

    /**
     * Appends rows for each order in ordersList: a type-1 header with the shipping address, one
     * type-2 row per listOrderDetails entry with its index, then a type-3 row holding the whole
     * list for totals. A row's position is its order's index, and clicks pass it back as
     * mPosition. For example, orders with 2 and 3 details give rows 1,2,2,3,1,2,2,2,3 (nine in
     * all). It never clears mMyOrderBeen, so every caller clears it first.
     */
    private void reSetData() {
        for (int i = 0; i < ordersList.size(); i++) {
            mMyOrderBeen.add(new MyOrderBean(null, 1, i,
                    ordersList.get(i).shippingAddress,
                    ordersList.get(i), orderPage,null));//加入地址

            List<ListOrderDetails> listOrderDetails = ordersList.get(i).listOrderDetails;
            // Each order needs a non-null listOrderDetails here.
            for (int i1 = 0; i1 < listOrderDetails.size(); i1++) {
                MyOrderBean myOrderBean = new MyOrderBean();
                myOrderBean.page_type = orderPage;
                myOrderBean.position = i;
                myOrderBean.type = 2;
                myOrderBean.orders = ordersList.get(i);
                myOrderBean.listOrderDetailsPosition = i1;
                myOrderBean.ordersList = ordersList;
                mMyOrderBeen.add(myOrderBean);
            }
            mMyOrderBeen.add(new MyOrderBean(ordersList, 3, i, null,
                    ordersList.get(i), orderPage,null));//加入总数与总价
        }
    }

    /**
     * Resets paging so the response replaces the list: page 1, isRefresh true, adapter group
     * position -1, and loading enabled again.
     */
    @Override
    public void onRefreshing() {
        isFirstLoad = true;
        mAdapter.mGroupPosition = -1;
        refresh.setOnLoading(true);
        isRefresh = true;
        pageNum = 1;
        initData();
    }

    /**
     * Switches to append mode. After 500 ms on mHandler it asks for the next page only if the last
     * page held 10 orders; otherwise it just stops the spinner.
     */
    @Override
    public void onLoadMore() {
        isRefresh = false;
        if (isFirstLoad && orders.size() == 10) {
            // State 5 is chosen while the layout is refreshing and 8 otherwise.
            mAdapter.setState(refresh.isRefreshing() ? 5 : 8, true);
        }
        isFirstLoad = false;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (orders.size() < 10) {
                    refresh.onComplete();
                } else {
                    // Advanced only after a full page, so page 1 returning 10 orders leads to a
                    // request for page 2.
                    pageNum += 1;
                    refresh.setCanLoadMore(true);
                    mAdapter.setState(refresh.isRefreshing() ? 5 : 8, true);
                    initData();
                }
            }
        }, 500);
    }

    /**
     * Retry from the error view: hides it, shows a loading dialog that any response callback
     * dismisses, and reloads with the current paging.
     */
    @Override
    public void OnClickListener() {
        errorloadingview.showMessage(ErrorLoadingView.HIDE_LAYOUT);
        if (null != mDialog) {
            mDialog.showLoading("加载中...");
        }
        initData();
    }

    @Override
    public void onDestroy() {
        // Drops a pending load-more Runnable so it cannot run after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 删除订单提示
     *
     * @param orders 订单数据
     */
    public void deleteHint(final Orders orders) {
        // Only confirming stores the order in mDeleteOrders and sends task 1 with its order
        // number; cancelling just dismisses the dialog.
        PromptButton confirmButton = new PromptButton("确定", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                //请求后台确认删除数据
                mDeleteOrders = orders;
                String url = "http://api.shop.example:92/localQuickPurchase/orderMongo/deleteOrder" + "?userName=" + LoginUtil.getMobile(mContext) + "&orderno=" + orders.orderno + "&comFrom=1";
                OkhttpHelper.getInstance().doGetRequest(1, url, mHandler);
            }
        });
        confirmButton.setTextColor(Color.parseColor("#ff0000"));
        mDialog.showWarnAlert("你确定要删除吗？", new PromptButton("取消", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                mDialog.dismiss();
            }
        }), confirmButton);
    }


    /**
     * Stores the clicked order and detail indexes, then acts on type: 5 delete, 7 details (request
     * 200), 4 evaluate (request 202), 6 cancel popup, 8 payment. Any other type only updates the
     * stored indexes.
     */
    @Override
    public void onClickItemListener(int type, int listOrderDetailsPosition, int position, Orders orders) {
        this.listOrderDetailsPosition = listOrderDetailsPosition;
        this.mPosition = position;
        if (type == 5) {//删除
            deleteHint(orders);
        } else if (type == 7) {//查看详情
            Intent intent = new Intent(mContext, BHOrderDetailsActivity.class);
            intent.putExtra("orderId", orders.orderId);
            // A result of 100 for request 200 makes onActivityResult remove the order at
            // mPosition.
            startActivityForResult(intent, 200);
        } else if (type == 4) {//评价
            Intent intent = new Intent(mContext, CateOrderEvaluateActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("orders", orders);
            bundle.putInt("groupPosition", position);
            bundle.putInt("mChildPosition", listOrderDetailsPosition);
            intent.putExtras(bundle);
            startActivityForResult(intent, 202);
        } else if (type == 6) {//取消订单
            // The inflated view only anchors showAtLocation; it is not attached to any parent.
            View v = View.inflate(mContext, R.layout.cancellation_of_order_info, null);
            displayDialog(v, orders);
        } else if (type == 8) {//支付
            Intent intentPay = new Intent(mContext, PaymentInterfaceActivity.class);
            intentPay.putExtra("iSeq", LoginUtil.getSeq(mContext) + "");
            intentPay.putExtra("mOrderNum", orders.orderno);
            intentPay.putExtra("comeFrom", "10033");
            startActivity(intentPay);
        }
    }

    /**
     * 取消订单弹出框
     */

    private void displayDialog(View view, final Orders orders) {
        // The window is dimmed to 0.3 while the popup shows and set back to 1 on dismiss. If the
        // popup's static cancelSuccess is 0, the order at mPosition is removed and the rows are
        // rebuilt.
        MyCancelOrderPopupWindow window = new MyCancelOrderPopupWindow(mContext, orders);
        window.showAtLocation(view, Gravity.CENTER, 0, 0);
        lightOff();
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams windowLayoutParams = getActivity().getWindow().getAttributes();
                windowLayoutParams.alpha = 1f;
                getActivity().getWindow().setAttributes(windowLayoutParams);
                if (0 == MyCancelOrderPopupWindow.cancelSuccess) {
                    // Setting the flag back to -1 stops onActivityResult from acting on the same
                    // cancel a second time.
                    MyCancelOrderPopupWindow.cancelSuccess = -1;
                    ordersList.remove(mPosition);
                    mMyOrderBeen.clear();
                    mAdapter.clear();
                    reSetData();
                    mAdapter.addAlls(mMyOrderBeen);
                }
            }
        });
    }

    private void lightOff() {
        WindowManager.LayoutParams windowLayoutParams = getActivity().getWindow().getAttributes();
        windowLayoutParams.alpha = 0.3f;
        getActivity().getWindow().setAttributes(windowLayoutParams);
    }

    /**
     * Lazy loading: each time the page becomes visible to the user, page 1 is fetched as a full
     * refresh.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {//实现懒加载
            isRefresh = true;
            pageNum = 1;
            initData();
        }
    }

    /**
     * A result of 100 for request 200, or any result while the cancel flag is 0, removes the order
     * at mPosition and rebuilds the rows, showing the empty view if none remain. A result of 102
     * for request 202 marks the clicked detail as evaluated. Exceptions such as an index that is
     * no longer valid are caught.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if ((requestCode == 200 && resultCode == 100)
                    || 0 == MyCancelOrderPopupWindow.cancelSuccess) {
                MyCancelOrderPopupWindow.cancelSuccess = -1;
                ordersList.remove(mPosition);
                mMyOrderBeen.clear();
                mAdapter.clear();
                reSetData();
                mAdapter.addAlls(mMyOrderBeen);
                if (mMyOrderBeen.size() <= 0) {
                    errorloadingview.setVisibility(View.VISIBLE);
                    errorloadingview.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                }
            } else if (requestCode == 202 && resultCode == 102) {
                // Rows share the same Orders objects as ordersList, so the adapter sees the flag
                // without a rebuild.
                ordersList.get(mPosition).listOrderDetails.get(listOrderDetailsPosition).bEvaluation = true;
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
