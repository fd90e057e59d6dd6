/*
 * Loads the user's question-and-answer records from the jobs service and shows them in an
 * expandable list with every group expanded and group clicks blocked, so groups stay open.
 * initData sends a GET request whose URL carries the seq value from LoginUtil. The shared handler
 * parses the reply with Gson and either fills the list or switches the error view to a data-error
 * or empty-list state. Tapping the error view clears the current list and repeats the same
 * request.
 */
package com.solrorel.shq.ui.fragment.job;

import android.view.View;
import android.widget.ExpandableListView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.adapter.job.my.JobQuestionsAdapter;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.bean.job.my.QuestionsRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.widget.ErrorLoadingView;

import java.util.List;

public class JobQuestionsFragment extends BaseFragment {

    ExpandableListView ex_ListView;
    ErrorLoadingView error_loading_view;

    /**
     * Rows from the last successful reply; this stays null until one arrives, which is why the
     * retry path checks it before clearing.
     */
    private List<QuestionsRoot.Data> list;


    @Override
    protected void initData() {
        try {
            // The URL is rebuilt on each request, so a changed seq is picked up by a retry.
            String requestUrl = "http://jobs.example:90/rest/JobQa/get.json?qastatus=0&seq="
                    + LoginUtil.getSeq(mContext);
            OkhttpHelper.getInstance().doGetRequest(0, requestUrl, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initView(View view) {

        // Removes the default expand/collapse arrow, since groups are always expanded and cannot
        // be toggled.
        ex_ListView.setGroupIndicator(null);
        error_loading_view.setErrorLoadingCallBack(new ErrorLoadingView.ErrorLoadingCallBack() {
            @Override
            public void OnClickListener() {
                try {
                    if (list != null) {
                        list.clear();
                    }
                    String requestUrl = "http://jobs.example:90/rest/JobQa/get.json?qastatus=0&seq="
                            + LoginUtil.getSeq(mContext);
                    OkhttpHelper.getInstance().doGetRequest(0, requestUrl, handler);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        //禁止点击
        ex_ListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the tap, so the list never collapses or expands a group
                // when it is clicked.
                return true;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_job_questions;
    }


    /**
     * Shared by the first load and every retry. Each callback catches its own exceptions, so a
     * failure while updating views only prints a stack trace.
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestId, String error) {
            try {
                error_loading_view.showMessage(ErrorLoadingView.TYPE_DATAERROR);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int requestId, String error) {
            try {
                error_loading_view.showMessage(ErrorLoadingView.TYPE_DATAERROR);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteSSuccess(int requestId, String success) {
            try {
                Gson g = new Gson();
                QuestionsRoot mQuestions = g.fromJson(success, QuestionsRoot.class);
                // Decision order: status 200 shows the data. Otherwise the message "暂无数据" or
                // status 400 shows the empty-list state, and anything else is a data error. For
                // example, status 500 with any other message gives TYPE_DATAERROR.
                if (mQuestions.getStatus() == 200) {
                    error_loading_view.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                    list = mQuestions.getData();
                    JobQuestionsAdapter mAdapter = new JobQuestionsAdapter(list, getActivity(), "", 2);
                    ex_ListView.setAdapter(mAdapter);
                    // Expands every group once, after the adapter is set. Because group clicks are
                    // consumed, the groups then stay expanded.
                    for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                        ex_ListView.expandGroup(i);
                    }
                } else if ("暂无数据".equals(mQuestions.getMsg()) || mQuestions.getStatus() == 400) {
                    error_loading_view.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                } else {
                    error_loading_view.showMessage(ErrorLoadingView.TYPE_DATAERROR);
                }
            } catch (Exception e) {
                // A Gson parse failure or any exception while filling the list ends up here and is
                // shown as a data error.
                e.printStackTrace();
                error_loading_view.showMessage(ErrorLoadingView.TYPE_DATAERROR);
            }
        }

        @Override
        public void onDownloading(int progress) {

        }
    });

}
