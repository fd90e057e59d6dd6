package com.solrorel.shq.partm;

import android.content.Intent;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.fastshopping.Shing;
import com.solrorel.shq.db.GoodsData;
import com.solrorel.shq.server.Reply;
import com.solrorel.shq.server.Request;
import com.solrorel.shq.ui.activity.cate.CateShopsDetailsActivity;
import com.solrorel.shq.ui.activity.cate.CateShopsGoodsDetailsActivity;
import com.solrorel.shq.ui.activity.cate.CateShopsGoodsEvaluateActivity;
import com.solrorel.shq.ui.activity.cate.CateShopsOrderPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs M3 (store page with the SQLite cart, collect), M4 (dish detail, its evaluations) and M5 (checkout). */
@RunWith(RobolectricTestRunner.class)
public class CateShopTest extends PartMTestBase {

    private CateShopsDetailsActivity openStore(String storeId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CateShopsDetailsActivity.class).putExtra("StoreID", storeId);
        CateShopsDetailsActivity activity = Robolectric.buildActivity(CateShopsDetailsActivity.class, intent).setup().get();
        waitForRequest("/services/toGoShopWaresService/getStore/" + storeId);
        waitForRequest("/services/toGoWaresDtl/get/" + storeId);
        return activity;
    }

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
        click(waitForView(activity, R.id.goods_recycleView, R.id.ivGoodsAdd));
        click(waitForView(activity, R.id.goods_recycleView, R.id.ivGoodsAdd));
        assertEquals("2", cartCount("S1001"));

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
        assertEquals(activity.getString(R.string.cate_shoping_time), latestToast());
        assertEquals("0", cartCount("S1003"));
    }

    @Test
    public void dishDetailShowsTheDishAndItsEvaluations() throws Exception {
        loggedIn();
        CateShopsDetailsActivity store = openStore("S1001");
        click(rowOf(waitForView(store, R.id.goods_recycleView, R.id.goodsCategoryName)));
        Intent detailIntent = shadowOf(store).getNextStartedActivityForResult().intent;
        CateShopsGoodsDetailsActivity detail = Robolectric.buildActivity(CateShopsGoodsDetailsActivity.class, detailIntent).setup().get();
        waitForRequest("/services/toGoWaresDtl/get/G111/S1001");
        assertNotNull(waitForText(detail, "老友粉"));

        click(detail, R.id.ll_shop_details_shop_evaluate);
        Intent evaluateIntent = shadowOf(detail).getNextStartedActivity();
        CateShopsGoodsEvaluateActivity evaluate = Robolectric.buildActivity(CateShopsGoodsEvaluateActivity.class, evaluateIntent).setup().get();
        waitForRequest("/services/toGoCommentAll/GoodsAll/S1001/G111");
        waitForRequest("/services/toGoEvaluate/selectAllGreensEvaluation/G111/S1001/0");
        assertNotNull(waitForText(evaluate, "全部(2)"));
        assertNotNull(waitForText(evaluate, "好评(1)"));
        assertNotNull(waitForText(evaluate, "2024-05-03 12:00:00"));
    }

    @Test
    public void checkoutSubmitsTheCartAsAnOrder() throws Exception {
        loggedIn();
        CateShopsDetailsActivity store = openStore("S1001");
        click(waitForView(store, R.id.goods_recycleView, R.id.ivGoodsAdd));
        click(store, R.id.tv_shop_details_go_pay);
        Intent payIntent = shadowOf(store).getNextStartedActivity();
        CateShopsOrderPayActivity pay = Robolectric.buildActivity(CateShopsOrderPayActivity.class, payIntent).setup().get();
        waitForRequest("/services/toGoShopWaresService/getStore/S1001", 2);

        click(pay, R.id.rl_address);
        Intent addressIntent = shadowOf(pay).getNextStartedActivityForResult().intent;
        Shing shing = new Shing();
        shing.shippingName = "张三";
        shing.shippingTelephone = "13800138000";
        shing.tipName = "民族大道";
        shing.address = "1号";
        shadowOf(pay).receiveResult(addressIntent, 100, new Intent().putExtra("shing", shing));
        assertTrue(pay.findViewById(R.id.tv_buy_use_name).isShown());
        assertFalse(pay.findViewById(R.id.btn_order_ettlement_add_default).isShown());
        click(pay, R.id.tv_submit_order);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitForRequest("/services/toGoSaveOrder/saveOrderLists");

        assertEquals(pay.getString(R.string.ordering_submit_success), latestToast());
        Reply orders = server.answer(new Request("GET", "orders.example", 5203,
                "/services/toGoUserOrderService/selectOrderStatusAPP/10001/1/1", null, "", null));
        assertTrue(orders.text(), orders.text().contains("老友粉") && orders.text().contains("民族大道1号"));
        waitFor(() -> "0".equals(cartCount("S1001")));
    }
}
