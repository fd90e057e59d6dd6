/*
 * Checks the VIP tab's card figures, renewal up to the pay page, and the owner's card records.
 * openVipTab opens the tab and waits for its report request. Renewal then runs buy screen, submit,
 * cashier and pay page, each built from the intent the previous one started. The unpaid order is
 * compared with the last order in the model, and its status is read again after the server's pay
 * status is queried, so the test can see it stays unchanged.
 */
package com.solrorel.shq.alliance;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.solrorel.shq.R;
import com.solrorel.shq.baiye.view.activity.HomeMainActivity;
import com.solrorel.shq.baiye.view.activity.WebBaseActivity;
import com.solrorel.shq.baiye.view.activity.card.BuyCardActivity;
import com.solrorel.shq.baiye.view.activity.card.CardRecrodActivity;
import com.solrorel.shq.baiye.view.activity.card.CashierActivity;
import com.solrorel.shq.baiye.view.fragment.vip.VIPFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The VIP card (type, validity, payment code), buying a card (billing answers unpaid) and the card records. */
@RunWith(RobolectricTestRunner.class)
public class VipCardTest extends AllianceTestBase {

    private View openVipTab() throws Exception {
        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeMainActivity.class)).setup().get();
        // Opening the VIP tab sends buyCardReport, whose reply fills the card number, type and
        // count.
        click(home.navigationHomeFragment.ngVip);
        waitForRequest("/api/order/buyCardReport");
        return ((VIPFragment) home.navigationHomeFragment.ngVip.getmFragment()).getView();
    }

    @Test
    public void renewingCreatesAnUnpaidOrderThatTheCashierSendsToThePayPage() throws Exception {
        loggedIn(VIP, VIP_PASSWORD);
        View vip = openVipTab();
        assertEquals("NO.880502", text(vip, R.id.tv_card_number));
        assertEquals("优惠一卡通(年卡)", text(vip, R.id.tv_card_type));
        assertEquals("0", text(vip, R.id.tv_count));

        click(vip.findViewById(R.id.tv_xuka));
        // Built from a fresh intent rather than from one the tab started. Its own start fetches
        // the renewal card.
        BuyCardActivity buy = Robolectric.buildActivity(BuyCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BuyCardActivity.class)).setup().get();
        waitForRequest("/api/order/getRenewalCard");
        // The ll_jika option shows once the renewal reply is handled. Selecting it before
        // submitting is what makes the submit post an order.
        assertEquals(View.VISIBLE, buy.findViewById(R.id.ll_jika).getVisibility());
        click(buy.findViewById(R.id.ll_jika));
        click(buy.findViewById(R.id.tv_submit_order));
        waitForRequest("/api/order/submit");

        Intent cashierIntent = nextStarted(buy);
        assertEquals(CashierActivity.class.getName(), cashierIntent.getComponent().getClassName());
        // The cashier receives the order number in the "data" extra. It must match the newest
        // order in the model, which is unpaid (status 0) at 99.00.
        String orderNo = cashierIntent.getStringExtra("data");
        JsonObject order = model().orders.get(model().orders.size() - 1);
        assertEquals(orderNo, order.get("orderNo").getAsString());
        assertEquals(0, order.get("status").getAsInt());
        assertEquals("99.00", order.get("price").getAsString());

        CashierActivity cashier = Robolectric.buildActivity(CashierActivity.class, cashierIntent).setup().get();
        assertEquals(orderNo, text(cashier.getWindow().getDecorView(), R.id.tv_order_number));
        // The cashier shows the price 99.00 as "¥ 99".
        assertEquals("¥ 99", text(cashier.getWindow().getDecorView(), R.id.tv_amount));
        click(cashier.findViewById(R.id.tv_confirm));
        Intent payIntent = nextStarted(cashier);
        WebBaseActivity pay = Robolectric.buildActivity(WebBaseActivity.class, payIntent).setup().get();
        String url = shadowOf((WebView) pay.findViewById(R.id.webView)).getLastLoadedUrl();
        // The pay URL carries the order number as salenumber, followed by seq 10051. The URL is
        // also the failure message.
        assertTrue(url, url.startsWith("http://pay.shop.example//home/indexwap?salenumber=" + orderNo + "&seq=10051"));

        // nothing pays the order: it stays the account's pending payment and the card is not extended
        assertTrue(server.answer(new com.solrorel.shq.server.Request("GET", "by.app.example", 80, "/api/order/isPayStatus",
                "userId=502&levelId=1", "", null)).text().contains("\"isPayStatus\":1"));
        assertEquals(0, order.get("status").getAsInt());
    }

    @Test
    public void cardRecordsListTheMembersCards() throws Exception {
        loggedIn(OWNER, OWNER_PASSWORD);
        CardRecrodActivity records = Robolectric.buildActivity(CardRecrodActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CardRecrodActivity.class)).setup().get();
        waitForRequest("/api/order/buyCardReportExp");
        RecyclerView list = records.findViewById(R.id.recyclerView);
        layout(list);
        // The owner has two card records, one labelled 使用 and one 失效.
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(findText(list, "使用"));
        assertNotNull(findText(list, "失效"));
    }
}
