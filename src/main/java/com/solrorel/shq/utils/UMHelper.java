package com.solrorel.shq.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.util.Base64;

import com.solrorel.shq.baiye.utils.ShareUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Share entry for web pages and native screens: links go through ShareUtil's Umeng share board,
 * posters (a picture given as base64 text) are shared as an image file.
 */
public class UMHelper {

    private static final String FILE_PROVIDER = "com.solrorel.shq.fileprovider";

    private static UMHelper sInstance;
    private Context mContext;

    private UMHelper() {
    }

    public static synchronized UMHelper Instance() {
        if (sInstance == null) {
            sInstance = new UMHelper();
        }
        return sInstance;
    }

    /**
     * Called once by the Application; keeps its context.
     */
    public static void init(Context context) {
        Instance().mContext = context.getApplicationContext();
    }

    /**
     * Opens the share board for a web link.
     */
    public void startShare(Activity activity, String description, String title, String url, String imageUrl) {
        ShareUtil.activity = activity;
        ShareUtil.startShare(url, title, description, imageUrl);
    }

    /**
     * Shares a picture (a poster) through the system share sheet: the picture is saved as a JPEG
     * in the cache folder and offered to other apps through the app's FileProvider. The title
     * and description go along as the share text.
     */
    public void startShareImage(Activity activity, Bitmap bitmap, int type, String title, String description) {
        if (bitmap == null) {
            ToastUtils.makeText(activity, "图片无效");
            return;
        }
        try {
            File dir = new File(activity.getCacheDir(), "share");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, "poster_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
            Uri uri = FileProvider.getUriForFile(activity, FILE_PROVIDER, file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            intent.putExtra(Intent.EXTRA_TEXT, description);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, "分享到"));
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.makeText(activity, "分享失败");
        }
    }

    /**
     * Decodes a picture sent as base64 text, with or without a "data:image/...;base64," prefix.
     * Returns null when the text holds no picture.
     */
    public Bitmap base64ToBitmap(String base64) {
        if (base64 == null) {
            return null;
        }
        String data = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
