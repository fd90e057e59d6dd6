/*
 * Tests the shipping-address screens against a fake server that keeps addresses per user seq in
 * `MyRoutes.addresses(state)`. Adding an address starts `BaiduLocationActivity` for a result; the
 * test runs that activity itself, taps the first nearby place, and feeds its result intent back to
 * the add screen before saving. The list test seeds two addresses, makes the second one the
 * default, then deletes the first. Because the seeded list object is the server's own storage, its
 * changes are asserted on directly.
 */
package com.solrorel.shq.my;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.solrorel.shq.R;
import com.solrorel.shq.server.MyRoutes;
import com.solrorel.shq.ui.activity.map.BaiduLocationActivity;
import com.solrorel.shq.ui.activity.setting.SettingAddAddressActivity;
import com.solrorel.shq.ui.activity.setting.SettingAddressListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shipping addresses — add one located on the map, list them, choose the default, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends MyTestBase {

    @Test
    public void addressLocatedOnTheMapIsAdded() throws Exception {
        loggedIn();
        SettingAddAddressActivity add = Robolectric.buildActivity(SettingAddAddressActivity.class).setup().get();
        click(add, R.id.rl_location);
        // The pick intent is used twice: to build the map activity and, below, to hand its result
        // back to the add screen.
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(BaiduLocationActivity.class.getName(), pick.intent.getComponent().getClassName());

        BaiduLocationActivity map = Robolectric.buildActivity(BaiduLocationActivity.class, pick.intent).setup().get();
        ListView places = (ListView) map.findViewById(R.id.lv_location_pois);
        // Nearby places load asynchronously, so the tap waits until the list has at least one
        // entry.
        waitFor(() -> places.getAdapter().getCount() > 0);
        // Tapping the first place makes the map finish with `RESULT_OK` and the place extras.
        places.performItemClick(null, 0, 0);
        waitFor(map::isFinishing);
        Intent place = shadowOf(map).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        // Robolectric does not return results between separately built activities, so the map's
        // result is passed on by hand.
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, place);

        type(add, R.id.et_setting_consignee, "张三");
        type(add, R.id.et_setting_phone, MOBILE);
        click(add, R.id.tv_save);
        waitForRequest("/rest/user/AdressChange.json");
        List<JsonObject> saved = MyRoutes.addresses(state).get(10001);
        assertEquals(1, saved.size());
        // The stored detail is the brief address followed by the detailed one, with no separator;
        // for example "A" and "B" give "AB". The city is copied as is, and the new address is
        // saved with `yn` "1".
        assertEquals(place.getStringExtra("briefAddress") + place.getStringExtra("detailedAddress"), saved.get(0).get("adressdetail").getAsString());
        assertEquals(place.getStringExtra("city"), saved.get(0).get("city").getAsString());
        assertEquals("1", saved.get(0).get("yn").getAsString());
        assertEquals("添加成功", latestToast());
    }

    @Test
    public void addressWithoutPlaceIsRefused() throws Exception {
        loggedIn();
        SettingAddAddressActivity add = Robolectric.buildActivity(SettingAddAddressActivity.class).setup().get();
        type(add, R.id.et_setting_consignee, "张三");
        // No place has been chosen, so the save is refused on the device and `AdressChange` is
        // never requested.
        click(add, R.id.tv_save);
        assertEquals("请先去选择地址", latestToast());
        assertFalse(server.requests().toString().contains("AdressChange"));
    }

    @Test
    public void defaultAddressIsChosenAndAnotherDeleted() throws Exception {
        loggedIn();
        List<JsonObject> list = new ArrayList<>();
        list.add(address(1, "民族大道1号", "1"));
        list.add(address(2, "东葛路8号", "0"));
        // Seeded under seq 10001, the same key the add test reads its saved address from.
        MyRoutes.addresses(state).put(10001, list);
        // Set to 2, the highest id seeded.
        state.setNumber("b.nextAddressId", 2);

        SettingAddressListActivity activity = Robolectric.buildActivity(SettingAddressListActivity.class).setup().get();
        waitForRequest("/rest/user/AdressManger.json");
        ListView listView = (ListView) activity.findViewById(R.id.lv_addressList);
        // `populateItems` lays out the rows so `getChildAt` can return them; it is called again
        // before the delete because the list reloads after the default changes.
        shadowOf(listView).populateItems();
        assertEquals(2, listView.getAdapter().getCount());

        // The second row, the one that is not yet the default, is chosen as default.
        click(listView.getChildAt(1).findViewById(R.id.ll_selectAddress));
        waitForRequest("/rest/user/shezhiAdress.json");
        // No log line may contain the user's seq in the "SEQ=10001" form.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("SEQ=10001"));
        }
        // The default flag has moved from id 1 to id 2 in the same list objects the server stores.
        assertEquals("1", list.get(1).get("yn").getAsString());
        assertEquals("0", list.get(0).get("yn").getAsString());

        shadowOf(listView).populateItems();
        click(listView.getChildAt(0).findViewById(R.id.ll_delete));
        // The dialog's `android.R.id.button2` is the button that confirms the delete here.
        clickInDialog(android.R.id.button2);
        waitForRequest("/rest/user/delAdress.json");
        assertEquals(1, list.size());
        assertTrue(latestToast().contains("删除地址成功"));
    }

    /**
     * Builds a stored address owned by seq 10001, where `yn` "1" marks the default.
     */
    private static JsonObject address(int id, String detail, String yn) {
        JsonObject address = new JsonObject();
        address.addProperty("id", id);
        address.addProperty("seq", 10001);
        address.addProperty("username", "张三");
        address.addProperty("phone", MOBILE);
        address.addProperty("adressdetail", detail);
        address.addProperty("yn", yn);
        return address;
    }
}
