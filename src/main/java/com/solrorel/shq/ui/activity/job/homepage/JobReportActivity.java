/*
 * Collects a report against a job posting and sends it to the server. initBundle captures the
 * company, job and scope values from the launch Bundle, plus the reporter's login seq. initView
 * tints the title bar and wires a live character counter. Eight reason labels act as a
 * single-choice group whose text is copied into tvWhy. The submit button checks reason, content,
 * phone and scope in turn before report() posts everything as JSON. The handler field turns the
 * server's reply into a toast or a log line.
 */
package com.solrorel.shq.ui.activity.job.homepage;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.Constants;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.registration.RegistrationGetCode;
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

/**
 * 招聘页面--举报
 */
public class JobReportActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_why)
    TextView tvWhy;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv_report_phon)
    TextView tvReportPhon;
    @BindView(R.id.tv_report_xujia)
    TextView tvReportXujia;
    @BindView(R.id.tv_report_webxujia)
    TextView tvReportWebxujia;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.et_report_content)
    EditText etReportContent;
    @BindView(R.id.et_report_phon)
    EditText etReportPhon;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    private String title; //举报标题
    private String jobcontent; //举报内容
    private String moblie; //手机号码
    private String img; //图片
    private String cfseq; // 举报人编号
    private String email; //邮箱
    /**
     * Both come from the launch Bundle and are sent unchanged under the keys companyName and
     * jobName.
     */
    private String companyName;
    private String jobName;
    private String SEQ;     //企业用户编号
    private String gongid;     //职位编号
    /**
     * Scope value from the "fw" extra, sent as serverfanwei. When it is empty, the submit branch
     * refuses the report.
     */
    private String FW;

    @Override
    public boolean initBundle(Bundle bundle) {
        //企业名
        companyName = bundle.getString("shopname");
        // The company number from compSeq is later sent as seq, and gongid is sent as gongId.
        SEQ = bundle.getString("compSeq");
        jobName = bundle.getString("jobname");
        gongid = bundle.getString("gongid");
        String fw = bundle.getString("fw");
        // The extra can arrive as the literal text "null". Mapping it to "" makes the submit check
        // treat it as bad data, so that job cannot be reported.
        if ("null".equals(fw)) {
            FW = "";
        } else {
            FW = fw;
        }

        // The reporter id comes from login state, not the Bundle. Email and img are fixed to empty
        // strings and are not part of the request map.
        cfseq = LoginUtil.getSeq(mContext);
        email = "";
        img = "";
        return super.initBundle(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_report;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.job_btn_c81743);
        // Fixed title text, with the same colour resource tinting both the status bar and the
        // title bar.
        tvTitle.setText("举报");
        rlTitle.setBackgroundResource(R.color.job_btn_c81743);

        //自动计算举报字数
        etReportContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    int size = etReportContent.getText().toString().length();
                    tvNumber.setText(size + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        handler.setmCallback(handler);
        super.onDestroy();
    }

    /**
     * Back, submit and eight reason labels share this handler. Each reason case gives the tapped
     * label the highlight colours and resets the other seven to the default ones, so at most one
     * label looks chosen. It then copies that label's trimmed text into tvWhy.
     */
    @OnClick({R.id.iv_back, R.id.tv2, R.id.tv_report_phon, R.id.tv_report_xujia, R.id.tv_report_webxujia, R.id.tv4, R.id.tv6, R.id.tv7, R.id.tv8, R.id.butt_tijiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv2:
                // The first pair of calls sets the highlight, and each later pair restores one of
                // the other labels to the default background and text colours.
                tv2.setBackgroundColor(Color.parseColor("#E4393C"));
                tv2.setTextColor(Color.WHITE);
                tvReportPhon.setBackgroundColor(Color.parseColor("#eeeeee"));
                tvReportPhon.setTextColor(Color.parseColor("#333333"));
                tvReportXujia.setBackgroundColor(Color.parseColor("#eeeeee"));
                tvReportXujia.setTextColor(Color.parseColor("#333333"));
                tv4.setBackgroundColor(Color.parseColor("#eeeeee"));
                tv4.setTextColor(Color.parseColor("#333333"));
                tvReportWebxujia.setBackgroundColor(Color.parseColor("#eeeeee"));
                tvReportWebxujia.setTextColor(Color.parseColor("#333333"));
                tv6.setBackgroundColor(Color.parseColor("#eeeeee"));
                tv6.setTextColor(Color.parseColor("#333333"));
                tv7.setBackgroundColor(Color.parseColor("#eeeeee"));
                tv7.setTextColor(Color.parseColor("#333333"));
                tv8.setBackgroundColor(Color.parseColor("#eeeeee"));
                tv8.setTextColor(Color.parseColor("#333333"));
                // tvWhy is the only source of the report title; the submit branch reads it back
                // unchanged.
                tvWhy.setText(tv2.getText().toString().trim());
                break;
            // The remaining reason cases repeat the same pattern, with the reset calls in a
            // different order. A new label must be added to the reset list of every case, or two
            // labels could look chosen at once.
            case R.id.tv_report_phon:
                tvReportPhon.setBackgroundColor(Color.parseColor("#E4393C"));
                tvReportPhon.setTextColor(Color.WHITE);
                tv2.setBackgroundColor(Color.parseColor("#eeeeee"));
                tv2.setTextColor(Color.parseColor("#333333"));
                tvReportXujia.setBackgroundColor(Color.parseColor("#eeeeee"));
                tvReportXujia.setTextColor(Color.parseColor("#333333"));
                tv4.setBackgroundColor(Color.parseColor("#eeeeee"));
                tv4.setTextColor(Color.parseColor("#333333"));
                tvReportWebxujia.setBackgroundColor(Color.parseColor("#eeeeee"));
                tvReportWebxujia.setTextColor(Color.parseColor("#333333"));
                tv6.setBackgroundColor(Color.parseColor("#eeeeee"));
                tv6.setTextColor(Color.parseColor("#333333"));
                tv7.setBackgroundColor(Color.parseColor("#eeeeee"));
                tv7.setTextColor(Color.parseColor("#333333"));
                tv8.setBackgroundColor(Color.parseColor("#eeeeee"));
                tv8.setTextColor(Color.parseColor("#333333"));
                tvWhy.setText(tvReportPhon.getText().toString().trim());
                break;
            case R.id.tv_report_xujia:
                tvReportXujia.setBackgroundColor(Color.parseColor("#E4393C"));
                tvReportXujia.setTextColor(Color.WHITE);
                tv2.setBackgroundColor(Color.parseColor("#eeeeee"));
                tv2.setTextColor(Color.parseColor("#333333"));
                tvReportPhon.setBackgroundColor(Color.parseColor("#eeeeee"));
                tvReportPhon.setTextColor(Color.parseColor("#333333"));
                tv4.setBackgroundColor(Color.parseColor("#eeeeee"));
                tv4.setTextColor(Color.parseColor("#333333"));
                tvReportWebxujia.setBackgroundColor(Color.parseColor("#eeeeee"));
                tvReportWebxujia.setTextColor(Color.parseColor("#333333"));
                tv6.setBackgroundColor(Color.parseColor("#eeeeee"));
                tv6.setTextColor(Color.parseColor("#333333"));
                tv7.setBackgroundColor(Color.parseColor("#eeeeee"));
                tv7.setTextColor(Color.parseColor("#333333"));
                tv8.setBackgroundColor(Color.parseColor("#eeeeee"));
                tv8.setTextColor(Color.parseColor("#333333"));
                tvWhy.setText(tvReportXujia.getText().toString().trim());
                break;
            case R.id.tv_report_webxujia:
                tvReportWebxujia.setBackgroundColor(Color.parseColor("#E4393C"));
                tvReportWebxujia.setTextColor(Color.WHITE);
                tv4.setBackgroundColor(Color.parseColor("#eeeeee"));
                tv4.setTextColor(Color.parseColor("#333333"));
                tvReportXujia.setBackgroundColor(Color.parseColor("#eeeeee"));
                tvReportXujia.setTextColor(Color.parseColor("#333333"));
                tv2.setBackgroundColor(Color.parseColor("#eeeeee"));
                tv2.setTextColor(Color.parseColor("#333333"));
                tvReportPhon.setBackgroundColor(Color.parseColor("#eeeeee"));
                tvReportPhon.setTextColor(Color.parseColor("#333333"));
                tv6.setBackgroundColor(Color.parseColor("#eeeeee"));
                tv6.setTextColor(Color.parseColor("#333333"));
                tv7.setBackgroundColor(Color.parseColor("#eeeeee"));
                tv7.setTextColor(Color.parseColor("#333333"));
                tv8.setBackgroundColor(Color.parseColor("#eeeeee"));
                tv8.setTextColor(Color.parseColor("#333333"));
                tvWhy.setText(tvReportWebxujia.getText().toString().trim());
                break;
            case R.id.tv4:
                tv4.setBackgroundColor(Color.parseColor("#E4393C"));
                tv4.setTextColor(Color.WHITE);
                tvReportPhon.setBackgroundColor(Color.parseColor("#eeeeee"));
                tvReportPhon.setTextColor(Color.parseColor("#333333"));
                tv2.setBackgroundColor(Color.parseColor("#eeeeee"));
                tv2.setTextColor(Color.parseColor("#333333"));
                tvReportWebxujia.setBackgroundColor(Color.parseColor("#eeeeee"));
                tvReportWebxujia.setTextColor(Color.parseColor("#333333"));
                tvReportXujia.setBackgroundColor(Color.parseColor("#eeeeee"));
                tvReportXujia.setTextColor(Color.parseColor("#333333"));
                tv6.setBackgroundColor(Color.parseColor("#eeeeee"));
                tv6.setTextColor(Color.parseColor("#333333"));
                tv7.setBackgroundColor(Color.parseColor("#eeeeee"));
                tv7.setTextColor(Color.parseColor("#333333"));
                tv8.setBackgroundColor(Color.parseColor("#eeeeee"));
                tv8.setTextColor(Color.parseColor("#333333"));
                tvWhy.setText(tv4.getText().toString().trim());
                break;
            case R.id.tv6:
                tv6.setBackgroundColor(Color.parseColor("#E4393C"));
                tv6.setTextColor(Color.WHITE);
                tvReportPhon.setBackgroundColor(Color.parseColor("#eeeeee"));
                tvReportPhon.setTextColor(Color.parseColor("#333333"));
                tv4.setBackgroundColor(Color.parseColor("#eeeeee"));
                tv4.setTextColor(Color.parseColor("#333333"));
                tvReportXujia.setBackgroundColor(Color.parseColor("#eeeeee"));
                tvReportXujia.setTextColor(Color.parseColor("#333333"));
                tv2.setBackgroundColor(Color.parseColor("#eeeeee"));
                tv2.setTextColor(Color.parseColor("#333333"));
                tvReportWebxujia.setBackgroundColor(Color.parseColor("#eeeeee"));
                tvReportWebxujia.setTextColor(Color.parseColor("#333333"));
                tv7.setBackgroundColor(Color.parseColor("#eeeeee"));
                tv7.setTextColor(Color.parseColor("#333333"));
                tv8.setBackgroundColor(Color.parseColor("#eeeeee"));
                tv8.setTextColor(Color.parseColor("#333333"));
                tvWhy.setText(tv6.getText().toString().trim());
                break;
            case R.id.tv7:
                tv7.setBackgroundColor(Color.parseColor("#E4393C"));
                tv7.setTextColor(Color.WHITE);
                tv6.setBackgroundColor(Color.parseColor("#eeeeee"));
                tv6.setTextColor(Color.parseColor("#333333"));
                tvReportPhon.setBackgroundColor(Color.parseColor("#eeeeee"));
                tvReportPhon.setTextColor(Color.parseColor("#333333"));
                tv4.setBackgroundColor(Color.parseColor("#eeeeee"));
                tv4.setTextColor(Color.parseColor("#333333"));
                tvReportXujia.setBackgroundColor(Color.parseColor("#eeeeee"));
                tvReportXujia.setTextColor(Color.parseColor("#333333"));
                tv2.setBackgroundColor(Color.parseColor("#eeeeee"));
                tv2.setTextColor(Color.parseColor("#333333"));
                tvReportWebxujia.setBackgroundColor(Color.parseColor("#eeeeee"));
                tvReportWebxujia.setTextColor(Color.parseColor("#333333"));
                tv8.setBackgroundColor(Color.parseColor("#eeeeee"));
                tv8.setTextColor(Color.parseColor("#333333"));
                tvWhy.setText(tv7.getText().toString().trim());
                break;
            case R.id.tv8:
                tv8.setBackgroundColor(Color.parseColor("#E4393C"));
                tv8.setTextColor(Color.WHITE);
                tv7.setBackgroundColor(Color.parseColor("#eeeeee"));
                tv7.setTextColor(Color.parseColor("#333333"));
                tv6.setBackgroundColor(Color.parseColor("#eeeeee"));
                tv6.setTextColor(Color.parseColor("#333333"));
                tvReportPhon.setBackgroundColor(Color.parseColor("#eeeeee"));
                tvReportPhon.setTextColor(Color.parseColor("#333333"));
                tv4.setBackgroundColor(Color.parseColor("#eeeeee"));
                tv4.setTextColor(Color.parseColor("#333333"));
                tvReportXujia.setBackgroundColor(Color.parseColor("#eeeeee"));
                tvReportXujia.setTextColor(Color.parseColor("#333333"));
                tv2.setBackgroundColor(Color.parseColor("#eeeeee"));
                tv2.setTextColor(Color.parseColor("#333333"));
                tvReportWebxujia.setBackgroundColor(Color.parseColor("#eeeeee"));
                tvReportWebxujia.setTextColor(Color.parseColor("#333333"));
                tvWhy.setText(tv8.getText().toString().trim());
                break;
            // The checks run in order: reason and content must be non-empty, then the phone
            // format, then the scope value. Only the first failing check shows a toast, and
            // report() runs only when all of them pass. For example, content of only spaces trims
            // to empty and gives the invalid-info toast even with a valid phone.
            case R.id.butt_tijiao:

                //获取举报内容
                title = tvWhy.getText().toString();
                // Only the content is trimmed. The title and the phone number are used exactly as
                // shown and typed.
                jobcontent = etReportContent.getText().toString().trim();
                //获取手机号码
                moblie = etReportPhon.getText().toString();

                //举报内容不为空
                if (title.length() > 0 && jobcontent.length() > 0) {

                    //判断手机号码是否正确
                    if (Constants.checkPhoneNumber(moblie)) {
                        // FW is "" when the extra held the text "null". Such a job gets the
                        // data-error toast instead of a request.
                        if ("".equals(FW)) {
                            ToastUtils.makeText(mContext, "该职位数据有误，暂不可举报");
                        } else {
                            report();
                        }
                    } else {
                        ToastUtils.makeText(mContext, "请输入正确的手机号码");
                    }

                } else {
                    // Reached when tvWhy holds no text or the trimmed content is empty.
                    ToastUtils.makeText(mContext, "请输入正确的举报信息");
                }

                break;
            default:
                break;
        }

    }


    /**
     * Shared between submits and cleared at the start of report(), so each request carries exactly
     * the nine keys put below and nothing left from an earlier send.
     */
    private Map<String, String> map = new HashMap<>();

    /**
     * Reads fields filled by initBundle and by the submit branch, so it must run only after the
     * checks have set title, jobcontent and moblie. Request id 0 is the value the success callback
     * switches on.
     */
    private void report() {
        map.clear();
        map.put("companyName", companyName);
        // seq is the company's number from the Bundle, while cfseq is the logged-in reporter's.
        map.put("seq", SEQ);
        map.put("jobName", jobName);
        map.put("cfseq", cfseq);
        map.put("content", jobcontent);
        map.put("moblie", moblie);
        map.put("title", title);
        map.put("gongId", gongid);
        map.put("serverfanwei", FW);
        LogUtils.e(TAG, "map == " + map.toString());
        // Gson turns the flat map into one JSON object of string fields, which becomes the body of
        // the post below.
        String jsonstr = new Gson().toJson(map);
        OkhttpHelper.getInstance().postString(0, "http://jobs.example:90/rest/report/addReport.json", jsonstr, handler);
    }

    /**
     * The two failure paths differ: a transport failure shows a toast, while a server-side failure
     * is only logged.
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onDownloading(int requestId) {

        }

        @Override
        public void onOkhttpFail(int requestId, String result) {
            ToastUtils.makeText(mContext, "连接失败，请重新登录！！！");
        }

        @Override
        public void onExecuteFail(int requestId, String result) {
            // The user gets no on-screen feedback for this path.
            LogUtils.e(TAG, "requestId == " + requestId + ", result == " + result);
        }

        @Override
        public void onExecuteSSuccess(int requestId, String result) {
            LogUtils.e(TAG, "requestId == " + requestId + ", result == " + result);
            // Only id 0, sent by report(), is handled. The reply is parsed into
            // RegistrationGetCode and its message is toasted as-is, without checking whether the
            // server accepted the report.
            switch (requestId) {
                case 0:
                    RegistrationGetCode code = new Gson().fromJson(result, RegistrationGetCode.class);
                    ToastUtils.makeText(mContext, code.getMsg());
                    break;

                default:
                    break;
            }

        }
    });

}
