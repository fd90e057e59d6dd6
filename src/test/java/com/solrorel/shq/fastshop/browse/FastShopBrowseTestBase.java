package com.solrorel.shq.fastshop.browse;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrorel.shq.core.StandInTestBase;
import com.solrorel.shq.bean.LoginBean;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.SharedPreferencesHelper;

import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Fast-shop browse tests: a fresh stand-in server per test (seed-fastshop-browse.json shops 20001…, goods g3000x), reached through the proxy
 * setting; helpers to wait for answers and to find what a screen shows.
 */
public abstract class FastShopBrowseTestBase extends StandInTestBase {
    static final String MOBILE = "13800138000";

    /** The state a login leaves: the stored user record and the login flag. */
    protected static void loggedIn() {
        LoginBean.DataBean data = new LoginBean.DataBean();
        data.setSeq(10001);
        data.setMobile(MOBILE);
        data.setUsername("shqtest01");
        SharedPreferencesHelper.save(RuntimeEnvironment.getApplication(), data);
        LoginUtil.cleanDataBean();
        LoginUtil.setIsLogin(true);
    }

    /** Waits until the screen shows a text view holding the text, and returns it. */
    protected static TextView waitForText(final Activity activity, final String text) throws Exception {
        final TextView[] found = new TextView[1];
        waitFor(() -> (found[0] = findText(activity.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    /**
     * Waits until the list has rows, then scrolls it row by row until a row shows the text, and returns that text view.
     */
    protected static TextView scrollToText(final Activity activity, final RecyclerView list, final String text) throws Exception {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        final TextView[] found = new TextView[1];
        waitFor(() -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(getMainLooper()).idle();
                found[0] = findText(list, text);
                if (found[0] != null) {
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The first shown text view under root whose text contains the text, or null. */
    protected static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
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

}
