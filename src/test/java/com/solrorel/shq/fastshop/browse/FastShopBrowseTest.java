/*
 * Drives the fast-shop index activity and its list activities against the server state from the
 * base class. It covers tab switching, the server-fed home rows, and the classify path from
 * business type to dealer group to shop listing. It also covers the hot, sale and catering lists,
 * which intent extras choose. One test swaps a server route for a reply without a list to check
 * the empty-data toast. Rows that may lie off screen are searched by scrolling to each adapter
 * position and idling the main looper, because only laid-out rows have views.
 */
package com.solrorel.shq.fastshop.browse;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.solrorel.shq.R;
import com.solrorel.shq.server.Reply;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.fastshopping.NearbyShopBean;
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
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The fast-shop tabs, the home page, the classify page and the shop lists. */
@RunWith(RobolectricTestRunner.class)
public class FastShopBrowseTest extends FastShopBrowseTestBase {

    /** Four tabs; the home tab first, and a tab click shows its page and hides the one before. */
    @Test
    public void indexHasFourTabsAndSwitchesPages() throws Exception {
        // Here the tab host is an instance field of the index activity, not a static one.
        FastShopIndexActivity activity = Robolectric.buildActivity(FastShopIndexActivity.class).setup().get();
        TabFragmentHost host = activity.mIndexTabHost;
        assertEquals("首页", host.getCurrentTabTag());
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment home = fragments.findFragmentByTag("首页");
        assertTrue(home instanceof FastShopHomePageFragment);

        // The switch hides the previous fragment instead of removing it, so the home fragment
        // object stays and reports isHidden.
        host.setCurrentTab(1);
        shadowOf(getMainLooper()).idle();
        assertEquals("分类", host.getCurrentTabTag());
        assertTrue(fragments.findFragmentByTag("分类") instanceof FastShopClassifyPageFragment);
        assertTrue(home.isHidden());
    }

    /** The home page lists guess-you-like goods and nearby shops from the server; an entry opens a shop list. */
    @Test
    public void homeShowsGoodsAndNearbyShopsAndOpensShopLists() throws Exception {
        FastShopIndexActivity activity = Robolectric.buildActivity(FastShopIndexActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        scrollToText(activity, list, "老友粉");
        scrollToText(activity, list, "鲜果时光");

        // Scrolling back to position 0 lays out the top row again, so its famous-shop view can be
        // found by id.
        list.scrollToPosition(0);
        shadowOf(getMainLooper()).idle();
        click(activity.findViewById(R.id.ll_famous_shop));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShoppingListActivity.class.getName(), next.getComponent().getClassName());
        // The shop list reads the list kind from the int extra new_time_hot_shopping and the shop
        // kind from shopping_type, the same two extras the list helper sets.
        assertEquals(ShoppingListActivity.FAMOUS_SHOPPING, next.getIntExtra("new_time_hot_shopping", -1));
        assertEquals(ShoppingListActivity.FAST_SHOP, next.getStringExtra("shopping_type"));
    }

    /** The nearby shops are listed once, also after the home list binds its rows again. */
    @Test
    public void nearbyShopsStayOnceWhenTheHomeListRebinds() throws Exception {
        FastShopIndexActivity activity = Robolectric.buildActivity(FastShopIndexActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        scrollToText(activity, list, "鲜果时光");
        // The count is taken once the nearby rows are bound, and it must be above zero so the
        // comparison after rebinding means something.
        int shops = nearbyShops(list).getCount();
        assertTrue(shops > 0);

        // notifyDataSetChanged rebinds every home row, including the one holding the nested shop
        // list, whose count must then be unchanged.
        list.getAdapter().notifyDataSetChanged();
        shadowOf(getMainLooper()).idle();
        assertEquals(shops, nearbyShops(list).getCount());
    }

    /** Scrolls the home list row by row until the nearby-shop list is shown, and returns its adapter. */
    private static BaseRecyclerAdapter<?> nearbyShops(RecyclerView list) throws Exception {
        // A one-element array carries the adapter out of the lambda.
        final BaseRecyclerAdapter<?>[] found = new BaseRecyclerAdapter<?>[1];
        waitFor(() -> {
            // found[0] in the loop condition stops the scan at the first position whose laid-out
            // rows hold the nearby-shop list.
            for (int i = 0; i < list.getAdapter().getItemCount() && found[0] == null; i++) {
                list.scrollToPosition(i);
                shadowOf(getMainLooper()).idle();
                // Casting to View selects the recursive overload, not this method.
                found[0] = nearbyShops((View) list);
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static BaseRecyclerAdapter<?> nearbyShops(View root) {
        // Recognizes the nearby-shop list by its content, a BaseRecyclerAdapter whose first item
        // is a NearbyShopBean; empty adapters are skipped because they have no first item to
        // check.
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() instanceof BaseRecyclerAdapter) {
            BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) ((RecyclerView) root).getAdapter();
            if (adapter.getCount() > 0 && adapter.getItems().get(0) instanceof NearbyShopBean) {
                return adapter;
            }
        }
        // Depth-first search over the children; the first match in child order wins, and null
        // means no match anywhere below.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                BaseRecyclerAdapter<?> found = nearbyShops(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Business types → dealer groups of the chosen type → the shops of a dealer group. */
    @Test
    public void classifyLeadsFromBusinessTypeToShopsOfAGroup() throws Exception {
        FastShopIndexActivity activity = Robolectric.buildActivity(FastShopIndexActivity.class).setup().get();
        // Tab 1 is the classify tab, as the first test shows.
        activity.mIndexTabHost.setCurrentTab(1);
        // The business type's text sits in a clickable parent, which gets the click; the next wait
        // holds until a dealer group is shown.
        click((android.view.View) waitForText(activity, "生鲜果蔬").getParent());
        waitForText(activity, "水果");

        GridView groups = null;
        // The child page whose idCode argument is 2 is taken as the page of the business type just
        // clicked.
        for (Fragment page : activity.getSupportFragmentManager().findFragmentByTag("分类").getChildFragmentManager().getFragments()) {
            if ("2".equals(page.getArguments().getString("idCode"))) {
                groups = page.getView().findViewById(R.id.listView);
            }
        }
        assertNotNull(groups);
        assertEquals(2, groups.getAdapter().getCount());
        // Clicking the first dealer group starts the category listing with id 201, and that intent
        // is replayed to build the listing.
        groups.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryListingsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(201, next.getIntExtra("id", -1));

        CategoryListingsActivity shops = Robolectric.buildActivity(CategoryListingsActivity.class, next).setup().get();
        waitForText(shops, "鲜果时光");
        // A shop of another dealer group must be absent, so the listing is filtered by group.
        assertNull(findText(shops.getWindow().getDecorView(), "邻家便利店"));
    }

    /** A dealer-group answer without a list says there is none. */
    @Test
    public void dealerGroupsWithoutAListShowNone() throws Exception {
        // The route is replaced before the activity is built, so the classify page's dealer-group
        // request gets a 200 answer that holds only a code and no list.
        server.on("nbhs2.shop.example:92", "/localQuickPurchase/dealerGroupMongo/findDealerGroup",
                request -> Reply.text(200, "application/json", "{\"code\":200}"));
        FastShopIndexActivity activity = Robolectric.buildActivity(FastShopIndexActivity.class).setup().get();
        activity.mIndexTabHost.setCurrentTab(1);
        // The wait polls the latest toast text until the empty-data message appears.
        waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The hot-shop list shows the shops by orders; the sale list shows goods on promotion with their hours. */
    @Test
    public void shopListsShowHotShopsAndSaleGoods() throws Exception {
        ShoppingListActivity hot = Robolectric.buildActivity(ShoppingListActivity.class,
                list(ShoppingListActivity.HOT_SHOP, ShoppingListActivity.FAST_SHOP)).setup().get();
        RecyclerView hotList = hot.findViewById(R.id.recyclerview);
        scrollToText(hot, hotList, "邻家便利店");
        scrollToText(hot, hotList, "鲜果时光");
        // The hot list must hold exactly the two shops.
        assertEquals(2, ((BaseRecyclerAdapter) hotList.getAdapter()).getItems().size());

        ShoppingListActivity sale = Robolectric.buildActivity(ShoppingListActivity.class,
                list(ShoppingListActivity.TIME_LIMIT_DISCOUNT, ShoppingListActivity.FAST_SHOP)).setup().get();
        RecyclerView saleList = sale.findViewById(R.id.recyclerview);
        scrollToText(sale, saleList, "沙糖桔 500g");
        // The sale list must show a remaining-hours text as well as a goods name, and hold three
        // items.
        scrollToText(sale, saleList, "仅剩12小时");
        assertEquals(3, ((BaseRecyclerAdapter) saleList.getAdapter()).getItems().size());
    }

    /** Catering: the dishes the catering stores (the catering seed) sell below their price. */
    @Test
    public void cateringListShowsTimeDiscountDishes() throws Exception {
        String dish = null;
        // Picks the first seeded catering goods whose net_price is above 0 and below price; for
        // example price 20 with net 15 qualifies, while net 0 or net 20 does not.
        for (com.google.gson.JsonElement element : state.list("cateGoods")) {
            com.google.gson.JsonObject goods = element.getAsJsonObject();
            double net = goods.get("net_price").getAsDouble();
            if (dish == null && net > 0 && net < goods.get("price").getAsDouble()) {
                dish = goods.get("name").getAsString();
            }
        }
        // At least one such dish must exist in the seed, so a failure shows here rather than as a
        // missing row.
        assertNotNull(dish);
        ShoppingListActivity sale = Robolectric.buildActivity(ShoppingListActivity.class,
                list(ShoppingListActivity.TIME_LIMIT_DISCOUNT, ShoppingListActivity.CATE)).setup().get();
        // a row is taller than the screen: the list may show any one of them, so it is scrolled to the dish
        scrollToText(sale, sale.findViewById(R.id.recyclerview), dish);
    }

    /**
     * Builds the list activity intent from the list kind and the shop kind.
     */
    private static Intent list(int type, String shopType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShoppingListActivity.class);
        intent.putExtra("new_time_hot_shopping", type);
        intent.putExtra("shopping_type", shopType);
        return intent;
    }
}
