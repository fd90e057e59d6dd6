/*
 * Drives the courier's "me" tab under Robolectric. It signs in as courier 10021, opens the main
 * screen with type 1, and waits for the profile request. It then clicks menu rows by their titles
 * from the snacht_info string array and checks which screen each click starts. The reputation
 * screen and then the ratings list are built from the captured intents, so each step depends on
 * the extras the step before put there.
 */
package com.solrorel.shq.runningerrands;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.freight.MyBill;
import com.solrorel.shq.ui.activity.runningerrands.REMainActivity;
import com.solrorel.shq.ui.activity.runningerrands.snatch.ReSnacgtEvaluateActivity;
import com.solrorel.shq.ui.activity.runningerrands.snatch.ReSnachtReputationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The courier's 'me' page — reputation and ratings, bill. */
@RunWith(RobolectricTestRunner.class)
public class CourierMeTest extends RunningErrandsTestBase {

    /** Clicks the menu row with this title. */
    private static void clickRow(RecyclerView list, String title) {
        // Without an exact measure and layout the RecyclerView has no child views, so
        // getChildCount would be 0 and no title could match. 720 wide by 8000 tall leaves room for
        // every menu row to be bound at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 8000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_snacht_my_info_title);
            if (text != null && title.equals(text.getText().toString())) {
                click(list.getChildAt(i));
                return;
            }
        }
        // Reached only when no laid-out row's title matches, so a renamed or missing menu entry
        // fails here instead of the test clicking nothing.
        throw new AssertionError("no row " + title);
    }

    @Test
    public void reputationShowsTheLevelAndTheRatings() throws Exception {
        loginAs(COURIER);
        ActivityController<REMainActivity> controller =
                Robolectric.buildActivity(REMainActivity.class, new Intent().putExtra("type", 1)).setup();
        REMainActivity main = controller.get();
        click(main, R.id.nav_item_re_me);
        waitForRequest("/rest/user/findBySeqs");
        RecyclerView menu = main.findViewById(R.id.recyclerview);
        String[] titles = main.getResources().getStringArray(R.array.snacht_info);

        // The titles come from the same string array the menu shows, so rows are found by text and
        // not by position. The assertions tie index 4 to MyBill and index 3 to the reputation
        // screen.
        clickRow(menu, titles[4]);
        Intent bill = nextStarted(main);
        assertEquals(MyBill.class.getName(), bill.getComponent().getClassName());
        clickRow(menu, titles[3]);
        Intent reputation = nextStarted(main);
        assertEquals(ReSnachtReputationActivity.class.getName(), reputation.getComponent().getClassName());

        ReSnachtReputationActivity screen = Robolectric.buildActivity(ReSnachtReputationActivity.class, reputation).setup().get();
        // The score request carries the courier's seq 10021, which shows the reputation screen got
        // the signed-in courier from the intent or the saved login.
        waitForRequest("/user/countScore/10021");
        assertTrue(((TextView) screen.findViewById(R.id.tv_snacht_service_lev)).getText().toString().contains("优"));
        assertEquals("1次", ((TextView) screen.findViewById(R.id.tv_snacht_pf_fivestar)).getText().toString());

        click(screen, R.id.btn_snacht_pf_details);
        Intent ratings = nextStarted(screen);
        assertEquals(ReSnacgtEvaluateActivity.class.getName(), ratings.getComponent().getClassName());
        ReSnacgtEvaluateActivity list = Robolectric.buildActivity(ReSnacgtEvaluateActivity.class, ratings).setup().get();
        waitForRequest("/user/evaluateList?seq=10021");
        RecyclerView shown = list.findViewById(R.id.recyclerview);
        // The ratings arrive after the request, so the test polls until the adapter exists and
        // holds at least two rows.
        waitFor(() -> shown.getAdapter() != null && shown.getAdapter().getItemCount() >= 2);
        controller.pause().stop().destroy();
    }
}
