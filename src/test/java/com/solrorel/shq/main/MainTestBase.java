package com.solrorel.shq.main;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solrorel.shq.core.StandInTestBase;
import com.solrorel.shq.utils.LoginUtil;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tests of the start, login and main screens: a fresh stand-in server per test, reached through the proxy setting.
 */
public abstract class MainTestBase extends StandInTestBase {
    /** The seeded user (stubs/server/data/seed.json). */
    static final String MOBILE = "13800138000";
    static final String USERNAME = "shqtest01";
    static final String PASSWORD = "abc123456";

    /** No login under way, as in a new process. */
    @Before
    public void notLoggingIn() throws Exception {
        LoginUtil.setIsLogining(false);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog.findViewById(id);
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The views of this type under root (root included), in tree order. */
    protected static <T extends View> List<T> viewsOf(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(viewsOf(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The first TextView under root that shows this text, or null. */
    protected static TextView textView(View root, String text) {
        for (TextView view : viewsOf(root, TextView.class)) {
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        return null;
    }
}
