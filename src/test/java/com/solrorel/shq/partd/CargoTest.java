package com.solrorel.shq.partd;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.freight.FreightHomeReceive;
import com.solrorel.shq.ui.activity.freight.FreightReceiveOrderProcessDetailActivity;
import com.solrorel.shq.ui.activity.freight.user.FreightOrderDetailsActivity;
import com.solrorel.shq.ui.fragment.freight.FreightSupplyOfGoods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job D3: the cargo near the driver (the shippers' orders waiting for a driver) and grabbing one; the gates on it. */
@RunWith(RobolectricTestRunner.class)
public class CargoTest extends PartDTestBase {
    /** Near the position the app reports when no location was saved (113.332, 23.132). */
    private static final double LNG = 113.335;
    private static final double LAT = 23.135;

    private RecyclerView cargoList(FreightHomeReceive home) throws Exception {
        waitForRequest("/lbs/findOrderByGps");
        return fragment(home, FreightSupplyOfGoods.class).getView().findViewById(R.id.recyclerView);
    }

    private FreightOrderDetailsActivity openOrder(FreightHomeReceive home) throws Exception {
        View item = row(cargoList(home), 0);
        item.findViewById(R.id.tv_freight_source_robbing_grab_a_single).performClick();
        Intent detail = nextStarted(home);
        FreightOrderDetailsActivity activity = Robolectric.buildActivity(FreightOrderDetailsActivity.class, detail).setup().get();
        waitForRequest("/orders/orderDetail/");
        return activity;
    }

    private void grab(FreightOrderDetailsActivity activity) throws Exception {
        click(activity, R.id.btn_grab_a_single);
        latestDialogView(R.id.tv_dialog_order_detail_determine).performClick();
        waitForRequest("/v1/orderSeize/seize");
    }

    @Test
    public void nearbyOrderIsListedAndGrabbed() throws Exception {
        String orderId = placeOrder(LNG, LAT, false);
        placeOrder(LNG + 0.5, LAT, false);
        signIn(DRIVER);
        FreightHomeReceive home = home();
        View item = row(cargoList(home), 0);
        assertEquals("南宁市青秀区民族大道1号", text(item, R.id.tv_lower_single_delivery_position));
        assertEquals(1, call("GET", "http://freight.example:22881/lbs/findOrderByGps?lng=113.332&lat=23.132&mile=5000&seq="
                + DRIVER, null).getAsJsonObject("data").get("total").getAsInt());

        FreightOrderDetailsActivity detail = openOrder(home);
        assertEquals("南宁市西乡塘区大学东路100号", text(detail, R.id.tv_order_details_end_location));
        grab(detail);
        assertEquals("抢单成功", text(latestDialogView(R.id.tv_hint_content).getRootView(), R.id.tv_hint_content));
        JsonObject order = order(orderId);
        assertEquals(2, order.get("orderStatus").getAsInt());
        assertEquals(String.valueOf(DRIVER), order.get("seller").getAsString());
        assertEquals("桂A12345", order.get("carNo").getAsString());

        latestDialogView(R.id.btn_view_the_details).performClick();
        assertEquals(FreightReceiveOrderProcessDetailActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void orderTakenMeanwhileIsRefused() throws Exception {
        String orderId = placeOrder(LNG, LAT, false);
        signIn(DRIVER);
        FreightHomeReceive home = home();
        FreightOrderDetailsActivity detail = openOrder(home);
        synchronized (state) {
            order(orderId).addProperty("orderStatus", 2);
            order(orderId).addProperty("seller", "10999");
        }
        grab(detail);
        assertEquals("手慢了，订单已被抢走", text(latestDialogView(R.id.dialog_conttent).getRootView(), R.id.dialog_conttent));
        assertEquals("10999", order(orderId).get("seller").getAsString());
    }

    @Test
    public void driverPendingAuditGetsNoCargo() throws Exception {
        placeOrder(LNG, LAT, false);
        setDriverStatus(DRIVER, 1);
        signIn(DRIVER);
        home();
        waitForRequest("/lbs/findOrderByGps");
        assertEquals("师傅您账号待审中,暂不可接单", latestToast());
        JsonObject refused = call("POST", "http://freight.example:23881/v1/orderSeize/seize",
                "{\"userId\":\"" + DRIVER + "\",\"orderId\":\"200001\"}");
        assertEquals(603, refused.get("code").getAsInt());
    }
}
