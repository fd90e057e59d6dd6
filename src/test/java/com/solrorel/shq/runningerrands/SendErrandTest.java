/*
 * Drives the sender's order form inside the main screen opened with type 0. Places are fed
 * straight into the form fragment through onActivityResult, and each complete pair of places sends
 * a price request. Publishing needs the agreement box and a confirm dialog before the order is
 * stored and the payment screen started. Results are checked on screen and in the stored order,
 * found by the payment intent's salenumber.
 */
package com.solrorel.shq.runningerrands;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.common.PaysWebViewActivity;
import com.solrorel.shq.ui.activity.runningerrands.REMainActivity;
import com.solrorel.shq.ui.activity.runningerrands.initiate.RELocationInformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Send an errand — places and contacts, price estimate, agreement, publish, pay. */
@RunWith(RobolectricTestRunner.class)
public class SendErrandTest extends RunningErrandsTestBase {

    /**
     * Set by openForm, which every test calls first; choosePlace relies on form being set.
     */
    private REMainActivity main;
    private Fragment form;

    private void openForm() {
        loginAs(SENDER);
        Intent intent = new Intent().putExtra("type", 0);
        main = Robolectric.buildActivity(REMainActivity.class, intent).setup().get();
        // The form fragment is taken from the main container so choosePlace can hand it results
        // directly.
        form = main.getSupportFragmentManager().findFragmentById(R.id.fl_recruitment_main_container);
    }

    /** What the place screen hands back: place, street, contact and position. */
    private void choosePlace(int resultCode, String address, String name, String mobile, double lng, double lat) {
        Intent data = new Intent().putExtra("address", address).putExtra("street", "")
                .putExtra("name", name).putExtra("mobile", mobile).putExtra("lng", lng).putExtra("lat", lat);
        // Calling onActivityResult with request code 4101 stands in for returning from the place
        // screen. The tests send result 4201 for the pickup place and 4202 for the receiving
        // place.
        form.onActivityResult(4101, resultCode, data);
    }

    @Test
    public void publishedErrandWaitsForPaymentAtTheGateway() throws Exception {
        openForm();
        // The address block stays hidden until both places are set.
        assertFalse(main.findViewById(R.id.tv_re_initiateorder_initiate_address).isShown());
        click(main, R.id.ll_re_initiateorder_initiate_select);
        assertEquals(RELocationInformationActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        choosePlace(4201, "天河路1号", "张三", "13800138000", 113.332, 23.132);
        choosePlace(4202, "体育东路8号", "李四", "13800138001", 113.345, 23.140);
        waitForRequest("/trades/priceList/getExpress");
        assertTrue(main.findViewById(R.id.tv_re_initiateorder_initiate_address).isShown());
        // The price from the getExpress request is shown as ￥8.0, and the same 8.0 is later stored
        // as orderAmount.
        assertEquals("￥8.0", ((TextView) main.findViewById(R.id.tv_re_initiateorder_orderamount)).getText().toString());

        click(main, R.id.tv_re_initiateorder_release);
        // The first release, with the agreement unchecked, stops at the agreement toast. After
        // checking the box, the second click reaches the confirm dialog.
        assertEquals("请阅读并同意《货物托运服务协议》", latestToast());
        ((CheckBox) main.findViewById(R.id.cb_order_transport_agreement)).setChecked(true);
        click(main, R.id.tv_re_initiateorder_release);
        clickInDialog(R.id.tv_re_simpletext_determine);
        waitForRequest("/api/GHT/SearchOrderStatus");

        Intent pay = nextStarted(main);
        assertEquals(PaysWebViewActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("10008", pay.getStringExtra("comefrom"));
        JsonObject order = order(pay.getStringExtra("salenumber"));
        assertNotNull(order);
        // The published order is stored with status 11, and the first chosen place becomes
        // takeAddress.
        assertEquals(11, order.get("orderStatus").getAsInt());
        assertEquals("天河路1号", order.get("takeAddress").getAsString());
        assertEquals(8.0, order.get("orderAmount").getAsDouble(), 0.001);
    }

    @Test
    public void placeChangedAfterSwappingIsSentWithTheOtherUnchanged() throws Exception {
        openForm();
        choosePlace(4201, "天河路1号", "张三", "13800138000", 113.332, 23.132);
        choosePlace(4202, "体育东路8号", "李四", "13800138001", 113.345, 23.140);
        // tv_transform swaps the places, so 体育东路8号 becomes the pickup and 天河路1号 the receiving
        // place. The following 4202 result then replaces the pickup, as the stored takeAddress
        // 体育西路2号 shows.
        click(main, R.id.tv_transform);
        choosePlace(4202, "体育西路2号", "李四", "13800138001", 113.340, 23.138);
        // The count 2 waits past the first price request to the one sent after the changed place.
        waitForRequest("/trades/priceList/getExpress", 2);
        ((CheckBox) main.findViewById(R.id.cb_order_transport_agreement)).setChecked(true);
        click(main, R.id.tv_re_initiateorder_release);
        clickInDialog(R.id.tv_re_simpletext_determine);
        waitForRequest("/api/GHT/SearchOrderStatus");
        JsonObject order = order(nextStarted(main).getStringExtra("salenumber"));
        assertEquals("体育西路2号", order.get("takeAddress").getAsString());
        assertEquals("天河路1号", order.get("receiveAddress").getAsString());
    }

    @Test
    public void errandBeyondFiveKilometresIsRefused() throws Exception {
        openForm();
        click(main, R.id.tv_re_initiateorder_release);
        // With no place chosen, release stops at the pickup-place toast before anything else is
        // checked.
        assertEquals("请选择发货位置", latestToast());
        choosePlace(4201, "天河路1号", "张三", "13800138000", 113.332, 23.132);
        // 22.938 lies about 21.5 km south of 23.132 and about 5.3 km east, so the two places are
        // about 22 km apart, past the 5 km limit. The price request still goes out; only the
        // release is refused.
        choosePlace(4202, "番禺广场", "李四", "13800138001", 113.384, 22.938);
        waitForRequest("/trades/priceList/getExpress");
        ((CheckBox) main.findViewById(R.id.cb_order_transport_agreement)).setChecked(true);
        click(main, R.id.tv_re_initiateorder_release);
        assertEquals("超过5公里不能下单", latestToast());
    }
}
