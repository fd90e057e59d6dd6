/*
 * Retrofit interface for payment: place a pre-order, report completion with a balance entity, and
 * query an order's status.
 */
package com.solrorel.shq.baiye.http.api;

import com.solrorel.shq.bean.fastshopping.pay.BalanceEntity;
import com.solrorel.shq.bean.fastshopping.pay.PaymentEntity;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PaymentApi {
    //支付接口
    @POST("ums/UmsPreOrder")
    Observable<ResponseBody> Payment(@Body PaymentEntity data);

    //完成接口
    @POST("ums/OpreationBalance")
    Observable<ResponseBody> opreationBalance(@Body BalanceEntity data);

    /**
     * The leading slash makes this path start at the host root, dropping any path in the base URL.
     */
    @POST("/localQuickPurchase/orderMongo/getOrderStatus")
    Observable<ResponseBody> getOrderStatus(@Query("orderno") String orderno);
}
