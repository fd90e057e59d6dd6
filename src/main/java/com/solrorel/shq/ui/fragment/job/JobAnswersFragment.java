/*
 * Shows the answers companies have given to the logged-in user's questions in a ListView. initData
 * and the error view's retry send the same GET request keyed by the user's seq, and a shared
 * handler parses the reply. On status 200 the fragment's list field is replaced and the adapter is
 * attached again. AnswerAdapter reads that field directly, so the field is its only data source.
 * Empty and failed results are shown through the error loading view.
 */
package com.solrorel.shq.ui.fragment.job;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseFragment;
import com.solrorel.shq.bean.job.my.AnswersRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.widget.ErrorLoadingView;

import java.util.List;

import butterknife.BindView;

/**
 * 企业回答记录
 */
public class JobAnswersFragment extends BaseFragment {
    @BindView(R.id.lv_answers)
    ListView lv_answers;
    @BindView(R.id.error_loading_view)
    ErrorLoadingView error_loading_view;

    /**
     * Answer rows from the latest successful reply; null until then, which the adapter counts as
     * zero rows.
     */
    private List<AnswersRoot.Data> list;

    private AnswerAdapter answersAdapter;

    @Override
    protected void initView(View view) {

        // The adapter is created here but attached to the ListView only after data arrives.
        answersAdapter = new AnswerAdapter();
        error_loading_view.setErrorLoadingCallBack(new ErrorLoadingView.ErrorLoadingCallBack() {
            @Override
            public void OnClickListener() {
                try {
                    // list stays null until the first successful load
                    if (list != null) {
                        list.clear();
                    }
                    // Retry sends the same request as initData.
                    String requestUrl = "http://api.example:90/rest/JobQa/getAnswerBySEQ.json?qastatus=1&seq=" + LoginUtil.getSeq(mContext);
                    OkhttpHelper.getInstance().doGetRequest(Job_GET_ANSWER, requestUrl, handler);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }

    @Override
    protected void initData() {
        try {
            String requestUrl = "http://api.example:90/rest/JobQa/getAnswerBySEQ.json?qastatus=1&seq=" + LoginUtil.getSeq(mContext);
            OkhttpHelper.getInstance().doGetRequest(Job_GET_ANSWER, requestUrl, handler);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_job_answers;
    }


    /**
     * Request id echoed back to the handler; it is the only id this fragment uses.
     */
    private static final int Job_GET_ANSWER = 0x00;         //获取企业回复数据
    /**
     * 获取网络数据的回调
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onDownloading(int requestId) {
        }

        // Both failure callbacks show the generic data-error view and leave the list as it was.
        @Override
        public void onOkhttpFail(int requestId, String e) {
            try {
                error_loading_view.showMessage(ErrorLoadingView.TYPE_DATAERROR);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int requestId, String e) {
            try {
                error_loading_view.showMessage(ErrorLoadingView.TYPE_DATAERROR);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        @Override
        public void onExecuteSSuccess(int requestId, String json) {
            try {
                switch (requestId) {
                    case Job_GET_ANSWER:
                        AnswersRoot answersRoot = new Gson().fromJson(json, AnswersRoot.class);
                        if (answersRoot.getStatus() == 200) {
                            error_loading_view.showMessage(ErrorLoadingView.HIDE_LAYOUT);
                            // The reply's list replaces the field, and setting the adapter again
                            // makes the ListView read the new count and rows.
                            list = answersRoot.getData();
                            lv_answers.setAdapter(answersAdapter);
                        } else if ("该用户暂无回答数据".equals(answersRoot.getMsg()) || answersRoot.getStatus() == 400) {
                            error_loading_view.showMessage(ErrorLoadingView.TYPE_DATALISTRROR);
                            lv_answers.setVisibility(View.GONE);
                        } else {
                            error_loading_view.showMessage(ErrorLoadingView.TYPE_DATAERROR);
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    });

    private class AnswerAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (list == null) {
                return 0;
            } else {
                return list.size();
            }
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, because rows have no stable id of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHoler holer;
            // Row views are reused: a new one is inflated only when none is passed in, and its
            // TextViews are cached in the tag for later reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_job_answers, null);
                holer = new ViewHoler();
                holer.tv_ask = (TextView) convertView.findViewById(R.id.tv_ask);
                holer.tv_answer = (TextView) convertView.findViewById(R.id.tv_answer);
                holer.tv_companyName = (TextView) convertView.findViewById(R.id.tv_companyName);
                convertView.setTag(holer);
            } else {
                holer = (ViewHoler) convertView.getTag();
            }
            // If a row's question or answer is missing, the exception is printed and the row view
            // is still returned.
            try {
                AnswersRoot.Data data = (AnswersRoot.Data) getItem(position);
                holer.tv_ask.setText(data.getQuestion().getContent());
                holer.tv_answer.setText(data.getAnswer().getContent());
                holer.tv_companyName.setText(data.getQuestion().getCompanyName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

        /**
         * Holds the row's three TextViews so that reused rows skip findViewById.
         */
        class ViewHoler {
            TextView tv_ask;
            TextView tv_answer;
            TextView tv_companyName;
        }
    }
}
