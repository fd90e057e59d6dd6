package com.solrorel.shq.partd;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.freight.FreightHomeReceive;
import com.solrorel.shq.ui.fragment.freight.FreightAnnouncement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Jobs D2 and D8: the driver home with its unread count, and the messages page (read, delete; notices stay). */
@RunWith(RobolectricTestRunner.class)
public class DriverHomeTest extends PartDTestBase {

    private int unread() {
        return call("GET", "http://freight.example:24881/users/statisticsMessage?seq=" + DRIVER + "&msgType=2001", null)
                .getAsJsonObject("data").get("newMessage").getAsInt();
    }

    @Test
    public void homeShowsUnreadMessagesAndTheMessagePageReadsThem() throws Exception {
        signIn(DRIVER);
        FreightHomeReceive home = Robolectric.buildActivity(FreightHomeReceive.class).setup().get();
        waitForRequest("/users/statisticsMessage");
        assertEquals(View.VISIBLE, home.findViewById(R.id.nav_tv_dot).getVisibility());
        assertEquals(3, unread());

        click(home, R.id.Announcement);
        assertEquals(View.GONE, home.findViewById(R.id.nav_tv_dot).getVisibility());
        waitForRequest("/users/findMsgNotices");
        waitForRequest("/users/updateMsg");
        assertEquals(0, unread());
        FreightAnnouncement page = fragment(home, FreightAnnouncement.class);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        assertEquals("审核通过", text(row(list, 0), R.id.messagecentre_title));
        assertEquals("收费标准调整【公告】", text(row(list, 1), R.id.messagecentre_title));
    }

    @Test
    public void ownMessageIsDeletedButNoticesStay() throws Exception {
        signIn(DRIVER);
        FreightHomeReceive home = Robolectric.buildActivity(FreightHomeReceive.class).setup().get();
        click(home, R.id.Announcement);
        waitForRequest("/users/findMsgNotices");
        RecyclerView list = fragment(home, FreightAnnouncement.class).getView().findViewById(R.id.recyclerView);

        row(list, 1).performLongClick();
        assertEquals("公告不可删除", latestToast());
        row(list, 0).performLongClick();
        confirm();
        waitForRequest("/users/readMsg");
        int left = call("GET", "http://freight.example:24881/users/findMsgNotices?pageNo=1&pageSize=10&seq=" + DRIVER
                + "&msgType=2001", null).getAsJsonObject("data").get("total").getAsInt();
        assertEquals(2, left);
    }
}
