/*
 * Checks the upgrade tab: an agreement box gates the upgrade button, and the page opened depends
 * on the account. openUpgradeTab opens the tab, waits for the status request, and drains every
 * intent the home started so far. That way openedUrl reads only the page started by the upgrade
 * button. A member who ticks the box reaches the upgrade information page, while the owner, whose
 * upgrade order is unpaid, reaches the order page.
 */
package com.solrorel.shq.alliance;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.view.activity.HomeMainActivity;
import com.solrorel.shq.baiye.view.activity.WebBaseActivity;
import com.solrorel.shq.baiye.view.fragment.home.UpgradeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Upgrade to operator (agreement, then the pay page; an unpaid upgrade order opens the order page). */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest extends AllianceTestBase {

    /**
     * Set by openUpgradeTab. Both openedUrl and the drain loop read the intents this activity
     * starts.
     */
    private HomeMainActivity home;

    private View openUpgradeTab() throws Exception {
        home = Robolectric.buildActivity(HomeMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeMainActivity.class)).setup().get();
        click(home.navigationHomeFragment.ngUpgrade);
        waitForRequest("/api/agency/statusUpdate");
        // Drains the started intents until nextStarted returns null, so an earlier launch is never
        // taken for the page under test.
        while (nextStarted(home) != null) {
            // drop what the home opened
        }
        return ((UpgradeFragment) home.navigationHomeFragment.ngUpgrade.getmFragment()).getView();
    }

    /**
     * Builds the web activity from the next started intent and returns the URL its WebView loaded.
     */
    private String openedUrl() {
        Intent intent = nextStarted(home);
        WebBaseActivity page = Robolectric.buildActivity(WebBaseActivity.class, intent).setup().get();
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void memberAgreesThenOpensTheUpgradePayPage() throws Exception {
        loggedIn(VIP, VIP_PASSWORD);
        View upgrade = openUpgradeTab();
        assertEquals("当前等级 : 惠盟用户", text(upgrade, R.id.tv_level_name));

        click(upgrade.findViewById(R.id.tv_upgrade));
        // Without the box ticked, tapping upgrade starts nothing.
        assertNull(nextStarted(home));

        click(upgrade.findViewById(R.id.img_choose));
        click(upgrade.findViewById(R.id.tv_upgrade));
        assertEquals("http://h5.app.example/#/upgradeInformation?platform=android", openedUrl());
    }

    @Test
    public void unpaidUpgradeOrderOpensTheOrderPage() throws Exception {
        loggedIn(OWNER, OWNER_PASSWORD);
        View upgrade = openUpgradeTab();
        click(upgrade.findViewById(R.id.img_choose));
        click(upgrade.findViewById(R.id.tv_upgrade));
        assertEquals("http://h5.app.example/#/order?platform=android", openedUrl());
    }
}
