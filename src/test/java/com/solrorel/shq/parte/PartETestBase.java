package com.solrorel.shq.parte;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solrorel.shq.core.TestIsolation;
import com.solrorel.shq.AppContext;
import com.solrorel.shq.bean.LoginBean;
import com.solrorel.shq.server.PartERoutes;
import com.solrorel.shq.server.StandInServer;
import com.solrorel.shq.server.State;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Part E tests: a fresh stand-in server per test reached through the proxy setting; a login is the stored
 * record of the server's user 10001 (what LoginActivity leaves).
 */
public abstract class PartETestBase {
    protected StandInServer server;
    protected State state;

    @Before
    public void startServer() throws Exception {
        TestIsolation.reset();
        LoginUtil.cleanDataBean();
        LoginUtil.setIsLogin(false);
        // The server finds each part's routes by class name; naming PartERoutes here has the test build compile it.
        Class.forName(PartERoutes.class.getName());
        server = new StandInServer();
        state = server.state();
        StandInServer.useAsProxy(server.start());
        ((AppContext) RuntimeEnvironment.getApplication()).createSdk();
    }

    @After
    public void stopServer() {
        TestIsolation.closeActivities();
        StandInServer.clearProxy();
        server.stop();
        LoginUtil.cleanDataBean();
        LoginUtil.setIsLogin(false);
    }

    protected void loggedIn() {
        JsonObject user = state.userBySeq(10001).deepCopy();
        user.remove("pwd");
        user.remove("merIds");
        SharedPreferencesHelper.save(RuntimeEnvironment.getApplication(), new Gson().fromJson(user, LoginBean.DataBean.class));
        LoginUtil.cleanDataBean();
        LoginUtil.setIsLogin(true);
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }

    /** Waits until n requests to this path reached the stand-in and their answers were handled. */
    protected void waitForRequest(String path, int n) throws Exception {
        waitFor(() -> count(path) >= n);
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }

    protected void waitForRequest(String path) throws Exception {
        waitForRequest(path, 1);
    }

    protected int count(String path) {
        int count = 0;
        for (String line : server.requests()) {
            if (line.contains(path)) {
                count++;
            }
        }
        return count;
    }

    /** The seq-owned entries of a part E list kept by the stand-in. */
    protected JsonArray list(String name) {
        return state.list(name);
    }

    protected static JsonObject last(JsonArray list) {
        JsonElement element = list.get(list.size() - 1);
        return element.getAsJsonObject();
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void clickText(View root, String text) {
        TextView view = findText(root, text);
        if (view == null) {
            fail("no view shows " + text);
        }
        click(view);
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The first view in the tree showing exactly this text, or null. */
    protected static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view in the tree whose text contains this text, or null. */
    protected static TextView findTextContaining(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextContaining(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
