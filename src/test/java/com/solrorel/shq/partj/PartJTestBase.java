package com.solrorel.shq.partj;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solrorel.shq.core.TestIsolation;
import com.solrorel.shq.AppContext;
import com.solrorel.shq.bean.LoginBean;
import com.solrorel.shq.server.PartBRoutes;
import com.solrorel.shq.server.PartCRoutes;
import com.solrorel.shq.server.PartDRoutes;
import com.solrorel.shq.server.PartJRoutes;
import com.solrorel.shq.server.StandInServer;
import com.solrorel.shq.server.State;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.SharedPreferencesHelper;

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
 * Part J tests: a fresh stand-in server per test (seed-j.json: sender 10001 with errands in each state, courier 10021,
 * sender 10022 with a waiting errand), reached through the proxy setting.
 */
public abstract class PartJTestBase {
    static final int SENDER = 10001;
    static final int COURIER = 10021;
    /** The stand-in routes the errand screens reach: errands (J), freight orders (C), duty and position (D), IM profile and work status (B). */
    static final Class<?>[] ROUTES = {PartJRoutes.class, PartCRoutes.class, PartDRoutes.class, PartBRoutes.class};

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
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void stopServer() {
        TestIsolation.closeActivities();
        StandInServer.clearProxy();
        server.stop();
        LoginUtil.cleanDataBean();
        LoginUtil.setIsLogin(false);
    }

    /** Signs the seeded user in as the login screen leaves it: the user record saved, the login flag set. */
    protected void loginAs(int seq) {
        JsonObject user = state.userBySeq(seq).deepCopy();
        user.remove("pwd");
        LoginBean.DataBean bean = new Gson().fromJson(user, LoginBean.DataBean.class);
        SharedPreferencesHelper.save(RuntimeEnvironment.getApplication(), bean);
        LoginUtil.cleanDataBean();
        LoginUtil.setIsLogin(true);
    }

    /** The errand with this id as the stand-in keeps it. */
    protected JsonObject order(String orderId) {
        List<JsonObject> orders = state.part("freight.orders", ArrayList::new);
        for (JsonObject order : orders) {
            if (orderId.equals(order.get("orderId").getAsString())) {
                return order;
            }
        }
        return null;
    }

    protected int status(String orderId) {
        return order(orderId).get("orderStatus").getAsInt();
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

    /** Waits until a request whose line holds this text reached the stand-in and its answer was handled. */
    protected void waitForRequest(final String text) throws Exception {
        waitFor(() -> {
            for (String line : server.requests()) {
                if (line.contains(text)) {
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

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
