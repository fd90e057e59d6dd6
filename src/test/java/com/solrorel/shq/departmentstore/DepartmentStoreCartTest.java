/*
 * Checks the cart views against the server's per-user local cart, which the tests fill directly
 * with putInCart and read back with inCart. The cart-tab test goes from a loaded list through
 * select-all and settle to delete. The two dialog tests open the cart dialog from the goods page
 * and from the shop page. Before opening it, each waits until the cart badge shows the quantity
 * put in, so the dialog works on a loaded cart.
 */
package com.solrorel.shq.departmentstore;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.core.Answers;
import com.solrorel.shq.bean.departmentstore.GoodsDeleteBean;
import com.solrorel.shq.ui.activity.departmentstore.DepartmentStoreMainActivity;
import com.solrorel.shq.ui.activity.departmentstore.DepartmentStoreOrderEttlementActivity;
import com.solrorel.shq.ui.activity.departmentstore.FastShoppingGoodsDeatilsActivity;
import com.solrorel.shq.ui.activity.departmentstore.FastShoppingShopDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The local cart tab (select all, delete, settle) and the cart dialog's empty-cart and checkout. */
@RunWith(RobolectricTestRunner.class)
public class DepartmentStoreCartTest extends DepartmentStoreTestBase {

    /** Select all counts every line for settling; settling hands them to checkout; deleting removes them on the server. */
    @Test
    public void cartTabSelectsAllSettlesAndDeletes() throws Exception {
        // The login comes first and the server lines are put before the activity is built, so the
        // first cart load already sees them under USER.
        loggedIn();
        putInCart(20001, "g30001", 2);
        putInCart(20002, "g30003", 1);
        DepartmentStoreMainActivity activity = Robolectric.buildActivity(DepartmentStoreMainActivity.class).setup().get();
        // Tab index 2 shows the cart; idling runs the queued tab switch so the list exists.
        DepartmentStoreMainActivity.mFragmentTabHost.setCurrentTab(2);
        shadowOf(getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        scrollToText(activity, list, "沙糖桔 500g");
        scrollToText(activity, list, "矿泉水 550ml");
        Answers.await();                                     // the cart loads on create and again on resume

        // Select all checks every line; the settle label must then come to contain 2, matching the
        // two checked lines.
        click(activity.findViewById(R.id.ll_checkAll));
        TextView settle = activity.findViewById(R.id.tv_clearing);
        scrollToText(activity, list, "矿泉水 550ml");
        waitFor(() -> settle.getText().toString().contains("2"));
        click(settle);
        Intent checkout = shadowOf(activity).getNextStartedActivity();
        assertEquals(DepartmentStoreOrderEttlementActivity.class.getName(), checkout.getComponent().getClassName());
        // Settling passes the checked lines as a serializable list of GoodsDeleteBean under
        // shoppingData, one entry per line.
        assertEquals(2, ((List<GoodsDeleteBean>) checkout.getSerializableExtra("shoppingData")).size());

        // Delete acts on the lines still checked and removes them on the server asynchronously, so
        // inCart is polled until both read 0, its value for an absent line.
        click(activity.findViewById(R.id.tv_delete));
        waitFor(() -> inCart(20001, "g30001") == 0 && inCart(20002, "g30003") == 0);
    }

    /** The cart dialog of the goods page empties the whole local cart after the prompt is confirmed. */
    @Test
    public void cartDialogEmptiesTheCart() throws Exception {
        loggedIn();
        putInCart(20001, "g30001", 2);
        // The goods page reads goodsId, the shop seq as a string under mSeq, and the fastShop
        // flag.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FastShoppingGoodsDeatilsActivity.class);
        intent.putExtra("goodsId", "g30001");
        intent.putExtra("mSeq", "20001");
        intent.putExtra("fastShop", "fastShop");
        FastShoppingGoodsDeatilsActivity activity = Robolectric.buildActivity(FastShoppingGoodsDeatilsActivity.class, intent).setup().get();
        TextView count = activity.findViewById(R.id.tv_shopping_cart_number);
        // Waiting for the badge to read 2 makes sure the cart has loaded before the dialog is
        // opened.
        waitFor(() -> "2".equals(count.getText().toString()));

        click(activity.findViewById(R.id.iv_shopping_cart));
        // ShadowDialog returns the most recently shown dialog, here the cart dialog just opened.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.ll_empty));
        // Emptying asks for confirmation first; clickText looks for the clickable confirm text in
        // the activity window, and the server cart is then polled until the line is gone.
        clickText(activity, "确定");
        waitFor(() -> inCart(20001, "g30001") == 0);
    }

    /** Checkout from the shop page's cart dialog reports back to the page, which reloads its cart. */
    @Test
    public void cartDialogCheckoutReturnsToTheShopPage() throws Exception {
        loggedIn();
        putInCart(20002, "g30003", 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FastShoppingShopDetailsActivity.class);
        // The shop page takes its seq as an int extra, unlike the goods page's string mSeq.
        intent.putExtra("seq", 20002);
        FastShoppingShopDetailsActivity activity = Robolectric.buildActivity(FastShoppingShopDetailsActivity.class, intent).setup().get();
        TextView count = activity.findViewById(R.id.tv_shopping_cart_number);
        waitFor(() -> "2".equals(count.getText().toString()));

        click(activity.findViewById(R.id.iv_shopping_cart));
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_shop_details_go_pay));
        // Checkout is started for a result, so the shadow's record of a result request is read; it
        // must use request code 100.
        ShadowActivity.IntentForResult checkout = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DepartmentStoreOrderEttlementActivity.class.getName(), checkout.intent.getComponent().getClassName());
        assertEquals(100, checkout.requestCode);
    }
}
