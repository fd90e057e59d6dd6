/*
 * Robolectric tests for the leisure screens. These are the index opened through
 * UIHelper.goHomeTypeO with 5, its tab host of web pages, and WebAmusementActivity, whose URL
 * depends on the type, goodsId and seq extras. Login flows take the intent a screen started for
 * result and drive the real LoginActivity with it. They then hand its result code and intent back
 * with receiveResult, and the waiting screen loads its page with userSeq appended. The visible
 * tab's WebView is found by scanning the fragment manager for the visible fragment.
 */
package com.solrorel.shq.perimeter;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.activity.amusement.AmusementIndexActivity;
import com.solrorel.shq.ui.activity.amusement.WebAmusementActivity;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.UIHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Leisure home: recommended goods, nearby shops, search, H5 details; orders, my space, merchant back office. */
@RunWith(RobolectricTestRunner.class)
public class AmusementTest extends PerimeterTestBase {

    /**
     * Starts from a bare activity because goHomeTypeO needs a caller to start from. The intent it
     * started is then used to build the index, so the index gets the same extras as in the app.
     */
    private AmusementIndexActivity index() {
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        UIHelper.goHomeTypeO(from, 5);
        return open(AmusementIndexActivity.class, started(from, AmusementIndexActivity.class));
    }

    /**
     * Used only for WebAmusementActivity; the index's tab pages are read through shownPage
     * instead.
     */
    private static String loaded(WebAmusementActivity page) {
        return shadowOf((WebView) page.findViewById(R.id.amusement_web_view)).getLastLoadedUrl();
    }

    @Test
    public void homeShowsBestSellerAndNearestShopsAndOpensTheirPages() throws Exception {
        AmusementIndexActivity index = index();
        waitFor(() -> "欢唱KTV三小时套餐".equals(((TextView) index.findViewById(R.id.tv_like_deatals)).getText().toString()));
        ListView shops = index.findViewById(R.id.amusement_lv_home);
        // The adapter counts one header row plus the shops, so position 1 is the first shop after
        // the header.
        waitFor(() -> shops.getAdapter().getCount() == 1 + 3);      // header + the three nearest
        shadowOf(shops).performItemClick(1);
        Intent shop = started(index, WebAmusementActivity.class);
        // The shop's seq travels as an int extra and reappears in the details URL before the
        // location values. The URL is checked by prefix because more query follows.
        assertEquals(40001, shop.getIntExtra("seq", 0));
        assertTrue(loaded(open(WebAmusementActivity.class, shop)).startsWith("http://portal.example/xxyl/wap/mobile/Business-details.html?seq=40001&lng=108.366&lat=22.817"));

        // Tapping the search field opens a web search page in WebAmusementActivity, not a native
        // search screen.
        click(index.findViewById(R.id.amusement_et_search_keyword_input));
        assertTrue(loaded(open(WebAmusementActivity.class, started(index, WebAmusementActivity.class)))
                .startsWith("http://portal.example/xxyl/wap/mobile/personal/search.html?"));

        // This intent is built by hand: type 2 with a goodsId opens the group details page for
        // that goods id.
        Intent goods = new Intent(RuntimeEnvironment.getApplication(), WebAmusementActivity.class).putExtra("type", 2).putExtra("goodsId", "a7001");
        assertTrue(loaded(open(WebAmusementActivity.class, goods)).startsWith("http://portal.example/xxyl/wap/mobile/group-details.html?goodsId=a7001"));
    }

    @Test
    public void carouselStopsWhenTheScreenIsClosed() throws Exception {
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        UIHelper.goHomeTypeO(from, 5);
        // The controller is kept so the screen can be taken through pause, stop and destroy below.
        ActivityController<AmusementIndexActivity> screen = Robolectric.buildActivity(AmusementIndexActivity.class, started(from, AmusementIndexActivity.class)).setup();
        TextView caption = screen.get().findViewById(R.id.tv_like_deatals);
        waitFor(() -> "欢唱KTV三小时套餐".equals(caption.getText().toString()));
        screen.pause().stop().destroy();
        // Runs 3.5 s of posted work after destroy; the caption must still show the first slide.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(3500));
        assertEquals("欢唱KTV三小时套餐", caption.getText().toString());    // no page turn after leaving
    }

    @Test
    public void ordersAndMySpaceNeedLoginThenLoadTheUsersPages() throws Exception {
        AmusementIndexActivity index = index();
        // Both tabs are shown once while logged out. The login screen that follows is read from
        // the next intent started for result.
        index.mIndexTabHost.setCurrentTab(1);
        shadowOf(getMainLooper()).idle();
        index.mIndexTabHost.setCurrentTab(2);
        shadowOf(getMainLooper()).idle();
        logInFromTheNextScreen(index);
        assertEquals("http://leisure.app.example/xxyl/wap/mobile/order/orders-list.html?orderstatus=0&back=0&userSeq=10001",
                shownPage(index));
        // Switching back to this tab after login must reload its page, now with the user's seq at
        // the end.
        index.mIndexTabHost.setCurrentTab(1);       // 附近, first shown logged out, now has the user
        shadowOf(getMainLooper()).idle();
        assertTrue(shownPage(index).endsWith("&userSeq=10001"));

        // The second pass starts logged in, so the orders tab loads at once and no login screen is
        // involved.
        loggedIn();
        AmusementIndexActivity again = index();
        again.mIndexTabHost.setCurrentTab(2);
        shadowOf(getMainLooper()).idle();
        assertEquals("http://leisure.app.example/xxyl/wap/mobile/order/orders-list.html?orderstatus=0&back=0&userSeq=10001",
                shadowOf((WebView) again.findViewById(R.id.amusement_web_view)).getLastLoadedUrl());
        again.mIndexTabHost.setCurrentTab(3);
        shadowOf(getMainLooper()).idle();
        assertEquals("http://leisure.hub.example/xxyl/wap/mobile/my-space.html?userSeq=10001", shownPage(again));

        // Type 4 with the user's seq opens the merchant back office page, with userSeq taken from
        // that extra's user.
        Intent backOffice = new Intent(RuntimeEnvironment.getApplication(), WebAmusementActivity.class).putExtra("type", 4).putExtra("seq", SEQ);
        assertEquals("http://portal.example/xxyl/mShop/page/index.html?userSeq=10001", loaded(open(WebAmusementActivity.class, backOffice)));
    }

    /** 我的, and the login links of the nearby page and of a leisure web page, hand the user on to their pages after logging in. */
    @Test
    public void mySpaceAndNearbyLinkLoadTheUsersPagesAfterLoggingIn() throws Exception {
        AmusementIndexActivity index = index();
        index.mIndexTabHost.setCurrentTab(3);
        shadowOf(getMainLooper()).idle();
        logInFromTheNextScreen(index);
        assertEquals("http://leisure.hub.example/xxyl/wap/mobile/my-space.html?userSeq=10001", shownPage(index));

        // Logging out between parts makes the nearby tab and the web page each ask for login
        // again.
        LoginUtil.setIsLogin(false);
        index = index();
        index.mIndexTabHost.setCurrentTab(1);
        shadowOf(getMainLooper()).idle();
        Object action = shadowOf(shownWebView(index)).getJavascriptInterface("action");
        // Calls the page's gotoLogin with the address to return to. After login that same address
        // is loaded with &userSeq=10001 appended.
        action.getClass().getMethod("gotoLogin", String.class).invoke(action, "http://leisure.app.example/xxyl/wap/mobile/shop.html?id=1");
        logInFromTheNextScreen(index);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("http://leisure.app.example/xxyl/wap/mobile/shop.html?id=1&userSeq=10001", shownPage(index));

        LoginUtil.setIsLogin(false);
        // The same gotoLogin path is taken inside a standalone WebAmusementActivity rather than an
        // index tab.
        WebAmusementActivity page = open(WebAmusementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebAmusementActivity.class).putExtra("type", 4).putExtra("seq", SEQ));
        action = shadowOf((WebView) page.findViewById(R.id.amusement_web_view)).getJavascriptInterface("action");
        action.getClass().getMethod("gotoLogin", String.class).invoke(action, "http://portal.example/xxyl/mShop/page/shop.html?id=1");
        logInFromTheNextScreen(page);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("http://portal.example/xxyl/mShop/page/shop.html?id=1&userSeq=10001", loaded(page));
    }

    /**
     * Completes a login the given screen started for result. It fills the form, ticks consent,
     * taps login, agrees in the dialog, waits for the login request and two seconds of looper
     * time, then passes LoginActivity's result to the waiting screen. It fails if the screen's
     * next started-for-result intent is not for LoginActivity.
     */
    private void logInFromTheNextScreen(android.app.Activity index) throws Exception {
        ShadowActivity.IntentForResult toLogin = shadowOf(index).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), toLogin.intent.getComponent().getClassName());
        LoginActivity login = open(LoginActivity.class, toLogin.intent);
        ((EditText) login.findViewById(R.id.et_username)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_password)).setText("abc123456");
        ((CheckBox) login.findViewById(R.id.cb_isConsent)).setChecked(true);
        click(login, R.id.btn_login_login);
        // The login tap opens a dialog whose checkbox is ticked before its agree button is tapped.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cb_choose));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree));
        waitForRequest("/rest/user/login.json");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // receiveResult runs the screen's own onActivityResult with the original request, so its
        // reload after login is what gets tested.
        shadowOf(index).receiveResult(toLogin.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
    }

    /**
     * Returns the WebView in the first fragment that has a view and is visible, or null when there
     * is none, so a hidden tab's page is never read.
     */
    private static WebView shownWebView(AmusementIndexActivity index) {
        for (android.support.v4.app.Fragment page : index.getSupportFragmentManager().getFragments()) {
            if (page.getView() != null && page.isVisible()) {
                return page.getView().findViewById(R.id.amusement_web_view);
            }
        }
        return null;
    }

    private static String shownPage(AmusementIndexActivity index) {
        return shadowOf(shownWebView(index)).getLastLoadedUrl();
    }
}
