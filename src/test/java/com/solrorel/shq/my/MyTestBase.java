package com.solrorel.shq.my;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solrorel.shq.core.StandInTestBase;
import com.solrorel.shq.bean.LoginBean;
import com.solrorel.shq.server.MyRoutes;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.PasswordHelp;
import com.solrorel.shq.utils.SharedPreferencesHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Me-tab tests: a fresh stand-in server per test, reached through the proxy setting; a login is the stored user
 * record of the server's user (what LoginActivity leaves).
 */
public abstract class MyTestBase extends StandInTestBase {
    /** Names these tests' routes, so that a build of just these tests compiles them (the server finds them by name). */
    private static final Class<?> ROUTES = MyRoutes.class;

    static final String MOBILE = "13800138000";
    static final String PASSWORD = "abc123456";
    static final String AGENT_MOBILE = "13800138002";
    static final String AGENT_PASSWORD = "agent123456";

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

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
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
