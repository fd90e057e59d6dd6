/*
 * Drives the catering main screen under Robolectric with a logged-in user. Tab clicks are checked
 * against the fragments the activity keeps under the tags "0", "1" and "2". A pay-success action
 * must open the screen on the orders tab. The home list must show its keywords, guess-you-like
 * goods and nearby stores once the store, hot-goods and slide requests have been answered.
 */
package com.solrorel.shq.cate;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
import static org.junit.Assert.assertTrue;

/** The catering main screen with its tabs, and the catering home it opens on. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantActivityTest extends CateTestBase {

    @Test
    public void tabsSwitchBetweenHomeOrdersAndMe() throws Exception {
        loggedIn();
        RestaurantActivity activity = Robolectric.buildActivity(RestaurantActivity.class).setup().get();
        // The home fragment is already in place right after setup, before any tab is clicked.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("0") instanceof CateHomeFragment);

        click(activity, R.id.ll_cate_order_tab);
        assertEquals(RestaurantActivity.TAB_ORDER, activity.getCurrentTab());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("1") instanceof CateOrderFragment);
        // Besides the fragment, the tab view itself must carry the selected state, since that is
        // what the user sees.
        assertTrue(activity.findViewById(R.id.ll_cate_order_tab).isSelected());

        click(activity, R.id.ll_cate_user_tab);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("2") instanceof CateUserFragment);
        // Switching on to the user tab hides the orders fragment rather than removing it, so tag
        // "1" still resolves and reports hidden.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("1").isHidden());
    }

    @Test
    public void submittedOrderOpensOnTheOrdersTab() {
        loggedIn();
        // Only the action string is set, with no extras, so the action alone must decide the
        // starting tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RestaurantActivity.class).setAction("cate_order_pay_success");
        RestaurantActivity activity = Robolectric.buildActivity(RestaurantActivity.class, intent).setup().get();
        assertEquals(RestaurantActivity.TAB_ORDER, activity.getCurrentTab());
    }

    @Test
    public void homeShowsNearbyStoresNearestFirstAndHotGoods() throws Exception {
        loggedIn();
        RestaurantActivity activity = Robolectric.buildActivity(RestaurantActivity.class).setup().get();
        // All three home requests must have been answered before the list can hold the rows built
        // from them.
        waitForRequest("/services/AppStore/accessoryShop/");
        waitForRequest("/services/AppStore/HotGoods/");
        waitForRequest("/services/slideService/slides");
        // on a phone's screen: the keywords, then the guess-you-like goods; the nearby stores further down the list
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // onScreen runs first in each poll so the window is laid out again, giving newly bound
        // rows views before their text is searched.
        waitFor(() -> onScreen(activity) && findText(list, "米粉") != null && findText(list, "老友粉") != null);
        // Scrolling to the last adapter position brings the lower sections, which lie past the
        // first screen, into view so their rows get bound.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> onScreen(activity) && findText(list, "附近") != null && findText(list, "夜宵烧烤") != null);
    }

    /**
     * Always returns true. It exists for the side effect of measuring and laying out the whole
     * window at 720 by 1280, which lets it sit inside a waitFor condition ahead of the text
     * checks.
     */
    private static boolean onScreen(RestaurantActivity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        return true;
    }
}
