package com.solrorel.shq.job;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solrorel.shq.core.StandInTestBase;
import com.solrorel.shq.bean.LoginBean;
import com.solrorel.shq.server.JobRoutes;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.SharedPreferencesHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.fail;

/**
 * Job tests: a fresh stand-in server per test reached through the proxy setting; a login is the stored
 * record of the server's user 10001 (what LoginActivity leaves).
 */
public abstract class JobTestBase extends StandInTestBase {
    /** Names these tests' routes, so that a build of just these tests compiles them (the server finds them by name). */
    private static final Class<?> ROUTES = JobRoutes.class;

    protected void loggedIn() {
        JsonObject user = state.userBySeq(10001).deepCopy();
        user.remove("pwd");
        user.remove("merIds");
        SharedPreferencesHelper.save(RuntimeEnvironment.getApplication(), new Gson().fromJson(user, LoginBean.DataBean.class));
        LoginUtil.cleanDataBean();
        LoginUtil.setIsLogin(true);
    }

    /** The seq-owned entries of a job list kept by the stand-in. */
    protected JsonArray list(String name) {
        return state.list(name);
    }

    protected static JsonObject last(JsonArray list) {
        JsonElement element = list.get(list.size() - 1);
        return element.getAsJsonObject();
    }

    protected static void clickText(View root, String text) {
        TextView view = findText(root, text);
        if (view == null) {
            fail("no view shows " + text);
        }
        click(view);
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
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

    /** The first view in the tree whose text contains this text, or null. */
    protected static TextView findTextContaining(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextContaining(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
