package com.solrorel.shq.baiye.http.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

// 商户信息编辑
public interface ShopMessageManageApi {
    // 获取商家信息
    @GET("/api/merchant/minfo")
    Observable<ResponseBody> merchantMinfo(@Query("id") int id);

    // 保存商家信息
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/api/merchant/update")
    Observable<ResponseBody> shopMessageUpdate(@Header("logo_new-Nideshop-Token") String token, @Body RequestBody body);

    // 获取修改申请单状态
    @GET("/api/merchant/queryModify")
    Observable<ResponseBody> queryModify(@Query("id") int id);

    // 撤消修改申请
    @GET("/api/merchant/cancerModify")
    Observable<ResponseBody> cancerModify(@Query("id") int id);

    // 辅助商家修改申请
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST
    Observable<ResponseBody> merchanthelpModify(@Header("logo_new-Nideshop-Token") String token, @Body RequestBody body, @Url String url);
}
