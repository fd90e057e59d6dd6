/*
 * Robolectric tests that build each H5-hosting screen, with or without intent extras, and check
 * the exact URL its WebView last loaded. Each test calls loggedIn() first, because the expected
 * URLs carry the user's seq or mobile. Extras such as msgId, salenumber, comefrom and type show up
 * in the query string. Two tests reach the page's JavaScript bridge, named "action", through
 * reflection and call its methods the way the page would. They then wait for the toast that
 * follows.
 */
package com.solrorel.shq.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.webkit.WebView;

import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.common.PaysWebViewActivity;
import com.solrorel.shq.ui.activity.common.SupplyDemandWebViewActivity;
import com.solrorel.shq.ui.activity.my.JoinInvestmentActivity;
import com.solrorel.shq.ui.activity.my.MeaagePushActivity;
import com.solrorel.shq.ui.activity.my.WebFLSActivity;
import com.solrorel.shq.ui.activity.webactivity.BetterBusinessWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The H5 screens load their pages with the user's parameters. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends MyTestBase {

    /**
     * Reads the URL from the Robolectric shadow of the WebView with the given id. The shadow keeps
     * the last URL passed to loadUrl, so any later load would replace the one the test expects.
     */
    private static String loaded(Activity activity, int webViewId) {
        return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadedUrl();
    }

    /**
     * Returns the object the screen registered under this name with addJavascriptInterface, or
     * null if none was registered. Callers reach its methods by reflection with setAccessible,
     * because its class need not be public.
     */
    private static Object jsObject(Activity activity, int webViewId, String name) {
        return shadowOf((WebView) activity.findViewById(webViewId)).getJavascriptInterface(name);
    }

    @Test
    public void messageCentreShowsTheListOrOneMessage() {
        loggedIn();
        MeaagePushActivity list = Robolectric.buildActivity(MeaagePushActivity.class).setup().get();
        assertEquals("http://manager.app.example/static/terminal/html/notificationList.html?seq=10001", loaded(list, R.id.webView));
        // Given a msgId extra, the same screen switches from the list page to the detail page and
        // appends the id after seq. For example, msgId m7 gives seq=10001&msgId=m7.
        Intent one = new Intent(RuntimeEnvironment.getApplication(), MeaagePushActivity.class).putExtra("msgId", "m7");
        MeaagePushActivity detail = Robolectric.buildActivity(MeaagePushActivity.class, one).setup().get();
        assertEquals("http://manager.app.example/static/terminal/html/notificationDetails.html?seq=10001&msgId=m7", loaded(detail, R.id.webView));
    }

    @Test
    public void welfareAndJoinPagesLoadAndTheQrCodeIsSaved() throws Exception {
        loggedIn();
        WebFLSActivity welfare = Robolectric.buildActivity(WebFLSActivity.class).setup().get();
        assertEquals("http://welfare.example:92/localQuickPurchase/welfareappmanage/html/manageWelfare.jsp?mobile=" + MOBILE,
                loaded(welfare, R.id.webView));

        // Storage permissions and the DCIM folder are set up before the join screen is built. This
        // way the image save later in this test has permission and a folder to write into.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        new java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM").mkdirs();   // a device has it
        JoinInvestmentActivity join = Robolectric.buildActivity(JoinInvestmentActivity.class).setup().get();
        assertEquals("http://leaguewap.app.example/html/index.html", loaded(join, R.id.webView));
        // Builds a real 40x40 PNG and passes it as a data URI, Base64-encoded with NO_WRAP so it
        // stays on one line. This is the form a page would hand to saveImgForBase64.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Object js = jsObject(join, R.id.webView, "action");
        Method save = js.getClass().getMethod("saveImgForBase64", String.class);
        save.setAccessible(true);
        save.invoke(js, "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
        // The save is awaited through its toast rather than asserted at once, because it may
        // finish after invoke returns.
        waitFor(() -> "图片保存成功".equals(latestToast()));
    }

    @Test
    public void freightPaymentPageLoadsAndAnUnconfirmedPaymentStaysUnpaid() throws Exception {
        loggedIn();
        // Only salenumber and comefrom reach the URL, with the user's seq placed between them and
        // busimode=0 added at the end. The orderId extra does not appear in the loaded URL.
        Intent pay = new Intent(RuntimeEnvironment.getApplication(), PaysWebViewActivity.class)
                .putExtra("salenumber", "FO2019000001").putExtra("comefrom", "10009").putExtra("orderId", "FO2019000001");
        PaysWebViewActivity activity = Robolectric.buildActivity(PaysWebViewActivity.class, pay).setup().get();
        assertEquals("https://pay.shop.example/home/indexwap?salenumber=FO2019000001&seq=10001&comefrom=10009&busimode=0",
                loaded(activity, R.id.superwebview));
        // Calls paySuccess directly on the bridge. The screen then shows the network-error retry
        // toast, starts no other screen and stays open.
        Object js = jsObject(activity, R.id.superwebview, "action");
        Method paySuccess = js.getClass().getMethod("paySuccess");
        paySuccess.setAccessible(true);
        paySuccess.invoke(js);
        waitFor(() -> activity.getString(R.string.re_initiate_networkerror).equals(latestToast()));
        assertNull(nextStarted(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void supplyDemandAndBankPagesLoadByType() {
        loggedIn();
        // The type extra picks the page. gx loads the supply-demand index with the user's seq,
        // while yh loads a bank page whose query is fixed and holds no user value.
        Intent gx = new Intent(RuntimeEnvironment.getApplication(), SupplyDemandWebViewActivity.class).putExtra("type", "gx");
        SupplyDemandWebViewActivity supply = Robolectric.buildActivity(SupplyDemandWebViewActivity.class, gx).setup().get();
        assertEquals("http://spts.mall.example/html/straightIndex.html?seq=10001", loaded(supply, R.id.superwebview));
        Intent yh = new Intent(RuntimeEnvironment.getApplication(), SupplyDemandWebViewActivity.class).putExtra("type", "yh");
        SupplyDemandWebViewActivity bank = Robolectric.buildActivity(SupplyDemandWebViewActivity.class, yh).setup().get();
        assertEquals("https://www.mszxyh.com/wapserver/outer/index.html?ChannelId=YOUR_CHANNEL_ID&seq=YOUR_SEQ&Page=index",
                loaded(bank, R.id.superwebview));
    }

    @Test
    public void citizenAffairsPageOpensItsLogin() {
        loggedIn();
        BetterBusinessWebActivity activity = Robolectric.buildActivity(BetterBusinessWebActivity.class).setup().get();
        // Runs 100 ms of posted main-looper work before reading the URL. The login page is only
        // the last loaded URL once that work has run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("http://web.example/#/applogin", loaded(activity, R.id.webView));
    }
}
