/*
 * Wraps one OkHttpClient, with 15-second timeouts and the ticket-saving interceptor, in a static
 * instance that init must create before getInstance returns anything but null. The public request
 * methods first check connectivity, then build a GET, form POST, hand-built JSON POST or raw-body
 * POST and pass it to doRequest. doRequest enqueues the call and reports back through the caller's
 * ResponseHandler. Results travel as Messages: what 0 means success with the body text, 1 means
 * failure with a message, 2 means no network and 3 means download progress. arg1 always carries
 * the caller's request id, so one handler can serve several requests.
 */
package com.solrorel.shq.http;

import android.content.Context;

import com.solrorel.shq.Constants;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.StreamUtils;
import com.solrorel.shq.utils.TDevice;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkhttpHelper {
    /**
     * Used by doPostRequestToJson as the body type of its JSON text.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json;charset=utf-8");
    /**
     * Replaced by a fresh instance, with a new client, on every call to init.
     */
    private static OkhttpHelper okHttpHelper;
    private OkHttpClient okHttpClient;
    private int serversLoadTimes;
    public static  Context context;

    public static void init(Context mContext) {
        context = mContext;
        okHttpHelper = new OkhttpHelper();
    }

    public static OkhttpHelper getInstance() {
        return okHttpHelper;
    }

    /**
     * The interceptor is added as an application interceptor, so it sees the final response after
     * any retries and redirects.
     */
    public OkhttpHelper() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new HttpInterceptor())
                .build();
    }

    /**
     * 发起请求
     */
    private void doRequest(final int requestId, Request request, final ResponseHandler handler) {
        serversLoadTimes = 0;
        Call call = okHttpClient.newCall(request);
        parseRequestTag(requestId);
        // Callbacks run on OkHttp's dispatcher threads, not the UI thread, so results go out as
        // Messages that the handler delivers on its own Looper.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // The exception text can be null, in which case the failure message carries null.
                handler.obtainMessage(1, requestId, 0, e.getMessage()).sendToTarget();
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                // isSuccessful is true only for status codes 200 to 299.
                if (response.isSuccessful()) {
                    response.headers();
                    // string() reads the whole body into memory and closes it, so it can be read
                    // only once.
                    String result = response.body().string();
                    LogUtils.e("result==========", result);
                    handler.obtainMessage(0, requestId, 0, result).sendToTarget();
                } else {
                    // For a non-2xx status the body is closed unread and the HTTP reason phrase
                    // becomes the failure text.
                    response.close();
                    handler.obtainMessage(1, requestId, 0, response.message()).sendToTarget();
                }
            }
        });
    }

    /**
     * post请求
     */
    public void doPostRequestToJson(final int requestId, RequestInfo info, final ResponseHandler handler) {
        // When this returns true, a what-2 message has already been sent, so the request is
        // skipped.
        if (getNetwork(requestId, handler)) return;
        Map<String, Object> params = info.getParams();
        Request.Builder builder = new Request.Builder();

        StringBuilder sb = new StringBuilder();
        sb.append("{");
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object obj = entry.getValue();
            String key = entry.getKey();
            if (obj instanceof String) {
                sb.append("\"" + key + "\":" + JSONObject.quote((String) obj) + ",");
            } else {
                sb.append("\"" + key + "\":" + obj + ",");
            }
        }
        // The url field is always appended last, so the comma left by the last loop entry is
        // followed by a field and the object is closed. With empty params the body is just
        // {"url":"..."}.
        sb.append("\"url\":" + "\"" + info.getUrl() + "\"" + "}");
        String json = sb.toString();
        LogUtils.e("==============", "json" + json);
        builder.post(RequestBody.create(MEDIA_TYPE, json));
        doRequest(requestId, builder.addHeader("Content-Type", "application/json;charset:utf-8").url(info.getUrl()).build(), handler);
    }

    /**
     * post请求
     */
    public void doPostRequest(final int requestId, String requestUrl, Map<String, ?> params, final ResponseHandler handler) {
        if (getNetwork(requestId, handler)) return;
        Request.Builder builder = new Request.Builder();
        FormBody.Builder formBuilder = new FormBody.Builder();
        // Each value is cast to String, so a value of another type throws ClassCastException
        // before any request is built.
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = (String) entry.getValue();
            formBuilder.add(key, value);
        }
        builder.post(formBuilder.build());
        doRequest(requestId, builder.url(requestUrl).build(), handler);
    }

    /**
     * get请求
     */
    public void doGetRequest(final int requestId, String requestUrl, final ResponseHandler handler) {
        if (getNetwork(requestId, handler)) return;
        Request request = new Request.Builder().
                url(requestUrl)
                .get().build();
        doRequest(requestId, request, handler);
    }

    /**
     * down file(下载文件)
     */
    public void doDownFileRequest(final int requestId, final RequestInfo requestInfo, final ResponseHandler handler) {
        // Downloads skip the connectivity check and doRequest and use their own callback, which
        // streams the body to disk.
        Request request = new Request.Builder()
                .url(requestInfo.getUrl())
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            // Both streams are kept as fields so the finally block can close whichever of them was
            // opened.
            InputStream is;
            FileOutputStream fos;

            @Override
            public void onFailure(Call call, IOException e) {
                handler.obtainMessage(1, requestId, 0, "").sendToTarget();
                call.cancel();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The target directory comes from Constants, and the file name is the last path
                // segment of the URL.
                String path = Constants.getFilePath()+ Constants.DEFAULT_SAVE_FILE_PATH;
                if (!response.isSuccessful()) {
                    response.close();
                    handler.obtainMessage(1, requestId, 0, "").sendToTarget();
                    return;
                }
                try {
                    byte[] buffer = new byte[2048];
                    int len;
                    long total = 0;
                    is = response.body().byteStream();
                    long contentLength = response.body().contentLength();
                    File file = new File(path, getNameFromUrl(requestInfo.getUrl()));
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        total += len;
                        // contentLength is -1 when the server sends no length, and then no
                        // progress messages are sent. Example: 512 of 2048 bytes gives
                        // (512/2048)*100 = 25.
                        if (contentLength > 0) {
                            int progress = (int) ((total * 1.0f / contentLength) * 100);
                            handler.obtainMessage(3, requestId, 0, progress).sendToTarget();
                        }
                    }
                    fos.flush();
                    // Success carries empty text; the file itself sits in the directory built
                    // above.
                    handler.obtainMessage(0, requestId, 0, "").sendToTarget();
                } catch (IOException e) {
                    // A read or write failure is sent as what 3 with arg2 set to 1 and empty text.
                    handler.obtainMessage(3, requestId, 1, "").sendToTarget();
                    e.printStackTrace();
                } finally {
                    StreamUtils.close(is, fos);
                }
                call.cancel();
            }
        });
    }

    /**
     * 上传字符串
     */
    public void postString(final int requestId, String url, String string, final ResponseHandler handler) {
        if (getNetwork(requestId, handler)) return;
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), string);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        doRequest(requestId, request, handler);
    }

    /**
     * 空请求体的post请求
     */
    public void postString(final int requestId, String url, final ResponseHandler handler) {
        if (getNetwork(requestId, handler)) return;
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(null, new byte[0]))
                .build();
        doRequest(requestId, request, handler);
    }

    /**
     * Returns everything after the last slash. A URL without a slash gives the whole string (-1 +
     * 1 = 0), and a trailing slash gives an empty name.
     */
    private static String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * 检查网络问题
     */
    private boolean getNetwork(int requestId, ResponseHandler handler) {
        // Only NETWORK_NO blocks a request; any other network type lets it proceed.
        if (TDevice.getNetworkType() == TDevice.NetworkType.NETWORK_NO) {
            handler.obtainMessage(2, requestId, 0, "请检查网络连接").sendToTarget();
            return true;
        }
        return false;
    }

    public void cancelRequest(Object requestTag) {
    }

    /**
     * Number and String values give their string form; any other object gives its class name cut
     * at the first $, so com.a.Main$1 becomes com.a.Main. Null gives null.
     */
    private static String parseRequestTag(Object object) {
        String tag = null;
        if (object != null) {
            tag = object.getClass().getName();
            if (tag.contains("$")) {
                tag = tag.substring(0, tag.indexOf("$"));
            }

            if (object instanceof String || object instanceof Float || object instanceof Double || object
                    instanceof Integer) {
                tag = String.valueOf(object);
            }
        }

        return tag;
    }

    /**
     * 取消请求
     */
    public void cancel(Context context) {
        // Checks both the calls waiting in the dispatcher and those already running, and cancels
        // each whose request tag equals the given context.
        if (okHttpClient != null) {
            for (Call call : okHttpClient.dispatcher().queuedCalls()) {
                if (call.request().tag().equals(context))
                    call.cancel();
            }
            for (Call call : okHttpClient.dispatcher().runningCalls()) {
                if (call.request().tag().equals(context))
                    call.cancel();
            }
        }
    }

    /**
     * 移除服务器返回监听事件
     */
    public void destroy(ResponseHandler mHandler) {
        // A null token removes every pending callback and message, so results still queued are not
        // delivered to a handler whose owner is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

}
