/*
 * Walks the department store's address flow in one test, checking each step against the address
 * list the server keeps for the user. The add screen's map pick is answered directly with
 * receiveResult instead of running the map screen. The manager screen then lists the addresses,
 * makes one the default, edits it twice and deletes one. Each save is awaited through the edit
 * screen finishing, and each list change through the server's list reaching the expected state.
 */
package com.solrorel.shq.departmentstore;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrorel.shq.R;
import com.solrorel.shq.server.FastShopOrderRoutes;
import com.solrorel.shq.ui.activity.departmentstore.DepartmentstoreAddOrEditAddressActivity;
import com.solrorel.shq.ui.activity.departmentstore.DepartmentstoreAddressManagerActivity;
import com.solrorel.shq.ui.activity.map.SearchPoiAndRecordsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Addresses — add with a district picked on the map, list, make default, delete. */
@RunWith(RobolectricTestRunner.class)
public class DepartmentStoreAddressTest extends DepartmentStoreTestBase {

    /** A new address keeps the picked district; it becomes the default; the old one is deleted. */
    @Test
    public void addressIsAddedMadeDefaultAndTheOldOneDeleted() throws Exception {
        loggedIn();
        // The add screen gets only the type extra. The later edit screens are built from the
        // intents the manager screen itself starts.
        DepartmentstoreAddOrEditAddressActivity add = Robolectric.buildActivity(DepartmentstoreAddOrEditAddressActivity.class,
                new Intent().putExtra("type", 0)).setup().get();
        click(add.findViewById(R.id.tv_select_city));
        Intent pick = shadowOf(add).getNextStartedActivity();
        assertEquals(SearchPoiAndRecordsActivity.class.getName(), pick.getComponent().getClassName());
        // The extras stand for what the map screen returns: street, city, district and
        // coordinates.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("address", "朝阳路8号")
                .putExtra("city", "南宁市").putExtra("district", "兴宁区").putExtra("latitude", 22.82).putExtra("longitude", 108.32));
        // The field shows city and district joined, here "南宁市" followed by "兴宁区".
        assertEquals("南宁市兴宁区", ((TextView) add.findViewById(R.id.tv_select_city)).getText().toString());
        ((EditText) add.findViewById(R.id.et_details_address)).setText("朝阳路8号2栋");
        ((EditText) add.findViewById(R.id.et_goods_receipt_name)).setText("李四");
        ((EditText) add.findViewById(R.id.et_goods_receipt_phone)).setText("13900000002");
        click(add.findViewById(R.id.rb_woman));
        click(add.findViewById(R.id.btn_save_address));
        waitFor(() -> add.isFinishing());
        List<JsonObject> own = FastShopOrderRoutes.addresses(state).get(USER);
        // The user already had one address, so the list grows to two and the new one is at index
        // 1.
        assertEquals(2, own.size());
        assertEquals("兴宁区", own.get(1).get("tipDistrict").getAsString());
        // The rb_woman choice is stored as the text "女士", not as a flag.
        assertEquals("女士", own.get(1).get("shippingSex").getAsString());

        DepartmentstoreAddressManagerActivity manager = Robolectric.buildActivity(DepartmentstoreAddressManagerActivity.class).setup().get();
        ListView list = manager.findViewById(R.id.lv_address_management);
        // The list loads asynchronously, so the wait needs both an adapter and the full count of
        // two.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // getView(1, null, list) builds a fresh row for position 1 instead of taking a laid-out
        // child; its default control is clicked.
        click(list.getAdapter().getView(1, null, list).findViewById(R.id.ll_defaddress));
        // Making it the default also moves the new address to index 0 of the server's list, where
        // later steps read it.
        waitFor(() -> own.get(0).get("shippingName").getAsString().equals("李四") && own.get(0).get("bDefault").getAsBoolean());

        // editing only the name keeps the stored district and street
        click(list.getAdapter().getView(1, null, list).findViewById(R.id.rl_edit_address));
        // The edit screen is built from the intent the manager screen started, so it gets whatever
        // extras that screen passes.
        DepartmentstoreAddOrEditAddressActivity edit = Robolectric.buildActivity(DepartmentstoreAddOrEditAddressActivity.class,
                shadowOf(manager).getNextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.et_goods_receipt_name)).setText("李小四");
        click(edit.findViewById(R.id.btn_save_address));
        waitFor(() -> edit.isFinishing());
        // Only the name was changed; the district and street stored from the earlier map pick must
        // survive the save.
        assertEquals("李小四", own.get(0).get("shippingName").getAsString());
        assertEquals("兴宁区", own.get(0).get("tipDistrict").getAsString());
        assertEquals("朝阳路8号", own.get(0).get("tipAddress").getAsString());
        // a place picked in another city changes the city as well
        click(list.getAdapter().getView(1, null, list).findViewById(R.id.rl_edit_address));
        DepartmentstoreAddOrEditAddressActivity moved = Robolectric.buildActivity(DepartmentstoreAddOrEditAddressActivity.class,
                shadowOf(manager).getNextStartedActivity()).setup().get();
        // A new map pick in another city is answered the same way as in the add step.
        click(moved.findViewById(R.id.tv_select_city));
        shadowOf(moved).receiveResult(shadowOf(moved).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("address", "解放路1号")
                .putExtra("city", "柳州市").putExtra("district", "城中区").putExtra("latitude", 24.32).putExtra("longitude", 109.41));
        click(moved.findViewById(R.id.btn_save_address));
        waitFor(() -> moved.isFinishing());
        // The city comes from the picked place, so it changes along with the district and street.
        assertEquals("柳州市", own.get(0).get("tipCity").getAsString());

        click(list.getAdapter().getView(0, null, list).findViewById(R.id.rl_delete_address));
        // The delete asks for confirmation; the dialog is dismissed with the button labelled "确定".
        clickText(manager, "确定");
        // The list is fetched again rather than read from own, and the wait ends once one address
        // is left.
        waitFor(() -> FastShopOrderRoutes.addresses(state).get(USER).size() == 1);
        assertEquals("李四", FastShopOrderRoutes.addresses(state).get(USER).get(0).get("shippingName").getAsString());
    }
}
