/*
 * Runs the goods detail and shop detail activities with the extras they read, and checks their
 * effects on the server state. Those effects are the local cart quantity, the badge count, the
 * followed-shop set, and the navigation intent the shop page starts.
 */
package com.solrorel.shq.departmentstore;

import android.content.Intent;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.server.FastShopBrowseRoutes;
import com.solrorel.shq.ui.activity.departmentstore.FastShoppingGoodsDeatilsActivity;
import com.solrorel.shq.ui.activity.departmentstore.FastShoppingShopDetailsActivity;
import com.solrorel.shq.ui.activity.map.NaviActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Goods detail with "add to the local cart"; the shop page with follow and navigation. */
@RunWith(RobolectricTestRunner.class)
public class DepartmentStoreGoodsTest extends DepartmentStoreTestBase {

    /** Adding the goods puts one piece into the user's local cart, and the cart bar counts it. */
    @Test
    public void goodsDetailAddsToTheLocalCart() throws Exception {
        loggedIn();
        // Two pieces of another goods of another shop make the badge start at 2 and reach 3 after
        // one piece is added, so it counts the user's whole cart.
        putInCart(20001, "g30002", 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FastShoppingGoodsDeatilsActivity.class);
        intent.putExtra("goodsId", "g30003");
        intent.putExtra("mSeq", "20002");
        intent.putExtra("fastShop", "fastShop");
        FastShoppingGoodsDeatilsActivity activity = Robolectric.buildActivity(FastShoppingGoodsDeatilsActivity.class, intent).setup().get();
        waitForText(activity, "矿泉水 550ml");
        TextView count = activity.findViewById(R.id.tv_shopping_cart_number);
        waitFor(() -> "2".equals(count.getText().toString()));

        click(activity.findViewById(R.id.btn_shop_details_join_shopping_cart));
        // Adding is asynchronous: the server line is polled until it reads 1, then the badge until
        // it reads 3.
        waitFor(() -> inCart(20002, "g30003") == 1);
        waitFor(() -> "3".equals(count.getText().toString()));
    }

    /** The shop page follows the shop on the server and opens navigation to the shop's position. */
    @Test
    public void shopPageFollowsAndNavigates() throws Exception {
        loggedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FastShoppingShopDetailsActivity.class);
        intent.putExtra("seq", 20002);
        FastShoppingShopDetailsActivity activity = Robolectric.buildActivity(FastShoppingShopDetailsActivity.class, intent).setup().get();
        waitForText(activity, "邻家便利店");

        // The follow lands in the server's attentions map keyed by user; the user's set is null
        // before any follow, hence the null check.
        click(activity.findViewById(R.id.iv_fast_shop_collect));
        waitFor(() -> {
            Set<Integer> followed = FastShopBrowseRoutes.attentions(state).get(USER);
            return followed != null && followed.contains(20002);
        });

        click(activity.findViewById(R.id.tv_fast_shop_navigation));
        Intent navi = shadowOf(activity).getNextStartedActivity();
        assertEquals(NaviActivity.class.getName(), navi.getComponent().getClassName());
        // The navigation extras carry the shop's latitude and longitude, each compared within
        // 1e-6.
        assertEquals(22.822, navi.getDoubleExtra("endLat", 0), 1e-6);
        assertEquals(108.352, navi.getDoubleExtra("endLon", 0), 1e-6);
    }
}
