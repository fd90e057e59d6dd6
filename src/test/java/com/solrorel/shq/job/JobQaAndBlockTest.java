/*
 * Robolectric tests for the job section's questions-and-answers screen and its company blocking
 * screens, run against the record lists that JobTestBase exposes through list(...). Each test logs
 * in, builds activities, waits until a named REST path has been requested, and then checks views,
 * toasts and the stored records. The blocking tests chain screens: the intent that one activity
 * started is used to build the next activity, so each step sees what the step before it passed
 * along.
 */
package com.solrorel.shq.job;

import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonParser;
import com.solrorel.shq.R;
import com.solrorel.shq.server.JobRoutes;
import com.solrorel.shq.ui.activity.job.my.JobAddCloseCompanyActivity;
import com.solrorel.shq.ui.activity.job.my.JobCloseCompanyActivity;
import com.solrorel.shq.ui.activity.job.my.JobQuestionsAndAnswersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My questions and answers; blocked companies (add, remove, at most 10). */
@RunWith(RobolectricTestRunner.class)
public class JobQaAndBlockTest extends JobTestBase {

    /**
     * Appends one blocked-company record for user seq 10001 to the jobBlocked store. The JSON is
     * built by string concatenation, so callers must pass values with no quotes or backslashes.
     */
    private void blocked(int id, String company, String name) {
        list("jobBlocked").add(new JsonParser().parse("{\"id\":" + id + ",\"seq\":\"10001\",\"company\":\"" + company
                + "\",\"shopname\":\"" + name + "\"}"));
    }

    @Test
    public void myQuestionsAndAnswersAreListed() throws Exception {
        loggedIn();
        // Seeds a question whose parentid is empty and an answer whose parentid is "1". The
        // questions tab should show the first record and the answers tab the second.
        list("jobQa").add(new JsonParser().parse("{\"qaId\":\"11\",\"seq\":\"10001\",\"gongId\":\"4\",\"content\":\"是否双休？\","
                + "\"addtime\":\"2024-05-07 10:00:00\",\"qastatus\":\"0\",\"parentid\":\"\",\"companyName\":\"南宁青秀软件科技有限公司\"}"));
        list("jobQa").add(new JsonParser().parse("{\"qaId\":\"12\",\"seq\":\"10001\",\"gongId\":\"1\",\"content\":\"包住宿的\","
                + "\"addtime\":\"2024-05-07 11:00:00\",\"qastatus\":\"1\",\"parentid\":\"1\",\"companyName\":\"\"}"));
        // The questions tab loads at once through JobQa/get.json. Answers load only after the tab
        // is switched, which is why getAnswerBySEQ.json is awaited after the click and not before
        // it.
        JobQuestionsAndAnswersActivity activity = Robolectric.buildActivity(JobQuestionsAndAnswersActivity.class).setup().get();
        waitForRequest("/rest/JobQa/get.json");
        waitFor(() -> findText(activity.getWindow().getDecorView(), "是否双休？") != null);
        click(activity, R.id.rb_answers);
        waitForRequest("/rest/JobQa/getAnswerBySEQ.json");
        waitFor(() -> findText(activity.getWindow().getDecorView(), "包住宿的") != null);
        // Neither record added above carries this text, so the answers tab must also show text
        // that its route returns along with the seeded answer.
        assertNotNull(findText(activity.getWindow().getDecorView(), "请问包住宿吗？"));
    }

    @Test
    public void companyIsBlockedAndUnblocked() throws Exception {
        loggedIn();
        JobCloseCompanyActivity close = Robolectric.buildActivity(JobCloseCompanyActivity.class).setup().get();
        // The list screen asks selectBusiness for the current blocks first. With nothing seeded it
        // is below the limit, so tapping add opens the add screen.
        waitForRequest("/rest/shieldBusiness/selectBusiness");
        click(close, R.id.tv_right_text);
        android.content.Intent addIntent = nextStarted(close);
        assertEquals(JobAddCloseCompanyActivity.class.getName(), addIntent.getComponent().getClassName());

        JobAddCloseCompanyActivity add = Robolectric.buildActivity(JobAddCloseCompanyActivity.class, addIntent).setup().get();
        ((EditText) add.findViewById(R.id.et_addClose)).setText("快递");
        // Typing into the field is what fires the selectshopname lookup, and the stored shops are
        // expected to give exactly one match for this word.
        waitForRequest("/rest/shieldBusiness/selectshopname");
        ListView companies = (ListView) add.findViewById(R.id.company_listview);
        waitFor(() -> companies.getAdapter() != null && companies.getAdapter().getCount() == 1);
        // Choosing the match replaces the typed word in the input with the full shop name, which
        // the next assertion checks.
        companies.performItemClick(null, 0, 0);
        assertEquals("天河快递服务部", ((EditText) add.findViewById(R.id.et_addClose)).getText().toString());
        click(add, R.id.tv_right_text);
        waitForRequest("/rest/shieldBusiness/insertBusiness");
        assertEquals("添加成功", latestToast());
        assertTrue(add.isFinishing());
        // The inserted record keeps the chosen shop's company id, "20002", not the text that was
        // typed.
        assertEquals("20002", last(list("jobBlocked")).get("company").getAsString());

        // A fresh list screen reloads from the store, so its single row is the record just
        // inserted. The row's cancel control is reached through a row view that the adapter
        // builds.
        JobCloseCompanyActivity again = Robolectric.buildActivity(JobCloseCompanyActivity.class).setup().get();
        ListView listView = (ListView) again.findViewById(R.id.lv_list);
        waitFor(() -> listView.getAdapter() != null && listView.getAdapter().getCount() == 1);
        click(listView.getAdapter().getView(0, null, listView).findViewById(R.id.tv_job_close_company_cancel));
        waitForRequest("/rest/shieldBusiness/deleteBusiness");
        assertEquals(0, list("jobBlocked").size());
    }

    @Test
    public void atMostTenCompaniesAreBlocked() throws Exception {
        loggedIn();
        // Fills the store with JobRoutes.MAX_BLOCKED records, with ids counting up from 700. The
        // test expects this limit to be 10, because the toast and the final size check both use
        // 10.
        for (int i = 0; i < JobRoutes.MAX_BLOCKED; i++) {
            blocked(700 + i, "3" + i, "公司" + i);
        }
        JobCloseCompanyActivity close = Robolectric.buildActivity(JobCloseCompanyActivity.class).setup().get();
        waitForRequest("/rest/shieldBusiness/selectBusiness");
        click(close, R.id.tv_right_text);
        // At the limit the list screen only shows a toast, and it starts no activity.
        assertEquals("最多添加屏蔽10个公司", latestToast());
        assertNull(nextStarted(close));

        // Opens the add screen directly, with the extra "msg" set to "10", so the list screen's
        // check is skipped.
        android.content.Intent addIntent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                JobAddCloseCompanyActivity.class).putExtra("msg", "10");
        JobAddCloseCompanyActivity add = Robolectric.buildActivity(JobAddCloseCompanyActivity.class, addIntent).setup().get();
        ((EditText) add.findViewById(R.id.et_addClose)).setText("快递");
        ListView companies = (ListView) add.findViewById(R.id.company_listview);
        waitFor(() -> companies.getAdapter() != null && companies.getAdapter().getCount() == 1);
        companies.performItemClick(null, 0, 0);
        click(add, R.id.tv_right_text);
        // The insert request is still sent. The store stays at 10 records and the add screen stays
        // open, so the limit also holds on the route side.
        waitForRequest("/rest/shieldBusiness/insertBusiness");
        assertEquals(10, list("jobBlocked").size());
        assertTrue(!add.isFinishing());
    }
}
