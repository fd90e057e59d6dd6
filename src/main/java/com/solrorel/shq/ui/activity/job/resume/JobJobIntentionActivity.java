/*
 * Lets the user fill in or edit the job-intention section of a resume and post it to the server.
 * initBundle takes the resume id and the serialized resume entity. When the entity's third data
 * entry exists, initData prefills the fields from it and its id goes into the request. Picker
 * fields open a selection screen or a text editor, and onActivityResult writes the returned text
 * back according to the result code. save requires all eight fields to be non-empty, turns picker
 * text into indexes in the JobConstants arrays and posts the map as JSON. The handler closes the
 * screen with result 9998 when the server returns status 200.
 */
package com.solrorel.shq.ui.activity.job.resume;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.job.JobSimpleBean;
import com.solrorel.shq.bean.job.resume.JobBasicInformation;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.widget.job.JobConstants;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * Name:求职意向界面
 */
public class JobJobIntentionActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;  //标题布局
    @BindView(R.id.tv_title)
    TextView tvTitle;  //标题
    @BindView(R.id.tv_right_text)
    TextView tvRightText;    //右侧文字
    /**
     * Keyword, city and position are typed directly into EditTexts; the other value fields are
     * TextViews that change only through the picker screens or the editor.
     */
    @BindView(R.id.et_editor_job_yixai_keyword)
    EditText etEditorJobYixaiKeyword;    //求职类型-关键字
    @BindView(R.id.tv_editor_job_yixai_self_evaluation)
    TextView tvEditorJobYixaiSelfEvaluation;   //求职类型-自我评价
    @BindView(R.id.et_editor_job_yixai_city)
    EditText etEditorJobYixaiCity;   //求职类型-城市
    @BindView(R.id.tv_editor_job_yixai_industry)
    TextView tvEditorJobYixaiIndustry;    //求职类型-行业
    @BindView(R.id.et_editor_job_yixai_position)
    EditText etEditorJobYixaiPosition;  //求职类型-职位类型
    @BindView(R.id.tv_editor_job_yixai_work_type)
    TextView tvEditorJobYixaiWorkType;   //求职类型-工作性质
    @BindView(R.id.tv_editor_job_yixai_salary_expectation)
    TextView tvEditorJobYixaiSalaryExpectation;   //求职类型-期望工资
    @BindView(R.id.tv_editor_job_yixai_arrival_time)
    TextView tvEditorJobYixaiArrivalTime;   //求职类型-到岗时间

    /**
     * Id of the existing entry, taken from the prefilled data; it stays null for a new entry and
     * is put into the request as it stands.
     */
    private String id;
    /**
     * Set to true only when initBundle finds the third data entry; initData checks it to decide
     * whether to prefill.
     */
    private boolean isEdit;
    /**
     * Third element of the entity's data list, used for prefilling; it is set only when isEdit is
     * true.
     */
    private JobBasicInformation.Data data;

    private PromptDialog promptDialog;

    /**
     * Trimmed field values gathered by save; the four picker values are later overwritten with
     * index strings before sending.
     */
    private String keyword;//关键字
    private String selfEvaluation; //自我评价
    private String city;//城市
    private String industry; //行业
    private String position; //职位类型
    private String workType;//工作性质
    private String salaryExpectation;//期望工资
    private String srrivalTime;//到岗时间

    /**
     * Display text of the four picker fields, saved before their values are replaced by indexes
     * and sent under the *txt keys.
     */
    private String industryText;
    private String workTypeText;
    private String salaryExpectationText;
    private String srrivalTimeText;
    /**
     * Resume id from the bundle, sent as pId; Bundle.getInt gives 0 when the key is absent.
     */
    private int pId;


    /**
     * Request body built by save; it is cleared before each build.
     */
    private Map<String, String> map = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_jobintention;
    }

    @Override
    public boolean initBundle(Bundle bundle) {
        // Any exception while reading the bundle, such as a null entity or a data list with fewer
        // than three entries, is caught and printed. If it happens before isEdit is set, the
        // screen opens as a new entry.
        try {
            if (bundle != null) {
                pId = bundle.getInt("id");
                JobBasicInformation entity = (JobBasicInformation) bundle.getSerializable("entity");
                // Index 2 is the entry read for the job intention; a non-null entry switches the
                // screen to edit mode and supplies the id that save sends.
                if (entity.getData().get(2) != null) {
                    data = entity.getData().get(2);
                    id = data.getId();
                    isEdit = true;
                    LogUtils.e(TAG, data.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initView() {

        StatusBarUtils.setWindowStatusBarColor(this, R.color.job_btn_c81743);

        // Shown by save and dismissed in both failure callbacks and in the success branch for
        // request 0.
        promptDialog = new PromptDialog(this);

        tvTitle.setText("求职意向");
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setText("保存");

        rlTitle.setBackgroundResource(R.color.job_btn_c81743);

    }

    @Override
    protected void initData() {
        // Picker fields are prefilled with the *txt display values, so save can later match this
        // text back to indexes the same way as a fresh pick.
        if (isEdit) {
            //已填写求职意向,进行编辑
            etEditorJobYixaiKeyword.setText(data.getKeyword());
            tvEditorJobYixaiSelfEvaluation.setText(data.getAssess());
            etEditorJobYixaiCity.setText(data.getCity());
            tvEditorJobYixaiIndustry.setText(data.getTradetxt());
            etEditorJobYixaiPosition.setText(data.getPosition());
            tvEditorJobYixaiWorkType.setText(data.getTypetxt());
            tvEditorJobYixaiSalaryExpectation.setText(data.getXinzitxt());
            tvEditorJobYixaiArrivalTime.setText(data.getComeTimetxt());
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_editor_job_yixai_industry, R.id.tv_editor_job_yixai_work_type,
            R.id.tv_editor_job_yixai_salary_expectation, R.id.tv_editor_job_yixai_arrival_time,
            R.id.tv_right_text, R.id.tv_editor_job_yixai_self_evaluation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // All four picker fields open the same selection screen under request code 6 and
            // differ only in the type extra. onActivityResult tells the answers apart by result
            // code, not by request code.
            case R.id.tv_editor_job_yixai_industry:
                Intent intentChanOne = new Intent(mContext, JobBasicInformationSelectedActivity.class);
                Bundle bundleChanOne = new Bundle();
                bundleChanOne.putInt("type", 2012);
                intentChanOne.putExtras(bundleChanOne);
                startActivityForResult(intentChanOne, 6);
                break;
            // Passes the current self-evaluation text so the editor opens with it.
            case R.id.tv_editor_job_yixai_self_evaluation:
                Intent intent = new Intent(mContext, JobWriteContentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", "自我评价");
                bundle.putString("String", tvEditorJobYixaiSelfEvaluation.getText().toString().trim());
                intent.putExtras(bundle);
                startActivityForResult(intent, 2101);
                break;
            case R.id.tv_editor_job_yixai_work_type:
                Intent intentChanTwo = new Intent(mContext, JobBasicInformationSelectedActivity.class);
                Bundle bundleChanTwo = new Bundle();
                bundleChanTwo.putInt("type", 2013);
                intentChanTwo.putExtras(bundleChanTwo);
                startActivityForResult(intentChanTwo, 6);
                break;
            case R.id.tv_editor_job_yixai_salary_expectation:
                Intent intentChanThree = new Intent(mContext, JobBasicInformationSelectedActivity.class);
                Bundle bundleChanThree = new Bundle();
                bundleChanThree.putInt("type", 2010);
                intentChanThree.putExtras(bundleChanThree);
                startActivityForResult(intentChanThree, 6);
                break;
            case R.id.tv_editor_job_yixai_arrival_time:
                Intent intentChanFour = new Intent(mContext, JobBasicInformationSelectedActivity.class);
                Bundle bundleChanFour = new Bundle();
                bundleChanFour.putInt("type", 2014);
                intentChanFour.putExtras(bundleChanFour);
                startActivityForResult(intentChanFour, 6);
                break;
            case R.id.tv_right_text:
                save();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode: each picker's type code comes back as the result code, and the
        // chosen text arrives in the content extra. A result code that matches no branch, as with
        // a cancelled pick, leaves every field unchanged and data is never read.
        if (resultCode == 2012) {
            String content = data.getStringExtra("content");
            tvEditorJobYixaiIndustry.setText(content);
        } else if (resultCode == 2013) {
            String content = data.getStringExtra("content");
            tvEditorJobYixaiWorkType.setText(content);
        } else if (resultCode == 2010) {
            String content = data.getStringExtra("content");
            tvEditorJobYixaiSalaryExpectation.setText(content);
        } else if (resultCode == 2014) {
            String content = data.getStringExtra("content");
            tvEditorJobYixaiArrivalTime.setText(content);
        } else if (resultCode == 2201) {
            String content = data.getStringExtra("content");
            tvEditorJobYixaiSelfEvaluation.setText(content);
        }
    }

    /**
     * 保存按钮
     */
    private void save() {
        // Values are read fresh from the views on every save, so manual edits and picker results
        // are both picked up.
        keyword = etEditorJobYixaiKeyword.getText().toString().trim();//关键字
        selfEvaluation = tvEditorJobYixaiSelfEvaluation.getText().toString().trim(); //自我评价
        city = etEditorJobYixaiCity.getText().toString().trim();//城市
        industry = tvEditorJobYixaiIndustry.getText().toString().trim(); //行业
        position = etEditorJobYixaiPosition.getText().toString().trim(); //职位类型
        workType = tvEditorJobYixaiWorkType.getText().toString().trim();//工作性质
        salaryExpectation = tvEditorJobYixaiSalaryExpectation.getText().toString().trim();//期望工资
        srrivalTime = tvEditorJobYixaiArrivalTime.getText().toString().trim();//到岗时间

        // All eight values must be non-empty after trimming. If any is empty, only a toast is
        // shown and no request is sent.
        if (!"".equals(keyword) && !"".equals(selfEvaluation) && !"".equals(city) &&
                !"".equals(industry) && !"".equals(position) && !"".equals(workType) &&
                !"".equals(salaryExpectation) && !"".equals(srrivalTime)) {
            // Each picker value is replaced by the index of the matching entry in its JobConstants
            // array. For example, text equal to STRINGS_INDUSTRY[3] becomes "3", while tradetxt
            // keeps the text. The loop does not stop at a match, so the last equal entry wins, and
            // text with no match is sent unchanged.
            industryText = industry;
            for (int i = 0; i < JobConstants.STRINGS_INDUSTRY.length; i++) {
                if (industry.equals(JobConstants.STRINGS_INDUSTRY[i])) {
                    industry = "" + i;
                }
            }
            workTypeText = workType;
            for (int i = 0; i < JobConstants.STRINGS_WORKINGTYPE.length; i++) {
                if (workType.equals(JobConstants.STRINGS_WORKINGTYPE[i])) {
                    workType = "" + i;
                }
            }
            salaryExpectationText = salaryExpectation;
            for (int i = 0; i < JobConstants.STRINGS_CURRENTSALARY.length; i++) {
                if (salaryExpectation.equals(JobConstants.STRINGS_CURRENTSALARY[i])) {
                    salaryExpectation = "" + i;
                }
            }
            srrivalTimeText = srrivalTime;
            for (int i = 0; i < JobConstants.STRINGS_DUTYTIME.length; i++) {
                if (srrivalTime.equals(JobConstants.STRINGS_DUTYTIME[i])) {
                    srrivalTime = "" + i;
                }
            }

            // seq is read from LoginUtil and sent with each request in these screens.
            String seq = LoginUtil.getSeq(mContext);
            map.clear();
            map.put("seq", seq);

            //pId传过来的id为简历ID
            map.put("pId", "" + pId);
            map.put("id", id);
            map.put("keyword", keyword);
            map.put("assess", selfEvaluation);
            map.put("city", city);
            map.put("trade", industry);
            map.put("tradetxt", industryText);
            map.put("position", position);
            map.put("type", workType);
            map.put("typetxt", workTypeText);
            // Salary type is fixed on every save: 0 with the label 月薪. Only the salary amount
            // index varies.
            map.put("xinzitype", "0");
            map.put("xinzitypetxt", "月薪");
            map.put("xinzi", salaryExpectation);
            map.put("xinzitxt", salaryExpectationText);
            map.put("cometime", srrivalTime);
            map.put("cometimetxt", srrivalTimeText);

            LogUtils.e(TAG, "map == " + map.toString());

            // The dialog stays up until a handler callback dismisses it. Request id 0 is the case
            // that onExecuteSSuccess switches on.
            promptDialog.showLoading("保存中...");
            String string = new Gson().toJson(map);
            OkhttpHelper.getInstance().postString(0,
                    "http://job-api.example:90/rest/job/qiuIntension.json", string, handler);
        } else {
            ToastUtils.makeText(mContext, "信息不完整，请填写完整");
        }
    }

    /**
     * Callbacks for the save request. Both failure kinds dismiss the dialog and show the same
     * network-error toast, and exceptions are printed rather than thrown.
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestId, String string) {
            try {
                promptDialog.dismiss();
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int requestId, String string) {
            try {
                promptDialog.dismiss();
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteSSuccess(int requestId, String string) {
            try {
                LogUtils.e(TAG, "requestId == " + requestId + ", result == " + string);
                switch (requestId) {
                    case 0:
                        promptDialog.dismiss();
                        // Parsing happens after the dialog is dismissed, so a malformed body only
                        // ends in the catch below and the screen stays open.
                        JobSimpleBean jobSimpleBean = new Gson().fromJson(string, JobSimpleBean.class);
                        // On status 200 the server message is shown and result 9998 is returned,
                        // which makes the resume screen reload. Any other status keeps this screen
                        // open so the user can try again.
                        if (jobSimpleBean.getStatus() == 200) {
                            ToastUtils.makeText(mContext, jobSimpleBean.getMsg());
                            setResult(9998);
                            finish();
                        } else {
                            ToastUtils.makeText(mContext, "保存失败");
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDownloading(int requestId) {

        }
    });

    @Override
    protected void onDestroy() {
        handler.setmCallback(handler);
        super.onDestroy();
    }

}
