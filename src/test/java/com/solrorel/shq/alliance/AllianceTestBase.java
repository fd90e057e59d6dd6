package com.solrorel.shq.alliance;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.core.StandInTestBase;
import com.solrorel.shq.baiye.bean.BaiyeLoginBean;
import com.solrorel.shq.baiye.utils.SharedPreferencesHelper;
import com.solrorel.shq.server.AllianceRoutes;
import com.solrorel.shq.server.Reply;
import com.solrorel.shq.server.Request;

import org.robolectric.RuntimeEnvironment;

/**
 * Alliance tests: a fresh stand-in server per test, reached through the proxy setting. A signed-in alliance user is what
 * the alliance login leaves: its answer saved as the BaiyeLoginBean.
 */
public abstract class AllianceTestBase extends StandInTestBase {
    /** Names these tests' routes, so that a build of just these tests compiles them (the server finds them by name). */
    private static final Class<?> ROUTES = AllianceRoutes.class;

    /** The shared account: a shop owner (level 3, type 6) whose VIP card ends in 25 days and who has an unpaid order. */
    static final String OWNER = "13800138000";
    static final String OWNER_PASSWORD = "abc123456";
    /** A VIP member (level 1) without a shop. */
    static final String VIP = "13800138100";
    static final String VIP_PASSWORD = "vip123456";

    protected AllianceRoutes.Model model() {
        return AllianceRoutes.model(state);
    }

    /** Logs in to the alliance on the server and saves its answer, as the login screens do. */
    protected BaiyeLoginBean loggedIn(String mobile, String password) {
        Reply reply = server.answer(new Request("POST", "by.app.example", 80, "/api/auth/login",
                "mobile=" + mobile + "&password=" + password, "", null));
        BaiyeLoginBean bean = new Gson().fromJson(reply.text(), BaiyeLoginBean.class);
        SharedPreferencesHelper.save(RuntimeEnvironment.getApplication(), bean);
        return bean;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Measures and lays out the whole window of the view (lists fill their rows only when laid out). */
    protected static void layout(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    /** The first view in the window of the view showing exactly this text, after a layout pass, or null. */
    protected static TextView findShown(View view, String text) {
        layout(view);
        return findText(view, text);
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
