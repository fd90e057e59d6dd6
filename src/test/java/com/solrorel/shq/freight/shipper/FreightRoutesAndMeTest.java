/*
 * Covers common routes and the shipper's "me" page. The route test adds a route through the real
 * position screen, whose address is composed from a map location result, then deletes a route from
 * the manager screen; routes() reads the saved route count from the server after each change. The
 * "me" test counts unread messages, checks that opening the message centre marks them read, checks
 * the activities the page's entries start, and checks that the help centre loads the freight
 * questions. Screens are built from the intents their predecessors started, and results are
 * returned with receiveResult against those same intents.
 */
package com.solrorel.shq.freight.shipper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.solrorel.shq.R;
import com.solrorel.shq.bean.runningerrands.RESimpleTextSelect;
import com.solrorel.shq.server.FreightShipperRoutes;
import com.solrorel.shq.ui.activity.freight.FreightMyMessageCentre;
import com.solrorel.shq.ui.activity.freight.user.FreightAddCommonRouteActivity;
import com.solrorel.shq.ui.activity.freight.user.FreightCommonRouteActivity;
import com.solrorel.shq.ui.activity.freight.user.FreightCommonRouteManagerActivity;
import com.solrorel.shq.ui.activity.freight.user.FreightOrderActivity;
import com.solrorel.shq.ui.activity.freight.user.FreightSelectionPositionInformationActivity;
import com.solrorel.shq.ui.activity.runningerrands.initiate.REHelpActivity;
import com.solrorel.shq.ui.activity.map.BaiduLocationActivity;
import com.solrorel.shq.widget.FastShop.TabFragmentHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Common routes, and the shipper's "me" page with its messages and the help centre. */
@RunWith(RobolectricTestRunner.class)
public class FreightRoutesAndMeTest extends FreightShipperTestBase {

    /**
     * Posts findLine while holding the state lock, as status in the base class does, and returns
     * the server's route count for the seeded user.
     */
    private int routes() {
        synchronized (state) {
            JsonObject answer = post("freight.example", 24881, "/users/findLine", "{\"seq\":\"" + USER + "\"}");
            // The count comes from data.total in the reply, not from the length of a route list.
            return answer.getAsJsonObject("data").get("total").getAsInt();
        }
    }

    private static Intent place(String address, String name, String mobile, double lng, double lat) {
        return new Intent().putExtra("address", address).putExtra("name", name).putExtra("mobile", mobile)
                .putExtra("lng", lng).putExtra("lat", lat);
    }

    @Test
    public void commonRoutesAreListedAddedAndDeleted() throws Exception {
        FreightCommonRouteActivity list = Robolectric.buildActivity(FreightCommonRouteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FreightCommonRouteActivity.class).putExtra("type", "0")).setup().get();
        waitForRequest("/users/findLine");
        RecyclerView routes = list.findViewById(R.id.mRecyclerview);
        waitFor(() -> routes.getAdapter().getItemCount() >= 1);

        click(list, R.id.ll_freight_add_common_route);
        Intent adding = started(list, FreightAddCommonRouteActivity.class);
        FreightAddCommonRouteActivity add = Robolectric.buildActivity(FreightAddCommonRouteActivity.class, adding).setup().get();
        // a route without its places is refused
        click(add, R.id.btn_add_common_route_save);
        // Even the refused save is checked only after a saveLine request has been seen, and the
        // toast asking for a start point is read after that.
        waitForRequest("/users/saveLine");
        assertEquals("请选择出发地", latestToast());
        // the start point: picked on the map, the sender typed in on the position screen
        click(add, R.id.ll_add_common_route_selected_start);
        Intent picking = started(add, FreightSelectionPositionInformationActivity.class);
        FreightSelectionPositionInformationActivity start =
                Robolectric.buildActivity(FreightSelectionPositionInformationActivity.class, picking).setup().get();
        assertEquals("起点位置信息", text(start, R.id.tv_title));
        click(start, R.id.tv_selection_position_infomation_poasition);
        shadowOf(start).receiveResult(started(start, BaiduLocationActivity.class), Activity.RESULT_OK, new Intent()
                .putExtra("province", "广西").putExtra("city", "南宁市").putExtra("area", "青秀区").putExtra("street", "金湖路")
                .putExtra("longitude", 108.39).putExtra("latitude", 22.81));
        ((EditText) start.findViewById(R.id.et_selection_position_infomation_name)).setText("王先生");
        ((EditText) start.findViewById(R.id.et_selection_position_infomation_phone)).setText("13800138000");
        click(start, R.id.et_selection_position_infomation_determine);
        // The address is province, city, area and street joined with no separator: 广西 + 南宁市 + 青秀区
        // + 金湖路.
        assertEquals("广西南宁市青秀区金湖路", shadowOf(start).getResultIntent().getStringExtra("address"));
        // The position screen's own result intent is handed back to the add screen against the
        // intent that started it.
        shadowOf(add).receiveResult(picking, Activity.RESULT_OK, shadowOf(start).getResultIntent());
        click(add, R.id.ll_add_common_route_selected_end);
        shadowOf(add).receiveResult(started(add, FreightSelectionPositionInformationActivity.class), Activity.RESULT_OK,
                place("江南区星光大道", "赵先生", "13600136000", 108.29, 22.78));
        click(add, R.id.btn_add_common_route_save);
        // The count of 2 covers the first saveLine request, which came from the refused save.
        waitForRequest("/users/saveLine", 2);
        assertEquals("路线收藏成功", latestToast());
        // The list already showed at least one route, and the saved one brings the server's total
        // to 2.
        assertEquals(2, routes());

        waitFor(() -> routes.getAdapter().getItemCount() >= 2);
        click(list, R.id.tv_right_text);
        Intent managing = started(list, FreightCommonRouteManagerActivity.class);
        FreightCommonRouteManagerActivity manager = Robolectric.buildActivity(FreightCommonRouteManagerActivity.class, managing).setup().get();
        RecyclerView managed = manager.findViewById(R.id.mSwipeMenuRecyclerView);
        waitFor(() -> managed.getAdapter().getItemCount() >= 2);
        // The list is laid out at an exact size so that position 0 has a view holder whose delete
        // button can be clicked.
        managed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        managed.layout(0, 0, 1080, 4000);
        click(managed.findViewHolderForAdapterPosition(0).itemView, R.id.tv_re_administeraddress_delete);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.tv_dialog_freight_positive).performClick();
        waitForRequest("/users/deleteLine");
        // Confirming the delete removes one route on the server, back to a count of 1.
        assertEquals(1, routes());
    }

    @Test
    public void mePageCountsUnreadMessagesAndOpensTheMessageCentre() throws Exception {
        FreightOrderActivity activity = Robolectric.buildActivity(FreightOrderActivity.class).setup().get();
        ((TabFragmentHost) activity.findViewById(R.id.index_tabHost)).setCurrentTab(2);
        shadowOf(getMainLooper()).idle();
        waitForRequest("/users/statisticsMessage");
        // one notice for everybody and three messages of the user, none read yet
        waitFor(() -> "4".equals(text(activity, R.id.nav_tv_dot)));

        click(activity, R.id.freight_my_message_centre_image);
        started(activity, FreightMyMessageCentre.class);
        // Opening the message centre sends updateMsg, after which a direct query with msgType 1002
        // reports no new messages.
        waitForRequest("/users/updateMsg");
        JsonObject unread = post("freight.example", 24881, "/users/statisticsMessage", "{\"seq\":\"" + USER + "\",\"msgType\":1002}");
        assertEquals(0, unread.getAsJsonObject("data").get("newMessage").getAsInt());

        // The message centre is also built on its own, with no extras, to check that it lists at
        // least three messages.
        FreightMyMessageCentre centre = Robolectric.buildActivity(FreightMyMessageCentre.class).setup().get();
        waitForRequest("/users/findMsgNotices");
        RecyclerView messages = centre.findViewById(R.id.recyclerView);
        waitFor(() -> messages.getAdapter().getItemCount() >= 3);

        click(activity, R.id.rl_myRates);
        // These targets are compared by class name string, since their classes are not referenced
        // here.
        assertEquals("com.solrorel.shq.ui.activity.freight.FreightMyRates", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.rl_myRegister_New_Driver);
        assertEquals("com.solrorel.shq.ui.activity.freight.ApplyForDriver", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the freight help centre lists the freight questions
        click(activity, R.id.rl_help_center);
        REHelpActivity help = Robolectric.buildActivity(REHelpActivity.class, started(activity, REHelpActivity.class)).setup().get();
        // The help screen's request must carry classifyUserType=2, and the list is then polled for
        // exactly two groups.
        waitForRequest("classifyUserType=2");
        ExpandableListView groups = help.findViewById(R.id.expandableListView);
        waitFor(() -> groups.getExpandableListAdapter().getGroupCount() == 2);
        assertEquals("运费怎样计算？", ((RESimpleTextSelect) groups.getExpandableListAdapter().getChild(0, 0)).getClassifyProblem());
    }
}
