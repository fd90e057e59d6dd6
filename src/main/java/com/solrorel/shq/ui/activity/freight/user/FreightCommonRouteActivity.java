/*
 * Shows the user's saved freight routes in a pull-to-refresh list loaded from the findLine
 * endpoint, and opens the management and add screens. initView builds the adapter and registers a
 * receiver. initData and each broadcast reload with a loading dialog, while pull and load-more
 * reload silently. Every request uses id 0 and is answered by the shared handler, which rewrites
 * datalist and pushes it to the adapter. When the type extra is not "0", tapping a route returns
 * it to the caller and closes the screen.
 */
package com.solrorel.shq.ui.activity.freight.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.freight.FreightCommonRouteAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.runningerrands.RECommonRoute;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.FullyLinearLayoutManager;
import com.solrorel.shq.widget.RecyclerRefreshLayout;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

public class FreightCommonRouteActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerRefreshLayout.SuperRefreshLayoutListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.ll_freight_add_common_route)
    LinearLayout llFreightAddCommonRoute;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.mErrorLoadingView)
    ErrorLoadingView mErrorLoadingView;
    @BindView(R.id.rrl_freight_commonroute)
    RecyclerRefreshLayout rrlFreightCommonroute;
    private String TAG = "FreightCommonRouteManagerActivity";
    private FreightCommonRouteAdapter adapter;
    /**
     * Launch mode read from the "type" extra; any value other than "0", including a missing extra,
     * makes rows selectable as a result.
     */
    private String type;
    private InnerBroadcastReceiver receiver;
    /**
     * Number of rows requested: starts at 10, is reset to 10 on refresh and is raised by 10 on
     * each load-more, so it is never below 10.
     */
    private int pageSize = 10;
    /**
     * Page number sent with every request; no shown code changes it, so each request starts from
     * the first page.
     */
    private int pageNo = 1;
    /**
     * Rows currently shown; replaced on each successful load and handed to the manager screen, or
     * to the caller when a row is selected.
     */
    private List<RECommonRoute.DataBean.ListBean> datalist = new ArrayList<>();
    /**
     * Row count reported by the server, compared with datalist's size to stop load-more.
     */
    private int total;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_fright_common_route;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        tvTitle.setText("常用路线");
        // The loading dialog must exist before any load, because getCoomonRouteData and the
        // handler both use it.
        promptDialog = new PromptDialog(this);
        mRecyclerview.setLayoutManager(new FullyLinearLayoutManager(mContext, FullyLinearLayoutManager.VERTICAL, false));
        rrlFreightCommonroute.setColorSchemeResources(R.color.red, R.color.orange, R.color.green, R.color.blue);
        adapter = new FreightCommonRouteAdapter(mContext, type);
        System.out.println("-------------" + type);
        if (!"0".equals(type)) {
            System.out.println("-------------" + type);

            adapter.setItemClickListener(new FreightCommonRouteAdapter.MyItemClickListener() {
                @Override
                public void onItemClick(final View view, final int position) {
                    try {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // The whole route bean goes back to the caller as a Parcelable, and both
                        // detailed addresses are also sent as strings, with a null address
                        // becoming an empty string.
                        bundle.putParcelable("commonRouteBean", datalist.get(position));
                        LogUtils.e(TAG, "datalist.get(position) == " + datalist.get(position));
                        intent.putExtras(bundle);
                        intent.putExtra("startDetailedAddr", datalist.get(position).getStartDetailedAddr() == null ? "" : datalist.get(position).getStartDetailedAddr().toString());
                        intent.putExtra("endetailedAddr", datalist.get(position).getEndetailedAddr() == null ? "" : datalist.get(position).getEndetailedAddr().toString());
                        // RESULT_OK followed by finish hands the chosen route back to the activity
                        // that started this one for a result.
                        setResult(RESULT_OK, intent);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        mRecyclerview.setAdapter(adapter);
        // The list is still empty here; rows arrive with the first response.
        adapter.addAll(datalist);
        rrlFreightCommonroute.setSuperRefreshLayoutListener(this);
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        register();
    }

    @Override
    protected void initData() {
        getCoomonRouteData(true);

    }

    private void register() {
        IntentFilter filter = new IntentFilter();
        receiver = new InnerBroadcastReceiver();
        // The manager screen sends NOTIFICATION_OF_COMMON_ADDRESS_REFRESH after a delete or a
        // reload; either action reloads this list with the loading dialog.
        filter.addAction("REFRESH_THE_LIST_OF_COMMONLY_USED_ADDRESSES");
        filter.addAction("NOTIFICATION_OF_COMMON_ADDRESS_REFRESH");
        registerReceiver(receiver, filter);
    }


    /**
     * Left empty; pull-to-refresh arrives through onRefreshing of the listener set in initView.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onRefreshing() {
        // Refreshing goes back to a single page of 10 rows and reloads without the loading dialog.
        pageSize = 10;
        getCoomonRouteData(false);
    }

    @Override
    public void onLoadMore() {
        // Load-more asks again for page 1 with a larger size instead of the next page: after two
        // load-mores pageSize is 30, and the 30 rows returned replace the whole list.
        pageSize += 10;
        getCoomonRouteData(false);
    }

    /**
     * 接收广播（通知 该页面刷新数据）
     */
    class InnerBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            getCoomonRouteData(true);
        }
    }

    /**
     * 获取常用路线数据
     */
    private void getCoomonRouteData(boolean isLoading) {
        // Only the first load and broadcast reloads pass true; pull and load-more pass false.
        if (isLoading) {
            promptDialog.showLoading("加载中...");
        }
        // The seq value from LoginUtil, pageNo and pageSize go into the query string.
        String url = String.format("%s/users/findLine?seq=%s&pageNo=%s&pageSize=%s",
                "http://freight.example:24881", LoginUtil.getSeq(mContext), pageNo, pageSize);
        Log.e("tag", "action----------------------获取常用地址数据");
        Log.e("tag", "url=" + url);
        // Request id 0 tells the shared handler that this is a route-list response.
        OkhttpHelper.getInstance().doGetRequest(0, url, handler);

    }

    /**
     * Shared callback for every request from this screen; both failure paths close the loading
     * dialog and show a network-error toast.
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
            // Only request id 0 is issued here, so other ids are ignored.
            if (i == 0) {
                try {
                    // The dialog is closed before parsing, so a malformed response, caught below,
                    // cannot leave it showing.
                    promptDialog.dismiss();
                    RECommonRoute reCommonRoute = new Gson().fromJson(s, RECommonRoute.class);
                    if (reCommonRoute.getCode() == 200) {
                        // An empty or missing list clears the rows, hides the manage button and
                        // shows the empty-list view.
                        if (reCommonRoute.getData().getList() == null || reCommonRoute.getData().getList().size() <= 0) {
                            rrlFreightCommonroute.onComplete();
                            datalist.clear();
                            adapter.addAlls(datalist);
                            tvRightText.setVisibility(View.GONE);
                            mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                        } else {
                            rrlFreightCommonroute.onComplete();
                            total = reCommonRoute.getData().getTotal();
                            LogUtils.e(TAG, "total ======" + total);
                            tvRightText.setText("管理");
                            tvRightText.setVisibility(View.VISIBLE);
                            mErrorLoadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                            // pageSize is never below 10, so the list is always cleared and
                            // rebuilt from the full response rather than appended to.
                            if (pageSize >= 10) {
                                datalist.clear();
                            }
                            datalist.addAll(reCommonRoute.getData().getList());
                            adapter.addAlls(datalist);

                            LogUtils.e(TAG, "datalist ======" + datalist.size());
                            // Once every row the server reports is shown, load-more stops. For
                            // example, total 25 with pageSize 30 returns 25 rows, and 25 >= 25
                            // sets STATE_NO_MORE.
                            if (datalist.size() >= total) {
                                adapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                            }
                        }
                    } else {
                        // A code other than 200 also hides the manage button and shows the
                        // empty-list view.
                        tvRightText.setVisibility(View.GONE);
                        mErrorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onDownloading(int i) {

        }
    });

    @OnClick({R.id.tv_right_text, R.id.ll_freight_add_common_route,R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_freight_add_common_route:
                // Opens the add screen; this list reloads only when a refresh broadcast arrives.
                startActivity(new Intent(this, FreightAddCommonRouteActivity.class));
                break;
            case R.id.tv_right_text:
                Intent intent = new Intent(mContext, FreightCommonRouteManagerActivity.class);
                Bundle bundle = new Bundle();
                LogUtils.e(TAG, "dataList == " + datalist.size());
                // The cast holds because datalist is created as an ArrayList; the manager screen
                // reads the rows back under the same "datalist" key.
                bundle.putParcelableArrayList("datalist", (ArrayList<? extends Parcelable>) datalist);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    protected PromptDialog promptDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }
}
