/*
 * Exercises the job seeker's record screens with a logged-in user, using records seeded through
 * the kept helper. The tests cover favourites applied for and deleted in a batch, a delete refused
 * when nothing is selected, and an application record deleted. They also cover a received message
 * being answered and the answer then listed among sent messages. Each step waits for the screen's
 * request to the test server, then checks both the shown list and the seeded server list that the
 * request changed.
 */
package com.solrorel.shq.job;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.ui.activity.job.my.JobMyCollectActivity;
import com.solrorel.shq.ui.activity.job.my.JobPositionApplyRecordActivity;
import com.solrorel.shq.ui.activity.job.my.JobReceptionMessageActivity;
import com.solrorel.shq.ui.activity.job.my.JobSendMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Favourites (batch apply and delete), application records, received and sent messages. */
@RunWith(RobolectricTestRunner.class)
public class JobMyRecordsTest extends JobTestBase {

    /**
     * Appends a record to the named seeded list. Every record gets seq 10001 and qiuid 1, and the
     * given seq goes into the upper-case SEQ field. The values are pasted into the JSON text
     * unescaped, so none of them may contain a double quote.
     */
    private void kept(String listName, int id, String gongid, String seq, String jobname) {
        list(listName).add(new JsonParser().parse("{\"id\":" + id + ",\"seq\":\"10001\",\"gongid\":\"" + gongid + "\",\"SEQ\":\"" + seq
                + "\",\"jobname\":\"" + jobname + "\",\"shopname\":\"公司\",\"addtime\":\"2024-05-07 10:00:00\",\"qiuid\":\"1\"}"));
    }

    /**
     * Reads the row count from the list's BaseRecyclerAdapter; the cast fails if the list uses any
     * other adapter.
     */
    private static int count(RecyclerView list) {
        return ((BaseRecyclerAdapter<?>) list.getAdapter()).getCount();
    }

    /**
     * Answers the newest dialog by clicking its positive button. That dialog must be a support
     * AlertDialog for the cast to hold.
     */
    private static void confirm() {
        AlertDialog dialog = (AlertDialog) latestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void favouritesAreAppliedForAndDeletedTogether() throws Exception {
        loggedIn();
        kept("jobFavourites", 501, "1", "20001", "服务员");
        kept("jobFavourites", 502, "3", "20002", "快递员");
        JobMyCollectActivity activity = Robolectric.buildActivity(JobMyCollectActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.mRecyclerView);
        waitForRequest("/rest/job/qiushoucang.json");
        waitFor(() -> count(list) == 2);

        // Check-all selects both favourites, so applying sends both positions with the resume
        // picked in the dialog.
        click(activity, R.id.chk_job_mycollect_ischeckall);
        click(activity, R.id.btn_job_mycollect_apply);
        waitForRequest("/rest/job/qiumanage.json");
        Dialog dialog = latestDialog();
        ListView resumes = (ListView) dialog.findViewById(R.id.listView);
        click(resumes.getAdapter().getView(0, null, resumes));
        click(dialog.findViewById(R.id.tv_job_dialog_confirm));
        waitForRequest("/rest/job/sendPosition.json");
        assertEquals("申请职位成功", latestToast());
        // One application is stored per selected favourite, two here. The favourites are then
        // fetched again, which is the second list request awaited.
        assertEquals(2, list("jobApplications").size());
        waitForRequest("/rest/job/qiushoucang.json", 2);

        // Both rows need view holders before their checkboxes can be clicked. Each row's box
        // shares the check-all id, and findViewById on the row's view finds the row's own box.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chk_job_mycollect_ischeckall));
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.chk_job_mycollect_ischeckall));
        // Deleting asks for confirmation first. After the delete request both seeded favourites
        // are gone and the shown list empties.
        click(activity, R.id.btn_job_mycollect_delete);
        confirm();
        waitForRequest("/rest/job/deleteqiushoucang.json");
        assertEquals(0, list("jobFavourites").size());
        waitFor(() -> count(list) == 0);
    }

    @Test
    public void deleteWithoutSelectionIsRefused() throws Exception {
        loggedIn();
        kept("jobFavourites", 501, "1", "20001", "服务员");
        JobMyCollectActivity activity = Robolectric.buildActivity(JobMyCollectActivity.class).setup().get();
        waitForRequest("/rest/job/qiushoucang.json");
        // With no row selected, the delete stops at the toast and the seeded favourite stays.
        click(activity, R.id.btn_job_mycollect_delete);
        assertEquals("请选择要删除的职位", latestToast());
        assertEquals(1, list("jobFavourites").size());
    }

    @Test
    public void applicationRecordIsListedAndDeleted() throws Exception {
        loggedIn();
        kept("jobApplications", 601, "2", "20001", "厨师");
        JobPositionApplyRecordActivity activity = Robolectric.buildActivity(JobPositionApplyRecordActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.mRecyclerView);
        waitForRequest("/rest/Qiutoudi/selectqiutoudi.json");
        waitFor(() -> count(list) == 1 && list.findViewHolderForAdapterPosition(0) != null);
        // The delete link of the only record asks for confirmation before the delete request is
        // sent.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_job_positionapplyrecord_delete));
        confirm();
        waitForRequest("/rest/Qiutoudi/deleteqiutoudi.json");
        assertEquals(0, list("jobApplications").size());
        waitFor(() -> count(list) == 0);        // the reload's empty reply clears the shown record
    }

    @Test
    public void receivedMessageIsAnsweredAndTheAnswerListedAsSent() throws Exception {
        loggedIn();
        JobReceptionMessageActivity received = Robolectric.buildActivity(JobReceptionMessageActivity.class).setup().get();
        RecyclerView list = (RecyclerView) received.findViewById(R.id.recyclerview);
        waitForRequest("/rest/position/findAll.json");
        waitFor(() -> count(list) == 1);
        // The reception screen uses the same check-all and action ids as the favourites screen.
        // Selecting all and pressing the action opens the reply dialog.
        click(received, R.id.chk_job_mycollect_ischeckall);
        click(received, R.id.btn_job_mycollect_apply);
        Dialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.et_aleardialog_repay_message_title)).setText("回复");
        ((EditText) dialog.findViewById(R.id.et_aleardialog_repay_message_content)).setText("谢谢，期待面试");
        click(dialog.findViewById(R.id.btn_message_details_reply_send));
        waitForRequest("/rest/position/allHuiFu.json");
        // The reply is stored from seq 10001 to seq 20001 with the typed content, and the answered
        // message, first in the seeded list, gets answeryn "1".
        JsonObject answer = last(list("jobMessages"));
        assertEquals("10001", answer.get("fromseq").getAsString());
        assertEquals("20001", answer.get("toseq").getAsString());
        assertEquals("谢谢，期待面试", answer.get("contenttxt").getAsString());
        assertEquals("1", list("jobMessages").get(0).getAsJsonObject().get("answeryn").getAsString());

        // The sent screen then lists the one reply and keeps its load-failure view hidden.
        JobSendMessageActivity sent = Robolectric.buildActivity(JobSendMessageActivity.class).setup().get();
        RecyclerView sentList = (RecyclerView) sent.findViewById(R.id.recyclerview);
        waitForRequest("/rest/send/findAll.json");
        waitFor(() -> count(sentList) == 1);
        assertFalse(sent.findViewById(R.id.tv_job_mycollect_loadfail).isShown());
    }
}
