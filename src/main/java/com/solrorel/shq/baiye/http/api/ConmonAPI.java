/*
 * Retrofit interface for shared lookups: the merchant category list, sent with the token header,
 * and the regions under a parent code.
 */
package com.solrorel.shq.baiye.http.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ConmonAPI {
    // 获取经营类别
    @POST("/api/merchant/categoryList")
    Observable<ResponseBody> getCategory(@Header("logo_new-Nideshop-Token") String token);

    // 获取区域
    @GET("api/region/getRegion?")
    Observable<ResponseBody> getArea(@Query("parentId") String code);
}
