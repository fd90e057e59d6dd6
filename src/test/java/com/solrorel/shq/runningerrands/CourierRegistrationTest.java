/*
 * Covers courier registration for user 10022. openForm seeds an unfinished courier record, signs
 * in, confirms the dialog that follows the verify request, and builds the verification form from
 * the started intent. One test submits with the accepted service code and checks the review screen
 * and the stored record. The other shows that a wrong code and an empty name are refused while the
 * record stays at status 0.
 */
package com.solrorel.shq.runningerrands;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.runningerrands.REQFristSelectActivity;
import com.solrorel.shq.ui.activity.runningerrands.initiate.RERegistrationAgreementActivity;
import com.solrorel.shq.ui.activity.runningerrands.snatch.REVerificationActivity;
import com.solrorel.shq.ui.activity.runningerrands.snatch.ReLookThroughActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Courier registration with ID photos, selfie, agreement and service code; then the under-review screen. */
@RunWith(RobolectricTestRunner.class)
public class CourierRegistrationTest extends RunningErrandsTestBase {
    /**
     * Used both as the seeded record's seq and as the signed-in user, so both refer to the same
     * person.
     */
    private static final int APPLICANT = 10022;

    /** The applicant's first attempt left an unfinished record (status 0) with the uploaded pictures. */
    private REVerificationActivity openForm() throws Exception {
        // The record must be stored before the click that sends userVerify, because the verify
        // answer is what leads to the form.
        JsonObject record = new JsonObject();
        record.addProperty("seq", APPLICANT);
        record.addProperty("type", 2);
        record.addProperty("status", 0);
        record.addProperty("examineStatus", 0);
        record.addProperty("realName", "周九");
        record.addProperty("idCard", "11010519491231002X");
        // Each of the four picture fields gets a URL under the applicant's own path, so the form
        // starts with every picture already present.
        for (String picture : new String[]{"idCardFront", "idCardHanded", "idCardContrary", "headPortrait"}) {
            record.addProperty(picture, "http://img.errands.example/runner/10022/" + picture + ".png");
        }
        state.putLogisticsUser(APPLICANT, record);
        loginAs(APPLICANT);
        REQFristSelectActivity select = Robolectric.buildActivity(REQFristSelectActivity.class).setup().get();
        click(select, R.id.tv_re_graftingorder);
        waitForRequest("/users/userVerify");
        // The dialog shown after userVerify has to be confirmed before the form intent is started.
        // Without the click, nextStarted would find no form.
        clickInDialog(R.id.btn_up_date);
        Intent form = nextStarted(select);
        assertEquals(REVerificationActivity.class.getName(), form.getComponent().getClassName());
        return Robolectric.buildActivity(REVerificationActivity.class, form).setup().get();
    }

    @Test
    public void applicantIsRegisteredAndWaitsForReview() throws Exception {
        REVerificationActivity form = openForm();
        // The name field is filled from the seeded realName, which shows the form loaded the
        // unfinished record.
        assertEquals("周九", ((EditText) form.findViewById(R.id.edt_readul_name)).getText().toString());
        click(form, R.id.tv_re_dealContent);
        Intent deal = nextStarted(form);
        assertEquals(RERegistrationAgreementActivity.class.getName(), deal.getComponent().getClassName());
        RERegistrationAgreementActivity agreement = Robolectric.buildActivity(RERegistrationAgreementActivity.class, deal).setup().get();
        assertTrue(((TextView) agreement.findViewById(R.id.tv_re_agreement)).getText().toString().startsWith("跑腿员注册协议"));

        ((EditText) form.findViewById(R.id.tv_service_code)).setText("pt8888");
        click(form, R.id.btn_submit_verification);
        waitForRequest("/usersV2/expressRegister");
        Intent review = nextStarted(form);
        assertEquals(ReLookThroughActivity.class.getName(), review.getComponent().getClassName());
        // The review screen is started with type 19. The stored record moves from status 0 to 1
        // while type stays 2.
        assertEquals(19, review.getIntExtra("type", 0));
        JsonObject record = state.logisticsUser(APPLICANT);
        assertEquals(1, record.get("status").getAsInt());
        assertEquals(2, record.get("type").getAsInt());
        Robolectric.buildActivity(ReLookThroughActivity.class, review).setup();
    }

    @Test
    public void wrongServiceCodeOrMissingNameIsRefused() throws Exception {
        REVerificationActivity form = openForm();
        ((EditText) form.findViewById(R.id.tv_service_code)).setText("PT0000");
        click(form, R.id.btn_submit_verification);
        waitForRequest("/usersV2/expressRegister");
        assertEquals("服务码不正确", latestToast());
        assertEquals(0, state.logisticsUser(APPLICANT).get("status").getAsInt());

        ((EditText) form.findViewById(R.id.edt_readul_name)).setText("");
        click(form, R.id.btn_submit_verification);
        // With the name cleared, the form stops at its own name toast. No request is awaited for
        // this submit.
        assertEquals(form.getString(R.string.re_name_edt), latestToast());
    }
}
