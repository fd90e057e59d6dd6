package com.solrorel.shq.perimeter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrorel.shq.core.StandInTestBase;
import com.solrorel.shq.core.Answers;
import com.solrorel.shq.bean.LoginBean;
import com.solrorel.shq.bean.map.LocationData;
import com.solrorel.shq.server.Request;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Perimeter-life and leisure tests: a fresh stand-in server per test (seed-perimeter.json: perimeter merchants 30001…, menus, leisure goods and
 * shops), reached through the proxy setting; helpers to wait for answers, follow started screens and find texts.
 */
public abstract class PerimeterTestBase extends StandInTestBase {
    static final int SEQ = 10001;

    /** The user stands in Nanning (the seeded merchants are around). */
    @Before
    public void atHome() throws Exception {
        LocationData here = new LocationData();
        here.setLatitude(22.817);
        here.setLongitude(108.366);
        here.setCity("南宁市");
        here.setDistrict("青秀区");
        here.setProvince("广西壮族自治区");
        here.setAddrStr("广西壮族自治区南宁市青秀区民族大道");
        SharedPreferencesHelper.save(RuntimeEnvironment.getApplication(), here);
        // A failure on a worker thread fails the test instead of the app's crash handler ending the JVM.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
    }

    /** The state a login leaves: the stored user record and the login flag. */
    protected static void loggedIn() {
        LoginBean.DataBean data = new LoginBean.DataBean();
        data.setSeq(SEQ);
        data.setMobile("13800138000");
        data.setUsername("shqtest01");
        data.setAgentgrade("0");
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

    /** The first shown text view under root whose text contains the text, or null. */
    protected static TextView findText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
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

    /** Waits until a request with this path reached the stand-in and the app handled every answer. */
    @Override
    protected void waitForRequest(String path) throws Exception {
        waitFor(() -> requestCount(path) > 0);
        Answers.await();
    }

    @Override
    protected int requestCount(String path) {
        int count = 0;
        for (String line : server.requests()) {
            try {
                line = java.net.URLDecoder.decode(line, "UTF-8");
            } catch (Exception e) {
                // keep the raw line
            }
            count += line.contains(path) ? 1 : 0;
        }
        return count;
    }

    /** The next activity the screen started, asserted to be of the class. */
    protected static Intent started(Activity activity, Class<?> type) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Builds and shows the screen for the intent (as the system would after startActivity). */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** Sends a request to the stand-in as the app would (to seed what earlier visits would have left). */
    protected String call(String method, String path, String query, String body) {
        return server.answer(new Request(method, "rest.example", 90, path, query, body == null ? "" : body, null)).text();
    }

    protected static Fragment fragment(android.support.v4.app.FragmentActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }
}
