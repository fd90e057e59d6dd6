/*
 * Exercises the place search screen in three ways: picking a keyword suggestion, reading and
 * clearing the stored search history, and choosing a city from the pinyin-indexed list. The first
 * test checks that one pick lands in three places: the activity result, the LocationData saved
 * through SharedPreferencesHelper, and the SearchRecordsDao history. None of these tests logs in,
 * and each builds the screens it needs by hand.
 */
package com.solrorel.shq.my;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.adapter.map.LocationSortAdapter;
import com.solrorel.shq.bean.map.LocationData;
import com.solrorel.shq.bean.map.LocationSortModel;
import com.solrorel.shq.ui.activity.map.CitySelectActivity;
import com.solrorel.shq.ui.activity.map.SearchPoiAndRecordsActivity;
import com.solrorel.shq.utils.SharedPreferencesHelper;
import com.solrorel.shq.utils.map.SearchRecordsDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pick a place — suggestions for a keyword, history, city selection. */
@RunWith(RobolectricTestRunner.class)
public class PlacePickTest extends MyTestBase {

    @Test
    public void suggestedPlaceIsReturnedSavedAndRemembered() throws Exception {
        // The city label is set directly rather than chosen, and the result's city extra must
        // later echo this same value.
        SearchPoiAndRecordsActivity activity = Robolectric.buildActivity(SearchPoiAndRecordsActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.tv_search_city)).setText("广州市");
        type(activity, R.id.actv_search, "东圃");
        ListView suggestions = (ListView) activity.findViewById(R.id.lv_suggest);
        // Suggestions arrive asynchronously, so at least two rows are awaited. populateItems then
        // creates the row views so their text can be searched.
        waitFor(() -> suggestions.getAdapter().getCount() >= 2);
        shadowOf(suggestions).populateItems();
        assertTrue(shadowOf(suggestions).findIndexOfItemContainingText("东圃商业中心") >= 0);
        // The index is looked up again instead of being stored. performItemClick with a null view
        // acts as tapping that row.
        suggestions.performItemClick(null, shadowOf(suggestions).findIndexOfItemContainingText("东圃商业中心"), 0);

        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("广州市", result.getStringExtra("city"));
        assertTrue(result.getStringExtra("address").contains("中山大道东88号"));
        LocationData saved = SharedPreferencesHelper.load(activity, LocationData.class);
        assertEquals(result.getStringExtra("address"), saved.getAddrStr());
        // The history must hold exactly one record, and it must be the returned address rather
        // than the typed keyword.
        assertEquals(Collections.singletonList(result.getStringExtra("address")), new SearchRecordsDao(activity).queryRecords());
    }

    @Test
    public void searchHistoryKeepsTheNewestFirstAndIsCleared() {
        SearchRecordsDao dao = new SearchRecordsDao(RuntimeEnvironment.getApplication());
        // Saving "车陂花园" twice with another keyword in between tests duplicates. The history must
        // show it once, at position 0, as the newest entry.
        dao.saveRecords("车陂花园");
        dao.saveRecords("东圃小学");
        dao.saveRecords("车陂花园");
        SearchPoiAndRecordsActivity activity = Robolectric.buildActivity(SearchPoiAndRecordsActivity.class).setup().get();
        ListView history = (ListView) activity.findViewById(R.id.lv_search_history);
        assertEquals("车陂花园", history.getAdapter().getItem(0));
        assertEquals("东圃小学", history.getAdapter().getItem(1));
        assertEquals(2 + 1, history.getAdapter().getCount());   // the records and the "clear" footer
        // populateItems creates the row and footer views, so findViewById can reach the clear
        // button inside the list.
        shadowOf(history).populateItems();
        click(history.findViewById(R.id.tv_clear_search_records));
        assertTrue(dao.queryRecords().isEmpty());
    }

    @Test
    public void cityIsChosenFromThePinyinIndexedList() throws Exception {
        SearchPoiAndRecordsActivity activity = Robolectric.buildActivity(SearchPoiAndRecordsActivity.class).setup().get();
        click(activity, R.id.tv_search_city);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CitySelectActivity.class.getName(), request.intent.getComponent().getClassName());

        CitySelectActivity cities = Robolectric.buildActivity(CitySelectActivity.class, request.intent).setup().get();
        ListView list = (ListView) cities.findViewById(R.id.country_lvcountry);
        // Walks the adapter in order and requires each sort letter to be no smaller than the one
        // before it. The only exception is right after "#", where any letter passes. For example,
        // A, A, B passes, but B, A fails.
        String previous = "#";
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            String letter = ((LocationSortModel) list.getAdapter().getItem(i)).getSortLetters();
            assertTrue(letter + " after " + previous, previous.equals("#") || letter.compareTo(previous) >= 0);
            previous = letter;
        }
        // getPositionForSection('K') gives the first row of the K section, which must be 昆明市.
        // Clicking it sets the city screen's result, which is then replayed into the search screen
        // so its city label updates.
        int kunming = ((LocationSortAdapter) list.getAdapter()).getPositionForSection('K');
        assertEquals("昆明市", ((LocationSortModel) list.getAdapter().getItem(kunming)).getName());
        list.performItemClick(null, kunming, 0);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        assertEquals("昆明市", text(activity, R.id.tv_search_city));
    }
}
