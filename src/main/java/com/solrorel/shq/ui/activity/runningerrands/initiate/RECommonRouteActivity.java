/*
 * Shows the user's saved routes as a paged list, and picking one returns its start and end details
 * to the calling screen. onResume and pull-to-refresh call refresh, which restarts at page 1,
 * while onLoadMore keeps the page counter and appends. loadData sends a GET tagged request id 0,
 * and onExecuteSSuccess merges the reply into dataList and rebuilds the adapter from it. dataList
 * is shared with the item click handler, which indexes it by position, and with the manage screen,
 * which receives it as a parcelable list.
 */
package com.solrorel.shq.ui.activity.runningerrands.initiate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.runningerrands.RECommonRouteAdapter;
import com.solrorel.shq.base.BaseStatusbarActivity;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.runningerrands.RECommonRoute;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.runningerrands.REConstants;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

//发起跑腿--常用路线列表
public class RECommonRouteActivity extends BaseStatusbarActivity implements CallBack, RecyclerRefreshLayout.SuperRefreshLayoutListener {

    TextView tvTitle;
    TextView tvRightText;
    RecyclerView mRecyclerView;
    RecyclerRefreshLayout mRecyclerRefreshLayout;

    private RECommonRouteAdapter adapter;

    /**
     * Next page to request; it starts at 1 and advances only after a non-empty page arrives.
     */
    private int pageNum = 1;    //页数

    /**
     * True for a refresh, so the next page replaces the list; false for load-more, so the page is
     * appended.
     */
    private boolean isClean = true; //是否清空，集合用

    /**
     * Source of truth for the shown rows; the adapter is always cleared and refilled from it, so
     * positions in the click handler match its indices.
     */
    private ArrayList<RECommonRoute.DataBean.ListBean> dataList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_re_commonroute;
    }

    @Override
    protected void initView() {
        super.initView(this);
        tvTitle.setText(getResources().getString(R.string.re_initiate_commonroute));
        tvRightText.setText(getResources().getString(R.string.re_initiate_administer));

        LinearLayoutManager mManager = new LinearLayoutManager(mContext);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mManager);
        adapter = new RECommonRouteAdapter(mContext);
        mRecyclerView.setAdapter(adapter);
        mRecyclerRefreshLayout.setSuperRefreshLayoutListener(this);
        mRecyclerRefreshLayout.setColorSchemeResources(R.color.red, R.color.orange,
                R.color.green, R.color.blue);
        dataList = new ArrayList<>();
        // Starts empty; rows appear only after the first reply from refresh.
        adapter.addAll(dataList);
        //item的点击事件
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i, long viewType) {
                try {
                    // Position i indexes dataList directly, which relies on the adapter holding
                    // the same rows in the same order.
                    RECommonRoute.DataBean.ListBean listBean = dataList.get(i);
                    Intent intent = new Intent();
                    intent.putExtra("initiateAddress", listBean.getStartLocation());
                    // Missing detailed addresses are sent as empty strings rather than null.
                    String initiateDetailsAddress = listBean.getStartDetailedAddr() == null ? "" : listBean.getStartDetailedAddr();
                    intent.putExtra("initiateDetailsAddress", initiateDetailsAddress);
                    intent.putExtra("initiateName", listBean.getShipper());
                    intent.putExtra("initiateMobile", listBean.getShipperPhone());
                    // Positions are "lng,lat" strings, so "116.4,39.9" gives a longitude of 116.4
                    // and a latitude of 39.9; a malformed value throws, is caught below, and
                    // leaves the screen open with no result set.
                    String[] str = listBean.getStartPosition().split(",");
                    intent.putExtra("initiateLng", Double.valueOf(str[0]));
                    intent.putExtra("initiateLat", Double.valueOf(str[1]));

                    intent.putExtra("chargeAddress", listBean.getEndLocation());
                    String chargeDetailsAddress = listBean.getEndetailedAddr() != null ? listBean.getEndetailedAddr() : "";
                    intent.putExtra("chargeDetailsAddress", chargeDetailsAddress);
                    intent.putExtra("chargeName", listBean.getReceiver());
                    intent.putExtra("chargeMobile", listBean.getReceiverPhone());
                    String[] str1 = listBean.getEndPosition().split(",");
                    intent.putExtra("chargeLng", Double.valueOf(str1[0]));
                    intent.putExtra("chargeLat", Double.valueOf(str1[1]));
                    // The caller reads the start and end extras under this result code.
                    setResult(REConstants.RESULTCODE_COMMONROUTE2PREVIOUSPAGE, intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means changes made in the add or manage screens show up on
        // return.
        promptDialog.showLoading(getResources().
                getString(R.string.re_initiate_loading));
        refresh();
    }

    @Override
    protected void initData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:  //返回
                finish();
                break;
            // Hands the current list to the manage screen, so it sees only the pages loaded so
            // far.
            case R.id.tv_right_text:    //管理
                Intent intent = new Intent(mContext, REAdministerAddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("datalist", dataList);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_re_commonroute_addcommonroute: //添加常用路线
                intent = new Intent(mContext, REAddCommonRouteActivity.class);
                intent.putExtras(new Bundle());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onExecuteFail(HttpInfo info) {
        try {
            promptDialog.dismiss();
            // Even on failure, load-more is re-enabled and the refresh indicator is stopped so the
            // list can be retried.
            mRecyclerRefreshLayout.setCanLoadMore(true);
            mRecyclerRefreshLayout.onComplete();
            int retCode = info.getRetCode();
            String retDetail = info.getRetDetail();
            LogUtils.e(TAG, "retCode == " + retCode + ", retDetail == " + retDetail);
            ToastUtils.makeText(mContext, getResources().getString(R.string.re_initiate_networkerror));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onExecuteSSuccess(HttpInfo info) {
        try {
            promptDialog.dismiss();
            int requestId = info.getRequestId();
            String retDetail = info.getRetDetail();
            LogUtils.e(TAG, "requestId == " + requestId + ", retDetail == " + retDetail);
            Gson gson = info.myGson();
            if (requestId == 0) {   //常用路线
                mRecyclerRefreshLayout.setCanLoadMore(true);
                mRecyclerRefreshLayout.onComplete();
                RECommonRoute commonRoute = gson.fromJson(retDetail, RECommonRoute.class);
                if (commonRoute.getCode() == 200) {

                    // A page number of 0 in the reply is treated as no routes: the list is
                    // emptied, the manage button is hidden and a toast is shown.
                    if (commonRoute.getData().getPageNo() == 0) {
                        dataList.clear();
                        dataList.addAll(commonRoute.getData().getList());
                        adapter.clear();
                        adapter.addAll(dataList);
                        tvRightText.setVisibility(View.GONE);
                        ToastUtils.makeText(mContext, "暂无常用地址");
                        return;
                    }

                    // Requesting past the page number in the reply stops paging without adding
                    // rows; for example pageNum 4 against a reply page of 3 marks the list as
                    // having no more.
                    if (pageNum > commonRoute.getData().getPageNo()) {
                        //没有更多
                        adapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                        return;
                    }

                    // Only a non-empty page advances pageNum, so an empty reply can be requested
                    // again later.
                    if (commonRoute.getData().getList().size() > 0) {
                        pageNum++;

                        if (isClean) {
                            dataList.clear();
                        }
                        dataList.addAll(commonRoute.getData().getList());
                        adapter.clear();
                        adapter.addAll(dataList);
                        tvRightText.setVisibility(View.VISIBLE);
                    } else {
                        // An empty page marks the end only when rows already exist; with no rows
                        // the footer is left unchanged.
                        if (dataList.size() > 0) {
                            adapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //加载数据
    private void loadData() {
        // Page size is fixed at 10 and pageNum is sent as the page number; the user's seq
        // identifies whose routes are returned.
        String url = "http://wl.errands.example:24881/users/findLine?seq=" + LoginUtil.getSeq(mContext) +
                "&pageNo=" + pageNum + "&pageSize=10";
        LogUtils.e(TAG, "url == " + url);
        HttpInfo info = HttpInfo.Builder()
                .setUrl(url)
                .setRequesParamsType(RequestType.GET_URL)
                .setRequestId(0)
                .setGson(getMyGson())
                .setRequestTag("commonrouteloaddate")
                .build();
        OkHttpUtil.Builder().build()
                .doAsync(info, this);
    }

    private void refresh() {
        // Resets paging so the reply replaces the list rather than appending to it.
        mRecyclerRefreshLayout.setOnLoading(true);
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
        // The footer state value depends on whether a refresh is still running; isClean is then
        // cleared so the next page is appended.
        adapter.setState(mRecyclerRefreshLayout.isRefreshing() ? 5 : 8, true);
        isClean = false;
        loadData();
    }

}
