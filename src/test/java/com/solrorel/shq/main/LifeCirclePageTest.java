/*
 * Opens HomePageActivity with DataType 1 and walks its life-circle page against the test server:
 * the first banner page, the nearby-shop list, the guess-you-like goods and the 百货 shortcut. Each
 * click is checked through the next started Intent. A shop's seq is matched against the server's
 * shops list by the shop's name. DataType is a static field, so it is set before the activity is
 * built.
 */
package com.solrorel.shq.main;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.solrorel.shq.R;
import com.solrorel.shq.ui.HomePageActivity;
import com.solrorel.shq.ui.activity.BaseWebActivity;
import com.solrorel.shq.ui.activity.fastShopping.CommodityDetailsActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopIndexActivity;
import com.solrorel.shq.utils.UIHelper;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The life-circle page (banner, nearby shops, guess-you-like goods, shortcuts). */
@RunWith(RobolectricTestRunner.class)
public class LifeCirclePageTest extends MainTestBase {

    @Test
    public void showsBannerNearbyShopsAndLikedGoodsAndOpensThem() throws Exception {
        HomePageActivity.DataType = 1;
        HomePageActivity page = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        waitFor(() -> viewsOf(viewsOf(root, XBanner.class).get(0), ViewPager.class).get(0).getChildCount() > 0);

        // the banner of the life-circle modules (from the stand-in server): its first page opens its web target
        viewsOf(viewsOf(root, XBanner.class).get(0), ViewPager.class).get(0).getChildAt(0).performClick();
        Intent web = nextStarted(page);
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://leaguewap.mall.example/html/index.html", web.getStringExtra("url"));

        // further down the page, several nearby shops show, not one in a fixed box
        RecyclerView list = root.findViewById(R.id.recyclerview);
        // Scrolling the outer list to position 1 brings the nearby-shop row into layout so that
        // rv_shop exists. The scroll repeats on each poll because the list may still be filling.
        waitFor(() -> {
            list.scrollToPosition(1);
            return root.findViewById(R.id.rv_shop) != null && ((RecyclerView) root.findViewById(R.id.rv_shop)).getChildCount() > 0;
        });
        assertTrue(((RecyclerView) root.findViewById(R.id.rv_shop)).getChildCount() >= 3);
        // a nearby shop opens its goods
        View firstShop = ((RecyclerView) root.findViewById(R.id.rv_shop)).getChildAt(0);
        String shopName = ((TextView) firstShop.findViewById(R.id.tv_ShopName)).getText().toString();
        firstShop.performClick();
        Intent goods = nextStarted(page);
        assertEquals(CommodityDetailsActivity.class.getName(), goods.getComponent().getClassName());
        // The seq extra must equal the server's seq for the clicked shop's name. seqOfShop gives
        // -2 for an unknown name, which never equals the -1 default, so a missing shop fails here
        // either way.
        assertEquals(seqOfShop(shopName), goods.getIntExtra("seq", -1));

        // guess-you-like lists the goods
        root.findViewById(R.id.tv_GuessYouLikeTt).performClick();
        // a shop row still shown while they load opens nothing, and the app goes on
        firstShop.performClick();
        // Once guess-you-like is chosen, the stale shop row must start nothing, so no Intent is
        // queued.
        assertEquals(null, nextStarted(page));
        waitForRequest("/localQuickPurchase/goodsMongo/getLikeGoodsList");
        // Scrolling again lets the goods row lay out until the goods name from the server's data
        // shows.
        waitFor(() -> {
            list.scrollToPosition(1);
            return textView(root, "老友粉") != null;
        });

        // the 百货 shortcut opens quick shopping
        list.scrollToPosition(0);
        shadowOf(getMainLooper()).idle();
        root.findViewById(R.id.tv_departmentStore).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(FastShopIndexActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        // The shortcut leaves the static QUICKBUYTAG at 1 once FastShopIndexActivity is started.
        assertEquals(1, UIHelper.QUICKBUYTAG);
        HomePageActivity.DataType = 1;
    }

    /**
     * Scans the server's shops list in order and returns the seq of the first exact shopName
     * match, or -2 if none matches.
     */
    private int seqOfShop(String name) {
        for (JsonElement shop : state.list("shops")) {
            if (name.equals(shop.getAsJsonObject().get("shopName").getAsString())) {
                return shop.getAsJsonObject().get("seq").getAsInt();
            }
        }
        return -2;
    }
}
