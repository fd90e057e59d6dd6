/*
 * Retrofit interface that fetches a QR code from a URL given on each call.
 */
package com.solrorel.shq.baiye.http.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface GetCodeApi {
    //获取二维码
    @GET
    Observable<ResponseBody> getcodeurl(@Url String url);
}
