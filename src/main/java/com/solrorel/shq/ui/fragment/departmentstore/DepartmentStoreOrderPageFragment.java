/*
 * Shows the signed-in user's department-store orders in three tabs (unfinished, finished,
 * cancelled), fetched page by page from an order service and flattened into adapter rows. Every
 * fetch, delete and cancel request goes through the shared mRequestHandle, whose callback branches
 * on the request type (0 list, 1 delete, 2 cancel) and rebuilds the rows from ordersList. Tab
 * selection, pull-to-refresh, resume and retry all reset to page 1 and refetch with the selected
 * tab's tag as the status. Load-more raises pageIndex only while the last page was full. Login is
 * checked first, and a login screen opens with request code 1001 when there is none.
 */
package com.solrorel.shq.ui.fragment.departmentstore;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.departmentstore.DepartmentStoreOrderPageAdapter;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.bean.departmentstore.OrderData;
import com.solrorel.shq.bean.departmentstore.OrderRoot;
import com.solrorel.shq.bean.fastshopping.order.ListOrderDetails;
import com.solrorel.shq.bean.fastshopping.order.MyOrderBean;
import com.solrorel.shq.bean.fastshopping.order.OrderBeanRoot;
import com.solrorel.shq.bean.fastshopping.order.Orders;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.activity.cate.CateOrderEvaluateActivity;
import com.solrorel.shq.ui.activity.departmentstore.DepartmentStoreMainActivity;
import com.solrorel.shq.ui.activity.departmentstore.DepartmentstoreOrderSuccessImageViewActivity;
import com.solrorel.shq.ui.activity.departmentstore.MyDialog;
import com.solrorel.shq.ui.activity.fastShopping.OrderDetailsActivity;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

public class DepartmentStoreOrderPageFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, RecyclerRefreshLayout.SuperRefreshLayoutListener, DepartmentStoreOrderPageAdapter.OnClickOrdersListener, ErrorLoadingView.ErrorLoadingCallBack {
    TabLayout tabLay;
    RecyclerView recyclerview;
    RecyclerRefreshLayout srRefresh;
    private Map<String, Object> map = new HashMap<>();
    private int orderStatus = 23;
    private String mUserName;
    /**
     * Page number sent to the server, starting at 1; every refresh path resets it to 1 and only
     * onLoadMore increments it.
     */
    private int pageIndex = 1;
    /**
     * Page size of 10; the paging checks compare against the literal 10, so both must change
     * together.
     */
    private int pageSize = 10;
    private DepartmentStoreOrderPageAdapter mAdapter;
    /**
     * Holds only the most recently fetched page, whose size decides whether more pages may exist.
     */
    private List<Orders> orders = new ArrayList<>();
    ErrorLoadingView errorloadingview;
    /**
     * Request-type codes passed to OkhttpHelper and echoed back to the callback: UNFINISH (0)
     * marks a list fetch, FINISH (1) a delete and CANCE (2) a cancel, while 3 to 7 are the row and
     * click types the adapter reports.
     */
    public static final int UNFINISH = 0;
    public static final int FINISH = 1;
    public static final int CANCE = 2;
    public static final int DELETE_ORDER = 3;
    public static final int EVALUATE = 4;
    public static final int TAG_COMPLETE = 5;
    public static final int ORDER_CANCEL = 6;
    public static final int ORDER_CONTENT = 7;
    /**
     * Tab tags sent as orderStatus, assigned in initTab: 14 for unfinished, 5 for finished, 23 for
     * cancelled.
     */
    public static final int TAG_UNCOMPLETE = 14;
    public static final int TAG_CANCEL = 23;
    /**
     * All orders loaded so far for the current tab, cleared on refresh; mPosition indexes into it.
     */
    private List<Orders> ordersList = new ArrayList<Orders>();
    /**
     * Flattened adapter rows, rebuilt from ordersList by reSetData.
     */
    private List<MyOrderBean> mMyOrderBeen = new ArrayList<MyOrderBean>();
    private boolean isRefresh = true;
    /**
     * Tag of the selected tab, used as the status on every refetch.
     */
    private int mTab = TAG_UNCOMPLETE;
    private int listOrderDetailsPosition;
    private int mPosition;
    static public String collectionShopSeq;
    private PromptDialog mDialog;
    /**
     * Lets onLoadMore set the footer state only on the first load-more after a refresh.
     */
    private boolean isFirstLoad = true;

    @Override
    protected void initView(View view) {
        // Retry taps on the error view come back to OnClickListener.
        errorloadingview.setErrorLoadingCallBack(this);
        mDialog = new PromptDialog(getActivity());
        initsrRefresh();
        initTab();
        // Without a login the fetch waits: onActivityResult with code 1001 fetches the unfinished
        // tab once login succeeds.
        if (LoginUtil.getIsLogin()) {
            mMyOrderBeen.clear();
            getDataFromNet(TAG_UNCOMPLETE);
        } else {
            startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1001);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Becoming visible again reloads the current tab from page 1 instead of keeping the old
        // list.
        if (!hidden ) {
            if (LoginUtil.getIsLogin()) {
                isRefresh = true;
                pageIndex = 1;
                mMyOrderBeen.clear();
                getDataFromNet(mTab);
            } else {
                startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1001);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // When submitSuccess equals 2 it is reset to 0 and the first tab is selected, which fires
        // onTabSelected if another tab was selected.
        if (DepartmentstoreOrderSuccessImageViewActivity.submitSuccess == 2) {
            DepartmentstoreOrderSuccessImageViewActivity.submitSuccess = 0;
            tabLay.getTabAt(0).select();
        }
        // Every resume refetches page 1 of the current tab.
        isRefresh = true;
        pageIndex = 1;
        getDataFromNet(mTab);

    }

    @Override
    public void onPause() {
        super.onPause();
        if (DepartmentstoreOrderSuccessImageViewActivity.submitSuccess == 2) {
            DepartmentstoreOrderSuccessImageViewActivity.submitSuccess = 0;
            tabLay.getTabAt(0).select();
        }
    }

    @Override
    public void onDestroyView() {
        // Drops pending messages and posted runnables, such as the 500 ms load-more task, so none
        // run after the views are released.
        mRequestHandle.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * 设置indicator的margin
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Reads the TabLayout's private field named slidingTabIndicator by reflection, the
        // LinearLayout that holds the tab views.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // The dip values become pixels through the system display metrics and are truncated; for
        // example, 30 dip at density 2.0 gives 60 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the row, and the margins
            // narrow each tab inside its share.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }


    private void initsrRefresh() {
        srRefresh.setSuperRefreshLayoutListener(this);
        srRefresh.setColorSchemeResources(R.color.colorAccent, R.color.blue, R.color.yellow, R.color.back_pink);
        // Starts the refresh spinner at once; each callback path calls onComplete to stop it.
        srRefresh.setRefreshing(true);
        LinearLayoutManager managers = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(managers);
        mAdapter = new DepartmentStoreOrderPageAdapter(mContext);
        mAdapter.setOnOrdersClickListener(this);
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Requests the unfinished tab without a login check.
        getDataFromNet(TAG_UNCOMPLETE);
    }

    /**
     * 订单状态（未完成 已完成 已取消 默认为23）
     */
    private void getDataFromNet(int orderStatus) {
        // Falls back to the stored mobile number when no user name is saved.
        String username = LoginUtil.getUsername(mContext);
        if (!TextUtils.isEmpty(username)) {
            mUserName = username;
        } else {
            mUserName = LoginUtil.getMobile(mContext);
        }
        String url = "http://orders.example:92/localQuickPurchase/orderMongo/doneList?userName=" + mUserName + "&orderStatus=" + orderStatus + "&pageIndex=" + pageIndex + "&pageSize=" + pageSize;
        // Request type UNFINISH (0) routes the response into the list branch of the callback.
        OkhttpHelper.getInstance().doGetRequest(UNFINISH, url, mRequestHandle);
    }

    private void initTab() {
        TabLayout.Tab tab = tabLay.newTab();
        tab.setText("未完成");
        tab.setTag(TAG_UNCOMPLETE);
        tabLay.addTab(tab);
        tab = tabLay.newTab();
        tab.setText("已完成");
        tab.setTag(TAG_COMPLETE);
        tabLay.addTab(tab);
        tab = tabLay.newTab();
        tab.setText("已取消");
        tab.setTag(TAG_CANCEL);
        tabLay.addTab(tab);
        tabLay.addOnTabSelectedListener(this);
        // Posted so it runs after layout, when the tab views exist for setIndicator to adjust.
        tabLay.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tabLay, 30, 30);
            }
        });
    }

    ResponseHandler mRequestHandle = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestType, String errorMsg) throws Exception {
            // Any loading dialog from a retry is dismissed whatever the outcome.
            if (mDialog!= null) {
                mDialog.dismiss();
            }
            errorloadingview.setVisibility(View.VISIBLE);
            errorloadingview.showMessage(ErrorLoadingView.TYPE_DATAERROR);
            srRefresh.onComplete();
        }

        @Override
        public void onExecuteFail(int requestType, String errorType) throws Exception {
            if (mDialog!= null) {
                mDialog.dismiss();
            }
            // Only a failed delete (type 1) shows the error view; failed list and cancel requests
            // just stop the spinner.
            if (requestType == 1) {
                errorloadingview.setVisibility(View.VISIBLE);
                errorloadingview.showMessage(ErrorLoadingView.TYPE_DATAERROR);
            }
            srRefresh.onComplete();
        }

        @Override
        public void onExecuteSSuccess(int requestType, String result) throws Exception {

            if (mDialog!= null) {
                mDialog.dismiss();
            }
            errorloadingview.showMessage(ErrorLoadingView.HIDE_LAYOUT);
            srRefresh.onComplete();


            if (requestType == 0) {

                OrderRoot orderRoot = new Gson().fromJson(result, OrderRoot.class);
                if (orderRoot != null) {
                    if (orderRoot.getCode() == 200) {
                        OrderData orderData = orderRoot.getData();


                        // A refresh discards all rows and orders before this page is appended; a
                        // load-more keeps them.
                        if (isRefresh) {
                            mMyOrderBeen.clear();
                            mAdapter.clear();
                            ordersList.clear();
                        }

                        orders = orderData.getOrders();

                        ordersList.addAll(orders);

                        // A page shorter than 10 is the last one: 23 orders arrive as 10, 10 and
                        // 3, and the 3-order page sets the adapter's footer state to 1. An empty
                        // page leaves the rows as they were.
                        if (orders.size() < 10) {
                            if (orders.size() != 0) {
                                mMyOrderBeen.clear();
                                reSetData();
                            }

                            mAdapter.setState(orders.size() < 10 ? 1 : 8, true);


                        } else {
                            mMyOrderBeen.clear();
                            reSetData();

                        }

                        mAdapter.addAlls(mMyOrderBeen);

                        // No rows after the rebuild shows the empty-list message.
                        if (mMyOrderBeen.size() <= 0) {
                            errorloadingview.setVisibility(View.VISIBLE);
                            errorloadingview.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                        }


                    } else {
                        // A reply code other than 200 shows the data error view.
                        errorloadingview.setVisibility(View.VISIBLE);
                        errorloadingview.showMessage(ErrorLoadingView.TYPE_DATAERROR);


                    }

                }
            }
            if (requestType == 1) {

                OrderBeanRoot orderRoot = new Gson().fromJson(result, OrderBeanRoot.class);
                if (orderRoot != null) {
                    if (orderRoot.code == 200) {
                        ToastUtils.makeText(mContext, "订单删除成功!");
                        // The removed order is the one at mPosition, set in onClickItemListener,
                        // and the rows are then rebuilt from the remaining orders.
                        ordersList.remove(mPosition);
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
            if (requestType == 2) {
                OrderBeanRoot orderRoot = new Gson().fromJson(result, OrderBeanRoot.class);
                if (orderRoot != null) {
                    if (orderRoot.code == 200) {
                        ToastUtils.makeText(mContext, "订单取消成功!");
                        // Same rebuild as after a delete, here for a successful cancel.
                        ordersList.remove(mPosition);
                        mMyOrderBeen.clear();
                        mAdapter.clear();
                        reSetData();
                        mAdapter.addAlls(mMyOrderBeen);
                        if (mMyOrderBeen.size() <= 0) {
                            errorloadingview.setVisibility(View.VISIBLE);
                            errorloadingview.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                        }
                    } else {
                        ToastUtils.makeText(mContext, "订单取消失败,请稍后再试!");
                    }

                }
            }
        }

        @Override
        public void onDownloading(int progress) throws Exception {

            // Stops the spinner.
            srRefresh.onComplete();
        }
    });

    /**
     * Flattens each order into a header row (type 1), one row of type 2 per order detail and a
     * footer row of type DELETE_ORDER, so an order with 2 details gives 4 rows. Callers clear
     * mMyOrderBeen first because this only appends. Index i links every row back to its order in
     * ordersList.
     */
    private void reSetData() {
        for (int i = 0; i < ordersList.size(); i++) {

            mMyOrderBeen.add(new MyOrderBean(null, 1, i, ordersList.get(i).shippingAddress, ordersList.get(i), orderPage, null));

            List<ListOrderDetails> listOrderDetails = ordersList.get(i).listOrderDetails;
            for (int j = 0; j < listOrderDetails.size(); j++) {

                MyOrderBean myOrderBean = new MyOrderBean();
                myOrderBean.page_type = orderPage;
                myOrderBean.position = i;
                myOrderBean.type = 2;
                myOrderBean.orders = ordersList.get(i);
                myOrderBean.listOrderDetailsPosition = j;
                myOrderBean.ordersList = ordersList;


                mMyOrderBeen.add(myOrderBean);

            }
            mMyOrderBeen.add(new MyOrderBean(ordersList, DELETE_ORDER, i, null, ordersList.get(i), orderPage, null));



        }


    }

    private int orderPage;

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        isRefresh = true;
        pageIndex = 1;
                // The tab position, 0 to 2, becomes each row's page_type, while the tag (14, 5 or
                // 23) becomes the status sent to the server.
                orderPage = tab.getPosition();
        mTab = (int) tab.getTag();
        System.out.println("-----------onTabSelected----------------" + mTab);
        getDataFromNet(mTab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onRefreshing() {
        // Pull-to-refresh turns the first-load footer handling back on and resets the adapter's
        // group position to -1 before refetching page 1.
        isFirstLoad = true;
        mAdapter.mGroupPosition = -1;
        srRefresh.setOnLoading(true);
        isRefresh = true;
        pageIndex = 1;
        getDataFromNet(mTab);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        if (isFirstLoad) {
            // A full first page means more may follow, so the footer state becomes 5 while
            // refreshing or 8 otherwise.
            if (orders.size() == 10) {
                mAdapter.setState(srRefresh.isRefreshing() ? 5
                        : 8, true);
            }
        }

        isFirstLoad = false;

        // The check runs 500 ms later on the handler: a last page under 10 ends loading, and
        // otherwise the next page is fetched and appended.
        mRequestHandle.postDelayed(new Runnable() {


            @Override
            public void run() {


                if (orders.size() < 10) {


                    srRefresh.onComplete();


                } else {
                    pageIndex++;
                    srRefresh.setCanLoadMore(true);
                    mAdapter.setState(srRefresh.isRefreshing() ? 5
                            : 8, true);

                    getDataFromNet(mTab);

                }

            }
        }, 500);
    }

    @Override
    public void onClickItemListener(int type, int position, int listOrderDetailsPosition, Orders orders) {
        // The second argument is stored as listOrderDetailsPosition and the third as mPosition,
        // the ordersList index used after delete, cancel and evaluation results.
        this.listOrderDetailsPosition = position;
        this.mPosition = listOrderDetailsPosition;
        if (type == DELETE_ORDER) {

            //删除订单
            deleteData(orders);
        } else if (type == ORDER_CANCEL) {

            //取消订单
            cancleOrder(orders);
        } else if (type == EVALUATE) {
            Intent intent = new Intent(mContext, CateOrderEvaluateActivity.class);
            Bundle bundle = new Bundle();
            // The evaluation screen starts with code 202; a 102 result marks the order evaluated
            // in onActivityResult.
            bundle.putSerializable("orders", orders);
            bundle.putInt("groupPosition", listOrderDetailsPosition);
            bundle.putInt("mChildPosition", position);
            bundle.putInt("evaluate", 110);
            intent.putExtras(bundle);
            startActivityForResult(intent, 202);
        } else if (type == ORDER_CONTENT) {
            //进入订单详情
            Intent intent = new Intent(mContext, OrderDetailsActivity.class);
            intent.putExtra("tag", 110);
            intent.putExtra("order", orders);
            startActivityForResult(intent, 200);
        }
    }

    private void cancleOrder(Orders orders) {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // The dialog is half the screen width; for example, a 1080 px display gives 540 px.
        int width = wm.getDefaultDisplay().getWidth();
        final MyDialog myDialog = new MyDialog(mContext);
        myDialog.getWindow().setLayout(width / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        myDialog.setOnPositiveListener(new View.OnClickListener() {       //确定 取消
            @Override
            public void onClick(View v) {
                // The refund reason typed in the dialog is URL-encoded, and request type CANCE (2)
                // routes the reply to the cancel branch.
                String url = "http://orders.example:92/localQuickPurchase/orderMongo/cancleOrder?userName=" + LoginUtil.getMobile(mContext) + "&orderno=" + orders.orderno + "&refundsReason=" + Uri.encode(String.valueOf(myDialog.getEditText()));
                OkhttpHelper.getInstance().doGetRequest(CANCE, url, mRequestHandle);

                myDialog.dismiss();
            }
        });
        myDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    private void deleteData(Orders orders) {
        final PromptButton okBtn = new PromptButton("确定", new PromptButtonListener() {

            @Override
            public void onClick(PromptButton button) {

                // Sent only after confirmation; request type FINISH (1) routes the reply to the
                // delete branch.
                String url = "http://orders.example:92/localQuickPurchase/orderMongo/deleteOrder?userName=" + LoginUtil.getMobile(mContext) + "&orderno=" + orders.orderno;
                OkhttpHelper.getInstance().doGetRequest(FINISH, url, mRequestHandle);
            }
        });
        okBtn.setTextColor(Color.parseColor("#ff0000"));
        PromptButton cancelBtn = new PromptButton("取消", new PromptButtonListener() {

            @Override
            public void onClick(PromptButton button) {
                mDialog.dismiss();
            }
        });

        mDialog.showWarnAlert("你确定要删除吗?", cancelBtn, okBtn);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Marks the evaluated order and redraws the list without refetching.
        if (requestCode == 202 && resultCode == 102) {

            ordersList.get(mPosition).bEvaluation = true;
            mAdapter.notifyDataSetChanged();


        } else if (requestCode == 1001) {
            //社区超市登录成功后的回调
            if (LoginUtil.getIsLogin()) {
                    /*获取未完成订单*/
                getDataFromNet(TAG_UNCOMPLETE);
            } else {
                // If login still failed and QUICKBUYTAG is 2, the host switches to its first tab;
                // the cast requires the host to be DepartmentStoreMainActivity.
                if (UIHelper.QUICKBUYTAG == 2) {
                    DepartmentStoreMainActivity departmentStoreMainActivity = (DepartmentStoreMainActivity) getActivity();
                    departmentStoreMainActivity.mFragmentTabHost.setCurrentTab(0);
                }
            }
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragement_order_page_department_store;
    }

    @Override
    public void OnClickListener() {
        // Retry from the error view: it hides the view, shows a loading dialog that the callback
        // dismisses, and refetches the current tab.
        errorloadingview.showMessage(ErrorLoadingView.HIDE_LAYOUT);
        if (mDialog != null) {
            mDialog.showLoading("加载中...");
        }
        getDataFromNet(mTab);
    }
}
