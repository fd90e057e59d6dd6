package com.solrorel.shq.core;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.solrorel.shq.AppContext;
import com.solrorel.shq.server.StandInServer;
import com.solrorel.shq.server.State;
import com.solrorel.shq.utils.LoginUtil;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests of each area: each test starts from the state of a new process (TestIsolation) with nobody logged in,
 * the SDKs started as after the privacy consent, and a fresh stand-in server (stubs/server) reached through the proxy
 * setting; helpers to wait for the answers, click, and read what the app showed. An area adds its own set-up in @Before
 * methods of other names, which run after this one.
 */
public abstract class StandInTestBase {
    protected StandInServer server;
    protected State state;

    @Before
    public void startServer() throws Exception {
        TestIsolation.reset();
        LoginUtil.cleanDataBean();
        LoginUtil.setIsLogin(false);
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

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }

    /** Runs the main looper a little longer, so that the answer to a request that reached the stand-in is handled. */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }

    /** How many requests so far hold this text (a path or a query part). */
    protected int requestCount(String path) {
        int count = 0;
        for (String line : server.requests()) {
            count += line.contains(path) ? 1 : 0;
        }
        return count;
    }

    /** Waits until the n-th request holding this text (counting from 1) reached the stand-in and its answer was handled. */
    protected void waitForRequest(String path, int n) throws Exception {
        waitFor(() -> requestCount(path) >= n);
        settle();
    }

    protected void waitForRequest(String path) throws Exception {
        waitForRequest(path, 1);
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
