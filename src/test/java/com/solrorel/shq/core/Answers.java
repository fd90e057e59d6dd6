package com.solrorel.shq.core;

import com.solrorel.shq.http.OkhttpHelper;

import org.robolectric.util.ReflectionHelpers;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Screens that load on create and again on resume have two answers under way; a test that acts between them sees
 * the late one undo its action. Tests wait here until every answer has been handled before they act.
 */
public final class Answers {
    private Answers() {
    }

    /**
     * Waits until every request sent through OkhttpHelper is answered and its answer handled on the main thread,
     * including the requests that handling an answer sends.
     */
    public static void await() throws InterruptedException {
        Dispatcher calls = ReflectionHelpers.<OkHttpClient>getField(OkhttpHelper.getInstance(), "okHttpClient").dispatcher();
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            if (calls.runningCallsCount() == 0) {
                shadowOf(getMainLooper()).idle();           // the last answer may have been posted just now
                if (calls.runningCallsCount() == 0) {
                    return;
                }
            }
            Thread.sleep(20);
        }
        fail("requests still under way: " + calls.runningCallsCount());
    }
}
