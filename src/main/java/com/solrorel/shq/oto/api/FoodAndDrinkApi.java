/*
 * Declares the Retrofit endpoints for the food-and-drink screens and package orders. Each returns
 * an RxJava Observable of the raw response body, which callers parse themselves. The order calls
 * and getVoucher send the user token in a request header; every other call sends no header. Every
 * POST takes a RequestBody that the caller builds, and searchShopAndGoods and userCommentList page
 * with pageNum and pageSize query parameters.
 */
package com.solrorel.shq.oto.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit turns each annotated method into an HTTP call on the base URL of the Retrofit instance
 * that ApiUtils uses, so the paths here are absolute from that host's root.
 */
public interface FoodAndDrinkApi {

    /**
     * 我 的 套 餐 接口
     */
    @POST("/api/order/setMeal/list")
    Observable<ResponseBody> orderList(@Body RequestBody body, @Header("logo_new-Nideshop-Token") String token);


    /**
     * Fetches one package order by its order serial, sent as a query parameter, and carries the
     * same token header as the other order calls.
     */
    @GET("/api/order/setMeal/wo")
    Observable<ResponseBody> setMeal(@Query("orderSn") String orderSn, @Header("logo_new-Nideshop-Token") String token);


    /**
     * 取 消 套 餐 接口
     */
    @POST("/api/order/setMeal/cancel")
    Observable<ResponseBody> setMealCancel(@Body RequestBody body, @Header("logo_new-Nideshop-Token") String token);

    /**
     * 删 除 套 餐 接口
     */
    @POST("/api/order/setMeal/delete")
    Observable<ResponseBody> setMealDelete(@Body RequestBody body, @Header("logo_new-Nideshop-Token") String token);


    /**
     * 确定 接口
     */
    @POST("/api/order/setMeal/confirmOrder")
    Observable<ResponseBody> confirmOrder(@Body RequestBody body, @Header("logo_new-Nideshop-Token") String token);

    /**
     * 提 交 订 单 接口
     */
    @POST("/api/order/setMeal/submitOrder")
    Observable<ResponseBody> submitOrder(@Body RequestBody body, @Header("logo_new-Nideshop-Token") String token);


    /**
     * 餐 饮 列 表 接口
     */
    @GET("/api/basic/queryCategoryTwoList")
    Observable<ResponseBody> queryCategoryTwoList(@Query("categoryId") int categoryId, @Query("source") int source);

    /**
     * Both parameters are boxed, so a null merId or source leaves that query parameter out of the
     * URL instead of sending a value.
     */
    @GET("/api/basic/queryApplications")
    Observable<ResponseBody> queryApplications(@Query("merId") Integer merId, @Query("source") Integer source);



    /**
     * Every argument becomes a query parameter that Retrofit URL-encodes, so a keyword with spaces
     * or Chinese text can be passed as typed; lat and lng go out exactly as the caller formatted
     * them.
     */
    @GET("/api/search/merchant/searchShopAndGoods")
    Observable<ResponseBody> searchShopAndGoods(@Query("pageNum")int pageNum ,
                                                @Query("pageSize") int pageSize,
                                                @Query("lat")String lat,
                                                @Query("lng") String lng,
                                                @Query("category") int category,
                                                @Query("keyword")String keyword);



    /**
     * Merchant recommendations are sent with no token, and paging and location travel inside the
     * caller's body rather than as query parameters.
     */
    @POST("/api/shop/merchant/recommendList")
    Observable<ResponseBody> recommendList(@Body RequestBody body);

    /**
     * This is the goods/package counterpart of recommendList, with the same body-only, no-token
     * shape.
     */
    @POST("/api/goods/recommendList")
    Observable<ResponseBody> goodsRecommendList(@Body RequestBody body);



    /**
     * ( 品 牌 企 业 列 表 ) 首 页 接口
     */
    @POST("/api/home/businessSuper/homePage")
    Observable<ResponseBody> businessSuper(@Body RequestBody body);

    /**
     * 查询商家基本信息
     */
    @GET("/api/shop/merchantDetails/selectCatePartDetails")
    Observable<ResponseBody> selectCatePartDetails(@Query("merchantId") int merchantId,
                                                   @Query("userId")int userId);

    /**
     * 收藏或取消收藏店铺
     */
    @POST("/api/shop/otoCollect/collectOrNoCollect")
    Observable<ResponseBody> collectOrNoCollect(@Body RequestBody body);

    /**
     * 获取优惠券列表
     */
    @GET("/api/user/userVoucher/userVoucherList")
    Observable<ResponseBody> userVoucherList(@Query("merchantId")int merchantId,@Query("userId")int userId,@Query("amount")String amount,@Query("goodsId")Integer goodsId);

    /**
     * 查询商家可领取优惠券
     */
    @GET("/api/activity/otoMerVoucher/voucherList")
    Observable<ResponseBody> voucherList(@Query("merchantId")int merchantId,@Query("userId")int Uid);

    /**
     * 领取优惠券
     */
    @POST("/api/user/userVoucher/getVoucher")
    Observable<ResponseBody> getVoucher(@Body RequestBody body,@Header("logo_new-Nideshop-Token") String token);

    /**
     * 查询商家评论
     */
    @GET("/api/shop/merchantComment/commentList")
    Observable<ResponseBody> userCommentList(@Query("merchantId")int merchantId, @Query("reviewLevel")int reviewLevel, @Query("pageNum")int pageNum,@Query("pageSize")int pageSize);

    /**
     * 查询商家销量
     */
    @GET("/api/basic/queryTodaySales")
    Observable<ResponseBody> queryTodaySales(@Query("merId") Integer merId);

    /**
     * 查询商家商品分类
     */
    @GET("/api/goods/cateGoods/cateGoodsDetail")
    Observable<ResponseBody> cateGoodsDetail(@Query("merchantId") int merId);
}
