/*
 * Retrofit interface that fetches the merchant's info, authorised by a token sent in a custom
 * header.
 */
package com.solrorel.shq.baiye.http.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface BusinessFragmentApi {
    @GET("/api/merchant/info")
    Observable<ResponseBody> merchantInfo(@Header("logo_new-Nideshop-Token") String token);

}
