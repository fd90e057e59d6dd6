/*
 * Exercises the lecture-hall list screen under Robolectric: messages are posted to the server as
 * the manager before anyone logs in, then a user logs in and the list activity is started. The
 * owner's list shows the notification-centre row ahead of the groups, receives the message only
 * through the offline sync, and shows its unread count. The plain member's list shows the group
 * with no such row. Each check polls with waitFor, because the answers arrive on other threads and
 * are handled on the main looper.
 */
package com.solrorel.shq.chat;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solrorel.shq.R;
import com.solrorel.shq.server.ChatRoutes;
import com.solrorel.shq.ui.activity.auditorium.AuditoriumChatPage;
import com.solrorel.shq.ui.activity.auditorium.AuditoriumListActivity;
import com.solrorel.shq.ui.activity.auditorium.MessageNotificationCenterActivity;
import com.solrorel.shq.utils.auditorium.SqlUtile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lecture-hall group list with last message, unread count, notification count and offline sync. */
@RunWith(RobolectricTestRunner.class)
public class LectureHallListTest extends ChatTestBase {

    @Test
    public void listShowsGroupsOfflineMessagesAndNotificationCount() throws Exception {
        // The message is sent while nobody is logged in, so the list can only get it through the
        // sync it runs after start.
        sendAs(MANAGER, "101", "今晚开讲");
        loggedInAs(OWNER);
        AuditoriumListActivity activity = start(AuditoriumListActivity.class);
        RecyclerView list = activity.findViewById(R.id.right);
        // notification centre row + groups 101 and 102
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // offline sync: the message lands in the local store, the chat log is deleted on the server
        waitForRequest("deleteChatLog");
        // The wait continues after the deleteChatLog request until the server's own chat-log entry
        // is empty too, not just until the request was seen.
        waitFor(() -> ChatRoutes.chatLogs(state).get("10001").isEmpty());
        // Row 0 is the notification-centre row, and its badge counts the one message posted.
        waitFor(() -> "1".equals(text(row(list, 0), R.id.tv_unread_number)));

        View group = row(list, 1);
        assertEquals("钟生大讲堂一群", text(group, R.id.tv_group_name));
        assertEquals("shqagent01: 今晚开讲", text(group, R.id.tv_last_message));
        assertEquals("1", text(group, R.id.tv_unread_number));
        // Group 102 got no message, so its badge is hidden rather than showing "0".
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.tv_unread_number).getVisibility());

        // opening the group reads it
        group.performClick();
        // The click does not open a real screen; the shadow only records the intent that was
        // started.
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuditoriumChatPage.class.getName(), chat.getComponent().getClassName());
        assertEquals("101", chat.getStringExtra("groupId"));
        assertEquals("2", chat.getStringExtra("managerFlag"));
        // The unread count in the local store is already zero right after the click, before any
        // chat screen runs.
        assertEquals(0, SqlUtile.queryUnreadNumber("101"));

        row(list, 0).performClick();
        assertEquals(MessageNotificationCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void plainMemberSeesNoNotificationCentre() throws Exception {
        loggedInAs(MEMBER);
        AuditoriumListActivity activity = start(AuditoriumListActivity.class);
        RecyclerView list = activity.findViewById(R.id.right);
        // Only one row for a member: the group itself is at index 0, with no notification-centre
        // row ahead of it.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("钟生大讲堂一群", text(row(list, 0), R.id.tv_group_name));
        // The member's list never even asks the server for the notification count.
        assertTrue(requestCount("notificationCenterCount") == 0);
    }

    @Test
    public void voiceInTheOfflineBatchDoesNotHoldBackTheMessagesAfterIt() throws Exception {
        // An audio-file message is posted first, so it heads the offline batch ahead of the text.
        call("POST", LECTURE + "insertMsg", "groupid=101&msgtype=1&msgflag=3&sendcontent=http://img.example/upload/auditorium/gone.amr&seq=" + MANAGER);
        sendAs(MANAGER, "101", "今晚开讲");
        loggedInAs(OWNER);
        start(AuditoriumListActivity.class);
        // the text after the (not yet cached) voice is stored and the batch's chat logs are deleted
        waitFor(() -> SqlUtile.queryUnreadNumber("101") >= 1);
        waitForRequest("deleteChatLog");
    }
}
