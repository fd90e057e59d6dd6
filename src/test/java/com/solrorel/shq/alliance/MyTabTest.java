/*
 * Drives the app's "My" tab under Robolectric as the logged-in shop owner and checks the screens
 * it leads to against the server's model. Each test logs in first. openMyTab then records the home
 * activity in the home field, so later nextStarted calls can read the intents that activity
 * launched. The tests follow the tab into the voucher exchange, a help web page, the income
 * details list, and settings with the nickname change. A last test covers the connections list and
 * its tabs. The checks cover both the shown texts and the values the model keeps for account 501.
 */
package com.solrorel.shq.alliance;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solrorel.shq.R;
import com.solrorel.shq.baiye.view.activity.HomeMainActivity;
import com.solrorel.shq.baiye.view.activity.WebBaseActivity;
import com.solrorel.shq.baiye.view.activity.mine.ChangeNameActivity;
import com.solrorel.shq.baiye.view.activity.mine.ConnectionActivity;
import com.solrorel.shq.baiye.view.activity.mine.IncomeDetailsActivity;
import com.solrorel.shq.baiye.view.activity.mine.MineSettingActivity;
import com.solrorel.shq.baiye.view.fragment.mine.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My (figures, voucher exchange, income details, settings with name change, H5 pages). */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest extends AllianceTestBase {

    /**
     * Set by openMyTab. The tests read the intents this activity starts, so it must be assigned
     * before any nextStarted(home) call.
     */
    private HomeMainActivity home;

    /**
     * Opens the home activity on the My tab through the isTurntoMy extra. It waits for the user
     * data reply and returns the root view of that tab's fragment. It must run after login,
     * because the figures come from that reply.
     */
    private View openMyTab() throws Exception {
        home = Robolectric.buildActivity(HomeMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeMainActivity.class).putExtra("isTurntoMy", true)).setup().get();
        // The tab's texts are only filled once this reply is handled, so asserting before it would
        // see empty fields.
        waitForRequest("/api/user/queryUserData");
        return ((MyFragment) home.navigationHomeFragment.ngMy.getmFragment()).getView();
    }

    @Test
    public void myShowsFiguresAndExchangesTheVoucher() throws Exception {
        loggedIn(OWNER, OWNER_PASSWORD);
        View my = openMyTab();
        assertEquals("惠盟店主", text(my, R.id.tv_user_name));
        assertEquals("卡号 :880501", text(my, R.id.tv_card_number));
        assertEquals("¥64.50", text(my, R.id.tv_totalBenefit));
        assertEquals("¥30.0", text(my, R.id.tv_voucher));

        // Exchanging the voucher makes the tab query user data again. Waiting for the second call
        // to that path lets the refreshed ¥0.0 show, and the model's voucher for account 501 must
        // then be 0.
        click(my.findViewById(R.id.tv_duihuan));
        waitForRequest("/api/user/queryUserData", 2);
        assertEquals("¥0.0", text(my, R.id.tv_voucher));
        assertEquals(0, model().accounts.get(501).get("voucher").getAsInt());
        // With the voucher now at 0, a second exchange is refused with a toast.
        click(my.findViewById(R.id.tv_duihuan));
        assertEquals("没有代金券", latestToast());

        // The help entry starts a web page. Building that activity from the started intent is what
        // lets the test read the URL its WebView loaded.
        click(my.findViewById(R.id.ll_problem));
        Intent help = nextStarted(home);
        WebBaseActivity page = Robolectric.buildActivity(WebBaseActivity.class, help).setup().get();
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl()
                .startsWith("http://h5.app.example/#/tools/CommonProblem"));
    }

    @Test
    public void incomeDetailsListTheBenefits() throws Exception {
        loggedIn(OWNER, OWNER_PASSWORD);
        View my = openMyTab();
        // The total-benefit figure opens the income details, which fetch the benefit list on their
        // own start.
        click(my.findViewById(R.id.tv_benefit));
        Intent intent = nextStarted(home);
        assertEquals(IncomeDetailsActivity.class.getName(), intent.getComponent().getClassName());
        IncomeDetailsActivity income = Robolectric.buildActivity(IncomeDetailsActivity.class, intent).setup().get();
        waitForRequest("/api/benefit/list");
        RecyclerView list = income.findViewById(R.id.recyclerView);
        // Laying the list out binds its rows as child views, which findText needs to search. The
        // item count alone comes from the adapter.
        layout(list);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(findText(list, "+36.50") != null);
    }

    @Test
    public void settingsChangeTheNickname() throws Exception {
        loggedIn(OWNER, OWNER_PASSWORD);
        View my = openMyTab();
        click(my.findViewById(R.id.img_setting));
        // The settings screen is built from the intent the home started and shows the same name
        // the tab showed, plus the phone number.
        MineSettingActivity settings = Robolectric.buildActivity(MineSettingActivity.class, nextStarted(home)).setup().get();
        assertEquals("惠盟店主", text(settings.getWindow().getDecorView(), R.id.tv_user_name));
        assertEquals("13800138000", text(settings.getWindow().getDecorView(), R.id.tv_phone_number));

        click(settings.findViewById(R.id.rl_user_name));
        ChangeNameActivity change = Robolectric.buildActivity(ChangeNameActivity.class, nextStarted(settings)).setup().get();
        // An empty nickname is refused before any request is sent. Only after typing does the
        // second tap post updateBasicInfo.
        click(change.findViewById(R.id.tv_change));
        assertEquals("请正确输入昵称", latestToast());
        type(change, R.id.ed_nick_name, "鲜果张");
        click(change.findViewById(R.id.tv_change));
        waitForRequest("/api/user/updateBasicInfo");
        assertEquals("修改成功", latestToast());
        assertEquals("鲜果张", model().accounts.get(501).get("nickname").getAsString());
        // After saving, the change screen starts settings again. That fresh screen must read the
        // new name, which shows the update reached the model and came back.
        Intent back = nextStarted(change);
        MineSettingActivity again = Robolectric.buildActivity(MineSettingActivity.class, back).setup().get();
        assertEquals("鲜果张", text(again.getWindow().getDecorView(), R.id.tv_user_name));
    }

    @Test
    public void connectionsListTheDirectMembers() throws Exception {
        loggedIn(OWNER, OWNER_PASSWORD);
        // Opened straight from an intent with level 1, without going through the My tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConnectionActivity.class).putExtra("level", 1);
        ConnectionActivity connections = Robolectric.buildActivity(ConnectionActivity.class, intent).setup().get();
        waitForRequest("/api/user/queryByLevel");
        RecyclerView list = connections.findViewById(R.id.recyclerview);
        layout(list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("人脉人数 : 1", text(connections.getWindow().getDecorView(), R.id.tv_user_number));
        assertTrue(findText(list, "惠盟会员") != null);
        // the time/scale/filter bar belongs to the direct and indirect tabs only
        assertTrue(connections.findViewById(R.id.tv_scale).isShown());
        // Switching to the tv_qianzai tab sends the second queryByLevel and hides the tv_scale
        // bar.
        click(connections.findViewById(R.id.tv_qianzai));
        waitForRequest("/api/user/queryByLevel", 2);
        assertFalse(connections.findViewById(R.id.tv_scale).isShown());
        // a pull on a tab that has become empty ends, so the list can be pulled again
        synchronized (state) {
            model().cards.clear();
        }
        // Back on tv_zhijie is the third request. autoRefresh then triggers the fourth, which now
        // returns no rows. Because that pull ended, the second autoRefresh returns true instead of
        // being ignored.
        click(connections.findViewById(R.id.tv_zhijie));
        waitForRequest("/api/user/queryByLevel", 3);
        SmartRefreshLayout refresh = connections.findViewById(R.id.smartRefresh);
        assertTrue(refresh.autoRefresh());
        waitForRequest("/api/user/queryByLevel", 4);
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(refresh.autoRefresh());
    }
}
