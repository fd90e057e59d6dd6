package com.solrorel.shq.parta;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solrorel.shq.core.TestIsolation;
import com.solrorel.shq.AppContext;
import com.solrorel.shq.server.StandInServer;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.server.State;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Part A tests: a fresh stand-in server per test, reached through the proxy setting.
 */
public abstract class PartATestBase {
    /** The seeded user (stubs/server/data/seed.json). */
    static final String MOBILE = "13800138000";
    static final String USERNAME = "shqtest01";
    static final String PASSWORD = "abc123456";

    private Thread.UncaughtExceptionHandler jvmHandler;
    protected StandInServer server;
    protected State state;

    @Before
    public void startServer() throws Exception {
        TestIsolation.reset();
        LoginUtil.cleanDataBean();
        LoginUtil.setIsLogin(false);
        LoginUtil.setIsLogining(false);
        jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
        server = new StandInServer();
        state = server.state();
        StandInServer.useAsProxy(server.start());
        // the state after the user agreed to the privacy policy: the SDKs (HTTP stacks …) are started
        ((AppContext) RuntimeEnvironment.getApplication()).createSdk();
    }

    @After
    public void stopServer() {
        TestIsolation.closeActivities();
        // the app's crash handler ends the process; the test JVM keeps its own
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
        StandInServer.clearProxy();
        server.stop();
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

    /** Waits until a request to this path reached the stand-in and its answer was handled. */
    protected void waitForRequest(final String path) throws Exception {
        waitFor(() -> {
            for (String line : server.requests()) {
                if (line.contains(path)) {
                    return true;
                }
            }
            return false;
        });
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog.findViewById(id);
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The views of this type under root (root included), in tree order. */
    protected static <T extends View> List<T> viewsOf(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(viewsOf(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The first TextView under root that shows this text, or null. */
    protected static TextView textView(View root, String text) {
        for (TextView view : viewsOf(root, TextView.class)) {
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        return null;
    }
}
