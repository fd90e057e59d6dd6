/*
 * Edits one work-experience entry of a job resume and posts it to the server as JSON. The caller's
 * bundle gives a parent id and, when editing, a serialized entry whose values are copied into the
 * form; without that entry the form starts blank with both dates set to the current date. The two
 * date fields open a shared picker. Industry, company size, company nature, work type and overseas
 * experience open a selection screen, and the job description opens a text editor; all of these
 * report back through onActivityResult. save() checks the form, turns the selected labels into
 * indexes and codes, and sends the map; a 200 status sets result 9998 and closes the screen.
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
import com.solrorel.shq.bean.job.resume.JobEducationTrainingEntity;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.inters.job.JobPutStringInterface;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.job.TimeUtil;
import com.solrorel.shq.widget.job.JobConstants;
import com.solrorel.shq.widget.job.PickerView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * 文件描述：工作经验
 */

public class JobWorkExperienceActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.et_editing_experience_company)
    EditText etEditingExperienceCompany;
    @BindView(R.id.tv_editing_experience_induction_time)
    TextView tvEditingExperienceInductionTime;
    @BindView(R.id.tv_editing_experience_departure_time)
    TextView tvEditingExperienceDepartureTime;
    @BindView(R.id.tv_editing_experience_industry)
    TextView tvEditingExperienceIndustry;
    @BindView(R.id.tv_editing_experience_company_size)
    TextView tvEditingExperienceCompanySize;
    @BindView(R.id.tv_editing_experience_company_nature)
    TextView tvEditingExperienceCompanyNature;
    @BindView(R.id.et_editing_experience_department)
    EditText etEditingExperienceDepartment;
    @BindView(R.id.et_editing_experience_position)
    EditText etEditingExperiencePosition;
    @BindView(R.id.tv_editing_experience_job_description)
    TextView tvEditingExperienceJobDescription;
    @BindView(R.id.tv_editing_experience_work_type)
    TextView tvEditingExperienceWorkType;
    @BindView(R.id.et_editing_experience_subordinates)
    EditText etEditingExperienceSubordinates;
    @BindView(R.id.et_editing_experience_report_object)
    EditText etEditingExperienceReportObject;
    @BindView(R.id.et_editing_experience_reasons_for_leaving)
    EditText etEditingExperienceReasonsForLeaving;
    @BindView(R.id.et_editing_experience_witness)
    EditText etEditingExperienceWitness;
    @BindView(R.id.tv_editing_experience_overseas_experience)
    TextView tvEditingExperienceOverseasExperience;
    @BindView(R.id.tv_editing_experience_key_performance)
    EditText tvEditingExperienceKeyPerformance;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Created in initView and shared by both date fields.
     */
    private PickerView pickerView;
    /**
     * One Calendar shared by both date pickers; each click resets it from the field's current text
     * before the picker opens, so the picker starts at the date shown.
     */
    private Calendar selectedDate;
    /**
     * Request body; the field is reused across saves, so save() clears it before refilling it.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Parent record id read from the bundle's "id" int and sent as pId; it is 0 if the key is
     * absent.
     */
    private int pId;
    /**
     * Entry id as text, set only in edit mode; save() sends an empty string when it is null.
     */
    private String id;
    /**
     * Entry passed in for editing; it stays null for a new entry.
     */
    JobEducationTrainingEntity.Data data;
    /**
     * True only when an entry was passed in; initData fills the form only in that case.
     */
    private boolean isEdit;
    /**
     * Read from the launching intent and forwarded as the "size" field of the request.
     */
    private String messageSize;
    private PromptDialog promptDialog;
    private String company;
    private String indutionTime;
    private String departureTime;
    private String industry;
    private String compaySize;
    private String companyNature;
    private String department;
    private String position;
    private String jobDescription;
    private String workType;
    private String subordinates;
    private String reportObject;
    private String reasonsForLeaving;
    private String witness;
    private String overseasExperience;
    private String keyPerformance;
    /**
     * These keep the selected labels before save() swaps industry, compaySize and companyNature to
     * their indexes, so the request carries both the label and the index.
     */
    private String industryText;
    private String compaySizeText;
    private String companyNatureText;

    public JobWorkExperienceActivity() {
        selectedDate = Calendar.getInstance();
    }

    @Override
    public boolean initBundle(Bundle bundle) {
        // Every read sits inside the null check and the try, so a missing bundle or a failed cast
        // leaves the screen in new-entry mode instead of crashing it.
        if (bundle != null) {
            try {
                // Taken from getIntent() rather than from the bundle parameter.
                messageSize = getIntent().getStringExtra("messageSize");
                pId = bundle.getInt("id");
                data = (JobEducationTrainingEntity.Data) bundle.getSerializable("entity");
                if (data != null) {
                    // The numeric id is made into a string for the request map.
                    id = data.getId() + "";
                    isEdit = true;
                    LogUtils.e(TAG, data.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.job_btn_c81743);
        promptDialog = new PromptDialog(this);
        tvTitle.setText("工作经验");
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setText("保存");
        rlTitle.setBackgroundResource(R.color.job_btn_c81743);

        // Both date fields start at the current date so the click handlers have a date to split;
        // initData replaces them in edit mode.
        String currentTime = TimeUtil.getCurrentTime();
        tvEditingExperienceInductionTime.setText(currentTime);
        tvEditingExperienceDepartureTime.setText(currentTime);
        pickerView = PickerView.initialize(mContext);
    }

    @Override
    protected void initData() {
        // Copies the entry into the form only in edit mode.
        if (isEdit) {
            etEditingExperienceCompany.setText(data.getEnterprise());
            // Stored times carry the " 00:00:00" suffix that save() appends; removing it and
            // trimming leaves the plain date that the picker handlers split on dashes.
            String startTime = data.getStartTime().replace("00:00:00", "");
            String endTime = data.getEndTime().replace("00:00:00", "");
            tvEditingExperienceInductionTime.setText(startTime.trim());
            tvEditingExperienceDepartureTime.setText(endTime.trim());
            tvEditingExperienceIndustry.setText(data.getTradetxt());
            tvEditingExperienceCompanySize.setText(data.getScaletxt());
            tvEditingExperienceCompanyNature.setText(data.getPropertytxt());

            etEditingExperienceDepartment.setText(data.getDepart());
            etEditingExperiencePosition.setText(data.getPosition());
            tvEditingExperienceJobDescription.setText(data.getDescrible());
            // Type "0" shows 全职 (full-time); any other value, null included, shows 兼职. save() maps
            // 全职 back to "0" and everything else to "1".
            tvEditingExperienceWorkType.setText("0".equals(data.getType()) ? "全职" : "兼职");
            etEditingExperienceSubordinates.setText(data.getReterence());
            etEditingExperienceReportObject.setText(data.getReport());
            etEditingExperienceReasonsForLeaving.setText(data.getReason());
            etEditingExperienceWitness.setText(data.getPeople());
            // HaiwaiYN "0" shows 是 (yes) and anything else 否; save() sends "0" for 是 and "1"
            // otherwise, under the key haiwaiyn.
            tvEditingExperienceOverseasExperience.setText("0".equals(data.getHaiwaiYN())?"是":"否");
            tvEditingExperienceKeyPerformance.setText(data.getResults());
        }
    }


    /**
     * Back closes without saving, the right title button saves, the date fields open the picker,
     * and the other fields start child screens whose answers come back through onActivityResult.
     */
    @OnClick({R.id.iv_back, R.id.tv_right_text, R.id.tv_editing_experience_induction_time, R.id.tv_editing_experience_departure_time, R.id.tv_editing_experience_industry, R.id.tv_editing_experience_company_size, R.id.tv_editing_experience_company_nature, R.id.tv_editing_experience_job_description, R.id.tv_editing_experience_work_type, R.id.tv_editing_experience_overseas_experience})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_text:
                save();
                break;
            case R.id.tv_editing_experience_induction_time:
                // The text must hold three dash-separated numbers, or Integer.valueOf or the array
                // index throws. Calendar months are zero-based, so a month part of 3 is set as 2.
                String[] inductionTimes = tvEditingExperienceInductionTime.getText().toString().trim().split("-");
                selectedDate.set(Integer.valueOf(inductionTimes[0]), Integer.valueOf(inductionTimes[1]) - 1, Integer.valueOf(inductionTimes[2]));
                pickerView.showPickerView(selectedDate, new JobPutStringInterface() {
                    @Override
                    public void onClickItemListener(String time) {
                        // The picked start date is kept only when the departure field is empty or
                        // TimeUtil.compareDate(start, departure) returns true; otherwise the field
                        // stays unchanged and a toast says the start date cannot be after the
                        // departure date.
                        if ("".equals(tvEditingExperienceDepartureTime.getText().toString().trim()) || TimeUtil.compareDate(time, tvEditingExperienceDepartureTime.getText().toString().trim())) {
                            tvEditingExperienceInductionTime.setText(time);
                        } else {
                            ToastUtils.makeText(mContext, "入职时间不能大于离职时间");
                        }
                    }
                });
                break;
            case R.id.tv_editing_experience_departure_time:
                String[] departureTimes = tvEditingExperienceDepartureTime.getText().toString().trim().split("-");
                selectedDate.set(Integer.valueOf(departureTimes[0]), Integer.valueOf(departureTimes[1]) - 1, Integer.valueOf(departureTimes[2]));
                pickerView.showPickerView(selectedDate, new JobPutStringInterface() {
                    @Override
                    public void onClickItemListener(String time) {
                        // The same rule from the other side: compareDate gets the existing start
                        // date first and the newly picked departure date second.
                        if ("".equals(tvEditingExperienceInductionTime.getText().toString().trim()) || TimeUtil.compareDate(tvEditingExperienceInductionTime.getText().toString().trim(), time)) {
                            tvEditingExperienceDepartureTime.setText(time);
                        } else {
                            ToastUtils.makeText(mContext, "入职时间不能大于离职时间");
                        }
                    }
                });
                break;
            case R.id.tv_editing_experience_industry:
                // All selection screens share request code 10. The type extra (2012 here) is the
                // value that onActivityResult later matches as the result code, so replies are
                // told apart by result code, not by request code.
                Intent industryIntent = new Intent(mContext, JobBasicInformationSelectedActivity.class);
                Bundle industryBundle = new Bundle();
                industryBundle.putInt("type", 2012);
                industryIntent.putExtras(industryBundle);
                startActivityForResult(industryIntent, 10);
                break;
            case R.id.tv_editing_experience_company_size:
                Intent companySizeIntent = new Intent(mContext, JobBasicInformationSelectedActivity.class);
                Bundle companySizeBundle = new Bundle();
                companySizeBundle.putInt("type", 2017);
                companySizeIntent.putExtras(companySizeBundle);
                startActivityForResult(companySizeIntent, 10);
                break;
            case R.id.tv_editing_experience_company_nature:
                Intent companyNatureIntent = new Intent(mContext, JobBasicInformationSelectedActivity.class);
                Bundle companyNatureIBundle = new Bundle();
                companyNatureIBundle.putInt("type", 2018);
                companyNatureIntent.putExtras(companyNatureIBundle);
                startActivityForResult(companyNatureIntent, 10);
                break;
            case R.id.tv_editing_experience_job_description:
                Intent jobDescriptionIntent = new Intent(mContext, JobWriteContentActivity.class);
                Bundle jobDescriptionBundle = new Bundle();
                jobDescriptionBundle.putString("title", "工作描述");
                // Passes the current description so the editor opens prefilled. The editor replies
                // with result code 2201, which onActivityResult matches; request code 2101 is
                // never checked.
                jobDescriptionBundle.putString("String", tvEditingExperienceJobDescription.getText().toString().trim());
                jobDescriptionIntent.putExtras(jobDescriptionBundle);
                startActivityForResult(jobDescriptionIntent, 2101);
                break;
            case R.id.tv_editing_experience_work_type:
                Intent workTypeIntent = new Intent(mContext, JobBasicInformationSelectedActivity.class);
                Bundle workTypeIntentBundle = new Bundle();
                workTypeIntentBundle.putInt("type", 2013);
                workTypeIntent.putExtras(workTypeIntentBundle);
                startActivityForResult(workTypeIntent, 10);
                break;
            case R.id.tv_editing_experience_overseas_experience:
                Intent overseasExperienceIntent = new Intent(mContext, JobBasicInformationSelectedActivity.class);
                Bundle overseasExperiencetBundle = new Bundle();
                overseasExperiencetBundle.putInt("type", 2016);
                overseasExperienceIntent.putExtras(overseasExperiencetBundle);
                startActivityForResult(overseasExperienceIntent, 10);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches only on resultCode: each value equals a type extra sent from onViewClicked,
        // plus 2201 from JobWriteContentActivity. Any other code, such as RESULT_CANCELED, leaves
        // the form untouched and data is not read.
        if (resultCode == 2012) {
            //所属行业
            String content = data.getStringExtra("content");
            tvEditingExperienceIndustry.setText(content);
        } else if (resultCode == 2017) {
            //公司规模
            String content = data.getStringExtra("content");
            tvEditingExperienceCompanySize.setText(content);
        } else if (resultCode == 2018) {
            //公司性质
            String content = data.getStringExtra("content");
            tvEditingExperienceCompanyNature.setText(content);
        } else if (resultCode == 2013) {
            //工作类型
            String content = data.getStringExtra("content");
            tvEditingExperienceWorkType.setText(content);
        } else if (resultCode == 2016) {
            //海外经验
            String content = data.getStringExtra("content");
            tvEditingExperienceOverseasExperience.setText(content);
        } else if (resultCode == 2201) {
            //工作描述
            String content = data.getStringExtra("content");
            tvEditingExperienceJobDescription.setText(content);
        }
    }

    private void save() {
        // Takes a trimmed snapshot of every form field into the fields that the check and the map
        // building below use.
        company = etEditingExperienceCompany.getText().toString().trim();
        indutionTime = tvEditingExperienceInductionTime.getText().toString().trim();
        departureTime = tvEditingExperienceDepartureTime.getText().toString().trim();
        industry = tvEditingExperienceIndustry.getText().toString().trim();
        compaySize = tvEditingExperienceCompanySize.getText().toString().trim();
        companyNature = tvEditingExperienceCompanyNature.getText().toString().trim();
        department = etEditingExperienceDepartment.getText().toString().trim();
        position = etEditingExperiencePosition.getText().toString().trim();
        jobDescription = tvEditingExperienceJobDescription.getText().toString().trim();
        workType = tvEditingExperienceWorkType.getText().toString().trim();
        subordinates = etEditingExperienceSubordinates.getText().toString().trim();
        reportObject = etEditingExperienceReportObject.getText().toString().trim();
        reasonsForLeaving = etEditingExperienceReasonsForLeaving.getText().toString().trim();
        witness = etEditingExperienceWitness.getText().toString().trim();
        overseasExperience = tvEditingExperienceOverseasExperience.getText().toString().trim();
        keyPerformance = tvEditingExperienceKeyPerformance.getText().toString().trim();

        // Report object, reasons for leaving, witness and key performance are optional. Every
        // other field must be non-empty after trimming; otherwise only a toast is shown and
        // nothing is sent.
        if ("".equals(company) ||
                "".equals(indutionTime) ||
                "".equals(departureTime) ||
                "".equals(industry) ||
                "".equals(compaySize) ||
                "".equals(companyNature) ||
                "".equals(department) ||
                "".equals(position) ||
                "".equals(jobDescription) ||
                "".equals(workType) ||
                "".equals(subordinates) ||
                "".equals(overseasExperience)
                ) {
            ToastUtils.makeText(mContext, "请填写完整");
        } else {
            industryText = industry;
            // Replaces the label with its index in JobConstants.STRINGS_INDUSTRY, so the label at
            // position 4 is sent as "4". The loop does not stop at a match, so with duplicate
            // labels the last index wins; a label with no match is sent unchanged.
            for (int i = 0; i < JobConstants.STRINGS_INDUSTRY.length; i++) {
                if (industry.equals(JobConstants.STRINGS_INDUSTRY[i])) {
                    industry = i + "";
                }
            }

            compaySizeText = compaySize;
            // The same index lookup is done here for company size and, below, for company nature.
            for (int i = 0; i < JobConstants.STRINGS_COMPANYSIZE.length; i++) {
                if (compaySize.equals(JobConstants.STRINGS_COMPANYSIZE[i])) {
                    compaySize = i + "";
                }
            }

            companyNatureText = companyNature;
            for (int i = 0; i < JobConstants.STRINGS_NATUREOFTHECOMPANY.length; i++) {
                if (companyNature.equals(JobConstants.STRINGS_NATUREOFTHECOMPANY[i])) {
                    companyNature = i + "";
                }
            }

            String seq = LoginUtil.getSeq(mContext);
            // Cleared so that each save builds the body from scratch.
            map.clear();
            map.put("id", id == null ? "" : id);
            map.put("seq", seq);
            map.put("pId", pId + "");
            // The time suffix added here is the one initData strips when editing.
            map.put("starttime", indutionTime + " 00:00:00");
            map.put("endtime", departureTime + " 00:00:00");
            map.put("enterprise", company);
            map.put("trade", industry);
            map.put("tradetxt", industryText);
            map.put("scale", compaySize);
            map.put("scaletxt", compaySizeText);
            map.put("property", companyNature);
            map.put("propertytxt", companyNatureText);
            map.put("depart", department);
            map.put("position", position);
            map.put("describle", jobDescription);
            // Any work type other than 全职 is sent as "1".
            map.put("type", "全职".equals(workType) ? "0" : "1");
            map.put("report", reportObject);
            map.put("people", witness);
            map.put("reterence", subordinates);
            map.put("reason", reasonsForLeaving);
            map.put("haiwaiyn", "是".equals(overseasExperience) ? "0" : "1");
            map.put("results", keyPerformance);
            map.put("size", messageSize);
            LogUtils.e(TAG, "map == " + map.toString());
            // The loading dialog stays up until one of the handler callbacks dismisses it.
            promptDialog.showLoading("保存中...");
            String json = new Gson().toJson(map);
            // Request id 0 is the value onExecuteSSuccess checks before it handles the reply.
            OkhttpHelper.getInstance().postString(0, "http://jobs.example:90/rest/job/qiuwork.json", json, handler);
        }
    }

    /**
     * Callbacks for the save request; both failure paths dismiss the loading dialog and show the
     * same retry toast.
     */
    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestId, String errString) {
            try {
                promptDialog.dismiss();
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int requestId, String errString) {
            try {
                promptDialog.dismiss();
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteSSuccess(int requestId, String result) {
            try {
                LogUtils.e(TAG, "requestId == " + requestId + ", result == " + result);
                // Only request id 0, the save call, is handled; other ids are only logged, and the
                // dialog stays up.
                if (requestId == 0) {
                    promptDialog.dismiss();
                    Gson gson = new Gson();
                    JobSimpleBean entity = gson.fromJson(result, JobSimpleBean.class);
                    // Status 200 shows the server message, sets result code 9998 for the caller
                    // and closes the screen. Any other status shows the message and keeps the form
                    // open for another try. A reply that Gson cannot parse lands in the catch with
                    // the dialog already dismissed.
                    if (entity.getStatus() == 200) {
                        ToastUtils.makeText(mContext, entity.getMsg());
                        setResult(9998);
                        finish();
                    } else {
                        ToastUtils.makeText(mContext, entity.getMsg());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDownloading(int currentPosition) {

        }
    });

    @Override
    protected void onDestroy() {
        handler.setmCallback(handler);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_workexperience;
    }
}
