/*
 * Covers the first-run privacy dialog on `StartupPageActivity` and the bottom bar of
 * `MainActivity`. Agreeing takes ticking `cb_choose` before `tv_agree`; it stores consent in
 * `PolicyDialogBean`, opens `MainActivity`, finishes the startup screen and installs
 * `CrashExceptionHandler`. Disagreeing shows a second dialog from which the privacy-policy text
 * can be opened. The main-screen test waits for the home feed request, then switches tabs through
 * `mNavBar`.
 */
package com.solrorel.shq.main;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.solrorel.shq.CrashExceptionHandler;
import com.solrorel.shq.R;
import com.solrorel.shq.bean.PolicyDialogBean;
import com.solrorel.shq.ui.MainActivity;
import com.solrorel.shq.ui.activity.StartupPageActivity;
import com.solrorel.shq.ui.activity.setting.UserAgreementActivity;
import com.solrorel.shq.ui.fragment.NewTwoShqHomeFragment;
import com.solrorel.shq.ui.fragment.ShqClassFragment;
import com.solrorel.shq.ui.fragment.ShqUserFragment;
import com.solrorel.shq.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Privacy consent; SDK start, crash capture; bottom bar; home feed from the server. */
@RunWith(RobolectricTestRunner.class)
public class StartupAndMainTest extends MainTestBase {

    @Test
    public void agreeingStoresConsentAndOpensMain() {
        // Clearing the default handler first means the final instanceof check passes only if
        // agreeing installs `CrashExceptionHandler`.
        Thread.setDefaultUncaughtExceptionHandler(null);
        StartupPageActivity startup = Robolectric.buildActivity(StartupPageActivity.class).setup().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The box is ticked before agreeing, since agreement is given by the two clicks in this
        // order.
        clickInDialog(R.id.cb_choose);
        clickInDialog(R.id.tv_agree);
        assertEquals(MainActivity.class.getName(), nextStarted(startup).getComponent().getClassName());
        // `isFirst` turning false is the stored consent, so the dialog is not meant to come back
        // on the next start.
        assertFalse(SharedPreferencesHelper.load(startup, PolicyDialogBean.class).isFirst());
        assertTrue(startup.isFinishing());
        // SDKs started on consent: crash capture is installed
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashExceptionHandler);
    }

    @Test
    public void disagreeShowsSecondChanceAndPolicyLinkOpensText() {
        StartupPageActivity startup = Robolectric.buildActivity(StartupPageActivity.class).setup().get();
        clickInDialog(R.id.tv_disagree);
        // The second-chance dialog is told apart by its `tv_system_out` view.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_system_out) != null);
        clickInDialog(R.id.tv_to_policy);
        clickInDialog(R.id.tv_yingshi);
        Intent policy = nextStarted(startup);
        assertEquals(UserAgreementActivity.class.getName(), policy.getComponent().getClassName());
        // The "upgrade" extra carries "privacyPolicy", which tells `UserAgreementActivity` which
        // text to show.
        assertEquals("privacyPolicy", policy.getStringExtra("upgrade"));
    }

    @Test
    public void mainShowsHomeFeedAndSwitchesTabs() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = main.mNavBar.mNavHome.getFragment();
        assertTrue(home instanceof NewTwoShqHomeFragment);
        waitForRequest("/api/lifeHomeModule");
        RecyclerView feed = home.getView().findViewById(R.id.home_recyclerview);
        // The feed fills after the response arrives, so the test waits until the adapter holds the
        // four modules rather than asserting at once.
        waitFor(() -> feed.getAdapter().getItemCount() == 4);

        // Tabs switch both by index through `select` and by view through `doSelect`; afterwards
        // only the Me tab is marked selected.
        main.mNavBar.select(1);
        assertTrue(main.mNavBar.mNavClassify.getFragment() instanceof ShqClassFragment);
        main.mNavBar.doSelect(main.mNavBar.mNavMe);
        assertTrue(main.mNavBar.mNavMe.getFragment() instanceof ShqUserFragment);
        assertTrue(main.mNavBar.mNavMe.isSelected());
        assertFalse(main.mNavBar.mNavHome.isSelected());
    }
}
