/*
 * Checks two ways into the alliance home: BaiyeLoginActivity started with mobile and password
 * extras, and the home tab of ShqHomeFragment, which logs in with the account the main app stored.
 * Success is judged by HomeMainActivity being the next started activity and by the BaiyeLoginBean
 * saved in preferences; failure by the toast and by nothing being started or saved.
 */
package com.solrorel.shq.alliance;

import android.content.Intent;

import com.solrorel.shq.baiye.bean.BaiyeLoginBean;
import com.solrorel.shq.baiye.utils.SharedPreferencesHelper;
import com.solrorel.shq.baiye.view.activity.BaiyeLoginActivity;
import com.solrorel.shq.baiye.view.activity.HomeMainActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solrorel.shq.bean.LoginBean;
import com.solrorel.shq.ui.fragment.ShqHomeFragment;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.PasswordHelp;

import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log in to the alliance with the shared account and open its home. */
@RunWith(RobolectricTestRunner.class)
public class AllianceLoginTest extends AllianceTestBase {

    /**
     * The credentials travel as extras, so the login screen sends its request without any typing;
     * setup runs create, start and resume.
     */
    private BaiyeLoginActivity start(String mobile, String password) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaiyeLoginActivity.class)
                .putExtra("mobile", mobile).putExtra("password", password);
        return Robolectric.buildActivity(BaiyeLoginActivity.class, intent).setup().get();
    }

    @Test
    public void loginWithSharedAccountOpensAllianceHome() throws Exception {
        BaiyeLoginActivity activity = start(OWNER, OWNER_PASSWORD);
        waitForRequest("/api/auth/login");

        assertEquals(HomeMainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        BaiyeLoginBean saved = SharedPreferencesHelper.getLoginBean(activity);
        // These values come from the owner's server record: user 501, level 3, type 6, with the
        // expiry message flag set because the card ends soon.
        assertEquals(501, saved.getUserId());
        assertEquals(3, saved.getLevel_id());
        assertEquals(6, saved.getType());
        assertTrue(saved.isShowExpireTimeMsg());
    }

    @Test
    public void homeTabLogsInWithTheStoredAccountAndOpensTheAllianceHome() throws Exception {
        // Builds the main app's stored login from the server's user record; the record is
        // deep-copied first so that removing the password and merchant ids leaves the server state
        // unchanged.
        JsonObject user = state.userByMobile(OWNER).deepCopy();
        user.remove("pwd");
        user.remove("merIds");
        com.solrorel.shq.utils.SharedPreferencesHelper.save(RuntimeEnvironment.getApplication(),
                new Gson().fromJson(user, LoginBean.DataBean.class));
        PasswordHelp.savePassword(RuntimeEnvironment.getApplication(), OWNER, OWNER_PASSWORD, 0, true);
        // Clears any cached bean so that LoginUtil reads the one just saved, and marks the session
        // logged in; the finally block undoes both, since LoginUtil keeps this state statically
        // across tests.
        LoginUtil.cleanDataBean();
        LoginUtil.setIsLogin(true);
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            ShqHomeFragment home = new ShqHomeFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
            // Empties the queue of activities the fragment started on creation, so the next intent
            // read is the one caused by the tap.
            while (nextStarted(host) != null) {
                // drop what the home opened
            }
            // Tapping item 2 of group 0 leads to a login post for the stored account, which the
            // test waits for.
            home.onClickItemListener(2, 0);
            waitForRequest("/api/auth/login/post");

            Intent next = nextStarted(host);
            assertEquals(HomeMainActivity.class.getName(), next.getComponent().getClassName());
            // The extra is read with default true, so a missing extra fails: the home must open on
            // its first tab, not the personal one.
            assertEquals(false, next.getBooleanExtra("isTurntoMy", true));
            assertEquals(501, SharedPreferencesHelper.getLoginBean(host).getUserId());
        } finally {
            LoginUtil.cleanDataBean();
            LoginUtil.setIsLogin(false);
        }
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        BaiyeLoginActivity activity = start(OWNER, "wrong");
        waitForRequest("/api/auth/login");

        // With a wrong password the server's error text is shown as a toast, no screen opens and
        // no login bean is stored.
        assertEquals("账号或密码错误", latestToast());
        assertNull(nextStarted(activity));
        assertNull(SharedPreferencesHelper.getLoginBean(activity));
    }
}
