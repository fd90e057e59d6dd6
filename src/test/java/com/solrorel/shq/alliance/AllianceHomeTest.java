/*
 * Drives the alliance HomeMainActivity under Robolectric against the server routes of the test
 * base. Each test saves a login with loggedIn before building the home, so the home reads the
 * saved login bean. It then waits for the home's requests and checks the home fragment's view: the
 * district heading, which shops are listed, the unpaid-order tip and the latest dialog.
 * grantLocation allows location before every test; the denied case revokes it and answers the
 * activity's permission request itself. Choosing a district goes through ChooseAdressActivity,
 * whose result is fed back into the home.
 */
package com.solrorel.shq.alliance;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.view.activity.ChooseAdressActivity;
import com.solrorel.shq.baiye.view.activity.HomeMainActivity;
import com.solrorel.shq.baiye.view.fragment.home.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The alliance home (shops of the located or chosen area, pending-payment tip, VIP expiry warning). */
@RunWith(RobolectricTestRunner.class)
public class AllianceHomeTest extends AllianceTestBase {

    /**
     * Runs before each test, so the home starts with location allowed unless a test denies it
     * again.
     */
    @Before
    public void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Builds the home through create, start and resume with setup, then waits for the index
     * request so that callers see the shops loaded; a login must be saved before this call.
     */
    private HomeMainActivity openHome() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeMainActivity.class);
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class, intent).setup().get();
        waitForRequest("/api/index/index");
        return home;
    }

    private static View homeView(HomeMainActivity home) {
        // The cast holds because the home tab of the navigation fragment holds a HomeFragment; its
        // view is the one the shop list and tip live in.
        return ((HomeFragment) home.navigationHomeFragment.ngHome.getmFragment()).getView();
    }

    @Test
    public void homeShowsShopsOfTheAreaWithPaymentTipAndExpiryWarning() throws Exception {
        loggedIn(OWNER, OWNER_PASSWORD);
        HomeMainActivity home = openHome();
        // The expiry message and the payment status are requested after the index; waiting on both
        // lets the dialog and tip checks see their replies.
        waitForRequest("/api/order/getEndTimeMsg");
        waitForRequest("/api/order/isPayStatus");

        // the device is located in Guangzhou Tianhe (the location stand-in's place book)
        View view = homeView(home);
        assertEquals("天河区", text(view, R.id.head_province));
        assertNotNull(findShown(view, "天河影城"));
        // The owner's own fruit shop lies outside the located district, so it must not be listed
        // here; it shows up only when location is denied.
        assertNull(findShown(view, "惠盟鲜果店"));
        assertEquals(View.VISIBLE, view.findViewById(R.id.order_tip_ll).getVisibility());
        // The owner's card ends in 25 days, and the home shows the expiry warning as a dialog
        // whose message contains the word for expiry.
        Dialog expiry = ShadowDialog.getLatestDialog();
        assertTrue(text(expiry.findViewById(R.id.tv_msg).getRootView(), R.id.tv_msg).contains("到期"));
    }

    @Test
    public void memberWithoutPendingOrderOrNearExpirySeesNeither() throws Exception {
        loggedIn(VIP, VIP_PASSWORD);
        HomeMainActivity home = openHome();
        // Only the payment-status request is awaited; once it is handled, the tip must stay gone
        // and no dialog may have been shown.
        waitForRequest("/api/order/isPayStatus");

        assertEquals(View.GONE, homeView(home).findViewById(R.id.order_tip_ll).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void choosingAnotherDistrictReloadsItsShops() throws Exception {
        loggedIn(OWNER, OWNER_PASSWORD);
        HomeMainActivity home = openHome();
        click(homeView(home).findViewById(R.id.head_province));
        // Tapping the heading starts the chooser for a result; the same intent is used below to
        // build the chooser and to hand its result back to the home.
        Intent choose = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(ChooseAdressActivity.class.getName(), choose.getComponent().getClassName());

        ChooseAdressActivity chooser = Robolectric.buildActivity(ChooseAdressActivity.class, choose).setup().get();
        RecyclerView list = chooser.findViewById(R.id.recyclerView);
        // Province, city and district are picked in that order; each tap refills the same list
        // with the next level, which is why pick waits for each name to appear.
        pick(chooser, list, "广西壮族自治区");
        pick(chooser, list, "南宁市");
        pick(chooser, list, "兴宁区");
        assertTrue(chooser.isFinishing());
        Intent result = shadowOf(chooser).getResultIntent();
        assertEquals("兴宁区", result.getStringExtra("district"));

        // Delivering the chooser's result makes the home reload, so the index route is requested a
        // second time, hence the count 2.
        shadowOf(home).receiveResult(choose, Activity.RESULT_OK, result);
        waitForRequest("/api/index/index", 2);
        View view = homeView(home);
        assertNotNull(findShown(view, "兴宁茶餐厅"));
        assertNull(findShown(view, "天河影城"));
        assertEquals("兴宁区", text(view, R.id.head_province));
    }

    @Test
    public void deniedLocationStillLoadsTheShops() throws Exception {
        // Overrides the grant made by grantLocation for this test only.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        loggedIn(OWNER, OWNER_PASSWORD);
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeMainActivity.class)).setup().get();
        // Answers the home's own permission request with a denial, as a user would, so the
        // refused-location path runs; the shops still load and the owner's shop is listed.
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        waitForRequest("/api/index/index");
        assertNotNull(findShown(homeView(home), "惠盟鲜果店"));
    }

    /**
     * Lays the list out on every poll, because a RecyclerView creates its rows only during layout.
     * Once the name shows, it climbs from the text view to the row that is a direct child of the
     * list and clicks that row rather than the inner text.
     */
    private void pick(Activity activity, RecyclerView list, String name) throws Exception {
        waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return findText(list, name) != null;
        });
        View row = findText(list, name);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        click(row);
    }
}
