/*
 * Checks the driver's me page and the screens it opens, each from seeded server data. mePage
 * switches the home to the me tab and waits for the user-details request before returning the
 * fragment's view, so text checks see loaded values. Screens opened by a tap are built from the
 * intent the tap started, and picker results are fed back with receiveResult through the local
 * shadowOf overload. The charges and feedback screens are built without an intent.
 */
package com.solrorel.shq.freight.driver;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.solrorel.shq.R;
import com.solrorel.shq.ui.FreightRates;
import com.solrorel.shq.ui.activity.freight.FreightBillParticulars;
import com.solrorel.shq.ui.activity.freight.FreightHomeReceive;
import com.solrorel.shq.ui.activity.freight.FreightMyRates;
import com.solrorel.shq.ui.activity.freight.FreightPersonaLcenter;
import com.solrorel.shq.ui.activity.freight.FreightProblemfeedback;
import com.solrorel.shq.ui.activity.freight.FreightServeStandard;
import com.solrorel.shq.ui.activity.freight.MyBill;
import com.solrorel.shq.ui.fragment.freight.FreightOrderReceivingMe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The driver's "me" page — profile and its change, monthly bill and bill detail, stage statistics, charges. */
@RunWith(RobolectricTestRunner.class)
public class DriverMeTest extends FreightDriverTestBase {

    /**
     * Returns the fragment's root view rather than the fragment, so callers can click and read
     * views in it directly.
     */
    private View mePage(FreightHomeReceive home) throws Exception {
        click(home, R.id.OrderReceivingMe);
        waitForRequest("/users/getUserDetails");
        return fragment(home, FreightOrderReceivingMe.class).getView();
    }

    @Test
    public void profileIsShownAndAChangeGoesToAudit() throws Exception {
        signIn(DRIVER);
        FreightHomeReceive home = home();
        View me = mePage(home);
        assertEquals("李师傅", text(me, R.id.freight_my_name_tv));
        assertEquals("小面包车", text(me, R.id.vehicle_name_tv));
        assertEquals("桂A12345", text(me, R.id.carno_tv));
        assertEquals("正常", text(me, R.id.audit_status_tv));

        click(me, R.id.freight_my_head_portrait);
        FreightPersonaLcenter profile = Robolectric.buildActivity(FreightPersonaLcenter.class, nextStarted(home)).setup().get();
        assertEquals("南宁市青秀区民族大道20号", text(profile, R.id.tv_Freight_Lcenter_UsualAddress_Et));
        // The first tap on the right text enables editing, and the second, after the phone is
        // typed, sends /users/updateUser.
        click(profile, R.id.tv_right_text);
        type(profile, R.id.tv_Freight_Lcenter_ContactPhone_Et, "13900139999");
        click(profile, R.id.tv_right_text);
        waitForRequest("/users/updateUser");
        assertEquals("修改基本信息成功", latestToast());
        // The stored record now has the new phone and status 1, the state this test's name ties to
        // a pending audit.
        assertEquals("13900139999", state.logisticsUser(DRIVER).get("contactPhone").getAsString());
        assertEquals(1, state.logisticsUser(DRIVER).get("status").getAsInt());
    }

    @Test
    public void billListsTheIncomeAndOpensTheDetail() throws Exception {
        signIn(DRIVER);
        FreightHomeReceive home = home();
        click(mePage(home), R.id.rl_my_bill);
        MyBill bill = Robolectric.buildActivity(MyBill.class, nextStarted(home)).setup().get();
        waitForRequest("/trade/findTrades");
        // Both totals come from the /trade/findTrades response.
        assertEquals("100.8", text(bill, R.id.RentalMoneyCount));
        assertEquals("33.6", text(bill, R.id.text_freeze_money));

        // Tapping row 0 opens the bill detail, whose amount is shown with a "+ " prefix.
        row((RecyclerView) bill.findViewById(R.id.recyclerView), 0).performClick();
        FreightBillParticulars detail = Robolectric.buildActivity(FreightBillParticulars.class, nextStarted(bill)).setup().get();
        waitForRequest("/trade/findTradeById");
        assertEquals("+ 33.6", text(detail, R.id.text_amount));
    }

    @Test
    public void stageStatisticsChargesAndServiceStandard() throws Exception {
        signIn(DRIVER);
        FreightHomeReceive home = home();
        View me = mePage(home);
        click(me, R.id.rl_myRates);
        FreightRates stages = Robolectric.buildActivity(FreightRates.class, nextStarted(home)).setup().get();
        waitForRequest("/back/findPhaseStatistics/");
        ListView phases = stages.findViewById(R.id.freight_ratesListview);
        // Four rows, with index 3 as the cumulative row for 3 orders; getView builds that row
        // directly from the adapter without scrolling.
        assertEquals(4, phases.getAdapter().getCount());
        View all = phases.getAdapter().getView(3, null, phases);
        assertEquals("累计", text(all, R.id.statisticsTime));
        assertEquals("3单", text(all, R.id.order_form_count));

        // The me view from before is still used; the earlier click only recorded a started intent,
        // and the home stayed in place.
        click(me, R.id.rl_serve_standard);
        assertEquals(FreightServeStandard.class.getName(), nextStarted(home).getComponent().getClassName());

        FreightMyRates charges = Robolectric.buildActivity(FreightMyRates.class).setup().get();
        // With no city chosen yet, the rule code ends in an empty suffix.
        waitForRequest("/trades/rule/findByCode/DRIVER_CHARGES_");
        ListView list = charges.findViewById(R.id.listview_findByCode);
        assertEquals("30.0元/5km", text(list.getAdapter().getView(0, null, list), R.id.vehicle_price));
        click(charges, R.id.freightratesimage_city);
        // The "town" extra is the literal string "null"; only cityid reaches the request.
        Intent city = new Intent().putExtra("Province", "广西壮族自治区").putExtra("city", "南宁市").putExtra("town", "null")
                .putExtra("cityid", "450100");
        shadowOf(charges).receiveResult(nextStarted(charges), Activity.RESULT_OK, city);
        // After the city result, the cityid is appended to the code: "DRIVER_CHARGES_" plus
        // "450100".
        waitForRequest("/trades/rule/findByCode/DRIVER_CHARGES_450100");
        // The list is looked up again before reading the reloaded price.
        list = charges.findViewById(R.id.listview_findByCode);
        assertEquals("28.0元/5km", text(list.getAdapter().getView(0, null, list), R.id.vehicle_price));
    }

    @Test
    public void problemFeedbackOffersTheProblemTypes() throws Exception {
        FreightProblemfeedback feedback = Robolectric.buildActivity(FreightProblemfeedback.class).setup().get();
        assertEquals("问题反馈", text(feedback, R.id.tv_title));
        click(feedback, R.id.rl_essential_type);
        ListView types = (ListView) org.robolectric.Shadows.shadowOf(feedback.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.problem_type_listview);
        // Position 1 with id 1 selects the second problem type in the popup list, and the label
        // then shows that type.
        types.performItemClick(null, 1, 1);
        assertEquals("订单问题", text(feedback, R.id.problem_text));
    }

    /**
     * This file has no static import of Shadows.shadowOf, so this overload returns the
     * ShadowActivity that the receiveResult call above uses.
     */
    private static org.robolectric.shadows.ShadowActivity shadowOf(Activity activity) {
        return org.robolectric.Shadows.shadowOf(activity);
    }
}
