/*
 * Exercises the driver home screen in five cases: reaching it from the me tab after a real login,
 * switching its bottom pages, the unread badge, and the messages page with its delete rules. The
 * first test logs in through LoginActivity's fields and dialogs. The others sign in through the
 * base class and open the home with home(). unread() and the total check query the stub server
 * over HTTP, so counts are compared with server state, not only with the screen.
 */
package com.solrorel.shq.freight.driver;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.CheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.activity.freight.FreightHomeReceive;
import com.solrorel.shq.ui.fragment.ShqUserFragment;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.ui.fragment.freight.FreightAnnouncement;
import com.solrorel.shq.ui.fragment.freight.FreightSupplyOfGoods;

import org.junit.Test;

import java.time.Duration;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The driver home (from the me tab after login, its pages switched back and forth) with its unread count, and the messages page (read, delete; notices stay). */
@RunWith(RobolectricTestRunner.class)
public class DriverHomeTest extends FreightDriverTestBase {

    /**
     * Reads data.newMessage from statisticsMessage for the driver with msgType 2001; the badge
     * test expects 3 before the messages page opens and 0 after it has loaded.
     */
    private int unread() {
        return call("GET", "http://freight.example:24881/users/statisticsMessage?seq=" + DRIVER + "&msgType=2001", null)
                .getAsJsonObject("data").get("newMessage").getAsInt();
    }

    @Test
    public void myFreightOnTheMeTabOpensTheDriverHome() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_username, "13900139001");
        type(login, R.id.et_password, "driver123456");
        ((CheckBox) login.findViewById(R.id.cb_isConsent)).setChecked(true);
        click(login, R.id.btn_login_login);
        latestDialogView(R.id.cb_choose).performClick();
        latestDialogView(R.id.tv_agree).performClick();
        waitForRequest("/rest/user/login.json");
        // Two seconds of main-looper time let delayed work after the login response run before the
        // stored status is read as "3".
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("3", LoginUtil.getStatus(login));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A bare FragmentActivity hosts only the me fragment, and commitNow attaches it
        // synchronously so its views exist for the click; the test then checks just the class of
        // the started intent.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ShqUserFragment()).commitNow();
        click(host, R.id.rl_my_freight);
        assertEquals(FreightHomeReceive.class.getName(), nextStarted(host).getComponent().getClassName());
    }

    @Test
    public void pagesSwitchBackAndForth() throws Exception {
        signIn(DRIVER);
        FreightHomeReceive home = home();
        ViewPager pager = home.findViewById(R.id.freighr_receive_vp);
        // The cargo fragment is looked up before any switching, so the last assertion checks that
        // this same instance has a view again once its page is back in reach.
        FreightSupplyOfGoods cargo = fragment(home, FreightSupplyOfGoods.class);
        // The taps end on SupplyOfGoods, which is why the pager is expected back at item 0.
        for (int tab : new int[]{R.id.InTheOrder, R.id.OrderForm, R.id.SupplyOfGoods}) {
            click(home, tab);
            // the page scroll ends as on a device: the pages out of reach lose their views
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            pager.computeScroll();
            pager.computeScroll();
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(0, pager.getCurrentItem());
        assertEquals("货源", text(cargo.getView(), R.id.tv_title));
    }

    @Test
    public void homeShowsUnreadMessagesAndTheMessagePageReadsThem() throws Exception {
        signIn(DRIVER);
        FreightHomeReceive home = home();
        View dot = home.findViewById(R.id.nav_tv_dot);
        waitForRequest("/users/statisticsMessage");
        // The badge dot appears only once the statistics response reports unread messages.
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
        assertEquals(3, unread());

        click(home, R.id.Announcement);
        // The dot is hidden by the tap itself, before the notice and update requests are awaited.
        assertEquals(View.GONE, dot.getVisibility());
        waitForRequest("/users/findMsgNotices");
        waitForRequest("/users/updateMsg");
        // After /users/updateMsg the server count drops from 3 to 0.
        assertEquals(0, unread());
        FreightAnnouncement page = fragment(home, FreightAnnouncement.class);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        // Row 0 is the driver's own message and row 1 is a notice; the delete tests rely on this
        // order.
        assertEquals("审核通过", text(row(list, 0), R.id.messagecentre_title));
        assertEquals("收费标准调整【公告】", text(row(list, 1), R.id.messagecentre_title));
    }

    @Test
    public void ownMessageIsDeletedButNoticesStay() throws Exception {
        signIn(DRIVER);
        FreightHomeReceive home = home();
        click(home, R.id.Announcement);
        waitForRequest("/users/findMsgNotices");
        RecyclerView list = fragment(home, FreightAnnouncement.class).getView().findViewById(R.id.recyclerView);

        // Long-pressing the notice row is refused with a toast and no confirm dialog; the own
        // message at row 0 goes through confirm() and a /users/readMsg request.
        row(list, 1).performLongClick();
        assertEquals("公告不可删除", latestToast());
        row(list, 0).performLongClick();
        confirm();
        waitForRequest("/users/readMsg");
        assertEquals("删除成功", latestToast());
        // After the delete, the notice has moved up to row 0, and the server total for the driver
        // falls to 2.
        assertEquals("收费标准调整【公告】", text(row(list, 0), R.id.messagecentre_title));
        int left = call("GET", "http://freight.example:24881/users/findMsgNotices?pageNo=1&pageSize=10&seq=" + DRIVER
                + "&msgType=2001", null).getAsJsonObject("data").get("total").getAsInt();
        assertEquals(2, left);
    }

    @Test
    public void afterADeleteTheLongPressedRowIsTheOneShown() throws Exception {
        signIn(DRIVER);
        FreightHomeReceive home = home();
        click(home, R.id.Announcement);
        waitForRequest("/users/findMsgNotices");
        RecyclerView list = fragment(home, FreightAnnouncement.class).getView().findViewById(R.id.recyclerView);
        // Deleting row 0 shifts the notice to position 0, so the second long-press must act on the
        // notice and be refused; acting on the deleted row's data would not give that toast.
        row(list, 0).performLongClick();
        confirm();
        waitForRequest("/users/readMsg");
        row(list, 0).performLongClick();
        assertEquals("公告不可删除", latestToast());
    }
}
