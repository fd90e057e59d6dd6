/*
 * Covers the shop's discount screens and its shop vouchers. openList logs in as the owner, sets
 * the current merchant id to 701, opens the voucher settings and follows the tapped row into the
 * discount list. The full-reduction test walks the add form's checks in order (missing start time,
 * a reduction above the total, then success), looks up the saved record in the server model, and
 * deletes it from the not-started list. The voucher tests open merchant 701's voucher screen as
 * its own shop and add vouchers until the limit of five is reached.
 */
package com.solrorel.shq.alliance;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.solrorel.shq.AppContext;
import com.solrorel.shq.R;
import com.solrorel.shq.baiye.dialog.CategoryWheelViewDialog;
import com.solrorel.shq.baiye.view.activity.ShopVoucherActivity;
import com.solrorel.shq.baiye.view.activity.ShopVoucherAddActivity;
import com.solrorel.shq.baiye.view.activity.youhui.AddBussinessVoucherActivity;
import com.solrorel.shq.baiye.view.activity.youhui.BussinessVoucherListActivity;
import com.solrorel.shq.baiye.view.activity.youhui.SettingBussinessVoucherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The shop's discounts (list by type and state, add, delete) and shop vouchers (at most 5). */
@RunWith(RobolectricTestRunner.class)
public class DiscountsTest extends AllianceTestBase {

    /**
     * settingRow picks which discount type is listed; the list activity is built from the intent
     * the settings screen started, then the first newInfo reply is awaited.
     */
    private BussinessVoucherListActivity openList(int settingRow) throws Exception {
        loggedIn(OWNER, OWNER_PASSWORD);
        // The current merchant is set globally before the screens read it.
        AppContext.setMerid("701");
        SettingBussinessVoucherActivity setting = Robolectric.buildActivity(SettingBussinessVoucherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingBussinessVoucherActivity.class)).setup().get();
        click(setting.findViewById(settingRow));
        BussinessVoucherListActivity list = Robolectric.buildActivity(BussinessVoucherListActivity.class, nextStarted(setting)).setup().get();
        waitForRequest("/api/voucher/newInfo");
        return list;
    }

    @Test
    public void fullReductionIsAddedAndDeleted() throws Exception {
        BussinessVoucherListActivity list = openList(R.id.ll_voucher3);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The seeded reduction of 20 off 100 must be listed before any add; the list shows amounts
        // with one decimal.
        assertNotNull(findShown(rows, "满100.0元减20.0元"));

        click(list.findViewById(R.id.tv_right));
        AddBussinessVoucherActivity add = Robolectric.buildActivity(AddBussinessVoucherActivity.class, nextStarted(list)).setup().get();
        type(add, R.id.ed_voucher1, "50");
        type(add, R.id.ed_voucher2, "80");
        // Submitting before any time is chosen gives the start-time toast, and no save request is
        // sent.
        click(add.findViewById(R.id.tv_confirm_add));
        assertEquals("请选择开始时间", latestToast());
        click(add.findViewById(R.id.ll_start_time));
        // The start is one year ahead and the end two years ahead, so the range is valid and lies
        // wholly in the future.
        pickYearsAhead(1);
        click(add.findViewById(R.id.ll_end_time));
        pickYearsAhead(2);
        click(add.findViewById(R.id.tv_confirm_add));
        // With 50 as the total and 80 as the reduction, the reduction exceeds the total and is
        // refused; changing the total to 200 makes it 80 off 200, which is accepted.
        assertEquals("优惠不能比总价高", latestToast());
        type(add, R.id.ed_voucher1, "200");
        click(add.findViewById(R.id.tv_confirm_add));
        waitForRequest("/api/voucher/newSave");
        assertEquals("添加成功", latestToast());
        JsonObject saved = null;
        // Type 2 with an enough amount of 200 marks the new full reduction among the model's
        // discounts; the loop keeps the last match.
        for (JsonObject discount : model().discounts.values()) {
            if (discount.get("type").getAsInt() == 2 && discount.get("enoughAmount").getAsDouble() == 200) {
                saved = discount;
            }
        }
        assertNotNull(saved);
        assertEquals(80, saved.get("verticalReduction").getAsInt());

        // the new one starts next year: it is listed under "not started"
        click(list.findViewById(R.id.rl1));
        // Tapping the not-started tab requests the list again, the second newInfo.
        waitForRequest("/api/voucher/newInfo", 2);
        assertNotNull(findShown(rows, "满200.0元减80.0元"));
        View row = findShown(rows, "满200.0元减80.0元");
        // Climbs to the row that is a direct child of the list, so that the delete button of this
        // row, and not another's, is found.
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        click(row.findViewById(R.id.tv_delete));
        // Delete asks for confirmation in a dialog; only its confirm button sends newDelete.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitForRequest("/api/voucher/newDelete");
        // The id no longer keys the model's discounts, so the server has removed it.
        assertFalse(model().discounts.containsKey(saved.get("id").getAsInt()));
    }

    @Test
    public void theFirstVoucherOpensItsTypePicker() throws Exception {
        loggedIn(OWNER, OWNER_PASSWORD);
        ShopVoucherActivity vouchers = Robolectric.buildActivity(ShopVoucherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopVoucherActivity.class)
                        .putExtra("merid", 701).putExtra("isSelft", true)).setup().get();
        View first = vouchers.findViewById(R.id.shop_voucher_2);
        // The first voucher slot becomes visible only once the vouchers have loaded, so the test
        // polls its visibility rather than a request.
        waitFor(() -> first.getVisibility() == View.VISIBLE);
        click(first.findViewById(R.id.coupon_type));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The tap must open the category wheel dialog and leave it showing.
        assertTrue(picker instanceof CategoryWheelViewDialog && picker.isShowing());
    }

    @Test
    public void aShopKeepsAtMostFiveVouchers() throws Exception {
        loggedIn(OWNER, OWNER_PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopVoucherActivity.class)
                .putExtra("merid", 701).putExtra("isSelft", true);
        ShopVoucherActivity vouchers = Robolectric.buildActivity(ShopVoucherActivity.class, intent).setup().get();
        waitForRequest("/api/voucher/minfo");
        // Three additions; save number i+1 is awaited each time, since the count runs from the
        // first save.
        for (int i = 0; i < 3; i++) {
            click(vouchers.findViewById(R.id.add_ll));
            Intent addIntent = nextStarted(vouchers);
            assertEquals(ShopVoucherAddActivity.class.getName(), addIntent.getComponent().getClassName());
            ShopVoucherAddActivity add = Robolectric.buildActivity(ShopVoucherAddActivity.class, addIntent).setup().get();
            type(add, R.id.voucher_details, "第" + i + "件半价");
            click(add.findViewById(R.id.voucher_add));
            waitForRequest("/api/voucher/save", i + 1);
            assertEquals("添加成功", latestToast());
        }
        // Five after three additions means merchant 701 started with two.
        assertEquals(5, countVouchers(701));
        // the list is read again when the screen comes back; now it is full
        ShopVoucherActivity again = Robolectric.buildActivity(ShopVoucherActivity.class, intent).setup().get();
        waitForRequest("/api/voucher/minfo", 2);
        // With five listed, the add button shows the limit toast and starts no screen.
        click(again.findViewById(R.id.add_ll));
        assertEquals("只能添加五条优惠", latestToast());
        assertNull(nextStarted(again));
    }

    /**
     * Counts on the server side: every shop voucher in the model whose merid matches.
     */
    private int countVouchers(int merid) {
        int count = 0;
        for (JsonObject voucher : model().shopVouchers.values()) {
            if (voucher.get("merid").getAsInt() == merid) {
                count++;
            }
        }
        return count;
    }

    /** Moves the year wheel of the shown time picker ahead and confirms. */
    private static void pickYearsAhead(int years) {
        // Gathers every NumberPicker in the dialog's window, depth first, and moves the first one
        // found by years, so 1 turns the current year into the next. The dialog must be closed
        // after its confirm button is clicked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(wheels.get(0).getValue() + years);
        click(findText(dialog.getWindow().getDecorView(), "确定"));
        assertTrue(!dialog.isShowing());
    }

    /**
     * Depth-first walk; a NumberPicker is added whole and its own children are not searched.
     */
    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }
}
