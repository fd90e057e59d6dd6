/*
 * Sends requests asynchronously through OkHttp and hands each outcome back on the Android main
 * thread. init(context) copies its builder's Config into globalConfig and builds a new
 * globalClient. Builder() copies the current globalConfig and sends on the client sharedClient()
 * returns at build time. doAsync turns an HttpInfo into a Request and enqueues it, writes the
 * status and text into that HttpInfo, and deliver then posts it to the CallBack. Handles built
 * before a later init keep their copy of the old settings and the client they were given.
 */
package com.solrorel.shq.https;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.solrorel.shq.https.callback.CallBack;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Asynchronous HTTP over one shared OkHttpClient. init(context)...build() sets the shared
 * settings once (AppContext does this); Builder().build() gives a handle that sends requests
 * with them. Results reach the CallBack on the main thread.
 */
public class OkHttpUtil {

    private static Config globalConfig = new Config();
    private static OkHttpClient globalClient;

    private final OkHttpClient client;
    private final Config config;

    private OkHttpUtil(OkHttpClient client, Config config) {
        this.client = client;
        this.config = config;
    }

    /**
     * Starts the shared settings. build() on the result replaces the shared client.
     */
    public static Builder init(Context context) {
        // The application context is kept when there is one, so the builder does not hold on to a
        // passed activity; the given context is only the fallback.
        Context app = context.getApplicationContext();
        return new Builder(app != null ? app : context, true);
    }

    /**
     * A handle using the shared settings.
     */
    public static Builder Builder() {
        return new Builder(null, false);
    }

    /**
     * Locks on the class, as the global build block does, so a first request and an init cannot
     * both create a client. A client made here has no cache because no context is passed.
     */
    private static synchronized OkHttpClient sharedClient() {
        if (globalClient == null) {
            globalClient = newClient(globalConfig, null);
        }
        return globalClient;
    }

    private static OkHttpClient newClient(Config config, Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .writeTimeout(config.writeTimeout, TimeUnit.SECONDS)
                .readTimeout(config.readTimeout, TimeUnit.SECONDS)
                .retryOnConnectionFailure(config.retryOnConnectionFailure);
        // A cache is added only when a context exists, which happens only on the init path, and a
        // positive size was set; the default size of 0 means no cache.
        if (context != null && config.maxCacheSize > 0) {
            builder.cache(new Cache(new File(context.getCacheDir(), "okhttp_cache"), config.maxCacheSize));
        }
        return builder.build();
    }

    /**
     * Sends the request on an OkHttp worker thread. The outcome is written into info and handed to
     * callBack on the main thread: onExecuteSSuccess for a 2xx answer, onExecuteFail otherwise.
     */
    public void doAsync(final HttpInfo info, final CallBack callBack) {
        Request request;
        try {
            // OkHttp's Request.Builder.url throws IllegalArgumentException for an unparseable URL
            // and NullPointerException for null, which is why both are caught.
            request = buildRequest(info);
        } catch (IllegalArgumentException | NullPointerException e) {
            // A missing or malformed URL fails like a request that got no answer.
            info.setResult(0, "请求地址无效: " + info.getUrl());
            deliver(info, callBack, false);
            return;
        }
        if (config.showHttpLog) {
            Log.d(config.httpLogTAG, "request " + info.getRequestType() + " " + info.getUrl()
                    + (info.getParamJson() != null ? " body=" + info.getParamJson() : ""));
        }
        // enqueue returns at once; exactly one of onFailure or onResponse later runs on an OkHttp
        // thread, and each ends in exactly one deliver call.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Covers connection, timeout and cancel errors: the status becomes 0 and the text
                // is the exception message, or its toString when the message is null.
                info.setResult(0, e.getMessage() == null ? e.toString() : e.getMessage());
                if (config.showHttpLog) {
                    Log.d(config.httpLogTAG, "failure " + info.getUrl() + ": " + info.getRetDetail());
                }
                deliver(info, callBack, false);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                try {
                    // The body is read whole and the response is closed before the status is
                    // examined; closing in finally frees the connection even when reading fails.
                    text = readBody(response.body());
                } catch (IOException e) {
                    info.setResult(0, e.getMessage() == null ? e.toString() : e.getMessage());
                    deliver(info, callBack, false);
                    return;
                } finally {
                    response.close();
                }
                boolean ok = response.isSuccessful();
                // An error answer without a body is reported by its status line.
                if (!ok && (text == null || text.isEmpty())) {
                    // Example: a 404 with an empty body gives retDetail "404 Not Found" when the
                    // server sent that reason phrase.
                    text = response.code() + " " + response.message();
                }
                info.setResult(response.code(), text);
                if (config.showHttpLog) {
                    Log.d(config.httpLogTAG, "response " + response.code() + " " + info.getUrl() + ": " + text);
                }
                // ok comes from OkHttp's isSuccessful, the same 200-299 range that
                // HttpInfo.isSuccessful checks, so the chosen callback agrees with info.
                deliver(info, callBack, ok);
            }
        });
    }

    private Request buildRequest(HttpInfo info) {
        Request.Builder builder = new Request.Builder().url(info.getUrl());
        if (info.getRequestTag() != null) {
            builder.tag(info.getRequestTag());
        }
        // GET and GET_URL both send a plain GET to the URL unchanged; only POST_JSON builds a
        // body.
        if (info.getRequestType() == RequestType.POST_JSON) {
            // A missing JSON body is posted as zero bytes. The same requestEncoding names both the
            // charset in the Content-Type and the encoding of the bytes.
            String json = info.getParamJson() == null ? "" : info.getParamJson();
            MediaType type = MediaType.parse("application/json; charset=" + config.requestEncoding);
            builder.post(RequestBody.create(type, json.getBytes(Charset.forName(config.requestEncoding))));
        } else {
            builder.get();
        }
        return builder.build();
    }

    /**
     * Decodes with the charset the response names, else with the configured response encoding.
     */
    private String readBody(ResponseBody body) throws IOException {
        if (body == null) {
            return "";
        }
        // Example: Content-Type "text/html; charset=GBK" decodes as GBK, while a Content-Type
        // without a charset, or none at all, falls back to responseEncoding.
        Charset charset = Charset.forName(config.responseEncoding);
        MediaType type = body.contentType();
        if (type != null && type.charset() != null) {
            charset = type.charset();
        }
        return new String(body.bytes(), charset);
    }

    private void deliver(final HttpInfo info, final CallBack callBack, final boolean success) {
        // A null CallBack is allowed; the result is then only written into info.
        if (callBack == null) {
            return;
        }
        // Posting to the main Looper lets callbacks touch views. The bad-URL path also posts, so
        // even that callback never runs inside doAsync itself.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (config.showLifecycleLog) {
                    Log.d(config.httpLogTAG, "deliver requestId=" + info.getRequestId() + " success=" + success);
                }
                if (success) {
                    callBack.onExecuteSSuccess(info);
                } else {
                    callBack.onExecuteFail(info);
                }
            }
        });
    }

    /**
     * Holds only int, long, boolean and String fields, so the shallow clone in copy gives a fully
     * separate settings object.
     */
    private static class Config implements Cloneable {
        int connectTimeout = 15;
        int writeTimeout = 30;
        int readTimeout = 30;
        long maxCacheSize = 0;
        String httpLogTAG = "HttpLog";
        boolean showHttpLog = false;
        boolean showLifecycleLog = false;
        boolean retryOnConnectionFailure = false;
        String responseEncoding = "UTF-8";
        String requestEncoding = "UTF-8";

        Config copy() {
            try {
                return (Config) clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private final boolean global;
        private final Config config;

        private Builder(Context context, boolean global) {
            this.context = context;
            this.global = global;
            // Each builder edits its own copy, so its setters never touch globalConfig until a
            // global build.
            this.config = globalConfig.copy();
        }

        /** Seconds. */
        public Builder setConnectTimeout(int connectTimeout) {
            config.connectTimeout = connectTimeout;
            return this;
        }

        /** Seconds. */
        public Builder setWriteTimeout(int writeTimeout) {
            config.writeTimeout = writeTimeout;
            return this;
        }

        /** Seconds. */
        public Builder setReadTimeout(int readTimeout) {
            config.readTimeout = readTimeout;
            return this;
        }

        /** Bytes of response cache kept in the app's cache directory. */
        public Builder setMaxCacheSize(long maxCacheSize) {
            config.maxCacheSize = maxCacheSize;
            return this;
        }

        public Builder setHttpLogTAG(String httpLogTAG) {
            config.httpLogTAG = httpLogTAG;
            return this;
        }

        public Builder setShowHttpLog(boolean showHttpLog) {
            config.showHttpLog = showHttpLog;
            return this;
        }

        public Builder setShowLifecycleLog(boolean showLifecycleLog) {
            config.showLifecycleLog = showLifecycleLog;
            return this;
        }

        public Builder setRetryOnConnectionFailure(boolean retryOnConnectionFailure) {
            config.retryOnConnectionFailure = retryOnConnectionFailure;
            return this;
        }

        public Builder setResponseEncoding(String responseEncoding) {
            config.responseEncoding = responseEncoding;
            return this;
        }

        public Builder setRequestEncoding(String requestEncoding) {
            config.requestEncoding = requestEncoding;
            return this;
        }

        public OkHttpUtil build() {
            // On the init path the new settings become the defaults for later Builder() calls and
            // the new client replaces the shared one; handles already built keep their old client.
            if (global) {
                synchronized (OkHttpUtil.class) {
                    globalConfig = config.copy();
                    globalClient = newClient(globalConfig, context);
                }
                return new OkHttpUtil(globalClient, globalConfig);
            }
            // A handle sends on the shared client, so its own timeout, retry and cache settings
            // have no effect on that client; its copy still decides logging and the request and
            // response encodings.
            return new OkHttpUtil(sharedClient(), config);
        }
    }
}
