/*
 * Robolectric tests for the perimeter home reached through goHomeTypeO with 10. They check that
 * moving the tab host to each later tab attaches that tab's fragment. They also cover the
 * life-home list of nearby merchants with its quick-category and search links, and the distance
 * popup that reloads the list over a wider range. Item counts include a header and a footer around
 * the merchants, so five rows mean three merchants and six mean four.
 */
package com.solrorel.shq.perimeter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.perimeter.PerSeekActivity;
import com.solrorel.shq.ui.activity.perimeter.PerSeekResultActivity;
import com.solrorel.shq.ui.activity.perimeter.PerimeterHomeActivity;
import com.solrorel.shq.ui.fragment.perimeter.PerClassificationFragment;
import com.solrorel.shq.ui.fragment.perimeter.PerMyFragment;
import com.solrorel.shq.ui.fragment.perimeter.PerTrackFragment;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.widget.FastShop.TabFragmentHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Perimeter main with four tabs; life home: carousel, nearby merchants, quick categories, pop-ups. */
@RunWith(RobolectricTestRunner.class)
public class PerimeterHomeTest extends PerimeterTestBase {

    /**
     * Takes the same route as the app: the bare activity is only the caller, and the intent it
     * started builds the home.
     */
    private PerimeterHomeActivity openHome() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelper.goHomeTypeO(from, 10);
        return open(PerimeterHomeActivity.class, started(from, PerimeterHomeActivity.class));
    }

    @Test
    public void homeTypeTenOpensPerimeterWithFourTabs() throws Exception {
        PerimeterHomeActivity home = openHome();
        TabFragmentHost tabs = home.findViewById(R.id.index_tabHost);
        tabs.setCurrentTab(1);
        // Each fragment is awaited rather than checked straight after setCurrentTab.
        waitFor(() -> fragment(home, PerClassificationFragment.class) != null);
        tabs.setCurrentTab(2);
        waitFor(() -> fragment(home, PerTrackFragment.class) != null);
        tabs.setCurrentTab(3);
        waitFor(() -> fragment(home, PerMyFragment.class) != null);
    }

    @Test
    public void lifeHomeListsNearbyMerchantsAndQuickCategory() throws Exception {
        PerimeterHomeActivity home = openHome();
        RecyclerView list = home.findViewById(R.id.recyclerview);
        // header + 3 merchants within 5000 m (the fourth is farther) + footer
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        waitForText(home, "洁家保洁清洗");
        assertNull(findText(list, "快修汽车维修"));
        // The carousel is loaded by its own request, separate from the merchant list.
        waitForRequest("/rest/app/sh/carousel");

        // The car quick category opens search results with 汽车 as the search extra.
        click(home.findViewById(R.id.ll_fragment_per_life_car));
        assertEquals("汽车", started(home, PerSeekResultActivity.class).getStringExtra("search"));
        click(home.findViewById(R.id.tv_fragment_per_life_seek));
        started(home, PerSeekActivity.class);
    }

    @Test
    public void scopePopupWidensTheSearch() throws Exception {
        PerimeterHomeActivity home = openHome();
        RecyclerView list = home.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        // Tapping the nearby header row opens the distance popup as the app's latest PopupWindow.
        click(list.findViewById(R.id.rl_per_fragment_life_nearby_sus));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView distances = popup.getContentView().findViewById(R.id.lv_popup_per_seek_result_location);
        // Position 5 of the distance list sends distance=10000, which brings in the farther
        // merchant: six rows are the header, four merchants and the footer.
        shadowOf(distances).performItemClick(5);
        waitForRequest("distance=10000");
        waitFor(() -> list.getAdapter().getItemCount() == 6);
    }
}
