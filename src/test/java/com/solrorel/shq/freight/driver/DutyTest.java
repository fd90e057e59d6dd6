/*
 * Robolectric tests of the driver's duty page, checked against both its views and the shared
 * server state. Each test signs a seeded driver in, then opens the page through dutyPage. It
 * drives the page with clicks and dialog buttons and waits on request paths with waitForRequest,
 * so each assertion runs only after the reply it depends on has been handled.
 */
package com.solrorel.shq.freight.driver;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrorel.shq.R;
import com.solrorel.shq.server.FreightDriverRoutes;
import com.solrorel.shq.ui.activity.freight.FreightHomeReceive;
import com.solrorel.shq.ui.fragment.freight.FreightInTheOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** On and off duty (location upload) with the status gates, today's statistics and target. */
@RunWith(RobolectricTestRunner.class)
public class DutyTest extends FreightDriverTestBase {

    /**
     * Both the statistics request and the courier request are awaited before the fragment's view
     * is returned, so the labels and the duty button the tests read already hold the loaded
     * values.
     */
    private View dutyPage() throws Exception {
        FreightHomeReceive home = home();
        click(home, R.id.InTheOrder);
        waitForRequest("/orders/statisticsTodayOrderInfo/");
        waitForRequest("/lbs/getCourier/");
        return fragment(home, FreightInTheOrder.class).getView();
    }

    @Test
    public void driverGoesOnDutyThenOff() throws Exception {
        signIn(DRIVER);
        View page = dutyPage();
        Button duty = page.findViewById(R.id.on_and_off_duty_button);
        assertEquals("上班", duty.getText().toString());

        // The first press puts the driver on duty: the location upload is the request awaited, and
        // afterwards the server's work status for the driver is 1.
        click(page, R.id.on_and_off_duty_button);
        waitForRequest("/lbs/uploadLoc");
        assertEquals("下班", duty.getText().toString());
        assertEquals("接单中", text(page, R.id.state_tv));
        assertEquals("1", FreightDriverRoutes.workStatus(state).get(DRIVER));
        assertEquals("正在上班，请保持定位开启", ((TextView) latestDialogView(R.id.dialog_context)).getText().toString());
        // The on-duty notice is dismissed before the next press, so the dialog read after it is
        // the off-duty confirmation.
        latestDialogView(R.id.tv_ok).performClick();

        // Going off duty needs a confirmation, and the work-status update is awaited only after
        // its positive button is pressed. It resets the stored status to 0.
        click(page, R.id.on_and_off_duty_button);
        assertEquals("确定现在下班吗？", ((TextView) latestDialogView(R.id.dialog_context)).getText().toString());
        assertEquals("确定", ((TextView) latestDialogView(R.id.tv_ok)).getText().toString());
        latestDialogView(R.id.tv_ok).performClick();
        waitForRequest("/lbs/updateWorkStatus");
        assertEquals("上班", duty.getText().toString());
        assertEquals("0", FreightDriverRoutes.workStatus(state).get(DRIVER));
    }

    @Test
    public void todayCountsTheReceivedOrdersAndTheTarget() throws Exception {
        // the shipper confirms receipt of the delivered seed order 200003 today
        JsonObject confirmed = call("POST", "http://freight.example:23881/v1/orders/confirmTakeDelivery", "{\"orderId\":\"200003\"}");
        assertEquals(200, confirmed.get("code").getAsInt());
        signIn(DRIVER);
        View page = dutyPage();
        // Today's earnings include order 200003, whose receipt was confirmed above.
        assertEquals("33.6", text(page, R.id.gainsMoney_tv));

        click(page, R.id.today_target_button);
        // The amount field belongs to the target dialog, not to the page, so it is found from the
        // dialog's root view.
        type(latestDialogView(R.id.et_today_money).getRootView(), R.id.et_today_money, "100");
        latestDialogView(R.id.tv_ok).performClick();
        // The remaining amount is the target minus today's earnings: 100 − 33.6 = 66.4.
        assertEquals("离今日目标还差66.4元", text(page, R.id.distance_target_tv));
    }

    @Test
    public void driversNotAuditedMayNotWork() throws Exception {
        // With status 1 the app refuses on its own with a toast, and the request count proves that
        // no location upload was sent.
        setDriverStatus(DRIVER, 1);
        signIn(DRIVER);
        View page = dutyPage();
        click(page, R.id.on_and_off_duty_button);
        assertEquals("师傅您账号待审中,暂不可上班", latestToast());
        assertEquals(0, requestCount("/lbs/uploadLoc"));

        // With status 2 the refusal comes from the server: the upload is posted directly and
        // answered with code 603 and its own message.
        setDriverStatus(DRIVER, 2);
        JsonObject refused = call("POST", "http://wl.freight.example:22881/lbs/uploadLoc",
                "{\"userId\":\"" + DRIVER + "\",\"lng\":\"113.3\",\"lat\":\"23.1\"}");
        assertEquals(603, refused.get("code").getAsInt());
        assertEquals("师傅您账号已被冻结,暂不可接单", refused.get("codeDesc").getAsString());
    }
}
