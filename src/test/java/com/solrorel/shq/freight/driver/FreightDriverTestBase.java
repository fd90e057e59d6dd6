package com.solrorel.shq.freight.driver;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrorel.shq.core.StandInTestBase;
import com.solrorel.shq.server.Reply;
import com.solrorel.shq.server.Request;
import com.solrorel.shq.bean.LoginBean;
import com.solrorel.shq.ui.activity.freight.FreightHomeReceive;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.SharedPreferencesHelper;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Freight driver tests: a fresh stand-in server per test, reached through the proxy setting; the user is signed in the way
 * LoginActivity leaves it (the user record and the logistics identity stored in the app's preferences).
 */
public abstract class FreightDriverTestBase extends StandInTestBase {
    /** The seeded audited driver (stubs/server/data/seed-freight-driver.json). */
    static final int DRIVER = 10301;
    /** The seeded driver who owes on his cancelled order 200009. */
    static final int DRIVER_IN_ARREARS = 10302;
    /** The seeded plain user (stubs/server/data/seed.json). */
    static final int USER = 10001;

    private final List<ActivityController<FreightHomeReceive>> homes = new ArrayList<>();

    /** The driver home; closed after the test, since its cargo page asks for cargo every 30 s while it lives. */
    protected FreightHomeReceive home() {
        ActivityController<FreightHomeReceive> controller = Robolectric.buildActivity(FreightHomeReceive.class).setup();
        homes.add(controller);
        return controller.get();
    }

    @After
    public void closeHomes() {
        for (ActivityController<FreightHomeReceive> home : homes) {
            home.pause().stop().destroy();
        }
    }

    /** Signs the user in as LoginActivity does: type and status are those of the user's logistics identity. */
    protected void signIn(int seq) {
        JsonObject user = state.userBySeq(seq);
        JsonObject identity = state.logisticsUser(seq);
        LoginBean.DataBean bean = new LoginBean.DataBean();
        bean.setSeq(seq);
        bean.setMobile(user.get("mobile").getAsString());
        bean.setUsername(user.get("username").getAsString());
        bean.setUsertype(user.get("usertype").getAsString());
        bean.setType(identity == null ? "1" : identity.get("type").getAsString());
        bean.setStatus(identity == null ? "0" : identity.get("status").getAsString());
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferencesHelper.save(context, bean);
        LoginUtil.cleanDataBean();
        LoginUtil.setIsLogin(true);
    }

    /** Sets the driver's stored status (the audit result the platform gives). */
    protected void setDriverStatus(int seq, int status) {
        synchronized (state) {
            state.logisticsUser(seq).addProperty("status", status);
        }
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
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

    /** Asks the stand-in directly (as another app or the platform would), GET or POST with a JSON body. */
    protected JsonObject call(String method, String url, String json) {
        URI uri = URI.create(url);
        com.sun.net.httpserver.Headers headers = new com.sun.net.httpserver.Headers();
        headers.add("Content-Type", "application/json");
        Reply reply = server.answer(new Request(method, uri.getHost(), uri.getPort(), uri.getRawPath(), uri.getRawQuery(),
                json == null ? "" : json, headers));
        return new JsonParser().parse(reply.text()).getAsJsonObject();
    }

    /** A shipper (the seeded user) places an immediate order through the shipper's endpoint; its id. */
    protected String placeOrder(double lng, double lat, boolean pickupCode) {
        JsonObject order = new JsonObject();
        order.addProperty("seq", String.valueOf(USER));
        order.addProperty("takePosition", lng + "," + lat);
        order.addProperty("receivePosition", (lng + 0.05) + "," + (lat + 0.03));
        order.addProperty("takeAddress", "南宁市青秀区民族大道1号");
        order.addProperty("receiveAddress", "南宁市西乡塘区大学东路100号");
        order.addProperty("takeContact", "王先生");
        order.addProperty("takeContactPhone", "13800138000");
        order.addProperty("receiveContact", "陈女士");
        order.addProperty("receiveContactPhone", "13700137000");
        order.addProperty("carTypeId", "2");
        order.addProperty("freightDistance", "6.2");
        order.addProperty("remarks", "小心轻放");
        order.addProperty("pickupCode", pickupCode ? "1" : "0");
        JsonObject answer = call("POST", "http://freight.example:23881/v1/orders/createOrder", order.toString());
        return answer.getAsJsonObject("data").get("orderId").getAsString();
    }

    protected JsonObject order(String orderId) {
        return com.solrorel.shq.server.FreightShipperRoutes.order(state, orderId);
    }

    /** The fragment of this type the activity (or one of its fragments) holds. */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return type.cast(child);
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Lays the list out so that its rows exist, and returns the row view at the position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Presses the positive button of the latest (framework) alert dialog. */
    protected static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static View latestDialogView(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }
}
