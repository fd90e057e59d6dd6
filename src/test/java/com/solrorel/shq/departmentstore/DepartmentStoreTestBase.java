package com.solrorel.shq.departmentstore;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrorel.shq.fastshop.browse.FastShopBrowseTestBase;
import com.solrorel.shq.server.DepartmentStoreRoutes;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Department-store tests: the fast-shop browse tests' stand-in server set-up (fresh server, proxy, login state; shops 20001…, goods g3000x),
 * seed-fastshop-order.json's address and orders of user 13800138000, seed-departmentstore.json's categories and genres; helpers for the local cart.
 */
public abstract class DepartmentStoreTestBase extends FastShopBrowseTestBase {
    static final String USER = "13800138000";

    /** Puts quantity of the goods of the shop into the user's local cart on the server. */
    protected void putInCart(int shopSeq, String goodsId, int quantity) {
        synchronized (state) {
            DepartmentStoreRoutes.localCarts(state).computeIfAbsent(USER, key -> new LinkedHashMap<>())
                    .computeIfAbsent(shopSeq, key -> new LinkedHashMap<>()).put(goodsId, quantity);
        }
    }

    /** The quantity of the goods in the user's local cart on the server (0 when absent). */
    protected int inCart(int shopSeq, String goodsId) {
        synchronized (state) {
            Map<Integer, Map<String, Integer>> cart = DepartmentStoreRoutes.localCarts(state).get(USER);
            Integer quantity = cart == null || cart.get(shopSeq) == null ? null : cart.get(shopSeq).get(goodsId);
            return quantity == null ? 0 : quantity;
        }
    }

    /** Clicks the clickable text (a prompt's button) shown over the activity. */
    protected static void clickText(Activity activity, String text) throws Exception {
        final View[] button = new View[1];
        waitFor(() -> (button[0] = clickable(activity.getWindow().getDecorView(), text)) != null);
        click(button[0]);
    }

    private static View clickable(View root, String text) {
        if (root instanceof TextView && root.hasOnClickListeners() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = clickable(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
