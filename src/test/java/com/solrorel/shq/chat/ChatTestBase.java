package com.solrorel.shq.chat;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solrorel.shq.core.StandInTestBase;
import com.solrorel.shq.AppContext;
import com.solrorel.shq.bean.LoginBean;
import com.solrorel.shq.server.ChatRoutes;
import com.solrorel.shq.server.Reply;
import com.solrorel.shq.server.Request;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.PasswordHelp;
import com.solrorel.shq.utils.SharedPreferencesHelper;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.time.Duration;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Lecture-hall and IM tests: a fresh stand-in server per test, reached through the proxy setting; the user is logged in as the
 * login leaves it (stored user record) with the per-user lecture-hall database open.
 */
public abstract class ChatTestBase extends StandInTestBase {
    /** Names these tests' routes, so that a build of just these tests compiles them (the server finds them by name). */
    private static final Class<?> ROUTES = ChatRoutes.class;

    static final String LECTURE = "http://lecture.mall.example:7500/djtAPI/msg/manage/";
    /** Owner of group 101, plain member of 102. */
    static final int OWNER = 10001;
    /** Manager of 101, owner of 102. */
    static final int MANAGER = 10002;
    /** Plain member of 101 without the reply right. */
    static final int MEMBER = 10061;

    private final java.util.List<org.robolectric.android.controller.ActivityController<?>> started = new java.util.ArrayList<>();

    /** Starts a screen that is closed again after the test (the group list polls on a timer until it is destroyed). */
    protected <T extends Activity> T start(Class<T> type) {
        org.robolectric.android.controller.ActivityController<T> controller = org.robolectric.Robolectric.buildActivity(type).setup();
        started.add(controller);
        return controller.get();
    }

    @After
    public void closeStarted() {
        for (org.robolectric.android.controller.ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished
            }
        }
    }

    /** The stored login (record, password) of the server's user and the user's lecture-hall database, as a login leaves them. */
    protected void loggedInAs(int seq) {
        JsonObject user = state.userBySeq(seq).deepCopy();
        user.remove("merIds");
        PasswordHelp.savePassword(RuntimeEnvironment.getApplication(), user.get("mobile").getAsString(), user.get("pwd").getAsString(), 0, true);
        user.addProperty("pwd", state.passwordDigest(user));
        LoginBean.DataBean data = new Gson().fromJson(user, LoginBean.DataBean.class);
        SharedPreferencesHelper.save(RuntimeEnvironment.getApplication(), data);
        LoginUtil.cleanDataBean();
        LoginUtil.setIsLogin(true);
        AppContext.getsqllite(String.valueOf(seq));
    }

    /** A call another client makes to the stand-in (e.g. another member sending to a group). */
    protected String call(String method, String url, String body) {
        URI uri = URI.create(url);
        com.sun.net.httpserver.Headers headers = new com.sun.net.httpserver.Headers();
        headers.add("Content-Type", "application/x-www-form-urlencoded");
        Reply reply = server.answer(new Request(method, uri.getHost(), uri.getPort() < 0 ? 80 : uri.getPort(),
                uri.getRawPath(), uri.getRawQuery(), body, headers));
        return reply.text();
    }

    /** Another member sends a text to the group. */
    protected String sendAs(int seq, String groupId, String text) {
        return call("POST", LECTURE + "insertMsg", "groupid=" + groupId + "&msgtype=1&msgflag=1&sendcontent=" + text + "&seq=" + seq);
    }

    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // the screens post delayed work (first loads after 500 ms): the main looper's clock moves on too
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }

    /** The base's wait, through this base's waitFor, which moves the looper's clock on. */
    @Override
    protected void waitForRequest(final String path) throws Exception {
        waitFor(() -> requestCount(path) > 0);
        settle();
    }

    /** The item view at a position of a RecyclerView, laid out. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

}
