/*
 * Shows one tab of the user's errand orders, chosen by the userType and orderStatus arguments, as
 * a paged list with pull-to-refresh and load-more. Every network call goes through OkHttpUtil with
 * this fragment as the callback, and onExecuteSSuccess tells the replies apart by requestId: 0
 * list, 1 cancel, 2 delete, 3 recreate, 4 confirm receipt, 5 payment check, 6 pay. Row actions
 * from the adapter either open another activity with request code 9998 or go through one reused
 * confirm dialog. Each action that changes an order ends with refresh(), which reloads page 1.
 * Request bodies are built in the shared map field, so each sender clears and fills it just before
 * serializing.
 */
package com.solrorel.shq.ui.fragment.runningerrands.initiate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.runningerrands.REOrderAllAdapter;
import com.solrorel.shq.base.BaseREFragment;
import com.solrorel.shq.bean.runningerrands.RECancelOrder;
import com.solrorel.shq.bean.runningerrands.REOrderAll;
import com.solrorel.shq.bean.runningerrands.REReorder;
import com.solrorel.shq.bean.runningerrands.RESimpleBean;
import com.solrorel.shq.http.JsonUtil;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.inters.runningerrands.REOrderInterface;
import com.solrorel.shq.ui.activity.common.PaysWebViewActivity;
import com.solrorel.shq.ui.activity.runningerrands.initiate.REAppraiseRunningListActivity;
import com.solrorel.shq.ui.activity.runningerrands.initiate.REComplaintsActivity;
import com.solrorel.shq.ui.activity.runningerrands.initiate.REOrderDetailsActivity;
import com.solrorel.shq.ui.activity.runningerrands.initiate.REPostSuccessActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.utils.runningerrands.REConstants;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;

public class REOrderAllFragment extends BaseREFragment implements RecyclerRefreshLayout.SuperRefreshLayoutListener, CallBack {
    @BindView(R.id.re_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.re_superfreshlayout)
    RecyclerRefreshLayout mRecyclerRefreshLayout;
    @BindView(R.id.errorLoadingView)
    ErrorLoadingView errorLoadingView;

    /**
     * Rows come from the adapter's callbacks to REOrderInterface, which route to activities,
     * showDialog or orderPay.
     */
    private REOrderAllAdapter adapter;
    /**
     * Holds every row loaded so far. A refresh replaces it and load-more appends to it, and the
     * adapter is refilled from it each time.
     */
    private List<REOrderAll.DataBean.ListBean> datalist;
    /**
     * One request-body map shared by cancel, delete, confirm receipt and pay. Each sender clears
     * it first, so only the last request's keys are in it when it is serialized.
     */
    private Map<String, Object> map = new HashMap<>();
    private int userType;
    private int orderStatus;
    private AlertDialog dialog;
    private View dialogView;
    /**
     * The page number the next loadData sends. A refresh resets it to 1, and it goes up only after
     * a page comes back with items.
     */
    private int pageNum = 1;
    /**
     * True when the next list reply should replace the rows (a refresh) and false for load-more. A
     * list failure shows the full error view when it is true and only a toast when it is false.
     */
    private boolean isClean = true;
    /**
     * The order picked for payment. orderPay reads it for the status URL, and the requestId 5 and
     * 6 replies read it again, so it must not change while a payment call is pending.
     */
    private String orderId;
    private PromptDialog promptDialog;
    /**
     * Stays true until initData runs, so lazyLoad does nothing before the view and adapter exist.
     */
    private boolean isFirst = true;

    /**
     * Puts both filter values into the arguments bundle so they survive fragment re-creation;
     * initBundle reads them back with 0 as the default.
     */
    public static REOrderAllFragment newInstance(int userType, int orderStatus) {
        Bundle args = new Bundle();
        REOrderAllFragment fragment = new REOrderAllFragment();
        args.putInt("userType", userType);
        args.putInt("orderStatus", orderStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            userType = bundle.getInt("userType", 0);
            orderStatus = bundle.getInt("orderStatus", 0);
        }
        super.initBundle(bundle);
    }

    /**
     * Builds the list, adapter callbacks, refresh colours, the shared dialog and the retry
     * handler. Every view-bound field is used here, so this must run after the views are bound.
     */
    @Override
    protected void initView(View view) {
        promptDialog = new PromptDialog(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new REOrderAllAdapter(mContext);
        adapter.setInterface(new REOrderInterface() {
            @Override
            public void onDetailsListener(String orderId) {
                Intent intent = new Intent(mContext, REOrderDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                bundle.putInt("userType", 0);
                intent.putExtras(bundle);
                // Request code 9998 is the one onActivityResult watches. The child activity must
                // return result code 9998 as well for the list to reload.
                startActivityForResult(intent, 9998);
            }

            @Override
            public void onCancelListener(String orderId, int status) {
                // Dialog type 0 is cancel. The status is passed only to pick the dialog title.
                showDialog(0, orderId, null, status);
            }

            @Override
            public void onReorderListener(REOrderAll.DataBean.ListBean item) {
                // Dialog type 2 is reorder. It needs the whole row because the new order is copied
                // from its address, contact and position fields.
                showDialog(2, "", item, -1);
            }

            @Override
            public void onAppraiseListener(String orderId, int type) {
                Intent intent = new Intent(mContext, REAppraiseRunningListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                bundle.putInt("type", type);
                intent.putExtras(bundle);
                startActivityForResult(intent, 9998);
            }

            @Override
            public void onComplaintsListener(String orderId, String orderCode) {
                Intent intent = new Intent(mContext, REComplaintsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                bundle.putString("orderCode", orderCode);
                intent.putExtras(bundle);
                startActivityForResult(intent, 9998);
            }

            @Override
            public void onDeleteListener(String orderId) {
                showDialog(1, orderId, null, -1);
            }

            @Override
            public void onConfirmListener(String orderId) {
                showDialog(3, orderId, null, -1);
            }

            @Override
            public void onOrderPayListener(String orderId) {
                // Stores the id on the fragment itself, not in the map, because the payment
                // replies read it later to start the next screen.
                REOrderAllFragment.this.orderId = orderId;
                orderPay();
            }
        });
        mRecyclerView.setAdapter(adapter);

        mRecyclerRefreshLayout.setSuperRefreshLayoutListener(this);
        mRecyclerRefreshLayout.setColorSchemeResources(R.color.red, R.color.orange, R.color.green, R.color.blue);
        datalist = new ArrayList<>();
        // datalist is still empty here, so the list starts blank until the first refresh.
        adapter.addAll(datalist);

        // The dialog view is inflated once and reused; showDialog rewrites its title and click
        // listeners each time it opens.
        dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_re_simpletext, null, false);
        dialog = UIHelper.getDialogUtils(mContext, dialogView);

        // The retry button on the error view shows the loading prompt and reloads page 1.
        errorLoadingView.setErrorLoadingCallBack(new ErrorLoadingView.ErrorLoadingCallBack() {
            @Override
            public void OnClickListener() {
                promptDialog.showLoading(getResources().getString(R.string.re_initiate_loading));
                refresh();
            }
        });
    }

    @Override
    protected void initData() {
        // Clears isFirst before calling lazyLoad, which would return at once if the flag were
        // still set.
        isFirst = false;
        lazyLoad();//第一次可见
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shared flag is reset before refreshing, so a single request to reload is served once
        // by whichever order tab resumes first.
        if (REConstants.isREOrderRefresh()) {
            REConstants.setIsREOrderRefresh(false);
            LogUtils.e("测试刷新", "onResume 刷新");
            refresh();
        }
    }

    @Override
    protected void cancelLoad() {
        //可进行网络加载的取消
    }

    @Override
    protected void lazyLoad() {
        // Visibility callbacks that arrive before initData are dropped. After that, each call
        // reloads page 1 from scratch.
        if (isFirst) return;
        LogUtils.e("测试刷新", orderStatus + "onVisible");
        refresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the round trip from detail, appraise, complaint and pay screens, with both codes
        // equal to 9998, shows the loading prompt and reloads.
        if (requestCode == 9998 && resultCode == 9998) {
            promptDialog.showLoading(getResources().getString(R.string.re_initiate_loading));
            refresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_re_orderall;
    }

    /**
     * Any failure dismisses the loading prompt. Only list failures (requestId 0) also stop the
     * refresh spinner and report an error; failed order actions show nothing more.
     */
    @Override
    public void onExecuteFail(HttpInfo info) {
        try {
            promptDialog.dismiss();
            int requestId = info.getRequestId();
            int retCode = info.getRetCode();
            String retDetail = info.getRetDetail();
            LogUtils.e(TAG, "retCode == " + retCode + ", retDetail == " + retDetail);
            if (requestId == 0) {
                mRecyclerRefreshLayout.onComplete();
                mRecyclerRefreshLayout.setRefreshing(false);
                // After a refresh the whole error view replaces the list. During load-more the
                // loaded rows stay and a toast appears instead.
                if (isClean) errorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
                else
                    ToastUtils.makeText(mContext, getResources().getString(R.string.re_initiate_networkerror));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends each reply by its requestId. Any exception while parsing or reading, such as a null
     * data object, is caught and logged, so the prompt has already been dismissed but nothing else
     * happens.
     */
    @Override
    public void onExecuteSSuccess(HttpInfo info) {
        try {
            promptDialog.dismiss();
            int requestId = info.getRequestId();
            String retDetail = info.getRetDetail();
            LogUtils.e(TAG, "requestId == " + requestId + ", retDetail == " + retDetail);
            Gson gson = info.myGson();
            if (requestId == 0) {
                // Load-more is switched back on and the spinner stopped before the code is
                // checked. A reply whose code is not 200 leaves the list as it was.
                mRecyclerRefreshLayout.setCanLoadMore(true);
                mRecyclerRefreshLayout.onComplete();
                REOrderAll orderAll = gson.fromJson(retDetail, REOrderAll.class);
                if (orderAll.getCode() == 200) {

                    // A pageNo of 0 in the reply gets the empty-data view and replaces the rows
                    // with whatever list came back.
                    if (orderAll.getData().getPageNo() == 0) {
                        errorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                        datalist.clear();
                        datalist.addAll(orderAll.getData().getList());
                        adapter.clear();
                        adapter.addAll(datalist);
                    } else {
                        errorLoadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                        // pageNum is compared with the reply's pageNo. Example: pageNo is 3 and
                        // pages 1 to 3 have loaded, so pageNum is 4; 4 > 3 marks the list as
                        // having no more pages and the rows stay as they are.
                        if (pageNum > orderAll.getData().getPageNo()) {
                            adapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                        } else {
                            // Example: a refresh sends pageNum 1, ten rows come back, pageNum
                            // becomes 2 and the rows are replaced. The next load-more asks for
                            // page 2 with isClean false, so its rows are appended.
                            if (orderAll.getData().getList().size() > 0) {
                                pageNum++;
                                if (isClean) datalist.clear();
                                datalist.addAll(orderAll.getData().getList());
                                adapter.clear();
                                adapter.addAll(datalist);
                            } else {
                                // An empty page marks the end only when some rows are already
                                // shown; if nothing is shown, the adapter state is left alone.
                                if (datalist.size() > 0) adapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                            }
                        }
                    }
                }
            } else if (requestId == 1) {
                // Cancel reply. When data comes back, the toast shows the expressCancelNumber
                // value from it. On code 200 the list reloads; on any other code only codeDesc is
                // shown.
                RECancelOrder cancelOrder = gson.fromJson(retDetail, RECancelOrder.class);
                if (cancelOrder.getCode() == 200) {
                    if (cancelOrder.getData() == null) {
                        ToastUtils.makeText(mContext, "取消订单成功!");
                    } else {
                        ToastUtils.makeText(mContext, "取消成功，您这个月还有"
                                + cancelOrder.getData().getExpressCancelNumber() + "次机会取消订单");
                    }
                    promptDialog.showLoading(getResources().getString(R.string.re_initiate_loading));
                    refresh();
                } else ToastUtils.makeText(mContext, cancelOrder.getCodeDesc());
            } else if (requestId == 2) {
                // The delete and recreate replies reload the list whether or not the code is 200,
                // so the rows always show the server's current state.
                RESimpleBean bean = gson.fromJson(retDetail, RESimpleBean.class);
                if (bean.getCode() == 200) ToastUtils.makeText(mContext, "删除成功");
                else ToastUtils.makeText(mContext, bean.getCodeDesc());
                promptDialog.showLoading(getResources().getString(R.string.re_initiate_loading));
                refresh();
            } else if (requestId == 3) {
                RESimpleBean bean = gson.fromJson(retDetail, RESimpleBean.class);
                if (bean.getCode() == 200) ToastUtils.makeText(mContext, "订单创建成功");
                else ToastUtils.makeText(mContext, bean.getCodeDesc());
                promptDialog.showLoading(getResources().getString(R.string.re_initiate_loading));
                refresh();
            } else if (requestId == 4) {
                // The local map hides the shared request map field, so reading this reply leaves
                // the next request body untouched. The code is compared as text after
                // concatenation with an empty string.
                Map map = JsonUtil.toMap(retDetail);
                String code = map.get("code") + "";
                String codeDesc = map.get("codeDesc") + "";
                if ("200".equals(code)) ToastUtils.makeText(mContext, "确认收货成功");
                else ToastUtils.makeText(mContext, codeDesc);
                promptDialog.showLoading(getResources().getString(R.string.re_initiate_loading));
                refresh();
            } else if (requestId == 5) {
                // The payment-status call succeeds only when the whole body is exactly "true". The
                // pay web page is then opened with request code 9998, so coming back from it can
                // reload the list.
                if ("true".equals(retDetail)) {
                    Intent intent = new Intent(mContext, PaysWebViewActivity.class);
                    Bundle bundle = new Bundle();
                    // This value matches the comefrom query parameter that orderPay sends.
                    bundle.putString("comefrom", "10008");
                    bundle.putString("salenumber", orderId);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 9998);
                } else {
                    ToastUtils.makeText(mContext, "支付失败");
                }
            } else if (requestId == 6) {
                // Code 200 opens the post-success screen for the stored orderId with type 0,
                // without a result code, so returning from it does not reload the list.
                RESimpleBean bean = gson.fromJson(retDetail, RESimpleBean.class);
                if (bean.getCode() == 200) {
                    Intent intent = new Intent(mContext, REPostSuccessActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    bundle.putString("orderId", orderId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtils.makeText(mContext, "支付失败");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The type picks both the title and the confirm action: 0 cancel, 1 delete, 2 reorder, 3
     * confirm receipt. Only type 0 uses status; type 2 uses item and the others use orderId.
     */
    private void showDialog(final int type, final String orderId, final REOrderAll.DataBean.ListBean item, int status) {
        TextView title = (TextView) dialogView.findViewById(R.id.tv_re_simpletext_title);
        TextView cancelView = (TextView) dialogView.findViewById(R.id.tv_re_simpletext_cancel);
        TextView determineView = (TextView) dialogView.findViewById(R.id.tv_re_simpletext_determine);
        if (type == 0) {
            // Status 11 gets a plain confirmation; any other status gets the title that warns of a
            // 1% fee.
            if (status == 11) title.setText("是否确定取消订单?");
            else title.setText("取消订单将会扣除1%手续费,\n是否继续操作?");
        } else if (type == 1) title.setText("确定删除该订单吗?");
        else if (type == 2) title.setText("确定重新发布订单吗?");
        else if (type == 3) title.setText("是否确认收货?");
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Both listeners are set again on every open, so the shared dialog always acts on the
        // type, id and row of the most recent call.
        determineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dialog.dismiss();
                    if (type == 0) {//取消
                        // The map is filled here because cancel() only serializes the current map
                        // and does not build it.
                        map.clear();
                        map.put("orderId", orderId);
                        map.put("seq", LoginUtil.getSeq(mContext));
                        cancel();
                    } else if (type == 1) {//删除
                        updateOrderStatus(type, orderId);
                    } else if (type == 2) {//重新发布
                        REReorder reReorder = new REReorder();
                        reReorder.setInitiateAddress(item.getTakeAddress());
                        reReorder.setInitiateName(item.getTakeContact());
                        reReorder.setInitiateMobile(item.getTakePhone());
                        // Positions are split on a comma into longitude, then latitude. A value
                        // without a comma throws at index 1, and the catch below stops the reorder
                        // before anything is posted.
                        String[] initiate = item.getTakePosition().split(",");
                        reReorder.setInitiateLng(Double.valueOf(initiate[0]));
                        reReorder.setInitiateLat(Double.valueOf(initiate[1]));
                        reReorder.setChargeAddress(item.getReceiveAddress());
                        reReorder.setChargeName(item.getReceiveContact());
                        reReorder.setChargeMobile(item.getReceivePhone());
                        String[] charge = item.getReceivePostiton().split(",");
                        reReorder.setChargeLng(Double.valueOf(charge[0]));
                        reReorder.setChargeLat(Double.valueOf(charge[1]));
                        reReorder.setWeight(item.getGoodsWeight());
                        reReorder.setRemarks(item.getRemark());
                        //发送数据给发布跑腿
                        EventBus.getDefault().post(reReorder);
                        //跑腿首页跳转发布页
                        Intent intent = new Intent();
                        // The broadcast with type 0 goes out only after the EventBus post, so the
                        // prefilled order is already sent by the time the broadcast fires.
                        intent.setAction("INTENTFILTER_BOTTOMBARJUMP");
                        intent.putExtra("type", 0);
                        mContext.sendBroadcast(intent);
                    } else if (type == 3) {//确认收货
                        confirmTheGoods(orderId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
    }

    /**
     * 修改状态
     *
     * @param i
     * @param orderId
     */
    private void updateOrderStatus(int i, String orderId) {
        // Cancel (0) sends status 8 and any other value sends status 9. The switch then sets the
        // remark, the prompt and the reply id: 1 for cancel, 2 for delete, and 100 for anything
        // else, which no branch in onExecuteSSuccess handles.
        map.clear();
        map.put("seq", LoginUtil.getSeq(mContext));
        map.put("orderId", orderId);
        int requestId = 0;
        if (i == 0) {
            map.put("status", 8);
        } else {
            map.put("status", 9);
        }
        switch (i) {
            case 0://取消
                map.put("remarks", "修改该订单状态为已取消");
                promptDialog.showLoading("正在取消...");
                requestId = 1;
                break;
            case 1://删除
                map.put("remarks", "修改该订单状态为已删除");
                promptDialog.showLoading("正在删除...");
                requestId = 2;
                break;
            default:
                requestId = 100;
                map.put("remarks", "");
                break;
        }
        updateOrderStatus(requestId);
    }

    /**
     * 获取订单列表
     */
    private void loadData

            () {
        String url = "";
        // The time filter from REOrderFragment's static chooseTime is added only when it is
        // non-empty. The status, user type and current pageNum are always sent, with a page size
        // of 10.
        if (!TextUtils.isEmpty(REOrderFragment.chooseTime)) {
            url = "http://errands.example:23881/orders/orderList?orderType=1&orderStatus=" + orderStatus +
                    "&seq=" + LoginUtil.getSeq(mContext) + "&userType=" + userType +
                    "&pageNum=" + pageNum + "&pageSize=10&chooseTime=" + REOrderFragment.chooseTime;
        } else {
            url = "http://errands.example:23881/orders/orderList?orderType=1&orderStatus=" + orderStatus +
                    "&seq=" + LoginUtil.getSeq(mContext) + "&userType=" + userType +
                    "&pageNum=" + pageNum + "&pageSize=10";
        }
        // Only the part before '?' is logged, so the query values, including seq, stay out of the
        // log.
        LogUtils.e(TAG, "url == " + url.substring(0, url.indexOf('?')) + ", orderStatus == " + orderStatus + ", pageNum == " + pageNum);
        // The list request always uses requestId 0, the only id that onExecuteFail handles.
        HttpInfo httpInfo = HttpInfo.Builder().setUrl(url)
                .setRequesParamsType(RequestType.GET_URL)
                .setRequestId(0).setGson(getMyGson()).setRequestTag("orderallloaddata").build();
        OkHttpUtil.Builder().build().doAsync(httpInfo, this);
    }

    /**
     * 修改状态
     *
     * @param requestId
     */
    private void updateOrderStatus(int requestId) {
        // Sends the current contents of the shared map as the JSON body. It relies on the caller
        // having filled the map, and the reply is routed by the requestId passed in.
        String url = "http://errands.example:23881/orders/updateOrderStatus";
        LogUtils.e(TAG, "url == " + url);
        LogUtils.e(TAG, "map == " + map.toString());
        HttpInfo httpInfo = HttpInfo.Builder().setUrl(url)
                .setRequesParamsType(RequestType.POST_JSON)
                .setRequestId(requestId).setGson(getMyGson())
                .addParamJson(getMyGson().toJson(map))
                .setRequestTag("orderallupdateorderstatus").build();
        OkHttpUtil.Builder().build().doAsync(httpInfo, this);
    }

    /**
     * 重新创建订单
     *
     * @param orderId
     */
    private void anewCreateOrder(String orderId) {
        promptDialog.showLoading("下单中...");
        String url = "http://errands.example:23881/orders/anewCreateOrder?orderId=" + orderId;
        LogUtils.e(TAG, "url == " + url);
        HttpInfo httpInfo = HttpInfo.Builder().setUrl(url)
                .setRequesParamsType(RequestType.GET_URL)
                .setRequestId(3).setGson(getMyGson()).setRequestTag("orderallanewcreateorder").build();
        OkHttpUtil.Builder().build().doAsync(httpInfo, this);
    }

    /**
     * 确认收货
     */
    public void confirmTheGoods(String orderId) {
        // Clears the shared map and sends the order id with an empty pickupCode. The reply comes
        // back as requestId 4, which is read as a plain map rather than a bean.
        map.clear();
        map.put("orderId", orderId);
        map.put("pickupCode", "");
        String json = getMyGson().toJson(map);
        HttpInfo httpInfo = getHttpInfo(4, "http://errands.example:23881/v1/orders/"
                + "confirmTakeDelivery", RequestType.POST_JSON)
                .addParamJson(json).setRequestTag("orderallconfirmthegoods").build();
        OkHttpUtil.Builder().build().doAsync(httpInfo, this);
    }

    /**
     * 假支付
     */
    private void orderPay2() {
        map.clear();
        map.put("orderId", orderId);
        map.put("serial", 123456);
        map.put("status", 1);
        map.put("ssn", orderId);

        promptDialog.showLoading("正在支付...");
        String url = "http://errands.example:23881/trade/orderPay";
        LogUtils.e(TAG, "url == " + url);
        LogUtils.e(TAG, "map == " + map.toString());
        HttpInfo httpInfo = HttpInfo.Builder().setUrl(url)
                .setRequesParamsType(RequestType.POST_JSON)
                .setRequestId(6).setGson(getMyGson())
                .addParamJson(getMyGson().toJson(map))
                .setRequestTag("orderallorderpay").build();
        OkHttpUtil.Builder().build().doAsync(httpInfo, this);
    }

    /**
     * 支付
     */
    private void orderPay() {
        promptDialog.showLoading("正在支付...");
        // Checks the stored orderId's status on the payment service, and the reply is read as
        // requestId 5. The map is only logged here and is not sent.
        String url = "http://pay.example/api/GHT/SearchOrderStatus?comefrom=10008&orderNo=" + orderId + "&busiMode=0";
        LogUtils.e(TAG, "urlTAG == " + url);
        LogUtils.e(TAG, "map == " + map.toString());
        HttpInfo httpInfo = HttpInfo.Builder().setUrl(url)
                .setRequesParamsType(RequestType.GET_URL)
                .setRequestId(5).setGson(getMyGson())
                .setRequestTag("orderallorderpay").build();
        OkHttpUtil.Builder().build().doAsync(httpInfo, this);
    }

    /**
     * 取消订单
     */
    private void cancel() {
        // Needs the map already filled by the cancel dialog; the reply is read as requestId 1.
        promptDialog.showLoading(getResources().getString(R.string.re_initiate_loading));
        String url = "http://errands.example:23881/v1/orders/cancelOrder";
        LogUtils.e(TAG, "url == " + url);
        LogUtils.e(TAG, "map == " + map.toString());
        HttpInfo httpInfo = HttpInfo.Builder().setUrl(url)
                .setRequesParamsType(RequestType.POST_JSON)
                .setRequestId(1).setGson(getMyGson())
                .addParamJson(getMyGson().toJson(map))
                .setRequestTag("orderallcancel").build();
        OkHttpUtil.Builder().build().doAsync(httpInfo, this);
    }

    /**
     * 下拉刷新
     */
    public void update() {
        // Works the same as refresh, but is public so other code can start a pull-to-refresh
        // reload.
        mRecyclerRefreshLayout.setOnLoading(true);
        mRecyclerRefreshLayout.setRefreshing(true);
        pageNum = 1;
        isClean = true;
        loadData();
    }

    /**
     * Shows the spinner, resets paging to page 1 and marks the next reply as a full replace. This
     * must happen before loadData, because loadData reads pageNum.
     */
    private void refresh() {
        mRecyclerRefreshLayout.setOnLoading(true);
        mRecyclerRefreshLayout.setRefreshing(true);
        pageNum = 1;
        isClean = true;
        loadData();
    }

    @Override
    public void onRefreshing() {
        refresh();
    }

    @Override
    public void onLoadMore() {
        // The adapter state depends on whether a refresh is already running. isClean is then
        // cleared so this page's rows are appended and a failure only shows a toast.
        adapter.setState(mRecyclerRefreshLayout.isRefreshing() ? 5 : 8, true);
        isClean = false;
        loadData();
    }

}
