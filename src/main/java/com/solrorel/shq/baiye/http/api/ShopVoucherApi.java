/*
 * Retrofit interface for a merchant's vouchers: list, delete, update and save its own, and list
 * and save vouchers for an assisted merchant. Every call sends the token header, and the save and
 * update calls post a JSON body.
 */
package com.solrorel.shq.baiye.http.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * voucherDelete passes a single int as ids, and anoInfo picks the assisted merchant with merid.
 * Both are query parameters on a POST.
 */
public interface ShopVoucherApi {
    // 获取商户大额代金券列表
    @POST("/api/voucher/minfo")
    Observable<ResponseBody> voucherMinfo(@Header("logo_new-Nideshop-Token") String token);
    // 删除代金券 /api/voucher/delete
    @POST("/api/voucher/delete")
    Observable<ResponseBody> voucherDelete(@Header("logo_new-Nideshop-Token") String token, @Query("ids") int ids);

    // 保存修改代金券
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/api/voucher/update")
    Observable<ResponseBody> voucherUpdate(@Header("logo_new-Nideshop-Token") String token, @Body RequestBody body);

    // 保存代金券信息
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/api/voucher/save")
    Observable<ResponseBody> voucherSave(@Header("logo_new-Nideshop-Token") String token, @Body RequestBody body);
    // 获取辅助商家代金券列表
    @POST("/api/voucher/anoInfo")
    Observable<ResponseBody> anoInfo(@Header("logo_new-Nideshop-Token") String token, @Query("merid") int merid);

    // 保存辅助商家代金券列表
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/api/voucher/helpSave")
    Observable<ResponseBody> helpSave(@Header("logo_new-Nideshop-Token") String token, @Body RequestBody body);
}
