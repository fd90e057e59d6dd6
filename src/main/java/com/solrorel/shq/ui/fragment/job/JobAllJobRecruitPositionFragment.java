/*
 * Lists a company's open positions in a pull-to-refresh, load-more list and lets the user apply to
 * one with a chosen resume. initView wires the adapter and listeners, then initData shows a
 * loading prompt and requests the first page. Responses for all three request types arrive at one
 * ResponseHandler and are routed by request id. Paging relies on two fields: page advances only
 * after a successful list response, and isClear decides whether that response replaces or extends
 * dataList. Applying is a chain: the item's apply callback builds gong and fetches the user's
 * resumes, a pick in the resume dialog stores id, and apply() posts both.
 */
package com.solrorel.shq.ui.fragment.job;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.job.homepage.JobRecruitPositionAdapter;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.job.homepage.JobInfoBean;
import com.solrorel.shq.bean.job.homepage.JobInfoListBean;
import com.solrorel.shq.bean.job.resume.JobResumeBean;
import com.solrorel.shq.bean.registration.RegistrationGetCode;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.RequestInfo;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.inters.job.JobPutIntInterface;
import com.solrorel.shq.inters.job.JobPutStringInterface;
import com.solrorel.shq.ui.activity.job.homepage.JobAllJobActivity;
import com.solrorel.shq.ui.activity.job.homepage.JobPositionDetailsActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;
import com.solrorel.shq.widget.job.ResumeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import me.leefeng.promptlibrary.PromptDialog;

public class JobAllJobRecruitPositionFragment extends BaseFragment implements RecyclerRefreshLayout.SuperRefreshLayoutListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    RecyclerRefreshLayout mRefreshLayout;
    @BindView(R.id.error_loading_view)
    ErrorLoadingView errorLoadingView;

    private JobRecruitPositionAdapter adapter;
    /**
     * Next page number to request; starts at 1 and is reset to 1 by refresh and retry. It is
     * incremented only on a status-200 list response, so a failed load-more asks for the same page
     * again.
     */
    private int page = 1;
    /**
     * True when the next list response should replace dataList (first load, refresh, retry); false
     * during load-more, so results are appended.
     */
    private boolean isClear = true;
    /**
     * Backing list for the adapter; positions from adapter callbacks index into it, so it must
     * stay in step with what the adapter shows.
     */
    private List<JobInfoBean> dataList;
    private JobAllJobActivity mActivity;
    private PromptDialog promptDialog;
    private ResumeDialog resumeDialog;
    private Map<String, String> map = new HashMap<>();
    /**
     * Reused for the parameters of each apply request and cleared before every use.
     */
    private Map<String, Object> map2 = new HashMap<>();

    private List<JobResumeBean.Data> dialogData; //简历数据
    /**
     * Position key for the apply request, built from the chosen item's SEQ and id joined by a
     * comma.
     */
    private String gong;
    /**
     * Resume id picked in the dialog; it is set just before apply() runs.
     */
    private String id;

    @Override
    protected void initView(View view) {
        mActivity = (JobAllJobActivity) getActivity();
        promptDialog = new PromptDialog(getActivity());
        resumeDialog = ResumeDialog.initialize(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        adapter = new JobRecruitPositionAdapter(mContext);
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setSuperRefreshLayoutListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.red, R.color.orange, R.color.green, R.color.blue);

        dataList = new ArrayList<>();
        dialogData = new ArrayList<>();
        adapter.addAll(dataList);
        // The adapter's per-item apply action records the chosen position's key and then starts
        // the resume lookup that leads to the dialog.
        adapter.setInterface(new JobPutIntInterface() {
            @Override
            public void onClickItemListener(int pos) {
                // For example, SEQ 12 and id 34 give "12,34".
                gong = dataList.get(pos).getSEQ()+","+dataList.get(pos).getId();
                loadResume();
            }
        });
        // Tapping a row opens the position's details and passes id and SEQ as strings in the
        // bundle.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                                     @Override
                                     public void onItemClick(int position, long itemId) {
                                         Intent intent = new Intent(mContext, JobPositionDetailsActivity.class);
                                         Bundle bundle = new Bundle();
                                         bundle.putString("id", "" + dataList.get(position).getId());
                                         bundle.putString("zseq", "" + dataList.get(position).getSEQ());
                                         bundle.putString("serverfanwei", "");
                                         intent.putExtras(bundle);
                                         mContext.startActivity(intent);
                                     }
                                 }

        );
        // Retry from the error view behaves like pull-to-refresh: it goes back to page 1 and
        // replaces the list.
        errorLoadingView.setErrorLoadingCallBack(new ErrorLoadingView.ErrorLoadingCallBack() {
            @Override
            public void OnClickListener() {
                try {
                    mRefreshLayout.setOnLoading(true);
                    page = 1;
                    isClear = true;
                    loadData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Whichever callback handles the response dismisses this prompt.
        promptDialog.showLoading("加载中...");
        loadData();
    }

    private void loadData() {
        // The page number comes from page and the company key from the hosting activity, so
        // mActivity must already be set in initView.
        String requestUrl = "http://api.example:90/rest/gongList/findList.json?pageNumber=" + page + "&pageSize=1&display=1&seq="+mActivity.getCompSeq();
        LogUtils.e(TAG, "url == " + requestUrl);
        OkhttpHelper.getInstance().doGetRequest(Job_GET_ORDER_DATA, requestUrl, handler);

    }

    private void loadResume(){
        promptDialog.showLoading("加载中...");
        // Fetches the logged-in user's resumes; the response is handled under Job_GET_TWO_DATA.
        String requestUrl = "http://api.example:90/rest/job/qiumanage.json?SEQ="+LoginUtil.getSeq(mContext);
        OkhttpHelper.getInstance().doGetRequest(Job_GET_TWO_DATA, requestUrl, handler);
    }

    private void apply(){
        RequestInfo requestInfo = RequestInfo.getRequestInfo();
        requestInfo.setUrl("http://api.example:90/rest/ApplyPosition/keepAndsend.json");
        String seq = LoginUtil.getSeq(mContext);
        // map2 is a field, so clearing it keeps keys from an earlier apply out of this request.
        map2.clear();
        map2.put("SEQ",seq);
        map2.put("YN","1");
        // qiuid carries the resume picked in the dialog and gong the position key from the chosen
        // item.
        map2.put("qiuid",id);
        map2.put("gong",gong);
        requestInfo.setParams(map2);
        promptDialog.showLoading("正在申请...");
        OkhttpHelper.getInstance().doPostRequestToJson(Job_GET_THREE_DATA, requestInfo, handler);
    }

    /**
     * Request ids passed with each call and echoed back to the shared handler so it can tell the
     * responses apart.
     */
    private static final int Job_GET_ORDER_DATA = 0; //获取列表数据
    private static final int Job_GET_TWO_DATA = 1; //获取简历
    private static final int Job_GET_THREE_DATA = 2; //申请职位

    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onDownloading(int requestId) {

        }

        @Override
        public void onOkhttpFail(int requestId, String e) {
            // Both failure paths do the same cleanup: they dismiss the prompt, end any refresh,
            // hide the list footer only for list requests, and show a network-error toast.
            try {
                promptDialog.dismiss();
                mRefreshLayout.onComplete();
                if (requestId == Job_GET_ORDER_DATA) {
                    adapter.setState(BaseRecyclerAdapter.STATE_HIDE, true);
                }
                ToastUtils.makeText(mContext,"网络连接失败，请重试！！！");
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int requestId, String e) {
            try {
                promptDialog.dismiss();
                mRefreshLayout.onComplete();
                if (requestId == Job_GET_ORDER_DATA) {
                    adapter.setState(BaseRecyclerAdapter.STATE_HIDE, true);
                }
                ToastUtils.makeText(mContext,"网络连接失败，请重试！！！");
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        @Override
        public void onExecuteSSuccess(int requestId, String json) {
            try {
                LogUtils.e(TAG, "requestId == " + requestId + ", result == " + json);
                promptDialog.dismiss();
                switch (requestId) {
                    case Job_GET_ORDER_DATA:
                        // Load-more is re-enabled on every list response before the body is
                        // parsed, including one that returns no data.
                        mRefreshLayout.setCanLoadMore(true);
                        mRefreshLayout.onComplete();
                        JobInfoListBean bean = new Gson().fromJson(json, JobInfoListBean.class);
                        if (bean.getStatus() == 200) {
                            errorLoadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                            // The page moves forward only here, so the next load-more asks for the
                            // following page.
                            page += 1;
                            if (isClear) {
                                dataList.clear();
                            }
                            dataList.addAll(bean.getData().getList());
                            // The adapter is emptied and refilled from the whole dataList rather
                            // than appended to, so it matches dataList after this step.
                            adapter.clear();
                            adapter.addAll(dataList);
                        } else if (bean.getStatus() == 400) {
                            if(isClear){
                                errorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                            }else{
                                adapter.setState(BaseRecyclerAdapter.STATE_NO_MORE,true);
                            }
                        }
                        break;
                    case Job_GET_TWO_DATA:
                        JobResumeBean resumeBean = new Gson().fromJson(json, JobResumeBean.class);
                        if (resumeBean.getStatus() == 200){
                            // An empty resume list only shows a toast asking the user to create a
                            // resume, and no dialog data is set.
                            if (resumeBean.getData().size()>0){
                                dialogData.clear();
                                dialogData.addAll(resumeBean.getData());
                                // The dialog's pick callback stores the resume id and then posts
                                // the application, so id is set before apply() reads it.
                                resumeDialog.setData(dialogData, new JobPutStringInterface() {
                                    @Override
                                    public void onClickItemListener(String resumeId) {
                                        id = resumeId;
                                        apply();
                                    }
                                });
                            }else {
                                ToastUtils.makeText(mContext,"您还没有简历,请先创建简历");
                            }
                        }
                        break;
                    case Job_GET_THREE_DATA:
                        // Only the reply's status is read, through RegistrationGetCode: 200 gives
                        // the success toast and any other status the failure toast.
                        RegistrationGetCode applyBean = new Gson().fromJson(json, RegistrationGetCode.class);
                        if (applyBean.getStatus() == 200) {
                            ToastUtils.makeText(mContext, getResources().getString(R.string.job_applypositionsuccess));
                        } else {
                            ToastUtils.makeText(mContext, getResources().getString(R.string.job_applypositionfail));
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
    });
    @Override
    public void onRefreshing() {
        try {
            mRefreshLayout.setOnLoading(true);
            page = 1;
            isClear = true;
            loadData();
        } catch (Exception e4) {
            e4.printStackTrace();
        }

    }

    @Override
    public void onLoadMore() {
        try {
            adapter.setState(mRefreshLayout.isRefreshing() ? 5 : 8, true);
            isClear = false;
            loadData();
        } catch (Exception e5) {
            e5.printStackTrace();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_job_alljob_recruitposition;
    }
}
