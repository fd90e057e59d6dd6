/*
 * Compresses a local image with Luban and uploads an image file as a Base64 JSON body over OkHttp,
 * reporting each outcome through the single ImgPath2FileInterface given to setInterface.
 * imgPath2file and uploadImg are independent calls, so a caller that wants the compressed file
 * uploaded passes it on to uploadImg itself. pickFromGallery is a separate static helper for
 * choosing a picture. When no interface is set, results are dropped silently.
 */
package com.solrorel.shq.utils.freight;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.solrorel.shq.http.ApiwlContext;
import com.solrorel.shq.inters.ImgPath2FileInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 图片压缩后以 Base64 上传到图片服务器; 结果经 {@link ImgPath2FileInterface} 回调:
 * 压缩成功 onSuccessListener(file), 压缩失败 onErrorListener, 上传成功 onResponse(图片地址), 上传失败 onFailure
 */
public class Bese64 {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkHttpClient client;
    /**
     * Read again when each result arrives, so a listener set or cleared after a request starts
     * decides who hears of that result.
     */
    private ImgPath2FileInterface mInterface;

    public void setInterface(ImgPath2FileInterface anInterface) {
        this.mInterface = anInterface;
    }

    /**
     * 压缩本地图片
     */
    public void imgPath2file(String imgPath, Context context) {
        // An empty path or a missing file is reported through onErrorListener at once, without
        // starting Luban.
        if (TextUtils.isEmpty(imgPath) || !new File(imgPath).exists()) {
            if (mInterface != null) {
                mInterface.onErrorListener(new IOException("no image at " + imgPath));
            }
            return;
        }
        Luban.with(context).load(new File(imgPath)).putGear(3).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                if (mInterface != null) {
                    mInterface.onSuccessListener(file);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mInterface != null) {
                    mInterface.onErrorListener(e);
                }
            }
        }).launch();
    }

    /**
     * 上传图片, 服务端返回图片的地址
     */
    public void uploadImg(File file, Context context) {
        String base64;
        try {
            // A read error is reported as an upload failure, and no request is sent.
            base64 = fileToBase64(file);
        } catch (IOException e) {
            if (mInterface != null) {
                mInterface.onFailure();
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The server receives a JSON object with one key, as in {"imgBase64":"..."}, serialized by
        // Gson.
        params.put("imgBase64", base64);
        Request request = new Request.Builder()
                .url(ApiwlContext.RE_ORDER_COMPLAINTS_UPLOADIMAGE)
                .post(RequestBody.create(JSON, new Gson().toJson(params)))
                .build();
        // OkHttp runs these callbacks on its own worker thread rather than the main thread, so a
        // listener must switch threads before touching views.
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (mInterface != null) {
                    mInterface.onFailure();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string().trim();
                // A JSON-quoted string body is unwrapped: "a.jpg" with quotes becomes a.jpg, while
                // a body of just two quotes becomes empty and is then reported as a failure.
                if (body.startsWith("\"") && body.endsWith("\"") && body.length() > 1) {
                    body = body.substring(1, body.length() - 1);
                }
                if (mInterface == null) {
                    return;
                }
                // A non-2xx status and an empty body both count as failure.
                if (response.isSuccessful() && body.length() > 0) {
                    mInterface.onResponse(body);
                } else {
                    mInterface.onFailure();
                }
            }
        });
    }

    /**
     * 打开相册选图; 没有读存储权限时先申请(permissionCode)
     */
    public static void pickFromGallery(Activity activity, int permissionCode, int requestCode) {
        // Without the permission it only requests it under permissionCode and returns, so the
        // gallery opens only when this is called again after a grant.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, permissionCode);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    private static String fileToBase64(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            // The array is sized from file.length() and filled by repeated reads, because a single
            // read may return fewer bytes than asked.
            byte[] bytes = new byte[(int) file.length()];
            int offset = 0;
            for (int n; offset < bytes.length && (n = in.read(bytes, offset, bytes.length - offset)) > 0; ) {
                offset += n;
            }
            // Only the offset bytes actually read are encoded, and NO_WRAP keeps line breaks out
            // of the JSON value.
            return Base64.encodeToString(bytes, 0, offset, Base64.NO_WRAP);
        } finally {
            in.close();
        }
    }

    /**
     * One client serves every upload and is created on first use; synchronized so that racing
     * first calls share the same client.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
