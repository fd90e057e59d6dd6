/*
 * Lets the user add a training-experience record or edit one passed in, then posts it as JSON to a
 * REST endpoint. initBundle chooses add or edit mode from the launch extras, initView sets up the
 * header and sets both dates to the current time, and initData fills the form from the existing
 * record when editing. Clicks open date pickers or child screens, whose results come back through
 * onActivityResult. save gathers every field into the shared map and sends it, and the response
 * handler closes the loading dialog and, on status 200, finishes with result code 9998.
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
import com.solrorel.shq.widget.job.PickerView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

public class JobTrainingExperienceActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_edit_peix_training_institution)
    EditText etEditPeixTrainingInstitution;
    @BindView(R.id.tv_edit_peix_start_time)
    TextView tvEditPeixStartTime;
    @BindView(R.id.tv_edit_peix_end_time)
    TextView tvEditPeixEndTime;
    @BindView(R.id.et_edit_peix_training_location)
    EditText etEditPeixTrainingLocation;
    @BindView(R.id.et_edit_peix_training_course)
    EditText etEditPeixTrainingCourse;
    @BindView(R.id.et_edit_peix_get_a_certificate)
    EditText etEditPeixGetACertificate;
    @BindView(R.id.tv_edit_peix_detailed_description)
    TextView tvEditPeixDetailedDescription;
    @BindView(R.id.tv_edit_peix_whether_to_show)
    TextView tvEditPeixWhetherToShow;

    /**
     * The record passed in under "entity". It is non-null only in edit mode, where initData reads
     * it.
     */
    JobEducationTrainingEntity.Data data;
    /**
     * Set to true only when an entity arrived, which decides whether initData fills the form or
     * leaves the defaults.
     */
    private boolean isEdit;
    /**
     * Server id of the edited record as text. It stays null when adding, and save then sends an
     * empty string.
     */
    private String id;
    private PromptDialog promptDialog;

    /**
     * Snapshot of the form that save takes just before validation; these fields hold the last
     * values sent.
     */
    private String institution;
    private String startTime;
    private String endTime;
    private String trainingLocation;
    private String trainingCourse;
    private String getACertificate;
    private String detailedDescription;
    private String whetherToShow;
    /**
     * Read from the launching intent's "messageSize" extra and passed on unchanged as the "size"
     * field.
     */
    private String messageSize;
    /**
     * Read from the bundle key "id" and sent as "pId"; it stays 0 when there is no bundle.
     */
    private int pId;

    /**
     * Reused for every save and cleared first, so no stale key survives from an earlier attempt.
     */
    private Map<String, String> map = new HashMap<>();
    private PickerView pickerView;
    /**
     * Shared by both date pickers; each click overwrites it from the tapped field's text before
     * showing the picker.
     */
    private Calendar selectedDate = Calendar.getInstance();

    @Override
    public boolean initBundle(Bundle bundle) {
        // With no bundle the screen stays in add mode and pId stays 0.
        if (bundle != null) {
            try {
                Intent intent = getIntent();
                messageSize = intent.getStringExtra("messageSize");
                pId = bundle.getInt("id");
                data = (JobEducationTrainingEntity.Data) bundle.getSerializable("entity");
                if (data != null) {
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
    protected int getLayoutId() {
        return R.layout.activity_job_trainingexperience;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.job_btn_c81743);
        promptDialog = new PromptDialog(this);

        tvTitle.setText("培训经历");
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setText("保存");
        rlTitle.setBackgroundResource(R.color.job_btn_c81743);
        // Both dates start equal, so the ordering check in the pickers passes until the user moves
        // one of them.
        String time = TimeUtil.getCurrentTime();
        tvEditPeixStartTime.setText(time);
        tvEditPeixEndTime.setText(time);
        pickerView = PickerView.initialize(mContext);
    }

    @Override
    protected void initData() {
        if (isEdit) {
            etEditPeixTrainingInstitution.setText(data.getSchool());

            // Stored times carry a "00:00:00" suffix. Removing it and trimming leaves the bare
            // date that the pickers split and that save suffixes again.
            String startTime = data.getStartTime().replace("00:00:00","");
            String endTime = data.getEndTime().replace("00:00:00","");
            tvEditPeixStartTime.setText(startTime.trim());
            tvEditPeixEndTime.setText(endTime.trim());
            etEditPeixTrainingLocation.setText(data.getAdress());
            etEditPeixTrainingCourse.setText(data.getClasses());
            etEditPeixGetACertificate.setText(data.getCer());
            tvEditPeixDetailedDescription.setText(data.getDecrible());

            // The server value "0" shows as 否 (no); any other value, including null, shows as 是
            // (yes).
            tvEditPeixWhetherToShow.setText("0".equals(data.getDisplay())?"否":"是");

        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right_text, R.id.tv_edit_peix_start_time, R.id.tv_edit_peix_end_time,
            R.id.tv_edit_peix_detailed_description, R.id.tv_edit_peix_whether_to_show})
    public void onViewClicked(View view) {
        Intent intent;
        Bundle bundle;
        String[] dateStrings;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_text:
                save();
                break;
            case R.id.tv_edit_peix_start_time:
                // The field text must hold three dash-separated numbers (year, month, day), or
                // Integer.valueOf throws. Calendar months are zero-based, so a month part of 3 is
                // set as 2.
                dateStrings = tvEditPeixStartTime.getText().toString().trim().split("-");
                selectedDate.set(Integer.valueOf(dateStrings[0]), Integer.valueOf(dateStrings[1]) - 1, Integer.valueOf(dateStrings[2]));
                pickerView.showPickerView(selectedDate, new JobPutStringInterface() {
                    @Override
                    public void onClickItemListener(String content) {
                        // The picked start date is accepted when the end field is empty or
                        // compareDate(picked, end) returns true. Otherwise the field keeps its old
                        // value and a toast says the start cannot be after the end.
                        if ("".equals(tvEditPeixEndTime.getText().toString().trim()) || TimeUtil.compareDate(content, tvEditPeixEndTime.getText().toString().trim())) {
                            tvEditPeixStartTime.setText(content);
                        } else {
                            ToastUtils.makeText(mContext, "开始时间不能大于结束时间");
                        }

                    }
                });
                break;
            case R.id.tv_edit_peix_end_time:
                // Same parsing as for the start date, so the end field must also hold year, month
                // and day separated by dashes.
                dateStrings = tvEditPeixEndTime.getText().toString().trim().split("-");
                selectedDate.set(Integer.valueOf(dateStrings[0]), Integer.valueOf(dateStrings[1]) - 1, Integer.valueOf(dateStrings[2]));
                pickerView.showPickerView(selectedDate, new JobPutStringInterface() {
                    @Override
                    public void onClickItemListener(String content) {
                        // Mirror of the start check: the picked end date is accepted when the
                        // start field is empty or compareDate(start, picked) returns true.
                        if ("".equals(tvEditPeixStartTime.getText().toString().trim()) || TimeUtil.compareDate(tvEditPeixStartTime.getText().toString().trim(), content)) {
                            tvEditPeixEndTime.setText(content);
                        } else {
                            ToastUtils.makeText(mContext, "开始时间不能大于结束时间");
                        }

                    }
                });
                break;
            case R.id.tv_edit_peix_detailed_description:
                intent = new Intent(mContext, JobWriteContentActivity.class);
                bundle = new Bundle();
                bundle.putString("title", "详细描述");
                // The current description is passed under "String" so the editor opens prefilled;
                // the edited text comes back through onActivityResult.
                bundle.putString("String", tvEditPeixDetailedDescription.getText().toString().trim());
                intent.putExtras(bundle);
                startActivityForResult(intent, 2101);
                break;
            case R.id.tv_edit_peix_whether_to_show:
                intent = new Intent(mContext, JobBasicInformationSelectedActivity.class);
                bundle = new Bundle();
                // Type 2016 selects the yes/no choice list; the chosen label comes back with
                // result code 2016.
                bundle.putInt("type", 2016);
                intent.putExtras(bundle);
                startActivityForResult(intent, 12);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, which the child screens set: 2016 for the display choice and
        // 2201 for the description text, both returned under "content".
        if (resultCode == 2016) {
            String result = data.getStringExtra("content");
            tvEditPeixWhetherToShow.setText(result);
        } else if (resultCode == 2201) {
            String result = data.getStringExtra("content");
            tvEditPeixDetailedDescription.setText(result);
        }
    }

    private void save() {
        institution = etEditPeixTrainingInstitution.getText().toString().trim();
        startTime = tvEditPeixStartTime.getText().toString().trim();
        endTime = tvEditPeixEndTime.getText().toString().trim();
        trainingLocation = etEditPeixTrainingLocation.getText().toString().trim();
        trainingCourse = etEditPeixTrainingCourse.getText().toString().trim();
        getACertificate = etEditPeixGetACertificate.getText().toString().trim();
        detailedDescription = tvEditPeixDetailedDescription.getText().toString().trim();
        whetherToShow = tvEditPeixWhetherToShow.getText().toString().trim();
        // Every field is required. One empty value stops the save with a toast, and nothing is
        // sent.
        if ("".equals(institution) || "".equals(startTime) || "".equals(endTime) || "".equals(trainingLocation)
                || "".equals(trainingCourse) || "".equals(getACertificate) || "".equals(detailedDescription) || "".equals(whetherToShow)) {
            ToastUtils.makeText(this, "请填写完整");
        } else {
            // The session sequence from LoginUtil goes with every request as "seq".
            String seq = LoginUtil.getSeq(mContext);

            map.clear();

            // An empty id asks the server to add a record; a non-empty one targets the record
            // being edited.
            map.put("id", id == null ? "" : id);
            map.put("seq", seq);
            map.put("pId", pId + "");
            // Restores the time suffix that initData removed, so stored values keep the same full
            // format.
            map.put("starttime", startTime + " 00:00:00");
            map.put("endtime", endTime + " 00:00:00");
            map.put("adress", trainingLocation);
            map.put("school", institution);
            map.put("classes", trainingCourse);
            map.put("cer", getACertificate);
            map.put("decrible", detailedDescription);
            // Turns the shown label back into the server flag: 是 becomes "1" and anything else
            // "0", the reverse of the mapping in initData.
            map.put("display", whetherToShow.equals("是") ? "1" : "0");
            map.put("size", messageSize);
            LogUtils.e(TAG, "map == " + map.toString());
            promptDialog.showLoading("保存中...");
            // Request id 0 ties this post to the requestId check in onExecuteSSuccess.
            OkhttpHelper.getInstance().postString(0,
                    "http://jobs-api.example:90/rest/job/qiutrain.json", new Gson().toJson(map), handler);
        }
    }

    ResponseHandler handler = new ResponseHandler(new CallBack() {
        @Override
        public void onOkhttpFail(int requestId, String msg) {
            try {
                promptDialog.dismiss();
                ToastUtils.makeText(mContext, "网络连接失败，请重试！！！");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onExecuteFail(int requestId, String msg) {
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
                // Only request id 0 is handled. For any other id the loading dialog stays open.
                if (requestId == 0) {
                    promptDialog.dismiss();
                    JobSimpleBean bean = new Gson().fromJson(result, JobSimpleBean.class);
                    // Status 200 sets result code 9998 so the caller can tell a save happened,
                    // then closes the screen. Any other status shows the server message and keeps
                    // the form open.
                    if (bean.getStatus() == 200) {
                        ToastUtils.makeText(mContext, bean.getMsg());
                        setResult(9998);
                        finish();
                    } else {
                        ToastUtils.makeText(mContext, bean.getMsg());
                    }
                }

            } catch (Exception e) {
                // A parse failure or a null bean lands here and shows a save-failed toast; the
                // dialog was already dismissed before parsing.
                e.printStackTrace();
                ToastUtils.makeText(mContext, "保存失败，请重试！");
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
