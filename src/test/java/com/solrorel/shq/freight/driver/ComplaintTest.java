/*
 * Drives the driver's complaint flow through Robolectric-built activities, then calls the appeal
 * endpoint directly. complainedOrder goes from the home screen to the order page, selects its
 * fourth tab, checks that the complained order is listed once, opens its row and returns the
 * detail activity after the detail request. The first test calls it twice. On the first pass the
 * reason row leads to the complaint and the appeal screen. On the second pass it leads to the
 * result screen. After the appeal, the stored complaint is read back through FreightShipperRoutes
 * to check the saved statement.
 */
package com.solrorel.shq.freight.driver;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.solrorel.shq.R;
import com.solrorel.shq.adapter.freight.FreightReceiveOrderStatusAdapter;
import com.solrorel.shq.server.FreightShipperRoutes;
import com.solrorel.shq.ui.activity.freight.FreightHomeReceive;
import com.solrorel.shq.ui.activity.freight.FreightReceiveOrderComplainedActivity;
import com.solrorel.shq.ui.activity.freight.FreightReceiveOrderComplainedDetailActivity;
import com.solrorel.shq.ui.activity.freight.FreightReceiveOrderComplainedResultActivity;
import com.solrorel.shq.ui.activity.freight.FreightReceiveOrderStateActivity;
import com.solrorel.shq.ui.fragment.freight.FreightOrderForm;
import com.solrorel.shq.ui.fragment.freight.FreightReceiveOrderStatusFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A complaint against the driver — find it in the "complained" tab, appeal once with a statement, see the appeal in the result. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintTest extends FreightDriverTestBase {
    /** A seeded order the shipper has received (a complaint comes after receipt). */
    private static final String ORDER = "200004";
    /** The seeded order the shipper has complained about (seed-freight-shipper.json). */
    private static final String COMPLAINED = "200007";

    /** Opens the order from the driver's "complained" tab (order page, fourth tab). */
    private FreightReceiveOrderComplainedDetailActivity complainedOrder(String orderId) throws Exception {
        FreightHomeReceive home = home();
        click(home, R.id.OrderForm);
        FreightOrderForm form = fragment(home, FreightOrderForm.class);
        // The requests already made are counted before the tab switch, so the wait below needs one
        // more than that and an earlier list request cannot satisfy it.
        int listed = requestCount("orderStatus=3&");
        ((TabLayout) form.getView().findViewById(R.id.tab_fragment_freight_receive_order_manager)).getTabAt(3).select();
        waitForRequest("orderStatus=3&", listed + 1);
        RecyclerView list = null;
        // The tabs are child fragments of the order form, and the one whose "status" argument is 3
        // holds the complained list; if none matches, list stays null.
        for (android.support.v4.app.Fragment tab : form.getChildFragmentManager().getFragments()) {
            if (tab instanceof FreightReceiveOrderStatusFragment && tab.getArguments().getInt("status") == 3) {
                list = tab.getView().findViewById(R.id.recyclerview);
            }
        }
        // Copied into an effectively final local so the lambda below can read it.
        RecyclerView complained = list;
        waitFor(() -> complained.getAdapter().getItemCount() > 0);
        // The sleep and the main-looper idle let pending main-thread work run before the size
        // check, so a second load of the same order would leave 2 items instead of 1.
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, ((FreightReceiveOrderStatusAdapter) complained.getAdapter()).getItems().size());   // listed once
        // Baseline for the detail request, so the wait below looks for the one this click
        // triggers.
        int before = requestCount("/orders/orderDetail/" + orderId);
        row(complained, 0).performClick();
        Intent intent = nextStarted(home);
        assertEquals(orderId, intent.getStringExtra("orderId"));
        // The intent the row click started is passed to buildActivity, so the detail screen gets
        // the same orderId extra the assertion just checked.
        FreightReceiveOrderComplainedDetailActivity activity =
                Robolectric.buildActivity(FreightReceiveOrderComplainedDetailActivity.class, intent).setup().get();
        waitForRequest("/orders/orderDetail/" + orderId, before + 1);
        return activity;
    }

    @Test
    public void driverSeesTheComplaintAndAppeals() throws Exception {
        signIn(DRIVER);
        FreightReceiveOrderComplainedDetailActivity order = complainedOrder(COMPLAINED);
        // On the first visit the reason row must open FreightReceiveOrderComplainedActivity, which
        // is checked by class name.
        click(order, R.id.rl_freigt_receive_order_detail_evaluate_complain_reason);
        Intent toComplaint = nextStarted(order);
        assertEquals(FreightReceiveOrderComplainedActivity.class.getName(), toComplaint.getComponent().getClassName());
        FreightReceiveOrderComplainedActivity complaint =
                Robolectric.buildActivity(FreightReceiveOrderComplainedActivity.class, toComplaint).setup().get();
        // The category is only asserted after /back/report has been requested, since the screen
        // fills it from that response.
        waitForRequest("/back/report");
        assertEquals("司机迟到", text(complaint, R.id.tv_freigt_receive_order_complain_category_value));

        click(complaint, R.id.tv_freigt_receive_order_detai_commit);
        FreightReceiveOrderStateActivity appeal =
                Robolectric.buildActivity(FreightReceiveOrderStateActivity.class, nextStarted(complaint)).setup().get();
        type(appeal, R.id.et_freigt_receive_order_state_set_comment_content, "路上堵车，已提前告知用户");
        click(appeal, R.id.tv_freigt_receive_order_detail_state_commit);
        waitForRequest("/back/appeal");
        assertEquals("申诉成功", latestToast());
        assertTrue(appeal.isFinishing());
        assertEquals("路上堵车，已提前告知用户", FreightShipperRoutes.complaint(state, COMPLAINED).get("appealRemarks").getAsString());

        // Second pass over the same order: the reason row now opens the result activity, which
        // shows the appeal text typed above.
        FreightReceiveOrderComplainedDetailActivity again = complainedOrder(COMPLAINED);
        click(again, R.id.rl_freigt_receive_order_detail_evaluate_complain_reason);
        FreightReceiveOrderComplainedResultActivity result =
                Robolectric.buildActivity(FreightReceiveOrderComplainedResultActivity.class, nextStarted(again)).setup().get();
        // The count is 2 because the complaint screen earlier made the first /back/report request.
        waitForRequest("/back/report", 2);
        assertEquals("路上堵车，已提前告知用户", text(result, R.id.tv_freight_receive_order_complain_result_state));
    }

    @Test
    public void appealNeedsAComplaintAndIsMadeOnce() throws Exception {
        // ORDER has no complaint at first, so this appeal gets 404. Once a report is posted, the
        // same body with empty remarks gets 600, the full body gets 200, and repeating it gets
        // 601.
        String appeal = "{\"userId\":\"" + DRIVER + "\",\"orderId\":\"" + ORDER + "\",\"remarks\":\"说明\",\"appealType\":1}";
        assertEquals(404, call("POST", "http://freight.example:21881/back/appeal", appeal).get("code").getAsInt());
        call("POST", "http://freight.example:21881/back/postReport", "{\"userId\":\"" + USER
                + "\",\"orderId\":\"" + ORDER + "\",\"complaintTypeDesc\":\"其他\",\"remarks\":\"态度差\"}");
        assertEquals(600, call("POST", "http://freight.example:21881/back/appeal",
                appeal.replace("说明", "")).get("code").getAsInt());
        assertEquals(200, call("POST", "http://freight.example:21881/back/appeal", appeal).get("code").getAsInt());
        assertEquals(601, call("POST", "http://freight.example:21881/back/appeal", appeal).get("code").getAsInt());
    }
}
