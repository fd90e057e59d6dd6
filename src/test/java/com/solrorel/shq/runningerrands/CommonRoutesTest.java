/*
 * Robolectric test of running-errands common routes. The route list loads from the test server
 * when the screen is created. The add form refuses to save until both ends are filled through
 * activity results. Picking a saved route ends the list screen with the route as its result. The
 * shared state's errands.lines list confirms how many routes the server holds after the save.
 */
package com.solrorel.shq.runningerrands;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.runningerrands.initiate.REAddCommonRouteActivity;
import com.solrorel.shq.ui.activity.runningerrands.initiate.RECommonRouteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Common routes — add one, list them, pick one for the errand form. */
@RunWith(RobolectricTestRunner.class)
public class CommonRoutesTest extends RunningErrandsTestBase {

    /**
     * The saved routes as the shared test state holds them under errands.lines.
     */
    private List<?> lines() {
        return state.named("errands.lines", ArrayList::new);
    }

    @Test
    public void addedRouteIsListedAndChosenForTheForm() throws Exception {
        loginAs(SENDER);
        RECommonRouteActivity routes = Robolectric.buildActivity(RECommonRouteActivity.class).setup().get();
        // Logged in as the sender, the list screen requests the lines as it is created.
        waitForRequest("/users/findLine");
        RecyclerView list = routes.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() >= 1);

        click(routes, R.id.tv_re_commonroute_addcommonroute);
        Intent add = nextStarted(routes);
        assertEquals(REAddCommonRouteActivity.class.getName(), add.getComponent().getClassName());
        REAddCommonRouteActivity form = Robolectric.buildActivity(REAddCommonRouteActivity.class, add).setup().get();
        click(form, R.id.tv_re_addcommonroute_save);
        // Saving an empty form stops at the first check, the missing send-from position, with a
        // toast.
        assertEquals("请输入发货位置", latestToast());
        assertFalse(form.findViewById(R.id.tv_re_addcommonroute_initiate_address).isShown());
        // Feeds the form an address result directly instead of going through the picker. The
        // address given with result code 4201 comes back later as the start point, and the one
        // with 4202 as the charge address.
        form.onActivityResult(4102, 4201, new Intent().putExtra("address", "体育西路2号").putExtra("street", "")
                .putExtra("name", "王五").putExtra("mobile", "13800138002").putExtra("lng", 113.325).putExtra("lat", 23.135));
        form.onActivityResult(4102, 4202, new Intent().putExtra("address", "珠江新城3号").putExtra("street", "B座")
                .putExtra("name", "赵六").putExtra("mobile", "13800138003").putExtra("lng", 113.330).putExtra("lat", 23.120));
        click(form, R.id.tv_re_addcommonroute_save);
        // The second save passes validation and posts the route; the state then holds two lines.
        waitForRequest("/users/saveLine");
        assertEquals("保存成功", latestToast());
        assertEquals(2, lines().size());

        RECommonRouteActivity again = Robolectric.buildActivity(RECommonRouteActivity.class).setup().get();
        RecyclerView shown = again.findViewById(R.id.recycler_view);
        waitFor(() -> shown.getAdapter().getItemCount() >= 2);
        // The RecyclerView is measured and laid out by hand so its rows are bound and
        // findViewHolderForAdapterPosition can return them.
        shown.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        shown.layout(0, 0, 720, 4000);
        // Clicking the saved route at position 1 ends the screen with a result instead of starting
        // another screen.
        click(shown.findViewHolderForAdapterPosition(1).itemView);
        ShadowActivity shadow = shadowOf(again);
        assertEquals(4203, shadow.getResultCode());
        Intent chosen = shadow.getResultIntent();
        assertEquals("珠江新城3号", chosen.getStringExtra("chargeAddress"));
        // The start latitude 23.135 is the one given with result code 4201 above, and the charge
        // address is the one given with 4202.
        assertEquals(23.135, chosen.getDoubleExtra("initiateLat", 0), 0.0001);
    }
}
