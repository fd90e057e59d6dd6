/*
 * Tests three browse flows of the job section, each started from an explicit intent under
 * Robolectric and checked after the screen's request to the test server. The first is the
 * occupation menu that leads to a position search. The second is the list of urgent positions near
 * a point, and the third is the list of positions matching a saved subscription. The two list
 * tests read the shown rows through the positions helper, which casts the recycler's adapter to
 * the typed base adapter.
 */
package com.solrorel.shq.job;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.job.homepage.JobHomepageGuessYouLike;
import com.solrorel.shq.bean.job.subscribe.JobSubscribeBean;
import com.solrorel.shq.ui.activity.job.homepage.JobExpectationPositionActivity;
import com.solrorel.shq.ui.activity.job.homepage.JobNearbyPositionActivity;
import com.solrorel.shq.ui.activity.job.homepage.JobSearchPositionResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** Browse by expected occupation; nearby / urgent / subscribed position lists. */
@RunWith(RobolectricTestRunner.class)
public class JobBrowseTest extends JobTestBase {

    /**
     * The unchecked cast holds only while the nearby screen's recycler uses a BaseRecyclerAdapter
     * of GuessYouLike data. getItems then gives the rows in their shown order.
     */
    @SuppressWarnings("unchecked")
    private static List<JobHomepageGuessYouLike.Data> positions(JobNearbyPositionActivity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.mRecyclerView);
        return ((BaseRecyclerAdapter<JobHomepageGuessYouLike.Data>) list.getAdapter()).getItems();
    }

    @Test
    public void occupationMenuLeadsToASearchOfTheOccupation() throws Exception {
        // The menu screen is opened with a place name, coordinates and a city id as extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobExpectationPositionActivity.class)
                .putExtra("address", "广州").putExtra("lat", 23.132).putExtra("lng", 113.332).putExtra("cityid", 0).putExtra("city", "广州");
        JobExpectationPositionActivity activity = Robolectric.buildActivity(JobExpectationPositionActivity.class, intent).setup().get();
        waitForRequest("/rest/JobMenuList/allMenuJob.json");
        LinearLayout first = (LinearLayout) activity.findViewById(R.id.ll_outer);
        // Once the menu reply is in, the outer row holds three top-level entries and the
        // expandable list starts with two groups.
        assertEquals(3, first.getChildCount());
        ExpandableListView menu = (ExpandableListView) activity.findViewById(R.id.el_type_expectationposition);
        ExpandableListAdapter adapter = menu.getExpandableListAdapter();
        assertEquals(2, adapter.getGroupCount());

        // Tapping the third top-level entry changes the menu content. The adapter is read again
        // afterwards so that the checks see whatever the tap left on the menu.
        click(first.getChildAt(2));
        ExpandableListAdapter computing = menu.getExpandableListAdapter();
        // Calling getGroupView with a null convert view makes the adapter inflate a fresh row, so
        // the group title can be read without the list laying it out.
        TextView group = (TextView) computing.getGroupView(0, true, null, menu).findViewById(R.id.textView);
        assertEquals("技术开发", group.getText().toString());
        // Clicking the first occupation of that group must start the search result screen with the
        // occupation name in the job_cancel extra.
        click(computing.getChildView(0, 0, true, null, menu));
        Intent search = nextStarted(activity);
        assertEquals(JobSearchPositionResultActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("软件工程师", search.getStringExtra("job_cancel"));
    }

    @Test
    public void urgentListShowsOnlyUrgentPositionsNearby() throws Exception {
        // Type "1" opens the urgent list, which the title checked below confirms. The home page's
        // nearby link in JobMainTest passes "0" instead.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobNearbyPositionActivity.class)
                .putExtra("lat", 23.132).putExtra("lng", 113.332).putExtra("type", "1");
        JobNearbyPositionActivity activity = Robolectric.buildActivity(JobNearbyPositionActivity.class, intent).setup().get();
        waitForRequest("/rest/gongSearch/selectGongList.json");
        // Rows arrive after the list request, so the test waits for exactly two rows before
        // checking their order.
        waitFor(() -> positions(activity).size() == 2);
        assertEquals("急招职位", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("厨师", positions(activity).get(0).getJobname());
        assertEquals("快递员", positions(activity).get(1).getJobname());
    }

    @Test
    public void subscribedListShowsPositionsOfTheSubscription() throws Exception {
        // The subscription bean is filled from a JSON literal through Gson and passed as the
        // itemData extra, so it must be Serializable or Parcelable for putExtra to accept it.
        JobSubscribeBean.DataBean.ListBean subscription = new Gson().fromJson("{\"subscriptionId\":\"7\",\"worktype\":\"0\","
                + "\"class3Name\":\"服务员\",\"salary\":\"3\",\"salaryname\":\"2000~3000元/月\",\"areaname\":\"广州\","
                + "\"lng\":113.332,\"lat\":23.132}", JobSubscribeBean.DataBean.ListBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobNearbyPositionActivity.class)
                .putExtra("isSubscribe", true).putExtra("itemData", subscription);
        JobNearbyPositionActivity activity = Robolectric.buildActivity(JobNearbyPositionActivity.class, intent).setup().get();
        waitForRequest("/rest/gongSearch/selectGongList.json");
        // With a subscription, exactly one matching position is expected, and the title bar's
        // right text offers to change the subscription.
        waitFor(() -> positions(activity).size() == 1);
        assertEquals("服务员", positions(activity).get(0).getJobname());
        assertEquals("修改订阅", ((TextView) activity.findViewById(R.id.tv_right_text)).getText().toString());
    }
}
