/*
 * Retrofit interface for the user's own area: card expiry and renewal, benefit and withdrawal
 * lists, card purchase reports, user lookups, order submission and profile edits. Most calls are
 * GETs keyed by an int userId query. Only submitOrder sends the token header, and changeName posts
 * a JSON body.
 */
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

public interface MineApi {
    @GET("/api/order/getEndTimeMsg")
    Observable<ResponseBody> getEndTimeMsg(@Query("userId") int userId);

    @GET("/api/auth/sendLoginMsg")
    Observable<ResponseBody> sendLoginMsg(@Query("userId") int userId);

    @GET("/api/agency/statusUpdate")
    Observable<ResponseBody> upgrade(@Query("userId") int userId);

    /**
     * pageNum and pageSize are ints, so they are always sent, even when zero.
     */
    @GET("/api/benefit/list")
    Observable<ResponseBody> getBenefit(@Query("userId") int userId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("/api/withdraw/list")
    Observable<ResponseBody> getWithdraw(@Query("userId") int userId, @Query("status") int status, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("/api/order/getRenewalCard")
    Observable<ResponseBody> getRenewalCard(@Query("userId") int userId);

    @GET("/api/order/buyCardReport")
    Observable<ResponseBody> queryByCardNo(@Query("userId") int userId);

    @GET("/api/user/conversionVoucher")
    Observable<ResponseBody> conversionVoucher(@Query("userId") int userId);

    @GET("/api/user/queryUserData")
    Observable<ResponseBody> getUserData(@Query("id") String id, @Query("type") String type);

    @GET("/api/order/buyCardReportExp")
    Observable<ResponseBody> getcardRecord(@Query("userId") int userId);

    /**
     * sidx and sort are Strings and are left out when null, while the int level, superior, type
     * and paging values are always sent.
     */
    @GET("/api/user/queryByLevel")
    Observable<ResponseBody> getByLevel(@Query("level") int level, @Query("superior") int superior, @Query("type") int type, @Query("sidx") String sidx, @Query("sort") String sort, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * userId and cardType go as query parameters even though this is a POST, so the request has no
     * body.
     */
    @POST("/api/order/submit")
    Observable<ResponseBody> submitOrder(@Query("userId") int userId, @Query("cardType") int cardType, @Header("logo_new-Nideshop-Token") String token);

    //修改个人信息
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    //需要添加头
    @POST("/api/user/updateBasicInfo")
    Observable<ResponseBody> changeName(@Body RequestBody route);
}
