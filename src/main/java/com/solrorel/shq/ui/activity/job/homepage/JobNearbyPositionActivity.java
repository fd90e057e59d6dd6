/*
 * Shows a paged list of job postings in one of three modes, picked from the launch bundle:
 * subscribed filters, nearby jobs, or urgent jobs. initBundle fills the mode fields and initView
 * turns them into search filters. loadData posts those filters with the current page, and the
 * shared ResponseHandler sorts replies by request id: 0 for the list, 1 for the user's resumes and
 * 2 for a job application. Tapping an item's apply control fetches resumes; picking one in the
 * dialog sends the application, and tapping the item itself opens the posting's details.
 */
package com.solrorel.shq.ui.activity.job.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.job.homepage.JobPositionApplyAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.job.homepage.JobHomepageGuessYouLike;
import com.solrorel.shq.bean.job.resume.JobResumeBean;
import com.solrorel.shq.bean.job.subscribe.JobSubscribeBean;
import com.solrorel.shq.bean.registration.RegistrationGetCode;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.RequestInfo;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.inters.job.JobPutIntInterface;
import com.solrorel.shq.inters.job.JobPutStringInterface;
import com.solrorel.shq.ui.activity.job.subscribe.JobRecruitActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.widget.ErrorLoadingView;
import com.solrorel.shq.widget.RecyclerRefreshLayout;
import com.solrorel.shq.widget.job.ResumeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * “附近职位”/“急招职位”/“订阅职位”列表界面
 */
public class JobNearbyPositionActivity extends BaseActivity implements
        RecyclerRefreshLayout.SuperRefreshLayoutListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    RecyclerRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.errorLoadingView)
    ErrorLoadingView errorLoadingView;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Next page to request; reset to 1 on refresh and raised only after a successful list reply,
     * so load-more asks for the page after the last one received.
     */
    private int page = 1;
    private JobPositionApplyAdapter adapter;
    /**
     * Backing copy of every loaded item; adapter positions index into it when an item or its apply
     * control is tapped.
     */
    private List<JobHomepageGuessYouLike.Data> dataList;
    /**
     * Resumes shown in the resume dialog, refilled on each successful resume reply.
     */
    private List<JobResumeBean.Data> dialogData;
    /**
     * True when the next list reply should replace the list (first load, refresh, retry) and false
     * when it should be appended (load more).
     */
    private boolean isClear = true;
    private PromptDialog promptDialog;
    /**
     * Search filters reused across list requests and cleared before each fill, so no stale key
     * carries over.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Parameters of the application request, rebuilt in apply() each time.
     */
    private Map<String, Object> map2 = new HashMap<>();
    private ResumeDialog resumeDialog;
    private String gong; // 岗ID
    private String id; // 简历ID
    private double lng;
    private double lat;
    /**
     * Mode from the bundle: "0" means nearby jobs, and any other value, null included, means
     * urgent jobs.
     */
    private String type;
    private String addTime;
    private String worktype;
    private String workyear;
    private String degree;
    private String xinzi;
    private String cn;
    private String textKeyword;
    private String distance;
    /**
     * Sent as the list request's status filter: "1" in urgent mode and "0" otherwise.
     */
    private String Status;
    private boolean isSubscribe;
    private JobSubscribeBean.DataBean.ListBean itemData;

    /**
     * One callback serves all three requests; the request id passed to each call tells which reply
     * this is.
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestId, String result) {
            // Any failure dismisses the loading dialog, but only a failed list request (id 0)
            // swaps in the error view and stops the refresh spinner.
            try {
                promptDialog.dismiss();
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
                if (requestId == 0) {
                    errorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
                    mRefreshLayout.setRefreshing(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int requestId, String result) {
            try {
                promptDialog.dismiss();
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
                if (requestId == 0) {
                    errorLoadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
                    mRefreshLayout.setRefreshing(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteSSuccess(int requestId, String result) {
            try {
                LogUtils.e(TAG, "requestId == " + requestId + ", result == " + result);
                promptDialog.dismiss();
                if (requestId == 0) {
                    // Re-enables load-more and ends the refresh or load-more state before parsing,
                    // so the spinner stops even if the reply is not 200.
                    mRefreshLayout.setCanLoadMore(true);
                    mRefreshLayout.onComplete();
                    JobHomepageGuessYouLike youLike = new Gson().fromJson(result, JobHomepageGuessYouLike.class);
                    if (youLike.getStatus() == 200) {
                        errorLoadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                        // page moves only on status 200, so a failed or empty page is requested
                        // again next time. Example: first load sends page 1, success makes it 2,
                        // and onLoadMore then requests page 2.
                        page++;
                        if (isClear) {
                            dataList.clear();
                        }
                        dataList.addAll(youLike.getData());
                        // The adapter is emptied and refilled from dataList, so it always mirrors
                        // the whole accumulated list rather than just the new page.
                        adapter.clear();
                        adapter.addAll(dataList);
                    } else if (youLike.getStatus() == 400) {
                        // Status 400 on a fresh load shows the empty-list view; on a load-more it
                        // only marks the footer as having no more items.
                        if (isClear) {
                            errorLoadingView.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                        } else {
                            adapter.setState(BaseRecyclerAdapter.STATE_NO_MORE, true);
                        }
                    }
                } else if (requestId == 1) {
                    JobResumeBean resumeBean = new Gson().fromJson(result, JobResumeBean.class);
                    if (resumeBean.getStatus() == 200) {
                        // An empty resume list skips the dialog and asks the user to create a
                        // resume instead.
                        if (resumeBean.getData().size() > 0) {
                            dialogData.clear();
                            dialogData.addAll(resumeBean.getData());
                            // Choosing a resume in the dialog stores its id and sends the
                            // application at once, using the gong value saved when the apply
                            // control was tapped.
                            resumeDialog.setData(dialogData, new JobPutStringInterface() {
                                @Override
                                public void onClickItemListener(String resumeId) {
                                    id = resumeId;
                                    apply();
                                }
                            });
                        } else {
                            ToastUtils.makeText(mContext, "您还没有简历,请先创建简历");
                        }
                    }
                } else if (requestId == 2) {
                    // The application reply is only checked for status 200; any other status shows
                    // the failure message.
                    RegistrationGetCode getCode = new Gson().fromJson(result, RegistrationGetCode.class);
                    if (getCode.getStatus() == 200) {
                        ToastUtils.makeText(mContext, getResources().getString(R.string.job_applypositionsuccess));
                    } else {
                        ToastUtils.makeText(mContext, getResources().getString(R.string.job_applypositionfail));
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

    @Override
    public boolean initBundle(Bundle bundle) {
        // With no bundle every mode field keeps its default: subscribe mode off, type null (so
        // urgent mode), and coordinates 0.
        if (bundle != null) {
            isSubscribe = bundle.getBoolean("isSubscribe");
            if (isSubscribe) {
                itemData = (JobSubscribeBean.DataBean.ListBean) bundle.getSerializable("itemData");
            } else {
                lng = bundle.getDouble("lng");
                lat = bundle.getDouble("lat");
                type = bundle.getString("type");
            }
        }
        return super.initBundle(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_simple_listview;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.job_btn_c81743);
        promptDialog = new PromptDialog(this);
        rlTitle.setBackgroundResource(R.color.job_btn_c81743);
        // Subscribe mode takes job type, salary, category and coordinates from the subscription
        // and shows the edit-subscription button; the other filters are sent as "0".
        if (isSubscribe) {
            tvTitle.setText("订阅职位");
            tvRightText.setVisibility(View.VISIBLE);
            tvRightText.setText("修改订阅");
            addTime = "0";
            worktype = itemData.getWorktype();
            workyear = "0";
            degree = "0";
            // Concatenation turns the salary into a string.
            xinzi = "" + itemData.getSalary();
            cn = itemData.getClass3Name();
            textKeyword = "0";
            lng = itemData.getLng();
            lat = itemData.getLat();
            distance = "5000";
            Status = "0";
        } else {
            // Nearby and urgent modes send the same filters, a 5000 radius around the bundle's
            // coordinates and "0" or empty elsewhere, and differ only in Status.
            if ("0".equals(type)) {
                tvTitle.setText("附近职位");
                // “附近”跟专业，经纬度，及距离
                addTime = "0";
                cn = "";
                degree = "0";
                textKeyword = "";
                worktype = "0";
                workyear = "0";
                xinzi = "0";
                distance = "5000";
                Status = "0";
            } else {
                tvTitle.setText("急招职位");
                // 急招
                addTime = "0";
                cn = "";
                degree = "0";
                textKeyword = "";
                worktype = "0";
                workyear = "0";
                xinzi = "0";
                distance = "5000";
                Status = "1";
            }
        }
        // The resume dialog is created once here and filled later by each resume reply.
        resumeDialog = ResumeDialog.initialize(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new JobPositionApplyAdapter(mContext);
        mRecyclerView.setAdapter(adapter);
        // 添加SuperRefreshLayout的刷新监听
        mRefreshLayout.setSuperRefreshLayoutListener(this);
        // 设置颜色进度渐变
        mRefreshLayout.setColorSchemeResources(R.color.red, R.color.orange,
                R.color.green, R.color.blue);
        // Both lists are created here, after the mode setup, and before initData triggers the
        // first request that writes into them.
        dataList = new ArrayList<>();
        dialogData = new ArrayList<>();
        adapter.addAll(dataList);
        adapter.setInterface(new JobPutIntInterface() {
            @Override
            public void onClickItemListener(int location) {
                // Stores the chosen posting as its SEQ and id joined by a comma, for example SEQ
                // 12 and id 345 give "12,345", then fetches resumes.
                gong = dataList.get(location).getSEQ() + "," + dataList.get(location).getId();
                loadResume();
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                Intent intent = new Intent(mContext, JobPositionDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The details screen receives the id and SEQ as strings along with the
                // service-range value.
                bundle.putString("id", "" + dataList.get(position).getId());
                bundle.putString("zseq", "" + dataList.get(position).getSEQ());
                bundle.putString("serverfanwei", dataList.get(position).getServerfanwei());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        errorLoadingView.setErrorLoadingCallBack(new ErrorLoadingView.ErrorLoadingCallBack() {
            @Override
            public void OnClickListener() {
                try {
                    // Retry from the error view restarts from page 1 and replaces the list, the
                    // same as a pull-to-refresh.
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
        // The first load shows the loading dialog; every reply dismisses it.
        promptDialog.showLoading("加载中...");
        loadData();
    }

    @OnClick({R.id.iv_back, R.id.tv_right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_text:
                Intent intent = new Intent(mContext, JobRecruitActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("itemData", itemData);
                intent.putExtras(bundle);
                // The edit screen gets the current subscription; its result comes back through
                // onActivityResult.
                startActivityForResult(intent, 1104);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked: 9999 from any launched screen passes 9998 back to this
        // screen's caller and closes it, so the caller can reload.
        if (resultCode == 9999) {
            setResult(9998);
            finish();
        }
    }

    /**
     * 获取数据
     */
    private void loadData() {
        // The list request body is these filters as JSON; the keyword is always sent empty, and
        // the page size is fixed at 10.
        map.clear();
        map.put("addtime", addTime);                                        // 发布时间
        map.put("workyear", workyear);                                      // 经验
        map.put("worktype", worktype);                                      // 工作类型
        map.put("degree", degree);                                          // 学历
        map.put("xinzi", xinzi);                                   // 月薪
        map.put("CN", cn);                                                // 职位分类
        map.put("txtKeyword", "");                                          // 输入关键字
        map.put("lng", lng + "");                                                  // 经度
        map.put("lat", lat + "");                                                  // 纬度
        map.put("distance", distance);                                     // 距离
        // Page numbers start at 1.
        map.put("pageNumber", page + "");
        map.put("status", Status);
        map.put("pageSize", "10");
        LogUtils.e(TAG, "map = " + "http://jobs.example:90/rest/gongSearch/selectGongList.json");
        LogUtils.e(TAG, "map = " + map.toString());
        String mapJson = new Gson().toJson(map);
        OkhttpHelper.getInstance().postString(0, "http://jobs.example:90/rest/gongSearch/selectGongList.json", mapJson, handler);
    }

    /**
     * 获取简历信息
     */
    private void loadResume() {
        promptDialog.showLoading("加载中...");
        // Resumes are looked up by the logged-in user's SEQ in the query string, as request id 1.
        String url = "http://jobs.example:90/rest/job/qiumanage.json?SEQ=" + LoginUtil.getSeq(mContext);
        OkhttpHelper.getInstance().doGetRequest(1, url, handler);
    }

    /**
     * 申请职位
     */
    private void apply() {
        RequestInfo info = RequestInfo.getRequestInfo();
        // Sent as request id 2, with the user's SEQ, the resume id picked in the dialog and the
        // gong string from the tapped item.
        info.setUrl("http://jobs.example:90/rest/ApplyPosition/keepAndsend.json");
        String SEQ = LoginUtil.getSeq(mContext);
        // Cleared first so each application carries only the current resume and posting.
        map2.clear();
        map2.put("SEQ", SEQ);
        map2.put("YN", "1");
        map2.put("qiuid", id);
        map2.put("gong", gong);
        info.setParams(map2);
        LogUtils.e(TAG, "map2 == " + map2.toString());
        promptDialog.showLoading("正在申请...");
        OkhttpHelper.getInstance().doPostRequestToJson(2, info, handler);
    }

    @Override
    public void onRefreshing() {
        try {
            mRefreshLayout.setOnLoading(true);
            // Refresh goes back to page 1 and sets isClear, so the reply replaces the list instead
            // of appending to it.
            page = 1;
            isClear = true;
            loadData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMore() {
        try {
            // The footer state depends on whether a refresh is still running; page is left as it
            // is, since it already points at the next unloaded page.
            adapter.setState(mRefreshLayout.isRefreshing() ? 5 : 8, true);
            // Marks the reply as an append, so a 400 reply ends paging instead of showing the
            // empty view.
            isClear = false;
            loadData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        handler.setmCallback(handler);
        super.onDestroy();
    }

}
