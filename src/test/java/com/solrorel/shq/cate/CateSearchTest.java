/*
 * Checks the two ways the catering home reaches a store: the dish search and the category tiles.
 * The dish search needs a saved location first. It lists the nearby store, and a tap on a dish row
 * must start the dish page with that dish's goodsId. A category tile opens the store list for its
 * category, which must leave out stores of other categories.
 */
package com.solrorel.shq.cate;

import android.content.Intent;
import android.widget.EditText;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.map.LocationData;
import com.solrorel.shq.ui.activity.cate.CateShopsDetailsActivity;
import com.solrorel.shq.ui.activity.cate.RestaurantActivity;
import com.solrorel.shq.ui.activity.search.SearchClassActivity;
import com.solrorel.shq.ui.activity.search.SeatchGoodsOrShopsListActivity;
import com.solrorel.shq.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The catering home's ways to a store: the dish search and the category tiles. */
@RunWith(RobolectricTestRunner.class)
public class CateSearchTest extends CateTestBase {

    @Test
    public void dishSearchListsItsNearbyStoreAndOpensTheDish() throws Exception {
        loggedIn();
        LocationData here = new LocationData();           // the device's default fix (东圃), as the life circle saves it
        here.setLatitude(23.1361);
        here.setLongitude(113.4356);
        // The search reads the saved location, so it is stored before the search screen starts.
        SharedPreferencesHelper.save(RuntimeEnvironment.getApplication(), here);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchClassActivity.class)
                .putExtra(SeatchGoodsOrShopsListActivity.TYPE, SeatchGoodsOrShopsListActivity.CATE);
        SearchClassActivity search = Robolectric.buildActivity(SearchClassActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.edt_search_info)).setText("米粉");
        // The search button starts the result list, built here from that intent. Its start sends
        // the store-and-goods search.
        click(search, R.id.tv_title_search);
        SeatchGoodsOrShopsListActivity list = Robolectric.buildActivity(SeatchGoodsOrShopsListActivity.class, nextStarted(search)).setup().get();
        waitForRequest("/services/search/storeAndGoodsMessage/");
        assertNotNull(waitForText(list, "东圃肠粉店"));
        android.view.View name = waitForText(list, "桂林米粉");  // a finger on the dish's name, as item: taps a row
        android.view.View rows = list.findViewById(R.id.recyclerview);
        // The name's offset inside the list is found from the two window positions, plus 1 pixel,
        // so the touch lands inside the row under the name.
        int[] at = new int[2], in = new int[2];
        name.getLocationInWindow(at);
        rows.getLocationInWindow(in);
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            rows.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at[0] - in[0] + 1, at[1] - in[1] + 1, 0));
        }
        // Idling the main looper runs the click the list posted, so the started intent is present
        // when read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent dish = shadowOf(list).getNextStartedActivity();
        assertEquals(CateShopsDetailsActivity.class.getName(), dish.getComponent().getClassName());
        assertEquals("G411", dish.getStringExtra("goodsId"));
    }

    @Test
    public void categoryTileListsItsStores() throws Exception {
        loggedIn();
        RestaurantActivity home = Robolectric.buildActivity(RestaurantActivity.class).setup().get();
        // The food tile starts the list for its category. Its first page must hold the two noodle
        // stores and not 街角甜品.
        click(waitForView(home, R.id.ll_cate_home_food));
        SeatchGoodsOrShopsListActivity list = Robolectric.buildActivity(SeatchGoodsOrShopsListActivity.class, nextStarted(home)).setup().get();
        waitForRequest("/services/wapListStore/get/1/");
        assertNotNull(waitForText(list, "东圃肠粉店"));
        assertNotNull(waitForText(list, "老友粉店"));
        assertNull(findText(list, "街角甜品"));
    }
}
