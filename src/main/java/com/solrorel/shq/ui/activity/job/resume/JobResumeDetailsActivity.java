/*
 * Shows the details of one job resume. The resume id comes from the launching bundle. It is sent
 * in a GET request together with the logged-in user's seq value, and the parsed JSON list is
 * handed to a vertical RecyclerView adapter. initBundle has to supply the id before initData calls
 * loadData. initView has to create the adapter before the reply reaches the success callback. The
 * loading dialog opened in loadData is closed by whichever callback of the handler runs.
 */
package com.solrorel.shq.ui.activity.job.resume;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.job.resume.JobResumeDetailsAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.job.resume.JobResumeDetailsBean;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Description:简历详情
 */
public class JobResumeDetailsActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Resume id from the launching bundle. It is the only variable part of the request besides the
     * user's seq.
     */
    private int id;
    private JobResumeDetailsAdapter adapter;

    @Override
    public boolean initBundle(Bundle bundle) {
        // Bundle.getInt returns 0 when the "id" key is absent, so a missing extra makes the
        // request ask for id 0.
        id = bundle.getInt("id");
        return super.initBundle(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_resumedetails;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.job_btn_c81743);
        tvTitle.setText("简历详情");
        rlTitle.setBackgroundResource(R.color.job_btn_c81743);
        // A vertical linear layout lists the resume sections one under another.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // This adapter is the one that onExecuteSSuccess fills once the reply is parsed.
        adapter = new JobResumeDetailsAdapter(mContext);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        loadData();
    }

    private void loadData() {
        promptDialog.showLoading("加载中...");
        // The query string is built from the bundle id and the seq that LoginUtil returns for the
        // current context.
        String url = "http://jobrest.example:90/rest/job/findId.json?id=" + id + "&seq=" + LoginUtil.getSeq(mContext);
        LogUtils.e(TAG, "url == " + url);
        // Request id 0 is the only value this activity issues, and the success callback only acts
        // on requestID 0.
        OkhttpHelper.getInstance().doGetRequest(0, url, handler);
    }

    ResponseHandler handler = new ResponseHandler(new CallBack() {

        @Override
        public void onOkhttpFail(int requestID, String msg) {
            // Both failure paths dismiss the loading dialog and show the same retry toast. Any
            // exception there is only printed.
            try {
                promptDialog.dismiss();
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int requestID, String msg) {
            try {
                promptDialog.dismiss();
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteSSuccess(int requestID, String result) {
            try {
                LogUtils.e(TAG, "requestId == " + requestID + ", result == " + result);
                if (requestID == 0) {
                    promptDialog.dismiss();
                    // The whole reply is parsed into one bean. Its status field decides whether
                    // the data is shown.
                    JobResumeDetailsBean bean = new Gson().fromJson(result, JobResumeDetailsBean.class);
                    if (bean.getStatus() == 200) {
                        // Positions 1 to 4 are replaced with an empty DataBean when the server
                        // sent null there, so every one of those slots holds an object. For
                        // example, a data list [a, null, b, null, c] reaches the adapter as [a,
                        // empty, b, empty, c].
                        if (bean.getData().get(1) == null) {
                            bean.getData().set(1, new JobResumeDetailsBean.DataBean());
                        }
                        if (bean.getData().get(2) == null) {
                            bean.getData().set(2, new JobResumeDetailsBean.DataBean());
                        }
                        if (bean.getData().get(3) == null) {
                            bean.getData().set(3, new JobResumeDetailsBean.DataBean());
                        }
                        if (bean.getData().get(4) == null) {
                            bean.getData().set(4, new JobResumeDetailsBean.DataBean());
                        }
                        // All entries, including the placeholder beans, go to the adapter in
                        // server order.
                        adapter.addAll(bean.getData());
                    } else {
                        // A status other than 200 ends the load with the same toast used for
                        // network failures.
                        promptDialog.dismiss();
                        ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDownloading(final int progress) {

        }
    });

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only the back icon is bound. It closes the screen without setting a result.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
