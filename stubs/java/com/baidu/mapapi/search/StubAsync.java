// Stand-in helper for the Baidu search SDK: delivers answers later on the main thread, as the SDK does.
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

public final class StubAsync {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StubAsync() {
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }
}
