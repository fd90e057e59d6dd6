/*
 * Hosts `ShqUserFragment` and checks what the Me tab shows for different users and which screens
 * its entries open. `meTab` hosts the fragment and waits for the three requests the tab makes when
 * it loads, so later assertions see loaded data. Users are switched with `loggedIn` or
 * `loggedInAs(seq, password)`, and the fragment is hosted again after each switch. Entry clicks
 * are checked through the next started intent; where the target is a web page, the test builds
 * that activity from the intent to read the URL its `WebView` loaded.
 */
package com.solrorel.shq.my;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;

import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.AgentBackgroundActivity;
import com.solrorel.shq.ui.activity.BaseWebActivity;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.activity.auditorium.AuditoriumListActivity;
import com.solrorel.shq.ui.activity.cate.CateBackstageWebViewActivity;
import com.solrorel.shq.ui.activity.fastShopping.WebFastShoppingShoppingBackgroundActivity;
import com.solrorel.shq.ui.activity.freight.FreightInvitationcodeActivity;
import com.solrorel.shq.ui.activity.freight.FreightWithdrawDepositWebView;
import com.solrorel.shq.ui.activity.freight.user.FreightOrderActivity;
import com.solrorel.shq.ui.activity.my.OrderingSystemActivity;
import com.solrorel.shq.ui.activity.my.SaleWebActivity;
import com.solrorel.shq.ui.activity.perimeter.PerShopHomeWebActivity;
import com.solrorel.shq.ui.fragment.ShqUserFragment;
import com.solrorel.shq.utils.LoginUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab and the entries it opens. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest extends MyTestBase {

    /**
     * Waits on the balance, user-by-seq and by-mobile requests one after another before returning
     * the host.
     */
    private FragmentActivity meTab() throws Exception {
        FragmentActivity activity = host(new ShqUserFragment());
        waitForRequest("/trade/balanceSelect/");
        waitForRequest("/rest/user/findBySeqs");
        waitForRequest("/etAction/findByMobile");
        return activity;
    }

    @Test
    public void meTabShowsUserBalanceAndMenusOfAPersonalUser() throws Exception {
        loggedIn();
        FragmentActivity activity = meTab();
        // The mobile is shown with its middle four digits masked, and the balance is prefixed with
        // "￥ ".
        assertEquals("Tel:138****8000", text(activity, R.id.tv_userName));
        assertEquals("￥ 128.50", text(activity, R.id.text_money));
        // A personal user sees no login prompt and is offered the upgrade-to-merchant entry, but
        // not the welfare entry an agent gets.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_toUpgradeTheBusinessman).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_my_welfareService).getVisibility());

        // logged out, the tab shown again (as the bottom bar re-attaches it) keeps no balance
        LoginUtil.setIsLogin(false);
        android.support.v4.app.Fragment me = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Detaching and reattaching rebuilds the tab's view. After logout this shows the login
        // prompt again and an empty balance instead of the old figure.
        activity.getSupportFragmentManager().beginTransaction().detach(me).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(me).commitNow();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_login).getVisibility());
        assertEquals("", text(activity, R.id.text_money));
    }

    @Test
    public void loggedOutMeTabOffersLogin() throws Exception {
        // Hosted without `meTab`'s waits, since a logged-out tab is checked before any loaded data
        // matters.
        FragmentActivity activity = host(new ShqUserFragment());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_login).getVisibility());
        // The balance entry sends a logged-out user to login.
        click(activity, R.id.rl_myRemainingSum);
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void agentLogsIntoTheAgentBackOffice() throws Exception {
        // Seq 10002 is an agent, so both the welfare and agent entries are visible.
        loggedInAs(10002, AGENT_PASSWORD);
        FragmentActivity activity = meTab();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_my_welfareService).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_myAgent).getVisibility());
        click(activity, R.id.rl_myAgent);
        // The agent entry logs in to the back office first; the page then opens its home page, and
        // a `SessionId` cookie is set for the agent host.
        waitForRequest("/Login/DlWapLogin");
        Intent agent = nextStarted(activity);
        assertEquals(AgentBackgroundActivity.class.getName(), agent.getComponent().getClassName());
        AgentBackgroundActivity page = Robolectric.buildActivity(AgentBackgroundActivity.class, agent).setup().get();
        assertEquals("http://agent.example/Areas/WebApp/html/homePage.html",
                shadowOf((WebView) page.findViewById(R.id.superwebview)).getLastLoadedUrl());
        assertTrue(android.webkit.CookieManager.getInstance().getCookie("agent.example").contains("SessionId="));
    }

    @Test
    public void myMerchantOpensTheBackOfficeOfTheAgentGrade() throws Exception {
        loggedIn();
        FragmentActivity activity = meTab();
        // For a personal user, the merchant entry opens the fast-shopping back office directly,
        // with no request.
        click(activity, R.id.rl_myMerchant);
        assertEquals(WebFastShoppingShoppingBackgroundActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        loggedInAs(20011, "cate123456");                   // a certified catering merchant (agent grade 1)
        // Hosted afresh after switching users, without waiting on the load requests.
        activity = host(new ShqUserFragment());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_myMerchant).getVisibility());
        click(activity, R.id.rl_myMerchant);
        // For the catering merchant, the seq lookup supplies the store id "S1004", which is passed
        // as "store_id".
        waitForRequest("/services/AppStore/getSEQ/20011");
        Intent backOffice = nextStarted(activity);
        assertEquals(CateBackstageWebViewActivity.class.getName(), backOffice.getComponent().getClassName());
        assertEquals("S1004", backOffice.getStringExtra("store_id"));

        loggedInAs(30001, "shop123456");                   // a certified perimeter merchant (agent grade 3)
        activity = host(new ShqUserFragment());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_myMerchant).getVisibility());
        click(activity, R.id.rl_myMerchant);
        // For the perimeter merchant, the `shwapon` request comes first, then the shop home page
        // opens.
        waitForRequest("/rest/shwapon.json");
        assertEquals(PerShopHomeWebActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void salesBackOfficeAndOrderingSystemOpen() throws Exception {
        loggedIn();
        FragmentActivity activity = meTab();
        click(activity, R.id.rl_my_sale);
        // The sales entry logs in before `SaleWebActivity` opens; that screen then loads the
        // personal-centre page.
        waitForRequest("/api/user/applogin");
        Intent sale = nextStarted(activity);
        assertEquals(SaleWebActivity.class.getName(), sale.getComponent().getClassName());
        SaleWebActivity web = Robolectric.buildActivity(SaleWebActivity.class, sale).setup().get();
        assertEquals("http://fxts.mall.example/html/personalCenter/index.html",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        // The same host is reused after the sale screen opened, since `nextStarted` only reads
        // intents and no activity actually switched.
        click(activity, R.id.rl_myOrderGoods);
        assertEquals(OrderingSystemActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void freightEntriesOpenShipperWithdrawalAndInvitationCode() throws Exception {
        loggedIn();
        FragmentActivity activity = meTab();
        click(activity, R.id.rl_my_freight);
        assertEquals(FreightOrderActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        click(activity, R.id.text_WithdrawDeposit);
        Intent withdraw = nextStarted(activity);
        FreightWithdrawDepositWebView web = Robolectric.buildActivity(FreightWithdrawDepositWebView.class, withdraw).setup().get();
        // The withdrawal page URL carries the user's seq, 10001, as its `seq` query parameter.
        assertEquals("http://logistics-share.example/wltx.html?seq=10001",
                shadowOf((WebView) web.findViewById(R.id.feright_webview)).getLastLoadedUrl());

        click(activity, R.id.rl_invitation_code);
        // Creating the invitation code shows a dialog; confirming it opens the code screen with
        // "YQ010001" as the `invitationCode` extra.
        waitForRequest("/users/CreateInvitationCode");
        clickInDialog(R.id.btn_ok);
        Intent code = nextStarted(activity);
        assertEquals(FreightInvitationcodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("YQ010001", code.getStringExtra("invitationCode"));
    }

    @Test
    public void complaintsAndLectureHallOpen() throws Exception {
        loggedIn();
        FragmentActivity activity = meTab();
        click(activity, R.id.rl_ComplaintsReport);
        Intent complaints = nextStarted(activity);
        assertEquals(BaseWebActivity.class.getName(), complaints.getComponent().getClassName());
        // Complaints open the generic `BaseWebActivity`, with the page given in the "url" extra.
        assertTrue(complaints.getStringExtra("url").startsWith("http://complaints.example/html5/project/index.html#/complaints"));
        click(activity, R.id.rl_auditorium);
        assertEquals(AuditoriumListActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
