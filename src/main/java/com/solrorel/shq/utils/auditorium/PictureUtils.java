/*
 * Downloads remote images and voice files to local storage with xUtils HttpUtils, and uploads an
 * image or voice file as a multipart form with OkHttp. Each download writes to a path built from
 * the current time string. It then reports back either by updating a row through SqlUtile and
 * broadcasting an app intent, or through SaveInterface. Saved images are also announced to the
 * media scanner. The upload picks its endpoint and media type from fileType and hands the response
 * text, or a failure, to an UploadingFilesCallBack.
 */
package com.solrorel.shq.utils.auditorium;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.solrorel.shq.bean.AuditoriumBean.DatabaseStorageEntity;
import com.solrorel.shq.http.ApiAuditoriumContext;
import com.solrorel.shq.inters.auditorium.UploadingFilesCallBack;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.ToastUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 图片工具类
 */
public class PictureUtils {
    private static String TAG = "PictureUtils";

    /**
     * 根据图片地址和含有的context上下文下载图片
     *
     *@param entity  新消息的实例
     * @param context 上下文
     */
    public static void loadImageSaveSD(final DatabaseStorageEntity entity, final Context context, final boolean isToast) {

        System.out.println("loadImageSaveSD=======下载图片============" + entity.toString());

        Log.e("loadImageSaveSD", "=============entity.getImgUrl()==============" + entity.getImgUrl());
        // The name joins TimeUtils.getCurrentTime() and the creator, so time string T and creator
        // "42" give <external storage>/shq520Auditorium/T42.jpg; entities with different creators
        // saved under the same time string get different files.
        String saveUrl = Environment.getExternalStorageDirectory() + "/shq520Auditorium/" + TimeUtils.getCurrentTime() + entity.getCreator() + ".jpg";

        Log.e("loadImageSaveSD", "=============saveUrl==============" + saveUrl);

        HttpUtils httpUtils = new HttpUtils();
        // The download is asynchronous: this method returns at once, and the outcome arrives only
        // through the callback below.
        httpUtils.download(entity.getImgUrl(), saveUrl, new RequestCallBack<File>() {

            @Override
            public void onSuccess(ResponseInfo<File> info) {

                // The image path is updated in the database before UPDATA_GROUP_NEW is broadcast,
                // so receivers that reload the preview read the new local path; info.result is the
                // file the download wrote.
                SqlUtile.updateImageUrl(entity.getCreator(), info.result.getPath());
                //更新预览内容
                context.sendBroadcast(new Intent(ApiAuditoriumContext.UPDATA_GROUP_NEW));
                // 通知图库更新
                context.sendBroadcast(
                        new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + info.result.getPath())));
                // isToast controls only the user-facing message; the database update and both
                // broadcasts happen either way.
                if(isToast){
                    ToastUtils.makeText(context, "图片保存成功");
                }

                Log.e("hxl", "=============adapter下载图片成功==============" + info.result.getPath());
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                if(isToast){
                    ToastUtils.makeText(context, "图片保存失败");
                }

                Log.e("hxl", "=============adapter下载图片失败==============" + msg);
                error.printStackTrace();

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                super.onLoading(total, current, isUploading);
            }

        });
    }
    /**
     * Receives the outcome of the URL-only download: onSuccess gets the requested save path as a
     * String, and onFailure takes no arguments.
     */
    public interface SaveInterface{
        void onSuccess(Object obj);
        void onFailure();
    }
    public static void loadImageSaveSD(String imgUrl, final Context context, final SaveInterface saveInterface) {

        // Here the file name is only the time string, e.g. <external
        // storage>/shq520Auditorium/T.jpg, and no database row or app broadcast is touched.
        String saveUrl = Environment.getExternalStorageDirectory() + "/shq520Auditorium/" + TimeUtils.getCurrentTime() + ".jpg";
        Log.e("loadImageSaveSD", "=============saveUrl==============" + saveUrl);

        final HttpUtils httpUtils = new HttpUtils();
        httpUtils.download(imgUrl, saveUrl, new RequestCallBack<File>() {

            @Override
            public void onSuccess(ResponseInfo<File> info) {
                // 通知图库更新
                context.sendBroadcast(
                        new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + info.result.getPath())));
                // The callback gets saveUrl, the path that was requested, not
                // info.result.getPath(); the media scanner broadcast above runs first.
                saveInterface.onSuccess(saveUrl);
                Log.e("hxl", "=============adapter下载图片成功==============" + info.result.getPath());
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                saveInterface.onFailure();
                Log.e("hxl", "=============adapter下载图片失败==============" + msg);
                error.printStackTrace();

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                super.onLoading(total, current, isUploading);
            }
        });
    }

    /**
     * 上传图片或语音文件
     */
    public static void uploadPicture(File file, final int fileType, String key, String value, final Context context, final UploadingFilesCallBack callBack) {
        try {
            LogUtils.e(TAG, "file ==" + file);
            String uploadBuffUrl;
            if(fileType==2){
                uploadBuffUrl =ApiAuditoriumContext.UPLOAD_FILES_IMG;

            }else{
                uploadBuffUrl= ApiAuditoriumContext.UPLOAD_FILES_VOICE;

            }

            OkHttpClient client = new OkHttpClient();
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

            // With a null file the form has no parts, and OkHttp's MultipartBody.Builder.build()
            // throws IllegalStateException for an empty body; the outer catch only prints it, so
            // callBack is not told.
            if (file != null) {
                RequestBody body=null;
                if(fileType==2){
           body = RequestBody.create(MediaType.parse("image/*"),file);
       }else{
            body = RequestBody.create(MediaType.parse("application/octet-stream"), file);//流文件
        }

                String fileName = file.getName();
                // Images and voice files alike go in the form field headImage, named after the
                // local file.
                builder.addFormDataPart("headImage",file.getName(), body);
            }

            Request request = new Request.Builder().url(uploadBuffUrl).post(builder.build()).tag(context).build();
            // newBuilder() derives a client from client's settings; the 30 second read timeout
            // applies only to the derived client that sends this call.
            OkHttpClient.Builder clientBuilder = client.newBuilder();
//设置超时
            clientBuilder.readTimeout(30 * 1000, TimeUnit.MILLISECONDS);
            // enqueue runs the call on OkHttp's background threads, so both callBack methods are
            // invoked off the main thread.
            clientBuilder.build().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callBack.onFailure();
                    LogUtils.e(TAG, "发送失败 0 原因:" + e.getMessage());
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // notified records whether callBack has already been told, so an exception
                    // thrown afterwards does not cause a second notification.
                    boolean notified = false;
                    try {
                        if (response.isSuccessful()) {
                            //返回的是字符串型
                            String result = response.body().string();
                            notified = true;
                            callBack.onResponse(call, result);
                        } else {
                            notified = true;
                            // onFailure is called before the error body is read, so if string()
                            // throws, the catch sees notified as true and does not report again.
                            callBack.onFailure();
                            //错误
                            LogUtils.e(TAG, "发送失败  1 原因:" + response.body().string());
                        }
                    } catch (Exception e) {
                        // If reading a successful body throws, callBack is told of the failure.
                        if (!notified) {
                            callBack.onFailure();
                        }
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Errors while building the request land here and are only printed; callBack is not
            // invoked for them.
            e.printStackTrace();
        }
    }



    /**
     * 下载音频
     */
    public static void downloadVoice(final String messageId, String url, String filePath, final Context context) {
        HttpUtils httpUtils = new HttpUtils();
        System.out.println( "save===================" + filePath);
        // On success, the voice path is stored against messageId and UPDATA_CHAT_PAGE_DATA is
        // broadcast; on failure the row and page are left as they were and nothing is shown.
        httpUtils.download(url, filePath, new RequestCallBack<File>() {

            @Override
            public void onSuccess(ResponseInfo<File> info) {

                SqlUtile.updateVioceUrl(messageId, info.result.getPath());
                context.sendBroadcast(new Intent(ApiAuditoriumContext.UPDATA_CHAT_PAGE_DATA));
            }


            // 请求失败时的回调函数
            @Override
            public void onFailure(HttpException error, String msg) {

            }

            @Override
            // 下载过程中的回调函数
            public void onLoading(long total, long current, boolean isUploading) {
                // total代表总长度， current代表当前长度， isUploading代表是否正在上传
                super.onLoading(total, current, isUploading);
            }
        });
    }

}
