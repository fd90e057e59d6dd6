/*
 * Opens shop 20001 with a server cart seeded by cartOf20001, opens the cart dialog from the shop
 * page's cart icon, and checks each dialog action against the server cart as read by inCart.
 * openShop must come before openCart, because the dialog is reached through that page. Every
 * quantity change is awaited with waitFor, since the server answers later.
 */
package com.solrorel.shq.fastshop.order;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.fastShopping.CommodityDetailsActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopOrderEttlementActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopShopCartDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart dialog of a shop page shows the cart, changes quantities, goes to checkout and empties the cart. */
@RunWith(RobolectricTestRunner.class)
public class FastShopCartTest extends FastShopOrderTestBase {

    /**
     * Starts from a cart holding two of g30001, so one add tap and one minus tap step it to 3 and
     * back to 2.
     */
    @Test
    public void cartDialogChangesQuantitiesGoesToCheckoutAndEmpties() throws Exception {
        loggedIn();
        cartOf20001("g30001", 2);
        CommodityDetailsActivity activity = openShop();
        FastShopShopCartDialog dialog = openCart(activity);
        ListView lines = dialog.findViewById(R.id.lv_shopCat);
        assertNotNull(findText(lines, "沙糖桔 500g"));

        // getChildAt(0) is the first line of the dialog list, the only goods seeded into this
        // cart.
        click(lines.getChildAt(0).findViewById(R.id.ivGoodsAdd));
        waitFor(() -> inCart("g30001") == 3);
        click(lines.getChildAt(0).findViewById(R.id.ivGoodsMinus));
        waitFor(() -> inCart("g30001") == 2);

        click(dialog.findViewById(R.id.tv_shop_details_go_pay));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FastShopOrderEttlementActivity.class.getName(), next.getComponent().getClassName());
        // Checkout is expected to receive the shop as the string "20001".
        assertEquals("20001", next.getStringExtra("seq"));

        // The dialog is fetched again through openCart, which asserts it is showing, before the
        // empty action.
        dialog = openCart(activity);
        click(dialog.findViewById(R.id.ll_empty));
        // Emptying asks for confirmation. The server cart reaches 0 only after clickPrompt taps
        // the confirm button.
        clickPrompt(activity, "确定");
        waitFor(() -> inCart("g30001") == 0);
    }

    /** An empty cart shows "nothing chosen" and offers no checkout. */
    @Test
    public void emptyCartOffersNoCheckout() throws Exception {
        loggedIn();
        // cartOf20001 with no arguments seeds an empty cart.
        cartOf20001();
        CommodityDetailsActivity activity = openShop();
        FastShopShopCartDialog dialog = openCart(activity);
        assertNotNull(findText(dialog.getWindow().getDecorView(), "未选购商品"));
        click(dialog.findViewById(R.id.tv_shop_details_go_pay));
        Intent next;
        // Drains every started intent and fails if any of them is checkout. When nothing is
        // started, the loop never runs and the test passes.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            assertTrue(!FastShopOrderEttlementActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    private CommodityDetailsActivity openShop() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityDetailsActivity.class);
        intent.putExtra("isFrom", "BH");
        intent.putExtra("seq", 20001);
        CommodityDetailsActivity activity = Robolectric.buildActivity(CommodityDetailsActivity.class, intent).setup().get();
        waitForText(activity, "沙糖桔 500g");
        // Also waits for the static shoppingData, as the shop-page tests do before any cart
        // action.
        waitFor(() -> CommodityDetailsActivity.shoppingData != null);
        return activity;
    }

    /**
     * Taps the cart icon, asserts the latest dialog is a showing cart dialog, and returns it with
     * that type.
     */
    private static FastShopShopCartDialog openCart(CommodityDetailsActivity activity) {
        click(activity.findViewById(R.id.iv_shopping_cart));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FastShopShopCartDialog && dialog.isShowing());
        return (FastShopShopCartDialog) dialog;
    }
}
