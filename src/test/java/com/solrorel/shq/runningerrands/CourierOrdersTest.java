/*
 * Exercises the courier's side of errands: the order list, the running map, the detail of a
 * complained order, and the detail and duty switch of a courier in arrears. Each test builds
 * activities from intents and waits on named requests. It then checks both the screen and the
 * order records that the base class reads from the shared state. A click therefore counts only
 * when its effect shows up in the stored order.
 */
package com.solrorel.shq.runningerrands;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.common.PaysWebViewActivity;
import com.solrorel.shq.ui.activity.map.NaviActivity;
import com.solrorel.shq.ui.activity.runningerrands.REMainActivity;
import com.solrorel.shq.ui.activity.runningerrands.initiate.REPostSuccessActivity;
import com.solrorel.shq.ui.activity.runningerrands.snatch.ReSnachtComeplaintsActivity;
import com.solrorel.shq.ui.activity.runningerrands.snatch.ReSnachtOrderDetailsActivity;
import com.solrorel.shq.ui.activity.runningerrands.snatch.ReSnatchRunningActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The courier picks an errand up, delivers it, runs with the route map, appeals a complaint, owes on a cancelled errand. */
@RunWith(RobolectricTestRunner.class)
public class CourierOrdersTest extends RunningErrandsTestBase {

    /** The laid-out row of the courier's list that shows this order code. */
    private static View row(RecyclerView list, String orderCode) {
        // An exact measure and layout make the list create its row views. Without them
        // getChildCount is 0 and row() returns null for every code.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 8000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView code = list.getChildAt(i).findViewById(R.id.tv_re_order_ordercode);
            if (code != null && orderCode.equals(code.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // Returns null instead of failing, so waitFor can poll until the row appears.
        return null;
    }

    @Test
    public void courierPicksUpAndDeliversErrands() throws Exception {
        loginAs(COURIER);
        ActivityController<REMainActivity> controller =
                Robolectric.buildActivity(REMainActivity.class, new Intent().putExtra("type", 1)).setup();
        REMainActivity main = controller.get();
        click(main, R.id.nav_item_re_order);
        // The query pins the list request to order status 1 for courier 10021 with user type 1.
        waitForRequest("orderStatus=1&seq=10021&userType=1");
        RecyclerView list = main.findViewById(R.id.recyclerview);
        // Polling until 7000106 appears makes sure the list is filled before any row is clicked.
        waitFor(() -> row(list, "PT201906017000106") != null);

        // The same button id leads to different requests per row. On 7000101 the confirmed dialog
        // sends updateOrderStatus and the stored status becomes 3. On 7000106 it sends OrderArrive
        // and the status becomes 10. So the action follows the order's state, not the view.
        click(row(list, "PT201906017000101").findViewById(R.id.tv_re_order_dontanswer_cancel));
        clickInDialog(R.id.btn_up_date);
        waitForRequest("/orders/updateOrderStatus");
        assertEquals(3, status("7000101"));

        click(row(list, "PT201906017000106").findViewById(R.id.tv_re_order_dontanswer_cancel));
        clickInDialog(R.id.btn_up_date);
        waitForRequest("/v1/orders/OrderArrive");
        assertEquals(10, status("7000106"));
        controller.pause().stop().destroy();
    }

    @Test
    public void runningMapNavigatesToTheDeliveryPlace() {
        // Start and end lie about 1.3 km east and 0.9 km north of each other (0.013 degrees of
        // longitude, 0.008 of latitude). Only the end longitude is checked again later.
        Intent intent = new Intent().putExtra("type", 1).putExtra("orderId", 7000101L)
                .putExtra("sLongitude", 113.332).putExtra("sLatitude", 23.132)
                .putExtra("eLongitude", 113.345).putExtra("eLatitude", 23.140)
                .putExtra("startAddress", "天河路1号").putExtra("endAddress", "体育东路8号");
        ReSnatchRunningActivity running = Robolectric.buildActivity(ReSnatchRunningActivity.class, intent).setup().get();
        assertEquals("取货中", ((TextView) running.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("体育东路8号", ((TextView) running.findViewById(R.id.tv_endAddress)).getText().toString());
        click(running, R.id.tv_right_text);
        Intent navi = nextStarted(running);
        assertEquals(NaviActivity.class.getName(), navi.getComponent().getClassName());
        // The eLongitude given to the running screen must come out as endLon on the navigation
        // intent, so the destination is forwarded rather than recomputed.
        assertEquals(113.345, navi.getDoubleExtra("endLon", 0), 0.0001);
    }

    @Test
    public void courierAppealsTheComplaintOnce() throws Exception {
        loginAs(COURIER);
        // The detail screen is given the order id as a String. The running-map test passes it as a
        // long under the same key.
        Intent intent = new Intent().putExtra("orderId", "7000107");
        ReSnachtOrderDetailsActivity detail = Robolectric.buildActivity(ReSnachtOrderDetailsActivity.class, intent).setup().get();
        waitForRequest("/orders/orderDetail/7000107");
        // For order 7000107 the detail screen must hide the delivery button and show the appeal
        // button instead.
        assertFalse("a complained order offers no delivery", detail.findViewById(R.id.tv_re_orderdetails_dontanswer_sure).isShown());
        assertTrue(detail.findViewById(R.id.tv_re_orderdetails_dontanswer_appeal).isShown());
        click(detail, R.id.tv_re_orderdetails_dontanswer_appeal);
        Intent appeal = nextStarted(detail);
        assertEquals(ReSnachtComeplaintsActivity.class.getName(), appeal.getComponent().getClassName());

        ReSnachtComeplaintsActivity form = Robolectric.buildActivity(ReSnachtComeplaintsActivity.class, appeal).setup().get();
        // The first submit has no remarks and must stop at the remarks toast. Only the second
        // submit, with text, reaches /back/appeal.
        click(form, R.id.tv_re_complaints_submit);
        assertEquals(form.getString(R.string.re_snacht_complaints_remarks), latestToast());
        ((EditText) form.findViewById(R.id.et_remarks)).setText("已按约定时间送达");
        click(form, R.id.tv_re_complaints_submit);
        waitForRequest("/back/appeal");
        assertEquals(REPostSuccessActivity.class.getName(), nextStarted(form).getComponent().getClassName());
        // The appeal is proven through the stored order: appealStatus becomes "1" and the remark
        // is saved exactly as typed.
        assertEquals("1", order("7000107").get("appealStatus").getAsString());
        assertEquals("已按约定时间送达", order("7000107").get("appealRemarks").getAsString());
    }

    @Test
    public void courierInArrearsIsOfferedThePaymentAndKeptOffDuty() throws Exception {
        loginAs(COURIER_IN_ARREARS);
        Intent intent = new Intent().putExtra("orderId", "7000111");
        ReSnachtOrderDetailsActivity detail = Robolectric.buildActivity(ReSnachtOrderDetailsActivity.class, intent).setup().get();
        waitForRequest("/orders/orderDetail/7000111");
        // The 2.00 price difference plus the 1.20 service fee give the 3.20 total in the text.
        assertEquals("跑腿员接单后取消订单，需补差价2.00元、服务费1.20元，共3.20元",
                ((TextView) detail.findViewById(R.id.tv_Cancellation_Reasons)).getText().toString());
        click(detail, R.id.tv_payment);
        Intent pay = nextStarted(detail);
        assertEquals(PaysWebViewActivity.class.getName(), pay.getComponent().getClassName());
        // The payment intent carries the order id as salenumber and 10017 as comefrom. The
        // sender's publish and tip flows are checked with other comefrom values.
        assertEquals("7000111", pay.getStringExtra("salenumber"));
        assertEquals("10017", pay.getStringExtra("comefrom"));

        ActivityController<REMainActivity> controller =
                Robolectric.buildActivity(REMainActivity.class, new Intent().putExtra("type", 1)).setup();
        REMainActivity main = controller.get();
        click(main, R.id.iv_message);
        // The duty switch sits in a popup opened by the message icon. The test therefore reaches
        // it through Robolectric's latest popup window, not through the activity's views.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.freight_work));
        waitForRequest("/lbs/uploadLoc");
        // The failed-duty toast after the location upload is what the test takes as this courier
        // being kept off duty.
        assertEquals("上班失败,请重试", latestToast());
        controller.pause().stop().destroy();
    }
}
