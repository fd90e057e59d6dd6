package com.solrorel.shq.cate;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solrorel.shq.core.StandInTestBase;
import com.solrorel.shq.bean.LoginBean;
import com.solrorel.shq.oto.utils.NewLoginUtil;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.SharedPreferencesHelper;

import org.robolectric.RuntimeEnvironment;

/**
 * Catering tests: a fresh stand-in server per test, reached through the proxy setting. A login is the
 * stored record of the server's user (what LoginActivity leaves), plus the oto token MainActivity
 * fetches after it.
 */
public abstract class CateTestBase extends StandInTestBase {
    static final int SEQ = 10001;

    /** The oto token of the logged-in user. */
    protected String otoToken;

    /** Logs the seeded user in. */
    protected void loggedIn() {
        loggedIn(SEQ);
    }

    /**
     * Logs the seeded user with this seq in: its record stored as LoginActivity stores it, and the oto token the stand-in
     * answers for it (with its category and merchant ids), saved as LoginActivity saves it.
     */
    protected void loggedIn(int seq) {
        JsonObject user = state.userBySeq(seq).deepCopy();
        user.remove("pwd");
        user.remove("merIds");
        SharedPreferencesHelper.save(RuntimeEnvironment.getApplication(), new Gson().fromJson(user, LoginBean.DataBean.class));
        LoginUtil.cleanDataBean();
        LoginUtil.setIsLogin(true);
        com.sun.net.httpserver.Headers headers = new com.sun.net.httpserver.Headers();
        headers.add("Content-Type", "application/json; charset=utf-8");
        String token = server.answer(new com.solrorel.shq.server.Request("POST", "token-api.example", 8201,
                "/api/user/author/shq/token", null, "{\"seq\":" + seq + "}", headers)).text();
        otoToken = new com.google.gson.JsonParser().parse(token).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        NewLoginUtil.saveSupplyChainUserBean(RuntimeEnvironment.getApplication(), token);
    }

    /** Answers an oto call as the app makes it: JSON body (or query) and the user's token header. */
    protected String oto(String method, String path, String query, String body) {
        com.sun.net.httpserver.Headers headers = new com.sun.net.httpserver.Headers();
        headers.add("logo_new-Nideshop-Token", otoToken);
        headers.add("Content-Type", "application/json; charset=utf-8");
        return server.answer(new com.solrorel.shq.server.Request(method, "oto.mall.example", 8201, path, query, body, headers)).text();
    }

    /** The first shown TextView under root whose text contains the text, or null. */
    protected static TextView findText(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown view with this id under root (list rows included), or null. */
    protected static View findShown(View root, int id) {
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findShown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the activity's window out on a tall screen, so all list rows get made and shown. */
    protected static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 8000);
    }

    /** Waits for a shown view with this id inside the shown view with the id inside (e.g. a row of one list). */
    protected static View waitForView(final Activity activity, final int inside, final int id) throws Exception {
        waitFor(() -> {
            layout(activity);
            View root = findShown(activity.getWindow().getDecorView(), inside);
            return root != null && findShown(root, id) != null;
        });
        return findShown(findShown(activity.getWindow().getDecorView(), inside), id);
    }

    protected static View waitForView(final Activity activity, final int id) throws Exception {
        waitFor(() -> {
            layout(activity);
            return findShown(activity.getWindow().getDecorView(), id) != null;
        });
        return findShown(activity.getWindow().getDecorView(), id);
    }

    /** The list row (a RecyclerView child) that holds the view. */
    protected static View rowOf(View view) {
        View row = view;
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    protected static TextView findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    /** Waits until a shown text containing this appears on the activity's screen. */
    protected static TextView waitForText(final Activity activity, final String text) throws Exception {
        waitFor(() -> {
            layout(activity);
            return findText(activity, text) != null;
        });
        return findText(activity, text);
    }
}
