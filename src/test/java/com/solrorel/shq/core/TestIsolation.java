package com.solrorel.shq.core;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.solrorel.shq.AppContext;
import com.solrorel.shq.CrashExceptionHandler;
import com.solrorel.shq.baiye.base.activity.ActivityStackManager;
import com.solrorel.shq.oto.utils.NewLoginUtil;
import com.solrorel.shq.ui.HomePageActivity;
import com.solrorel.shq.ui.activity.cate.CateUserEditAddressActivity;
import com.solrorel.shq.ui.activity.departmentstore.DepartmentStoreOrderEttlementActivity;
import com.solrorel.shq.ui.activity.departmentstore.DepartmentstoreAddOrEditAddressActivity;
import com.solrorel.shq.ui.activity.departmentstore.DepartmentstoreOrderSuccessImageViewActivity;
import com.solrorel.shq.ui.activity.fastShopping.AddOrEditAddressActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopIndexActivity;
import com.solrorel.shq.ui.activity.fastShopping.FastShopOrderEttlementActivity;
import com.solrorel.shq.ui.fragment.FastShopping.FastShopHomePageFragment;
import com.solrorel.shq.ui.fragment.departmentstore.DepartmentStoreHomePageFragment;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.UIHelper;
import com.solrorel.shq.utils.map.LocationUtil;
import com.solrorel.shq.utils.runningerrands.REConstants;
import com.solrorel.shq.widget.FastShop.MyCancelOrderPopupWindow;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;

import static org.robolectric.Shadows.shadowOf;

/**
 * What one test leaves in the JVM must not reach the next. Robolectric gives each test a new Application, preferences
 * and main looper, but static fields and threads stay: activities the test left open keep their timers (the driver's
 * cargo list polls every 30 s until its fragment is detached), EventBus registrations and location sessions, the
 * app's session values and screen flags keep the last test's values, and the app's crash handler stays the JVM's
 * default. The areas' test bases call {@link #reset()} first in @Before and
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
        // activities an earlier test left open (a test whose base does not close them)
        destroyOpenActivities();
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
        // a fresh process: no supply-chain login cached, no location session, no toast of an earlier Application
        NewLoginUtil.saveSupplyChainUserBean(RuntimeEnvironment.getApplication(), "");
        LocationUtil.stop();
        ReflectionHelpers.setStaticField(LocationUtil.class, "mLocationClient", null);
        ReflectionHelpers.setStaticField(LocationUtil.class, "mapCallBack", null);
        ReflectionHelpers.setStaticField(LocationUtil.class, "activity", null);
        ReflectionHelpers.setStaticField(ToastUtils.class, "mToast", null);
        ReflectionHelpers.setStaticField(com.solrorel.shq.baiye.utils.ToastUtils.class, "mToast", null);
        dropImageLoader();
        // the flags screens leave for the screen they return to, at their first values: the module last opened
        // from home (the fast-shop "my" page opens the department store's addresses after the department store),
        // an address or order just saved, an order cancelled
        UIHelper.QUICKBUYTAG = 0;
        HomePageActivity.DataType = 1;
        AddOrEditAddressActivity.EDIT_SUCCESS = -1;
        DepartmentstoreAddOrEditAddressActivity.EDIT_SUCCESS = -1;
        CateUserEditAddressActivity.EDIT_SUCCESS = -1;
        FastShopOrderEttlementActivity.ORDER_SUCCESS = false;
        ReflectionHelpers.setStaticField(DepartmentStoreOrderEttlementActivity.class, "ORDER_SUCCESS", false);
        DepartmentstoreOrderSuccessImageViewActivity.submitSuccess = 0;
        MyCancelOrderPopupWindow.cancelSuccess = -1;
        FastShopIndexActivity.isChangePage = false;
        FastShopHomePageFragment.isCollection = true;
        FastShopHomePageFragment.collectionShopSeq = null;
        DepartmentStoreHomePageFragment.isCollection = true;
        DepartmentStoreHomePageFragment.collectionShopSeq = null;
        REConstants.setIsREOrderCreare(false);
        REConstants.setIsREOrderRefresh(false);
    }

    /**
     * Gives the JVM its own crash handler back, then pauses, stops and destroys every activity the test left open
     * (newest first), as the system does when the process's tasks are closed. A failure inside an activity's own
     * teardown, or of an answer that reaches a closed screen, is the app's business: it is printed, not thrown, and
     * the app's handler no longer ends the test JVM for it.
     */
    public static void closeActivities() {
        if (jvmHandlerKnown && Thread.getDefaultUncaughtExceptionHandler() instanceof CrashExceptionHandler) {
            Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
        }
        destroyOpenActivities();
        dropImageLoader();
    }

    private static void destroyOpenActivities() {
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
    }

    /**
     * Ends the image loader of this test: loads still under way stop (they would reach the next test's server), and
     * the next test gets a new loader whose memory cache is empty (a cached image shows at once where a new process
     * loads it later, and lists lay out differently).
     */
    private static void dropImageLoader() {
        Glide glide = ReflectionHelpers.getStaticField(Glide.class, "glide");
        if (glide != null) {
            Object jobs = ReflectionHelpers.getField(ReflectionHelpers.getField(glide, "engine"), "engineJobFactory");
            ReflectionHelpers.<ExecutorService>getField(jobs, "diskCacheService").shutdownNow();
            ReflectionHelpers.<ExecutorService>getField(jobs, "sourceService").shutdownNow();
            ReflectionHelpers.callStaticMethod(Glide.class, "tearDown");
        }
        ReflectionHelpers.setField(RequestManagerRetriever.get(), "applicationManager", null);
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
