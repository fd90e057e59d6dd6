package com.solrorel.shq.partd;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.freight.FreightHomeReceive;
import com.solrorel.shq.ui.fragment.freight.FreightReceiveOrderStatusFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job D5: the driver's orders by status: confirm arrival with the receiver's code, see the shipper's evaluation. */
@RunWith(RobolectricTestRunner.class)
public class ReceivedOrdersTest extends PartDTestBase {

    /** The "all" tab of the order page (the home's second page). */
    private RecyclerView allOrders() throws Exception {
        FreightHomeReceive home = home();
        click(home, R.id.OrderForm);
        waitForRequest("/orders/orderList");
        return fragment(home, FreightReceiveOrderStatusFragment.class).getView().findViewById(R.id.recyclerview);
    }

    private void verify(String code) throws Exception {
        int before = requestCount("/v1/orders/OrderArrive");
        type(latestDialogView(R.id.et_dialog_freight_receive_order_verify_code).getRootView(),
                R.id.et_dialog_freight_receive_order_verify_code, code);
        latestDialogView(R.id.btn_dialog_freight_positive).performClick();
        waitForRequest("/v1/orders/OrderArrive", before + 1);
    }

    @Test
    public void arrivalIsConfirmedWithTheReceiversCode() throws Exception {
        String orderId = placeOrder(113.335, 23.135, true);
        call("POST", "http://freight.example:23881/v1/orderSeize/seize", "{\"userId\":\"" + DRIVER + "\",\"orderId\":\"" + orderId + "\"}");
        call("POST", "http://api.example:23881/orders/updateOrderStatus",
                "{\"seq\":\"" + DRIVER + "\",\"orderId\":\"" + orderId + "\",\"status\":3}");
        String code = order(orderId).get("verifyCode").getAsString();
        signIn(DRIVER);
        View row = row(allOrders(), 0);
        assertEquals("确认送达", text(row, R.id.tv_item_freight_receive_order_status_action));

        click(row, R.id.tv_item_freight_receive_order_status_action);
        latestDialogView(R.id.tv_dialog_freight_positive).performClick();
        verify(code.equals("0000") ? "1111" : "0000");
        assertEquals("确认送达失败", latestToast());
        assertEquals(3, order(orderId).get("orderStatus").getAsInt());

        verify(code);
        assertEquals("确认送达成功", latestToast());
        assertEquals(10, order(orderId).get("orderStatus").getAsInt());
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
        assertEquals("      准时送达", text(popup.getContentView(), R.id.tv_pop_freight_order_detail_evaluate_say));
        assertEquals("获得4颗星的不错分数哦！", text(popup.getContentView(), R.id.tv_pop_freight_order_detail_evaluate_star));
    }
}
