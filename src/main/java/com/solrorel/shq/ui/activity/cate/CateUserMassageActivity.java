/*
 * Lists the user's messages page by page from a message service, addressed by seq, page number and
 * a page size of 10. getdata sends request id 0 for the first load and pull-to-refresh, and 1 for
 * load-more. onExecuteSSuccess parses the reply, clears the adapter only for id 0 and advances
 * pageNum only when a page has items. seq is read once in initView, which has to run before
 * initData sends the first request.
 */
package com.solrorel.shq.ui.activity.cate;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.adapter.cate.CateUserMassageAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.cate.CateUserMassageBean;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

import java.util.List;

public class CateUserMassageActivity extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener, CallBack {


    RelativeLayout rlTitle;
    ImageView ivBack;
    RecyclerView recyclerview;
    RecyclerRefreshLayout recyclerrefreshlayout;
    ErrorLoadingView errorloadingview;
    TextView tvTitle;


    private CateUserMassageAdapter massageAdapter;
    /**
     * This goes into the URL as the page size, but the full-page check in onExecuteSSuccess
     * compares against a literal 10, not this field.
     */
    private int pageSise =10;
    /**
     * This is the next page to request; getdata(0) resets it to 1.
     */
    private int pageNum = 1;

    private String seq;




    @Override
    protected void initView() {
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerrefreshlayout = (RecyclerRefreshLayout) findViewById(R.id.recyclerrefreshlayout);
        errorloadingview = (ErrorLoadingView) findViewById(R.id.errorloadingview);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivBack.setOnClickListener(v -> onViewClicked());
        tvTitle.setText("消息列表");
        seq = LoginUtil.getSeq(mContext);
        UIHelper.recyclerRefresh(recyclerrefreshlayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        massageAdapter = new CateUserMassageAdapter(mContext);
        recyclerview.setAdapter(massageAdapter);
        recyclerrefreshlayout.setSuperRefreshLayoutListener(this);
    }

    @Override
    protected void initData() {
        getdata(0);
    }

    private void getdata(int requestType){
        if (requestType==0){
            pageNum =1;
        }

        // requestType doubles as the request id that onExecuteSSuccess reads back with
        // getRequestId.
        HttpInfo httpInfo = getHttpInfo(requestType, "http://cy.app.example:5204/services/messages/loadMessage/"+seq+"/"+pageNum+"/"+pageSise, RequestType.GET_URL).setRequestTag("message").build();
        OkHttpUtil.Builder().build().doAsync(httpInfo,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_massage;
    }


    public void onViewClicked() {
        finish();
    }


    @Override
    public void onRefreshing() {
        recyclerrefreshlayout.setOnLoading(true);
        getdata(0);
    }

    @Override
    public void onLoadMore() {
        // The adapter state is set to 5 while a refresh is running and 8 otherwise, before the
        // next page is requested with id 1.
        massageAdapter.setState(recyclerrefreshlayout.isRefreshing() ? 5 : 8, true);
        getdata(1);
    }

    @Override
    public void onExecuteFail(HttpInfo httpInfo) {
        // A failure only ends the refresh: no error view is shown and pageNum stays the same, so
        // the next try asks for the same page.
        recyclerrefreshlayout.onComplete();
    }

    @Override
    public void onExecuteSSuccess(HttpInfo httpInfo) {
        // The error view is hidden and load-more is re-enabled before the body is parsed, whatever
        // the status turns out to be.
        errorloadingview.showMessage(ErrorLoadingView.HIDE_LAYOUT);
        recyclerrefreshlayout.onComplete();
        recyclerrefreshlayout.setCanLoadMore(true);
        int requestId = httpInfo.getRequestId();
        String retDetail = httpInfo.getRetDetail();
        CateUserMassageBean bean = getMyGson().fromJson(retDetail, CateUserMassageBean.class);
        if (bean.getStatus() == 200) {
            List<CateUserMassageBean.DataBean> data = bean.getData();
            // The adapter is cleared only when a refresh actually returns items, so an empty
            // refresh leaves the old list on screen.
            if (data != null&&data.size()!=0) {
                // pageNum moves only on a non-empty page. For example, a refresh with 10 items
                // leaves it at 2, and a later load-more that returns nothing keeps it at 2.
                pageNum++;
                if (requestId == 0) {
                    massageAdapter.clear();
                }
                massageAdapter.addAll(data);
            }
            // State 8 is set when at least ten items arrived; otherwise, including null or empty
            // data, it is 1.
            massageAdapter.setState(data != null && data.size() >= 10 ? 8 : 1, true);
        } else {
            // Any status other than 200 marks the list as having no more items, without showing
            // the error view.
            massageAdapter.setState(BaseRecyclerAdapter.STATE_NO_MORE,true);
        }

    }
}
