/*
 * Shows a paged, pull-to-refresh list of evaluations fetched over HTTP, with the query chosen by a
 * type read from the fragment arguments. Becoming visible and pull-to-refresh call getData(0) to
 * reload page one, while load-more calls getData(1) after a short delay. getData hands its
 * requestType to getHttpInfo, and onExecuteSSuccess handles only request ids 0 and 1, clearing the
 * adapter for 0 before appending. pageNum and totalPage are shared state: pageNum advances only
 * after a non-empty page, and onLoadMore compares it with totalPage to decide whether to stop.
 */
package com.solrorel.shq.ui.fragment.runningerrands.snatch;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.runningerrands.snacht.ReSnachtEvaluateAdapater;
import com.solrorel.shq.base.BaseLazyFragment;
import com.solrorel.shq.bean.runningerrands.ReSnachtEvaluateBean;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.utils.DividerItemDecoration;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.widget.RecyclerRefreshLayout;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;

import java.util.List;

import butterknife.BindView;

public class ReSnachtEvaluateFragment extends BaseLazyFragment implements CallBack,RecyclerRefreshLayout.SuperRefreshLayoutListener {
    public static final int TYPE_ONE=1;
    public static final int TYPE_TWO=2;
    /**
     * Stays 0 when the bundle is null or lacks "type", in which case neither branch in getData
     * assigns url.
     */
    private int type;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.mRecyclerRefreshLayout)
    RecyclerRefreshLayout mRecyclerRefreshLayout;
    private ReSnachtEvaluateAdapater mAdapater;
    private int totalPage;
    private String url="";
    private int pageNum = 1;
    private int pageSize = 10;
    @Override
    public void initBundle(Bundle bundle) {
        if(bundle!=null){
            type=bundle.getInt("type");
        }
        super.initBundle(bundle);
    }

    @Override
    protected void initView(View view) {
        UIHelper.recyclerRefresh(mRecyclerRefreshLayout);
        mRecyclerRefreshLayout.setSuperRefreshLayoutListener(this);


        DividerItemDecoration did = new DividerItemDecoration(mContext, 0, 20, getResources().getColor(R.color.re_main_background));
        recyclerview.addItemDecoration(did);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);

        mAdapater = new ReSnachtEvaluateAdapater(mContext);
        recyclerview.setAdapter(mAdapater);



    }

    @Override
    protected void initData() {
        super.initData();
    }
    @Override
    public void onFirstUserVisible() {
        getData(0);

    }

    @Override
    public void onUserVisible() {
        getData(0);
    }

    // requestType 0 reloads from the first page, 1 loads the next page
    private void getData(int requestType) {
        // Resetting pageNum makes a reload start again at page 1, whatever pages were loaded
        // before.
        if (requestType==0) {
            pageNum =1;
        }
        // TYPE_TWO builds the same query with an added score=5 filter; both use the current
        // pageNum and pageSize.
        if(TYPE_ONE==type){
        url = "http://api.example:24881/user/evaluateList?seq=" +  LoginUtil.getSeq(mContext) + "&pageNo="+pageNum+"&pageSize="+pageSize;
        }else if(TYPE_TWO==type){
            url = "http://api.example:24881/user/evaluateList?seq=" +  LoginUtil.getSeq(mContext) + "&score=5"+"&pageNo="+pageNum+"&pageSize="+pageSize;
        }
        HttpInfo.Builder builder = getHttpInfo(requestType, url, RequestType.GET_URL);
        HttpInfo build = builder.setRequestTag(this).build();
        OkHttpUtil.Builder().build().doAsync(build, this);
    }

    @Override
    public void onExecuteFail(HttpInfo info) {
        mRecyclerRefreshLayout.onComplete();
        // pageNum is not advanced on failure, so the next load-more asks for the same page again.
        mAdapater.setState(BaseRecyclerAdapter.STATE_LOAD_ERROR, true);
    }

    @Override
    public void onExecuteSSuccess(HttpInfo info) {
        Gson gson = info.myGson();
        String mRetDetail = info.getRetDetail();
        int requestId = info.getRequestId();
        mRecyclerRefreshLayout.onComplete();
        // Load-more is re-enabled on every successful response, even before the body is checked.
        mRecyclerRefreshLayout.setCanLoadMore(true);
        if (requestId == 0 || requestId == 1) {
            ReSnachtEvaluateBean mReSnachtEvaluateBean =
                    gson.fromJson(mRetDetail, ReSnachtEvaluateBean.class);
            if (200==mReSnachtEvaluateBean.getCode()) {
                ReSnachtEvaluateBean.DataBeanX dataBeanX=mReSnachtEvaluateBean.getData();
                int total = dataBeanX.getTotal();
                List<ReSnachtEvaluateBean.DataBeanX.DataBean> errands = dataBeanX.getData();
                // An empty page clears the list only on a reload, so earlier rows stay when a
                // load-more comes back empty.
                if (errands == null || errands.size() == 0) {
                    if (requestId == 0) {
                        mAdapater.clear();
                    }
                    mAdapater.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                } else {
                    // pageNum moves to the next page only here, e.g. from 1 to 2 after the first
                    // page arrives.
                    pageNum++;
                    // With total 25 and pageSize 10 this gives 3; with total 20 it also gives 3.
                    totalPage = (total / pageSize) + 1;
                    if (requestId == 0) {
                        mAdapater.clear();
                    }
                    mAdapater.addAll(errands);
                    // The literal 10 equals pageSize, so a page shorter than that selects state 1
                    // and a full page state 2.
                    mAdapater.setState(errands.size() < 10 ? 1 :
                            2, true);

                }
            } else {
                mAdapater.setState(BaseRecyclerAdapter.STATE_LOAD_ERROR, true);
            }
        }
    }

    @Override
    public void onRefreshing() {
        mRecyclerRefreshLayout.setOnLoading(true);
        getData(0);
    }

    @Override
    public void onLoadMore() {
        // Continuing the total 25 example, after three pages pageNum is 4, which exceeds totalPage
        // 3, so loading stops.
        if (totalPage < pageNum) {
            // Posting runs the state change and onComplete on the view's message queue rather than
            // inside the listener call.
            recyclerview.post(new Runnable() {
                @Override
                public void run() {
                    mAdapater.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                    mRecyclerRefreshLayout.onComplete();
                }
            });
        } else {
            // The 300 ms delay runs before the next page is requested; the state set depends on
            // whether a refresh is in progress.
            recyclerview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAdapater.setState(mRecyclerRefreshLayout.isRefreshing() ?
                            5 : 8, true);
                    getData(1);
                }
            }, 300);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_re_snacht_evaluate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
