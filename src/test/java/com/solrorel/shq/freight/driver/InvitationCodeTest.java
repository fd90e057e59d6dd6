/*
 * Checks the invitation code end to end. A code is obtained from the server for a login name and
 * handed to the invitation screen as the invitationCode extra. The test then checks that the
 * screen shows it and copies it to the clipboard with a toast, and that the driver registration
 * endpoint accepts it for the seeded plain user.
 */
package com.solrorel.shq.freight.driver;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.freight.FreightInvitationcodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** My driver invitation code is shown and copied; a new driver registers with it. */
@RunWith(RobolectricTestRunner.class)
public class InvitationCodeTest extends FreightDriverTestBase {

    @Test
    public void codeIsShownCopiedAndAcceptedAtRegistration() throws Exception {
        String code = call("GET", "http://freight.example:24881/users/CreateInvitationCode?loginName=13900139001", null)
                .getAsJsonObject("data").get("invitationCode").getAsString();
        signIn(DRIVER);
        // The code reaches the screen as an intent extra, and the next assertion expects exactly
        // that string in the code view.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreightInvitationcodeActivity.class)
                .putExtra("invitationCode", code);
        FreightInvitationcodeActivity activity = Robolectric.buildActivity(FreightInvitationcodeActivity.class, intent).setup().get();
        assertEquals(code, text(activity, R.id.text_verification_code));

        // The copy button must put the shown code itself on the system clipboard.
        click(activity, R.id.copy_code);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getText().toString());
        assertEquals("内容已复制到剪贴板", latestToast());

        // The registration body carries the code in its code field. A 200 reply means the server
        // accepted the code created at the start of the test.
        String registration = "{\"seq\":\"" + USER + "\",\"realName\":\"赵师傅\",\"idCard\":\"450103199202021234\",\"city\":\"南宁市\","
                + "\"usualAddr\":\"大学东路\",\"emergencyContact\":\"赵姐\",\"contactPhone\":\"13700000001\",\"code\":\"" + code + "\"}";
        assertEquals(200, call("POST", "http://api.example:24881/usersV2/driverRegister", registration).get("code").getAsInt());
    }
}
