/*
 * Stream helpers: close shuts several streams while swallowing their errors, and copyFile copies a
 * file through buffered streams and relies on close in its finally block.
 */
package com.solrorel.shq.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class StreamUtils {

    /**
     * 关闭流
     */
    public static void close(Closeable... closeables) {
        if (closeables == null || closeables.length == 0) {
            return;
        }
        // Null entries are skipped and each close is tried on its own, so one failing close does
        // not stop the rest.
        for (Closeable closeable : closeables) {
            if (closeable == null) {
                continue;
            }
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 复制文件
     *
     * @param sourceFile 源文件
     * @param destFile   目标文件
     * @return 是否复制成功
     */
    public static boolean copyFile(File sourceFile, File destFile) {
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        File dir = destFile.getParentFile();
        // Missing parent directories are created first; if that fails, false is returned before
        // any stream opens.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try {
            bis = new BufferedInputStream(new FileInputStream(sourceFile));
            bos = new BufferedOutputStream(new FileOutputStream(destFile));
            // Copies in 4096-byte chunks until read returns -1 and overwrites the destination. Any
            // IOException returns false after both streams are closed.
            byte[] buffer = new byte[4096];
            int len = -1;
            while ((len = bis.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            bos.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(bis, bos);
        }
        return false;
    }
}
