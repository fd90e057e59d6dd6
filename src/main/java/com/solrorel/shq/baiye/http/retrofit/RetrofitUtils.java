package com.solrorel.shq.baiye.http.retrofit;

import com.solrorel.shq.URLPublicConfig;
import com.solrorel.shq.baiye.http.okhelper.HttpInterceptor;
import com.solrorel.shq.baiye.utils.ByAPPConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instances of the baiye and oto modules, one per base URL, over a shared
 * OkHttp client. Services return Rx Observables and send @Body objects as JSON.
 */
public class RetrofitUtils {
    /** Agent (代理商) back office. */
    private static final String DLS_URL = "http://agent.example/";
    private static final int TIMEOUT_SECONDS = 30;
    private static final int UPLOAD_TIMEOUT_SECONDS = 60;

    private static volatile RetrofitUtils instance;

    private final OkHttpClient client;
    private final OkHttpClient uploadClient;
    private final Map<String, Retrofit> retrofits = new HashMap<>();

    private RetrofitUtils() {
        client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new HttpInterceptor())
                .build();
        // Image uploads get longer write/read time than plain requests.
        uploadClient = client.newBuilder()
                .readTimeout(UPLOAD_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(UPLOAD_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }

    public static RetrofitUtils get() {
        if (instance == null) {
            synchronized (RetrofitUtils.class) {
                if (instance == null) {
                    instance = new RetrofitUtils();
                }
            }
        }
        return instance;
    }

    /**
     * The baiye server, ByAPPConfig.BASE_URL as it is set at the time of the call.
     */
    public Retrofit retrofit() {
        return retrofit(ByAPPConfig.BASE_URL);
    }

    public Retrofit retrofit(String baseUrl) {
        return build(baseUrl, client);
    }

    /**
     * The image server (ByAPPConfig.UPLOAD_IMAGE): /upload and /del.
     */
    public Retrofit uploadretrofit() {
        return build(ByAPPConfig.UPLOAD_IMAGE, uploadClient);
    }

    /**
     * Payment gateways (ums pre-order, balance, order status).
     */
    public Retrofit PayRetrofit(String baseUrl) {
        return build(baseUrl, client);
    }

    public Retrofit DLSRetrofit() {
        return build(DLS_URL, client);
    }

    /**
     * The oto (food and drink) server.
     */
    public Retrofit OtoRetrofit() {
        return build(URLPublicConfig.OTO_URL, client);
    }

    private synchronized Retrofit build(String baseUrl, OkHttpClient okHttpClient) {
        String key = baseUrl + (okHttpClient == uploadClient ? "#upload" : "");
        Retrofit retrofit = retrofits.get(key);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(key, retrofit);
        }
        return retrofit;
    }
}
