/*
 * Sits in the OkHttp interceptor chain and forwards each request unchanged, returning the response
 * it gets back without altering it.
 */
package com.solrorel.shq.baiye.http.okhelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        System.nanoTime();
        Request request = chain.request();
        Response proceed = chain.proceed(request);
        System.nanoTime();
        proceed.headers();
        return proceed;
    }
}
