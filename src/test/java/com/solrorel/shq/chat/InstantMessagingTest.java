/*
 * Covers the Hyphenate IM side of the app: the IM main tabs, adding a contact by phone number and
 * accepting the request, a one-to-one chat, and the IM profile's avatar upload and QR card. Every
 * test first stores the app login through loggedInAs and then starts the IM client, either signing
 * in directly with the seq and password digest or letting the Me fragment register and sign in.
 * Started screens are not launched for real: the test reads the recorded start intent, checks its
 * target and builds that activity from it.
 */
package com.solrorel.shq.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseConstant;
import com.kevin.crop.UCrop;
import com.solrorel.shq.R;
import com.solrorel.shq.hxease.ChatNvFragment;
import com.solrorel.shq.hxease.DemoHelper;
import com.solrorel.shq.hxease.RingLetterMainActivty;
import com.solrorel.shq.hxease.activity.AddContactActivity;
import com.solrorel.shq.hxease.activity.ChatActivity;
import com.solrorel.shq.hxease.activity.ChatFriendMsgActivity;
import com.solrorel.shq.hxease.activity.QRcodeActivity;
import com.solrorel.shq.hxease.activity.UserProfileActivity;
import com.solrorel.shq.ui.fragment.ShqUserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** IM main tabs; add a contact by phone, friend requests; one-to-one chat; IM profile: avatar, QR card. */
@RunWith(RobolectricTestRunner.class)
public class InstantMessagingTest extends ChatTestBase {

    /** The IM service as the app starts it (InitializeService), signed out. */
    private static void imStart() {
        EMOptions options = new EMOptions();
        // Invitations are not accepted automatically, so a friend request waits on the notices
        // screen until agree is tapped, which the contact test relies on.
        options.setAcceptInvitationAlways(false);
        EMClient.getInstance().init(RuntimeEnvironment.getApplication(), options);
        DemoHelper.getInstance().init(RuntimeEnvironment.getApplication(), options);
        // Signing out here leaves each test starting without an IM session.
        EMClient.getInstance().logout(true);
    }

    /** Signs in as EmLoginUtil does: account = seq, password = the login's pwd (every seeded user has an IM account). */
    private void imLogin(int seq) throws Exception {
        imStart();
        // The IM account is the seq as a string, and the password is the same digest loggedInAs
        // stores as the user's pwd.
        EMClient.getInstance().login(String.valueOf(seq), imPassword(seq), null);
        waitFor(() -> EMClient.getInstance().isLoggedInBefore());
        Thread.sleep(100);
    }

    private String imPassword(int seq) {
        // Computed from the server's user record, so it stays in step with whatever the server
        // seeded for that seq.
        return state.passwordDigest(state.userBySeq(seq));
    }

    private static ListView listIn(Activity activity) {
        return (ListView) activity.findViewById(android.R.id.list);
    }

    @Test
    public void contactAddedByPhoneAcceptsTheRequest() throws Exception {
        loggedInAs(MANAGER);
        imLogin(MANAGER);
        // The phone number reaches the screen through the "add" extra. Tapping ll_user then looks
        // it up with checkUserExistFromPhoneNum.
        AddContactActivity add = Robolectric.buildActivity(AddContactActivity.class,
                new Intent().putExtra("add", "13800138000")).setup().get();
        click(add, R.id.ll_user);
        waitForRequest("checkUserExistFromPhoneNum");
        // The indicator only shows once the lookup has found a user, and tapping it sends the
        // friend request.
        waitFor(() -> add.findViewById(R.id.indicator).isShown());
        click(add, R.id.indicator);
        waitFor(() -> "发送成功".equals(latestToast()));

        // Both the app login and the IM login move to the owner, who receives the request.
        loggedInAs(OWNER);
        imLogin(OWNER);
        ChatFriendMsgActivity notices = Robolectric.buildActivity(ChatFriendMsgActivity.class).setup().get();
        RecyclerView rows = notices.findViewById(R.id.mRecyclerView);
        assertEquals(1, rows.getAdapter().getItemCount());
        // The single request row names the sender by seq, 10002.
        assertEquals("10002", text(row(rows, 0), R.id.name));
        row(rows, 0).findViewById(R.id.agree).performClick();
        // Acceptance is proven on the IM server's contact list, not on the screen.
        waitFor(() -> EMClient.getInstance().contactManager().getAllContactsFromServer().contains("10002"));
    }

    /** The Me tab registers the IM account (SaveRingLetter) and signs in; 我的消息 lists the seeded contact 10061. */
    @Test
    public void myMessagesListsTheSeededContactAndOpensAOneToOneChat() throws Exception {
        loggedInAs(OWNER);
        imStart();
        FragmentActivity me = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A plain FragmentActivity hosts the Me fragment. commitNow attaches it synchronously, so
        // its views and requests exist before the waits below.
        me.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ShqUserFragment()).commitNow();
        waitForRequest("/rest/RingLetter/SaveRingLetter.json");
        waitFor(() -> EMClient.getInstance().isLoggedInBefore());
        click(me, R.id.rl_myMessage);
        // The click only records the intent. The messages screen is then built from it, so any
        // extras it carries arrive too.
        Intent messages = shadowOf(me).getNextStartedActivity();
        assertEquals(RingLetterMainActivty.class.getName(), messages.getComponent().getClassName());

        RingLetterMainActivty main = Robolectric.buildActivity(RingLetterMainActivty.class, messages).setup().get();
        shadowOf(getMainLooper()).idle();
        main.findViewById(R.id.nav_item_contact).performClick();
        waitForRequest("imq.example:60/rest/user/findBySeqs");
        com.solrorel.shq.hxease.fragment.ChatContactFragment contacts = (com.solrorel.shq.hxease.fragment.ChatContactFragment)
                main.getSupportFragmentManager().findFragmentByTag(com.solrorel.shq.hxease.fragment.ChatContactFragment.class.getName());
        // The contact list sits nested inside the fragment's view, so it is found by walking the
        // tree.
        ListView contactList = findList(contacts.getView());
        waitFor(() -> contactList.getAdapter().getCount() == 2); // header + 10061
        // Position 1 skips the header row and opens the seeded contact.
        contactList.performItemClick(null, 1, 0);
        Intent chatIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chatIntent.getComponent().getClassName());
        assertEquals("10061", chatIntent.getStringExtra(EaseConstant.EXTRA_USER_ID));

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, chatIntent).setup().get();
        shadowOf(getMainLooper()).idle();
        ((EditText) chat.findViewById(android.R.id.edit)).setText("你好");
        click(chat, android.R.id.button1);
        // The sent text is read back from the SDK's local conversation for 10061.
        assertEquals("你好", EMClient.getInstance().chatManager().getConversation("10061").getLastMessage().getBody().getMessage());

        main.findViewById(R.id.nav_item_conversation).performClick();
        shadowOf(getMainLooper()).idle();
        com.hyphenate.easeui.ui.EaseConversationListFragment chats = (com.hyphenate.easeui.ui.EaseConversationListFragment)
                main.getSupportFragmentManager().findFragmentByTag(com.hyphenate.easeui.ui.EaseConversationListFragment.class.getName());
        ListView conversations = findList(chats.getView());
        // The conversation adapter's items are strings of the form user id, colon, last text.
        assertEquals("10061: 你好", conversations.getAdapter().getItem(0));
    }

    @Test
    public void profileAvatarUploadAndQrCard() throws Exception {
        loggedInAs(OWNER);
        imLogin(OWNER);
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        File cropped = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            // One 64 by 64 JPEG serves as both the picked picture and the crop output.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(profile, R.id.user_head_avatar);
        ShadowDialog.getLatestDialog().findViewById(R.id.album_selection_bt).performClick();
        Intent gallery = shadowOf(profile).getNextStartedActivity();
        // Answering the gallery intent makes the profile start the cropper, whose intent is read
        // next.
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cropped)));
        Intent crop = shadowOf(profile).getNextStartedActivity();
        // The crop result carries the output URI under UCrop's key, which triggers the upload.
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        waitForRequest("/rest/user/fileUpload");
        // The upload is confirmed on the server's profile record, whose url must hold the owner's
        // head path.
        waitFor(() -> state.profile(OWNER) != null && state.profile(OWNER).get("url").getAsString().contains("/head/10001_"));

        click(profile, R.id.rl_my_qr);
        Intent qr = shadowOf(profile).getNextStartedActivity();
        assertEquals(QRcodeActivity.class.getName(), qr.getComponent().getClassName());
        QRcodeActivity card = Robolectric.buildActivity(QRcodeActivity.class, qr).setup().get();
        ImageView code = card.findViewById(R.id.iv_hx_qr_code);
        // A BitmapDrawable in the image view shows the QR code was drawn.
        assertTrue(code.getDrawable() instanceof BitmapDrawable);
    }

    /**
     * Depth-first search that checks the root itself, then each child in order, returning the
     * first ListView it meets or null when the tree holds none.
     */
    private static ListView findList(android.view.View root) {
        if (root instanceof ListView) {
            return (ListView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
