/*
 * Builds the settlement activity from an intent carrying chosen cart lines. It then checks the
 * priced total, the per-shop remark boxes, and how submitting changes the server's order store and
 * local cart. Orders made here are told apart from the seeded ones by the order-number prefix DS.
 * They are read under the state lock because the server changes the same maps. The static checkout
 * helper is also used by the rules test.
 */
package com.solrorel.shq.departmentstore;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrorel.shq.R;
import com.solrorel.shq.bean.departmentstore.GoodsDeleteBean;
import com.solrorel.shq.server.FastShopOrderRoutes;
import com.solrorel.shq.ui.activity.departmentstore.DepartmentStoreOrderEttlementActivity;
import com.solrorel.shq.ui.activity.departmentstore.DepartmentstoreOrderSuccessImageViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Checkout of local-cart lines to the default address, one local order per shop, and the success screen. */
@RunWith(RobolectricTestRunner.class)
public class DepartmentStoreCheckoutTest extends DepartmentStoreTestBase {

    /** The total holds goods and each shop's freight; submitting makes a waiting order per shop and empties those lines. */
    @Test
    public void checkoutMakesOneOrderPerShop() throws Exception {
        loggedIn();
        putInCart(20001, "g30001", 2);
        putInCart(20002, "g30003", 1);
        putInCart(20002, "g30006", 1);
        // Three lines are in the cart but only two go to checkout, so the third (g30006 of shop
        // 20002) must stay after submitting.
        DepartmentStoreOrderEttlementActivity activity = Robolectric.buildActivity(DepartmentStoreOrderEttlementActivity.class,
                checkout(new GoodsDeleteBean("g30001", 20001, USER), new GoodsDeleteBean("g30003", 20002, USER))).setup().get();
        // Waiting for the receiver's name means the default address has loaded before the total is
        // checked.
        waitForText(activity, "张三");
        TextView total = activity.findViewById(R.id.tv_go_to_pay_total);
        // Waiting for the shop name means both shop rows are bound before their remark boxes are
        // taken.
        waitFor(() -> "¥ 19.60".equals(total.getText().toString()));
        waitForText(activity, "鲜果时光");
        // a remark past 50 characters in the first shop's box loses its last character there, the other box is untouched
        ListView shops = activity.findViewById(R.id.lv_my_order_ettlement_shop_list);
        // getView with a null convertView asks the adapter for a fresh row per position, giving
        // the EditText of shop 0 and of shop 1 separately.
        EditText first = shops.getAdapter().getView(0, null, shops).findViewById(R.id.et_order_remarks);
        EditText second = shops.getAdapter().getView(1, null, shops).findViewById(R.id.et_order_remarks);
        first.setText("送到楼下，打电话联系，谢谢。送到楼下，打电话联系，谢谢。送到楼下，打电话联系，谢谢。送到楼下，打电话");
        // The set text is 14 + 14 + 14 + 8 = 50 characters; with the cursor at the end the append
        // would make 51, and the box keeps 50.
        first.setSelection(50);
        first.append("吧");
        assertEquals(50, first.length());
        assertEquals("", second.getText().toString());

        click(activity.findViewById(R.id.tv_submit_order));
        // Submitting runs asynchronously; once the activity is finishing, the success screen must
        // be the next started activity.
        waitFor(() -> activity.isFinishing());
        assertEquals(DepartmentstoreOrderSuccessImageViewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        List<JsonObject> made = new ArrayList<>();
        // The order map is read under the state lock because server handlers change it.
        synchronized (state) {
            for (JsonObject order : FastShopOrderRoutes.orders(state).values()) {
                if (order.get("orderno").getAsString().startsWith("DS")) {
                    made.add(order);
                }
            }
        }
        // Two DS orders are expected, one for shop 20001 and one for shop 20002, each with status
        // 1 and the default receiver.
        assertEquals(2, made.size());
        for (JsonObject order : made) {
            assertEquals(1, order.get("orderStatus").getAsInt());
            assertEquals("张三", order.getAsJsonObject("shippingAddress").get("shippingName").getAsString());
        }
        assertEquals(0, inCart(20001, "g30001"));
        assertEquals(0, inCart(20002, "g30003"));
        assertEquals(1, inCart(20002, "g30006"));

        // The success screen is built without an intent; its button must finish it and set the
        // static submitSuccess to 1, which is reset to 0 because static state outlives the test.
        DepartmentstoreOrderSuccessImageViewActivity success = Robolectric.buildActivity(DepartmentstoreOrderSuccessImageViewActivity.class).setup().get();
        click(success.findViewById(R.id.btn_my_order_item_foot_view_pay));
        assertTrue(success.isFinishing());
        assertEquals(1, DepartmentstoreOrderSuccessImageViewActivity.submitSuccess);
        DepartmentstoreOrderSuccessImageViewActivity.submitSuccess = 0;
    }

    /**
     * Wraps the lines in an ArrayList and puts it as a Serializable extra under shoppingData, the
     * key the cart tab's settle intent uses as well.
     */
    static Intent checkout(GoodsDeleteBean... lines) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DepartmentStoreOrderEttlementActivity.class);
        ArrayList<GoodsDeleteBean> list = new ArrayList<>();
        for (GoodsDeleteBean line : lines) {
            list.add(line);
        }
        intent.putExtra("shoppingData", (Serializable) list);
        return intent;
    }
}
