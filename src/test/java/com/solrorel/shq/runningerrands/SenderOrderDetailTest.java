/*
 * Opens the sender's order details for seeded orders 7000101, 7000104 and 7000103. Each screen is
 * built with userType 0 and read only after its detail request. Each test follows the buttons its
 * order's state offers: the running map for a running order, tip and cancel for a waiting one,
 * complaint and rating for a finished one. Outcomes are checked through started intents, toasts
 * and the stored order.
 */
package com.solrorel.shq.runningerrands;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.freight.FreightOrderStatusActivity;
import com.solrorel.shq.ui.activity.common.PaysWebViewActivity;
import com.solrorel.shq.ui.activity.runningerrands.RErunningActivity;
import com.solrorel.shq.ui.activity.runningerrands.initiate.REAppraiseRunningListActivity;
import com.solrorel.shq.ui.activity.runningerrands.initiate.REComplaintsActivity;
import com.solrorel.shq.ui.activity.runningerrands.initiate.REOrderDetailsActivity;
import com.solrorel.shq.ui.activity.runningerrands.initiate.REPostSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The sender's order detail — addresses and price, tip, running map, complaint and rating. */
@RunWith(RobolectricTestRunner.class)
public class SenderOrderDetailTest extends RunningErrandsTestBase {

    /**
     * Returns only after the detail request, so the screen's texts are already filled from the
     * order.
     */
    private REOrderDetailsActivity details(String orderId) throws Exception {
        Intent intent = new Intent().putExtra("orderId", orderId).putExtra("userType", 0);
        REOrderDetailsActivity activity = Robolectric.buildActivity(REOrderDetailsActivity.class, intent).setup().get();
        waitForRequest("/orders/orderDetail/" + orderId);
        return activity;
    }

    /** A finger's tap at the right end of the star bar (past its fifth star). */
    private static void touch(View bar) {
        // width minus 1 is the bar's last pixel, so on a five-star bar the tap lands inside the
        // fifth star.
        float x = bar.getWidth() - 1;
        // DOWN at time 0 and UP at 50 ms, both at the vertical centre, form a short tap rather
        // than a drag. A tap needs both events.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    @Test
    public void tipIsSentToTheGatewayAndRunningMapShowsTheRoute() throws Exception {
        loginAs(SENDER);
        REOrderDetailsActivity activity = details("7000101");
        assertEquals("待取货", ((TextView) activity.findViewById(R.id.tv_re_orderdetails_state)).getText().toString());
        assertEquals("天河路1号", ((TextView) activity.findViewById(R.id.tv_re_orderdetails_initiate_address)).getText().toString());
        assertEquals("体育东路8号", ((TextView) activity.findViewById(R.id.tv_re_orderdetails_charge_address)).getText().toString());
        TextView amount = activity.findViewById(R.id.tv_re_orderdetails_orderamount);
        assertEquals("¥ 10.00", amount.getText().toString());
        // getGlobalVisibleRect returns true only when part of the view is visible on screen, so
        // the price is checked as shown, not just set.
        assertTrue("the price shows on the screen", amount.getGlobalVisibleRect(new Rect()));

        click(activity, R.id.tv_re_orderdetails_runningerrands_details);
        Intent map = nextStarted(activity);
        assertEquals(RErunningActivity.class.getName(), map.getComponent().getClassName());
        RErunningActivity running = Robolectric.buildActivity(RErunningActivity.class, map).setup().get();
        assertEquals("天河路1号", ((TextView) running.findViewById(R.id.tv_startAddress)).getText().toString());

        // Checked back on the first details screen after the map screen was built: order 7000101
        // must not offer a tip.
        assertFalse("a running order offers no tip", activity.findViewById(R.id.tv_re_orderdetails_dontanswer_addamount).isShown());

        REOrderDetailsActivity waiting = details("7000104");
        // The waiting order 7000104 hides the map button and offers the tip button instead.
        assertFalse(waiting.findViewById(R.id.tv_re_orderdetails_runningerrands_details).isShown());
        click(waiting, R.id.tv_re_orderdetails_dontanswer_addamount);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_re_simpletext_amount)).setText("3");
        clickInDialog(R.id.tv_re_simpletext_determine);
        // The tip's payment request is recognised by comefrom=10010 in its query.
        waitForRequest("comefrom=10010");
        Intent pay = nextStarted(waiting);
        assertEquals(PaysWebViewActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject tip = order("7000104").getAsJsonArray("gratuityTrades").get(0).getAsJsonObject();
        // The 3 typed in the dialog becomes gratuity 3 on the first gratuity trade. That trade's
        // tradeNo, not the order id, is the salenumber sent to payment.
        assertEquals(3, tip.get("gratuity").getAsInt());
        assertEquals(tip.get("tradeNo").getAsString(), pay.getStringExtra("salenumber"));
    }

    @Test
    public void cancelledErrandShowsItsStatusOnTheStatusScreen() throws Exception {
        loginAs(SENDER);
        REOrderDetailsActivity waiting = details("7000104");
        click(waiting, R.id.tv_re_orderdetails_dontanswer_cancel);
        clickInDialog(R.id.tv_re_simpletext_determine);
        // After the cancel request, a separate status screen is built for the same order to read
        // its status lines.
        waitForRequest("/v1/orders/cancelOrder");
        Intent intent = new Intent().putExtra("orderId", "7000104");
        FreightOrderStatusActivity statuses = Robolectric.buildActivity(FreightOrderStatusActivity.class, intent).setup().get();
        RecyclerView lines = statuses.findViewById(R.id.rv_freight_order_status_detail);
        waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 2);   // 待接单 (seeded), 已取消
    }

    @Test
    public void finishedErrandIsComplainedAboutAndRated() throws Exception {
        loginAs(SENDER);
        REOrderDetailsActivity activity = details("7000103");
        // The button with this id starts the complaint screen, as the next assertion shows.
        click(activity, R.id.tv_re_orderdetails_tocomplete_delete);
        Intent complain = nextStarted(activity);
        assertEquals(REComplaintsActivity.class.getName(), complain.getComponent().getClassName());
        click(activity, R.id.tv_re_orderdetails_tocomplete_appraise);
        Intent rate = nextStarted(activity);
        assertEquals(REAppraiseRunningListActivity.class.getName(), rate.getComponent().getClassName());

        REAppraiseRunningListActivity rating = Robolectric.buildActivity(REAppraiseRunningListActivity.class, rate).setup().get();
        click(rating, R.id.tv_re_appraiserunninglist_submit);
        // Submitting before any attitude box is checked must stop at the attitude toast.
        assertEquals("请选择态度评价", latestToast());
        ((CheckBox) rating.findViewById(R.id.cb_re_appraiserunninglist_attitudecontent1)).setChecked(true);
        // Both star bars are tapped at their right end through touch(). The stored speedScore then
        // reads "10".
        touch(rating.findViewById(R.id.srb_re_appraiserunninglist_runasinglespeed));
        touch(rating.findViewById(R.id.srb_re_appraiserunninglist_serviceattitude));
        click(rating, R.id.tv_re_appraiserunninglist_submit);
        waitForRequest("/user/saveEvaluate");
        assertEquals("1", order("7000103").get("evaluateStatus").getAsString());
        assertEquals("10", order("7000103").get("speedScore").getAsString());

        // The complaint screen is built only after the rating was saved, from the intent captured
        // earlier.
        REComplaintsActivity complaint = Robolectric.buildActivity(REComplaintsActivity.class, complain).setup().get();
        ((EditText) complaint.findViewById(R.id.et_remarks)).setText("包装破损");
        click(complaint, R.id.tv_re_complaints_submit);
        waitForRequest("/back/postReport");
        assertEquals(REPostSuccessActivity.class.getName(), nextStarted(complaint).getComponent().getClassName());
        assertEquals(5, status("7000103"));
        // The order goes to status 5, and complaintsDesc holds 货物受损, not the typed remark 包装破损.
        assertEquals("货物受损", order("7000103").get("complaintsDesc").getAsString());
    }
}
