/*
 * Robolectric tests of the fast-shop index activity's "my" tab, the screens it opens, and the
 * merchant back-office web activity. Each test calls loggedIn() first and builds its activities
 * with Robolectric. It seeds server data by writing into the shared state under its lock, then
 * reads what an activity started from the activity's shadow. The my-page test clicks the tab's
 * list rows in order and checks each started activity. The second test checks favourites,
 * evaluations and a dial intent, and the third checks the URL the WebView loads with and without a
 * pushed order's extras.
 */
package com.solrorel.shq.fastshop.order;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ListView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.server.FastShopBrowseRoutes;
import com.solrorel.shq.ui.activity.fastShopping.FastShopAddressManagerActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopCustomerServiceActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopHelpCenterActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopIndexActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopMyCollectionActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopMyEvaluatesActivity;
import com.solrorel.shq.ui.activity.fastShopping.WebFastShoppingShoppingBackgroundActivity;
import com.solrorel.shq.ui.activity.my.MeaagePushActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The fast-shop "my" page and the screens it opens; the merchant back-office web page. */
@RunWith(RobolectricTestRunner.class)
public class FastShopMyPageTest extends FastShopOrderTestBase {

    @Test
    public void myPageOpensAddressesFavouritesEvaluationsServiceHelpAndMessages() throws Exception {
        loggedIn();
        FastShopIndexActivity activity = Robolectric.buildActivity(FastShopIndexActivity.class).setup().get();
        // Tab index 3 is the tab whose fragment is looked up under the tag "我的". Idling the main
        // looper lets the tab switch commit that fragment before findFragmentByTag runs.
        activity.mIndexTabHost.setCurrentTab(3);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment my = activity.getSupportFragmentManager().findFragmentByTag("我的");
        // Waiting for the masked phone text means the page has been filled from the server before
        // any row is clicked.
        waitForText(activity, "Tel:1380***8000");
        ListView items = my.getView().findViewById(R.id.lv_item);
        // The order is binding: entry i must be the activity that list row i starts, so rows 0 to
        // 4 map to addresses, favourites, evaluations, customer service and help center.
        Class<?>[] opened = {FastShopAddressManagerActivity.class, FastShopMyCollectionActivity.class,
                FastShopMyEvaluatesActivity.class, FastShopCustomerServiceActivity.class, FastShopHelpCenterActivity.class};
        for (int i = 0; i < opened.length; i++) {
            // No row view is passed, and position and id are both i.
            items.performItemClick(null, i, i);
            // nextStarted consumes intents from the shadow's queue and skips any that have no
            // component.
            assertEquals(opened[i].getName(), nextStarted(activity).getComponent().getClassName());
        }
        click(my.getView().findViewById(R.id.iv_message));
        // The message icon sits outside the list and starts the push-message activity.
        assertEquals(MeaagePushActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void favouritesEvaluationsAndServicePhonesShow() throws Exception {
        loggedIn();
        // The shared state is only changed under its lock, as the base class does. Shops 20001 and
        // 20003 become the user's favourites, kept in insertion order by the LinkedHashSet.
        synchronized (state) {
            FastShopBrowseRoutes.attentions(state).put(USER, new LinkedHashSet<>(java.util.Arrays.asList(20001, 20003)));
        }
        FastShopMyCollectionActivity favourites = Robolectric.buildActivity(FastShopMyCollectionActivity.class).setup().get();
        // Both favourited shops must appear by name for the list to count as loaded.
        waitForText(favourites, "鲜果时光");
        waitForText(favourites, "老友粉店");

        FastShopMyEvaluatesActivity evaluations = Robolectric.buildActivity(FastShopMyEvaluatesActivity.class).setup().get();
        RecyclerView list = evaluations.findViewById(R.id.ex_expListView);
        // The list is scrolled to the text because rows off screen have no bound views to search.
        scrollToText(evaluations, list, "桔子很甜，配送很快");
        assertEquals(2, ((BaseRecyclerAdapter<?>) list.getAdapter()).getItems().size());   // the user's own two only

        FastShopCustomerServiceActivity service = Robolectric.buildActivity(FastShopCustomerServiceActivity.class).setup().get();
        // The dial intent must carry the dashed form of the number, not the plain digits shown on
        // screen.
        click(waitForText(service, "4000000001"));
        Intent dial = shadowOf(service).getNextStartedActivity();
        // ACTION_DIAL only opens the dialler, so no CALL_PHONE permission request is involved
        // here.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0001", dial.getDataString());
    }

    /** The back office opens the choose-shop page, or the order-waiting page of a pushed order. */
    @Test
    public void backOfficeLoadsTheMerchantPages() throws Exception {
        loggedIn();
        WebFastShoppingShoppingBackgroundActivity shops = Robolectric.buildActivity(WebFastShoppingShoppingBackgroundActivity.class).setup().get();
        // The WebView's shadow records the URL last passed to loadUrl.
        String url = shadowOf((WebView) shops.findViewById(R.id.amusement_web_view)).getLastLoadedUrl();
        // Without extras the choose-shop page is loaded with userName as its only query parameter,
        // and the comparison is exact.
        assertEquals("http://shop.example:92/localQuickPurchase/app/html/personalcenter/chooseShop.jsp?userName=" + USER, url);

        // Both extras are strings, including the status.
        Intent pushed = new Intent(RuntimeEnvironment.getApplication(), WebFastShoppingShoppingBackgroundActivity.class)
                .putExtra("status", "1").putExtra("orderId", "FS2019060100002");
        WebFastShoppingShoppingBackgroundActivity order = Robolectric.buildActivity(WebFastShoppingShoppingBackgroundActivity.class, pushed).setup().get();
        url = shadowOf((WebView) order.findViewById(R.id.amusement_web_view)).getLastLoadedUrl();
        // Only a prefix is compared, so more parameters may follow. orderId, status and userName
        // must appear in exactly this order.
        assertTrue(url, url.startsWith("http://shop.example:92/localQuickPurchase/app/html/orderManage/waitFor.jsp?orderId=FS2019060100002&status=1&userName=" + USER));
    }

    /**
     * Returns the next started intent that names a component, or null once the queue is empty.
     * Each call removes what it reads, so two calls return two different starts.
     */
    private static Intent nextStarted(FastShopIndexActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }
}
