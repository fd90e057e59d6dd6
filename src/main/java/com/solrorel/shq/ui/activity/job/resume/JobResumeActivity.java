/*
 * Shows the summary of one resume, found by the id in the bundle, and opens the screens that edit
 * its sections. loadData fetches the resume with a GET request. The success callback stores the
 * parsed result in entity and fills the header from the first data entry. Section screens receive
 * the id, and the basic-information, job-intention and settings screens also receive the current
 * entity. A child returning 9998 makes this screen reload and pass 9998 on to its caller; 9999
 * passes 9998 on and closes this screen.
 */
package com.solrorel.shq.ui.activity.job.resume;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.bean.job.resume.JobBasicInformation;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.StatusBarUtils;
import com.solrorel.shq.utils.ToastUtils;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.leefeng.promptlibrary.PromptDialog;

/**
 * Name:简历界面
 */
public class JobResumeActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;  //标题布局
    @BindView(R.id.tv_title)
    TextView tvTitle;  //标题
    @BindView(R.id.tv_resumename)
    TextView tvResumename;   //简历名称
    @BindView(R.id.tv_name_sex_gender)
    TextView tvNameSexGender;   //名字性别年龄
    @BindView(R.id.tv_state_marry)
    TextView tvStateMarry;   //状态婚否
    @BindView(R.id.tv_mobile)
    TextView tvMobile;   //电话
    @BindView(R.id.tv_email)
    TextView tvEmail;   //邮箱
    @BindView(R.id.tv_job_resume_preview)
    TextView tvPreview;
    @BindView(R.id.tv_job_resume_setting)
    TextView tvSetting;
    @BindView(R.id.tv_job_resume_refresh)
    TextView tvRefresh;

    /**
     * Resume id; initBundle reads it without a null check, so the caller must supply a bundle.
     */
    private int id;

    private PromptDialog promptDialog;

    /**
     * False for the first load and set to true after the first successful one, so later loads show
     * the refresh text and a success toast.
     */
    private boolean isRefresh;//是否为刷新简历

    /**
     * Starts as an empty JobBasicInformation so children can be opened before the first load
     * finishes. Each successful response replaces it, and children receive whichever value is
     * current.
     */
    private JobBasicInformation entity;

    @Override
    public boolean initBundle(Bundle bundle) {
        id = bundle.getInt("id");
        return super.initBundle(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_resume;
    }

    @Override
    protected void initView() {

        StatusBarUtils.setWindowStatusBarColor(this, R.color.job_btn_c81743);

        promptDialog = new PromptDialog(this);

        tvTitle.setText("简历");

        rlTitle.setBackgroundResource(R.color.job_btn_c81743);

        entity = new JobBasicInformation();
    }

    @Override
    protected void initData() {
        loadData();
    }

    @OnClick({R.id.iv_back, R.id.ll_job_resume_basicinformation, R.id.ll_job_resume_jobintention,
            R.id.ll_job_resume_educationalexperience, R.id.ll_job_resume_handsonbackground,
            R.id.ll_job_resume_trainingexperience, R.id.tv_job_resume_preview,
            R.id.tv_job_resume_setting, R.id.tv_job_resume_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_job_resume_basicinformation:
                //基本信息
                Intent intentBasic = new Intent(mContext, JobBasicInformationActivity.class);
                Bundle bundleBasic = new Bundle();
                bundleBasic.putInt("id", id);
                bundleBasic.putSerializable("entity", entity);
                intentBasic.putExtras(bundleBasic);
                // Request codes 5, 7, 9, 11, 13 and 15 are not read back; onActivityResult acts
                // only on the result code.
                startActivityForResult(intentBasic, 5);
                break;
            case R.id.ll_job_resume_jobintention:
                //求职意向,根据求职意向接口判断是否是编辑还是新建求职信息
                Intent intent = new Intent(mContext, JobJobIntentionActivity.class);
                Bundle bundle = new Bundle();
                // The job-intention screen reads the third entry of the entity's data list to
                // choose between a new entry and an edit.
                bundle.putInt("id", id);
                bundle.putSerializable("entity", entity);
                intent.putExtras(bundle);
                startActivityForResult(intent, 7);
                break;
            case R.id.ll_job_resume_educationalexperience:
                //教育经历,由于教育经历支持添加多组信息
                //添加成功后显示添加新信息
                //点击进入教育经历列表
                Intent intentEdu = new Intent(mContext, JobEducationExperienceListActivity.class);
                Bundle bundleEdu = new Bundle();
                bundleEdu.putInt("id", id);
                // The same list screen serves three sections, told apart by type 1, 2 or 3.
                bundleEdu.putInt("type", 1);
                intentEdu.putExtras(bundleEdu);
                startActivityForResult(intentEdu, 9);
                break;
            case R.id.ll_job_resume_handsonbackground:
                //实践背景,由于实践背景支持添加多组信息
                //添加成功后显示添加新信息
                //点击进入实践背景列表
                Intent intentPrac = new Intent(mContext, JobEducationExperienceListActivity.class);
                Bundle bundlePrac = new Bundle();
                bundlePrac.putInt("id", id);
                bundlePrac.putInt("type", 2);
                intentPrac.putExtras(bundlePrac);
                startActivityForResult(intentPrac, 11);
                break;
            case R.id.ll_job_resume_trainingexperience:
                //培训经历
                Intent intentTrain = new Intent(mContext, JobEducationExperienceListActivity.class);
                Bundle bundleTrain = new Bundle();
                bundleTrain.putInt("id", id);
                bundleTrain.putInt("type", 3);
                intentTrain.putExtras(bundleTrain);
                startActivityForResult(intentTrain, 13);
                break;
            case R.id.tv_job_resume_preview:
                //预览
                Intent intentPreview = new Intent(mContext, JobResumeDetailsActivity.class);
                Bundle bundlePreview = new Bundle();
                bundlePreview.putInt("id", id);
                intentPreview.putExtras(bundlePreview);
                // Preview is started without a result, so coming back from it never triggers a
                // reload.
                startActivity(intentPreview);
                break;
            case R.id.tv_job_resume_setting:
                //设置
                Intent intentSetting = new Intent(mContext, JobResumeSettingActivity.class);
                Bundle bundleSetting = new Bundle();
                bundleSetting.putInt("id", id);
                bundleSetting.putSerializable("entity", entity);
                intentSetting.putExtras(bundleSetting);
                startActivityForResult(intentSetting, 15);
                break;
            case R.id.tv_job_resume_refresh:
                //刷新
                loadData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9998 means a child saved changes, so the screen reloads and passes 9998 up so its own
        // caller can refresh too. 9999 also passes 9998 up but closes this screen.
        if (resultCode == 9998) {
            setResult(9998);
            loadData();
        } else if (resultCode == 9999) {
            setResult(9998);
            finish();
        }
    }

    private void loadData() {

        if (isRefresh) {
            promptDialog.showLoading("正在刷新...");
        } else {
            promptDialog.showLoading("加载中...");
        }

        //id为简历ID
        String s = "http://job-api.example:90/rest/job/findId.json?id=";
        s = s + id;
        s = s + "&seq=" + LoginUtil.getSeq(mContext);
        s = s + "&gid=" + 0;
        s = s + "&tb=" + 0;
        OkhttpHelper.getInstance().doGetRequest(0, s, handler);
    }

    /**
     * Handles the load. Both failure callbacks dismiss the dialog and show the same toast, and the
     * previous entity and header text stay in place.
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
                        //基础信息
                        JobBasicInformation jobBasicInformation = new Gson().
                                fromJson(string, JobBasicInformation.class);
                        // Only status 200 replaces entity and the header, and the header reads
                        // only the first data entry.
                        if (jobBasicInformation.getStatus() == 200) {
                            entity = jobBasicInformation;
                            List<JobBasicInformation.Data> list = jobBasicInformation.getData();
                            //简历名称
                            tvResumename.setText("简历名称：" + list.get(0).getJobname());
                            //名字  性别   出生年月
                            String sex = list.get(0).getSex();
                            // A sex value of "0" is shown as 男; any other value, including null,
                            // is shown as 女.
                            if ("0".equals(sex)) {
                                sex = "男";
                            } else {
                                sex = "女";
                            }
                            tvNameSexGender.setText(list.get(0).getName() + " | " + sex + " | " + list.get(0).getBirthday());
                            //工作年限   婚姻状况
                            tvStateMarry.setText(list.get(0).getWorktypetxt() + " | " + list.get(0).getMatchtxt());

                            //手机
                            tvMobile.setText(list.get(0).getPhone());
                            //邮箱
                            tvEmail.setText(list.get(0).getEmail());

                            if (isRefresh) {
                                ToastUtils.makeText(mContext, "刷新成功");
                            }
                            isRefresh = true;
                        } else {
                            ToastUtils.makeText(mContext, "数据返回有误");
                        }
                        break;
                }
            } catch (Exception e) {
                // A parse failure or an empty data list is caught here. The dialog was already
                // dismissed before parsing, so it does not stay on screen.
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
