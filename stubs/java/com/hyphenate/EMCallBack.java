// Stand-in for the Hyphenate chat SDK's EMCallBack: told how an asynchronous call (e.g. login) went.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
