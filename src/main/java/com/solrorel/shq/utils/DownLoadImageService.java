/*
 * Downloads a picture through Glide, writes it as a JPEG file and asks the media scanner to index
 * it. Glide's get blocks, so run belongs on a worker thread. The callback is invoked on that same
 * thread, with the bitmap on success or with a plain failure call.
 */
package com.solrorel.shq.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.solrorel.shq.inters.ImageDownLoadCallBack;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Runnable that downloads a picture with Glide and saves it as JPEG in a folder of external
 * storage, then tells the media scanner. Run it on a worker thread.
 */
public class DownLoadImageService implements Runnable {

    private final Context context;
    private final String url;
    private final String folderName;
    private final ImageDownLoadCallBack callBack;

    public DownLoadImageService(Context context, String url, String folderName, ImageDownLoadCallBack callBack) {
        this.context = context;
        this.url = url;
        this.folderName = folderName;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        try {
            // get blocks until the load finishes; SIZE_ORIGINAL keeps the picture at its full
            // size.
            Bitmap bitmap = Glide.with(context).load(url).asBitmap()
                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            if (bitmap == null) {
                callBack.onDownLoadFailed();
                return;
            }
            File dir = new File(Environment.getExternalStorageDirectory(), folderName);
            if (!dir.exists()) {
                // The result of mkdirs is not checked; if the folder is missing, opening the
                // stream throws and the catch reports failure.
                dir.mkdirs();
            }
            // A millisecond timestamp names each file.
            File file = new File(dir, System.currentTimeMillis() + ".jpg");
            // try-with-resources closes the stream even if compress throws.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            }
            // The scan broadcast makes the new file visible to gallery apps.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            callBack.onDownLoadSuccess(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            callBack.onDownLoadFailed();
        }
    }
}
