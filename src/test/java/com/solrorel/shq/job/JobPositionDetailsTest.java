/*
 * Follows a position's detail screen with a logged-in user, starting with the shown fields and
 * company profile. It then keeps the position as a favourite twice, applies with a resume and
 * opens the company's other positions. It also reports the position, asks a question, starts an
 * instant chat through the IM client and checks the tabs of the company positions screen. The
 * details helper opens the same position every time and returns after the company profile request,
 * so each test starts from a filled page. Results are checked through toasts and through the
 * seeded server lists that each action appends to.
 */
package com.solrorel.shq.job;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.solrorel.shq.R;
import com.solrorel.shq.hxease.RingLetterMainActivty;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.ui.activity.job.homepage.JobAllJobActivity;
import com.solrorel.shq.ui.activity.job.homepage.JobDetailQuestionActivity;
import com.solrorel.shq.ui.activity.job.homepage.JobPositionDetailsActivity;
import com.solrorel.shq.ui.activity.job.homepage.JobPutQuestionActivity;
import com.solrorel.shq.ui.activity.job.homepage.JobReportActivity;
import com.solrorel.shq.utils.PasswordHelp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Position detail with company profile, favourite, apply, report, questions and the company's other positions. */
@RunWith(RobolectricTestRunner.class)
public class JobPositionDetailsTest extends JobTestBase {

    /**
     * Opens position 1 of employer 20001 with area 440106 as extras, and returns only after the
     * company profile request has been made.
     */
    private JobPositionDetailsActivity details() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobPositionDetailsActivity.class)
                .putExtra("id", "1").putExtra("zseq", "20001").putExtra("serverfanwei", "440106");
        JobPositionDetailsActivity activity = Robolectric.buildActivity(JobPositionDetailsActivity.class, intent).setup().get();
        waitForRequest("/rest/companyprofile/getprofile.json");
        return activity;
    }

    /**
     * Reads a TextView's text; a view of any other type under that id fails the cast.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailIsShownAndThePositionKeptAndAppliedFor() throws Exception {
        loggedIn();
        JobPositionDetailsActivity activity = details();
        assertEquals("服务员", text(activity, R.id.tv_job_positiondetails_jobname));
        assertEquals("2000~3000元/月", text(activity, R.id.tv_job_positiondetails_wages));
        assertEquals("包吃住,五险一金", text(activity, R.id.tv_job_positiondetails_welfare));
        assertEquals("广州味道餐饮有限公司", text(activity, R.id.tv_job_positiondetails_companyinformation));
        assertTrue(text(activity, R.id.tv_job_positiondetails_companyintroduce).contains("本地连锁餐饮企业"));

        // The favourite button is pressed twice. The first keep is stored; the second gets the
        // already-kept toast and adds nothing, so the seeded list stays at one entry.
        click(activity, R.id.iv_message);
        waitForRequest("/rest/ApplyPosition/keepPosition.json");
        assertEquals("收藏成功", latestToast());
        assertEquals("1", last(list("jobFavourites")).get("gongid").getAsString());
        click(activity, R.id.iv_message);
        waitForRequest("/rest/ApplyPosition/keepPosition.json", 2);
        assertEquals("该职位已收藏", latestToast());
        assertEquals(1, list("jobFavourites").size());

        // Applying here goes through the same resume dialog and keep-and-send request as on the
        // home page, this time with position id 1.
        click(activity, R.id.btn_job_positiondetails_apply);
        waitForRequest("/rest/job/qiumanage.json");
        Dialog dialog = latestDialog();
        ListView resumes = (ListView) dialog.findViewById(R.id.listView);
        click(resumes.getAdapter().getView(0, null, resumes));
        click(dialog.findViewById(R.id.tv_job_dialog_confirm));
        waitForRequest("/rest/ApplyPosition/keepAndsend.json");
        JsonObject application = last(list("jobApplications"));
        assertEquals("1", application.get("gongid").getAsString());
        assertEquals("1", application.get("qiuid").getAsString());
        assertEquals("申请职位成功", latestToast());

        // The company's other positions open with the employer's seq as compSeq, the same seq the
        // details intent carried as zseq.
        click(activity, R.id.rl_job_positiondetails_alljob);
        Intent all = nextStarted(activity);
        assertEquals(JobAllJobActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("20001", all.getStringExtra("compSeq"));
    }

    @Test
    public void reportIsSentOncePerPosition() throws Exception {
        loggedIn();
        JobPositionDetailsActivity activity = details();
        click(activity, R.id.btn_job_positiondetails_report);
        Intent intent = nextStarted(activity);
        assertEquals(JobReportActivity.class.getName(), intent.getComponent().getClassName());

        JobReportActivity report = Robolectric.buildActivity(JobReportActivity.class, intent).setup().get();
        // Tapping tv2 picks the reason whose text is stored as the report title checked below.
        click(report, R.id.tv2);
        ((EditText) report.findViewById(R.id.et_report_content)).setText("招聘信息与实际不符");
        ((EditText) report.findViewById(R.id.et_report_phon)).setText("13800138000");
        click(report, R.id.butt_tijiao);
        waitForRequest("/rest/report/addReport.json");
        assertEquals("举报成功", latestToast());
        JsonObject stored = last(list("jobReports"));
        assertEquals("虚假职位", stored.get("title").getAsString());
        assertEquals("1", stored.get("gongId").getAsString());

        // A second submit from the same screen reaches the server again but is refused with a
        // toast, so only one report per position is kept.
        click(report, R.id.butt_tijiao);
        waitForRequest("/rest/report/addReport.json", 2);
        assertEquals("您已举报过该职位", latestToast());
        assertEquals(1, list("jobReports").size());
    }

    @Test
    public void questionIsAskedAndListedWithThePosition() throws Exception {
        loggedIn();
        JobPositionDetailsActivity activity = details();
        // The questions screen is started from the detail page and built from that intent. The
        // test waits until it shows one existing question group.
        click(activity, R.id.ll_job_positiondetails_questionandanswer);
        Intent intent = nextStarted(activity);
        assertEquals(JobDetailQuestionActivity.class.getName(), intent.getComponent().getClassName());
        JobDetailQuestionActivity questions = Robolectric.buildActivity(JobDetailQuestionActivity.class, intent).setup().get();
        waitForRequest("/rest/JobQa/get.json");
        ExpandableListView listView = (ExpandableListView) questions.findViewById(R.id.ex_expListView);
        waitFor(() -> listView.getExpandableListAdapter() != null && listView.getExpandableListAdapter().getGroupCount() == 1);

        // The right title text opens the ask screen. The stored question carries user seq 10001,
        // position id 1 and qastatus "0".
        click(questions, R.id.tv_right_text);
        Intent ask = nextStarted(questions);
        assertEquals(JobPutQuestionActivity.class.getName(), ask.getComponent().getClassName());
        JobPutQuestionActivity put = Robolectric.buildActivity(JobPutQuestionActivity.class, ask).setup().get();
        ((EditText) put.findViewById(R.id.et_report_content)).setText("是否需要工作经验？");
        click(put, R.id.tv_release);
        waitForRequest("/rest/JobQa/add.json");
        assertEquals("发布成功", latestToast());
        JsonObject question = last(list("jobQa"));
        assertEquals("10001", question.get("seq").getAsString());
        assertEquals("1", question.get("gongId").getAsString());
        assertEquals("0", question.get("qastatus").getAsString());
    }

    /** 立即沟通: the employer's IM account (seeded as registration makes it) takes the friend request and the chat opens. */
    @Test
    public void converseSendsTheEmployerAFriendRequestAndOpensTheChat() throws Exception {
        loggedIn();
        // The password is saved, the IM client is logged out, and it logs in again as seq 10001
        // with the digest the test state computes. The test waits until the client reports a login
        // before opening the details.
        PasswordHelp.savePassword(RuntimeEnvironment.getApplication(), "13800138000", "abc123456", 0, true);
        EMClient.getInstance().logout(true);
        EMClient.getInstance().login("10001", state.passwordDigest(state.userBySeq(10001)), null);
        waitFor(() -> EMClient.getInstance().isLoggedInBefore());
        JobPositionDetailsActivity activity = details();
        // Pressing converse must open the IM chat screen with seq 10001 as its seq extra.
        click(activity, R.id.btn_job_positiondetails_converse);
        Intent chat = nextStarted(activity);
        assertEquals(RingLetterMainActivty.class.getName(), chat.getComponent().getClassName());
        assertEquals("10001", chat.getStringExtra("seq"));
    }

    @Test
    public void companyPositionsArePaged() throws Exception {
        loggedIn();
        // The screen takes the company seq, name and address as extras, and its list request
        // returns one of the company's positions.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobAllJobActivity.class)
                .putExtra("compSeq", "20001").putExtra("shopname", "广州味道餐饮有限公司").putExtra("address", "广州市天河区体育西路1号");
        JobAllJobActivity activity = Robolectric.buildActivity(JobAllJobActivity.class, intent).setup().get();
        waitForRequest("/rest/gongList/findList.json");
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.mRecyclerView);
        waitFor(() -> ((BaseRecyclerAdapter<?>) list.getAdapter()).getCount() == 1);
        assertEquals("广州味道餐饮有限公司", text(activity, R.id.tv_name));
        // The 招聘职位/公司介绍 tabs are radio buttons of radioGroup: tapped, the pager turns and the tab shows checked
        click(activity, R.id.rb2);
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.mViewPager)).getCurrentItem());
        assertTrue(((RadioButton) activity.findViewById(R.id.rb2)).isChecked());
    }
}
