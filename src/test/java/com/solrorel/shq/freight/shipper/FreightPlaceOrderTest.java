/*
 * Walks the shipper's order flow screen by screen: the fill-in form is priced from the distance of
 * the chosen places and passes a CustomMap to confirmation, and the goods screen saves with empty
 * fields. Confirmation creates the order on the server and opens the pay page. The waiting map
 * screen takes a tip and cancels the order. Screens are built from the intents their predecessors
 * started, or from hand-made intents and maps, and results are fed back with receiveResult so each
 * step runs without the one before. Server-side effects are checked through status and order.
 */
package com.solrorel.shq.freight.shipper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.solrorel.shq.R;
import com.solrorel.shq.bean.freight.PriceDetailBean;
import com.solrorel.shq.ui.activity.freight.user.BaiduMap2;
import com.solrorel.shq.ui.activity.freight.user.FreightConfirmationOfTheOrderActivity;
import com.solrorel.shq.ui.activity.freight.user.FreightFillInTheOrderInformationActivity;
import com.solrorel.shq.ui.activity.freight.user.FreightGoodsInformationAcitivity;
import com.solrorel.shq.ui.activity.freight.user.FreightPriceDetailsActivity;
import com.solrorel.shq.ui.activity.freight.user.FreightSelectionPositionInformationActivity;
import com.solrorel.shq.utils.freight.CustomMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fill in an order and its price, create it and go to pay, wait for a driver. */
@RunWith(RobolectricTestRunner.class)
public class FreightPlaceOrderTest extends FreightShipperTestBase {

    /**
     * Builds the result the position screen returns: address, contact name and phone, and the
     * coordinates as double extras.
     */
    private static Intent place(String address, String name, String mobile, double lng, double lat) {
        return new Intent().putExtra("address", address).putExtra("name", name).putExtra("mobile", mobile)
                .putExtra("lng", lng).putExtra("lat", lat);
    }

    @Test
    public void filledInOrderIsPricedByDistanceAndGoesToConfirmation() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FreightFillInTheOrderInformationActivity.class)
                .putExtra("carTypeId", 2).putExtra("carTypeIdDesc", "小面包车");
        FreightFillInTheOrderInformationActivity activity =
                Robolectric.buildActivity(FreightFillInTheOrderInformationActivity.class, start).setup().get();

        click(activity, R.id.ll_selected_start);
        Intent pickStart = started(activity, FreightSelectionPositionInformationActivity.class);
        // The result is delivered against the exact intent that was started, so it reaches the
        // request that intent was started for.
        shadowOf(activity).receiveResult(pickStart, Activity.RESULT_OK, place("民族大道1号", "王先生", "13800138000", 108.366, 22.817));
        click(activity, R.id.ll_selected_end);
        Intent pickEnd = started(activity, FreightSelectionPositionInformationActivity.class);
        shadowOf(activity).receiveResult(pickEnd, Activity.RESULT_OK, place("大学东路100号", "陈女士", "13700137000", 108.32, 22.85));

        waitForRequest("/trades/priceList/getDriver");
        waitFor(() -> !text(activity, R.id.tv_order_price).isEmpty());
        String request = server.requests().stream().filter(line -> line.contains("getDriver")).findFirst().get();
        // The distance is taken from the getDriver request line; for a line holding distance=5.9&
        // the pattern yields 5.9, and a line without it would be returned whole and make
        // parseDouble throw.
        double distance = Double.parseDouble(request.replaceAll(".*distance=([0-9.]+).*", "$1"));
        // small van: 30 for the first 5 km, 3 a km beyond
        double expected = Math.round((30 + Math.max(0, distance - 5) * 3) * 100) / 100.0;
        assertEquals(String.valueOf(expected), text(activity, R.id.tv_order_price));

        click(activity, R.id.tv_price_detail);
        Intent detail = started(activity, FreightPriceDetailsActivity.class);
        // The price detail screen gets the same amount inside the serialized PriceDetailBean,
        // compared within 0.001.
        assertEquals(expected, ((PriceDetailBean) detail.getSerializableExtra("priceDetailBean")).getData().getAmount(), 0.001);

        // the transport agreement must be accepted first
        click(activity, R.id.btn_order_next_step);
        // Checking the agreement box is a precondition: the first next-step click only raises this
        // toast and starts nothing.
        assertEquals("请仔细阅读货物运输协议，并勾选同意运输协议", latestToast());
        ((CheckBox) activity.findViewById(R.id.btn_order_transport_agreement)).setChecked(true);
        click(activity, R.id.btn_order_next_step);
        Intent confirm = started(activity, FreightConfirmationOfTheOrderActivity.class);
        // Positions travel in the map as "lng,lat" strings built from the picked doubles, and the
        // amount travels as a Double.
        Map<String, Object> map = ((CustomMap) confirm.getSerializableExtra("map")).getMap();
        assertEquals("108.366,22.817", map.get("takePosition"));
        assertEquals("108.32,22.85", map.get("receivePosition"));
        assertEquals(expected, (Double) map.get("orderAmount"), 0.001);

        // swapped, a receiving place picked at the pick-up place is cleared with its price
        click(activity, R.id.tv_transform);
        click(activity, R.id.ll_selected_start);
        shadowOf(activity).receiveResult(started(activity, FreightSelectionPositionInformationActivity.class), Activity.RESULT_OK,
                place("民族大道1号", "陈女士", "13700137000", 108.366, 22.817));
        assertEquals("亲,起点位置和终点位置不能相同!", latestToast());
        click(activity, R.id.btn_order_next_step);
        // Before the swap the same button opened confirmation, so this toast shows that the
        // invalid pick also cleared the estimated price.
        assertEquals("还未预估价格，请先择路线需求", latestToast());
    }

    @Test
    public void goodsInformationSavesWithoutVolumeOrCount() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FreightGoodsInformationAcitivity.class)
                .putExtra("carLoad", "1.5").putExtra("cargoSpace", "2.7*1.4*1.2").putExtra("Type", 0)
                .putExtra("Weight", 0.0).putExtra("MassGoods", "").putExtra("nnumberOfLargeItems", 0);
        FreightGoodsInformationAcitivity activity =
                Robolectric.buildActivity(FreightGoodsInformationAcitivity.class, start).setup().get();
        click(activity, R.id.btn_goods_information_determine);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("", result.getStringExtra("MassGoods"));
        // The default of -1 tells a missing count apart from the 0 that the screen returns.
        assertEquals(0, result.getIntExtra("nnumberOfLargeItems", -1));
    }

    @Test
    public void confirmedOrderIsCreatedAndOpensThePayPage() throws Exception {
        // The map is built by hand with the keys and value formats the fill-in screen was seen to
        // pass, so confirmation can run on its own.
        Map<String, Object> map = new HashMap<>();
        map.put("seq", String.valueOf(USER));
        map.put("bookingTime", "");
        map.put("orderType", 0);
        map.put("orderAmount", 32.7);
        map.put("extra", "10");
        map.put("pickupCode", 0);
        map.put("remarks", "");
        map.put("freightType", 0);
        map.put("freightCost", "32.7");
        map.put("freightDistance", 5.9);
        map.put("goodsWeight", 0.0);
        map.put("takePosition", "108.366,22.817");
        map.put("takeContact", "王先生");
        map.put("takeContactPhone", "13800138000");
        map.put("receivePosition", "108.32,22.85");
        map.put("receiveContact", "陈女士");
        map.put("receiveContactPhone", "13700137000");
        map.put("takeAddress", "民族大道1号");
        map.put("receiveAddress", "大学东路100号");
        map.put("carTypeId", 2);
        map.put("models", "小面包车");
        CustomMap customMap = new CustomMap();
        customMap.setMap(map);
        Bundle bundle = new Bundle();
        bundle.putSerializable("map", customMap);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreightConfirmationOfTheOrderActivity.class).putExtras(bundle);
        FreightConfirmationOfTheOrderActivity activity =
                Robolectric.buildActivity(FreightConfirmationOfTheOrderActivity.class, intent).setup().get();
        assertEquals("小面包车", text(activity, R.id.tv_confirmation_of_order_car_models));

        click(activity, R.id.btn_confirmation_of_order_immediately_order);
        // The order is created first, and the pay page is started only once the order status query
        // has gone out.
        waitForRequest("/api/GHT/SearchOrderStatus");
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.solrorel.shq.ui.activity.common.PaysWebViewActivity", pay.getComponent().getClassName());
        assertEquals("10009", pay.getStringExtra("comefrom"));
        // The pay page carries the new order's id as salenumber, which is then looked up on the
        // server.
        String orderId = pay.getStringExtra("salenumber");
        JsonObject order = order(orderId);
        assertEquals(1, status(orderId));
        // the stand-in prices the trip itself: 30 + 0.9 km * 3, and 40 % more for the return trip
        assertEquals(32.7 * 1.4, order.get("orderAmount").getAsDouble(), 0.01);
    }

    @Test
    public void waitingOrderShowsNearbyDriversTakesATipAndCanBeCancelled() throws Exception {
        // The order is created straight on the server, and the driver is put on duty at (108.37,
        // 22.82), close to the pick-up point (108.366, 22.817).
        String orderId = newOrder();
        driverOnDuty(DRIVER, 108.37, 22.82);
        // This screen takes its coordinates as string extras, unlike the double extras of the
        // position results.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaiduMap2.class)
                .putExtra("orderId", orderId).putExtra("orderStatus", "1").putExtra("driverNumder", "0")
                .putExtra("deliverGoodsLng", "108.366").putExtra("deliverGoodsLat", "22.817")
                .putExtra("goodsReceiptLng", "108.32").putExtra("goodsReceiptLat", "22.85");
        BaiduMap2 activity = Robolectric.buildActivity(BaiduMap2.class, intent).setup().get();
        waitForRequest("/v1/orders/findByDriverNumber/" + orderId);
        assertEquals("1", text(activity, R.id.tv_baidu_map_order_price));

        // a tip above 200 is refused, one of 30 goes to the pay page
        click(activity, R.id.tv_baidu_map_add_tips);
        AlertDialog tipDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) tipDialog.findViewById(R.id.et_today_money)).setText("250");
        // click looks its id up from a root view, so the dialog's button is reached through its
        // own root.
        click(tipDialog.findViewById(R.id.tv_ok).getRootView(), R.id.tv_ok);
        assertEquals("加小费金额不可大于200", latestToast());
        ((EditText) tipDialog.findViewById(R.id.et_today_money)).setText("30");
        click(tipDialog.findViewById(R.id.tv_ok).getRootView(), R.id.tv_ok);
        waitForRequest("/api/GHT/SearchOrderStatus");
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.solrorel.shq.ui.activity.common.PaysWebViewActivity", pay.getComponent().getClassName());
        assertEquals("10011", pay.getStringExtra("comefrom"));
        // The tip's sale number starts with T followed by the order id, which keeps it apart from
        // the order's own payment.
        assertTrue(pay.getStringExtra("salenumber").startsWith("T" + orderId));

        click(activity, R.id.tv_right_text);
        AlertDialog cancelDialog = ShadowAlertDialog.getLatestAlertDialog();
        cancelDialog.findViewById(R.id.tv_dialog_freight_positive).performClick();
        shadowOf(getMainLooper()).idle();
        waitForRequest("/v1/orders/cancelOrder");
        // Cancelling from the waiting screen sets the same status 8 as the list's cancel, and the
        // screen finishes itself.
        assertEquals(8, status(orderId));
        assertTrue(activity.isFinishing());
    }
}
