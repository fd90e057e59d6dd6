/*
 * Robolectric tests for the resume screens: creating a resume from the main screen's resume tab,
 * editing its basic information, job intention and education, previewing it, and changing its
 * settings or deleting it. The screens talk to each other through startActivityForResult. A test
 * takes the intent that one screen started, builds the next screen from it, and feeds that
 * screen's result code back to the first. The first screen then sends a new request, which the
 * test awaits. Pickers are never opened: pick answers them directly with the content and the
 * result code that the calling screen expects for that field. The checks run against the
 * jobResumes store and the recorded requests.
 */
package com.solrorel.shq.job;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.job.resume.JobResumeDetailsBean;
import com.solrorel.shq.ui.activity.job.JobMainActivity;
import com.solrorel.shq.ui.activity.job.resume.JobBasicInformationActivity;
import com.solrorel.shq.ui.activity.job.resume.JobEducationExperienceActivity;
import com.solrorel.shq.ui.activity.job.resume.JobEducationExperienceListActivity;
import com.solrorel.shq.ui.activity.job.resume.JobJobIntentionActivity;
import com.solrorel.shq.ui.activity.job.resume.JobResumeActivity;
import com.solrorel.shq.ui.activity.job.resume.JobResumeDetailsActivity;
import com.solrorel.shq.ui.activity.job.resume.JobResumeSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Resumes — create one, edit its parts (intention, education), preview it, change its settings, delete it. */
@RunWith(RobolectricTestRunner.class)
public class JobResumeTest extends JobTestBase {

    /** Taps the field, answers the picker it opens with this content under the picker's result code. */
    private static void pick(Activity activity, int field, int resultCode, String content) {
        click(activity, field);
        // The click must have started an activity for result. The picker's own intent is passed
        // back, so Robolectric can match the reply to the request code that the click used.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, resultCode, new Intent().putExtra("content", content));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Opens the seeded resume with id 1 and waits for its findId.json load. Callers therefore
     * start from a filled-in resume screen.
     */
    private JobResumeActivity resume() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobResumeActivity.class).putExtra("id", 1);
        JobResumeActivity activity = Robolectric.buildActivity(JobResumeActivity.class, intent).setup().get();
        waitForRequest("/rest/job/findId.json");
        return activity;
    }

    @Test
    public void resumeIsCreatedFromTheResumeTab() throws Exception {
        loggedIn();
        JobMainActivity main = Robolectric.buildActivity(JobMainActivity.class).setup().get();
        click(main, R.id.job_nav_item_resume);
        // Opening the resume tab sends qiumanage.json. The store starts with one seeded resume, so
        // the list must show exactly one row, named as the seed names it.
        waitForRequest("/rest/job/qiumanage.json");
        RecyclerView resumes = (RecyclerView) main.findViewById(R.id.mRecyclerView);
        waitFor(() -> ((BaseRecyclerAdapter<?>) resumes.getAdapter()).getCount() == 1);
        waitFor(() -> findText(resumes, "我的简历") != null);
        // The click goes to the title's parent row, and that row opens the resume screen for a
        // result.
        click((View) findText(resumes, "我的简历").getParent());
        assertEquals(JobResumeActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // The title bar's right-hand button starts a blank basic information form for a result.
        click(main, R.id.tv_right_text);
        ShadowActivity.IntentForResult create = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(JobBasicInformationActivity.class.getName(), create.intent.getComponent().getClassName());
        JobBasicInformationActivity basic = Robolectric.buildActivity(JobBasicInformationActivity.class, create.intent).setup().get();
        // All required fields are filled. incompleteBasicInformationIsRefused shows that leaving
        // them out stops the save before any request is sent.
        type(basic, R.id.et_personal_information_resumename, "餐饮求职简历");
        type(basic, R.id.et_personal_information_name, "李四");
        type(basic, R.id.et_personal_information_mobile, "13800138001");
        type(basic, R.id.et_personal_information_email, "lisi@mail.example");
        type(basic, R.id.et_personal_information_zipcode, "530000");
        type(basic, R.id.et_personal_information_householdregister, "南宁");
        type(basic, R.id.et_personal_information_ccac, "E12345678");
        // Result code 2001 is the code the form expects back from its openness picker.
        pick(basic, R.id.tv_personal_information_openness, 2001, "公开");
        click(basic, R.id.tv_right_text);
        waitForRequest("/rest/job/qiuinform.json");
        assertEquals("保存成功", latestToast());
        // After saving, the form finishes with result code 9998. The main screen answers that code
        // below by reloading its list.
        assertEquals(9998, shadowOf(basic).getResultCode());
        // The new record belongs to the logged-in seq 10001 and is stored with display "0" after
        // the openness choice picked above.
        JsonObject created = last(list("jobResumes"));
        assertEquals("10001", created.get("seq").getAsString());
        assertEquals("餐饮求职简历", created.get("jobname").getAsString());
        assertEquals("0", created.get("display").getAsString());

        // Giving 9998 back to the main screen causes a second qiumanage.json request. The list
        // then holds the seeded resume and the new one.
        shadowOf(main).receiveResult(create.intent, 9998, null);
        waitForRequest("/rest/job/qiumanage.json", 2);
        waitFor(() -> ((BaseRecyclerAdapter<?>) resumes.getAdapter()).getCount() == 2);
    }

    @Test
    public void seededResumeSavesAnEdit() throws Exception {
        loggedIn();
        JobResumeActivity activity = resume();
        // Tapping the basic information block opens the same form as creation, but this time for
        // the seeded resume.
        click(activity, R.id.ll_job_resume_basicinformation);
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        JobBasicInformationActivity basic = Robolectric.buildActivity(JobBasicInformationActivity.class, edit.intent).setup().get();
        type(basic, R.id.et_personal_information_email, "zhangsan@mail.example");
        click(basic, R.id.tv_right_text);
        waitForRequest("/rest/job/qiuinform.json");
        assertEquals("保存成功", latestToast());
        // Only the email was typed. The identity number still matching the seed shows that
        // untouched fields keep their values through the save.
        JsonObject saved = list("jobResumes").get(0).getAsJsonObject();
        assertEquals("zhangsan@mail.example", saved.get("email").getAsString());
        assertEquals("450103199506011233", saved.get("zhengno").getAsString());
        // Passing the form's own result code back makes the resume screen set 9998 as its result
        // too.
        shadowOf(activity).receiveResult(edit.intent, shadowOf(basic).getResultCode(), null);
        assertEquals(9998, shadowOf(activity).getResultCode());     // the resume list reloads as well
    }

    @Test
    public void incompleteBasicInformationIsRefused() throws Exception {
        loggedIn();
        // The form is built with no intent, and only the name is filled in.
        JobBasicInformationActivity basic = Robolectric.buildActivity(JobBasicInformationActivity.class).setup().get();
        type(basic, R.id.et_personal_information_name, "李四");
        click(basic, R.id.tv_right_text);
        assertEquals("请填写完整（除可选填项外）", latestToast());
        // Validation runs before any request is made, so no recorded request mentions qiuinform.
        assertFalse(server.requests().toString().contains("qiuinform"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void intentionAndEducationAreAddedAndPreviewed() throws Exception {
        loggedIn();
        JobResumeActivity activity = resume();
        // The resume screen's header lines come from the seeded resume. The second line is name,
        // sex and birth date, separated by " | ".
        assertEquals("简历名称：我的简历", ((TextView) activity.findViewById(R.id.tv_resumename)).getText().toString());
        assertEquals("张三 | 男 | 1995-06-01", ((TextView) activity.findViewById(R.id.tv_name_sex_gender)).getText().toString());

        click(activity, R.id.ll_job_resume_jobintention);
        Intent intentionIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        JobJobIntentionActivity intention = Robolectric.buildActivity(JobJobIntentionActivity.class, intentionIntent).setup().get();
        type(intention, R.id.et_editor_job_yixai_keyword, "服务员");
        type(intention, R.id.et_editor_job_yixai_city, "广州");
        type(intention, R.id.et_editor_job_yixai_position, "餐厅服务员");
        // Each picker reply carries its own result code, so the intention screen can put each
        // reply's content into the matching field.
        pick(intention, R.id.tv_editor_job_yixai_self_evaluation, 2201, "踏实肯干");
        pick(intention, R.id.tv_editor_job_yixai_industry, 2012, "餐饮/酒店");
        pick(intention, R.id.tv_editor_job_yixai_work_type, 2013, "全职");
        pick(intention, R.id.tv_editor_job_yixai_salary_expectation, 2010, "3000~5000元/月");
        pick(intention, R.id.tv_editor_job_yixai_arrival_time, 2014, "随时到岗");
        click(intention, R.id.tv_right_text);
        waitForRequest("/rest/job/qiuIntension.json");
        assertEquals("保存成功", latestToast());
        // The intention is saved as an "intention" object inside the seeded resume. The picked
        // salary label is kept as text in xinzitxt.
        JsonObject saved = list("jobResumes").get(0).getAsJsonObject().getAsJsonObject("intention");
        assertEquals("服务员", saved.get("keyword").getAsString());
        assertEquals("3000~5000元/月", saved.get("xinzitxt").getAsString());

        click(activity, R.id.ll_job_resume_educationalexperience);
        Intent listIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        JobEducationExperienceListActivity records = Robolectric.buildActivity(JobEducationExperienceListActivity.class, listIntent).setup().get();
        // The education list loads the existing records through selectqiustudy.json before the add
        // button is tapped.
        waitForRequest("/rest/job/selectqiustudy.json");
        click(records, R.id.tv_right_text);
        ShadowActivity.IntentForResult add = shadowOf(records).getNextStartedActivityForResult();
        assertEquals(JobEducationExperienceActivity.class.getName(), add.intent.getComponent().getClassName());
        JobEducationExperienceActivity education = Robolectric.buildActivity(JobEducationExperienceActivity.class, add.intent).setup().get();
        type(education, R.id.et_education_experience_school, "广西大学");
        type(education, R.id.et_education_experience_major, "计算机科学");
        // Result codes 2015 and 2016 are the ones this screen expects for the education level and
        // the overseas-study choice. The description uses the same code, 2201, as the
        // self-evaluation in the intention form.
        pick(education, R.id.tv_education_experience_education, 2015, "本科");
        pick(education, R.id.tv_education_experience_overseas_learning_experience, 2016, "否");
        pick(education, R.id.tv_education_experience_professional_description, 2201, "软件开发方向");
        click(education, R.id.tv_right_text);
        waitForRequest("/rest/job/qiustudy.json");
        // The editor finishes with 9998. Passing that code to the list screen makes it request
        // selectqiustudy.json a second time and show the one new record.
        assertEquals(9998, shadowOf(education).getResultCode());
        shadowOf(records).receiveResult(add.intent, 9998, null);
        waitForRequest("/rest/job/selectqiustudy.json", 2);
        RecyclerView recordList = (RecyclerView) records.findViewById(R.id.rv_education_experrience);
        waitFor(() -> recordList.getAdapter() != null && recordList.getAdapter().getItemCount() == 1);

        click(activity, R.id.tv_job_resume_preview);
        // The preview is started with a plain startActivity, not for a result, so nextStarted
        // picks it up.
        Intent previewIntent = nextStarted(activity);
        JobResumeDetailsActivity preview = Robolectric.buildActivity(JobResumeDetailsActivity.class, previewIntent).setup().get();
        // The count is 2 because the resume screen already made the first findId.json request.
        waitForRequest("/rest/job/findId.json", 2);
        RecyclerView sections = (RecyclerView) preview.findViewById(R.id.mRecyclerView);
        // The preview adapter holds five sections. Index 1 carries the education records, and its
        // first school is the one just added.
        waitFor(() -> ((BaseRecyclerAdapter<?>) sections.getAdapter()).getCount() == 5);
        assertNotNull(findText(preview.getWindow().getDecorView(), "张三"));
        JobResumeDetailsBean.DataBean study = ((BaseRecyclerAdapter<JobResumeDetailsBean.DataBean>) sections.getAdapter()).getItems().get(1);
        assertEquals("广西大学", study.getStudy().get(0).getSchool());
    }

    @Test
    public void educationRowShowsItsOwnEndMonth() throws Exception {
        loggedIn();
        // Puts one education record, with full timestamps, straight into the seeded resume's study
        // array before the resume is opened.
        JsonObject record = new JsonObject();
        record.addProperty("id", 701);
        record.addProperty("p_id", 1);
        record.addProperty("school", "广西大学");
        record.addProperty("major", "计算机科学");
        record.addProperty("startTime", "2013-09-01 00:00:00");
        record.addProperty("endTime", "2017-06-30 00:00:00");
        JsonArray study = new JsonArray();
        study.add(record);
        list("jobResumes").get(0).getAsJsonObject().add("study", study);
        JobResumeActivity activity = resume();
        click(activity, R.id.ll_job_resume_educationalexperience);
        Intent listIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        JobEducationExperienceListActivity records = Robolectric.buildActivity(JobEducationExperienceListActivity.class, listIntent).setup().get();
        waitForRequest("/rest/job/selectqiustudy.json");
        RecyclerView recordList = (RecyclerView) records.findViewById(R.id.rv_education_experrience);
        waitFor(() -> findText(recordList, "计算机科学") != null);
        // The expected row text is each timestamp cut to year and month: "2013-09-01 00:00:00"
        // becomes "2013-09" and "2017-06-30 00:00:00" becomes "2017-06". The two are joined by a
        // dash and followed by two spaces and the school, so the end part must come from endTime
        // and not from startTime.
        assertNotNull(findText(recordList, "2013-09-2017-06  广西大学"));
    }

    @Test
    public void settingsCloseTheResumeAndDeleteIt() throws Exception {
        loggedIn();
        JobResumeActivity activity = resume();
        click(activity, R.id.tv_job_resume_setting);
        ShadowActivity.IntentForResult open = shadowOf(activity).getNextStartedActivityForResult();
        JobResumeSettingActivity setting = Robolectric.buildActivity(JobResumeSettingActivity.class, open.intent).setup().get();
        // Picking the other openness choice saves straight away, with no save tap, and the stored
        // display becomes "1".
        pick(setting, R.id.tv_job_resumesetting_isopen, 2001, "保密");
        waitForRequest("/jobweb-rest/rest/job/qiuinform.json");
        assertEquals("1", list("jobResumes").get(0).getAsJsonObject().get("display").getAsString());

        click(setting, R.id.tv_job_resumesetting_deleteresume);
        // Deleting first asks for confirmation. The positive button of the newest dialog confirms
        // it.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitForRequest("/rest/job/deletinform.json");
        // After deletion the settings screen finishes with 9999 and the store holds no resume.
        assertEquals(9999, shadowOf(setting).getResultCode());
        assertTrue(setting.isFinishing());
        assertEquals(0, list("jobResumes").size());
    }
}
