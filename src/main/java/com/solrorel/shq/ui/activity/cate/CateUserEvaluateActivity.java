/*
 * Shows the user's evaluations as a paged list fetched by GET from a comment service, with the
 * user's seq at the end of the URL. getData sends requestType 0 for a fresh load (first load,
 * pull-to-refresh, or retry from the error view) and 1 for loading more. The shared
 * ResponseHandler callback uses that type to decide whether to clear the adapter and how to report
 * an empty page. The page field is shared by all requests: it is reset to 1 for type 0 and
 * advanced after each successful response.
 */
package com.solrorel.shq.ui.activity.cate;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.cate.CateUserEvaluateAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.cate.CateUserEvaluateDataBean;
import com.solrorel.shq.bean.cate.CateUserEvaluateRootBean;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

import java.util.List;

public class CateUserEvaluateActivity extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener {

    @java.lang.Override
    protected int getLayoutId() {
        return R.layout.activity_cate_user_evaluate;
    }

    RecyclerView recyclerview;
    RecyclerRefreshLayout mRefreshLayout;
    ErrorLoadingView errorLoadingView;
    TextView tv_title;
    private CateUserEvaluateAdapter evaluateAdapter;
    /**
     * This is the page number placed in the request URL; requests start from 1.
     */
    private int page = 1;



    @Override
    protected void initView() {
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        mRefreshLayout = (RecyclerRefreshLayout) findViewById(R.id.recyclerrefreshlayout);
        errorLoadingView = (ErrorLoadingView) findViewById(R.id.errorloadingview);
        tv_title = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(this::onViewClicked);
        try {
            tv_title.setText("我的评价");
            UIHelper.recyclerRefresh(mRefreshLayout);
            mRefreshLayout.setSuperRefreshLayoutListener(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            recyclerview.setLayoutManager(layoutManager);
            recyclerview.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
            evaluateAdapter = new CateUserEvaluateAdapter(mContext);
            recyclerview.setAdapter(evaluateAdapter);
            mRefreshLayout.setOnLoading(true);
            // Retry from the error view starts again from page 1.
            errorLoadingView.setErrorLoadingCallBack(new ErrorLoadingView.ErrorLoadingCallBack() {
                @Override
                public void OnClickListener() {
                    getData(0);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // The loading dialog stays up until the first response; both failure callbacks and the
        // success callback dismiss it.
        promptDialog.showLoading("数据加载中");
        getData(0);
    }
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestType, String errorMsg) {
            try {
                promptDialog.dismiss();
                mRefreshLayout.onComplete();
                mRefreshLayout.setCanLoadMore(true);
                errorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int requestType, String errorMsg) {
            try {
                promptDialog.dismiss();
                mRefreshLayout.onComplete();
                mRefreshLayout.setCanLoadMore(true);
                errorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteSSuccess(int requestType, String json) {
            try {
                // Only request types 0 and 1 are handled; a response with any other type is
                // ignored.
                if (requestType == 0||requestType==1) {
                    try {
                        // The list is cleared before the JSON is parsed, so a refresh that returns
                        // a bad status leaves an empty list behind the error view.
                        if (requestType == 0) {
                            evaluateAdapter.clear();
                        }
                        // page is advanced before the status and data checks. A refresh requests
                        // page 1 and leaves page at 2, so the next load-more asks for page 2.
                        page += 1;
                        promptDialog.dismiss();
                        errorLoadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                        mRefreshLayout.setCanLoadMore(true);
                        mRefreshLayout.onComplete();
                        CateUserEvaluateRootBean userEvaluateBean = new Gson().fromJson(json, CateUserEvaluateRootBean.class);
                        if (userEvaluateBean.getStatus() == 200) {
                            List<CateUserEvaluateDataBean> data = userEvaluateBean.getData();
                            // An empty page on a fresh load shows the empty-list message. On
                            // load-more it marks the adapter STATE_NO_MORE and keeps the items
                            // already shown.
                            if (data==null||data.size()==0){   //已经是最后一页
                                if (requestType ==0){
                                    errorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                                }else {
                                 evaluateAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE,true);
                                }
                                return;
                            }
                            evaluateAdapter.addAll(data);
                            // State 2 is set when the page holds at least ten items and 1 for a
                            // shorter page.
                            evaluateAdapter.setState(data.size() >= 10 ? 2 : 1, true);
                        } else {
                            errorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDownloading(int progress) {

        }
    });

    /**
     * requestType 0 resets page to 1 before the URL is built. The type is handed to OkhttpHelper
     * along with the handler, and the success callback branches on 0 or 1.
     */
    private void getData(int requestType) {
        try {
            if (requestType == 0) {
                page = 1;
            }
            String url = "http://cy.app.example:5202/services/goods/getComment/1/10/" + page + "/" + LoginUtil.getSeq(mContext);
            OkhttpHelper.getInstance().doGetRequest(requestType, url, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefreshing() {
        mRefreshLayout.setOnLoading(true);
        getData(0);
    }

    @Override
    public void onLoadMore() {
        // The adapter state is set to 5 while a refresh is still running and 8 otherwise; then
        // page loading continues with type 1.
        evaluateAdapter.setState(mRefreshLayout.isRefreshing() ? 5 : 8, true);
        getData(1);
    }

    @Override
    protected void onDestroy() {
        handler.setmCallback(handler);
        super.onDestroy();
    }
}
