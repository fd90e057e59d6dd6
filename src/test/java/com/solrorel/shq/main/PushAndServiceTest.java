/*
 * Exercises the push-notification receiver and the floating customer-service button.
 * `openNotification` sends a broadcast shaped like a JPush "notification opened" intent, with the
 * app package as category and the JSON payload under `EXTRA_EXTRA`. It then idles the main looper
 * so the receiver runs, and returns the next activity the application started. Routing depends on
 * the login flag: the same freight payload opens `LoginActivity` while logged out and the order
 * screen once logged in. The button test seeds a stored user and finds the button among the decor
 * view's direct children.
 */
package com.solrorel.shq.main;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.m7.imkfsdk.KfStartHelper;
import com.solrorel.shq.bean.LoginBean;
import com.solrorel.shq.ui.activity.LoginActivity;
import com.solrorel.shq.ui.activity.ModificationPasswordActivity;
import com.solrorel.shq.ui.activity.fastShopping.pay.WxPayTextTipActivity;
import com.solrorel.shq.ui.activity.freight.FreightOrderCompleteDetailActivity;
import com.solrorel.shq.ui.activity.runningerrands.initiate.REOrderDetailsActivity;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Push notifications routed by PusshReceiver; floating customer-service button. */
@RunWith(RobolectricTestRunner.class)
public class PushAndServiceTest extends MainTestBase {

    /**
     * Broadcasts are sent through the application, and started activities are read from it,
     * because the receiver starts screens from the application context rather than from any
     * activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Delivers an opened notification as JPush broadcasts it; returns the screen the app then opens. */
    private Intent openNotification(String extras) {
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7)
                .putExtra(JPushInterface.EXTRA_EXTRA, extras));
        // Idling delivers the broadcast and runs the receiver, so its `startActivity` is recorded
        // before it is read.
        shadowOf(getMainLooper()).idle();
        // Returns null when the receiver opened nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void openedNotificationsAreRoutedByKind() {
        String freight = "{\"msgType\":\"4\",\"status\":\"2003\",\"orderId\":\"F100\",\"storeId\":\"1\"}";
        // While logged out, an opened notification leads to login whatever its payload.
        assertEquals(LoginActivity.class.getName(), openNotification(freight).getComponent().getClassName());

        // After the flag is set, the same payload is routed to the freight order screen, with the
        // order id and a state extra of 4.
        LoginUtil.setIsLogin(true);
        Intent cancelled = openNotification(freight);
        assertEquals(FreightOrderCompleteDetailActivity.class.getName(), cancelled.getComponent().getClassName());
        assertEquals("F100", cancelled.getStringExtra("orderId"));
        assertEquals(4, cancelled.getIntExtra("state", -1));

        // A `msgType` of "3" routes to the errand order details instead, again passing `orderId`
        // along.
        Intent errand = openNotification("{\"msgType\":\"3\",\"status\":\"2001\",\"orderId\":\"R200\",\"storeId\":\"1\"}");
        assertEquals(REOrderDetailsActivity.class.getName(), errand.getComponent().getClassName());
        assertEquals("R200", errand.getStringExtra("orderId"));
    }

    @Test
    public void receivedNotificationWithoutExtrasOpensNothing() {
        // A received notification that was not opened, carrying only alert text and no
        // `EXTRA_EXTRA` payload, must start nothing.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 8)
                .putExtra(JPushInterface.EXTRA_ALERT, "系统通知"));
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void floatingButtonOverBaseScreensStartsServiceChat() {
        LoginBean.DataBean user = new LoginBean.DataBean();
        user.setSeq(10001);
        user.setMobile(MOBILE);
        // The stored user's seq, 10001, is what the chat is started with, as
        // `KfStartHelper.getLastUserId` shows below.
        SharedPreferencesHelper.save(app, user);
        LoginUtil.setIsLogin(true);

        // the button floats over the baiye Base* screens only
        assertNull(floatingButton(Robolectric.buildActivity(ModificationPasswordActivity.class).setup().get()));
        // `WxPayTextTipActivity` carries the button, while `ModificationPasswordActivity` gets
        // none.
        View button = floatingButton(Robolectric.buildActivity(WxPayTextTipActivity.class).setup().get());
        assertNotNull(button);
        button.performClick();
        assertEquals("10001", KfStartHelper.getLastUserId());
    }

    /**
     * Returns the first `ImageView` directly under the decor view, or null. Only direct children
     * are scanned, so the button must be added straight to the decor view to be found.
     */
    private static View floatingButton(Activity screen) {
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof ImageView) {
                return decor.getChildAt(i);
            }
        }
        return null;
    }
}
