/*
 * Tests lecture-group administration against the server's group routes. Screens are built with the
 * extras their callers would pass. Membership changes are checked in ChatRoutes.groups through
 * member(), and message history in the local database through SqlUtile. Confirmation dialogs are
 * answered by confirm(), and region spinners are changed by pick(); both idle the main looper so
 * the posted reactions run before the next step.
 */
package com.solrorel.shq.chat;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solrorel.shq.R;
import com.solrorel.shq.bean.AuditoriumBean.GroupMemberEntity;
import com.solrorel.shq.server.ChatRoutes;
import com.solrorel.shq.ui.activity.auditorium.AuditoriumDEtailstPage;
import com.solrorel.shq.ui.activity.auditorium.AuditoriumMemberList;
import com.solrorel.shq.ui.activity.auditorium.MessageNotificationCenterActivity;
import com.solrorel.shq.ui.activity.auditorium.SearShouQuan;
import com.solrorel.shq.ui.activity.auditorium.SearchGroupMemberActivity;
import com.solrorel.shq.ui.activity.auditorium.SeeGroupMemberDetails;
import com.solrorel.shq.utils.auditorium.SqlUtile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Group details: members, clear history, quit / dissolve; find and manage members; notification centre. */
@RunWith(RobolectricTestRunner.class)
public class LectureGroupAdminTest extends ChatTestBase {

    /**
     * Always opens group 101 with a person count of "3" and groupPersonFlag "1". Only managerFlag
     * varies, and it decides whether the bottom button quits or dissolves.
     */
    private AuditoriumDEtailstPage details(String managerFlag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuditoriumDEtailstPage.class)
                .putExtra("groupId", "101").putExtra("groupName", "钟生大讲堂一群").putExtra("personCount", "3")
                .putExtra("managerFlag", managerFlag).putExtra("groupPersonFlag", "1");
        return Robolectric.buildActivity(AuditoriumDEtailstPage.class, intent).setup().get();
    }

    /**
     * Presses the positive button of the most recently shown dialog, so the dialog under test must
     * be the last one opened.
     */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(android.R.id.button1).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Scans the server's groups for the id and then its members for the seq, comparing both as
     * strings. It returns null when either is absent, which the removal assertions rely on.
     */
    private JsonObject member(String groupId, String seq) {
        for (JsonElement group : ChatRoutes.groups(state)) {
            if (group.getAsJsonObject().get("id").getAsString().equals(groupId)) {
                for (JsonElement m : group.getAsJsonObject().getAsJsonArray("members")) {
                    if (m.getAsJsonObject().get("seq").getAsString().equals(seq)) {
                        return m.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void detailsListMembersAndClearHistory() throws Exception {
        loggedInAs(OWNER);
        sendAs(MANAGER, "101", "hello");
        com.solrorel.shq.utils.auditorium.OffLineUtil util = new com.solrorel.shq.utils.auditorium.OffLineUtil(RuntimeEnvironment.getApplication());
        // The manager's message reaches the owner's chat log, which OffLineUtil stores in the
        // local database like an offline sync, so there is history to clear.
        util.MessageStoredInDatabaseLeft(new Gson().fromJson(call("GET", LECTURE + "checkChatLog?seq=10001", ""),
                com.solrorel.shq.bean.AuditoriumBean.GetQroupNewsEntity.class), new java.util.ArrayList<String>());
        assertEquals(1, SqlUtile.queryChatMessageNumber(15, "101").size());

        AuditoriumDEtailstPage page = details("2");
        click(page, R.id.ll_group_membership_group_name);
        Intent members = shadowOf(page).getNextStartedActivity();
        assertEquals(AuditoriumMemberList.class.getName(), members.getComponent().getClassName());
        AuditoriumMemberList list = Robolectric.buildActivity(AuditoriumMemberList.class, members).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // Group 101 has three members: the owner, the manager and the plain member.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        // The owner's row comes first, with the owner flag text.
        assertEquals("群主", text(row(rows, 0), R.id.tv_member_flag));

        click(page, R.id.ll_empty_chat_records);
        confirm();
        // After the confirmed clear, the same local query returns no rows.
        assertEquals(0, SqlUtile.queryChatMessageNumber(15, "101").size());
    }

    @Test
    public void memberQuitsAndOwnerDissolves() throws Exception {
        loggedInAs(MEMBER);
        AuditoriumDEtailstPage page = details("0");
        // With managerFlag "0" the button offers quitting rather than dissolving.
        assertEquals("退出群聊", ((Button) page.findViewById(R.id.btn_promotion_meeting_retreat_or_dissolution)).getText().toString());
        click(page, R.id.btn_promotion_meeting_retreat_or_dissolution);
        confirm();
        waitFor(page::isFinishing);
        // The member is gone from group 101 on the server once the page has closed.
        assertNull(member("101", "10061"));

        loggedInAs(OWNER);
        AuditoriumDEtailstPage owner = details("2");
        // The same button dissolves the group when the owner presses it.
        click(owner, R.id.btn_promotion_meeting_retreat_or_dissolution);
        confirm();
        waitFor(owner::isFinishing);
        // Only one group is left in the server's state after the dissolution.
        assertEquals(1, ChatRoutes.groups(state).size());
    }

    @Test
    public void searchByUserTypeAndManageAMember() throws Exception {
        loggedInAs(OWNER);
        AuditoriumMemberList list = Robolectric.buildActivity(AuditoriumMemberList.class,
                new Intent().putExtra("groupId", "101").putExtra("managerFlag", "2")).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        click(list, R.id.iv_group_member_search);
        Intent started = shadowOf(list).getNextStartedActivity();
        SearchGroupMemberActivity search = Robolectric.buildActivity(SearchGroupMemberActivity.class, started).setup().get();
        // rl2 opens the user-type dialog, where tv_agent is chosen.
        click(search, R.id.rl2);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agent).performClick();
        click(search, R.id.button_screen);
        // The search screen returns its filter as a result intent, where type "1" stands for the
        // chosen user type.
        Intent filter = shadowOf(search).getResultIntent();
        assertEquals("1", filter.getStringExtra("type"));
        // The filter is handed back to the member list as the search screen's result, with result
        // code 1000.
        shadowOf(list).receiveResult(started, 1000, filter);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // The filtered list keeps just the member of that type.
        assertEquals("shqtest01", text(row(rows, 0), R.id.tv_member_name));

        // the owner grants the plain member the reply right, makes the manager... and removes the member
        GroupMemberEntity.Data.GroupMemberList plain = new Gson().fromJson(
                "{\"id\":\"10061\",\"name\":\"shqlecture01\",\"type\":\"3\",\"managerFlag\":\"0\",\"replyFlag\":\"0\"}",
                GroupMemberEntity.Data.GroupMemberList.class);
        Bundle extras = new Bundle();
        // The member reaches the details screen as a serialized entity under itemEntity, with no
        // rights set.
        extras.putSerializable("itemEntity", plain);
        SeeGroupMemberDetails details = Robolectric.buildActivity(SeeGroupMemberDetails.class, new Intent()
                .putExtras(extras).putExtra("groupId", "101").putExtra("managerFlag", "2")).setup().get();
        // each answer is awaited on the screen too (its toast): a late one would be taken for the delete's answer
        int toasts = ShadowToast.shownToastCount();
        // Each switch is awaited on both the server's flag and a new toast, hence the toasts + 1
        // on the second.
        click(details, R.id.switch_button_reply);
        waitFor(() -> "1".equals(member("101", "10061").get("replyFlag").getAsString())
                && ShadowToast.shownToastCount() > toasts);
        click(details, R.id.switch_button_set_manager);
        waitFor(() -> "1".equals(member("101", "10061").get("managerFlag").getAsString())
                && ShadowToast.shownToastCount() > toasts + 1);
        click(details, R.id.dele);
        confirm();
        // A confirmed removal closes the details screen and drops the member from group 101.
        waitFor(details::isFinishing);
        assertNull(member("101", "10061"));
    }

    @Test
    public void anotherCityOrProvinceDropsTheRegionsPickedUnderTheOldOne() throws Exception {
        // No login is needed, because the region picker only asks the server for region lists.
        SearchGroupMemberActivity search = Robolectric.buildActivity(SearchGroupMemberActivity.class).setup().get();
        click(search, R.id.rl3);
        // Opening the dialog loads the cities of province 450000.
        waitForRequest("parentId=450000");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // 桂林市's only area (秀峰区) is taken as its list loads; back on 南宁市 it must not stay picked
        pick(dialog, R.id.sp_select_city, 1);
        // Picking city 1 loads its areas under parentId 450300.
        waitForRequest("parentId=450300");
        pick(dialog, R.id.sp_select_city, 0);
        // Going back to city 0 loads 450100's areas. The assertion below checks that no area is
        // shown as picked for it.
        waitForRequest("parentId=450100");
        click(dialog.findViewById(R.id.btn_dialog_selected_confirm));
        // The label shows only province and city, joined by a dash.
        assertEquals("广西壮族自治区-南宁市", text(search.getWindow().getDecorView(), R.id.tv_xueli));

        click(search, R.id.rl3);
        // Reopening the dialog requests 450100's list again, so the second such request is
        // awaited.
        waitForRequest("parentId=450100", 2);
        pick(dialog, R.id.sp_select_province, 1);
        // A new province loads its own cities, under parentId 440000.
        waitForRequest("parentId=440000");
        click(dialog.findViewById(R.id.btn_dialog_selected_confirm));
        click(search, R.id.button_screen);
        Intent filter = shadowOf(search).getResultIntent();
        assertEquals("440000", filter.getStringExtra("province"));
        assertNull(filter.getStringExtra("city"));
        // Only the province survives in the filter. The city and area picked under the old
        // province are dropped.
        assertNull(filter.getStringExtra("area"));
    }

    private static void pick(Dialog dialog, int spinner, int position) {
        ((android.widget.Spinner) dialog.findViewById(spinner)).setSelection(position);
        // A spinner reports a new selection through posted work, so the looper must idle before
        // the dialog reacts.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void managerCannotPromoteAndSearchFindsByMobile() throws Exception {
        // The manager's promotion request is refused by the server itself. No login is needed,
        // because the call goes straight to the server.
        assertTrue(call("GET", LECTURE + "setupManager?groupId=101&id=10061&seq=10002", "").contains("\"success\":false"));
        loggedInAs(OWNER);
        SearShouQuan search = Robolectric.buildActivity(SearShouQuan.class,
                new Intent().putExtra("groupId", "101").putExtra("managerFlag", "2")).setup().get();
        ((android.widget.EditText) search.findViewById(R.id.et_search_context)).setText("13800138061");
        click(search, R.id.tv_search_context);
        ListView result = search.findViewById(R.id.rv_search_phone_or_name);
        // Searching by the plain member's mobile number yields a single result row.
        waitFor(() -> result.getAdapter() != null && result.getAdapter().getCount() == 1);
        ((android.widget.EditText) search.findViewById(R.id.et_search_context)).setText("13999999999");
        click(search, R.id.tv_search_context);
        // An unknown number shows the empty-result view instead of rows.
        waitFor(() -> search.findViewById(R.id.zanwushuju).getVisibility() == View.VISIBLE);
    }

    @Test
    public void notificationCentreShowsTheNoticesOfManagedGroups() throws Exception {
        loggedInAs(OWNER);
        MessageNotificationCenterActivity centre = Robolectric.buildActivity(MessageNotificationCenterActivity.class).setup().get();
        RecyclerView rows = centre.findViewById(R.id.recyclerview);
        // The owner sees one notice from the groups they manage.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("开讲通知", text(row(rows, 0), R.id.tv_notification_title));
        // After the centre has loaded, the server reports the owner's notification count as "0".
        assertTrue(call("GET", LECTURE + "notificationCenterCount?seq=10001", "").contains("\"data\":\"0\""));
    }
}
