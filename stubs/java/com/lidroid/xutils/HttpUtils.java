// Stand-in for xUtils 2 (com.lidroid.xutils), written from this app's calls.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP downloads with HttpURLConnection on a background thread; callbacks come on the main thread.
 */
public class HttpUtils {
    private static final int TIMEOUT_MS = 15000;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Downloads url into the file at target (its folders are made), reporting progress through
     * onLoading, then onSuccess with the file, or onFailure with the HTTP code (0 for an I/O
     * failure); a failed download leaves no partial file.
     */
    public void download(final String url, final String target, final RequestCallBack<File> callBack) {
        // Each call runs on its own thread and returns nothing, so a download, once started,
        // cannot be stopped; xUtils returns an HttpHandler from download through which the request
        // can be cancelled.
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(target);
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(TIMEOUT_MS);
                    connection.setReadTimeout(TIMEOUT_MS);
                    final int code = connection.getResponseCode();
                    if (code < 200 || code >= 300) {
                        fail(callBack, new HttpException(code, connection.getResponseMessage()),
                                "HTTP " + code);
                        return;
                    }
                    File dir = file.getParentFile();
                    if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    final long total = connection.getContentLengthLong();
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        long current = 0;
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            current += read;
                            final long done = current;
                            mMainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.onLoading(total, done, false);
                                }
                            });
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    final ResponseInfo<File> info = new ResponseInfo<>(file, code);
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(info);
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    file.delete();
                    fail(callBack, new HttpException(e), String.valueOf(e.getMessage()));
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }, "xutils-download").start();
    }

    private void fail(final RequestCallBack<File> callBack, final HttpException error, final String msg) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(error, msg);
            }
        });
    }
}
