/*
 * Result callback: the output File with its path string on success, or a Throwable on error.
 */
package com.solrorel.shq.inters.auditorium;

import java.io.File;

public interface CompressedPictureCallBack {

    void onSuccess(File file, String path);

    void onError(Throwable throwable);
}
