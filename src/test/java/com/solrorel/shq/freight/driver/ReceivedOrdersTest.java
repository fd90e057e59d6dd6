/*
 * Drives the driver's order page, reached from the home screen's OrderForm tab. allOrders waits
 * for the first list request and returns the all-tab list. row() lays that list out so a position
 * can be read and clicked, and the positions used rest on the seeded orders. Arrival is confirmed
 * through two dialogs, the second taking the receiver's verify code, and the stored order is
 * checked after each attempt.
 */
package com.solrorel.shq.freight.driver;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.freight.FreightHomeReceive;
import com.solrorel.shq.ui.activity.freight.FreightReceiveOrderCancelDetailActivity;
import com.solrorel.shq.ui.fragment.freight.FreightOrderForm;
import com.solrorel.shq.ui.fragment.freight.FreightReceiveOrderStatusFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The driver's orders by status: confirm arrival with the receiver's code, open a cancelled order, see the shipper's evaluation. */
@RunWith(RobolectricTestRunner.class)
public class ReceivedOrdersTest extends FreightDriverTestBase {

    /** The "all" tab of the order page (the home's second page). */
    private RecyclerView allOrders() throws Exception {
        FreightHomeReceive home = home();
        click(home, R.id.OrderForm);
        waitForRequest("/orders/orderList");
        return fragment(home, FreightReceiveOrderStatusFragment.class).getView().findViewById(R.id.recyclerview);
    }

    /**
     * The count is taken before typing so the wait needs one more arrival request than already
     * made. Otherwise the first attempt's request could satisfy the wait for the second.
     */
    private void verify(String code) throws Exception {
        int before = requestCount("/v1/orders/OrderArrive");
        type(latestDialogView(R.id.et_dialog_freight_receive_order_verify_code).getRootView(),
                R.id.et_dialog_freight_receive_order_verify_code, code);
        latestDialogView(R.id.btn_dialog_freight_positive).performClick();
        waitForRequest("/v1/orders/OrderArrive", before + 1);
    }

    @Test
    public void arrivalIsConfirmedWithTheReceiversCode() throws Exception {
        String code = order("200002").get("verifyCode").getAsString();
        signIn(DRIVER);
        View row = row(allOrders(), 1);
        assertEquals("确认送达", text(row, R.id.tv_item_freight_receive_order_status_action));

        click(row, R.id.tv_item_freight_receive_order_status_action);
        latestDialogView(R.id.tv_dialog_freight_positive).performClick();
        // A wrong code is made by taking whichever of 0000 and 1111 differs from the real one. It
        // is refused, and the order stays at status 3.
        verify(code.equals("0000") ? "1111" : "0000");
        assertEquals("确认送达失败", latestToast());
        assertEquals(3, order("200002").get("orderStatus").getAsInt());

        // The real code is accepted and moves the order from status 3 to 10.
        verify(code);
        assertEquals("确认送达成功", latestToast());
        assertEquals(10, order("200002").get("orderStatus").getAsInt());
    }

    @Test
    public void cancelledTabOpensTheCancelledOrder() throws Exception {
        signIn(DRIVER);
        FreightHomeReceive home = home();
        click(home, R.id.OrderForm);
        ((ViewPager) home.findViewById(R.id.vp_fragment_freight_receive_order_manager)).setCurrentItem(4);
        // Moving the pager to item 4 loads the cancelled list, which is requested with
        // orderStatus=4.
        waitForRequest("/orders/orderList?orderStatus=4");
        RecyclerView cancelled = null;
        // The child fragments are matched by their status argument, not by their position, to find
        // the list for status 4.
        for (android.support.v4.app.Fragment each : fragment(home, FreightOrderForm.class).getChildFragmentManager().getFragments()) {
            if (each.getArguments().getInt("status") == 4) {
                cancelled = each.getView().findViewById(R.id.recyclerview);
            }
        }
        // Tapping the first cancelled row starts the cancel-detail screen for order 200006.
        row(cancelled, 0).performClick();
        Intent detail = nextStarted(home);
        assertEquals(FreightReceiveOrderCancelDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("200006", detail.getStringExtra("orderId"));
    }

    @Test
    public void shippersEvaluationIsShown() throws Exception {
        call("POST", "http://freight.example:24881/user/saveEvaluate",
                "{\"seq\":\"" + USER + "\",\"orderId\":\"200004\",\"attitudescore\":8,\"attitudecontent\":\"准时送达\"}");
        signIn(DRIVER);
        View row = row(allOrders(), 3);
        assertEquals("查看评价", text(row, R.id.tv_item_freight_receive_order_status_action));

        click(row, R.id.tv_item_freight_receive_order_status_action);
        waitForRequest("/user/checkScore/200004");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The saved text is shown with leading spaces, and the score of 8 is shown as four stars.
        assertEquals("      准时送达", text(popup.getContentView(), R.id.tv_pop_freight_order_detail_evaluate_say));
        assertEquals("获得4颗星的不错分数哦！", text(popup.getContentView(), R.id.tv_pop_freight_order_detail_evaluate_star));
    }
}
