/*
 * Lets a caller cancel a pending HTTP request through one callback.
 */
package com.solrorel.shq.baiye.http.retrofit;

public interface HttpRequestListener {
    void cancel();
}
