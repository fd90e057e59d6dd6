/*
 * Shows the user's résumés in a pull-to-refresh list and lets the user open or create one.
 * loadData sends a GET request with the seq from LoginUtil. The shared handler dismisses the
 * loading dialog, ends the refresh, and either fills the adapter, shows the no-data layout or
 * shows the load-failure layout. The same load runs on first display, on pull-to-refresh, on a tap
 * on the failure layout, and when a started activity returns result code 9998.
 */
package com.solrorel.shq.ui.fragment.job;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.job.resume.JobResumeAdapter;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.bean.job.resume.JobResumeBean;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.inters.job.JobPutIntInterface;
import com.solrorel.shq.ui.activity.job.resume.JobBasicInformationActivity;
import com.solrorel.shq.ui.activity.job.resume.JobResumeActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.widget.RecyclerRefreshLayout;

import me.leefeng.promptlibrary.PromptDialog;

public class JobResumeFragment extends BaseFragment implements RecyclerRefreshLayout.SuperRefreshLayoutListener {
    RelativeLayout rl_title;
    ImageView ivBack;
    TextView tvTitle;
    TextView tvRightText;
    LinearLayout llNoData;
    RelativeLayout rlLoadFail;

    RecyclerView mRecyclerView;
    RecyclerRefreshLayout mRefreshLayout;

    /**
     * Loading dialog shown by the retry and result-refresh paths. Each of the three result
     * callbacks dismisses it, even when it was never shown, such as on the first load or a
     * pull-to-refresh.
     */
    private PromptDialog promptDialog;
    private JobResumeAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_job_resume;
    }

    @Override
    protected void initView(View view) {
        promptDialog = new PromptDialog(getActivity());

        ivBack.setVisibility(View.GONE);
        tvTitle.setText("我的简历");
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setText("创建简历");

        rl_title.setBackgroundResource(R.color.job_btn_c81743);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        adapter = new JobResumeAdapter(mContext);
        mRecyclerView.setAdapter(adapter);

        mRefreshLayout.setSuperRefreshLayoutListener(this);
        // The refresh indicator cycles through these four colours.
        mRefreshLayout.setColorSchemeResources(R.color.red, R.color.orange, R.color.green, R.color.blue);

        adapter.setInterface(new JobPutIntInterface() {
            @Override
            public void onClickItemListener(int id) {
                //点击条目
                Intent intent = new Intent(mContext, JobResumeActivity.class);
                Bundle bundle = new Bundle();
                // The tapped résumé's id is passed under the key "id". onActivityResult looks only
                // at resultCode, so this detail screen (request 17) and the create screen (request
                // 4) can both trigger a reload by returning 9998.
                bundle.putInt("id", id);
                intent.putExtras(bundle);
                startActivityForResult(intent, 17);

            }
        });
    }

    @Override
    protected void initData() {
        loadData();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_job_resume_loadfail:
                promptDialog.showLoading("加载中...");
                loadData();
                break;
            // The title's right-hand text and the in-page create button fall through to the same
            // action.
            case R.id.tv_right_text:
            case R.id.tv_job_resume_create:
                Intent intent = new Intent(mContext, JobBasicInformationActivity.class);
                startActivityForResult(intent, 4);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 9998 triggers a reload; any other result, including a cancel, leaves
        // the list as it is.
        if (resultCode == 9998) {
            //刷新数据
            promptDialog.showLoading("正在刷新...");
            loadData();
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Sent with request id 0, which is the only id the success callback parses.
        String requestUrl = "http://jobs.example:90/rest/job/qiumanage.json?SEQ=" + LoginUtil.getSeq(mContext);
        OkhttpHelper.getInstance().doGetRequest(0, requestUrl, handler);
    }

    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestId, String error) {
            // Network failures and execution failures are handled the same way: dismiss the
            // dialog, show a toast, stop the refresh, and reveal the failure layout, which reloads
            // when tapped.
            try {
                promptDialog.dismiss();
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
                mRefreshLayout.onComplete();
                rlLoadFail.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int requestId, String error) {
            try {
                promptDialog.dismiss();
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
                mRefreshLayout.onComplete();
                rlLoadFail.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteSSuccess(int requestId, String success) {
            try {
                LogUtils.e(TAG, "requestId == " + requestId + ", result == " + success);
                promptDialog.dismiss();
                // The dialog and refresh are cleared before parsing, so they stop even if the
                // parse throws.
                mRefreshLayout.setCanLoadMore(true);
                mRefreshLayout.onComplete();
                if (requestId == 0) {
                    JobResumeBean mJobFavoritesRoot = new Gson().fromJson(success, JobResumeBean.class);
                    // Both status layouts are hidden first, so that only the one chosen below ends
                    // up visible.
                    rlLoadFail.setVisibility(View.GONE);
                    llNoData.setVisibility(View.GONE);

                    if (mJobFavoritesRoot.getStatus() == 200) {
                        // A non-empty list replaces the adapter contents, while an empty list
                        // clears them and shows the no-data layout. A status other than 200 keeps
                        // the old items and shows the failure layout.
                        if (mJobFavoritesRoot.getData().size() > 0) {

                            adapter.clear();
                            adapter.addAll(mJobFavoritesRoot.getData());

                        } else {
                            adapter.clear();
                            llNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        rlLoadFail.setVisibility(View.VISIBLE);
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
    public void onRefreshing() {
        // Marks the layout as loading before the request; the handler's onComplete call ends it.
        mRefreshLayout.setOnLoading(true);
        loadData();
    }

    @Override
    public void onLoadMore() {
    }
}
