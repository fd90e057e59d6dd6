/*
 * Robolectric tests for finding positions. They cover typing a search word, which starts the
 * results screen and is saved to the local search history; picking a working area; and narrowing
 * the results through the wage menu. Both search screens read the place extras that place adds.
 * Each test builds an activity, waits for a named REST path to be requested, and then reads the
 * results adapter. This repeats whenever a filter makes the results screen query again.
 */
package com.solrorel.shq.job;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.SearchDatabean;
import com.solrorel.shq.bean.job.homepage.JobHomepageGuessYouLike;
import com.solrorel.shq.db.SearchDatabase;
import com.solrorel.shq.ui.activity.job.homepage.JobSearchPositionActivity;
import com.solrorel.shq.ui.activity.job.homepage.JobSearchPositionResultActivity;
import com.solrorel.shq.ui.activity.job.homepage.JobWorkingareaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Search positions by a typed word (kept in the history) and narrow the results with the wage filter. */
@RunWith(RobolectricTestRunner.class)
public class JobSearchTest extends JobTestBase {

    /**
     * Adds the place extras the search screens read: an address, a latitude, a longitude, city id
     * 0 and a city name.
     */
    private static Intent place(Intent intent) {
        return intent.putExtra("address", "广州").putExtra("lat", 23.132).putExtra("lng", 113.332)
                .putExtra("cityid", 0).putExtra("city", "广州");
    }

    @SuppressWarnings("unchecked")
    private static List<JobHomepageGuessYouLike.Data> results(JobSearchPositionResultActivity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        return ((BaseRecyclerAdapter<JobHomepageGuessYouLike.Data>) list.getAdapter()).getItems();
    }

    @Test
    public void typedWordIsSearchedAndKeptInTheHistory() throws Exception {
        JobSearchPositionActivity search = Robolectric.buildActivity(JobSearchPositionActivity.class,
                place(new Intent(RuntimeEnvironment.getApplication(), JobSearchPositionActivity.class))).setup().get();
        // The search screen loads its hot words through selectHot.json before anything is typed.
        waitForRequest("/rest/JobMenuList/selectHot.json");
        TextView action = (TextView) search.findViewById(R.id.tv_job_search_action);
        // The same view acts as both cancel and search. Its text changes as soon as the keyword
        // field holds any text.
        assertEquals("取消", action.getText().toString());
        ((EditText) search.findViewById(R.id.et_job_search_keyword)).setText("快递");
        assertEquals("搜索", action.getText().toString());
        click(action);

        Intent started = nextStarted(search);
        assertEquals(JobSearchPositionResultActivity.class.getName(), started.getComponent().getClassName());
        // The keyword goes to the results screen in the job_cancel extra.
        assertEquals("快递", started.getStringExtra("job_cancel"));
        // Starting the search also writes the word to the local history database. The first row
        // read back is the word just searched.
        List<SearchDatabean> history = new SearchDatabase(RuntimeEnvironment.getApplication(), 3).query("");
        assertEquals("快递", history.get(0).getContext());

        JobSearchPositionResultActivity result = Robolectric.buildActivity(JobSearchPositionResultActivity.class, started).setup().get();
        // The results screen queries selectGongList.json with the keyword, and exactly one
        // position matches it.
        waitForRequest("/rest/gongSearch/selectGongList.json");
        waitFor(() -> results(result).size() == 1);
        assertEquals("快递员", results(result).get(0).getJobname());
    }

    @Test
    public void workingAreaHandsBackTheChosenPlace() throws Exception {
        loggedIn();
        JobWorkingareaActivity area = Robolectric.buildActivity(JobWorkingareaActivity.class).setup().get();
        // After login the area screen loads saved addresses through AdressManger.json.
        waitForRequest("/rest/user/AdressManger.json");
        android.widget.ListView places = (android.widget.ListView) area.findViewById(R.id.mListView);
        // Row 0 shows the current location, labelled with the address.
        assertEquals("当前位置: 广州", ((TextView) places.getAdapter().getView(0, null, places).findViewById(R.id.textView)).getText().toString());
        places.performItemClick(null, 0, 0);
        // Choosing row 0 ends the screen with RESULT_OK and returns the address and its latitude.
        // The latitude is a double, so it is compared within 0.0001.
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(area).getResultCode());
        Intent place = org.robolectric.Shadows.shadowOf(area).getResultIntent();
        assertEquals("广州", place.getStringExtra("address"));
        assertEquals(23.132, place.getDoubleExtra("latitude", 0), 0.0001);
    }

    @Test
    public void wageFilterNarrowsTheResults() throws Exception {
        // Both keyword extras are empty, so the first query is unfiltered and returns three
        // positions.
        Intent intent = place(new Intent(RuntimeEnvironment.getApplication(), JobSearchPositionResultActivity.class))
                .putExtra("job_cancel", "").putExtra("txtKeyword", "");
        JobSearchPositionResultActivity result = Robolectric.buildActivity(JobSearchPositionResultActivity.class, intent).setup().get();
        waitForRequest("/rest/gongSearch/selectGongList.json");
        waitFor(() -> results(result).size() == 3);

        // Tapping the wage header fills the pop-up list rv_ppw with wage labels, and index 3 is
        // the label checked next.
        click(result, R.id.ll_job_result_wages);
        RecyclerView menu = (RecyclerView) result.findViewById(R.id.rv_ppw);
        RecyclerView.Adapter adapter = menu.getAdapter();
        assertEquals("2000~3000元/月", ((BaseRecyclerAdapter<?>) adapter).getItems().get(3));
        // The test builds and binds the holder for position 3 itself, then clicks its item view.
        // This matches tapping that row in the menu.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(menu, adapter.getItemViewType(3));
        adapter.bindViewHolder(holder, 3);
        click(holder.itemView);
        // Choosing a wage sends a second selectGongList.json request. Only one position falls in
        // that range, and the header then shows the chosen label.
        waitForRequest("/rest/gongSearch/selectGongList.json", 2);
        waitFor(() -> results(result).size() == 1);
        assertEquals("服务员", results(result).get(0).getJobname());
        assertEquals("2000~3000元/月", ((TextView) result.findViewById(R.id.tv_job_result_wages)).getText().toString());
        // The newest recorded request is the filtered list query.
        assertTrue(server.requests().get(server.requests().size() - 1).contains("selectGongList"));
    }
}
