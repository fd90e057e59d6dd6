package com.solrorel.shq.cate;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.map.LocationData;
import com.solrorel.shq.oto.activity.CateringShopDetailsActivity;
import com.solrorel.shq.oto.activity.CommentListActivity;
import com.solrorel.shq.oto.activity.NewRestaurantActivity;
import com.solrorel.shq.oto.activity.RestaurantSearchActivity;
import com.solrorel.shq.server.Request;
import com.solrorel.shq.ui.activity.map.NaviActivity;
import com.solrorel.shq.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Set-meal home and its categories, search with history; catering shop detail: collect, coupons, navigation, comments. */
@RunWith(RobolectricTestRunner.class)
public class OtoShopTest extends CateTestBase {

    @Test
    public void homeShowsCategoriesAndRecommendedShops() throws Exception {
        loggedIn();
        NewRestaurantActivity activity = Robolectric.buildActivity(NewRestaurantActivity.class).setup().get();
        // The home page, its category list and the recommended shops come from three requests, all
        // of which must arrive before the texts can show.
        waitForRequest("/api/home/businessSuper/homePage");
        waitForRequest("/api/basic/queryCategoryTwoList");
        waitForRequest("/api/shop/merchant/recommendList");
        assertNotNull(waitForText(activity, "火锅"));
        assertNotNull(waitForText(activity, "川味火锅"));
        assertTrue(activity.findViewById(R.id.ll_group_home_bottom).isSelected());

        // tapping a category's name lists that category's shops
        View category = (View) waitForText(activity, "小吃快餐").getParent();
        // Climbs from the category item to the first ancestor that holds an rl_list, the page
        // pairing this category bar with its own shop list.
        View page = category;
        while (page.findViewById(R.id.rl_list) == null) {
            page = (View) page.getParent();
        }
        View shops = page.findViewById(R.id.rl_list);
        click(category);
        // The tap reloads the recommended shops, hence a second request to the same path.
        waitForRequest("/api/shop/merchant/recommendList", 2);
        waitFor(() -> {
            layout(activity);
            // Only this page's shop list is searched, so the same name elsewhere on screen does
            // not count.
            return findText(shops, "阿婆小吃") != null;
        });
        // The list is replaced, not added to: the shop listed before the tap is gone.
        assertNull(findText(shops, "川味火锅"));

        // a category without shops says so and keeps the categories to pick another
        click((View) waitForText(activity, "自助餐").getParent());
        // A category with no shops shows tv_NotNet on the same page while the category bar stays
        // visible for another pick.
        View none = page.findViewById(R.id.tv_NotNet);
        waitFor(none::isShown);
        assertTrue(category.isShown());
    }

    @Test
    public void searchFindsShopsWithTheirSetMealsAndKeepsTheKeyword() throws Exception {
        // Search runs without a login, with the position passed as extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RestaurantSearchActivity.class)
                .putExtra("lat", "22.817").putExtra("lng", "108.366");
        RestaurantSearchActivity activity = Robolectric.buildActivity(RestaurantSearchActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_search)).setText("火锅");
        click(activity, R.id.tv_search);
        waitForRequest("/api/search/merchant/searchShopAndGoods");
        assertNotNull(waitForText(activity, "川味火锅"));
        assertNotNull(waitForText(activity, "双人火锅套餐"));
        // A shop that does not match the keyword must not be listed.
        assertNull(findText(activity, "阿婆小吃"));

        // A new search page built from the same intent still shows 火锅, so the keyword is kept
        // between instances.
        RestaurantSearchActivity again = Robolectric.buildActivity(RestaurantSearchActivity.class, intent).setup().get();
        assertNotNull(waitForText(again, "火锅"));
    }

    @Test
    public void shopDetailCollectsTakesACouponAndFiltersComments() throws Exception {
        loggedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CateringShopDetailsActivity.class).putExtra("merchantId", 501);
        CateringShopDetailsActivity activity = Robolectric.buildActivity(CateringShopDetailsActivity.class, intent).setup().get();
        waitForRequest("/api/shop/merchantDetails/selectCatePartDetails");
        waitForRequest("/api/activity/otoMerVoucher/voucherList");
        assertNotNull(waitForText(activity, "川味火锅"));
        assertNotNull(waitForText(activity, "双人火锅套餐"));

        click(activity, R.id.lin_collect);
        waitForRequest("/api/shop/otoCollect/collectOrNoCollect");
        // Collect is confirmed on the server by fetching the shop details again for user 10001 and
        // looking for isCollect true.
        String details = server.answer(new Request("GET", "oto.mall.example", 8201,
                "/api/shop/merchantDetails/selectCatePartDetails", "merchantId=501&userId=10001", "", null)).text();
        assertTrue(details, details.contains("\"isCollect\":true"));

        click(activity, R.id.tv_youhui_f);
        waitForRequest("/api/user/userVoucher/getVoucher");
        // Taking the coupon reloads the voucher list a second time, after which the button reads
        // 已领.
        waitForRequest("/api/activity/otoMerVoucher/voucherList", 2);
        assertEquals("已领", ((android.widget.TextView) activity.findViewById(R.id.tv_youhui_f)).getText().toString());

        // 导航 routes from the device's position (here the shop's city) to the shop
        LocationData here = new LocationData();
        here.setLatitude(22.817);
        here.setLongitude(108.366);
        SharedPreferencesHelper.save(RuntimeEnvironment.getApplication(), here);
        click(activity, R.id.tv_navigation);
        NaviActivity navi = Robolectric.buildActivity(NaviActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        TextView route = navi.findViewById(R.id.tv_navi_info);
        waitFor(() -> route.getText().toString().startsWith("全程"));
        // The route text starts with 全程, then kilometres; the regex keeps only the number, which
        // must be under 20.
        assertTrue(route.getText().toString(), Double.parseDouble(route.getText().toString().replaceAll("全程([0-9.]+)公里.*", "$1")) < 20);

        // The comment list stays hidden until the comment tab is tapped, and showing it hides the
        // dish list.
        assertFalse(activity.findViewById(R.id.rlv_comment).isShown());
        click(activity, R.id.tv_comment);
        assertTrue(activity.findViewById(R.id.rlv_comment).isShown());
        assertFalse(activity.findViewById(R.id.rlv_variety).isShown());
        click(activity, R.id.lin_more_comment);
        Intent listIntent = shadowOf(activity).getNextStartedActivity();
        CommentListActivity comments = Robolectric.buildActivity(CommentListActivity.class, listIntent).setup().get();
        waitForRequest("/api/shop/merchantComment/commentList");
        // The open bracket leaves the count's closing form unpinned; the 差评 and 全部 counts come
        // with the first comment list.
        assertNotNull(waitForText(comments, "差评(1"));
        assertNotNull(findText(comments, "全部(3"));
        assertNotNull(waitForText(comments, "锅底很香"));
        // tv_data stays hidden while comments are listed.
        assertFalse(comments.findViewById(R.id.tv_data).isShown());
        click(comments, R.id.tv_chaping);
        // The 差评 tab requests again with reviewLevel=1, after which only that level's comment
        // remains on screen.
        waitForRequest("reviewLevel=1");
        assertNotNull(waitForText(comments, "等位太久"));
        assertNull(findText(comments, "锅底很香"));
    }
}
