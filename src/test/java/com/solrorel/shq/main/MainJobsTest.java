/*
 * Covers what MainActivity does on its own: auto-login from the account PasswordHelp stored, the
 * version check and update dialog, log-out after an IM sign-in elsewhere, deep-link extras that
 * forward to other screens, and the two-press back exit. Each test first sets stored data or
 * server state, then builds the activity. It then waits on the server request log, LoginUtil
 * state, dialogs or started Intents. The IM test also runs InitializeService by hand and signs
 * EMClient in with the account the chat routes keep for user 10001.
 */
package com.solrorel.shq.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.solrorel.shq.R;
import com.solrorel.shq.server.ChatRoutes;
import com.hyphenate.chat.EMClient;
import com.solrorel.shq.InitializeService;
import com.solrorel.shq.service.UpdataDialog;
import com.solrorel.shq.ui.MainActivity;
import com.solrorel.shq.ui.activity.fastShopping.CommodityDetailsActivity;
import com.solrorel.shq.ui.activity.runningerrands.REMainActivity;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.PasswordHelp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Auto-login; update check; forced log-out; deep links; reselect, double back. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest extends MainTestBase {

    @Test
    public void storedAccountLogsInOnStart() throws Exception {
        // A saved mobile with the right password makes start-up send a login. The token request
        // follows for the logged-in user.
        PasswordHelp.savePassword(RuntimeEnvironment.getApplication(), MOBILE, PASSWORD, 0, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForRequest("/rest/user/login.json");
        waitFor(LoginUtil::getIsLogin);
        assertEquals("10001", LoginUtil.getSeq(main));
        waitForRequest("/api/user/author/shq/token");
    }

    @Test
    public void storedWrongPasswordOpensLogin() throws Exception {
        PasswordHelp.savePassword(RuntimeEnvironment.getApplication(), MOBILE, "oldpassword", 0, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForRequest("/rest/user/login.json");
        assertFalse(LoginUtil.getIsLogin());
        // A refused stored password is wiped from PasswordHelp. The loop drains every started
        // Intent, since other screens may start too, and LoginActivity must be among them.
        assertEquals("", PasswordHelp.readPassword(main).getPassword());
        boolean loginOpened = false;
        for (Intent next; (next = nextStarted(main)) != null; ) {
            loginOpened |= next.getComponent().getClassName().endsWith("LoginActivity");
        }
        assertTrue(loginOpened);
    }

    @Test
    public void storedUserNameWithoutPasswordDoesNotLogIn() throws Exception {
        PasswordHelp.savePassword(RuntimeEnvironment.getApplication(), MOBILE, "", 0, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The version request shows that start-up ran. After settle, no login request has been
        // logged and no LoginActivity was started.
        waitForRequest("/api/APPManagement/GetAPPVersion");
        settle();
        assertEquals(0, requestCount("/rest/user/login.json"));
        for (Intent next; (next = nextStarted(main)) != null; ) {
            assertFalse(next.getComponent().getClassName().endsWith("LoginActivity"));
        }
    }

    @Test
    public void newerVersionShowsUpdateDialogSameVersionNothing() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        waitForRequest("/api/APPManagement/GetAPPVersion");
        Dialog shown = ShadowDialog.getLatestDialog();
        // With the seeded version, the latest dialog, if any, is not an UpdataDialog.
        assertFalse(shown instanceof UpdataDialog);

        // Raising the server's Androidc version to 2 with a download URL makes the next start find
        // a newer version. The request count taken first keeps the wait from matching the first
        // activity's requests.
        state.setAppVersion("Androidc", 2, "http://update.example/download/shq-2.apk");
        int before = server.requests().size();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> server.requests().size() > before && ShadowDialog.getLatestDialog() instanceof UpdataDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());

        // the progress shows only after 立即更新, which downloads the package from the stand-in
        assertFalse(update.findViewById(R.id.progressBar).isShown());
        update.findViewById(R.id.qure).performClick();
        assertTrue(update.findViewById(R.id.progressBar).isShown());
        assertFalse(update.findViewById(R.id.qure).isShown());
        // Waits for the logged line of the package download from the update URL answered with
        // status 200.
        waitForRequest("update.example:80/download/shq-2.apk -> 200");
    }

    @Test
    public void imConflictLogsOutAndReturnsHome() throws Exception {
        LoginUtil.setIsLogin(true);
        PasswordHelp.savePassword(RuntimeEnvironment.getApplication(), MOBILE, PASSWORD, 0, true);
        // the IM as the app starts it (InitializeService, from the SDK start), the user signed in to it as EmLoginUtil does
        Intent init = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(InitializeService.class, init).create().handleIntent();
        EMClient.getInstance().login("10001", ChatRoutes.imAccounts(state).get("10001"), null);
        waitFor(EMClient.getInstance()::isLoggedInBefore);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 2 is selected first, so the return to the home tab after the conflict is visible.
        main.mNavBar.select(2);

        // A sign-in on another device logs the app out and clears the stored password, then shows
        // an AlertDialog. Its positive button brings the nav bar back to home.
        EMClient.getInstance().loginOnAnotherDevice();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        assertFalse(LoginUtil.getIsLogin());
        assertEquals("", PasswordHelp.readPassword(main).getPassword());
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> main.mNavBar.mNavHome.isSelected());
    }

    @Test
    public void deepLinksOpenGoodsAndErrandOrders() {
        // The shop and seq extras forward to CommodityDetailsActivity with the same seq. An
        // orderIds Bundle, even an empty one, forwards to REMainActivity with type 1.
        Intent goods = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("shop", 1).putExtra("seq", 10001);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, goods).setup().get();
        Intent opened = nextStarted(main);
        assertEquals(CommodityDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(10001, opened.getIntExtra("seq", -1));

        Intent orders = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("orderIds", new Bundle());
        main = Robolectric.buildActivity(MainActivity.class, orders).setup().get();
        opened = nextStarted(main);
        assertEquals(REMainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("type", -1));
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling five seconds first lets start-up work settle before the back presses.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // Three seconds outlast the exit window, so the second press only arms it again. The third
        // press, with no time passing, finishes the activity.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
