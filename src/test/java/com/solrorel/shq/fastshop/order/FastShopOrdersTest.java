/*
 * Robolectric tests of fast-shop orders in the index activity's orders tab and in the order
 * details activity opened by order number. Tab rows are found by page and adapter position in
 * paged RecyclerViews and their buttons are clicked. Each action reaches the server, and the test
 * reads the result from shared state through status() or the order map. waitFor and waitForFrames
 * keep polling until the server state and the UI agree. row() returns a detached empty view
 * instead of null, so lookups inside the wait loops keep failing quietly until the row is bound.
 */
package com.solrorel.shq.fastshop.order;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solrorel.shq.R;
import com.solrorel.shq.server.FastShopBrowseRoutes;
import com.solrorel.shq.server.FastShopOrderRoutes;
import com.solrorel.shq.ui.activity.cate.CateOrderEvaluateActivity;
import com.solrorel.shq.ui.activity.fastShopping.BHOrderDetailsActivity;
import com.solrorel.shq.ui.activity.fastShopping.CommodityDetailsActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopIndexActivity;
import com.solrorel.shq.ui.activity.fastShopping.pay.PaymentInterfaceActivity;
import com.solrorel.shq.widget.FastShop.MyCancelOrderPopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders by state in the fast-shop orders tab and the order details, with what each state allows. */
@RunWith(RobolectricTestRunner.class)
public class FastShopOrdersTest extends FastShopOrderTestBase {

    /** The tab lists orders by state; an unpaid order is paid or cancelled, a cancelled one deleted, a done one evaluated. */
    @Test
    public void ordersTabCancelsPaysDeletesAndEvaluates() throws Exception {
        loggedIn();
        FastShopIndexActivity activity = Robolectric.buildActivity(FastShopIndexActivity.class).setup().get();
        // Tab 2 holds the fragment tagged "订单". Idling commits it before the lookup.
        activity.mIndexTabHost.setCurrentTab(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment orders = activity.getSupportFragmentManager().findFragmentByTag("订单");
        // waitForFrames is used here because the pager and list need layout passes driven by the
        // looper clock. Position 1 of page 0 is the first order's goods row.
        waitForFrames(() -> findText(row(orders, 0, 1), "沙糖桔 500g") != null);

        // With a header at 0 and one goods row at 1, position 2 of page 0 is the first order's
        // foot with its buttons.
        click(row(orders, 0, 2).findViewById(R.id.btn_my_order_details_pay_order));
        // The pay button passes the order number in "mOrderNum", the same extra the payment test's
        // pay() sets.
        Intent toPay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentInterfaceActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals("FS2019060100001", toPay.getStringExtra("mOrderNum"));

        // The same row is used again because starting the payment activity changed nothing on the
        // server.
        click(row(orders, 0, 2).findViewById(R.id.btn_my_order_details_cancel_order));
        cancelWithFirstReason();
        // The wait ends only when the server holds status 2 and page 0 no longer shows the goods,
        // which proves the list has reloaded. A vanished row yields the empty view from row(), so
        // findText gives null.
        waitForFrames(() -> status("FS2019060100001") == 2 && findText(row(orders, 0, 1), "沙糖桔 500g") == null);
        // The first reason chosen in the popup is the one the server stores as refundsReason.
        assertEquals("不想买了", FastShopOrderRoutes.orders(state).get("FS2019060100001").get("refundsReason").getAsString());

        waitForFrames(() -> findText(row(orders, 3, 1), "老友粉") != null);
        // A delete only goes through after "确定" is pressed in the prompt. Status -1 then means the
        // server no longer has the order.
        click(row(orders, 3, 2).findViewById(R.id.btn_my_order_details_delete_order));
        clickPrompt(activity, "确定");
        waitForFrames(() -> status("FS2019060100005") == -1);

        // On page 2 the goods row is at position 2 and the foot at 3.
        waitForFrames(() -> findText(row(orders, 2, 2), "芒果 1kg") != null);
        // The goods' checkbox is ticked before the evaluate button in the foot is used.
        click(row(orders, 2, 2).findViewById(R.id.cb_check_go_evaluate));
        click(row(orders, 2, 3).findViewById(R.id.btn_my_order_item_foot_view_evaluate));
        Intent toEvaluate = shadowOf(activity).getNextStartedActivity();
        assertEquals(CateOrderEvaluateActivity.class.getName(), toEvaluate.getComponent().getClassName());
        // The evaluate activity is built from the started intent itself, so it receives the same
        // extras the tab passed.
        CateOrderEvaluateActivity evaluate = Robolectric.buildActivity(CateOrderEvaluateActivity.class, toEvaluate).setup().get();
        ((EditText) evaluate.findViewById(R.id.et_my_evalutate_content)).setText("很新鲜");
        click(evaluate.findViewById(R.id.btn_my_evaluate_submit));
        // The wait passes once any detail line of the evaluated order has bEvaluation set.
        waitForFrames(this::evaluated);
    }

    /** Details of an accepted order: contact the merchant (WeChat, SMS, a call) and confirm receipt. */
    @Test
    public void detailsContactTheMerchantAndConfirmReceipt() throws Exception {
        loggedIn();
        // details() returns only after the order number text is shown, so the order has loaded.
        BHOrderDetailsActivity details = details("FS2019060100003");
        waitForText(details, "商家微信:xgsg20001");
        // For this order the confirm-receipt button is shown.
        assertEquals(View.VISIBLE, details.findViewById(R.id.btn_my_order_ensure).getVisibility());
        click(details.findViewById(R.id.tv_copy_shoper_wx));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        click(details.findViewById(R.id.ll_send_sms));
        Intent sms = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13900000001", sms.getDataString());

        // one tap on 电话: the system asks, the user allows, and the call goes out
        click(details.findViewById(R.id.ll_call_phone));
        // Tapping call requests CALL_PHONE instead of calling. Robolectric does not answer the
        // request itself, so the test grants the permission and hands the result back by hand.
        ShadowActivity.PermissionsRequest asked = shadowOf(details).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // requested permission counts as granted.
        details.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());

        // Confirming receipt needs the positive button of the confirmation dialog. The test then
        // expects status 8 and the buy-again button shown.
        click(details.findViewById(R.id.btn_my_order_ensure));
        okDialog();
        waitFor(() -> status("FS2019060100003") == 8
                && details.findViewById(R.id.btn_my_order_details_buy_again).getVisibility() == View.VISIBLE);
    }

    /** Refunds: a done order asks for one, a refund asked is withdrawn, a refused one is asked again. */
    @Test
    public void refundsAreAskedWithdrawnAndAskedAgain() throws Exception {
        loggedIn();
        BHOrderDetailsActivity done = details("FS2019060100004");
        // Asking a refund on a done order goes through the same reason popup as cancelling.
        click(done.findViewById(R.id.btn_my_order_apply_refund));
        cancelWithFirstReason();
        // Status 10 together with the activity finishing marks the refund as asked.
        waitFor(() -> status("FS2019060100004") == 10 && done.isFinishing());
        assertEquals(0, MyCancelOrderPopupWindow.cancelSuccess);

        BHOrderDetailsActivity asked = details("FS2019060100006");
        // On an order whose refund was asked, this button withdraws it after the dialog, leaving
        // status 1.
        click(asked.findViewById(R.id.btn_my_order_cancle_pay));
        okDialog();
        waitFor(() -> status("FS2019060100006") == 1);

        BHOrderDetailsActivity refused = details("FS2019060100007");
        waitForText(refused, "拒绝理由:商家暂时无法配送");
        // For a refused refund, asking again needs neither popup nor dialog before the status
        // becomes 10.
        click(refused.findViewById(R.id.btn_my_order_apply_refund));
        waitFor(() -> status("FS2019060100007") == 10);
    }

    /** Buy again puts the order's goods back into the cart and opens the shop, whose cart (read by user name) shows them. */
    @Test
    public void buyAgainRefillsTheCart() throws Exception {
        loggedIn();
        BHOrderDetailsActivity details = details("FS2019060100004");
        click(details.findViewById(R.id.btn_my_order_details_buy_again));
        // Buy again finishes the details activity and starts the shop screen.
        waitFor(() -> details.isFinishing());
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(CommodityDetailsActivity.class.getName(), next.getComponent().getClassName());
        synchronized (state) {
            // The first cart in state is read, so the test relies on buy again having left exactly
            // that cart. The order's 2 units of g30002 must be in it.
            JsonObject items = FastShopBrowseRoutes.carts(state).values().iterator().next().getAsJsonObject("items");
            assertEquals(2, items.get("g30002").getAsInt());
        }
        CommodityDetailsActivity shop = Robolectric.buildActivity(CommodityDetailsActivity.class, next).setup().get();
        waitForText(shop, "芒果 1kg");
        // The shop asks for the cart under userName shqtest01, not under USER.
        waitForRequest("/shoppingCartMongo/listCart?userName=shqtest01");
        waitFor(() -> "3".contentEquals(((TextView) shop.findViewById(R.id.tv_shopping_cart_number)).getText()));   // 1 + 2 of the order
    }

    /** Cancelling needs a reason: without one nothing is sent. */
    @Test
    public void cancelWithoutReasonIsRefused() throws Exception {
        loggedIn();
        BHOrderDetailsActivity details = details("FS2019060100003");
        click(details.findViewById(R.id.btn_my_order_details_cancle));
        // Confirming with no reason ticked must be refused in the app.
        click(latestPopup().getContentView().findViewById(R.id.tv_cancel_order_confirm));
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        // Zero cancel requests and an unchanged status 4 show that nothing reached the server.
        assertEquals(0, requestCount("/orderMongo/cancleOrder"));
        assertEquals(4, status("FS2019060100003"));
    }

    /** The row at the position of the orders page (0 header, then the goods, then the order's foot). */
    private static View row(Fragment orders, int page, int position) {
        // Until the child page for that index exists there is no list, so an empty view is
        // returned instead.
        View pageView = page(orders, page);
        if (pageView == null) {
            return new View(RuntimeEnvironment.getApplication());
        }
        android.support.v7.widget.RecyclerView list = pageView.findViewById(R.id.recyclerview);
        // Scrolling and then letting 20 ms of looper time pass binds a holder at the position.
        // findViewHolderForAdapterPosition returns null for a position that has none.
        list.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        android.support.v7.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? new View(RuntimeEnvironment.getApplication()) : holder.itemView;
    }

    /**
     * The order number travels in the "orderId" extra.
     */
    private BHOrderDetailsActivity details(String orderno) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BHOrderDetailsActivity.class).putExtra("orderId", orderno);
        BHOrderDetailsActivity activity = Robolectric.buildActivity(BHOrderDetailsActivity.class, intent).setup().get();
        waitForText(activity, "订单号: " + orderno);
        return activity;
    }

    /**
     * The latest dialog is cast to the support AlertDialog, must be showing, and is answered with
     * its positive button.
     */
    private static void okDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Reads the detail lines of order FS2019060100004 under the state lock. Returns true as soon
     * as one line has bEvaluation true, and false if none does.
     */
    private boolean evaluated() {
        synchronized (state) {
            for (JsonElement detail : FastShopOrderRoutes.orders(state).get("FS2019060100004").getAsJsonArray("listOrderDetails")) {
                if (detail.getAsJsonObject().get("bEvaluation").getAsBoolean()) {
                    return true;
                }
            }
            return false;
        }
    }
}
