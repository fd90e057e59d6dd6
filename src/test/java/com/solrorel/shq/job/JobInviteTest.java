/*
 * Covers the interview invitation list and the chat screen it opens, with a logged-in user. The
 * first test follows one invitation into the chat and builds the chat from the intent the list
 * started. It then sends a typed message and finds it stored last in the seeded jobChats list. The
 * second test opens the chat directly and checks that sending blank text shows a toast and makes
 * no add-message request.
 */
package com.solrorel.shq.job;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.ui.activity.job.my.CommunicationPageActivity;
import com.solrorel.shq.ui.activity.job.my.InvitePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Interview invitations and the chat with the employer about one of them. */
@RunWith(RobolectricTestRunner.class)
public class JobInviteTest extends JobTestBase {

    @Test
    public void invitationOpensTheChatAndAMessageIsSent() throws Exception {
        loggedIn();
        InvitePageActivity invites = Robolectric.buildActivity(InvitePageActivity.class).setup().get();
        waitForRequest("/rest/Audition/audition.json");
        RecyclerView list = (RecyclerView) invites.findViewById(R.id.mInvitelist);
        // The reply fills the adapter first, but a view holder for position 0 exists only after
        // the RecyclerView lays out. Both are awaited so that itemView is not read from a null
        // holder.
        waitFor(() -> ((BaseRecyclerAdapter<?>) list.getAdapter()).getCount() == 1);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent chatIntent = nextStarted(invites);
        assertEquals(CommunicationPageActivity.class.getName(), chatIntent.getComponent().getClassName());
        assertEquals("1", chatIntent.getStringExtra("gongid"));
        assertEquals("1", chatIntent.getStringExtra("qiuid"));

        // The chat is built from the very intent the invitation list started, so it carries the
        // gongid and qiuid just checked.
        CommunicationPageActivity chat = Robolectric.buildActivity(CommunicationPageActivity.class, chatIntent).setup().get();
        ListView messages = (ListView) chat.findViewById(R.id.communicationlistview);
        // The history loads with one message. After sending, the same list must grow to two
        // without the screen being reopened.
        waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getCount() == 1);
        ((EditText) chat.findViewById(R.id.et_sendcontext)).setText("好的，我会准时到店。");
        click(chat, R.id.textsend);
        waitForRequest("/rest/JobMsg/addjobmsg.json");
        waitFor(() -> messages.getAdapter().getCount() == 2);
        // The last entry of the seeded chat list is the message just posted, stored with status
        // "0".
        JsonObject sent = last(list("jobChats"));
        assertEquals("好的，我会准时到店。", sent.get("contentTxt").getAsString());
        assertEquals("0", sent.get("status").getAsString());
    }

    @Test
    public void emptyMessageIsNotSent() throws Exception {
        loggedIn();
        // Opening the chat directly needs the ids, seqs and title as extras. The history request
        // is awaited so the screen has settled before the send is tried.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CommunicationPageActivity.class)
                .putExtra("gongid", "1").putExtra("qiuid", "1").putExtra("fromseq", "20001").putExtra("toseq", "10001")
                .putExtra("title", "服务员面试邀请");
        CommunicationPageActivity chat = Robolectric.buildActivity(CommunicationPageActivity.class, intent).setup().get();
        waitForRequest("/rest/JobMsg/getMsg.json");
        click(chat, R.id.textsend);
        assertEquals("输入内容不能为空", latestToast());
        // The text field is left empty, so the send stops at the toast and no logged request
        // contains the add-message path.
        assertFalse(server.requests().toString().contains("addjobmsg"));
    }
}
