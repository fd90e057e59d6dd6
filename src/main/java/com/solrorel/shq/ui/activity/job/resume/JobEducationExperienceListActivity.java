/*
 * Shows one of three resume sections as a list and reloads it after every edit or delete. The
 * intent's "type" picks the section: 1 education, 2 work, 3 training. initData sends the matching
 * GET request with the resume id and login seq, and every response is routed by request id through
 * a single handler. Requests 1 to 3 rebuild the adapter and store the server's msg, while request
 * 4, a delete, reloads the list on status 200. Tapping an item or the add button opens that
 * section's editor with request code 9. Each return from an editor reloads the list and stores its
 * result code, which is handed back when this screen closes.
 */
package com.solrorel.shq.ui.activity.job.resume;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.job.resume.JobEducationExperienceAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.job.resume.JIhuoBean;
import com.solrorel.shq.bean.job.resume.JobEducationTrainingEntity;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.widget.ErrorLoadingView;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * 简历中的教育、工作、培训经历列表
 */
public class JobEducationExperienceListActivity extends BaseActivity implements
        ErrorLoadingView.ErrorLoadingCallBack {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_education_experrience)
    RecyclerView rvEducationExperrience;
    @BindView(R.id.errorloadingview)
    ErrorLoadingView errorloadingview;
    /**
     * 0 when the intent has no "type"; no case in initData matches it, so nothing is loaded.
     */
    private int TYPE = 0;
    /**
     * The msg of the last list response, forwarded to the add screen; "0" means the list is empty.
     */
    private String messageSize;
    private String url;
    private String pid;
    private JobEducationExperienceAdapter adapter;
    /**
     * Result code from the most recent editor return, 0 until one happens, passed to setResult
     * when this screen closes.
     */
    private int resultCode;


    @Override
    protected void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.job_btn_c81743);
        promptDialog = new PromptDialog(this);
        errorloadingview.setErrorLoadingCallBack(this);
        TYPE = getIntent().getIntExtra("type", 0);
        String titleString = TYPE == 1 ? "教育经历列表" : (TYPE == 2 ? "工作经验列表" : "培训经验列表");
        tvTitle.setText(titleString);
        tvRightText.setText("添加");
        tvRightText.setVisibility(View.VISIBLE);
        // Kept as text to build the list URLs; the add button parses it back into an int for the
        // editor.
        pid = getIntent().getIntExtra("id", 0) + "";
        rlTitle.setBackgroundColor(Color.parseColor("#c81743"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_education_experience_list;
    }

    @Override
    protected void initData() {
        // Hides any earlier error or empty-list state before each reload.
        errorloadingview.showMessage(ErrorLoadingView.HIDE_LAYOUT);
        switch (TYPE) {
            case 1://教育经历列表
                promptDialog.showLoading("加载中...");
                // Each list endpoint takes the resume id and the login seq as query parameters,
                // and the request id matches TYPE.
                url = "http://jobs.example:90/rest/job/selectqiustudy.json?id=" + pid + "&seq=" + LoginUtil.getSeq(this);
                OkhttpHelper.getInstance().doGetRequest(1, url, handler);
                break;
            case 2://工作经验列表
                promptDialog.showLoading("加载中...");
                url = "http://jobs.example:90/rest/job/selectqiuWork.json?id=" + pid + "&seq=" + LoginUtil.getSeq(this);
                OkhttpHelper.getInstance().doGetRequest(2, url, handler);
                break;
            case 3://培训经验列表
                promptDialog.showLoading("加载中...");
                url = "http://jobs.example:90/rest/job/selectqiutrain.json?id=" + pid + "&seq=" + LoginUtil.getSeq(this);
                OkhttpHelper.getInstance().doGetRequest(3, url, handler);
                break;
        }
    }

    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requesetId, String errorMsg) {
            try {
                promptDialog.dismiss();
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int requesetId, String errorMsg) {
            try {
                promptDialog.dismiss();
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
                // Unlike onOkhttpFail, this also shows the data-error layout, whose retry calls
                // OnClickListener.
                errorloadingview.showMessage(ErrorLoadingView.TYPE_DATAERROR);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteSSuccess(int requesetId, String responseStr) {
            try {
                // Request id 4 is the delete sent by deleteData; every other id is treated as a
                // list response.
                if (requesetId == 4) {
                    JIhuoBean bean = new Gson().fromJson(responseStr, JIhuoBean.class);
                    if (200 == bean.getStatus()) {
                        // A successful delete reloads the current section.
                        initData();
                    }
                    promptDialog.dismiss();
                    ToastUtils.makeText(JobEducationExperienceListActivity.this, bean.getMsg());
                } else {
                    // All three sections share one response type, so requests 1 to 3 are parsed
                    // the same way.
                    JobEducationTrainingEntity educationalExperience = new Gson().fromJson(responseStr, JobEducationTrainingEntity.class);
                    setAdapter(educationalExperience);
                    // Stored here so the add button can forward it as "messageSize"; a value of
                    // "0" switches to the empty-list layout.
                    messageSize = educationalExperience.getMsg();
                    promptDialog.dismiss();
                    if ("0".equals(messageSize)) {
                        errorloadingview.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                    } else {
                        errorloadingview.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                    }
                }
            } catch (Exception e) {
                // A parse or binding failure closes the dialog and shows the data-error layout
                // instead of the list.
                e.printStackTrace();
                promptDialog.dismiss();
                errorloadingview.showMessage(ErrorLoadingView.TYPE_DATAERROR);
            }
        }

        @Override
        public void onDownloading(int progress) {
        }
    });

    /**
     * 经历列表
     */
    private void setAdapter(JobEducationTrainingEntity educationalExperience) {
        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rvEducationExperrience.setLayoutManager(layoutManager);
            // A new adapter is built for every response, so a reload replaces the whole list.
            adapter = new JobEducationExperienceAdapter(this, educationalExperience.getData(), TYPE);
            rvEducationExperrience.setAdapter(adapter);
            adapter.setItemClickListener(new JobEducationExperienceAdapter.MyItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = null;
                    // Opens the editor for the current section; the education editor reads these
                    // extras in initBundle.
                    switch (TYPE) {
                        case 1:
                            intent = new Intent(mContext, JobEducationExperienceActivity.class);
                            break;
                        case 2:
                            intent = new Intent(mContext, JobWorkExperienceActivity.class);
                            break;
                        case 3:
                            intent = new Intent(mContext, JobTrainingExperienceActivity.class);
                            break;
                    }
                    Bundle bundle = new Bundle();
                    // The record's p_id goes under "id" and the record itself under "entity",
                    // which puts the editor in edit mode.
                    bundle.putInt("id", educationalExperience.getData().get(position).getP_id());
                    bundle.putSerializable("entity", educationalExperience.getData().get(position));
                    intent.putExtras(bundle);
                    onStartActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除一条记录
     *
     * @param deleteUrl 删除请求地址
     */
    public void deleteData(String deleteUrl) {
        // Request id 4 sends the response to the delete branch of the handler.
        OkhttpHelper.getInstance().doGetRequest(4, deleteUrl, handler);
    }


    public void onStartActivity(Intent intent) {
        // Every editor starts with request code 9; onActivityResult does not check it.
        startActivityForResult(intent, 9);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Any return reloads the list, including a plain back press (result code 0); a
            // successful education save arrives as 9998.
            this.resultCode = resultCode;
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回给前一页码
     */
    private void ReturnToThePreviousPage(int type) {
        // Passes back the last editor's result code, not a code of this screen's own.
        setResult(type);
        finish();
    }

    /**
     * 监听后退
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key ends here and returns the stored code; returning false skips the
            // default back handling.
            ReturnToThePreviousPage(resultCode);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.iv_back, R.id.tv_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ReturnToThePreviousPage(resultCode);
                break;
            case R.id.tv_right_text:
                switch (TYPE) {
                    case 1:
                        try {
                            Intent intentEducation = new Intent(this, JobEducationExperienceActivity.class);
                            intentEducation.putExtra("messageSize", messageSize);
                            // pid was built from an int, so it parses back into the same value.
                            intentEducation.putExtra("id", Integer.valueOf(pid));
                            onStartActivity(intentEducation);
                        } catch (Exception e) {
                        }
                        break;
                    case 2:
                        try {
                            Intent intenWork = new Intent(this, JobWorkExperienceActivity.class);
                            intenWork.putExtra("messageSize", messageSize);
                            intenWork.putExtra("id", Integer.valueOf(pid));
                            onStartActivity(intenWork);
                        } catch (Exception e) {
                        }
                        break;
                    case 3:
                        try {
                            Intent intentTrain = new Intent(this, JobTrainingExperienceActivity.class);
                            intentTrain.putExtra("messageSize", messageSize);
                            intentTrain.putExtra("id", Integer.valueOf(pid));
                            onStartActivity(intentTrain);
                        } catch (Exception e) {

                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void OnClickListener() {
        initData();
    }
}
