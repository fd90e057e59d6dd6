package com.solrorel.shq.https.callback;

import com.solrorel.shq.https.HttpInfo;

/**
 * Result of OkHttpUtil.doAsync, delivered on the main thread. Success means an HTTP 2xx answer;
 * any other answer, or no answer at all, goes to onExecuteFail.
 */
public interface CallBack {

    void onExecuteSSuccess(HttpInfo info);

    void onExecuteFail(HttpInfo info);
}
