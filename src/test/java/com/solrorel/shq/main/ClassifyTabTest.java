/*
 * Drives the classify tab of MainActivity against the test server: it selects tab 1, waits for the
 * two ITEM_CODE menu requests, then clicks menu entries and checks the Intent each click starts.
 * Each started Intent is then built into its own activity, which must list the server's shops by
 * name. The entry on the first page goes to CategoryListingsActivity, and the entry on the second
 * page goes to ShopListActivity.
 */
package com.solrorel.shq.main;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.solrorel.shq.AppContext;
import com.solrorel.shq.R;
import com.solrorel.shq.ui.MainActivity;
import com.solrorel.shq.ui.activity.fastShopping.CategoryListingsActivity;
import com.solrorel.shq.ui.activity.map.ShopListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The classify tab's pages of menus from smaMenu.json open the category's shop list, which lists its shops nearby. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyTabTest extends MainTestBase {

    @Test
    public void menuPagesOpenCategoryShopLists() throws Exception {
        AppContext.setClassifyType(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 1 of the nav bar is the classify tab. Its fragment fetches both menu code lists,
        // so its view is read only after both requests were seen.
        main.mNavBar.select(1);
        waitForRequest("ITEM_CODE=2126");
        waitForRequest("ITEM_CODE=2000");
        View classify = main.mNavBar.mNavClassify.getFragment().getView();
        // Starting MainActivity can itself start activities. Draining that queue here makes each
        // later nextStarted call return only the Intent of the click just before it.
        while (nextStarted(main) != null) {
            // drop what the start opened
        }

        click(main, R.id.ll_bianli);
        Intent listing = nextStarted(main);
        assertEquals(CategoryListingsActivity.class.getName(), listing.getComponent().getClassName());
        assertEquals(73, listing.getIntExtra("id", -1));
        CategoryListingsActivity convenience = Robolectric.buildActivity(CategoryListingsActivity.class, listing).setup().get();
        waitFor(() -> textView(convenience.getWindow().getDecorView(), "车陂便利店") != null);

        // Entries on the second page are only reachable after the ViewPager switches, so the page
        // index must read 1 before the hospital entry is clicked.
        click(main, R.id.tv_qita);
        assertEquals(1, ((ViewPager) classify.findViewById(R.id.fra_shq_classfy_viewPager)).getCurrentItem());
        click(main, R.id.ll_yiyuan);
        Intent shops = nextStarted(main);
        assertEquals(ShopListActivity.class.getName(), shops.getComponent().getClassName());
        assertEquals(2192, shops.getIntExtra("item_code", -1));
        assertEquals("医院", shops.getStringExtra("typeName"));
        ShopListActivity hospitals = Robolectric.buildActivity(ShopListActivity.class, shops).setup().get();
        // Waits for the shop-list request carrying the encoded shop-name query, then for a shop of
        // that category to appear.
        waitForRequest("shopname=%E5%8C%BB%E9%99%A2");
        waitFor(() -> textView(hospitals.getWindow().getDecorView(), "东圃社区医院") != null);
    }
}
