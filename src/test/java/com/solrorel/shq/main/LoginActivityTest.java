/*
 * Tests LoginActivity against the test server. fillAndSubmit builds a fresh activity, types the
 * account and password, sets the agreement box and presses login; agreePolicy then ticks and
 * accepts the policy dialog that follows. Successful logins are checked through LoginUtil and the
 * PasswordHelp record, and refusals through the latest toast, the window text and the request log.
 * addUser seeds further accounts with a usertype, so the server's answer drives the refusal paths.
 */
package com.solrorel.shq.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.FindPasswordActivity;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.activity.RegistrationActivity;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.PasswordHelp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in (mobile or user name, agreement box, privacy consent), and its refusals. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends MainTestBase {

    /**
     * Each call builds a new LoginActivity, so repeated submits in one test do not share field
     * contents.
     */
    private LoginActivity fillAndSubmit(String account, String password, boolean consent) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.et_username, account);
        type(activity, R.id.et_password, password);
        ((CheckBox) activity.findViewById(R.id.cb_isConsent)).setChecked(consent);
        click(activity, R.id.btn_login_login);
        return activity;
    }

    /**
     * The policy dialog opened by the submit needs its choose box ticked before its agree button.
     * Each login test calls this before waiting for the login request.
     */
    private void agreePolicy() {
        clickInDialog(R.id.cb_choose);
        clickInDialog(R.id.tv_agree);
    }

    @Test
    public void loginWithMobileStoresTheAccountAndFinishes() throws Exception {
        LoginActivity activity = fillAndSubmit(MOBILE, PASSWORD, true);
        agreePolicy();
        waitForRequest("/rest/user/login.json");
        // Idling two seconds of main-looper time runs the delayed steps that follow the response
        // before the stored account and finishing state are checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(LoginUtil.getIsLogin());
        assertEquals("10001", LoginUtil.getSeq(activity));
        assertEquals(MOBILE, PasswordHelp.readPassword(activity).getUsername());
        // selectType 0 goes with the mobile login here, and the user-name logins below expect 1.
        assertEquals(0, PasswordHelp.readPassword(activity).getSelectType());
        assertTrue(activity.isFinishing());
        waitForRequest("/rest/user/useradd");
        // A profile for seq 10001 exists once the useradd request sent after login has reached the
        // server.
        assertNotNull(state.profile(10001));
    }

    @Test
    public void shortAccountIsUserNameLogin() throws Exception {
        LoginActivity activity = fillAndSubmit(USERNAME, PASSWORD, true);
        agreePolicy();
        waitForRequest("/rest/user/login.json");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, PasswordHelp.readPassword(activity).getSelectType());
        assertTrue(activity.isFinishing());

        // An eleven-character name still counts as a user name, so the choice is not by length
        // alone. The second login is awaited by count 2 because the first is already in the log.
        addUser(20003, "zhangsan123", "13900000003", "3");     // eleven letters, still a user name
        LoginActivity longName = fillAndSubmit("zhangsan123", PASSWORD, true);
        agreePolicy();
        waitForRequest("/rest/user/login.json", 2);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, PasswordHelp.readPassword(longName).getSelectType());
        assertTrue(longName.isFinishing());
    }

    @Test
    public void wrongPasswordIsRefusedAndCleared() throws Exception {
        LoginActivity activity = fillAndSubmit(MOBILE, "wrong-password", true);
        clickInDialog(R.id.cb_choose);
        // The agree click is made without idling the looper, so the 正在登录... progress text is still
        // on screen when checked.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        View window = activity.getWindow().getDecorView();
        assertNotNull(textView(window, "正在登录..."));
        waitForRequest("/rest/user/login.json");
        assertEquals("用户名或密码错误", latestToast());
        assertNotNull(textView(window, "登录失败"));
        // A refused password empties the password field, and the activity stays open.
        assertEquals("", ((EditText) activity.findViewById(R.id.et_password)).getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyOrShortAccountIsRefusedWithoutRequest() {
        // The empty account and the three-letter account both get the same toast and send nothing,
        // so the log is still empty after both submits.
        fillAndSubmit("", PASSWORD, true);
        assertEquals("请输入正确的账号", latestToast());
        fillAndSubmit("abc", PASSWORD, true);
        assertEquals("请输入正确的账号", latestToast());
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void agreementBoxIsRequired() {
        fillAndSubmit(MOBILE, PASSWORD, false);
        assertEquals("请阅读用户服务协议和隐私政策协议", latestToast());
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void erpAndDistributorAccountsAreRefused() throws Exception {
        // usertype 0 and 1 seed the two refused kinds of account. Both share PASSWORD, so only the
        // type causes the refusal.
        addUser(20001, "erpuser01", "13900000001", "0");
        addUser(20002, "fxsuser01", "13900000002", "1");
        LoginActivity erp = fillAndSubmit("13900000001", PASSWORD, true);
        agreePolicy();
        waitForRequest("/rest/user/login.json");
        assertEquals("ERP导入账号，移动端暂未开放登陆！", latestToast());
        assertFalse(erp.isFinishing());

        LoginActivity distributor = fillAndSubmit("fxsuser01", PASSWORD, true);
        agreePolicy();
        // The second refusal waits on the toast text rather than the request, since the log
        // already holds the first login.
        waitFor(() -> "分销商账号，移动端暂未开放登陆！".equals(latestToast()));
        assertFalse(distributor.isFinishing());
    }

    @Test
    public void linksOpenRegistrationAndFindPassword() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity, R.id.tv_login_registration);
        assertEquals(RegistrationActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity, R.id.tv_login_findpassword);
        assertEquals(FindPasswordActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    /**
     * Adds a user to the server state with the shared PASSWORD, so only seq, names and usertype
     * differ from the seeded user.
     */
    private void addUser(int seq, String username, String mobile, String usertype) {
        JsonObject user = new JsonObject();
        user.addProperty("seq", seq);
        user.addProperty("username", username);
        user.addProperty("mobile", mobile);
        user.addProperty("pwd", PASSWORD);
        user.addProperty("usertype", usertype);
        state.addUser(user);
    }
}
