/*
 * Checks that `MyBalanceActivity` shows the sum of the red-packet records the fake server returns
 * and lists one row per record.
 */
package com.solrorel.shq.my;

import android.support.v7.widget.RecyclerView;

import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.my.MyBalanceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Red-packet records and their sum. */
@RunWith(RobolectricTestRunner.class)
public class BalanceTest extends MyTestBase {

    @Test
    public void balanceIsTheSumOfTheRecords() throws Exception {
        loggedIn();
        MyBalanceActivity activity = Robolectric.buildActivity(MyBalanceActivity.class).setup().get();
        // The main looper is advanced 600 ms before the records request is awaited.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        waitForRequest("/rest/topUpMoney/hongBaoJiLu.json");
        // The balance line shows 3.35, the total of the two records the adapter lists.
        assertEquals("余额：3.35元", text(activity, R.id.tv_balance));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }
}
