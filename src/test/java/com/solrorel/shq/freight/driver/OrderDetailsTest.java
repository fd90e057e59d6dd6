/*
 * Tests the driver's three order-detail screens, one for each order state. Each screen is built by
 * detail() from an order id and read only after its order-detail request has been answered.
 * In-progress orders are checked for the dial and navigation intents, and completed ones for the
 * score popup and for a deletion that affects only the driver's side. Cancelled orders are checked
 * for the payment offered when a charge is owed. The last test also shows that an unpaid driver is
 * refused cargo on the home screen.
 */
package com.solrorel.shq.freight.driver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.common.PaysWebViewActivity;
import com.solrorel.shq.ui.activity.freight.FreightReceiveOrderCancelDetailActivity;
import com.solrorel.shq.ui.activity.freight.FreightReceiveOrderCompleteDetailActivity;
import com.solrorel.shq.ui.activity.freight.FreightReceiveOrderProcessDetailActivity;
import com.solrorel.shq.ui.activity.map.NaviActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The details of a received order — in progress (call, navigate), completed (score, delete), cancelled (service charge owed, the driver kept from work until it is paid). */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest extends FreightDriverTestBase {

    /**
     * Every detail screen is opened with the same two extras, and type is 0 for all of them here.
     */
    private static Intent detail(Class<?> type, String orderId) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("orderId", orderId).putExtra("type", 0);
    }

    @Test
    public void orderInProgressCallsTheSenderAndNavigatesToThePickUp() throws Exception {
        signIn(DRIVER);
        FreightReceiveOrderProcessDetailActivity activity = Robolectric.buildActivity(FreightReceiveOrderProcessDetailActivity.class,
                detail(FreightReceiveOrderProcessDetailActivity.class, "200001")).setup().get();
        // The start address and the hidden affirm button come from the loaded detail, so they are
        // read only after this request.
        waitForRequest("/orders/orderDetail/200001");
        assertEquals("广西壮族自治区南宁市青秀区民族大道1号;2栋101", text(activity, R.id.tv_freight_receive_order_detail_start_address));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_freigt_receive_order_detail_affirm).getVisibility());

        // Calling goes through a confirmation dialog, and its positive button starts a tel: intent
        // to the sender's phone taken from the seeded order.
        click(activity, R.id.rl_freigt_receive_order_detail_phone);
        latestDialogView(R.id.tv_dialog_freight_positive).performClick();
        assertEquals("tel:13800138000", nextStarted(activity).getData().toString());

        // The right-hand text starts navigation to the pick-up point. Its end coordinates are
        // doubles, so they are compared with a 1e-9 tolerance.
        click(activity, R.id.tv_right_text);
        Intent navigation = nextStarted(activity);
        assertEquals(NaviActivity.class.getName(), navigation.getComponent().getClassName());
        assertEquals(108.366, navigation.getDoubleExtra("endLon", 0), 1e-9);
        assertEquals(22.817, navigation.getDoubleExtra("endLat", 0), 1e-9);
    }

    @Test
    public void completedOrderShowsTheScore() throws Exception {
        // The evaluation is saved through the shipper's endpoint before the screen opens, so the
        // order already has a score to show.
        call("POST", "http://freight.example:24881/user/saveEvaluate",
                "{\"seq\":\"" + USER + "\",\"orderId\":\"200004\",\"attitudescore\":7,\"attitudecontent\":\"态度好\"}");
        signIn(DRIVER);
        FreightReceiveOrderCompleteDetailActivity activity = Robolectric.buildActivity(FreightReceiveOrderCompleteDetailActivity.class,
                detail(FreightReceiveOrderCompleteDetailActivity.class, "200004")).setup().get();
        waitForRequest("/orders/orderDetail/200004");
        click(activity, R.id.tv_freigt_receive_order_detail_examine);
        waitForRequest("/user/checkScore/200004");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup shows the score as half as many stars: the saved 7 appears as three and a half
        // stars.
        assertEquals("获得3颗半星的不错分数哦！", text(popup.getContentView(), R.id.tv_pop_freight_order_detail_evaluate_star));
    }

    @Test
    public void driverDeletesACompletedOrderFromOwnList() throws Exception {
        signIn(DRIVER);
        FreightReceiveOrderCompleteDetailActivity activity = Robolectric.buildActivity(FreightReceiveOrderCompleteDetailActivity.class,
                detail(FreightReceiveOrderCompleteDetailActivity.class, "200005")).setup().get();
        waitForRequest("/orders/orderDetail/200005");
        click(activity, R.id.tv_freigt_receive_order_detail_delete);
        // Deletion is awaited as a status update, after which the screen toasts and finishes.
        waitForRequest("/orders/updateOrderStatus");
        assertEquals("删除订单成功", latestToast());
        assertTrue(activity.isFinishing());
        // The two queries differ only in userType and seq. Order 200005 is gone from the driver's
        // list (userType 1) but still in the shipper's (userType 0), so the deletion affects only
        // the driver's side.
        String list = "http://freight.example:23881/orders/orderList?orderStatus=0&orderType=0&pageNum=1&pageSize=9";
        assertTrue(!call("GET", list + "&userType=1&seq=" + DRIVER, null).toString().contains("\"200005\""));
        assertTrue(call("GET", list + "&userType=0&seq=" + USER, null).toString().contains("\"200005\""));
    }

    /**
     * The request count is taken first so that the wait needs one request more than before, and a
     * reply made earlier for the same order cannot satisfy it.
     */
    private FreightReceiveOrderCancelDetailActivity cancelled(String orderId) throws Exception {
        int before = requestCount("/orders/orderDetail/" + orderId);
        FreightReceiveOrderCancelDetailActivity activity = Robolectric.buildActivity(FreightReceiveOrderCancelDetailActivity.class,
                detail(FreightReceiveOrderCancelDetailActivity.class, orderId)).setup().get();
        waitForRequest("/orders/orderDetail/" + orderId, before + 1);
        return activity;
    }

    @Test
    public void cancelledOrderOffersPaymentOnlyForAServiceChargeOwed() throws Exception {
        signIn(DRIVER);
        FreightReceiveOrderCancelDetailActivity activity = cancelled("200006");
        assertEquals("已取消", text(activity, R.id.tv_freigt_receive_order_detail_state));
        // With nothing owed, the payment entry is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_payment).getVisibility());

        // the driver who cancelled 200009 after taking it owes the price difference and the service charge
        signIn(DRIVER_IN_ARREARS);
        activity = cancelled("200009");
        // The reason text adds up the debt: a 5.00 price difference plus a 3.36 service charge
        // gives 8.36.
        assertEquals("司机接单后取消订单，需补差价5.00元、服务费3.36元，共8.36元", text(activity, R.id.tv_Cancellation_Reasons));
        // Paying starts the payment web screen with the order id as salenumber and a fixed
        // comefrom value.
        click(activity, R.id.tv_payment);
        Intent pay = nextStarted(activity);
        assertEquals(PaysWebViewActivity.class.getName(), pay.getComponent().getClassName());
        Bundle extras = pay.getExtras();
        assertEquals("200009", extras.getString("salenumber"));
        assertEquals("10018", extras.getString("comefrom"));

        // unpaid, the driver gets no cargo
        home();
        // The arrears toast is checked only after the home screen's GPS cargo search has been
        // answered.
        waitForRequest("/lbs/findOrderByGps");
        assertEquals("您已欠费，请到已取消订单支付！", latestToast());
    }
}
