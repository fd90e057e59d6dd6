/*
 * Checks how the first-select screen routes users into errands. The sender button starts the main
 * screen with type 0, which shows the order-form fragment. The courier button waits for userVerify
 * and then starts it with type 1, which shows the snatch fragment. A courier whose record has
 * status 1 is stopped with a toast, and a user with no courier record is offered registration
 * through a dialog.
 */
package com.solrorel.shq.runningerrands;

import android.content.Intent;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.runningerrands.REMainActivity;
import com.solrorel.shq.ui.activity.runningerrands.REQFristSelectActivity;
import com.solrorel.shq.ui.activity.runningerrands.snatch.REVerificationActivity;
import com.solrorel.shq.ui.fragment.runningerrands.initiate.REInitiateOrderFragment;
import com.solrorel.shq.ui.fragment.runningerrands.snatch.ReSnatchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Enter 爱跑腿 as sender or courier; the courier's status gates. */
@RunWith(RobolectricTestRunner.class)
public class EnterErrandsTest extends RunningErrandsTestBase {

    @Test
    public void senderAndCourierEnterTheirTabs() throws Exception {
        loginAs(COURIER);
        REQFristSelectActivity select = Robolectric.buildActivity(REQFristSelectActivity.class).setup().get();
        click(select, R.id.ll_re_initiateorder);
        Intent sender = nextStarted(select);
        // -1 as the default makes a missing extra fail, since 0 is the expected value.
        assertEquals(0, sender.getIntExtra("type", -1));
        REMainActivity senderMain = Robolectric.buildActivity(REMainActivity.class, sender).setup().get();
        assertTrue(senderMain.getSupportFragmentManager().findFragmentById(R.id.fl_recruitment_main_container)
                instanceof REInitiateOrderFragment);

        click(select, R.id.tv_re_graftingorder);
        waitForRequest("/users/userVerify");
        // The courier intent is read only after the verify request, because it is started only
        // when the answer arrives.
        Intent courier = nextStarted(select);
        assertEquals(REMainActivity.class.getName(), courier.getComponent().getClassName());
        assertEquals(1, courier.getIntExtra("type", -1));
        ActivityController<REMainActivity> controller = Robolectric.buildActivity(REMainActivity.class, courier).setup();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.fl_recruitment_main_container)
                instanceof ReSnatchFragment);
        controller.pause().stop().destroy();
    }

    @Test
    public void pendingCourierIsKeptOutAndNewUserIsAskedToRegister() throws Exception {
        loginAs(COURIER);
        // Status 1 is what a finished registration writes, so a just-registered courier is exactly
        // the one kept out here.
        state.logisticsUser(COURIER).addProperty("status", 1);
        REQFristSelectActivity select = Robolectric.buildActivity(REQFristSelectActivity.class).setup().get();
        click(select, R.id.tv_re_graftingorder);
        waitForRequest("/users/userVerify");
        assertEquals(select.getString(R.string.re_snacht_verification2), latestToast());
        // A null from nextStarted shows that no screen was started for the pending courier.
        assertEquals(null, nextStarted(select));

        loginAs(10022);
        REQFristSelectActivity other = Robolectric.buildActivity(REQFristSelectActivity.class).setup().get();
        click(other, R.id.tv_re_graftingorder);
        // The seq in the query makes sure this is the request for user 10022 and not the earlier
        // courier's.
        waitForRequest("userVerify?seq=10022");
        assertNotNull(ShadowDialog.getLatestDialog());
        assertEquals(other.getString(R.string.re_snacht_verification),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title)).getText().toString());
        clickInDialog(R.id.btn_up_date);
        // Confirming the dialog is what opens the verification form for the new user.
        assertEquals(REVerificationActivity.class.getName(), nextStarted(other).getComponent().getClassName());
    }
}
