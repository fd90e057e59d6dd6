/*
 * Drives the search entry screen and its result list for goods (type 20) and shops (type 18). For
 * goods with a login, the keyword history is loaded from and saved to the server and checked
 * through MyRoutes.searchHistory. For shops without a login, the keyword shows on the entry
 * screen's history list right after the search. Each step reads the started intent with
 * nextStarted and builds the next activity from it by hand, so the screens are tested in sequence
 * without real navigation.
 */
package com.solrorel.shq.my;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.server.MyRoutes;
import com.solrorel.shq.ui.activity.departmentstore.FastShoppingGoodsDeatilsActivity;
import com.solrorel.shq.ui.activity.fastShopping.CommodityDetailsActivity;
import com.solrorel.shq.ui.activity.search.SearchClassActivity;
import com.solrorel.shq.ui.activity.search.SeatchGoodsOrShopsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Search goods (history on the server when logged in) and shops (history in the local database). */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends MyTestBase {

    /**
     * Builds the entry-screen intent. The TYPE extra selects goods or shops, using 20 and 18 in
     * these tests.
     */
    private static Intent search(int type) {
        return new Intent(RuntimeEnvironment.getApplication(), SearchClassActivity.class).putExtra(SeatchGoodsOrShopsListActivity.TYPE, type);
    }

    /**
     * Waits until the adapter holds more than one item. It then measures and lays out the list at
     * 720x1280, because a RecyclerView has no bound view holders until it is laid out. Returns the
     * holder at adapter position 0.
     */
    private static RecyclerView.ViewHolder firstRow(SeatchGoodsOrShopsListActivity activity) throws Exception {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void loggedInGoodsSearchKeepsItsHistoryOnTheServer() throws Exception {
        loggedIn();
        SearchClassActivity activity = Robolectric.buildActivity(SearchClassActivity.class, search(20)).setup().get();
        // With a login, the entry screen requests the history as it opens. Waiting here lets that
        // request finish before the keyword is typed.
        waitForRequest("/historySearchMongo/getHistorySearch");
        type(activity, R.id.edt_search_info, "桔");
        click(activity, R.id.tv_title_search);
        Intent results = nextStarted(activity);
        assertEquals("桔", results.getStringExtra("key"));

        SeatchGoodsOrShopsListActivity list = Robolectric.buildActivity(SeatchGoodsOrShopsListActivity.class, results).setup().get();
        waitForRequest("/goodsMongo/findByKeywordWeb");
        RecyclerView.ViewHolder row = firstRow(list);
        assertEquals("沙糖桔 500g", ((TextView) row.itemView.findViewById(R.id.tv_guess_you_like_goods_name)).getText().toString());
        // Saving the keyword is a separate request, so it is awaited after the first row is
        // checked. The server must then hold exactly ["桔"] under MOBILE.
        waitForRequest("/historySearchMongo/saveHistorySearch");
        assertEquals(Collections.singletonList("桔"), MyRoutes.searchHistory(state).get(MOBILE));

        click(row.itemView);
        Intent detail = nextStarted(list);
        assertEquals(FastShoppingGoodsDeatilsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("g30001", detail.getStringExtra("goodsId"));

        // a history row still opens its keyword while the history is reloading after the next search
        SearchClassActivity again = Robolectric.buildActivity(SearchClassActivity.class, search(20)).setup().get();
        RecyclerView history = (RecyclerView) again.findViewById(R.id.recyclerview);
        // Two items means the one saved keyword plus one further item. The new search is only
        // typed once the list reaches that count.
        waitFor(() -> history.getAdapter().getItemCount() == 1 + 1);
        type(again, R.id.edt_search_info, "梨");
        click(again, R.id.tv_title_search);
        assertEquals("梨", nextStarted(again).getStringExtra("key"));
        // The list is laid out only after the 梨 search has been started, so position 0 is bound
        // during the reload and must still open 桔.
        history.measure(0, 0);
        history.layout(0, 0, 720, 1280);
        click(history.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("桔", nextStarted(again).getStringExtra("key"));
    }

    @Test
    public void shopSearchRemembersTheKeywordLocally() throws Exception {
        SearchClassActivity activity = Robolectric.buildActivity(SearchClassActivity.class, search(18)).setup().get();
        type(activity, R.id.edt_search_info, "鲜果");
        click(activity, R.id.tv_title_search);
        Intent results = nextStarted(activity);
        RecyclerView history = (RecyclerView) activity.findViewById(R.id.recyclerview);
        // For shops the keyword is kept locally, so the history is already one record plus one
        // further item right after the click, with no request to wait for.
        assertEquals(1 + 1, history.getAdapter().getItemCount());

        SeatchGoodsOrShopsListActivity list = Robolectric.buildActivity(SeatchGoodsOrShopsListActivity.class, results).setup().get();
        waitForRequest("/shopMongo/findByKeyword");
        RecyclerView.ViewHolder row = firstRow(list);
        assertEquals("鲜果时光", ((TextView) row.itemView.findViewById(R.id.tv_search_shops_goods_name)).getText().toString());
        click(row.itemView);
        Intent detail = nextStarted(list);
        assertEquals(CommodityDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The shop row opens the commodity details with the shop's int seq, 20001. The 0 is only
        // the default used if the extra were missing.
        assertEquals(20001, detail.getIntExtra("seq", 0));
    }

    @Test
    public void emptyKeywordIsRefused() {
        SearchClassActivity activity = Robolectric.buildActivity(SearchClassActivity.class, search(18)).setup().get();
        // Clicking search with the field empty must show the toast and start nothing, so
        // nextStarted returns null.
        click(activity, R.id.tv_title_search);
        assertEquals("不能为空", latestToast());
        assertEquals(null, nextStarted(activity));
    }
}
