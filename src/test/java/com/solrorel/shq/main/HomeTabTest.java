/*
 * Exercises the home fragment inside MainActivity. openHome builds the activity with the camera
 * permission granted, waits until the home feed has items and drains the start-up Intents. Each
 * test then clicks or touches views and reads the next started Intent or the server request log.
 * The tests share the main and home fields that openHome sets, so every test calls it first.
 * Server data is edited through state between loads to show that a reload picks up the change, and
 * the network is switched through the Robolectric ConnectivityManager shadow.
 */
package com.solrorel.shq.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.solrorel.shq.R;
import com.solrorel.shq.oto.activity.NewRestaurantActivity;
import com.solrorel.shq.ui.HomePageActivity;
import com.solrorel.shq.ui.MainActivity;
import com.solrorel.shq.ui.activity.BaseWebActivity;
import com.solrorel.shq.ui.activity.departmentstore.DepartmentStoreMainActivity;
import com.solrorel.shq.ui.activity.job.JobMainActivity;
import com.solrorel.shq.ui.activity.perimeter.PerimeterHomeActivity;
import com.solrorel.shq.ui.activity.webactivity.BetterBusinessWebActivity;
import com.solrorel.shq.ui.activity.map.SearchPoiAndRecordsActivity;
import com.solrorel.shq.ui.activity.scan.ScanActivity;
import com.solrorel.shq.ui.activity.search.SearchMainActivity;
import com.solrorel.shq.ui.fragment.NewTwoShqHomeFragment;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Pull-to-refresh; home title: city, search, scan; home modules routed by title. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends MainTestBase {

    private MainActivity main;
    private NewTwoShqHomeFragment home;

    private void openHome() throws Exception {
        // Granted before the activity is built, so the scan icon's click finds the camera
        // permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = (NewTwoShqHomeFragment) main.mNavBar.mNavHome.getFragment();
        RecyclerView feed = home.getView().findViewById(R.id.home_recyclerview);
        waitFor(() -> feed.getAdapter().getItemCount() > 0);
        while (nextStarted(main) != null) {
            // drop what the start opened
        }
    }

    /**
     * Clicks, runs pending main-looper work so posted handlers fire, and returns the class name of
     * the Intent the click started. If nothing started, nextStarted gives null and this throws.
     */
    private String open(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
        return nextStarted(main).getComponent().getClassName();
    }

    @Test
    public void titleOpensCitySearchAndScan() throws Exception {
        openHome();
        View page = home.getView();
        assertEquals(SearchPoiAndRecordsActivity.class.getName(), open(page.findViewById(R.id.tv_city)));
        assertEquals(SearchMainActivity.class.getName(), open(page.findViewById(R.id.rl_search)));
        assertEquals(ScanActivity.class.getName(), open(page.findViewById(R.id.iv_title_scan)));

        // A result with request code 66, RESULT_OK and a result extra is handed straight to the
        // fragment. The fragment must pass that URL unchanged as the url extra of BaseWebActivity.
        Intent scanned = new Intent().putExtra("result", "http://shop.example:92/localQuickPurchase/shop.html?seq=1");
        home.onActivityResult(66, Activity.RESULT_OK, scanned);
        Intent web = nextStarted(main);
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(scanned.getStringExtra("result"), web.getStringExtra("url"));
    }

    @Test
    public void pullDownRequestsTheFeedAgainAndShowsIt() throws Exception {
        openHome();
        RecyclerView feed = home.getView().findViewById(R.id.home_recyclerview);
        assertEquals(4, feed.getAdapter().getItemCount());
        // The feed starts with 4 items. Removing index 3 from module 10003's list on the server
        // means only a fresh load can show 3, which proves the refresh fetched again.
        state.object("homeModules").getAsJsonObject("10003").getAsJsonArray("list").remove(3);
        long asked = homeRequests();

        View layout = home.getView().findViewById(R.id.home_smartRefresh);
        long t = SystemClock.uptimeMillis();
        // The gesture goes down at y=10, moves to 60 and then 400, and lifts at 400. This drags
        // the refresh layout 390 pixels down at x=100 so that it starts a refresh. All four events
        // share one timestamp.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60},
                {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 100, step[1], 0));
        }
        waitFor(() -> feed.getAdapter().getItemCount() == 3);
        // Exactly one more home-module request than before the drag means the pull made a single
        // fetch.
        assertEquals(asked + 1, homeRequests());
    }

    @Test
    public void withoutNetworkALoadShowsTheNoNetworkBanner() throws Exception {
        openHome();
        View banner = home.getView().findViewById(R.id.tv_NotNet);
        assertEquals(View.GONE, banner.getVisibility());
        ConnectivityManager phone = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = phone.getActiveNetworkInfo();
        // With no active network, setData shows the tv_NotNet banner. Restoring the saved
        // NetworkInfo and loading again hides it.
        shadowOf(phone).setActiveNetworkInfo(null);
        home.setData();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        shadowOf(phone).setActiveNetworkInfo(network);
        home.setData();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());
    }

    private long homeRequests() {
        // Counts the logged request lines that mention the home-module endpoint. Each line is one
        // request the server recorded.
        return server.requests().stream().filter(line -> line.contains("/api/lifeHomeModule")).count();
    }

    @Test
    public void bannerPagesAndEntriesRouteByTitle() throws Exception {
        openHome();
        // The banner pages sit in the ViewPager inside the first XBanner. Waiting for more than
        // one child ensures pages 0 and 1 both exist before they are clicked.
        ViewPager pages = viewsOf(viewsOf(home.getView(), XBanner.class).get(0), ViewPager.class).get(0);
        waitFor(() -> pages.getChildCount() > 1);
        pages.getChildAt(0).performClick();
        Intent web = nextStarted(main);
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://leaguewap.mall.example/html/index.html", web.getStringExtra("url"));
        assertEquals(HomePageActivity.class.getName(), open(pages.getChildAt(1)));

        // Each entry is found by its title text from the server's module list, so these titles
        // must match the seeded data.
        assertEquals(DepartmentStoreMainActivity.class.getName(), open(entry("百货")));
        assertEquals(JobMainActivity.class.getName(), open(entry("招聘")));
        assertEquals(NewRestaurantActivity.class.getName(), open(entry("餐饮美食")));
        assertEquals(PerimeterHomeActivity.class.getName(), open(entry("周边生活")));
        assertEquals(BetterBusinessWebActivity.class.getName(), open(entry("市民办事")));
    }

    /** The icon of the home entry with this title (the entries come from the server's module list). */
    private View entry(String title) throws Exception {
        waitFor(() -> textView(home.getView(), title) != null);
        // The icon shares a parent with its title, so the lookup goes up one level and then down
        // by id. The wait first lets the module list arrive.
        return ((View) textView(home.getView(), title).getParent()).findViewById(R.id.iv_icon);
    }
}
