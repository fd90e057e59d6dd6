/*
 * Shows one status tab of errand orders as a paged list and carries out row actions on it. getData
 * builds the list URL and sends it asynchronously, and every reply comes back to onExecuteSSuccess
 * or onExecuteFail, which branch on the request id carried in the HttpInfo. Tapping a row copies
 * that order's id, position, coordinates and verify code into fields. The dialog, navigation and
 * status-update calls that follow all read those fields, so a row tap has to come first. The
 * optional month filter is read from ReOrderFragment's static chooseTime each time a list URL is
 * built.
 */
package com.solrorel.shq.ui.fragment.runningerrands.snatch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.runningerrands.snacht.ReOrderDetailAdapter;
import com.solrorel.shq.base.BaseLazyFragment;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;
import com.solrorel.shq.bean.runningerrands.REOrderAll;
import com.solrorel.shq.dialog.CodeDialog;
import com.solrorel.shq.http.JsonUtil;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.inters.OnClickDialogListener;
import com.solrorel.shq.inters.OnClickHomeShopListener;
import com.solrorel.shq.ui.activity.runningerrands.initiate.REComplaintsActivity;
import com.solrorel.shq.ui.activity.runningerrands.snatch.ReSnachtOrderDetailsActivity;
import com.solrorel.shq.ui.activity.runningerrands.snatch.ReSnatchRunningActivity;
import com.solrorel.shq.utils.DividerItemDecoration;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReOrderDetailFragment extends BaseLazyFragment implements CallBack, OnClickDialogListener, RecyclerRefreshLayout.SuperRefreshLayoutListener, OnClickHomeShopListener, ReSnachtOrderDetailsActivity.OrderDetailsCallBack, BaseRecyclerAdapter.OnLoadingHeaderCallBack {
    RecyclerView recyclerview;
    ErrorLoadingView errorloadingview;
    RecyclerRefreshLayout mrecyclerrefreshlayout;
    /**
     * Rebuilt on every getData call, so it always holds the URL of the latest list request.
     */
    String data_url;
    private AlertDialog dialog;
    private TextView mDialogTitle;
    private View mDialogView;
    /**
     * Row last tapped; the arrive and status-3 reply handlers edit this same object in place.
     */
    private REOrderAll.DataBean.ListBean item;
    /**
     * Page count derived from the server total after each non-empty list reply; onLoadMore
     * compares it with pageNum.
     */
    private int page;
    /**
     * Next page to request: reset to 1 on a reload and advanced by one after every non-empty page.
     */
    private int pageNum = 1;
    /**
     * Reused by go2OrderDetails, so each call overwrites the extras left by the previous one.
     */
    private Intent intent = new Intent();
    private ReOrderDetailAdapter mAdapter;
    /**
     * Sent as the orderStatus query parameter; set from the "type" argument or by setStatus.
     */
    private int mStatus;
    private String orderId = "";
    private int orderStatus;
    /**
     * Adapter index of the tapped row, used later by the reply handlers to remove or replace that
     * row.
     */
    private int position;
    /**
     * Coordinates split from an "a,b" string, index 0 passed on as longitude and index 1 as
     * latitude.
     */
    private String[] takeLinlat;
    private String[] receiveLinlat;
    private String verifyCode;
    private String takeAddress;
    private String receiveAddress;


    private CodeDialog codeDialog;

    /**
     * Status codes sent as orderStatus in list requests; ReOrderFragment assigns one to each tab.
     */
    public static final int ORDER_ALL = 0;
    public static final int ORDER_RUNNING = 1;
    public static final int ORDER_CANCEL = 2;
    public static final int ORDER_COMPLAINT = 3;
    public static final int ORDER_RECEIVED = 4;


    /**
     * Only stored; it takes effect at the next getData, which is why ReOrderFragment calls
     * update() right after.
     */
    public void setStatus(int status) {
        mStatus = status;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_re_oreder_details;
    }

    @Override
    public void initBundle(Bundle arguments) {
        super.initBundle(arguments);
        if (arguments != null) {
            // "type" is the key ReOrderFragment.getBudlers writes the tab's status code under.
            mStatus = arguments.getInt("type");
        }
    }

    @Override
    protected void initView(View view) {
        mrecyclerrefreshlayout.setSuperRefreshLayoutListener(this);
        UIHelper.recyclerRefresh(mrecyclerrefreshlayout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration divider = new DividerItemDecoration(mContext, 0, 20, getResources().getColor(R.color.re_main_background));
        recyclerview.addItemDecoration(divider);
        recyclerview.setLayoutManager(linearLayoutManager);
        mAdapter = new ReOrderDetailAdapter(mContext);
        mAdapter.setOnLoadingHeaderCallBack(this);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnClickListenter(this);
        // Inflated once and shared by every showDialog call, which finds its views and rebinds its
        // buttons each time.
        mDialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_verification_view, null, false);
        dialog = UIHelper.getDialogUtils(mContext, mDialogView);


    }

    @Override
    protected void initData() {

    }

    @Override
    public void onFirstUserVisible() {
        // Each time the page becomes visible it reloads from page 1, so changes made on other
        // screens show up.
        getData(0);
    }

    @Override
    public void onUserVisible() {
        getData(0);
    }


    /**
     * Request id 0 reloads from the first page, 1 loads the next page.
     */
    private void getData(int requestId) {
        // Id 0 is a reload, so paging restarts; id 1 keeps the pageNum advanced by the last
        // successful page.
        if (requestId == 0) {
            pageNum = 1;
        }
        // TextUtils.isEmpty treats both null and "" as no filter, which covers the reset done in
        // ReOrderFragment.onDestroy.
        if (!TextUtils.isEmpty(ReOrderFragment.chooseTime)) {
            data_url = "http://api.errands.example:23881/orders/orderList" + "?orderType=1&" + "orderStatus=" + mStatus + "&seq=" + LoginUtil.getSeq(mContext) + "&userType=1" + "&pageNum=" + pageNum + "&pageSize=10" + "&chooseTime=" + ReOrderFragment.chooseTime;
        } else {
            data_url = "http://api.errands.example:23881/orders/orderList" + "?orderType=1&" + "orderStatus=" + mStatus + "&seq=" + LoginUtil.getSeq(mContext) + "&userType=1" + "&pageNum=" + pageNum + "&pageSize=10";
        }

        // Logs only the path before '?' plus the paging values.
        Log.e("---order------", "data_url=" + data_url.substring(0, data_url.indexOf('?')) + ", orderStatus=" + mStatus + ", pageNum=" + pageNum);
        // The request id stored here is what the callbacks branch on: 0 and 1 for list pages, 2
        // for arrival, 3 for status 3 and 4 for deletion.
        HttpInfo info = getHttpInfo(requestId, data_url, RequestType.GET_URL).setRequestTag("det").build();
        OkHttpUtil.Builder().build().doAsync(info, this);

    }

    @Override
    public void onExecuteFail(HttpInfo info) {
        // Stops the refresh spinner and re-enables loading more; the full-screen error shows only
        // for a reload (id 0), while a failed next page only sets the list footer to its error
        // state.
        mrecyclerrefreshlayout.onComplete();
        mrecyclerrefreshlayout.setCanLoadMore(true);
        int retCode = info.getRetCode();
        String retDetail = info.getRetDetail();
        if (info.getRequestId() == 0) {
            errorloadingview.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
        }
        mAdapter.setState(BaseRecyclerAdapter.STATE_LOAD_ERROR, true);
        LogUtils.e(TAG, "retCode == " + retCode + ", retDetail == " + retDetail);

    }

    @Override
    public void onExecuteSSuccess(HttpInfo info) {
        Log.e("---order------", "result=" + info);
        mrecyclerrefreshlayout.onComplete();
        mrecyclerrefreshlayout.setCanLoadMore(true);
        String retDetail = info.getRetDetail();
        int requestId = info.getRequestId();
        Gson gson = info.myGson();
        if (requestId == 0 || requestId == 1) {
            REOrderAll reall = gson.fromJson(retDetail, REOrderAll.class);

            // Only code 200 is read as success; any other code shows the error view, even during
            // load-more.
            if (reall.getCode() == 200) {
                REOrderAll.DataBean data = reall.getData();
                data.getPageSize();
                int total = data.getTotal();
                List<REOrderAll.DataBean.ListBean> list = reall.getData().getList();
                // An empty reply to a reload shows the empty-list view; an empty reply to
                // load-more marks the footer as having no more pages.
                if (list == null || list.size() == 0) {
                    if (requestId == 0) {
                        errorloadingview.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                    } else {
                        mAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                    }
                } else {
                    errorloadingview.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                    // With total 25, page = 25 / 10 + 1 = 3; pageNum goes from 1 to 2 after the
                    // first page and then to 3 and 4, and onLoadMore stops once 3 < 4.
                    page = total / 10 + 1;
                    pageNum += 1;
                    if (requestId == 0) {
                        // Only a reload replaces the rows; load-more appends to them.
                        mAdapter.clear();
                    }
                    mAdapter.addAll(list);
                }
            } else {
                errorloadingview.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
            }
        } else if (requestId == 2) {
            Map map = JsonUtil.toMap(retDetail);
            String code = "" + map.get("code");
            String codeDesc = "" + map.get("codeDesc");
            if ("200".equals(code)) {
                // After a successful arrival call the tapped item gets status 10 and a new status
                // label, and its row is removed from this tab.
                item.setOrderStatus(10);
                item.setOrderStatusVal("已送达");
                notifyr(0, position);
            } else {
                ToastUtils.makeText(mContext, codeDesc);
            }
        } else if (requestId == 3) {
            Map map = JsonUtil.toMap(retDetail);
            String code = "" + map.get("code");
            String codeDesc = "" + map.get("codeDesc");
            if ("200".equals(code)) {
                // Status 3 keeps the row in this tab and only swaps in the updated item at the
                // same position.
                item.setOrderStatus(3);
                mAdapter.replaceItem(position, item);
            } else {
                ToastUtils.makeText(mContext, codeDesc);
            }
        } else if (requestId == 4) {
            Map map = JsonUtil.toMap(retDetail);
            String code = "" + map.get("code");
            String codeDesc = "" + map.get("codeDesc");
            if ("200".equals(code)) {
                // A successful delete removes the tapped row and shows a success toast; any other
                // code shows the server's codeDesc.
                notifyr(0, position);
                ToastUtils.makeText(mContext, "删除成功");
            } else {
                ToastUtils.makeText(mContext, codeDesc);
            }
        }

    }

    /**
     * Public reload entry: ReOrderFragment calls it after a month is chosen and the status has
     * been set.
     */
    public void update() {
        mrecyclerrefreshlayout.setOnLoading(true);
        getData(0);
        Log.e("---order------", "可以反射吗？");

    }

    @Override
    public void onRefreshing() {
        mrecyclerrefreshlayout.setOnLoading(true);
        getData(0);
    }

    @Override
    public void onLoadMore() {
        // Once the computed page count is below the next page number, the footer is set to no-more
        // without any request; otherwise the next page is fetched after a one-second delay.
        if (page < pageNum) {
            recyclerview.post(new Runnable() {
                @Override
                public void run() {
                    mrecyclerrefreshlayout.setCanLoadMore(true);
                    mAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                    mrecyclerrefreshlayout.onComplete();
                }
            });
        } else
            recyclerview.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // The footer state chosen depends on whether a pull refresh is still running;
                    // getData(1) then asks for page pageNum.
                    mAdapter.setState(mrecyclerrefreshlayout.isRefreshing() ? 5 : 8, true);
                    getData(1);
                }
            }, 1000);

    }

    @Override
    public void onClickItemListener(int id, int position) {
        // These fields outlive the tap and are read by the dialog, navigation and reply handlers,
        // so later actions apply to this row.
        this.position = position;
        item = mAdapter.getItem(position);
        orderId = item.getOrderId();
        String orderCode = item.getOrderCode();
        String takePosition = item.getTakePosition();
        String receivePostiton = item.getReceivePostiton();
        // Both positions must be "a,b" strings; each row action parses them before the switch
        // runs.
        takeLinlat = takePosition.split(",");
        receiveLinlat = receivePostiton.split(",");
        takeAddress = item.getTakeAddress();
        receiveAddress = item.getReceiveAddress();
        verifyCode = item.getVerifyCode();
        orderStatus = item.getOrderStatus();
        LogUtils.e(TAG, "verifyCode====" + verifyCode);
        // Ids come from the adapter's click listener: 1 details, 2 delete, 3 confirm dialog, 4 and
        // 5 route map, 6 complaint.
        switch (id) {
            case 1:
                go2OrderDetails(orderId);
                break;
            case 2:
                deleteOrder();
                break;
            case 3:
                showDialog(orderStatus, position);
                break;
            case 4:
                // Route from the take point to the receive point, sent as map type 0.
                getRunningMap(0, Double.valueOf(takeLinlat[0]), Double.valueOf(takeLinlat[1]), Double.valueOf(receiveLinlat[0]), Double.valueOf(receiveLinlat[1]), takeAddress, receiveAddress);
                break;
            case 5:
                // Same points reversed, receive to take, as map type 1; the two address strings
                // keep their order.
                getRunningMap(1, Double.valueOf(receiveLinlat[0]), Double.valueOf(receiveLinlat[1]), Double.valueOf(takeLinlat[0]), Double.valueOf(takeLinlat[1]), takeAddress, receiveAddress);
                break;

            case 6:
                Intent intent = new Intent(mContext, REComplaintsActivity.class);
                // Complaint screen opened with type 0 plus the order id and code.
                intent.putExtra("type",0);
                intent.putExtra("orderId", orderId);
                intent.putExtra("orderCode", orderCode);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    private void getRunningMap(int type, double sLongitude, double sLatitude, double eLongitude, double eLatitude, String
            startAddress, String endAddress) {
        Intent intent = new Intent(mContext, ReSnatchRunningActivity.class);
        intent.putExtra("sLongitude", sLongitude);
        intent.putExtra("sLatitude", sLatitude);
        intent.putExtra("eLongitude", eLongitude);
        intent.putExtra("eLatitude", eLatitude);
        intent.putExtra("startAddress", startAddress);
        intent.putExtra("endAddress", endAddress);
        // orderId is a String here and must parse as a long, otherwise Long.valueOf throws
        // NumberFormatException.
        intent.putExtra("orderId", Long.valueOf(orderId));
        intent.putExtra("type", type);
        startActivity(intent);
    }


    /**
     * Deletion is a status update to 9 under request id 4, whose reply removes the tapped row.
     */
    private void deleteOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("seq", LoginUtil.getSeq(mContext));
        map.put("orderId", orderId);
        map.put("remarks", "修改该订单状态为已删除");
        map.put("status", 9);
        final String s = getMyGson().toJson(map);
        HttpInfo info = getHttpInfo(4, "http://api.errands.example:23881/orders/updateOrderStatus", RequestType.POST_JSON).setRequestTag("updateOrderStatus").addParamJson(s).build();
        OkHttpUtil.Builder().build().doAsync(info, this);
    }

    /**
     * code is ignored; the row at position is removed and the whole list is then redrawn.
     */
    public void notifyr(int code, int position) {
        mAdapter.removeItem(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void go2MainViewCode(int type, String code) {
        if (type == 0) {
            // Type 0 sends the arrival only when the entered code equals the tapped row's
            // verifyCode, and closes the dialog only then; type 3 sends it with no check.
            if (verifyCode.equals(code)) {
                go2Sure(code);
                codeDialog.dismiss();
            } else {
                ToastUtils.makeText(mContext, "验证码错误!");
            }
        } else if (type == 3) {
            go2Sure(code);
        }


    }

    @Override
    public void go2Sure(String code) {
        // Only orderId goes in the body; the code argument is not sent.
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        final String s = getMyGson().toJson(map);
        HttpInfo info = getHttpInfo(2, "http://api.errands.example:23881/v1/orders/OrderArrive", RequestType.POST_JSON).addParamJson(s).setRequestTag("code").build();
        OkHttpUtil.Builder().build().doAsync(info, this);
    }

    @Override
    public void go2QH(int type) {
        // Moves the tapped order to status 3 under request id 3, whose reply keeps the row in
        // place.
        Map<String, Object> map = new HashMap<>();
        map.put("seq", LoginUtil.getSeq(mContext));
        map.put("orderId", orderId);
        map.put("status", 3);
        map.put("remarks", "订单状态为待收货状态!");
        final String s = getMyGson().toJson(map);
        HttpInfo info = getHttpInfo(3, "http://api.errands.example:23881/orders/updateOrderStatus", RequestType.POST_JSON).addParamJson(s).setRequestTag("code").build();
        OkHttpUtil.Builder().build().doAsync(info, this);
    }

    @Override
    public void go2SC() {
        // Delete from the listener goes through the same request as the row's delete button.
        deleteOrder();
    }


    private void ShowDialog() {
        // A new CodeDialog is made on each call with this fragment as listener, so the entered
        // code arrives in go2MainViewCode.
        codeDialog = new CodeDialog(mContext);
        codeDialog.setCanceledOnTouchOutside(true);
        codeDialog.setOnClickDialogViewListener(this);
        codeDialog.show();

    }

    /**
     * type is the tapped order's status: 2 selects one confirmation title, any other value the
     * other title.
     */
    public void showDialog(int type, int position) {
        Button btn_back = (Button) mDialogView.findViewById(R.id.btn_back);
        mDialogTitle = (TextView) mDialogView.findViewById(R.id.tv_dialog_title);
        Button btn_up_date = (Button) mDialogView.findViewById(R.id.btn_up_date);
        if (type == 2) {
            mDialogTitle.setText(getString(R.string.re_snacht_order_sure_sh));
        } else
            mDialogTitle.setText(getString(R.string.re_snacht_order_sure_sd));
        btn_back.setTextColor(getResources().getColor(R.color.main_color));
        dialog.show();
        // The listener is replaced on every call, so the shared dialog always acts on the latest
        // type.
        btn_up_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 3 confirms arrival and status 2 moves the order to status 3; for any
                // other status the button only closes the dialog.
                if (type == 3) {
                    go2Sure("");
                } else if (type == 2)
                    go2QH(type);
                dialog.dismiss();
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void go2OrderDetails(String orderId) {
        LogUtils.e(TAG, "orderId==================" + orderId);
        intent.setClass(mContext, ReSnachtOrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("position", position);
        intent.putExtra("verifyCode", verifyCode);
        // Registers this fragment with the details activity so actions taken there come back to
        // these methods, which act on the orderId and position stored at tap time.
        ReSnachtOrderDetailsActivity.setOrderDetailsCallBack(this);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent) {
        // Header row for the adapter, inflated from a fixed layout and bound to nothing.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.item_snatch_cutline, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position) {

    }


}
