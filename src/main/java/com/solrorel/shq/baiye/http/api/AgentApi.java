/*
 * Retrofit interface for the agent login call, built by ApiUtils.getAgentApi on its own
 * DLSRetrofit instance.
 */
package com.solrorel.shq.baiye.http.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AgentApi {

    /*
    登录
     */
    @POST("Login/DlWapLogin")
    Observable<ResponseBody> LoginDl(@Query("username") String username, @Query("password") String password);
}
