/*
 * Lets a user post text about a job, either a top-level entry or one tied to the qaId extra, and
 * shows a live character count while typing. initView reads the shop name, job id, type and parent
 * id from the launching Intent, and release() later sends them. Tapping release requires at least
 * three characters, then release() packs the text, the login seq and those Intent values into a
 * JSON body posted with request id 0. The reply comes back through the handler field, which toasts
 * the outcome and clears the box on success.
 */
package com.solrorel.shq.ui.activity.job.homepage;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.job.JobReleaseQuestionRoot;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class JobPutQuestionActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.et_report_content)
    EditText et_report_content;
    @BindView(R.id.tvNumber)
    TextView tvNumber;


    /**
     * Filled once in initView from Intent extras and read again by release(); a missing extra
     * leaves the field null.
     */
    private String shopName;
    private String gongId;
    /**
     * Picks the label format in initView and is sent unchanged as qastatus.
     */
    private String type;
    private String parentid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_put_question;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.job_btn_c81743);
        rl_title.setBackgroundResource(R.color.job_btn_c81743);
        tv_title.setText(mContext.getString(R.string.job_question_answers));
        Intent intent = getIntent();
        shopName = intent.getStringExtra("shopName");
        gongId = intent.getStringExtra("jobId");
        type = intent.getStringExtra("type");
        parentid = intent.getStringExtra("qaId");

        // Only the label differs: "0" puts the company-name string before shopName, and any other
        // value, null included, puts a fixed prefix before it. Both branches attach the same
        // counter listener.
        if ("0".equals(type)) {
            tv_company_name.setText(mContext.getString(R.string.job_company_name) + shopName);
            et_report_content.addTextChangedListener(this);
        } else {
            tv_company_name.setText("问：" + shopName);
            et_report_content.addTextChangedListener(this);
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_release:
                try {
                    // Counts raw characters without trimming, so three spaces pass while "ab" gets
                    // the hint toast. Anything thrown is printed and swallowed.
                    if (et_report_content.getText().toString().length() >= 3) {
                        release();
                    } else {
                        ToastUtils.makeText(mContext,"请输入3个字以上内容");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void release() {
        try {
            // Keys are the request's field names: gongId carries the jobId extra, parentid the
            // qaId extra and qastatus the type extra.
            Map<String, String> map = new HashMap<>();
            map.put("seq", LoginUtil.getSeq(mContext));
            map.put("content", et_report_content.getText().toString() + "");
            map.put("gongId", gongId);
            map.put("parentid", parentid);
            map.put("qastatus", type);
            map.put("companyName", shopName);
            String json = new Gson().toJson(map);
            LogUtils.e(TAG,map.toString());
            OkhttpHelper.getInstance().postString(0, "http://jobs.example:90/rest/JobQa/add.json", json, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores requestId because release() is the only sender. Both failure paths show the same
     * failure toast.
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onDownloading(int requestId) {

        }

        @Override
        public void onOkhttpFail(int requestId, String result) {
            ToastUtils.makeText(mContext, "发布失败");
        }

        @Override
        public void onExecuteFail(int requestId, String result) {
            ToastUtils.makeText(mContext, "发布失败");
        }

        @Override
        public void onExecuteSSuccess(int requestId, String result) {
            try {
                JobReleaseQuestionRoot root = new Gson().fromJson(result, JobReleaseQuestionRoot.class);
                // Only status 200 counts as success. Clearing the box fires afterTextChanged,
                // which resets the counter to 0. Malformed JSON lands in the catch and shows the
                // failure toast.
                if (root.getStatus() == 200) {
                    ToastUtils.makeText(mContext, "发布成功");
                    et_report_content.setText("");
                } else {
                    ToastUtils.makeText(mContext, "发布失败");
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                ToastUtils.makeText(mContext, "发布失败");
            }
        }
    });

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // Reads the EditText instead of s, so the counter shows the box's full length: "hello"
            // shows 5.
            int size = et_report_content.getText().toString().length();
            tvNumber.setText(size + "");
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
