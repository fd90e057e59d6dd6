/*
 * Robolectric tests of a courier grabbing errands. The first places the device at the location
 * service's default position and opens the errands main screen as the courier, which at first
 * refuses the list. The courier then goes on duty through a popup, finds one order's row in the
 * nearby list, opens its details and grabs it, checking the order's status and seller on the
 * server. The second grabs from the detail screen and confirms where the request went. It then
 * changes courier and order state so that a second grab is refused with a toast.
 */
package com.solrorel.shq.runningerrands;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.runningerrands.REMainActivity;
import com.solrorel.shq.ui.activity.runningerrands.snatch.ReLookThroughActivity;
import com.solrorel.shq.ui.activity.runningerrands.snatch.ReSnachtDetailsActivity;
import com.solrorel.shq.utils.map.LocationUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The courier goes on duty (back on the 抢单 tab from 我的), sees the errands near the default position, opens one and grabs it. */
@RunWith(RobolectricTestRunner.class)
public class CourierGrabTest extends RunningErrandsTestBase {

    @Test
    public void courierOnDutyGrabsANearbyErrand() throws Exception {
        // where the app puts the device at start-up (MainActivity: LocationUtil.start): the location stand-in's default
        LocationUtil.start(Robolectric.buildActivity(Activity.class).setup().get());
        // Drains the main looper so the location start-up finishes before the courier logs in.
        shadowOf(getMainLooper()).idle();
        loginAs(COURIER);
        ActivityController<REMainActivity> controller =
                Robolectric.buildActivity(REMainActivity.class, new Intent().putExtra("type", 1)).setup();
        REMainActivity main = controller.get();
        waitForRequest("/lbs/findOrderByGps");
        // The first GPS order lookup is refused while the courier is off duty, and the refusal
        // shows as a toast.
        assertEquals("上班状态才可查看资源列表", latestToast());
        click(main, R.id.nav_item_re_me);
        click(main, R.id.nav_item_re_first);

        click(main, R.id.iv_message);
        // The duty switch sits in a popup opened from the message icon. Choosing work uploads the
        // position, after which the list fills.
        PopupWindow duty = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(duty.getContentView().findViewById(R.id.freight_work));
        waitForRequest("/lbs/uploadLoc");
        RecyclerView list = main.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() >= 2);
        // Measured and laid out by hand so the list creates child views that can be searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 6000);
        View row = null;
        // Scans the laid-out children for the row whose start address is 珠村中街30号 and stops at the
        // first match.
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            android.widget.TextView start = list.getChildAt(i).findViewById(R.id.tv_snacht_frist_start);
            if (start != null && "珠村中街30号".equals(start.getText().toString())) {
                row = list.getChildAt(i);
            }
        }
        assertEquals("查看详情", ((android.widget.TextView) row.findViewById(R.id.tv_btn_look_all)).getText().toString());
        click(row.findViewById(R.id.tv_btn_look_all));
        Intent detail = nextStarted(main);
        assertEquals(ReSnachtDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // That row belongs to order 7000109, passed to the detail screen as the orderId extra.
        assertEquals(7000109L, detail.getLongExtra("orderId", 0));

        click(row.findViewById(R.id.tv_re_order_runningerrands_details));
        // The row's grab action asks for confirmation in a dialog before sending the seize
        // request.
        clickInDialog(R.id.btn_up_date);
        waitForRequest("delivery.example:23881/v1/orderSeize/seize");
        Intent next = nextStarted(main);
        assertEquals(ReLookThroughActivity.class.getName(), next.getComponent().getClassName());
        // On the server the order moves to status 2 and its seller becomes the courier's id.
        assertEquals(2, status("7000109"));
        assertEquals(String.valueOf(COURIER), order("7000109").get("seller").getAsString());
        // Takes the activity through pause, stop and destroy.
        controller.pause().stop().destroy();
    }

    @Test
    public void detailGrabReachesTheStandInNotTheLanAddress() throws Exception {
        loginAs(COURIER);
        Intent intent = new Intent().putExtra("orderId", 7000108L);
        ReSnachtDetailsActivity detail = Robolectric.buildActivity(ReSnachtDetailsActivity.class, intent).setup().get();
        // The detail is loaded before the grab is clicked.
        waitForRequest("/orders/orderDetail/7000108");
        click(detail, R.id.btn_sure);
        clickInDialog(R.id.btn_up_date);
        waitForRequest("/orderSeize/seize");
        // The logged line holds the full URL and the 200 answer, showing which host the grab went
        // to and that it was handled.
        assertTrue(server.requests().toString().contains("http://192.168.1.22:23881/orderSeize/seize -> 200"));
        assertEquals(2, status("7000108"));

        // Courier status 2 and order status 1 prepare a second attempt on a fresh detail screen.
        state.logisticsUser(COURIER).addProperty("status", 2);
        order("7000108").addProperty("orderStatus", 1);
        ReSnachtDetailsActivity again = Robolectric.buildActivity(ReSnachtDetailsActivity.class, intent).setup().get();
        waitForRequest("/orders/orderDetail/7000108");
        click(again, R.id.btn_sure);
        clickInDialog(R.id.btn_up_date);
        Thread.sleep(300);
        // The server refuses this grab with a toast, and the order keeps status 1.
        waitFor(() -> server.requests().size() > 0 && latestToast() != null && latestToast().equals("不是待接单状态"));
        assertEquals(1, status("7000108"));
    }
}
