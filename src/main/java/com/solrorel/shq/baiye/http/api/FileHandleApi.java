/*
 * Retrofit interface for images: uploadImage posts one multipart part, and delImage asks the
 * server to remove an image by its URL.
 */
package com.solrorel.shq.baiye.http.api;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface FileHandleApi {
    @Multipart
    @POST("/upload")
    Observable<ResponseBody> uploadImage(@Part MultipartBody.Part file);
    @POST("/del")
    Observable<ResponseBody> delImage(@Query("url") String img);
}
