/*
 * Robolectric tests for job subscriptions. A subscription is made through three screens: the main
 * screen's subscribe tab, a work-type chooser, and the recruit form. The form's fields are filled
 * by answering JobBasicInformationSelectedActivity directly. When a save succeeds, result codes
 * travel back up the same chain until the main screen reloads its list, and the new subscription
 * can then be deleted from its row. The checks cover the dialog texts, toasts and the
 * jobSubscriptions store.
 */
package com.solrorel.shq.job;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.ui.activity.job.JobMainActivity;
import com.solrorel.shq.ui.activity.job.resume.JobBasicInformationSelectedActivity;
import com.solrorel.shq.ui.activity.job.subscribe.JobAddSubscribeActivity;
import com.solrorel.shq.ui.activity.job.subscribe.JobRecruitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Subscriptions — create one, see it listed, delete it; a subscription without a position is refused. */
@RunWith(RobolectricTestRunner.class)
public class JobSubscribeTest extends JobTestBase {

    /**
     * Taps a recruit form field and checks that it opened the shared selection screen with a
     * "type" extra equal to the given code. It then answers with that same code as the result
     * code, plus the chosen text.
     */
    private static void pick(JobRecruitActivity recruit, int field, int type, String content) {
        click(recruit, field);
        ShadowActivity.IntentForResult select = shadowOf(recruit).getNextStartedActivityForResult();
        assertEquals(JobBasicInformationSelectedActivity.class.getName(), select.intent.getComponent().getClassName());
        assertEquals(type, select.intent.getIntExtra("type", 0));
        shadowOf(recruit).receiveResult(select.intent, type, new Intent().putExtra("content", content));
    }

    @Test
    public void subscriptionIsCreatedListedAndDeleted() throws Exception {
        loggedIn();
        JobMainActivity main = Robolectric.buildActivity(JobMainActivity.class).setup().get();
        click(main, R.id.job_nav_item_subscribe);
        // The subscribe tab loads through selectlist. The store starts empty, so the no-data view
        // is shown.
        waitForRequest("/rest/subscription/selectlist");
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_nodata).getVisibility());

        click(main, R.id.tv_right_text);
        ShadowActivity.IntentForResult add = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(JobAddSubscribeActivity.class.getName(), add.intent.getComponent().getClassName());
        JobAddSubscribeActivity chooser = Robolectric.buildActivity(JobAddSubscribeActivity.class, add.intent).setup().get();
        // The full-time choice opens the recruit form with the string extra type "0".
        click(chooser, R.id.tv_job_addsubscribe_fulltime);
        ShadowActivity.IntentForResult edit = shadowOf(chooser).getNextStartedActivityForResult();
        assertEquals("0", edit.intent.getStringExtra("type"));

        JobRecruitActivity recruit = Robolectric.buildActivity(JobRecruitActivity.class, edit.intent).setup().get();
        // Codes 2019 and 2020 are the types the form gives the selection screen for the position
        // and the wage fields.
        pick(recruit, R.id.tv_job_recruit_position, 2019, "服务员");
        pick(recruit, R.id.tv_job_recruit_wages, 2020, "2000~3000元/月");
        click(recruit, R.id.btn_job_recruit_subscribe);
        waitForRequest("/rest/subscription/insertSubscription");
        // The form reports its outcome in a dialog, not a toast. The dialog text is checked here
        // and again in the refusal test.
        assertEquals("订阅成功！", ((TextView) latestDialog().findViewById(R.id.tv_job_dialog_issuccess)).getText().toString());
        // The stored record keeps the position name as text, but keeps the wage as the code "3"
        // and the work type as the chooser's "0".
        JsonObject stored = last(list("jobSubscriptions"));
        assertEquals("服务员", stored.get("class3Name").getAsString());
        assertEquals("3", stored.get("salary").getAsString());
        assertEquals("0", stored.get("worktype").getAsString());
        // Confirming the success dialog ends the form with result code 9999.
        click(latestDialog().findViewById(R.id.tv_job_dialog_confirm));
        assertEquals(9999, shadowOf(recruit).getResultCode());

        // Results pass back up the chain. The form's 9999 makes the chooser end with 9998, and
        // 9998 on the main screen causes the second selectlist request.
        shadowOf(chooser).receiveResult(edit.intent, 9999, null);
        assertEquals(9998, shadowOf(chooser).getResultCode());
        shadowOf(main).receiveResult(add.intent, 9998, null);
        waitForRequest("/rest/subscription/selectlist", 2);
        RecyclerView listView = (RecyclerView) main.findViewById(R.id.mRecyclerView);
        waitFor(() -> ((BaseRecyclerAdapter<?>) listView.getAdapter()).getCount() == 1);
        View root = main.getWindow().getDecorView();
        // The row text joins the work type and the city with a slash.
        waitFor(() -> findText(root, "全职/广州") != null);

        // Deleting asks for confirmation in the app's own dialog. Confirming it sends
        // deleSubscription, which empties the store, and then shows a toast.
        click(root.findViewById(R.id.iv_job_subscribe_delete));
        click(latestDialog().findViewById(R.id.tv_job_dialog_confirm));
        waitForRequest("/rest/subscription/deleSubscription");
        assertEquals(0, list("jobSubscriptions").size());
        assertEquals("删除成功", latestToast());
    }

    @Test
    public void subscriptionWithoutPositionIsRefused() throws Exception {
        loggedIn();
        // Type "1" gives the form the other work-type title, which the next line checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobRecruitActivity.class).putExtra("type", "1");
        JobRecruitActivity recruit = Robolectric.buildActivity(JobRecruitActivity.class, intent).setup().get();
        assertEquals("兼职招聘", ((TextView) recruit.findViewById(R.id.tv_title)).getText().toString());
        // Only the wage is picked. The request is still sent, the dialog shows an error text, and
        // nothing is stored.
        pick(recruit, R.id.tv_job_recruit_wages, 2020, "面议");
        click(recruit, R.id.btn_job_recruit_subscribe);
        waitForRequest("/rest/subscription/insertSubscription");
        assertEquals("数据返回有误", ((TextView) latestDialog().findViewById(R.id.tv_job_dialog_issuccess)).getText().toString());
        assertTrue(list("jobSubscriptions").size() == 0);
    }
}
