/*
 * Robolectric tests for the perimeter home screen's footprints tab (index 2) and my tab (index 3).
 * Records are first seeded by posting browse, dial and search requests straight to the test
 * server, so the lists on the screens can be checked against known data. Deletions go through each
 * row's confirm dialog. They are then verified by querying the server's list endpoints until these
 * report null data. Tests that need a user call loggedIn first, because without it the footprints
 * tab starts the login screen instead.
 */
package com.solrorel.shq.perimeter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.core.Answers;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.activity.perimeter.PerDialRecordActivity;
import com.solrorel.shq.ui.activity.perimeter.PerMerchantActivity;
import com.solrorel.shq.ui.activity.perimeter.PerMyCollectActivity;
import com.solrorel.shq.ui.activity.perimeter.PerSetActivity;
import com.solrorel.shq.ui.activity.perimeter.PerimeterHomeActivity;
import com.solrorel.shq.ui.activity.setting.SettingAddressListActivity;
import com.solrorel.shq.widget.FastShop.TabFragmentHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Footprints: browse / dial / search records with delete; dial-record list; my: favourites, dial records, address, settings, orders. */
@RunWith(RobolectricTestRunner.class)
public class PerimeterRecordsTest extends PerimeterTestBase {

    /**
     * Seeds one browse record (merchant 30002), one dial record (merchant 30001, with a mobile
     * number) and one search record for user SEQ. Each footprints list therefore later holds
     * exactly one row, and the tests rely on those counts and fields.
     */
    private void visitRecords() {
        call("POST", "/rest/sh/recods/browse.json", null, "{\"fmseq\":\"30002\",\"seq\":\"" + SEQ + "\",\"shopname\":\"靓丽美容护肤\",\"address\":\"东葛路20号\",\"type\":\"1\"}");
        call("POST", "/rest/sh/recods/dial.json", null, "{\"fmseq\":\"30001\",\"seq\":\"" + SEQ + "\",\"shopname\":\"洁家保洁清洗\",\"address\":\"民族大道100号\",\"mobile\":\"13977100001\",\"type\":\"1\"}");
        call("POST", "/rest/sh/recods/search.json", null, "{\"seq\":\"" + SEQ + "\",\"keyword\":\"租车\",\"type\":\"1\"}");
    }

    /**
     * Builds and fully sets up a fresh home screen, switches its tab host to the index and drains
     * the main looper. Draining the looper creates and attaches the tab's fragment before the
     * caller looks up its views.
     */
    private PerimeterHomeActivity tab(int index) throws Exception {
        PerimeterHomeActivity home = Robolectric.buildActivity(PerimeterHomeActivity.class).setup().get();
        ((TabFragmentHost) home.findViewById(R.id.index_tabHost)).setCurrentTab(index);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return home;
    }

    /** Confirms the delete question on a record row. */
    private void deleteRow(ListView list) {
        // Inflates the first row straight from the adapter instead of the laid-out list, so the
        // ListView never needs measuring; the row's tv_distance view is the one that asks about
        // deleting.
        View row = list.getAdapter().getView(0, null, list);
        click(row.findViewById(R.id.tv_distance));
        // Accepts the latest platform AlertDialog, which presumes the click above has just shown
        // it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void footprintsListAndDeleteBrowseDialAndSearchRecords() throws Exception {
        // Login state and seeded records must exist before the tab is built, because the lists
        // load when the fragment is created.
        loggedIn();
        visitRecords();
        PerimeterHomeActivity home = tab(2);
        ListView browse = home.findViewById(R.id.per_browse_listview);
        // The null check is needed because the adapter is set only once the list answer arrives;
        // the count of one is the single seeded browse record.
        waitFor(() -> browse.getAdapter() != null && browse.getAdapter().getCount() == 1);
        Answers.await();                                    // the list loads on create and again on resume
        assertEquals("靓丽美容护肤", ((TextView) browse.getAdapter().getView(0, null, browse).findViewById(R.id.per_shopname_tv)).getText().toString());
        // Clicking the row opens the merchant screen with the row's fmseq, 30002, as the FMseq
        // extra.
        shadowOf(browse).performItemClick(0);
        assertEquals("30002", started(home, PerMerchantActivity.class).getStringExtra("FMseq"));
        deleteRow(browse);
        // The empty view is looked up through the list's parent because it sits beside the list in
        // the same layout; it becomes visible once the only row is gone.
        View empty = ((View) browse.getParent()).findViewById(R.id.zanwushuju);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // Checks the server as well as the screen: null data from browselist shows that the delete
        // request reached it.
        assertTrue(call("GET", "/rest/sh/recods/browselist.json", "seq=" + SEQ, null).contains("\"data\":null"));

        // Dial and search lists load from separate requests, so each is waited on separately
        // before its row is deleted.
        ListView dial = home.findViewById(R.id.per_dial_listview);
        waitFor(() -> dial.getAdapter() != null && dial.getAdapter().getCount() == 1);
        ListView seek = home.findViewById(R.id.per_seek_listview);
        waitFor(() -> seek.getAdapter() != null && seek.getAdapter().getCount() == 1);
        deleteRow(seek);
        // Polled rather than asserted once, since the delete request may still be in flight after
        // the dialog click.
        waitFor(() -> call("GET", "/rest/sh/recods/searchs.json", "seq=" + SEQ, null).contains("\"data\":null"));
        deleteRow(dial);
        waitFor(() -> call("GET", "/rest/sh/recods/diallist.json", "seq=" + SEQ, null).contains("\"data\":null"));
    }

    @Test
    public void footprintsWithoutLoginAskForLogin() throws Exception {
        // Without loggedIn, opening the footprints tab starts LoginActivity as the next activity.
        PerimeterHomeActivity home = tab(2);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Backing out of that login screen (the footprints resume) does not open it again. */
    @Test
    public void footprintsWithoutLoginAskOnlyOnce() throws Exception {
        // The controller is kept so the same activity can later be paused and resumed, as it is
        // when the user returns from the login screen.
        ActivityController<PerimeterHomeActivity> c = Robolectric.buildActivity(PerimeterHomeActivity.class).setup();
        ((TabFragmentHost) c.get().findViewById(R.id.index_tabHost)).setCurrentTab(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        c.pause().resume();
        // getNextStartedActivity already consumed the login intent above, so null here means the
        // resume queued no second login screen.
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }

    @Test
    public void dialRecordListCallsAgainAndLogsIt() throws Exception {
        loggedIn();
        visitRecords();
        // Dial records are reached from the my tab; open then builds the started intent into the
        // record screen.
        PerimeterHomeActivity home = tab(3);
        click(home.findViewById(R.id.per_dial_record));
        PerDialRecordActivity records = open(PerDialRecordActivity.class, started(home, PerDialRecordActivity.class));
        ListView list = records.findViewById(R.id.per_dial_listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        shadowOf(list).performItemClick(0);
        // Tapping the row shows a custom dialog whose positive view places the call.
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_per_positive));
        // The call intent carries the seeded mobile as a tel URI.
        assertEquals("tel:13977100001", shadowOf(records).getNextStartedActivity().getDataString());
        // Each call is logged on the server, so the seeded dial plus this one brings dial_count to
        // 2.
        waitFor(() -> call("GET", "/rest/sh/recods/diallist.json", "seq=" + SEQ, null).contains("\"dial_count\":2"));
    }

    @Test
    public void myTabOpensSettingsAddressesAndOrdersComingSoon() throws Exception {
        loggedIn();
        PerimeterHomeActivity home = tab(3);
        // Started intents are consumed in click order, so each started check must directly follow
        // its click.
        click(home.findViewById(R.id.per_my_set));
        started(home, PerSetActivity.class);
        click(home.findViewById(R.id.per_my_address));
        started(home, SettingAddressListActivity.class);
        // The all-orders entry starts nothing and only shows a coming-soon toast.
        click(home.findViewById(R.id.per_all_order_tv));
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        Robolectric.buildActivity(PerSetActivity.class).setup();
    }

    @Test
    public void favouritesListAndDeleteSelected() throws Exception {
        loggedIn();
        // Seeds one favourite goods item, productId 5003 from merchant 30002, for user SEQ.
        call("POST", "/rest/goods/addCollection.json", null, "{\"seq\":\"" + SEQ + "\",\"title\":\"补水面部护理\",\"coverImg\":\"\",\"price\":\"98\",\"units\":\"次\",\"mobile\":\"13977100002\",\"productId\":\"5003\",\"fmseq\":\"30002\"}");
        PerimeterHomeActivity home = tab(3);
        click(home.findViewById(R.id.per_my_collect));
        PerMyCollectActivity collect = open(PerMyCollectActivity.class, started(home, PerMyCollectActivity.class));
        RecyclerView list = collect.findViewById(R.id.per_collect_list);
        waitFor(() -> list.getAdapter().getItemCount() == 3);   // header, one goods, footer
        waitForText(collect, "补水面部护理");

        click(collect.findViewById(R.id.per_coll_cancel));       // nothing selected
        assertEquals("请选择要取消的商品", ShadowToast.getTextOfLatestToast());
        click(collect.findViewById(R.id.tv_right_text));         // 编辑
        click(collect.findViewById(R.id.rl_collect));            // select all
        // With every item selected, cancel now asks for confirmation in a support-library
        // AlertDialog. This is why the cast differs from the platform dialog used for records.
        click(collect.findViewById(R.id.per_coll_cancel));
        ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The success toast appears only after the delete answer is handled, so waiting for it
        // also waits for the request.
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the delete, the selectCollection lookup for product 5003 must no longer answer
        // with status 200.
        assertFalse(call("GET", "/rest/goods/selectCollection", "seq=" + SEQ + "&productId=5003", null).contains("\"status\":200"));
    }
}
