/*
 * Posts JSON to web back ends through one shared OkHttpClient and keeps every cookie that the
 * responses set. The client's CookieJar merges incoming cookies into a list and copies that list
 * to Cookie each time. On later requests it sends back the cookies that match the URL. postString
 * checks the network first and then posts asynchronously. It reports each outcome as one message
 * to the given handler. getInstance has to be used, because the constructor is private.
 */
package com.solrorel.shq.http;

import com.solrorel.shq.Cookie;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.TDevice;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Client for logins into web back ends. It keeps the cookies the server sets and publishes them
 * through Cookie.getInstance().setWebCookies (a List of okhttp3.Cookie), so a WebView can be given
 * the same session afterwards. Results go to the ResponseHandler like OkhttpHelper's: what 0
 * carries the body, what 1 an error text, what 2 means offline; arg1 is the requestId.
 */
public class OkhttpWebHelper {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json;charset=utf-8");
    private static OkhttpWebHelper instance;

    /**
     * Shared between OkHttp's worker threads; each read or write holds this list's own monitor.
     */
    private final List<okhttp3.Cookie> cookies = new ArrayList<>();
    private final OkHttpClient okHttpClient;

    /**
     * Synchronized, so calls racing on first use still build one client and one cookie list.
     */
    public static synchronized OkhttpWebHelper getInstance() {
        if (instance == null) {
            instance = new OkhttpWebHelper();
        }
        return instance;
    }

    private OkhttpWebHelper() {
        // Each timeout is 15 seconds, so a stalled connect, read or write ends in onFailure
        // instead of waiting forever.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl url, List<okhttp3.Cookie> received) {
                        // OkHttp calls the jar from its worker threads, so concurrent responses
                        // must not change the list at the same time.
                        synchronized (cookies) {
                            // A cookie with the same name, domain and path replaces the old one.
                            for (okhttp3.Cookie cookie : received) {
                                // Removes any old cookie with the same name, domain and path. A
                                // session cookie that is set again leaves one entry rather than
                                // two.
                                Iterator<okhttp3.Cookie> it = cookies.iterator();
                                while (it.hasNext()) {
                                    okhttp3.Cookie old = it.next();
                                    if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                                            && old.path().equals(cookie.path())) {
                                        it.remove();
                                    }
                                }
                                cookies.add(cookie);
                            }
                            // Publishes a copy, so later changes to the list do not reach what
                            // Cookie already holds.
                            Cookie.getInstance().setWebCookies(new ArrayList<>(cookies));
                        }
                    }

                    @Override
                    public List<okhttp3.Cookie> loadForRequest(HttpUrl url) {
                        // A new list is built on each call, so OkHttp never iterates the shared
                        // list outside the lock.
                        List<okhttp3.Cookie> matching = new ArrayList<>();
                        synchronized (cookies) {
                            for (okhttp3.Cookie cookie : cookies) {
                                // Matches by domain, path and the https-only flag. Cookies are
                                // never dropped when they expire, so a stale one is sent until a
                                // response replaces it.
                                if (cookie.matches(url)) {
                                    matching.add(cookie);
                                }
                            }
                        }
                        return matching;
                    }
                })
                .build();
    }

    /**
     * Posts the JSON text as it is.
     */
    public void postString(final int requestId, String url, String json, final ResponseHandler handler) {
        // Checked before building the request, so offline calls never reach OkHttp and report what
        // 2 at once.
        if (TDevice.getNetworkType() == TDevice.NetworkType.NETWORK_NO) {
            // Sent from the calling thread; sendToTarget delivers it on the handler's own thread.
            handler.obtainMessage(2, requestId, 0, "请检查网络连接").sendToTarget();
            return;
        }
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(MEDIA_TYPE, json))
                .build();
        // enqueue returns at once; the callbacks run on an OkHttp thread, and the handler passes
        // each result to its own thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The exception message may be null, so the handler gets a null text.
                handler.obtainMessage(1, requestId, 0, e.getMessage()).sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // string() reads the whole body and closes it, so this branch needs no close
                    // of its own.
                    String result = response.body().string();
                    // Logs the full body, including anything the server returns after a login.
                    LogUtils.e("OkhttpWebHelper", "result=" + result);
                    handler.obtainMessage(0, requestId, 0, result).sendToTarget();
                } else {
                    // Any status outside 200 to 299 is reported as what 1 with the HTTP reason
                    // phrase, not the body.
                    handler.obtainMessage(1, requestId, 0, response.message()).sendToTarget();
                    // Closing releases the connection, since this branch never reads the body.
                    response.close();
                }
            }
        });
    }
}
