/*
 * Checks four settings flows, each in its own test. The scan page loads a QR-code URL built from
 * the logged-in mobile. An unactivated mobile is activated with the SMS code kept in server state.
 * The about page shows a version and opens the privacy policy. Logging out clears the login flag
 * and records the user as off work on the server. Server state is changed before loggedIn and
 * before any screen opens, so the copied login record and the screens see it.
 */
package com.solrorel.shq.my;

import android.content.Intent;
import android.webkit.WebView;

import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.setting.MySettingActivity;
import com.solrorel.shq.ui.activity.setting.SettingActivateCellPhoneNumberActivity;
import com.solrorel.shq.ui.activity.setting.SettingRegardActivity;
import com.solrorel.shq.ui.activity.setting.SettingScanActivity;
import com.solrorel.shq.ui.activity.setting.UserAgreementActivity;
import com.solrorel.shq.utils.LoginUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings — scan-me page, activate the mobile, about, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends MyTestBase {

    @Test
    public void scanMePageShowsTheUsersRecommendationCode() throws Exception {
        loggedIn();
        MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        // The settings screen sends Jihuo when it opens. Waiting for it lets the reply arrive
        // before any row is clicked.
        waitForRequest("/rest/user/Jihuo.json");
        click(settings, R.id.rl_settingScan);
        Intent scan = nextStarted(settings);
        assertEquals(SettingScanActivity.class.getName(), scan.getComponent().getClassName());
        SettingScanActivity page = Robolectric.buildActivity(SettingScanActivity.class, scan).setup().get();
        assertEquals("http://www.mall.example/qrcode.html?mobile=" + MOBILE,
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void notActivatedMobileIsActivatedWithTheSmsCode() throws Exception {
        // User 10001 is marked not activated before loggedIn copies the record and before the
        // settings screen queries it. The phone row then passes the unactivated status on.
        state.userBySeq(10001).addProperty("jihuo", "0");
        loggedIn();
        MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        waitForRequest("/rest/user/Jihuo.json");
        click(settings, R.id.rl_settingActivatePhone);
        Intent next = nextStarted(settings);
        assertEquals("未激活", next.getStringExtra("mPhoneStatus"));

        SettingActivateCellPhoneNumberActivity activate = Robolectric.buildActivity(SettingActivateCellPhoneNumberActivity.class, next).setup().get();
        assertEquals(MOBILE, text(activate, R.id.et_phone));
        click(activate, R.id.tv_getCode);
        waitForRequest("/rest/SMS/code.json");
        // Picks a code certain to differ from the one the server sent: 111111 if the server sent
        // 000000, otherwise 000000. The first submission must therefore fail and leave jihuo at 0.
        type(activate, R.id.et_code, "000000".equals(state.smsCode(MOBILE)) ? "111111" : "000000");
        click(activate, R.id.btn_submit);
        waitForRequest("/rest/user/activate.json");
        assertEquals("验证码错误", latestToast());
        assertEquals("0", state.userBySeq(10001).get("jihuo").getAsString());

        // The correct code is read from server state. The second activate request, awaited by a
        // count of 2, must set jihuo to 1 and finish the screen.
        type(activate, R.id.et_code, state.smsCode(MOBILE));
        click(activate, R.id.btn_submit);
        waitForRequest("/rest/user/activate.json", 2);
        assertEquals("激活成功", latestToast());
        assertEquals("1", state.userBySeq(10001).get("jihuo").getAsString());
        assertTrue(activate.isFinishing());
    }

    @Test
    public void aboutShowsVersionAndAgreement() throws Exception {
        SettingRegardActivity about = Robolectric.buildActivity(SettingRegardActivity.class).setup().get();
        // Only the version prefix is checked, so the assertion holds whatever follows the V.
        assertTrue(text(about, R.id.tv_version).startsWith("版本号：V"));
        click(about, R.id.rl_privacyPolicy);
        Intent next = nextStarted(about);
        assertEquals(UserAgreementActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("privacyPolicy", next.getStringExtra("upgrade"));
    }

    @Test
    public void logOutClearsTheLoginAndGoesOffDuty() throws Exception {
        loggedIn();
        MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        click(settings, R.id.tv_loggedOut);
        // Confirming through the dialog's positive button must drop the login flag and finish the
        // screen at once. The off-work update is asynchronous, so its request is awaited only
        // after these synchronous checks.
        clickInDialog(R.id.tv_dialog_per_positive);
        assertFalse(LoginUtil.getIsLogin());
        assertTrue(settings.isFinishing());
        waitForRequest("/lbs/updateWorkStatus");
        // The workStatus map is fetched from server state by name, with HashMap::new as the
        // supplier. User 10001 must be recorded as 0.
        Map<Integer, String> workStatus = state.named("freight.workStatus", java.util.HashMap::new);
        assertEquals("0", workStatus.get(10001));
    }
}
