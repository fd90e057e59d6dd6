/*
 * Builds the checkout screen straight from a cart id seeded by cartOf20001. It walks that screen
 * through delivery, the invoice header screen and a remark, then checks the order the server
 * stored and the payment screen opened after it. Address tests drive the manager screen and the
 * add-or-edit screen, then read the user's stored addresses back through mine(). Screens that hand
 * back results are built one at a time, and their results are fed in with receiveResult. Server
 * records are read under the state lock, which the tests also take when editing state before a
 * screen opens.
 */
package com.solrorel.shq.fastshop.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrorel.shq.R;
import com.solrorel.shq.bean.fastshopping.FastShopShoppingData;
import com.solrorel.shq.server.FastShopOrderRoutes;
import com.solrorel.shq.ui.activity.fastShopping.AddOrEditAddressActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopAddressManagerActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopInvoiceHeadActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopOrderEttlementActivity;
import com.solrorel.shq.ui.activity.fastShopping.pay.PaymentInterfaceActivity;
import com.solrorel.shq.ui.activity.map.SearchPoiAndRecordsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Checkout with address, delivery, invoice header and remark; address management. */
@RunWith(RobolectricTestRunner.class)
public class FastShopCheckoutTest extends FastShopOrderTestBase {

    @Test
    public void checkoutSubmitsAnUnpaidOrderAndOpensPayment() throws Exception {
        loggedIn();
        FastShopOrderEttlementActivity activity = checkout(cartOf20001("g30001", 2, "g30002", 2));
        waitForText(activity, "张三");
        assertEquals("收货地址:南宁市青秀区民族大道1号", text(activity, R.id.tv_goods_receipt_address));
        // The total is read only after this tap, so it reflects the delivery choice the tap makes.
        click(activity.findViewById(R.id.rl_pick_up));
        // 2 × 5.8 + 2 × 15.9 = 43.4, less the shop's 满30减5, plus 3.0 delivery
        assertEquals("¥41.40", text(activity, R.id.tv_go_to_pay_total));

        click(activity.findViewById(R.id.rl_invoice_payable));
        // The invoice screen is built from the intent that checkout started, so it receives the
        // extras checkout put there.
        Intent toInvoice = shadowOf(activity).getNextStartedActivity();
        FastShopInvoiceHeadActivity invoice = Robolectric.buildActivity(FastShopInvoiceHeadActivity.class, toInvoice).setup().get();
        click(invoice.findViewById(R.id.iv_need_invoice));
        ((EditText) invoice.findViewById(R.id.et_invoice_head)).setText("南宁某公司");
        click(invoice.findViewById(R.id.btn_invoice_determine));
        // 101 is the result code the invoice screen is expected to set. It is passed back to
        // checkout along with the invoice screen's result intent.
        assertEquals(101, shadowOf(invoice).getResultCode());
        shadowOf(activity).receiveResult(toInvoice, 101, shadowOf(invoice).getResultIntent());
        assertEquals("需要发票", text(activity, R.id.tv_invoice_content));

        ((EditText) activity.findViewById(R.id.et_order_remarks)).setText("请尽快送达");
        click(activity.findViewById(R.id.tv_submit_order));
        final JsonObject[] order = new JsonObject[1];
        // newOrder returns null until an order without the seeded prefix exists, so this polls
        // until the submit has reached the server.
        waitFor(() -> (order[0] = newOrder()) != null);
        assertEquals(0, order[0].get("orderStatus").getAsInt());
        // The stored amount must match the shown total of 41.40, allowing 0.001 for double
        // rounding.
        assertEquals(41.4, order[0].get("totalAmmount").getAsDouble(), 0.001);
        assertEquals("请尽快送达", order[0].get("remark").getAsString());
        assertEquals("南宁某公司", order[0].get("invoiceHead").getAsString());
        assertEquals("明细", order[0].get("invoiceContent").getAsString());
        // The submitted goods are expected to be gone from the cart once the order is stored.
        assertEquals(0, inCart("g30001"));

        // the order is on the server before its answer reaches the screen
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent toPay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentInterfaceActivity.class.getName(), toPay.getComponent().getClassName());
        // The payment screen must receive the order number the server stored.
        assertEquals(order[0].get("orderno").getAsString(), toPay.getStringExtra("mOrderNum"));
    }

    /** Without an address the order is not sent: the screen asks for one first. */
    @Test
    public void noAddressAsksForOneAndSendsNothing() throws Exception {
        loggedIn();
        synchronized (state) {
            // Removing USER's address list under the lock before checkout opens makes the server
            // answer with no address.
            FastShopOrderRoutes.addresses(state).remove(USER);
        }
        FastShopOrderEttlementActivity activity = checkout(cartOf20001("g30001", 1));
        // Waiting for the shop name shows the page has loaded before its address views are
        // checked.
        waitForText(activity, "鲜果时光");
        assertTrue(activity.findViewById(R.id.btn_order_ettlement_add_default).isShown());
        assertFalse(activity.findViewById(R.id.tv_buy_use_name).isShown());
        click(activity.findViewById(R.id.tv_submit_order));
        // The latest dialog is expected to be the prompt asking for an address, and zero goPay
        // requests show nothing was sent.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(findText(dialog.getWindow().getDecorView(), "暂无收货地址"));
        assertEquals(0, requestCount("/orderMongo/goPay"));
    }

    @Test
    @Config(qualifiers = "h1000dp") // two address rows, each with its edit, delete and default rows, both on screen
    public void addressesAreAddedMadeDefaultAndDeleted() throws Exception {
        loggedIn();
        FastShopAddressManagerActivity manager = Robolectric.buildActivity(FastShopAddressManagerActivity.class).setup().get();
        waitForText(manager, "张三");
        click(manager.findViewById(R.id.rl_bottom_add_address));
        AddOrEditAddressActivity add = Robolectric.buildActivity(AddOrEditAddressActivity.class,
                shadowOf(manager).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.et_goods_receipt_name)).setText("李四");
        ((EditText) add.findViewById(R.id.et_goods_receipt_phone)).setText("13912345678");
        click(add.findViewById(R.id.tv_select_city));
        Intent toPicker = shadowOf(add).getNextStartedActivity();
        assertEquals(SearchPoiAndRecordsActivity.class.getName(), toPicker.getComponent().getClassName());
        // Feeds the place picker's answer in directly: address, city, district and coordinates as
        // extras, with RESULT_OK.
        shadowOf(add).receiveResult(toPicker, Activity.RESULT_OK, new Intent().putExtra("address", "南宁市青秀区金湖路8号")
                .putExtra("city", "南宁市").putExtra("district", "青秀区").putExtra("latitude", 22.82).putExtra("longitude", 108.37));
        click(add.findViewById(R.id.rb_woman));
        click(add.findViewById(R.id.btn_save_address));
        // The new address is expected after the seeded one, at index 1, and the add screen must be
        // finishing.
        waitFor(() -> mine().size() == 2 && add.isFinishing());
        JsonObject added = mine().get(1);
        assertEquals("李四", added.get("shippingName").getAsString());
        assertEquals("女士", added.get("shippingSex").getAsString());
        assertEquals("青秀区", added.get("tipDistrict").getAsString());
        // The location is stored as longitude then latitude, so longitude 108.37 and latitude
        // 22.82 give "108.37,22.82".
        assertEquals("108.37,22.82", added.get("tipLocation").getAsString());
        assertTrue(add.isFinishing());

        // A fresh manager is built so its list loads both stored addresses.
        manager = Robolectric.buildActivity(FastShopAddressManagerActivity.class).setup().get();
        waitForText(manager, "李四");
        ListView list = manager.findViewById(R.id.lv_address_management);
        // Making row 1 the default is expected to move that address to index 0 of the stored list.
        click(list.getChildAt(1).findViewById(R.id.ll_defaddress));
        waitFor(() -> mine().get(0).get("bDefault").getAsBoolean() && "李四".equals(mine().get(0).get("shippingName").getAsString()));
        // populateItems makes the ListView create child views for its current adapter data, so
        // getChildAt finds rows after the change.
        shadowOf(list).populateItems();
        click(list.getChildAt(0).findViewById(R.id.rl_delete_address));
        clickPrompt(manager, "确定");
        // Waits on the stored list and the adapter count together, so the screen has caught up
        // before the next tap.
        waitFor(() -> mine().size() == 1 && "李四".equals(mine().get(0).get("shippingName").getAsString())
                && list.getAdapter().getCount() == 1);

        shadowOf(list).populateItems();
        click(list.getChildAt(0).findViewById(R.id.rl_edit_address));
        AddOrEditAddressActivity edit = Robolectric.buildActivity(AddOrEditAddressActivity.class,
                shadowOf(manager).getNextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.et_goods_receipt_name)).setText("李小四");
        ((EditText) edit.findViewById(R.id.et_details_address)).setText("南宁市青秀区自治区人民医院3栋");
        click(edit.findViewById(R.id.btn_save_address));
        waitFor(() -> "李小四".equals(mine().get(0).get("shippingName").getAsString()) && edit.isFinishing());
        assertEquals("南宁市", mine().get(0).get("tipCity").getAsString());
        // no place picked again: the stored place stays, and a street with 自治区 in it is kept
        assertEquals("108.37,22.82", mine().get(0).get("tipLocation").getAsString());
        // The typed text "南宁市青秀区自治区人民医院3栋" is stored without its leading "南宁市" and "青秀区", leaving
        // "自治区人民医院3栋".
        assertEquals("自治区人民医院3栋", mine().get(0).get("address").getAsString());
    }

    /** A phone number that is not a mobile number is refused before anything is sent. */
    @Test
    public void wrongPhoneIsRefused() throws Exception {
        loggedIn();
        // Opened directly with the extra type 0, not from the manager.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddOrEditAddressActivity.class).putExtra("type", 0);
        AddOrEditAddressActivity add = Robolectric.buildActivity(AddOrEditAddressActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.et_details_address)).setText("金湖路8号");
        ((EditText) add.findViewById(R.id.et_goods_receipt_name)).setText("李四");
        ((EditText) add.findViewById(R.id.et_goods_receipt_phone)).setText("12345");
        click(add.findViewById(R.id.btn_save_address));
        // The refusal shows as a toast, and zero save requests show it happened before anything
        // was sent.
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, requestCount("/shippingAddress/saveShippingAddress"));
    }

    private FastShopOrderEttlementActivity checkout(String cartId) {
        // The cart id is wrapped in FastShopShoppingData with a null first argument and a 0 last
        // argument. The shop goes in as the string "20001", along with a fixed longitude and
        // latitude.
        FastShopShoppingData data = new FastShopShoppingData(null, cartId, 0);
        Bundle extras = new Bundle();
        extras.putSerializable("shoppingData", data);
        extras.putString("seq", "20001");
        extras.putDouble("lng", 108.366);
        extras.putDouble("lat", 22.817);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FastShopOrderEttlementActivity.class).putExtras(extras);
        intent.putExtra("isFrom", "BH");
        return Robolectric.buildActivity(FastShopOrderEttlementActivity.class, intent).setup().get();
    }

    private JsonObject newOrder() {
        synchronized (state) {
            for (JsonObject order : FastShopOrderRoutes.orders(state).values()) {
                // Orders numbered with this prefix are skipped as existing ones. The first other
                // order is taken as the one the test submitted, and null is returned until one
                // appears.
                if (!order.get("orderno").getAsString().startsWith("FS20190601")) {
                    return order;
                }
            }
            return null;
        }
    }

    private List<JsonObject> mine() {
        synchronized (state) {
            // Returns the address list stored for USER, read afresh under the state lock on each
            // call, so waits that call mine() see later server changes. It is null when USER has
            // no entry.
            return FastShopOrderRoutes.addresses(state).get(USER);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
