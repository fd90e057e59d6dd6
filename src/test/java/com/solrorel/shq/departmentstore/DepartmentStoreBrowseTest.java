/*
 * Drives the department-store main activity under Robolectric against the server state the base
 * class exposes. The first test checks which fragment each tab tag holds and that server-fed rows
 * reach the home list. The second test walks the classify tab. A category click loads its genre
 * page, and a genre click starts the nearby-goods activity with a genreId extra. That activity is
 * then built from the captured intent so its list can be checked.
 */
package com.solrorel.shq.departmentstore;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.departmentstore.DepartmentStoreMainActivity;
import com.solrorel.shq.ui.activity.departmentstore.NearTheGoodsActivity;
import com.solrorel.shq.ui.fragment.FastShopping.FastShopMyPageFragment;
import com.solrorel.shq.ui.fragment.departmentstore.DepartmentStoreHomePageFragment;
import com.solrorel.shq.widget.departmentstore.FragmentTabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The department-store tabs, the home page, categories → genres → nearby goods of a genre. */
@RunWith(RobolectricTestRunner.class)
public class DepartmentStoreBrowseTest extends DepartmentStoreTestBase {

    /** Five tabs with the home page first; it lists nearby goods and guess-you-like goods from the server. */
    @Test
    public void homeTabListsNearbyAndGuessedGoods() throws Exception {
        DepartmentStoreMainActivity activity = Robolectric.buildActivity(DepartmentStoreMainActivity.class).setup().get();
        // The tab host is a static field of the activity class, read only after setup() has
        // created and resumed the activity.
        FragmentTabHost host = DepartmentStoreMainActivity.mFragmentTabHost;
        assertEquals("首页", host.getCurrentTabTag());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("首页") instanceof DepartmentStoreHomePageFragment);

        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // scrollToText scrolls the recycler until the text is laid out, so rows below the first
        // screen are reached too; the two texts come from different server-fed parts of the home
        // list.
        scrollToText(activity, list, "矿泉水 550ml");
        scrollToText(activity, list, "邻家便利店");

        // Index 4 is the fifth tab; idling the main looper runs the queued fragment work before
        // the tag and the fragment are checked.
        host.setCurrentTab(4);
        shadowOf(getMainLooper()).idle();
        assertEquals("我的", host.getCurrentTabTag());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("我的") instanceof FastShopMyPageFragment);
    }

    /** Categories → the genres of the chosen category → the nearby goods of a genre (only that genre's goods). */
    @Test
    public void classifyLeadsFromCategoryToGoodsOfAGenre() throws Exception {
        DepartmentStoreMainActivity activity = Robolectric.buildActivity(DepartmentStoreMainActivity.class).setup().get();
        // Tab index 1 is the classify tab, the one tagged "分类" and looked up below.
        DepartmentStoreMainActivity.mFragmentTabHost.setCurrentTab(1);
        // The category text sits inside a clickable parent, so the click goes to that parent; the
        // next wait holds until the genre page has shown a genre name.
        click((View) waitForText(activity, "休闲零食").getParent());
        waitForText(activity, "膨化食品");

        GridView genres = null;
        // Each category has its own child fragment that carries an idCode argument; the page with
        // idCode 2 is taken as the page of the category clicked above.
        for (Fragment page : activity.getSupportFragmentManager().findFragmentByTag("分类").getChildFragmentManager().getFragments()) {
            if ("2".equals(page.getArguments().getString("idCode"))) {
                genres = page.getView().findViewById(R.id.listView);
            }
        }
        assertEquals(2, genres.getAdapter().getCount());
        // Position 0 fires the grid's item listener for the first genre; the started intent is
        // captured by the shadow instead of being launched, and it must carry genreId 201.
        genres.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NearTheGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(201, next.getIntExtra("genreId", -1));

        // Replaying the captured intent makes the goods page load with the genreId extra the grid
        // passed.
        NearTheGoodsActivity goods = Robolectric.buildActivity(NearTheGoodsActivity.class, next).setup().get();
        waitForText(goods, "矿泉水 550ml");
        waitForText(goods, "珍珠奶茶");
        // The absent name belongs to goods outside this genre, so the list is filtered by genre
        // and does not show every nearby item.
        assertNull(findText(goods.getWindow().getDecorView(), "沙糖桔 500g"));
    }
}
