/*
 * Passes each request on unchanged and, when the response carries a non-empty Ticket header,
 * stores that value in the shared Cookie singleton before returning the response to OkHttp.
 */
package com.solrorel.shq.http;

import android.text.TextUtils;

import com.solrorel.shq.Cookie;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Response;

public class HttpInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        System.nanoTime();
        Response response = chain.proceed(chain.request());

        System.nanoTime();

        // Store the ticket returned by the server for later requests
        Headers headers = response.headers();
        // A missing or empty Ticket header leaves the previously stored value as it was.
        if (!TextUtils.isEmpty(headers.get("Ticket"))) {
            String ticket = headers.get("Ticket");
            Cookie.getInstance().setCookie(ticket);
        }

        return response;
    }
}
