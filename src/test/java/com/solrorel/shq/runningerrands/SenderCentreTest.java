/*
 * Opens the sender's "me" tab after the profile request and follows each centre entry by clicking
 * it on the main screen. The bill and service entries are checked by the intents they start. The
 * message and help screens are built from their intents and read once their list requests have
 * answered.
 */
package com.solrorel.shq.runningerrands;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.fastShopping.FastShopCustomerServiceActivity;
import com.solrorel.shq.ui.activity.freight.MyBill;
import com.solrorel.shq.ui.activity.runningerrands.REMainActivity;
import com.solrorel.shq.ui.activity.runningerrands.initiate.REHelpActivity;
import com.solrorel.shq.ui.activity.runningerrands.initiate.REMyMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The sender centre — profile, messages, revenue bill, help centre, customer service. */
@RunWith(RobolectricTestRunner.class)
public class SenderCentreTest extends RunningErrandsTestBase {

    @Test
    public void centreOpensMessagesBillHelpAndService() throws Exception {
        loginAs(SENDER);
        REMainActivity main = Robolectric.buildActivity(REMainActivity.class, new Intent().putExtra("type", 0)).setup().get();
        click(main, R.id.nav_item_re_me);
        waitForRequest("/rest/user/findBySeqs");

        click(main, R.id.ll_re_personalcenter_myrevenue);
        Intent bill = nextStarted(main);
        assertEquals(MyBill.class.getName(), bill.getComponent().getClassName());
        // The sender's bill is opened with type 2, read from the revenue entry's intent.
        assertEquals(2, bill.getIntExtra("type", 0));
        click(main, R.id.ll_re_personalcenter_service);
        assertEquals(FastShopCustomerServiceActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        click(main, R.id.ll_re_personalcenter_mymessage);
        Intent messages = nextStarted(main);
        REMyMessageActivity inbox = Robolectric.buildActivity(REMyMessageActivity.class, messages).setup().get();
        waitForRequest("/users/findMsgNotices");
        RecyclerView list = inbox.findViewById(R.id.swipeMenuRecyclerView);
        // Messages arrive after the request, so the test polls for at least one item before
        // reading row 0.
        waitFor(() -> list.getAdapter().getItemCount() >= 1);
        // The inbox list is never laid out, so the test creates and binds the first row through
        // the adapter itself in order to read its title.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(holder, 0);
        assertEquals("爱跑腿上线", ((TextView) holder.itemView.findViewById(R.id.tv_re_mymessage_title)).getText().toString());

        click(main, R.id.ll_re_personalcenter_help);
        Intent help = nextStarted(main);
        assertEquals(REHelpActivity.class.getName(), help.getComponent().getClassName());
        REHelpActivity helpScreen = Robolectric.buildActivity(REHelpActivity.class, help).setup().get();
        waitForRequest("/helpCenter/findHelpCenterList");
        ExpandableListView groups = helpScreen.findViewById(R.id.expandableListView);
        // Exactly 2 groups are expected from the help-centre request; polling allows for the
        // adapter filling after the response.
        waitFor(() -> groups.getExpandableListAdapter().getGroupCount() == 2);
    }
}
