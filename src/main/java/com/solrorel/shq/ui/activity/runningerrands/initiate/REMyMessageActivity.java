/*
 * Lists the user's message notices page by page in a swipe-menu list with pull-to-refresh and
 * load-more, and lets an item be deleted. All network results come to onExecuteSSuccess or
 * onExecuteFail and are split by request id: 0 for a list page from loadData, 1 for a delete from
 * delete. pageNum and isClean carry the paging state between calls. refresh resets them so the
 * next page replaces the list, while load-more sets isClean to false so the page is appended. A
 * successful delete starts a refresh, so the list is fetched again from page one.
 */
package com.solrorel.shq.ui.activity.runningerrands.initiate;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.runningerrands.REMyMessageAdapter;
import com.solrorel.shq.base.BaseStatusbarActivity;
import com.solrorel.shq.bean.runningerrands.REMyMessage;
import com.solrorel.shq.bean.runningerrands.RESimpleBean;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.inters.runningerrands.REMyMessageInterface;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.widget.FullyLinearLayoutManager;
import com.solrorel.shq.widget.RecyclerRefreshLayout;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.tubb.smrv.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class REMyMessageActivity extends BaseStatusbarActivity implements CallBack,RecyclerRefreshLayout.SuperRefreshLayoutListener{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.swipeMenuRecyclerView)
    SwipeMenuRecyclerView mSwipeMenuRecyclerView;
    @BindView(R.id.recyclerRefreshLayout)
    RecyclerRefreshLayout mRecyclerRefreshLayout;

    /**
     * Picks msgType in loadData: 0 sends 1001, and any other value sends 3001.
     */
    private int type;
    private REMyMessageAdapter adapter;
    /**
     * Next page to request; it is raised only after a page with entries arrives.
     */
    private int pageNum = 1;
    /**
     * When true, the next non-empty page replaces datalist instead of being appended to it.
     */
    private boolean isClean = true;
    /**
     * Full list on screen; after each page the adapter is cleared and refilled from it.
     */
    private List<REMyMessage.DataBean.ListBean> datalist;
    /**
     * Body of the delete request; it is cleared and refilled on each delete, so it only holds the
     * latest msgId.
     */
    private Map<String,Object> map = new HashMap<>();

    @Override
    public boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_re_mymessage;
    }

    @Override
    protected void initView() {
        super.initView(this);
        tvTitle.setText("我的消息");
        mSwipeMenuRecyclerView.setLayoutManager(new FullyLinearLayoutManager(mContext, FullyLinearLayoutManager.VERTICAL, false));
        mRecyclerRefreshLayout.setSuperRefreshLayoutListener(this);
        mRecyclerRefreshLayout.setColorSchemeResources(R.color.red, R.color.orange, R.color.green, R.color.blue);
        adapter = new REMyMessageAdapter(mContext);
        adapter.setInterface(new REMyMessageInterface() {
            @Override
            public void onDeleteListener(String msgId) {
                map.clear();
                // Status 2 and msgId are serialised to JSON as the readMsg POST body.
                map.put("status",2);
                map.put("msgId",msgId);
                delete();
            }
        });
        mSwipeMenuRecyclerView.setAdapter(adapter);
        datalist = new ArrayList<>();
        adapter.addAll(datalist);
    }

    @Override
    protected void initData() {
        promptDialog.showLoading("加载中...");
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
    public void onExecuteFail(HttpInfo httpInfo) {
        try {
            promptDialog.dismiss();
            int requestId = httpInfo.getRequestId();
            int retCode = httpInfo.getRetCode();
            String retDetail = httpInfo.getRetDetail();
            LogUtils.e(TAG, "retCode == " + retCode + ", retDetail == " + retDetail);
            if (requestId == 0) {
                // On a failed list request the refresh indicator is stopped and load-more is
                // enabled again so the user can retry; both request kinds show the network-error
                // toast.
                mRecyclerRefreshLayout.setCanLoadMore(true);
                mRecyclerRefreshLayout.onComplete();
            }
            ToastUtils.makeText(mContext, getResources().getString(R.string.re_initiate_networkerror));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onExecuteSSuccess(HttpInfo httpInfo) {
        try {
            promptDialog.dismiss();
            int requestId = httpInfo.getRequestId();
            String retDetail = httpInfo.getRetDetail();
            LogUtils.e(TAG, "requestId == " + requestId + ", retDetail == " + retDetail);
            Gson gson = httpInfo.myGson();
            if (requestId == 0) {
                mRecyclerRefreshLayout.setCanLoadMore(true);
                mRecyclerRefreshLayout.onComplete();
                REMyMessage bean = gson.fromJson(retDetail, REMyMessage.class);
                if (bean.getCode() == 200) {
                    // A response pageNo of 0 is treated as having no messages: the list is
                    // replaced with whatever came back and a toast is shown.
                    if (bean.getData().getPageNo() == 0){//没有数据
                        datalist.clear();
                        datalist.addAll(bean.getData().getList());
                        adapter.clear();
                        adapter.addAll(datalist);
                        ToastUtils.makeText(mContext, "暂无消息");
                        return;
                    }else if (pageNum > bean.getData().getPageNo()){
                        adapter.setState(BaseRecyclerAdapter.STATE_NO_MORE,true);
                        return;
                    }else {//加载更多
                        if (bean.getData().getList().size() > 0) {//有下一页数据
                            // For example, after a refresh pageNum is 1; a page with 10 entries
                            // raises it to 2 and, because isClean is true, replaces the list; a
                            // following load-more appends page 2 and raises it to 3.
                            pageNum++;
                            if (isClean){
                                datalist.clear();
                            }
                            datalist.addAll(bean.getData().getList());
                            adapter.clear();
                            adapter.addAll(datalist);
                        } else {   //没有下一页数据
                            // An empty page shows the no-more state only when something is already
                            // listed.
                            if (datalist.size() > 0) {
                                adapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                            }
                        }
                    }
                }
            }else if (requestId == 1){
                RESimpleBean bean = gson.fromJson(retDetail, RESimpleBean.class);
                // Other codes show nothing beyond the dismissed dialog; a successful delete
                // reloads the list from page 1.
                if (bean.getCode() == 200){
                    ToastUtils.makeText(mContext,"删除成功");
                    promptDialog.showLoading("加载中...");
                    refresh();
                }
            }
        }catch (Exception e){
            // Any parse or lookup error is printed and dropped, and the loading dialog has already
            // been dismissed by then.
            e.printStackTrace();
        }

    }

    private void loadData() {
        String msgType = "";
        if (type == 0) {
            msgType = "1001";
        } else {
            msgType = "3001";
        }
        // The login seq, msgType and pageNum go in the query string, and each page holds 10
        // entries.
        String url = "http://api.service.example:24881/users/findMsgNotices?seq="+ LoginUtil.getSeq(mContext)+"&msgType=" + msgType + "&pageNo=" + pageNum + "&pageSize=10";
        LogUtils.e(TAG, "url == " + url);
        // Request id 0 sends the answer to the list branch of both callbacks.
        HttpInfo info = HttpInfo.Builder().setUrl(url)
                .setRequesParamsType(RequestType.GET_URL)
                .setRequestId(0).setGson(getMyGson())
                .setRequestTag("mymessageloaddate").build();
        OkHttpUtil.Builder().build().doAsync(info, this);
    }

    private void delete(){
        promptDialog.showLoading("正在删除...");
        String url = "http://api.service.example:24881/users/readMsg";
        LogUtils.e(TAG, "url == " + url);
        LogUtils.e(TAG,"map == " + map.toString());
        // Request id 1 sends the answer to the delete branch; map must be filled before this call
        // because it becomes the body.
        HttpInfo info = HttpInfo.Builder()
                .setUrl(url)
                .setRequesParamsType(RequestType.POST_JSON)
                .setRequestId(1).setGson(getMyGson())
                .addParamJson(getMyGson().toJson(map))
                .setRequestTag("mymessagedetele").build();
        OkHttpUtil.Builder().build().doAsync(info, this);
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Resets paging so the next successful page replaces the whole list.
        mRecyclerRefreshLayout.setOnLoading(true);
        pageNum = 1;
        isClean = true;
        loadData();
    }

    @Override
    public void onRefreshing() {
        refresh();
        //加载网络数据
    }

    @Override
    public void onLoadMore() {
        // Sets one of two adapter states depending on whether a pull-to-refresh is running, then
        // requests pageNum with isClean false so the page is appended.
        adapter.setState(mRecyclerRefreshLayout.isRefreshing() ? 5 : 8, true);
        isClean = false;
        loadData();
    }
}
