/*
 * Shipper-side tests of the screens an order passes through, using helpers of
 * FreightShipperTestBase such as status, order, post, started, detail and driverOnDuty. Each
 * screen is built directly from an intent, and views are read only after the request that loads
 * them. The tests cover confirming receipt, a complaint and its result screen, the real-time path
 * and the order log, then evaluation and deletion. Each checks both the screens and the stored
 * order.
 */
package com.solrorel.shq.freight.shipper;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.freight.FreightOrderComplainActivity;
import com.solrorel.shq.ui.activity.freight.FreightOrderComplainResultActivity;
import com.solrorel.shq.ui.activity.freight.FreightOrderCompleteDetailActivity;
import com.solrorel.shq.ui.activity.freight.FreightOrderEvaluateDetailActivity;
import com.solrorel.shq.ui.activity.freight.FreightOrderProcessDetailActivity;
import com.solrorel.shq.ui.activity.freight.FreightOrderStatusActivity;
import com.solrorel.shq.ui.activity.freight.RealTimePathActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An order under way, its track and log, and the finished order. */
@RunWith(RobolectricTestRunner.class)
public class FreightOrderDetailTest extends FreightShipperTestBase {

    /**
     * state and stateVal pair a numeric order status with its label, as the tests use them: 10
     * delivered, 4 received, 3 in transit, 8 cancelled.
     */
    private static Intent intent(Class<?> screen, String orderId, int state, String stateVal) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("orderId", orderId).putExtra("state", state).putExtra("stateVal", stateVal);
    }

    @Test
    public void deliveredOrderIsConfirmedAsReceived() throws Exception {
        FreightOrderProcessDetailActivity activity = Robolectric.buildActivity(FreightOrderProcessDetailActivity.class,
                intent(FreightOrderProcessDetailActivity.class, "200003", 10, "已送达")).setup().get();
        waitForRequest("/orders/orderDetail/200003");
        // The action button opens a custom confirmation dialog, whose positive control is found by
        // view id rather than through the AlertDialog button API.
        click(activity, R.id.tv_freigt_order_detail_process_action);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.tv_dialog_freight_positive).performClick();
        waitForRequest("/v1/orders/confirmTakeDelivery");
        assertEquals("确认收货成功", latestToast());
        // Confirming receipt moves the stored order from 10 to 4 and starts the evaluation screen.
        assertEquals(4, status("200003"));
        started(activity, FreightOrderEvaluateDetailActivity.class);
    }

    @Test
    public void complaintNeedsTypeAndTextAndIsRecorded() throws Exception {
        FreightOrderEvaluateDetailActivity received = Robolectric.buildActivity(FreightOrderEvaluateDetailActivity.class,
                intent(FreightOrderEvaluateDetailActivity.class, "200004", 4, "已收货")).setup().get();
        waitForRequest("/orders/orderDetail/200004");
        click(received, R.id.tv_freigt_order_detail_evaluate_complain);
        // The complaint screen is built from the very intent the evaluation screen started, so it
        // gets exactly the extras the app passes.
        Intent intent = started(received, FreightOrderComplainActivity.class);
        FreightOrderComplainActivity activity = Robolectric.buildActivity(FreightOrderComplainActivity.class, intent).setup().get();
        assertEquals("司机：李师傅", text(activity, R.id.tv_freigt_order_driver));

        // The submit button checks the complaint type first and the text second, and each missing
        // input gives its own toast.
        click(activity, R.id.tv_freigt_order_complain_action);
        assertEquals("请选择投诉类型", latestToast());
        click(activity, R.id.rl_freigt_order_complain_category);
        // The type chooser is a list dialog. Item 1 is picked, and idling the main looper lets the
        // choice reach the category label.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(getMainLooper()).idle();
        assertEquals("司机迟到", text(activity, R.id.tv_freigt_order_complain_category_value));
        click(activity, R.id.tv_freigt_order_complain_action);
        assertEquals("投诉内容不能为空", latestToast());

        ((EditText) activity.findViewById(R.id.et_pop_freight_order_detail_evaluate)).setText("司机迟到一个小时");
        click(activity, R.id.tv_freigt_order_complain_action);
        waitForRequest("/back/postReport");
        assertEquals("投诉成功", latestToast());
        assertTrue(activity.isFinishing());
        // A recorded complaint sets status 5, reportStatus "1" and the text as complaintsRemarks.
        // These are read while holding the lock on state.
        synchronized (state) {
            JsonObject order = order("200004");
            assertEquals(5, order.get("orderStatus").getAsInt());
            assertEquals("1", order.get("reportStatus").getAsString());
            assertEquals("司机迟到一个小时", order.get("complaintsRemarks").getAsString());
        }

        // the complaint result screen shows it back; a second complaint is refused
        Intent result = new Intent(RuntimeEnvironment.getApplication(), FreightOrderComplainResultActivity.class)
                .putExtra("orderId", "200004").putExtras(intent.getExtras());
        // The result screen reuses the complaint intent's extras. Once its report request is
        // answered, it shows the type and the text on two lines.
        FreightOrderComplainResultActivity resultScreen = Robolectric.buildActivity(FreightOrderComplainResultActivity.class, result).setup().get();
        waitForRequest("/back/report");
        assertEquals("司机迟到\n司机迟到一个小时", text(resultScreen, R.id.tv_freigt_order_complain_result_content));
        // A second complaint posted straight to the report endpoint is refused for the same order.
        JsonObject again = post("freight.example", 21881, "/back/postReport", "{\"userId\":\"" + USER
                + "\",\"orderId\":\"200004\",\"complaintTypeDesc\":\"其他\",\"remarks\":\"再投诉\"}");
        assertEquals("该订单已投诉", again.get("codeDesc").getAsString());
    }

    @Test
    public void orderInTransitOffersItsRealTimePath() throws Exception {
        FreightOrderProcessDetailActivity activity = Robolectric.buildActivity(FreightOrderProcessDetailActivity.class,
                intent(FreightOrderProcessDetailActivity.class, "200002", 3, "运送中")).setup().get();
        waitForRequest("/orders/orderDetail/200002");
        click(activity, R.id.iv_message);
        // The popup's content view is itself a ListView, so its adapter items are the menu labels,
        // and item 0 is the real-time path.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("实时路径", menu.getAdapter().getItem(0));
        // performItemClick accepts a null view and still calls the list's item listener, which
        // here starts the path screen.
        menu.performItemClick(null, 0, 0);
        started(activity, RealTimePathActivity.class);
    }

    @Test
    public void orderLogAndDriverTrackAreShown() throws Exception {
        Intent log = new Intent(RuntimeEnvironment.getApplication(), FreightOrderStatusActivity.class)
                .putExtra("orderId", "200002").putExtra("phone", "13900139001");
        FreightOrderStatusActivity statusScreen = Robolectric.buildActivity(FreightOrderStatusActivity.class, log).setup().get();
        waitForRequest("/orders/getOrderLog/200002");
        RecyclerView entries = statusScreen.findViewById(R.id.rv_freight_order_status_detail);
        // The log list fills after the reply, so the test waits until the adapter exists and holds
        // at least one entry.
        waitFor(() -> entries.getAdapter() != null && entries.getAdapter().getItemCount() >= 1);

        // Puts the driver on duty at a fixed position before the track screen loads.
        driverOnDuty(DRIVER, 108.35, 22.83);
        Bundle bundle = new Bundle();
        // The order detail is passed as a Serializable extra named detail. With it, the driver
        // panel shows the driver's name, and the test waits for that name.
        bundle.putSerializable("detail", detail("200002"));
        Intent track = new Intent(RuntimeEnvironment.getApplication(), RealTimePathActivity.class)
                .putExtra("orderId", "200002").putExtras(bundle);
        RealTimePathActivity path = Robolectric.buildActivity(RealTimePathActivity.class, track).setup().get();
        waitForRequest("/lbs/getRoadmap/200002");
        waitFor(() -> "李师傅".equals(text(path, R.id.tv_freight_order_realtime_name)));

        // without the order's detail the screen still opens, without the driver panel
        Intent bare = new Intent(RuntimeEnvironment.getApplication(), RealTimePathActivity.class).putExtra("orderId", "200002");
        RealTimePathActivity noDetail = Robolectric.buildActivity(RealTimePathActivity.class, bare).setup().get();
        // isShown is false when the view or any of its ancestors is not visible.
        assertFalse(noDetail.findViewById(R.id.ll_freight_order_realtime_message).isShown());
    }

    @Test
    public void receivedOrderIsEvaluatedAndACancelledOneDeleted() throws Exception {
        FreightOrderEvaluateDetailActivity evaluate = Robolectric.buildActivity(FreightOrderEvaluateDetailActivity.class,
                intent(FreightOrderEvaluateDetailActivity.class, "200004", 4, "已收货")).setup().get();
        waitForRequest("/orders/orderDetail/200004");
        // The appraise button opens a popup. Submitting text there saves the evaluation and sets
        // the stored status from 4 to 6.
        click(evaluate, R.id.tv_freigt_order_detail_evaluate_appraise);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.et_pop_freight_order_detail_evaluate)).setText("准时送达");
        click(popup.getContentView(), R.id.tv_pop_freight_order_detail_commit);
        waitForRequest("/user/saveEvaluate");
        assertEquals(6, status("200004"));

        FreightOrderCompleteDetailActivity cancelled = Robolectric.buildActivity(FreightOrderCompleteDetailActivity.class,
                intent(FreightOrderCompleteDetailActivity.class, "200006", 8, "已取消")).setup().get();
        waitForRequest("/orders/orderDetail/200006");
        assertFalse("a cancelled order shows no driver", cancelled.findViewById(R.id.tv_freight_order_detail_chauffeur).isShown());
        click(cancelled, R.id.iv_message);
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // For a cancelled order, item 1 of the menu is the delete entry. Its confirmation dialog
        // is read only after the main looper is idled.
        assertEquals("删除订单", menu.getAdapter().getItem(1));
        menu.performItemClick(null, 1, 1);
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.tv_dialog_freight_positive).performClick();
        waitForRequest("/orders/updateOrderStatus");
        assertEquals("删除订单成功", latestToast());
        // The shipper's deletion marks the stored order with buyerDeleted instead of removing it.
        assertTrue(order("200006").has("buyerDeleted"));
    }
}
