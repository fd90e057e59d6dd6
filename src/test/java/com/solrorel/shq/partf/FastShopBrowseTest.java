package com.solrorel.shq.partf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.fastShopping.CategoryListingsActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopIndexActivity;
import com.solrorel.shq.ui.activity.fastShopping.ShoppingListActivity;
import com.solrorel.shq.ui.fragment.FastShopping.FastShopClassifyPageFragment;
import com.solrorel.shq.ui.fragment.FastShopping.FastShopHomePageFragment;
import com.solrorel.shq.widget.FastShop.TabFragmentHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs F1–F4: the fast-shop tabs, the home page, the classify page and the shop lists. */
@RunWith(RobolectricTestRunner.class)
public class FastShopBrowseTest extends PartFTestBase {

    /** F1: four tabs; the home tab first, and a tab click shows its page and hides the one before. */
    @Test
    public void indexHasFourTabsAndSwitchesPages() throws Exception {
        FastShopIndexActivity activity = Robolectric.buildActivity(FastShopIndexActivity.class).setup().get();
        TabFragmentHost host = activity.mIndexTabHost;
        assertEquals(4, host.getTabWidget().getTabCount());
        assertEquals("首页", host.getCurrentTabTag());
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment home = fragments.findFragmentByTag("首页");
        assertTrue(home instanceof FastShopHomePageFragment);

        click(host.getTabWidget().getChildTabViewAt(1));
        assertEquals("分类", host.getCurrentTabTag());
        assertTrue(fragments.findFragmentByTag("分类") instanceof FastShopClassifyPageFragment);
        assertTrue(home.isHidden());
    }

    /** F2: the home page lists guess-you-like goods and nearby shops from the server; an entry opens a shop list. */
    @Test
    public void homeShowsGoodsAndNearbyShopsAndOpensShopLists() throws Exception {
        FastShopIndexActivity activity = Robolectric.buildActivity(FastShopIndexActivity.class).setup().get();
        waitForText(activity, "老友粉");
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitForText(activity, "鲜果时光");

        list.scrollToPosition(0);
        shadowOf(getMainLooper()).idle();
        click(activity.findViewById(R.id.ll_famous_shop));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShoppingListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ShoppingListActivity.FAMOUS_SHOPPING, next.getIntExtra("new_time_hot_shopping", -1));
        assertEquals(ShoppingListActivity.FAST_SHOP, next.getStringExtra("shopping_type"));
    }

    /** F3: business types → dealer groups of the chosen type → the shops of a dealer group. */
    @Test
    public void classifyLeadsFromBusinessTypeToShopsOfAGroup() throws Exception {
        FastShopIndexActivity activity = Robolectric.buildActivity(FastShopIndexActivity.class).setup().get();
        click(activity.mIndexTabHost.getTabWidget().getChildTabViewAt(1));
        click(waitForText(activity, "生鲜果蔬"));
        waitForText(activity, "水果");

        GridView groups = null;
        for (Fragment page : activity.getSupportFragmentManager().findFragmentByTag("分类").getChildFragmentManager().getFragments()) {
            if ("2".equals(page.getArguments().getString("idCode"))) {
                groups = page.getView().findViewById(R.id.listView);
            }
        }
        assertNotNull(groups);
        assertEquals(2, groups.getAdapter().getCount());
        groups.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryListingsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(201, next.getIntExtra("id", -1));

        CategoryListingsActivity shops = Robolectric.buildActivity(CategoryListingsActivity.class, next).setup().get();
        waitForText(shops, "鲜果时光");
        assertNull(findText(shops.getWindow().getDecorView(), "邻家便利店"));
    }

    /** F4: the hot-shop list shows the shops by orders; the sale list shows goods on promotion with their hours. */
    @Test
    public void shopListsShowHotShopsAndSaleGoods() throws Exception {
        ShoppingListActivity hot = Robolectric.buildActivity(ShoppingListActivity.class,
                list(ShoppingListActivity.HOT_SHOP, ShoppingListActivity.FAST_SHOP)).setup().get();
        waitForText(hot, "邻家便利店");
        waitForText(hot, "鲜果时光");
        assertNull(findText(hot.getWindow().getDecorView(), "老友粉店"));

        ShoppingListActivity sale = Robolectric.buildActivity(ShoppingListActivity.class,
                list(ShoppingListActivity.TIME_LIMIT_DISCOUNT, ShoppingListActivity.FAST_SHOP)).setup().get();
        waitForText(sale, "沙糖桔 500g");
        waitForText(sale, "仅剩12小时");
        assertNull(findText(sale.getWindow().getDecorView(), "芒果 1kg"));
    }

    /** F4, catering: time-discount dishes of the catering stores. */
    @Test
    public void cateringListShowsTimeDiscountDishes() throws Exception {
        ShoppingListActivity sale = Robolectric.buildActivity(ShoppingListActivity.class,
                list(ShoppingListActivity.TIME_LIMIT_DISCOUNT, "餐饮")).setup().get();
        waitForText(sale, "虾饺皇");
        assertNotNull(findText(sale.getWindow().getDecorView(), "限时8折"));
    }

    private static Intent list(int type, String shopType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShoppingListActivity.class);
        intent.putExtra("new_time_hot_shopping", type);
        intent.putExtra("shopping_type", shopType);
        return intent;
    }
}
