package com.solrorel.shq.core;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;

import com.solrorel.shq.AppContext;
import com.solrorel.shq.CrashExceptionHandler;
import com.solrorel.shq.baiye.base.activity.ActivityStackManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What one test leaves in the JVM must not reach the next. Robolectric gives each test a new Application, preferences
 * and main looper, but static fields and threads stay: activities the test left open keep their timers (the driver's
 * cargo list polls every 30 s until its fragment is detached), EventBus registrations and location sessions, and the
 * app's crash handler stays the JVM's default. The part test bases call {@link #reset()} first in @Before and
 * {@link #closeActivities()} first in @After (while the test's stand-in server still answers).
 */
public final class TestIsolation {
    private static Thread.UncaughtExceptionHandler jvmHandler;
    private static boolean jvmHandlerKnown;

    private TestIsolation() {
    }

    /** Starts the test from the state of a new process: no session values, no activities, a new event bus. */
    public static void reset() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (!jvmHandlerKnown && !(current instanceof CrashExceptionHandler)) {
            jvmHandler = current;
            jvmHandlerKnown = true;
        }
        ActivityStackManager.getManager().getActivityStack().clear();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        AppContext.setClassify(null);
        AppContext.setClassifyType(0);
        AppContext.setMerid(null);
        AppContext.setName(null);
        AppContext.setmImagerUrl(null);
        AppContext.setOnAndOffDuty(null);
        AppContext.setPassstateyn(0);
        AppContext.setEmlogin(0);
        AppContext.sqLiteOpen = null;
    }

    /**
     * Pauses, stops and destroys every activity the test left open (newest first), as the system does when the
     * process's tasks are closed, and gives the JVM its own crash handler back. A failure inside an activity's own
     * teardown is the app's business: it is printed, not thrown.
     */
    public static void closeActivities() {
        List<Activity> open = new ArrayList<>(ActivityStackManager.getManager().getActivityStack());
        Collections.reverse(open);
        for (final Activity activity : open) {
            if (activity.isDestroyed()) {
                continue;
            }
            try {
                shadowOf(Looper.getMainLooper()).runPaused(() -> destroy(activity));
            } catch (Throwable e) {
                System.err.println("closing " + activity.getClass().getName() + ": " + e);
            }
        }
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (Throwable e) {
            System.err.println("after closing the activities: " + e);
        }
        ActivityStackManager.getManager().getActivityStack().clear();
        if (jvmHandlerKnown && Thread.getDefaultUncaughtExceptionHandler() instanceof CrashExceptionHandler) {
            Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
        }
    }

    private static void destroy(Activity activity) {
        Instrumentation instrumentation = ReflectionHelpers.getField(activity, "mInstrumentation");
        try {
            if (ReflectionHelpers.<Boolean>getField(activity, "mResumed")) {
                instrumentation.callActivityOnPause(activity);
            }
            if (!ReflectionHelpers.<Boolean>getField(activity, "mStopped")) {
                ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performStop",
                        ClassParameter.from(boolean.class, true), ClassParameter.from(String.class, "stop()"));
            }
        } catch (Throwable e) {
            System.err.println("closing " + activity.getClass().getName() + ": " + e);
        }
        try {
            instrumentation.callActivityOnDestroy(activity);
        } catch (Throwable e) {
            System.err.println("destroying " + activity.getClass().getName() + ": " + e);
        }
        if (ReflectionHelpers.<Boolean>getField(activity, "mWindowAdded")) {
            activity.getWindowManager().removeViewImmediate(activity.getWindow().getDecorView());
        }
    }
}
