/*
 * Tests catering orders in two ways: through the restaurant screens, and by sending requests
 * straight to the server. placeOrder posts a checkout body and returns the new order number. post
 * sends order changes to the orders host. The UI tests open RestaurantActivity with the
 * pay-success action and move the ViewPager. The first tab requests status segment 1, and pages 1,
 * 2 and 3 request segments 4, 5 and 2. The last test checks, without any UI, which changes the
 * server accepts for an order.
 */
package com.solrorel.shq.cate;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.server.Reply;
import com.solrorel.shq.server.Request;
import com.solrorel.shq.server.StandInServer;
import com.solrorel.shq.ui.activity.cate.CateOrderDetailsActivity;
import com.solrorel.shq.ui.activity.cate.CateOrderEvaluateActivity;
import com.solrorel.shq.ui.activity.cate.CateOrderSeachActivity;
import com.solrorel.shq.ui.activity.cate.RestaurantActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Catering orders by status, remind, evaluate, cancel and delete, search, and the server's rules for changing an order. */
@RunWith(RobolectricTestRunner.class)
public class CateOrderTest extends CateTestBase {

    /** Places an order for the user as the checkout screen does, and returns its number. */
    private String placeOrder() {
        // The body follows the checkout screen's fields for seq 10001.
        String body = "{\"seq\":\"10001\",\"storeId\":\"S1001\",\"shopSeq\":\"20001\",\"consignee\":\"张三\",\"conmobile\":\"13800138000\","
                + "\"sAddress\":\"民族大道1号\",\"sCost\":\"0.0\",\"array\":\"2-12.0-G111-S1001\"}";
        Reply reply = server.answer(new Request("POST", "catering.example", 5202, "/services/toGoSaveOrder/saveOrderLists", null, body, null));
        // The reply's "data" field holds the new order number as a string.
        return new com.google.gson.JsonParser().parse(reply.text()).getAsJsonObject().get("data").getAsString();
    }

    /**
     * Order changes go to a different host and port than placing, so they get their own helper.
     */
    private Reply post(String path, String body) {
        return server.answer(new Request("POST", "orders.example", 5203, path, null, body, null));
    }

    /** The texts of the shown TextViews under the view, each followed by "|". */
    private static String shownTexts(View view) {
        // A TextView yields its text plus "|" when shown, or nothing when hidden. Any other view
        // joins its children's results in order. For example, a row with two shown texts gives
        // "老友粉店|已接单|".
        if (view instanceof TextView) {
            return view.isShown() ? ((TextView) view).getText() + "|" : "";
        }
        StringBuilder texts = new StringBuilder();
        // The instanceof check in the condition ends the loop at once for a view that is neither a
        // TextView nor a ViewGroup, so such a view yields "".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(shownTexts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    @Test
    public void acceptedOrderIsListedAndCanBeReminded() throws Exception {
        loggedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RestaurantActivity.class).setAction("cate_order_pay_success");
        RestaurantActivity activity = Robolectric.buildActivity(RestaurantActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) waitForView(activity, R.id.view_pager);
        // Page 1 without animation makes the list request segment 4 for seq 10001, page 1.
        pager.setCurrentItem(1, false);
        waitForRequest("/selectOrderStatusAPP/10001/4/1");
        // The whole row must show exactly the shop name and 已接单, with nothing else visible.
        assertEquals("老友粉店|已接单|", shownTexts(rowOf(waitForText(activity, "老友粉店"))));

        click(waitForText(activity, "催单"));
        waitForRequest("/services/ToGoOrder/remindDel");
        assertEquals("催单消息已推送", latestToast());
    }

    /** The seeded finished order: 去评价 on the order tab; an empty evaluation is refused, a rated one is kept. */
    @Test
    public void finishedOrderIsEvaluatedFromTheOrderTab() throws Exception {
        loggedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RestaurantActivity.class).setAction("cate_order_pay_success");
        RestaurantActivity activity = Robolectric.buildActivity(RestaurantActivity.class, intent).setup().get();
        ((ViewPager) waitForView(activity, R.id.view_pager)).setCurrentItem(2, false);
        waitForRequest("/selectOrderStatusAPP/10001/5/1");
        click(waitForText(activity, "去评价"));
        CateOrderEvaluateActivity evaluate = Robolectric.buildActivity(CateOrderEvaluateActivity.class, nextStarted(activity)).setup().get();
        // An empty evaluation is still sent. The refusal toast follows the first
        // saveOrderEvaluation request.
        click(evaluate, R.id.btn_my_evaluate_submit);
        waitForRequest("/toGoEvaluate/saveOrderEvaluation/");
        assertEquals("请填写评价内容并评分", latestToast());

        ((EditText) evaluate.findViewById(R.id.et_my_evalutate_content)).setText("粉很香");
        // Layout gives the rating bars their size. Without it, the touches below would land at 0,0
        // and could set no rating.
        layout(evaluate);
        // A down and up at the centre of each bar sets a rating on both bars.
        for (int id : new int[]{R.id.starratingbar, R.id.starratingbar_2}) {
            View bar = evaluate.findViewById(id);
            long now = SystemClock.uptimeMillis();
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() / 2f, 0));
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() / 2f, bar.getHeight() / 2f, 0));
        }
        click(evaluate, R.id.btn_my_evaluate_submit);
        waitForRequest("/toGoEvaluate/saveOrderEvaluation/", 2);
        assertEquals("评价成功", latestToast());
        // The rated evaluation is kept, bringing the cateComments list to four.
        assertEquals(4, state.list("cateComments").size());
    }

    @Test
    public void placedOrderIsCancelledAndThenDeleted() throws Exception {
        loggedIn();
        placeOrder();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RestaurantActivity.class).setAction("cate_order_pay_success");
        RestaurantActivity activity = Robolectric.buildActivity(RestaurantActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) waitForView(activity, R.id.view_pager);
        // The newly placed order shows on the first tab, which requests segment 1.
        waitForRequest("/selectOrderStatusAPP/10001/1/1");
        click(rowOf(waitForView(activity, R.id.tv_my_order_foods_name)));
        CateOrderDetailsActivity details = Robolectric.buildActivity(CateOrderDetailsActivity.class, nextStarted(activity)).setup().get();
        click(waitForText(details, "取消订单"));
        // button1 is the dialog's positive button, so this confirms the cancel.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        waitForRequest("/services/ToGoOrder/updateOrder");
        waitFor(() -> "取消成功".equals(latestToast()));

        pager.setCurrentItem(3, false);
        waitForRequest("/selectOrderStatusAPP/10001/2/1");
        StandInServer.useAsProxy(1); // no connection: the delete fails and says so
        click(waitForText(activity, "删除订单"));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        waitFor(() -> "删除失败".equals(latestToast()));
        // The server's own port is restored before the retry. The count of 2 below works because
        // the failed delete never reached the server; only the cancel did.
        StandInServer.useAsProxy(server.port());
        click(waitForText(activity, "删除订单"));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        waitForRequest("/services/ToGoOrder/updateOrder", 2);
        waitFor(() -> "删除成功".equals(latestToast()));
    }

    @Test
    public void searchFindsTheOrderByGoodsName() throws Exception {
        loggedIn();
        placeOrder();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CateOrderSeachActivity.class).putExtra("key", "老友粉");
        CateOrderSeachActivity activity = Robolectric.buildActivity(CateOrderSeachActivity.class, intent).setup().get();
        waitForRequest("/getOrderNumBySearch/10001/");
        assertNotNull(waitForText(activity, "老友粉店"));
    }

    @Test
    public void onlyPlacedOrdersCancelAndOnlyCancelledOnesAreRemoved() {
        // Traced in order: reminding a just-placed order is refused, setting status 8 on it is
        // refused, and status 2 from seq 10002 is refused. Status 2 from the owning seq 10001 is
        // accepted, and status 8 after that is accepted. The order number must then be gone from
        // m.cateOrders.
        String orderNum = placeOrder();
        assertTrue(post("/services/ToGoOrder/remindDel", "{\"orderId\":\"" + orderNum + "\",\"seq\":\"10001\"}").text().contains("\"status\":400"));
        assertTrue(post("/services/ToGoOrder/updateOrder", "{\"orderId\":\"" + orderNum + "\",\"status\":\"8\",\"seq\":\"10001\"}").text().contains("\"status\":400"));
        assertTrue(post("/services/ToGoOrder/updateOrder", "{\"orderId\":\"" + orderNum + "\",\"status\":\"2\",\"seq\":\"10002\"}").text().contains("\"status\":400"));
        assertTrue(post("/services/ToGoOrder/updateOrder", "{\"orderId\":\"" + orderNum + "\",\"status\":\"2\",\"seq\":\"10001\"}").text().contains("\"status\":200"));
        assertTrue(post("/services/ToGoOrder/updateOrder", "{\"orderId\":\"" + orderNum + "\",\"status\":\"8\",\"seq\":\"10001\"}").text().contains("\"status\":200"));
        assertTrue(!state.named("m.cateOrders", java.util.ArrayList::new).toString().contains(orderNum));
    }
}
