/*
 * Retrofit interface for the account flow: check whether a mobile number exists, send a
 * verification code, register and log in.
 */
package com.solrorel.shq.baiye.http.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every call is a POST whose arguments all travel as URL query parameters with no body, and a null
 * inviteCode or inviteLevel is left out of the URL.
 */
public interface LoginRegisterApi {
    //验证账号是否存在
    @POST("/api/register/check/mobile")
    Observable<ResponseBody> checkPone(@Query("mobile") String mobile);

    //发送验证码
    @POST("/api/shopper/sendcode")
    Observable<ResponseBody> getCode(@Query("mobile") String mobile, @Query("types") String types);

    //注册
    @POST("/api/register/register")
    Observable<ResponseBody> register(@Query("mobile") String mobile, @Query("password") String password, @Query("code") String code, @Query("inviteCode") String inviteCode, @Query("inviteLevel") String inviteLevel);

    // 登录
    @POST("/api/auth/login")
    Observable<ResponseBody> login(@Query("mobile") String mobile, @Query("password") String password, @Query("inviteCode") String inviteCode, @Query("inviteLevel") String inviteLevel);
}
