/*
 * Works the orders tab of the department-store main activity against orders seeded for USER, and
 * checks what each button does to the server's order map. Tab 3 holds the orders fragment, whose
 * TabLayout changes which orders the same RecyclerView shows. Buttons are reached through shown,
 * which returns the first row view with the id that is visible and has a click listener. Server
 * changes are polled through status, which reads under the state lock and turns a removed order
 * into -1.
 */
package com.solrorel.shq.departmentstore;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.solrorel.shq.R;
import com.solrorel.shq.server.FastShopOrderRoutes;
import com.solrorel.shq.ui.activity.cate.CateOrderEvaluateActivity;
import com.solrorel.shq.ui.activity.departmentstore.DepartmentStoreMainActivity;
import com.solrorel.shq.ui.activity.fastShopping.OrderDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The orders tab (seed-fastshop-order.json's orders of 13800138000): cancel, open detail, evaluate, delete. */
@RunWith(RobolectricTestRunner.class)
public class DepartmentStoreOrdersTest extends DepartmentStoreTestBase {

    /** An open order is cancelled with a reason and opens its detail; a done one goes to evaluation; a cancelled one is deleted. */
    @Test
    public void ordersAreCancelledOpenedEvaluatedAndDeleted() throws Exception {
        loggedIn();
        DepartmentStoreMainActivity activity = Robolectric.buildActivity(DepartmentStoreMainActivity.class).setup().get();
        // Index 3 is the orders tab; idling lets the switch commit so the fragment can be found by
        // its tag.
        DepartmentStoreMainActivity.mFragmentTabHost.setCurrentTab(3);
        shadowOf(getMainLooper()).idle();
        Fragment orders = activity.getSupportFragmentManager().findFragmentByTag("订单");
        RecyclerView list = orders.getView().findViewById(R.id.recyclerview);

        scrollToText(activity, list, "邻家便利店");
        // The first row that shows a wired cancel button is clicked; the reason dialog then sends
        // the typed reason on its positive button.
        click(shown(list, R.id.btn_my_order_details_cancel_order));
        android.app.Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_dialog_cancel_reason)).setText("不想要了");
        click(reason.findViewById(R.id.tv_dialog_positive));
        // The server stores status 10 for order FS2019060100002 once it is cancelled.
        waitFor(() -> status("FS2019060100002") == 10);

        scrollToText(activity, list, "芒果 1kg");
        // The goods name's parent is the clickable row; the detail intent must carry 110 under
        // tag.
        click((View) findText(list, "芒果 1kg").getParent());
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(110, detail.getIntExtra("tag", -1));

        TabLayout tabs = orders.getView().findViewById(R.id.tab_lay);
        // The same list reference is kept after the tab change, so the tab only changes what this
        // RecyclerView holds.
        tabs.getTabAt(1).select();
        scrollToText(activity, list, "去评价");
        click(shown(list, R.id.btn_my_order_item_foot_view_evaluate));
        Intent evaluate = shadowOf(activity).getNextStartedActivity();
        assertEquals(CateOrderEvaluateActivity.class.getName(), evaluate.getComponent().getClassName());
        // The evaluation intent carries 110 under evaluate, the same number the detail intent
        // carries under tag.
        assertEquals(110, evaluate.getIntExtra("evaluate", -1));

        tabs.getTabAt(2).select();
        scrollToText(activity, list, "老友粉店");
        click(shown(list, R.id.btn_my_order_details_delete_order));
        // Deleting asks for confirmation, answered by clicking the confirm text shown over the
        // activity.
        clickText(activity, "确定");
        // status returns -1 only when the key is gone, so this wait ends when the server has
        // removed the order, which the next line checks directly.
        waitFor(() -> status("FS2019060100005") == -1);
        assertFalse(FastShopOrderRoutes.orders(state).containsKey("FS2019060100005"));
    }

    /** Evaluating a done order of two goods (FS2019060100004) evaluates both goods, not the row bound last. */
    @Test
    public void evaluatingAnOrderEvaluatesEachOfItsGoods() throws Exception {
        loggedIn();
        DepartmentStoreMainActivity activity = Robolectric.buildActivity(DepartmentStoreMainActivity.class).setup().get();
        DepartmentStoreMainActivity.mFragmentTabHost.setCurrentTab(3);
        shadowOf(getMainLooper()).idle();
        Fragment orders = activity.getSupportFragmentManager().findFragmentByTag("订单");
        RecyclerView list = orders.getView().findViewById(R.id.recyclerview);
        ((TabLayout) orders.getView().findViewById(R.id.tab_lay)).getTabAt(1).select();
        scrollToText(activity, list, "去评价");
        click(shown(list, R.id.btn_my_order_item_foot_view_evaluate));
        // The evaluation activity is built from the captured intent, so it gets exactly the extras
        // the orders list passed.
        CateOrderEvaluateActivity evaluate = Robolectric.buildActivity(CateOrderEvaluateActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ((EditText) evaluate.findViewById(R.id.et_my_evalutate_content)).setText("很新鲜");
        click(evaluate.findViewById(R.id.btn_my_evaluate_submit));
        // Counts the order's detail lines whose bEvaluation is true, under the state lock; the
        // wait ends only when both goods of the order are marked.
        waitFor(() -> {
            synchronized (state) {
                int evaluated = 0;
                for (com.google.gson.JsonElement detail : FastShopOrderRoutes.orders(state).get("FS2019060100004").getAsJsonArray("listOrderDetails")) {
                    evaluated += detail.getAsJsonObject().get("bEvaluation").getAsBoolean() ? 1 : 0;
                }
                return evaluated == 2;
            }
        });
    }

    /** The server's status of the order, -1 once it is gone. */
    private int status(String orderno) {
        // The containsKey check turns a removed order into -1 instead of reading from a missing
        // entry.
        synchronized (state) {
            return FastShopOrderRoutes.orders(state).containsKey(orderno)
                    ? FastShopOrderRoutes.orders(state).get(orderno).get("orderStatus").getAsInt() : -1;
        }
    }

    /** Scrolls the list row by row until a row shows a view with the id and a click listener; returns that view. */
    private static View shown(RecyclerView list, int id) throws Exception {
        // A one-element array carries the view out of the lambda, whose captured locals must stay
        // effectively final.
        final View[] found = new View[1];
        waitFor(() -> {
            // Each sweep scrolls to every adapter position and idles the looper, so the newly
            // laid-out children are searched; the first match ends the sweep with true, and no
            // match returns false.
            for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
                list.scrollToPosition(position);
                shadowOf(getMainLooper()).idle();
                for (int i = 0; i < list.getChildCount(); i++) {
                    View view = list.getChildAt(i).findViewById(id);
                    // Children are rows that may hold the id while it is hidden or has no
                    // listener; such views are skipped.
                    if (view != null && view.getVisibility() == View.VISIBLE && view.hasOnClickListeners()) {
                        found[0] = view;
                        return true;
                    }
                }
            }
            return false;
        });
        return found[0];
    }
}
