/*
 * Exercises the lecture-hall group chat page against the test server's message routes. Each test
 * logs in through the base, opens group 101's chat with the caller's rights as extras, acts on the
 * screen, and then checks both the rows shown and the messages the server recorded through
 * ChatRoutes. Pushes are simulated by calling the JPush receiver directly. Screen timing is driven
 * by idling the main looper, so long presses and voice holds last as long as the looper clock is
 * moved on.
 */
package com.solrorel.shq.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.solrorel.shq.R;
import com.solrorel.shq.jpush.PusshReceiver;
import com.solrorel.shq.server.ChatRoutes;
import com.solrorel.shq.ui.activity.auditorium.AuditoriumChatPage;
import com.solrorel.shq.ui.activity.auditorium.AuditoriumListActivity;
import com.solrorel.shq.ui.activity.fastShopping.BigImageActivity;
import com.solrorel.shq.utils.auditorium.PopUpwindowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Group chat — send text / picture / voice, receive pushed messages, withdraw, view a picture. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest extends ChatTestBase {

    /**
     * Group 101 is always opened here. managerFlag and replyFlag are the caller's rights as the
     * page receives them: the owner tests pass "2" and "1", while the member test passes "0" and
     * "0" and checks that the send tools are hidden.
     */
    private AuditoriumChatPage open(String managerFlag, String replyFlag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuditoriumChatPage.class)
                .putExtra("groupId", "101").putExtra("groupName", "钟生大讲堂一群")
                .putExtra("managerFlag", managerFlag).putExtra("replyFlag", replyFlag);
        return Robolectric.buildActivity(AuditoriumChatPage.class, intent).setup().get();
    }

    private static RecyclerView messages(Activity chat) {
        return chat.findViewById(R.id.recyclerview_hx_chat_page);
    }

    /**
     * Reads what the server stored, so the assertions see what actually arrived rather than what
     * the page shows.
     */
    private List<JsonObject> sent() {
        return ChatRoutes.messages(state);
    }

    @Test
    public void sendTextThenWithdrawIt() throws Exception {
        loggedInAs(OWNER);
        AuditoriumChatPage chat = open("2", "1");
        // text mode: the field alone, no hold-to-talk button and no 发送 before text is typed
        assertFalse(chat.findViewById(R.id.tv_auditorium_sound).isShown() || chat.findViewById(R.id.btn_auditorium_send).isShown());
        ((EditText) chat.findViewById(R.id.et_auditorium_send_message)).setText("大家好");
        click(chat, R.id.btn_auditorium_send);
        // Exactly one stored message proves that a single tap sends once.
        waitFor(() -> sent().size() == 1);
        assertEquals("大家好", sent().get(0).get("sendDetail").getAsString());
        assertEquals("10001", sent().get(0).get("seq").getAsString());
        // the row is marked sent (no progress, no resend) once the server gave the message id
        waitFor(() -> row(messages(chat), 0) != null
                && row(messages(chat), 0).findViewById(R.id.progress_bar_hx).getVisibility() == View.GONE);
        assertEquals("大家好", text(row(messages(chat), 0), R.id.tv_hx_chatcontent));

        // a finger held on the message text past the long-press time
        ViewGroup row = (ViewGroup) row(messages(chat), 0);
        // The text view's bounds are mapped into the row's coordinates, so the touch lands on the
        // message text itself, which is where the long press is handled.
        Rect text = new Rect();
        row.findViewById(R.id.tv_hx_chatcontent).getDrawingRect(text);
        row.offsetDescendantRectToMyCoords(row.findViewById(R.id.tv_hx_chatcontent), text);
        long t = SystemClock.uptimeMillis();
        // Only a down event is sent. With no up event, the view's pending long-press check fires
        // once the looper clock has moved a second on.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, text.centerX(), text.centerY(), 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        LinearLayout items = (PopUpwindowLayout) menu.getContentView().findViewById(R.id.llayout_popupwindow);
        assertEquals(3, items.getChildCount()); // copy, delete, withdraw
        // Child 2 is the withdraw entry. Tapping it makes the server set the stored message's
        // delFlag to "2".
        items.getChildAt(2).performClick();
        waitFor(() -> "2".equals(sent().get(0).get("delFlag").getAsString()));
        // Afterwards the row shows the local withdrawal notice in its timestamp view instead of
        // the text.
        waitFor(() -> "你撤回了一条消息".equals(text(row(messages(chat), 0), R.id.tv_hx_timestamp)));
    }

    @Test
    public void pushedMessageAndWithdrawalReachTheOpenChat() throws Exception {
        loggedInAs(OWNER);
        // The group list is opened through start() so the base destroys it after the test, ending
        // its timer polling.
        AuditoriumListActivity list = start(AuditoriumListActivity.class);
        waitForRequest("getMsgGroup");
        AuditoriumChatPage chat = open("2", "1");
        // sendAs returns the server's reply text, whose data field is the new message id that the
        // push has to carry.
        String id = new com.google.gson.JsonParser().parse(sendAs(MANAGER, "101", "新课件已上传")).getAsJsonObject().get("data").getAsString();
        // tbMsgType "0" announces a new message by id, and the open chat must fetch and show it
        // with the sender's name.
        push("{\"tbMsgType\":\"0\",\"groupId\":\"101\",\"id\":\"" + id + "\"}");
        waitFor(() -> messages(chat).getAdapter().getItemCount() == 1 && row(messages(chat), 0) != null);
        assertEquals("新课件已上传", text(row(messages(chat), 0), R.id.tv_hx_chatcontent));
        assertEquals("shqagent01", text(row(messages(chat), 0), R.id.tv_hx_userid));

        // The message is withdrawn on the server first and only then announced with tbMsgType "1",
        // so the chat sees the withdrawn state when it reacts.
        call("GET", LECTURE + "stopMsg?id=" + id, "");
        push("{\"tbMsgType\":\"1\",\"groupId\":\"101\",\"id\":\"" + id + "\"}");
        waitFor(() -> "shqagent01撤回了一条消息".equals(text(row(messages(chat), 0), R.id.tv_hx_timestamp)));
        // The list screen behind the chat must still be alive after both pushes.
        assertFalse(list.isFinishing());
    }

    @Test
    public void pictureIsUploadedSentAndOpensBig() throws Exception {
        loggedInAs(OWNER);
        AuditoriumChatPage chat = open("2", "1");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lecture.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 200 by 100 PNG is written to the cache so there is a file to upload.
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Request code 100 with a file URI plays the gallery's answer. The page uploads the
        // picture and then sends its URLs.
        chat.onActivityResult(100, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> sent().size() == 1);
        // msgflag "2" marks a picture, and sendDetail joins the big and small image URLs with a
        // '?'.
        assertEquals("2", sent().get(0).get("msgflag").getAsString());
        assertEquals("http://img.example/upload/auditorium/1.jpg?http://img.example/upload/auditorium/1_s.jpg",
                sent().get(0).get("sendDetail").getAsString());

        waitFor(() -> row(messages(chat), 0) != null);
        row(messages(chat), 0).findViewById(R.id.iv_hx_auditorium_link1).performClick();
        Intent big = shadowOf(chat).getNextStartedActivity();
        assertEquals(BigImageActivity.class.getName(), big.getComponent().getClassName());
        // The big-image screen is handed the local file path, not the uploaded URL.
        assertEquals(picture.getPath(), big.getStringArrayListExtra("imgPathList").get(0));
    }

    @Test
    public void heldVoiceIsRecordedUploadedAndSent() throws Exception {
        loggedInAs(OWNER);
        AuditoriumChatPage chat = open("2", "1");
        View hold = chat.findViewById(R.id.tv_auditorium_sound);
        long down = SystemClock.uptimeMillis();
        hold.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Three seconds of looper time make up the hold. The up event reuses the down time, so the
        // two events form one gesture.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        hold.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        waitFor(() -> sent().size() == 1);
        assertEquals("3", sent().get(0).get("msgflag").getAsString());
        String detail = sent().get(0).get("sendDetail").getAsString();
        // msgflag "3" marks voice. The detail must be the uploaded .amr URL, then whenLong and a
        // positive length with no leading zero, then a literal double quote, exactly as the
        // pattern states.
        assertTrue(detail, detail.matches("http://img\\.example/upload/auditorium/\\d+\\.amr\\?whenLong[1-9]\\d*\""));
    }

    @Test
    public void memberWithoutReplyRightCannotSend() throws Exception {
        loggedInAs(MEMBER);
        AuditoriumChatPage chat = open("0", "0");
        assertEquals(View.GONE, chat.findViewById(R.id.ll_is_show_send_utils_layout).getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.tv_not_jurisdiction).getVisibility());
        assertFalse(chat.findViewById(R.id.et_auditorium_send_message).isShown());
        // the server refuses it too
        assertTrue(sendAs(MEMBER, "101", "我也说两句").contains("\"success\":false"));
    }

    /** Sends the JPush notification broadcast as the JPush service delivers it. */
    private void push(String extras) {
        // Builds the broadcast with the extras JSON and notification id 7 and hands it straight to
        // the receiver's onReceive. It then idles the main looper so work the receiver posts runs
        // before the caller checks the screen.
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED);
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extras);
        intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7);
        new PusshReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
        shadowOf(getMainLooper()).idle();
    }
}
