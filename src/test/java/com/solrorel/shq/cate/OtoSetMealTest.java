package com.solrorel.shq.cate;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrorel.shq.R;
import com.solrorel.shq.oto.activity.ConfirmOrderActivity;
import com.solrorel.shq.oto.activity.ConsumptionSuccessActivity;
import com.solrorel.shq.oto.activity.NewRestaurantActivity;
import com.solrorel.shq.oto.activity.PackageDetailsActivity;
import com.solrorel.shq.oto.activity.WebBaseActivity;
import com.solrorel.shq.utils.map.LocationUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Set meal → confirm with a coupon → write-off code; my set-meal orders and store management; the set-meal home at the position found. */
@RunWith(RobolectricTestRunner.class)
public class OtoSetMealTest extends CateTestBase {
    /** The seeded owner of set-meal merchant 501 (seed-cate.json, category 1005). */
    private static final int OWNER = 10501;

    /**
     * Read after app actions to see the server's side; tests use index 0 since each makes at most
     * one accepted order on a fresh server.
     */
    private List<JsonObject> orders() {
        return state.named("m.otoOrders", java.util.ArrayList::new);
    }

    @Test
    public void homeShowsTheAddressOfThePositionFound() {
        // The position to report comes from these properties; finally clears them so a failure
        // cannot carry them into other tests.
        System.setProperty("stub.location.lat", "22.817");
        System.setProperty("stub.location.lng", "108.366");
        try {
            // Starts locating from a throwaway activity and idles the main looper so the result is
            // in before the home page is built and reads it.
            LocationUtil.start(Robolectric.buildActivity(Activity.class).setup().get());
            shadowOf(getMainLooper()).idle();
            NewRestaurantActivity activity = Robolectric.buildActivity(NewRestaurantActivity.class).setup().get();
            assertEquals("广西壮族自治区南宁市青秀区民族大道1号", ((TextView) activity.findViewById(R.id.tv_address)).getText().toString());
        } finally {
            System.clearProperty("stub.location.lat");
            System.clearProperty("stub.location.lng");
        }
    }

    @Test
    public void homeWithNoPositionYetLocatesAndTheNextVisitShowsIt() {
        System.setProperty("stub.location.lat", "22.817");
        System.setProperty("stub.location.lng", "108.366");
        try {
            // This first home page has no position yet, so it starts locating on its own; idling
            // lets that finish, and a second instance built afterwards shows the address.
            Robolectric.buildActivity(NewRestaurantActivity.class).setup().get();
            shadowOf(getMainLooper()).idle();
            NewRestaurantActivity again = Robolectric.buildActivity(NewRestaurantActivity.class).setup().get();
            assertEquals("广西壮族自治区南宁市青秀区民族大道1号", ((TextView) again.findViewById(R.id.tv_address)).getText().toString());
        } finally {
            System.clearProperty("stub.location.lat");
            System.clearProperty("stub.location.lng");
        }
    }

    @Test
    public void setMealIsBoughtWithACouponAndShowsItsWriteOffCode() throws Exception {
        loggedIn();
        // Grants voucher 7001 to user 10001 on the server first, so the confirm page finds exactly
        // one usable coupon.
        oto("POST", "/api/user/userVoucher/getVoucher", null, "{\"voucherId\":7001,\"userId\":10001}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PackageDetailsActivity.class)
                .putExtra("merchantId", 501).putExtra("goodId", 9001);
        PackageDetailsActivity details = Robolectric.buildActivity(PackageDetailsActivity.class, intent).setup().get();
        waitForRequest("/api/goods/cateGoods/cateGoodsDetail");
        assertNotNull(waitForText(details, "双人火锅套餐"));
        // Taps the buy button; the confirm page is then built from the intent this started.
        click(waitForView(details, R.id.tv_DetermineConsumption));

        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        waitForRequest("/api/user/userVoucher/userVoucherList");
        // Before any coupon the total is the set meal's full price.
        assertEquals("¥128.00", ((TextView) confirm.findViewById(R.id.tv_total_p)).getText().toString());
        assertEquals("1张券可用", ((TextView) confirm.findViewById(R.id.tv_Coupon)).getText().toString());

        // The coupon picker is never built: the result it would return, selected at position 0
        // (the only coupon), is fed straight back to the confirm page.
        click(confirm, R.id.tv_Coupon);
        Intent couponIntent = shadowOf(confirm).getNextStartedActivityForResult().intent;
        shadowOf(confirm).receiveResult(couponIntent, Activity.RESULT_OK,
                new Intent().putExtra("isSelect", true).putExtra("mPosition", 0));
        // Choosing the coupon sends a second confirmOrder request, and the total falls by 20.00:
        // 128.00 - 20.00 = 108.00.
        waitForRequest("/api/order/setMeal/confirmOrder", 2);
        assertEquals("¥108.00", ((TextView) confirm.findViewById(R.id.tv_total_p)).getText().toString());

        click(confirm, R.id.tv_DetermineConsumption);
        waitForRequest("/api/order/setMeal/submitOrder");
        Intent successIntent = shadowOf(confirm).getNextStartedActivity();
        // The success page must get the order number the server stored, and its write-off code
        // must equal the stored woCode once all whitespace is stripped from the displayed text.
        assertEquals(orders().get(0).get("orderSn").getAsString(), successIntent.getStringExtra("orderSn"));
        ConsumptionSuccessActivity success = Robolectric.buildActivity(ConsumptionSuccessActivity.class, successIntent).setup().get();
        waitForRequest("/api/order/setMeal/wo");
        assertEquals(orders().get(0).get("woCode").getAsString(),
                ((TextView) success.findViewById(R.id.tv_VerificationCode)).getText().toString().replaceAll("\\s", ""));
    }

    @Test
    public void myOrderIsCancelledThenDeleted() throws Exception {
        loggedIn();
        // Places an order for goods 9003 directly on the server, so the orders tab has one to
        // list.
        oto("POST", "/api/order/setMeal/submitOrder", null, "{\"goodsId\":9003,\"couponId\":0,\"fromDevice\":\"Android\"}");
        NewRestaurantActivity activity = Robolectric.buildActivity(NewRestaurantActivity.class).setup().get();
        // The bottom order tab loads the user's set-meal orders.
        click(activity, R.id.ll_group_order_bottom);
        waitForRequest("/api/order/setMeal/list");
        assertNotNull(waitForText(activity, "阿婆小吃"));

        // Tapping tv_huise on the row cancels the order; the server then holds orderStatus 2 and
        // the row offers 删除订单.
        click(waitForView(activity, R.id.tv_huise));
        waitForRequest("/api/order/setMeal/cancel");
        assertEquals(2, orders().get(0).get("orderStatus").getAsInt());
        assertNotNull(waitForText(activity, "删除订单"));

        // Deleting removes the order from the server's list altogether, leaving it empty.
        click(findText(activity, "删除订单"));
        waitForRequest("/api/order/setMeal/delete");
        assertTrue(orders().isEmpty());
    }

    @Test
    public void cancelledOrderHasNoWriteOffCode() {
        loggedIn();
        // Coupon 7002 is never granted in this test, so a submit naming it is refused with code
        // 400; the second submit, without a coupon, yields the order number used below.
        String submitted = oto("POST", "/api/order/setMeal/submitOrder", null, "{\"goodsId\":9001,\"couponId\":7002,\"fromDevice\":\"Android\"}");
        assertTrue(submitted, submitted.contains("\"code\":400"));
        String orderSn = new JsonParser().parse(oto("POST", "/api/order/setMeal/submitOrder", null,
                "{\"goodsId\":9001,\"couponId\":0,\"fromDevice\":\"Android\"}")).getAsJsonObject()
                .getAsJsonObject("data").get("orderSn").getAsString();
        // On a live order delete is refused, cancel succeeds, and afterwards no write-off code is
        // given for it.
        assertTrue(oto("POST", "/api/order/setMeal/delete", null, "{\"orderSn\":\"" + orderSn + "\",\"type\":0}").contains("\"code\":400"));
        assertTrue(oto("POST", "/api/order/setMeal/cancel", null, "{\"orderSn\":\"" + orderSn + "\"}").contains("\"code\":200"));
        assertTrue(oto("GET", "/api/order/setMeal/wo", "orderSn=" + orderSn, "").contains("\"code\":400"));
    }

    @Test
    public void merchantSeesTodaysSalesAndOpensAnApplication() throws Exception {
        // Logs in as the owner of merchant 501, then places one order for goods 9001 at 128.00, so
        // today's figures are 1 order and 128.00.
        loggedIn(OWNER);
        oto("POST", "/api/order/setMeal/submitOrder", null, "{\"goodsId\":9001,\"couponId\":0,\"fromDevice\":\"Android\"}");
        NewRestaurantActivity activity = Robolectric.buildActivity(NewRestaurantActivity.class).setup().get();
        // The store management tab is visible for this owner before it is tapped.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_store_management_bottom).getVisibility());
        click(activity, R.id.ll_store_management_bottom);
        waitForRequest("/api/basic/queryTodaySales");
        waitForRequest("/api/basic/queryApplications");
        assertEquals("1", ((TextView) waitForView(activity, R.id.tv_todayOrder)).getText().toString());
        assertEquals("128.00", ((TextView) activity.findViewById(R.id.tv_salesToday)).getText().toString());

        // Tapping the 核销记录 row opens a web page on the write-off records path of the set-meal H5
        // site.
        click(rowOf(waitForText(activity, "核销记录")));
        Intent web = shadowOf(activity).getNextStartedActivity();
        WebBaseActivity page = Robolectric.buildActivity(WebBaseActivity.class, web).setup().get();
        assertEquals("http://oto-h5.mall.example/#/management/writeOff",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
