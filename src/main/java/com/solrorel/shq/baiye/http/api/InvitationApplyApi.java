/*
 * Retrofit interface that posts merchant invitation data as JSON, for a first save, for an edit
 * sent to a path the caller chooses, and for assisted merchant settlement. All three calls send
 * the token header.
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
import retrofit2.http.Url;

public interface InvitationApplyApi {
    // 提交邀请信息
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/api/merchant/save")
    Observable<ResponseBody> postSave(@Header("logo_new-Nideshop-Token") String token, @Body RequestBody body, @Query("cardNo") long userId);

    // 提交修改邀请信息
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST
    Observable<ResponseBody> postSave(@Header("logo_new-Nideshop-Token") String token, @Body RequestBody body, @Url String url);

    // 辅助商家认证
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/api/merchant/AssistMerchantToSettle")
    Observable<ResponseBody> assistMerchantToSettle(@Header("logo_new-Nideshop-Token") String token, @Body RequestBody body);
}
