/*
 * Shows the user's saved routes in a pull-to-refresh list, loaded ten at a time, and lets each row
 * be edited in REAddCommonRouteActivity or deleted on the server. Loads use request id 0 and
 * deletes use id 1; both responses land in onExecuteSSuccess, which branches on that id. pageNum,
 * isClean and datalist are shared by loadData, onLoadMore, refresh and the response handler.
 * Refresh resets to page one and replaces the list, while load more appends to it. A successful
 * edit or delete triggers refresh, so the list comes back from page one.
 */
package com.solrorel.shq.ui.activity.runningerrands.initiate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.runningerrands.REAdministerAddressAdapter;
import com.solrorel.shq.base.BaseStatusbarActivity;
import com.solrorel.shq.bean.runningerrands.RECommonRoute;
import com.solrorel.shq.bean.runningerrands.RESimpleBean;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.inters.runningerrands.REAdministerAddressInterface;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.widget.RecyclerRefreshLayout;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * Description 跑腿发起->管理地址
 */
public class REAdministerAddressActivity extends BaseStatusbarActivity implements CallBack,RecyclerRefreshLayout.SuperRefreshLayoutListener{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_refresh_layout)
    RecyclerRefreshLayout mRecyclerRefreshLayout;
    private REAdministerAddressAdapter adapter;

    /**
     * Local copy of the rows. The adapter is always cleared and refilled from it, so a row's
     * adapter position indexes it directly, which edit relies on.
     */
    private List<RECommonRoute.DataBean.ListBean> datalist;
    /**
     * Page number to request next; it starts at 1 and goes up only after a page arrives with rows.
     */
    private int pageNum = 1;
    /**
     * True when the next page should replace the list, as after refresh, and false when it should
     * append, as after load more.
     */
    private boolean isClean = true;
    /**
     * Request body for delete, holding only addrId.
     */
    private Map<String,Object> map = new HashMap<>();

    @Override
    protected void initView() {
        super.initView(this);
        tvTitle.setText(getResources().getString(R.string.re_initiate_managementaddress));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        //设置为垂直布局，这也是默认的
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerRefreshLayout.setSuperRefreshLayoutListener(this);
        mRecyclerRefreshLayout.setColorSchemeResources(R.color.red, R.color.orange, R.color.green, R.color.blue);

        //设置recyclerview的适配器
        adapter = new REAdministerAddressAdapter(mContext);
        // Row callbacks: edit opens the editor for that row, and delete posts the row's addrId.
        adapter.setInterface(new REAdministerAddressInterface() {
            @Override
            public void onEditListener(int position) {//编辑
                edit(position);
            }
            @Override
            public void onDeleteListener(String addrId,int position) {//删除
                map.clear();
                map.put("addrId",addrId);
                delete();
            }

        });
        mRecyclerView.setAdapter(adapter);
        datalist = new ArrayList<>();
        // The adapter starts empty; rows appear after the first load started in initData.
        adapter.addAll(datalist);
    }

    @Override
    protected void initData() {
        // The loading dialog is closed in both onExecuteSSuccess and onExecuteFail.
        promptDialog.showLoading(getResources().getString(R.string.re_initiate_loading));
        loadData();

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes are 9998: the request code edit() uses and the result
        // REAddCommonRouteActivity sets after a successful save. Leaving the editor without saving
        // therefore doesn't reload.
        if (requestCode == 9998 && resultCode == 9998){
            promptDialog.showLoading(getResources().getString(R.string.re_initiate_loading));
            refresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_re_administeraddress;
    }
    @Override
    public void onExecuteFail(HttpInfo info) {
        try {
            promptDialog.dismiss();
            int requestId = info.getRequestId();
            int retCode = info.getRetCode();
            String retDetail = info.getRetDetail();
            LogUtils.e(TAG, "retCode == "+retCode+", retDetail == "+retDetail);

            // A failed load re-enables load more and ends the refresh indicator so the list can be
            // pulled again; a failed delete only shows the toast.
            if(requestId == 0){
                mRecyclerRefreshLayout.setCanLoadMore(true);
                mRecyclerRefreshLayout.onComplete();
            }

            ToastUtils.makeText(mContext,getResources().getString(R.string.re_initiate_networkerror));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onExecuteSSuccess(HttpInfo info) {
        try {
            promptDialog.dismiss();

            int requestId = info.getRequestId();
            String retDetail = info.getRetDetail();
            LogUtils.e(TAG, "requestId == "+requestId+", retDetail == "+retDetail);

            Gson mGson = info.myGson();

            if(requestId == 0){//加载数据
                mRecyclerRefreshLayout.setCanLoadMore(true);
                mRecyclerRefreshLayout.onComplete();
                RECommonRoute mbean = mGson.fromJson(retDetail,RECommonRoute.class);
                if(mbean.getCode() == 200){
                    // A server pageNo of 0 replaces the whole list without changing pageNum.
                    if(mbean.getData().getPageNo() == 0){//第一页
                        datalist.clear();
                        datalist.addAll(mbean.getData().getList());
                        adapter.clear();
                        adapter.addAll(datalist);
                    }else{//非第一页
                        // Trace: refresh asks for page 1, and a reply with pageNo 1 and rows moves
                        // pageNum to 2 and replaces the list, because isClean is true. Load more
                        // then asks for page 2. If the reply's pageNo is 1, then 2 > 1 marks no
                        // more rows; if it is 2 with rows, they are appended and pageNum becomes
                        // 3.
                        if (pageNum > mbean.getData().getPageNo()) {
                            adapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                            return;
                        }
                        if (mbean.getData().getList().size() > 0) {
                            pageNum = pageNum + 1;
                            if(isClean){
                                datalist.clear();
                            }
                            datalist.addAll(mbean.getData().getList());
                            adapter.clear();
                            adapter.addAll(datalist);
                        } else {
                            // An empty page marks no more rows only when rows are already shown,
                            // so an empty first load sets no such state.
                            if (datalist.size() > 0) {
                                adapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                            }
                        }
                    }
                }
            }else if(requestId == 1){//删除
                RESimpleBean tb = mGson.fromJson(retDetail,RESimpleBean.class);
                // After a successful delete, the list is reloaded from page one rather than the
                // row being removed locally.
                if(tb.getCode() == 200){
                    ToastUtils.makeText(mContext,"删除成功");
                    promptDialog.showLoading(getResources().getString(R.string.re_initiate_loading));
                    refresh();
                }else{
                    ToastUtils.makeText(mContext,"删除失败");
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRefreshing() {
        refresh();
    }

    @Override
    public void onLoadMore() {
        // The adapter state chosen depends on whether a refresh is still running, and isClean
        // false makes the reply append to datalist.
        adapter.setState(mRecyclerRefreshLayout.isRefreshing() ? 5 : 8, true);
        isClean = false;
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Requests page pageNum with ten rows for the logged-in user's seq as a GET; the reply
        // comes back with request id 0.
        String url = "http://errands.example:24881/users/findLine?seq="
                +LoginUtil.getSeq(mContext)+ "&pageNo="
                +pageNum + "&pageSize=10";

        LogUtils.e(TAG,"url == "+url);
        HttpInfo info = HttpInfo.Builder()
                .setUrl(url)
                .setRequesParamsType(RequestType.GET_URL)
                .setRequestId(0)
                .setGson(getMyGson())
                .setRequestTag("administeraddressloaddate")
                .build();
        OkHttpUtil.Builder()
                .build()
                .doAsync(info, REAdministerAddressActivity.this);
    }

    /**
     * 编辑
     */
    private void edit(int position){
        Intent in = new Intent(mContext,REAddCommonRouteActivity.class);
        Bundle b = new Bundle();
        // REAddCommonRouteActivity reads this "dataBean" parcelable in initBundle to open in edit
        // mode.
        b.putParcelable("dataBean",datalist.get(position));
        in.putExtras(b);
        startActivityForResult(in,9998);
    }

    /**
     * 删除
     */
    private void delete(){
        // Sends the addrId that the row callback put in map; the reply comes back with request id
        // 1.
        promptDialog.showLoading("正在删除...");
        String url = "http://errands.example:24881/users/deleteLine";

        LogUtils.e(TAG,"url == "+url);
        LogUtils.e(TAG,"map == "+map.toString());
        HttpInfo info = HttpInfo.Builder()
                .setUrl(url)
                .setRequesParamsType(RequestType.POST_JSON)
                .setRequestId(1)
                .setGson(getMyGson())
                .addParamJson(getMyGson().toJson(map))
                .setRequestTag("administeraddressdetele")
                .build();
        OkHttpUtil.Builder()
                .build()
                .doAsync(info, REAdministerAddressActivity.this);
    }

    private void refresh(){
        // Resets paging so the next reply replaces the list starting from page one.
        mRecyclerRefreshLayout.setOnLoading(true);
        pageNum = 1;
        isClean = true;
        loadData();
    }
}
