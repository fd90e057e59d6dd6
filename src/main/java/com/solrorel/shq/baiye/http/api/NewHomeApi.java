package com.solrorel.shq.baiye.http.api;

import com.solrorel.shq.bean.NewHomePost;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Home page module feed on the new-home server (base URL in ApiUtils.getNewHomeApi()). Paths are
 * relative, so they are resolved under that base URL's /api/ path.
 */
public interface NewHomeApi {

    /**
     * Home modules; the post (code, deviceType, requestData, recTime, source) goes as the JSON body.
     */
    @POST("lifeHomeModule")
    Observable<ResponseBody> lifeHomeModule(@Body NewHomePost post);

    /**
     * Version number of the home module data, {"code":200,"result":n}; the home reloads when it
     * changes.
     */
    @GET("getVersionCode")
    Observable<ResponseBody> getVersionCode();
}
