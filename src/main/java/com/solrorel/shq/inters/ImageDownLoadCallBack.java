/*
 * Download result callback: success comes as a File or as a Bitmap overload, and failure carries
 * no data.
 */
package com.solrorel.shq.inters;

import android.graphics.Bitmap;

import java.io.File;

public interface ImageDownLoadCallBack {

    void onDownLoadSuccess(File file);

    void onDownLoadSuccess(Bitmap bitmap);

    void onDownLoadFailed();

}
