/*
 * Exercises the business tab of the alliance home as the shop owner. openBusinessTab grants camera
 * and storage, builds the home, switches to the business tab, waits for the merchant info, empties
 * the started-activity queue and returns the tab's view; the home is kept in a field so tests can
 * read what it starts next. Each test then follows one entry: editing the shop information through
 * merchant update, turning a scanned card code into a consumption record, and loading the query
 * page in a web view.
 */
package com.solrorel.shq.alliance;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.view.activity.ConsumptiondetailsActivity;
import com.solrorel.shq.baiye.view.activity.HomeMainActivity;
import com.solrorel.shq.baiye.view.activity.ShopMessageManageActivity;
import com.solrorel.shq.baiye.view.activity.WebBaseActivity;
import com.solrorel.shq.baiye.view.fragment.home.BusinessFragment;
import com.solrorel.shq.baiye.widget.LinearLayoutInputView;
import com.solrorel.shq.ui.activity.scan.ScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Merchant management (shop information, scanning a member's card code, query). */
@RunWith(RobolectricTestRunner.class)
public class MerchantManagementTest extends AllianceTestBase {

    /**
     * Set by openBusinessTab; tests read started intents and deliver results through it.
     */
    private HomeMainActivity home;

    private View openBusinessTab() throws Exception {
        // Granted before the home is built, so the permission checks of the tab's entries pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home = Robolectric.buildActivity(HomeMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeMainActivity.class)).setup().get();
        click(home.navigationHomeFragment.ngBusiness);
        waitForRequest("/api/merchant/info");
        while (nextStarted(home) != null) {
            // drop what the home opened
        }
        return ((BusinessFragment) home.navigationHomeFragment.ngBusiness.getmFragment()).getView();
    }

    @Test
    public void ownerEditsTheShopInformation() throws Exception {
        loggedIn(OWNER, OWNER_PASSWORD);
        View business = openBusinessTab();
        assertEquals("惠盟鲜果店", text(business, R.id.business_name));

        click(business.findViewById(R.id.business_rl_message));
        Intent intent = nextStarted(home);
        assertEquals(ShopMessageManageActivity.class.getName(), intent.getComponent().getClassName());
        ShopMessageManageActivity manage = Robolectric.buildActivity(ShopMessageManageActivity.class, intent).setup().get();
        // Second merchant info request; the first came from opening the business tab, and the form
        // is filled from this reply.
        waitForRequest("/api/merchant/info", 2);
        LinearLayoutInputView name = manage.findViewById(R.id.shop_name);
        assertEquals("惠盟鲜果店", name.getEditText());

        name.getEdittextView().setText("惠盟鲜果旗舰店");
        click(manage.findViewById(R.id.button_sumit));
        waitForRequest("/api/merchant/update");
        assertEquals("保存成功", latestToast());
        // Saved on the server under merchant 701, the owner's shop.
        assertEquals("惠盟鲜果旗舰店", model().merchants.get(701).get("name").getAsString());
    }

    @Test
    public void scanningAMembersCardCodeRecordsTheConsumption() throws Exception {
        loggedIn(OWNER, OWNER_PASSWORD);
        View business = openBusinessTab();
        click(business.findViewById(R.id.business_rl_scan));
        // The scan entry starts ScanActivity for a result; its intent is used again to deliver the
        // scanned text.
        ShadowActivity.IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());

        // the code the member's VIP tab shows (VIPFragment.createQRImage)
        String code = "http://by.app.example/api/user/saveAndGetCardUsedLog?userId=502&cardNo=880502&payChannel=1&amount=58&username=李明";
        // Hands the code back as the scan result under the key result; from it the home opens the
        // consumption details.
        shadowOf(home).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", code));
        Intent details = nextStarted(home);
        assertEquals(ConsumptiondetailsActivity.class.getName(), details.getComponent().getClassName());
        ConsumptiondetailsActivity page = Robolectric.buildActivity(ConsumptiondetailsActivity.class, details).setup().get();
        waitForRequest("/api/user/saveAndGetCardUsedLog");
        View root = page.getWindow().getDecorView();
        // The amount 58 from the code is shown with two decimals behind a currency sign and a
        // leading space.
        assertEquals(" ¥ 58.00", text(root, R.id.tv_amount));
        assertEquals("李明", text(root, R.id.tv_user_name));
        // Exactly one card use is recorded, credited to merchant 701, the logged-in owner's shop,
        // which the code itself does not name.
        assertEquals(1, model().cardUses.size());
        assertEquals(701, model().cardUses.get(0).get("merId").getAsInt());
    }

    @Test
    public void operatorOpensTheQueryPage() throws Exception {
        loggedIn(OWNER, OWNER_PASSWORD);
        View business = openBusinessTab();
        // The query entry is visible for this account.
        assertEquals(View.VISIBLE, business.findViewById(R.id.business_rl_query).getVisibility());
        click(business.findViewById(R.id.business_rl_query));
        WebBaseActivity page = Robolectric.buildActivity(WebBaseActivity.class, nextStarted(home)).setup().get();
        // Only the start of the loaded address is checked, so any added query parameters do not
        // matter.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl()
                .startsWith("http://h5.app.example/#/xianShopManage/xianShopManage"));
    }
}
