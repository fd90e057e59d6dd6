/*
 * Drives `RegistrationActivity`'s form against the fake server. `fill` builds the activity and
 * types the username, both passwords, the mobile and the current picture code, leaving the SMS
 * code, email and consent box to each test. Asking for an SMS code checks the picture code on the
 * device, then the mobile with the server (`verifi_phone`), before `codeV2` issues a code.
 * Submitting checks that the two passwords match before `addUsers` is called. Tests assert
 * on-screen feedback together with what the server state recorded, or did not record.
 */
package com.solrorel.shq.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.activity.RegistrationActivity;
import com.solrorel.shq.utils.Code;
import com.solrorel.shq.utils.PasswordHelp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Register with picture code and SMS code; the rules the form checks. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest extends MainTestBase {
    /**
     * A mobile distinct from `MOBILE`, used wherever the number must not already be registered.
     */
    private static final String NEW_MOBILE = "13700001111";

    private RegistrationActivity fill(String username, String password, String passwordCopy, String mobile) {
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        type(activity, R.id.et_registration_username, username);
        type(activity, R.id.et_registration_password, password);
        type(activity, R.id.et_registration_password_copy, passwordCopy);
        type(activity, R.id.et_registration_my_mobile_number, mobile);
        // The current picture code, so the SMS request passes that check unless a test overwrites
        // the field.
        type(activity, R.id.et_registration_code, Code.getInstance().getCode());
        return activity;
    }

    @Test
    public void registerWithSmsCodeThenLoginScreenOpens() throws Exception {
        RegistrationActivity activity = fill("newuser01", "pass1234", "pass1234", NEW_MOBILE);
        click(activity, R.id.tv_registration_getcode);
        waitForRequest("/rest/SMS/codeV2.json");
        // The fake server keeps issued codes by mobile; reading one back proves a code was sent
        // and supplies it for the form.
        String sms = state.smsCode(NEW_MOBILE);
        assertNotNull(sms);

        type(activity, R.id.et_registration_mobile_code, sms);
        type(activity, R.id.et_registration_email, "newuser01@mail.example");
        ((CheckBox) activity.findViewById(R.id.cb_registration_isconsent)).setChecked(true);
        // Consent is ticked and email filled before submitting.
        click(activity, R.id.btn_registration);
        waitForRequest("/rest/user/addUsers.json");

        // The server stores the password under the username along with the mobile, the app saves
        // the username locally, and the screen opens login and finishes itself.
        assertEquals("pass1234", state.password("newuser01"));
        assertEquals(NEW_MOBILE, state.userByUsername("newuser01").get("mobile").getAsString());
        assertEquals("newuser01", PasswordHelp.readPassword(activity).getUsername());
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void registeredMobileGetsNoSmsCode() throws Exception {
        // `MOBILE` is already registered, so the server's phone check stops the flow before any
        // code is issued.
        RegistrationActivity activity = fill("newuser02", "pass1234", "pass1234", MOBILE);
        click(activity, R.id.tv_registration_getcode);
        waitForRequest("/rest/user/verifi_phone.json");
        TextView tip = activity.findViewById(R.id.tv_registration_getcode_tip);
        // The refusal appears in the inline tip under the button rather than as a toast.
        assertEquals("该手机号已注册", tip.getText().toString());
        assertNull(state.smsCode(MOBILE));
    }

    @Test
    public void wrongPictureCodeSendsNothing() {
        RegistrationActivity activity = fill("newuser03", "pass1234", "pass1234", NEW_MOBILE);
        // Overwrites the valid code typed by `fill`, so the request is refused on the device and
        // no request reaches the server.
        type(activity, R.id.et_registration_code, "####");
        click(activity, R.id.tv_registration_getcode);
        assertEquals("图片验证码不正确", latestToast());
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void mismatchedPasswordsAreShownAndNotSent() {
        RegistrationActivity activity = fill("newuser04", "pass1234", "pass9999", NEW_MOBILE);
        // An SMS code and consent are filled in, so the form gets as far as comparing passwords.
        // The mismatch is shown in the password tip view, not a toast, and nothing is sent.
        type(activity, R.id.et_registration_mobile_code, "123456");
        ((CheckBox) activity.findViewById(R.id.cb_registration_isconsent)).setChecked(true);
        click(activity, R.id.btn_registration);
        TextView tip = activity.findViewById(R.id.tv_registration_password_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("两次密码输入不一致", tip.getText().toString());
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void wrongSmsCodeIsRefusedByServer() throws Exception {
        RegistrationActivity activity = fill("newuser05", "pass1234", "pass1234", NEW_MOBILE);
        // This code does reach `addUsers`, where the server rejects it, so no user record is
        // created.
        type(activity, R.id.et_registration_mobile_code, "000000");
        ((CheckBox) activity.findViewById(R.id.cb_registration_isconsent)).setChecked(true);
        click(activity, R.id.btn_registration);
        waitForRequest("/rest/user/addUsers.json");
        assertEquals("验证码错误", latestToast());
        assertNull(state.userByUsername("newuser05"));
    }
}
