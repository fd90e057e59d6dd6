/*
 * Lazily builds one FoodAndDrinkApi proxy from the shared Retrofit instance and caches it
 * statically; setCleer drops it, so the next getFoodAndDrinkApi builds a fresh proxy.
 */
package com.solrorel.shq.oto.api;

import com.solrorel.shq.baiye.http.retrofit.RetrofitUtils;

public class ApiUtils {
    private static FoodAndDrinkApi foodAndDrinkApi;

    public static FoodAndDrinkApi getFoodAndDrinkApi() {
        if (ApiUtils.foodAndDrinkApi == null) {
            ApiUtils.foodAndDrinkApi = RetrofitUtils.get().OtoRetrofit().create(FoodAndDrinkApi.class);
        }
        return foodAndDrinkApi;
    }

    public static void setCleer() {
        foodAndDrinkApi = null;
    }
}
