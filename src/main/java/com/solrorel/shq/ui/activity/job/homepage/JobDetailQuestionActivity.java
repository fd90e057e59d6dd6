/*
 * Lists the questions and answers about one job, under the company name, in an expandable list
 * with every group expanded. onResume calls getData, which sends a GET request of type 0 filtered
 * by jobId. The ResponseHandler callback parses the reply into QuestionsRoot and refills the
 * shared list. A failed request shows ErrorLoadingView's data-error state, and its retry calls
 * getData again through OnClickListener. The right-hand title text opens JobPutQuestionActivity so
 * the user can ask a new question.
 */
package com.solrorel.shq.ui.activity.job.homepage;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.job.my.JobQuestionsAdapter;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.job.my.QuestionsRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.widget.ErrorLoadingView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class JobDetailQuestionActivity extends BaseActivity implements ErrorLoadingView.ErrorLoadingCallBack {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.ex_expListView)
    ExpandableListView ex_expListView;
    @BindView(R.id.loading_view)
    ErrorLoadingView loadingView;
    private JobQuestionsAdapter adapter;
    private String jobId, shopName;/*公司名字*/
    /**
     * The same list object is handed to the adapter once, so later replies clear and refill it in
     * place and then notify the adapter.
     */
    private List<QuestionsRoot.Data> list;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_question_answer;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        try {
            StatusBarUtils.setWindowStatusBarColor(this, R.color.job_btn_c81743);//设置状态栏颜色
            tv_title.setText(mContext.getString(R.string.job_question_answers));
            tv_right_text.setVisibility(View.VISIBLE);
            tv_right_text.setText(mContext.getString(R.string.job_questions));
            rl_title.setBackgroundResource(R.color.job_btn_c81743);
            Intent intent = getIntent();
            jobId = intent.getStringExtra("jobId");
            shopName = intent.getStringExtra("shopName");
            tv_company_name.setText(mContext.getString(R.string.job_company_name) + shopName);

            ex_expListView.setGroupIndicator(null);//去掉自带的指示器

            loadingView.setErrorLoadingCallBack(this);
            // The list is created here, and the response callback clears and fills it, so it must
            // exist before the first reply arrives.
            list = new ArrayList<>();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //返回..
                this.finish();
                break;
            case R.id.tv_right_text:
                Intent intent = new Intent(mContext, JobPutQuestionActivity.class);
                intent.putExtra("shopName", shopName);
                intent.putExtra("jobId", jobId);
                // Type "0" with an empty qaId opens the question screen to ask a new question
                // rather than to answer one.
                intent.putExtra("type", "0");/*提问*/
                intent.putExtra("qaId", "");/*回答*/
                startActivity(intent);
                break;
        }
    }

    /**
     * Called back by ErrorLoadingView for a retry; it simply repeats the request.
     */
    @Override
    public void OnClickListener() {
        getData();
    }

    /**
     * Created with the activity instance, so it is ready before the first getData call.
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {

        @Override
        public void onExecuteSSuccess(int type, String string) {
            try {
                // The loading overlay is hidden first, so it stays hidden even if parsing below
                // throws.
                loadingView.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                Gson gson = new Gson();
								// Only request type 0, the one getData sends, is handled.
								if (type==0) {
										QuestionsRoot questionsRoot = gson.fromJson(string, QuestionsRoot.class);
										list.clear();
										// A null data array leaves the list empty.
										if (questionsRoot.getData() != null) {
												list.addAll(questionsRoot.getData());
										}
										// The adapter is built on the first reply and reused after
										// that, with notifyDataSetChanged picking up the refilled
										// list.
										if (adapter == null) {
												adapter = new JobQuestionsAdapter(list, mContext, jobId, 1);
												ex_expListView.setAdapter(adapter);
										} else {
												adapter.notifyDataSetChanged();
										}
										// Expansion is redone after each refresh, so new groups
										// also open by default.
										for (int i = 0; i < adapter.getGroupCount(); i++) {
												ex_expListView.expandGroup(i);//默认所有的是展开的
										}
								}
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onOkhttpFail(int type, String error) {
            try {
                loadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int code, String message) {
            try {
                loadingView.showMessage(ErrorLoadingView.TYPE_DATAERROR);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDownloading(int progress) {

        }
    });

    private void getData() {
        try {
            // The query is fixed to qastatus=0 and filtered by jobId.
            String url = "http://jobapi.example:90/rest/JobQa/get.json?qastatus=0&gongId=" + jobId;
            OkhttpHelper.getInstance().doGetRequest(0, url, handler);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads each time the screen comes back, for example after the question screen
        // closes.
        getData();
    }

    @Override
    protected void onDestroy() {
        handler.setmCallback(handler);
        super.onDestroy();
    }

}
