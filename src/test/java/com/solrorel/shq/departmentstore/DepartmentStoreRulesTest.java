/*
 * Checks the guards the department-store pages apply before they change server state, and counts
 * requests by path to show what was sent and what was not. The stock test first runs as a guest,
 * then logs in with 20 pieces already in the cart. The address test removes the user's addresses
 * and submits. It then hands back a new address through the same activity result that the
 * add-address prompt would deliver.
 */
package com.solrorel.shq.departmentstore;

import android.content.DialogInterface;
import android.content.Intent;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.departmentstore.GoodsDeleteBean;
import com.solrorel.shq.bean.fastshopping.Save;
import com.solrorel.shq.server.FastShopOrderRoutes;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.activity.departmentstore.DepartmentStoreOrderEttlementActivity;
import com.solrorel.shq.ui.activity.departmentstore.FastShoppingGoodsDeatilsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Rules the department-store jobs rest on: stock limits, login before the cart, a receiver before an order. */
@RunWith(RobolectricTestRunner.class)
public class DepartmentStoreRulesTest extends DepartmentStoreTestBase {

    /** The cart takes no more pieces than the stock; logged out, "add" asks for a login first. */
    @Test
    public void addingIsLimitedByStockAndNeedsALogin() throws Exception {
        // Before loggedIn, the add button must start the login activity.
        FastShoppingGoodsDeatilsActivity guest = goods("g30007", "20004");
        waitForText(guest, "大米 5kg");
        click(guest.findViewById(R.id.btn_shop_details_join_shopping_cart));
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        loggedIn();
        // The cart already holds 20 pieces; the add request is sent exactly once, yet the quantity
        // stays 20 afterwards.
        putInCart(20004, "g30007", 20);
        FastShoppingGoodsDeatilsActivity activity = goods("g30007", "20004");
        waitForText(activity, "大米 5kg");
        click(activity.findViewById(R.id.btn_shop_details_join_shopping_cart));
        waitFor(() -> requestCount("/localCart/add") == 1);
        assertEquals(20, inCart(20004, "g30007"));
    }

    /** Without a receiver address the order is refused before it is sent, and the cart keeps its lines; an address added from the prompt takes the order. */
    @Test
    public void orderWithoutAddressIsRefusedUntilOneIsAdded() throws Exception {
        loggedIn();
        // Removing USER's entry from the server's address map leaves checkout without a receiver
        // address.
        FastShopOrderRoutes.addresses(state).remove(USER);
        putInCart(20002, "g30003", 1);
        DepartmentStoreOrderEttlementActivity activity = Robolectric.buildActivity(DepartmentStoreOrderEttlementActivity.class,
                DepartmentStoreCheckoutTest.checkout(new GoodsDeleteBean("g30003", 20002, USER))).setup().get();
        // Waiting for the one findGoods request means the lines have loaded before submitting, so
        // the refusal comes from the missing address.
        waitFor(() -> requestCount("/localCart/findGoods") == 1);
        click(activity.findViewById(R.id.tv_submit_order));
        assertEquals("暂无收货地址,请先填写收货地址!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        settle();
        // No order request was sent, the line is still in the cart and the order store still holds
        // its 7 seeded orders.
        assertEquals(0, requestCount("/localOrder/downOrder"));
        assertEquals(1, inCart(20002, "g30003"));
        assertEquals(7, FastShopOrderRoutes.orders(state).size());

        // The prompt's positive button starts the add-address flow; that activity is not run, and
        // its result is delivered by hand below.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Save added = new Save();
        added.shippingAddressId = "a9";
        added.shippingName = "李四";
        added.shippingTelephone = "13900000000";
        added.tipName = "民族大道";
        added.address = "1号";
        added.tipLocation = "108.37,22.82";
        // Replays a result for the intent the prompt started, with request code 112 and a Save
        // under save holding the new receiver's fields.
        shadowOf(activity).receiveResult(nextStarted(activity), 112, new Intent().putExtra("save", added));
        click(activity.findViewById(R.id.tv_submit_order));
        waitForRequest("/localOrder/downOrder");
        // The second submit sends the order: the store grows from 7 to 8 and the line leaves the
        // cart.
        assertEquals(8, FastShopOrderRoutes.orders(state).size());
        assertEquals(0, inCart(20002, "g30003"));
    }

    /**
     * Builds the goods page with goodsId, the shop seq as a string under mSeq and the fastShop
     * flag.
     */
    private static FastShoppingGoodsDeatilsActivity goods(String goodsId, String seq) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FastShoppingGoodsDeatilsActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("mSeq", seq);
        intent.putExtra("fastShop", "fastShop");
        return Robolectric.buildActivity(FastShoppingGoodsDeatilsActivity.class, intent).setup().get();
    }
}
