// Stand-in for the ChinaUMS UnifyPay SDK's UnifyPayPlugin: billing stand-in; every payment request is answered as not paid.
package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnifyPayPlugin {
    /** The result code of a payment that did not go through (the payment service cannot be reached). */
    public static final String CODE_FAIL = "2000";

    private static UnifyPayPlugin instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<UnifyPayRequest> requests = new ArrayList<>();
    private UnifyPayListener listener;

    private UnifyPayPlugin() {
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) instance = new UnifyPayPlugin();
        return instance;
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    /** No payment app or merchant registration exists here. */
    public String getAppId() {
        return null;
    }

    /** Records the request and answers, on the main thread, that nothing was paid. */
    public void sendPayRequest(UnifyPayRequest request) {
        requests.add(request);
        final UnifyPayListener l = listener;
        if (l == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                l.onResult(CODE_FAIL, "支付失败：支付服务不可用");
            }
        });
    }

    /** Every payment request made so far (stand-in accessor for inspection). */
    public List<UnifyPayRequest> getRequests() {
        return Collections.unmodifiableList(new ArrayList<>(requests));
    }
}
