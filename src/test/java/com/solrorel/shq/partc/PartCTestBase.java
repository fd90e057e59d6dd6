package com.solrorel.shq.partc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrorel.shq.core.TestIsolation;
import com.solrorel.shq.AppContext;
import com.solrorel.shq.bean.LoginBean;
import com.solrorel.shq.server.PartCRoutes;
import com.solrorel.shq.server.PartDRoutes;
import com.solrorel.shq.server.Reply;
import com.solrorel.shq.server.Request;
import com.solrorel.shq.server.StandInServer;
import com.solrorel.shq.server.State;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Part C tests: a fresh stand-in server per test, reached through the proxy setting; the seeded user is signed in
 * the way LoginActivity leaves it.
 */
public abstract class PartCTestBase {
    /** The seeded user (stubs/server/data/seed.json) and the seeded driver (seed-d.json). */
    static final int USER = 10001;
    static final int DRIVER = 10301;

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
        // the state after the user agreed to the privacy policy: the SDKs (HTTP stacks …) are started
        ((AppContext) RuntimeEnvironment.getApplication()).createSdk();
        signIn(USER);
    }

    @After
    public void stopServer() {
        TestIsolation.closeActivities();
        StandInServer.clearProxy();
        server.stop();
        LoginUtil.cleanDataBean();
        LoginUtil.setIsLogin(false);
    }

    protected void signIn(int seq) {
        JsonObject user = state.userBySeq(seq);
        LoginBean.DataBean bean = new LoginBean.DataBean();
        bean.setSeq(seq);
        bean.setMobile(user.get("mobile").getAsString());
        bean.setUsername(user.get("username").getAsString());
        bean.setUsertype(user.get("usertype").getAsString());
        bean.setType("1");
        bean.setStatus("0");
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferencesHelper.save(context, bean);
        LoginUtil.cleanDataBean();
        LoginUtil.setIsLogin(true);
    }

    /** A driver goes on duty at the point, as the driver app reports it (part D's duty records). */
    protected void driverOnDuty(int seq, double lng, double lat) {
        synchronized (state) {
            JsonObject where = new JsonObject();
            where.addProperty("userId", seq);
            where.addProperty("lng", lng);
            where.addProperty("lat", lat);
            PartDRoutes.positions(state).put(seq, where);
            PartDRoutes.workStatus(state).put(seq, "1");
        }
    }

    /** Sends a JSON body to the stand-in as the app would, and answers the reply's JSON. */
    protected JsonObject post(String host, int port, String path, String json) {
        Reply reply = server.answer(new Request("POST", host, port, path, null, json, null));
        return new com.google.gson.JsonParser().parse(reply.text()).getAsJsonObject();
    }

    /** A new order of the seeded user from (108.366, 22.817) to (108.32, 22.85) with a small van: its id. */
    protected String newOrder() {
        String json = "{\"seq\":\"" + USER + "\",\"takePosition\":\"108.366,22.817\",\"receivePosition\":\"108.32,22.85\","
                + "\"takeAddress\":\"民族大道1号\",\"receiveAddress\":\"大学东路100号\",\"takeContact\":\"王先生\","
                + "\"takeContactPhone\":\"13800138000\",\"receiveContact\":\"陈女士\",\"receiveContactPhone\":\"13700137000\","
                + "\"carTypeId\":2,\"freightDistance\":5.9,\"extra\":\"0\",\"bookingTime\":\"\"}";
        return post("freight.example", 23881, "/v1/orders/createOrder", json).getAsJsonObject("data").get("orderId").getAsString();
    }

    /** The order as the app parses it (FreightOrderDetail), read from the stand-in. */
    protected com.solrorel.shq.bean.freight.FreightOrderDetail detail(String orderId) {
        Reply reply = server.answer(new Request("GET", "freight.example", 23881, "/orders/orderDetail/" + orderId, null, "", null));
        return new com.google.gson.Gson().fromJson(reply.text(), com.solrorel.shq.bean.freight.FreightOrderDetail.class);
    }

    protected JsonObject order(String orderId) {
        return PartCRoutes.order(state, orderId);
    }

    protected int status(String orderId) {
        synchronized (state) {
            return order(orderId).get("orderStatus").getAsInt();
        }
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

    protected int requestsTo(String path) {
        int count = 0;
        for (String line : server.requests()) {
            if (line.contains(path)) {
                count++;
            }
        }
        return count;
    }

    /** Waits until one more request to the path (than {@code before}) was answered and handled. */
    protected void waitForRequest(final String path, final int before) throws Exception {
        waitFor(() -> requestsTo(path) > before);
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }

    protected void waitForRequest(String path) throws Exception {
        waitForRequest(path, 0);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next activity the screen started, or fails. */
    protected static Intent started(Activity activity, Class<?> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return intent;
    }
}
