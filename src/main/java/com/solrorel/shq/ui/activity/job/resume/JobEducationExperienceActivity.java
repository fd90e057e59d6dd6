/*
 * Lets the user create or edit one education entry of a resume and post it to the server.
 * initBundle reads the parent resume id and an optional existing record, which puts the screen in
 * edit mode, and initData then fills the form from that record. Dates come from a picker that
 * keeps entrance no later than graduation. Degree, overseas study and the major description come
 * back from other screens through onActivityResult. save checks that every field is filled, turns
 * the degree text into an index, and posts the form as JSON. When the server answers with status
 * 200, the screen returns result code 9998 and closes.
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
 * 简历中的教育经历
 */
public class JobEducationExperienceActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_education_experience_school)
    EditText etEducationExperienceSchool;
    @BindView(R.id.tv_education_experience_entrance_time)
    TextView tvEducationExperienceEntranceTime;
    @BindView(R.id.tv_education_experience_graduation_time)
    TextView tvEducationExperienceGraduationTime;
    @BindView(R.id.tv_education_experience_education)
    TextView tvEducationExperienceEducation;
    @BindView(R.id.et_education_experience_major)
    EditText etEducationExperienceMajor;
    @BindView(R.id.tv_education_experience_professional_description)
    TextView tvEducationExperienceProfessionalDescription;
    @BindView(R.id.tv_education_experience_overseas_learning_experience)
    TextView tvEducationExperienceOverseasLearningExperience;
    /**
     * Existing record passed in by the list screen; it stays null when adding a new entry.
     */
    private JobEducationTrainingEntity.Data data;
    /**
     * True only when initBundle received a record, so initData fills the form only in edit mode.
     */
    private boolean isEdit;
    /**
     * Id of the edited record as text; it stays null when adding, and save then sends an empty id.
     */
    private String id;
    /**
     * One request map reused by every save and cleared at the start of each one.
     */
    private Map<String, String> map = new HashMap<>();
    private PickerView pickerView;
    /**
     * Shared by both date pickers and reset from the tapped field's text before each picker opens.
     */
    private Calendar selectedDate = Calendar.getInstance();
    private String school;
    private String entranceTime;
    private String graduationTime;
    private String education;
    private String educationText;
    private String major;
    private String overseasLearningExperience;
    private PromptDialog promptDialog;
    /**
     * Comes from the list screen's add intent and is sent as "size"; the item-edit intent does not
     * carry it, so in edit mode it is null.
     */
    private String messageSize;
    /**
     * Parent resume id, sent as "pId"; Bundle.getInt gives 0 when the key is absent.
     */
    private int pId;
    private String professionalDescription;

    @Override
    public boolean initBundle(Bundle parms) {
        // A null bundle leaves the screen in add mode with pId 0.
        if (parms != null) {
            try {
                pId = parms.getInt("id");
                // A present "entity" switches the screen to edit mode; the list screen puts it
                // there when an item is tapped.
                data = (JobEducationTrainingEntity.Data) parms.getSerializable("entity");
                if (data != null) {
                    id = data.getId() + "";
                    isEdit = true;
                    LogUtils.e(TAG, data.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.initBundle(parms);
    }

    @Override
    protected void initView() {
        StatusBarUtils.setWindowStatusBarColor(JobEducationExperienceActivity.this, R.color.job_btn_c81743);
        promptDialog = new PromptDialog(this);
        tvTitle.setText("教育经历");
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setText("保存");
        rlTitle.setBackgroundResource(R.color.job_btn_c81743);
        /**
         *  两个 textview 设置为当前时间
         */
        String day = TimeUtil.getCurrentTime();
        tvEducationExperienceEntranceTime.setText(day);
        tvEducationExperienceGraduationTime.setText(day);
        pickerView = PickerView.initialize(mContext);
        // Read here because the add intent carries it as a plain extra rather than inside the
        // bundle passed to initBundle.
        messageSize = getIntent().getStringExtra("messageSize");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_educationexperience;
    }

    @Override
    protected void initData() {
        if (isEdit) {
            etEducationExperienceSchool.setText(data.getSchool());
            // Server times end in "00:00:00"; removing that and trimming turns, for example,
            // "2015-09-01 00:00:00" into "2015-09-01", the form the pickers parse; save adds the
            // suffix back.
            String starttime = data.getStartTime().replace("00:00:00", "");
            String endTime = data.getEndTime().replace("00:00:00", "");
            tvEducationExperienceEntranceTime.setText(starttime.trim());
            tvEducationExperienceGraduationTime.setText(endTime.trim());
            tvEducationExperienceEducation.setText(data.getDegreetxt());
            etEducationExperienceMajor.setText(data.getMajor());
            tvEducationExperienceProfessionalDescription.setText(data.getMajordescribe());
            // "0" shows as 否 and any other value as 是; save maps 是 back to "1" and anything else
            // to "0".
            tvEducationExperienceOverseasLearningExperience.setText("0".equals(data.getHaiwaiYN()) ? "否" : "是");
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_education_experience_entrance_time, R.id.tv_education_experience_graduation_time
            , R.id.tv_education_experience_education, R.id.tv_education_experience_overseas_learning_experience
            , R.id.tv_education_experience_professional_description, R.id.tv_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_education_experience_entrance_time:
                // For example, "2015-09-01" gives year 2015, month index 8 (Calendar months start
                // at 0) and day 1; text without three numeric parts throws here.
                String[] entranceTime = tvEducationExperienceEntranceTime.getText().toString().trim().split("-");
                selectedDate.set(Integer.valueOf(entranceTime[0]), Integer.valueOf(entranceTime[1]) - 1, Integer.valueOf(entranceTime[2]));
                pickerView.showPickerView(selectedDate, new JobPutStringInterface() {
                    @Override
                    public void onClickItemListener(String string) {

                        // The order check runs only when a graduation date is present; if
                        // compareDate returns false the toast is shown and the old entrance date
                        // is kept.
                        if (!"".equals(tvEducationExperienceGraduationTime.getText().toString().trim())) {
                            if (TimeUtil.compareDate(string, tvEducationExperienceGraduationTime.getText().toString().trim()) == false) {
                                ToastUtils.makeText(mContext, "入学时间不能大于毕业时间");

                            } else {
                                tvEducationExperienceEntranceTime.setText(string);
                            }
                        } else {
                            tvEducationExperienceEntranceTime.setText(string);
                        }
                    }
                });
                break;
            case R.id.tv_education_experience_graduation_time:
                String[] GraduationTime = tvEducationExperienceGraduationTime.getText().toString().trim().split("-");
                selectedDate.set(Integer.valueOf(GraduationTime[0]), Integer.valueOf(GraduationTime[1]) - 1, Integer.valueOf(GraduationTime[2]));
                pickerView.showPickerView(selectedDate, new JobPutStringInterface() {
                    @Override
                    public void onClickItemListener(String string) {
                        if (!"".equals(tvEducationExperienceEntranceTime.getText().toString().trim())) {
                            // Same check as for entrance, with the arguments swapped: the current
                            // entrance date first and the picked graduation date second.
                            if (TimeUtil.compareDate(tvEducationExperienceEntranceTime.getText().toString().trim(), string) == false) {

                                ToastUtils.makeText(mContext, "入学时间不能大于毕业时间");
                            } else {
                                tvEducationExperienceGraduationTime.setText(string);
                            }
                        } else {
                            tvEducationExperienceGraduationTime.setText(string);
                        }
                    }
                });
                break;
            case R.id.tv_education_experience_education:
                Intent intent = new Intent(mContext, JobBasicInformationSelectedActivity.class);
                Bundle bundle = new Bundle();
                // Both selection screens use request code 8, so onActivityResult tells them apart
                // by the result code, 2015 for degree and 2016 for overseas study.
                bundle.putInt("type", 2015);
                intent.putExtras(bundle);
                startActivityForResult(intent, 8);
                break;
            case R.id.tv_education_experience_overseas_learning_experience:
                Intent intent2 = new Intent(mContext, JobBasicInformationSelectedActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 2016);
                intent2.putExtras(bundle2);
                startActivityForResult(intent2, 8);
                break;
            case R.id.tv_education_experience_professional_description:
                Intent intentJobWriteContent = new Intent(mContext, JobWriteContentActivity.class);
                Bundle bundleJobWriteContent = new Bundle();
                bundleJobWriteContent.putString("title", "专业描述");
                bundleJobWriteContent.putString("String", tvEducationExperienceProfessionalDescription.getText().toString().trim());
                intentJobWriteContent.putExtras(bundleJobWriteContent);
                // Request code 2101; the edited text comes back under result code 2201, which
                // onActivityResult matches.
                startActivityForResult(intentJobWriteContent, 2100 + 1);
                break;
            case R.id.tv_right_text://保存
                save();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatch uses resultCode only; requestCode is ignored.
        if (resultCode == 2015) {
            String tvString = data.getStringExtra("content");
            tvEducationExperienceEducation.setText(tvString);
        } else if (resultCode == 2016) {
            String tvString = data.getStringExtra("content");
            tvEducationExperienceOverseasLearningExperience.setText(tvString);
        } else if (resultCode == 2200 + 1) {//专业描述
            String tvString = data.getStringExtra("content");
            tvEducationExperienceProfessionalDescription.setText(tvString);
        }
    }


    /**
     * 保存教育经历信息
     */
    private void save() {
        school = etEducationExperienceSchool.getText().toString().trim();
        entranceTime = tvEducationExperienceEntranceTime.getText().toString().trim();
        graduationTime = tvEducationExperienceGraduationTime.getText().toString().trim();
        education = tvEducationExperienceEducation.getText().toString().trim();
        major = etEducationExperienceMajor.getText().toString().trim();
        professionalDescription = tvEducationExperienceProfessionalDescription.getText().toString().trim();
        overseasLearningExperience = tvEducationExperienceOverseasLearningExperience.getText().toString().trim();
        // Turned into the flag the server stores, "1" for 是 and "0" otherwise, before the
        // completeness check.
        overseasLearningExperience = "是".equals(overseasLearningExperience) ? "1" : "0";
        // 判断是否填写完整
        if ("".equals(school) || "".equals(entranceTime) || "".equals(graduationTime) || "".equals(education)
                || "".equals(major) || "".equals(professionalDescription) || "".equals(overseasLearningExperience)) {
            ToastUtils.makeText(mContext, "请把信息填写完整后再保存");
            return;
        }
        // Keeps the display text for "degreetxt" before education is replaced by its index.
        educationText = education;
        // The position in STRINGS_EDUCATIONALBACKGROUND becomes the degree code: text equal to
        // entry 3 gives "3". Text that matches no entry is sent as is.
        for (int i = 0; i < JobConstants.STRINGS_EDUCATIONALBACKGROUND.length; i++) {
            if (education.equals(JobConstants.STRINGS_EDUCATIONALBACKGROUND[i])) {
                education = i + "";
            }
        }
        String seq = LoginUtil.getSeq(mContext);
        map.clear();
        // An empty id in add mode, the loaded record's id in edit mode.
        map.put("id", id == null ? "" : id);
        map.put("pId", pId + "");
        // Adds back the midnight time that initData removed from the stored values.
        map.put("starttime", entranceTime + " 00:00:00");
        map.put("endtime", graduationTime + " 00:00:00");
        map.put("school", school);
        map.put("major", major);
        map.put("degree", education);
        map.put("degreetxt", educationText + "");
        map.put("majordescribe", professionalDescription);
        // Always sent as "0"; the form has no field for it.
        map.put("fulltimeyn", 0 + "");
        map.put("haiwaiyn", overseasLearningExperience);
        map.put("size", messageSize);
        map.put("seq", seq);
        LogUtils.e(TAG, "map == " + map.toString());
        promptDialog.showLoading("保存中...");
        String json = new Gson().toJson(map);
        // Request id 0 is the only id that onExecuteSSuccess acts on.
        OkhttpHelper.getInstance().postString(0, "http://jobs.example:90/rest/job/qiustudy.json", json, handler);
    }

    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requesetId, String errorMsg) {
            try {
                // Both failure callbacks only close the loading dialog and show a toast; the form
                // stays as it was so the user can save again.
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
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteSSuccess(int requesetId, String responseStr) {
            try {
                LogUtils.e(TAG, "requestId == " + requesetId + ", result == " + responseStr);
                // Other ids are ignored, so their responses leave the loading dialog open.
                if (requesetId == 0) {
                    promptDialog.dismiss();
                    JobSimpleBean bean = new Gson().fromJson(responseStr, JobSimpleBean.class);
                    // On a status other than 200 the screen stays open and shows the server's
                    // message.
                    if (bean.getStatus() == 200) {
                        ToastUtils.makeText(mContext, bean.getMsg());
                        // Result code 9998; the list screen reloads on any return and keeps this
                        // code to pass back when it closes.
                        setResult(9999 - 1);
                        finish();
                    } else {
                        ToastUtils.makeText(mContext, bean.getMsg());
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
    protected void onDestroy() {
        handler.setmCallback(handler);
        super.onDestroy();
    }
}
