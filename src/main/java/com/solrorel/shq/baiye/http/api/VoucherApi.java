/*
 * Retrofit interface for paged voucher lists and for saving, updating and deleting vouchers. No
 * call here sends the token header.
 */
package com.solrorel.shq.baiye.http.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VoucherApi {
    /**
     * merId is a String, so Retrofit leaves it out when null, while type, condition, page and size
     * are ints and are always sent.
     */
    @GET("/api/voucher/newInfo")
    Observable<ResponseBody> getVoucher(@Query("type") int type, @Query("condition") int condition, @Query("merId") String merId, @Query("page") int page, @Query("size") int size);

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/api/voucher/newSave")
    Observable<ResponseBody> saveVoucher(@Body RequestBody body);

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/api/voucher/newUpdate")
    Observable<ResponseBody> updataVoucher(@Body RequestBody body);

    @GET("/api/voucher/newDelete")
    Observable<ResponseBody> deleteVoucher(@Query("id") int id);

}
