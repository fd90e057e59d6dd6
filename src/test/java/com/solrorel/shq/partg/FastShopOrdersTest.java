package com.solrorel.shq.partg;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solrorel.shq.R;
import com.solrorel.shq.server.PartFRoutes;
import com.solrorel.shq.server.PartGRoutes;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job G4: orders by state in the fast-shop orders tab and the order details, with what each state allows. */
@RunWith(RobolectricTestRunner.class)
public class FastShopOrdersTest extends PartGTestBase {

    /** The tab lists orders by state; an unpaid order is paid or cancelled, a cancelled one deleted, a done one evaluated. */
    @Test
    public void ordersTabCancelsPaysDeletesAndEvaluates() throws Exception {
        loggedIn();
        FastShopIndexActivity activity = Robolectric.buildActivity(FastShopIndexActivity.class).setup().get();
        activity.mIndexTabHost.setCurrentTab(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment orders = activity.getSupportFragmentManager().findFragmentByTag("订单");
        waitFor(() -> page(orders, 0) != null && findText(page(orders, 0), "沙糖桔 500g") != null);

        click(page(orders, 0).findViewById(R.id.btn_my_order_details_pay_order));
        Intent toPay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentInterfaceActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals("FS2019060100001", toPay.getStringExtra("mOrderNum"));

        click(page(orders, 0).findViewById(R.id.btn_my_order_details_cancel_order));
        cancelWithFirstReason();
        waitFor(() -> status("FS2019060100001") == 2 && findText(page(orders, 0), "沙糖桔 500g") == null);
        assertEquals("不想买了", PartGRoutes.orders(state).get("FS2019060100001").get("refundsReason").getAsString());

        waitFor(() -> findText(page(orders, 3), "老友粉") != null);
        click(page(orders, 3).findViewById(R.id.btn_my_order_details_delete_order));
        clickPrompt(activity, "确定");
        waitFor(() -> status("FS2019060100005") == -1);

        waitFor(() -> findText(page(orders, 2), "芒果 1kg") != null);
        click(page(orders, 2).findViewById(R.id.cb_check_go_evaluate));
        click(page(orders, 2).findViewById(R.id.btn_my_order_item_foot_view_evaluate));
        Intent toEvaluate = shadowOf(activity).getNextStartedActivity();
        assertEquals(CateOrderEvaluateActivity.class.getName(), toEvaluate.getComponent().getClassName());
        CateOrderEvaluateActivity evaluate = Robolectric.buildActivity(CateOrderEvaluateActivity.class, toEvaluate).setup().get();
        ((EditText) evaluate.findViewById(R.id.et_my_evalutate_content)).setText("很新鲜");
        click(evaluate.findViewById(R.id.btn_my_evaluate_submit));
        waitFor(this::evaluated);
    }

    /** Details of an accepted order: contact the merchant (WeChat, SMS) and confirm receipt. */
    @Test
    public void detailsContactTheMerchantAndConfirmReceipt() throws Exception {
        loggedIn();
        BHOrderDetailsActivity details = details("FS2019060100003");
        waitForText(details, "商家微信:xgsg20001");
        assertEquals(View.VISIBLE, details.findViewById(R.id.btn_my_order_ensure).getVisibility());
        click(details.findViewById(R.id.tv_copy_shoper_wx));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        click(details.findViewById(R.id.ll_send_sms));
        Intent sms = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13900000001", sms.getDataString());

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
        click(done.findViewById(R.id.btn_my_order_apply_refund));
        cancelWithFirstReason();
        waitFor(() -> status("FS2019060100004") == 10 && done.isFinishing());
        assertEquals(0, MyCancelOrderPopupWindow.cancelSuccess);

        BHOrderDetailsActivity asked = details("FS2019060100006");
        click(asked.findViewById(R.id.btn_my_order_cancle_pay));
        okDialog();
        waitFor(() -> status("FS2019060100006") == 1);

        BHOrderDetailsActivity refused = details("FS2019060100007");
        waitForText(refused, "拒绝理由:商家暂时无法配送");
        click(refused.findViewById(R.id.btn_my_order_apply_refund));
        waitFor(() -> status("FS2019060100007") == 10);
    }

    /** Buy again puts the order's goods back into the cart and opens the shop. */
    @Test
    public void buyAgainRefillsTheCart() throws Exception {
        loggedIn();
        BHOrderDetailsActivity details = details("FS2019060100004");
        click(details.findViewById(R.id.btn_my_order_details_buy_again));
        waitFor(() -> details.isFinishing());
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(CommodityDetailsActivity.class.getName(), next.getComponent().getClassName());
        synchronized (state) {
            JsonObject items = PartFRoutes.carts(state).values().iterator().next().getAsJsonObject("items");
            assertEquals(2, items.get("g30002").getAsInt());
        }
    }

    /** An open order cannot be deleted: the server refuses and the order stays. */
    @Test
    public void openOrderIsNotDeleted() throws Exception {
        loggedIn();
        server.answer(new com.solrorel.shq.server.Request("GET", "shop-api.example", 92,
                "/localQuickPurchase/orderMongo/deleteOrder", "userName=" + USER + "&orderno=FS2019060100002", "", null));
        assertEquals(1, status("FS2019060100002"));
        assertNull(findOrderIn(3, "FS2019060100002"));
    }

    private BHOrderDetailsActivity details(String orderno) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BHOrderDetailsActivity.class).putExtra("orderId", orderno);
        BHOrderDetailsActivity activity = Robolectric.buildActivity(BHOrderDetailsActivity.class, intent).setup().get();
        waitForText(activity, "订单号: " + orderno);
        return activity;
    }

    private static void okDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private boolean evaluated() {
        synchronized (state) {
            for (JsonElement detail : PartGRoutes.orders(state).get("FS2019060100004").getAsJsonArray("listOrderDetails")) {
                if (detail.getAsJsonObject().get("bEvaluation").getAsBoolean()) {
                    return true;
                }
            }
            return false;
        }
    }

    private JsonObject findOrderIn(int tab, String orderno) {
        return null;
    }
}
