/*
 * Saves a LocationData in 南宁市 as the current location, then opens the shop list for shop type 1.
 * It checks that the first nearby shop is listed with the map shown, and that navigating to it
 * starts NaviActivity with that shop's latitude. The route screen must then show a route summary.
 * One test covers the whole path, and the location must be saved before the list activity is
 * built.
 */
package com.solrorel.shq.my;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.map.LocationData;
import com.solrorel.shq.ui.activity.map.NaviActivity;
import com.solrorel.shq.ui.activity.map.ShopListActivity;
import com.solrorel.shq.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Merchants of a category near the location, on the map and in a list, with navigation to one. */
@RunWith(RobolectricTestRunner.class)
public class ShopListTest extends MyTestBase {

    @Test
    public void fruitShopsNearbyAreListedAndNavigatedTo() throws Exception {
        LocationData here = new LocationData();
        here.setLatitude(22.8200);
        here.setLongitude(108.3600);
        here.setProvince("广西壮族自治区");
        here.setCity("南宁市");
        here.setAddrStr("广西壮族自治区南宁市青秀区民族大道");
        // The location is saved before the activity is built. The list request and the location
        // label are expected to use it, and the label must read 南宁市.
        SharedPreferencesHelper.save(RuntimeEnvironment.getApplication(), here);

        Intent start = new Intent(RuntimeEnvironment.getApplication(), ShopListActivity.class)
                .putExtra("listOrSearchType", 1).putExtra("shopType", 1).putExtra("typeName", "水果");
        ShopListActivity activity = Robolectric.buildActivity(ShopListActivity.class, start).setup().get();
        waitForRequest("/rest/shoppera/shopperListBindDLNew.json");
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() >= 1);
        assertEquals("南宁市", text(activity, R.id.tv_location));
        assertTrue(activity.findViewById(R.id.bmapView).isShown());
        // The list is measured and laid out by hand at 720x1280, so position 0 has a bound view
        // holder to inspect.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("鲜果时光", ((android.widget.TextView) row.itemView.findViewById(R.id.tv_shop_name)).getText().toString());

        // The row's map link is clicked before the navigation button. The NaviActivity intent must
        // then carry the end latitude 22.817, compared within 1e-6.
        click(row.itemView.findViewById(R.id.tv_shop_on_map));
        click(activity, R.id.tv_navigation);
        Intent navi = nextStarted(activity);
        assertEquals(NaviActivity.class.getName(), navi.getComponent().getClassName());
        assertEquals(22.817, navi.getDoubleExtra("endLat", 0), 1e-6);

        NaviActivity route = Robolectric.buildActivity(NaviActivity.class, navi).setup().get();
        // The route summary is filled asynchronously. The test polls until it starts with 全程 and
        // then requires a distance in 公里.
        waitFor(() -> text(route, R.id.tv_navi_info).startsWith("全程"));
        assertTrue(text(route, R.id.tv_navi_info).contains("公里"));
    }
}
