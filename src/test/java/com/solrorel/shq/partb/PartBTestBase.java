package com.solrorel.shq.partb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solrorel.shq.core.TestIsolation;
import com.solrorel.shq.AppContext;
import com.solrorel.shq.bean.LoginBean;
import com.solrorel.shq.server.PartBRoutes;
import com.solrorel.shq.server.StandInServer;
import com.solrorel.shq.server.State;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.PasswordHelp;
import com.solrorel.shq.utils.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Part B tests: a fresh stand-in server per test, reached through the proxy setting; a login is the stored user
 * record of the server's user (what LoginActivity leaves).
 */
public abstract class PartBTestBase {
    static final String MOBILE = "13800138000";
    static final String PASSWORD = "abc123456";
    static final String AGENT_MOBILE = "13800138002";
    static final String AGENT_PASSWORD = "agent123456";

    protected StandInServer server;
    protected State state;

    @Before
    public void startServer() throws Exception {
        TestIsolation.reset();
        LoginUtil.cleanDataBean();
        LoginUtil.setIsLogin(false);
        // names the part's routes so that a build of just these tests compiles them (the server finds them by name)
        Class.forName(PartBRoutes.class.getName());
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

    /** Logs the server's user with this seq in: its record (without password) stored, the password kept, the flag set. */
    protected void loggedInAs(int seq, String password) {
        JsonObject user = state.userBySeq(seq).deepCopy();
        user.remove("pwd");
        user.remove("merIds");
        LoginBean.DataBean data = new Gson().fromJson(user, LoginBean.DataBean.class);
        SharedPreferencesHelper.save(RuntimeEnvironment.getApplication(), data);
        PasswordHelp.savePassword(RuntimeEnvironment.getApplication(), user.get("mobile").getAsString(), password, 0, true);
        LoginUtil.cleanDataBean();
        LoginUtil.setIsLogin(true);
    }

    protected void loggedIn() {
        loggedInAs(10001, PASSWORD);
    }

    /** Shows the fragment in a plain activity. */
    protected static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(getMainLooper()).idle();
        return activity;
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

    /** Waits until the n-th request to this path (counting from 1) reached the stand-in and its answer was handled. */
    protected void waitForRequest(final String path, final int n) throws Exception {
        waitFor(() -> {
            int count = 0;
            for (String line : server.requests()) {
                if (line.contains(path)) {
                    count++;
                }
            }
            return count >= n;
        });
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }

    protected void waitForRequest(String path) throws Exception {
        waitForRequest(path, 1);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The message of the latest dialog (an AlertDialog's message view). */
    protected static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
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
}
