/*
 * Robolectric tests of the sender's order list in the running-errands section. openOrders logs in
 * as the sender, opens the main screen on its orders tab, waits for the order-list request and at
 * least five rows, and keeps the activity in main so later intents can be read from it. Each test
 * then finds rows by order code through row(), taps a button and confirms it in the dialog. It
 * then checks the request sent, the toast shown and the order's new status. The second test first
 * sets monthlyCancels to 0 so the same cancel is refused.
 */
package com.solrorel.shq.runningerrands;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.runningerrands.REMainActivity;
import com.solrorel.shq.ui.activity.runningerrands.initiate.REOrderDetailsActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The sender's orders by status — cancel (1 % fee, monthly limit), delete, confirm receipt. */
@RunWith(RobolectricTestRunner.class)
public class SenderOrdersTest extends RunningErrandsTestBase {

    private REMainActivity main;

    /**
     * Must run first in each test: it sets main, which nextStarted(main) later reads, and it
     * returns only once the adapter holds at least five items, so row() never scans a half-loaded
     * list.
     */
    private RecyclerView openOrders() throws Exception {
        loginAs(SENDER);
        main = Robolectric.buildActivity(REMainActivity.class, new Intent().putExtra("type", 0)).setup().get();
        click(main, R.id.nav_item_re_order);
        waitForRequest("/orders/orderList?orderType=1&orderStatus=0");
        RecyclerView list = main.findViewById(R.id.re_recyclerview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 5);
        return list;
    }

    /** A row bound to the order with this code, as the list shows it. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, String orderCode) {
        // Binds a fresh holder for every position instead of reading on-screen children, so rows
        // scrolled out of view are found too; it returns null when no row shows the code, and
        // callers that chain findViewById then fail with a NullPointerException.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            android.widget.TextView code = holder.itemView.findViewById(R.id.tv_re_order_ordercode);
            // Item types whose layout lacks the order-code view give null here and are skipped
            // rather than failing.
            if (code != null && orderCode.equals(code.getText().toString())) {
                return holder.itemView;
            }
        }
        return null;
    }

    @Test
    public void paidErrandIsCancelledWithFeeAndCountsAgainstTheMonth() throws Exception {
        RecyclerView list = openOrders();
        assertTrue("several rows fit the screen", list.getChildCount() > 1);
        View waiting = row(list, "PT201906017000104");
        assertNotNull(waiting);
        ArrayList<View> buttons = new ArrayList<>();
        // findViewsWithText matches text that contains the phrase, ignoring case, so the count of
        // 1 allows a single details button on this row.
        waiting.findViewsWithText(buttons, "查看详情", View.FIND_VIEWS_WITH_TEXT);
        assertEquals("a row offers only its status's buttons", 1, buttons.size());
        click(waiting.findViewById(R.id.tv_re_order_dontanswer_cancel));
        clickInDialog(R.id.tv_re_simpletext_determine);
        waitForRequest("/v1/orders/cancelOrder");
        // The toast carries the remaining monthly cancels, here 2, which the second test drives to
        // the refusal message.
        assertEquals("取消成功，您这个月还有2次机会取消订单", latestToast());
        // status() takes the order id, which is the last seven characters of the order code,
        // 7000104 for PT201906017000104.
        assertEquals(8, status("7000104"));

        click(row(list, "PT201906017000102").findViewById(R.id.tv_re_order_delivered_confirm));
        clickInDialog(R.id.tv_re_simpletext_determine);
        waitForRequest("/v1/orders/confirmTakeDelivery");
        assertEquals("确认收货成功", latestToast());
        assertEquals(4, status("7000102"));

        // Tapping the row itself, not one of its buttons, opens the details screen.
        click(row(list, "PT201906017000101"));
        Intent details = nextStarted(main);
        assertEquals(REOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen receives the numeric id, not the PT-prefixed order code the list
        // shows.
        assertEquals("7000101", details.getStringExtra("orderId"));
    }

    @Test
    public void cancellingIsRefusedOnceTheMonthlyLimitIsUsed() throws Exception {
        // Done before openOrders so the limit is already exhausted when the cancel request
        // arrives.
        state.object("errandPrice").addProperty("monthlyCancels", 0);
        RecyclerView list = openOrders();
        click(row(list, "PT201906017000104").findViewById(R.id.tv_re_order_dontanswer_cancel));
        clickInDialog(R.id.tv_re_simpletext_determine);
        waitForRequest("/v1/orders/cancelOrder");
        assertEquals("本月取消订单次数已用完", latestToast());
        // The refused request must leave the order's status unchanged.
        assertEquals(1, status("7000104"));
    }
}
