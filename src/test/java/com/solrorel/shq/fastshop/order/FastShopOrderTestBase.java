package com.solrorel.shq.fastshop.order;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.solrorel.shq.fastshop.browse.FastShopBrowseTestBase;
import com.solrorel.shq.server.FastShopBrowseRoutes;
import com.solrorel.shq.server.FastShopOrderRoutes;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Fast-shop order tests: the browse tests' stand-in server set-up (fresh server, proxy, login state) plus the seed of seed-fastshop-order.json
 * (user 13800138000's address a0001 and orders FS2019060100001…07) and helpers for carts, orders and prompts.
 */
public abstract class FastShopOrderTestBase extends FastShopBrowseTestBase {
    static final String USER = "13800138000";

    /** Puts a cart of shop 20001 holding the goods (id, quantity, id, quantity …) on the server; returns its id. */
    protected String cartOf20001(Object... goodsAndCounts) {
        JsonObject cart = new JsonObject();
        cart.addProperty("shoppingCartId", "cart20001");
        cart.addProperty("userName", USER);
        cart.addProperty("seq", 20001);
        cart.addProperty("addTime", System.currentTimeMillis());
        JsonObject items = new JsonObject();
        for (int i = 0; i < goodsAndCounts.length; i += 2) {
            items.addProperty((String) goodsAndCounts[i], (Integer) goodsAndCounts[i + 1]);
        }
        cart.add("items", items);
        synchronized (state) {
            FastShopBrowseRoutes.carts(state).put("cart20001", cart);
        }
        return "cart20001";
    }

    protected int inCart(String goodsId) {
        synchronized (state) {
            JsonObject items = FastShopBrowseRoutes.carts(state).get("cart20001").getAsJsonObject("items");
            return items.has(goodsId) ? items.get(goodsId).getAsInt() : 0;
        }
    }

    /** The server's status of the order, -1 once it is gone. */
    protected int status(String orderno) {
        synchronized (state) {
            JsonObject order = FastShopOrderRoutes.orders(state).get(orderno);
            return order == null ? -1 : order.get("orderStatus").getAsInt();
        }
    }

    /** Like waitFor, but lets the main looper's clock run too, so layout passes (pagers, lists) happen. */
    protected static void waitForFrames(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        org.junit.Assert.fail("condition not met in time");
    }

    /** Clicks the button of a prompt (PromptDialog) shown over the activity. */
    protected static void clickPrompt(Activity activity, String text) throws Exception {
        final View[] button = new View[1];
        waitFor(() -> (button[0] = button(activity.getWindow().getDecorView(), text)) != null);
        click(button[0]);
    }

    private static View button(View root, String text) {
        if (root instanceof TextView && root.hasOnClickListeners() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = button(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Chooses the first reason in the cancel popup and confirms. */
    protected static void cancelWithFirstReason() {
        View content = latestPopup().getContentView();
        click(content.findViewById(com.solrorel.shq.R.id.rb_cancel_order_reason1));
        click(content.findViewById(com.solrorel.shq.R.id.tv_cancel_order_confirm));
    }

    /** The view of the child page whose "orderPage" argument is page. */
    protected static View page(Fragment parent, int page) {
        for (Fragment child : parent.getChildFragmentManager().getFragments()) {
            if (child.getArguments() != null && child.getArguments().getInt("orderPage", -1) == page) {
                return child.getView();
            }
        }
        return null;
    }
}
