/*
 * Drives the shop page, the merchant details, the goods detail and the goods evaluations as
 * Robolectric activities, then checks both what the screen shows and what the shared server state
 * holds. Tests that change data call loggedIn first. Some tests edit state before building the
 * activity, so the server answers with the edited records. Each check waits with waitFor instead
 * of asserting at once, because answers and layout arrive later on the looper. The private helpers
 * read back follows and cart quantities keyed by the login mobile, and find goods rows by adapter
 * position.
 */
package com.solrorel.shq.fastshop.browse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solrorel.shq.R;
import com.solrorel.shq.server.FastShopBrowseRoutes;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.activity.fastShopping.CommodityDetailsActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopBusinessDeatilsActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopCommodityEvaluateActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopOrderEttlementActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopShopDeatilsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The shop page, the merchant details and the goods detail with its evaluations. */
@RunWith(RobolectricTestRunner.class)
public class FastShopShopPageTest extends FastShopBrowseTestBase {

    /** Goods by category, follow, add a goods to the cart (stored on the server), cart summary → checkout. */
    @Test
    public void shopPageFollowsAddsToCartAndGoesToCheckout() throws Exception {
        // The follow and cart checks below look up records under MOBILE, the mobile that loggedIn
        // stores for the user.
        loggedIn();
        CommodityDetailsActivity activity = Robolectric.buildActivity(CommodityDetailsActivity.class, shop(20001)).setup().get();
        waitForText(activity, "沙糖桔 500g");
        assertEquals("鲜果时光", ((android.widget.TextView) activity.findViewById(R.id.it_KG_shopName)).getText().toString());
        // Waits for the cart list request and the static shoppingData together, so the add tap
        // below acts on a page whose cart is loaded.
        waitFor(() -> requestCount("/shoppingCartMongo/listCart") > 0 && CommodityDetailsActivity.shoppingData != null);

        click(activity.findViewById(R.id.iv_fast_shop_collect));
        // Polls the server's follow records rather than the icon, so the test passes only once the
        // follow has reached the server.
        waitFor(() -> followed().contains(20001));

        // Row 0 is expected to hold the goods g30001, whose server cart quantity is checked next.
        View row = goodsRow(activity, 0);
        click(row.findViewById(R.id.ivGoodsAdd));
        waitFor(() -> quantityInCart("g30001") == 1);
        // The cart badge gets its own wait, because it can show the new count later than the
        // server stores it.
        waitFor(() -> "1".equals(((android.widget.TextView) activity.findViewById(R.id.tv_shopping_cart_number)).getText().toString()));

        click(activity.findViewById(R.id.tv_shop_details_go_pay));
        // getNextStartedActivity removes the intent it returns, so it is read once and then
        // checked for both target and shop.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FastShopOrderEttlementActivity.class.getName(), next.getComponent().getClassName());
        // The shop went in as the int extra 20001, but checkout is expected to receive it as the
        // string "20001".
        assertEquals("20001", next.getStringExtra("seq"));
    }

    /** A sold-out goods is refused on the shop page before any request. */
    @Test
    public void soldOutGoodsIsNotAdded() throws Exception {
        loggedIn();
        CommodityDetailsActivity activity = Robolectric.buildActivity(CommodityDetailsActivity.class, shop(20001)).setup().get();
        waitForText(activity, "沙糖桔 500g");
        waitFor(() -> CommodityDetailsActivity.shoppingData != null);
        // Row 2 is first checked to be the sold-out goods by its name, so the refusal is tied to
        // that goods.
        View row = goodsRow(activity, 2);
        assertNotNull(findText(row, "西瓜果切"));
        click(row.findViewById(R.id.ivGoodsAdd));
        assertEquals("该商品库存已经没货了", ShadowToast.getTextOfLatestToast());
        // A zero count of add requests shows the refusal happened on the page and nothing reached
        // the server.
        assertEquals(0, requestCount("/shoppingCartMongo/add"));
    }

    /** Adding without a login opens the login screen. */
    @Test
    public void addingWithoutLoginOpensLogin() throws Exception {
        // There is no loggedIn call here, so the add tap meets the logged-out state.
        CommodityDetailsActivity activity = Robolectric.buildActivity(CommodityDetailsActivity.class, shop(20001)).setup().get();
        waitForText(activity, "沙糖桔 500g");
        click(goodsRow(activity, 0).findViewById(R.id.ivGoodsAdd));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Other activities may be started before the login screen, and the loop skips them. If
        // none of them is the login screen, next ends as null and the assert below fails.
        while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(0, requestCount("/shoppingCartMongo/add"));
    }

    /** A shop the server does not know shows the error view instead of goods. */
    @Test
    public void unknownShopShowsTheErrorView() throws Exception {
        // Seq 29999 is a shop the server is not expected to know.
        CommodityDetailsActivity activity = Robolectric.buildActivity(CommodityDetailsActivity.class, shop(29999)).setup().get();
        // Both conditions are polled together, the goods query answered and the error view shown,
        // so the absence check below is not made before the answer arrives.
        waitFor(() -> requestCount("/goodsMongo/queryByShopIdMP") > 0
                && activity.findViewById(R.id.errorloadingview).getVisibility() == View.VISIBLE);
        assertNull(findText(activity.getWindow().getDecorView(), "沙糖桔"));
    }

    /** Merchant details show the phones, the address and how many evaluations there are. */
    @Test
    public void merchantDetailsShowPhonesAndEvaluations() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FastShopBusinessDeatilsActivity.class);
        // Merchant details take the shop as an int extra under "seq".
        intent.putExtra("seq", 20001);
        FastShopBusinessDeatilsActivity activity = Robolectric.buildActivity(FastShopBusinessDeatilsActivity.class, intent).setup().get();
        // Waiting for the evaluation-count text shows the details answer is on screen, so the
        // phone and address checks need no waits of their own.
        waitForText(activity, "查看全部4条评价");
        assertNotNull(findText(activity.getWindow().getDecorView(), "0771-5550001"));
        assertNotNull(findText(activity.getWindow().getDecorView(), "民族大道100号"));
    }

    /** Goods detail shows the goods and puts it into the cart on the server. */
    @Test
    public void goodsDetailAddsToCart() throws Exception {
        loggedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FastShopShopDeatilsActivity.class);
        // The goods detail takes both the goods id and the shop seq as string extras.
        intent.putExtra("goodsId", "g30002");
        intent.putExtra("mSeq", "20001");
        FastShopShopDeatilsActivity activity = Robolectric.buildActivity(FastShopShopDeatilsActivity.class, intent).setup().get();
        waitForText(activity, "芒果 1kg");
        // As on the shop page, the cart list must be loaded before the join-cart tap.
        waitFor(() -> requestCount("/shoppingCartMongo/listCart") > 0 && CommodityDetailsActivity.shoppingData != null);

        click(activity.findViewById(R.id.btn_shop_details_join_shopping_cart));
        waitFor(() -> quantityInCart("g30002") == 1);
    }

    /** A shop with neither phone still shows the goods in full; its phone offers an empty number, which is refused. */
    @Test
    public void goodsDetailOfAShopWithoutPhones() throws Exception {
        // Removes both phone fields from shop 20001 under the state lock before the activity is
        // built, so the detail request is answered from the edited record.
        synchronized (state) {
            for (JsonElement shop : state.list("fastShops")) {
                JsonObject fields = shop.getAsJsonObject();
                if (fields.get("seq").getAsInt() == 20001) {
                    fields.remove("telephone");
                    fields.remove("mobile");
                }
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FastShopShopDeatilsActivity.class);
        intent.putExtra("goodsId", "g30002");
        intent.putExtra("mSeq", "20001");
        FastShopShopDeatilsActivity activity = Robolectric.buildActivity(FastShopShopDeatilsActivity.class, intent).setup().get();
        // Waiting for the stock text shows the goods detail still renders without the phones.
        waitForText(activity, "库存量:60份");

        click(activity.findViewById(R.id.tv_shop_details_telephone));
        // The phone tap opens a popup window, whose content view is taken from the application
        // shadow so its call button can be tapped.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(popup.findViewById(R.id.btn_camera_pop_phone));
        assertEquals("号码不能为空！", ShadowToast.getTextOfLatestToast());
    }

    /** Goods evaluations filtered to the bad ones. */
    @Test
    @Config(qualifiers = "h1000dp") // the labelled tap rows above the list leave it room on the test screen
    public void goodsEvaluationsFilterBadOnes() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FastShopCommodityEvaluateActivity.class);
        intent.putExtra("goodsId", "g30002");
        FastShopCommodityEvaluateActivity activity = Robolectric.buildActivity(FastShopCommodityEvaluateActivity.class, intent).setup().get();
        // A seeded evaluation's text is awaited first, so the filter tap acts on a loaded list.
        waitForText(activity, "芒果有点生");

        click(activity.findViewById(R.id.ll_negative));
        waitForText(activity, "送晚了一个小时");
        // Finding the new text alone would also pass if the list only grew. Waiting for the
        // earlier text to disappear shows the filter replaced the list.
        waitFor(() -> findText(activity.getWindow().getDecorView(), "芒果有点生") == null);
    }

    /** An anonymous evaluation whose user name is empty shows as "***" beside the others. */
    @Test
    @Config(qualifiers = "h1000dp")
    public void anonymousEvaluationWithoutNameIsListed() throws Exception {
        // Builds an evaluation of goods g30002 in shop 20001 with an empty userName and anonymity
        // set to true.
        JsonObject eva = new JsonObject();
        eva.addProperty("evaluationId", "e0099");
        eva.addProperty("seq", 20001);
        eva.addProperty("goodsId", "g30002");
        eva.addProperty("userName", "");
        eva.addProperty("anonymity", true);
        eva.addProperty("evaluationContent", "很甜");
        eva.addProperty("quality", 5);
        eva.addProperty("service", 5);
        eva.addProperty("updateTime", 1600000000000L);
        // Added under the state lock before the activity opens, so the first evaluation query
        // already includes it.
        synchronized (state) {
            state.list("fastEvaluations").add(eva);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FastShopCommodityEvaluateActivity.class);
        intent.putExtra("goodsId", "g30002");
        FastShopCommodityEvaluateActivity activity = Robolectric.buildActivity(FastShopCommodityEvaluateActivity.class, intent).setup().get();
        // The seeded text is awaited first, to show the new record is listed beside the others
        // rather than alone.
        waitForText(activity, "芒果有点生");
        TextView content = waitForText(activity, "很甜");
        // The name view is looked up from the content view's parent, the same row, so the "***"
        // belongs to this evaluation.
        assertEquals("***", ((TextView) ((View) content.getParent()).findViewById(R.id.tv_userName)).getText().toString());
    }

    /**
     * Builds the shop-page intent with isFrom "BH" and the shop seq as an int extra.
     */
    private static Intent shop(int seq) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityDetailsActivity.class);
        intent.putExtra("isFrom", "BH");
        intent.putExtra("seq", seq);
        return intent;
    }

    /**
     * Scrolls to the position, then polls until the RecyclerView has a view holder there, because
     * findViewHolderForAdapterPosition returns null until the row is laid out. The row's itemView
     * is returned so callers can find its buttons.
     */
    private static View goodsRow(CommodityDetailsActivity activity, int position) throws Exception {
        RecyclerView goods = activity.findViewById(R.id.goods_recycleView);
        goods.scrollToPosition(position);
        final View[] row = new View[1];
        waitFor(() -> {
            RecyclerView.ViewHolder holder = goods.findViewHolderForAdapterPosition(position);
            row[0] = holder == null ? null : holder.itemView;
            return row[0] != null;
        });
        return row[0];
    }

    private Set<Integer> followed() {
        // Follows are read from the server state by the login mobile.
        Set<Integer> seqs = FastShopBrowseRoutes.attentions(state).get(MOBILE);
        // With no follow entry for MOBILE yet, an empty set is returned, so contains() simply
        // stays false instead of failing on null.
        return seqs == null ? Collections.<Integer>emptySet() : seqs;
    }

    /**
     * Scans every stored cart under the state lock for the one whose userName is MOBILE and whose
     * items hold goodsId, and returns that count. With no such cart or line it returns 0. For
     * example, after one add tap of g30001 the expected items entry is g30001 → 1.
     */
    private int quantityInCart(String goodsId) {
        synchronized (state) {
            for (JsonObject cart : FastShopBrowseRoutes.carts(state).values()) {
                JsonObject items = cart.getAsJsonObject("items");
                if (MOBILE.equals(cart.get("userName").getAsString()) && items.has(goodsId)) {
                    return items.get(goodsId).getAsInt();
                }
            }
        }
        return 0;
    }
}
