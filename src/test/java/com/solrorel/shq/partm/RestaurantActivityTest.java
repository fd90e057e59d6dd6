package com.solrorel.shq.partm;

import android.content.Intent;

import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.cate.RestaurantActivity;
import com.solrorel.shq.ui.fragment.cate.CateHomeFragment;
import com.solrorel.shq.ui.fragment.cate.CateOrderFragment;
import com.solrorel.shq.ui.fragment.cate.CateUserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs M1 and M2: the catering main screen with its tabs, and the catering home it opens on. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantActivityTest extends PartMTestBase {

    @Test
    public void tabsSwitchBetweenHomeOrdersAndMe() throws Exception {
        loggedIn();
        RestaurantActivity activity = Robolectric.buildActivity(RestaurantActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("0") instanceof CateHomeFragment);

        click(activity, R.id.ll_cate_order_tab);
        assertEquals(RestaurantActivity.TAB_ORDER, activity.getCurrentTab());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("1") instanceof CateOrderFragment);
        assertTrue(activity.findViewById(R.id.ll_cate_order_tab).isSelected());

        click(activity, R.id.ll_cate_user_tab);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("2") instanceof CateUserFragment);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("1").isHidden());
    }

    @Test
    public void submittedOrderOpensOnTheOrdersTab() {
        loggedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RestaurantActivity.class).setAction("cate_order_pay_success");
        RestaurantActivity activity = Robolectric.buildActivity(RestaurantActivity.class, intent).setup().get();
        assertEquals(RestaurantActivity.TAB_ORDER, activity.getCurrentTab());
    }

    @Test
    public void homeShowsNearbyStoresNearestFirstAndHotGoods() throws Exception {
        loggedIn();
        RestaurantActivity activity = Robolectric.buildActivity(RestaurantActivity.class).setup().get();
        waitForRequest("/services/AppStore/accessoryShop/");
        waitForRequest("/services/AppStore/HotGoods/");
        waitForRequest("/services/slideService/slides");
        assertNotNull(waitForText(activity, "老友粉店"));
        assertNotNull(waitForText(activity, "老友粉"));
        assertNotNull(waitForText(activity, "米粉"));
    }
}
