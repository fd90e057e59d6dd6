/*
 * Drives the shipper's order-management screen under Robolectric against the test server, finding
 * rows by order id in the list adapter and pressing their buttons. openOrders must run first
 * because it sets the activity and list fields that row and cancelFromList read. openCompletedTab
 * points list at the completed page's RecyclerView instead. Each test checks both the screen (row
 * texts, toasts, started intents) and the server's copy of the order through status, waiting for
 * the request a click should send before asserting.
 */
package com.solrorel.shq.freight.shipper;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.solrorel.shq.R;
import com.solrorel.shq.adapter.freight.FreightOrderStatusAdapter;
import com.solrorel.shq.bean.freight.FreightOrderList;
import com.solrorel.shq.ui.activity.freight.FreightOrderEvaluateDetailActivity;
import com.solrorel.shq.ui.activity.freight.user.FreightFillInTheOrderInformationActivity;
import com.solrorel.shq.ui.activity.freight.user.FreightOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shipper's orders by status, with cancel (five a month), re-order (the form filled in from the order) and evaluating a completed one. */
@RunWith(RobolectricTestRunner.class)
public class FreightOrderListTest extends FreightShipperTestBase {

    private FreightOrderActivity activity;
    /**
     * Set by openOrders and rebound by openCompletedTab, so row always searches whichever list was
     * opened last.
     */
    private RecyclerView list;

    /** Opens freight on the order management tab and waits for the "all" list. */
    private void openOrders() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreightOrderActivity.class).putExtra("type", 2);
        activity = Robolectric.buildActivity(FreightOrderActivity.class, intent).setup().get();
        // The adapter is read only after the list request has gone out, so the polling below waits
        // on a load that has actually started.
        waitForRequest("/orders/orderList");
        list = activity.findViewById(R.id.recyclerview);
        // At least six items are needed because the first test looks up orders 200001 and 200006
        // in this list, and row fails on any id it cannot find.
        waitFor(() -> ((FreightOrderStatusAdapter) list.getAdapter()).getItems().size() >= 6);
    }

    private View row(String orderId) {
        // The list is measured and laid out at an exact 1080 by 20000 so every row gets a bound
        // view holder; findViewHolderForAdapterPosition returns null for a position that has not
        // been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<FreightOrderList.Message> items = ((FreightOrderStatusAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            // The position of the matching item in the adapter's list is the adapter position used
            // to fetch its holder.
            if (orderId.equals(items.get(i).getOrderId())) {
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("order " + orderId + " not listed");
    }

    private void cancelFromList(String orderId) throws Exception {
        View row = row(orderId);
        // The second action button's label is checked before the click, so a row in some other
        // state fails here and not later at the dialog.
        assertEquals("取消订单", text(row, R.id.tv_item_freight_order_status_action2));
        click(row, R.id.tv_item_freight_order_status_action2);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.tv_dialog_freight_positive).performClick();
        // The main looper is idled so the work the dialog's button posts runs before waiting for
        // the cancel request.
        shadowOf(getMainLooper()).idle();
        waitForRequest("/v1/orders/cancelOrder");
    }

    @Test
    public void ordersAreListedAndATakenOrderIsCancelled() throws Exception {
        openOrders();
        assertEquals("已接单", text(row("200001"), R.id.tv_item_freight_order_status_state2));
        assertEquals("再次下单", text(row("200006"), R.id.tv_item_freight_order_status_action));

        cancelFromList("200001");
        // The fresh server allows five cancels a month, so one cancel leaves four, which is the
        // number the toast reports.
        assertEquals("本月你还可取消4次", latestToast());
        // The server's status for the order after a granted cancel is 8.
        assertEquals(8, status("200001"));

        // a cancelled order (never taken by a driver) is placed again: the form opens filled in, with its vehicle
        click(row("200006"), R.id.tv_item_freight_order_status_action);
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(FreightFillInTheOrderInformationActivity.class.getName(), again.getComponent().getClassName());
        FreightFillInTheOrderInformationActivity form =
                Robolectric.buildActivity(FreightFillInTheOrderInformationActivity.class, again).setup().get();
        waitForRequest("/orders/orderDetail/200006");
        waitForRequest("/trades/priceList/getDriver");
        assertEquals("小面包车", text(form, R.id.tv_order_motorcycle_type));
        // The trailing ampersand keeps this from matching a longer id such as carId=20.
        assertTrue(server.requests().toString().contains("carId=2&"));
        // The price is filled in only after the price request answers, so it is polled for, not
        // read once.
        waitFor(() -> "33.6".equals(text(form, R.id.tv_order_price)));
    }

    /** Shows the completed tab (已完成) and waits for its list. */
    private void openCompletedTab() throws Exception {
        openOrders();
        ViewPager pager = activity.findViewById(R.id.vp_fragment_freight_order_manager);
        pager.setCurrentItem(2);
        // The pager adapter is asked for the fragment at position 2 so its view, and the list
        // inside it, can be read.
        Fragment completed = (Fragment) pager.getAdapter().instantiateItem(pager, 2);
        list = completed.getView().findViewById(R.id.recyclerview);
        waitFor(() -> ((FreightOrderStatusAdapter) list.getAdapter()).getItems().size() >= 1);
    }

    @Test
    public void receivedOrderOpensItsDetailFromTheCompletedTab() throws Exception {
        openCompletedTab();
        // Tapping the row itself, not an action button, opens the evaluate detail screen with the
        // order id as an extra.
        row("200004").performClick();
        assertEquals("200004", started(activity, FreightOrderEvaluateDetailActivity.class).getStringExtra("orderId"));
    }

    @Test
    public void completedOrderIsEvaluatedFromTheCompletedTab() throws Exception {
        openCompletedTab();
        View row = row("200004");
        assertEquals("去评价", text(row, R.id.tv_item_freight_order_status_action));
        click(row, R.id.tv_item_freight_order_status_action);
        // The evaluate form is a PopupWindow, not a dialog, so it is fetched from the
        // application's shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.et_pop_freight_order_detail_evaluate)).setText("准时送达");
        click(popup.getContentView(), R.id.tv_pop_freight_order_detail_commit);
        waitForRequest("/user/saveEvaluate");
        // After the evaluation is saved the server holds status 6 for the order.
        assertEquals(6, status("200004"));
    }

    @Test
    public void sixthCancelOfTheMonthIsRefused() throws Exception {
        // Five cancels are posted straight to the server on fresh orders, using up the month's
        // allowance before the screen is opened.
        for (int i = 0; i < 5; i++) {
            String orderId = newOrder();
            post("freight.example", 23881, "/v1/orders/cancelOrder", "{\"seq\":\"" + USER + "\",\"orderId\":\"" + orderId + "\"}");
        }
        openOrders();
        cancelFromList("200001");
        assertEquals("本月取消订单次数已用完", latestToast());
        // The refused cancel leaves the order at status 2, not the 8 that a granted cancel sets.
        assertEquals(2, status("200001"));
    }
}
