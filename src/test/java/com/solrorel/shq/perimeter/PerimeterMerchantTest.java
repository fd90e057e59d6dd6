/*
 * Robolectric tests for a merchant page opened by its FMseq extra, and the goods detail reached
 * from it. They cover the details and goods grid, and the browse and dial records sent to the test
 * server. They also cover the news list with its detail, the no-data and missing-phone cases, and
 * the favourite toggle on a goods detail. As the assertions show, merchant 30001 has two goods and
 * two news items, 39999 is unknown and 30004 has no phone.
 */
package com.solrorel.shq.perimeter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.perimeter.PerCommodityDetailActivity;
import com.solrorel.shq.ui.activity.perimeter.PerInformationActivity;
import com.solrorel.shq.ui.activity.perimeter.PerInformationDetailActivity;
import com.solrorel.shq.ui.activity.perimeter.PerMerchantActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Merchant page, call, browse record, news; goods detail: similar goods, favourite, call. */
@RunWith(RobolectricTestRunner.class)
public class PerimeterMerchantTest extends PerimeterTestBase {

    /**
     * FMseq is passed as a String extra; every test opens its merchant through this helper.
     */
    private PerMerchantActivity merchant(String fmseq) {
        return open(PerMerchantActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PerMerchantActivity.class).putExtra("FMseq", fmseq));
    }

    @Test
    public void merchantPageShowsDetailsLogsBrowseAndCall() throws Exception {
        loggedIn();
        PerMerchantActivity page = merchant("30001");
        waitForText(page, "洁家保洁清洗");
        assertEquals("本周家庭保洁九折", ((TextView) page.findViewById(R.id.tv_per_merchant_proclamation_detail)).getText().toString());
        GridView goods = page.findViewById(R.id.gv_per_merchant_service_information);
        assertEquals(2, goods.getAdapter().getCount());
        // Opening the page records a browse on the server; only the request is awaited here, not
        // its reply.
        waitForRequest("/rest/sh/recods/browse.json");

        click(page.findViewById(R.id.rl_per_merchant_call));
        // The call dialog shows the merchant's number. Confirming starts a tel: intent and records
        // a dial, which then appears in the user's dial list.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("13977100001", ((TextView) dialog.findViewById(R.id.tv_dialog_per_phone)).getText().toString());
        click(dialog.findViewById(R.id.tv_dialog_per_positive));
        assertEquals("tel:13977100001", shadowOf(page).getNextStartedActivity().getDataString());
        waitForRequest("/rest/sh/recods/dial.json");
        waitFor(() -> call("GET", "/rest/sh/recods/diallist.json", "seq=" + SEQ, null).contains("13977100001"));
    }

    @Test
    public void newsListOpensNewsContent() throws Exception {
        // Runs logged out; the news list and its detail load without a user.
        PerMerchantActivity page = merchant("30001");
        waitForText(page, "洁家保洁清洗");
        click(page.findViewById(R.id.ll_per_merchant_proclamation_more));
        PerInformationActivity news = open(PerInformationActivity.class, started(page, PerInformationActivity.class));
        ListView list = news.findViewById(R.id.lv_per_information);
        // The adapter is set only after loading, so it is null-checked before counting.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        shadowOf(list).performItemClick(1);
        PerInformationDetailActivity detail = open(PerInformationDetailActivity.class, started(news, PerInformationDetailActivity.class));
        assertEquals("新增家电清洗服务", ((TextView) detail.findViewById(R.id.tv_per_information_detail_title)).getText().toString());
        waitForText(detail, "新增空调、洗衣机清洗服务。");
    }

    @Test
    public void unknownMerchantShowsNoDataAndMissingPhoneIsRefused() throws Exception {
        PerMerchantActivity page = merchant("39999");
        // An unknown FMseq shows the no-data view instead of merchant details.
        waitFor(() -> page.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        PerMerchantActivity noPhone = merchant("30004");
        waitForText(noPhone, "启航IT培训");
        click(noPhone.findViewById(R.id.rl_per_merchant_call));
        // With no number, the call row refuses with a toast.
        assertEquals("号码为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodsDetailShowsSimilarGoodsAndTogglesFavourite() throws Exception {
        loggedIn();
        PerMerchantActivity page = merchant("30001");
        GridView goods = page.findViewById(R.id.gv_per_merchant_service_information);
        waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 2);
        shadowOf(goods).performItemClick(1);
        PerCommodityDetailActivity detail = open(PerCommodityDetailActivity.class, started(page, PerCommodityDetailActivity.class));
        waitForText(detail, "油烟机深度清洗");
        RecyclerView similar = detail.findViewById(R.id.recyclerview);
        waitFor(() -> similar.getAdapter().getItemCount() == 1 + 4 + 1);   // header, four goods, footer
        // The favourite state is fetched before the toggle is tried, so the first tap adds and the
        // second removes.
        waitForRequest("/rest/goods/selectCollection");

        ImageView collect = detail.findViewById(R.id.iv_per_commodity_collect);
        click(collect);
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The collected state is checked by the drawable's resource id.
        assertEquals(R.drawable.per_commdodity_collected, shadowOf(collect.getDrawable()).getCreatedFromResId());
        click(collect);
        waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        // Appointment only shows a toast; the phone row shows the call dialog and records a dial.
        click(detail.findViewById(R.id.rl_per_commodity_appointment));
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        click(detail.findViewById(R.id.rl_per_commodity_phone));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitForRequest("/rest/sh/recods/dial.json");
    }
}
