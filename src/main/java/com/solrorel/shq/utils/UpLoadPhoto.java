package com.solrorel.shq.utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends a picture (base64 text) to the picture server, which stores a thumbnail of it under the
 * given server path. Blocking: call it off the main thread. Returns the server's answer text,
 * "1" when the picture was stored.
 */
public class UpLoadPhoto {

    private static final String MAKE_THUMBNAIL_URL = "http://upload.example/Api/UploadFile/MakeThumbnail";

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    /**
     * @param base64Image picture as base64 text
     * @param path        folder on the server
     * @param width       thumbnail width in pixels (0: follow the height)
     * @param height      thumbnail height in pixels (0: follow the width)
     * @param mode        "W": fixed width, "H": fixed height, "HW": both
     * @param fileName    file name on the server, without extension
     * @param extension   extension such as ".jpg"
     */
    public static String MakeThumbnail(String base64Image, String path, int width, int height, String mode,
                                       String fileName, String extension) throws IOException {
        FormBody body = new FormBody.Builder()
                .add("bytestr", base64Image)
                .add("path", path)
                .add("width", String.valueOf(width))
                .add("height", String.valueOf(height))
                .add("mode", mode)
                .add("fileName", fileName)
                .add("fileExt", extension)
                .build();
        Request request = new Request.Builder().url(MAKE_THUMBNAIL_URL).post(body).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return "";
            }
            return response.body().string().trim();
        }
    }
}
