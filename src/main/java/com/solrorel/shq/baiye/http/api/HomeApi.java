/*
 * Retrofit interface for the home screen: a paged, location-filtered index query and a check of a
 * user's payment status at a level.
 */
package com.solrorel.shq.baiye.http.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HomeApi {
    /**
     * The int level and paging parameters are always sent, but Retrofit leaves out a String query
     * whose value is null, so a null province or coordinate drops that filter.
     */
    @GET("/api/index/index")
    Observable<ResponseBody> postHomeIndex(@Query("province") String province,
                                           @Query("city") String city,
                                           @Query("county") String county,
                                           @Query("levelId") int levelId,
                                           @Query("pageSize") int pageSize,
                                           @Query("pageNum") int pageNum,
                                           @Query("lng") String lng,
                                           @Query("lat") String lat);

    @GET("/api/order/isPayStatus")
    Observable<ResponseBody> isPayStatus(@Query("userId") int userId,@Query("levelId") int levelId);
}
