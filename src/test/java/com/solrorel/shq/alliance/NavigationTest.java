/*
 * Covers two map flows, with location permission granted before each test. In the first, a shop's
 * web page passes coordinates through its JavaScript bridge. That opens a navigation screen, which
 * fills walking and driving times and preselects one mode. In the second, the merchant information
 * screen opens a map screen for a result, and the test picks a listed place and confirms it. The
 * returned address is then delivered back by hand, and the form fields must show it.
 */
package com.solrorel.shq.alliance;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.map.AddressActivity;
import com.solrorel.shq.baiye.view.activity.MerchantInformationActivity;
import com.solrorel.shq.baiye.view.activity.ShopNavigationActivity;
import com.solrorel.shq.baiye.view.activity.WebBaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Navigate to a merchant (walking and driving routes) and pick a shop address on the map. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest extends AllianceTestBase {

    @Before
    public void grantLocation() {
        // Granting on the application's shadow lets the location code run without a permission
        // prompt that nothing in a test could answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void shopPageNavigatesWithWalkingAndDrivingTimes() throws Exception {
        loggedIn(OWNER, OWNER_PASSWORD);
        // Action 10 with id 704 makes the page load the shop details for merchant 704, as the URL
        // check below confirms.
        WebBaseActivity shop = Robolectric.buildActivity(WebBaseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebBaseActivity.class).putExtra("action", 10).putExtra("id", 704)).setup().get();
        WebView web = shop.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://h5.app.example/#/shopDetails?platform=android&id=704"));
        // The test fetches the object the page registered under "action" and calls mapLngLat by
        // reflection, passing a JSON string with lng and lat, the same way page script would.
        Object bridge = shadowOf(web).getJavascriptInterface("action");
        bridge.getClass().getMethod("mapLngLat", String.class).invoke(bridge, "{\"lng\":\"113.330\",\"lat\":\"23.135\"}");
        Intent intent = nextStarted(shop);
        assertEquals(ShopNavigationActivity.class.getName(), intent.getComponent().getClassName());

        ShopNavigationActivity nav = Robolectric.buildActivity(ShopNavigationActivity.class, intent).setup().get();
        View root = nav.getWindow().getDecorView();
        // Both times arrive asynchronously. The mode check waits until both texts are non-empty,
        // because the preselection may be made only after both are known.
        waitFor(() -> !text(root, R.id.shop_nvg_wak_time).isEmpty() && !text(root, R.id.shop_nvg_card_time).isEmpty());
        // the device (Guangzhou Dongpu) is kilometres away: driving is the chosen mode
        assertTrue(nav.findViewById(R.id.shop_nvg_card).isSelected());
        // Tapping walking must move the selection, so exactly one mode stays selected.
        click(nav.findViewById(R.id.shop_nvg_wak));
        assertTrue(nav.findViewById(R.id.shop_nvg_wak).isSelected());
        assertFalse(nav.findViewById(R.id.shop_nvg_card).isSelected());
    }

    @Test
    public void shopAddressIsPickedOnTheMap() throws Exception {
        loggedIn(OWNER, OWNER_PASSWORD);
        MerchantInformationActivity info = Robolectric.buildActivity(MerchantInformationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MerchantInformationActivity.class).putExtra("data", 704)).setup().get();
        waitForRequest("/api/merchant/queryModify");
        click(info.findViewById(R.id.shop_provice));
        // The province field starts the map for a result. The pending request is read from the
        // activity's shadow so it can be answered later.
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(AddressActivity.class.getName(), pick.intent.getComponent().getClassName());

        AddressActivity map = Robolectric.buildActivity(AddressActivity.class, pick.intent).setup().get();
        RecyclerView list = map.findViewById(R.id.address_recyclerview);
        // The place list is filled asynchronously, so the test waits until the named place is
        // shown.
        waitFor(() -> findShown(list, "天河体育中心") != null);
        View row = findShown(list, "天河体育中心");
        // The match is a text inside a row. Walking up the parents until the direct child of the
        // RecyclerView gives the row itself, whose click the list handles.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row);
        // OK opens a confirm dialog. Its qure button finishes the map with a result intent
        // carrying the district.
        click(map.findViewById(R.id.tv_basetitle_ok));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.qure));
        assertTrue(map.isFinishing());
        Intent result = shadowOf(map).getResultIntent();
        assertEquals("天河区", result.getStringExtra("district"));

        // The two activities were built separately, so the result is handed back by hand. The form
        // must then show province, city and district joined by spaces, plus the street in the area
        // field.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, result);
        assertEquals("广东省 广州市 天河区", text(info.getWindow().getDecorView(), R.id.shop_provice));
        assertTrue(text(info.getWindow().getDecorView(), R.id.shop_area).contains("天河路299号"));
    }
}
