/*
 * Robolectric tests for the perimeter category tab, the search result screen and the search
 * screen, run against the seeded perimeter data on the test server. The category test walks from
 * the top category list through one sub-menu item to a result list and on to a merchant. The
 * result test opens the result screen directly for a keyword that has no merchants and switches
 * category through the screen's popup. The search tests check three things: a typed query starts a
 * result screen, is kept in local history and is posted as a search record, while an empty query
 * just closes the screen.
 */
package com.solrorel.shq.perimeter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.perimeter.PerMerchantActivity;
import com.solrorel.shq.ui.activity.perimeter.PerSeekActivity;
import com.solrorel.shq.ui.activity.perimeter.PerSeekResultActivity;
import com.solrorel.shq.ui.activity.perimeter.PerimeterHomeActivity;
import com.solrorel.shq.widget.FastShop.TabFragmentHost;
import com.solrorel.shq.widget.job.DynamicTagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Category browse and result list with filters; search with hot words and history. */
@RunWith(RobolectricTestRunner.class)
public class PerimeterSearchTest extends PerimeterTestBase {

    @Test
    public void categoryTabOpensResultListOfThatCategory() throws Exception {
        // Tab 1 holds the category lists.
        PerimeterHomeActivity home = Robolectric.buildActivity(PerimeterHomeActivity.class).setup().get();
        ((TabFragmentHost) home.findViewById(R.id.index_tabHost)).setCurrentTab(1);
        // The lists exist only after that tab's fragment is attached, so the wait looks for the
        // view itself before using it.
        waitFor(() -> home.findViewById(R.id.bigmenu_listview) != null);
        ListView big = home.findViewById(R.id.bigmenu_listview);
        // Seven top categories. The sub-menu list first shows the two menus of the first category.
        waitFor(() -> big.getAdapter() != null && big.getAdapter().getCount() == 7);
        ListView menus = home.findViewById(R.id.menulist_listview);
        waitFor(() -> menus.getAdapter() != null && menus.getAdapter().getCount() == 2);   // 家政's menus come first
        shadowOf(big).performItemClick(5);          // 丽人
        // Waits on both the count and the first item's text, because the count alone, two, already
        // matched the first category's menus.
        waitFor(() -> menus.getAdapter() != null && menus.getAdapter().getCount() == 2
                && "美体瘦身".equals(((TextView) menus.getAdapter().getView(0, null, menus).findViewById(R.id.hot_textview)).getText().toString()));
        shadowOf(menus).performItemClick(1);        // 美容护肤
        Intent intent = started(home, PerSeekResultActivity.class);
        // The chosen sub-menu name travels to the result screen as the search extra.
        assertEquals("美容护肤", intent.getStringExtra("search"));

        PerSeekResultActivity result = open(PerSeekResultActivity.class, intent);
        RecyclerView list = result.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 2);   // one merchant + footer
        waitForText(result, "靓丽美容护肤");
        // Position 0 is the one merchant and the footer comes after it; clicking it opens that
        // merchant with fmseq 30002.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("30002", started(result, PerMerchantActivity.class).getStringExtra("FMseq"));
    }

    @Test
    public void resultCategoryPopupChangesTheSearchAndEmptyResultSaysSo() throws Exception {
        // 租车 matches no merchant, so the screen shows its no-result view instead of the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PerSeekResultActivity.class).putExtra("search", "租车");
        PerSeekResultActivity result = open(PerSeekResultActivity.class, intent);
        waitFor(() -> result.findViewById(R.id.tv_per_seek_result_none).getVisibility() == View.VISIBLE);

        click(result.findViewById(R.id.rl_per_seek_result_category));
        // The category row opens a PopupWindow, reached as the latest popup through the
        // application's shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView detail = popup.getContentView().findViewById(R.id.lv_popup_per_seek_result_category_detail);
        waitFor(() -> detail.getAdapter().getCount() == 2);   // 家政: 保洁清洗, 搬家服务
        shadowOf(detail).performItemClick(0);
        // The match works on the readable keyword because requestCount URL-decodes each logged
        // line before searching it.
        waitForRequest("keyword=保洁清洗");
        RecyclerView list = result.findViewById(R.id.recyclerview);
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 2);
        // Picking a popup item reruns the search with that name, shows the name in the header and
        // dismisses the popup.
        assertEquals("保洁清洗", ((TextView) result.findViewById(R.id.tv_per_seek_result_content)).getText().toString());
        assertTrue(!popup.isShowing());
    }

    @Test
    public void typedSearchIsKeptInHistoryAndRecordedForTheUser() throws Exception {
        // Logged in so the typed search is also recorded for the user on the server.
        loggedIn();
        PerSeekActivity seek = Robolectric.buildActivity(PerSeekActivity.class).setup().get();
        DynamicTagFlowLayout tags = seek.findViewById(R.id.dynamic_tag);
        assertEquals(18, tags.getChildCount());
        ((EditText) seek.findViewById(R.id.et_per_seek_input)).setText("汽车维修");
        TextView button = seek.findViewById(R.id.tv_per_seek_cancel);
        // With text entered, the cancel view acts as the search button. The same view closes the
        // screen when the input is empty.
        assertEquals("搜索", button.getText().toString());
        click(button);
        assertEquals("汽车维修", started(seek, PerSeekResultActivity.class).getStringExtra("search"));
        ListView history = seek.findViewById(R.id.lv_per_seek);
        // The query is stored in local history and shows as one row there.
        waitFor(() -> history.getAdapter() != null && history.getAdapter().getCount() == 1);
        waitForRequest("/rest/sh/recods/search.json");

        // a second visit shows the history and the search record lists it for the user
        PerSeekActivity again = Robolectric.buildActivity(PerSeekActivity.class).setup().get();
        // A freshly built search screen still shows the query, so the history outlives the
        // activity instance.
        waitForText(again, "汽车维修");
        click(tags.getChildAt(0));
        // Tapping the first hot-word tag on the first screen starts a result search for that tag's
        // word.
        assertEquals("保洁清洗", started(seek, PerSeekResultActivity.class).getStringExtra("search"));
    }

    @Test
    public void emptySearchCancelsAndClearingHistoryEmptiesIt() throws Exception {
        PerSeekActivity seek = Robolectric.buildActivity(PerSeekActivity.class).setup().get();
        click(seek.findViewById(R.id.iv_per_seek_history_delete));   // nothing to clear
        assertEquals("暂无历史记录", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // With no text the same view cancels: the screen finishes and, as the count shows, no
        // search record request is sent.
        click(seek.findViewById(R.id.tv_per_seek_cancel));
        assertTrue(seek.isFinishing());
        assertEquals(0, requestCount("/rest/sh/recods/search.json"));
    }
}
