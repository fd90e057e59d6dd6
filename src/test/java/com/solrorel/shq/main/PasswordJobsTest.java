/*
 * Drives the password-recovery and password-change screens with Robolectric against a fake server
 * whose `state` holds issued SMS codes and stored passwords. Recovery runs
 * `ValidationUsernameActivity`, then `FindPasswordActivity`, then `ResetPasswordActivity`, and
 * each screen is built from the intent the one before it started, so the mobile found by the
 * username lookup carries through. The change-password tests first call `loggedIn` to seed the
 * stored user record, saved account and login flag. Each test checks both what the app shows
 * (toasts, started screens, dialogs) and what the fake server recorded.
 */
package com.solrorel.shq.main;

import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.LoginBean;
import com.solrorel.shq.ui.activity.FindPasswordActivity;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.activity.ModificationPasswordActivity;
import com.solrorel.shq.ui.activity.ResetPasswordActivity;
import com.solrorel.shq.ui.activity.ValidationUsernameActivity;
import com.solrorel.shq.utils.Code;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.PasswordHelp;
import com.solrorel.shq.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Forgot password; change password, then log in again. */
@RunWith(RobolectricTestRunner.class)
public class PasswordJobsTest extends MainTestBase {

    @Test
    public void forgotPasswordThroughUserNameSmsAndReset() throws Exception {
        ValidationUsernameActivity validation = Robolectric.buildActivity(ValidationUsernameActivity.class).setup().get();
        type(validation, R.id.et_username, USERNAME);
        // The picture code is read from the `Code` singleton instead of being hardcoded, so the
        // test enters the current code.
        type(validation, R.id.et_code, Code.getInstance().getCode());
        click(validation, R.id.btn_validation);
        waitForRequest("/rest/user/QueryShopperBYuser.json");
        // The username lookup must resolve to the account's mobile, which the validation screen
        // hands on as the "mobile" extra.
        Intent toFind = nextStarted(validation);
        assertEquals(FindPasswordActivity.class.getName(), toFind.getComponent().getClassName());
        assertEquals(MOBILE, toFind.getStringExtra("mobile"));

        // Built from `toFind`, so no mobile is typed here, unlike the wrong-code test, which opens
        // this screen without an intent.
        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class, toFind).setup().get();
        click(find, R.id.tv_findpassword_getcode);
        waitForRequest("/rest/SMS/codeV2.json");
        // The SMS code is read back from the fake server's state for `MOBILE`, which is the code
        // the previous click caused it to issue.
        type(find, R.id.et_findpassword_code, state.smsCode(MOBILE));
        click(find, R.id.btn_findpassword_next);
        waitForRequest("/rest/SMS/CheckYanZhengCode.json");
        Intent toReset = nextStarted(find);
        assertEquals(ResetPasswordActivity.class.getName(), toReset.getComponent().getClassName());

        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, toReset).setup().get();
        // A five-character password is tried first: it is refused on the device with a toast, and
        // the assertion below confirms that no `ResetPwd` request was sent.
        type(reset, R.id.et_resetpassword_password, "12345");
        type(reset, R.id.et_resetpassword_password_copy, "12345");
        click(reset, R.id.btn_resetpassword_confirm);
        assertEquals("请设置正确的密码", latestToast());      // login takes six or more
        assertFalse(server.requests().toString().contains("ResetPwd"));
        type(reset, R.id.et_resetpassword_password, "newpass88");
        type(reset, R.id.et_resetpassword_password_copy, "newpass88");
        click(reset, R.id.btn_resetpassword_confirm);
        waitForRequest("/rest/SMS/ResetPwd.json");
        // On success the server-side password for the mobile is replaced, and the screen leaves a
        // dialog showing.
        assertEquals("newpass88", state.password(MOBILE));
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void wrongSmsCodeDoesNotOpenReset() throws Exception {
        // Opened with no intent, so there is no "mobile" extra and the number must be typed by
        // hand before a code can be requested.
        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        type(find, R.id.et_findpassword_mobile, MOBILE);
        click(find, R.id.tv_findpassword_getcode);
        waitForRequest("/rest/SMS/codeV2.json");
        // An arbitrary code that the test expects the server to reject at `CheckYanZhengCode`.
        type(find, R.id.et_findpassword_code, "000000");
        click(find, R.id.btn_findpassword_next);
        waitForRequest("/rest/SMS/CheckYanZhengCode.json");
        assertEquals("验证码错误", latestToast());
        // A rejected code starts no activity, so `nextStarted` yields null.
        assertEquals(null, nextStarted(find));
    }

    @Test
    public void changePasswordForcesNewLogin() throws Exception {
        // The session is seeded before the activity is built.
        loggedIn();
        ModificationPasswordActivity activity = Robolectric.buildActivity(ModificationPasswordActivity.class).setup().get();
        type(activity, R.id.et_oldPassword, PASSWORD);
        type(activity, R.id.et_new_password, "changed99");
        type(activity, R.id.et_new_password_copy, "changed99");
        click(activity, R.id.btn_modificationpassword_submit);
        waitForRequest("/rest/SMS/pwdNew.json");

        // One successful change updates the server password, clears the login flag, blanks the
        // saved password and opens `LoginActivity`, so the user must sign in again with the new
        // password.
        assertEquals("changed99", state.password(MOBILE));
        assertFalse(LoginUtil.getIsLogin());
        assertEquals("", PasswordHelp.readPassword(activity).getPassword());
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void mismatchedNewPasswordsAndWrongOldPasswordAreRefused() throws Exception {
        loggedIn();
        ModificationPasswordActivity activity = Robolectric.buildActivity(ModificationPasswordActivity.class).setup().get();
        type(activity, R.id.et_oldPassword, PASSWORD);
        type(activity, R.id.et_new_password, "changed99");
        type(activity, R.id.et_new_password_copy, "changed00");
        click(activity, R.id.btn_modificationpassword_submit);
        // The mismatch is caught on the device: the toast appears and the server has received no
        // request at all.
        assertEquals("两次密码输入不一致", latestToast());
        assertTrue(server.requests().isEmpty());

        // Only the old password and the copy are retyped. The new-password field still holds
        // "changed99", so both new fields now match and the request goes out, and the server then
        // refuses it because the old password is wrong.
        type(activity, R.id.et_oldPassword, "notmypass");
        type(activity, R.id.et_new_password_copy, "changed99");
        click(activity, R.id.btn_modificationpassword_submit);
        waitForRequest("/rest/SMS/pwdNew.json");
        assertEquals("原密码不正确", latestToast());
        // The refusal leaves the stored password unchanged.
        assertEquals(PASSWORD, state.password(MOBILE));
    }

    /** The state a login leaves: stored user record, stored account, login flag. */
    private void loggedIn() {
        // Only the seq and mobile are set on the record that is saved as the logged-in user.
        LoginBean.DataBean data = new LoginBean.DataBean();
        data.setSeq(10001);
        data.setMobile(MOBILE);
        SharedPreferencesHelper.save(RuntimeEnvironment.getApplication(), data);
        PasswordHelp.savePassword(RuntimeEnvironment.getApplication(), MOBILE, PASSWORD, 0, true);
        LoginUtil.setIsLogin(true);
    }
}
