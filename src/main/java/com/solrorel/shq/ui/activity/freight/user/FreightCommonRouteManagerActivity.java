/*
 * Lets the user edit and delete saved freight routes, starting from the rows the list screen
 * passes under "datalist". Edit opens the add screen filled in with the chosen route. Delete asks
 * for confirmation in a reusable dialog and then posts the route id to deleteLine. One handler
 * serves both requests and tells them apart by request id: 1 for a delete and 0 for a reload
 * triggered by the REFRESH_THE_LIST_OF_COMMONLY_USED_ADDRESSES broadcast. After a successful
 * delete or reload it broadcasts NOTIFICATION_OF_COMMON_ADDRESS_REFRESH so the list screen reloads
 * too.
 */
package com.solrorel.shq.ui.activity.freight.user;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.freight.FreightCommonRouteManagerAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.runningerrands.RECommonRoute;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.inters.runningerrands.REAdministerAddressInterface;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.FullyLinearLayoutManager;
import com.solrorel.shq.widget.VpSwipeRefreshLayout;
import com.tubb.smrv.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONObject;

public class FreightCommonRouteManagerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.mSwipeMenuRecyclerView)
    SwipeMenuRecyclerView mSwipeMenuRecyclerView;
    @BindView(R.id.ll_freight_add_common_route)
    LinearLayout llFreightAddCommonRoute;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.mVpSwipeRefreshLayout)
    VpSwipeRefreshLayout mVpSwipeRefreshLayout;
    @BindView(R.id.mErrorLoadingView)
    ErrorLoadingView mErrorLoadingView;
    private AlertDialog dialog;
    private String TAG = "FreightCommonRouteManagerActivity";
    private ArrayList<RECommonRoute.DataBean.ListBean> dataList = new ArrayList<>();
    private FreightCommonRouteManagerAdapter adapter;
    private InnerBroadcastReceiver receiver;
    /**
     * Page parameters sent on reload; no shown code changes them, so a reload asks for page 1 with
     * 10 rows.
     */
    private int pageSize = 10;
    private int pageNo = 1;
    /**
     * Rows shown on screen. It starts with the list screen's rows and must stay index-aligned with
     * the adapter, because edit and delete index into it by adapter position.
     */
    private List<RECommonRoute.DataBean.ListBean> datalist = new ArrayList<>();
    /**
     * Request body for a delete; it is cleared each time so only addrId is sent.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Id and position of the row chosen for deletion, held until the dialog's confirm button is
     * pressed.
     */
    private String seletedId;
    private int seletedPositino;

    @Override
    public boolean initBundle(Bundle bundle) {
        try {
            // Replaces the empty default list with the rows the list screen put in the bundle; any
            // exception here is only printed.
            datalist = bundle.getParcelableArrayList("datalist");
            LogUtils.e(TAG, "datalist == " + datalist.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.initBundle(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_route;
    }

    @Override
    protected void initView() {
        tvTitle.setText("常用路线");
        // The add entry is hidden on this screen, while the right-hand text stays visible.
        llFreightAddCommonRoute.setVisibility(View.GONE);
        tvRightText.setVisibility(View.VISIBLE);
        promptDialog = new PromptDialog(this);
        mSwipeMenuRecyclerView.setLayoutManager(new FullyLinearLayoutManager(mContext, FullyLinearLayoutManager.VERTICAL, false));
        mVpSwipeRefreshLayout.setColorSchemeResources(R.color.red, R.color.orange, R.color.green, R.color.blue);
        adapter = new FreightCommonRouteManagerAdapter(mContext);
        adapter.setInterface(new REAdministerAddressInterface() {
            @Override
            public void onEditListener(int position) {
                edit(position);
            }

            @Override
            public void onDeleteListener(String id, int position) {
                // Nothing is sent yet; the row is remembered and the confirmation dialog decides.
                seletedPositino = position;
                seletedId = id;
                showMyDialog();
            }
        });

        mSwipeMenuRecyclerView.setAdapter(adapter);
        // The passed rows are shown at once, since initData loads nothing.
        adapter.addAll(datalist);
        register();
    }

    @Override
    protected void initData() {
    }

    private void register() {
        IntentFilter filter = new IntentFilter();
        receiver = new InnerBroadcastReceiver();
        filter.addAction("REFRESH_THE_LIST_OF_COMMONLY_USED_ADDRESSES");
        // Only this action is watched, so the NOTIFICATION_OF_COMMON_ADDRESS_REFRESH broadcasts
        // this screen sends never trigger its own reload.
        registerReceiver(receiver, filter);
    }


    @Override
    public void onRefresh() {

    }

    /**
     * 接收广播（通知 该页面刷新数据）
     */
    class InnerBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            getCoomonRouteData();
        }
    }

    /**
     * 获取常用路线数据
     */
    private void getCoomonRouteData() {
        promptDialog.showLoading("加载中...");
        // Hides any empty-list view left from an earlier delete before new rows arrive.
        mErrorLoadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
        String url = String.format("%s/users/findLine?seq=%s&pageNo=%s&pageSize=%s",
                "http://freight.example:24881", LoginUtil.getSeq(mContext), pageNo, pageSize);
        // Request id 0 marks a list reload for the shared handler.
        OkhttpHelper.getInstance().doGetRequest(0, url, handler);
        Log.e("tag", "action----------------------获取常用地址数据");
        Log.e("tag", "url=" + url);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    private void edit(int position) {
        Intent intent = new Intent(mContext, FreightAddCommonRouteActivity.class);
        Bundle bundle = new Bundle();
        // The add screen gets the full route as a Parcelable under "dataBean" and both detailed
        // addresses as strings, with a null address becoming an empty string.
        bundle.putParcelable("dataBean", datalist.get(position));
        LogUtils.e(TAG, "dataBean==========" + datalist.get(position).toString());
        intent.putExtra("startDetailedAddr", datalist.get(position).getStartDetailedAddr() == null ? "" : datalist.get(position).getStartDetailedAddr().toString());
        intent.putExtra("endetailedAddr", datalist.get(position).getEndetailedAddr() == null ? "" : datalist.get(position).getEndetailedAddr().toString());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private int positio;

    /**
     * The position is kept in a field because the response arrives later in the shared handler,
     * which removes that row; request id 1 marks the request as a delete.
     */
    private void delete(final int positio, String id) {
        this.positio = positio;
        map.clear();

        map.put("addrId", id);
        Log.e("tag", "action----------------------删除常用地址");
        Log.e("tag", "url=" + "http://freight.example:24881/users/deleteLine");
        Log.e("tag", "params=" + map);
        // The body is a one-key JSON object, for example {"addrId":"12"}.
        String s = new Gson().toJson(map);
        OkhttpHelper.getInstance().postString(1, "http://freight.example:24881/users/deleteLine", s, handler);

    }

    /**
     * Shared callback for reloads and deletes. Both failure paths close the loading dialog and
     * show a network-error toast, leaving the list and any open confirmation dialog as they were.
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int i, String s) {
            Log.e("tag", "onOkhttpFail---------result=" + s);
            try {
                promptDialog.dismiss();
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int i, String s) {
            Log.e("tag", "onExecuteFail---------result=" + s);
            try {
                promptDialog.dismiss();
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteSSuccess(int i, String s) {
            Log.e("tag", "result=" + s);
            try {
                // Closed before parsing so a bad response, caught below, cannot leave it showing.
                promptDialog.dismiss();
                LogUtils.e(TAG, "requestId == " + i + ", result == " + s);
                if (i == 1) {
                    JSONObject jsonObject = new JSONObject(s);
                    // The code is read as a string, so a numeric 200 and a string "200" both match
                    // the check below.
                    String code = "" + jsonObject.getString("code");
                    String codeDesc = jsonObject.getString("codeDesc");
                    LogUtils.e(TAG, "code == " + code + ", codeDesc == " + codeDesc);
                    // The server's codeDesc is shown whatever the code, so a failed delete still
                    // tells the user why.
                    ToastUtils.makeText(FreightCommonRouteManagerActivity.this, codeDesc);
                    if ("200".equals(code)) {
                        // Removing the same index from the adapter and from datalist keeps them
                        // aligned for later positions; the confirmation dialog closes only on
                        // success.
                        adapter.removeItem(positio);
                        datalist.remove(positio);
                        adapter.notifyDataSetChanged();
                        ToastUtils.makeText(mContext, "删除成功");
                        if (dialog != null) dialog.dismiss();
                        // Deleting the last row shows the empty-list view.
                        if (adapter.getCount() <= 0) mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                        // Tells the list screen to reload so the deleted route disappears there
                        // too.
                        sendBroadcast(new Intent("NOTIFICATION_OF_COMMON_ADDRESS_REFRESH"));
                    }
                } else if (i == 0) {
                    RECommonRoute reCommonRoute = new Gson().fromJson(s, RECommonRoute.class);
                    // A response without a list leaves the rows unchanged and shows the server's
                    // codeDesc, or "加载失败" (load failed) when there is none.
                    if (reCommonRoute == null || reCommonRoute.getData() == null || reCommonRoute.getData().getList() == null) {
                        ToastUtils.makeText(mContext, new JSONObject(s).optString("codeDesc", "加载失败"));
                        return;
                    }
                    // Adapter and datalist are cleared and refilled together so their positions
                    // stay matched.
                    adapter.clear();
                    datalist.clear();
                    datalist.addAll(reCommonRoute.getData().getList());
                    LogUtils.e(TAG, "datalist ===== " + datalist.size());
                    adapter.addAll(datalist);
                    // The list screen reloads as well.
                    sendBroadcast(new Intent("NOTIFICATION_OF_COMMON_ADDRESS_REFRESH"));

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onDownloading(int i) {

        }
    });
    protected PromptDialog promptDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        unregisterReceiver(receiver);
    }

    /**
     * Confirm sends the delete for the row saved by onDeleteListener; cancel only closes the
     * dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_freight_negative:
                if (dialog != null) dialog.dismiss();
                break;
            case R.id.tv_dialog_freight_positive:
                delete(seletedPositino, seletedId);
                break;
        }
    }

    TextView tvPositive;
    TextView tvNegative;
    TextView tvMessage;

    private void showMyDialog() {
        // The dialog is built once and reused; later calls only reset its texts and colours and
        // show it again.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this).create();
            dialog.show();
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_freight_order_detail_call, null);
            dialog.setContentView(inflate);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            // The dialog is three quarters of the screen width; for example, a 1080 px screen
            // gives 810 px.
            params.width = getResources().getDisplayMetrics().widthPixels * 3 / 4;
            window.setAttributes(params);
            tvPositive = (TextView) inflate.findViewById(R.id.tv_dialog_freight_positive);
            tvNegative = (TextView) inflate.findViewById(R.id.tv_dialog_freight_negative);
            tvMessage = (TextView) inflate.findViewById(R.id.tv_dialog_freight_message);
            // Both buttons go to this activity's onClick, which tells them apart by view id.
            tvPositive.setOnClickListener(this);
            tvNegative.setOnClickListener(this);
        }
        tvPositive.setTextColor(Color.parseColor("#666666"));
        tvNegative.setTextColor(Color.parseColor("#666666"));
        tvMessage.setTextColor(Color.parseColor("#666666"));
        // The message asks whether to delete this common route, and the buttons read confirm and
        // cancel.
        tvMessage.setText("是否删除该常用路线？");
        tvPositive.setText("确定");
        tvNegative.setText("取消");
        dialog.show();
    }
}
