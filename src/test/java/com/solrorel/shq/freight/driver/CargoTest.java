/*
 * Robolectric tests of a freight driver seeing cargo orders near the driver's position and
 * grabbing one. Each test places an order at LNG/LAT, signs the driver in and opens the home
 * screen. cargoList waits for the GPS search request and returns the cargo fragment's list.
 * openOrder taps the first row's button and builds the order details from the started intent. grab
 * confirms in the dialog and waits for the seize request. Results are read from the server's order
 * JSON, from dialogs and from toasts.
 */
package com.solrorel.shq.freight.driver;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.ui.activity.freight.FreightHomeReceive;
import com.solrorel.shq.ui.activity.freight.FreightReceiveOrderProcessDetailActivity;
import com.solrorel.shq.ui.activity.freight.user.FreightOrderDetailsActivity;
import com.solrorel.shq.ui.fragment.freight.FreightSupplyOfGoods;
import com.solrorel.shq.utils.map.LocationUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cargo near the driver (the shippers' orders waiting for a driver) and grabbing one; the gates on it. */
@RunWith(RobolectricTestRunner.class)
public class CargoTest extends FreightDriverTestBase {
    /** Near the position the app reports when no location was saved (113.332, 23.132), 10 km from the default position. */
    private static final double LNG = 113.335;
    private static final double LAT = 23.135;

    /**
     * The wait ensures the search has been asked for before the fragment's list is read.
     */
    private RecyclerView cargoList(FreightHomeReceive home) throws Exception {
        waitForRequest("/lbs/findOrderByGps");
        return fragment(home, FreightSupplyOfGoods.class).getView().findViewById(R.id.recyclerView);
    }

    /**
     * The row's grab button opens the order details rather than grabbing. The wait for the detail
     * request lets the fields fill.
     */
    private FreightOrderDetailsActivity openOrder(FreightHomeReceive home) throws Exception {
        View item = row(cargoList(home), 0);
        item.findViewById(R.id.tv_freight_source_robbing_grab_a_single).performClick();
        Intent detail = nextStarted(home);
        FreightOrderDetailsActivity activity = Robolectric.buildActivity(FreightOrderDetailsActivity.class, detail).setup().get();
        waitForRequest("/orders/orderDetail/");
        return activity;
    }

    /**
     * Returns once the seize request has reached the server; dialog contents are read afterwards
     * by the caller.
     */
    private void grab(FreightOrderDetailsActivity activity) throws Exception {
        click(activity, R.id.btn_grab_a_single);
        latestDialogView(R.id.tv_dialog_order_detail_determine).performClick();
        waitForRequest("/v1/orderSeize/seize");
    }

    /** The position the app fixes at start-up (MainActivity: LocationUtil.start), the location stand-in's default. */
    private void locatedAtStartUp() {
        // The permission is granted first so LocationUtil.start can locate. Idling runs the
        // callbacks it posted on the main looper.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationUtil.start(Robolectric.buildActivity(Activity.class).setup().get());
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void nearbyOrderIsListedAndGrabbed() throws Exception {
        // the seeded order 200008 waits near the default position; this one lies 10 km away, beyond the 5 km asked for
        placeOrder(LNG, LAT, false);
        // Only this test fixes the start-up position. The order placed 10 km away is then out of
        // range, leaving the seeded order as the single row.
        locatedAtStartUp();
        signIn(DRIVER);
        FreightHomeReceive home = home();
        RecyclerView cargo = cargoList(home);
        View item = row(cargo, 0);
        assertEquals("广东省广州市天河区东圃大马路5号;东圃小学", text(item, R.id.tv_lower_single_delivery_position));
        assertEquals(1, ((BaseRecyclerAdapter<?>) cargo.getAdapter()).getCount());

        FreightOrderDetailsActivity detail = openOrder(home);
        assertEquals("广东省广州市天河区天河路299号", text(detail, R.id.tv_order_details_end_location));
        grab(detail);
        // The hint text is read from the root of the dialog view holding it.
        assertEquals("抢单成功", text(latestDialogView(R.id.tv_hint_content).getRootView(), R.id.tv_hint_content));
        JsonObject order = order("200008");
        // After the grab the order has status 2, the driver as seller, and the driver's car
        // number.
        assertEquals(2, order.get("orderStatus").getAsInt());
        assertEquals(String.valueOf(DRIVER), order.get("seller").getAsString());
        assertEquals("桂A12345", order.get("carNo").getAsString());

        // The view-details button starts the process detail activity and finishes the order
        // details.
        latestDialogView(R.id.btn_view_the_details).performClick();
        assertEquals(FreightReceiveOrderProcessDetailActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void orderTakenMeanwhileIsRefused() throws Exception {
        // Without a start-up fix the app reports the position near LNG/LAT, so the placed order is
        // in range and comes first.
        String orderId = placeOrder(LNG, LAT, false);
        signIn(DRIVER);
        FreightHomeReceive home = home();
        FreightOrderDetailsActivity detail = openOrder(home);
        // The order is changed under the lock between opening and grabbing, so the seize meets an
        // order another seller already holds.
        synchronized (state) {
            order(orderId).addProperty("orderStatus", 2);
            order(orderId).addProperty("seller", "10999");
        }
        grab(detail);
        assertEquals("手慢了，订单已被抢走", text(latestDialogView(R.id.dialog_conttent).getRootView(), R.id.dialog_conttent));
        // The refused grab leaves the other seller in place.
        assertEquals("10999", order(orderId).get("seller").getAsString());
    }

    @Test
    public void driverPendingAuditGetsNoCargo() throws Exception {
        placeOrder(LNG, LAT, false);
        // Driver status 1 makes the app refuse cargo with the toast checked below.
        setDriverStatus(DRIVER, 1);
        signIn(DRIVER);
        home();
        waitForRequest("/lbs/findOrderByGps");
        assertEquals("师傅您账号待审中,暂不可接单", latestToast());
        // Calling seize directly shows the server also refuses this driver, answering with code
        // 603.
        JsonObject refused = call("POST", "http://freight.example:23881/v1/orderSeize/seize",
                "{\"userId\":\"" + DRIVER + "\",\"orderId\":\"200001\"}");
        assertEquals(603, refused.get("code").getAsInt());
    }
}
