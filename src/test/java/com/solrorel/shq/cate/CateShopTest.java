package com.solrorel.shq.cate;

import android.content.Intent;

import com.solrorel.shq.R;
import com.solrorel.shq.db.GoodsData;
import com.solrorel.shq.server.Reply;
import com.solrorel.shq.server.Request;
import com.solrorel.shq.ui.activity.cate.CateShopsDetailsActivity;
import com.solrorel.shq.ui.activity.cate.CateShopsGoodsDetailsActivity;
import com.solrorel.shq.ui.activity.cate.CateShopsGoodsEvaluateActivity;
import com.solrorel.shq.ui.activity.cate.CateShopsOrderPayActivity;
import com.solrorel.shq.ui.activity.cate.RestaurantActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Store page with the SQLite cart, collect; dish detail, its evaluations; checkout. */
@RunWith(RobolectricTestRunner.class)
public class CateShopTest extends CateTestBase {

    /**
     * Both waits must pass before returning, so callers that then wait for a dish row start only
     * after the store and its goods have been requested.
     */
    private CateShopsDetailsActivity openStore(String storeId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CateShopsDetailsActivity.class).putExtra("StoreID", storeId);
        CateShopsDetailsActivity activity = Robolectric.buildActivity(CateShopsDetailsActivity.class, intent).setup().get();
        waitForRequest("/services/toGoShopWaresService/getStore/" + storeId);
        waitForRequest("/services/toGoWaresDtl/get/" + storeId);
        return activity;
    }

    /**
     * Reads the cart from the database rather than the screen: "0" when the store has no row for
     * user SEQ, else the count of the first row, so two taps on the first dish give "2".
     */
    private String cartCount(String storeId) {
        GoodsData goodsData = new GoodsData(RuntimeEnvironment.getApplication());
        return goodsData.queryGoods(storeId, String.valueOf(SEQ)).isEmpty() ? "0"
                : String.valueOf(goodsData.queryGoods(storeId, String.valueOf(SEQ)).get(0).getCount());
    }

    @Test
    public void addingGoodsFillsTheCartAndCollectReachesTheServer() throws Exception {
        loggedIn();
        CateShopsDetailsActivity activity = openStore("S1001");
        waitForText(activity, "老友粉");
        // Each tap re-finds the add button in the first shown row of the goods list, so both taps
        // land on the same dish.
        click(waitForView(activity, R.id.goods_recycleView, R.id.ivGoodsAdd));
        click(waitForView(activity, R.id.goods_recycleView, R.id.ivGoodsAdd));
        assertEquals("2", cartCount("S1001"));

        // Collect is checked on both sides: the icon's selected state in the app, then the
        // server's own collection list for user 10001, fetched directly so no app screen is
        // involved.
        click(activity, R.id.iv_fast_shop_collect);
        waitForRequest("/services/userCollect/collect");
        assertTrue(activity.findViewById(R.id.iv_fast_shop_collect).isSelected());
        String collected = server.answer(new Request("GET", "cy.example", 5204,
                "/services/userCollect/selectUserCollectApp/10001/1/0.0/0.0", null, "", null)).text();
        assertTrue(collected, collected.contains("老友粉店"));
    }

    @Test
    public void closedStoreKeepsTheCartEmpty() throws Exception {
        loggedIn();
        CateShopsDetailsActivity activity = openStore("S1003");
        waitForText(activity, "烤生蚝");
        click(waitForView(activity, R.id.goods_recycleView, R.id.ivGoodsAdd));
        // S1003 is a closed store, so the add tap only shows the shopping-time toast and the cart
        // for that store stays at "0".
        assertEquals(activity.getString(R.string.cate_shoping_time), latestToast());
        assertEquals("0", cartCount("S1003"));
    }

    @Test
    public void dishDetailShowsTheDishAndItsEvaluations() throws Exception {
        loggedIn();
        CateShopsDetailsActivity store = openStore("S1001");
        // The row itself is tapped, not its add button; rowOf climbs from the category name to the
        // RecyclerView child that holds it.
        click(rowOf(waitForView(store, R.id.goods_recycleView, R.id.goodsCategoryName)));
        // The store starts the detail page for a result, so its intent comes from the for-result
        // record, and the detail activity is built by hand from it.
        Intent detailIntent = shadowOf(store).getNextStartedActivityForResult().intent;
        CateShopsGoodsDetailsActivity detail = Robolectric.buildActivity(CateShopsGoodsDetailsActivity.class, detailIntent).setup().get();
        waitForRequest("/services/toGoWaresDtl/get/G111/S1001");
        assertNotNull(waitForText(detail, "老友粉"));

        click(detail, R.id.ll_shop_details_shop_evaluate);
        // The evaluations page is started plainly, not for a result, so the plain started-activity
        // record holds it.
        Intent evaluateIntent = shadowOf(detail).getNextStartedActivity();
        CateShopsGoodsEvaluateActivity evaluate = Robolectric.buildActivity(CateShopsGoodsEvaluateActivity.class, evaluateIntent).setup().get();
        waitForRequest("/services/toGoCommentAll/GoodsAll/S1001/G111");
        waitForRequest("/services/toGoEvaluate/selectAllGreensEvaluation/G111/S1001/0");
        assertNotNull(waitForText(evaluate, "全部(2)"));
        assertNotNull(waitForText(evaluate, "好评(1)"));
        assertNotNull(waitForText(evaluate, "2024-05-03 12:00:00"));
        // Switching the filter must send the list request again with its last path segment changed
        // from 0 to 1.
        click(evaluate, R.id.rb_evaluate_error);
        waitForRequest("/services/toGoEvaluate/selectAllGreensEvaluation/G111/S1001/1");
    }

    /**
     * Counts depth first every shown view with this id at or below root, where findShown stops at
     * the first; this tells how many comment rows a filter leaves visible.
     */
    private static int shownCount(android.view.View root, int id) {
        int count = root.getId() == id && root.isShown() ? 1 : 0;
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            count += shownCount(((android.view.ViewGroup) root).getChildAt(i), id);
        }
        return count;
    }

    /** The store's comment counts are those of the rows each filter lists, 全部 being 好评 + 中评 + 差评. */
    @Test
    public void storeCommentCountsMatchTheRowsOfEachFilter() throws Exception {
        loggedIn();
        CateShopsDetailsActivity store = openStore("S1001");
        // The comment counts arrive in their own request, and the filter labels are tapped only
        // after it.
        waitForRequest("/services/toGoCommentAll/CommentAll/S1001");
        // Each pair is a filter label and the one comment text it should leave; null for 全部 means
        // all three rows, one from each single-level filter.
        String[][] filters = {{"好评(1)", "粉很好吃"}, {"中评(1)", "一般般"}, {"差评(1)", "送得太慢"}, {"全部(3)", null}};
        for (int i = 0; i < filters.length; i++) {
            String[] filter = filters[i];
            click(waitForText(store, filter[0]));
            // The count i + 2 rises by one per tap, so each filter must send a new commentInfo_APP
            // request for S1001 beyond those already seen.
            waitForRequest("/services/comment/commentInfo_APP/S1001/", i + 2);
            // Lays out again on every poll since the rows change after the reply; a single-level
            // filter passes only with exactly one shown row that carries its text.
            waitFor(() -> {
                layout(store);
                int rows = shownCount(store.getWindow().getDecorView(), R.id.tv_evaluationContent);
                return filter[1] == null ? rows == 3 : rows == 1 && findText(store, filter[1]) != null;
            });
        }
    }

    /** Puts the first dish in the cart count times and submits the checkout (the user's default address); delivered picks 商家配送. */
    private void checkout(int count, boolean delivered, int n) throws Exception {
        // A fresh store page per call; the cart is empty on entry because the previous call waited
        // for it to clear.
        CateShopsDetailsActivity store = openStore("S1001");
        for (int i = 0; i < count; i++) {
            click(waitForView(store, R.id.goods_recycleView, R.id.ivGoodsAdd));
        }
        click(store, R.id.tv_shop_details_go_pay);
        // The pay page loads the store again, which is why the store request count is 2 * n: one
        // from openStore and one from this page for each checkout so far.
        CateShopsOrderPayActivity pay = Robolectric.buildActivity(CateShopsOrderPayActivity.class, shadowOf(store).getNextStartedActivity()).setup().get();
        waitForRequest("/services/toGoShopWaresService/getStore/S1001", 2 * n);
        waitForRequest("/shippingAddress/allShippingAddress", n);
        // The buyer name line shows once the default address has arrived, so the shipping-time and
        // submit taps act on a filled form.
        waitFor(() -> pay.findViewById(R.id.tv_buy_use_name).isShown());
        if (delivered) {
            // Opens the shipping-time dialog; the next line picks its item at position 1.
            click(pay, R.id.rl_shipping_time);
            ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        }
        click(pay, R.id.tv_submit_order);
        // Advances the main looper's clock by a second so work the submit tap posted with a delay
        // up to that runs before the order request is awaited.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitForRequest("/services/toGoSaveOrder/saveOrderLists", n);
        assertEquals(pay.getString(R.string.ordering_submit_success), latestToast());
        // The cart clears after a successful order; waiting for that keeps the next checkout's
        // dishes from adding to these, so the second order holds 2 dishes, not 5.
        waitFor(() -> "0".equals(cartCount("S1001")));
    }

    /** The order tab lists each order at the checkout's total: 3 x 12.00 less the store's 满30减5; 2 x 12.00 plus delivery 3. */
    @Test
    public void checkoutOrdersAreListedAtTheCheckoutTotal() throws Exception {
        loggedIn();
        // n is 1 then 2, matching the cumulative request counts that checkout waits for.
        checkout(3, false, 1);
        checkout(2, true, 2);
        // The order list is opened with the pay-success action and must then request page 1 of
        // user 10001's orders.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RestaurantActivity.class).setAction("cate_order_pay_success");
        RestaurantActivity orders = Robolectric.buildActivity(RestaurantActivity.class, intent).setup().get();
        waitForRequest("/selectOrderStatusAPP/10001/1/1");
        // 36.00 - 5.00 from the first checkout; the next line's 24.00 + 3.00 from the second.
        assertNotNull(waitForText(orders, "¥ 31.00"));
        assertNotNull(waitForText(orders, "¥ 27.00"));
    }
}
