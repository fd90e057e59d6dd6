package com.solrorel.shq.freight.shipper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrorel.shq.core.StandInTestBase;
import com.solrorel.shq.bean.LoginBean;
import com.solrorel.shq.server.FreightShipperRoutes;
import com.solrorel.shq.server.FreightDriverRoutes;
import com.solrorel.shq.server.Reply;
import com.solrorel.shq.server.Request;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Freight shipper tests: a fresh stand-in server per test, reached through the proxy setting; the seeded user is signed in
 * the way LoginActivity leaves it.
 */
public abstract class FreightShipperTestBase extends StandInTestBase {
    /** The seeded user (stubs/server/data/seed.json) and the seeded driver (seed-freight-driver.json). */
    static final int USER = 10001;
    static final int DRIVER = 10301;

    /** Tests start with the seeded user signed in. */
    @Before
    public void signInUser() throws Exception {
        signIn(USER);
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

    /** A driver goes on duty at the point, as the driver app reports it (the driver routes' duty records). */
    protected void driverOnDuty(int seq, double lng, double lat) {
        synchronized (state) {
            JsonObject where = new JsonObject();
            where.addProperty("userId", seq);
            where.addProperty("lng", lng);
            where.addProperty("lat", lat);
            FreightDriverRoutes.positions(state).put(seq, where);
            FreightDriverRoutes.workStatus(state).put(seq, "1");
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
        return FreightShipperRoutes.order(state, orderId);
    }

    protected int status(String orderId) {
        synchronized (state) {
            return order(orderId).get("orderStatus").getAsInt();
        }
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

    /** The next activity the screen started, or fails. */
    protected static Intent started(Activity activity, Class<?> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return intent;
    }
}
